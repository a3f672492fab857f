package com.belvavan.shipper.shipper.home.service.guarantee;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvavan.shipper.R;
import com.belvavan.shipper.base.view.TitleView;
import com.belvavan.shipper.shipper.adapter.CheAdapter;
import com.belvavan.shipper.shipper.adapter.HuoAdapter;
import com.belvavan.shipper.shipper.adapter.RenAdapter;
import com.belvavan.shipper.shipper.base.MainActivity;
import com.belvavan.shipper.shipper.entity.Carousel;
import com.belvavan.shipper.shipper.entity.Guarantee;
import com.belvavan.shipper.shipper.home.mine.AuthenticationStart;
import com.belvavan.shipper.shipper.home.service.guarantee.edit.InsureActivity;
import com.belvavan.shipper.shipper.home.service.guarantee.mypolicy.MyPolicyActivity;
import com.belvavan.shipper.shipper.utils.CallPhoneDialog;
import com.belvavan.shipper.shipper.utils.CallPhoneDialogListener;
import com.belvavan.shipper.shipper.utils.SpDataUtils;
import com.belvavan.shipper.shipper.view.CarouselView;
import com.belvavan.shipper.shipper.view.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Insurance screen with a carousel on top and three tabbed product lists, each loaded by its own
 * presenter. Only CarouselPresenter is managed by the base activity.
 */
public class GuaranteeActivity extends MainActivity<CarouselPresenter> implements GuaranteeActivityAble, CallPhoneDialogListener, HuoAdapter.OnHuoAdapterItemClickListener, CheAdapter.OnCheAdapterItemClickListener, RenAdapter.OnRenAdapterItemClickListener {


