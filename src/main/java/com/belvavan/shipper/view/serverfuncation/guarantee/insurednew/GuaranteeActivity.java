/*
 * Shows insurance products in three swipeable tabs of pull-to-refresh lists, with an image
 * carousel above them, and serves as the GuaranteeActivityAble view that the presenters it creates
 * call back into. onCreate injects the views and runs init. init builds the pager, gives each list
 * its own adapter, requests the huo, che and ren lists with type codes "3", "2" and "1", and asks
 * the carousel presenter for images. Each send*Entity callback refills the list behind its adapter
 * and ends that list's refresh. SetCarousel turns image addresses into URLs and then starts the
 * RollPagerView. Pulling a list down, or a new Intent reaching the running instance, repeats the
 * list requests, and tapping a row whose state is "0" opens InsureActivity for that row.
 */
package com.belvavan.shipper.view.serverfuncation.guarantee.insurednew;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.adapter.StaticPagerAdapter;
import com.jude.rollviewpager.hintview.ColorPointHintView;
import com.belvavan.shipper.MainActivity;
import com.belvavan.shipper.R;
import com.belvavan.shipper.adapter.CheAdapter;
import com.belvavan.shipper.adapter.HuoAdapter;
import com.belvavan.shipper.adapter.RenAdapter;
import com.belvavan.shipper.constants.ApiUrl;
import com.belvavan.shipper.entity.Carousel;
import com.belvavan.shipper.entity.Guarantee;
import com.belvavan.shipper.view.controls.ActionBar;
import com.belvavan.shipper.view.controls.CallPhoneDialog;
import com.belvavan.shipper.view.controls.CallPhoneDialogListener;
import com.belvavan.shipper.view.serverfuncation.guarantee.insurednew.mypolicy.MyPolicyActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.xutils.image.ImageOptions;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_guarantee)
public class GuaranteeActivity extends MainActivity implements GuaranteeActivityAble, CallPhoneDialogListener{

    private Context context;
    //适配器
    private HuoAdapter huoAdapter;
    private CheAdapter cheAdapter;
    private RenAdapter renAdapter;
    //数据
    private List<Guarantee.ResultBean> huoInfoList;
    private List<Guarantee.ResultBean> huoInfoitem;
    private List<Guarantee.ResultBean> cheInfoList;
    private List<Guarantee.ResultBean> cheInfoitem;
    private List<Guarantee.ResultBean> renInfoList;
    private List<Guarantee.ResultBean> renInfoitem;
    //轮播图片
    private String [] carouselUrls;
    //界面
    private LayoutInflater mInflater;
//绑定碎片=============
    @ViewInject(R.id.mTabLayout)
    private TabLayout mTabLayout;
    @ViewInject(R.id.vp_FindFragment_pager)
    private ViewPager vp_FindFragment_pager;
    /**
     * Tab titles in page order. getPageTitle reads them, so index i here must describe the page at
     * index i of mViewList.
     */
    private List<String> mTitleList = new ArrayList<>();
    private List<View> mViewList = new ArrayList<>();
    /**
     * Pages inflated once in init and kept for the life of the activity; the pager adds and
     * removes these same instances rather than inflating new ones.
     */
    private View view1,view2,view3;

    private PullToRefreshListView list_huodebaoxian;
    private PullToRefreshListView list_chedebaoxian;
    private PullToRefreshListView list_rendebaoxian;



//轮播图=============
@ViewInject(R.id.rpv)
private RollPagerView rpv;
    @ViewInject(R.id.title_guarantee_bar)
    private ActionBar title_guarantee_bar;
    @ViewInject(R.id.img_guarantee_baodan)
    private ImageView img_guarantee_baodan;
    @ViewInject(R.id.img_guarantee_lipei)
    private ImageView img_guarantee_lipei;
    @ViewInject(R.id.img_guarantee_kefu)
    private ImageView img_guarantee_kefu;

    //进度动画
    private ProgressDialog progressDialog = null;

    //下拉刷新
    private int pullType=304; //刷新刷新，下拉加载，上拉刷新状态
    private int pageCount =10;
    private int pageNo =1;
    //呼叫电话界面
    private CallPhoneDialog callPhoneDialog;
    //业务层
    private HuoPresenter huoPresenter;
    private ChePresenter chePresenter;

