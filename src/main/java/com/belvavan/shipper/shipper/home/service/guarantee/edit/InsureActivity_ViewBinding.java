/*
 * Binds an InsureActivity to the views found under a root view. The constructor looks up each view
 * by resource id, checks its type and stores it in the matching field of the target. Thirteen
 * clickable rows and the confirm button also get a debouncing click listener that forwards to the
 * target's click handler. unbind reverses all of this and must run after the constructor and only
 * once. It nulls every bound field on the target, detaches each listener and then drops the target
 * reference.
 */
package com.belvavan.shipper.shipper.home.service.guarantee.edit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvavan.shipper.R;
import com.belvavan.shipper.shipper.view.InsureFilterAddressView;
import com.belvavan.shipper.shipper.view.LimitEditText;

/**
 * T may be InsureActivity or any subclass, so each field written here must be reachable from
 * InsureActivity with at least package access.
 */
public class InsureActivity_ViewBinding<T extends InsureActivity> implements Unbinder {
  /**
   * Holds the bound activity until unbind sets it to null. unbind treats that null as the sign
   * that the bindings are already cleared.
   */
  protected T target;

  /**
   * This and the twelve fields below keep their own handle on each view that received a click
   * listener. unbind nulls the target's fields before it detaches the listeners, so these fields
   * are the only references it still has for that step.
   */
  private View llBiaodexuanzeView;

  private View llChanpinxuanzeView;

  private View llShenmingxinxiView;

  private View llHuowuleibieView;

  private View llShuliangbaozhuangView;

  private View llBaozhuangfangshiView;

  private View llYunshufanghsiView;

  private View llZhuangzaifangshiView;

  private View llQishidiView;

  private View llMudidiView;

  private View llZhongzhuandiView;

  private View llDataView;

  private View btnDetermineeView;

