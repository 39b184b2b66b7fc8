/*
 * Base for Robolectric tests that run the app's screens against an AppServer. Before each test it
 * starts a fresh server and points OkGo at it, and it resets the tap debounce in CommonUtil; after
 * each test it stops the server. Tests drive the screens through click, which performs the click
 * and then waits in settle until requests and posted work have finished, so asserts see the
 * results. Other helpers store a login session the way the app keeps one, answer the captcha
 * dialog, and force one failed page load that a tap on the footer then retries.
 */
package cn.com.ixsarex.zhongye;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.ixsarex.zhongye.utils.CommonUtil;
import cn.com.ixsarex.zhongye.utils.SharePreUtil;

import com.google.gson.JsonObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;

import stubserver.AppServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Each test gets a fresh stub server with its seeded state.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /**
     * Fresh for each test; tests read its account data, edit its state and flip its down flag.
     */
    protected AppServer server;
    protected Application app;

    @Before
    public void startServer() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // ServerSupport.start also installs the OkHttp client that sends the app's host here, so
        // it has to run before any activity makes a request.
        server = ServerSupport.start();
        // The clock starts anew in each test; the last accepted tap of an earlier test must not count.
        Field lastClick = CommonUtil.class.getDeclaredField("lastClickTime");
        lastClick.setAccessible(true);
        // The field is static, hence the null target.
        lastClick.setLong(null, -1000);
    }

    @After
    public void stopServer() {
        // Only the server stops; the OkGo client installed in start stays until the next test
        // replaces it.
        server.stop();
    }

    protected static void settle() {
        ServerSupport.settle();
    }

    /** Clicks the view and lets everything it sets off run. */
    protected static void click(View view) {
        view.performClick();
        settle();
    }

    /** Stores a session for the seeded user, as a login would. */
    protected void signIn(int userId) {
        // The tokens come from the server's own account data for this user.
        JsonObject session = server.account.session(userId);
        String token = session.get("access_token").getAsString();
        SharePreUtil.saveStringData(app, "token", token);
        SharePreUtil.saveStringData(app, "refresh_token", session.get("refresh_token").getAsString());
        // The user id is stored as a string.
        SharePreUtil.saveStringData(app, "user_id", String.valueOf(userId));
        HttpHeaders headers = new HttpHeaders();
        headers.put("token", token);
        // addCommonHeaders makes OkGo send the token header on every later request without reading
        // it back from preferences.
        OkGo.getInstance().addCommonHeaders(headers);
    }

    /** Answers the captcha stand-in that is showing with its button "验证" or "取消". */
    protected static void answerCaptcha(String button) {
        // Searches the latest dialog Robolectric recorded. If no button matches, findButton
        // returns null and the click fails with a NullPointerException.
        click(findButton((ViewGroup) ShadowDialog.getLatestDialog().getWindow().getDecorView(), button));
    }

    private static Button findButton(ViewGroup group, String text) {
        // Depth-first search that returns the first Button whose text matches exactly; plain
        // TextViews are not matched.
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof Button && text.contentEquals(((Button) child).getText())) {
                return (Button) child;
            }
            if (child instanceof ViewGroup) {
                Button found = findButton((ViewGroup) child, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The next page fails while the server is down; tapping the footer then asks for it again. */
    protected void nextPageFailsThenLoadsOnTap(RecyclerView list) {
        // down is set before the scroll, so the page request that the scroll triggers meets a
        // server that is down.
        server.down = true;
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        // 100 ms of looper time lets the work the scroll posted run before settle waits for the
        // request.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        settle();
        // The footer is the last adapter item, and its itemView must be the TextView itself, or
        // the cast fails.
        TextView footer = (TextView) list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1).itemView;
        assertEquals("加载失败，点击重试", footer.getText().toString());
        // Cleared before the tap so the retry is answered normally; the caller then checks what
        // loaded.
        server.down = false;
        click(footer);
    }

    protected static Intent nextStarted(Activity activity) {
        // Each call takes the next started intent off the record, so a second call returns the one
        // after it, or null.
        return shadowOf(activity).getNextStartedActivity();
    }

    protected static String lastToast() {
        // Null if no toast has been shown in this test.
        return ShadowToast.getTextOfLatestToast();
    }
}
