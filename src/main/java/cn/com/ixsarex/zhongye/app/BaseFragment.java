/*
 * Base for the app's fragments. mContext comes from onAttach, while mView and displayWidth come
 * from onCreateView, so all are set before initView runs in onViewCreated. The progress dialog and
 * the view binding last only as long as the view, and onDestroyView releases both.
 */
package cn.com.ixsarex.zhongye.app;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.com.ixsarex.zhongye.R;

/**
 * Inflates the layout into mView, binds it, then calls initView. The status bar style is applied
 * when immersionBarEnabled says so, on creation and whenever the fragment is shown again.
 */
public abstract class BaseFragment extends Fragment {
    /**
     * Null until the fragment is attached; the progress dialog and startActivity use it.
     */
    protected Context mContext;
    protected View mView;
    protected int displayWidth;
    private Unbinder unbinder;
    private ProgressDialog progressDialog;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, mView);
        // Measured before onViewCreated, so initView can already use it.
        displayWidth = getResources().getDisplayMetrics().widthPixels;
        return mView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        if (immersionBarEnabled()) {
            initImmersionBar();
        }
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    /**
     * Returns false here, and initImmersionBar does nothing, so a fragment styles the status bar
     * only if it overrides both.
     */
    public boolean immersionBarEnabled() {
        return false;
    }

    public void initImmersionBar() {
    }

    /**
     * The platform calls this when a transaction shows or hides the fragment, so restyling on show
     * brings back this fragment's own status bar look.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && immersionBarEnabled()) {
            initImmersionBar();
        }
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(mContext, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * Built on first call with a fixed message, cannot be cancelled by a touch outside it, and is
     * reused afterwards.
     */
    public void showProgressDialog() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(mContext);
            progressDialog.setMessage("加载中...");
            progressDialog.setCanceledOnTouchOutside(false);
        }
        progressDialog.show();
    }

    public void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * These use BaseActivity's inflate, so the same layouts and the LinearLayout root rule apply.
     */
    public LinearLayout getEmptyView(RecyclerView recyclerView) {
        return BaseActivity.inflate(R.layout.layout_empty_view, recyclerView);
    }

    public LinearLayout getErrorView(RecyclerView recyclerView) {
        return BaseActivity.inflate(R.layout.layout_error_view, recyclerView);
    }

    public LinearLayout getLoadView(RecyclerView recyclerView) {
        return BaseActivity.inflate(R.layout.layout_loading_view, recyclerView);
    }

    @Override
    public void onDestroyView() {
        // The dialog is tied to the view's lifetime, so it closes whenever the view is destroyed.
        dismissProgressDialog();
        if (unbinder != null) {
            unbinder.unbind();
            // Nulling it means a repeated call finds nothing to unbind; onCreateView sets a fresh
            // binder when the view is rebuilt.
            unbinder = null;
        }
        super.onDestroyView();
    }
}
