/*
 * Robolectric tests that drive the app's yellow-pages screens against a stub server whose
 * YellowRoutes.current holds the listing entries. Each test logs a user in, often seeds that
 * user's own entry with a chosen state, then builds the list, detail, editor, picker, pin or
 * cashier screens. It taps views and answers startActivityForResult calls by hand, and asserts on
 * the views, the extras passed between screens, the last request the server saw and the entry the
 * server now holds. The server's entry list is shared by the test thread and the server, so the
 * helpers touch it only while holding server.state, and every test starts with only the seeded
 * entries.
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
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.belvavan.shipper.shipper.constants.Constants;
import com.belvavan.shipper.shipper.entity.YellowPagesListEntity;
import com.belvavan.shipper.shipper.home.service.yellowpages.YellowPagesActivity;
import com.belvavan.shipper.shipper.home.service.yellowpages.YellowPagesdetailsActivity;
import com.belvavan.shipper.shipper.home.service.yellowpages.edit.YellowAddressActivity;
import com.belvavan.shipper.shipper.home.service.yellowpages.edit.YellowPageEditActivity;
import com.belvavan.shipper.shipper.home.service.yellowpages.endcity.EndCityActivity;
import com.belvavan.shipper.shipper.home.service.yellowpages.logo.YellowLogoActivity;
import com.belvavan.shipper.shipper.home.service.yellowpages.picture.YellowPictureActivity;
import com.belvavan.shipper.shipper.home.service.yellowpages.top.YellowTopActivity;
import com.belvavan.shipper.shipper.pay.CashierActivity;
import com.belvavan.shipper.shipper.utils.SpDataUtils;
import com.belvavan.shipper.shipper.view.FilterAddressView;
import com.belvavan.shipper.shipper.view.ImageSelectDialog;
import com.belvavan.shipper.shipper.view.XRecyclerView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;


import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.State;
import stubserver.YellowRoutes;

/**
 * Yellow pages: browse and filter the list, an entry's details with tags, the user's own entry
 * (state, create/edit with logo, pictures, destination cities and contact addresses, refresh,
 * pin to top via the cashier), through the app's screens and the stand-in's /yellowpages routes.
 */
public class YellowPagesTest extends AppTestCase {

    /**
     * goodsType id the list filter sends for the fourth item of its type dialog, and which the
     * editor submits when its second goods-type box is checked.
     */
    private static final String LINGDAN = "c3a37c7315434970bc6ac4418f4899ac";
    /**
     * goodsType id given to entries built by ownEntry; the detail screen shows its zhuanxian badge
     * for an entry of this kind.
     */
    private static final String ZHUANXIAN = "2fb6df11df354378acce500e9be5174c";

    /**
     * Runs before each test: it drops every entry owned by a user (non-null personid) and keeps
     * the seeded ones, so counts such as 10 rows per page or three pin slots do not depend on
     * earlier tests. authState is static and would otherwise keep whatever value an earlier test
     * left.
     */
    @Before
    public void onlySeedEntries() {
        synchronized (server.state) {
            YellowRoutes.current.entries.removeIf(e -> e.personid != null);
        }
        Constants.authState = "1";
    }

    // ---- helpers ----

    /** The user's own entry on the stand-in, as after a submit that the back office has reviewed. */
    static YellowRoutes.Entry ownEntry(State.User u, String state) {
        // The state string picks the case under test. In these tests "4" means under review and
        // "1" means review failed (the publish dialogs say so), "2" is published, "3" is offline
        // and "0" follows a logo upload made before the form is submitted.
        YellowRoutes.Entry e = new YellowRoutes.Entry();
        e.personid = u.shipperId;
        e.state = state;
        // cardid is the id the editor later sends as the "id" parameter when it updates this
        // entry.
        e.cardid = "card-" + u.shipperId;
        e.firm = "自家物流" + u.shipperId;
        // Phones are stored comma-joined, the same form the server keeps after a submit from the
        // editor.
        e.businessPhone = "13911112222,13933334444";
        e.business = "自家专线";
        e.goodsType = ZHUANXIAN;
        e.feature = "tg02";
        e.origin = city("北京市", "110100");
        e.importantDestination.add(city("杭州市", "330100"));
        e.unimportantDestination.add(city("南京市", "320100"));
        YellowRoutes.Contact c = new YellowRoutes.Contact();
        c.address = "北京朝阳区1号";
        c.phones = "13911112222,13955556666";
        e.contacts.add(c);
        e.publishTime = "2024-01-01 08:00";
        // The entry is added under the lock because the server thread reads the same list while
        // serving requests.
        synchronized (server.state) {
            YellowRoutes.current.entries.add(e);
        }
        return e;
    }

