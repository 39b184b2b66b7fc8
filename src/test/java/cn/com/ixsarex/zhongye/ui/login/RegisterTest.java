/*
 * Exercises the registration screen: the phone check, the captcha-gated code request, the
 * countdown on the code button, the submit button's enabled state, the protocol tick, and what a
 * successful or refused registration leaves behind. open() stores the built activity in the
 * activity field, which type and requestCode read, so open() must run before either of them. The
 * server's account state is read both to get the sent code and to tell whether any code was sent
 * at all.
 */
package cn.com.ixsarex.zhongye.ui.login;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import cn.com.ixsarex.zhongye.AppTestBase;
import cn.com.ixsarex.zhongye.R;
import cn.com.ixsarex.zhongye.ui.main.HomeActivity;
import cn.com.ixsarex.zhongye.ui.web.WebViewActivity;
import cn.com.ixsarex.zhongye.utils.SharePreUtil;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class RegisterTest extends AppTestBase {
    private static final String NEW_PHONE = "13700137000";

    /**
     * Assigned only by open(); type and requestCode dereference it, so calling them before open()
     * throws a NullPointerException.
     */
    private RegisterActivity activity;

    private RegisterActivity open() {
        activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        return activity;
    }

    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * captchaButton is the label of the captcha dialog button to press, so the same helper covers
     * passing the check ("验证") and cancelling it ("取消").
     */
    private void requestCode(String phone, String captchaButton) {
        type(R.id.et_phone, phone);
        click(activity.findViewById(R.id.getCode));
        answerCaptcha(captchaButton);
    }

    @Test
    public void registerStoresTheSessionClosesLoginAndOpensHome() {
        // A login activity is built first so the test can see a successful registration finish it.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        open();
        requestCode(NEW_PHONE, "验证");
        TextView getCode = activity.findViewById(R.id.getCode);
        // Right after a code is sent, the button is disabled and shows a countdown ending in the
        // retry suffix.
        assertFalse(getCode.isEnabled());
        assertTrue(getCode.getText().toString().endsWith("s后重新获取"));
        // Submit stays disabled while the code field is empty; once a code and an invitation
        // number are typed, it becomes enabled.
        assertFalse(activity.tvSubmit.isEnabled());

        type(R.id.et_code, server.account.smsCode(NEW_PHONE));
        type(R.id.et_invitation, "1001");
        assertTrue(activity.tvSubmit.isEnabled());
        // Clicking tv_protocol ticks the agreement; without it, submit stops at the agreement
        // toast, as the next test shows.
        click(activity.findViewById(R.id.tv_protocol));
        click(activity.tvSubmit);

        assertEquals("注册成功", lastToast());
        assertEquals(HomeActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        assertTrue(login.isFinishing());
        assertEquals(NEW_PHONE, SharePreUtil.getStringData(app, "loginphone", ""));
        // The new account gets id 1003 and pay-password flag "0", unlike account 1001 used at
        // login.
        assertEquals("1003", SharePreUtil.getStringData(app, "user_id", ""));
        assertEquals("0", SharePreUtil.getStringData(app, "is_paypwd", ""));
        assertFalse(SharePreUtil.getStringData(app, "token", "").isEmpty());
    }

    @Test
    public void phoneMustHaveElevenDigits() {
        open();
        // Ten digits, one short, so the phone check refuses before any request and the server
        // holds no code for that number.
        type(R.id.et_phone, "1380013800");
        click(activity.findViewById(R.id.getCode));
        assertEquals("请输入正确的手机号", lastToast());
        assertNull(server.account.smsCode("1380013800"));
    }

    @Test
    public void submitNeedsARequestedCodeAndTheTickedProtocol() {
        open();
        type(R.id.et_phone, NEW_PHONE);
        type(R.id.et_code, "123456");
        click(activity.tvSubmit);
        // No code has been requested yet, so submit refuses even though six digits are typed.
        assertEquals("请获取手机验证码", lastToast());

        requestCode(NEW_PHONE, "验证");
        type(R.id.et_code, server.account.smsCode(NEW_PHONE));
        // The protocol has not been ticked here, so this second submit stops at the agreement
        // check and starts nothing.
        click(activity.tvSubmit);
        assertEquals("请先阅读并同意聚跑服务条款和隐私条款", lastToast());
        assertNull(nextStarted(activity));
    }

    @Test
    public void serverErrorReenablesSubmitAndResetsTheCountdown() {
        open();
        requestCode(NEW_PHONE, "验证");
        // A code that cannot match the sent one: 111111 if the server sent 000000, otherwise
        // 000000.
        type(R.id.et_code, "000000".equals(server.account.smsCode(NEW_PHONE)) ? "111111" : "000000");
        click(activity.findViewById(R.id.tv_protocol));
        click(activity.tvSubmit);

        assertEquals("验证码错误", lastToast());
        // After the refusal, submit is usable again and the code button is back to its initial
        // label, so the user can retry straight away.
        assertTrue(activity.tvSubmit.isEnabled());
        TextView getCode = activity.findViewById(R.id.getCode);
        assertTrue(getCode.isEnabled());
        assertEquals("获取验证码", getCode.getText().toString());
        assertNull(nextStarted(activity));
    }

    @Test
    public void cancelledCaptchaSendsNothing() {
        open();
        requestCode(NEW_PHONE, "取消");
        // Cancelling the captcha sends no request, so the server holds no code and the button
        // keeps its label with no countdown.
        assertNull(server.account.smsCode(NEW_PHONE));
        assertEquals("获取验证码", ((TextView) activity.findViewById(R.id.getCode)).getText().toString());
    }

    @Test
    public void serviceLinkOpensTheWebPage() {
        // The service link takes its address from preferences, so the address is saved before the
        // activity opens.
        SharePreUtil.saveStringData(app, "service_policy_url", "https://api.app-server.example/page/service.html");
        open();
        click(activity.findViewById(R.id.tv_service));
        Intent intent = nextStarted(activity);
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("服务条款", intent.getStringExtra("title"));
        assertEquals("https://api.app-server.example/page/service.html", intent.getStringExtra("url"));
    }
}
