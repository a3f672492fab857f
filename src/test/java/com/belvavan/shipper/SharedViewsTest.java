/*
 * Drives the app's shared picker and dialog screens under Robolectric, starting each with the
 * extras a real caller passes and checking what it hands back. Photo tests walk ImageSelectDialog
 * through permission checks and the camera, gallery and crop intents, answering each started
 * intent with receiveResult after writing the JPEG the outside app would have made. Date and
 * address tests turn NumberPickers through a reflective call so change listeners fire, then read
 * the result extras. Map and share tests lay out their RecyclerViews by hand before tapping rows.
 * External storage is mounted before every test, and the LocationClient location is cleared after
 * each.
 */
package com.belvavan.shipper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.belvavan.shipper.shipper.home.goods.contacts.EditContactActivity;
import com.belvavan.shipper.shipper.view.ActionBar;
import com.belvavan.shipper.shipper.view.DateTimePicker;
import com.belvavan.shipper.shipper.view.ImageSelectDialog;
import com.belvavan.shipper.shipper.view.ShareDialog;
import com.belvavan.shipper.shipper.view.XRecyclerView;
import com.belvavan.shipper.shipper.view.address.AddressLocationActivity;
import com.belvavan.shipper.shipper.view.address.AddressSelector;
import com.belvavan.shipper.shipper.view.camera.RectCameraActivity;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Shared pickers and dialogs, each started with the extras its callers pass: photo
 * (ImageSelectDialog, RectCameraActivity), map address (AddressLocationActivity), province-city
 * (AddressSelector, the BottomDialog of EditContactActivity), date (DateTimePicker) and share
 * (ShareDialog).
 */
public class SharedViewsTest extends AppTestCase {

