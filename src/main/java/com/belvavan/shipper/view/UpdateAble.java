/*
 * Receives an update result entity, or an error, from an update request.
 */
package com.belvavan.shipper.view;

import com.belvavan.shipper.entity.UpdateEntity;

public interface UpdateAble {
    void setUpdate(UpdateEntity e);

    void setError();
}
