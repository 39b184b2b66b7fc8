/*
 * Posts the activity-log request through OkGo and hands the outcome to the IListener given at
 * construction, which in this package is SignPresenter. The caller's HttpParams are sent as given.
 * On success the listener gets the list from the response's data field. On failure it gets a
 * message already passed through StringUtils.isContainChinese.
 */
package cn.com.ixsarex.zhongye.ui.we.model;

import cn.com.ixsarex.zhongye.api.HostUrl;
import cn.com.ixsarex.zhongye.entity.ActiveLogBean;
import cn.com.ixsarex.zhongye.http.JsonCallback;
import cn.com.ixsarex.zhongye.http.LjbResponse;
import cn.com.ixsarex.zhongye.ui.we.view.SignView;
import cn.com.ixsarex.zhongye.utils.StringUtils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.util.List;

/**
 * Posts the activity-record requests and reports through IListener.
 */
public class SignModelImpl implements SignView.Model {
    /**
     * Receives every result of this model; set once in the constructor.
     */
    private IListener iListener;

    public SignModelImpl(IListener iListener) {
        this.iListener = iListener;
    }

    public interface IListener {
        void getActiveLog(List<ActiveLogBean> list);

        void onErrorData(String message);
    }

    @Override
    public void getActiveLog(HttpParams params) {
        OkGo.<LjbResponse<List<ActiveLogBean>>>post(HostUrl.ACTIVE_LOG).tag(this).params(params)
                .execute(new JsonCallback<LjbResponse<List<ActiveLogBean>>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<List<ActiveLogBean>>> response) {
                        iListener.getActiveLog(response.body().getData());
                    }

                    @Override
                    public void onError(Response<LjbResponse<List<ActiveLogBean>>> response) {
                        super.onError(response);
                        // super.onError runs before the listener is told, so JsonCallback's own
                        // error handling still happens.
                        iListener.onErrorData(StringUtils.isContainChinese(response.getException().getMessage()));
                    }
                });
    }
}
