/*
 * Hosts the five bottom tabs of the main screen in one fragment container and keeps their icons,
 * badges and data in step. setTabFrg is the path for switching tabs: it resets all icons, hides
 * every existing fragment, adds or shows the chosen one, asks MenuPresenter for fresh counts and
 * commits once. Counts come back through sendCoast and drive two badge views. Update info comes
 * back through setUpdate and may open a download dialog. onNewIntent reads string extras that pick
 * a tab or an order sub-tab, or rebuild all fragments.
 */
package com.belvavan.shipper.view;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.belvavan.shipper.MainActivity;
import com.belvavan.shipper.R;
import com.belvavan.shipper.entity.UpdateEntity;
import com.belvavan.shipper.presenter.MenuPresenter;
import com.belvavan.shipper.presenter.UpdatePresenter;
import com.belvavan.shipper.shipper.utils.NumberUtils;
import com.belvavan.shipper.utils.SpUtils;
import com.belvavan.shipper.shipper.utils.UpdateUtils;
import com.belvavan.shipper.shipper.view.AppleDialog;
import com.belvavan.shipper.shipper.view.DownloadService;
import com.belvavan.shipper.view.mine.mineinformation.MyPageFragment;
import com.belvavan.shipper.view.mine.myorder.MyOrderFragment;
import com.belvavan.shipper.view.publishresources.PublishResourcesListgFragment;
import com.belvavan.shipper.view.selecttruck.SelectTruckFragment;
import com.belvavan.shipper.view.serverfuncation.ServerFuncationnewFragment;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_menu)
public class MenuActivity extends MainActivity implements MenuActivityAble, UpdateAble,CallBackCoastAble {
    @ViewInject(R.id.linear_menu_background)
    private FrameLayout linear_menu_background;
    @ViewInject(R.id.tab_home_selecttruck)
    private LinearLayout tab_home_selecttruck;
    @ViewInject(R.id.tab_home_publishsources)
    private LinearLayout tab_home_publishsources;
    @ViewInject(R.id.tab_home_myorder)
    private FrameLayout tab_home_myorder;
    @ViewInject(R.id.tab_home_myorder_donghua)
    private FrameLayout tab_home_myorder_donghua;
    @ViewInject(R.id.tab_home_my)
    private FrameLayout tab_home_my;
    @ViewInject(R.id.tab_home_serverfuncation)
    private LinearLayout tab_home_serverfuncation;//服务功能
    @ViewInject(R.id.img_home_selecttruck)
    private ImageView img_home_selecttruckl;
    @ViewInject(R.id.img_home_publishsources)
    private ImageView img_home_publishsources;
    @ViewInject(R.id.img_home_myorder)
    private ImageView img_home_myorder;
    @ViewInject(R.id.img_home_my)
    private ImageView img_home_my;
    @ViewInject(R.id.img_home_serverfuncation)
    private ImageView img_home_serverfuncation;
    @ViewInject(R.id.donghua)
    private TextView donghua;//图标
    @ViewInject(R.id.img_new_point)
    private ImageView img_new_point;
    @ViewInject(R.id.img_neworder_point)
    private TextView img_neworder_point;
    /**
     * Each tab fragment stays null until its tab is first opened, and setTabFrg and hideFrag treat
     * null as not yet added.
     */
    private SelectTruckFragment selectTruckFragment;
    private PublishResourcesListgFragment publishResourcesListgFragment;
    private MyOrderFragment myOrderFragment;
    private ServerFuncationnewFragment serverFuncationnewFragment;
    private MyPageFragment myPageFragment;
    private FragmentManager fragmentManager;
    private MenuPresenter menuPresenter;
    private UpdatePresenter updatePresenter;
    /**
     * Holds the index, 0 to 4, of the tab last passed to setTabFrg. It starts at 1 to match the
     * tab that init opens.
     */
    private int clickType = 1;//按钮类型
    private Context context;
    /**
     * Set to the current instance in onCreate and kept in a static field, so it refers to the most
     * recently created MenuActivity.
     */
    public static Activity activity;
    private Animation animation;//动画
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The tab fragments are not restored from a saved state: init adds them afresh, with the
        // context and callbacks that their constructors take.
        super.onCreate(null);
        // context must be set before init, which passes it to the presenters, to SpUtils and to
        // every new fragment.
        context = this;
        activity = this;
        // Views must be injected before init, because setTabFrg touches the icon and background
        // views straight away.
        x.view().inject(this);
        init();
    }


    @Override
    protected void onRestart() {
        super.onRestart();
        // Returning to this screen refreshes the tabs already created and requests the badge
        // counts again. The service tab has no refresh call.
        if (selectTruckFragment != null) {
            selectTruckFragment.setUpdate();
        }
        if (publishResourcesListgFragment != null) {
            publishResourcesListgFragment.setUpdate();
        }
        if (myOrderFragment != null) {
            myOrderFragment.setUpdate();
        }
        // menuPresenter is normally created in init, and this guard keeps getCoast from running on
        // null.
        if (menuPresenter == null) {
            menuPresenter = new MenuPresenter(this);
        }
        menuPresenter.getCoast(context,SpUtils.getID(context,"personalid"));
    }

    //初始化
    private void init() {
        updatePresenter = new UpdatePresenter(this);
        // fragmentManager and menuPresenter must exist before setTabFrg(1), which uses both. The
        // update check starts before the first tab is shown.
        fragmentManager = this.getFragmentManager();
        menuPresenter = new MenuPresenter(this);
        updatePresenter.getUpdate(context);
        // Opens on tab 1, the PublishResourcesListgFragment tab.
        setTabFrg(1);
    }

    //根据Tab显示fragment
    private void setTabFrg(int tabID) {
        // Clearing every icon first means only the chosen case lights one. A tabID outside 0 to 4
        // leaves all icons plain and all fragments hidden.
        clearSelection();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        hideFrag(fragmentTransaction);
        // Each case follows the same steps: record clickType, ask for fresh counts, set the header
        // colour, add the fragment on its first visit or show and refresh it later, then light its
        // icon. For example, the first setTabFrg(2) creates MyOrderFragment and adds it with the
        // tag "我的订单", and the next call only shows it and calls setUpdate.
        switch (tabID) {
            case 0:
                clickType = 0;
                menuPresenter.getCoast(context,SpUtils.getID(context,"personalid"));
                // Tabs 0 and 1 use the colour ABCD behind the content, while tabs 2 to 4 use
                // TabHeadBg.
                linear_menu_background.setBackgroundResource(R.color.ABCD);
                if (selectTruckFragment == null) {
                    // The fragment is added rather than replaced, so later visits only hide and
                    // show it and keep its state.
                    selectTruckFragment = new SelectTruckFragment(context, this);
                    fragmentTransaction.add(R.id.fragment_home_tab, selectTruckFragment, "找车");
                } else {
                    fragmentTransaction.show(selectTruckFragment);
                    selectTruckFragment.setUpdate();
                }
                img_home_selecttruckl.setBackgroundResource(R.mipmap.seg_selecttruck_hl);
                break;
            case 1:
                clickType = 1;
                menuPresenter.getCoast(context,SpUtils.getID(context,"personalid"));
                linear_menu_background.setBackgroundResource(R.color.ABCD);
                if (publishResourcesListgFragment == null) {
                    publishResourcesListgFragment = new PublishResourcesListgFragment(context, this);
                    fragmentTransaction.add(R.id.fragment_home_tab, publishResourcesListgFragment, "货源");
                } else {
                    fragmentTransaction.show(publishResourcesListgFragment);
                    publishResourcesListgFragment.setUpdate();

                }
                img_home_publishsources.setBackgroundResource(R.mipmap.seg_publishsources_hl);
                break;
            case 2:
                clickType = 2;
                menuPresenter.getCoast(context,SpUtils.getID(context,"personalid"));
                linear_menu_background.setBackgroundResource(R.color.TabHeadBg);
                if (myOrderFragment == null) {
                    // Unlike the other tabs, MyOrderFragment takes only the context.
                    myOrderFragment = new MyOrderFragment(context);
                    fragmentTransaction.add(R.id.fragment_home_tab, myOrderFragment, "我的订单");
                }else {
                    fragmentTransaction.show(myOrderFragment);
                    myOrderFragment.setUpdate();
                }
                img_home_myorder.setBackgroundResource(R.mipmap.seg_myorder_hl);
                break;
            case 3:
                clickType = 3;
                menuPresenter.getCoast(context,SpUtils.getID(context,"personalid"));
                linear_menu_background.setBackgroundResource(R.color.TabHeadBg);
                if (myPageFragment == null) {
                    myPageFragment = new MyPageFragment(context, this);
                    fragmentTransaction.add(R.id.fragment_home_tab, myPageFragment, "我的");
                } else {
                    fragmentTransaction.show(myPageFragment);
                    myPageFragment.setUpdate();
                }
                img_home_my.setBackgroundResource(R.mipmap.seg_my_hl);
                break;
            case 4:
                clickType = 4;
                menuPresenter.getCoast(context,SpUtils.getID(context,"personalid"));
                linear_menu_background.setBackgroundResource(R.color.TabHeadBg);
                if (serverFuncationnewFragment == null) {
                    serverFuncationnewFragment = new ServerFuncationnewFragment(context, this);
                    fragmentTransaction.add(R.id.fragment_home_tab, serverFuncationnewFragment, "服务功能");
                } else {
                    // The service tab is only shown again and gets no setUpdate call.
                    fragmentTransaction.show(serverFuncationnewFragment);
                }
                img_home_serverfuncation.setBackgroundResource(R.mipmap.seg_fuwugongneng_hl);
                break;
        }
        // A single commit applies the hides together with the add or show.
        fragmentTransaction.commit();
    }

    //隐藏所有fragment
    private void hideFrag(FragmentTransaction fragmentTransaction) {
        // Hides every fragment already created, skipping null fields because those were never
        // added.
        if (selectTruckFragment != null) {
            fragmentTransaction.hide(selectTruckFragment);
        }
        if (publishResourcesListgFragment != null) {
            fragmentTransaction.hide(publishResourcesListgFragment);
        }
        if (myOrderFragment != null) {
            fragmentTransaction.hide(myOrderFragment);
        }
        if (myPageFragment != null) {
            fragmentTransaction.hide(myPageFragment);
        }
        if (serverFuncationnewFragment != null) {
            fragmentTransaction.hide(serverFuncationnewFragment);
        }
    }

    //所有图标均不选中图片
    private void clearSelection() {
        // Sets every icon to its _nor image, and setTabFrg then swaps the chosen one to _hl.
        img_home_serverfuncation.setBackgroundResource(R.mipmap.seg_fuwugongneng_nor);
        img_home_selecttruckl.setBackgroundResource(R.mipmap.seg_selecttruck_nor);
        img_home_publishsources.setBackgroundResource(R.mipmap.seg_publishsources_nor);
        img_home_myorder.setBackgroundResource(R.mipmap.seg_myorder_nor);
        img_home_my.setBackgroundResource(R.mipmap.seg_my_nor);
    }

    @Event({R.id.tab_home_selecttruck, R.id.tab_home_publishsources, R.id.tab_home_myorder, R.id.tab_home_my, R.id.tab_home_serverfuncation})
    private void onClick(View v) {
        // The my tab maps to index 3 and the service tab to index 4, matching the cases in
        // setTabFrg.
        switch (v.getId()) {
            case R.id.tab_home_selecttruck:
                setTabFrg(0);
                break;
            case R.id.tab_home_publishsources:
                setTabFrg(1);
                break;
            case R.id.tab_home_myorder:
                setTabFrg(2);
                break;
            case R.id.tab_home_serverfuncation:
                setTabFrg(4);
                break;
            case R.id.tab_home_my:
                setTabFrg(3);
                break;
        }
    }

    /**
     * Builds a pulse on the order icon: alpha goes from 1.0 to 0.5 and scale from 0.7 to 1.2 about
     * the icon centre. Each part runs 500 ms and repeats 5 more times, so each lasts about 3 s.
     */
    private void cartoon(){
        //组合动画
        AnimationSet animationSet = new AnimationSet(true);
        //透明度
        Animation alphaAnimation = new AlphaAnimation(1.0f,0.5f);
        alphaAnimation.setDuration(500);
        //缩放
        Animation scaleAnimation = new ScaleAnimation(0.7f,1.2f,0.7f,1.2f, Animation.RELATIVE_TO_SELF,0.5f, Animation.RELATIVE_TO_SELF,0.5f);
        scaleAnimation.setRepeatCount(5);
        alphaAnimation.setRepeatCount(5);
        scaleAnimation.setDuration(500);
        scaleAnimation.setInterpolator(this, android.R.anim.decelerate_interpolator);
        animationSet.addAnimation(alphaAnimation);
        animationSet.addAnimation(scaleAnimation);
        img_home_myorder.startAnimation(animationSet);
    }

    //动画
    @SuppressLint("NewApi")
    public void animation() {
        //加载动画
        animation = AnimationUtils.loadAnimation(this, R.anim.applaud_animation);
        // Plays the animation just loaded into the field.
        donghuad();
    }

    //动画布林
    private void donghuad() {
        // The view is shown, animated, and hidden again after 1000 ms by a Handler on the calling
        // thread's looper, whatever the length of the animation itself.
        donghua.setVisibility(View.VISIBLE);
        donghua.startAnimation(animation);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                donghua.setVisibility(View.GONE);
            }
        }, 1000);
    }

    @Override
    public void sendCoast(int dwz, int zz, int dss, int ddq, int dsj, int dj, int dsg, int tszx) {
        // The first and third counts feed the order badge, and the sixth to eighth counts feed the
        // second badge. For example, dwz=0 and dss=2 give 2, so img_neworder_point shows, while
        // dj=dsg=tszx=0 give 0, so img_new_point becomes INVISIBLE.
        int danshenhefadan = dwz + dss;
        int dpjesfwc = dj + dsg + tszx;
        if (danshenhefadan > 0) {
            img_neworder_point.setVisibility(View.VISIBLE);
        } else {
            img_neworder_point.setVisibility(View.GONE);
        }
        if (dpjesfwc > 0) {
            img_new_point.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps this badge's layout space, whereas the order badge above uses GONE
            // and frees it.
            img_new_point.setVisibility(View.INVISIBLE);
        }
    }
    @Override
    public void sendError() {

    }
    @Override
    protected void onNewIntent(Intent intent) {
        // Counts are refreshed on every new intent, before any extra is read.
        context = this;
        menuPresenter.getCoast(context,SpUtils.getID(context,"personalid"));
        // The extras are read in turn and each may call setTabFrg, so the last matching extra
        // decides the visible tab. For example, "boolean"="1" together with "pay" ends on tab 2.
        if (intent != null) {
            // "1" switches to tab 1, and "0" plays the donghua animation and switches to tab 0.
            // Other values do nothing.
            if (intent.getStringExtra("boolean") != null) {
                String b = intent.getStringExtra("boolean");
                if ("1".equals(b)) {
                    setTabFrg(1);
                    if (publishResourcesListgFragment != null) {
                        publishResourcesListgFragment.setUpdate();
                    }
                } else if ("0".equals(b)) {

                    //选中串动画
                    animation();
                    setTabFrg(0);
                    if (selectTruckFragment != null) {
                        selectTruckFragment.setUpdate();
                    }
                }
            }
            if (intent.getStringExtra("pay") != null) {
                // setTabFrg(2) creates myOrderFragment if needed, so it is non-null for the
                // setTabTitle calls below.
                setTabFrg(2);
                // Sub-tab choice: "paysuccess" and "payorder" give 4, "orderrevocation" gives 1,
                // and "revocation", "1" or any other value give 0.
                if (intent.getStringExtra("pay").equals("paysuccess")) {
                    myOrderFragment.setTabTitle(4);
                } else if (intent.getStringExtra("pay").equals("revocation")) {
                    myOrderFragment.setTabTitle(0);
                } else if (intent.getStringExtra("pay").equals("1")) {
                    myOrderFragment.setTabTitle(0);
                } else if (intent.getStringExtra("pay").equals("orderrevocation")) {
                    myOrderFragment.setTabTitle(1);
                } else if (intent.getStringExtra("pay").equals("payorder")) {
                    myOrderFragment.setTabTitle(4);
                } else {
                    myOrderFragment.setTabTitle(0);
                }
            }
            if (intent.getStringExtra("settingP") != null) {
                if (intent.getStringExtra("settingP").equals("true")) {
                    // Removing and clearing every fragment makes each tab build a new fragment on
                    // its next visit. Tab 3 is built straight away.
                    FragmentTransaction removeTransaction = fragmentManager.beginTransaction();
                    if (selectTruckFragment != null) {
                        removeTransaction.remove(selectTruckFragment);
                    }
                    if (publishResourcesListgFragment != null) {
                        removeTransaction.remove(publishResourcesListgFragment);
                    }
                    if (myOrderFragment != null) {
                        removeTransaction.remove(myOrderFragment);
                    }
                    if (myPageFragment != null) {
                        removeTransaction.remove(myPageFragment);
                    }
                    if (serverFuncationnewFragment != null) {
                        removeTransaction.remove(serverFuncationnewFragment);
                    }
                    // The removals commit before setTabFrg(3) opens its own transaction. With
                    // every field null, its hideFrag hides nothing and a new MyPageFragment is
                    // added.
                    removeTransaction.commit();
                    selectTruckFragment = null;
                    publishResourcesListgFragment = null;
                    myOrderFragment = null;
                    myPageFragment = null;
                    serverFuncationnewFragment = null;
                    setTabFrg(3);
                }
            }
        }
    }

    /***
     * 更新设置
     ***/
    @Override
    public void setUpdate(UpdateEntity u) {
        // Compares the installed version code with versionName parsed as a double. For example,
        // code 12 with "13" gives 12 < 13.0 and the dialog opens, while "12" opens nothing.
        int c = UpdateUtils.getVersionCode(context);
        double v = NumberUtils.stringToDouble(u.getResult().getVersionName());
        final String url = u.getResult().getAppurl();
        String state = u.getResult().getState();
        if (c < v) {
            // State "1" offers a cancel button that only closes the dialog. Any other state offers
            // an exit button, which finishes this activity.
            if (state.equals("1")) {
                new AppleDialog.Builder(context)
                        .setTitle("版本更新")
                        .setMessage(u.getResult().getMessage())
                        .setLeftButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Without storage permission a toast is shown and the dialog stays
                                // open for another press.
                                if (ContextCompat.checkSelfPermission(MenuActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                                    Toast.makeText(context, "请开启存储权限", Toast.LENGTH_LONG).show();
                                } else {
                                    // url is final so the listener can capture it, and
                                    // DownloadService receives it as the "url" extra.
                                    startService(new Intent(context, DownloadService.class).putExtra("url", url));// 开启下载APP服务
                                    dialog.dismiss();
                                }
                            }
                        })
                        .setRightButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).create().show();
            } else {
                new AppleDialog.Builder(context)
                        .setTitle("版本更新")
                        .setMessage(u.getResult().getMessage())
                        .setLeftButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Same confirm path as in the state "1" dialog.
                                if (ContextCompat.checkSelfPermission(MenuActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                                    Toast.makeText(context, "请开启存储权限", Toast.LENGTH_LONG).show();
                                } else {
                                    startService(new Intent(context, DownloadService.class).putExtra("url", url));// 开启下载APP服务
                                    dialog.dismiss();
                                }
                            }
                        })
                        .setRightButton("退出", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                finish();
                            }
                        }).create().show();
            }
        }
    }

    @Override
    public void setError() {

    }

    @Override
    public void sendCoast() {
        menuPresenter.getCoast(context,SpUtils.getID(context,"personalid"));
    }
}
