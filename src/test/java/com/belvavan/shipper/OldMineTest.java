/*
 * Robolectric tests that drive the older my page and services tabs of MenuActivity, and the
 * screens they open, against the local server, checking screen text, started intents, toasts and
 * dialogs, and what the server received or now stores. Each test seeds the server's state first (a
 * logged-in user, messages, goods, verification records), then acts through the private helpers,
 * then checks both the screens and the server records. The helpers click a view and drain the main
 * looper, read text and visibility, and assert and consume the next started activity. They can
 * also build that activity from its intent while waiting for the request it makes on opening.
 * Where a request is awaited, its watcher is created before the click or build that sends it.
 */
package com.belvavan.shipper;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.belvavan.shipper.entity.MessageCenter;
import com.belvavan.shipper.shipper.home.mine.setting.SettingActivity;
import com.belvavan.shipper.shipper.home.service.guarantee.GuaranteeActivity;
import com.belvavan.shipper.shipper.home.service.yellowpages.YellowPagesActivity;
import com.belvavan.shipper.utils.EncryptionUtils;
import com.belvavan.shipper.utils.SpUtils;
import com.belvavan.shipper.view.MenuActivity;
import com.belvavan.shipper.view.loginregister.certification.CertificationActivity;
import com.belvavan.shipper.view.loginregister.forgetpwd.ForgetFirstActivity;
import com.belvavan.shipper.view.loginregister.login.LoginActivity;
import com.belvavan.shipper.view.mine.mineinformation.ChangeAddressActivity;
import com.belvavan.shipper.view.mine.mineinformation.MessageCenterActivity;
import com.belvavan.shipper.view.mine.mineinformation.MessageCenterDetailActivity;
import com.belvavan.shipper.view.mine.mineinformation.MyInformationActivity;
import com.belvavan.shipper.view.mine.mineinformation.SettingPortraitActivity;
import com.belvavan.shipper.view.mine.myorder.MyOrderActivity;
import com.belvavan.shipper.view.mine.myorder.MyOrderDetailActivity;
import com.belvavan.shipper.view.mine.mywallet.MyWalletActivity;
import com.belvavan.shipper.view.mine.tochange.ChangePassWordActivity;
import com.belvavan.shipper.view.mine.tochange.ChangePhoneFirstActivity;
import com.belvavan.shipper.view.mine.tochange.ChangePhoneSecondActivity;
import com.belvavan.shipper.view.mine.tochange.SettingPassWordActivity;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.MineRoutes;
import stubserver.OldGoodsRoutes;
import stubserver.OldMineRoutes;
import stubserver.State;
import stubserver.StubServer;

/**
 * Older tree, my page and services tabs of MenuActivity: my page and its rows, log-out, my
 * information (address, head photo), login password, phone number, messages, services.
 */
public class OldMineTest extends AppTestCase {
    /**
     * Paths as the server records them, compared against server.paths and server.last; ADDRESS
     * ends in a slash because the shipper id follows it and is read back as the request's tail.
     */
    private static final String PAGE = StubServer.OLD_V1 + "/mine/mypageinfo";
    private static final String LOGOUT = StubServer.OLD_MESSAGE_V1 + "/universal/logout";
    private static final String HEAD = StubServer.OLD_V1 + "/mine/updateHeadPhoto";
    private static final String VERIFY = StubServer.OLD_V1 + "/mine/myinformation/verification/";
    private static final String CHANGEPWD = StubServer.OLD_V1 + "/mine/myinformation/changepwd/";
    private static final String ADDRESS = StubServer.OLD_V1 + "/mine/myinformation/address/";
    private static final String MESSAGES = StubServer.OLD_MESSAGE_V1 + "/queryMessage";
    private static final String READ = StubServer.OLD_MESSAGE_V1 + "/updateMessageState";
    private static final String CHECK_PHONE = StubServer.OLD_V1 + "/universal/verifyphonenumber";
    private static final String SEND_CODE = StubServer.OLD_MESSAGE_V1 + "/shortMessage";
    private static final String PHONE = StubServer.OLD_V1 + "/mine/myinformation/phone/";
    private static final String LOGIN = StubServer.OLD_V1 + "/universal/shipperlogin";
    private static final String CONSENT = StubServer.OLD_V1 + "/seektruck/consentrevocation";

