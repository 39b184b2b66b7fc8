/*
 * Connects ActiveRecordActivity to its layout. The constructor looks up the title, list and
 * refresh views by id and stores them in the activity's fields. It also routes taps on the return
 * image to the activity's onClick through a debouncing listener. unbind clears those fields and
 * the listener, and it may run only once.
 */
package cn.com.ixsarex.zhongye.ui.we;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.ixsarex.zhongye.R;

public class ActiveRecordActivity_ViewBinding implements Unbinder {
  private ActiveRecordActivity target;

  private View view2131231341;

  public ActiveRecordActivity_ViewBinding(ActiveRecordActivity target) {
    // With no explicit source view, the lookups search the activity's whole window, starting from
    // its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ActiveRecordActivity_ViewBinding(final ActiveRecordActivity target, View source) {
    this.target = target;

    View view;
    target.txtDefaultTitle = Utils.findRequiredViewAsType(source, R.id.txt_default_title, "field 'txtDefaultTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.img_default_return, "method 'onClick'");
    view2131231341 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    ActiveRecordActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtDefaultTitle = null;
    target.mRecyclerView = null;
    target.swipeLayout = null;

    view2131231341.setOnClickListener(null);
    view2131231341 = null;
  }
}
