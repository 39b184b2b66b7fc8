/*
 * Registers a new account with a phone number and an SMS code. A tap on the get-code view checks
 * the number and opens a captcha dialog. When the captcha passes, the number, ticket and randstr
 * go to the presenter and a countdown starts on that view. Submitting needs the number captured at
 * that step and the protocol view selected, and it disables submit while the request runs. The
 * presenter replies through the LoginView.View callbacks: success stores the profile, sets the
 * shared token header, closes LoginActivity and opens home, while any error re-enables submit and
 * ends the countdown.
 */
package cn.com.ixsarex.zhongye.ui.login;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.ixsarex.zhongye.R;
import cn.com.ixsarex.zhongye.app.AppApplication;
import cn.com.ixsarex.zhongye.app.BaseActivity;
import cn.com.ixsarex.zhongye.entity.UserBean;
import cn.com.ixsarex.zhongye.ui.login.presenter.LoginPresenter;
import cn.com.ixsarex.zhongye.ui.login.view.LoginView;
import cn.com.ixsarex.zhongye.ui.main.HomeActivity;
import cn.com.ixsarex.zhongye.utils.AppManager;
import cn.com.ixsarex.zhongye.utils.IntentUtils;
import cn.com.ixsarex.zhongye.utils.SharePreUtil;
import cn.com.ixsarex.zhongye.utils.TextChangeWatcher;
import cn.com.ixsarex.zhongye.utils.TimeCountUtil;
import cn.com.ixsarex.zhongye.utils.ToastUtils;

import com.dhcw.sdk.manager.BDManager;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Constant;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.tencent.captchasdk.TCaptchaDialog;
import com.tencent.captchasdk.TCaptchaVerifyListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 *用途:  注册界面
 */
public class RegisterActivity extends BaseActivity implements LoginView.View {

