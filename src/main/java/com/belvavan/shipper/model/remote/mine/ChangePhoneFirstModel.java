package com.belvavan.shipper.model.remote.mine;

import com.belvavan.shipper.model.remote.ChangePhoneFirstModelAble;

/**
 * @类描述: 更换手机前判断登录密码，与修改登录密码时的判断相同
 */

public class ChangePhoneFirstModel extends ChangePassWordModel implements ChangePhoneFirstModelAble {
}
