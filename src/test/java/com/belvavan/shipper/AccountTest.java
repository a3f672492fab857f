/*
 * Drives the account screens end to end under Robolectric. Each test starts real activities, types
 * into their fields, clicks, and checks toasts, started intents, stored preferences, and the
 * server's state and last request. Network calls go through OkHttpUtils to the server from
 * AppTestCase, so steps that expect a server answer use clickAndWait or waitFor, while refusals
 * the app makes on its own use plain click. Screens that a step opens are started from the exact
 * intent the previous screen sent, through next, so extras carry over as in the app. Results
 * between screens are fed back by hand with receiveResult.
 */
package com.belvavan.shipper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.belvavan.shipper.shipper.constants.ApiUrl;
import com.belvavan.shipper.shipper.home.HomeActivity;
import com.belvavan.shipper.shipper.home.mine.login.LoginActivity;
import com.belvavan.shipper.shipper.home.mine.login.getback.GetBackPswdActivity;
import com.belvavan.shipper.shipper.home.mine.login.getback.GetBackPswdSecondActivity;
import com.belvavan.shipper.shipper.home.mine.register.RegisterActivity;
import com.belvavan.shipper.shipper.home.mine.register.RegisterSecondActivity;
import com.belvavan.shipper.shipper.home.mine.register.agreement.AgreementActivity;
import com.belvavan.shipper.shipper.home.mine.setting.SettingActivity;
import com.belvavan.shipper.shipper.home.mine.setting.aboutus.AboutUsActivity;
import com.belvavan.shipper.shipper.home.mine.setting.aboutus.ApkDownloadService;
import com.belvavan.shipper.shipper.home.mine.setting.changephone.ChangePhoneActivity;
import com.belvavan.shipper.shipper.home.mine.setting.changephone.IdentifyPsdActivity;
import com.belvavan.shipper.shipper.home.mine.setting.changepsd.ChangePsdActivity;
import com.belvavan.shipper.shipper.home.mine.setting.changepsd.RemberPsdActivity;
import com.belvavan.shipper.shipper.home.mine.setting.changepsd.unremberpwd.ForgetPsdActivity;
import com.belvavan.shipper.shipper.home.mine.setting.changepsd.unremberpwd.Forget_Set_PsdActivity;
import com.belvavan.shipper.shipper.home.mine.setting.feedback.FeedBackActivity;
import com.belvavan.shipper.shipper.utils.SpDataUtils;
import com.belvavan.shipper.shipper.view.ClearEditText;
import com.belvavan.shipper.shipper.view.PasswordEditText;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.Map;

import cn.jpush.android.api.JPushInterface;
import com.zhy.http.okhttp.OkHttpUtils;
import okhttp3.Dispatcher;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.AccountRoutes;
import stubserver.State;

/**
 * Account: register, user agreement, log in, password recovery from login, and the settings
 * screens (change/reset password, change phone, feedback, about/update, clear cache, log out),
 * each through its screens, presenters and models against the backend stand-in.
 */
public class AccountTest extends AppTestCase {

