/*
 * Lets the user set a pay password. submit checks that the first field holds exactly six digits
 * and that the second field matches it. It then shows a progress dialog and sends the password
 * through LoginPresenter.paypwdUser. The presenter answers through paypwdUser or onErrorData; on
 * success the screen stores is_paypwd as 1 in shared preferences, shows a toast and closes. The
 * remaining LoginView callbacks are left empty.
 */
package cn.com.ixsarex.zhongye.ui.set;

import android.widget.EditText;
import android.widget.TextView;

import cn.com.ixsarex.zhongye.R;
import cn.com.ixsarex.zhongye.app.AppApplication;
import cn.com.ixsarex.zhongye.app.BaseActivity;
import cn.com.ixsarex.zhongye.entity.UserBean;
import cn.com.ixsarex.zhongye.ui.login.presenter.LoginPresenter;
import cn.com.ixsarex.zhongye.ui.login.view.LoginView;
import cn.com.ixsarex.zhongye.utils.SharePreUtil;
import cn.com.ixsarex.zhongye.utils.ToastUtils;

import com.lzy.okgo.model.HttpParams;

/**
 * Sets the six-digit pay password; success stores "is_paypwd" "1" and closes.
 */
public class SetPasswordActivity extends BaseActivity implements LoginView.View {
    private EditText etPassword;
    private EditText etPasswordAgain;
    private LoginPresenter loginPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_password;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.txt_default_title)).setText("设置支付密码");
        findViewById(R.id.img_default_return).setOnClickListener(v -> finish());
        etPassword = findViewById(R.id.et_password);
        etPasswordAgain = findViewById(R.id.et_password_again);
        loginPresenter = new LoginPresenter(this);
        findViewById(R.id.tv_submit).setOnClickListener(v -> submit());
    }

    private void submit() {
        String password = etPassword.getText().toString().trim();
        // matches tests the whole string, so "123456" passes while "12345" and "12345a" fail.
        // Trimming first means surrounding spaces are ignored.
        if (!password.matches("\\d{6}")) {
            showProgressError("请输入6位数字支付密码");
            return;
        }
        // The second field is trimmed the same way, so "123456 " still matches "123456".
        if (!password.equals(etPasswordAgain.getText().toString().trim())) {
            showProgressError("两次输入的密码不一致");
            return;
        }
        showProgressDialog();
        HttpParams params = new HttpParams();
        params.put("paypwd", password);
        // Both fields carry the same value because the match was already checked above.
        params.put("repaypwd", password);
        loginPresenter.paypwdUser(params);
    }

    @Override
    public void paypwdUser() {
        // A reply that arrives after the screen began closing is dropped, so no dialog work or
        // toast happens on a finishing screen.
        if (isFinishing()) {
            return;
        }
        dismissProgressDialog();
        // The flag is written only after a server success; a failure leaves any earlier value
        // untouched.
        SharePreUtil.saveStringData(AppApplication.getInstance(), "is_paypwd", "1");
        ToastUtils.showShort("支付密码设置成功");
        finish();
    }

    @Override
    public void onErrorData(String message) {
        if (isFinishing()) {
            return;
        }
        showProgressError(message);
    }

    @Override
    public void getVerifyCode() {
    }

    @Override
    public void onLogin(UserBean userBean) {
    }

    @Override
    public void registerSuccess(UserBean userBean) {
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
        // Cancels the presenter's pending requests before the base teardown runs.
        loginPresenter.cancelTag();
        super.onDestroy();
    }
}