  /**
   * Runs on the main thread because it touches views and attaches listeners. source is the root
   * view searched for every id. A view that cannot be found, or that has the wrong class, makes
   * the ButterKnife helper throw, and the message quotes the description string passed in. Binding
   * therefore stops at the first missing view.
   */
  @UiThread
  public InsureActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Only the label's field is filled here. The surrounding row is handled separately because it
    // also needs a listener.
    target.tvBiaodexuanze = Utils.findRequiredViewAsType(source, R.id.tv_biaodexuanze, "field 'tvBiaodexuanze'", TextView.class);
    // The row is looked up once into the shared local view, so the same instance is cast into the
    // field, saved for unbind and given the listener. The local is reused for every clickable view
    // below.
    view = Utils.findRequiredView(source, R.id.ll_biaodexuanze, "field 'llBiaodexuanze' and method 'onViewClicked'");
    // castView checks that the view found is a LinearLayout, and throws with the description if it
    // is not.
    target.llBiaodexuanze = Utils.castView(view, R.id.ll_biaodexuanze, "field 'llBiaodexuanze'", LinearLayout.class);
    llBiaodexuanzeView = view;
    // The debouncing listener ignores a second click on any debounced view until its posted reset
    // has run on the main thread. A fast double tap therefore reaches doClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable row calls the same onViewClicked(View) and passes the view that was
        // clicked. The handler has to tell the rows apart from that argument.
        target.onViewClicked(p0);
      }
    });
    target.tvChanpin = Utils.findRequiredViewAsType(source, R.id.tv_chanpin, "field 'tvChanpin'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_chanpinxuanze, "field 'llChanpinxuanze' and method 'onViewClicked'");
    target.llChanpinxuanze = Utils.castView(view, R.id.ll_chanpinxuanze, "field 'llChanpinxuanze'", LinearLayout.class);
    llChanpinxuanzeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Unlike the rows around it, this row has no label view bound next to it; only the row itself
    // and its listener are set up.
    view = Utils.findRequiredView(source, R.id.ll_shenmingxinxi, "field 'llShenmingxinxi' and method 'onViewClicked'");
    target.llShenmingxinxi = Utils.castView(view, R.id.ll_shenmingxinxi, "field 'llShenmingxinxi'", LinearLayout.class);
    llShenmingxinxiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Input fields get no listener. Several are the custom LimitEditText type, so a layout that
    // uses a plain EditText under these ids fails the type check.
    target.etToubaoren = Utils.findRequiredViewAsType(source, R.id.et_toubaoren, "field 'etToubaoren'", LimitEditText.class);
    target.etToubaorenPhone = Utils.findRequiredViewAsType(source, R.id.et_toubaoren_phone, "field 'etToubaorenPhone'", EditText.class);
    target.etBeibaoren = Utils.findRequiredViewAsType(source, R.id.et_beibaoren, "field 'etBeibaoren'", LimitEditText.class);
    target.tvHuowuleibie = Utils.findRequiredViewAsType(source, R.id.tv_huowuleibie, "field 'tvHuowuleibie'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_huowuleibie, "field 'llHuowuleibie' and method 'onViewClicked'");
    target.llHuowuleibie = Utils.castView(view, R.id.ll_huowuleibie, "field 'llHuowuleibie'", LinearLayout.class);
    llHuowuleibieView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etHuowumingcheng = Utils.findRequiredViewAsType(source, R.id.et_huowumingcheng, "field 'etHuowumingcheng'", LimitEditText.class);
    target.etShuliangbaozhuang = Utils.findRequiredViewAsType(source, R.id.et_shuliangbaozhuang, "field 'etShuliangbaozhuang'", LimitEditText.class);
    view = Utils.findRequiredView(source, R.id.ll_shuliangbaozhuang, "field 'llShuliangbaozhuang' and method 'onViewClicked'");
    target.llShuliangbaozhuang = Utils.castView(view, R.id.ll_shuliangbaozhuang, "field 'llShuliangbaozhuang'", LinearLayout.class);
    llShuliangbaozhuangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBaozhuangfangshi = Utils.findRequiredViewAsType(source, R.id.tv_baozhuangfangshi, "field 'tvBaozhuangfangshi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_baozhuangfangshi, "field 'llBaozhuangfangshi' and method 'onViewClicked'");
    target.llBaozhuangfangshi = Utils.castView(view, R.id.ll_baozhuangfangshi, "field 'llBaozhuangfangshi'", LinearLayout.class);
    llBaozhuangfangshiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvYunshufangshi = Utils.findRequiredViewAsType(source, R.id.tv_yunshufangshi, "field 'tvYunshufangshi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_yunshufanghsi, "field 'llYunshufanghsi' and method 'onViewClicked'");
    target.llYunshufanghsi = Utils.castView(view, R.id.ll_yunshufanghsi, "field 'llYunshufanghsi'", LinearLayout.class);
    llYunshufanghsiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvZhuangzaifangshi = Utils.findRequiredViewAsType(source, R.id.tv_zhuangzaifangshi, "field 'tvZhuangzaifangshi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_zhuangzaifangshi, "field 'llZhuangzaifangshi' and method 'onViewClicked'");
    target.llZhuangzaifangshi = Utils.castView(view, R.id.ll_zhuangzaifangshi, "field 'llZhuangzaifangshi'", LinearLayout.class);
    llZhuangzaifangshiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvQishidi = Utils.findRequiredViewAsType(source, R.id.tv_qishidi, "field 'tvQishidi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_qishidi, "field 'llQishidi' and method 'onViewClicked'");
    target.llQishidi = Utils.castView(view, R.id.ll_qishidi, "field 'llQishidi'", LinearLayout.class);
    llQishidiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMudidi = Utils.findRequiredViewAsType(source, R.id.tv_mudidi, "field 'tvMudidi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_mudidi, "field 'llMudidi' and method 'onViewClicked'");
    target.llMudidi = Utils.castView(view, R.id.ll_mudidi, "field 'llMudidi'", LinearLayout.class);
    llMudidiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvZhongzhuandi = Utils.findRequiredViewAsType(source, R.id.tv_zhongzhuandi, "field 'tvZhongzhuandi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_zhongzhuandi, "field 'llZhongzhuandi' and method 'onViewClicked'");
    target.llZhongzhuandi = Utils.castView(view, R.id.ll_zhongzhuandi, "field 'llZhongzhuandi'", LinearLayout.class);
    llZhongzhuandiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    // The resource id and the field are named llData, while the label above is tvDate. Both must
    // match the layout exactly.
    view = Utils.findRequiredView(source, R.id.ll_data, "field 'llData' and method 'onViewClicked'");
    target.llData = Utils.castView(view, R.id.ll_data, "field 'llData'", LinearLayout.class);
    llDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etdingdanhao = Utils.findRequiredViewAsType(source, R.id.etdingdanhao, "field 'etdingdanhao'", LimitEditText.class);
    target.etYunshugongju = Utils.findRequiredViewAsType(source, R.id.et_yunshugongju, "field 'etYunshugongju'", LimitEditText.class);
    target.etJine = Utils.findRequiredViewAsType(source, R.id.et_jine, "field 'etJine'", EditText.class);
    target.tvFeilu = Utils.findRequiredViewAsType(source, R.id.tv_feilu, "field 'tvFeilu'", TextView.class);
    target.tvZuixiaojine = Utils.findRequiredViewAsType(source, R.id.tv_zuixiaojine, "field 'tvZuixiaojine'", TextView.class);
    target.tvMoneyy = Utils.findRequiredViewAsType(source, R.id.tv_moneyy, "field 'tvMoneyy'", TextView.class);
    // The description names onViewClicked twice because this button triggers two handlers.
    view = Utils.findRequiredView(source, R.id.btn_determinee, "field 'btnDeterminee', method 'onViewClicked', and method 'onViewClicked'");
    target.btnDeterminee = Utils.castView(view, R.id.btn_determinee, "field 'btnDeterminee'", Button.class);
    btnDetermineeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Each accepted click first calls the handler that takes the view and then the no-argument
        // handler, always in this order.
        target.onViewClicked(p0);
        target.onViewClicked();
      }
    });
    target.etZhengjianhao = Utils.findRequiredViewAsType(source, R.id.et_zhengjianhao, "field 'etZhengjianhao'", LimitEditText.class);
    target.etNasuirenshibiehao = Utils.findRequiredViewAsType(source, R.id.et_nasuirenshibiehao, "field 'etNasuirenshibiehao'", LimitEditText.class);
    target.etBeibaorenzhengjianhao = Utils.findRequiredViewAsType(source, R.id.et_beibaorenzhengjianhao, "field 'etBeibaorenzhengjianhao'", LimitEditText.class);
    target.etGuachechepaihao = Utils.findRequiredViewAsType(source, R.id.et_guachechepaihao, "field 'etGuachechepaihao'", LimitEditText.class);
    // These four rows are bound as plain fields with no listener. That is why they have no saved
    // view field and are not detached in unbind.
    target.llZhengjianhao = Utils.findRequiredViewAsType(source, R.id.ll_zhengjianhao, "field 'llZhengjianhao'", LinearLayout.class);
    target.llNasuirenshibiehao = Utils.findRequiredViewAsType(source, R.id.ll_nasuirenshibiehao, "field 'llNasuirenshibiehao'", LinearLayout.class);
    target.llBeibaorenzhengjianhao = Utils.findRequiredViewAsType(source, R.id.ll_beibaorenzhengjianhao, "field 'llBeibaorenzhengjianhao'", LinearLayout.class);
    target.llGuachechepaihao = Utils.findRequiredViewAsType(source, R.id.ll_guachechepaihao, "field 'llGuachechepaihao'", LinearLayout.class);
    target.zhengjianhao = Utils.findRequiredViewAsType(source, R.id.zhengjianhao, "field 'zhengjianhao'", TextView.class);
    // The scroll view, the three address filter views and the frame layout are only stored for the
    // activity to use. Nothing here attaches behaviour to them.
    target.insureSv = Utils.findRequiredViewAsType(source, R.id.insure_sv, "field 'insureSv'", ScrollView.class);
    target.insureFilterFavStart = Utils.findRequiredViewAsType(source, R.id.insure_filter_fav_start, "field 'insureFilterFavStart'", InsureFilterAddressView.class);
    target.insureFilterFavZhong = Utils.findRequiredViewAsType(source, R.id.insure_filter_fav_zhong, "field 'insureFilterFavZhong'", InsureFilterAddressView.class);
    target.insureFilterFavEnd = Utils.findRequiredViewAsType(source, R.id.insure_filter_fav_end, "field 'insureFilterFavEnd'", InsureFilterAddressView.class);
    target.carResourceFilterFmBg = Utils.findRequiredViewAsType(source, R.id.car_resource_filter_fm_bg, "field 'carResourceFilterFmBg'", FrameLayout.class);
  }

  /**
   * Subclasses that override unbind must call super, or the fields and listeners set here stay
   * attached.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call, or a call after the target has been cleared, throws instead of failing on
    // null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every field stops the activity from holding on to the view tree after teardown. Any
    // field the constructor adds must also be cleared here.
    target.tvBiaodexuanze = null;
    target.llBiaodexuanze = null;
    target.tvChanpin = null;
    target.llChanpinxuanze = null;
    target.llShenmingxinxi = null;
    target.etToubaoren = null;
    target.etToubaorenPhone = null;
    target.etBeibaoren = null;
    target.tvHuowuleibie = null;
    target.llHuowuleibie = null;
    target.etHuowumingcheng = null;
    target.etShuliangbaozhuang = null;
    target.llShuliangbaozhuang = null;
    target.tvBaozhuangfangshi = null;
    target.llBaozhuangfangshi = null;
    target.tvYunshufangshi = null;
    target.llYunshufanghsi = null;
    target.tvZhuangzaifangshi = null;
    target.llZhuangzaifangshi = null;
    target.tvQishidi = null;
    target.llQishidi = null;
    target.tvMudidi = null;
    target.llMudidi = null;
    target.tvZhongzhuandi = null;
    target.llZhongzhuandi = null;
    target.tvDate = null;
    target.llData = null;
    target.etdingdanhao = null;
    target.etYunshugongju = null;
    target.etJine = null;
    target.tvFeilu = null;
    target.tvZuixiaojine = null;
    target.tvMoneyy = null;
    target.btnDeterminee = null;
    target.etZhengjianhao = null;
    target.etNasuirenshibiehao = null;
    target.etBeibaorenzhengjianhao = null;
    target.etGuachechepaihao = null;
    target.llZhengjianhao = null;
    target.llNasuirenshibiehao = null;
    target.llBeibaorenzhengjianhao = null;
    target.llGuachechepaihao = null;
    target.zhengjianhao = null;
    target.insureSv = null;
    target.insureFilterFavStart = null;
    target.insureFilterFavZhong = null;
    target.insureFilterFavEnd = null;
    target.carResourceFilterFmBg = null;

    // Each anonymous listener captures the target. Removing the listeners means the views no
    // longer point back at the activity.
    llBiaodexuanzeView.setOnClickListener(null);
    llBiaodexuanzeView = null;
    llChanpinxuanzeView.setOnClickListener(null);
    llChanpinxuanzeView = null;
    llShenmingxinxiView.setOnClickListener(null);
    llShenmingxinxiView = null;
    llHuowuleibieView.setOnClickListener(null);
    llHuowuleibieView = null;
    llShuliangbaozhuangView.setOnClickListener(null);
    llShuliangbaozhuangView = null;
    llBaozhuangfangshiView.setOnClickListener(null);
    llBaozhuangfangshiView = null;
    llYunshufanghsiView.setOnClickListener(null);
    llYunshufanghsiView = null;
    llZhuangzaifangshiView.setOnClickListener(null);
    llZhuangzaifangshiView = null;
    llQishidiView.setOnClickListener(null);
    llQishidiView = null;
    llMudidiView.setOnClickListener(null);
    llMudidiView = null;
    llZhongzhuandiView.setOnClickListener(null);
    llZhongzhuandiView = null;
    llDataView.setOnClickListener(null);
    llDataView = null;
    btnDetermineeView.setOnClickListener(null);
    btnDetermineeView = null;

    // Cleared last, so the check at the top of this method rejects any later call.
    this.target = null;
  }
}
