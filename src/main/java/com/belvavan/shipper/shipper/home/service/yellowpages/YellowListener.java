/*
 * Callbacks for the four actions offered by the yellow-pages menu dialog.
 */
package com.belvavan.shipper.shipper.home.service.yellowpages;

/**
 * 精品专线置顶发布服务监听
 */
public interface YellowListener {
    void ll_stick();
    void ll_publish();
    void ll_service();
    void ll_refresh();

}
