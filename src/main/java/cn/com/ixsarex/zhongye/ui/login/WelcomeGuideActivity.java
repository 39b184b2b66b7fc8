/*
 * Shows a three-image swipeable guide and, on top of it, a privacy dialog while the
 * "isPrivacyOpen" flag is not stored as true. initView runs the flag check, then builds one
 * full-size ImageView per image and gives the list to GuidePageAdapter. The activity listens to
 * page changes to swap two indicator drawables and to hide the indicator row on the last page.
 * Tapping the last image opens SplashActivity, saves the first-open flag and current version code,
 * and finishes. The bound view fields must be set before initView runs, because initViewPager uses
 * viewPager right away.
 */
package cn.com.ixsarex.zhongye.ui.login;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.com.ixsarex.zhongye.R;
import cn.com.ixsarex.zhongye.app.BaseActivity;
import cn.com.ixsarex.zhongye.utils.PackageUtil;
import cn.com.ixsarex.zhongye.utils.SharePreUtil;
import cn.com.ixsarex.zhongye.view.PrivacyDialog;

import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

public class WelcomeGuideActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
  @BindView(R.id.view_pager) ViewPager viewPager;
  @BindView(R.id.v_1) View v1;
  @BindView(R.id.v_2) View v2;
  @BindView(R.id.ll_layout) LinearLayout llLayout;

  /**
   * The same list object is handed to GuidePageAdapter, so its order is the page order.
   */
  private List<View> viewList;
  private int[] imageIdArray;

  @Override protected int getLayoutId() {
    return R.layout.activity_welcome_guide;
  }

  @Override protected void initView() {
    //判断是否已同意隐私政策
    boolean booleanData = SharePreUtil.getBooleanData(mContext, "isPrivacyOpen", false);
    // A missing key reads as false, so the dialog appears until the flag is saved elsewhere. The
    // pager is built in either case.
    if (!booleanData) {
      PrivacyDialog dialog = new PrivacyDialog(mContext, R.style.SubmitDialog, new PrivacyDialog.CallBack() {
        @Override public void onCancel() {
          finish();
        }
      });
      // Back presses and taps outside do not dismiss the dialog; cancelling through its callback
      // closes the whole activity.
      dialog.setCancelable(false);
      dialog.setCanceledOnTouchOutside(false);
      dialog.show();
    }
    initViewPager();
  }

  @Override protected void onResume() {
    super.onResume();

  }

  @Override protected void onStop() {
    super.onStop();

  }

  @Override protected void onDestroy() {
    super.onDestroy();

  }

  /**
   * SplashActivity is started before the preferences are written, and finish removes the guide so
   * Back cannot return to it.
   */
  private void enterMainActivity() {
    startActivity(new Intent(WelcomeGuideActivity.this, SplashActivity.class));
    SharePreUtil.saveBooleanLogin(WelcomeGuideActivity.this, "isFirstOpen", true);
    SharePreUtil.saveStringData(WelcomeGuideActivity.this, "versioncode", PackageUtil.getVersionCode(WelcomeGuideActivity.this));
    finish();
  }

  private void initViewPager() {
    // The last id here becomes the only clickable page, and onPageSelected handles indexes 0 to 2,
    // so changing the count also needs the switch updated.
    imageIdArray = new int[] { R.mipmap.welcome1, R.mipmap.welcome2, R.mipmap.welcome3 };
    viewList = new ArrayList<>();
    //图片宽高
    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    //将图片装载到列表中
    for (int i = 0, len = imageIdArray.length; i < len; i++) {
      ImageView imageView = new ImageView(this);
      imageView.setLayoutParams(params);
      imageView.setBackgroundResource(imageIdArray[i]);
      //设置Image的点击事件
      if (i == len - 1) {
        //只有最后一张图片才有
        imageView.setEnabled(true);
        imageView.setOnClickListener(v -> enterMainActivity());
      } else {
        imageView.setEnabled(false);
      }
      viewList.add(imageView);
    }

    viewPager.setAdapter(new GuidePageAdapter(viewList));
    viewPager.addOnPageChangeListener(this);
  }

  @Override public void onPageScrolled(int i, float v, int i1) {
  }

  /**
   * Pages 0 and 1 swap the white and green drawables between v1 and v2. Page 2 hides the row. Any
   * other index matches no case and leaves the row as it was.
   */
  @Override public void onPageSelected(int i) {
    switch (i) {
      case 0:
        llLayout.setVisibility(View.VISIBLE);
        v1.setBackground(mContext.getResources().getDrawable(R.drawable.white_instructions));
        v2.setBackground(mContext.getResources().getDrawable(R.drawable.green_instructions));
        break;
      case 1:
        llLayout.setVisibility(View.VISIBLE);
        v1.setBackground(mContext.getResources().getDrawable(R.drawable.green_instructions));
        v2.setBackground(mContext.getResources().getDrawable(R.drawable.white_instructions));
        break;
      case 2:
        llLayout.setVisibility(View.GONE);
        break;
    }

  }

  @Override public void onPageScrollStateChanged(int i) {
  }

  /**
   * Each page is the prebuilt view itself, so the key object from instantiateItem is that view and
   * isViewFromObject compares by identity.
   */
  class GuidePageAdapter extends PagerAdapter {

    //界面列表
    private List<View> viewList;

    public GuidePageAdapter(List<View> views) {
      viewList = views;
    }

    @Override
    public int getCount() {
      // A null list gives zero pages instead of throwing.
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
      // The same view instance is added each time the page is created, which works only because
      // destroyItem removes it from the container first.
      container.addView(viewList.get(position));
      return viewList.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
      container.removeView(viewList.get(position));
    }

  }


  /**
   * The guide runs full screen with the system bars hidden, and a dark status bar font is used
   * whenever the bar shows.
   */
  @Override public void initImmersionBar() {
    //设置共同沉浸式样式
    ImmersionBar.with(this).fitsSystemWindows(false).statusBarDarkFont(true).fullScreen(true).hideBar(BarHide.FLAG_HIDE_BAR).init();
  }
}