    @Before
    public void sdCardIn() {
        // Every test starts with storage mounted, because the photo picker stops the camera path
        // when it is not. photoPickerStopsOnDeniedPermissionMissingCardOrCancel switches it to
        // removed partway through, and this reset keeps that from reaching later tests.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    @After
    public void locationBack() {
        // setStandInLocation is a static call, so a location set by
        // mapLocateButtonMovesToWhereThePhoneIsNow would carry into later tests. Resetting it to
        // null after each test lets openMap land where the other map tests expect.
        LocationClient.setStandInLocation(null);
    }

    private static void idle() {
        // Runs every task already queued on the main looper, so work the screens post to the main
        // thread has finished before the next assertion reads views, dialogs or toasts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Turns a NumberPicker as a user's scroll does, telling its listener. */
    private static void scroll(NumberPicker picker, int value) throws Exception {
        // NumberPicker.setValue changes the value without notifying the OnValueChangeListener, so
        // the private setValueInternal is reached by reflection. Passing true as the second
        // argument makes the picker notify its listener, which the address screens need to refill
        // the city and county columns. If the platform lacks this method, getDeclaredMethod throws
        // NoSuchMethodException and the test fails.
        Method m = NumberPicker.class.getDeclaredMethod("setValueInternal", int.class, boolean.class);
        m.setAccessible(true);
        m.invoke(picker, value, true);
    }

    private static Intent intent(Class<?> screen) {
        // Builds an explicit intent on the application context for the given screen class; callers
        // then add the extras a real caller would pass.
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    private static void grant(String... permissions) {
        // Permissions granted here stay on the application for the rest of the test, so later
        // clicks skip the runtime permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    /** Writes a small JPEG, as a camera or cropper app would. */
    private static File jpeg(File file) throws IOException {
        // The parent directory may not exist yet, for example the package folder under external
        // storage that the camera uri points at, so it is created before writing.
        file.getParentFile().mkdirs();
        // A 40 by 30 bitmap is enough for BitmapFactory.decodeFile to return non-null in
        // pickedFile; quality 90 only affects the file size.
        Bitmap b = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        // try-with-resources closes the stream before the picker reads the file, so all bytes are
        // written and length() is above zero.
        try (FileOutputStream out = new FileOutputStream(file)) {
            b.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    // ---- photo ----

    private static ImageSelectDialog openPicker(Intent in) {
        // setup() takes the activity through create, start and resume and makes it visible, so its
        // buttons can be clicked at once.
        return Robolectric.buildActivity(ImageSelectDialog.class, in).setup().get();
    }

    /** The picker's result: RESULT_OK and a readable JPEG at "path". */
    private static File pickedFile(Activity picker) {
        // The decode check catches a truncated or non-image file that the length check alone would
        // pass. The finishing check makes sure the picker does not stay open after handing back
        // its result.
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        File f = new File(shadowOf(picker).getResultIntent().getStringExtra(ImageSelectDialog.RESULT_PATH));
        assertTrue(f.length() > 0);
        assertNotNull(BitmapFactory.decodeFile(f.getPath()));
        assertTrue(picker.isFinishing());
        return f;
    }

    @Test
    public void idCardPhotoGoesThroughTheFramedCamera() {
        // Both permissions are granted up front, so the click goes straight to the framed camera
        // instead of a permission request.
        grant(android.Manifest.permission.CAMERA, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        // IdCardActivity's extras for the front side
        Intent in = intent(ImageSelectDialog.class).putExtra("name", "cardFront").putExtra("style", 1)
                .putExtra("scaleWidth2ScreenWidth", 0.6f).putExtra("scaleHeight2Width", 1.5f).putExtra("orientation", 1);
        // With style 1 the picker hides the system camera button and offers only its own framed
        // camera, forwarding the scale and orientation extras to it.
        ImageSelectDialog picker = openPicker(in);
        assertEquals(View.GONE, picker.findViewById(R.id.image_selector_btn_take_photo).getVisibility());
        picker.findViewById(R.id.image_selector_btn_my_camera).performClick();

        // The framed camera is started for a result, so the started intent is kept and later
        // handed back with the shot through receiveResult.
        ShadowActivity.IntentForResult started = shadowOf(picker).getNextStartedActivityForResult();
        assertEquals(RectCameraActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(1.5f, started.intent.getFloatExtra("scaleHeight2Width", 0), 0);
        assertEquals(1, started.intent.getIntExtra("orientation", 0));

        // The camera activity is built from the exact intent the picker started, so it sees the
        // forwarded extras as it would on a device.
        RectCameraActivity camera = Robolectric.buildActivity(RectCameraActivity.class, started.intent).setup().get();
        // Clicking test_take_btn triggers a capture. idle() lets the work it posts run before the
        // confirm row is expected to be visible.
        camera.findViewById(R.id.test_take_btn).performClick();
        idle();
        assertEquals(View.VISIBLE, camera.findViewById(R.id.rect_camera_ll_btns).getVisibility());
        // Confirming returns RESULT_OK with the saved shot's file path in the path extra.
        camera.findViewById(R.id.rect_camera_tv_yes).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(camera).getResultCode());
        Intent shot = shadowOf(camera).getResultIntent();
        assertTrue(new File(shot.getStringExtra("path")).exists());

        // Handing the camera's result to the picker closes the loop; the picker must then produce
        // its own result, which pickedFile checks.
        shadowOf(picker).receiveResult(started.intent, Activity.RESULT_OK, shot);
        pickedFile(picker);
    }

    @Test
    public void logoPhotoFromTheCameraIsCroppedSquare() throws IOException {
        grant(android.Manifest.permission.CAMERA, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        // YellowLogoActivity's extras
        Intent in = intent(ImageSelectDialog.class).putExtra("aspectX", 1).putExtra("aspectY", 1).putExtra("name", "logo");
        // aspectX and aspectY of 1 ask for a square crop after the shot. The name extra becomes
        // the prefix of the crop output file, as the check on cropOut shows.
        ImageSelectDialog picker = openPicker(in);
        picker.findViewById(R.id.image_selector_btn_take_photo).performClick();
        // Taking a photo starts the system camera with ACTION_IMAGE_CAPTURE and an EXTRA_OUTPUT
        // uri under the app's FileProvider authority.
        Intent capture = shadowOf(picker).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Uri photo = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("com.fileprovider.shipper", photo.getAuthority());
        // the camera app writes the shot where the uri points: <external>/<package>/temp<millis>.jpg
        assertTrue(photo.getPath().matches("/external/" + picker.getPackageName() + "/temp\\d+\\.jpg"));
        // The uri path is mapped back to a file by dropping the /external/ prefix and resolving
        // the rest under external storage. For example, /external/<package>/temp42.jpg becomes
        // <package>/temp42.jpg under getExternalStorageDirectory().
        jpeg(new File(Environment.getExternalStorageDirectory(), photo.getPath().substring("/external/".length())));
        // The camera reply has no data intent because the photo already sits at EXTRA_OUTPUT; the
        // picker has to find it through the uri it created.
        shadowOf(picker).receiveResult(capture, Activity.RESULT_OK, null);

        // A successful shot leads straight to the crop intent. That intent must carry the
        // requested aspect ratio and have the photo as its data.
        Intent crop = shadowOf(picker).getNextStartedActivity();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        assertEquals(1, crop.getIntExtra("aspectX", 0));
        assertNotNull(crop.getData());
        Uri cropOut = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertTrue(cropOut.getLastPathSegment().startsWith("logo"));
        // The crop output uri's path is used directly as a file path, so the cropped JPEG is
        // written there before the crop result is delivered.
        jpeg(new File(cropOut.getPath()));
        shadowOf(picker).receiveResult(crop, Activity.RESULT_OK, null);
        pickedFile(picker);
    }

    @Test
    public void headPictureFromTheGalleryIsCropped() throws IOException {
        grant(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        // SettingIconActivity's extras
        ImageSelectDialog picker = openPicker(intent(ImageSelectDialog.class).putExtra("name", "headerImage"));
        // Only READ_EXTERNAL_STORAGE is granted, and the gallery path needs no more. It asks for
        // any image through ACTION_GET_CONTENT.
        picker.findViewById(R.id.image_selector_btn_gallery).performClick();
        Intent gallery = shadowOf(picker).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        assertEquals("image/*", gallery.getType());
        // The chosen picture is returned as a file uri in the result's data, the way a gallery app
        // returns its selection.
        File chosen = jpeg(new File(Environment.getExternalStorageDirectory(), "DCIM/me.jpg"));
        shadowOf(picker).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(chosen)));

        Intent crop = shadowOf(picker).getNextStartedActivity();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // The caller passed no aspect extras, so none are forwarded to the crop intent.
        assertFalse(crop.hasExtra("aspectX"));
        assertNotNull(crop.getData());
        jpeg(new File(((Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()));
        shadowOf(picker).receiveResult(crop, Activity.RESULT_OK, null);
        pickedFile(picker);
    }

    @Test
    public void photoPickerStopsOnDeniedPermissionMissingCardOrCancel() {
        // No permission is granted in this test, so the first gallery click must request
        // READ_EXTERNAL_STORAGE with request code 1001 instead of opening the gallery.
        ImageSelectDialog picker = openPicker(intent(ImageSelectDialog.class).putExtra("name", "headerImage"));
        picker.findViewById(R.id.image_selector_btn_gallery).performClick();
        assertEquals(1001, shadowOf(picker).getLastRequestedPermission().requestCode);
        // Robolectric records the runtime permission request as a started activity. Consuming it
        // here means the later assertNull checks see only what the picker itself starts.
        shadowOf(picker).getNextStartedActivity(); // the system's permission request
        // A denial is fed back under the same request code, 1001; the picker answers with a toast
        // and starts nothing.
        picker.onRequestPermissionsResult(1001, new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE},
                new int[]{android.content.pm.PackageManager.PERMISSION_DENIED});
        assertEquals("未授权", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(picker).getNextStartedActivity());

        grant(android.Manifest.permission.CAMERA, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        // With permissions granted but storage removed, the camera click must be stopped by the
        // storage check and show its toast.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        picker.findViewById(R.id.image_selector_btn_take_photo).performClick();
        assertEquals("请确认已经插入SD卡或已授权", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(picker).getNextStartedActivity());

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        picker.findViewById(R.id.image_selector_btn_gallery).performClick();
        Intent gallery = shadowOf(picker).getNextStartedActivity();
        // A cancelled gallery pick shows a toast but keeps the picker open for another try; only
        // the cancel button ends it, with RESULT_CANCELED.
        shadowOf(picker).receiveResult(gallery, Activity.RESULT_CANCELED, null);
        assertEquals("取消操作", ShadowToast.getTextOfLatestToast());
        assertFalse(picker.isFinishing());

        picker.findViewById(R.id.image_selector_btn_cancel).performClick();
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(picker).getResultCode());
    }

    // ---- date ----

    @Test
    public void datePickerReturnsThePickedDayInTheCallersFormat() throws Exception {
        // AddGoodsActivity / GoodsDetailsActivity: formatType "yyyy-MM-dd"; only date columns shown
        Intent in = intent(DateTimePicker.class).putExtra("formatType", "yyyy-MM-dd");
        // The formatType yyyy-MM-dd extra makes the picker hide the hour column, keep the day
        // column and format its result with that pattern.
        DateTimePicker picker = Robolectric.buildActivity(DateTimePicker.class, in).setup().get();
        Calendar now = Calendar.getInstance();
        NumberPicker year = picker.findViewById(R.id.date_time_picker_year);
        NumberPicker day = picker.findViewById(R.id.date_time_picker_day);
        // Both minimums equal today's values, so at open no earlier year can be chosen and the day
        // column starts at today.
        assertEquals(now.get(Calendar.YEAR), year.getMinValue());
        assertEquals(now.get(Calendar.DATE), day.getMinValue());
        assertEquals(View.GONE, picker.findViewById(R.id.date_time_picker_ll_hour).getVisibility());
        assertEquals(View.VISIBLE, picker.findViewById(R.id.date_time_picker_ll_day).getVisibility());

        // Raising the year by one leaves month and day at today's values. The expected string is
        // therefore today plus one year in the caller's pattern: a picker opened in year Y returns
        // Y+1 with today's month and day.
        scroll(year, now.get(Calendar.YEAR) + 1);
        picker.findViewById(R.id.date_time_picker_btn_yes).performClick();

        ShadowActivity s = shadowOf(picker);
        assertEquals(Activity.RESULT_OK, s.getResultCode());
        now.add(Calendar.YEAR, 1);
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(now.getTime()), s.getResultIntent().getStringExtra("result"));
        assertTrue(picker.isFinishing());
    }

    @Test
    public void datePickerCancelReturnsNothing() {
        // CarOrderActivity starts it with no extras
        DateTimePicker picker = Robolectric.buildActivity(DateTimePicker.class, intent(DateTimePicker.class)).setup().get();
        // Even without extras the picker opens, and the no button finishes it with
        // RESULT_CANCELED.
        picker.findViewById(R.id.date_time_picker_btn_no).performClick();
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(picker).getResultCode());
    }

    // ---- province / city ----

    @Test
    public void addressSelectorStartsAtTheCallersCityAndReturnsTheNewPick() throws Exception {
        // OpenBankActivity: provinceId, cityId, style 2 (no county)
        Intent in = intent(AddressSelector.class).putExtra("provinceId", "330000").putExtra("cityId", "330200").putExtra("style", 2);
        // The caller's province and city ids choose the starting rows, and style 2 hides the
        // county column.
        AddressSelector selector = Robolectric.buildActivity(AddressSelector.class, in).setup().get();
        NumberPicker province = selector.findViewById(R.id.address_selector_np_province);
        NumberPicker city = selector.findViewById(R.id.address_selector_np_city);
        // Each NumberPicker's value indexes its displayed names, so the name shown is
        // getDisplayedValues()[getValue()].
        assertEquals("浙江省", province.getDisplayedValues()[province.getValue()]);
        assertEquals("宁波市", city.getDisplayedValues()[city.getValue()]);
        assertEquals(View.GONE, selector.findViewById(R.id.address_selector_np_county).getVisibility());

        // Scrolling the city column to index 2 in this province's city list picks the row with id
        // 330300; the province stays the same.
        scroll(city, 2);
        selector.findViewById(R.id.address_selector_tv_ok).performClick();

        Intent out = shadowOf(selector).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(selector).getResultCode());
        assertEquals("330000", out.getStringExtra("provinceId"));
        assertEquals("浙江省", out.getStringExtra("provinceName"));
        assertEquals("330300", out.getStringExtra("cityId"));
        assertEquals("温州市", out.getStringExtra("cityName"));
        // With the county column hidden, the result still carries county extras: index -1 and an
        // empty countyId.
        assertEquals(-1, out.getIntExtra("county", 0));
        assertEquals("", out.getStringExtra("countyId"));
    }

    @Test
    public void addressSelectorWithThreeLevelsFollowsTheProvinceDown() throws Exception {
        // Opened without extras, the selector keeps its county column, so all three levels are
        // picked.
        AddressSelector selector = Robolectric.buildActivity(AddressSelector.class, intent(AddressSelector.class)).setup().get();
        NumberPicker province = selector.findViewById(R.id.address_selector_np_province);
        NumberPicker city = selector.findViewById(R.id.address_selector_np_city);
        NumberPicker county = selector.findViewById(R.id.address_selector_np_county);
        // Scrolling the province refills the city column for that province. That is why the city
        // name is checked right after the scroll.
        scroll(province, 1);
        assertEquals("杭州市", city.getDisplayedValues()[city.getValue()]);
        // Index 1 of that city's counties maps to id 330106. The province index is read back with
        // a default of -2, so a missing extra cannot pass as 1.
        scroll(county, 1);
        selector.findViewById(R.id.address_selector_tv_ok).performClick();

        Intent out = shadowOf(selector).getResultIntent();
        assertEquals("330106", out.getStringExtra("countyId"));
        assertEquals("西湖区", out.getStringExtra("countyName"));
        assertEquals(1, out.getIntExtra("province", -2));

        // reopened on that pick, it shows it and OK returns it unchanged
        AddressSelector again = Robolectric.buildActivity(AddressSelector.class, intent(AddressSelector.class)
                .putExtra("provinceId", "330000").putExtra("cityId", "330100").putExtra("countyId", "330106")).setup().get();
        // Reopened with the three ids it just returned, the selector must select the same rows, so
        // a pick survives a round trip through a caller.
        NumberPicker againCounty = again.findViewById(R.id.address_selector_np_county);
        assertEquals("西湖区", againCounty.getDisplayedValues()[againCounty.getValue()]);
        // OK without any scroll must return the preloaded county id unchanged.
        again.findViewById(R.id.address_selector_tv_ok).performClick();
        assertEquals("330106", shadowOf(again).getResultIntent().getStringExtra("countyId"));
    }

    @Test
    public void bottomDialogOfTheContactFormFillsTheArea() {
        loggedInUser();
        EditContactActivity form = Robolectric.buildActivity(EditContactActivity.class, intent(EditContactActivity.class)).setup().get();
        // Tapping the area field opens a dialog; idle() lets it show before
        // ShadowDialog.getLatestDialog() reads it.
        form.findViewById(R.id.contact_edit_tv_area).performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ListView list = findList(dialog.getWindow().getDecorView());
        // Each pick drills one level down in the same list: province, then city, then county.
        // After the county, the form's area text is the three names joined with no separator, and
        // the dialog closes.
        pick(list, "浙江省");
        pick(list, "杭州市");
        pick(list, "西湖区");
        assertEquals("浙江省杭州市西湖区", ((TextView) form.findViewById(R.id.contact_edit_tv_area)).getText().toString());
        assertFalse(dialog.isShowing());
    }

    private static ListView findList(View v) {
        // Depth-first search in child order: a ListView is returned as is, and a ViewGroup is
        // searched child by child. Any other view, or a tree with no list, yields null.
        if (v instanceof ListView) {
            return (ListView) v;
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                ListView l = findList(g.getChildAt(i));
                if (l != null) {
                    return l;
                }
            }
        }
        return null;
    }

    private static void pick(ListView list, String name) {
        // Items are matched by getAreaName(). Every adapter item is cast to AresBean, so a list
        // holding another type throws ClassCastException.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (name.equals(((com.belvavan.shipper.shipper.entity.AddressEntity.AresBean) list.getAdapter().getItem(i)).getAreaName())) {
                // performItemClick gets a null view and the position as its id. idle() then lets
                // the list reload with the next level before the next pick.
                list.performItemClick(null, i, i);
                idle();
                return;
            }
        }
        // A missing name fails with that name in the message instead of clicking some other row.
        throw new AssertionError("no " + name);
    }

    // ---- title bar ----

    @Test
    public void theTitleBarIsBuiltOnceAndItsSettersWorkWhetherInflatedOrMadeInCode() {
        com.belvavan.shipper.view.publishresources.ClauseActivity clause = Robolectric.buildActivity(
                com.belvavan.shipper.view.publishresources.ClauseActivity.class, new Intent().putExtra("state", "1")).setup().get();
        ActionBar inflated = clause.findViewById(R.id.title_clause_bar);
        // An inflated ActionBar has exactly one child, so its inner layout is added only once even
        // when the bar comes from XML.
        assertEquals(1, inflated.getChildCount());
        assertEquals("蓝鲸速运用户协议", ((TextView) inflated.findViewById(R.id.txt_back)).getText().toString());

        // Made in code with only a context, the bar still adds its single inner layout, and
        // setTxt_title writes to the txt_title view inside it.
        ActionBar made = new ActionBar(clause);
        made.setTxt_title("标题");
        assertEquals(1, made.getChildCount());
        assertEquals("标题", ((TextView) made.findViewById(R.id.txt_title)).getText().toString());
    }

    // ---- map ----

    /** The result rows now shown under the map, laid out. */
    private static RecyclerView rows(AddressLocationActivity map) {
        XRecyclerView x = map.findViewById(R.id.address_location_xrv_list);
        // getRecyclerView() is called on two nested wrappers to reach the RecyclerView itself.
        RecyclerView rv = x.getRecyclerView().getRecyclerView();
        // Without a measure and layout pass the RecyclerView binds no view holders, so
        // findViewHolderForAdapterPosition would return null. An exact 1000 by 4000 box leaves
        // room for every row.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1000, 4000);
        return rv;
    }

    private static String rowName(RecyclerView rv, int i) {
        // Position i must already have a bound holder from rows(); otherwise this throws
        // NullPointerException.
        return ((TextView) rv.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.address_location_item_tv_name)).getText().toString();
    }

    private static AddressLocationActivity openMap() {
        // EditContactActivity and SelectAddressActivity start it with no extras
        AddressLocationActivity map = Robolectric.buildActivity(AddressLocationActivity.class, intent(AddressLocationActivity.class)).setup().get();
        // idle() runs the work the map posts while starting, so the first result rows are in place
        // when openMap returns.
        idle();
        return map;
    }

    @Test
    public void mapOpensAtTheLocatedPlaceAndReturnsTheTappedPoi() {
        AddressLocationActivity map = openMap();
        RecyclerView rv = rows(map);
        // The first fix gives a single row. Tapping it returns its coordinates as strings under
        // LONGITUDE and LATITUDE, plus the address and city, and closes the map.
        assertEquals(1, rv.getAdapter().getItemCount());
        assertEquals("天安门广场", rowName(rv, 0));
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();

        Intent out = shadowOf(map).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(map).getResultCode());
        assertEquals("116.404", out.getStringExtra(AddressLocationActivity.LONGITUDE));
        assertEquals("39.915", out.getStringExtra(AddressLocationActivity.LATITUDE));
        assertEquals("北京市东城区东长安街", out.getStringExtra("address"));
        assertEquals("北京市", out.getStringExtra("city"));
        assertTrue(map.isFinishing());
    }