    private static <T extends Activity> T start(Class<T> cls, Intent intent) {
        // setup() takes the activity through create, start and resume and makes it visible, so its
        // views and listeners exist when the test touches them.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private static <T extends Activity> T start(Class<T> cls) {
        // An explicit intent with no extras, for screens that need none.
        return start(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    /** Waits until the given activity has started cls, then starts it with the intent it was given. */
    private static <T extends Activity> T next(Activity from, Class<T> cls) {
        waitFor(() -> {
            // peek leaves the intent queued, so the wait does not use it up, and
            // getNextStartedActivity below then takes it. Only the class name is compared, so an
            // intent to another screen queued first keeps this condition false.
            Intent i = shadowOf(from).peekNextStartedActivity();
            return i != null && i.getComponent().getClassName().equals(cls.getName());
        });
        return start(cls, shadowOf(from).getNextStartedActivity());
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        // Idling the main looper runs what the click posted before the test checks the result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void type(Activity a, int id, String text) {
        View v = a.findViewById(id);
        // ClearEditText and PasswordEditText wrap their input, so the text goes into the inner
        // EditText. Any other view must itself be an EditText, or the cast fails.
        if (v instanceof ClearEditText) {
            v = ((ClearEditText) v).getInputEditText();
        } else if (v instanceof PasswordEditText) {
            v = ((PasswordEditText) v).getPasswordET();
        }
        ((EditText) v).setText(text);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Clicks and waits until the requests it made have been answered and handed to the app. */
    private static void clickAndWait(Activity a, int id) {
        click(a, id);
        settle();
    }

    private static void settle() {
        Dispatcher d = OkHttpUtils.getInstance().getOkHttpClient().dispatcher();
        // The shared OkHttpUtils client's dispatcher counts the app's calls, and the wait ends
        // only when none is running and none is queued.
        waitFor(() -> d.runningCallsCount() + d.queuedCallsCount() == 0);
    }

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    // ---- register ----

    @Test
    public void registerGetsACodeChecksTheReferrerAndTheCodeThenOpensStepTwo() {
        // An existing user on the server, whose phone serves as a valid referrer.
        State.User referrer = server.state.addUser(newPhone(), "ref123");
        String phone = newPhone();
        RegisterActivity a = start(RegisterActivity.class);
        type(a, R.id.register_cet_phone, phone);
        clickAndWait(a, R.id.register_tctv_send);
        assertEquals("获取验证码成功", ShadowToast.getTextOfLatestToast());
        // After a successful send, the send button stays disabled.
        assertFalse(a.findViewById(R.id.register_tctv_send).isEnabled());
        // sentCode gives the code the server recorded for this phone. The null checks elsewhere
        // stand for "no code sent".
        String code = sentCode(phone);
        assertNotNull(code);

        type(a, R.id.register_et_code, code);
        type(a, R.id.register_cet_recommend, referrer.phone);
        click(a, R.id.register_btn_next);
        // next polls until step two has been started, so a plain click is enough. Step two must
        // carry the phone, code and referrer typed here.
        Intent second = next(a, RegisterSecondActivity.class).getIntent();
        assertEquals(phone, second.getStringExtra("phone"));
        assertEquals(code, second.getStringExtra("code"));
        assertEquals(referrer.phone, second.getStringExtra("recommend"));

        // when step two has registered, this step closes too
        shadowOf(a).receiveResult(second, Activity.RESULT_OK, null);
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
    }

    @Test
    public void registerStepTwoCreatesTheAccountAndOpensLoginWithIt() {
        State.User referrer = server.state.addUser(newPhone(), "ref123");
        String phone = newPhone();
        synchronized (server.state) {
            // The code is put straight into the server state, under its lock, so this test needs
            // no SMS step.
            server.state.smsCodes.put(phone, "246810");
        }
        Intent intent = new Intent(app(), RegisterSecondActivity.class)
                .putExtra("phone", phone).putExtra("recommend", referrer.phone).putExtra("code", "246810");
        RegisterSecondActivity a = start(RegisterSecondActivity.class, intent);
        type(a, R.id.register_cet_password, "newpass1");
        click(a, R.id.register_btn_done);
        // Finishing marks the end of registration, and everything below is checked after it.
        waitFor(a::isFinishing);

        State.User u = server.state.userByPhone(phone);
        assertEquals("newpass1", u.password);
        // The server records the new phone as a referee of the referrer.
        assertEquals(referrer.phone, AccountRoutes.data(server).referees.get(phone));
        // The registration request carried the JPush registration id as its alias.
        assertEquals(JPushInterface.getRegistrationID(app()), server.lastRequest.param("alias"));
        // After use, the code is no longer held by the server.
        assertNull(sentCode(phone));
        assertEquals(phone, SpDataUtils.getUserName(app()));
        // Login opens with the new phone and password as extras.
        Intent login = shadowOf(a).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(phone, login.getStringExtra("phone"));
        assertEquals("newpass1", login.getStringExtra("password"));
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
    }

    @Test
    public void registerRefusesARegisteredPhoneAWrongCodeAnUnknownReferrerAndAShortPassword() {
        State.User known = server.state.addUser(newPhone(), "pass123");
        RegisterActivity a = start(RegisterActivity.class);
        // For a phone that is already registered, the server sends no code and the send button is
        // enabled again.
        type(a, R.id.register_cet_phone, known.phone);
        clickAndWait(a, R.id.register_tctv_send);
        assertEquals("该手机号已注册", ShadowToast.getTextOfLatestToast());
        assertNull(sentCode(known.phone));
        assertTrue(a.findViewById(R.id.register_tctv_send).isEnabled());

        String phone = newPhone();
        type(a, R.id.register_cet_phone, phone);
        clickAndWait(a, R.id.register_tctv_send);
        // A code that does not match is rejected by the server, not locally, which is why
        // clickAndWait is used.
        type(a, R.id.register_et_code, "wrong!");
        clickAndWait(a, R.id.register_btn_next);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());

        type(a, R.id.register_et_code, sentCode(phone));
        // "12345" is refused on a plain click, before any request, as a malformed number. A
        // well-formed but unknown number then needs the server's answer.
        type(a, R.id.register_cet_recommend, "12345");
        click(a, R.id.register_btn_next);
        assertEquals("推荐人手机号错误", ShadowToast.getTextOfLatestToast());
        type(a, R.id.register_cet_recommend, newPhone());
        clickAndWait(a, R.id.register_btn_next);
        assertEquals("推荐人不存在", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());

        // lastRequest is captured here to show that the 3-character password is refused without a
        // request: lastRequest must be unchanged and no user created.
        Object before = server.lastRequest;
        RegisterSecondActivity second = start(RegisterSecondActivity.class, new Intent(app(), RegisterSecondActivity.class)
                .putExtra("phone", phone).putExtra("recommend", "").putExtra("code", sentCode(phone)));
        type(second, R.id.register_cet_password, "abc");
        click(second, R.id.register_btn_done);
        assertEquals("密码格式为6到16为字母和数字组合", ShadowToast.getTextOfLatestToast());
        assertEquals(before, server.lastRequest);
        assertNull(server.state.userByPhone(phone));
    }

    @Test
    public void theUserAgreementOpensFromRegisterAndShowsTheBundledPage() throws IOException {
        RegisterSecondActivity a = start(RegisterSecondActivity.class, new Intent(app(), RegisterSecondActivity.class)
                .putExtra("phone", newPhone()));
        click(a, R.id.register_tv_agreement);
        AgreementActivity agreement = next(a, AgreementActivity.class);
        WebView web = agreement.findViewById(R.id.agreement_pweb);
        assertEquals("file:///android_asset/belvavanUserProtocal.html", shadowOf(web).getLastLoadedUrl());
        // Opening the asset throws IOException, failing the test, if the bundled page is missing.
        app().getAssets().open("belvavanUserProtocal.html").close();
    }

    // ---- log in and recovery ----

    @Test
    public void loginStoresTheSessionOpensHomeAndReturnsOk() {
        State.User u = server.state.addUser(newPhone(), "login123");
        LoginActivity a = start(LoginActivity.class);
        type(a, R.id.login_ac_et_phone, u.phone);
        type(a, R.id.login_ac_et_pswd, "login123");
        click(a, R.id.login_ac_btn_login);
        waitFor(a::isFinishing);

        // Login gave the server-side user a token, and the same token, shipper id and phone are
        // stored locally.
        assertNotNull(u.token);
        assertEquals(u.token, SpDataUtils.getToken(app()));
        assertEquals(u.shipperId, SpDataUtils.getUserId(app()));
        assertEquals(u.phone, SpDataUtils.getUserName(app()));
        assertTrue(SpDataUtils.getIsLogin(app()));
        // the password is not kept in the preference file
        assertFalse(app().getSharedPreferences("shipper_data", 0).getAll().containsValue("login123"));
        assertEquals(HomeActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
    }

    @Test
    public void loginRefusesABadPhoneLocallyAndAWrongPasswordFromTheServer() {
        State.User u = server.state.addUser(newPhone(), "login123");
        LoginActivity a = start(LoginActivity.class);
        Object before = server.lastRequest;
        // A 4-digit phone is refused before any request, which an unchanged lastRequest confirms.
        type(a, R.id.login_ac_et_phone, "1234");
        type(a, R.id.login_ac_et_pswd, "login123");
        click(a, R.id.login_ac_btn_login);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        assertEquals(before, server.lastRequest);

        type(a, R.id.login_ac_et_phone, u.phone);
        type(a, R.id.login_ac_et_pswd, "wrong12");
        clickAndWait(a, R.id.login_ac_btn_login);
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        // After the server's refusal the screen stays open, the session is not marked as logged
        // in, and the button works again.
        assertFalse(a.isFinishing());
        assertFalse(SpDataUtils.getIsLogin(app()));
        assertTrue(a.findViewById(R.id.login_ac_btn_login).isEnabled());
    }

    @Test
    public void forgottenPasswordIsResetBySmsFromLoginAndFilledBackIn() {
        State.User u = server.state.addUser(newPhone(), "oldpass1");
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.login_ac_et_phone, u.phone);
        click(login, R.id.login_ac_tv_forget);
        GetBackPswdActivity first = next(login, GetBackPswdActivity.class);
        // The phone typed on login is carried into the field of recovery step one.
        assertEquals(u.phone, ((ClearEditText) first.findViewById(R.id.getback_pswd_cet_phone)).getInputEditText().getText().toString());

        clickAndWait(first, R.id.getback_pswd_tvtv_send);
        assertEquals("获取验证码成功", ShadowToast.getTextOfLatestToast());
        type(first, R.id.getback_pswd_et_code, sentCode(u.phone));
        click(first, R.id.getback_pswd_btn_next);
        GetBackPswdSecondActivity second = next(first, GetBackPswdSecondActivity.class);

        type(second, R.id.getback_pswd2_et_pswd, "newpass2");
        type(second, R.id.getback_pswd2_et_again, "newpass2");
        click(second, R.id.getback_pswd2_btn_done);
        waitFor(second::isFinishing);
        assertEquals("newpass2", u.password);
        assertEquals(Activity.RESULT_OK, shadowOf(second).getResultCode());

        // The chain of results is replayed by hand. Step two's result goes to step one, which
        // finishes and passes its own result to login, which then fills in both fields.
        Intent data = shadowOf(second).getResultIntent();
        shadowOf(first).receiveResult(second.getIntent(), Activity.RESULT_OK, data);
        assertTrue(first.isFinishing());
        shadowOf(login).receiveResult(first.getIntent(), Activity.RESULT_OK, shadowOf(first).getResultIntent());
        assertEquals(u.phone, text(login, R.id.login_ac_et_phone));
        assertEquals("newpass2", text(login, R.id.login_ac_et_pswd));
    }

    @Test
    public void recoveryRefusesAnUnknownPhoneAndPasswordsThatDiffer() {
        GetBackPswdActivity first = start(GetBackPswdActivity.class);
        String unknown = newPhone();
        type(first, R.id.getback_pswd_cet_phone, unknown);
        clickAndWait(first, R.id.getback_pswd_tvtv_send);
        assertEquals("该手机号未注册", ShadowToast.getTextOfLatestToast());
        assertNull(sentCode(unknown));

        State.User u = server.state.addUser(newPhone(), "oldpass1");
        // Step two is started directly with code "000000", which the server answers as wrong
        // further down.
        GetBackPswdSecondActivity second = start(GetBackPswdSecondActivity.class, new Intent(app(), GetBackPswdSecondActivity.class)
                .putExtra("phone", u.phone).putExtra("code", "000000"));
        type(second, R.id.getback_pswd2_et_pswd, "newpass2");
        type(second, R.id.getback_pswd2_et_again, "newpass3");
        // Entries that differ are caught locally on a plain click. Only the matching pair reaches
        // the server.
        click(second, R.id.getback_pswd2_btn_done);
        assertEquals("新密码输入不一致，请修改", ShadowToast.getTextOfLatestToast());
        type(second, R.id.getback_pswd2_et_again, "newpass2");
        clickAndWait(second, R.id.getback_pswd2_btn_done);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // Neither refusal changed the password or closed the screen.
        assertEquals("oldpass1", u.password);
        assertFalse(second.isFinishing());
    }

    // ---- settings ----

    @Test
    public void changePasswordWithTheOldOneFromSettings() {
        // pass123 is the password of the user that loggedInUser sets up, as the refusal test below
        // confirms.
        State.User u = loggedInUser();
        SettingActivity setting = start(SettingActivity.class);
        click(setting, R.id.changepsd);
        ChangePsdActivity menu = next(setting, ChangePsdActivity.class);
        click(menu, R.id.remeber_psd);
        RemberPsdActivity a = next(menu, RemberPsdActivity.class);
        type(a, R.id.et_old_psd, "pass123");
        type(a, R.id.et_new_psd, "pass456");
        type(a, R.id.et_new_psd_again, "pass456");
        click(a, R.id.btn_commit);
        waitFor(a::isFinishing);
        assertEquals("pass456", u.password);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void changePasswordRefusesNewPasswordsThatDifferAndAWrongOldOne() {
        State.User u = loggedInUser();
        RemberPsdActivity a = start(RemberPsdActivity.class);
        // The mismatched new entries are refused locally first. The wrong old password is refused
        // by the server only once the new entries match.
        type(a, R.id.et_old_psd, "wrong99");
        type(a, R.id.et_new_psd, "pass456");
        type(a, R.id.et_new_psd_again, "pass457");
        click(a, R.id.btn_commit);
        assertEquals("新密码输入不一致", ShadowToast.getTextOfLatestToast());
        type(a, R.id.et_new_psd_again, "pass456");
        clickAndWait(a, R.id.btn_commit);
        assertEquals("原密码错误", ShadowToast.getTextOfLatestToast());
        assertEquals("pass123", u.password);
        assertFalse(a.isFinishing());
    }

    @Test
    public void resetPasswordBySmsFromSettings() {
        State.User u = loggedInUser();
        ChangePsdActivity menu = start(ChangePsdActivity.class);
        click(menu, R.id.forget_psd);
        ForgetPsdActivity first = next(menu, ForgetPsdActivity.class);
        // The reset screen shows the logged-in phone instead of asking for it.
        assertEquals(u.phone, text(first, R.id.tv_phone));
        clickAndWait(first, R.id.get_phone_code);
        assertEquals("获取成功", ShadowToast.getTextOfLatestToast());
        // The SMS request for a password reset carries sms_type 1, while the phone change below
        // sends 4.
        assertEquals("1", server.lastRequest.param("sms_type"));
        type(first, R.id.et_phone_code, sentCode(u.phone));
        click(first, R.id.btn_register_next);
        Forget_Set_PsdActivity second = next(first, Forget_Set_PsdActivity.class);

        type(second, R.id.et_forget_set_newpsd, "reset789");
        type(second, R.id.et_forget_set_newpsdagain, "reset789");
        click(second, R.id.btn_et_forget_set_newpsdcommit);
        waitFor(second::isFinishing);
        assertEquals("reset789", u.password);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(second).getResultCode());
        // Step one finishes once step two reports RESULT_OK.
        shadowOf(first).receiveResult(second.getIntent(), Activity.RESULT_OK, new Intent());
        assertTrue(first.isFinishing());
    }

    @Test
    public void changePhoneAfterTheLoginPasswordAndAnSmsCodeToTheNewPhone() {
        State.User u = loggedInUser();
        String oldPhone = u.phone;
        SettingActivity setting = start(SettingActivity.class);
        click(setting, R.id.changephone);
        IdentifyPsdActivity identify = next(setting, IdentifyPsdActivity.class);
        // The login password is checked before the phone screen opens.
        type(identify, R.id.edt_identify_pwd, "pass123");
        click(identify, R.id.btn_next);
        ChangePhoneActivity change = next(identify, ChangePhoneActivity.class);

        String newPhone = newPhone();
        type(change, R.id.tv_phone, newPhone);
        clickAndWait(change, R.id.get_phone_code);
        assertEquals("4", server.lastRequest.param("sms_type"));
        type(change, R.id.et_phone_code, sentCode(newPhone));
        click(change, R.id.btn_changephone);
        waitFor(change::isFinishing);
        assertEquals(newPhone, u.phone);
        // The account moves to the new number: the old phone no longer finds a user, and the
        // stored user name follows the change.
        assertNull(server.state.userByPhone(oldPhone));
        assertEquals(newPhone, SpDataUtils.getUserName(app()));
        assertEquals("手机号修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(change).getResultCode());
        shadowOf(identify).receiveResult(change.getIntent(), Activity.RESULT_OK, new Intent());
        assertTrue(identify.isFinishing());
    }

    @Test
    public void changePhoneRefusesAWrongLoginPasswordAndANumberAlreadyRegistered() {
        loggedInUser();
        IdentifyPsdActivity identify = start(IdentifyPsdActivity.class);
        type(identify, R.id.edt_identify_pwd, "wrong99");
        clickAndWait(identify, R.id.btn_next);
        assertEquals("登录密码错误", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(identify).getNextStartedActivity());

        State.User other = server.state.addUser(newPhone(), "other12");
        ChangePhoneActivity change = start(ChangePhoneActivity.class);
        type(change, R.id.tv_phone, other.phone);
        clickAndWait(change, R.id.get_phone_code);
        // A number that is already registered gets no code.
        assertEquals("该手机号已注册", ShadowToast.getTextOfLatestToast());
        assertNull(sentCode(other.phone));
    }

    @Test
    public void feedbackIsSentWithItsContact() {
        State.User u = loggedInUser();
        SettingActivity setting = start(SettingActivity.class);
        click(setting, R.id.feedback);
        FeedBackActivity a = next(setting, FeedBackActivity.class);
        // Commit stays disabled until some feedback text is typed.
        assertFalse(a.findViewById(R.id.btn_commit).isEnabled());
        type(a, R.id.et_feedback, "找车太慢");
        // The counter shows characters typed out of 200, so four Chinese characters give 4/200.
        assertEquals("4/200", text(a, R.id.tv_textnum));
        assertTrue(a.findViewById(R.id.btn_commit).isEnabled());

        type(a, R.id.et_phoneqq, "0123");
        click(a, R.id.btn_commit);
        // "0123" is refused locally and nothing is stored for this user. "12345678" is accepted
        // below.
        assertEquals("请输入正确的联系方式", ShadowToast.getTextOfLatestToast());
        assertTrue(AccountRoutes.data(server).feedback.stream().noneMatch(f -> f.get("userid").equals(u.shipperId)));

        type(a, R.id.et_phoneqq, "12345678");
        click(a, R.id.btn_commit);
        waitFor(a::isFinishing);
        assertEquals("我们已收到您的宝贵意见，竭诚为您提供优质服务。", ShadowToast.getTextOfLatestToast());
        Map<String, String> f = AccountRoutes.data(server).feedback.stream()
                .filter(x -> x.get("userid").equals(u.shipperId)).findFirst().get();
        assertEquals("找车太慢", f.get("content"));
        assertEquals("12345678", f.get("contact"));
        assertEquals("1", f.get("type"));
    }

    @Test
    public void aboutShowsANewerVersionAndDownloadsItsApk() {
        loggedInUser();
        SettingActivity setting = start(SettingActivity.class);
        click(setting, R.id.aboutus);
        AboutUsActivity a = next(setting, AboutUsActivity.class);
        // The version check completes asynchronously, so the test waits for the update label to
        // appear before reading it.
        waitFor(() -> a.findViewById(R.id.txt_aboutus_update).getVisibility() == View.VISIBLE);
        assertEquals("1.1.0", text(a, R.id.txt_aboutus_update));
        assertEquals("当前版本号: 1.0.0", text(a, R.id.tv_version_code));

        shadowOf((Application) app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        click(a, R.id.re_update);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("1. 优化下单流程\n2. 修复已知问题", ((TextView) dialog.findViewById(R.id.txt_message_dialog)).getText().toString());
        dialog.findViewById(R.id.txt_determine_dialog).performClick();
        Intent service = shadowOf(a).getNextStartedService();
        assertEquals(ApkDownloadService.class.getName(), service.getComponent().getClassName());
        // The download URL is built from the server's base address and the offered version 1.1.0.
        String url = server.baseUrl() + "/shipper_app/apk/shipper-1.1.0.apk";
        assertEquals(url, service.getStringExtra("url"));

        // The service is run by hand with start id 1, and it must enqueue exactly one download for
        // the same URL.
        Robolectric.buildService(ApkDownloadService.class, service).create().startCommand(0, 1);
        DownloadManager dm = (DownloadManager) app().getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(dm).getRequestCount());
        assertEquals(url, shadowOf(shadowOf(dm).getRequest(0)).getUri().toString());
    }

    @Test
    public void aboutSaysLatestWhenTheServerHasTheInstalledVersion() {
        // The server's version entry is shared by all tests, so the offered version is set to the
        // installed 1.0.0 here and put back in finally.
        Map<String, Object> v = AccountRoutes.data(server).versions.get("1");
        Object offered = v.put("versioncode", "1.0.0");
        try {
            AboutUsActivity a = start(AboutUsActivity.class);
            settle();
            // The version request asks for personType 1.
            assertEquals("1", server.lastRequest.param("personType"));
            click(a, R.id.re_update);
            assertEquals("已是最新", ShadowToast.getTextOfLatestToast());
            assertEquals(View.GONE, a.findViewById(R.id.txt_aboutus_update).getVisibility());
            assertEquals(View.VISIBLE, a.findViewById(R.id.txt_aboutus_noversion).getVisibility());
            click(a, R.id.re_phone);
            // The phone row dials the service number through a tel: URI.
            assertEquals("tel:4000000000", shadowOf(a).getNextStartedActivity().getData().toString());
        } finally {
            v.put("versioncode", offered);
        }
    }

    @Test
    public void theHiddenHostSwitchKeepsTheConfiguredHost() {
        // ApiUrl's fields are static and outlive this test, so the four base addresses and the
        // index are saved here and restored in finally.
        String host = ApiUrl.BASE_API_HOST, rest = ApiUrl.BASE_API_REST, app = ApiUrl.BASE_API_APP, v1 = ApiUrl.BASE_API_PUBLIC_V1;
        int index = ApiUrl.index;
        try {
            AboutUsActivity a = start(AboutUsActivity.class);
            // Nine taps on the logo show no dialog. The tenth opens the host list.
            for (int i = 0; i < 9; i++) {
                click(a, R.id.iv_logo);
            }
            assertNull(ShadowAlertDialog.getLatestAlertDialog());
            click(a, R.id.iv_logo);
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals(4, dialog.getListView().getCount());
            // Choosing entry 3 points the API bases at the test server and shows the new host in a
            // toast.
            shadowOf(dialog).clickOnItem(3);
            assertEquals(3, ApiUrl.index);
            assertEquals(server.baseUrl(), ApiUrl.BASE_API_HOST);
            assertEquals(server.baseUrl() + "/shipper_app", ApiUrl.BASE_API_APP);
            assertEquals(server.baseUrl(), ShadowToast.getTextOfLatestToast());
        } finally {
            ApiUrl.BASE_API_HOST = host;
            ApiUrl.BASE_API_REST = rest;
            ApiUrl.BASE_API_APP = app;
            ApiUrl.BASE_API_PUBLIC_V1 = v1;
            ApiUrl.index = index;
        }
    }

    @Test
    public void clearCacheEmptiesTheCacheAndShowsTheNewSize() throws IOException {
        File cached = new File(app().getCacheDir(), "img/cached.bin");
        cached.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(cached)) {
            // 2048 bytes make the size label read 2.00KB, which is 2048 / 1024 shown with two
            // decimals.
            out.write(new byte[2048]);
        }
        SettingActivity a = start(SettingActivity.class);
        assertEquals("2.00KB", text(a, R.id.tv_cache));
        click(a, R.id.cleancache);
        // The click deletes the file at once, while the progress dialog is still showing.
        assertFalse(cached.exists());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Advancing the main looper by one second runs the delayed step that sets the label to 0K,
        // shows the toast and dismisses the dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("0K", text(a, R.id.tv_cache));
        assertEquals("清除成功", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void logoutEndsTheSessionKeepsThePhoneAndOpensHome() {
        State.User u = loggedInUser();
        SettingActivity a = start(SettingActivity.class);
        click(a, R.id.loginout);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Logout happens only after the confirm button in the dialog is pressed.
        dialog.findViewById(R.id.tv_loginout_queding).performClick();
        waitFor(a::isFinishing);
        // The server dropped the token and the local token is now the empty string, while the
        // phone stays saved as the user name.
        assertNull(u.token);
        assertEquals("退出成功", ShadowToast.getTextOfLatestToast());
        assertFalse(SpDataUtils.getIsLogin(app()));
        assertEquals("", SpDataUtils.getToken(app()));
        assertEquals(u.phone, SpDataUtils.getUserName(app()));
        Intent home = shadowOf(a).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // The flags are compared for equality, so home must be started with exactly NEW_TASK and
        // CLEAR_TASK, which empty the task before it opens.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, home.getFlags());
    }
}