    @BindView(R.id.vp_FindFragment_pager)
    ViewPager vpFindFragmentPager;
    @BindView(R.id.mTabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.rpv)
    CarouselView rpv;
    @BindView(R.id.img_guarantee_baodan)
    ImageView imgGuaranteeBaodan;
    @BindView(R.id.img_guarantee_kefu)
    ImageView imgGuaranteeKefu;
    @BindView(R.id.img_guarantee_lipei)
    ImageView imgGuaranteeLipei;
    private View view1;
    private View view2;
    private View view3;
    private Context context;
    private LayoutInflater mInflater;
    private List<String> mTitleList = new ArrayList<>(); //页卡标题集合
    private List<View> mViewList = new ArrayList<>(); //页卡视图集合
    private XRecyclerView
            list_huodebaoxian,
            list_chedebaoxian,
            list_rendebaoxian;
    private HuoPresenter huoPresenter;
    private ChePresenter chePresenter;
    private RenPresenter renPresenter;
    private HuoAdapter huoAdapter;
    private CheAdapter cheAdapter;
    private RenAdapter renAdapter;
    private List<Guarantee.ResultBean> huoInfoList;
    private List<Guarantee.ResultBean> huoInfoitem;
    private List<Guarantee.ResultBean> cheInfoList;
    private List<Guarantee.ResultBean> cheInfoitem;
    private List<Guarantee.ResultBean> renInfoList;
    private List<Guarantee.ResultBean> renInfoitem;
    private CallPhoneDialog callPhoneDialog;
    private ImageView iv_huodebaoxian;
    private ImageView iv_chedebaoxian;
    private ImageView iv_rendebaoxian;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guarantee);
        ButterKnife.bind(this);
    }

    @Override
    protected void init() {
        context = GuaranteeActivity.this;
        titleView = (TitleView) findViewById(R.id.title_guarantee_bar);
        titleView.setTitle("保险保障");
        rpv.setDotsLocation(17);
        rpv.setDots(R.mipmap.huozhu_lunbo_blue, R.mipmap.huozhu_lunbo_white);
        callPhoneDialog = new CallPhoneDialog(context, this);

        // Each tab page is inflated once here and kept for the activity's lifetime. The pager only
        // attaches and detaches these same views.
        mInflater = LayoutInflater.from(this);
        view1 = mInflater.inflate(R.layout.fragment_huodebaoxian, null);
        view2 = mInflater.inflate(R.layout.fragment_chedebaoxian, null);
        view3 = mInflater.inflate(R.layout.fragment_rendebaoxian, null);
        list_huodebaoxian = (XRecyclerView) view1.findViewById(R.id.list_huodebaoxian);
        list_chedebaoxian = (XRecyclerView) view2.findViewById(R.id.list_chedebaoxian);
        list_rendebaoxian = (XRecyclerView) view3.findViewById(R.id.list_rendebaoxian);
        iv_chedebaoxian = (ImageView) view2.findViewById(R.id.iv_chedebaoxian);
        iv_huodebaoxian = (ImageView) view1.findViewById(R.id.iv_huodebaoxian);
        iv_rendebaoxian = (ImageView) view3.findViewById(R.id.iv_rendebaoxian);
        // Pull-to-refresh and load-more are off; each list is filled once by the requests below.
        list_huodebaoxian.setRefreshAble(false);
        list_chedebaoxian.setRefreshAble(false);
        list_rendebaoxian.setRefreshAble(false);
        list_huodebaoxian.setLoadAble(false);
        list_chedebaoxian.setLoadAble(false);
        list_rendebaoxian.setLoadAble(false);
        list_huodebaoxian.setVerticalLinearLayout();
        list_chedebaoxian.setVerticalLinearLayout();
        list_rendebaoxian.setVerticalLinearLayout();
        //添加页卡视图
        mViewList.add(view1);
        mViewList.add(view2);
        mViewList.add(view3);

        //标签页
        mTitleList.add("货的保险");
        mTitleList.add("车的保险");
        mTitleList.add("人的保险");


        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        mTabLayout.addTab(mTabLayout.newTab().setText(mTitleList.get(0)));//添加默认标签页
        mTabLayout.addTab(mTabLayout.newTab().setText(mTitleList.get(1)));
        mTabLayout.addTab(mTabLayout.newTab().setText(mTitleList.get(2)));


        MyPagerAdapter mAdapter = new MyPagerAdapter(mViewList);
        vpFindFragmentPager.setAdapter(mAdapter);


        // Linking the pager makes TabLayout rebuild its tabs from getPageTitle, so the visible
        // labels follow mTitleList.
        mTabLayout.setupWithViewPager(vpFindFragmentPager);//将TabLayout和ViewPager关联起来
        huoInfoList = new ArrayList<>();
        huoInfoitem = new ArrayList<>();
        cheInfoList = new ArrayList<>();
        cheInfoitem = new ArrayList<>();
        renInfoList = new ArrayList<>();
        renInfoitem = new ArrayList<>();
        // These adapters start on empty lists and are replaced with fresh ones when each response
        // arrives.
        huoAdapter = new HuoAdapter(huoInfoList);
        cheAdapter = new CheAdapter(cheInfoList);
        renAdapter = new RenAdapter(renInfoList);
        huoPresenter = new HuoPresenter(this);
        chePresenter = new ChePresenter(this);
        renPresenter = new RenPresenter(this);
        // The requests go out last because their callbacks write into the lists and placeholder
        // images found above. The first tab sends type "3", the second "2" and the third "1", each
        // with an empty code.
        huoPresenter.sendGuarantee("3", "");

        chePresenter.sendGuarantee("2", "");

        renPresenter.sendGuarantee("1", "");

    }

    @Override
    protected CarouselPresenter createPresenter() {
        // Base-managed presenter; doPresenter below starts its carousel request.
        return new CarouselPresenter(this);
    }

    @Override
    protected void doPresenter() {
        presenter.getCarousel();
    }

    /**
     * Pager over a fixed list of pre-inflated views. Items are attached and detached, never
     * recreated.
     */
    class MyPagerAdapter extends PagerAdapter {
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
            // instantiateItem returns the view itself, so an identity comparison is enough.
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
            // Reads the activity's mTitleList, so it must hold one entry for every page in
            // mViewList.
            return mTitleList.get(position);
        }
    }

    /**
     * 按钮监听
     *
     * @param view
     */
    @OnClick({R.id.img_guarantee_baodan, R.id.img_guarantee_kefu, R.id.img_guarantee_lipei})
    public void onViewClicked(View view) {
        // The policy screen opens only through the authentication check, with CAR_DETAILS as its
        // request code. The claim and service buttons both open the phone dialog.
        switch (view.getId()) {
            case R.id.img_guarantee_baodan://我的保单
                Intent intent = new Intent(getApplicationContext(), MyPolicyActivity.class);
                new AuthenticationStart().checkAuthState(GuaranteeActivity.this, intent, CAR_DETAILS);

                break;
            case R.id.img_guarantee_lipei://我要理赔
                callPhoneDialog.setMessagePhone("当您需要理赔时,请拨打热线", "15900000000");
                callPhoneDialog.show();
                break;
            case R.id.img_guarantee_kefu://在线客服
                callPhoneDialog.setMessagePhone("当您需要理赔时,请拨打热线", "15900000000");
                callPhoneDialog.show();
                break;


        }
    }

    @Override
    protected void onDestroy() {
        // The carousel is released before the base class runs its own teardown.
        rpv.destory();
        super.onDestroy();
    }

    @Override
    public void sendhuoEntity(Guarantee guarantee) {
        if (guarantee.getResult().size() > 0) {
            iv_huodebaoxian.setVisibility(View.GONE);

            huoAdapter = new HuoAdapter(guarantee.getResult());
            huoAdapter.setOnHuoAdapterItemClickListener(this);
            list_huodebaoxian.setAdapter(huoAdapter);
        } else {
            iv_huodebaoxian.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void sendcheEntity(Guarantee guarantee) {
        if (guarantee.getResult().size() > 0) {
            iv_chedebaoxian.setVisibility(View.GONE);
            cheAdapter = new CheAdapter(guarantee.getResult());
            cheAdapter.setOnCheAdapterItemClickListener(this);
            list_chedebaoxian.setAdapter(cheAdapter);
        } else {
            iv_chedebaoxian.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void sendrenEntity(Guarantee entity) {
        if (entity.getResult().size() > 0) {
            iv_rendebaoxian.setVisibility(View.GONE);
            renAdapter = new RenAdapter(entity.getResult());
            renAdapter.setOnRenAdapterItemClickListener(this);
            list_rendebaoxian.setAdapter(renAdapter);
        } else {
            iv_rendebaoxian.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Request code passed to checkAuthState from the policy button; the item clicks pass -1
     * instead.
     */
    private final int CAR_DETAILS = 0X8C;
    private int carouselIndex = 0;
    private String[] imgUrls;

    @Override
    public void SetCarousel(Carousel carousel) {
        imgUrls = new String[carousel.getResult().size()];
        for (int i = 0; i < carousel.getResult().size(); i++) {
            imgUrls[carouselIndex] = carousel.getResult().get(i).getImgAddress();
            carouselIndex++;
        }
        getCarouselView().addImgUrls(imgUrls);
    }

    @Override
    public CarouselView getCarouselView() {
        return rpv;
    }

    @Override
    public void onHuoAdapterItemClickListener(Guarantee.ResultBean datas) {
        if (SpDataUtils.getState(context).equals("1")) {
            if (datas.getState().equals("0")) {
                Intent intent = new Intent(GuaranteeActivity.this, InsureActivity.class);
                intent.putExtra("code", datas.getCode());
                intent.putExtra("name", datas.getName());
                startActivity(intent);
            }
        } else {
            Intent intent = new Intent(GuaranteeActivity.this, InsureActivity.class);
            new AuthenticationStart().checkAuthState(GuaranteeActivity.this, intent, -1);
        }


    }

    @Override
    public void onRenAdapterItemClickListener(Guarantee.ResultBean datas) {
        // Checked first, so a null or empty stored state goes to the authentication check instead
        // of reaching equals. Otherwise the rules match the first tab.
        if (TextUtils.isEmpty(SpDataUtils.getState(context))) {
            Intent intent = new Intent(GuaranteeActivity.this, InsureActivity.class);
            new AuthenticationStart().checkAuthState(GuaranteeActivity.this, intent, -1);
        } else if (SpDataUtils.getState(context).equals("1")) {
            if (datas.getState().equals("0")) {
                Intent intent = new Intent(GuaranteeActivity.this, InsureActivity.class);
                intent.putExtra("code", datas.getCode());
                intent.putExtra("name", datas.getName());
                startActivity(intent);
            }
        } else {
            Intent intent = new Intent(GuaranteeActivity.this, InsureActivity.class);
            new AuthenticationStart().checkAuthState(GuaranteeActivity.this, intent, -1);
        }

    }

    @Override
    public void onCheAdapterItemClickListener(Guarantee.ResultBean datas) {
        // Checked first, so a null or empty stored state goes to the authentication check instead
        // of reaching equals. Otherwise the rules match the first tab.
        if (TextUtils.isEmpty(SpDataUtils.getState(context))) {
            Intent intent = new Intent(GuaranteeActivity.this, InsureActivity.class);
            new AuthenticationStart().checkAuthState(GuaranteeActivity.this, intent, -1);
        } else if (SpDataUtils.getState(context).equals("1")) {
            if (datas.getState().equals("0")) {
                Intent intent = new Intent(GuaranteeActivity.this, InsureActivity.class);
                intent.putExtra("code", datas.getCode());
                intent.putExtra("name", datas.getName());
                startActivity(intent);
            }
        } else {
            Intent intent = new Intent(GuaranteeActivity.this, InsureActivity.class);
            new AuthenticationStart().checkAuthState(GuaranteeActivity.this, intent, -1);
        }
    }

    /**
     * 接口回调拨打
     *
     * @param number
     */
    @Override
    public void callPhone(String number) {
        // ACTION_DIAL only opens the dialer with the number filled in and does not place the call,
        // so no call permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL,
                Uri.parse("tel:" + number));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public void callPhones(String number) {

    }

    @Override
    public void callPhoness(String number) {

    }
}
