// Generated code from Butter Knife. Do not modify!
package com.belvavan.shipper.shipper.home.mine.mineinformation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.belvavan.shipper.R;
import com.belvavan.shipper.base.view.TitleView;
import de.hdodenhof.circleimageview.CircleImageView;
import java.lang.IllegalStateException;
import java.lang.Override;

public class SettingIconActivity_ViewBinding implements Unbinder {
  private SettingIconActivity target;

  private View view2131362242;

  private View view2131362241;

  @UiThread
  public SettingIconActivity_ViewBinding(SettingIconActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingIconActivity_ViewBinding(final SettingIconActivity target, View source) {
    this.target = target;

    View view;
    target.settingIconTitle = Utils.findRequiredViewAsType(source, R.id.setting_icon_title, "field 'settingIconTitle'", TitleView.class);
    view = Utils.findRequiredView(source, R.id.iv_icon_pic, "field 'ivIconPic' and method 'onViewClicked'");
    target.ivIconPic = Utils.castView(view, R.id.iv_icon_pic, "field 'ivIconPic'", CircleImageView.class);
    view2131362242 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_icon_commit, "field 'btnIconCommit' and method 'onViewClicked'");
    target.btnIconCommit = Utils.castView(view, R.id.btn_icon_commit, "field 'btnIconCommit'", Button.class);
    view2131362241 = view;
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
    SettingIconActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.settingIconTitle = null;
    target.ivIconPic = null;
    target.btnIconCommit = null;

    view2131362242.setOnClickListener(null);
    view2131362242 = null;
    view2131362241.setOnClickListener(null);
    view2131362241 = null;
  }
}
