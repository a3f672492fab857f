/*
 * Lists the user's published cargo records in a paged pull-to-refresh list. Each request goes
 * through PublishResourcesListPresenter with page number pageNo and page size pageCount. The
 * presenter replies through sendEntity, which replaces or appends rows in selecttruckList
 * depending on pullType, or through sendEntityError. Pull-down, setUpdate and the first load start
 * again from page 1, while pull-up moves to the next page. The adapter works on the same list
 * instance and calls back into this fragment to select rows or open the detail and vehicle
 * screens.
 */
package com.belvavan.shipper.view.publishresources;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.umeng.analytics.MobclickAgent;
import com.belvavan.shipper.R;
import com.belvavan.shipper.adapter.PublishresourcesAdapter;
import com.belvavan.shipper.entity.PublishResourcesList;
import com.belvavan.shipper.presenter.PublishResources.PublishResourcesListPresenter;
import com.belvavan.shipper.utils.CheckAuthStateUtils;
import com.belvavan.shipper.utils.SpUtils;
import com.belvavan.shipper.utils.function.ControlsToast;
import com.belvavan.shipper.view.CallBackCoastAble;
import com.belvavan.shipper.shipper.view.ActionBar;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 发布货源列表
 */

@ContentView(R.layout.fragment_publishresourceslist)
public class PublishResourcesListgFragment extends Fragment implements PublishResourcesListFragmentAble {
    @ViewInject(R.id.title_publishresources_demandlist)
    private ActionBar title_publishresources_demandlist;
    private CallBackCoastAble callBackCoastAble;
    private PublishResourcesListPresenter publishResourcesListPresenter;
    @ViewInject(R.id.list_pull_selecttruck)
    private PullToRefreshListView list_pull_selecttruck;
    @ViewInject(R.id.btn_publish_release)
    private Button btn_publish_release;
    private Context context;
    /**
     * This exact list object is passed to the adapter, so it is only cleared and refilled in
     * place, never reassigned. itemselecttruckList holds the most recent page.
     */
    private List<PublishResourcesList.ResultBean> selecttruckList;
    private List<PublishResourcesList.ResultBean> itemselecttruckList;
    private PublishresourcesAdapter publishresourcesAdapter;
    private int pageCount=10; //每页多少条
    private int pageNo=1;  //当前页码
    /**
     * Request modes read by sendEntity: 304 is the first load, 305 is a pull-up that appends, and
     * 306 is a reload that replaces.
     */
    private int pullType = 304; //首次加载
    private ProgressDialog progressDialog = null;
    /**
     * Request code for the vehicle demand screen. The screen is started through the activity, so
     * the result goes to the activity's onActivityResult.
     */
    private int RESULT=123;
    @ViewInject(R.id.iv_publish)
    private ImageView iv_publish;
    /**
     * Reloads the list from page 1 and replaces its rows.
     */
    public void setUpdate() {
        pullType = 306;
        pageNo = 1;
        // Needs the presenter created in onActivityCreated, so it must not be called before that
        // point.
        publishResourcesListPresenter.getPublishResourceslist(context, SpUtils.getID(context,"personalid"), "0","7", String.valueOf(pageNo), String.valueOf(pageCount));
    }
    @SuppressLint("ValidFragment")
    public PublishResourcesListgFragment(Context context, CallBackCoastAble callBackCoastAble) {
         this.callBackCoastAble=callBackCoastAble;
       this.context=context;
    }

