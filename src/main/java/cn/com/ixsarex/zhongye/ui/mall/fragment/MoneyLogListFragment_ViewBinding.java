/*
 * Binds the mRecyclerView, ll and swipeLayout fields of MoneyLogListFragment from the inflated
 * layout, and sets them back to null on unbind. Each lookup casts the view found for the id to the
 * field's type. The quoted text names the field in the error raised when that view is missing.
 */
package cn.com.ixsarex.zhongye.ui.mall.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.ixsarex.zhongye.R;

public class MoneyLogListFragment_ViewBinding implements Unbinder {
    private MoneyLogListFragment target;

    public MoneyLogListFragment_ViewBinding(MoneyLogListFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
        target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        MoneyLogListFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any later unbind call fail with the exception above.
        this.target = null;

        target.mRecyclerView = null;
        target.ll = null;
        target.swipeLayout = null;
    }
}
