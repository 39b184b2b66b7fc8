/*
 * Fetches the store's money log. getMoneyLogList posts the caller's HttpParams to the money log
 * endpoint. It hands the reply's data list to the IListener, or passes the exception message
 * through StringUtils.isContainChinese to onErrorData. The request is tagged with this instance,
 * which cancelTag uses to stop it.
 */
package cn.com.ixsarex.zhongye.ui.mall.model;

import cn.com.ixsarex.zhongye.api.HostUrl;
import cn.com.ixsarex.zhongye.entity.MoneyLogListBean;
import cn.com.ixsarex.zhongye.http.JsonCallback;
import cn.com.ixsarex.zhongye.http.LjbResponse;
import cn.com.ixsarex.zhongye.ui.mall.view.MoneyLogView;
import cn.com.ixsarex.zhongye.utils.StringUtils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.util.List;

/**
 * Posts the store's money log request (one page) and reports through IListener.
 */
public class MoneyModelImpl implements MoneyLogView.Model {
    private IListener iListener;

    public MoneyModelImpl(IListener iListener) {
        this.iListener = iListener;
    }

    public interface IListener {
        void getMoneyLogList(List<MoneyLogListBean> dataList);

        void onErrorData(String message);
    }

    @Override
    public void getMoneyLogList(HttpParams params) {
        // Paging or filter values come only from params; this method adds none of its own.
        OkGo.<LjbResponse<List<MoneyLogListBean>>>post(HostUrl.STORE_MONEY_LOG).tag(this).params(params)
                .execute(new JsonCallback<LjbResponse<List<MoneyLogListBean>>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<List<MoneyLogListBean>>> response) {
                        iListener.getMoneyLogList(response.body().getData());
                    }

                    @Override
                    public void onError(Response<LjbResponse<List<MoneyLogListBean>>> response) {
                        super.onError(response);
                        // The base JsonCallback handling runs before the listener hears of the
                        // failure.
                        iListener.onErrorData(StringUtils.isContainChinese(response.getException().getMessage()));
                    }
                });
    }

    @Override
    public void cancelTag() {
        // Stops any log request still pending under this instance's tag.
        OkGo.getInstance().cancelTag(this);
    }
}
