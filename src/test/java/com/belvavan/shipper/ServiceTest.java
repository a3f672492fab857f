/*
 * Exercises the service tab with Robolectric: the service entry buttons, the car mall screens and
 * the insurance screens, each against the stub server's ServiceRoutes data. Private helpers build
 * and start activities, click and then idle the main looper, lay out a RecyclerView so its rows
 * exist, answer activity results, and drive dialogs, pickers and calendars by walking the view
 * tree. Tests seed or read ServiceRoutes.data (bookings, feedbacks, policies) and compare it with
 * what the screens show or send. Wherever the lists are changed, that is done under the
 * server.state lock the server shares.
 */
package com.belvavan.shipper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.AdapterView;
import android.widget.CalendarView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.belvavan.shipper.shipper.adapter.MyPolicyAdapter;
import com.belvavan.shipper.shipper.home.mine.carriage.CarriageListActivity;
import com.belvavan.shipper.shipper.home.service.ServiceFragment;
import com.belvavan.shipper.shipper.home.service.car.CarMallActivity;
import com.belvavan.shipper.shipper.home.service.car.details.CarDetailsActivity;
import com.belvavan.shipper.shipper.home.service.car.feedback.FeedbackActivity;
import com.belvavan.shipper.shipper.home.service.car.list.CarListActivity;
import com.belvavan.shipper.shipper.home.service.car.order.CarOrderActivity;
import com.belvavan.shipper.shipper.home.service.car.parameter.ParameterActivity;
import com.belvavan.shipper.shipper.home.service.guarantee.GuaranteeActivity;
import com.belvavan.shipper.shipper.home.service.guarantee.ModificationtimeActivity;
import com.belvavan.shipper.shipper.home.service.guarantee.edit.InsureActivity;
import com.belvavan.shipper.shipper.home.service.guarantee.mypolicy.MyPolicyActivity;
import com.belvavan.shipper.shipper.home.service.guarantee.mypolicy.ScreenPolicyActivity;
import com.belvavan.shipper.shipper.home.service.yellowpages.YellowPagesActivity;
import com.belvavan.shipper.shipper.pay.CashierActivity;
import com.belvavan.shipper.shipper.utils.SpDataUtils;
import com.belvavan.shipper.shipper.view.DateTimePicker;
import com.belvavan.shipper.shipper.view.FilterView;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Date;
import java.util.GregorianCalendar;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.function.Supplier;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import stubserver.ServiceRoutes;
import stubserver.State;

/**
 * Service tab: the service entries, the car mall (home, list and filters, details and
 * parameters, booking a viewing, feedback) and insurance (products, buying a goods-transport
 * policy, my policies, changing a departure time), each through its screen and the stand-in.
 */
public class ServiceTest extends AppTestCase {

    /**
     * Builds the activity through its full setup lifecycle so its views and first requests exist
     * before the test touches them.
     */
    private static <T extends Activity> T start(Class<T> c, Intent intent) {
        return Robolectric.buildActivity(c, intent).setup().get();
    }

