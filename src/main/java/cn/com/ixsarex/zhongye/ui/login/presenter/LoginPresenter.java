package cn.com.ixsarex.zhongye.ui.login.presenter;

import cn.com.ixsarex.zhongye.entity.UserBean;
import cn.com.ixsarex.zhongye.ui.login.model.LoginModelImpl;
import cn.com.ixsarex.zhongye.ui.login.view.LoginView;

import com.lzy.okgo.model.HttpParams;

/**
 * Same bridge as the other presenters: requests go to LoginModelImpl, results pass to the view
 * unchanged.
 */
public class LoginPresenter implements LoginView.Presenter, LoginModelImpl.IListener {
    private LoginView.View view;
    private LoginModelImpl model;

    public LoginPresenter(LoginView.View view) {
        this.view = view;
        model = new LoginModelImpl(this);
    }

    @Override
    public void getRegister(HttpParams params) {
        model.getRegister(params);
    }

    @Override
    public void getVerifyCode(HttpParams params) {
        model.getVerifyCode(params);
    }

    @Override
    public void getLogin(HttpParams params) {
        model.getLogin(params);
    }

    @Override
    public void paypwdUser(HttpParams params) {
        model.paypwdUser(params);
    }

    @Override
    public void wechatAccount(HttpParams params) {
        model.wechatAccount(params);
    }

    @Override
    public void bindMobile(HttpParams params) {
        model.bindMobile(params);
    }

    @Override
    public void oneKeyLogin(HttpParams params) {
        model.oneKeyLogin(params);
    }

    @Override
    public void oneKeyRegister(HttpParams params) {
        model.oneKeyRegister(params);
    }

    @Override
    public void cancelTag() {
        model.cancelTag();
    }

    @Override
    public void onErrorData(String message) {
        view.onErrorData(message);
    }

    @Override
    public void onVerifyCode() {
        view.getVerifyCode();
    }

    @Override
    public void registerSuccess(UserBean user) {
        view.registerSuccess(user);
    }

    @Override
    public void onLogin(UserBean user) {
        view.onLogin(user);
    }

    @Override
    public void paypwdUser() {
        view.paypwdUser();
    }

    @Override
    public void wechatAccount(UserBean user) {
        view.wechatAccount(user);
    }

    @Override
    public void oneKeyLoginSuccess(UserBean user) {
        view.oneKeyLoginSuccess(user);
    }

    @Override
    public void bindMobile(UserBean user) {
        view.bindMobile(user);
    }

    @Override
    public void oneKeyRegisterSuccess(UserBean user) {
        view.oneKeyRegisterSuccess(user);
    }
}