    @BindView(R.id.image_black)
    ImageView imageBlack;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.getCode)
    TextView getCode;
    @BindView(R.id.et_invitation)
    EditText etInvitation;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    /**
     * Built in initView with this activity as its view, so both network requests made here come
     * back through the callbacks below.
     */
    private LoginPresenter loginPresenter;

    /**
     * Number captured when a code is requested. It stays null until a valid entry is made, and an
     * invalid retry sets it back to null. Submit sends this value, not whatever the phone field
     * holds later.
     */
    private String phone;

    /**
     * 计时器
     */
    private TimeCountUtil timeCountUtil;

    //腾讯验证码
    private TCaptchaDialog tCaptchaDialog;

    /**
     * Looked up by hand rather than bound; its selected state is what submit checks as agreement
     * to the terms.
     */
    private TextView tvProtocol;

    /**
     * Created once in initView and passed to every new captcha dialog.
     */
    private TCaptchaVerifyListener tCaptchaVerifyListener;

    /**
     * Phone and code fields, handed together with tvSubmit to TextChangeWatcher; the invitation
     * field is not in the list, so it plays no part there.
     */
    List<EditText> mList = new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void initView() {
        tvProtocol = findViewById(R.id.tv_protocol);
        // Each tap flips the selected state, so an even number of taps leaves it unselected.
        tvProtocol.setOnClickListener(view -> tvProtocol.setSelected(!tvProtocol.isSelected()));
        loginPresenter = new LoginPresenter(this);
        mList.add(etPhone);
        mList.add(etCode);
        etPhone.addTextChangedListener(new TextChangeWatcher(mList,tvSubmit));
        etCode.addTextChangedListener(new TextChangeWatcher(mList,tvSubmit));
        // Counts 60000 ms in 1000 ms steps, which is 60 ticks, on the getCode view.
        timeCountUtil = new TimeCountUtil(RegisterActivity.this,60000, 1000,getCode);
        // Only a result whose ret is 0 leads to requestCode with its ticket and randstr. Any other
        // ret, or JSON missing a key (stack trace only), leaves the screen unchanged with no
        // message.
        tCaptchaVerifyListener = json -> {
            try {
                if (json.getInt("ret") == 0) {
                    requestCode(json.getString("ticket"),json.getString("randstr"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        };
    }

    @Override
    public void finish() {
        super.finish();
        // Set after finish so every way out, the back arrow or a finished registration, uses the
        // same exit transition.
        overridePendingTransition(R.anim.bottom_silent,R.anim.from_top_to_bottom);
    }

    @OnClick({R.id.getCode, R.id.image_black,R.id.tv_submit,R.id.tv_service,R.id.tv_privacy})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_black:
                finish();
                break;
            case R.id.getCode:
                // Only the trimmed length is checked, not the characters. A 10-character entry is
                // rejected, and any 11-character one passes.
                phone = etPhone.getText().toString().trim();
                if (TextUtils.isEmpty(phone) || phone.length() != 11) {
                    phone = null;
                    showProgressError("请输入正确的手机号");
                    return;
                }
                showTCaptchaDialog();
                break;
            //注册
            case R.id.tv_submit:
                // Because phone is set only by a valid code request, submitting before asking for
                // a code, or after an invalid retry, is refused here.
                if (TextUtils.isEmpty(phone)) {
                    showProgressError("请获取手机验证码");
                    return;
                }
                if (tvProtocol.isSelected()) {
                    // Stays disabled until onErrorData turns it back on; on success the activity
                    // finishes instead.
                    tvSubmit.setEnabled(false);
                    showProgressDialog();
                    HttpParams params = new HttpParams();
                    params.put("mobile", phone);
                    params.put("code", etCode.getText().toString().trim());
                    // The invitation value is optional and is sent as an empty string when the
                    // field is blank.
                    params.put("ref", etInvitation.getText().toString().trim());
                    loginPresenter.getRegister( params);
                } else {
                    ToastUtils.showShort("请先阅读并同意聚跑服务条款和隐私条款");
                }
                break;
            case R.id.tv_service:
                //协议
                IntentUtils.startWebViewActivity(mContext,"服务条款", SharePreUtil.getStringData(mContext, "service_policy_url", ""));
                break;
            case R.id.tv_privacy:
                //隐私条款
                IntentUtils.startWebViewActivity(mContext,"隐私条款", SharePreUtil.getStringData(mContext, "privacy_policy_url", ""));
                break;
        }
    }

    /**
     * 腾讯验证码
     */
    private void showTCaptchaDialog() {
        // A dialog still showing is dismissed before the field is replaced, so repeated taps do
        // not stack dialogs.
        if (tCaptchaDialog != null && tCaptchaDialog.isShowing()) {
            tCaptchaDialog.dismiss();
        }
        tCaptchaDialog = new TCaptchaDialog(mContext, "YOUR_TCAPTCHA_APP_ID", tCaptchaVerifyListener,null);
        tCaptchaDialog.show();
    }

    /**
     * Called from the captcha listener; scene "1" is sent along with the stored mobile and the
     * captcha values.
     */
    private void requestCode(String ticket,String randstr){
        HttpParams params = new HttpParams();
        params.put("mobile", phone);
        params.put("scene", "1");
        params.put("ticket", ticket);
        params.put("randstr", randstr);
        // The countdown starts as soon as the request is handed off, not when it succeeds;
        // onErrorData stops it again if the request fails.
        timeCountUtil.setCounting(true);
        loginPresenter.getVerifyCode( params);
        timeCountUtil.start();
    }


    @Override
    public void getVerifyCode() {
        // The reply can arrive after the user has left, so no UI work is done on a finishing
        // activity.
        if (isFinishing()) {
            return;
        }
        dismissProgressDialog();
        ToastUtils.showShort("验证码已发送");
    }

    /**
     * Login-side callbacks of the shared view interface have no use on this screen and are left
     * empty.
     */
    @Override
    public void onLogin(UserBean userBean) {

    }

    @Override
    public void paypwdUser() {

    }

    @Override
    public void wechatAccount(UserBean data) {

    }

    @Override
    public void onErrorData(String message) {
        if (isFinishing()) {
            return;
        }
        // Errors from both the code request and the register request land here. Either way submit
        // is re-enabled, and the counting flag is cleared before onFinish runs so getCode is
        // reset.
        tvSubmit.setEnabled(true);
        if(timeCountUtil!=null){
            timeCountUtil.setCounting(false);
            timeCountUtil.onFinish();
        }
        dismissProgressDialog();
        ToastUtils.showLong(message);
    }

    @Override
    public void registerSuccess(UserBean data) {
        if (isFinishing()) {
            return;
        }
        // The profile is stored before LoginActivity is closed through AppManager and home is
        // started; this activity then finishes itself.
        saveUser(mContext, data);
        ToastUtils.showShort("注册成功");
        AppManager.getAppManager().finishActivity(LoginActivity.class);
        startActivity(HomeActivity.class,null);
        finish();
    }

    @Override
    public void bindMobile(UserBean data) {

    }

    @Override
    public void oneKeyRegisterSuccess(UserBean userBean) {

    }

    @Override
    public void oneKeyLoginSuccess(UserBean userBean) {

    }


    /**
     * Needs a non-null responseData with user info, or it throws. Each field is stored as a
     * string, and user_id becomes text by appending an empty string. The first eight writes use
     * the given context, the rest the application instance.
     */
    public static void saveUser(Context context, UserBean responseData) {
        SharePreUtil.saveStringData(context, "loginphone", responseData.getUser_info().getMobile());
        SharePreUtil.saveStringData(context, "user_id", responseData.getUser_info().getUser_id() + "");
        SharePreUtil.saveStringData(context, "headimg", responseData.getUser_info().getHead_pic());
        SharePreUtil.saveStringData(context, "token", responseData.getAccess_token());
        SharePreUtil.saveStringData(context, "refresh_token", responseData.getRefresh_token());
        SharePreUtil.saveStringData(context, "username", responseData.getUser_info().getNickname());
        SharePreUtil.saveStringData(context, "level", responseData.getUser_info().getLevel());
        SharePreUtil.saveStringData(context, "grade", responseData.getUser_info().getGrade());
        SharePreUtil.saveStringData(AppApplication.getInstance(), "diamond", responseData.getUser_info().getDiamond());
        SharePreUtil.saveStringData(AppApplication.getInstance(), "exp", responseData.getUser_info().getExp());
        SharePreUtil.saveStringData(AppApplication.getInstance(), "power", responseData.getUser_info().getPower());
        SharePreUtil.saveStringData(AppApplication.getInstance(), "sub_power", responseData.getUser_info().getSub_power());
        SharePreUtil.saveStringData(AppApplication.getInstance(), "is_paypwd", responseData.getUser_info().getIs_paypwd());
        SharePreUtil.saveStringData(AppApplication.getInstance(), "today_max_steps", responseData.getUser_info().getToday_max_steps());
        SharePreUtil.saveStringData(AppApplication.getInstance(), "wallet", responseData.getUser_info().getWallet());
        SharePreUtil.saveStringData(AppApplication.getInstance(), "is_auth", responseData.getUser_info().getIs_auth());
        SharePreUtil.saveStringData(AppApplication.getInstance(), "use_diamond", responseData.getUser_info().getUse_diamond());
        SharePreUtil.saveStringData(AppApplication.getInstance(), "trade_rate", responseData.getUser_info().getTrade_rate());
        SharePreUtil.saveStringData(AppApplication.getInstance(), "bind_wx", responseData.getUser_info().getBind_wx());
        //请求头公共参数赋值
        HttpHeaders headers = new HttpHeaders();
        headers.put("token", AppApplication.getInstance().getToken());
        OkGo.getInstance().addCommonHeaders(headers);
        Constant.TOKEN = AppApplication.getInstance().getToken();
        BDManager.getStance().bindUserData(context, "YOUR_BD_APP_ID", "cuid=" + responseData.getUser_info().getUser_id());
    }

    @Override
    protected void onDestroy() {
        // Cancels the countdown so its ticks stop touching the getCode view once the activity is
        // destroyed.
        timeCountUtil.cancel();
        super.onDestroy();
    }
}