    /**
     * Reads extras as key/value pairs: ("carId", "C001") adds one extra. An odd count reads one
     * past the end of the array and throws.
     */
    private static Intent intent(Class<?> c, String... extras) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), c);
        for (int k = 0; k < extras.length; k += 2) {
            i.putExtra(extras[k], extras[k + 1]);
        }
        return i;
    }

    private static void click(View v) {
        // Idling the main looper after the click runs the work the click posted, such as toasts,
        // dialogs and started activities, before the test asserts.
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static Intent next(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    /** The item view at this position of a RecyclerView, after laying it out. */
    private static View row(RecyclerView rv, int position) {
        // Measures and lays out the list at a fixed 1080 by 20000 size so that RecyclerView
        // creates view holders for the rows. Without this, findViewHolderForAdapterPosition
        // returns null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static RecyclerView rv(Activity a, int xrvId) {
        // The id may point to a wrapper view, so this takes the first RecyclerView found
        // depth-first inside it.
        return recycler(a.findViewById(xrvId));
    }

    private static RecyclerView recycler(View v) {
        if (v instanceof RecyclerView) {
            return (RecyclerView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                RecyclerView r = recycler(((ViewGroup) v).getChildAt(i));
                if (r != null) {
                    return r;
                }
            }
        }
        return null;
    }

    private static int count(RecyclerView rv) {
        // Returns -1 while no adapter is set, so "not loaded yet" differs from an empty list of 0.
        return rv.getAdapter() == null ? -1 : rv.getAdapter().getItemCount();
    }

    /** Waits for the stand-in's answer to reach the screen. */
    private static <T> T await(Supplier<T> value) {
        // Calls the supplier once to wait and again to return, so it has to give the same non-null
        // value both times.
        waitFor(() -> value.get() != null);
        return value.get();
    }

    /** Picks a time a year from now in the picker dialog that is showing, and confirms it. */
    private static void pickNextYear() {
        // Assumes the first NumberPicker found depth-first in the latest alert dialog is the year.
        // Moving it up by one keeps the chosen time in the future.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        NumberPicker year = firstPicker(dialog.getWindow().getDecorView());
        year.setValue(year.getValue() + 1);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static NumberPicker firstPicker(View v) {
        if (v instanceof NumberPicker) {
            return (NumberPicker) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                NumberPicker p = firstPicker(((ViewGroup) v).getChildAt(i));
                if (p != null) {
                    return p;
                }
            }
        }
        return null;
    }

    // ---- service entries ----

    @Test
    public void serviceEntriesAskForLoginThenOpenInsuranceFreightStatisticsAndYellowPages() {
        // Hosts the fragment in a plain AppCompatActivity with the app theme set. commitNow
        // attaches it synchronously, so getView is ready on the next line.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.setTheme(R.style.AppTheme);
        ServiceFragment fragment = new ServiceFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        View v = fragment.getView();

        // With no one logged in, the insurance entry shows a login toast and starts nothing. After
        // loggedInUser, each entry opens its screen.
        click(v.findViewById(R.id.linear_serverfuncation_baoxian));
        assertTrue(ShadowToast.showedToast("请先登录账号"));
        assertNull(next(host));

        loggedInUser();
        click(v.findViewById(R.id.linear_serverfuncation_baoxian));
        assertEquals(GuaranteeActivity.class.getName(), next(host).getComponent().getClassName());
        click(v.findViewById(R.id.linear_yunfei_tongji));
        assertEquals(CarriageListActivity.class.getName(), next(host).getComponent().getClassName());
        click(v.findViewById(R.id.linear_yellow_pages));
        assertEquals(YellowPagesActivity.class.getName(), next(host).getComponent().getClassName());
    }

    // ---- car mall ----

    @Test
    public void carMallHomeShowsHomeCarsBannerAndUseTypesAndOpensThem() {
        CarMallActivity a = start(CarMallActivity.class, intent(CarMallActivity.class));
        AdapterView<?> cars = a.findViewById(R.id.car_mall_sgv_cars);
        AdapterView<?> tags = a.findViewById(R.id.car_mall_sgv_filter);
        // Both grids fill from the server, so the test waits for both adapters. Then it expects 2
        // cars, 3 use types and 1 banner image.
        waitFor(() -> cars.getAdapter() != null && tags.getAdapter() != null);
        assertEquals(2, cars.getAdapter().getCount());
        View first = cars.getAdapter().getView(0, null, cars);
        assertEquals("9.80万元", ((TextView) first.findViewById(R.id.car_mall_item_tv_price)).getText().toString());
        assertEquals(3, tags.getAdapter().getCount());
        assertEquals(1, a.<com.belvavan.shipper.shipper.view.CarouselView>findViewById(R.id.car_mall_cv_img).getRealUrls().length);

        // Position 1 of the use types carries typeId "2". Position 1 of the cars opens details
        // with carId "C002", and the feedback area opens FeedbackActivity.
        tags.performItemClick(null, 1, 1);
        Intent list = next(a);
        assertEquals(CarListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("2", list.getStringExtra("typeId"));
        assertEquals("牵引车", list.getStringExtra("typeName"));
        cars.performItemClick(null, 1, 1);
        assertEquals("C002", next(a).getStringExtra("carId"));
        click(a.findViewById(R.id.car_mall_fl_feedback));
        assertEquals(FeedbackActivity.class.getName(), next(a).getComponent().getClassName());
    }

    @Test
    public void carListStartsFilteredByUseAndRefiltersByPrice() throws Exception {
        CarListActivity a = start(CarListActivity.class, intent(CarListActivity.class, "typeId", "1", "typeName", "载货车"));
        RecyclerView list = rv(a, R.id.car_list_xrv);
        waitFor(() -> count(list) == 2);
        assertEquals("载货车", text(a, R.id.car_list_fv_use));

        FilterView price = a.findViewById(R.id.car_list_fv_price);
        // The private FilterView field "list" is read by reflection so the test clicks only after
        // the price options have loaded. Otherwise the popup would open without options.
        Field options0 = FilterView.class.getDeclaredField("list");
        options0.setAccessible(true);
        waitFor(() -> {
            try {
                return options0.get(price) != null;
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
        click(price);
        // The popup is not part of the activity's views, so its content is taken from the latest
        // popup window the application recorded.
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView options = menu.getContentView().findViewById(R.id.filter_menu_rv);
        assertEquals(4, count(options));
        click(row(options, 1));
        assertEquals("15万以下", price.getText().toString());
        // Choosing option row 1 sends priceId "1" while keeping the use filter from the intent
        // (cartype "1"), and asks for page 1 again. One car matches.
        waitFor(() -> count(list) == 1 && "1".equals(server.lastRequest.param("priceId")));
        assertEquals("1", server.lastRequest.param("cartype"));
        assertEquals("1", server.lastRequest.param("pageNo"));

        click(row(list, 0));
        Intent details = next(a);
        assertEquals(CarDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("C001", details.getStringExtra("carId"));
    }

    @Test
    public void carDetailsShowTheCarAndOpenItsParameterTable() {
        CarDetailsActivity a = start(CarDetailsActivity.class, intent(CarDetailsActivity.class, "carId", "C001"));
        waitFor(() -> !text(a, R.id.car_details_tv_name).isEmpty());
        assertEquals("远航H6 轻卡 160马力 4X2 4.2米 城市配送(YH1041)", text(a, R.id.car_details_tv_name));
        assertEquals("油耗：12L/100km", text(a, R.id.car_details_tv_oil));
        assertEquals("1.首付三成", text(a, R.id.car_details_tv_tag1));
        assertEquals("2.一年免息", text(a, R.id.car_details_tv_tag2));

        click(a.findViewById(R.id.car_details_rl_param));
        Intent param = next(a);
        assertEquals(ParameterActivity.class.getName(), param.getComponent().getClassName());
        ParameterActivity p = start(ParameterActivity.class, param);
        RecyclerView table = rv(p, R.id.car_param_xrv);
        // The parameter table holds 6 rows. Row 0 is a group header and row 1 is an item with a
        // tag and content, and each uses different view ids.
        waitFor(() -> count(table) == 6);
        assertEquals("基本参数", ((TextView) row(table, 0).findViewById(R.id.car_param_group_tv_name)).getText().toString());
        assertEquals("整备质量", ((TextView) row(table, 1).findViewById(R.id.car_param_item_tv_tag)).getText().toString());
        assertEquals("3.2吨", ((TextView) row(table, 1).findViewById(R.id.car_param_item_tv_content)).getText().toString());
    }

    @Test
    public void bookingAViewingIsStoredAndTheCarThenShowsItAsBooked() {
        State.User u = loggedInUser();
        CarDetailsActivity details = start(CarDetailsActivity.class, intent(CarDetailsActivity.class, "carId", "C002"));
        waitFor(() -> !text(details, R.id.car_details_tv_name).isEmpty());
        click(details.findViewById(R.id.car_details_btn_ordcr));
        // The booking screen is started for a result, so the test reads it from the for-result
        // queue.
        Intent order = shadowOf(details).getNextStartedActivityForResult().intent;
        assertEquals(CarOrderActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("C002", order.getStringExtra("carId"));

        CarOrderActivity a = start(CarOrderActivity.class, order);
        type(a, R.id.car_order_et_name, "王五");
        type(a, R.id.car_order_et_phone, "13912345678");
        click(a.findViewById(R.id.car_order_tv_time));
        // Captures the DateTimePicker request that the time field just started, and answers it
        // with a "result" extra that the form then shows.
        ShadowActivityResult picked = new ShadowActivityResult(a);
        assertEquals(DateTimePicker.class.getName(), picked.intent.getComponent().getClassName());
        picked.reply("2030-05-01 10:00");
        assertEquals("2030-05-01 10:00", text(a, R.id.car_order_tv_time));
        // The booking is found by the list size before submitting, so bookings left by earlier
        // tests do not matter.
        int before = ServiceRoutes.data.bookings.size();
        click(a.findViewById(R.id.car_order_btn_sub));
        waitFor(a::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals("预约成功", ShadowToast.getTextOfLatestToast());
        ServiceRoutes.Booking b = ServiceRoutes.data.bookings.get(before);
        assertEquals("C002", b.carid);
        assertEquals(u.shipperId, b.personid);
        assertEquals("王五", b.name);
        assertEquals("13912345678", b.phone);
        assertEquals("2030-05-01 10:00", b.booktime);

        // On a new details screen for the same car, the server reports the booking, so the button
        // only shows a toast and starts nothing.
        CarDetailsActivity again = start(CarDetailsActivity.class, intent(CarDetailsActivity.class, "carId", "C002"));
        waitFor(() -> !text(again, R.id.car_details_tv_name).isEmpty());
        click(again.findViewById(R.id.car_details_btn_ordcr));
        assertNull(shadowOf(again).getNextStartedActivityForResult());
        assertEquals("预约看车--您已成功预约，如需更多服务，请联系客服...", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bookingNeedsNameAndPhoneAndAMobileNumber() {
        // No login is needed to reach validation. A missing name fails first, then "12345" fails
        // the mobile format check, and no booking reaches the server.
        CarOrderActivity a = start(CarOrderActivity.class, intent(CarOrderActivity.class, "carId", "C001"));
        int before = ServiceRoutes.data.bookings.size();
        type(a, R.id.car_order_et_phone, "13912345678");
        click(a.findViewById(R.id.car_order_btn_sub));
        assertEquals("请完善信息", ShadowToast.getTextOfLatestToast());
        type(a, R.id.car_order_et_name, "王五");
        type(a, R.id.car_order_et_phone, "12345");
        click(a.findViewById(R.id.car_order_btn_sub));
        assertEquals("手机号码格式不正确", ShadowToast.getTextOfLatestToast());
        assertEquals(before, ServiceRoutes.data.bookings.size());
        assertTrue(!a.isFinishing());
    }

    @Test
    public void feedbackIsCheckedThenSent() {
        // Checks run in order: content, then contact, then contact format. "12" is rejected and
        // "10001" accepted, and only the accepted one adds a feedback.
        FeedbackActivity a = start(FeedbackActivity.class, intent(FeedbackActivity.class));
        int before = ServiceRoutes.data.feedbacks.size();
        click(a.findViewById(R.id.feedback_btn_sub));
        assertEquals("请填写意见", ShadowToast.getTextOfLatestToast());
        type(a, R.id.feedback_et_feedback, "车型太少");
        click(a.findViewById(R.id.feedback_btn_sub));
        assertEquals("请填写联系方式", ShadowToast.getTextOfLatestToast());
        type(a, R.id.feedback_et_tel, "12");
        click(a.findViewById(R.id.feedback_btn_sub));
        assertEquals("联系方式格式不正确", ShadowToast.getTextOfLatestToast());
        assertEquals(before, ServiceRoutes.data.feedbacks.size());

        type(a, R.id.feedback_et_tel, "10001");
        click(a.findViewById(R.id.feedback_btn_sub));
        waitFor(a::isFinishing);
        assertEquals("您的反馈已提交，感谢您的支持", ShadowToast.getTextOfLatestToast());
        ServiceRoutes.Feedback f = ServiceRoutes.data.feedbacks.get(before);
        assertEquals("车型太少", f.content);
        assertEquals("10001", f.contactway);
    }

    // ---- insurance ----

    @Test
    public void insuranceHomeListsEachTabsProductsAndOpensTheForm() {
        loggedInUser();
        // Stores the state "1" in the app's preferences before the screen opens, so the screen
        // reads it when it loads.
        SpDataUtils.putState(RuntimeEnvironment.getApplication(), "1");
        GuaranteeActivity a = start(GuaranteeActivity.class, intent(GuaranteeActivity.class));
        RecyclerView huo = rv(a, R.id.list_huodebaoxian);
        RecyclerView che = rv(a, R.id.list_chedebaoxian);
        com.belvavan.shipper.shipper.view.CarouselView carousel = a.findViewById(R.id.rpv);
        // Waits until the two product lists and the carousel have all loaded: 2 goods products, 1
        // vehicle product and 2 banner images.
        waitFor(() -> count(huo) == 2 && count(che) == 1 && carousel.getRealUrls() != null);
        assertEquals(2, carousel.getRealUrls().length);

        click(row(huo, 0));
        Intent form = next(a);
        assertEquals(InsureActivity.class.getName(), form.getComponent().getClassName());
        assertEquals("100310000", form.getStringExtra("code"));
        assertEquals("单票货运险", form.getStringExtra("name"));
    }

    private InsureActivity insureForm() {
        InsureActivity a = start(InsureActivity.class, intent(InsureActivity.class, "code", "100310000", "name", "单票货运险"));
        // Returns once the last request the stub server saw carries this product code, which shows
        // that the form has asked for its product data.
        waitFor(() -> "100310000".equals(server.lastRequest.param("code")));
        return a;
    }

    private static void chooseInDialog(int which) {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        ListView list = d.getListView();
        // Clicks an item of the latest alert dialog's list using a freshly built row view, then
        // idles so the dialog's listener has run.
        list.performItemClick(list.getAdapter().getView(which, null, list), which, which);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks the first province and its first city in the open address overlay. */
    private static void chooseAddress(Activity a, int overlayId) {
        // Clicks the row at position 1 of the first list, then the row at position 1 of the second
        // list, which that first choice fills.
        View overlay = a.findViewById(overlayId);
        ListView one = overlay.findViewById(R.id.filter_address_slv_one);
        click(one.getAdapter().getView(1, null, one).findViewById(R.id.filter_address_item_ll));
        ListView two = overlay.findViewById(R.id.filter_address_slv_two);
        click(two.getAdapter().getView(1, null, two).findViewById(R.id.filter_address_item_ll));
    }

    @Test
    public void buyingAPolicyStoresItAndOpensTheCashier() {
        State.User u = loggedInUser();
        InsureActivity a = insureForm();
        type(a, R.id.et_jine, "100000");
        // The premium shows "0.0" until a subject is chosen. After choosing it, with an amount of
        // 100000, it shows "30.0".
        assertEquals("0.0", text(a, R.id.tv_moneyy));
        click(a.findViewById(R.id.ll_biaodexuanze));
        chooseInDialog(0);
        waitFor(() -> "基本险".equals(text(a, R.id.tv_chanpin)));
        assertEquals("普通货物", text(a, R.id.tv_biaodexuanze));
        assertEquals("30.0", text(a, R.id.tv_moneyy));

        type(a, R.id.et_toubaoren, "张三");
        type(a, R.id.et_toubaoren_phone, "13812345678");
        type(a, R.id.et_beibaoren, "李四");
        type(a, R.id.et_huowumingcheng, "机床");
        type(a, R.id.et_shuliangbaozhuang, "2台");
        click(a.findViewById(R.id.ll_qishidi));
        chooseAddress(a, R.id.insure_filter_fav_start);
        click(a.findViewById(R.id.ll_mudidi));
        chooseAddress(a, R.id.insure_filter_fav_zhong);
        click(a.findViewById(R.id.ll_data));
        pickNextYear();
        type(a, R.id.etdingdanhao, "WB001");
        type(a, R.id.et_zhengjianhao, "110101199001011234");
        int before = ServiceRoutes.data.policies.size();
        click(a.findViewById(R.id.btn_determinee));
        // Submitting goes through the server before the cashier starts, so the test waits for the
        // for-result request. It peeks so the request stays in the queue.
        Intent pay = await(() -> shadowOf(a).peekNextStartedActivityForResult() == null ? null
                : shadowOf(a).peekNextStartedActivityForResult().intent);
        ServiceRoutes.Policy p = ServiceRoutes.data.policies.get(before);
        assertEquals(CashierActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("1", pay.getStringExtra("type"));
        // The cashier gets the stored policy's id as unionparam, the premium 30.0 as money and the
        // shown date as time. The policy itself is stored with state "0".
        assertEquals(p.get("id"), pay.getStringExtra("unionparam"));
        assertEquals(30.0, pay.getDoubleExtra("money", 0), 0.001);
        assertEquals(text(a, R.id.tv_date), pay.getStringExtra("time"));
        assertEquals("0", p.get("state"));
        assertEquals(u.shipperId, p.get("memberId"));
        assertEquals("HY-PT-1", p.get("productCode"));
        assertEquals("李四", p.get("insured"));
        assertEquals(text(a, R.id.tv_qishidi), p.get("departure"));
        assertEquals("100000", p.get("insuranceAmount"));
    }

    @Test
    public void policyFormChecksSubjectAmountAndIdentity() {
        loggedInUser();
        InsureActivity a = insureForm();
        // The first submit fails on the missing subject. Later, 500 fails the minimum of 1000.
        // Then 5000 with no identity number fails the identity check, and no policy is stored.
        click(a.findViewById(R.id.btn_determinee));
        assertEquals("请选择标的选择", ShadowToast.getTextOfLatestToast());
        click(a.findViewById(R.id.ll_biaodexuanze));
        chooseInDialog(0);
        waitFor(() -> "基本险".equals(text(a, R.id.tv_chanpin)));
        type(a, R.id.et_toubaoren, "张三");
        type(a, R.id.et_toubaoren_phone, "13812345678");
        type(a, R.id.et_beibaoren, "李四");
        type(a, R.id.et_huowumingcheng, "机床");
        type(a, R.id.et_shuliangbaozhuang, "2台");
        click(a.findViewById(R.id.ll_qishidi));
        chooseAddress(a, R.id.insure_filter_fav_start);
        click(a.findViewById(R.id.ll_mudidi));
        chooseAddress(a, R.id.insure_filter_fav_zhong);
        click(a.findViewById(R.id.ll_data));
        pickNextYear();
        type(a, R.id.etdingdanhao, "WB002");
        type(a, R.id.et_jine, "500");
        click(a.findViewById(R.id.btn_determinee));
        assertEquals("请填写保险金额,保险金额不能小于1000", ShadowToast.getTextOfLatestToast());
        type(a, R.id.et_jine, "5000");
        int before = ServiceRoutes.data.policies.size();
        click(a.findViewById(R.id.btn_determinee));
        assertEquals("身份证号和纳税人识别号请选填一个", ShadowToast.getTextOfLatestToast());
        assertEquals(before, ServiceRoutes.data.policies.size());
    }

    /** A policy of this user held by the stand-in, in the given state. */
    private static ServiceRoutes.Policy policy(State.User u, String id, String insured, String date, String state) {
        // Fills the fields the list screen and the filters read, including a premium of "30.0".
        // The list is changed under server.state because server threads read it.
        ServiceRoutes.Policy p = new ServiceRoutes.Policy();
        p.fields.put("id", id);
        p.fields.put("memberId", u.shipperId);
        p.fields.put("productName", "基本险");
        p.fields.put("state", state);
        p.fields.put("insured", insured);
        p.fields.put("departure", "北京市");
        p.fields.put("destination", "天津市");
        p.fields.put("departureDate", date);
        p.fields.put("insuranceAmount", "100000");
        p.fields.put("insurancePremium", "30.0");
        synchronized (server.state) {
            ServiceRoutes.data.policies.add(p);
        }
        return p;
    }

    @Test
    public void myPoliciesListPayAndDownloadTheIssuedContract() throws Exception {
        State.User u = loggedInUser();
        // One policy in state "0" and one in state "2", which is then issued. The rows show
        // different status labels in that order.
        policy(u, "u" + u.shipperId, "李四", "2030-05-01 10:00", "0");
        policy(u, "i" + u.shipperId, "赵六", "2030-06-01 10:00", "2");
        ServiceRoutes.data.issue("i" + u.shipperId);
        MyPolicyActivity a = start(MyPolicyActivity.class, intent(MyPolicyActivity.class));
        RecyclerView list = rv(a, R.id.my_policy_list_xrv);
        waitFor(() -> count(list) == 2);
        assertEquals("未支付", ((TextView) row(list, 0).findViewById(R.id.tv_start)).getText().toString());
        assertEquals("已出单", ((TextView) row(list, 1).findViewById(R.id.tv_start)).getText().toString());

        // The pay button on the unpaid row opens the cashier with that policy's id as unionparam
        // and its premium of 30.0.
        click(row(list, 0).findViewById(R.id.btn_queren));
        Intent pay = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(CashierActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("1", pay.getStringExtra("type"));
        assertEquals("u" + u.shipperId, pay.getStringExtra("unionparam"));
        assertEquals(30.0, pay.getDoubleExtra("money", 0), 0.001);

        // The download folder is read from MyPolicyAdapter's private BASE_PATH. Deleting the file
        // first means the content check can only pass on a file this download wrote.
        Field base = MyPolicyAdapter.class.getDeclaredField("BASE_PATH");
        base.setAccessible(true);
        File file = new File(base.get(null) + "policy.pdf");
        file.delete();
        click(row(list, 1).findViewById(R.id.btn_xiazai));
        waitFor(() -> "下载成功".equals(ShadowToast.getTextOfLatestToast()));
        // The check expects the downloaded text to contain "PN" followed by the issued policy's
        // id.
        assertTrue(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).contains("PNi" + u.shipperId));
    }

    /** Taps a day of this month (0-based) in the calendar dialog, through the day's click action. */
    private static void tapDay(Dialog calendar, int month, int day) throws ClassNotFoundException {
        shadowOf(Looper.getMainLooper()).idle();
        // SimpleMonthView is a hidden framework class, so it is loaded by name. The month view
        // whose mMonth field matches the requested month is clicked through its accessibility
        // provider, where the virtual view id is the day number.
        Class<? extends View> monthView = Class.forName("android.widget.SimpleMonthView").asSubclass(View.class);
        for (View v : OrderTest.find(calendar.getWindow().getDecorView(), monthView)) {
            if (ReflectionHelpers.<Integer>getField(v, "mMonth") == month) {
                v.getAccessibilityNodeProvider().performAction(day, AccessibilityNodeInfo.ACTION_CLICK, null);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void myPoliciesFilterByStartDateAndInsuredName() throws Exception {
        State.User u = loggedInUser();
        // Policy a starts in 2020, which is before the chosen start day. Policy c's insured name
        // lacks the typed text. So only b, 赵六, should remain after filtering.
        policy(u, "a" + u.shipperId, "赵五", "2020-05-01 10:00", "3");
        policy(u, "b" + u.shipperId, "赵六", "2030-06-01 10:00", "1");
        policy(u, "c" + u.shipperId, "李四", "2030-08-01 10:00", "1");
        MyPolicyActivity a = start(MyPolicyActivity.class, intent(MyPolicyActivity.class));
        RecyclerView list = rv(a, R.id.my_policy_list_xrv);
        waitFor(() -> count(list) == 3);
        // The filter screen opens from the right button of the title bar and is started for a
        // result.
        a.findViewById(R.id.title_my_policy).findViewById(R.id.title_view_rl_right).performClick();
        Intent open = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(ScreenPolicyActivity.class.getName(), open.getComponent().getClassName());

        ScreenPolicyActivity screen = start(ScreenPolicyActivity.class, open);
        click(screen.findViewById(R.id.tv_policy_starttime));
        Dialog calendar = ShadowDialog.getLatestDialog();
        // Setting the calendar to 15 June 2030 makes June (month 5, 0-based) visible, so tapping
        // day 1 picks 1 June. The field shows this without zero padding, as "2030-6-1".
        calendar.<CalendarView>findViewById(R.id.calendar_date).setDate(new GregorianCalendar(2030, 5, 15).getTimeInMillis());
        tapDay(calendar, 5, 1);
        click(calendar.findViewById(R.id.btn_calendar_qd));
        String startDay = "2030-6-1";
        assertEquals(startDay, text(screen, R.id.tv_policy_starttime));
        type(screen, R.id.et_policy_info, "赵");
        click(screen.findViewById(R.id.btn_policy));
        assertEquals(120, shadowOf(screen).getResultCode());

        // Result code 120 and its intent are handed back to the list by hand, as Android would.
        // The list then reloads, sending betweenDate and insured as request parameters.
        shadowOf(a).receiveResult(open, 120, shadowOf(screen).getResultIntent());
        waitFor(() -> count(list) == 1);
        assertEquals("赵六", ((TextView) row(list, 0).findViewById(R.id.tv_beibaoxianren)).getText().toString());
        assertEquals(startDay, server.lastRequest.param("betweenDate"));
        assertEquals("赵", server.lastRequest.param("insured"));
    }

    @Test
    public void changingTheDepartureTimeUpdatesThePolicyAndReturnsTheTime() {
        State.User u = WalletTest.userWithWallet(10000);
        // The departure is set five minutes ahead, which is inside the ten-minute limit. The
        // cashier refuses to pay and opens the time-change screen for a result.
        String soon = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(System.currentTimeMillis() + 5 * 60000));
        ServiceRoutes.Policy p = policy(u, "m" + u.shipperId, "李四", soon, "0");
        MyPolicyActivity list = start(MyPolicyActivity.class, intent(MyPolicyActivity.class));
        RecyclerView rows = rv(list, R.id.my_policy_list_xrv);
        waitFor(() -> count(rows) == 1);
        click(row(rows, 0).findViewById(R.id.btn_queren));
        CashierActivity cashier = start(CashierActivity.class, shadowOf(list).getNextStartedActivityForResult().intent);
        click(cashier.findViewById(R.id.cashier_ac_btn_sure));
        assertEquals("请在起运时间十分钟前支付", ShadowToast.getTextOfLatestToast());
        Intent change = shadowOf(cashier).getNextStartedActivityForResult().intent;
        assertEquals("m" + u.shipperId, change.getStringExtra("baoxianid"));
        ModificationtimeActivity a = start(ModificationtimeActivity.class, change);
        click(a.findViewById(R.id.btn_policy_queding));
        assertEquals("请选择起运时间", ShadowToast.getTextOfLatestToast());

        click(a.findViewById(R.id.tv_policy_time));
        // Moves the picked year one ahead. Confirming then saves the time on the policy and
        // returns it with result code 111.
        pickNextYear();
        String time = text(a, R.id.tv_policy_time);
        click(a.findViewById(R.id.btn_policy_queding));
        waitFor(a::isFinishing);
        assertEquals("起运时间修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals(111, shadowOf(a).getResultCode());
        assertEquals(time, shadowOf(a).getResultIntent().getStringExtra("time"));
        assertEquals(time, p.get("departureDate"));

        // back at the cashier, the new time lets the policy be paid
        shadowOf(cashier).receiveResult(change, 111, shadowOf(a).getResultIntent());
        PayTest.payFromWallet(cashier);
        assertEquals("1", p.get("state"));
        assertEquals(7000, WalletTest.wallet(u).balance);
    }

    /** The activity started for a result last, and a way to answer it with RESULT_OK and a "result" extra. */
    private static class ShadowActivityResult {
        final Activity activity;
        final Intent intent;

        ShadowActivityResult(Activity activity) {
            this.activity = activity;
            // The request is taken when the object is created, so it must be built right after the
            // click that starts the activity.
            this.intent = shadowOf(activity).getNextStartedActivityForResult().intent;
        }

        void reply(String result) {
            // Idles after delivering the result so onActivityResult has updated the screen before
            // the test reads it.
            shadowOf(activity).receiveResult(intent, Activity.RESULT_OK, new Intent().putExtra("result", result));
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
