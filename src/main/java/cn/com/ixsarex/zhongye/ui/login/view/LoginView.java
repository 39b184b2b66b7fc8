package cn.com.ixsarex.zhongye.ui.login.view;

import cn.com.ixsarex.zhongye.entity.UserBean;

import com.lzy.okgo.model.HttpParams;

/**
 * Login and registration contract: the screens request through Presenter, LoginModelImpl posts,
 * and results or the error text come back on View.
 */
public class LoginView {
    public interface View {
        void onErrorData(String message);

        void getVerifyCode();

        void onLogin(UserBean userBean);

        void registerSuccess(UserBean userBean);

        void paypwdUser();

        void wechatAccount(UserBean userBean);

        void bindMobile(UserBean userBean);

        void oneKeyLoginSuccess(UserBean userBean);

        void oneKeyRegisterSuccess(UserBean userBean);
    }

    public interface Model {
        void getRegister(HttpParams params);

        void getVerifyCode(HttpParams params);

        void getLogin(HttpParams params);

        void paypwdUser(HttpParams params);

        void wechatAccount(HttpParams params);

        void bindMobile(HttpParams params);

        void oneKeyLogin(HttpParams params);

        void oneKeyRegister(HttpParams params);

        void cancelTag();
    }

    public interface Presenter {
        void getRegister(HttpParams params);

        void getVerifyCode(HttpParams params);

        void getLogin(HttpParams params);

        void paypwdUser(HttpParams params);

        void wechatAccount(HttpParams params);

        void bindMobile(HttpParams params);

        void oneKeyLogin(HttpParams params);

        void oneKeyRegister(HttpParams params);

        void cancelTag();
    }
}
