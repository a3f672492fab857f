/*
 * Wires the details screen's views into the activity's fields. It attaches click handlers to the
 * two phone views and the yellowPagesdetailsKefu view, and all three route to the activity's
 * single onViewClicked. The constructor looks up each view in the given source view, failing if
 * one is missing or of the wrong type. It keeps the three clickable views so unbind can detach
 * their listeners. unbind may run only once; afterwards target and all its bound fields are null.
 */
package com.belvavan.shipper.shipper.home.service.yellowpages;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvavan.shipper.R;
import com.belvavan.shipper.base.view.TitleView;
import com.belvavan.shipper.shipper.home.service.yellowpages.edit.ScrollGridView;
import com.belvavan.shipper.shipper.view.CarouselView;

public class YellowPagesdetailsActivity_ViewBinding<T extends YellowPagesdetailsActivity> implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets it to null, which marks the binding as cleared.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the click listener from the first phone view.
   */
  private View view2131755589;

  /**
   * Kept only so unbind can remove the click listener from the second phone view.
   */
  private View view2131755590;

  /**
   * Kept only so unbind can remove the click listener from the yellowPagesdetailsKefu view.
   */
  private View view2131755599;

  /**
   * Must run on the UI thread; source is the view tree searched for every id below.
   */
  @UiThread
  public YellowPagesdetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view, because the untyped View is stored for listener cleanup
    // while castView yields the typed field.
    View view;
    target.yellowPagesdetauksTitle = Utils.findRequiredViewAsType(source, R.id.yellow_pagesdetauks_title, "field 'yellowPagesdetauksTitle'", TitleView.class);
    target.yellowPagesdetauksCvImg = Utils.findRequiredViewAsType(source, R.id.yellow_pagesdetauks_cv_img, "field 'yellowPagesdetauksCvImg'", CarouselView.class);
    target.yellowPagesdetailsTime = Utils.findRequiredViewAsType(source, R.id.yellow_pagesdetails_time, "field 'yellowPagesdetailsTime'", TextView.class);
    target.yellowPagesdetailsTouxiang = Utils.findRequiredViewAsType(source, R.id.yellow_pagesdetails_touxiang, "field 'yellowPagesdetailsTouxiang'", CarouselView.class);
    target.yellowPagesdetailsName = Utils.findRequiredViewAsType(source, R.id.yellow_pagesdetails_name, "field 'yellowPagesdetailsName'", TextView.class);
    target.yellowPagesdetailsFapiao = Utils.findRequiredViewAsType(source, R.id.yellow_pagesdetails_fapiao, "field 'yellowPagesdetailsFapiao'", TextView.class);
    target.yellowPagesdetailsFache = Utils.findRequiredViewAsType(source, R.id.yellow_pagesdetails_fache, "field 'yellowPagesdetailsFache'", TextView.class);
    target.yellowPagesdetailsHuokuan = Utils.findRequiredViewAsType(source, R.id.yellow_pagesdetails_huokuan, "field 'yellowPagesdetailsHuokuan'", TextView.class);
    target.yellowPagesdetailsSgvTags = Utils.findRequiredViewAsType(source, R.id.yellow_pagesdetails_sgv_tags, "field 'yellowPagesdetailsSgvTags'", ScrollGridView.class);
    // The description string goes into the error thrown when the id is absent, naming both the
    // field and the click method.
    view = Utils.findRequiredView(source, R.id.yellow_pagesdetails_phone_one, "field 'yellowPagesdetailsPhoneOne' and method 'onViewClicked'");
    target.yellowPagesdetailsPhoneOne = Utils.castView(view, R.id.yellow_pagesdetails_phone_one, "field 'yellowPagesdetailsPhoneOne'", TextView.class);
    view2131755589 = view;
    // A debouncing listener drops rapid repeat clicks, so a quick double tap does not reach
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view so one handler can tell the three clickable views apart.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yellow_pagesdetails_phone_two, "field 'yellowPagesdetailsPhoneTwo' and method 'onViewClicked'");
    target.yellowPagesdetailsPhoneTwo = Utils.castView(view, R.id.yellow_pagesdetails_phone_two, "field 'yellowPagesdetailsPhoneTwo'", TextView.class);
    view2131755590 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.yellowPagesdetailsStartAddress = Utils.findRequiredViewAsType(source, R.id.yellow_pagesdetails_start_address, "field 'yellowPagesdetailsStartAddress'", TextView.class);
    target.yellowPagesdetailsZhuanxian = Utils.findRequiredViewAsType(source, R.id.yellow_pagesdetails_zhuanxian, "field 'yellowPagesdetailsZhuanxian'", TextView.class);
    target.yellowPagesdetailsZhengche = Utils.findRequiredViewAsType(source, R.id.yellow_pagesdetails_zhengche, "field 'yellowPagesdetailsZhengche'", TextView.class);
    target.yellowPagesdetailsLingdan = Utils.findRequiredViewAsType(source, R.id.yellow_pagesdetails_lingdan, "field 'yellowPagesdetailsLingdan'", TextView.class);
    target.yellowPagesdetailsImportantDestination = Utils.findRequiredViewAsType(source, R.id.yellow_pagesdetails_importantDestination, "field 'yellowPagesdetailsImportantDestination'", TextView.class);
    target.yellowPagesdetailsUnimportantDestination = Utils.findRequiredViewAsType(source, R.id.yellow_pagesdetails_unimportantDestination, "field 'yellowPagesdetailsUnimportantDestination'", TextView.class);
    target.yellowPagesdetailsFeature = Utils.findRequiredViewAsType(source, R.id.yellow_pagesdetails_feature, "field 'yellowPagesdetailsFeature'", TextView.class);
    target.yellowPagesdetailsContacts = Utils.findRequiredViewAsType(source, R.id.yellow_pagesdetails_contacts, "field 'yellowPagesdetailsContacts'", TextView.class);
    view = Utils.findRequiredView(source, R.id.yellow_pagesdetails_kefu, "field 'yellowPagesdetailsKefu' and method 'onViewClicked'");
    target.yellowPagesdetailsKefu = Utils.castView(view, R.id.yellow_pagesdetails_kefu, "field 'yellowPagesdetailsKefu'", TextView.class);
    view2131755599 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last lookup; if any earlier required view fails, the constructor throws before here and
    // leaves the target only partly bound.
    target.scrollviewPublishResources = Utils.findRequiredViewAsType(source, R.id.scrollview_publish_resources, "field 'scrollviewPublishResources'", ScrollView.class);
  }

  /**
   * CallSuper means an override of unbind must call this one, or the fields and listeners stay
   * set.
   */
  @Override
  @CallSuper
  public void unbind() {
    YellowPagesdetailsActivity target = this.target;
    // A second unbind throws rather than passing silently, because target is nulled at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling each field drops the activity's references to the old view tree.
    target.yellowPagesdetauksTitle = null;
    target.yellowPagesdetauksCvImg = null;
    target.yellowPagesdetailsTime = null;
    target.yellowPagesdetailsTouxiang = null;
    target.yellowPagesdetailsName = null;
    target.yellowPagesdetailsFapiao = null;
    target.yellowPagesdetailsFache = null;
    target.yellowPagesdetailsHuokuan = null;
    target.yellowPagesdetailsSgvTags = null;
    target.yellowPagesdetailsPhoneOne = null;
    target.yellowPagesdetailsPhoneTwo = null;
    target.yellowPagesdetailsStartAddress = null;
    target.yellowPagesdetailsZhuanxian = null;
    target.yellowPagesdetailsZhengche = null;
    target.yellowPagesdetailsLingdan = null;
    target.yellowPagesdetailsImportantDestination = null;
    target.yellowPagesdetailsUnimportantDestination = null;
    target.yellowPagesdetailsFeature = null;
    target.yellowPagesdetailsContacts = null;
    target.yellowPagesdetailsKefu = null;
    target.scrollviewPublishResources = null;

    // Each listener captures target, so removing them stops the views from keeping the activity
    // reachable.
    view2131755589.setOnClickListener(null);
    view2131755589 = null;
    view2131755590.setOnClickListener(null);
    view2131755590 = null;
    view2131755599.setOnClickListener(null);
    view2131755599 = null;

    // Cleared last so the check above rejects any later call.
    this.target = null;
  }
}