    private RenPresenter renPresenter;

    private CarouselPresenter carouselPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        x.view().inject(this);
        init();
    }

    /**
     * 初始化
     */
    private void init() {

        // Built once and made uncancelable by touch or back, so it stays up until
        // hideLoadingCircle dismisses it.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage("加载中....");
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(false);
        }
        mInflater = LayoutInflater.from(this);
        // Inflated with no parent because MyPagerAdapter attaches each page to the ViewPager
        // itself in instantiateItem.
        view1 = mInflater.inflate(R.layout.fragment_huodebaoxian, null);
        view2 = mInflater.inflate(R.layout.fragment_chedebaoxian, null);
        view3 = mInflater.inflate(R.layout.fragment_rendebaoxian, null);
        mViewList.add(view1);
        mViewList.add(view2);
        mViewList.add(view3);
        mTitleList.add("货的保险");
        mTitleList.add("车的保险");
        mTitleList.add("人的保险");

        //为TabLayout添加tab名称
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        mTabLayout.addTab(mTabLayout.newTab().setText(mTitleList.get(0)));
        mTabLayout.addTab(mTabLayout.newTab().setText(mTitleList.get(1)));
        mTabLayout.addTab(mTabLayout.newTab().setText(mTitleList.get(2)));
        // The adapter takes mViewList as its pages; setupWithViewPager then labels the tabs from
        // the adapter's getPageTitle.
        MyPagerAdapter mAdapter = new MyPagerAdapter(mViewList);
        //viewpager加载adapter
        vp_FindFragment_pager.setAdapter(mAdapter);
        //TabLayout加载viewpager
        mTabLayout.setupWithViewPager(vp_FindFragment_pager);
        // The lists must exist before the adapters below are built on them.
        huoInfoList=new ArrayList<>();
        huoInfoitem=new ArrayList<>();
        cheInfoList=new ArrayList<>();
        cheInfoitem=new ArrayList<>();
        renInfoList=new ArrayList<>();
        renInfoitem=new ArrayList<>();
        huoAdapter=new HuoAdapter(context,huoInfoList);
        cheAdapter=new CheAdapter(context,cheInfoList);
        renAdapter=new RenAdapter(context,renInfoList);
        callPhoneDialog=new CallPhoneDialog(context,this);
        // Each presenter gets this activity as its GuaranteeActivityAble, so replies come back
        // through the callback methods further down.
        huoPresenter=new HuoPresenter(GuaranteeActivity.this);
        chePresenter=new ChePresenter(GuaranteeActivity.this);
        renPresenter=new RenPresenter(GuaranteeActivity.this);
        carouselPresenter=new CarouselPresenter(this);

                   //====================================================标题
        title_guarantee_bar.setTxt_title("保险保障");
        title_guarantee_bar.setImg_back(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //=====================================================发送获取保险保障信息请求
       huoPresenter.sendGuarantee(context,"3","");
       chePresenter.sendGuarantee(context,"2","");
       renPresenter.sendGuarantee(context,"1","");
       carouselPresenter.getCarousel();//获取轮播信息
        //==================================================控件初始化

        list_huodebaoxian=(PullToRefreshListView) view1.findViewById(R.id.list_huodebaoxian);//货的保险
        // The lists are looked up only after the requests have gone out. This works because
        // replies reach the activity as messages posted to the main thread, which are handled only
        // after init has returned and the adapters are set.
        list_chedebaoxian=(PullToRefreshListView) view2.findViewById(R.id.list_chedebaoxian);//车的保险
        list_rendebaoxian=(PullToRefreshListView) view3.findViewById(R.id.list_rendebaoxian);//人的保险

        //=========================================================================加载适配器
        list_huodebaoxian.setAdapter(huoAdapter);
        list_chedebaoxian.setAdapter(cheAdapter);
        list_rendebaoxian.setAdapter(renAdapter);

        //=====================================================货的保险下拉刷新
        setListenhuo();
        //=============================================================车的保险下拉刷新
        setListenche();
        //=============================================================人的保险下拉刷新
        setListenren();

    }

    /**
     * Sets the huo list to pull from the top only, sets the text for its start and end loading
     * layouts, re-requests type "3" on pull-down and opens InsureActivity for tapped rows.
     */
    private void setListenhuo(){
        //设置模式-货
        list_huodebaoxian.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        //下拉提示设置-货
        ILoadingLayout startLabelse = list_huodebaoxian.getLoadingLayoutProxy(true, false);
        startLabelse.setPullLabel("下拉可以加载更多");// 刚下拉时，显示的提示
        startLabelse.setRefreshingLabel("加载中");// 刷新时
        startLabelse.setReleaseLabel("松开加载更多");// 下来达到一定距离时，显示的提示
        // 上拉提示设置
        ILoadingLayout endLabelsr = list_huodebaoxian.getLoadingLayoutProxy(false, true);
        endLabelsr.setPullLabel("上拉可以刷新");// 刚上拉时，显示的提示
        endLabelsr.setLastUpdatedLabel("正在刷新");
        endLabelsr.setReleaseLabel("松开后刷新");// 上拉达到一定距离时，显示的提示
        // 设置监听-货
        list_huodebaoxian.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            // Pull-down repeats the init request. sendhuoEntity then replaces the rows and calls
            // onRefreshComplete, which hides the pull header.
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                //下拉刷新
                huoPresenter.sendGuarantee(context,"3","");
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

            }
        });

        list_huodebaoxian.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The ListView inside PullToRefreshListView carries a header row for its loading
                // layout, so the first data row arrives as position 1 and is read at index 0. Only
                // rows whose state is "0" open InsureActivity, and the row travels as the
                // Serializable extra "InfoList".
                if(huoInfoList.get(position-1).getState().equals("0")){

                    Intent intent=new Intent(GuaranteeActivity.this,InsureActivity.class);
                    intent.putExtra("InfoList",(Serializable)huoInfoList.get(position-1));
                    startActivity(intent);

                }

            }
        });

        list_huodebaoxian.onRefreshComplete();
    }

    /**
     * Same setup as setListenhuo for the che list: pull-down re-requests type "2" and taps read
     * from cheInfoList.
     */
    private void  setListenche(){
        //设置模式-车
        list_chedebaoxian.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        //下拉提示设置-车
        ILoadingLayout startLabelse = list_chedebaoxian.getLoadingLayoutProxy(true, false);
        startLabelse.setPullLabel("下拉可以加载更多");// 刚下拉时，显示的提示
        startLabelse.setRefreshingLabel("加载中");// 刷新时
        startLabelse.setReleaseLabel("松开加载更多");// 下来达到一定距离时，显示的提示
        // 上拉提示设置-车
        ILoadingLayout endLabelsr = list_chedebaoxian.getLoadingLayoutProxy(false, true);
        endLabelsr.setPullLabel("上拉可以刷新");// 刚上拉时，显示的提示
        endLabelsr.setLastUpdatedLabel("正在刷新");
        endLabelsr.setReleaseLabel("松开后刷新");// 上拉达到一定距离时，显示的提示
        // 设置监听-车
        list_chedebaoxian.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                //下拉刷新
                chePresenter.sendGuarantee(context,"2","");
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

            }
        });

        list_chedebaoxian.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Same header offset as the huo list: position 1 is cheInfoList index 0.
                if(cheInfoList.get(position-1).getState().equals("0")){

                    Intent intent=new Intent(GuaranteeActivity.this,InsureActivity.class);
                    intent.putExtra("InfoList",(Serializable)cheInfoList.get(position-1));
                    startActivity(intent);

                }

            }
        });


    }
    /**
     * Same setup as setListenhuo for the ren list: pull-down re-requests type "1" and taps read
     * from renInfoList.
     */
    private void setListenren(){
        //设置模式-人
        list_rendebaoxian.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        //下拉提示设置-人
        ILoadingLayout startLabelse = list_rendebaoxian.getLoadingLayoutProxy(true, false);
        startLabelse.setPullLabel("下拉可以加载更多");// 刚下拉时，显示的提示
        startLabelse.setRefreshingLabel("加载中");// 刷新时
        startLabelse.setReleaseLabel("松开加载更多");// 下来达到一定距离时，显示的提示
        // 上拉提示设置-人
        ILoadingLayout endLabelsr = list_rendebaoxian.getLoadingLayoutProxy(false, true);
        endLabelsr.setPullLabel("上拉可以刷新");// 刚上拉时，显示的提示
        endLabelsr.setLastUpdatedLabel("正在刷新");
        endLabelsr.setReleaseLabel("松开后刷新");// 上拉达到一定距离时，显示的提示
        // 设置监听-人
        list_rendebaoxian.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                //下拉刷新
                renPresenter.sendGuarantee(context,"1","");
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

            }
        });

        list_rendebaoxian.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if(renInfoList.get(position-1).getState().equals("0")){

                    Intent intent=new Intent(GuaranteeActivity.this,InsureActivity.class);
                    intent.putExtra("InfoList",(Serializable)renInfoList.get(position-1));
                    startActivity(intent);

                }

            }
        });


    }
    @Event({R.id.img_guarantee_baodan, R.id.img_guarantee_lipei,R.id.img_guarantee_kefu})
    private void onClick(View v){
            switch (v.getId()){
                case R.id.img_guarantee_baodan://跳转到我的保单
                    Intent baodanIntent=new Intent(this,MyPolicyActivity.class);
                    startActivity(baodanIntent);
                    break;
                case R.id.img_guarantee_lipei://跳转到我要理赔
                    callPhoneDialog.setMessagePhone("当您需要理赔时,请拨打热线","13800000000");
                    callPhoneDialog.show();
                    break;
                case R.id.img_guarantee_kefu://跳转到保险客服
                    callPhoneDialog.setMessagePhone("当您需要理赔时,请拨打热线","13800000000");
                    callPhoneDialog.show();
                    break;
            }
    }
