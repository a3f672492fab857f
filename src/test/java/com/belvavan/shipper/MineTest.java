/*
 * Drives the app's Mine area under Robolectric against the test server: each test sets up a user
 * and the server's data in MineRoutes.data or OrderRoutes, opens the screen where a user starts
 * the flow, acts on it, and checks the screen, the toasts and dialogs, and what the server stored.
 * The drawer is hosted by Host, and drawerOf waits until both of its loads have reported. A screen
 * started by another is built from the intent the first one started, via open or answer. A result
 * is handed back with receiveResult on the request intent, so the order is: click, take the
 * started intent, build and drive the child, then feed its result intent to the parent.
 */
package com.belvavan.shipper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.belvavan.shipper.shipper.constants.Constants;
import com.belvavan.shipper.shipper.home.invitation.IncentiveSystemActivity;
import com.belvavan.shipper.shipper.home.invitation.InvitationActivity;
import com.belvavan.shipper.shipper.home.mine.MineFragment;
import com.belvavan.shipper.shipper.home.mine.auth.AuthActivity;
import com.belvavan.shipper.shipper.home.mine.auth.done.AuthDoneActivity;
import com.belvavan.shipper.shipper.home.mine.auth.idcard.IdCardActivity;
import com.belvavan.shipper.shipper.home.mine.auth.license.LicenseActivity;
import com.belvavan.shipper.shipper.home.mine.carriage.CarriageListActivity;
import com.belvavan.shipper.shipper.home.mine.carriage.SelectTimeActivity;
import com.belvavan.shipper.shipper.home.mine.carriage.carriagedetail.CarriageDetailActivity;
import com.belvavan.shipper.shipper.home.mine.judge.JudgeActivity;
import com.belvavan.shipper.shipper.home.mine.message.MessageActivity;
import com.belvavan.shipper.shipper.home.mine.message.MessageRepayActivity;
import com.belvavan.shipper.shipper.home.mine.message.MessagecenterActivity;
import com.belvavan.shipper.shipper.home.mine.mineinformation.MyInformationActivity;
import com.belvavan.shipper.shipper.home.mine.mineinformation.SettingIconActivity;
import com.belvavan.shipper.shipper.home.mine.usualproblem.UsualProblemActivity;
import com.belvavan.shipper.shipper.home.mine.usualproblem.UsualProblemDetailActivity;
import com.belvavan.shipper.shipper.home.order.details.OrderDetailsActivity;
import com.belvavan.shipper.shipper.utils.SpDataUtils;
import com.belvavan.shipper.shipper.view.IfLoginDialog;
import com.belvavan.shipper.shipper.view.ImageSelectDialog;
import com.belvavan.shipper.shipper.view.ShareDialog;
import com.belvavan.shipper.shipper.view.address.SelectAddressActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.MineRoutes;
import stubserver.OrderRoutes;
import stubserver.State;

/**
 * Mine area: the drawer (MineFragment), verification, freight statistics, messages, profile, FAQ,
 * invitation and ratings, each from the screen where the user starts it.
 */
public class MineTest extends AppTestCase {

    /** Hosts MineFragment in a container, as HomeActivity's drawer does (menu_fl). */
    public static class Host extends FragmentActivity {
        /**
         * Set in onCreate before the transaction, so tests can call initData on it and read its
         * views through the host.
         */
        MineFragment fragment;
        /** What the fragment last told its listener (HomeActivity shows it on its title). */
        volatile Integer unread;
        /**
         * Number of onMessageNumber calls on this host, counted from zero for each new Host. Both
         * fields are volatile so a waitFor condition sees the latest write.
         */
        volatile int told;

