/*
 * Robolectric tests that drive the older publish screens. Each test seeds a user, and sometimes
 * goods with answering trucks, into the shared route data. It then starts a screen directly or
 * through the MenuActivity shell and follows each launched Intent by starting that activity and
 * handing its result back to the caller. Assertions read views, toasts, preferences and the goods
 * records the routes hold. The helpers build on each other: fill uses pickTime and address, and
 * submit waits for the cargos request. Helpers that read ShadowDialog.getLatestDialog must run
 * right after the click that opens that dialog, or they grab an older one.
 */
package com.belvavan.shipper;

import static com.belvavan.shipper.OldShellTest.V1;
import static com.belvavan.shipper.OldShellTest.click;
import static com.belvavan.shipper.OldShellTest.clickItem;
import static com.belvavan.shipper.OldShellTest.goods;
import static com.belvavan.shipper.OldShellTest.idle;
import static com.belvavan.shipper.OldShellTest.list;
import static com.belvavan.shipper.OldShellTest.next;
import static com.belvavan.shipper.OldShellTest.old;
import static com.belvavan.shipper.OldShellTest.result;
import static com.belvavan.shipper.OldShellTest.row;
import static com.belvavan.shipper.OldShellTest.shell;
import static com.belvavan.shipper.OldShellTest.start;
import static com.belvavan.shipper.OldShellTest.tab;
import static com.belvavan.shipper.OldShellTest.text;
import static com.belvavan.shipper.OldShellTest.toast;
import static com.belvavan.shipper.OldShellTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.RadioButton;
import android.widget.TextView;

import com.belvavan.shipper.utils.SpUtils;
import com.belvavan.shipper.view.MenuActivity;
import com.belvavan.shipper.view.publishresources.AddressActivity;
import com.belvavan.shipper.view.publishresources.ClauseActivity;
import com.belvavan.shipper.view.publishresources.PublishResourcesActivity;
import com.belvavan.shipper.view.publishresources.PublishResourcesCarDemandActivity;
import com.belvavan.shipper.view.publishresources.PublishResourcesCarListDemandActivity;
import com.belvavan.shipper.view.publishresources.PublishResourcesDemandActivity;
import com.belvavan.shipper.view.publishresources.PublishResourcesHistoryActivity;
import com.belvavan.shipper.view.publishresources.PublishResourcesListDemandActivity;
import com.belvavan.shipper.view.publishresources.PublishResourcesMoneyActivity;
import com.belvavan.shipper.view.publishresources.PublishResourcesinkmanActivity;
import com.belvavan.shipper.view.publishresources.SelectTimeActivity;
import com.belvavan.shipper.view.selecttruck.ProvinceActivity;
import com.belvavan.shipper.view.selecttruck.SelectTruckQueryGoodsActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.MineRoutes;
import stubserver.OldGoodsRoutes;
import stubserver.State;

/**
 * The older tree's goods tab and publish screens: my published goods and their history, the
 * publish form with its pickers, one goods' details and revoking it, publishing it again at a new
 * time, the trucks that answered a goods, the agreements and the freight-amount screen.
 */
public class OldPublishTest extends AppTestCase {

    /** A user whose contact the publish form keeps from an earlier publish (SpUtils). */
    static State.User userWithContact() {
        // Logs in first, then stores a contact name and phone under the preference keys the form
        // reads, so the form finds a kept contact instead of the empty case the first test covers.
        State.User u = oldLoggedInUser();
        Context c = RuntimeEnvironment.getApplication();
        SpUtils.setLinkmannamee(c, "Linkmannamee", "王五");
        SpUtils.setLinkmanphonee(c, "Linkmanphonee", "13900001111");
        return u;
    }

