/*
 * Drives the login screen against the base class's test server. A code is requested through the
 * captcha and then typed back, and each test checks the stored session, the screen that was
 * started, or the toast. Every test builds a fresh activity with open(). requestCode must run
 * before the code field is filled, because the server only holds a code for the phone once one has
 * been requested.
 */
package cn.com.ixsarex.zhongye.ui.login;

import android.widget.EditText;

import cn.com.ixsarex.zhongye.AppTestBase;
import cn.com.ixsarex.zhongye.R;
import cn.com.ixsarex.zhongye.ui.main.HomeActivity;
import cn.com.ixsarex.zhongye.utils.SharePreUtil;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

public class LoginTest extends AppTestBase {
    private static final String PHONE = "13800138000";

    /**
     * setup() takes the activity through create, start and resume, so its views can be found and
     * clicked straight away.
     */
    private LoginActivity open() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /** Types the phone, asks for a code and passes the captcha stand-in. */
    private void requestCode(LoginActivity login) {
        ((EditText) login.findViewById(R.id.et_phone)).setText(PHONE);
        click(login.findViewById(R.id.getCode));
        answerCaptcha("验证");
    }

    @Test
    public void loginWithTheSentCodeStoresTheSessionAndOpensHome() {
        LoginActivity login = open();
        requestCode(login);
        // The code is read back from the server's account state rather than hard-coded, so the
        // test passes whatever code the server produced.
        String code = server.account.smsCode(PHONE);
        assertNotNull(code);
        assertEquals("验证码已发送", lastToast());

        ((EditText) login.findViewById(R.id.et_code)).setText(code);
        click(login.findViewById(R.id.tv_login));
        assertEquals(HomeActivity.class.getName(), nextStarted(login).getComponent().getClassName());
        assertEquals("1001", SharePreUtil.getStringData(app, "user_id", ""));
        // Only the token is checked for being non-empty, because its value is not fixed between
        // runs.
        assertFalse(SharePreUtil.getStringData(app, "token", "").isEmpty());
        assertEquals("1", SharePreUtil.getStringData(app, "is_paypwd", ""));
    }

    @Test
    public void wrongCodeShowsTheServersMessage() {
        LoginActivity login = open();
        requestCode(login);
        ((EditText) login.findViewById(R.id.et_code)).setText("000000".equals(server.account.smsCode(PHONE)) ? "111111" : "000000");
        click(login.findViewById(R.id.tv_login));
        assertEquals("验证码错误", lastToast());
        // A null here means the failed login started no other screen.
        assertNull(nextStarted(login));
    }

    @Test
    public void networkFailureShowsAReadableMessage() {
        LoginActivity login = open();
        // Stopping the server first makes the login request fail at the network level; no code was
        // requested, so the code field is filled by hand.
        server.stop();
        ((EditText) login.findViewById(R.id.et_phone)).setText(PHONE);
        ((EditText) login.findViewById(R.id.et_code)).setText("123456");
        click(login.findViewById(R.id.tv_login));
        assertEquals("网络异常，请稍后重试", lastToast());
    }

    @Test
    public void registerLinkOpensRegistration() {
        LoginActivity login = open();
        click(login.findViewById(R.id.tv_register));
        assertEquals(RegisterActivity.class.getName(), nextStarted(login).getComponent().getClassName());
    }
}
