package com.belvavan.shipper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belvavan.shipper.shipper.constants.Constants;
import com.belvavan.shipper.shipper.home.invitation.InvitationActivity;
import com.belvavan.shipper.shipper.home.mine.MineFragment;
import com.belvavan.shipper.shipper.home.mine.auth.AuthActivity;
import com.belvavan.shipper.shipper.home.mine.auth.done.AuthDoneActivity;
import com.belvavan.shipper.shipper.home.mine.auth.idcard.IdCardActivity;
import com.belvavan.shipper.shipper.home.mine.auth.license.LicenseActivity;
import com.belvavan.shipper.shipper.view.ImageSelectDialog;
import com.belvavan.shipper.shipper.view.address.SelectAddressActivity;
import com.belvavan.shipper.shipper.home.mine.judge.JudgeActivity;

import java.io.File;
import java.io.IOException;
import java.awt.image.BufferedImage;
import javax.imageio.ImageIO;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.MineRoutes;
import stubserver.State;

/**
 * Mine area: the drawer (MineFragment), verification, freight statistics, messages, profile, FAQ,
 * invitation and ratings, each from the screen where the user starts it.
 */
public class MineTest extends AppTestCase {

    /** Hosts MineFragment in a container, as HomeActivity's drawer does (menu_fl). */
    public static class Host extends FragmentActivity {
        MineFragment fragment;
        /** What the fragment last told its listener (HomeActivity shows it on its title). */
        volatile Integer unread;
        volatile int told;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            FrameLayout container = new FrameLayout(this);
            container.setId(R.id.menu_fl);
            setContentView(container);
            fragment = new MineFragment();
            fragment.setOnGetUserInfoSuccessListener(new MineFragment.OnGetUserInfoSuccessListener() {
                @Override
                public void onGetUserInfoSuccess(String headphoto) {
                }

                @Override
                public void onMessageNumber(int number) {
                    unread = number;
                    told++;
                }
            });
            getSupportFragmentManager().beginTransaction().replace(R.id.menu_fl, fragment).commitNow();
        }
    }

    private static Host drawer() {
        return Robolectric.buildActivity(Host.class).setup().get();
    }

    /**
     * Opens the drawer of a user in this verification state (onResume loads, and the drawer's slide
     * calls initData, as in HomeActivity) and waits until both loads have reached the listener.
     */
    private static Host drawerOf(State.User u, String state) {
        u.state = state;
        Constants.authState = "";
        Host host = drawer();
        host.fragment.initData();
        waitFor(() -> host.told == 2);
        return host;
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String dialogText(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    private static void type(Activity a, int id, String value) {
        ((TextView) a.findViewById(id)).setText(value);
    }

    /** A small file standing for a photo the picker saved. */
    private static String photo(String name) throws IOException {
        File f = File.createTempFile(name, ".png");
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", f);
        return f.getPath();
    }

    /** Clicks a view that starts a screen for result, checks the screen, and answers it with what that screen returns. */
    private static Intent answer(Activity a, int id, Class<?> expected, Intent result) {
        click(a, id);
        Intent request = shadowOf(a).getNextStartedActivity();
        assertEquals(expected.getName(), request.getComponent().getClassName());
        if (result != null) {
            shadowOf(a).receiveResult(request, Activity.RESULT_OK, result);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return request;
    }

    /** What ImageSelectDialog returns for a picked photo. */
    private static Intent picked(String path) {
        return new Intent().putExtra(ImageSelectDialog.RESULT_PATH, path);
    }

    /** Picks both ID photos and the licence on their screens and hands the results to the form. */
    private static void pickPhotos(AuthActivity auth) throws IOException {
        Intent toIdCard = answer(auth, R.id.auth_rl_idcard, IdCardActivity.class, null);
        IdCardActivity idCard = Robolectric.buildActivity(IdCardActivity.class, toIdCard).setup().get();
        answer(idCard, R.id.idcard_ac_fl_front, ImageSelectDialog.class, picked(photo("front")));
        answer(idCard, R.id.idcard_ac_fl_back, ImageSelectDialog.class, picked(photo("back")));
        click(idCard, R.id.idcard_ac_btn_submit);
        assertTrue(idCard.isFinishing());
        shadowOf(auth).receiveResult(toIdCard, Activity.RESULT_OK, shadowOf(idCard).getResultIntent());

        Intent toLicense = answer(auth, R.id.auth_rl_license, LicenseActivity.class, null);
        LicenseActivity license = Robolectric.buildActivity(LicenseActivity.class, toLicense).setup().get();
        answer(license, R.id.license_ac_iv_license, ImageSelectDialog.class, picked(photo("license")));
        click(license, R.id.license_ac_btn_ok);
        shadowOf(auth).receiveResult(toLicense, Activity.RESULT_OK, shadowOf(license).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the verification form from the drawer of an unverified user. */
    private static AuthActivity authForm(State.User u) {
        Host host = drawerOf(u, "0");
        click(host, R.id.re_auth);
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(AuthActivity.class.getName(), started.getComponent().getClassName());
        AuthActivity auth = Robolectric.buildActivity(AuthActivity.class, started).setup().get();
        waitFor(() -> "/hzuser/getAuthcationData".equals(server.lastRequest.path));
        return auth;
    }

    /** Fills the text fields and the address (as SelectAddressActivity returns it). */
    private static void fillForm(AuthActivity auth, String company) {
        type(auth, R.id.auth_et_company, company);
        type(auth, R.id.auth_et_name, "李四");
        type(auth, R.id.auth_et_id, "110101199003071234");
        answer(auth, R.id.auth_rl_address, SelectAddressActivity.class, new Intent()
                .putExtra("type", 0).putExtra("provinceId", "110000").putExtra("cityId", "110100")
                .putExtra("countyId", "110105").putExtra("area", "北京市北京市朝阳区").putExtra("address", "建国路1号"));
    }

    private static Map<String, String> authRecord(String company, String name) {
        Map<String, String> a = new LinkedHashMap<>();
        a.put("positiontype", "0");
        a.put("companyName", company);
        a.put("name", name);
        return a;
    }

    @Test
    public void drawerShowsNameRatingAndUnreadCount() {
        State.User u = loggedInUser();
        MineRoutes.Profile p = MineRoutes.data.profile(u.shipperId);
        p.auth = authRecord("中原物流", "张三丰");
        p.score = 4.36f;
        MineRoutes.data.addMessage(u.shipperId, "1", "通知", "平台维护", "2024-05-01 10:00");
        MineRoutes.data.addMessage(u.shipperId, "1", "通知", "新功能", "2024-05-02 10:00").read = true;
        MineRoutes.data.addMessage(u.shipperId, "1", "通知", "活动", "2024-05-03 10:00");

        Host host = drawerOf(u, "1");

        assertEquals("张三丰", text(host, R.id.tv_name));
        assertEquals(u.phone, text(host, R.id.tv_phone));
        assertEquals("4.4", text(host, R.id.tv_code));
        assertEquals(View.VISIBLE, host.findViewById(R.id.re_ratingbar).getVisibility());
        ViewGroup badgeHolder = (ViewGroup) host.findViewById(R.id.btn_message).getParent();
        assertEquals("2", ((TextView) badgeHolder.getChildAt(1)).getText().toString());
        assertEquals(Integer.valueOf(2), host.unread);
        assertEquals(View.GONE, host.findViewById(R.id.btn_unlogin).getVisibility());
    }

    @Test
    public void drawerOfAnUnverifiedUserHidesTheRatingAndOfAGuestOffersLogin() {
        State.User u = loggedInUser();
        Host host = drawerOf(u, "0");
        assertEquals("游客", text(host, R.id.tv_name));
        assertEquals(View.GONE, host.findViewById(R.id.re_ratingbar).getVisibility());

        com.belvavan.shipper.shipper.utils.SpDataUtils.putIsLogin(host, false);
        host.fragment.initData();
        assertEquals(View.VISIBLE, host.findViewById(R.id.btn_unlogin).getVisibility());
        click(host, R.id.re_auth);
        assertNotNull(ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(host).getNextStartedActivity());
    }

    @Test
    public void protectedEntriesFollowTheVerificationStateFromTheServer() {
        State.User u = loggedInUser();
        Host host = drawerOf(u, "0");
        click(host, R.id.re_invitation);
        assertEquals("您还不是认证用户，不能使用此功能", dialogText(ShadowDialog.getLatestDialog(), R.id.txt_info_certificationdialog));
        assertNull(shadowOf(host).getNextStartedActivity());

        host = drawerOf(u, "2");
        click(host, R.id.re_invitation);
        assertEquals("认证审核中", dialogText(ShadowDialog.getLatestDialog(), R.id.txt_title_certificationdialog));
        assertNull(shadowOf(host).getNextStartedActivity());

        host = drawerOf(u, "1");
        click(host, R.id.re_auth);
        assertEquals("认证通过", dialogText(ShadowDialog.getLatestDialog(), R.id.txt_title_certificationdialog));
        click(host, R.id.re_invitation);
        assertEquals(InvitationActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void ratingsOpenFromTheDrawerAndShowTheEmptyList() {
        State.User u = loggedInUser();
        Host host = drawerOf(u, "1");
        click(host, R.id.re_payment);
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(JudgeActivity.class.getName(), started.getComponent().getClassName());

        JudgeActivity judge = Robolectric.buildActivity(JudgeActivity.class, started).setup().get();
        assertEquals(View.VISIBLE, judge.findViewById(R.id.judge_tv_empty).getVisibility());
        assertEquals("暂无评价", text(judge, R.id.judge_tv_empty));
    }
    @Test
    public void verificationIsSubmittedWithItsPhotosAndPutsTheUserUnderReview() throws IOException {
        State.User u = loggedInUser();
        AuthActivity auth = authForm(u);
        assertEquals(u.phone, text(auth, R.id.auth_et_tel));
        fillForm(auth, "东风物流");
        pickPhotos(auth);
        assertEquals("已选择", text(auth, R.id.auth_tv_idcard));

        click(auth, R.id.auth_btn_submit);
        waitFor(() -> auth.isFinishing());

        assertEquals("2", u.state);
        Map<String, String> record = MineRoutes.data.profile(u.shipperId).auth;
        assertEquals("东风物流", record.get("companyName"));
        assertEquals("李四", record.get("name"));
        assertEquals("110105", record.get("country"));
        assertEquals("朝阳区", record.get("countryName"));
        assertEquals("建国路1号", record.get("address"));
        assertTrue(record.get("business_license_photo").endsWith("license.jpg"));
        assertEquals(3, server.lastRequest.files.size());
        assertEquals(Activity.RESULT_OK, shadowOf(auth).getResultCode());
        Intent done = shadowOf(auth).getNextStartedActivity();
        assertEquals(AuthDoneActivity.class.getName(), done.getComponent().getClassName());

        // the done screen refreshes the state that AuthenticationStart checks
        Robolectric.buildActivity(AuthDoneActivity.class, done).setup();
        waitFor(() -> "2".equals(Constants.authState));
    }

    @Test
    public void aRejectedUserFindsTheFormFilledAndResubmitsWithTheStoredPhotos() throws IOException {
        State.User u = loggedInUser();
        AuthActivity first = authForm(u);
        fillForm(first, "西风货运");
        pickPhotos(first);
        click(first, R.id.auth_btn_submit);
        waitFor(() -> first.isFinishing());
        String frontUrl = MineRoutes.data.profile(u.shipperId).auth.get("obverse_side_identity");

        Host host = drawerOf(u, "3");
        click(host, R.id.re_auth);
        Dialog rejected = ShadowDialog.getLatestDialog();
        assertEquals("审核未通过", dialogText(rejected, R.id.txt_title_certificationdialog));
        rejected.findViewById(R.id.txt_ok_certificationdialog).performClick();
        Intent again = shadowOf(host).getNextStartedActivity();
        assertEquals(AuthActivity.class.getName(), again.getComponent().getClassName());

        AuthActivity auth = Robolectric.buildActivity(AuthActivity.class, again).setup().get();
        waitFor(() -> "西风货运".equals(text(auth, R.id.auth_et_company)));
        assertEquals("李四", text(auth, R.id.auth_et_name));
        assertEquals("北京市北京市朝阳区建国路1号", text(auth, R.id.auth_tv_address));
        type(auth, R.id.auth_et_name, "李小四");
        click(auth, R.id.auth_btn_submit);
        waitFor(() -> auth.isFinishing());

        assertEquals("2", u.state);
        assertEquals("李小四", MineRoutes.data.profile(u.shipperId).auth.get("name"));
        assertEquals(frontUrl, MineRoutes.data.profile(u.shipperId).auth.get("obverse_side_identity"));
        assertEquals(0, server.lastRequest.files.size());
    }

    @Test
    public void verificationRefusesMissingFieldsMissingPhotosAndATakenCompanyName() throws IOException {
        State.User other = loggedInUser();
        other.state = "1";
        MineRoutes.data.profile(other.shipperId).auth = authRecord("南风运输", "王五");

        State.User u = loggedInUser();
        AuthActivity auth = authForm(u);
        click(auth, R.id.auth_btn_submit);
        waitFor(() -> "请输入公司名".equals(ShadowToast.getTextOfLatestToast()));

        fillForm(auth, "南风运输");
        click(auth, R.id.auth_btn_submit);
        waitFor(() -> "公司名已注册".equals(ShadowToast.getTextOfLatestToast()));

        type(auth, R.id.auth_et_company, "北风运输");
        click(auth, R.id.auth_btn_submit);
        waitFor(() -> "请上传身份证照片".equals(ShadowToast.getTextOfLatestToast()));

        Intent toIdCard = answer(auth, R.id.auth_rl_idcard, IdCardActivity.class, null);
        IdCardActivity idCard = Robolectric.buildActivity(IdCardActivity.class, toIdCard).setup().get();
        click(idCard, R.id.idcard_ac_btn_submit);
        assertEquals("请上传正面身份证照片", ShadowToast.getTextOfLatestToast());
        assertTrue(!idCard.isFinishing());
        assertEquals("0", u.state);
        assertNull(MineRoutes.data.profile(u.shipperId).auth);
    }
}
