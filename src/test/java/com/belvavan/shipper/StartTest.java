/*
 * Drives the app's start-up screens in Robolectric against the base class's test server:
 * SplashActivity sends the user to WelcomeActivity or HomeActivity depending on whether the saved
 * token is accepted, WelcomeActivity starts register, login or home, and HomeActivity is checked
 * for its tabs, drawer badge, guide overlay and update dialog. Each test advances the main looper
 * by hand and polls with waitFor until a network answer has arrived. Constants.PIC and the guide's
 * step counter are static, so both are reset around every test to keep them from leaking into the
 * next.
 */
package com.belvavan.shipper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.belvavan.shipper.base.view.TitleView;
import com.belvavan.shipper.shipper.constants.Constants;
import com.belvavan.shipper.shipper.home.HomeActivity;
import com.belvavan.shipper.shipper.home.mine.login.LoginActivity;
import com.belvavan.shipper.shipper.home.mine.register.RegisterActivity;
import com.belvavan.shipper.shipper.home.mine.setting.aboutus.ApkDownloadService;
import com.belvavan.shipper.shipper.home.order.OrderActivity;
import com.belvavan.shipper.shipper.utils.SpDataUtils;

import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import stubserver.AccountRoutes;
import stubserver.MineRoutes;
import stubserver.State;

/**
 * Start: SplashActivity's routing and auto-login, the start-up picture, WelcomeActivity's three
 * choices, and HomeActivity's tabs, drawer, orders title, new-hand guide and version check.
 */
public class StartTest extends AppTestCase {

