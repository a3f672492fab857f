/*
 * Loads the tag catalogue through the model and keeps, in catalogue order, at most three tags
 * whose id occurs in the given feature string. It then puts them in a new adapter on the view's
 * tags grid. The model is created in the constructor. Results arrive through the callback, and a
 * failed fetch leaves the grid untouched.
 */
package com.belvavan.shipper.shipper.home.service.yellowpages;

import android.content.Context;
import android.text.TextUtils;

import com.belvavan.shipper.shipper.adapter.YellowDetailsTagsAdapter;
import com.belvavan.shipper.shipper.base.MainPresenter;
import com.belvavan.shipper.shipper.entity.YellowTagsEntity;
import com.belvavan.shipper.shipper.network.MyCallback;

import java.util.ArrayList;
import java.util.List;

public class YellowPagesdetailsActivityPresenter extends MainPresenter<YellowPagesdetailsActivityAble> {
    private YellowPagesdetailsActivityModelAble yellowPagesdetailsActivityModelAble;
    private YellowDetailsTagsAdapter yellowDetailsTagsAdapter;
    /**
     * Rebuilt on each successful fetch; it is the same list the adapter shows.
     */
    private List<YellowTagsEntity.ResultBean> tags;

    public YellowPagesdetailsActivityPresenter() {
        yellowPagesdetailsActivityModelAble = new YellowPagesdetailsActivityModel();
    }

    //获取标签
    public void getTags(final Context context, final String feature) {
        yellowPagesdetailsActivityModelAble.getTags(new MyCallback<YellowTagsEntity>() {
            @Override
            public void onSuccessed(YellowTagsEntity result, int id) {
                //按顺序遍历，取出feature中包含的标签
                tags = new ArrayList<>();
                // Counts the tags kept so far, capped at three.
                int y = 0;  //只显示三个标签0，1，2
                if (!TextUtils.isEmpty(feature)) {
                    for (int i = 0; i < result.getResult().size(); i++) {
                        // A tag is kept when its id is found in feature by indexOf, tested in
                        // catalogue order.
                        if (feature.indexOf(result.getResult().get(i).getTagid()) != -1) {
                            //已有三个标签则不再添加
                            if (y < 3) {
                                // Inserting at y is the same as appending, since y always equals
                                // the list size here.
                                tags.add(y, result.getResult().get(i));
                                y++;
                            }
                        }
                    }
                    // A null or empty feature skips this, so the grid keeps whatever adapter it
                    // had before.
                    yellowDetailsTagsAdapter = new YellowDetailsTagsAdapter(context, tags);
                    getMvpView().setTags().setAdapter(yellowDetailsTagsAdapter);
                }
            }

            @Override
            public void onFailed(String msg, int id) {

            }
        });
    }
}
