package cn.com.ixsarex.zhongye.ui.login;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import cn.com.ixsarex.zhongye.R;
import cn.com.ixsarex.zhongye.app.BaseActivity;
import cn.com.ixsarex.zhongye.entity.UserBean;
import cn.com.ixsarex.zhongye.ui.login.presenter.LoginPresenter;
import cn.com.ixsarex.zhongye.ui.login.view.LoginView;
import cn.com.ixsarex.zhongye.ui.main.HomeActivity;
import cn.com.ixsarex.zhongye.utils.TimeCountUtil;
import cn.com.ixsarex.zhongye.utils.ToastUtils;

import com.lzy.okgo.model.HttpParams;
import com.tencent.captchasdk.TCaptchaDialog;

import org.json.JSONException;

/**
 * Log in with phone and SMS code (the code is requested after the captcha); the session is stored
 * as registration stores it, then home opens.
 */
public class LoginActivity extends BaseActivity implements LoginView.View {
    private EditText etPhone;
    private EditText etCode;
    private TextView getCode;
    private LoginPresenter loginPresenter;
    private TimeCountUtil timeCountUtil;
    private String phone;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        etPhone = findViewById(R.id.et_phone);
        etCode = findViewById(R.id.et_code);
        getCode = findViewById(R.id.getCode);
        loginPresenter = new LoginPresenter(this);
        timeCountUtil = new TimeCountUtil(this, 60000, 1000, getCode);
        getCode.setOnClickListener(v -> {
            phone = etPhone.getText().toString().trim();
            if (phone.length() != 11) {
                showProgressError("请输入正确的手机号");
                return;
            }
            new TCaptchaDialog(mContext, "YOUR_TCAPTCHA_APP_ID", json -> {
                try {
                    if (json.getInt("ret") == 0) {
                        requestCode(json.getString("ticket"), json.getString("randstr"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }, null).show();
        });
        findViewById(R.id.tv_login).setOnClickListener(v -> login());
        findViewById(R.id.tv_register).setOnClickListener(v -> startActivity(RegisterActivity.class, null));
    }

    private void requestCode(String ticket, String randstr) {
        HttpParams params = new HttpParams();
        params.put("mobile", phone);
        params.put("scene", "2");
        params.put("ticket", ticket);
        params.put("randstr", randstr);
        timeCountUtil.setCounting(true);
        loginPresenter.getVerifyCode(params);
        timeCountUtil.start();
    }

    private void login() {
        String mobile = etPhone.getText().toString().trim();
        String code = etCode.getText().toString().trim();
        if (mobile.length() != 11) {
            showProgressError("请输入正确的手机号");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            showProgressError("请输入验证码");
            return;
        }
        showProgressDialog();
        HttpParams params = new HttpParams();
        params.put("mobile", mobile);
        params.put("code", code);
        loginPresenter.getLogin(params);
    }

    @Override
    public void onErrorData(String message) {
        if (isFinishing()) {
            return;
        }
        timeCountUtil.onFinish();
        showProgressError(message);
    }

    @Override
    public void getVerifyCode() {
        ToastUtils.showShort("验证码已发送");
    }

    @Override
    public void onLogin(UserBean userBean) {
        if (isFinishing()) {
            return;
        }
        dismissProgressDialog();
        RegisterActivity.saveUser(mContext, userBean);
        startActivity(HomeActivity.class, null);
        finish();
    }

    @Override
    public void registerSuccess(UserBean userBean) {
    }

    @Override
    public void paypwdUser() {
    }

    @Override
    public void wechatAccount(UserBean userBean) {
    }

    @Override
    public void bindMobile(UserBean userBean) {
    }

    @Override
    public void oneKeyLoginSuccess(UserBean userBean) {
    }

    @Override
    public void oneKeyRegisterSuccess(UserBean userBean) {
    }

    @Override
    protected void onDestroy() {
        timeCountUtil.cancel();
        loginPresenter.cancelTag();
        super.onDestroy();
    }
}
