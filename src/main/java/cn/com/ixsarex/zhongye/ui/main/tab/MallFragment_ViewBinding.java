/*
 * Connects MallFragment's annotated fields and click handler to its layout. The constructor looks
 * up each id in the given root view, checks its type and assigns it to the fragment, and it routes
 * clicks on the search row and the cart view to MallFragment.onClick. unbind reverses this by
 * clearing every field and detaching both click listeners, so it must run after the constructor
 * and only once.
 */
package cn.com.ixsarex.zhongye.ui.main.tab;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.ixsarex.zhongye.R;
import cn.studyou.library.view.BannerLayout;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;

public class MallFragment_ViewBinding implements Unbinder {
  private MallFragment target;

  private View llFindView;

  private View cartView;

  public MallFragment_ViewBinding(final MallFragment target, View source) {
    this.target = target;

    View view;
    // The findRequired helpers throw if an id is missing or the view has a different type, and the
    // quoted text names the field in that error.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.ll_find, "field 'llFind' and method 'onClick'");
    target.llFind = Utils.castView(view, R.id.ll_find, "field 'llFind'", LinearLayout.class);
    // The clickable views are kept in their own fields so unbind can remove their listeners even
    // after the target's fields are cleared; the cart view has no field on the fragment at all.
    llFindView = view;
    // DebouncingOnClickListener suppresses repeat clicks in quick succession, so a double tap runs
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", BannerLayout.class);
    target.llBanner = Utils.findRequiredViewAsType(source, R.id.ll_banner, "field 'llBanner'", LinearLayout.class);
    target.barLayout = Utils.findRequiredViewAsType(source, R.id.bar_layout, "field 'barLayout'", AppBarLayout.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.adImage = Utils.findRequiredViewAsType(source, R.id.ad_image, "field 'adImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.f_cart, "method 'onClick'");
    cartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MallFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.llFind = null;
    target.banner = null;
    target.llBanner = null;
    target.barLayout = null;
    target.swipeLayout = null;
    target.tvCount = null;
    target.adImage = null;

    llFindView.setOnClickListener(null);
    llFindView = null;
    cartView.setOnClickListener(null);
    cartView = null;
  }
}