//==========================================接口函数实现

    @Override
    public void showToast(String text) {

        Toast.makeText(this,text,Toast.LENGTH_SHORT).show();

    }

    @Override
    public void showLoadingCircle() {
        // Guarded because the dialog is created in init, not at field declaration.
        if (progressDialog != null) {
            progressDialog.show();
        }
    }

    @Override
    public void hideLoadingCircle() {
        // Dismisses only when showing, so a reply arriving with no dialog up does nothing.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

    }
    //装载货保险信息
    @Override
    public void sendhuoEntity(Guarantee guarantee) {
        huoInfoitem=guarantee.getResult();
        // The list is changed in place because HuoAdapter reads this same instance. Types 304 and
        // 306 replace the contents and 305 appends: with 4 rows shown and a reply of 3, 304 leaves
        // 3 rows and 305 would leave 7.
        switch(pullType){
            case 304:
                huoInfoList.clear();
                huoInfoList.addAll(huoInfoitem);
                break;
            case 305:
                huoInfoList.addAll(huoInfoitem);
                break;
            case 306:
                huoInfoList.clear();
                huoInfoList.addAll(huoInfoitem);
                break;
        }
        //=======================================刷新数据列表
        huoAdapter.notifyDataSetChanged();
        //=======================================下拉刷新完成
        list_huodebaoxian.onRefreshComplete();

    }

    //装载车保险信息
    @Override
    public void sendcheEntity(Guarantee guarantee) {
        cheInfoitem=guarantee.getResult();
        // Same update as sendhuoEntity, applied to cheInfoList, cheAdapter and the che list.
        switch(pullType){
            case 304:
                cheInfoList.clear();
                cheInfoList.addAll(cheInfoitem);
                break;
            case 305:
                cheInfoList.addAll(cheInfoitem);
                break;
            case 306:
                cheInfoList.clear();
                cheInfoList.addAll(cheInfoitem);
                break;
        }
        //=======================================刷新数据列表
        cheAdapter.notifyDataSetChanged();
        //=======================================下拉刷新完成
        list_chedebaoxian.onRefreshComplete();
    }

    //装载人保险信息
    @Override
    public void sendrenEntity(Guarantee guarantee) {
        renInfoitem=guarantee.getResult();
        // Same update as sendhuoEntity, applied to renInfoList, renAdapter and the ren list.
        switch(pullType){
            case 304:
                renInfoList.clear();
                renInfoList.addAll(renInfoitem);
                break;
            case 305:
                renInfoList.addAll(renInfoitem);
                break;
            case 306:
                renInfoList.clear();
                renInfoList.addAll(renInfoitem);
                break;
        }
        //=======================================刷新数据列表
        renAdapter.notifyDataSetChanged();
        //=======================================下拉刷新完成
        list_rendebaoxian.onRefreshComplete();
    }
    //轮播图
    @Override
    public void SetCarousel(Carousel carousel) {
        // Builds one absolute URL per entry by joining BASE_API_URL, a slash and the entry's image
        // address; an address of img/a.png becomes BASE_API_URL + "/img/a.png". i and j advance
        // together, so slot i holds entry i. The array is complete before Carousel() installs the
        // adapter that reads it.
        carouselUrls=new String[carousel.getResult().size()];
        int i=0;
        for(int j=0;j<carousel.getResult().size();j++){

            carouselUrls[i]=ApiUrl.BASE_API_URL+"/"+carousel.getResult().get(j).getImgAddress();
            i++;
        }
        Carousel(); //加载轮播
    }


    //碎片

    class MyPagerAdapter extends PagerAdapter {
        /**
         * The pages are the pre-inflated views themselves. instantiateItem adds the view at that
         * position and returns it as the page key, so isViewFromObject can compare by identity and
         * destroyItem removes the same view.
         */
        private List<View> mViewList;

        public MyPagerAdapter(List<View> mViewList) {
            this.mViewList = mViewList;
        }

        @Override
        public int getCount() {
            return mViewList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(mViewList.get(position));
            return mViewList.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(mViewList.get(position));
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Labels from here become the tab texts, so mTitleList and mViewList must keep the
            // same length and order.
            return mTitleList.get(position);
        }
    }

    //轮播信息
    private class TestNormalAdapter extends StaticPagerAdapter {
        /**
         * Each slide is a new ImageView that xUtils loads with corner radius 20 and crops to fill
         * the pager.
         */
        @Override
        public View getView(ViewGroup container, int position) {
            ImageView view = new ImageView(container.getContext());
            ImageOptions options = new ImageOptions.Builder().setRadius(20).build();
            // Appending the current time in milliseconds as a query string makes each bind request
            // a URL not asked for before, so the loader does not answer from an earlier request
            // for that image.
            x.image().bind(view, carouselUrls[position]+"?"+new Date().getTime(), options);
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return view;
        }

        @Override
        public int getCount() {
            // Reads carouselUrls, which SetCarousel fills before calling Carousel(), the one place
            // this adapter is created.
            return carouselUrls.length;
        }
    }

        /**
         * When the running instance is handed a new Intent, the three lists are requested again,
         * and each reply replaces its list.
         */
        @Override
        protected void onNewIntent(Intent intent) {
            super.onNewIntent(intent);
            huoPresenter.sendGuarantee(context,"3","");
            chePresenter.sendGuarantee(context,"2","");
            renPresenter.sendGuarantee(context,"1","");

        }

    @Override
    public void callPhone(String number) {
        // ACTION_DIAL only opens the dialer with the number filled in, so no call is placed until
        // the user confirms and no call permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri
                .parse("tel:" + number));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public void callPhones(String number) {

    }

    @Override
    public void callPhoness(String number) {

    }

    /**
     * Starts the carousel: a new slide every 3000 ms, each change animated over 500 ms, with red
     * and white dots marking the position. The adapter is set only here, after SetCarousel has
     * built the carouselUrls it reads.
     */
    public void Carousel(){

        //设置播放时间间隔
        rpv.setPlayDelay(3000);
        //设置切换动画时长
        rpv.setAnimationDurtion(500);
        //设置适配器
        rpv.setAdapter(new TestNormalAdapter());
        //设置圆点指示器颜色
        rpv.setHintView(new ColorPointHintView(this, Color.RED, Color.WHITE));



    }
}
