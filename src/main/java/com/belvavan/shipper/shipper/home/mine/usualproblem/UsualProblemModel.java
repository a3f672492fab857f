package com.belvavan.shipper.shipper.home.mine.usualproblem;

import com.belvavan.shipper.shipper.base.MainModel;

/**
 * 常见问题model
 */

public class UsualProblemModel extends MainModel {

}
