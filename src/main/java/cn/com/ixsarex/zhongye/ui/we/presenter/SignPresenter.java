/*
 * Sits between SignView.View and SignModelImpl. Requests from the view go straight to the model.
 * Because the presenter registers itself as the model's listener, results come back through its
 * callback methods and reach the view unchanged.
 */
package cn.com.ixsarex.zhongye.ui.we.presenter;

import cn.com.ixsarex.zhongye.entity.ActiveLogBean;
import cn.com.ixsarex.zhongye.ui.we.model.SignModelImpl;
import cn.com.ixsarex.zhongye.ui.we.view.SignView;

import com.lzy.okgo.model.HttpParams;

import java.util.List;

/**
 * Forwards the requests to the model and its results to the view.
 */
public class SignPresenter implements SignView.Presenter, SignModelImpl.IListener {
    private SignView.View view;
    private SignModelImpl model;

    public SignPresenter(SignView.View view) {
        this.view = view;
        model = new SignModelImpl(this);
    }

    @Override
    public void getActiveLog(HttpParams params) {
        model.getActiveLog(params);
    }

    @Override
    public void getActiveLog(List<ActiveLogBean> list) {
        view.getActiveLog(list);
    }

    @Override
    public void onErrorData(String message) {
        view.onErrorData(message);
    }
}
