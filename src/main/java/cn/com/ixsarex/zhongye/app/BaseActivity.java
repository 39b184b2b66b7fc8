/*
 * Base for the app's activities. onCreate registers the activity with AppManager, and onDestroy
 * closes the dialog, unbinds the views and unregisters it before the platform teardown. A lazily
 * built progress dialog and inflated empty, error and loading views are shared by every subclass.
 */
package cn.com.ixsarex.zhongye.app;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.com.ixsarex.zhongye.R;
import cn.com.ixsarex.zhongye.utils.AppManager;
import cn.com.ixsarex.zhongye.utils.ToastUtils;

import com.gyf.immersionbar.ImmersionBar;

/**
 * Sets the layout, binds the views, applies the status bar style, then calls initView.
 */
public abstract class BaseActivity extends AppCompatActivity {
    protected Context mContext;
    /**
     * Screen width in pixels, read before initView runs so that subclasses can size views from it
     * there.
     */
    protected int displayWidth;
    private Unbinder unbinder;
    /**
     * Built on first use and reused for every later show, so each activity has at most one.
     */
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        displayWidth = getResources().getDisplayMetrics().widthPixels;
        AppManager.getAppManager().addActivity(this);
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        initImmersionBar();
        initView();
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    public void initImmersionBar() {
        ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true).fitsSystemWindows(true).init();
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void showProgressDialog() {
        showProgressDialog("加载中...");
    }

    public void showProgressDialog(String msg) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setCanceledOnTouchOutside(false);
        }
        progressDialog.setMessage(msg);
        // The show is skipped while the activity is finishing, because a dialog cannot attach to a
        // window that is going away; the message is still updated.
        if (!isFinishing()) {
            progressDialog.show();
        }
    }

    public void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Ends a loading state on failure: the dialog closes if it is showing, then msg appears as a
     * short toast.
     */
    public void showProgressError(String msg) {
        dismissProgressDialog();
        ToastUtils.showShort(msg);
    }

    public LinearLayout getEmptyView(RecyclerView recyclerView) {
        return inflate(R.layout.layout_empty_view, recyclerView);
    }

    public LinearLayout getErrorView(RecyclerView recyclerView) {
        return inflate(R.layout.layout_error_view, recyclerView);
    }

    public LinearLayout getLoadView(RecyclerView recyclerView) {
        return inflate(R.layout.layout_loading_view, recyclerView);
    }

    /**
     * Inflates against the RecyclerView's parent so the view gets layout params for that parent,
     * but with attachToRoot false so nothing is added. Each layout's root must be a LinearLayout
     * or the cast fails.
     */
    static LinearLayout inflate(int layoutId, RecyclerView recyclerView) {
        return (LinearLayout) LayoutInflater.from(recyclerView.getContext()).inflate(layoutId, (ViewGroup) recyclerView.getParent(), false);
    }

    @Override
    protected void onDestroy() {
        // The dialog is closed first so it does not outlive the activity's window.
        dismissProgressDialog();
        if (unbinder != null) {
            unbinder.unbind();
        }
        AppManager.getAppManager().removeActivity(this);
        super.onDestroy();
    }
}
