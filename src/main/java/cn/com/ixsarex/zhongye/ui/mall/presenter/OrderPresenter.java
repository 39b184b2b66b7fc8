/*
 * Drives order screens through OrderModelImpl: listing orders, reading one order, cancelling,
 * paying, reminding, confirming, fetching express data and removing. Each request from
 * OrderView.Presenter passes its HttpParams to the model unchanged, and each result from
 * OrderModelImpl.IListener is handed to the view unchanged. The request half and the result half
 * share method names and differ only by their parameters.
 */
package cn.com.ixsarex.zhongye.ui.mall.presenter;

import cn.com.ixsarex.zhongye.entity.ExpressBean;
import cn.com.ixsarex.zhongye.entity.OrderInfoBean;
import cn.com.ixsarex.zhongye.entity.OrderListBean;
import cn.com.ixsarex.zhongye.entity.PayBean;
import cn.com.ixsarex.zhongye.ui.mall.model.OrderModelImpl;
import cn.com.ixsarex.zhongye.ui.mall.view.OrderView;

import com.lzy.okgo.model.HttpParams;

import java.util.List;

public class OrderPresenter implements OrderView.Presenter, OrderModelImpl.IListener {
    private OrderView.View view;
    private OrderModelImpl model;

    public OrderPresenter(OrderView.View view) {
        this.view = view;
        // The model gets this presenter as its listener, so the result methods further down are
        // the model's way back.
        model = new OrderModelImpl(this);
    }

    @Override
    public void getOrderList(HttpParams params) {
        model.getOrderList(params);
    }

    @Override
    public void getOrderInfo(HttpParams params) {
        model.getOrderInfo(params);
    }

    @Override
    public void cancel(HttpParams params) {
        model.cancel(params);
    }

    @Override
    public void payment(HttpParams params) {
        model.payment(params);
    }

    @Override
    public void remind(HttpParams params) {
        model.remind(params);
    }

    @Override
    public void confirm(HttpParams params) {
        model.confirm(params);
    }

    @Override
    public void getExpress(HttpParams params) {
        model.getExpress(params);
    }

    @Override
    public void remove(HttpParams params) {
        model.remove(params);
    }

    @Override
    public void cancelTag() {
        model.cancelTag();
    }

    @Override
    public void getOrderList(List<OrderListBean> dataList) {
        view.getOrderList(dataList);
    }

    @Override
    public void getOrderInfo(OrderInfoBean data) {
        view.getOrderInfo(data);
    }

    /**
     * cancel, remind, confirm and remove report back with no data, so the view learns only that
     * the request came back.
     */
    @Override
    public void cancel() {
        view.cancel();
    }

    /**
     * payment is the one action result with a payload, a PayBean passed on to the view.
     */
    @Override
    public void payment(PayBean data) {
        view.payment(data);
    }

    @Override
    public void remind() {
        view.remind();
    }

    @Override
    public void confirm() {
        view.confirm();
    }

    @Override
    public void getExpress(ExpressBean data) {
        view.getExpress(data);
    }

    @Override
    public void remove() {
        view.remove();
    }

    @Override
    public void onErrorData(String message) {
        view.onErrorData(message);
    }
}
