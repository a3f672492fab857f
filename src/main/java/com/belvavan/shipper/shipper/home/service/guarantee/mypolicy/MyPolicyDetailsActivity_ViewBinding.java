/*
 * Binds the views of a policy-details activity to its fields and wires two clickable views to its
 * onViewClicked method, following ButterKnife's Unbinder contract. The constructor looks up each
 * view by resource id inside the source view, casts it to the field's type and assigns it on the
 * target. It also keeps its own references to the two clickable views so that unbind can detach
 * their listeners. unbind nulls every bound field, clears both listeners and then drops the
 * target, so it works once and a second call throws.
 */
package com.belvavan.shipper.shipper.home.service.guarantee.mypolicy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvavan.shipper.R;
import com.belvavan.shipper.base.view.TitleView;
import com.belvavan.shipper.shipper.view.CarouselView;

public class MyPolicyDetailsActivity_ViewBinding<T extends MyPolicyDetailsActivity> implements Unbinder {
  /**
   * Holds the bound activity until unbind; a null value here marks the bindings as cleared and is
   * what unbind's guard checks.
   */
  protected T target;

  /**
   * Kept apart from the target's field because unbind nulls that field first and still needs this
   * reference to remove the click listener.
   */
  private View btnDetailsXiazaiView;

  /**
   * Same role as btnDetailsXiazaiView, for the second clickable view.
   */
  private View btnDetailsQuerenView;

