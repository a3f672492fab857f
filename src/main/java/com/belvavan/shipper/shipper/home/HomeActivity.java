/*
 * Hosts the shipper's home screen: a title bar, a three-tab bottom navigation that switches
 * between three fragments kept in one container, and a side drawer holding the user's profile
 * fragment. init builds the tab and fragment lists in matching order and adds all fragments once.
 * It then selects the third tab, which may pop up an activities screen, and asks the server
 * whether a newer app version exists. The drawer fragment reports the head photo and unread count
 * back through a listener that updates the title avatar and its badge. Leaving requires two back
 * presses within two seconds.
 */
package com.belvavan.shipper.shipper.home;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.jauker.widget.BadgeView;
import com.belvavan.shipper.R;
import com.belvavan.shipper.base.basemvp.BasePresenter;
import com.belvavan.shipper.base.view.TitleView;
import com.belvavan.shipper.shipper.base.MainActivity;
import com.belvavan.shipper.shipper.constants.Constants;
import com.belvavan.shipper.shipper.entity.UpdateEntity;
import com.belvavan.shipper.shipper.home.car.CarListFragment;
import com.belvavan.shipper.shipper.home.goods.ActivitiesActivity;
import com.belvavan.shipper.shipper.home.goods.GoodsFragment;
import com.belvavan.shipper.shipper.home.goods.add.AddGoodsActivity;
import com.belvavan.shipper.shipper.home.mine.AuthenticationStart;
import com.belvavan.shipper.shipper.home.mine.MineFragment;
import com.belvavan.shipper.shipper.home.mine.setting.aboutus.AboutUsModel;
import com.belvavan.shipper.shipper.home.mine.setting.aboutus.ApkDownloadService;
import com.belvavan.shipper.shipper.home.order.OrderActivity;
import com.belvavan.shipper.shipper.home.service.ServiceFragment;
import com.belvavan.shipper.shipper.network.MyCallback;
import com.belvavan.shipper.shipper.utils.BadgeIntentService;
import com.belvavan.shipper.shipper.utils.ImageLoaderUtils;
import com.belvavan.shipper.shipper.utils.NewHandGuideUtils;
import com.belvavan.shipper.shipper.utils.SpDataUtils;
import com.belvavan.shipper.shipper.utils.StringUtils;
import com.belvavan.shipper.shipper.utils.UpdateUtils;
import com.belvavan.shipper.shipper.view.NavigationItem;
import com.belvavan.shipper.shipper.view.VersionUpdateDialog;

import java.util.ArrayList;
import java.util.List;

public final class HomeActivity extends MainActivity{

    @BindView(R.id.home_ac_fl)
    FrameLayout frameLayout;

    @BindView(R.id.home_ac_item_car)
    NavigationItem carItem;

    @BindView(R.id.home_ac_item_service)
    NavigationItem serviceItem;

    @BindView(R.id.home_ac_item_goods)
    NavigationItem goodsItem;

    @BindView(R.id.home_ac_item_iv_goods)
    ImageView goodsIV;

    @BindView(R.id.home_ac_item_tv_goods)
    TextView goodsTV;

    @BindView(R.id.home_ac_dl)
    DrawerLayout drawer;


    /**
     * Request code for the activities screen launched by PupActivitys; onActivityResult does not
     * act on it.
     */
    private final int RESULT_ACTIVITY = 101;
    /**
     * Request code for adding goods; only results carrying this code together with RESULT_OK are
     * passed on to onActivityResultListenter.
     */
    private final int ADD_GOODS = 105;
    GoodsFragment goodsFragment;
    CarListFragment carListFragment;
    ServiceFragment serviceFragment;
    /**
     * fmList and itemsList are index-aligned: position 0 is the car list, 1 the service tab and 2
     * the goods tab, and setItemChecked uses the same index for both.
     */
    List<Fragment> fmList;
    List<NavigationItem> itemsList;

