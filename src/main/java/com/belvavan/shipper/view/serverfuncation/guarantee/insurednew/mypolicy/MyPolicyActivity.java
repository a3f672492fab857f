/*
 * Shows the signed-in user's insurance policies as a paged list with pull-to-refresh in both
 * directions, plus an optional filter screen. Each load goes through MyPolicyPresenter.getInfos
 * with the current filter fields and page number, and the result comes back through setInfo.
 * setInfo uses pullType to decide whether the new page replaces or extends the displayed list. The
 * interface callbacks setzhifu and downloadFile open the payment screen for a policy, or download
 * its contract file and offer to share it. Returning through onNewIntent or StartActivity reloads
 * the list.
 */
package com.belvavan.shipper.view.serverfuncation.guarantee.insurednew.mypolicy;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvavan.shipper.MainActivity;
import com.belvavan.shipper.R;
import com.belvavan.shipper.adapter.MyPolicyAdapter;
import com.belvavan.shipper.entity.BiaodiEntity;
import com.belvavan.shipper.entity.ChanpinEntity;
import com.belvavan.shipper.entity.MyPolicyEntity;
import com.belvavan.shipper.entity.PolicyEntity;
import com.belvavan.shipper.utils.NumberUtils;
import com.belvavan.shipper.utils.SpUtils;
import com.belvavan.shipper.view.controls.ActionBar;
import com.belvavan.shipper.view.mine.myorder.MyOrderPayActivity;
import com.belvavan.shipper.view.serverfuncation.guarantee.insurednew.AffirmPresenter;
import com.belvavan.shipper.view.serverfuncation.guarantee.insurednew.InsureActivityAble;
import com.belvavan.shipper.view.serverfuncation.guarantee.insurednew.screen.ScreenPolicyActivity;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_my_policy)
public class MyPolicyActivity extends MainActivity implements MyPolicyActivityAble,InsureActivityAble {
    private Context context;
    private MyPolicyPresenter myPolicyPresenter;
    private MyPolicyAdapter myPolicyAdapter;
    private AffirmPresenter affirmPresenter;
    @ViewInject(R.id.list_pull_my_policy)
    private PullToRefreshListView list_pull_my_policy;
    @ViewInject(R.id.title_my_policy)
    private ActionBar title_my_policy;
    /**
     * The list the adapter displays; setInfo keeps this same instance and changes only its
     * contents, so notifyDataSetChanged sees the changes.
     */
    private List<MyPolicyEntity.ResultBean> mypolicyEntity;
    /**
     * Holds the most recently received page only, which setInfo copies into mypolicyEntity.
     */
    private List<MyPolicyEntity.ResultBean> mypolicyEntityList;
    /**
     * Page size, sent to the server as a string with each request.
     */
    private int pageCount = 5;
    private int pageNo = 1;
    private String chanpinId;
    /**
     * These stay null until the filter screen returns, so unfiltered requests pass nulls to the
     * presenter.
     */
    private String starttime, stoptime, keyword;
    @ViewInject(R.id.rel_my_policy)
    private RelativeLayout rel_my_policy;//到空
    /**
     * 304 is the first load and replaces the list, 305 is pull-up and appends the page, 306 is
     * pull-down or a new filter and replaces the list.
     */
    private int pullType = 304;//下拉还是上拉
    private static final int REQUEST_CODE_CARMODEL = 111;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x.view().inject(this);
        init();
    }

    /**
     * 界面初始化
     */
    private void init() {
        affirmPresenter = new AffirmPresenter(MyPolicyActivity.this);
        title_my_policy.setTxt_title("我的保单");
        title_my_policy.setImg_back(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Both lists must exist before the adapter is built and before the first getInfo, because
        // setInfo reads mypolicyEntity.
        mypolicyEntity = new ArrayList<MyPolicyEntity.ResultBean>();
        mypolicyEntityList = new ArrayList<MyPolicyEntity.ResultBean>();
        title_my_policy.setImg_sousuo(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MyPolicyActivity.this, ScreenPolicyActivity.class);
                startActivityForResult(intent, REQUEST_CODE_CARMODEL);

            }
        });
        context = MyPolicyActivity.this;
        myPolicyPresenter = new MyPolicyPresenter(MyPolicyActivity.this);
        myPolicyAdapter = new MyPolicyAdapter(context, mypolicyEntity, this);
        list_pull_my_policy.setAdapter(myPolicyAdapter);
        // The first request runs while pullType is still 304, so its page replaces whatever the
        // adapter holds.
        getInfo();
        setListNear();
    }

    /**
     * 列表上拉下拉刷新数据
     */
    private void setListNear() {
        //设置刷新模式
        list_pull_my_policy.setMode(PullToRefreshBase.Mode.BOTH);
        //下拉
        ILoadingLayout startLabelse = list_pull_my_policy.getLoadingLayoutProxy(true, false);
        startLabelse.setPullLabel("下拉可以刷新");// 刚下拉时，显示的提示
        startLabelse.setRefreshingLabel("加载中");// 刷新时
        startLabelse.setReleaseLabel("松开后刷新");// 下来达到一定距离时，显示的提示
        //上拉
        ILoadingLayout endLabelsr = list_pull_my_policy.getLoadingLayoutProxy(false, true);
        endLabelsr.setPullLabel("上拉可以加载更多");// 刚上拉时，显示的提示
        endLabelsr.setLastUpdatedLabel("正在刷新");
        endLabelsr.setReleaseLabel("松开加载更多");// 上拉达到一定距离时，显示的提示
        list_pull_my_policy.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> listViewPullToRefreshBase) {
                pullType = 306;
                mypolicyEntityList.clear();
                // Pull-down always restarts at page 1.
                pageNo = 1;
                getInfo();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> listViewPullToRefreshBase) {
                pullType = 305;
                mypolicyEntityList.clear();
                // Pull-up asks for the next page, e.g. after pages 1 and 2 this requests page 3
                // and appends it.
                pageNo++;
                getInfo();
            }
        });
        list_pull_my_policy.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                intent.setClass(MyPolicyActivity.this, MyPolicyDetailsActivity.class);//跳转到详情页面
                // The offset of one accounts for the refreshable list's header row at position 0,
                // e.g. tapping the first policy gives position 1 and index 0.
                intent.putExtra("mypolicyEntity", (Serializable) mypolicyEntity.get(position - 1));
                startActivity(intent);
            }
        });
    }

    /**
     * 保单列表
     */
    public void getInfo() {

        // The ID is read from shared preferences on every call, so each request uses the currently
        // stored user.
        myPolicyPresenter.getInfos(SpUtils.getID(context, "personalid"), starttime, stoptime, keyword, String.valueOf(pageCount), String.valueOf(pageNo));
    }
    /**
     * 筛选页面返回后取筛选条件并重新加载列表
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 120 from the filter screen applies new filters; any other result, such
        // as backing out, leaves the list as it is.
        if (requestCode == REQUEST_CODE_CARMODEL && resultCode == 120) {
            starttime = data.getStringExtra("starttime");
            stoptime = data.getStringExtra("stoptime");
            keyword = data.getStringExtra("keyword");
            // A new filter restarts at page 1 and replaces the list, the same as a pull-down.
            pageNo = 1;
            pullType = 306;
            getInfo();
        }
    }
    /**
     * 保单列表数据
     */
    @Override
    public void setInfo(MyPolicyEntity myPolicyEntityy) {
        // On a null result the current list is left unchanged, but the empty view and refresh
        // indicator below are still updated.
        if (myPolicyEntityy != null) {
            rel_my_policy.setVisibility(View.GONE);
            mypolicyEntityList = myPolicyEntityy.getResult();
            // An empty page while items are already shown means the end was reached, e.g. pull-up
            // to page 3 when only 10 policies exist at 5 per page.
            if (mypolicyEntity.size() > 0 && mypolicyEntityList.size() == 0) {
                showToast("已经到底了");
            }
            switch (pullType) {
                case 304:
                    mypolicyEntity.clear();
                    mypolicyEntity.addAll(mypolicyEntityList);
                    break;
                case 305:
                    mypolicyEntity.addAll(mypolicyEntityList);
                    break;
                case 306:
                    mypolicyEntity.clear();
                    mypolicyEntity.addAll(mypolicyEntityList);
                    break;
                default:
                    break;
            }
        }

        // The empty-state layout is shown only when nothing is left to display after merging.
        if (mypolicyEntity.size() > 0) {
            rel_my_policy.setVisibility(View.GONE);
        } else {
            rel_my_policy.setVisibility(View.VISIBLE);

        }
        myPolicyAdapter.notifyDataSetChanged();
        // Stops the pull indicator whichever direction triggered the load.
        list_pull_my_policy.onRefreshComplete();
    }
    /**
     * Request code for the payment screen; onActivityResult does not handle it.
     */
    private final int PAY_GUARANTEE_CODE = 103;

    /**
     * 跳转到支付界面
     *
     * @param myPolicyEntity
     */
    @Override
    public void setzhifu(MyPolicyEntity.ResultBean myPolicyEntity) {
        // The product ID is kept so onNewIntent can refresh product info for this policy after
        // returning from payment.
        chanpinId = myPolicyEntity.getId();
        Intent payIntent = new Intent(MyPolicyActivity.this, MyOrderPayActivity.class);
        payIntent.putExtra("source", "guarantee");
        payIntent.putExtra("policy", "policy");
        payIntent.putExtra("time", myPolicyEntity.getDepartureDate());
        // The premium text has its currency suffix removed before parsing, e.g. "120元" becomes
        // "120" and then 120.0.
        payIntent.putExtra("money", NumberUtils.stringToDouble(myPolicyEntity.getInsurancePremium().replaceAll("元", "")));
        payIntent.putExtra("baoxianid", myPolicyEntity.getId());
        startActivityForResult(payIntent, PAY_GUARANTEE_CODE);
    }

    @Override
    public void SetChanpin(ChanpinEntity chanpinEntity) {

    }

    @Override
    public void SetBiaodi(BiaodiEntity biaodiEntity) {

    }

    @Override
    public void setInfo(PolicyEntity policyEntity) {

    }

    @Override
    public void StartActivity() {
        // The affirm presenter's callback reloads the policy list with the current page and
        // filters.
        getInfo();
    }

    /**
     * 下载和分享文件
     *
     * @param url1
     * @param path
     */
    @Override
    public void downloadFile(String url1, String path) {
        //根据传入的url1判断
        if (TextUtils.isEmpty(url1)) {
            // An empty URL means the contract has not been issued yet, so no download starts.
            showToast("保单合同出单中，请耐心等待！");
        } else {
            progressDialog = new ProgressDialog(MyPolicyActivity.this);
            progressDialog.setMessage("亲，努力下载中。。。");
            showLoading();
            RequestParams requestParams = new RequestParams(url1);
            // The downloaded file is saved to the path supplied by the caller, and that file is
            // then shared.
            requestParams.setSaveFilePath(path);
            x.http().get(requestParams, new Callback.ProgressCallback<File>() {
                @Override
                public void onWaiting() {

                }

                @Override
                public void onStarted() {

                }

                @Override
                public void onLoading(long l, long l1, boolean b) {
                    // The dialog switches to a horizontal bar and is shown on the first progress
                    // update, so no bar appears before bytes arrive.
                    progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                    progressDialog.setMessage("亲，努力下载中。。。");
                    progressDialog.show();
                    // Total and current byte counts are cast to int for the dialog; the first
                    // argument is the total, the second the amount received.
                    progressDialog.setMax((int) l);
                    progressDialog.setProgress((int) l1);
                }

                @Override
                public void onSuccess(File result) {
                    hideLoading();
                    Toast.makeText(MyPolicyActivity.this, "下载成功", Toast.LENGTH_SHORT).show();
                    Uri imageUri = Uri.fromFile(result);
                    // Offers the downloaded file as a PDF through the system chooser so the user
                    // can pick an app to share it with.
                    Intent shareIntent = new Intent();
                    shareIntent.setAction(Intent.ACTION_SEND);
                    shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                    shareIntent.setType("application/pdf");//此处可发送多种文件
                    startActivity(Intent.createChooser(shareIntent, "分享到"));
                    progressDialog.dismiss();
                }

                @Override
                public void onError(Throwable throwable, boolean b) {
                    throwable.printStackTrace();
                    hideLoading();
                    Toast.makeText(MyPolicyActivity.this, "下载失败，请检查网络和SD卡", Toast.LENGTH_SHORT).show();
                    progressDialog.dismiss();
                }

                @Override
                public void onCancelled(CancelledException e) {
                    hideLoading();
                }

                @Override
                public void onFinished() {
                    // This runs after success, error or cancel, so hideLoading may be called twice
                    // on one path.
                    hideLoading();
                }
            });
        }
    }

    /**
     * 重新进入页面时刷新产品信息和保单列表
     *
     * @param intent
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Refreshes the product using chanpinId from the last setzhifu call, then reloads the
        // list.
        affirmPresenter.getCarousel(chanpinId);
        getInfo();
    }
}
