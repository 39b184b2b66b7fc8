package cn.com.ixsarex.zhongye.ui.mall.presenter;

import cn.com.ixsarex.zhongye.entity.MoneyLogListBean;
import cn.com.ixsarex.zhongye.ui.mall.model.MoneyModelImpl;
import cn.com.ixsarex.zhongye.ui.mall.view.MoneyLogView;

import com.lzy.okgo.model.HttpParams;

import java.util.List;

/**
 * Forwards order-list requests to MoneyModelImpl and its callbacks to MoneyLogView.View. The list
 * items here are MoneyLogListBean.
 */
public class MoneyPresenter implements MoneyLogView.Presenter, MoneyModelImpl.IListener {
    private MoneyLogView.View view;
    private MoneyModelImpl model;

    public MoneyPresenter(MoneyLogView.View view) {
        this.view = view;
        model = new MoneyModelImpl(this);
    }

    @Override
    public void getOrderList(HttpParams params) {
        model.getOrderList(params);
    }

    @Override
    public void getOrderList(List<MoneyLogListBean> dataList) {
        view.getOrderList(dataList);
    }

    @Override
    public void onErrorData(String message) {
        view.onErrorData(message);
    }

    @Override
    public void cancelTag() {
        // Only forwards to the model; no state is kept here.
        model.cancelTag();
    }
}
