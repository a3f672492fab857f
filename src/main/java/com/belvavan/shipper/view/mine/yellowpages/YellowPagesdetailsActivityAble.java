/*
 * Callback contract of the yellow-pages detail screen, through which setTags receives a tag list
 * and an adapter for display.
 */
package com.belvavan.shipper.view.mine.yellowpages;

import com.belvavan.shipper.MainActivityAble;
import com.belvavan.shipper.adapter.YellowDetailsTagsAdapter;
import com.belvavan.shipper.entity.YellowTagsEntity;

import java.util.List;

public interface YellowPagesdetailsActivityAble extends MainActivityAble {
    /**
     * 展示tags
     */
    void setTags(YellowDetailsTagsAdapter yellowAdapter, List<YellowTagsEntity.ResultBean> tags);
}
