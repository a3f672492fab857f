/*
 * Tests the log-in, registration, forgotten-password, shipper-verification, ID-card and
 * logged-in-elsewhere screens, each from the screen where the user starts it. Activities are built
 * and resumed with Robolectric, and nothing moves between screens by itself. Each test opens the
 * next screen from the intent the last one started and hands results back with answer or returnTo.
 * clickAndWait registers a watcher for a server path before clicking, so each request and its
 * handling finish before the assertions. Users, codes, ID cards and verifications live in the stub
 * server's state, while the session is read back from the app's shared preferences.
 */
package com.belvavan.shipper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.TextView;

import com.belvavan.shipper.shipper.home.mine.auth.license.LicenseActivity;
import com.belvavan.shipper.shipper.view.ImageSelectDialog;
import com.belvavan.shipper.utils.EncryptionUtils;
import com.belvavan.shipper.utils.SpUtils;
import com.belvavan.shipper.view.MenuActivity;
import com.belvavan.shipper.view.loginregister.RemoteLoginActivity;
import com.belvavan.shipper.view.loginregister.certification.CardActivity;
import com.belvavan.shipper.view.loginregister.certification.CertificationActivity;
import com.belvavan.shipper.view.loginregister.forgetpwd.ForgetFirstActivity;
import com.belvavan.shipper.view.loginregister.forgetpwd.ForgetSecondActivity;
import com.belvavan.shipper.view.loginregister.login.LoginActivity;
import com.belvavan.shipper.view.loginregister.register.RegisterFirstActivity;
import com.belvavan.shipper.view.loginregister.register.RegisterSecondActivity;
import com.belvavan.shipper.view.mine.mywallet.MyWalletActivity;
import com.belvavan.shipper.view.mine.myorder.MyOrderPayActivity;
import com.belvavan.shipper.view.mine.tochange.SettingPassWordActivity;
import com.belvavan.shipper.view.publishresources.AddressActivity;
import com.belvavan.shipper.view.publishresources.ClauseActivity;
import com.belvavan.shipper.view.selecttruck.ProvinceActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.AccountRoutes;
import stubserver.OldAccountRoutes;
import stubserver.State;
import stubserver.WalletRoutes;
import stubserver.StubServer;

/**
 * The older tree's log-in, registration, forgotten password, shipper verification, ID card and
 * "logged in elsewhere" screens, each from the screen where the user starts it.
 */
public class OldLoginTest extends AppTestCase {
    /**
     * Paths of the routes these screens call, under the older API's two prefixes, used to watch
     * for and read the app's requests.
     */
    private static final String LOGIN = StubServer.OLD_V1 + "/universal/shipperlogin";
    private static final String CHECK_PHONE = StubServer.OLD_V1 + "/universal/verifyphonenumber";
    private static final String SEND_CODE = StubServer.OLD_MESSAGE_V1 + "/shortMessage";
    private static final String CHECK_CODE = StubServer.OLD_MESSAGE_V1 + "/verificationMessage";
    private static final String REGISTER = StubServer.OLD_V1 + "/universal/register";
    private static final String RESET = StubServer.OLD_V1 + "/mine/myinformation/password";
    private static final String VERIFY = StubServer.OLD_V1 + "/universal/authentication";
    private static final String GET_VERIFICATION = StubServer.OLD_V1 + "/universal/getAuthentication";
    private static final String UPLOAD_CARD = StubServer.OLD_MESSAGE_V1 + "/uploadIdentityCard";
    private static final String CHECK_CARD = StubServer.OLD_MESSAGE_V1 + "/queryIdentityCard";

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    private static <T extends Activity> T open(Class<T> cls, Intent intent) {
        // setup() takes the activity through create, start and resume, so its views and startup
        // requests exist on return.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private static <T extends Activity> T open(Class<T> cls) {
        return open(cls, new Intent(app(), cls));
    }

