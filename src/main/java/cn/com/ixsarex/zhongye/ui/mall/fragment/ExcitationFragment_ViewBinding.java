/*
 * Binds ExcitationFragment's two view fields from the inflated layout and clears them again on
 * unbind. The constructor looks up each id in source and casts the view to the field's type. The
 * quoted text names the field in the error raised when that view is missing.
 */
package cn.com.ixsarex.zhongye.ui.mall.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.ixsarex.zhongye.R;

public class ExcitationFragment_ViewBinding implements Unbinder {
    private ExcitationFragment target;

    public ExcitationFragment_ViewBinding(ExcitationFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        ExcitationFragment target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mRecyclerView = null;
        target.tvTitle = null;
    }
}