    public PublishResourcesListgFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // xUtils inflates the @ContentView layout, fills the @ViewInject fields and returns the
        // root view.
        return x.view().inject(this, inflater, container);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Falls back to the host activity for the no-arg constructor.
        if (context == null) {
            context = getActivity();
        }
        title_publishresources_demandlist.setTxt_title("发布货源");
        title_publishresources_demandlist.setImg_history(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), PublishResourcesHistoryActivity.class);
                startActivity(intent);
            }
        });
        publishResourcesListPresenter=new PublishResourcesListPresenter(this);
        selecttruckList=new ArrayList<>();
        itemselecttruckList=new ArrayList<>();
        publishresourcesAdapter=new PublishresourcesAdapter(context,selecttruckList,this);
        list_pull_selecttruck.setAdapter(publishresourcesAdapter);
        // First request, with pullType 304: page 1, 10 rows.
        publishResourcesListPresenter.getPublishResourceslist(context, SpUtils.getID(getActivity(),"personalid"), "0","7", String.valueOf(pageNo), String.valueOf(pageCount));
        list_pull_selecttruck.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The pull-to-refresh ListView counts its header as row 0, so subtracting one
                // gives the adapter index. setVoiture uses the adapter's position as it is.
                publishresourcesAdapter.setTrue(position-1);
                publishresourcesAdapter.notifyDataSetChanged();
            }
        });
        btn_publish_release.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               Intent intent = new Intent(getActivity(), PublishResourcesActivity.class);
               // The intent and request code 111 go to CheckAuthStateUtils instead of being
               // started directly.
               CheckAuthStateUtils.checkAuthState(getActivity(),intent,111);

            }
        });
        init();
        setListen();
    }

    private void init() {
       if (progressDialog==null){
           progressDialog = new ProgressDialog(getActivity());
           progressDialog.setMessage("加载中....");
           progressDialog.setCanceledOnTouchOutside(false);
           // Unlike the detail screen's dialog, this one also ignores the back key.
           progressDialog.setCancelable(false);
       }
    }
    /**
     * Empties the list and notifies the adapter at once; the new rows arrive later through
     * sendEntity. It keeps the current pageNo and pullType, so if pageNo is 3, only page 3 is
     * requested.
     */
    public void setRefreshs() {
        selecttruckList.clear();
        publishResourcesListPresenter.getPublishResourceslist(context, SpUtils.getID(context,"personalid"), "0","7", String.valueOf(pageNo), String.valueOf(pageCount));
        list_pull_selecttruck.onRefreshComplete();
        publishresourcesAdapter.notifyDataSetChanged();
    }

    private void setListen() {
        // BOTH turns on pull-down at the header and pull-up at the footer.
        list_pull_selecttruck.setMode(PullToRefreshBase.Mode.BOTH);
        // The arguments (true, false) pick the header labels; (false, true) further down picks the
        // footer labels.
        ILoadingLayout startLabelse = list_pull_selecttruck
                .getLoadingLayoutProxy(true, false);
        startLabelse.setPullLabel("下拉可以刷新");// 刚下拉时，显示的提示
        startLabelse.setRefreshingLabel("加载中");// 刷新时
        startLabelse.setReleaseLabel("松开后刷新");// 下来达到一定距离时，显示的提示
        ILoadingLayout endLabelsr = list_pull_selecttruck
                .getLoadingLayoutProxy(false, true);
        endLabelsr.setPullLabel("上拉可以加载更多");// 刚上拉时，显示的提示
        endLabelsr.setLastUpdatedLabel("正在刷新");
        endLabelsr.setReleaseLabel("松开加载更多");// 上拉达到一定距离时，显示的提示
        list_pull_selecttruck.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                pullType = 306;
                // Pull-down always starts again at page 1.
                pageNo = 1;
                publishResourcesListPresenter.getPublishResourceslist(context, SpUtils.getID(context,"personalid"), "0","7", String.valueOf(pageNo), String.valueOf(pageCount));
            }
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                pullType = 305;
                // The page is advanced before the request. If the request fails, sendEntityError
                // moves it back.
                pageNo += 1;
                publishResourcesListPresenter.getPublishResourceslist(context, SpUtils.getID(context,"personalid"), "0","7", String.valueOf(pageNo), String.valueOf(pageCount));
            }
        });
    }

    @Override
    public void showToast(String text) {
        ControlsToast.show(getActivity(),text);
    }

    @Override
    public void hideText() {
    }
    @Override
    public void sendEntity(PublishResourcesList publishResourcesList) {
        // Keeps the server's list as the latest page; selecttruckList gets copies of its elements
        // through addAll.
        itemselecttruckList = publishResourcesList.getResult();
        hideText();
        // Cases 304 and 306 behave the same; any other value leaves the list unchanged. Example:
        // with 10 rows shown, a pull-up that returns 10 more gives 20.
        switch (pullType) {
            case 304:
                selecttruckList.clear();
                selecttruckList.addAll(itemselecttruckList);
                break;
            case 305://上拉加载
                selecttruckList.addAll(itemselecttruckList);
                break;
            case 306:
                selecttruckList.clear();
                selecttruckList.addAll(itemselecttruckList);
                break;
        }
        // The empty-state image is shown only when no rows remain.
        if (selecttruckList.size()<=0){
            iv_publish.setVisibility(View.VISIBLE);
        }else {
            iv_publish.setVisibility(View.GONE);
        }
        // Ends the header or footer spinner whether this was a pull or a plain load.
        list_pull_selecttruck.onRefreshComplete();
        publishresourcesAdapter.notifyDataSetChanged();
    }

    @Override
    public void showLoadingCircle() {
        if (progressDialog != null) {
            progressDialog.show();
        }
    }
    @Override
    public void hideLoadingCircle() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void setRefresh() {
        // Applies the mode, labels and refresh listener again through setListen.
        setListen();
    }
    @Override
    public void startIntent(String goodsId) {
        // Only goodsId is passed, so the detail screen's "start" and "button" checks are false.
        Intent intent =new Intent(getActivity(),PublishResourcesListDemandActivity.class);
        intent.putExtra("goodsId",goodsId);
        getActivity().startActivity(intent);
    }

    @Override
    public void startActivity(String goodsId, String pattern) {
        // Built with the context field, which may be the one given to the constructor rather than
        // getActivity().
        Intent intent =new Intent(context,PublishResourcesCarDemandActivity.class);
        intent.putExtra("goodsId",goodsId);
        intent.putExtra("pattern",pattern);
        getActivity().startActivityForResult(intent,RESULT);
    }

    @Override
    public void release(int position) {
    }

    @Override
    public void sendEntityError() {
        // On failure the list keeps its current rows, and a pull-up's page increment is undone.
        if (pullType == 305 && pageNo > 1) {
            pageNo -= 1;
        }
        publishresourcesAdapter.notifyDataSetChanged();
        list_pull_selecttruck.onRefreshComplete();
    }

    @Override
    public void setVoiture(int position) {
        // Uses the adapter position as it is, without the header offset used for item clicks.
        publishresourcesAdapter.setTrue(position);
        publishresourcesAdapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts Umeng page tracking under the fragment's tag; onPause ends it with the same tag.
        MobclickAgent.onPageStart(getTag());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getTag());
    }

}
