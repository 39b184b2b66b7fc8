/*
 * Launch screen that shows either a welcome guide or a splash ad, then moves on. A stored
 * first-open flag plus a saved version code equal to the current one skip the guide. Ad setup then
 * starts, the skip view appears after 6000 ms and enter() runs after 8000 ms at the latest.
 * Otherwise the version code is saved and the guide is shown: a privacy dialog when not yet
 * accepted and a three-page pager whose last image starts the ad path. enter() opens home when a
 * user_id is stored, otherwise login, and finishes this screen.
 */
package cn.com.ixsarex.zhongye.ui.login;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.ixsarex.zhongye.R;
import cn.com.ixsarex.zhongye.app.BaseActivity;
import cn.com.ixsarex.zhongye.entity.AdvertInfo;
import cn.com.ixsarex.zhongye.ui.main.HomeActivity;
import cn.com.ixsarex.zhongye.utils.AdvertManager;
import cn.com.ixsarex.zhongye.utils.GetIndexAPI;
import cn.com.ixsarex.zhongye.utils.MyLogUtils;
import cn.com.ixsarex.zhongye.utils.PackageUtil;
import cn.com.ixsarex.zhongye.utils.SharePreUtil;
import cn.com.ixsarex.zhongye.view.PrivacyDialog;
import cn.com.ixsarex.zhongye.widget.ADUtils;

import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.qq.e.comm.managers.GDTAdSdk;

import java.util.ArrayList;
import java.util.List;