    /** The screen this one started last, checked to be cls. */
    private static Intent started(Activity from, Class<?> cls) {
        // Asserts the class as well, so a test fails at the step where an unexpected screen was
        // started.
        Intent i = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), i.getComponent().getClassName());
        return i;
    }

    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /**
     * Reads the current text of any TextView, including EditText fields and buttons such as the
     * code countdown.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void click(Activity a, int id) {
        // After the click the main looper is idled so that work the click posted, such as dialogs
        // and toasts, has run before the caller checks.
        allowXUtilsClick();
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks an enabled view and waits until the request to this path has been answered and handled. */
    private static void clickAndWait(Activity a, int id, String path) {
        // performClick calls the listener even on a disabled view, so the assertion stops a test
        // from passing through a click the user could not make.
        assertTrue(a.findViewById(id).isEnabled());
        // Registered before the click so that an answer arriving during the click is still
        // counted.
        BooleanSupplier done = answered(path);
        click(a, id);
        waitFor(done);
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Clicks a view that starts a screen for a result and hands that screen's answer back. */
    private static void answer(Activity a, int id, Class<?> screen, int resultCode, Intent result) {
        click(a, id);
        // The started intent is consumed and checked first, then the result is delivered as if
        // that screen had returned it.
        shadowOf(a).receiveResult(started(a, screen), resultCode, result);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Hands the result a finished screen set back to the screen that started it with this intent. */
    private static void returnTo(Activity to, Intent request, Activity from) {
        // Only a screen that has called finish() has set its result, so the result is read from
        // its shadow only after checking this.
        assertTrue(from.isFinishing());
        shadowOf(to).receiveResult(request, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** What ImageSelectDialog returns for a photo it saved. */
    private static Intent photo(String name) throws IOException {
        // Writes a real 4x4 PNG to a temporary file, so code that decodes or uploads the picked
        // path has an image to read.
        File f = File.createTempFile(name, ".png");
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", f);
        return new Intent().putExtra(ImageSelectDialog.RESULT_PATH, f.getPath());
    }

    /** Sends and checks the SMS code on a RegisterFirstActivity or ForgetFirstActivity for its phone. */
    private static void passSmsCheck(Activity a, String phone) {
        // sentCode reads from the server the code it sent to that phone, and the code is then
        // checked through the same screen's next button.
        clickAndWait(a, R.id.btn_register_note_send, SEND_CODE);
        type(a, R.id.edt_register_note, sentCode(phone));
        clickAndWait(a, R.id.btn_register_next, CHECK_CODE);
    }

    private static void logIn(LoginActivity login, String phone, String password) {
        type(login, R.id.edt_login_name, phone);
        type(login, R.id.edt_login_pwd, password);
        clickAndWait(login, R.id.btn_login_login, LOGIN);
    }

    private static State.User unverifiedUser() {
        // State "0" is set on both the server user and the preferences, since the screens read the
        // preferences and the server checks its own copy.
        State.User u = oldLoggedInUser();
        u.state = "0";
        SpUtils.setState(app(), "0");
        return u;
    }

    // ---- log in ----

    @Test
    public void logInKeepsTheSessionSetsThePushTagAndOpensTheMenu() {
        State.User u = server.state.addUser(newPhone(), "pass123");
        LoginActivity login = open(LoginActivity.class);
        logIn(login, u.phone, "pass123");

        // Only the MD5 hash of the password is sent.
        assertEquals(EncryptionUtils.MD5("pass123"), server.last(LOGIN).param("password"));
        assertNotNull(u.token);
        // The session's token, id, state and phone are all written to preferences, where later
        // screens read them.
        assertEquals(u.token, SpUtils.getToken(app(), "token"));
        assertEquals(u.shipperId, SpUtils.getID(app(), "personalid"));
        assertEquals(u.shipperId, SpUtils.getShipperId(app()));
        assertEquals("0", SpUtils.getState(app()));
        assertEquals(u.phone, SpUtils.getTelNum(app(), "telnum"));
        // kept too where the program's screens that this tree opens read the user
        assertEquals(u.shipperId, com.belvavan.shipper.shipper.utils.SpDataUtils.getUserId(app()));
        assertEquals("0", com.belvavan.shipper.shipper.utils.SpDataUtils.getState(app()));
        assertEquals(u.phone, com.belvavan.shipper.shipper.utils.SpDataUtils.getUserName(app()));
        // The push setup is checked through its shared preferences: a tag set containing this tag
        // and an alias equal to the registration id.
        assertTrue(app().getSharedPreferences("jpush_stand_in", Context.MODE_PRIVATE).getStringSet("tags", null).contains("andfixdemo"));
        assertEquals(cn.jpush.android.api.JPushInterface.getRegistrationID(app()), app().getSharedPreferences("jpush_stand_in", Context.MODE_PRIVATE).getString("alias", ""));
        // The menu is opened with boolean "1" and the log-in screen finishes, so back does not
        // return to it.
        assertEquals("1", started(login, MenuActivity.class).getStringExtra("boolean"));
        assertTrue(login.isFinishing());
    }

    @Test
    public void aWrongPasswordShowsTheServersMessageAndAHeldAccountTheServiceDesk() {
        State.User u = server.state.addUser(newPhone(), "pass123");
        LoginActivity login = open(LoginActivity.class);
        logIn(login, u.phone, "pass124");
        // A wrong password shows the server's message, clears the password field and creates no
        // session.
        assertEquals("密码错误", toast());
        assertEquals("", text(login, R.id.edt_login_pwd));
        assertNull(u.token);

        // A held account gets an alert dialog instead of a session, and no screen is started.
        OldAccountRoutes.of(server).held.add(u.shipperId);
        logIn(login, u.phone, "pass123");
        assertEquals("您的账号登录异常，请联系客服", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        assertNull(u.token);
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    // ---- register ----

    @Test
    public void registerWithAnSmsCodeThenLogInWithTheNewPassword() {
        State.User referrer = server.state.addUser(newPhone(), "ref123");
        String phone = newPhone();
        LoginActivity login = open(LoginActivity.class);
        click(login, R.id.txt_login_new);
        Intent toFirst = started(login, RegisterFirstActivity.class);
        RegisterFirstActivity first = open(RegisterFirstActivity.class, toFirst);
        type(first, R.id.edt_register_name, phone);
        passSmsCheck(first, phone);
        // sms_type "0" marks a registration code; the reset flow sends "1".
        assertEquals("0", server.last(SEND_CODE).param("sms_type"));
        // One second after the send the button reads 59s and stays disabled, so a second code
        // cannot be requested at once.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertEquals("59s", text(first, R.id.btn_register_note_send));
        assertFalse(first.findViewById(R.id.btn_register_note_send).isEnabled());

        // The check passed, so the first screen has started the second, and the agreement link on
        // it opens the clause screen.
        Intent toSecond = started(first, RegisterSecondActivity.class);
        RegisterSecondActivity second = open(RegisterSecondActivity.class, toSecond);
        click(second, R.id.txt_agreement);
        ClauseActivity clause = open(ClauseActivity.class, started(second, ClauseActivity.class));
        assertEquals("用户协议", text(clause, R.id.txt_clause_title));
        assertFalse(text(clause, R.id.txt_clause).isEmpty());

        type(second, R.id.edt_register_pwd, "new123");
        type(second, R.id.edt_register_pwd_again, "new123");
        // A referrer's phone is optional; the server records it against the new phone.
        type(second, R.id.registersecond_et_recommend, referrer.phone);
        clickAndWait(second, R.id.btn_register_register, REGISTER);
        assertEquals("注册成功", toast());
        assertEquals(EncryptionUtils.MD5("new123"), server.state.userByPhone(phone).password);
        assertEquals(referrer.phone, AccountRoutes.data(server).referees.get(phone));

        // Results go back in order, second to first and then first to the log-in screen, which
        // fills its phone field from them, so log-in can proceed.
        returnTo(first, toSecond, second);
        returnTo(login, toFirst, first);
        assertEquals(phone, text(login, R.id.edt_login_name));
        logIn(login, phone, "new123");
        started(login, MenuActivity.class);
    }

    @Test
    public void registerRefusesARegisteredPhoneAWrongOrUsedCodeAndAPhoneThatPassedNoCheck() {
        State.User known = server.state.addUser(newPhone(), "pass123");
        RegisterFirstActivity first = open(RegisterFirstActivity.class);
        type(first, R.id.edt_register_name, known.phone);
        // A registered phone is stopped at the phone check, before any code is sent.
        clickAndWait(first, R.id.btn_register_note_send, CHECK_PHONE);
        assertEquals("该手机号已注册", toast());
        assertNull(sentCode(known.phone));

        String phone = newPhone();
        type(first, R.id.edt_register_name, phone);
        clickAndWait(first, R.id.btn_register_note_send, SEND_CODE);
        String code = sentCode(phone);
        // Picks a code sure to differ from the one sent, whatever that was.
        type(first, R.id.edt_register_note, code.equals("123456") ? "654321" : "123456");
        clickAndWait(first, R.id.btn_register_next, CHECK_CODE);
        assertEquals("验证码错误", toast());
        type(first, R.id.edt_register_note, code);
        clickAndWait(first, R.id.btn_register_next, CHECK_CODE);
        started(first, RegisterSecondActivity.class);
        // Reusing a code that already passed is refused, so each code works once.
        clickAndWait(first, R.id.btn_register_next, CHECK_CODE);
        assertEquals("短信验证码失效", toast());

        String unchecked = newPhone();
        // Opening the second screen directly, with a phone that never passed a check, must not
        // create the account.
        RegisterSecondActivity second = open(RegisterSecondActivity.class,
                new Intent(app(), RegisterSecondActivity.class).putExtra("name", unchecked));
        type(second, R.id.edt_register_pwd, "new123");
        type(second, R.id.edt_register_pwd_again, "new123");
        clickAndWait(second, R.id.btn_register_register, REGISTER);
        assertEquals("请先验证手机号", toast());
        assertNull(server.state.userByPhone(unchecked));
        assertFalse(second.isFinishing());
    }

    // ---- forgotten password ----

    @Test
    public void aForgottenPasswordIsResetAfterTheSmsCheckAndLogInOpens() {
        // The phone is a fresh number with its first three digits replaced by 199.
        State.User u = server.state.addUser("199" + newPhone().substring(3), "pass123");
        LoginActivity login = open(LoginActivity.class);
        click(login, R.id.txt_login_forget);
        ForgetFirstActivity first = open(ForgetFirstActivity.class, started(login, ForgetFirstActivity.class));
        type(first, R.id.edt_register_name, u.phone);
        passSmsCheck(first, u.phone);
        // sms_type "1" marks a reset code.
        assertEquals("1", server.last(SEND_CODE).param("sms_type"));

        ForgetSecondActivity second = open(ForgetSecondActivity.class, started(first, ForgetSecondActivity.class));
        type(second, R.id.edt_register_pwd, "reset1");
        type(second, R.id.edt_register_pwd_again, "reset1");
        clickAndWait(second, R.id.btn_modification, RESET);
        assertEquals("密码修改成功", toast());
        // The server keeps the MD5 hash of the new password.
        assertEquals(EncryptionUtils.MD5("reset1"), u.password);
        started(second, LoginActivity.class);
    }

    @Test
    public void fromTheSettingsTheSavedPhoneIsUsedAndTheSettingsReopen() {
        State.User u = server.state.addUser(newPhone(), "pass123");
        SpUtils.putTelNum(app(), "telnum", u.phone);
        // With out set to true the screen shows the saved phone, hides the phone field, and the
        // reset returns to the password settings instead of log-in.
        ForgetFirstActivity first = open(ForgetFirstActivity.class, new Intent(app(), ForgetFirstActivity.class).putExtra("out", "true"));
        assertEquals(u.phone, text(first, R.id.txt_out_phone));
        assertFalse(first.findViewById(R.id.edt_register_name).isShown());
        passSmsCheck(first, u.phone);

        ForgetSecondActivity second = open(ForgetSecondActivity.class, started(first, ForgetSecondActivity.class));
        type(second, R.id.edt_register_pwd, "reset2");
        type(second, R.id.edt_register_pwd_again, "reset2");
        clickAndWait(second, R.id.btn_modification, RESET);
        started(second, SettingPassWordActivity.class);
    }

    @Test
    public void anUnknownPhoneGetsNoCodeAndAResetWithoutTheCheckIsRefused() {
        String unknown = newPhone();
        ForgetFirstActivity first = open(ForgetFirstActivity.class);
        type(first, R.id.edt_register_name, unknown);
        // An unknown phone is refused at the phone check, so no code is stored for it.
        clickAndWait(first, R.id.btn_register_note_send, CHECK_PHONE);
        assertEquals("该手机号未注册", toast());
        assertNull(sentCode(unknown));

        State.User u = server.state.addUser(newPhone(), "pass123");
        // A reset for a phone that passed no check in this session is refused by the server.
        ForgetSecondActivity second = open(ForgetSecondActivity.class,
                new Intent(app(), ForgetSecondActivity.class).putExtra("name", u.phone).putExtra("out", "false"));
        type(second, R.id.edt_register_pwd, "reset3");
        type(second, R.id.edt_register_pwd_again, "reset3");
        clickAndWait(second, R.id.btn_modification, RESET);
        assertEquals("请先验证手机号", toast());
        // addUser keeps the password as it was given, so it still reads pass123 after the refusal.
        assertEquals("pass123", u.password);
    }

    // ---- shipper verification and ID card ----

    /** Picks the company's region on AddressActivity (answered as ProvinceActivity answers) and types the street there. */
    private static void chooseAddress(CertificationActivity cert) {
        // The address screen is started for a result, and it in turn starts the province picker.
        click(cert, R.id.edt_company_address);
        Intent toAddress = started(cert, AddressActivity.class);
        AddressActivity address = open(AddressActivity.class, toAddress);
        // The picker is answered with result code 111 and its region, area code and province, city
        // and county ids.
        answer(address, R.id.tv_publishresources_address, ProvinceActivity.class, 111, new Intent()
                .putExtra("company", "浙江省杭州市西湖区").putExtra("areaCode", "330106")
                .putExtra("provinceid", 1).putExtra("cityid", 0).putExtra("countyid", 1));
        type(address, R.id.et_publishresources_address, "文三路1号");
        click(address, R.id.btn_tv_publishresources_remargsubmit_address);
        // The full address, region plus street, comes back to the verification form.
        returnTo(cert, toAddress, address);
    }

    private static void fillCompany(CertificationActivity cert) {
        type(cert, R.id.edt_company_name, "西湖物流");
        type(cert, R.id.edt_legal_person, "王五");
        type(cert, R.id.edt_idcard, "330106199001011234");
        type(cert, R.id.edt_linkman, "赵六");
        type(cert, R.id.edt_linkmanphone, "13812345678");
    }

    private static void addLicence(CertificationActivity cert) throws IOException {
        // The licence screen takes one photo, returns it to the form, and the form's button then
        // shows that it was added.
        click(cert, R.id.btn_business_license);
        Intent toLicence = started(cert, LicenseActivity.class);
        LicenseActivity licence = open(LicenseActivity.class, toLicence);
        answer(licence, R.id.license_ac_iv_license, ImageSelectDialog.class, Activity.RESULT_OK, photo("licence"));
        click(licence, R.id.license_ac_btn_ok);
        returnTo(cert, toLicence, licence);
        assertEquals("已添加", text(cert, R.id.btn_business_license));
    }

    /** Picks both ID card photos on CardActivity and submits them. */
    private static void uploadIdCard(CardActivity card) throws IOException {
        // Each side is picked through ImageSelectDialog's result, and submitting uploads both and
        // finishes the card screen.
        answer(card, R.id.iv_cardz, ImageSelectDialog.class, Activity.RESULT_OK, photo("front"));
        answer(card, R.id.iv_cardf, ImageSelectDialog.class, Activity.RESULT_OK, photo("back"));
        clickAndWait(card, R.id.btn_submit, UPLOAD_CARD);
        assertEquals("上传成功", toast());
        assertTrue(card.isFinishing());
    }

    @Test
    public void verifyAsAShipperWithTheCompanyAddressIdCardAndLicence() throws IOException {
        State.User u = unverifiedUser();
        CertificationActivity cert = open(CertificationActivity.class);
        chooseAddress(cert);
        assertEquals("浙江省杭州市西湖区文三路1号", text(cert, R.id.edt_company_address));

        click(cert, R.id.btn_legal_person_card);
        Intent toCard = started(cert, CardActivity.class);
        CardActivity card = open(CardActivity.class, toCard);
        uploadIdCard(card);
        returnTo(cert, toCard, card);
        assertEquals("已添加", text(cert, R.id.btn_legal_person_card));
        // The upload is stored on the server under the shipper's id, which the verification needs.
        assertNotNull(OldAccountRoutes.of(server).idCards.get(u.shipperId));

        addLicence(cert);
        fillCompany(cert);
        clickAndWait(cert, R.id.btn_submit, VERIFY);

        Dialog done = ShadowDialog.getLatestDialog();
        assertEquals("认证信息已提交", ((TextView) done.findViewById(R.id.txt_title_certificationdialog)).getText().toString());
        // After submission the state is "2" both in preferences and on the server.
        assertEquals("2", SpUtils.getState(app()));
        assertEquals("2", u.state);
        // The stored verification holds the form's fields, including the area code from the
        // picker, and the licence is sent as a file part.
        Map<String, String> v = OldAccountRoutes.of(server).verifications.get(u.shipperId);
        assertEquals("西湖物流", v.get("companyName"));
        assertEquals("330106", v.get("areaCode"));
        assertEquals("浙江省杭州市西湖区文三路1号", v.get("address"));
        assertEquals("330106199001011234", v.get("identity_num"));
        assertEquals("赵六", v.get("contacts"));
        assertEquals("13812345678", v.get("contactsPhone"));
        assertTrue(server.last(VERIFY).hasFile("businessLicensePhoto"));
    }

    @Test
    public void verificationNeedsTheCompanyAddressAndAnIdCardOnFile() throws IOException {
        State.User u = unverifiedUser();
        CertificationActivity cert = open(CertificationActivity.class);
        fillCompany(cert);
        addLicence(cert);
        // Requests to the verification path are counted before and after the click, to show that
        // an incomplete form sends none.
        int sent = java.util.Collections.frequency(server.paths, VERIFY);
        click(cert, R.id.btn_submit);
        assertEquals("请完善公司信息", toast());
        assertEquals(sent, java.util.Collections.frequency(server.paths, VERIFY));

        chooseAddress(cert);
        // With the address chosen the form is sent, but the server refuses it while no ID card is
        // on file, so state stays "0" and nothing is stored.
        clickAndWait(cert, R.id.btn_submit, VERIFY);
        assertEquals("请上传身份证照片", toast());
        assertEquals("0", u.state);
        assertNull(OldAccountRoutes.of(server).verifications.get(u.shipperId));
    }

    @Test
    public void aRejectedShipperFindsTheFormFilledFromTheServer() {
        State.User u = oldLoggedInUser();
        Map<String, String> sent = new java.util.LinkedHashMap<>();
        sent.put("companyName", "西湖物流");
        sent.put("address", "浙江省杭州市西湖区文三路1号");
        sent.put("areaCode", "330106");
        sent.put("name", "王五");
        sent.put("identity_num", "330106199001011234");
        sent.put("contacts", "赵六");
        sent.put("contactsPhone", "13812345678");
        synchronized (server.state) {
            OldAccountRoutes.of(server).verifications.put(u.shipperId, sent);
            // State "3", with a saved verification, makes the form load it from the server when it
            // opens.
            u.state = "3";
        }
        SpUtils.setState(app(), "3");
        BooleanSupplier loaded = answered(GET_VERIFICATION);
        CertificationActivity cert = open(CertificationActivity.class);
        waitFor(loaded);
        // The form asks for the stored verification by the shipper's id and fills every field from
        // the answer.
        assertEquals(u.shipperId, server.last(GET_VERIFICATION).param("id"));
        assertEquals("西湖物流", text(cert, R.id.edt_company_name));
        assertEquals("浙江省杭州市西湖区文三路1号", text(cert, R.id.edt_company_address));
        assertEquals("王五", text(cert, R.id.edt_legal_person));
        assertEquals("330106199001011234", text(cert, R.id.edt_idcard));
        assertEquals("赵六", text(cert, R.id.edt_linkman));
        assertEquals("13812345678", text(cert, R.id.edt_linkmanphone));
        assertTrue(cert.findViewById(R.id.btn_submit).isEnabled());
    }

    @Test
    public void theWalletAsksForTheIdCardUntilOneIsUploaded() throws IOException {
        // with a pay password set, the ID card's is the only question the wallet asks
        WalletRoutes.of(server).wallet(oldLoggedInUser().shipperId).payPassword = "123456";
        MyWalletActivity wallet = open(MyWalletActivity.class);
        clickAndWait(wallet, R.id.linear_mywallet_topup, CHECK_CARD);
        // Without a card on file a dialog offers the upload, whose OK button opens the card
        // screen.
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        ask.findViewById(R.id.txt_ok_certificationdialog).performClick();
        CardActivity card = open(CardActivity.class, started(wallet, CardActivity.class));
        uploadIdCard(card);

        // Once the card is uploaded the same click opens the cashier with source topup.
        clickAndWait(wallet, R.id.linear_mywallet_topup, CHECK_CARD);
        assertEquals("topup", started(wallet, MyOrderPayActivity.class).getStringExtra("source"));
    }

    // ---- logged in elsewhere ----

    @Test
    public void loggedInElsewhereLeadsOnlyToLogIn() {
        RemoteLoginActivity remote = open(RemoteLoginActivity.class);
        // The back key is not handled here and does not finish the screen.
        assertFalse(remote.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(remote.isFinishing());
        click(remote, R.id.remote_btn);
        Intent login = started(remote, LoginActivity.class);
        // The log-in screen is started as a new task that clears the old one, so no earlier screen
        // stays beneath it.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, login.getFlags());
    }
}