    @Test
    public void mapSearchListsTheMatchesOfTheCityAndCentresOnTheFirst() {
        AddressLocationActivity map = openMap();
        ((TextView) map.findViewById(R.id.address_location_et_search)).setText("西站");
        // idle() lets the search results arrive before rows() lays out the refreshed list.
        map.findViewById(R.id.address_location_btn_ok).performClick();
        idle();
        RecyclerView rv = rows(map);
        assertEquals(1, rv.getAdapter().getItemCount());
        assertEquals("北京西站", rowName(rv, 0));
        com.baidu.mapapi.map.MapView mv = map.findViewById(R.id.address_location_map);
        // The map centre must move to the first match; its double latitude is compared with a 1e-9
        // tolerance.
        assertEquals(39.901, mv.getMap().getMapStatus().target.latitude, 1e-9);
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("北京市丰台区莲花池东路118号", shadowOf(map).getResultIntent().getStringExtra("address"));
    }

    @Test
    public void mapSearchWithNoKeywordOrNoMatchFindsNothing() {
        AddressLocationActivity map = openMap();
        TextView search = map.findViewById(R.id.address_location_et_search);
        // An empty keyword shows the search field's hint as a toast and leaves the rows from the
        // first fix in place.
        map.findViewById(R.id.address_location_btn_ok).performClick();
        idle();
        assertEquals(search.getHint().toString(), ShadowToast.getTextOfLatestToast());
        assertEquals("天安门广场", rowName(rows(map), 0));

        search.setText("不存在的地方");
        // A keyword with no match empties the list and shows the XRecyclerView's empty view,
        // xrv_ll_no.
        map.findViewById(R.id.address_location_btn_ok).performClick();
        idle();
        assertEquals("未找到结果", ShadowToast.getTextOfLatestToast());
        assertEquals(0, rows(map).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, map.findViewById(R.id.xrv_ll_no).getVisibility());
    }

