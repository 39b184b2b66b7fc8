/*
 * Fetches a money-log list for a view. The view asks through getMoneyLogList(HttpParams), the
 * model answers through the list overload or onErrorData, and each answer goes straight to the
 * view.
 */
package cn.com.ixsarex.zhongye.ui.mall.presenter;

import cn.com.ixsarex.zhongye.entity.MoneyLogListBean;
import cn.com.ixsarex.zhongye.ui.mall.model.MoneyModelImpl;
import cn.com.ixsarex.zhongye.ui.mall.view.MoneyLogView;

import com.lzy.okgo.model.HttpParams;

import java.util.List;

/**
 * Forwards money-log requests to MoneyModelImpl and its callbacks to MoneyLogView.View.
 */
public class MoneyPresenter implements MoneyLogView.Presenter, MoneyModelImpl.IListener {
    private MoneyLogView.View view;
    private MoneyModelImpl model;

    public MoneyPresenter(MoneyLogView.View view) {
        this.view = view;
        // Constructing the model with this registers the presenter as the model's listener for
        // both result callbacks.
        model = new MoneyModelImpl(this);
    }

    @Override
    public void getMoneyLogList(HttpParams params) {
        model.getMoneyLogList(params);
    }

    @Override
    public void getMoneyLogList(List<MoneyLogListBean> dataList) {
        view.getMoneyLogList(dataList);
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
