/*
 * Sends login and account requests as OkGo POSTs and reports each result to one IListener. Every
 * request tags itself with this model, so cancelTag aborts all of this instance's requests
 * together. Each endpoint has its own success method on the listener, which receives the body's
 * data where the payload is a UserBean. Every failure goes to onErrorData with text built from the
 * exception message. Each call returns at once, and results arrive later through the callbacks.
 */
package cn.com.ixsarex.zhongye.ui.login.model;

import cn.com.ixsarex.zhongye.api.HostUrl;
import cn.com.ixsarex.zhongye.entity.UserBean;
import cn.com.ixsarex.zhongye.http.JsonCallback;
import cn.com.ixsarex.zhongye.http.LjbResponse;
import cn.com.ixsarex.zhongye.ui.login.view.LoginView;
import cn.com.ixsarex.zhongye.utils.KLog;
import cn.com.ixsarex.zhongye.utils.StringUtils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

public class LoginModelImpl implements LoginView.Model {

  /**
   * This is the only receiver for every callback and has no null check, so a null listener fails
   * at the first response.
   */
  private IListener iListener;

  public LoginModelImpl(IListener iListener) {
    this.iListener = iListener;
  }

  /**
   * Each request has one matching success method. All failures share onErrorData.
   */
  public interface IListener {
    void onErrorData(String message);

    void onVerifyCode();

    void registerSuccess(UserBean user);

    void onLogin(UserBean user);

    void paypwdUser();

    void wechatAccount(UserBean user);

    void oneKeyLoginSuccess(UserBean user);

    void bindMobile(UserBean user);

    void oneKeyRegisterSuccess(UserBean user);
  }

  /**
   * Works because every request below passes this to tag, so one call cancels all of them.
   */
  @Override public void cancelTag() {
    OkGo.getInstance().cancelTag(this);
  }

  @Override public void getRegister(HttpParams params) {
    OkGo.<LjbResponse<UserBean>>post(HostUrl.ACCOUNT_REGISTER).tag(this).params(params)
            .execute(new JsonCallback<LjbResponse<UserBean>>() {
              @Override public void onSuccess(Response<LjbResponse<UserBean>> response) {
                // The UserBean is taken straight from the body's data with no null check, so the
                // listener gets whatever the body holds.
                iListener.registerSuccess(response.body().getData());
              }

              @Override public void onError(Response<LjbResponse<UserBean>> response) {
                // super.onError runs the base callback's handling before the listener is told.
                super.onError(response);
                // The listener receives what StringUtils.isContainChinese returns for the
                // exception message, not the raw response.
                iListener.onErrorData(StringUtils.isContainChinese(response.getException().getMessage()));
              }
            });
  }

  //获取验证码
  @Override public void getVerifyCode(HttpParams params) {
    // The body is typed Object and never read, so only success or failure reaches the listener.
    OkGo.<LjbResponse<Object>>post(HostUrl.SMS_SEND).tag(this).params(params)
            .execute(new JsonCallback<LjbResponse<Object>>() {
              @Override public void onSuccess(Response<LjbResponse<Object>> response) {
                iListener.onVerifyCode();
              }

              @Override public void onError(Response<LjbResponse<Object>> response) {
                super.onError(response);
                // The only request that also logs the whole failed response, under the tag "TAG".
                KLog.e("TAG", response);
                iListener.onErrorData(StringUtils.isContainChinese(response.getException().getMessage()));
              }
            });
  }

  @Override public void getLogin(HttpParams params) {
    OkGo.<LjbResponse<UserBean>>post(HostUrl.ACCOUNT_LOGIN).tag(this).params(params)
            .execute(new JsonCallback<LjbResponse<UserBean>>() {
              @Override public void onSuccess(Response<LjbResponse<UserBean>> response) {
                iListener.onLogin(response.body().getData());
              }

              @Override public void onError(Response<LjbResponse<UserBean>> response) {
                super.onError(response);
                iListener.onErrorData(StringUtils.isContainChinese(response.getException().getMessage()));
              }
            });
  }

  /**
   * Success carries no data, so paypwdUser on the listener takes no arguments.
   */
  @Override public void paypwdUser(HttpParams params) {
    OkGo.<LjbResponse<Object>>post(HostUrl.USER_PAYPWD).tag(this).params(params)
            .execute(new JsonCallback<LjbResponse<Object>>() {
              @Override public void onSuccess(Response<LjbResponse<Object>> response) {
                iListener.paypwdUser();
              }

              @Override public void onError(Response<LjbResponse<Object>> response) {
                super.onError(response);
                iListener.onErrorData(StringUtils.isContainChinese(response.getException().getMessage()));
              }
            });
  }

  @Override
  public void wechatAccount(HttpParams params) {
    // On success the account's UserBean goes to wechatAccount, and errors follow the same path as
    // the other requests.
    OkGo.<LjbResponse<UserBean>>post(HostUrl.ACCOUNT_WECHAT).tag(this).params(params)
            .execute(new JsonCallback<LjbResponse<UserBean>>() {
              @Override public void onSuccess(Response<LjbResponse<UserBean>> response) {
                iListener.wechatAccount(response.body().getData());
              }

              @Override public void onError(Response<LjbResponse<UserBean>> response) {
                super.onError(response);
                iListener.onErrorData(StringUtils.isContainChinese(response.getException().getMessage()));
              }
            });
  }

  @Override
  public void bindMobile(HttpParams params) {
    // On success the returned UserBean goes to the listener's bindMobile.
    OkGo.<LjbResponse<UserBean>>post(HostUrl.ACCOUNT_BINDMOBILE).tag(this).params(params)
            .execute(new JsonCallback<LjbResponse<UserBean>>() {
              @Override public void onSuccess(Response<LjbResponse<UserBean>> response) {
                iListener.bindMobile(response.body().getData());
              }

              @Override public void onError(Response<LjbResponse<UserBean>> response) {
                super.onError(response);
                iListener.onErrorData(StringUtils.isContainChinese(response.getException().getMessage()));
              }
            });
  }

  @Override
  public void oneKeyLogin(HttpParams params) {
    // On success the data goes to oneKeyLoginSuccess, which is separate from onLogin used by
    // getLogin.
    OkGo.<LjbResponse<UserBean>>post(HostUrl.ONEKEY_LOGIN).tag(this).params(params)
            .execute(new JsonCallback<LjbResponse<UserBean>>() {
              @Override public void onSuccess(Response<LjbResponse<UserBean>> response) {
                iListener.oneKeyLoginSuccess(response.body().getData());
              }

              @Override public void onError(Response<LjbResponse<UserBean>> response) {
                super.onError(response);
                iListener.onErrorData(StringUtils.isContainChinese(response.getException().getMessage()));
              }
            });
  }

  @Override
  public void oneKeyRegister(HttpParams params) {
    // On success the data goes to oneKeyRegisterSuccess, which is separate from registerSuccess
    // used by getRegister.
    OkGo.<LjbResponse<UserBean>>post(HostUrl.ONEKEY_REGISTER).tag(this).params(params)
            .execute(new JsonCallback<LjbResponse<UserBean>>() {
              @Override public void onSuccess(Response<LjbResponse<UserBean>> response) {
                iListener.oneKeyRegisterSuccess(response.body().getData());
              }

              @Override public void onError(Response<LjbResponse<UserBean>> response) {
                super.onError(response);
                iListener.onErrorData(StringUtils.isContainChinese(response.getException().getMessage()));
              }
            });
  }
}
