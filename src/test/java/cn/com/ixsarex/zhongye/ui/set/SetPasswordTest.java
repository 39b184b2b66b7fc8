/*
 * Walks SetPasswordActivity through its checks for a signed-in user. A five-digit entry is refused
 * as not six digits. Two different six-digit entries are refused as a mismatch and leave the
 * screen open. Matching entries are set on the server, stored as is_paypwd "1" in preferences, and
 * finish the screen.
 */
package cn.com.ixsarex.zhongye.ui.set;

import android.widget.EditText;

import cn.com.ixsarex.zhongye.AppTestBase;
import cn.com.ixsarex.zhongye.R;
import cn.com.ixsarex.zhongye.utils.SharePreUtil;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class SetPasswordTest extends AppTestBase {

    @Test
    public void sixDigitPasswordIsSetOnTheServerAndStored() {
        signIn(1002);
        SetPasswordActivity activity = Robolectric.buildActivity(SetPasswordActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_password)).setText("12345");
        click(activity.findViewById(R.id.tv_submit));
        // The confirmation field is still empty here, so this message shows that the length check
        // fires for this input before any comparison.
        assertEquals("请输入6位数字支付密码", lastToast());
        ((EditText) activity.findViewById(R.id.et_password)).setText("654321");
        ((EditText) activity.findViewById(R.id.et_password_again)).setText("654320");
        click(activity.findViewById(R.id.tv_submit));
        assertEquals("两次输入的密码不一致", lastToast());
        assertFalse(activity.isFinishing());

        ((EditText) activity.findViewById(R.id.et_password_again)).setText("654321");
        click(activity.findViewById(R.id.tv_submit));
        assertEquals("1", SharePreUtil.getStringData(app, "is_paypwd", ""));
        assertTrue(activity.isFinishing());
    }
}