    private Context app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Both the stored picture address and the server's offered one start empty, so the picture
        // test can wait for a non-empty Constants.PIC set by its own splash run.
        Constants.PIC = "";
        server.state.activityPicUrl = "";
    }

    /**
     * Moves the looper clock 600 ms forward so the splash's delayed work runs, then polls until a
     * start is recorded. getNextStartedActivity consumes the recorded intent, so each call of this
     * helper reads one start.
     */
    private Intent splashLeadsTo() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void withoutATokenSplashOpensWelcome() {
        assertEquals(WelcomeActivity.class.getName(), splashLeadsTo().getComponent().getClassName());
    }

    @Test
    public void aSavedTokenTheServerKnowsLogsInAndOpensHome() {
        State.User user = loggedInUser();
        String oldToken = user.token;
        assertEquals(HomeActivity.class.getName(), splashLeadsTo().getComponent().getClassName());
        assertEquals(oldToken, SpDataUtils.getToken(app));
        assertEquals(user.shipperId, SpDataUtils.getUserId(app));
        assertTrue(SpDataUtils.getIsLogin(app));
    }

    @Test
    public void aRefusedTokenClearsTheSessionAndOpensWelcome() {
        State.User user = loggedInUser();
        // Changing the server's token makes the saved one unknown there; the splash then clears
        // the token and login flag but keeps the phone as the stored user name.
        user.token = "replaced-elsewhere";
        assertEquals(WelcomeActivity.class.getName(), splashLeadsTo().getComponent().getClassName());
        assertEquals("", SpDataUtils.getToken(app));
        assertFalse(SpDataUtils.getIsLogin(app));
        assertEquals(user.phone, SpDataUtils.getUserName(app));
    }

    @Test
    public void splashStoresTheStartUpPicture() {
        server.state.activityPicUrl = "http://127.0.0.1/pic/start.png";
        Robolectric.buildActivity(SplashActivity.class).setup();
        // The picture arrives asynchronously, so the test polls until Constants.PIC leaves the
        // empty value set in setUp.
        waitFor(() -> !Constants.PIC.isEmpty());
        assertEquals("http://127.0.0.1/pic/start.png", Constants.PIC);
    }

    @Test
    public void welcomeOffersRegisterLoginAndLookAround() {
        Activity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // Register and login are started for a result and read with
        // getNextStartedActivityForResult; look-around is a plain start that also sets RESULT_OK
        // and finishes the welcome screen.
        welcome.findViewById(R.id.welcome_btn_register).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(RegisterActivity.class.getName(), shadowOf(welcome).getNextStartedActivityForResult().intent.getComponent().getClassName());
        welcome.findViewById(R.id.welcome_ll_login).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(LoginActivity.class.getName(), shadowOf(welcome).getNextStartedActivityForResult().intent.getComponent().getClassName());
        welcome.findViewById(R.id.welcome_ll_look).performClick();
        assertEquals(HomeActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
        assertEquals(Activity.RESULT_OK, shadowOf(welcome).getResultCode());
        assertTrue(welcome.isFinishing());
    }

    private HomeActivity home() {
        // Marks the new-hand guide as shown so its overlay does not cover the home screen in tests
        // using this helper.
        SpDataUtils.putNewHandGuide(app, true);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    private String title(HomeActivity home) {
        return ((TitleView) home.findViewById(R.id.home_ac_title)).getTitle();
    }

    @Test
    public void homeSwitchesTabsOpensTheDrawerWithTheMessageBadgeAndTheOrders() {
        State.User user = loggedInUser();
        MineRoutes.data.addMessage(user.shipperId, "1", "还款提醒", "请按时还款", "2026-12-01");
        HomeActivity home = home();
        assertEquals("发布货源", title(home));
        home.findViewById(R.id.home_ac_item_car).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("找车", title(home));
        // Tab fragments are found by tags equal to their titles; switching hides the previous
        // tab's fragment, not just the title.
        assertTrue(home.getSupportFragmentManager().findFragmentByTag("找车").isVisible());
        assertFalse(home.getSupportFragmentManager().findFragmentByTag("发布货源").isVisible());
        home.findViewById(R.id.home_ac_item_service).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("服务大厅", title(home));

        // Taken before the drawer opens so the message-count request made on opening is not
        // missed.
        BooleanSupplier unreadCounted = answered("/mine/hzmine/qureyMessageLookup");
        home.findViewById(R.id.title_view_rl_left).performClick();
        DrawerLayout drawer = home.findViewById(R.id.home_ac_dl);
        // Thirty 20 ms steps give 600 ms of looper time, with computeScroll after each to advance
        // the slide.
        for (int i = 0; i < 30; i++) {
            // the slide runs from draw passes, which Robolectric doesn't make
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            drawer.computeScroll();
        }
        assertTrue(drawer.isDrawerOpen(Gravity.LEFT));
        waitFor(unreadCounted);
        View avatar = ((TitleView) home.findViewById(R.id.home_ac_title)).getLeftCIV();
        View badge = ((android.view.ViewGroup) avatar.getParent()).getChildAt(1);
        assertEquals(View.VISIBLE, badge.getVisibility());

        home.findViewById(R.id.title_view_rl_right).performClick();
        assertEquals(OrderActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theNewHandGuideShowsOnceAndStepsThroughItsPictures() {
        // Unlike home(), this leaves the guide flag unset, so the guide overlay sits on top of the
        // content as its last child, after the drawer.
        ActivityController<HomeActivity> c = Robolectric.buildActivity(HomeActivity.class).setup();
        View drawer = c.get().findViewById(R.id.home_ac_dl);
        android.view.ViewGroup content = (android.view.ViewGroup) drawer.getParent();
        View guide = content.getChildAt(content.getChildCount() - 1);
        assertTrue(guide != drawer);
        // Two clicks step through pictures with the guide still attached; the third removes it and
        // stores the flag that stops it showing again.
        guide.performClick();
        guide.performClick();
        assertTrue(guide.getParent() != null);
        guide.performClick();
        assertNull(guide.getParent());
        assertTrue(SpDataUtils.getNewHandGuide(app));
    }

    @org.junit.After
    public void guideStartsOverInTheNextTest() throws Exception {
        // the guide's step counter is static and the app never resets it (it shows once per install)
        java.lang.reflect.Field index = com.belvavan.shipper.shipper.utils.NewHandGuideUtils.class.getDeclaredField("index");
        index.setAccessible(true);
        // index is static, so setInt with a null target resets it.
        index.setInt(null, 0);
    }

    @Test
    public void aNewerVersionOnTheServerShowsTheUpdateDialog() {
        // The test relies on versionnum 2 being newer than the app's version, while 1 in the next
        // test counts as the same.
        Map<String, Object> offered = AccountRoutes.data(server).versions.get("1");
        assertEquals(2, ((Number) offered.get("versionnum")).intValue());
        home();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("1.1.0版本更新", ((TextView) dialog.findViewById(R.id.update_dialog_tv_title)).getText().toString());
        assertEquals(offered.get("message"), ((TextView) dialog.findViewById(R.id.update_dialog_tv_info)).getText().toString());

        // Granting storage permission first lets the confirm click start ApkDownloadService, whose
        // URL must point at the test server.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        dialog.findViewById(R.id.update_dialog_tv_sure).performClick();
        Intent download = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(ApkDownloadService.class.getName(), download.getComponent().getClassName());
        assertTrue(download.getStringExtra("url").startsWith(server.baseUrl()));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void theSameVersionShowsNoDialog() {
        Map<String, Object> offered = AccountRoutes.data(server).versions.get("1");
        // put returns the previous number, which finally restores so the shared entry is unchanged
        // for later tests even when an assertion fails.
        Object number = offered.put("versionnum", 1);
        try {
            // With no dialog expected there is nothing to wait for, so the test waits for the
            // version request to be answered before asserting none exists.
            BooleanSupplier versionChecked = answered("/mine/hzmine/vesionNum");
            home();
            waitFor(versionChecked);
            assertNull(ShadowDialog.getLatestDialog());
        } finally {
            offered.put("versionnum", number);
        }
    }
}