    /**
     * add rolls month and year over, so on the 31st this gives the 1st of the next month. Seconds
     * and milliseconds keep their current values, which is harmless because minute() drops them.
     */
    static Calendar tomorrowAt(int hour, int minute) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, 1);
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, minute);
        return c;
    }

    /**
     * Minute precision matches how the picker sets the time, so a picked Calendar and the stored
     * loadtime compare equal despite leftover seconds.
     */
    static String minute(Calendar c) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(c.getTime());
    }

    /** Turns the open time picker (year, month, day, hour, minute) to this time and confirms it. */
    static void pickTime(Calendar c) {
        // The picker's content view holds five NumberPickers in year, month, day, hour, minute
        // order. Calendar.MONTH counts from zero, so +1 is needed: March is 2 in the Calendar and
        // 3 on the wheel.
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        ViewGroup wheels = (ViewGroup) shadowOf(d).getView();
        int[] values = {c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH), c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE)};
        for (int i = 0; i < values.length; i++) {
            ((NumberPicker) wheels.getChildAt(i)).setValue(values[i]);
        }
        click(d.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** Picks a time two hours ago with the picker that this field opens: it is refused and not shown. */
    static void refusesAPastTime(Activity a, int field) {
        // Two hours back may cross midnight, which moves the day wheel too. The field must still
        // be empty when this is called, because the last assertion expects an empty text.
        click(a, field);
        Calendar past = Calendar.getInstance();
        past.add(Calendar.HOUR_OF_DAY, -2);
        pickTime(past);
        assertEquals("请选择当前时间之后的时间", toast());
        assertEquals("", text(a, field));
    }

    /** Picks a place (rows of the province, city and county lists) and a street on the address screen opened by this field. */
    static void address(Activity form, int field, int[] rows, String street, boolean confirmMismatch) {
        // Two hops happen here. The form starts AddressActivity, which starts ProvinceActivity.
        // Each entry in rows is clicked in turn on the same list (province, then city, then
        // county). result then returns the region to the address screen under its pick Intent.
        click(form, field);
        Intent opened = shadowOf(form).getNextStartedActivity();
        AddressActivity a = start(AddressActivity.class, opened);
        click(a, R.id.tv_publishresources_address);
        Intent pick = shadowOf(a).getNextStartedActivity();
        ProvinceActivity p = start(ProvinceActivity.class, pick);
        for (int row : rows) {
            clickItem((ListView) p.findViewById(R.id.list), row);
        }
        result(a, pick, p);
        type(a, R.id.et_publishresources_address, street);
        click(a, R.id.btn_tv_publishresources_remargsubmit_address);
        // Only the truck-bound flow passes true, and there the dialog must be accepted before the
        // address screen answers the form.
        if (confirmMismatch) {
            AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals("您选择的城市与车辆信息不匹配,确认这样设置?", shadowOf(ask).getMessage().toString());
            click(ask.getButton(DialogInterface.BUTTON_POSITIVE));
        }
        // The address must go back under the Intent the form started, so the form can match it to
        // the field that was clicked.
        result(form, opened, a);
    }

    /** Fills the publish form through its pickers: tomorrow 10:30, 杭州西湖 to 南京玄武, 钢材 in boxes, heavy, 12.5 t, 3 m³, 厢式 9.6米. */
    static void fill(PublishResourcesActivity form, boolean confirmMismatch) {
        // Tests assert values that come from these steps. Rows {1,0,1} give 浙江省杭州市西湖区 and code
        // 330106, and rows {2,0,0} give 江苏省南京市玄武区. Pack item 0 gives 箱, and tv_huowutype gives the
        // 重货 prefix.
        click(form, R.id.tv_publishresources_time);
        pickTime(tomorrowAt(10, 30));
        address(form, R.id.edt_publishresources_company, new int[]{1, 0, 1}, "文三路1号", confirmMismatch);
        address(form, R.id.edt_publishresources_unload, new int[]{2, 0, 0}, "中山路2号", confirmMismatch);
        type(form, R.id.edt_publishresources_goods, "钢材");
        click(form, R.id.edt_publishresources_pack);
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
        click(form, R.id.edt_publishresources_leixing);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_huowutype));
        type(form, R.id.edt_publishresources_weight, "12.5");
        type(form, R.id.edt_publishresources_tiji, "3");

        // The truck requirement is its own activity. Item 3 of GridView01 and item 9 of GridView03
        // give the 厢式/9.6米 the tests assert.
        click(form, R.id.tv_publishresources_demand);
        Intent opened = shadowOf(form).getNextStartedActivity();
        PublishResourcesDemandActivity car = start(PublishResourcesDemandActivity.class, opened);
        clickItem((AdapterView<?>) car.findViewById(R.id.GridView01), 3);
        clickItem((AdapterView<?>) car.findViewById(R.id.GridView03), 9);
        click(car, R.id.btn_tv_publishresources_affirm);
        result(form, opened, car);

        type(form, R.id.edt_publishresources_consignee, "李四");
        type(form, R.id.edt_publishresources_consignee_phone, "13800000002");
    }

    /** Sends the form; the goods the stand-in now holds for the user. */
    static OldGoodsRoutes.Goods submit(PublishResourcesActivity form, State.User u) {
        // The watcher is registered before the click so the request cannot be missed. The newest
        // entry in old().goods is the one just published, and it must belong to u.
        BooleanSupplier published = answered(V1 + "/seektruck/cargos/");
        click(form, R.id.btn_tv_publishresources_remargsubmit);
        waitFor(published);
        OldGoodsRoutes.Goods g = old().goods.get(old().goods.size() - 1);
        assertEquals(u.shipperId, g.personalid);
        return g;
    }

    /**
     * Covers the full tab path: the contact comes from the verified profile, the contact screen
     * overrides it, the form is filled, and the publish goes back to the running shell.
     */
    @Test
    public void publishingFromTheTabFillsTheFormThroughItsPickersAndReturnsToTheGoodsTab() throws Exception {
        State.User u = oldLoggedInUser();
        Map<String, String> verified = new HashMap<>();
        verified.put("companyName", "王五货运");
        verified.put("contacts", "王五");
        verified.put("contactsPhone", "13900001111");
        // The form falls back to the verified auth map of the profile for contact name and phone
        // when preferences hold none.
        MineRoutes.data.profile(u.shipperId).auth = verified;
        MenuActivity m = shell();
        click(tab(m, "货源").getView().findViewById(R.id.btn_publish_release));
        // no contact kept yet: the form asks my page once for each empty field
        BooleanSupplier asked = answered(V1 + "/mine/mypageinfo", 2);
        PublishResourcesActivity form = next(m, PublishResourcesActivity.class);
        waitFor(asked);
        // The request carries the user's shipperId as personalid.
        assertEquals(u.shipperId, server.last(V1 + "/mine/mypageinfo").param("personalid"));
        assertEquals("王五", text(form, R.id.tv_publishresources_name));
        assertEquals("13900001111", text(form, R.id.tv_publishresources_phone));
        // The fetched name is also written to preferences, so a later form would not ask again.
        assertEquals("王五", SpUtils.getLinkmannamee(form, "Linkmannamee"));

        // The contact screen's answer replaces the fetched contact. The later g.name check shows
        // the override reaches the published goods.
        click(form, R.id.rl_publishresources);
        Intent opened = shadowOf(form).getNextStartedActivity();
        PublishResourcesinkmanActivity contact = start(PublishResourcesinkmanActivity.class, opened);
        type(contact, R.id.edt_publish_name, "赵六");
        type(contact, R.id.edt_publish_photo, "13900002222");
        assertTrue(contact.findViewById(R.id.btn_publishresources_affirm).isEnabled());
        click(contact, R.id.btn_publishresources_affirm);
        result(form, opened, contact);
        assertEquals("13900002222", SpUtils.getLinkmanphonee(form, "Linkmanphonee"));

        fill(form, false);
        assertEquals("浙江省杭州市西湖区文三路1号", text(form, R.id.edt_publishresources_company));
        assertEquals("厢式/9.6米", text(form, R.id.tv_publishresources_demand));
        // Choosing safeguard makes the amount field appear. Taking scattered unchecks whole but
        // leaves safeguard checked, so the two radio pairs are independent.
        click(form, R.id.rb_publishresources_safeguard);
        assertEquals(View.VISIBLE, form.findViewById(R.id.btn_publishresources_money).getVisibility());
        type(form, R.id.btn_publishresources_money, "800");
        click(form, R.id.publish_resources_cb_scattered);
        assertTrue(!((RadioButton) form.findViewById(R.id.publish_resources_cb_whole)).isChecked());
        assertTrue(((RadioButton) form.findViewById(R.id.rb_publishresources_safeguard)).isChecked());
        OldGoodsRoutes.Goods g = submit(form, u);
        // A goods published from the tab is stored in state "7". The truck-bound flow gives "1".
        assertEquals("7", g.state);
        assertEquals("赵六", g.name);
        assertEquals(minute(tomorrowAt(10, 30)), g.loadtime);
        assertEquals("330106", g.startcode);
        assertEquals("江苏省南京市玄武区中山路2号", g.stoping);
        assertEquals("钢材", g.goodsname);
        // Weight and volume are rendered with two decimals: 12.5 becomes 12.50 and 3 becomes 3.00,
        // joined after the goods type.
        assertEquals("重货/12.50吨(3.00方)", g.loading);
        assertEquals("箱", g.packing);
        assertEquals("1", g.bidding);
        assertEquals("800", g.money);
        assertEquals("c3a37c7315434970bc6ac4418f4899ac", g.demand);
        // Publishing keeps the start area code in preferences.
        assertEquals("330106", SpUtils.getStartcode(form, "startcode"));
        Intent back = shadowOf(form).getNextStartedActivity();
        assertEquals(MenuActivity.class.getName(), back.getComponent().getClassName());
        // The "1" extra is what the shell receives on return. The publish, revoke, republish and
        // truck-choice paths all send it back.
        assertEquals("1", back.getStringExtra("boolean"));
        // the running shell takes it (onNewIntent), not a second shell
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, form.getPackageManager().getActivityInfo(back.getComponent(), 0).launchMode);
    }

    @Test
    public void theFormRefusesAPastTimeAndTellsWhatIsMissingOrWrong() {
        // Each refusal must keep the form from sending. The final check proves no goods reached
        // the routes for this user.
        State.User u = userWithContact();
        PublishResourcesActivity form = start(PublishResourcesActivity.class, new Intent());
        // Load time is checked first on an empty form, and its label turns red.
        click(form, R.id.btn_tv_publishresources_remargsubmit);
        assertEquals("请选择装车时间", toast());
        assertEquals(Color.RED, ((TextView) form.findViewById(R.id.tv_tv_publish_time)).getCurrentTextColor());

        refusesAPastTime(form, R.id.tv_publishresources_time);

        fill(form, false);
        // With safeguard chosen but no amount typed, the amount is the first thing missing.
        click(form, R.id.rb_publishresources_safeguard);
        click(form, R.id.btn_tv_publishresources_remargsubmit);
        assertEquals("请输入运价金额", toast());
        type(form, R.id.btn_publishresources_money, "800");
        // A number starting with 12 fails the phone format check. The 138 number used by fill
        // passes.
        type(form, R.id.edt_publishresources_consignee_phone, "12800000002");
        click(form, R.id.btn_tv_publishresources_remargsubmit);
        assertEquals("收货人电话格式错误", toast());
        assertTrue(old().goods.stream().noneMatch(g -> g.personalid.equals(u.shipperId)));
    }

    @Test
    public void publishingForAChosenTruckChecksItsCityAndSendsTheGoodsToIt() {
        State.User u = userWithContact();
        // The vehicle id and its start and stop cities come in as extras. The chosen truck's
        // cities differ from the places fill picks, which is why fill is called with true below.
        Intent i = new Intent().putExtra("vehicleid", "T303").putExtra("start", "宁波市鄞州区").putExtra("stop", "杭州市上城区");
        // Registered before start because the query screen requests the goods list as it opens.
        BooleanSupplier listed = answered(V1 + "/seektruck/querygoods/");
        SelectTruckQueryGoodsActivity q = start(SelectTruckQueryGoodsActivity.class, i);
        waitFor(listed);
        click(q, R.id.iv_add);
        PublishResourcesActivity form = next(q, PublishResourcesActivity.class);
        // For a chosen truck the form hides the sum option and shows the amount field at once.
        assertEquals(View.INVISIBLE, form.findViewById(R.id.rb_publishresources_sum).getVisibility());
        assertEquals(View.VISIBLE, form.findViewById(R.id.btn_publishresources_money).getVisibility());

        fill(form, true);
        type(form, R.id.btn_publishresources_money, "900");
        OldGoodsRoutes.Goods g = submit(form, u);
        // A goods aimed at one truck is stored in state "1" and carries that truck's id.
        assertEquals("1", g.state);
        assertEquals("T303", g.vehicleid);
        Dialog sent = ShadowDialog.getLatestDialog();
        click(sent.findViewById(R.id.txt_myorderdetail_determine));
        Intent back = shadowOf(form).getNextStartedActivity();
        assertEquals(MenuActivity.class.getName(), back.getComponent().getClassName());
        // This path returns with CLEAR_TOP, unlike the first test, which relies on the shell's
        // singleTask launch mode.
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    @Test
    public void myPublishedGoodsShowInTheTabAndTheTakenBackOnesInTheHistory() {
        State.User u = oldLoggedInUser();
        // Only the state "7" goods is listed on the tab, and only the state "8" goods in the
        // history. The candidate added to the first drives its 待选车辆 count.
        OldGoodsRoutes.Goods open = goods(u, "钢材", "7", "0", "");
        OldGoodsRoutes.Candidate c = new OldGoodsRoutes.Candidate();
        c.truckgoid = "T302";
        c.quotation = "600";
        open.candidates.add(c);
        goods(u, "水泥", "8", "1", "300");
        MenuActivity m = shell();
        View t = tab(m, "货源").getView();
        ListView lv = list(t, R.id.list_pull_selecttruck);
        // The adapter counts two views besides the data rows, so subtracting 2 leaves the one
        // goods.
        assertEquals(1, lv.getAdapter().getCount() - 2);
        assertEquals("钢材/10.00吨", ((TextView) row(lv, 0, R.id.txt_publishresources_name_item)).getText().toString());
        assertEquals("杭州市西湖区", ((TextView) row(lv, 0, R.id.txt_publishresources_theloading_item)).getText().toString());
        assertEquals("车主竞价", ((TextView) row(lv, 0, R.id.tv_se)).getText().toString());
        assertEquals("待选车辆:1", ((TextView) row(lv, 0, R.id.txt_publishresources_item)).getText().toString());

        click(row(lv, 0, R.id.ll_publish));
        Intent detail = shadowOf(m).getNextStartedActivity();
        assertEquals(PublishResourcesListDemandActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(open.goodsid, detail.getStringExtra("goodsId"));
        // The list is looked up again after the first click rather than reusing lv, and tapping
        // the candidate count opens the truck list.
        click(row(list(t, R.id.list_pull_selecttruck), 0, R.id.txt_publishresources_item));
        Intent trucks = shadowOf(m).getNextStartedActivity();
        assertEquals(PublishResourcesCarDemandActivity.class.getName(), trucks.getComponent().getClassName());
        assertEquals("0", trucks.getStringExtra("pattern"));

        click(t.findViewById(R.id.ivr_ls));
        // Registered after the click but before next, because the history screen requests its list
        // when it starts.
        BooleanSupplier listed = answered(V1 + "/seektruck/querygoods/");
        PublishResourcesHistoryActivity h = next(m, PublishResourcesHistoryActivity.class);
        waitFor(listed);
        ListView hv = list(h.getWindow().getDecorView(), R.id.list_publish_resources_history);
        assertEquals(1, hv.getAdapter().getCount() - 2);
        assertEquals("300元", ((TextView) row(hv, 0, R.id.txt_publishresources_offer_item)).getText().toString());
        // clickItem counts the extra leading view, so position 1 is the first data row, which
        // row() addresses as 0.
        clickItem(hv, 1);
        detail = shadowOf(h).getNextStartedActivity();
        assertEquals("G水泥" + u.shipperId, detail.getStringExtra("goodsId"));
        // The "button" extra is what makes the detail screen offer resend. The revoke test starts
        // without it, and resend stays hidden there.
        assertEquals("button", detail.getStringExtra("button"));
    }

    @Test
    public void oneGoodsShowsItsDetailsAndIsTakenBack() {
        State.User u = oldLoggedInUser();
        // The detail data comes from the singleVehicle request, so views are checked only after it
        // is answered.
        OldGoodsRoutes.Goods g = goods(u, "钢材", "7", "1", "800");
        BooleanSupplier shown = answered(V1 + "/seektruck/singleVehicle");
        PublishResourcesListDemandActivity d = start(PublishResourcesListDemandActivity.class, new Intent().putExtra("goodsId", g.goodsid));
        waitFor(shown);
        assertEquals("钢材", text(d, R.id.tv_publishresources_goods));
        assertEquals("浙江省杭州市西湖区文三路1号", text(d, R.id.edt_publishresources_company));
        assertEquals("厢式/9.6米", text(d, R.id.edt_publishresources_car));
        assertEquals("整车", text(d, R.id.edt_publishresources_demand));
        assertEquals("800元", text(d, R.id.edt_publishresources_money));
        assertEquals(View.GONE, d.findViewById(R.id.btn_publish_resources_resend).getVisibility());

        // Revoking takes a confirmation, and the route moves the goods from state "7" to "8".
        click(d, R.id.txt_revocation);
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("确定撤销?", shadowOf(ask).getMessage().toString());
        BooleanSupplier revoked = answered(V1 + "/seektruck/revoke/");
        click(ask.getButton(DialogInterface.BUTTON_POSITIVE));
        waitFor(revoked);
        assertEquals("8", g.state);
        assertEquals("撤销成功!", toast());
        Intent back = shadowOf(d).getNextStartedActivity();
        assertEquals("1", back.getStringExtra("boolean"));
    }

    @Test
    public void aGoodsFromTheHistoryIsPublishedAgainAtANewTimeButNotAtAPastOne() {
        State.User u = oldLoggedInUser();
        // The goods starts revoked (state "8"), and the "button" extra shows the resend button.
        OldGoodsRoutes.Goods g = goods(u, "水泥", "8", "1", "300");
        Intent i = new Intent().putExtra("goodsId", g.goodsid).putExtra("start", "start").putExtra("button", "button");
        PublishResourcesListDemandActivity d = start(PublishResourcesListDemandActivity.class, i);
        click(d, R.id.btn_publish_resources_resend);
        SelectTimeActivity s = next(d, SelectTimeActivity.class);

        // The same past-time rule holds on the time screen, checked while its field is still
        // empty.
        refusesAPastTime(s, R.id.tv_select_time);

        click(s, R.id.tv_select_time);
        pickTime(tomorrowAt(8, 15));
        BooleanSupplier republished = answered(V1 + "/seektruck/cargos/");
        click(s, R.id.btn_select_time_affirm);
        waitFor(republished);
        // Republishing reuses the cargos route on the same record: state goes back to "7" and
        // loadtime becomes the newly picked minute.
        assertEquals("7", g.state);
        assertEquals(minute(tomorrowAt(8, 15)), g.loadtime);
        assertEquals("重新发布成功", toast());
        assertEquals("1", shadowOf(s).getNextStartedActivity().getStringExtra("boolean"));
    }

    @Test
    public void theTrucksThatAnsweredAGoodsAreShownAndOneIsChosen() {
        State.User u = oldLoggedInUser();
        OldGoodsRoutes.Goods g = goods(u, "钢材", "7", "0", "");
        // Two answering trucks in order: T302 quoting 600, then T301 quoting 650. Row 0 therefore
        // shows T302's plate and quote.
        for (String[] t : new String[][]{{"T302", "600"}, {"T301", "650"}}) {
            OldGoodsRoutes.Candidate c = new OldGoodsRoutes.Candidate();
            c.truckgoid = t[0];
            c.quotation = t[1];
            g.candidates.add(c);
        }
        Intent i = new Intent().putExtra("goodsId", g.goodsid).putExtra("pattern", "0");
        BooleanSupplier listed = answered(V1 + "/seektruck/truck");
        PublishResourcesCarDemandActivity a = start(PublishResourcesCarDemandActivity.class, i);
        waitFor(listed);
        ListView lv = list(a.getWindow().getDecorView(), R.id.list_publishresources_car_demand);
        assertEquals(2, lv.getAdapter().getCount() - 2);
        assertEquals("浙A30202", ((TextView) row(lv, 0, R.id.txt_order_carmessage)).getText().toString());
        assertEquals("(报价600元)", ((TextView) row(lv, 0, R.id.tv_baojia)).getText().toString());

        // Position 2 skips the leading extra view and opens the second data row, T301, whose 650
        // quote and phone appear.
        clickItem(lv, 2);
        PublishResourcesCarListDemandActivity one = next(a, PublishResourcesCarListDemandActivity.class);
        assertEquals("650元", text(one, R.id.tv_publish_resources_money));
        assertEquals("13700000301", text(one, R.id.tv_select_truckdetails_phone));

        // Submitting with no truck marked is refused with a toast before any request.
        click(a, R.id.btn_tv_publishresources_car_demandremargsubmit);
        assertEquals("请选择车辆", toast());
        click(row(list(a.getWindow().getDecorView(), R.id.list_publishresources_car_demand), 0, R.id.ll_xuanze));
        // a second tap on the chosen truck keeps its mark
        click(row(list(a.getWindow().getDecorView(), R.id.list_publishresources_car_demand), 0, R.id.ll_xuanze));
        assertEquals(View.VISIBLE, row(list(a.getWindow().getDecorView(), R.id.list_publishresources_car_demand), 0, R.id.iv_xuanze).getVisibility());
        BooleanSupplier chosen = answered(V1 + "/seektruck/aboutCar");
        click(a, R.id.btn_tv_publishresources_car_demandremargsubmit);
        waitFor(chosen);
        assertEquals("1", g.state);
        assertEquals("T302", g.vehicleid);
        // The booked amount is the chosen truck's quote, 600, taken from its candidate entry.
        assertEquals("600", g.money);
        Dialog done = ShadowDialog.getLatestDialog();
        assertEquals("约车成功，请等待车主确认", ((TextView) done.findViewById(R.id.txt_myorderdetailend_info)).getText().toString());
        click(done.findViewById(R.id.txt_myorderdetailend_determine));
        assertEquals("1", shadowOf(a).getNextStartedActivity().getStringExtra("boolean"));
        // After the success dialog is confirmed, the screen both signals the caller with "1" and
        // finishes itself.
        assertTrue(a.isFinishing());
    }

    @Test
    public void theAgreementsShowTheirTextsByState() {
        userWithContact();
        PublishResourcesActivity form = start(PublishResourcesActivity.class, new Intent());
        // The form opens the advance-payment agreement by passing state "2". States 1, 3 and 5
        // select other texts, and 5 also shows a second title.
        click(form, R.id.tv_clause);
        ClauseActivity c = next(form, ClauseActivity.class);
        assertEquals("2", c.getIntent().getStringExtra("state"));
        assertEquals("货物运输运费垫付协议", text(c, R.id.txt_clause_title));
        assertTrue(text(c, R.id.txt_clause).contains("平台可为签约货主垫付运费"));

        c = start(ClauseActivity.class, new Intent().putExtra("state", "1"));
        assertTrue(text(c, R.id.txt_clause).contains("本协议是用户与平台之间就使用货运信息服务所订立的协议。\n"));
        c = start(ClauseActivity.class, new Intent().putExtra("state", "3"));
        assertTrue(text(c, R.id.txt_clause).startsWith("电子收付功能用户服务协议\n"));
        c = start(ClauseActivity.class, new Intent().putExtra("state", "5"));
        assertEquals(View.VISIBLE, c.findViewById(R.id.txt_clause_title_two).getVisibility());
    }

    @Test
    public void theFreightAmountScreenTakesElevenCharactersAndItsButtonDoesNothingMore() {
        PublishResourcesMoneyActivity a = start(PublishResourcesMoneyActivity.class, new Intent());
        // The button stays disabled at 10 characters and is enabled only once 11 are typed.
        type(a, R.id.edt_company_address, "1234567890");
        assertTrue(!a.findViewById(R.id.btn_publishresources_affirm).isEnabled());
        type(a, R.id.edt_company_address, "12345678901");
        assertTrue(a.findViewById(R.id.btn_publishresources_affirm).isEnabled());
        // Even when enabled, the click neither finishes the screen nor starts another one.
        click(a, R.id.btn_publishresources_affirm);
        assertTrue(!a.isFinishing());
        assertNull(shadowOf(a).getNextStartedActivity());
    }
}