        /**
         * Builds a bare container instead of HomeActivity's layout, so only the fragment's own
         * views and loads are involved.
         */
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            FrameLayout container = new FrameLayout(this);
            // The replace below targets R.id.menu_fl, so the container must carry that id before
            // the transaction is committed.
            container.setId(R.id.menu_fl);
            setContentView(container);
            fragment = new MineFragment();
            // Only the message count is recorded. onGetUserInfoSuccess is left empty because no
            // test here checks the head photo through the listener.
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
            // commitNow runs the transaction at once, so the fragment's views exist when setup()
            // returns. A plain commit would leave them pending until the looper ran.
            getSupportFragmentManager().beginTransaction().replace(R.id.menu_fl, fragment).commitNow();
        }
    }

    /**
     * setup() takes the activity through create, start and resume, so the fragment's onResume load
     * has begun when this returns.
     */
    private static Host drawer() {
        return Robolectric.buildActivity(Host.class).setup().get();
    }

    /**
     * Opens the drawer of a user in this verification state (onResume loads, and the drawer's slide
     * calls initData, as in HomeActivity) and waits until both loads have reached the listener.
     */
    private static Host drawerOf(State.User u, String state) {
        // Sets the verification state the server will report for this user. "0", "1", "2" and "3"
        // are the values the tests use.
        u.state = state;
        // Constants.authState is static and outlives each test, so it is reset before the drawer
        // loads it again.
        Constants.authState = "";
        Host host = drawer();
        // Second load, the one the drawer's slide triggers. Together with the onResume load it
        // gives the listener two calls, which the next line waits for.
        host.fragment.initData();
        waitFor(() -> host.told == 2);
        return host;
    }

    /**
     * Idles the main looper after the click, so work the click posted (dialogs, started screens,
     * toasts) has run before the caller checks it.
     */
    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Casts to TextView, so the id must name a TextView or a subclass such as EditText.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String dialogText(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    /**
     * Sets the text directly, with no key events, which is enough for screens that read the field
     * when a button is pressed.
     */
    private static void type(Activity a, int id, String value) {
        ((TextView) a.findViewById(id)).setText(value);
    }

    /** A small file standing for a photo the picker saved. */
    private static String photo(String name) throws IOException {
        // Writes a real 4×4 RGB PNG, so code that decodes or uploads the picked file gets a
        // readable image. Only the path is handed on.
        File f = File.createTempFile(name, ".png");
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", f);
        return f.getPath();
    }

    /** Clicks a view that starts a screen for result, checks the screen, and answers it with what that screen returns. */
    private static Intent answer(Activity a, int id, Class<?> expected, Intent result) {
        // With a null result the request is only checked and returned. The caller then drives that
        // screen itself and feeds its result back through the returned intent, which receiveResult
        // matches.
        click(a, id);
        // getNextStartedActivity removes the intent from the queue, so a later call sees only
        // screens started afterwards.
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
        // The photo path travels under ImageSelectDialog.RESULT_PATH, the key the receiving
        // screens read.
        return new Intent().putExtra(ImageSelectDialog.RESULT_PATH, path);
    }

    /** Picks both ID photos and the licence on their screens and hands the results to the form. */
    private static void pickPhotos(AuthActivity auth) throws IOException {
        // IdCardActivity is built from the exact intent the form started, so its result can later
        // be delivered against that request.
        Intent toIdCard = answer(auth, R.id.auth_rl_idcard, IdCardActivity.class, null);
        IdCardActivity idCard = Robolectric.buildActivity(IdCardActivity.class, toIdCard).setup().get();
        // Front and back go in this order. The screen refuses to submit without the front, as the
        // refusal test shows.
        answer(idCard, R.id.idcard_ac_fl_front, ImageSelectDialog.class, picked(photo("front")));
        answer(idCard, R.id.idcard_ac_fl_back, ImageSelectDialog.class, picked(photo("back")));
        click(idCard, R.id.idcard_ac_btn_submit);
        // A finishing screen has set its result, so its result intent is ready to forward.
        assertTrue(idCard.isFinishing());
        // No idle is needed here, because the next click in answer idles the looper before the
        // form is used.
        shadowOf(auth).receiveResult(toIdCard, Activity.RESULT_OK, shadowOf(idCard).getResultIntent());

        Intent toLicense = answer(auth, R.id.auth_rl_license, LicenseActivity.class, null);
        LicenseActivity license = Robolectric.buildActivity(LicenseActivity.class, toLicense).setup().get();
        answer(license, R.id.license_ac_iv_license, ImageSelectDialog.class, picked(photo("license")));
        click(license, R.id.license_ac_btn_ok);
        shadowOf(auth).receiveResult(toLicense, Activity.RESULT_OK, shadowOf(license).getResultIntent());
        // Lets the form process the licence result before the caller reads "已选择" or submits.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the verification form from the drawer of an unverified user. */
    private static AuthActivity authForm(State.User u) {
        // State "0" makes re_auth start AuthActivity. With "1", re_auth shows the "认证通过" dialog
        // instead.
        Host host = drawerOf(u, "0");
        click(host, R.id.re_auth);
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(AuthActivity.class.getName(), started.getComponent().getClassName());
        AuthActivity auth = Robolectric.buildActivity(AuthActivity.class, started).setup().get();
        // Waits until the form's own data request has reached the server, so the screen has loaded
        // before the caller fills it.
        waitFor(() -> "/hzuser/getAuthcationData".equals(server.lastRequest.path));
        return auth;
    }

    /** Fills the text fields, and the address on SelectAddressActivity. */
    private static void fillForm(AuthActivity auth, String company) {
        type(auth, R.id.auth_et_company, company);
        type(auth, R.id.auth_et_name, "李四");
        type(auth, R.id.auth_et_id, "110101199003071234");
        // The positions pick province, city and district in turn. The submit test expects these to
        // give country "110105".
        chooseAddress(auth, R.id.auth_rl_address, "建国路1号", 0, 0, 1); // 北京市 北京市 朝阳区
    }

    /** Waits until the screen's loading dialog has closed. */
    private static void waitLoaded() {
        // Expects the screen to have shown a dialog, since getLatestDialog returns null otherwise.
        // The wait ends when that dialog is dismissed.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    /** Lays the list out and returns the row at this position. */
    private static View row(RecyclerView rv, int position) {
        // A RecyclerView creates row views only during layout, so it is measured and laid out at
        // 1080×1920 first. A position whose row does not fit in that height has no holder, and
        // itemView then throws a NullPointerException.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static RecyclerView list(Activity a, int xRecyclerViewId) {
        // The id names a wrapper view, and the RecyclerView inside it is the child with
        // R.id.refresh_load_rv.
        return a.findViewById(xRecyclerViewId).findViewById(R.id.refresh_load_rv);
    }

    private static String rowText(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Consumes the next started intent, checks it targets this screen, and builds the screen from
     * it with its extras.
     */
    private static <T extends Activity> T open(Activity from, Class<T> screen) {
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(screen, started).setup().get();
    }

    /** The first view of this class in the tree. */
    private static <V extends View> V find(View v, Class<V> type) {
        // Depth-first in child order, checking the view itself first. Returns the first match, or
        // null if the tree has none.
        if (type.isInstance(v)) {
            return type.cast(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                V found = find(((ViewGroup) v).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Opens SelectAddressActivity from this screen, picks the region (list positions) and street there, and hands the result back. */
    private static SelectAddressActivity chooseAddress(Activity from, int id, String street, int... positions) {
        // Picking a region opens a dialog with a ListView. Each position is clicked in turn, so 0,
        // 0, 1 makes three clicks that step down the levels.
        Intent toAddress = answer(from, id, SelectAddressActivity.class, null);
        SelectAddressActivity select = Robolectric.buildActivity(SelectAddressActivity.class, toAddress).setup().get();
        click(select, R.id.select_address_rl_address);
        ListView levels = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
        for (int position : positions) {
            // Passes the position as the id too and no row view, which is enough for a listener
            // that uses the position.
            levels.performItemClick(null, position, position);
        }
        type(select, R.id.select_address_et_address, street);
        // OK sets the result and finishes. The assertion checks that the street and region were
        // accepted.
        click(select, R.id.select_address_btn_ok);
        assertTrue(select.isFinishing());
        shadowOf(from).receiveResult(toAddress, Activity.RESULT_OK, shadowOf(select).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        // Returned so the caller can inspect the intent the screen was opened with and its views.
        return select;
    }

    /** Picks year, month and day in the date picker that this view opens. */
    private static void pickDate(Activity a, int id, int... ymd) {
        // The date dialog's NumberPickers share one parent, taken from the first picker found. Its
        // first ymd.length children are set in order, e.g. 2020, 1, 1 for year, month and day.
        click(a, id);
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        ViewGroup fields = (ViewGroup) find(picker.getWindow().getDecorView(), NumberPicker.class).getParent();
        for (int i = 0; i < ymd.length; i++) {
            ((NumberPicker) fields.getChildAt(i)).setValue(ymd[i]);
        }
        // The positive button delivers the chosen date, and the idle lets the screen show it.
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The shape of a stored verification record: positiontype "0" with the company and person
     * name.
     */
    private static Map<String, String> authRecord(String company, String name) {
        Map<String, String> a = new LinkedHashMap<>();
        a.put("positiontype", "0");
        a.put("companyName", company);
        a.put("name", name);
        return a;
    }

    /**
     * Three messages with one marked read give an unread count of 2. Score 4.36 is shown rounded
     * to one decimal as "4.4".
     */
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
        // The badge has no id of its own. It is the second child of the message button's parent.
        ViewGroup badgeHolder = (ViewGroup) host.findViewById(R.id.btn_message).getParent();
        assertEquals("2", ((TextView) badgeHolder.getChildAt(1)).getText().toString());
        assertEquals(Integer.valueOf(2), host.unread);
        assertEquals(View.GONE, host.findViewById(R.id.btn_unlogin).getVisibility());
    }

    /**
     * First an unverified user, shown as "游客" without a rating, then the same drawer reloaded
     * after logging out.
     */
    @Test
    public void drawerOfAnUnverifiedUserHidesTheRatingAndOfAGuestOffersLogin() {
        State.User u = loggedInUser();
        Host host = drawerOf(u, "0");
        assertEquals("游客", text(host, R.id.tv_name));
        assertEquals(View.GONE, host.findViewById(R.id.re_ratingbar).getVisibility());

        // Marks the user as logged out in shared preferences, which the next initData reads.
        SpDataUtils.putIsLogin(host, false);
        host.fragment.initData();
        assertEquals(View.VISIBLE, host.findViewById(R.id.btn_unlogin).getVisibility());
        click(host, R.id.re_auth);
        assertTrue(ShadowDialog.getLatestDialog() instanceof IfLoginDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The login dialog is shown instead of verification, so no screen was started.
        assertNull(shadowOf(host).getNextStartedActivity());
    }

    /**
     * Each drawerOf makes a new Host with the server reporting another state. Only state "1" lets
     * the invitation screen open.
     */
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

    /** A rating a car owner gave the user (made in the car owner's app). */
    private static void rating(State.User u, String type, String name, float score, String remarks, String points) {
        // Builds a rating the server will list for u. create_date is fixed because no test here
        // orders by it.
        MineRoutes.Rating r = new MineRoutes.Rating();
        r.shipperId = u.shipperId;
        r.type = type;
        r.cname = name;
        r.score = score;
        r.remarks = remarks;
        r.scoringpoints = points;
        r.create_date = "2024-03-01 10:00";
        // Added under the lock on server.state, so it does not interleave with other code that
        // holds the same lock on that object.
        synchronized (server.state) {
            MineRoutes.data.ratings.add(r);
        }
    }

    /**
     * The first screen shows the empty text. The second, built from the same intent, loads again
     * after three ratings are added, one of them for another user.
     */
    @Test
    public void ratingsOpenFromTheDrawerAndListTheOnesTheUserReceived() {
        State.User u = loggedInUser();
        Host host = drawerOf(u, "1");
        click(host, R.id.re_payment);
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(JudgeActivity.class.getName(), started.getComponent().getClassName());

        JudgeActivity judge = Robolectric.buildActivity(JudgeActivity.class, started).setup().get();
        waitLoaded();
        assertEquals(View.VISIBLE, judge.findViewById(R.id.judge_tv_empty).getVisibility());
        assertEquals("暂无评价", text(judge, R.id.judge_tv_empty));

        // car owners rate the user (and another shipper): the user's ratings are listed, newest first
        rating(u, "0", "陈师傅", 4.5f, "货物交接清楚", "准时,爽快");
        // Type "1" with empty remarks and points: row 0 shows it as anonymous, with the
        // placeholder text for an empty remark.
        rating(u, "1", "王师傅", 3f, "", "");
        rating(server.state.addUser(newPhone(), "x"), "0", "李师傅", 5f, "别人的评价", "");
        JudgeActivity again = Robolectric.buildActivity(JudgeActivity.class, started).setup().get();
        waitLoaded();
        RecyclerView rv = again.findViewById(R.id.judge_recycle);
        assertEquals(2, rv.getAdapter().getItemCount());
        assertEquals(View.GONE, again.findViewById(R.id.judge_tv_empty).getVisibility());
        // Row 0 is the rating added last. Row 1 is 陈师傅's, whose points "准时,爽快" split at the comma
        // into two inner items.
        View anonymous = row(rv, 0);
        assertEquals("匿名评价", rowText(anonymous, R.id.tv_judgename));
        assertEquals("此用户没有填写评价", rowText(anonymous, R.id.tv_content));
        View named = row(rv, 1);
        assertEquals("陈师傅", rowText(named, R.id.tv_judgename));
        assertEquals("4.5", rowText(named, R.id.tv_judgenumber));
        assertEquals("货物交接清楚", rowText(named, R.id.tv_content));
        assertEquals(2, ((RecyclerView) named.findViewById(R.id.inner_recycle)).getAdapter().getItemCount());
    }
    /**
     * Full first submission. The form loads the user's phone, gets company, name, ID and address,
     * then the three photos.
     */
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

        // The server moves the user to state "2", under review, and stores the record. The address
        // fields come from the region picked with 0, 0, 1.
        assertEquals("2", u.state);
        Map<String, String> record = MineRoutes.data.profile(u.shipperId).auth;
        assertEquals("东风物流", record.get("companyName"));
        assertEquals("李四", record.get("name"));
        assertEquals("110105", record.get("country"));
        assertEquals("朝阳区", record.get("countryName"));
        assertEquals("建国路1号", record.get("address"));
        assertTrue(record.get("business_license_photo").endsWith("license.jpg"));
        // Front, back and licence are uploaded as three files in one request.
        assertEquals(3, server.lastRequest.files.size());
        assertEquals(Activity.RESULT_OK, shadowOf(auth).getResultCode());
        Intent done = shadowOf(auth).getNextStartedActivity();
        assertEquals(AuthDoneActivity.class.getName(), done.getComponent().getClassName());

        // the done screen refreshes the state that AuthenticationStart checks
        Robolectric.buildActivity(AuthDoneActivity.class, done).setup();
        // AuthDoneActivity reloads the state, so Constants.authState becomes "2" once its request
        // is answered.
        waitFor(() -> "2".equals(Constants.authState));
    }

    /**
     * A first submission stores photo URLs. The user is then set to "3", rejected, and opens the
     * form again from the drawer's dialog.
     */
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
        // The form fills itself from the stored record once its load is answered, and the address
        // is joined from region names and street.
        waitFor(() -> "西风货运".equals(text(auth, R.id.auth_et_company)));
        assertEquals("李四", text(auth, R.id.auth_et_name));
        assertEquals("北京市北京市朝阳区建国路1号", text(auth, R.id.auth_tv_address));
        type(auth, R.id.auth_et_name, "李小四");
        click(auth, R.id.auth_btn_submit);
        waitFor(() -> auth.isFinishing());

        assertEquals("2", u.state);
        assertEquals("李小四", MineRoutes.data.profile(u.shipperId).auth.get("name"));
        // With no new photos picked, no files are sent and the stored front-photo URL is kept.
        assertEquals(frontUrl, MineRoutes.data.profile(u.shipperId).auth.get("obverse_side_identity"));
        assertEquals(0, server.lastRequest.files.size());
    }

    /**
     * Another verified user already holds "南风运输". The checks run as one form is submitted several
     * times, each time fixing the previous complaint.
     */
    @Test
    public void verificationRefusesMissingFieldsMissingPhotosAndATakenCompanyName() throws IOException {
        State.User other = loggedInUser();
        other.state = "1";
        MineRoutes.data.profile(other.shipperId).auth = authRecord("南风运输", "王五");

        State.User u = loggedInUser();
        AuthActivity auth = authForm(u);
        click(auth, R.id.auth_btn_submit);
        // An empty form is refused first for its company name.
        waitFor(() -> "请输入公司名".equals(ShadowToast.getTextOfLatestToast()));

        fillForm(auth, "南风运输");
        click(auth, R.id.auth_btn_submit);
        // Only the server knows the name is taken, so this refusal arrives after a request.
        waitFor(() -> "公司名已注册".equals(ShadowToast.getTextOfLatestToast()));

        type(auth, R.id.auth_et_company, "北风运输");
        click(auth, R.id.auth_btn_submit);
        waitFor(() -> "请上传身份证照片".equals(ShadowToast.getTextOfLatestToast()));

        Intent toIdCard = answer(auth, R.id.auth_rl_idcard, IdCardActivity.class, null);
        IdCardActivity idCard = Robolectric.buildActivity(IdCardActivity.class, toIdCard).setup().get();
        // Submitting the ID screen with no photos fails on the front photo first, and the screen
        // stays open.
        click(idCard, R.id.idcard_ac_btn_submit);
        assertEquals("请上传正面身份证照片", ShadowToast.getTextOfLatestToast());
        assertTrue(!idCard.isFinishing());
        // None of the refusals reached the point of saving: the state stays "0" and there is no
        // record.
        assertEquals("0", u.state);
        assertNull(MineRoutes.data.profile(u.shipperId).auth);
    }
    /**
     * The stored codes "110000,110100,110101" are shown as region names before the street.
     */
    @Test
    public void profileShowsTheUserAndSavesANewAddress() {
        State.User u = loggedInUser();
        MineRoutes.Profile p = MineRoutes.data.profile(u.shipperId);
        p.auth = authRecord("华北运输", "赵六");
        p.proAddressCode = "110000,110100,110101";
        p.address = "人民路2号";
        Host host = drawerOf(u, "1");
        click(host, R.id.iv_icon);
        MyInformationActivity info = open(host, MyInformationActivity.class);
        waitFor(() -> "赵六".equals(text(info, R.id.mine_name)));
        assertEquals(u.phone, text(info, R.id.mine_phone));
        assertEquals("北京市北京市东城区人民路2号", text(info, R.id.mine_address));

        // Positions 1, 0, 0 pick the second province and the first city and district under it,
        // which the server stores as "330000,330100,330102".
        SelectAddressActivity select = chooseAddress(info, R.id.re_mine_address, "西湖路3号", 1, 0, 0); // 浙江省 杭州市 上城区
        // Opened from the profile, the address screen hides its location frame, and it receives
        // the current county code as countyId.
        assertEquals(View.GONE, select.findViewById(R.id.select_address_fl_location).getVisibility());
        assertEquals("110101", select.getIntent().getStringExtra("countyId"));
        waitFor(() -> "浙江省杭州市上城区西湖路3号".equals(text(info, R.id.mine_address)));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("330000,330100,330102", p.proAddressCode);
        assertEquals("西湖路3号", p.address);
    }

    /**
     * Committing without a picture is refused locally. After picking one, a single file is
     * uploaded and the screen finishes.
     */
    @Test
    public void aNewAvatarIsUploadedFromItsScreenAndShownOnTheProfile() throws IOException {
        State.User u = loggedInUser();
        Host host = drawerOf(u, "1");
        click(host, R.id.iv_icon);
        MyInformationActivity info = open(host, MyInformationActivity.class);
        waitLoaded();
        Intent toIcon = answer(info, R.id.re_mine_icon, SettingIconActivity.class, null);
        SettingIconActivity icon = Robolectric.buildActivity(SettingIconActivity.class, toIcon).setup().get();

        click(icon, R.id.btn_icon_commit);
        assertEquals("请选择图片", ShadowToast.getTextOfLatestToast());
        answer(icon, R.id.iv_icon_pic, ImageSelectDialog.class, picked(photo("head")));
        click(icon, R.id.btn_icon_commit);
        waitFor(() -> icon.isFinishing());

        String url = MineRoutes.data.profile(u.shipperId).headphoto;
        // The server names the stored picture after the uploaded file, so the URL ends with
        // "-head.jpg".
        assertTrue(url.endsWith("-head.jpg"));
        assertEquals(1, server.lastRequest.files.size());
        // Forwarding the icon screen's result makes the profile reload, which updates the static
        // Constants.headphoto.
        shadowOf(info).receiveResult(toIcon, shadowOf(icon).getResultCode(), shadowOf(icon).getResultIntent());
        waitFor(() -> url.equals(Constants.headphoto));
    }

    /**
     * money is in fen: 150000 is 1500.00 and 50050 is 500.50. orderid and bidding are derived from
     * orderNo, so o-NO2 identifies the second payment.
     */
    private static MineRoutes.Payment payment(State.User u, String orderNo, String date, int fen) {
        MineRoutes.Payment p = new MineRoutes.Payment();
        p.shipperId = u.shipperId;
        p.orderid = "o-" + orderNo;
        p.bidding = "b-" + orderNo;
        p.orderNo = orderNo;
        p.paytype = "在线支付";
        p.create_date = date;
        p.money = fen;
        p.payee = "陈师傅";
        MineRoutes.data.payments.add(p);
        return p;
    }

    /**
     * The screen opens on the current month, taken from the clock, so two payments are dated in it
     * and one in 2020. Total: 1500.00 + 500.50 = 2000.50.
     */
    @Test
    public void freightStatisticsListThisMonthWithItsTotalAndOpenADetail() {
        State.User u = loggedInUser();
        String month = new SimpleDateFormat("yyyy-MM").format(new Date());
        payment(u, "NO1", month + "-01 09:00", 150000);
        payment(u, "NO2", month + "-02 10:30", 50050);
        payment(u, "NO3", "2020-01-05 10:00", 99900);

        CarriageListActivity list = Robolectric.buildActivity(CarriageListActivity.class).setup().get();
        waitLoaded();
        assertEquals("本月", text(list, R.id.tv_carriage_months));
        assertEquals("2000.50", text(list, R.id.tv_carriage_monty));
        RecyclerView rv = list(list, R.id.carriagelist);
        assertEquals(2, rv.getAdapter().getItemCount());
        // Row 0 is NO2, the later one, and its detail request carries orderid "o-NO2".
        View first = row(rv, 0);
        assertEquals("500.50", rowText(first, R.id.tv_carriages_money));
        first.findViewById(R.id.ll_carriagelists).performClick();

        CarriageDetailActivity detail = open(list, CarriageDetailActivity.class);
        waitLoaded();
        assertEquals(" - 500.50", text(detail, R.id.tv_carriage_detail_money));
        assertEquals("陈师傅", text(detail, R.id.tv_carriage_detail_name));
        assertEquals("NO2", text(detail, R.id.tv_carriage_detail_number));
        assertEquals("o-NO2", server.lastRequest.param("orderid"));
    }

    /**
     * Both payments are in 2020, so the default current-month view is empty and shows the empty
     * image.
     */
    @Test
    public void freightStatisticsFilterByTheChosenRangeAndShowTheEmptyImage() {
        State.User u = loggedInUser();
        payment(u, "NO4", "2020-01-05 10:00", 99900);
        payment(u, "NO5", "2020-02-05 10:00", 1000);

        CarriageListActivity list = Robolectric.buildActivity(CarriageListActivity.class).setup().get();
        waitLoaded();
        assertEquals(View.VISIBLE, list.findViewById(R.id.ll_carriage_iv).getVisibility());

        list.findViewById(R.id.title_view_rl_right).performClick();
        Intent toSelect = shadowOf(list).getNextStartedActivity();
        assertEquals(SelectTimeActivity.class.getName(), toSelect.getComponent().getClassName());
        SelectTimeActivity select = Robolectric.buildActivity(SelectTimeActivity.class, toSelect).setup().get();
        click(select, R.id.btn_select);
        // Confirming without a start date is refused with a toast before any range check.
        assertEquals("请选择起始日期", ShadowToast.getTextOfLatestToast());
        pickDate(select, R.id.tv_select_starttime, 2020, 1, 1);
        // 2020-01-01 to 2020-03-28 is more than two months, so a dialog refuses it. 2020-01-28 is
        // within the limit and is accepted.
        pickDate(select, R.id.tv_select_stop, 2020, 3, 28);
        click(select, R.id.btn_select);
        assertEquals("选择的时间范围超过了2个月,请缩小范围后重试",
                dialogText(ShadowDialog.getLatestDialog(), R.id.txt_info_certificationdialog));
        pickDate(select, R.id.tv_select_stop, 2020, 1, 28);
        click(select, R.id.btn_select);
        assertTrue(select.isFinishing());
        shadowOf(list).receiveResult(toSelect, Activity.RESULT_OK, shadowOf(select).getResultIntent());
        waitLoaded();
        assertEquals("2020-01-01至2020-01-28", text(list, R.id.tv_carriage_months));
        // Only NO4, on 2020-01-05, is in range: 99900 fen gives 999.00. NO5 in February is left
        // out.
        assertEquals("999.00", text(list, R.id.tv_carriage_monty));
        assertEquals(1, list(list, R.id.carriagelist).getAdapter().getItemCount());
    }

    /** Opens the message centre from the drawer and waits for its first page. */
    private static MessageActivity messages(State.User u) {
        // Waits for at least one row, since the list loads after the screen opens.
        Host host = drawerOf(u, "1");
        click(host, R.id.re_messagecenter);
        MessageActivity list = open(host, MessageActivity.class);
        waitFor(() -> list(list, R.id.msg_recycleview).getAdapter().getItemCount() > 0);
        return list;
    }

    /**
     * Type "1" is a platform notice and type "2" a repayment reminder. Both open
     * MessageRepayActivity, which shows the fields of its type.
     */
    @Test
    public void messagesOpenTheirDetailByTypeAndReadOnesLeaveTheUnreadCount() {
        State.User u = loggedInUser();
        MineRoutes.Message note = MineRoutes.data.addMessage(u.shipperId, "1", "平台通知", "系统升级", "2024-05-01 08:00");
        MineRoutes.Message repay = MineRoutes.data.addMessage(u.shipperId, "2", "还款提醒", "垫付运费待还", "2024-05-02 08:00");
        repay.money = "1500.00";
        repay.repaytime = "2024-06-01";

        MessageActivity list = messages(u);
        RecyclerView rv = list(list, R.id.msg_recycleview);
        assertEquals(2, rv.getAdapter().getItemCount());
        // The repayment reminder has the later date and comes first.
        assertEquals("还款提醒", rowText(row(rv, 0), R.id.item_message_tv_title));

        row(rv, 0).performClick();
        MessageRepayActivity repayScreen = open(list, MessageRepayActivity.class);
        waitFor(() -> "1500.00".equals(text(repayScreen, R.id.tv_message_spendmoneynum)));
        assertEquals("2024-06-01", text(repayScreen, R.id.tv_message_repaytime));

        row(rv, 1).performClick();
        MessageRepayActivity noteScreen = open(list, MessageRepayActivity.class);
        assertEquals("系统升级", text(noteScreen, R.id.tv_platformmessage));
        // Opening the notice marks it read on the server.
        waitFor(() -> note.read);

        // A fresh drawer then reports zero unread, because both messages were opened.
        Host again = drawerOf(u, "1");
        assertEquals(Integer.valueOf(0), again.unread);
    }

    /** Opens the cancel request (the first message) on its detail screen. */
    private static MessagecenterActivity cancelRequest(State.User u) {
        // The car owner's cancel request is the user's first message. Its detail screen is ready
        // once the owner's name "王建国" has loaded.
        MessageActivity list = messages(u);
        row(list(list, R.id.msg_recycleview), 0).performClick();
        MessagecenterActivity detail = open(list, MessagecenterActivity.class);
        waitFor(() -> "王建国".equals(text(detail, R.id.tv_messagecenter_man_name)));
        return detail;
    }

    /**
     * The order starts in state "5". The car owner's cancel request adds a message and a cancel
     * record that the answer updates.
     */
    @Test
    public void agreeingToACancelRequestCancelsTheOrder() {
        State.User u = loggedInUser();
        OrderRoutes.Order o = OrderRoutes.addOrder(server, u, "5");
        MineRoutes.Message m = OrderRoutes.carOwnerCancels(server, o, "车辆故障");
        MessagecenterActivity detail = cancelRequest(u);
        assertEquals("车辆故障", text(detail, R.id.tv_messagecenter_content));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_messagecenter).getVisibility());

        click(detail, R.id.btn_messagecenter_agree);
        waitFor(() -> detail.isFinishing());
        assertEquals("同意撤单", ShadowToast.getTextOfLatestToast());
        // -1 is Activity.RESULT_OK, set as the detail screen finishes.
        assertEquals(-1, shadowOf(detail).getResultCode());
        // Agreeing sets the message to "2", the order to "4" and the cancel record to "2".
        assertEquals("2", m.state);
        assertEquals("4", o.get("state"));
        assertEquals("2", o.cancel.get("state"));

        click(detail, R.id.tv_see_order);
        Intent order = shadowOf(detail).getNextStartedActivity();
        assertEquals(OrderDetailsActivity.class.getName(), order.getComponent().getClassName());
        assertEquals(m.order_id, order.getStringExtra("orderId"));
    }

    /**
     * Refusing needs a reason typed in the dialog. An empty reason leaves the message at "1".
     */
    @Test
    public void refusingACancelRequestNeedsAReasonAndAnAnsweredRequestIsRefused() {
        State.User u = loggedInUser();
        OrderRoutes.Order o = OrderRoutes.addOrder(server, u, "5");
        MineRoutes.Message m = OrderRoutes.carOwnerCancels(server, o, "不想拉了");
        MessagecenterActivity detail = cancelRequest(u);

        click(detail, R.id.btn_messagecenter_unagree);
        Dialog reason = ShadowDialog.getLatestDialog();
        reason.findViewById(R.id.tv_queding).performClick();
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        assertEquals("1", m.state);

        ((TextView) reason.findViewById(R.id.et_yuanyin)).setText("货已装车");
        reason.findViewById(R.id.tv_queding).performClick();
        waitFor(() -> detail.isFinishing());
        assertEquals("不同意撤单", ShadowToast.getTextOfLatestToast());
        assertTrue(!reason.isShowing());
        // Refusing sets the message to "3" and stores the reason. The order keeps state "5", and
        // the cancel record becomes "3".
        assertEquals("3", m.state);
        assertEquals("货已装车", m.answer);
        assertEquals("5", o.get("state"));
        assertEquals("3", o.cancel.get("state"));

        // the same message opened again (still showing the request) is answered no more
        MessagecenterActivity stale = Robolectric.buildActivity(MessagecenterActivity.class, detail.getIntent()).setup().get();
        waitFor(() -> "王建国".equals(text(stale, R.id.tv_messagecenter_man_name)));
        click(stale, R.id.btn_messagecenter_agree);
        waitFor(() -> "该撤单申请已处理".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("3", m.state);
        assertTrue(!stale.isFinishing());
    }

    /**
     * The share link is the server's base URL plus the invitation page, with the user's phone as
     * referee.
     */
    @Test
    public void invitationSharesTheServersLinkAndShowsTheRules() {
        State.User u = loggedInUser();
        Host host = drawerOf(u, "1");
        click(host, R.id.re_invitation);
        InvitationActivity invitation = open(host, InvitationActivity.class);
        waitLoaded();
        click(invitation, R.id.invitation_button);
        Intent share = shadowOf(invitation).getNextStartedActivity();
        assertEquals(ShareDialog.class.getName(), share.getComponent().getClassName());
        assertEquals(server.baseUrl() + "/h5/invitation.html?referee=" + u.phone, share.getStringExtra("shareUrl"));

        click(invitation, R.id.invitation_title);
        IncentiveSystemActivity rules = open(invitation, IncentiveSystemActivity.class);
        assertEquals("奖励规则", text(rules, R.id.title_view_tv_title));
    }

    /**
     * Works for an unverified user too. The FAQ categories are fixed at six, and position 3 opens
     * "钱包问题" with three answers.
     */
    @Test
    public void faqListsTheAnswersOfACategoryAndCallsCustomerService() {
        State.User u = loggedInUser();
        Host host = drawerOf(u, "0");
        click(host, R.id.re_somethingwrong);
        UsualProblemActivity faq = open(host, UsualProblemActivity.class);
        RecyclerView categories = faq.findViewById(R.id.itemproblem);
        assertEquals(6, categories.getAdapter().getItemCount());
        row(categories, 3).performClick();

        UsualProblemDetailActivity detail = open(faq, UsualProblemDetailActivity.class);
        assertEquals("钱包问题", text(detail, R.id.title_view_tv_title));
        RecyclerView answers = detail.findViewById(R.id.usualproblem_detail);
        assertEquals(3, answers.getAdapter().getItemCount());
        assertEquals("忘记支付密码怎么办？", rowText(row(answers, 0), R.id.tv_problemdetail_problem));

        // The title bar's right button dials customer service, which is checked through the
        // ACTION_DIAL intent and its tel: URI.
        faq.findViewById(R.id.title_view_rl_right).performClick();
        Intent call = shadowOf(faq).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:4001234567", call.getDataString());
    }
}
