/*
 * Fills the video tab with a KsAdSDK content page. initView first initializes the ad manager with
 * an app id, then builds a scene and loads the content page, then places that page's fragment into
 * R.id.container as a child fragment. initContentPage must run before showContentPage, because the
 * latter dereferences mKsContentPage.
 */
package cn.com.ixsarex.zhongye.ui.main.tab;

import cn.com.ixsarex.zhongye.R;
import cn.com.ixsarex.zhongye.app.StatedFragment;
import cn.com.ixsarex.zhongye.bus.MessageEvent;
import cn.com.ixsarex.zhongye.utils.KSAdvertManager;
import cn.com.ixsarex.zhongye.utils.MyLogUtils;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsContentPage;
import com.kwad.sdk.api.KsScene;

/**
 * 视频
 */
public class VideoFragment extends StatedFragment {

    /**
     * Null until initContentPage runs inside initView.
     */
    protected KsContentPage mKsContentPage;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_video;
    }

    @Override
    protected void initView() {
        MyLogUtils.Log_e("视频Tab");
        // The manager has to be initialized before the load manager is asked for a content page.
        KSAdvertManager.getInstance().init(mContext, "YOUR_KS_APP_ID");
        initContentPage();
        showContentPage();
    }

    /**
     * 初始化视频流
     */
    private void initContentPage() {
        // The scene is built from a fixed numeric id with no other options set.
        KsScene scene = new KsScene.Builder(8026000003L)
                .build();
        mKsContentPage = KsAdSDK.getLoadManager().loadContentPage(scene);
    }

    /**
     * 添加视频流到界面中
     */
    private void showContentPage() {
            // commitAllowingStateLoss lets the replace go through even after the fragment's state
            // has been saved. The cost is that the transaction may be lost if the state is later
            // restored.
            getChildFragmentManager().beginTransaction().replace(R.id.container, mKsContentPage.getFragment()).commitAllowingStateLoss();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 界面是否隐藏
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }


    @Override
    public void initEvent(MessageEvent event) {

    }

    @Override
    public void initImmersionBar() {

    }

    /**
     * 使用沉浸式
     */
    @Override
    public boolean immersionBarEnabled() {
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
