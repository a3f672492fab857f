/*
 * Wires the edit screen's layout to its activity. The constructor looks up each view by resource
 * id inside the given root view, casts it to the field's type and stores it on the target. For six
 * clickable views (the start, end, contact, logo and image rows and the submit button) it also
 * installs a listener that forwards to the target's single onViewClicked handler. Those six views
 * are kept in private fields so that unbind can detach their listeners later. unbind clears every
 * view field on the target, drops the listeners and forgets the target, so it may run only once
 * per binding.
 */
package com.belvavan.shipper.shipper.home.service.yellowpages.edit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvavan.shipper.R;
import com.belvavan.shipper.shipper.view.FilterAddressView;
import com.belvavan.shipper.shipper.view.NoEmojiEditText;

/**
 * The fields are assigned through target from this class, so the matching fields in the activity
 * cannot be private. The type parameter lets a subclass of the activity use the same binding.
 */
public class YellowPageEditActivity_ViewBinding<T extends YellowPageEditActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null here as proof that the bindings
   * were already cleared.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the click listeners; the activity's own fields are cleared
   * separately.
   */
  private View yellowPageRlStartView;
  private View yellowPageRlEndView;
  private View yellowPageRlContactView;
  private View yellowPageRlLogoView;
  private View yellowPageRlImgView;
  private View yellowPageBtnSubmitView;

  /**
   * Runs on the main thread, after the layout containing every id below is inflated into source. A
   * missing id makes the required lookup throw an exception whose message includes the quoted
   * description, and a view of the wrong class fails the cast in the same way.
   */
  @UiThread
  public YellowPageEditActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.yellowPageEtCompany = Utils.findRequiredViewAsType(source, R.id.yellow_page_et_company, "field 'yellowPageEtCompany'", NoEmojiEditText.class);
    target.yellowPageTel1Arrow = Utils.findRequiredViewAsType(source, R.id.yellow_page_tel1_arrow, "field 'yellowPageTel1Arrow'", ImageView.class);
    target.yellowPageEtTel1 = Utils.findRequiredViewAsType(source, R.id.yellow_page_et_tel1, "field 'yellowPageEtTel1'", EditText.class);
    target.yellowPageTel2Arrow = Utils.findRequiredViewAsType(source, R.id.yellow_page_tel2_arrow, "field 'yellowPageTel2Arrow'", ImageView.class);
    target.tel2ET = Utils.findRequiredViewAsType(source, R.id.yellow_page_et_tel2, "field 'tel2ET'", EditText.class);
    target.yellowPageCbType0 = Utils.findRequiredViewAsType(source, R.id.yellow_page_cb_type0, "field 'yellowPageCbType0'", CheckBox.class);
    target.yellowPageCbType1 = Utils.findRequiredViewAsType(source, R.id.yellow_page_cb_type1, "field 'yellowPageCbType1'", CheckBox.class);
    target.yellowPageCbType2 = Utils.findRequiredViewAsType(source, R.id.yellow_page_cb_type2, "field 'yellowPageCbType2'", CheckBox.class);
    target.yellowPageSgvTags = Utils.findRequiredViewAsType(source, R.id.yellow_page_sgv_tags, "field 'yellowPageSgvTags'", ScrollGridView.class);
    target.yellowPageArrowStart = Utils.findRequiredViewAsType(source, R.id.yellow_page_arrow_start, "field 'yellowPageArrowStart'", ImageView.class);
    // For clickable views the lookup and the cast are split so the raw View can be kept for
    // unbind. The description names both the field and the handler, so an error reports both.
    View view = Utils.findRequiredView(source, R.id.yellow_page_rl_start, "field 'yellowPageRlStart' and method 'onViewClicked'");
    target.yellowPageRlStart = Utils.castView(view, R.id.yellow_page_rl_start, "field 'yellowPageRlStart'", RelativeLayout.class);
    yellowPageRlStartView = view;
    // All six listeners call the same onViewClicked, so the activity must tell them apart by the
    // clicked view's id. The debouncing base class ignores further clicks until the main thread
    // re-enables it, so a fast double tap gives one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.yellowPageArrowEnd = Utils.findRequiredViewAsType(source, R.id.yellow_page_arrow_end, "field 'yellowPageArrowEnd'", ImageView.class);
    // The local view is reused for each clickable row, so each value is copied into its private
    // field before being overwritten.
    view = Utils.findRequiredView(source, R.id.yellow_page_rl_end, "field 'yellowPageRlEnd' and method 'onViewClicked'");
    target.yellowPageRlEnd = Utils.castView(view, R.id.yellow_page_rl_end, "field 'yellowPageRlEnd'", RelativeLayout.class);
    yellowPageRlEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.yellowPageEtBusiness = Utils.findRequiredViewAsType(source, R.id.yellow_page_et_business, "field 'yellowPageEtBusiness'", NoEmojiEditText.class);
    target.yellowPageArrowAddress = Utils.findRequiredViewAsType(source, R.id.yellow_page_arrow_address, "field 'yellowPageArrowAddress'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.yellow_page_rl_contact, "field 'yellowPageRlContact' and method 'onViewClicked'");
    target.yellowPageRlContact = Utils.castView(view, R.id.yellow_page_rl_contact, "field 'yellowPageRlContact'", RelativeLayout.class);
    yellowPageRlContactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.yellowPageArrowLogo = Utils.findRequiredViewAsType(source, R.id.yellow_page_arrow_logo, "field 'yellowPageArrowLogo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.yellow_page_rl_logo, "field 'yellowPageRlLogo' and method 'onViewClicked'");
    target.yellowPageRlLogo = Utils.castView(view, R.id.yellow_page_rl_logo, "field 'yellowPageRlLogo'", RelativeLayout.class);
    yellowPageRlLogoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.yellowPageArrowImg = Utils.findRequiredViewAsType(source, R.id.yellow_page_arrow_img, "field 'yellowPageArrowImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.yellow_page_rl_img, "field 'yellowPageRlImg' and method 'onViewClicked'");
    target.yellowPageRlImg = Utils.castView(view, R.id.yellow_page_rl_img, "field 'yellowPageRlImg'", RelativeLayout.class);
    yellowPageRlImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.yellowPageArrowTop = Utils.findRequiredViewAsType(source, R.id.yellow_page_arrow_top, "field 'yellowPageArrowTop'", ImageView.class);
    target.yellowPageRlTop = Utils.findRequiredViewAsType(source, R.id.yellow_page_rl_top, "field 'yellowPageRlTop'", RelativeLayout.class);
    // The submit button follows the same pattern as the rows, so its click also goes to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.yellow_page_btn_submit, "field 'yellowPageBtnSubmit' and method 'onViewClicked'");
    target.yellowPageBtnSubmit = Utils.castView(view, R.id.yellow_page_btn_submit, "field 'yellowPageBtnSubmit'", Button.class);
    yellowPageBtnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.yellowPageTagStart = Utils.findRequiredViewAsType(source, R.id.yellow_page_tag_start, "field 'yellowPageTagStart'", TextView.class);
    target.yellowPageTvStart = Utils.findRequiredViewAsType(source, R.id.yellow_page_tv_start, "field 'yellowPageTvStart'", TextView.class);
    target.yellowPageTagEnd = Utils.findRequiredViewAsType(source, R.id.yellow_page_tag_end, "field 'yellowPageTagEnd'", TextView.class);
    target.yellowPageTvEnd = Utils.findRequiredViewAsType(source, R.id.yellow_page_tv_end, "field 'yellowPageTvEnd'", TextView.class);
    target.yellowPageTagAddress = Utils.findRequiredViewAsType(source, R.id.yellow_page_tag_address, "field 'yellowPageTagAddress'", TextView.class);
    target.yellowPageTvContactaddress = Utils.findRequiredViewAsType(source, R.id.yellow_page_tv_contactaddress, "field 'yellowPageTvContactaddress'", TextView.class);
    target.yellowPageTagLogo = Utils.findRequiredViewAsType(source, R.id.yellow_page_tag_logo, "field 'yellowPageTagLogo'", TextView.class);
    target.yellowPageTvLogo = Utils.findRequiredViewAsType(source, R.id.yellow_page_tv_logo, "field 'yellowPageTvLogo'", TextView.class);
    target.yellowPageTagImg = Utils.findRequiredViewAsType(source, R.id.yellow_page_tag_img, "field 'yellowPageTagImg'", TextView.class);
    target.yellowPageTvPicture = Utils.findRequiredViewAsType(source, R.id.yellow_page_tv_picture, "field 'yellowPageTvPicture'", TextView.class);
    target.yellowPageTagTop = Utils.findRequiredViewAsType(source, R.id.yellow_page_tag_top, "field 'yellowPageTagTop'", TextView.class);
    target.yellowPageTvTop = Utils.findRequiredViewAsType(source, R.id.yellow_page_tv_top, "field 'yellowPageTvTop'", TextView.class);
    target.yellowpagerEditStart = Utils.findRequiredViewAsType(source, R.id.yellowpager_edit_start, "field 'yellowpagerEditStart'", FilterAddressView.class);
    target.carResourceFilterFmBg = Utils.findRequiredViewAsType(source, R.id.car_resource_filter_fm_bg, "field 'carResourceFilterFmBg'", FrameLayout.class);
    target.yellowPageRl = Utils.findRequiredViewAsType(source, R.id.yellow_page_rl, "field 'yellowPageRl'", RelativeLayout.class);
  }

  /**
   * A subclass that overrides unbind must call this one so that these fields and listeners are
   * still cleared.
   */
  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws here instead of failing later on the already-nulled private view
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields lets the activity drop its view references; any later use of these fields
    // in the activity sees null.
    target.yellowPageEtCompany = null;
    target.yellowPageTel1Arrow = null;
    target.yellowPageEtTel1 = null;
    target.yellowPageTel2Arrow = null;
    target.tel2ET = null;
    target.yellowPageCbType0 = null;
    target.yellowPageCbType1 = null;
    target.yellowPageCbType2 = null;
    target.yellowPageSgvTags = null;
    target.yellowPageArrowStart = null;
    target.yellowPageRlStart = null;
    target.yellowPageArrowEnd = null;
    target.yellowPageRlEnd = null;
    target.yellowPageEtBusiness = null;
    target.yellowPageArrowAddress = null;
    target.yellowPageRlContact = null;
    target.yellowPageArrowLogo = null;
    target.yellowPageRlLogo = null;
    target.yellowPageArrowImg = null;
    target.yellowPageRlImg = null;
    target.yellowPageArrowTop = null;
    target.yellowPageRlTop = null;
    target.yellowPageBtnSubmit = null;
    target.yellowPageTagStart = null;
    target.yellowPageTvStart = null;
    target.yellowPageTagEnd = null;
    target.yellowPageTvEnd = null;
    target.yellowPageTagAddress = null;
    target.yellowPageTvContactaddress = null;
    target.yellowPageTagLogo = null;
    target.yellowPageTvLogo = null;
    target.yellowPageTagImg = null;
    target.yellowPageTvPicture = null;
    target.yellowPageTagTop = null;
    target.yellowPageTvTop = null;
    target.yellowpagerEditStart = null;
    target.carResourceFilterFmBg = null;
    target.yellowPageRl = null;

    // Removing each listener breaks the link from the view to the anonymous listener, which holds
    // the target. All six views are non-null here because the constructor sets each one or throws.
    yellowPageRlStartView.setOnClickListener(null);
    yellowPageRlStartView = null;
    yellowPageRlEndView.setOnClickListener(null);
    yellowPageRlEndView = null;
    yellowPageRlContactView.setOnClickListener(null);
    yellowPageRlContactView = null;
    yellowPageRlLogoView.setOnClickListener(null);
    yellowPageRlLogoView = null;
    yellowPageRlImgView.setOnClickListener(null);
    yellowPageRlImgView = null;
    yellowPageBtnSubmitView.setOnClickListener(null);
    yellowPageBtnSubmitView = null;

    // Marks the binding as cleared for the check at the top.
    this.target = null;
  }
}
