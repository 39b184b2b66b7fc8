/*
 * Relays advertisement requests between a view and an AdModelImpl. The view's calls on
 * getAdList(String) and getSinglePage(String) go to the model, and the model answers through the
 * IListener methods, which the presenter passes straight to the view.
 */
package cn.com.ixsarex.zhongye.ui.mall.presenter;

import cn.com.ixsarex.zhongye.entity.AdBean;
import cn.com.ixsarex.zhongye.entity.SinglePageBean;
import cn.com.ixsarex.zhongye.ui.mall.model.AdModelImpl;
import cn.com.ixsarex.zhongye.ui.mall.view.AdView;

import java.util.List;

public class AdPresenter implements AdView.Presenter, AdModelImpl.IListener {
    private AdView.View view;
    private AdModelImpl model;

    public AdPresenter(AdView.View view) {
        this.view = view;
        // Passing this makes the presenter the model's listener, so every model result comes back
        // through the overloads below.
        model = new AdModelImpl(this);
    }

    /**
     * 获取广告
     */
    @Override
    public void getAdList(String blockName) {
        model.getAdList(blockName);
    }

    @Override
    public void getSinglePage(String id) {
        model.getSinglePage(id);
    }

    @Override
    public void getAdList(List<AdBean> dataList, String blockName) {
        view.getAdList(dataList, blockName);
    }

    @Override
    public void getSinglePage(SinglePageBean data) {
        view.getSinglePage(data);
    }

    @Override
    public void onErrorData(String message) {
        view.onErrorData(message);
    }

    @Override
    public void cancelTag() {
        model.cancelTag();
    }
}
