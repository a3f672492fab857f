// Generated code from Butter Knife. Do not modify!
package com.belvavan.shipper.shipper.home.service.guarantee;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.belvavan.shipper.R;
import com.belvavan.shipper.shipper.view.CarouselView;
import java.lang.IllegalStateException;
import java.lang.Override;

public class GuaranteeActivity_ViewBinding implements Unbinder {
  private GuaranteeActivity target;

  private View view2131755235;

  private View view2131755236;

  private View view2131755237;

  @UiThread
  public GuaranteeActivity_ViewBinding(GuaranteeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuaranteeActivity_ViewBinding(final GuaranteeActivity target, View source) {
    this.target = target;

    View view;
    target.vpFindFragmentPager = Utils.findRequiredViewAsType(source, R.id.vp_FindFragment_pager, "field 'vpFindFragmentPager'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.mTabLayout, "field 'mTabLayout'", TabLayout.class);
    target.rpv = Utils.findRequiredViewAsType(source, R.id.rpv, "field 'rpv'", CarouselView.class);
    view = Utils.findRequiredView(source, R.id.img_guarantee_baodan, "field 'imgGuaranteeBaodan' and method 'onViewClicked'");
    target.imgGuaranteeBaodan = Utils.castView(view, R.id.img_guarantee_baodan, "field 'imgGuaranteeBaodan'", ImageView.class);
    view2131755235 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_guarantee_kefu, "field 'imgGuaranteeKefu' and method 'onViewClicked'");
    target.imgGuaranteeKefu = Utils.castView(view, R.id.img_guarantee_kefu, "field 'imgGuaranteeKefu'", ImageView.class);
    view2131755236 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_guarantee_lipei, "field 'imgGuaranteeLipei' and method 'onViewClicked'");
    target.imgGuaranteeLipei = Utils.castView(view, R.id.img_guarantee_lipei, "field 'imgGuaranteeLipei'", ImageView.class);
    view2131755237 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GuaranteeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpFindFragmentPager = null;
    target.mTabLayout = null;
    target.rpv = null;
    target.imgGuaranteeBaodan = null;
    target.imgGuaranteeKefu = null;
    target.imgGuaranteeLipei = null;

    view2131755235.setOnClickListener(null);
    view2131755235 = null;
    view2131755236.setOnClickListener(null);
    view2131755236 = null;
    view2131755237.setOnClickListener(null);
    view2131755237 = null;
  }
}
