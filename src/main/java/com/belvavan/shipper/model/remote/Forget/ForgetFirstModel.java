/*
 * Checks a name against the held note: setName delegates to insertName only when note is non-null
 * and equal to the argument, and otherwise returns false.
 */
package com.belvavan.shipper.model.remote.Forget;

import com.belvavan.shipper.model.remote.ForgetFirstModelAble;

import org.xutils.DbManager;

public class ForgetFirstModel implements ForgetFirstModelAble {

    private String note;
    private DbManager dbManager;

    @Override
    public boolean setName(String name, String note) {
        if (this.note != null && this.note.equals(note)) {
            return insertName(name);
        }
        return false;
    }

    private boolean insertName(String name) {
        return true;
    }
}
