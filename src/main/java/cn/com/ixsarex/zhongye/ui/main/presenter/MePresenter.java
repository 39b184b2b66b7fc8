/*
 * Relays the profile screen's calls between its view and a MeModelImpl: the user-info fetch, token
 * refresh and cancel go to the model, while the model's user-info and error callbacks go back to
 * the view unchanged. The model is built in the constructor with this presenter as its listener.
 */
package cn.com.ixsarex.zhongye.ui.main.presenter;

import cn.com.ixsarex.zhongye.entity.UserInfoBean;
import cn.com.ixsarex.zhongye.ui.main.model.MeModelImpl;
import cn.com.ixsarex.zhongye.ui.main.view.MeView;

import com.lzy.okgo.model.HttpParams;

public class MePresenter implements MeView.Presenter, MeModelImpl.IListener {

    private MeView.View view;

    private MeModelImpl model;

    public MePresenter(MeView.View view) {
        this.view = view;
        this.model = new MeModelImpl(this);
    }

    @Override
    public void onErrorData(String errorMsg) {
        view.onErrorData(errorMsg);
    }

    @Override
    public void getUserInfo(UserInfoBean userInfo) {
        view.getUserInfo(userInfo);
    }

    @Override
    public void cancelTag() {
        model.cancelTag();
    }

    @Override
    public void getUserInfo() {
        model.getUserInfo();
    }

    @Override
    public void refreshToken(HttpParams params) {
        model.refreshToken(params);
    }
}
