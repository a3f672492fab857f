/*
 * Lists the shipper's goods in an XRecyclerView and serves as GoodsPresenter's view. Through the
 * GoodsFragmentAble methods it installs the adapter and opens the detail, vehicle-matching,
 * payment and invitation screens. The list reloads from page one on doPresenter, onResume,
 * pull-to-refresh and un-hiding. It also reloads on any RESULT_OK from a screen it started and on
 * any result that HomeActivity forwards through the listener registered in init, while scrolling
 * to the end calls presenter.loadMore. init casts the host to HomeActivity, so the fragment only
 * works inside that activity.
 */
package com.belvavan.shipper.shipper.home.goods;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.google.gson.Gson;
import com.belvavan.shipper.R;
import com.belvavan.shipper.shipper.adapter.GoodsAdapter;
import com.belvavan.shipper.shipper.base.MainFragment;
import com.belvavan.shipper.shipper.constants.ApiUrl;
import com.belvavan.shipper.shipper.entity.ActivitysEntity;
import com.belvavan.shipper.shipper.entity.GoodsListEntity;
import com.belvavan.shipper.shipper.home.HomeActivity;
import com.belvavan.shipper.shipper.home.goods.details.GoodsDetailsActivity;
import com.belvavan.shipper.shipper.home.goods.matching.MatchingActivity;
import com.belvavan.shipper.shipper.network.HttpUtils;
import com.belvavan.shipper.shipper.network.MyCallback;
import com.belvavan.shipper.shipper.pay.CashierActivity;
import com.belvavan.shipper.shipper.view.XRecyclerView;

import java.math.BigDecimal;

public class GoodsFragment extends MainFragment<GoodsPresenter> implements GoodsFragmentAble {
    /**
     * Request codes for the three screens started for a result; onActivityResult ignores them and
     * reacts to any OK.
     */
    private final int MATCHING_ACTICITY = 150;
    private final int GOODS_DETAILS = 151;
    private final int PAY = 152;

    @BindView(R.id.goods_fm_xrv_list)
    XRecyclerView listRV;


    boolean isCreateUI = false;


    public GoodsFragment() {

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setResource(R.layout.goods_fm);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected GoodsPresenter createPresenter() {
        return new GoodsPresenter();
    }

    @Override
    protected void doPresenter() {
        // First load when the presenter is attached.
        presenter.refresh(getActivity());
    }

    @Override
    public void init(Bundle savedInstanceState) {
        listRV.setVerticalLinearLayout();
        listRV.setOnRefreshLoadListener(onRefreshLoadListener);
        listRV.setNoBg(R.mipmap.fabuhuoyuan_kongye);
        isCreateUI = true;
        ((HomeActivity) getActivity()).setOnActivityResultListenter(onActivityResultListenter);

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Refreshes only when the fragment is being shown, not when it is hidden behind another
        // tab.
        if (!hidden && isVisible()) {
            refresh();
        }
    }

    @Override
    public void setAdapter(GoodsAdapter adapter) {
        listRV.setAdapter(adapter);
    }

    @Override
    public XRecyclerView getListRV() {
        return listRV;
    }

    @Override
    public void toGoodsDetailsActivity(GoodsListEntity.ResultBean bean) {
        Intent intent = new Intent(getActivity(), GoodsDetailsActivity.class);
        intent.putExtra("goodsId", bean.getCid());
        startActivityForResult(intent,GOODS_DETAILS);
    }

    @Override
    public void toCarsActivity(GoodsListEntity.ResultBean bean, int type) {
        Intent intent = new Intent(getActivity(), MatchingActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("goodsId", bean.getCid());
        intent.putExtra("paytype", bean.getPaytype());
        // Besides the id and payment type, the whole entry is serialized with Gson so
        // MatchingActivity can rebuild it.
        intent.putExtra("goodsJson", new Gson().toJson(bean));
        startActivityForResult(intent, MATCHING_ACTICITY);
    }

    @Override
    public void toPay(GoodsListEntity.ResultBean data) {
        Intent intent = new Intent(getActivity(), CashierActivity.class);
        // Deposit is divided by 100 for the cashier, e.g. 1550 becomes 15.5. Dividing by 100
        // always terminates, so BigDecimal.divide needs no rounding mode here.
        double money = new BigDecimal(data.getDeposit()).divide(new BigDecimal(100)).doubleValue();
        intent.putExtra("money", money);
        intent.putExtra("unionparam", data.getCid());
        // Fixed type "0" and whichPayType "pay" tell CashierActivity which kind of payment this
        // is; the goods id travels as unionparam.
        intent.putExtra("type", "0");
        intent.putExtra("whichPayType", "pay");
        startActivityForResult(intent, PAY);
    }

    /**
     * Public entry point so other classes can trigger a reload.
     */
    public void refresh() {
        presenter.refresh(getActivity());
    }

    XRecyclerView.OnRefreshLoadListener onRefreshLoadListener = new XRecyclerView.OnRefreshLoadListener() {
        @Override
        public void onRefresh() {
            presenter.refresh(getActivity());
        }

        @Override
        public void onLoad() {
            presenter.loadMore(getActivity());
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result reloads the list; onResume follows and reloads again.
        if(resultCode == Activity.RESULT_OK){
            presenter.refresh(getActivity());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the foreground, including after each child screen closes.
        presenter.refresh(getActivity());

    }

    @Override
    public void toInvitationActivity() {
        // Same endpoint ActivitiesActivity uses; status "0" opens the page, and failures are
        // ignored.
        HttpUtils.getJson().url(ApiUrl.BASE_API_APP + "/mine/activityUrl.do")
                .build().execute(new MyCallback<ActivitysEntity>() {
            @Override
            public void onSuccessed(ActivitysEntity result, int id) {
                // isAdded keeps a late response from starting an activity after the fragment has
                // been detached and getActivity() would be null.
                if (result.getStatus().equals("0") && isAdded()) {
                    Intent intent=new Intent(getActivity(), ActivitysDetailsActivity.class);
                    intent.putExtra("webview",result.getResult().getActivityUrl());
                    startActivity(intent);
                }
            }

            @Override
            public void onFailed(String msg, int id) {

            }
        });
    }


    /**
     * Called by HomeActivity for results it receives, whatever the code; the null checks skip the
     * reload when the fragment is detached or the presenter is not yet created.
     */
    HomeActivity.OnActivityResultListenter onActivityResultListenter = new HomeActivity.OnActivityResultListenter() {
        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            if (getActivity() != null) {
                if (presenter != null) {

                    presenter.refresh(getActivity());


                }
            }

        }
    };
}
