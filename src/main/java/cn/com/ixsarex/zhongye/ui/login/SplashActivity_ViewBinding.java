/*
 * Binds a SplashActivity's view fields to views found in its layout and forwards clicks on the
 * skip view to the activity's onClick; unbind reverses both. The one-argument constructor searches
 * the window's decor view, and the two-argument one searches any given root. Every lookup is
 * required, so a missing id or a view of the wrong class fails while the binding is constructed.
 * unbind works once only, because it clears target and a second call throws.
 */
package cn.com.ixsarex.zhongye.ui.login;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.ixsarex.zhongye.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  /**
   * Holds the skip view after construction so that unbind can still remove its click listener once
   * the activity's fields are cleared.
   */
  private View view7f0809e4;

  public SplashActivity_ViewBinding(SplashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SplashActivity_ViewBinding(final SplashActivity target, View source) {
    this.target = target;

    View view;
    target.mSplashContainer = Utils.findRequiredViewAsType(source, R.id.splash_container, "field 'mSplashContainer'", FrameLayout.class);
    // The skip view is fetched untyped once, so the same instance feeds the typed field, this
    // holder and the listener registration.
    view = Utils.findRequiredView(source, R.id.skip_view, "field 'mSkipView' and method 'onClick'");
    target.mSkipView = Utils.castView(view, R.id.skip_view, "field 'mSkipView'", TextView.class);
    view7f0809e4 = view;
    // ButterKnife's debouncing listener passes a click to doClick only when no earlier click is
    // still pending, so fast double taps call onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLlFront = Utils.findRequiredViewAsType(source, R.id.ll_front, "field 'mLlFront'", LinearLayout.class);
    target.rlWelcomeGuide = Utils.findRequiredViewAsType(source, R.id.rl_welcomeGuide, "field 'rlWelcomeGuide'", RelativeLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.v1 = Utils.findRequiredView(source, R.id.v_1, "field 'v1'");
    target.v2 = Utils.findRequiredView(source, R.id.v_2, "field 'v2'");
    target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
    target.tvGo = Utils.findRequiredViewAsType(source, R.id.tv_go, "field 'tvGo'", TextView.class);
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    // target is nulled before the fields are cleared, so a repeated unbind stops here instead of
    // touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSplashContainer = null;
    target.mSkipView = null;
    target.mLlFront = null;
    target.rlWelcomeGuide = null;
    target.viewPager = null;
    target.v1 = null;
    target.v2 = null;
    target.llLayout = null;
    target.tvGo = null;

    // Clearing the listener drops the anonymous class's reference to the activity held by the skip
    // view.
    view7f0809e4.setOnClickListener(null);
    view7f0809e4 = null;
  }
}
