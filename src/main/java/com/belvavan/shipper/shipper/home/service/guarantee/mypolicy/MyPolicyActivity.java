/*
 * Lists the user's insurance policies fetched through MyPolicyPresenter and sends the user on to
 * filtering, details, payment and contract download. init wires the title's filter button and the
 * list's refresh and load callbacks, and doPresenter issues the first request. Each request passes
 * presenter.getInfos the user ID, the current filter values and two paging strings. Results come
 * back through setInfo, which replaces or extends the shown list according to pullType and sets a
 * new adapter. A filter result reloads the list with the new values, and a successful payment
 * closes this screen with RESULT_OK.
 */
package com.belvavan.shipper.shipper.home.service.guarantee.mypolicy;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvavan.shipper.R;
import com.belvavan.shipper.base.view.TitleView;
import com.belvavan.shipper.shipper.adapter.MyPolicyAdapter;
import com.belvavan.shipper.shipper.base.MainActivity;
import com.belvavan.shipper.shipper.entity.MyPolicyEntity;
import com.belvavan.shipper.shipper.pay.CashierActivity;
import com.belvavan.shipper.shipper.utils.DownloadUtil;
import com.belvavan.shipper.shipper.utils.NumberUtils;
import com.belvavan.shipper.shipper.utils.SpDataUtils;
import com.belvavan.shipper.shipper.view.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class MyPolicyActivity extends MainActivity<MyPolicyPresenter> implements MyPolicyActivityAble, MyPolicyAdapter.OnMyPolicyAdapterItemClickListener {
    /**
     * Request code for the filter screen, whose result is used only when the result code is 120.
     */
    private static final int REQUEST_CODE_CARMODEL = 111;
    @BindView(R.id.title_my_policy)
    TitleView titleMyPolicy;
    @BindView(R.id.rel_my_policy)
    RelativeLayout relMyPolicy;
    @BindView(R.id.my_policy_list_xrv)
    XRecyclerView myPolicyListXrv;
    private Context context;
    private MyPolicyAdapter myPolicyAdapter;
    /**
     * Backing list handed to every adapter; setInfo clears or extends it in place.
     */
    private List<MyPolicyEntity.ResultBean> mypolicyEntity;
    /**
     * Holds only the most recent response page until it is copied into mypolicyEntity.
     */
    private List<MyPolicyEntity.ResultBean> mypolicyEntityList;
    protected ProgressDialog progressDialog = null;

    /**
     * The filter values start empty and are overwritten from the filter screen's result, and every
     * request sends their current values.
     */
    private String starttime = "";
    private String stoptime = "";
    private String keyword = "";
    private int pageCount = 10;
    private int pageNo = 1;
    /**
     * Selects replace or append in setInfo. Only the refresh and load callbacks change it, so
     * every other request reuses its last value.
     */
    private String pullType = "PULL";
    private final int INSURE_FREIGHT = 1042;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_policy);
        ButterKnife.bind(this);

    }

    @Override
    protected MyPolicyPresenter createPresenter() {
        return new MyPolicyPresenter(this);
    }

    @Override
    protected void init() {
        myPolicyListXrv.setLoadAble(false);
        myPolicyListXrv.setRefreshAble(false);
        // context must be set here before doPresenter runs, because that method reads it to get
        // the user ID.
        context = MyPolicyActivity.this;
        titleView = (TitleView) findViewById(R.id.title_my_policy);
        titleView.setTitle("我的保单");
        titleView.setRightImage(R.mipmap.baoxian_shaixuan);
        titleView.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MyPolicyActivity.this, ScreenPolicyActivity.class);
                startActivityForResult(intent, REQUEST_CODE_CARMODEL);
            }
        });
        mypolicyEntity = new ArrayList<>();
        mypolicyEntityList = new ArrayList<>();
        myPolicyAdapter = new MyPolicyAdapter(context, mypolicyEntity, this);

        myPolicyListXrv.setVerticalLinearLayout();
        myPolicyListXrv.setOnRefreshLoadListener(new XRecyclerView.OnRefreshLoadListener() {
            @Override
            public void onRefresh() {
                pullType = "onRefresh";
                // A refresh sends 0 in the slot where the other requests send pageCount.
                presenter.getInfos(SpDataUtils.getUserId(context), starttime, stoptime, keyword, String.valueOf(0), String.valueOf(pageNo));
            }

            @Override
            public void onLoad() {
                pullType = "onLoadMore";
                // pageCount is sent and then incremented, so the first load sends 10 and the next
                // one sends 11, while pageNo stays 1.
                presenter.getInfos(SpDataUtils.getUserId(context), starttime, stoptime, keyword, String.valueOf(pageCount++), String.valueOf(pageNo));
            }
        });

    }

    @Override
    protected void doPresenter() {
        // With the default values this sends empty filters, "10" and "1".
        presenter.getInfos(SpDataUtils.getUserId(context), starttime, stoptime, keyword, String.valueOf(pageCount), String.valueOf(pageNo));
    }


    @Override
    public void setInfo(MyPolicyEntity myPolicyEntity) {
        // A null response leaves the list untouched, but the empty view below is still set from
        // the list's current size.
        if (myPolicyEntity != null) {
            relMyPolicy.setVisibility(View.GONE);
            mypolicyEntityList = myPolicyEntity.getResult();
            switch (pullType) {
                case "PULL":
                    mypolicyEntity.clear();
                    mypolicyEntity.addAll(mypolicyEntityList);
                    break;
                case "onRefresh":
                    mypolicyEntity.clear();
                    mypolicyEntity.addAll(mypolicyEntityList);
                    break;
                // Adds the new page after the rows already shown.
                case "onLoadMore":
                    mypolicyEntity.addAll(mypolicyEntityList);
                    break;
            }

        }
        if (mypolicyEntity.size() > 0) {
            relMyPolicy.setVisibility(View.GONE);
        } else {
            relMyPolicy.setVisibility(View.VISIBLE);

        }
        // A new adapter over the same backing list is built and set on every response, which
        // redraws the list.
        myPolicyAdapter = new MyPolicyAdapter(context, mypolicyEntity, this);
        myPolicyAdapter.setOnMyPolicyAdapterItemClickListener(this);
        myPolicyListXrv.setAdapter(myPolicyAdapter);
    }

    @Override
    public void setzhifu(MyPolicyEntity.ResultBean myPolicyEntity) {
        Intent payIntent = new Intent(this, CashierActivity.class);
        payIntent.putExtra("type", "1");
        payIntent.putExtra("time", myPolicyEntity.getDepartureDate());
        // Every 元 character is stripped from the premium text before conversion, so "120元" reaches
        // NumberUtils.stringToDouble as "120". The premium must not be null.
        payIntent.putExtra("money", NumberUtils.stringToDouble(myPolicyEntity.getInsurancePremium().replaceAll("元", "")));
        payIntent.putExtra("unionparam", myPolicyEntity.getId());
        payIntent.putExtra("whichPayType", "pay");
        // INSURE_FREIGHT lets onActivityResult recognise a finished payment.
        startActivityForResult(payIntent, INSURE_FREIGHT);
    }

    @Override
    public void downloadFile(String url, String path) {
        // An empty or null URL only shows a waiting message and starts no download.
        if (TextUtils.isEmpty(url)) {
            showMsg("保单合同出单中，请耐心等待！");
        } else {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("亲，努力下载中。。。");
            DownloadUtil.getJson().download(url, path, new DownloadUtil.OnDownloadListener() {
                @Override
                public void onDownloadSuccess() {
                    showMsg("下载完成");
                    hideLoading();
                    Toast.makeText(MyPolicyActivity.this, "下载成功", Toast.LENGTH_SHORT).show();
                    progressDialog.dismiss();
                }

                @Override
                public void onDownloading(int progress) {
                    // showLoading runs on every progress update, and hideLoading runs in
                    // onDownloadSuccess and onDownloadFailed.
                    showLoading();
                }

                @Override
                public void onDownloadFailed() {
                    showMsg("下载失败");
                    hideLoading();
                }
            });
        }
    }


    @Override
    public void onMyPolicyAdapterItemClickListener(MyPolicyEntity.ResultBean datas) {
        Intent intent = new Intent();
        intent.setClass(MyPolicyActivity.this, MyPolicyDetailsActivity.class);
        // The whole selected bean is passed to MyPolicyDetailsActivity under the key
        // mypolicyEntity.
        intent.putExtra("mypolicyEntity", datas);
        startActivity(intent);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_CARMODEL) {
            // data is read without a null check, so the filter screen must return an Intent
            // whenever it sets result 120.
            if (resultCode == 120) {
                starttime = data.getStringExtra("starttime");
                stoptime = data.getStringExtra("stoptime");
                keyword = data.getStringExtra("keyword");
                presenter.getInfos(SpDataUtils.getUserId(context), starttime, stoptime, keyword, String.valueOf(pageCount), String.valueOf(pageNo));
            }
        }
        // A successful payment passes RESULT_OK up to this screen's caller and closes the screen
        // instead of reloading the list.
        if (resultCode == RESULT_OK && requestCode == INSURE_FREIGHT) {
            setResult(RESULT_OK);
            finish();
        }
    }

}
