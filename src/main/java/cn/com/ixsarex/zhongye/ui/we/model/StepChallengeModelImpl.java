/*
 * Posts two kinds of request and reports each through the IListener set at construction. The
 * challenge list is posted without parameters, and its data goes to getListChallenge. A sign-up is
 * posted with the caller's params, and success is reported by the argument-free applyChallenge.
 * Both requests are tagged with this instance, so cancelTag reaches whichever of them is still
 * pending. Failures of either request arrive at the single onErrorData, so the listener cannot
 * tell which call failed.
 */
package cn.com.ixsarex.zhongye.ui.we.model;

import cn.com.ixsarex.zhongye.api.HostUrl;
import cn.com.ixsarex.zhongye.entity.StepChallengeBean;
import cn.com.ixsarex.zhongye.http.JsonCallback;
import cn.com.ixsarex.zhongye.http.LjbResponse;
import cn.com.ixsarex.zhongye.ui.we.view.StepChallengeView;
import cn.com.ixsarex.zhongye.utils.StringUtils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.util.List;

/**
 * Posts the challenge requests and reports through IListener; requests are tagged with this
 * instance for cancelTag.
 */
public class StepChallengeModelImpl implements StepChallengeView.Model {
    private IListener iListener;

    public StepChallengeModelImpl(IListener iListener) {
        this.iListener = iListener;
    }

    public interface IListener {
        /**
         * Called for failures of both requests, with a message already filtered by
         * StringUtils.isContainChinese.
         */
        void onErrorData(String msg);

        void getListChallenge(List<StepChallengeBean> listBeans);

        void applyChallenge();
    }

    @Override
    public void getListChallenge() {
        OkGo.<LjbResponse<List<StepChallengeBean>>>post(HostUrl.CHALLENGE_GETLIST).tag(this)
                .execute(new JsonCallback<LjbResponse<List<StepChallengeBean>>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<List<StepChallengeBean>>> response) {
                        // The data list from the body is passed on exactly as received.
                        iListener.getListChallenge(response.body().getData());
                    }

                    @Override
                    public void onError(Response<LjbResponse<List<StepChallengeBean>>> response) {
                        super.onError(response);
                        iListener.onErrorData(StringUtils.isContainChinese(response.getException().getMessage()));
                    }
                });
    }

    @Override
    public void applyChallenge(HttpParams params) {
        OkGo.<LjbResponse<Object>>post(HostUrl.CHALLENGE_APPLY).tag(this).params(params)
                .execute(new JsonCallback<LjbResponse<Object>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<Object>> response) {
                        // Only the fact of success is reported; the response body is not read.
                        iListener.applyChallenge();
                    }

                    @Override
                    public void onError(Response<LjbResponse<Object>> response) {
                        super.onError(response);
                        iListener.onErrorData(StringUtils.isContainChinese(response.getException().getMessage()));
                    }
                });
    }

    @Override
    public void cancelTag() {
        // Cancels every OkGo request tagged with this model, covering both the list and the
        // sign-up requests above.
        OkGo.getInstance().cancelTag(this);
    }
}