  /**
   * Must run on the UI thread. Each required lookup throws if the id is absent from source or the
   * view has another type, so a layout missing any of these views fails here instead of leaving a
   * null field; the quoted string names the field in that error.
   */
  @UiThread
  public MyPolicyDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused as a temporary for both clickable views, which need the plain View for the listener
    // and a cast copy for the field.
    View view;
    target.titleMyPllicyDetailsBarr = Utils.findRequiredViewAsType(source, R.id.title_my_pllicy_details_barr, "field 'titleMyPllicyDetailsBarr'", TitleView.class);
    target.ivPolicyDetails = Utils.findRequiredViewAsType(source, R.id.iv_policy_details, "field 'ivPolicyDetails'", CarouselView.class);
    target.tvPolicyName = Utils.findRequiredViewAsType(source, R.id.tv_policy_name, "field 'tvPolicyName'", TextView.class);
    target.tvPolicyDetailsBaodanhao = Utils.findRequiredViewAsType(source, R.id.tv_policy_details_baodanhao, "field 'tvPolicyDetailsBaodanhao'", TextView.class);
    target.tvPolicyDetailsStart = Utils.findRequiredViewAsType(source, R.id.tv_policy_details_start, "field 'tvPolicyDetailsStart'", TextView.class);
    target.tvTuikuan = Utils.findRequiredViewAsType(source, R.id.tv_tuikuan, "field 'tvTuikuan'", TextView.class);
    target.tvYuanyin = Utils.findRequiredViewAsType(source, R.id.tv_yuanyin, "field 'tvYuanyin'", TextView.class);
    target.llYuanyin = Utils.findRequiredViewAsType(source, R.id.ll_yuanyin, "field 'llYuanyin'", LinearLayout.class);
    target.tvPolicyDetailsToubaoren = Utils.findRequiredViewAsType(source, R.id.tv_policy_details_toubaoren, "field 'tvPolicyDetailsToubaoren'", TextView.class);
    target.tvPolicyDetailsToubaorenphone = Utils.findRequiredViewAsType(source, R.id.tv_policy_details_toubaorenphone, "field 'tvPolicyDetailsToubaorenphone'", TextView.class);
    target.tvPolicyDetailsBeibaoren = Utils.findRequiredViewAsType(source, R.id.tv_policy_details_beibaoren, "field 'tvPolicyDetailsBeibaoren'", TextView.class);
    target.tvPolicyDetailsHuowuleixing = Utils.findRequiredViewAsType(source, R.id.tv_policy_details_huowuleixing, "field 'tvPolicyDetailsHuowuleixing'", TextView.class);
    target.tvPolicyDetailsHuowumingcheng = Utils.findRequiredViewAsType(source, R.id.tv_policy_details_huowumingcheng, "field 'tvPolicyDetailsHuowumingcheng'", TextView.class);
    target.tvPolicyDetailsShuliangbaozhuang = Utils.findRequiredViewAsType(source, R.id.tv_policy_details_shuliangbaozhuang, "field 'tvPolicyDetailsShuliangbaozhuang'", TextView.class);
    target.tvPolicyDetailsBaozhuangfangshi = Utils.findRequiredViewAsType(source, R.id.tv_policy_details_baozhuangfangshi, "field 'tvPolicyDetailsBaozhuangfangshi'", TextView.class);
    target.tvPolicyDetailsYunshufangshi = Utils.findRequiredViewAsType(source, R.id.tv_policy_details_yunshufangshi, "field 'tvPolicyDetailsYunshufangshi'", TextView.class);
    target.tvPolicyDetailsZhuangzaifangshi = Utils.findRequiredViewAsType(source, R.id.tv_policy_details_zhuangzaifangshi, "field 'tvPolicyDetailsZhuangzaifangshi'", TextView.class);
    target.tvPolicyDetailsQiyundi = Utils.findRequiredViewAsType(source, R.id.tv_policy_details_qiyundi, "field 'tvPolicyDetailsQiyundi'", TextView.class);
    target.tvPolicyDetailsMudidi = Utils.findRequiredViewAsType(source, R.id.tv_policy_details_mudidi, "field 'tvPolicyDetailsMudidi'", TextView.class);
    target.tvPolicyDetailsZhongzhuandi = Utils.findRequiredViewAsType(source, R.id.tv_policy_details_zhongzhuandi, "field 'tvPolicyDetailsZhongzhuandi'", TextView.class);
    target.tvPolicyDetailsQiyunriqi = Utils.findRequiredViewAsType(source, R.id.tv_policy_details_qiyunriqi, "field 'tvPolicyDetailsQiyunriqi'", TextView.class);
    target.tvPolicyDetailsYundanhao = Utils.findRequiredViewAsType(source, R.id.tv_policy_details_yundanhao, "field 'tvPolicyDetailsYundanhao'", TextView.class);
    target.tvPolicyDetailsYunshugongju = Utils.findRequiredViewAsType(source, R.id.tv_policy_details_yunshugongju, "field 'tvPolicyDetailsYunshugongju'", TextView.class);
    target.tvPolicyDetailsBaoxianjine = Utils.findRequiredViewAsType(source, R.id.tv_policy_details_baoxianjine, "field 'tvPolicyDetailsBaoxianjine'", TextView.class);
    target.tvPolicyDetailsFeilu = Utils.findRequiredViewAsType(source, R.id.tv_policy_details_feilu, "field 'tvPolicyDetailsFeilu'", TextView.class);
    target.tvPolicyDetailsZuixiaojine = Utils.findRequiredViewAsType(source, R.id.tv_policy_details_zuixiaojine, "field 'tvPolicyDetailsZuixiaojine'", TextView.class);
    target.tvPolicyDetailsBaoxianfeiyong = Utils.findRequiredViewAsType(source, R.id.tv_policy_details_baoxianfeiyong, "field 'tvPolicyDetailsBaoxianfeiyong'", TextView.class);
    // Found as a plain View first so the same reference can be cast for the field, given a
    // listener and kept for unbind.
    view = Utils.findRequiredView(source, R.id.btn_details_xiazai, "field 'btnDetailsXiazai' and method 'onViewClicked'");
    target.btnDetailsXiazai = Utils.castView(view, R.id.btn_details_xiazai, "field 'btnDetailsXiazai'", TextView.class);
    btnDetailsXiazaiView = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession, so a double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both clickable views call the same target method; it tells them apart by the view passed
        // in.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_details_queren, "field 'btnDetailsQueren' and method 'onViewClicked'");
    target.btnDetailsQueren = Utils.castView(view, R.id.btn_details_queren, "field 'btnDetailsQueren'", TextView.class);
    btnDetailsQuerenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Call at most once, after the constructor has run.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and fails here, before touching any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleMyPllicyDetailsBarr = null;
    target.ivPolicyDetails = null;
    target.tvPolicyName = null;
    target.tvPolicyDetailsBaodanhao = null;
    target.tvPolicyDetailsStart = null;
    target.tvTuikuan = null;
    target.tvYuanyin = null;
    target.llYuanyin = null;
    target.tvPolicyDetailsToubaoren = null;
    target.tvPolicyDetailsToubaorenphone = null;
    target.tvPolicyDetailsBeibaoren = null;
    target.tvPolicyDetailsHuowuleixing = null;
    target.tvPolicyDetailsHuowumingcheng = null;
    target.tvPolicyDetailsShuliangbaozhuang = null;
    target.tvPolicyDetailsBaozhuangfangshi = null;
    target.tvPolicyDetailsYunshufangshi = null;
    target.tvPolicyDetailsZhuangzaifangshi = null;
    target.tvPolicyDetailsQiyundi = null;
    target.tvPolicyDetailsMudidi = null;
    target.tvPolicyDetailsZhongzhuandi = null;
    target.tvPolicyDetailsQiyunriqi = null;
    target.tvPolicyDetailsYundanhao = null;
    target.tvPolicyDetailsYunshugongju = null;
    target.tvPolicyDetailsBaoxianjine = null;
    target.tvPolicyDetailsFeilu = null;
    target.tvPolicyDetailsZuixiaojine = null;
    target.tvPolicyDetailsBaoxianfeiyong = null;
    target.btnDetailsXiazai = null;
    target.btnDetailsQueren = null;

    // The anonymous listeners capture target, so removing them keeps the views from holding the
    // activity after unbinding.
    btnDetailsXiazaiView.setOnClickListener(null);
    btnDetailsXiazaiView = null;
    btnDetailsQuerenView.setOnClickListener(null);
    btnDetailsQuerenView = null;

    // Cleared last because it is the flag the guard above checks.
    this.target = null;
  }
}
