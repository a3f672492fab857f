package com.belvavan.shipper.shipper.home.mine.usualproblem;

/**
 * 常见问题modelable
 */

public interface UsualProblemModelAble {

}