    private static YellowRoutes.City city(String name, String code) {
        // Builds one city as the server stores it, with a display name and its area code.
        YellowRoutes.City c = new YellowRoutes.City();
        c.city = name;
        c.code = code;
        return c;
    }

    private static YellowRoutes.Entry serverEntry(State.User u) {
        // Looks up the entry owned by this user, or null if none is held, under the same lock the
        // server uses.
        synchronized (server.state) {
            return YellowRoutes.current.entryOf(u.shipperId);
        }
    }

    private static YellowPagesActivity openList(boolean location) {
        // With coarse location granted, the list locates the user and fills both the located city
        // and the start-city filter (Beijing in these tests). Without it the start filter keeps
        // its placeholder.
        if (location) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        }
        // the menu's actions act on the publish state the list asks for on opening ("-1" until it is answered)
        BooleanSupplier stated = answered("/yellowpages/queryByIdYellowpages");
        // The condition is made before the screen is built, so the query sent during setup is
        // already counted when waitFor polls for it.
        YellowPagesActivity a = Robolectric.buildActivity(YellowPagesActivity.class).setup().get();
        waitFor(stated);
        return a;
    }

    private static RecyclerView listOf(Activity a) {
        // The XRecyclerView wraps its RecyclerView two levels deep, so two getRecyclerView calls
        // reach the one that holds the adapter.
        return ((XRecyclerView) a.findViewById(R.id.yellow_pages_list_xrv)).getRecyclerView().getRecyclerView();
    }

    private static int count(RecyclerView rv) {
        // Gives -1 while no adapter is set yet, so waits such as count(rv) == 10 stay false until
        // data has been bound.
        return rv.getAdapter() == null ? -1 : rv.getAdapter().getItemCount();
    }

    /** Row i as the adapter binds it. */
    @SuppressWarnings("unchecked")
    private static View row(RecyclerView rv, int i) {
        // A fresh holder is created and bound instead of reading a laid-out child, so any position
        // works whatever Robolectric has laid out. Binding also attaches the row's click listener,
        // which the tests use to open the details.
        RecyclerView.Adapter adapter = rv.getAdapter();
        RecyclerView.ViewHolder h = adapter.createViewHolder(rv, adapter.getItemViewType(i));
        adapter.bindViewHolder(h, i);
        return h.itemView;
    }

    /** A tap, then the main looper runs (ButterKnife's click guard is lifted by a posted task). */
    private static void click(View v) {
        // The click may post work, such as the guard reset, that only runs once the main looper is
        // idled.
        v.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Opens the title menu of the list and taps one of its entries. */
    private static void menu(YellowPagesActivity a, int item) {
        click(a.findViewById(R.id.iv_dian));
        // The title menu is shown as a plain Dialog, so its items are found on the dialog shown
        // last.
        Dialog d = ShadowDialog.getLatestDialog();
        click(d.findViewById(item));
    }

    /** Taps the named row of one column of a city picker. */
    private static void pick(FilterAddressView v, int column, String name) {
        // Builds each row of the column's adapter without recycling, compares its label and taps
        // its outer layout. A missing name fails the test at once instead of leaving a later wait
        // to time out.
        ListView lv = v.findViewById(column);
        Adapter adapter = lv.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            View r = adapter.getView(i, null, lv);
            if (name.equals(text(r, R.id.filter_address_item_tv))) {
                click(r.findViewById(R.id.filter_address_item_ll));
                return;
            }
        }
        throw new AssertionError("no " + name);
    }

    private static void pickCity(FilterAddressView v, String province, String city) {
        // Province, then city, then the "全市" row of the third column, which ends a pick in every
        // picker these tests use.
        pick(v, R.id.filter_address_slv_one, province);
        pick(v, R.id.filter_address_slv_two, city);
        pick(v, R.id.filter_address_slv_three, "全市");
    }

    /** Taps a view as a finger does (the address adapter starts editing on touch). */
    private static void touchAndType(EditText et, String s) {
        // A down event at the origin is sent before the text is set, because the adapter begins
        // editing the row on touch. setText alone would leave its data unchanged.
        et.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        et.setText(s);
    }

    private static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    /** The text of the MyDialog shown last ("" while the last dialog is another one). */
    private static String dialogInfo() {
        // Looks for the MyDialog text view on the latest dialog, so a wait on dialogInfo() keeps
        // polling while some other dialog is on top.
        View v = ShadowDialog.getLatestDialog().findViewById(R.id.txt_info_certificationdialog);
        return v == null ? "" : ((TextView) v).getText().toString();
    }

    private static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Answers the screen's last startActivityForResult as the started screen would. */
    private static Intent answer(Activity a, Class<?> started, Intent data) {
        // Takes the oldest pending request, checks it targets the expected screen, then delivers
        // RESULT_OK with the given data and runs the looper so onActivityResult has finished. The
        // request intent is returned so callers can check the extras the screen sent, such as
        // aspectX.
        ShadowActivity.IntentForResult r = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(started.getName(), r.intent.getComponent().getClassName());
        shadowOf(a).receiveResult(r.intent, Activity.RESULT_OK, data);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return r.intent;
    }

    private static File jpeg(String name, int color) throws IOException {
        // Writes an 8x8 bitmap filled with one colour as a JPEG at quality 90 into the cache dir.
        // The tests later compare these exact bytes with what the server stored.
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Bitmap b = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return f;
    }

    /** Fills the edit form of a new entry (the start city through the inline picker). */
    private static void fillForm(YellowPageEditActivity a) {
        // The two phones end up comma-joined on the server as "13912345678,010-88886666".
        type(a, R.id.yellow_page_et_company, "新开物流有限公司");
        type(a, R.id.yellow_page_et_tel1, "13912345678");
        type(a, R.id.yellow_page_et_tel2, "010-88886666");
        ((CheckBox) a.findViewById(R.id.yellow_page_cb_type2)).setChecked(true);
        AdapterView<?> tags = a.findViewById(R.id.yellow_page_sgv_tags);
        // Checks the tag at position 3, which the server receives as feature "tg04".
        click(tags.getAdapter().getView(3, null, tags).findViewById(R.id.yellow_page_edit_tags_item_cb));
        click(a.findViewById(R.id.yellow_page_rl_start));
        pickCity(a.findViewById(R.id.yellowpager_edit_start), "北京市", "北京市");
        click(a.findViewById(R.id.yellow_page_rl_end));
        // Codes and names are parallel comma lists: 330100 goes with 杭州市 and 330200 with 宁波市, and
        // they become two important destinations in that order.
        Intent cities = new Intent().putExtra("mainCity", "330100,330200").putExtra("mainCityName", "杭州市,宁波市")
                .putExtra("otherCity", "440100").putExtra("otherCityName", "广州市");
        answer(a, EndCityActivity.class, cities);
        click(a.findViewById(R.id.yellow_page_rl_contact));
        // Contacts come back as a JSON array whose phones are an array, while the server later
        // stores them comma-joined.
        answer(a, YellowAddressActivity.class, new Intent().putExtra("contact",
                "[{\"address\":\"北京朝阳区物流园8号\",\"phones\":[\"13912345678\",\"13987654321\"]}]"));
        type(a, R.id.yellow_page_et_business, "北京至浙江零担");
    }

    private static YellowPageEditActivity openEditor() {
        YellowPageEditActivity a = Robolectric.buildActivity(YellowPageEditActivity.class).setup().get();
        // The tag grid's adapter is set only once the screen has its data, and fillForm indexes
        // into it, so the wait comes first.
        AdapterView<?> tags = a.findViewById(R.id.yellow_page_sgv_tags);
        waitFor(() -> tags.getAdapter() != null);
        return a;
    }

    // ---- jobs ----

    @Test
    public void browseLocatesTheUserThenFiltersByGoodsTypeAndDestination() {
        // With location on, the list is filtered by the Beijing origin (code 110100) and shows 5
        // rows. The first row is pinned, and its destinations are joined with "、".
        loggedInUser();
        YellowPagesActivity a = openList(true);
        RecyclerView rv = listOf(a);
        waitFor(() -> count(rv) == 5);
        assertEquals("北京市", text(a, R.id.txt_dingwei));
        assertEquals("北京市", text(a, R.id.txt_yellow_pages_start));
        View first = row(rv, 0);
        assertEquals("北京顺达物流有限公司", text(first, R.id.yellow_company_name));
        assertEquals(View.VISIBLE, first.findViewById(R.id.yellow_zhiding).getVisibility());
        assertEquals("杭州市、宁波市", text(first, R.id.importantDestination));

        click(a.findViewById(R.id.linear_yellow_pages_leixing));
        AlertDialog types = ShadowAlertDialog.getLatestAlertDialog();
        // Picking a goods type keeps the origin filter: the request carries both goodsType and
        // originCode, and 2 rows match.
        shadowOf(types).clickOnItem(3); // 零担
        waitFor(() -> count(rv) == 2);
        assertEquals(LINGDAN, server.lastRequest.param("goodsType"));
        assertEquals("110100", server.lastRequest.param("originCode"));

        click(a.findViewById(R.id.linear_yellow_pages_stop));
        // The destination picker is an inline view that the stop filter makes visible. Picking
        // Guangzhou narrows the list to the one matching row.
        FilterAddressView end = a.findViewById(R.id.yellow_car_resource_filter_fav_end);
        assertEquals(View.VISIBLE, end.getVisibility());
        pickCity(end, "广东省", "广州市");
        waitFor(() -> count(rv) == 1);
        assertEquals("广州市", text(a, R.id.txt_yellow_pages_stop));
        assertEquals(View.VISIBLE, a.findViewById(R.id.fl_list).getVisibility());
        assertEquals("北京恒通专线", text(row(rv, 0), R.id.yellow_company_name));

        click(row(rv, 0));
        // The row's click starts the detail screen and passes the whole row bean as a Serializable
        // under "yellowpagesList".
        Intent details = shadowOf(a).getNextStartedActivity();
        assertEquals(YellowPagesdetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("北京恒通专线", ((YellowPagesListEntity.ResultBean.DataBean) details.getSerializableExtra("yellowpagesList")).getFirm());
    }

    @Test
    public void anEntryOpensWithItsDetailsAndTags() {
        loggedInUser();
        // Without location there is no origin filter, so the first page is full at 10 rows.
        YellowPagesActivity list = openList(false);
        RecyclerView rv = listOf(list);
        waitFor(() -> count(rv) == 10);
        click(row(rv, 0));
        Intent intent = shadowOf(list).getNextStartedActivity();

        // The detail screen is built from the very intent the list started, so it shows the first
        // seeded entry.
        YellowPagesdetailsActivity a = Robolectric.buildActivity(YellowPagesdetailsActivity.class, intent).setup().get();
        AdapterView<?> tags = a.findViewById(R.id.yellow_pagesdetails_sgv_tags);
        waitFor(() -> tags.getAdapter() != null);
        assertEquals("北京顺达物流有限公司", text(a, R.id.yellow_pagesdetails_name));
        assertEquals("13900000101", text(a, R.id.yellow_pagesdetails_phone_one));
        assertEquals("13900000102", text(a, R.id.yellow_pagesdetails_phone_two));
        assertEquals("北京市", text(a, R.id.yellow_pagesdetails_start_address));
        assertEquals("杭州市、宁波市", text(a, R.id.yellow_pagesdetails_importantDestination));
        assertEquals("温州市", text(a, R.id.yellow_pagesdetails_unimportantDestination));
        // Each contact is rendered as its address and then its phones, each followed by a newline.
        assertEquals("北京朝阳区物流园A区12号\n13900000101\n", text(a, R.id.yellow_pagesdetails_contacts));
        assertEquals(View.VISIBLE, a.findViewById(R.id.yellow_pagesdetails_zhuanxian).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.yellow_pagesdetails_lingdan).getVisibility());
        assertEquals(2, tags.getAdapter().getCount());
        assertEquals("准时发车", text(tags.getAdapter().getView(0, null, tags), R.id.yellow_tags_item_tv));
        assertEquals("全程保险", text(tags.getAdapter().getView(1, null, tags), R.id.yellow_tags_item_tv));
    }

    @Test
    public void publishChecksMyEntryStateFirst() {
        State.User u = loggedInUser();
        YellowPagesActivity a = openList(false);
        waitFor(() -> count(listOf(a)) == 10);
        menu(a, R.id.ll_publish);
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals(YellowPageEditActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertEquals(u.shipperId, server.lastRequest.param("personid"));

        // The entry is added after the list opened; publish asks the server again on each tap, so
        // the new state is seen.
        YellowRoutes.Entry mine = ownEntry(u, "4");
        menu(a, R.id.ll_publish);
        waitFor(() -> dialogInfo().equals("您的信息正在审核中，请耐心等待"));
        assertNull(shadowOf(a).getNextStartedActivity());

        // Changed in place on the object the server holds.
        mine.state = "1";
        menu(a, R.id.ll_publish);
        waitFor(() -> dialogInfo().contains("审核失败"));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.txt_dialog_certification));
        assertEquals(YellowPageEditActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void refreshMovesMyPublishedEntryUpAndClearsTheFilters() {
        State.User u = loggedInUser();
        YellowRoutes.Entry mine = ownEntry(u, "2");
        YellowPagesActivity a = openList(false);
        RecyclerView rv = listOf(a);
        waitFor(() -> count(rv) == 10);
        click(a.findViewById(R.id.linear_yellow_pages_leixing));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1); // 精品专线
        waitFor(() -> count(rv) == 6);
        assertEquals(mine.firm, text(row(rv, 5), R.id.yellow_company_name));

        // Refresh calls updateOperation for this user. The list then reloads without filters, back
        // to 10 rows, with the labels reset to their placeholders and the server's publishTime
        // replaced.
        menu(a, R.id.ll_refresh);
        waitFor(() -> server.lastRequest.path.equals("/yellowpages/updateOperation") && count(rv) == 10);
        assertEquals(u.shipperId, server.lastRequest.param("personid"));
        // pinned entries stay first, then the refreshed one
        assertEquals(mine.firm, text(row(rv, 2), R.id.yellow_company_name));
        assertFalse(mine.publishTime.startsWith("2024"));
        assertEquals("货物类型", text(a, R.id.txt_yellow_pages_leixing));
        assertEquals("出发城市", text(a, R.id.txt_yellow_pages_start));
    }

    @Test
    public void createThenEditMyEntry() throws IOException {
        // Covers both paths of the editor: with no entry it creates one, and with an entry it
        // loads the fields and updates that entry in place.
        State.User u = loggedInUser();
        YellowPageEditActivity a = openEditor();
        fillForm(a);
        click(a.findViewById(R.id.yellow_page_btn_submit));
        // A successful submit finishes with RESULT_OK and a toast, and the server keeps the new
        // entry in review state "4".
        waitFor(a::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals("提交成功，请等待审核", lastToast());

        YellowRoutes.Entry e = serverEntry(u);
        assertEquals("4", e.state);
        assertEquals("新开物流有限公司", e.firm);
        assertEquals("13912345678,010-88886666", e.businessPhone);
        assertEquals(LINGDAN, e.goodsType);
        assertEquals("tg04", e.feature);
        assertEquals("北京市", e.origin.city);
        assertEquals("杭州市", e.importantDestination.get(0).city);
        assertEquals("宁波市", e.importantDestination.get(1).city);
        assertEquals("广州市", e.unimportantDestination.get(0).city);
        assertEquals("北京朝阳区物流园8号", e.contacts.get(0).address);
        assertEquals("13912345678,13987654321", e.contacts.get(0).phones);

        // the editor opens with the entry filled in; a change goes to the same entry
        YellowPageEditActivity b = openEditor();
        waitFor(() -> text(b, R.id.yellow_page_et_company).equals("新开物流有限公司"));
        assertEquals("010-88886666", text(b, R.id.yellow_page_et_tel2));
        assertTrue(((CheckBox) b.findViewById(R.id.yellow_page_cb_type2)).isChecked());
        assertEquals("北京市", text(b, R.id.yellow_page_tv_start));
        click(b.findViewById(R.id.yellow_page_rl_end));
        // Reopening the destination picker passes the saved codes back as "mainCity" and the other
        // city's name as "otherAreaCode".
        Intent cities = shadowOf(b).getNextStartedActivityForResult().intent;
        assertEquals("330100,330200", cities.getStringExtra("mainCity"));
        assertEquals("广州市", cities.getStringExtra("otherAreaCode"));
        click(b.findViewById(R.id.yellow_page_rl_contact));
        assertTrue(shadowOf(b).getNextStartedActivityForResult().intent.getStringExtra("contact").contains("13987654321"));
        type(b, R.id.yellow_page_et_business, "北京至浙江零担，每日两班");
        click(b.findViewById(R.id.yellow_page_btn_submit));
        waitFor(b::isFinishing);
        // The update is sent with the entry's cardid as "id", so the user still has exactly one
        // entry.
        assertEquals(e.cardid, server.lastRequest.param("id"));
        assertEquals(1, YellowRoutes.current.entries.stream().filter(x -> u.shipperId.equals(x.personid)).count());
        assertEquals("北京至浙江零担，每日两班", serverEntry(u).business);
        assertEquals("新开物流有限公司", serverEntry(u).firm);
    }

    @Test
    public void uploadALogoAndAPictureForMyEntry() throws IOException {
        State.User u = loggedInUser();
        YellowPageEditActivity edit = openEditor();

        click(edit.findViewById(R.id.yellow_page_rl_logo));
        Intent toLogo = shadowOf(edit).peekNextStartedActivityForResult().intent;
        // No entry exists yet, so the logo screen gets an empty id.
        assertEquals("", toLogo.getStringExtra("id"));
        YellowLogoActivity logo = Robolectric.buildActivity(YellowLogoActivity.class, toLogo).setup().get();
        click(logo.findViewById(R.id.yellow_logo_rl));
        File logoFile = jpeg("logo.jpg", 0xff3366cc);
        Intent select = answer(logo, ImageSelectDialog.class, new Intent().putExtra("path", logoFile.getPath()));
        // The image picker is asked for a 1:1 crop.
        assertEquals(1, select.getIntExtra("aspectX", 0));
        click(logo.findViewById(R.id.yellow_logo_btn));
        waitFor(logo::isFinishing);
        YellowRoutes.Entry e = serverEntry(u);
        assertEquals("0", e.state);
        assertEquals(e.cardid, shadowOf(logo).getResultIntent().getStringExtra("id"));
        // The logo is image type "0", and its bytes are kept by the server under the image's
        // address key.
        assertEquals("0", e.images.get(0).imgType);
        assertArrayEquals(Files.readAllBytes(logoFile.toPath()), e.files.get(e.images.get(0).addressImg));
        answer(edit, YellowLogoActivity.class, shadowOf(logo).getResultIntent());
        assertEquals("已上传", text(edit, R.id.yellow_page_tv_logo));

        click(edit.findViewById(R.id.yellow_page_rl_img));
        Intent toPictures = shadowOf(edit).peekNextStartedActivityForResult().intent;
        YellowPictureActivity pictures = Robolectric.buildActivity(YellowPictureActivity.class, toPictures).setup().get();
        // The second picture slot; its local path is returned under "pictures" and sent only when
        // the form is submitted.
        click(pictures.findViewById(R.id.yellow_picture_rl_2));
        File p2 = jpeg("p2.jpg", 0xffcc6633);
        answer(pictures, ImageSelectDialog.class, new Intent().putExtra("path", p2.getPath()));
        click(pictures.findViewById(R.id.yellow_picture_btn));
        assertEquals(p2.getPath(), shadowOf(pictures).getResultIntent().getStringExtra("pictures"));
        answer(edit, YellowPictureActivity.class, shadowOf(pictures).getResultIntent());
        assertEquals("已上传", text(edit, R.id.yellow_page_tv_picture));

        fillForm(edit);
        click(edit.findViewById(R.id.yellow_page_btn_submit));
        waitFor(edit::isFinishing);
        assertEquals(e.cardid, server.lastRequest.param("id"));
        assertEquals("4", e.state);
        assertEquals(2, e.images.size());
        // Pictures are image type "1", named by slot, so slot 2 is stored as picture2.jpg.
        assertEquals("1", e.images.get(1).imgType);
        assertTrue(e.images.get(1).addressImg.endsWith("/picture2.jpg"));
        assertTrue(e.files.get(e.images.get(1).addressImg).length > 0);

        // later a third picture comes and the second one is deleted
        YellowPageEditActivity again = openEditor();
        waitFor(() -> text(again, R.id.yellow_page_et_company).equals("新开物流有限公司"));
        click(again.findViewById(R.id.yellow_page_rl_img));
        YellowPictureActivity change = Robolectric.buildActivity(YellowPictureActivity.class,
                shadowOf(again).peekNextStartedActivityForResult().intent).setup().get();
        click(change.findViewById(R.id.yellow_picture_rl_3));
        answer(change, ImageSelectDialog.class, new Intent().putExtra("path", jpeg("p3.jpg", 0xff33cc66).getPath()));
        // The title's right button puts the picture screen in delete mode, so the next tap on slot
        // 2 removes that picture. The result is still two images, the logo and picture3.jpg.
        click(change.findViewById(R.id.yellow_picture_title).findViewById(R.id.title_view_rl_right));
        click(change.findViewById(R.id.yellow_picture_rl_2));
        click(change.findViewById(R.id.yellow_picture_btn));
        answer(again, YellowPictureActivity.class, shadowOf(change).getResultIntent());
        click(again.findViewById(R.id.yellow_page_btn_submit));
        waitFor(again::isFinishing);
        assertEquals(2, e.images.size());
        assertTrue(e.images.get(1).addressImg.endsWith("/picture3.jpg"));
    }

    @Test
    public void pickDestinationCitiesAndContactAddresses() {
        loggedInUser();
        // Submitting with no main city is refused. Tapping the first cell of each grid opens that
        // grid's own picker, and the result carries one code and one name for each list.
        EndCityActivity cities = Robolectric.buildActivity(EndCityActivity.class).setup().get();
        click(cities.findViewById(R.id.yellow_end_btn_submit));
        assertEquals("至少选择一个主要城市", lastToast());
        AdapterView<?> main = cities.findViewById(R.id.yellow_end_gv_main);
        click(main.getAdapter().getView(0, null, main).findViewById(R.id.yellow_end_rl_bg));
        pickCity(cities.findViewById(R.id.endcity_start), "浙江省", "杭州市");
        AdapterView<?> other = cities.findViewById(R.id.yellow_end_gv_other);
        click(other.getAdapter().getView(0, null, other).findViewById(R.id.yellow_end_rl_bg));
        pickCity(cities.findViewById(R.id.endcity_end), "广东省", "深圳市");
        assertEquals(View.VISIBLE, cities.findViewById(R.id.endcity_sv).getVisibility());
        click(cities.findViewById(R.id.yellow_end_btn_submit));
        Intent picked = shadowOf(cities).getResultIntent();
        assertEquals("330100", picked.getStringExtra("mainCity"));
        assertEquals("杭州市", picked.getStringExtra("mainCityName"));
        assertEquals("440300", picked.getStringExtra("otherCity"));
        assertEquals("深圳市", picked.getStringExtra("otherCityName"));

        // The address form starts with one empty row and refuses an empty address first, then a
        // phone not in a valid format ("12345"). A landline with area code is accepted, and the
        // result is one JSON contact.
        YellowAddressActivity addresses = Robolectric.buildActivity(YellowAddressActivity.class).setup().get();
        ListView lv = addresses.findViewById(R.id.yellow_address_lv);
        click(addresses.findViewById(R.id.yellow_address_btn_submit));
        assertEquals("请检查联系地址是否填写完全", lastToast());
        View first = lv.getAdapter().getView(0, null, lv);
        touchAndType(first.findViewById(R.id.yellow_address_item_et_address), "杭州西湖区物流港3号");
        ListView tels = first.findViewById(R.id.yellow_address_item_slv_tels);
        touchAndType(tels.getAdapter().getView(0, null, tels).findViewById(R.id.yellow_address_tel_item_et), "12345");
        click(addresses.findViewById(R.id.yellow_address_btn_submit));
        assertEquals("请检查联系电话格式是否全部正确", lastToast());
        // The phone row is rebuilt from the adapter and typed again, which replaces the rejected
        // value in the adapter's data.
        touchAndType(tels.getAdapter().getView(0, null, tels).findViewById(R.id.yellow_address_tel_item_et), "0571-88889999");
        click(addresses.findViewById(R.id.yellow_address_btn_submit));
        assertEquals("[{\"address\":\"杭州西湖区物流港3号\",\"phones\":[\"0571-88889999\"]}]",
                shadowOf(addresses).getResultIntent().getStringExtra("contact"));
    }

    @Test
    public void pinMyEntryPaysAtTheCashierThenPinsIt() {
        // Wallet balance 1000; paying the amount 6 leaves 400, a drop of 600.
        State.User u = WalletTest.userWithWallet(1000);
        YellowRoutes.Entry mine = ownEntry(u, "2");
        YellowPagesActivity list = openList(false);
        waitFor(() -> count(listOf(list)) == 10);
        menu(list, R.id.ll_stick);
        waitFor(() -> shadowOf(list).peekNextStartedActivityForResult() != null);
        // The state parameter of the last request before the top screen opens is "0" here.
        assertEquals("0", server.lastRequest.param("state"));
        Intent toTop = shadowOf(list).getNextStartedActivityForResult().intent;
        assertEquals(YellowTopActivity.class.getName(), toTop.getComponent().getClassName());
        // flag 1 is what the list passes when it opens the top screen to pin.
        assertEquals(1, toTop.getIntExtra("flag", 0));

        ActivityController<YellowTopActivity> c = Robolectric.buildActivity(YellowTopActivity.class, toTop).setup();
        YellowTopActivity top = c.get();
        type(top, R.id.top_ac_et_days, "3");
        // The amount is 2 per day: 3 days gives 6.
        assertEquals("6", text(top, R.id.top_ac_tv_amount));
        click(top.findViewById(R.id.yellow_top_btn_submit));
        Intent pay = shadowOf(top).getNextStartedActivityForResult().intent;
        assertEquals(CashierActivity.class.getName(), pay.getComponent().getClassName());
        // The cashier gets the fixed type "4", the user's shipperId as unionparam, the amount as a
        // double and the days as a string.
        assertEquals("4", pay.getStringExtra("type"));
        assertEquals("pay", pay.getStringExtra("whichPayType"));
        assertEquals(u.shipperId, pay.getStringExtra("unionparam"));
        assertEquals(6.0, pay.getDoubleExtra("money", 0), 0);
        assertEquals("3", pay.getStringExtra("days"));

        // paid from the wallet: the stand-in pins the entry for the days the amount buys
        CashierActivity cashier = Robolectric.buildActivity(CashierActivity.class, pay).setup().get();
        PayTest.payFromWallet(cashier);
        assertEquals(400, WalletTest.wallet(u).balance);
        // Paying pins the entry: isTop becomes "0" and topUntil is about three days after payment.
        // The bounds allow time spent in the test plus one minute.
        assertEquals("0", mine.isTop);
        assertTrue(mine.topUntil > System.currentTimeMillis() + 2 * 86400000L);
        assertTrue(mine.topUntil < System.currentTimeMillis() + 3 * 86400000L + 60000);
        // The cashier's result is passed back to the top screen by hand, which then finishes with
        // RESULT_OK.
        shadowOf(top).receiveResult(pay, shadowOf(cashier).getResultCode(), shadowOf(cashier).getResultIntent());
        assertTrue(top.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(top).getResultCode());
    }

    // ---- rules and refusals ----

    @Test
    public void theListPagesByTenUntilNothingIsLeft() {
        // Twelve entries are seeded with no filter: page 1 gives 10 and page 2 (pageNo "2") the
        // last 2. A third load adds nothing and shows the no-more-data toast.
        loggedInUser();
        YellowPagesActivity a = openList(false);
        XRecyclerView xrv = a.findViewById(R.id.yellow_pages_list_xrv);
        RecyclerView rv = listOf(a);
        waitFor(() -> count(rv) == 10);
        assertEquals("出发城市", text(a, R.id.txt_yellow_pages_start));
        xrv.onLoad();
        waitFor(() -> count(rv) == 12);
        assertEquals("2", server.lastRequest.param("pageNo"));
        xrv.onLoad();
        waitFor(() -> "没有更多数据了".equals(lastToast()));
        assertEquals(12, count(rv));
    }

    @Test
    public void menuActionsNeedAPublishedEntry() {
        // With no entry, refresh toasts and opens the editor, and pinning opens the editor too.
        State.User u = loggedInUser();
        YellowPagesActivity a = openList(false);
        waitFor(() -> count(listOf(a)) == 10);
        menu(a, R.id.ll_refresh);
        waitFor(() -> "请先发布信息".equals(lastToast()));
        assertEquals(YellowPageEditActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        // pinning with no entry yet goes to the editor
        menu(a, R.id.ll_stick);
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals(YellowPageEditActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        // an entry taken offline must be published again
        ownEntry(u, "3");
        YellowPagesActivity b = openList(false);
        waitFor(() -> count(listOf(b)) == 10);
        menu(b, R.id.ll_stick);
        // An offline entry ("3") gets a dialog and no screen, for pinning as well.
        waitFor(() -> dialogInfo().contains("已下线"));
        assertNull(shadowOf(b).getNextStartedActivity());
    }

    @Test
    public void pinningIsRefusedWhenPinnedAlreadyOrWhenTheSlotsAreFull() {
        State.User u = loggedInUser();
        YellowRoutes.Entry mine = ownEntry(u, "2");
        // isTop "0" with a future topUntil counts as pinned, so pinning is refused with a toast.
        mine.isTop = "0";
        mine.topUntil = System.currentTimeMillis() + 86400000L;
        YellowPagesActivity a = openList(false);
        waitFor(() -> count(listOf(a)) == 10);
        menu(a, R.id.ll_stick);
        waitFor(() -> "您的信息已经是置顶状态".equals(lastToast()));
        assertNull(shadowOf(a).getNextStartedActivity());

        // two seeds and this entry hold the three slots: another user cannot pin
        State.User other = loggedInUser();
        ownEntry(other, "2");
        YellowPagesActivity b = openList(false);
        waitFor(() -> count(listOf(b)) == 10);
        menu(b, R.id.ll_stick);
        waitFor(() -> "置顶位置已满".equals(lastToast()));
        assertNull(shadowOf(b).getNextStartedActivity());
    }

    @Test
    public void pinDaysMustBeGiven() {
        loggedInUser();
        YellowTopActivity top = Robolectric.buildActivity(YellowTopActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), YellowTopActivity.class).putExtra("flag", 1)).setup().get();
        click(top.findViewById(R.id.yellow_top_btn_submit));
        assertEquals("请填写置顶天数", lastToast());
        type(top, R.id.top_ac_et_days, "0");
        click(top.findViewById(R.id.yellow_top_btn_submit));
        assertEquals("置顶天数不能为0天", lastToast());
        assertNull(shadowOf(top).getNextStartedActivity());
        type(top, R.id.top_ac_et_days, "12345678901");
        // 12345678901 days is past the int range (2147483647), yet the amount shows 24691357802,
        // exactly twice the days, so the doubling does not overflow.
        assertEquals("24691357802", ((android.widget.TextView) top.findViewById(R.id.top_ac_tv_amount)).getText().toString());
    }

    @Test
    public void theEditFormChecksItsFieldsAndTheServerRefusesAnUnknownUser() {
        State.User u = loggedInUser();
        YellowPageEditActivity a = openEditor();
        click(a.findViewById(R.id.yellow_page_btn_submit));
        assertEquals("请填写公司全称", lastToast());
        fillForm(a);
        type(a, R.id.yellow_page_et_tel2, "12345");
        click(a.findViewById(R.id.yellow_page_btn_submit));
        assertEquals("业务电话2格式不正确", lastToast());
        type(a, R.id.yellow_page_et_tel2, "13900001111");
        ((CheckBox) a.findViewById(R.id.yellow_page_cb_type2)).setChecked(false);
        click(a.findViewById(R.id.yellow_page_btn_submit));
        assertEquals("请选择货运标签", lastToast());
        ((CheckBox) a.findViewById(R.id.yellow_page_cb_type2)).setChecked(true);

        // A stored user id the server doesn't know passes the form checks but is refused by the
        // server: the toast is shown, the editor stays open and no entry is created for the real
        // user.
        SpDataUtils.putUserId(a, "no-such-user");
        click(a.findViewById(R.id.yellow_page_btn_submit));
        waitFor(() -> "用户不存在".equals(lastToast()));
        assertFalse(a.isFinishing());
        assertNull(serverEntry(u));
    }
}