    @Test
    public void mapLocateButtonMovesToWhereThePhoneIsNow() {
        AddressLocationActivity map = openMap();
        BDLocation shanghai = new BDLocation();
        shanghai.setLatitude(31.237);
        shanghai.setLongitude(121.480);
        shanghai.setCity("上海市");
        // The new location is set before the button is tapped, so the locate click picks it up
        // instead of the location the map opened at.
        LocationClient.setStandInLocation(shanghai);
        map.findViewById(R.id.address_location_iv_location).performClick();
        idle();
        // rows() is called again to lay out the refreshed list, whose first row now belongs to the
        // new location.
        RecyclerView rv = rows(map);
        assertEquals("人民广场", rowName(rv, 0));
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("上海市", shadowOf(map).getResultIntent().getStringExtra("city"));
    }

    // ---- share ----

    @Test
    public void shareDialogSharesTheCallersLinkToWeChat() {
        // InvitationActivity's extras
        Intent in = intent(ShareDialog.class).putExtra("shareUrlTile", "示例物流")
                .putExtra("shareUrl", "http://share.example/inv?u=1").putExtra("shareUrlDes", "现金红包");
        ShareDialog share = Robolectric.buildActivity(ShareDialog.class, in).setup().get();
        RecyclerView rv = share.findViewById(R.id.share_ac_rv);
        // measure(0, 0) passes UNSPECIFIED specs for both sides, and layout then gives a 1000 by
        // 1000 box, enough to bind all four platform rows.
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 1000);
        assertEquals(4, rv.getAdapter().getItemCount());
        // Row 0 is the WEIXIN platform. idle() lets the share callback post its success toast and
        // finish the dialog.
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        assertEquals("分享成功!", ShadowToast.getTextOfLatestToast());
        assertTrue(share.isFinishing());
        // lastShared() holds the most recent share. Its first media item must be a UMWeb carrying
        // the caller's link, title and description.
        ShareAction sent = ShareAction.lastShared();
        assertEquals(SHARE_MEDIA.WEIXIN, sent.getPlatform());
        UMWeb web = (UMWeb) sent.getMedia().get(0);
        assertEquals("http://share.example/inv?u=1", web.toUrl());
        assertEquals("示例物流", web.getTitle());
        assertEquals("现金红包", web.getDescription());
    }

    @Test
    public void shareDialogCloseButtonSharesNothing() {
        // The last share is captured before the dialog opens, so assertSame proves the close
        // button sent nothing new. The null toast shows no success message was posted either.
        ShareAction before = ShareAction.lastShared();
        ShareDialog share = Robolectric.buildActivity(ShareDialog.class, intent(ShareDialog.class)).setup().get();
        share.findViewById(R.id.share_ac_btn).performClick();
        idle();
        assertTrue(share.isFinishing());
        assertNull(ShadowToast.getTextOfLatestToast());
        assertSame(before, ShareAction.lastShared());
    }
}
