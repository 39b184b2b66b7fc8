/*
 * Connects BonusActivity's annotated fields and click handler to its layout. The constructor finds
 * each required view by id and casts it into the matching activity field. It gives tv_add, tv_zs,
 * img_default_return, txt_default_sub, ll_num, tv_zz and ll_my_num a debouncing listener that
 * forwards to the activity's single onClick, which tells them apart by view id. References to the
 * clickable views are kept here so unbind can detach their listeners after clearing the activity's
 * fields.
 */
package cn.com.ixsarex.zhongye.ui.we;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.ixsarex.zhongye.R;
import cn.com.ixsarex.zhongye.widget.VerticalScrollTextView;

/**
 * Holds the activity until unbind; a null target marks the binding as already cleared.
 */
public class BonusActivity_ViewBinding implements Unbinder {
  private BonusActivity target;

  private View tvAddView;

  private View tvZsView;

  private View imgReturnView;

  private View txtSubView;

  private View llNumView;

  private View tvZzView;

  private View llMyNumView;

  public BonusActivity_ViewBinding(BonusActivity target) {
    // Searches the window's decor view, so all bound ids must be in the activity's content; a
    // missing one makes the lookup throw during construction.
    this(target, target.getWindow().getDecorView());
  }

  public BonusActivity_ViewBinding(final BonusActivity target, View source) {
    this.target = target;

    View view;
    target.txtDefaultTitle = Utils.findRequiredViewAsType(source, R.id.txt_default_title, "field 'txtDefaultTitle'", TextView.class);
    target.tvUserFee = Utils.findRequiredViewAsType(source, R.id.tv_user_fee, "field 'tvUserFee'", TextView.class);
    target.tvTodayFee = Utils.findRequiredViewAsType(source, R.id.tv_today_fee, "field 'tvTodayFee'", TextView.class);
    target.tvTotalFee = Utils.findRequiredViewAsType(source, R.id.tv_total_fee, "field 'tvTotalFee'", TextView.class);
    target.tvTotalNum = Utils.findRequiredViewAsType(source, R.id.tv_total_num, "field 'tvTotalNum'", TextView.class);
    target.tvUserNum = Utils.findRequiredViewAsType(source, R.id.tv_user_num, "field 'tvUserNum'", TextView.class);
    // tv_add and tv_zs are both stored as fields and clickable, so one lookup serves both the cast
    // into the field and the listener.
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onClick'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    tvAddView = view;
    // The debouncing listener ignores clicks that follow too closely on an earlier one before
    // forwarding to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_zs, "field 'tvZs' and method 'onClick'");
    target.tvZs = Utils.castView(view, R.id.tv_zs, "field 'tvZs'", TextView.class);
    tvZsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.stvNotice = Utils.findRequiredViewAsType(source, R.id.stv_notice, "field 'stvNotice'", VerticalScrollTextView.class);
    // The remaining clickable views have no field in the activity, so they are looked up only to
    // attach the listener and are remembered here for unbind.
    view = Utils.findRequiredView(source, R.id.img_default_return, "method 'onClick'");
    imgReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_default_sub, "method 'onClick'");
    txtSubView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_num, "method 'onClick'");
    llNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zz, "method 'onClick'");
    tvZzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_num, "method 'onClick'");
    llMyNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BonusActivity target = this.target;
    // Calling unbind a second time throws here rather than acting on fields already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtDefaultTitle = null;
    target.tvUserFee = null;
    target.tvTodayFee = null;
    target.tvTotalFee = null;
    target.tvTotalNum = null;
    target.tvUserNum = null;
    target.tvAdd = null;
    target.tvNum = null;
    target.tvZs = null;
    target.mRecyclerView = null;
    target.stvNotice = null;

    // Each listener is removed before its reference is dropped, so the views no longer forward
    // clicks to the activity after unbinding.
    tvAddView.setOnClickListener(null);
    tvAddView = null;
    tvZsView.setOnClickListener(null);
    tvZsView = null;
    imgReturnView.setOnClickListener(null);
    imgReturnView = null;
    txtSubView.setOnClickListener(null);
    txtSubView = null;
    llNumView.setOnClickListener(null);
    llNumView = null;
    tvZzView.setOnClickListener(null);
    tvZzView = null;
    llMyNumView.setOnClickListener(null);
    llMyNumView = null;
  }
}