    /** Clicks a view; xUtils drops a click that comes within 300 ms of the one before, so its clock is reset first. */
    private static void click(Activity a, int id) {
        // After the click, idling the main looper runs the work it posted, such as handlers,
        // toasts and dialogs, so the next assertion sees its effect.
        allowXUtilsClick();
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Dialog clicks skip the xUtils clock reset; otherwise a click is performed and the main
     * looper drained the same way.
     */
    private static void click(Dialog d, int id) {
        d.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Casts to TextView, so the id must name a TextView or subclass such as an EditText, or a
     * ClassCastException ends the test.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Sets the text directly as if typed; the tests rely on it to switch submit buttons on and off
     * and to hide error hints, without any key events.
     */
    private static void type(Activity a, int id, String value) {
        ((TextView) a.findViewById(id)).setText(value);
    }

    private static int visibility(Activity a, int id) {
        return a.findViewById(id).getVisibility();
    }

    /** The screen this one started last, checked and returned. */
    private static Intent started(Activity from, Class<?> screen) {
        // getNextStartedActivity removes the intent from the shadow's queue, so repeated calls
        // check successive starts; if nothing was started, the null intent fails the test with a
        // NullPointerException.
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        return started;
    }

    /** Builds the screen this one started last, waiting for the request it makes on opening. */
    private static <T extends Activity> T open(Activity from, Class<T> screen, String request) {
        Intent intent = started(from, screen);
        // A null request means the screen sends nothing on opening, so the supplier is already
        // true; otherwise the watcher exists before setup(), which runs onCreate and onResume and
        // may send the request at once.
        java.util.function.BooleanSupplier loaded = request == null ? () -> true : answered(request);
        T opened = Robolectric.buildActivity(screen, intent).setup().get();
        // Returns only once the opening request has been answered, so its data is already on
        // screen.
        waitFor(loaded);
        return opened;
    }

    /** MenuActivity on the my page tab, loaded. */
    private static MenuActivity myPage() {
        // setup() drives the activity through create, start and resume before the tab is clicked.
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        // Tapping the my tab requests PAGE, so the watcher is taken before the click; the page's
        // name, phone and message dot come from that answer.
        java.util.function.BooleanSupplier loaded = answered(PAGE);
        click(menu, R.id.tab_home_my);
        waitFor(loaded);
        return menu;
    }

    /** Clicks a row of a screen and waits until the request it makes has been answered. */
    private static void clickAndWait(Activity a, int id, String request) {
        // Watching first and clicking second means a reply that arrives during the click still
        // counts.
        java.util.function.BooleanSupplier done = answered(request);
        click(a, id);
        waitFor(done);
    }

    /**
     * Counts exact matches of this path among every request the server has recorded, so comparing
     * counts before and after an action shows whether the action sent any request.
     */
    private static int count(String path) {
        return Collections.frequency(server.paths, path);
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void myPageShowsTheUserAndOpensEachRow() {
        // Seeds a verification record and one message for this user, so the page should show the
        // record's name and the unread-message dot.
        State.User u = oldLoggedInUser();
        Map<String, String> auth = new LinkedHashMap<>();
        auth.put("name", "王五");
        auth.put("companyName", "王五货运");
        // verified through the older CertificationActivity, which the stand-in keeps apart from the program's record
        stubserver.OldAccountRoutes.of(server).verifications.put(u.shipperId, auth);
        // A single message of type "1" is enough to make the unread dot on the messages row
        // visible.
        OldMineRoutes.of(server).addMessage(u.shipperId, "1", "平台上线");
        MenuActivity menu = myPage();
        assertEquals("王五", text(menu, R.id.txt_head_name));
        assertEquals(u.phone, text(menu, R.id.txt_head_phone));
        assertEquals(View.VISIBLE, visibility(menu, R.id.img_point_message));
        // Loading the page saves the VIP number in shared preferences as "VIP" followed by the
        // shipper id, e.g. shipper id 42 gives "VIP42".
        assertEquals("VIP" + u.shipperId, SpUtils.getVipNum(menu, "vipnum"));

        // rows and screens are parallel arrays: clicking rows[i] must start screens[i], and both
        // the information row and the head photo lead to MyInformationActivity.
        int[] rows = {R.id.linear_my_information, R.id.img_head_portrait, R.id.linear_mine_myorder, R.id.linear_mine_yellowpage,
                R.id.linear_mine_news, R.id.linear_mine_changephone, R.id.linear_mine_changepassword,
                R.id.linear_mine_setting, R.id.linear_mine_wallet};
        Class<?>[] screens = {MyInformationActivity.class, MyInformationActivity.class, MyOrderActivity.class, YellowPagesActivity.class,
                MessageCenterActivity.class, ChangePhoneFirstActivity.class, SettingPassWordActivity.class,
                SettingActivity.class, MyWalletActivity.class};
        // started() consumes each intent, so every pass checks only the start made by its own
        // click.
        for (int i = 0; i < rows.length; i++) {
            click(menu, rows[i]);
            started(menu, screens[i]);
        }
        // The customer service row starts a dial intent whose data is a tel: URI for the fixed
        // service number.
        click(menu, R.id.rel_customer_service);
        assertEquals(Uri.parse("tel:4000000000"), shadowOf(menu).getNextStartedActivity().getData());
        // The advance-payment row starts nothing for this user and only toasts that the user is
        // not a contracted unit.
        click(menu, R.id.linear_mine_advancepayment);
        assertEquals("您还不是签约单位", toast());
        // For a verified user, the certification row opens a dialog titled as passed instead of
        // starting CertificationActivity.
        click(menu, R.id.linear_mine_certification);
        assertEquals("认证通过", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txt_title_certificationdialog)).getText().toString());
    }

    @Test
    public void unverifiedUserIsSentToCertification() {
        // The state is set to "0" both in the server's user and in local preferences, because the
        // screens read the local value while the page data comes from the server.
        oldLoggedInUser().state = "0";
        SpUtils.setState(org.robolectric.RuntimeEnvironment.getApplication(), "0");
        MenuActivity menu = myPage();
        // An unverified user sees the guest label in place of a name, and no unread dot even where
        // messages could exist.
        assertEquals("游客", text(menu, R.id.txt_head_name));
        assertEquals(View.GONE, visibility(menu, R.id.img_point_message));
        // The messages row is blocked by the certification dialog; its OK button is what starts
        // CertificationActivity.
        click(menu, R.id.linear_mine_news);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("您还不是认证用户，不能使用此功能", ((TextView) dialog.findViewById(R.id.txt_info_certificationdialog)).getText().toString());
        click(dialog, R.id.txt_ok_certificationdialog);
        started(menu, CertificationActivity.class);
        // The certification row itself goes straight to CertificationActivity for this user, with
        // no dialog first.
        click(menu, R.id.linear_mine_certification);
        started(menu, CertificationActivity.class);
    }

    @Test
    public void logOut() {
        State.User u = oldLoggedInUser();
        MenuActivity menu = myPage();
        // The first click only shows the confirmation dialog; the watcher is set before the
        // confirm button, which sends LOGOUT.
        click(menu, R.id.linear_mine_exit);
        java.util.function.BooleanSupplier done = answered(LOGOUT);
        click(ShadowDialog.getLatestDialog(), R.id.txt_determine_dialog);
        waitFor(done);
        // The logout request carries the shipper id under the parameter name personnalId, spelled
        // as shown.
        assertEquals(u.shipperId, server.last(LOGOUT).param("personnalId"));
        // The server clears its token, and locally both the token and the user id are left as
        // empty strings, not removed.
        assertNull(u.token);
        assertEquals("", SpUtils.getToken(menu, "token"));
        assertEquals("", com.belvavan.shipper.shipper.utils.SpDataUtils.getUserId(menu));
        started(menu, LoginActivity.class);
        // After logout the shell starts LoginActivity and finishes itself.
        assertTrue(menu.isFinishing());
    }

    @Test
    public void myInformationChangesTheAddress() {
        State.User u = oldLoggedInUser();
        MenuActivity menu = myPage();
        click(menu, R.id.linear_my_information);
        // My information reloads the same PAGE data that the my page uses.
        MyInformationActivity info = open(menu, MyInformationActivity.class, PAGE);
        assertEquals(u.phone, text(info, R.id.txt_myinformation_phone));

        click(info, R.id.edt_myinformation_address);
        // peekNextStartedActivity leaves the intent queued so open() can still consume it, while
        // toAddress is kept to hand the result back later.
        Intent toAddress = shadowOf(info).peekNextStartedActivity();
        ChangeAddressActivity address = open(info, ChangeAddressActivity.class, null);
        // Submitting with an empty address shows only a prompt toast and sends no request.
        click(address, R.id.btn_changeaddress_submit);
        assertEquals("请输入地址", toast());
        // The typed address has a space on each side; the server stores it without them, so the
        // screen trims it before sending.
        type(address, R.id.edt_changeaddress_address, " 建国路1号 ");
        clickAndWait(address, R.id.btn_changeaddress_submit, ADDRESS);
        assertEquals("修改地址成功", toast());
        // The shipper id travels as the path's tail after ADDRESS, not as a parameter.
        assertEquals(u.shipperId, server.last(ADDRESS).tail);
        assertEquals("建国路1号", MineRoutes.data.profile(u.shipperId).address);
        assertTrue(address.isFinishing());

        java.util.function.BooleanSupplier reloaded = answered(PAGE);
        // Delivering the address screen's own result code and intent to my information makes it
        // request PAGE again and show the new address.
        shadowOf(info).receiveResult(toAddress, shadowOf(address).getResultCode(), shadowOf(address).getResultIntent());
        waitFor(reloaded);
        assertEquals("建国路1号", text(info, R.id.edt_myinformation_address));
    }

    /** A small PNG at this path, returned as its bytes. */
    private static byte[] photo(File f) throws IOException {
        f.getParentFile().mkdirs();
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", f);
        return Files.readAllBytes(f.toPath());
    }

    /** SettingPortraitActivity opened from my information. */
    private static SettingPortraitActivity portrait() {
        // Goes through the my page and my information, so the portrait screen opens the same way a
        // user reaches it.
        MenuActivity menu = myPage();
        click(menu, R.id.linear_my_information);
        MyInformationActivity info = open(menu, MyInformationActivity.class, PAGE);
        click(info, R.id.linear_mine_portrait);
        return open(info, SettingPortraitActivity.class, null);
    }

    @Test
    public void headPhotoFromTheGalleryIsCroppedAndUploaded() throws IOException {
        State.User u = oldLoggedInUser();
        SettingPortraitActivity portrait = portrait();
        // The upload button stays disabled until a cropped photo exists.
        assertFalse(portrait.findViewById(R.id.btn_add_photo).isEnabled());
        click(portrait, R.id.img_add_photo);
        click(ShadowDialog.getLatestDialog(), R.id.tv_photo_album);
        Intent pick = shadowOf(portrait).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Returning a picked file makes the screen start a crop intent whose EXTRA_OUTPUT names
        // the file the crop should write.
        shadowOf(portrait).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File("picked.png"))));
        Intent crop = shadowOf(portrait).getNextStartedActivity();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        Uri output = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The test writes the PNG at that output path itself, acting as the cropper, and keeps its
        // bytes.
        byte[] cropped = photo(new File(output.getPath()));
        // The crop result carries no data intent; the screen uses the output file it named, which
        // also enables the upload button.
        shadowOf(portrait).receiveResult(crop, Activity.RESULT_OK, null);
        assertTrue(portrait.findViewById(R.id.btn_add_photo).isEnabled());

        clickAndWait(portrait, R.id.btn_add_photo, HEAD);
        assertEquals("头像修改成功", toast());
        assertTrue(portrait.isFinishing());
        // The upload sends the VIP number saved when the page loaded, and the file part named head
        // holds exactly the cropped bytes.
        assertEquals("VIP" + u.shipperId, server.last(HEAD).param("vipNum"));
        assertArrayEquals(cropped, server.last(HEAD).file("head").data);

        // my page now loads the photo from where the stand-in serves it
        java.util.function.BooleanSupplier shown = answered("/belvavan_app/upload/head/");
        // Opening the my page again makes it fetch the new head image, which the watcher above
        // waits for.
        myPage();
        waitFor(shown);
    }

    @Test
    public void headPhotoByCameraNeedsThePermission() {
        oldLoggedInUser();
        SettingPortraitActivity portrait = portrait();
        click(portrait, R.id.img_add_photo);
        click(ShadowDialog.getLatestDialog(), R.id.tv_photo_take);
        // Without the CAMERA permission, choosing to take a photo only toasts a request to enable
        // it and starts no activity.
        assertEquals("请开启照相权限", toast());
        assertNull(shadowOf(portrait).getNextStartedActivity());

        // Once the permission is granted to the application, the same two clicks start the capture
        // intent.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        click(portrait, R.id.img_add_photo);
        click(ShadowDialog.getLatestDialog(), R.id.tv_photo_take);
        Intent take = shadowOf(portrait).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, take.getAction());
        Uri taken = take.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The capture target is a content URI from the app's FileProvider authority, not a file
        // URI.
        assertEquals("com.fileprovider.shipper", taken.getAuthority());
        shadowOf(portrait).receiveResult(take, Activity.RESULT_OK, null);
        Intent crop = shadowOf(portrait).getNextStartedActivity();
        // The crop is started on the very URI the camera wrote to.
        assertEquals(taken, crop.getData());
        // Cancelling the crop leaves a dialog showing, so no photo is taken and the upload button
        // is not enabled.
        shadowOf(portrait).receiveResult(crop, Activity.RESULT_CANCELED, null);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void changeTheLoginPassword() {
        State.User u = oldLoggedInUser();
        MenuActivity menu = myPage();
        click(menu, R.id.linear_mine_changepassword);
        SettingPassWordActivity setting = open(menu, SettingPassWordActivity.class, null);
        click(setting, R.id.txt_settingpassword_forget);
        // The forgotten-password link starts ForgetFirstActivity with the string extra out set to
        // "true".
        assertEquals("true", started(setting, ForgetFirstActivity.class).getStringExtra("out"));
        click(setting, R.id.txt_settingpassword_remember);
        ChangePassWordActivity change = open(setting, ChangePassWordActivity.class, null);
        type(change, R.id.edt_changepassword_old, "pass123");
        type(change, R.id.edt_changepassword_first, "newpass1");
        type(change, R.id.edt_changepassword_second, "newpass1");
        // Submitting first checks the old password at VERIFY and then sends CHANGEPWD; waiting on
        // CHANGEPWD covers both requests.
        clickAndWait(change, R.id.btn_changepassword_submit, CHANGEPWD);
        // The old password is sent as its MD5 digest, computed by the app's EncryptionUtils.
        assertEquals(EncryptionUtils.MD5("pass123"), server.last(VERIFY).param("password"));
        assertEquals("密码修改成功", toast());
        // The server's stored digest now matches the new password, computed by the server's own
        // md5.
        assertEquals(State.md5("newpass1"), u.passwordMd5());
        Intent back = started(change, SettingPassWordActivity.class);
        // Returning to the password settings uses FLAG_ACTIVITY_CLEAR_TOP, so screens above it in
        // the task are removed.
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    @Test
    public void loginPasswordChangeRefusesAWrongOldPasswordAndDifferentNewOnes() {
        State.User u = oldLoggedInUser();
        ChangePassWordActivity change = Robolectric.buildActivity(ChangePassWordActivity.class).setup().get();
        type(change, R.id.edt_changepassword_old, "pass123");
        // A five-character new password keeps submit disabled, while the eight-character ones
        // typed next enable it.
        type(change, R.id.edt_changepassword_first, "new12");
        type(change, R.id.edt_changepassword_second, "new12");
        assertFalse(change.findViewById(R.id.btn_changepassword_submit).isEnabled());
        type(change, R.id.edt_changepassword_first, "newpass1");
        type(change, R.id.edt_changepassword_second, "newpass2");
        // The count before the click lets the test show that mismatched new passwords send no
        // verification request.
        int checks = count(VERIFY);
        click(change, R.id.btn_changepassword_submit);
        // The two new passwords differ, so the mismatch hint appears and the check stops before
        // any request.
        assertEquals(View.VISIBLE, visibility(change, R.id.txt_changepassword_twojudge));
        assertEquals(checks, count(VERIFY));

        type(change, R.id.edt_changepassword_old, "wrong12");
        type(change, R.id.edt_changepassword_second, "newpass1");
        // Making the new passwords match again hides the mismatch hint as soon as the text
        // changes.
        assertEquals(View.GONE, visibility(change, R.id.txt_changepassword_twojudge));
        clickAndWait(change, R.id.btn_changepassword_submit, VERIFY);
        // A wrong old password fails at VERIFY: its hint shows and the server keeps the password
        // it had.
        assertEquals(View.VISIBLE, visibility(change, R.id.txt_changepassword_oldjudge));
        assertEquals("pass123", u.password);
    }

    @Test
    public void changeThePhoneNumberAfterTheLoginPassword() {
        State.User u = oldLoggedInUser();
        MenuActivity menu = myPage();
        click(menu, R.id.linear_mine_changephone);
        ChangePhoneFirstActivity first = open(menu, ChangePhoneFirstActivity.class, null);
        // An empty password only toasts a prompt; nothing is sent.
        click(first, R.id.btn_changephonefirst_next);
        assertEquals("请输入登录密码", toast());
        type(first, R.id.edt_changephonefirst_pwd, "wrong12");
        // A wrong password is refused by VERIFY with a toast, and the second step is not started.
        clickAndWait(first, R.id.btn_changephonefirst_next, VERIFY);
        assertEquals("密码错误", toast());
        assertNull(shadowOf(first).getNextStartedActivity());
        type(first, R.id.edt_changephonefirst_pwd, "pass123");
        clickAndWait(first, R.id.btn_changephonefirst_next, VERIFY);

        ChangePhoneSecondActivity second = open(first, ChangePhoneSecondActivity.class, null);
        // Entering the account's current phone enables confirm, but confirming is refused with a
        // toast that the number already exists.
        type(second, R.id.edt_changephonesecond_phone, u.phone);
        type(second, R.id.edt_changephonesecond_note, "123456");
        assertTrue(second.findViewById(R.id.btn_changephonesecond_queding).isEnabled());
        click(second, R.id.btn_changephonesecond_queding);
        assertEquals("该号码已存在,请重新输入", toast());
        // A seven-digit number disables both the send-code and confirm buttons.
        type(second, R.id.edt_changephonesecond_phone, "1380000");
        assertFalse(second.findViewById(R.id.btn_changephonesecond_sendnote).isEnabled());
        assertFalse(second.findViewById(R.id.btn_changephonesecond_queding).isEnabled());

        String phone = newPhone();
        type(second, R.id.edt_changephonesecond_phone, phone);
        // Sending a code checks the number at CHECK_PHONE first, then requests SEND_CODE with
        // sms_type "4".
        clickAndWait(second, R.id.btn_changephonesecond_sendnote, SEND_CODE);
        assertEquals(phone, server.last(CHECK_PHONE).param("phoneNum"));
        assertEquals("4", server.last(SEND_CODE).param("sms_type"));
        // the user types the code there (Robolectric keeps the focused view apart)
        shadowOf(second).setCurrentFocus(second.findViewById(R.id.edt_changephonesecond_note));
        // The code typed is the one the server recorded as sent to this number.
        type(second, R.id.edt_changephonesecond_note, sentCode(phone));
        clickAndWait(second, R.id.btn_changephonesecond_queding, PHONE);
        assertEquals(phone, u.phone);
        // The success dialog tells the user the login password is unchanged, and the server now
        // holds the new phone.
        assertEquals("修改成功,登录密码为原密码", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // Advancing the clock two seconds lets the screen's delayed start of LoginActivity run.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        // Logging in with the new phone and the old password must succeed and reach MenuActivity.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, started(second, LoginActivity.class)).setup().get();
        type(login, R.id.edt_login_name, phone);
        type(login, R.id.edt_login_pwd, "pass123");
        clickAndWait(login, R.id.btn_login_login, LOGIN);
        started(login, MenuActivity.class);
    }

    @Test
    public void readMyMessagesPageByPage() throws ReflectiveOperationException {
        State.User u = oldLoggedInUser();
        OldMineRoutes messages = OldMineRoutes.of(server);
        // A type "5" message carries the old and new car and driver fields that the detail screen
        // shows for a reassignment.
        OldMineRoutes.Message moved = messages.addMessage(u.shipperId, "5", "您的货物已改派车辆");
        moved.oldcar = "京A12345";
        moved.olddriver = "张三/13800000001";
        moved.newcar = "京B54321";
        moved.newdriver = "李四/13800000002";
        moved.owner = "王五/13800000003";
        // Ten more messages make eleven, one more than the first page holds, so the pull-up below
        // loads exactly one.
        for (int i = 1; i <= 10; i++) {
            messages.addMessage(u.shipperId, "1", "平台通知" + i);
        }
        MenuActivity menu = myPage();
        click(menu, R.id.linear_mine_news);
        MessageCenterActivity center = open(menu, MessageCenterActivity.class, MESSAGES);
        PullToRefreshListView list = center.findViewById(R.id.list_pull_messagecenter);
        ListView rows = list.getRefreshableView();
        // The adapter count includes the pull-to-refresh header and footer views, which are
        // subtracted to count messages.
        assertEquals(10, rows.getAdapter().getCount() - rows.getHeaderViewsCount() - rows.getFooterViewsCount());
        // Position 0 is the header view, so position 1 is the first message: the last one added,
        // which shows that the newest comes first.
        assertEquals("平台通知10", ((MessageCenter.ResultBean) rows.getAdapter().getItem(1)).getNews());
        java.util.function.BooleanSupplier more = answered(MESSAGES);
        pullUp(list);
        waitFor(more);
        // Pulling up asks for page 2, which brings the eleventh and oldest message, the
        // reassignment.
        assertEquals("2", server.last(MESSAGES).param("pageNo"));
        assertEquals(11, rows.getAdapter().getCount() - rows.getHeaderViewsCount() - rows.getFooterViewsCount());

        java.util.function.BooleanSupplier read = answered(READ);
        // With the header at position 0, position 11 is the eleventh message.
        rows.performItemClick(null, 11, 11);
        // The detail screen opens without a request of its own, but opening it marks the message
        // read through READ.
        MessageCenterDetailActivity detail = open(center, MessageCenterDetailActivity.class, null);
        waitFor(read);
        assertTrue(messages.isRead(moved));
        assertEquals("改派车辆", text(detail, R.id.txt_messagecenterdetail_title));
        assertEquals(View.VISIBLE, visibility(detail, R.id.linear_message_car_gaipai));
        // For a reassignment the new-driver name field shows the stored name/phone value only up
        // to and including the slash.
        assertEquals("李四/", text(detail, R.id.txt_message_newcar_name));
        click(detail, R.id.txt_message_newcar_phone);
        // Tapping the new driver's phone dials the part of that value after the slash.
        assertEquals(Uri.parse("tel:13800000002"), shadowOf(detail).getNextStartedActivity().getData());
    }

    @Test
    public void revocationRequestShowsItsAnswerButtonsOpensTheOrderAndIsAgreedTo() {
        State.User u = oldLoggedInUser();
        // The goods are loading (state "9") with a revocation in state "10", and a type "4"
        // message in state "1" points to them.
        OldGoodsRoutes.Goods g = OldShellTest.goods(u, "钢材", "9", "1", "800");
        g.vehicleid = "T301";
        g.revoke = new OldGoodsRoutes.Revoke();
        g.revoke.revokeid = "R" + u.shipperId;
        g.revoke.state = "10";
        OldMineRoutes.Message m = OldMineRoutes.of(server).addMessage(u.shipperId, "4", "车主申请撤单");
        m.goodsId = g.goodsid;
        m.revokeid = g.revoke.revokeid;
        m.vehicleNum = "京C11111";
        m.state = "1";
        java.util.function.BooleanSupplier loaded = answered(MESSAGES);
        MessageCenterActivity center = Robolectric.buildActivity(MessageCenterActivity.class).setup().get();
        waitFor(loaded);
        ListView rows = ((PullToRefreshListView) center.findViewById(R.id.list_pull_messagecenter)).getRefreshableView();
        // getView on position 1 builds the first message's row, so its label can be read before
        // the click.
        View row = rows.getAdapter().getView(1, null, rows);
        assertEquals("撤单提醒", ((TextView) row.findViewById(R.id.txt_messagecenter_namecolor)).getText().toString());
        rows.performItemClick(row, 1, 1);
        MessageCenterDetailActivity detail = open(center, MessageCenterDetailActivity.class, null);
        // The title is the message's vehicle number followed by two spaces and the owner label.
        assertEquals("京C11111  车主", text(detail, R.id.txt_messagecenterdetail_title));
        assertEquals(View.VISIBLE, visibility(detail, R.id.linear_btn_hide));
        // Unlike other messages, this one is not marked read on opening.
        assertFalse(OldMineRoutes.of(server).isRead(m));
        click(detail, R.id.linear_messagecenterdetail_orderdetail);
        Intent order = started(detail, MyOrderDetailActivity.class);
        assertEquals(g.goodsid, order.getStringExtra("goodid"));
        // The order link passes the goods id with titlestate "5" to MyOrderDetailActivity.
        assertEquals("5", order.getStringExtra("titlestate"));

        java.util.function.BooleanSupplier read = answered(READ);
        // Agreeing sends CONSENT with type "1" and then READ; the server moves the revocation to
        // "6" and the goods to "7".
        clickAndWait(detail, R.id.btn_messagecenterdetail_yes, CONSENT);
        waitFor(read);
        assertEquals("1", server.last(CONSENT).param("type"));
        assertEquals("6", g.revoke.state);
        assertEquals("7", g.state);
        assertTrue(OldMineRoutes.of(server).isRead(m));
        // The screen finishes with result code 406 for the screen that opened it.
        assertEquals(406, shadowOf(detail).getResultCode());
        assertTrue(detail.isFinishing());
    }

    @Test
    public void servicesTabOpensInsuranceAndYellowPagesForAVerifiedUser() {
        oldLoggedInUser();
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        click(menu, R.id.tab_home_serverfuncation);
        // A verified user's insurance and yellow pages rows each start their screen directly.
        click(menu, R.id.linear_serverfuncation_baoxian);
        started(menu, GuaranteeActivity.class);
        click(menu, R.id.linear_yellow_pages);
        started(menu, YellowPagesActivity.class);

        // With state "2" saved locally the same row starts nothing and shows the certification
        // dialog with its under-review title.
        SpUtils.setState(menu, "2");
        click(menu, R.id.linear_yellow_pages);
        assertNull(shadowOf(menu).getNextStartedActivity());
        assertEquals("认证审核中", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txt_title_certificationdialog)).getText().toString());
    }
}
