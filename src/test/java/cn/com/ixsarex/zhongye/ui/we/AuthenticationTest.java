/*
 * Submits a name and an ID card number through AuthenticationActivity's fields. A 17-character
 * number fails the format check and the screen stays open. An 18-character number ending in X is
 * accepted and stored as is_auth "1". Without signIn, the same valid input gets the server's
 * expired-login message and the screen stays open.
 */
package cn.com.ixsarex.zhongye.ui.we;

import cn.com.ixsarex.zhongye.AppTestBase;
import cn.com.ixsarex.zhongye.utils.SharePreUtil;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class AuthenticationTest extends AppTestBase {

    @Test
    public void nameAndIdCardAuthenticateTheUser() {
        signIn(1002);
        AuthenticationActivity activity = Robolectric.buildActivity(AuthenticationActivity.class).setup().get();
        activity.etName.setText("张三");
        // This number is one character short of 18.
        activity.etCard.setText("11010519491231002");
        click(activity.tvAdd);
        assertEquals("请输入正确的身份证号", lastToast());
        assertFalse(activity.isFinishing());

        activity.etCard.setText("11010519491231002X");
        click(activity.tvAdd);
        assertEquals("1", SharePreUtil.getStringData(app, "is_auth", ""));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void refusalShowsTheServersMessage() {
        // There is no signIn here, so the server refuses the otherwise valid request.
        AuthenticationActivity activity = Robolectric.buildActivity(AuthenticationActivity.class).setup().get();
        activity.etName.setText("张三");
        activity.etCard.setText("11010519491231002X");
        click(activity.tvAdd);
        assertEquals("登录已失效，请重新登录", lastToast());
        assertFalse(activity.isFinishing());
    }
}
