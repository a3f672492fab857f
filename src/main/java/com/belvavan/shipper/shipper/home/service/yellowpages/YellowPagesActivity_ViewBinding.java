// Generated code from Butter Knife. Do not modify!
package com.belvavan.shipper.shipper.home.service.yellowpages;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.belvavan.shipper.R;
import com.belvavan.shipper.shipper.view.XRecyclerView;
import java.lang.IllegalStateException;
import java.lang.Override;

public class YellowPagesActivity_ViewBinding implements Unbinder {
  private YellowPagesActivity target;

  private View view2131362320;

  private View view2131362321;

  private View view2131362319;

  @UiThread
  public YellowPagesActivity_ViewBinding(YellowPagesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YellowPagesActivity_ViewBinding(final YellowPagesActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.linear_yellow_pages_start, "field 'linearYellowPagesStart' and method 'onViewClicked'");
    target.linearYellowPagesStart = Utils.castView(view, R.id.linear_yellow_pages_start, "field 'linearYellowPagesStart'", LinearLayout.class);
    view2131362320 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_yellow_pages_stop, "field 'linearYellowPagesStop' and method 'onViewClicked'");
    target.linearYellowPagesStop = Utils.castView(view, R.id.linear_yellow_pages_stop, "field 'linearYellowPagesStop'", LinearLayout.class);
    view2131362321 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_yellow_pages_leixing, "field 'linearYellowPagesLeixing' and method 'onViewClicked'");
    target.linearYellowPagesLeixing = Utils.castView(view, R.id.linear_yellow_pages_leixing, "field 'linearYellowPagesLeixing'", LinearLayout.class);
    view2131362319 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtYellowPagesStart = Utils.findRequiredViewAsType(source, R.id.txt_yellow_pages_start, "field 'txtYellowPagesStart'", TextView.class);
    target.txtYellowPagesStop = Utils.findRequiredViewAsType(source, R.id.txt_yellow_pages_stop, "field 'txtYellowPagesStop'", TextView.class);
    target.txtYellowPagesLeixing = Utils.findRequiredViewAsType(source, R.id.txt_yellow_pages_leixing, "field 'txtYellowPagesLeixing'", TextView.class);
    target.xrvLlNo = Utils.findRequiredViewAsType(source, R.id.xrv_ll_no, "field 'xrvLlNo'", LinearLayout.class);
    target.yellowPagesListXrv = Utils.findRequiredViewAsType(source, R.id.yellow_pages_list_xrv, "field 'yellowPagesListXrv'", XRecyclerView.class);
    target.flList = Utils.findRequiredViewAsType(source, R.id.fl_list, "field 'flList'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YellowPagesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearYellowPagesStart = null;
    target.linearYellowPagesStop = null;
    target.linearYellowPagesLeixing = null;
    target.txtYellowPagesStart = null;
    target.txtYellowPagesStop = null;
    target.txtYellowPagesLeixing = null;
    target.xrvLlNo = null;
    target.yellowPagesListXrv = null;
    target.flList = null;

    view2131362320.setOnClickListener(null);
    view2131362320 = null;
    view2131362321.setOnClickListener(null);
    view2131362321 = null;
    view2131362319.setOnClickListener(null);
    view2131362319 = null;
  }
}
