/*
 * Reloads one yellow-pages card by its id. getcardid shows the loading circle and asks
 * YellowPagesRefreshModel for the card, passing setHandler for the reply. A 101 message carries a
 * YellowPages entity that reaches the view through sendEntityinfo only when its status is "0"; a
 * 102 message hides the circle, shows a network toast and calls sendEntityError.
 */
package com.belvavan.shipper.presenter.mine.yellowpages;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.belvavan.shipper.entity.YellowPages;
import com.belvavan.shipper.model.remote.mine.yellowpages.YellowPagesRefreshModel;
import com.belvavan.shipper.model.remote.mine.yellowpages.YellowPagesRefreshModelAble;
import com.belvavan.shipper.view.mine.yellowpages.YellowPagesActivityAble;

public class YellowPagesRefreshPresenter {
    private Context context;
    private YellowPagesActivityAble yellowPagesActivityAble;
    private YellowPagesRefreshModelAble yellowPagesRefreshModelAble;

    public YellowPagesRefreshPresenter(YellowPagesActivityAble activityAble, Context context) {
        this.context = context;
        this.yellowPagesActivityAble = activityAble;
        yellowPagesRefreshModelAble = new YellowPagesRefreshModel();
    }

    public void getcardid(String cardid) {
        yellowPagesActivityAble.showLoadingCircle();
        yellowPagesRefreshModelAble.getId(context,cardid,setHandler);
    }

    /**
     * Message codes other than 101 and 102 are ignored, which leaves the loading circle showing.
     */
    private Handler setHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 101:
                    YellowPages yellowPages = (YellowPages) msg.obj;
                    if (yellowPages.getStatus().equals("0")){
                       yellowPagesActivityAble.sendEntityinfo(yellowPages);

                    }
                    // Hidden for every 101 reply, so a status other than "0" ends loading without
                    // updating the card.
                    yellowPagesActivityAble.hideLoadingCircle();

                    break;
                case 102:
                    yellowPagesActivityAble.hideLoadingCircle();
                    yellowPagesActivityAble.showToast("网络不给力，请检查网络设置");
                    yellowPagesActivityAble.sendEntityError();
                    break;

            }
        }
    };

}
