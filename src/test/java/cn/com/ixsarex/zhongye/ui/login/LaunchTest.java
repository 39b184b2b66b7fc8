/*
 * Robolectric tests of the first screens against the AppServer. Each test builds SplashActivity or
 * WelcomeGuideActivity either with no saved state, as on a first launch, or with the values
 * markLaunched stores, as on a later one. Some tests also edit the server's first ad slot or stop
 * the server. The tests then advance the looper clock and check which activity starts next and
 * what the screen and preferences hold.
 */
package cn.com.ixsarex.zhongye.ui.login;

import android.app.Dialog;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import cn.com.ixsarex.zhongye.AppTestBase;
import cn.com.ixsarex.zhongye.R;
import cn.com.ixsarex.zhongye.ui.main.HomeActivity;
import cn.com.ixsarex.zhongye.utils.PackageUtil;
import cn.com.ixsarex.zhongye.utils.SharePreUtil;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LaunchTest extends AppTestBase {

    /** Taps the guide's last page, the only enabled one. */
    private static void tapLastPage(ViewPager pager) {
        // Jumps to page index 2 without smooth scrolling, which relies on the guide having three
        // pages.
        pager.setCurrentItem(2, false);
        settle();
        // The first enabled child is clicked and the scan stops; with none enabled, the test
        // fails.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (page.isEnabled()) {
                click(page);
                return;
            }
        }
        throw new AssertionError("no enabled page");
    }

    private static void agreePrivacy() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Fails if the dialog has closed. If no dialog was ever shown, getLatestDialog returns
        // null and this line throws.
        assertTrue(dialog.isShowing());
        click(dialog.findViewById(R.id.tv_agree));
    }

    private void markLaunched() {
        // These three values make a later launch: first open done, consent given, and the current
        // version code stored.
        SharePreUtil.saveBooleanLogin(app, "isFirstOpen", true);
        SharePreUtil.saveBooleanData(app, "isPrivacyOpen", true);
        SharePreUtil.saveStringData(app, "versioncode", PackageUtil.getVersionCode(app));
    }

    private static void idleFor(long millis) {
        // Moves the main looper's clock forward by millis, which fires the posts that fall due,
        // then waits for any requests they start.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        settle();
    }

    @Test
    public void firstLaunchGoesThroughPrivacyAndGuideToLogin() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        agreePrivacy();
        assertTrue(SharePreUtil.getBooleanData(app, "isPrivacyOpen", false));
        assertEquals(3, splash.viewPager.getAdapter().getCount());

        tapLastPage(splash.viewPager);
        assertTrue(SharePreUtil.getBooleanLogin(app, "isFirstOpen", false));
        assertEquals(View.GONE, splash.rlWelcomeGuide.getVisibility());
        // After the guide, the splash container holds one view, and the home config has been
        // fetched and stored under HOMEINDEX.
        assertEquals(1, splash.mSplashContainer.getChildCount());
        assertTrue(SharePreUtil.getStringData(app, "HOMEINDEX", "").contains("privacy_policy_url"));

        // With no user stored, three seconds of looper time after the guide bring the login
        // screen.
        idleFor(3000);
        assertEquals(LoginActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
    }

    @Test
    public void firstLaunchEntersAtEightWhenTheAdNeverEnds() {
        // An empty position code keeps the ad from ending, so only the eight-second fallback can
        // move on.
        server.state("system").getAsJsonArray("adverts").get(0).getAsJsonObject().addProperty("position_code", "");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        agreePrivacy();
        tapLastPage(splash.viewPager);
        idleFor(8000);
        assertEquals(LoginActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
    }

    @Test
    public void privacyDisagreeFinishes() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_disagree));
        assertTrue(splash.isFinishing());
        assertFalse(SharePreUtil.getBooleanData(app, "isPrivacyOpen", false));
    }

    @Test
    public void laterLaunchShowsSplashAdThenHome() {
        markLaunched();
        // A stored user id sends this later launch to HomeActivity instead of LoginActivity.
        SharePreUtil.saveStringData(app, "user_id", "1001");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        settle();
        assertEquals(View.GONE, splash.rlWelcomeGuide.getVisibility());
        assertEquals(1, splash.mSplashContainer.getChildCount());
        // Nothing starts before the three seconds have passed.
        assertNull(nextStarted(splash));

        idleFor(3000);
        assertEquals(HomeActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
    }

    @Test
    public void skipViewAtSixSecondsAndEnterAtEightWhenTheAdNeverEnds() {
        markLaunched();
        JsonObject splashSlot = server.state("system").getAsJsonArray("adverts").get(0).getAsJsonObject();
        splashSlot.addProperty("position_code", "");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        settle();

        // At 5900 ms the skip view is still gone. The next 100 ms reach 6000 and show it, and 2000
        // more reach 8000 and enter login.
        idleFor(5900);
        assertEquals(View.GONE, splash.mSkipView.getVisibility());
        idleFor(100);
        assertEquals(View.VISIBLE, splash.mSkipView.getVisibility());
        assertNull(nextStarted(splash));
        idleFor(2000);
        assertEquals(LoginActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
    }

    @Test
    public void adConfigFailureStillEnters() {
        markLaunched();
        // With the server stopped, the ad config request fails; the splash must still start login
        // at once, without any clock advance.
        server.stop();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        settle();
        assertEquals(LoginActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void welcomeGuideLastPageOpensSplash() {
        WelcomeGuideActivity guide = Robolectric.buildActivity(WelcomeGuideActivity.class).setup().get();
        agreePrivacy();
        // On page 1 of the guide llLayout is visible; tapping the last page hides it.
        guide.viewPager.setCurrentItem(1, false);
        settle();
        assertEquals(View.VISIBLE, guide.llLayout.getVisibility());
        tapLastPage(guide.viewPager);
        assertEquals(View.GONE, guide.llLayout.getVisibility());
        assertEquals(SplashActivity.class.getName(), nextStarted(guide).getComponent().getClassName());
        assertTrue(SharePreUtil.getBooleanLogin(app, "isFirstOpen", false));
        assertTrue(guide.isFinishing());
        // A fresh SplashActivity built afterwards skips its own guide, because isFirstOpen is now
        // stored.
        assertEquals(View.GONE, Robolectric.buildActivity(SplashActivity.class).setup().get().rlWelcomeGuide.getVisibility());
    }
}
