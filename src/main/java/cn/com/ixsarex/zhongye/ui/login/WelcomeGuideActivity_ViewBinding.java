/*
 * Binds WelcomeGuideActivity's pager, two indicator views and indicator row from the decor view or
 * a given root. A missing id or a wrong view class fails during construction.
 */
package cn.com.ixsarex.zhongye.ui.login;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.ixsarex.zhongye.R;

public class WelcomeGuideActivity_ViewBinding implements Unbinder {
  private WelcomeGuideActivity target;

  public WelcomeGuideActivity_ViewBinding(WelcomeGuideActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WelcomeGuideActivity_ViewBinding(WelcomeGuideActivity target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.v1 = Utils.findRequiredView(source, R.id.v_1, "field 'v1'");
    target.v2 = Utils.findRequiredView(source, R.id.v_2, "field 'v2'");
    target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WelcomeGuideActivity target = this.target;
    // target is cleared first, so a second unbind throws here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.v1 = null;
    target.v2 = null;
    target.llLayout = null;
  }
}
