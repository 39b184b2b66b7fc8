/*
 * Network side of the ad screens. getAdList posts a block name to the ad list endpoint, and
 * getSinglePage posts a page id to the single-page endpoint. Each reply goes to the IListener
 * given at construction: on success it gets the data field of the LjbResponse body, and on failure
 * onErrorData gets the exception message passed through StringUtils.isContainChinese. Every
 * request carries this instance as its OkGo tag, so one cancelTag call stops all of them.
 */
package cn.com.ixsarex.zhongye.ui.mall.model;

import cn.com.ixsarex.zhongye.api.HostUrl;
import cn.com.ixsarex.zhongye.entity.AdBean;
import cn.com.ixsarex.zhongye.entity.SinglePageBean;
import cn.com.ixsarex.zhongye.http.JsonCallback;
import cn.com.ixsarex.zhongye.http.LjbResponse;
import cn.com.ixsarex.zhongye.ui.mall.view.AdView;
import cn.com.ixsarex.zhongye.utils.StringUtils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.List;

/**
 * Posts the ad and single-page requests and reports through IListener; requests are tagged with
 * this instance for cancelTag.
 */
public class AdModelImpl implements AdView.Model {
    /**
     * Receives every reply, success and failure; it is set only in the constructor.
     */
    private IListener iListener;

    public AdModelImpl(IListener iListener) {
        this.iListener = iListener;
    }

    public interface IListener {
        void getAdList(List<AdBean> dataList, String blockName);

        void getSinglePage(SinglePageBean data);

        void onErrorData(String message);
    }

    @Override
    public void getAdList(String blockName) {
        // blockName is posted as the position parameter and also handed back with the reply, so a
        // listener that asks for several blocks can tell their replies apart.
        OkGo.<LjbResponse<List<AdBean>>>post(HostUrl.ADS_GETADLIST).tag(this).params("position", blockName)
                .execute(new JsonCallback<LjbResponse<List<AdBean>>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<List<AdBean>>> response) {
                        iListener.getAdList(response.body().getData(), blockName);
                    }

                    @Override
                    public void onError(Response<LjbResponse<List<AdBean>>> response) {
                        super.onError(response);
                        iListener.onErrorData(StringUtils.isContainChinese(response.getException().getMessage()));
                    }
                });
    }

    @Override
    public void getSinglePage(String id) {
        // The id is posted as given; the listener gets only the page data, not the id it asked
        // for.
        OkGo.<LjbResponse<SinglePageBean>>post(HostUrl.PAGE_SINGLE).tag(this).params("id", id)
                .execute(new JsonCallback<LjbResponse<SinglePageBean>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<SinglePageBean>> response) {
                        iListener.getSinglePage(response.body().getData());
                    }

                    @Override
                    public void onError(Response<LjbResponse<SinglePageBean>> response) {
                        super.onError(response);
                        iListener.onErrorData(StringUtils.isContainChinese(response.getException().getMessage()));
                    }
                });
    }

    @Override
    public void cancelTag() {
        // Cancels every request still pending under this instance's tag, ad lists and single pages
        // alike.
        OkGo.getInstance().cancelTag(this);
    }
}
