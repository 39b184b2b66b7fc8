/*
 * Binds the transaction tab fragment to its inflated layout and sends clicks from seven views to
 * the fragment's single onClick, then undoes both in unbind. The constructor looks up each
 * required view by id and expected type and stores it straight into the fragment's fields. It also
 * keeps its own references to the views that got a click listener, so unbind can detach them
 * later. A binding is made once per source view, and unbind may run only once; a second call
 * throws.
 */
package cn.com.ixsarex.zhongye.ui.main.tab;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.ixsarex.zhongye.R;
import cn.com.ixsarex.zhongye.widget.LineChartView;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;

public class TransactionFragment_ViewBinding implements Unbinder {
  private TransactionFragment target;

  /**
   * These View fields exist only so unbind can remove the listeners again. Four of the click
   * sources (tv_gz, the two order rows and the three K-line rows, apart from the release row) have
   * no fragment field at all.
   */
  private View llReleaseView;

  private View tvGzView;

  private View purchaseOrderView;

  private View sellingOrderView;

  private View klineView1;

  private View klineView2;

  private View klineView3;

  public TransactionFragment_ViewBinding(final TransactionFragment target, View source) {
    this.target = target;

    View view;
    target.mLineChartView = Utils.findRequiredViewAsType(source, R.id.lcv, "field 'mLineChartView'", LineChartView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tran_tab, "field 'tabLayout'", SlidingTabLayout.class);
    target.barLayout = Utils.findRequiredViewAsType(source, R.id.bar_layout, "field 'barLayout'", AppBarLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPagerTran, "field 'viewPager'", ViewPager.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    // ll_release is both a fragment field and a click source. It is found once as a plain View and
    // then cast, so the listener and the field share the same instance.
    view = Utils.findRequiredView(source, R.id.ll_release, "field 'llRelease' and method 'onClick'");
    target.llRelease = Utils.castView(view, R.id.ll_release, "field 'llRelease'", LinearLayout.class);
    llReleaseView = view;
    // Each debouncing listener forwards to the same target.onClick. The fragment has to tell the
    // sources apart by the id of the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTodayTradingVolume = Utils.findRequiredViewAsType(source, R.id.tv_today_trading_volume, "field 'tvTodayTradingVolume'", TextView.class);
    // The TagKLine fields are plain Views, so they are found without a type check or cast.
    target.TagKLine1 = Utils.findRequiredView(source, R.id.tag_kline_1, "field 'TagKLine1'");
    target.TagKLine2 = Utils.findRequiredView(source, R.id.tag_kline_2, "field 'TagKLine2'");
    target.TagKLine3 = Utils.findRequiredView(source, R.id.tag_kline_3, "field 'TagKLine3'");
    // tv_gz is bound only for its click; the fragment holds no reference to it.
    view = Utils.findRequiredView(source, R.id.tv_gz, "method 'onClick'");
    tvGzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_purchase_order, "method 'onClick'");
    purchaseOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_selling_order, "method 'onClick'");
    sellingOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_kline_1, "method 'onClick'");
    klineView1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_kline_2, "method 'onClick'");
    klineView2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_kline_3, "method 'onClick'");
    klineView3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TransactionFragment target = this.target;
    // Clearing target first makes a repeated unbind fail fast instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, so fragment code must not touch them until a
    // new binding is made.
    target.mLineChartView = null;
    target.tabLayout = null;
    target.barLayout = null;
    target.viewPager = null;
    target.swipeLayout = null;
    target.llRelease = null;
    target.tvTodayTradingVolume = null;
    target.TagKLine1 = null;
    target.TagKLine2 = null;
    target.TagKLine3 = null;

    // Detaching the listeners drops the anonymous classes that capture target, so these views no
    // longer reach the fragment.
    llReleaseView.setOnClickListener(null);
    llReleaseView = null;
    tvGzView.setOnClickListener(null);
    tvGzView = null;
    purchaseOrderView.setOnClickListener(null);
    purchaseOrderView = null;
    sellingOrderView.setOnClickListener(null);
    sellingOrderView = null;
    klineView1.setOnClickListener(null);
    klineView1 = null;
    klineView2.setOnClickListener(null);
    klineView2 = null;
    klineView3.setOnClickListener(null);
    klineView3 = null;
  }
}