public class SplashActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    @BindView(R.id.splash_container)
    FrameLayout mSplashContainer;
    @BindView(R.id.ll_front)
    LinearLayout mLlFront;
    @BindView(R.id.skip_view)
    TextView mSkipView;
    @BindView(R.id.ll_layout)
    LinearLayout llLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.rl_welcomeGuide)
    RelativeLayout rlWelcomeGuide;
    @BindView(R.id.v_1)
    View v1;
    @BindView(R.id.v_2)
    View v2;
    @BindView(R.id.tv_go)
    TextView tvGo;
    private List<View> viewList;
    /**
     * Resource ids of the three guide pages, filled in initViewPager.
     */
    private int[] imageIdArray;//图片资源的数组

    // 开屏页是否可以跳转，配合 onPause / onResume 使用
    public boolean canJump = false;

    /**
     * Main-looper handler for the delayed enter and skip-view posts; all its pending callbacks are
     * removed in onDestroy.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initView() {
        // Both conditions must hold. After an app update the stored versioncode no longer matches,
        // so the guide shows again even though isFirstOpen is true.
        boolean isFirst = SharePreUtil.getBooleanLogin(this, "isFirstOpen", false);
        // The ad SDK is initialised before either path runs.
        GDTAdSdk.init(mContext, "YOUR_GDT_APP_ID");
        if (isFirst && SharePreUtil.getStringData(mContext, "versioncode", "").equals(PackageUtil.getVersionCode(mContext))) {//已打开过

            rlWelcomeGuide.setVisibility(View.GONE);
            doHomeActivity();
            // Fallback: moves on after 8000 ms whether or not the ad ever finishes.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    enter();
                }
            }, 8000);
            // The skip view appears 6000 ms in, two seconds before the fallback.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mSkipView.setVisibility(View.VISIBLE);
                }
            }, 6000);
        } else {
            // Saved before the guide shows; isFirstOpen is set only when the last guide page is
            // tapped, so leaving early shows the guide again next time.
            SharePreUtil.saveStringData(mContext, "versioncode", PackageUtil.getVersionCode(mContext));
            rlWelcomeGuide.setVisibility(View.VISIBLE);//第一次打开  显示引导页
            doWelcomeGuide();
        }
    }

    private void doHomeActivity() {
        // Success and failure both load the splash ad. Failure also calls enter() right away, and
        // channels_id only picks the log label.
        AdvertManager.getInstance().init(new AdvertManager.CallBack() {
            @Override
            public void onInitSuccess(AdvertInfo advertInfo) {
                if (advertInfo.channels_id == 1) {
                    MyLogUtils.Log_e("广告加载：腾讯");
                } else {
                    MyLogUtils.Log_e("广告加载：快手");
                }
                loadSplashAd();
            }

            @Override
            public void onInitFail() {
                MyLogUtils.Log_e("广告加载失败");
                loadSplashAd();
                enter();
            }
        });

    }

    private void doWelcomeGuide() {
        // The privacy dialog shows only while isPrivacyOpen is false. Back and outside touches
        // cannot dismiss it, and its cancel finishes the activity. The pager is built either way.
        if (!SharePreUtil.getBooleanData(mContext, "isPrivacyOpen", false)) {
            PrivacyDialog submitDialog = new PrivacyDialog(mContext, R.style.SubmitDialog, new PrivacyDialog.CallBack() {
                @Override
                public void onCancel() {
                    finish();
                }
            });
            submitDialog.setCancelable(false);
            submitDialog.setCanceledOnTouchOutside(false);
            submitDialog.show();
        }

        initViewPager();
    }

    @OnClick({R.id.skip_view})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.skip_view:
                enter();
                break;
        }
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).fitsSystemWindows(false).statusBarDarkFont(true).fullScreen(true).hideBar(BarHide.FLAG_HIDE_BAR).init();
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Home and back are swallowed, except that back is passed on while the ad container is
        // visible.
        if (keyCode == KeyEvent.KEYCODE_HOME || keyCode == KeyEvent.KEYCODE_BACK) {
            if (keyCode == KeyEvent.KEYCODE_BACK && mSplashContainer.getVisibility() == View.VISIBLE) {
                return super.onKeyDown(keyCode, event);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Any single DENIED entry gives false; an empty array counts as all granted.
     */
    private boolean hasAllPermissionsGranted(@NonNull int[] grantResults) {
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 1024 with every permission granted loads the ad. For example, results
        // of GRANTED then DENIED go straight to enter().
        if (requestCode == 1024 && hasAllPermissionsGranted(grantResults)) {
            loadSplashAd();
        } else {
            enter();
        }
    }


    private void loadSplashAd() {
        // GetIndexAPI.getIndex is called before every ad load.
        GetIndexAPI.getIndex();
        // A finished ad calls enter(). An error is only logged, so leaving then depends on the
        // timers or the skip view.
        ADUtils.loadSplashAd(mContext, mSplashContainer, mLlFront, new ADUtils.CallBack() {
            @Override
            public void onError(String msg) {
                MyLogUtils.Log_e(msg);
            }

            @Override
            public void onSuccess() {
                enter();
            }

            @Override
            public void onADLoadingEnd() {

            }

            @Override
            public void onRewardView(View view) {

            }
        });
    }

    /**
     * A non-empty stored user_id goes to home, otherwise to login. Finishing removes the splash
     * from the back stack.
     */
    private void enter() {
        Intent intent = new Intent();
        if (!TextUtils.isEmpty(SharePreUtil.getStringData(mContext, "user_id", ""))) {
            intent.setClass(this, HomeActivity.class);
        } else {
            intent.setClass(this, LoginActivity.class);
        }
        startActivity(intent);
        finish();
    }

    /**
     * Leads to the same place as enter(), but only when canJump is already true; otherwise it just
     * sets the flag.
     */
    private void next() {
        if (canJump) {
            Intent intent = new Intent();
            if (!TextUtils.isEmpty(SharePreUtil.getStringData(mContext, "user_id", ""))) {
                intent.setClass(this, HomeActivity.class);
            } else {
                intent.setClass(this, LoginActivity.class);
            }
            startActivity(intent);
            finish();
        } else {
            canJump = true;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        canJump = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (canJump) {
            next();
        }
        canJump = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * instantiateItem adds the prebuilt page view and returns that same view as its key, so
     * isViewFromObject is a plain identity check. A null list counts as zero pages.
     */
    class GuidePageAdapter extends PagerAdapter {
        private List<View> viewList;

        public GuidePageAdapter(List<View> viewList) {
            this.viewList = viewList;
        }

        @Override
        public int getCount() {
            if (viewList != null) {
                return viewList.size();
            }
            return 0;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(viewList.get(position));
            return viewList.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(viewList.get(position));
        }

    }

    private void initViewPager() {
        // Three pages; only index 2, the last one, is enabled and has a click listener.
        imageIdArray = new int[]{R.mipmap.welcome1, R.mipmap.welcome2, R.mipmap.welcome3,};
        viewList = new ArrayList<View>();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        for (int i = 0, len = imageIdArray.length; i < len; i++) {
            ImageView iv = new ImageView(this);
            iv.setLayoutParams(params);
            iv.setBackgroundResource(imageIdArray[i]);
            if (i == 2) {
                iv.setEnabled(true);
                iv.setOnClickListener(v -> enterMainActivity());
            } else {
                iv.setEnabled(false);
            }
            viewList.add(iv);
        }

        viewPager.setAdapter(new GuidePageAdapter(viewList));
        viewPager.addOnPageChangeListener(this);
    }

    private void enterMainActivity() {
        // Together with the versioncode saved earlier, this flag makes the next launch skip the
        // guide.
        SharePreUtil.saveBooleanLogin(this, "isFirstOpen", true);
        rlWelcomeGuide.setVisibility(View.GONE);
        doHomeActivity();
        // The same fallback as on a later launch: leaves after 8000 ms if the ad never ends.
        handler.postDelayed(this::enter, 8000);
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    /**
     * Pages 0 and 1 swap the two indicator drawables and hide tvGo; page 2 hides the indicator row
     * and shows tvGo instead.
     */
    @Override
    public void onPageSelected(int i) {
        switch (i) {
            case 0:
                llLayout.setVisibility(View.VISIBLE);
                tvGo.setVisibility(View.GONE);
                v1.setBackground(mContext.getResources().getDrawable(R.drawable.white_instructions));
                v2.setBackground(mContext.getResources().getDrawable(R.drawable.green_instructions));
                break;
            case 1:
                llLayout.setVisibility(View.VISIBLE);
                tvGo.setVisibility(View.GONE);
                v1.setBackground(mContext.getResources().getDrawable(R.drawable.green_instructions));
                v2.setBackground(mContext.getResources().getDrawable(R.drawable.white_instructions));
                break;
            case 2:
                tvGo.setVisibility(View.VISIBLE);
                llLayout.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }


}