    MineFragment mineFragment;
    /**
     * Currently shown tab; it stays -1 until the first setItemChecked, so the first call never
     * takes the reselect branch.
     */
    int index = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_ac);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void doPresenter() {

    }

    @Override
    protected void init() {
        // Copies the stored login flag into the shared Constants before any tab or fragment is set
        // up.
        Constants.isLogin = SpDataUtils.getIsLogin(this);
        Constants.USER_ID = "";
        titleView = (TitleView) findViewById(R.id.home_ac_title);
        titleView.setOnLeftClickListener(new TitleView.OnLeftClickListener() {
            @Override
            public void onLeftClick(View v) {
                drawer();
            }
        });
        titleView.getLeftIV().setVisibility(View.GONE);
        titleView.getLeftCIV().setVisibility(View.VISIBLE);
        titleView.setRightText("订单");
        titleView.getLeftCIV().setImageResource(R.mipmap.xiaoxizhongxin_huozhutouxiang);
        Drawable drawable = getResources().getDrawable(R.mipmap.nav_yundan);
        drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
        titleView.getRightTV().setCompoundDrawables(drawable,null,null,null);
        titleView.getRightTV().setCompoundDrawablePadding(10);
        titleView.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HomeActivity.this,OrderActivity.class);
                startActivity(intent);
            }
        });
        // The badge is attached to the left avatar image and is driven by onMessageNumber.
        badgeViews = new BadgeView(this);
        badgeViews.setTargetView(titleView.getLeftCIV());
        badgeViews.setTextSize(4);
        carItem.setStyle(R.mipmap.tab_zhaoche_set,R.mipmap.tab_zhaoche,"找车",
                R.color.text_blue,R.color.text_gray_2);
        carItem.setChecked();
        serviceItem.setStyle(R.mipmap.tab_fuwudating_set,R.mipmap.tab_fuwudating,"服务大厅",
                R.color.text_blue,R.color.text_gray_2);
        goodsItem.setImageSize(59, 59);

        goodsItem.setStyle(R.mipmap.tab_fabuhuoyuan,R.mipmap.tab_fahuo,"发布货源",
                R.color.text_blue,R.color.text_gray_2);
        // Items must be listed before the fragments, because each fragment's tag is taken from the
        // text of the item at the same index, which setStyle sets just above.
        if(itemsList==null){
            itemsList = new ArrayList<>();
            itemsList.add(carItem);
            itemsList.add(serviceItem);
            itemsList.add(goodsItem);
        }
        // The null check keeps a repeated init from adding a second set of fragments to the
        // container.
        if (fmList==null){
            goodsFragment =new GoodsFragment();
            carListFragment =new CarListFragment();
            serviceFragment = new ServiceFragment();
            fmList = new ArrayList<>();
            fmList.add(carListFragment);
            fmList.add(serviceFragment);
            fmList.add(goodsFragment);
            // All three fragments are added in one transaction; setItemChecked then only hides and
            // shows them, so each keeps its state across tab switches.
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            for (int i = 0; i < fmList .size(); i++) {
                transaction.add(R.id.home_ac_fl,fmList.get(i),itemsList.get(i).getTextView().getText().toString());
            }
            transaction.commit();
        }
        // Starts on the goods tab; because index is still -1, this performs a real switch rather
        // than opening the add-goods screen.
        setItemChecked(2);
        mineFragment = new MineFragment();
        // The listener is attached before the drawer fragment is committed, so its first user-info
        // callback reaches the title avatar.
        mineFragment.setOnGetUserInfoSuccessListener(onGetUserInfoSuccessListener);
        getSupportFragmentManager().beginTransaction().replace(R.id.menu_fl,mineFragment).commit();
        drawer.addDrawerListener(drawerListener);
        NewHandGuideUtils.actionGuide(this,new int[]{R.mipmap.yindaoye_fahuo,
                R.mipmap.wode_zhiyin, R.mipmap.yindaoye_dingdan});

        checkUpdate();
    }


    /**
     * Switches to the tab at index 0 to 2. Reselecting the current tab does nothing, except on the
     * goods tab, where it opens AddGoodsActivity through the authentication check with request
     * code ADD_GOODS. A real switch refreshes the auth state, hides every fragment and unchecks
     * every item, then shows and checks the chosen one and copies its tag into the title. Example:
     * on tab 0, tapping goods gives index 2, shows goodsFragment and titles the bar with the goods
     * item text.
     */
    public void setItemChecked(int index){
        if(this.index==index){
            if(this.index==2){
                Intent intent = new Intent(this, AddGoodsActivity.class);
                new AuthenticationStart().checkAuthState(this, intent, ADD_GOODS);
            }
            return;
        }
        AuthenticationStart.getAuthState(this);

        this.index = index;
        FragmentTransaction transaction= getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < itemsList .size(); i++) {
            transaction.hide(fmList.get(i));
            itemsList.get(i).setUnChecked();
        }
        itemsList.get(index).setChecked();
        transaction.show(fmList.get(index)).commit();
        titleView.setTitle(fmList.get(index).getTag());
        // The activities popup is only considered when Constants.PIC holds a picture.
        if (!TextUtils.isEmpty(Constants.PIC)){
            PupActivitys();
        }
    }


    /**
     * Opens the activities screen, but only while the goods tab is showing. A logged-in user whose
     * authState is "1" sees it only while the shared Constants.ACTIVITYS counter is still 0;
     * anyone else sees it on every qualifying call. Each launch increments the counter.
     */
    public void PupActivitys() {
        if (index==2){
            if (SpDataUtils.getIsLogin(getApplicationContext())&&Constants.authState.equals("1")){
                if (Constants.ACTIVITYS==0){
                     Intent intent = new Intent(getApplicationContext(), ActivitiesActivity.class);
                    startActivityForResult(intent, RESULT_ACTIVITY);
                    Constants.ACTIVITYS++;
                }
            }else {
                Intent intent = new Intent(getApplicationContext(), ActivitiesActivity.class);
                startActivityForResult(intent, RESULT_ACTIVITY);
                Constants.ACTIVITYS++;
            }
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is routed to the double-press exit instead of to the superclass handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();

            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
    // 定义一个变量，来标识是否退出
    private boolean isExit = false;

    /**
     * Any message clears isExit; exit() posts one 2000 ms after the first back press, which closes
     * the window for the second press.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            isExit = false;

        }
    };

    /**
     * The first call sets isExit, shows a hint toast and schedules its reset; a second call before
     * the reset finishes the activity. Example: presses at 0 s and 1.5 s exit, while presses at 0
     * s and 2.5 s only show the toast twice.
     */
    public void exit() {
        if (!isExit) {
            isExit = true;
            Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
            mHandler.sendEmptyMessageDelayed(0, 2000);
        } else {
            finish();

        }
    }

    /**
     * Maps each tab view to its index in itemsList and fmList.
     */
    @OnClick({R.id.home_ac_item_car, R.id.home_ac_item_service,R.id.home_ac_item_goods})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.home_ac_item_car:
                setItemChecked(0);
                break;
            case R.id.home_ac_item_service:
                setItemChecked(1);
                break;
            case R.id.home_ac_item_goods:
                setItemChecked(2);
                break;
        }

    }

    public void drawer() {
        drawer.openDrawer(Gravity.LEFT);

    }

    @Override
    protected void setStatusBarStyle() {
        setStatusBarTransparent(false, "#00000000");
    }


    /**
     * isOpened makes only the first slide event of each opening reload the drawer's user data and
     * the auth state, instead of every slide frame doing so; onDrawerClosed re-arms it.
     */
    DrawerLayout.DrawerListener drawerListener = new DrawerLayout.DrawerListener() {
        boolean isOpened = false;
        @Override
        public void onDrawerSlide(View drawerView, float slideOffset) {
            if(!isOpened){
                mineFragment.initData();
                AuthenticationStart.getAuthState(HomeActivity.this);
                isOpened = true;
            }
        }

        @Override
        public void onDrawerOpened(View drawerView) {

        }

        @Override
        public void onDrawerClosed(View drawerView) {
            isOpened = false;
        }

        @Override
        public void onDrawerStateChanged(int newState) {

        }
    };



    /**
     * Receives results from the drawer fragment: the head photo URL is loaded into the title
     * avatar with the default avatar as placeholder, and the unread message count drives the
     * badge.
     */
    MineFragment.OnGetUserInfoSuccessListener onGetUserInfoSuccessListener = new MineFragment.OnGetUserInfoSuccessListener() {
        @Override
        public void onGetUserInfoSuccess(String headPhotoUrl) {
            ImageLoaderUtils.loadImageWithPalceHolder(HomeActivity.this,headPhotoUrl,
                    R.mipmap.xiaoxizhongxin_huozhutouxiang,titleView.getLeftCIV());
        }

        @Override
        public void onMessageNumber(int messageNumber) {
            // Any positive count shows the badge with empty text rather than the number; zero or
            // less sets the count to 0.
            if (messageNumber > 0){
                badgeViews.setText("");
            }else {
                badgeViews.setBadgeCount(0);
            }

        }
    };

    /**
     * Holds a single listener; a later call replaces the earlier one.
     */
    public void setOnActivityResultListenter(OnActivityResultListenter onActivityResultListenter) {
        this.onActivityResultListenter = onActivityResultListenter;
    }

    OnActivityResultListenter onActivityResultListenter;

    public interface OnActivityResultListenter{
        void onActivityResult(int requestCode, int resultCode, Intent data);
    }

    BadgeView badgeViews;

    /**
     * Asks the server for the latest version and compares its versionnum with the installed
     * version code. Example: installed 12 against server 13 opens the update dialog, while 13
     * against 13 does nothing. Failures are ignored.
     */
    public void checkUpdate(){
        AboutUsModel aboutUsModel = new AboutUsModel();
        aboutUsModel.getVersionNum("1",new MyCallback<UpdateEntity>(){
            @Override
            public void onSuccessed(UpdateEntity result, int id) {
                int versionsCode = UpdateUtils.getVersionCode(HomeActivity.this);
                if(versionsCode < result.getResult().getData().getVersionnum()){
                    // The title is the server's version name followed by the update label.
                    showUpdateDialog(
                            StringUtils.appand(result.getResult().getData().getVersioncode(),"版本更新"),
                            result.getResult().getData().getMessage(),
                            result.getResult().getData().getState(),
                            result.getResult().getData().getAppurl());
                }
            }

            @Override
            public void onFailed(String msg, int id) {

            }
        });
    }

    /**
     * Builds the update dialog. A state of "0" makes the update mandatory: the dialog cannot be
     * cancelled, cancel finishes the activity, and confirming finishes it after starting the
     * download. Any other state lets the user dismiss the dialog.
     */
    private void showUpdateDialog(String title,String info,final String state, final String url){
            final VersionUpdateDialog dialog = new VersionUpdateDialog(this).setTitle(title)
                    .setInfo(info);
            dialog.setOnSureClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without storage read permission only a toast is shown and the dialog stays
                    // open, so the user can retry.
                    if (ContextCompat.checkSelfPermission(HomeActivity.this,
                            Manifest.permission.READ_EXTERNAL_STORAGE)
                            != PackageManager.PERMISSION_GRANTED) {
                        Toast.makeText(HomeActivity.this,"请开启存储权限",Toast.LENGTH_LONG).show();
                    }else{

                        // Resolves to Context.startService(Intent), not to the no-argument
                        // overload below; the download service receives the APK URL under "url".
                        startService(new Intent(HomeActivity.this,
                                ApkDownloadService.class)
                                .putExtra("url",url));
                        if (state.equals("0")){
                            finish();
                        }else {
                            dialog.dismiss();
                        }
                    }

                }
            });
            if(state.equals("0")){
                dialog.setCancelAble(false);
                dialog.setOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
            }else {
                dialog.setCancelAble(true);
                dialog.setOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }
            dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful add-goods results are forwarded, and only when a listener is registered.
        if(resultCode==Activity.RESULT_OK && requestCode==ADD_GOODS && onActivityResultListenter!=null)
            onActivityResultListenter.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Starts BadgeIntentService, passing the shared Constants.BADGECOUNT as "badgeCount".
     */
    public void startService(){
        startService(new Intent(this,BadgeIntentService.class).putExtra("badgeCount",Constants.BADGECOUNT));
    }
}
