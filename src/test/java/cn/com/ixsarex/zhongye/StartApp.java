/*
 * Walks one launch from start to finish in a single test. It builds the launcher activity that the
 * package manager reports, then reacts to whatever appears, since the privacy dialog, the guide
 * pager and the login screen each show only in some states. It ends on the two home tabs. After
 * each step, show prints the visible texts and draws the window to a PNG, so the output reads as a
 * script of actions and screens. The server is stopped in finally even if a step throws.
 */
package cn.com.ixsarex.zhongye;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import stubserver.AppServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as a user would: the manifest's launcher activity against the stub server, the
 * clock advanced while the user waits, through the first launch and login to home and its tabs. Each screen's texts are printed and drawn to
 * target/screens/NN-Name.png. Run: mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    /**
     * Typed on the login screen, and also used to read the SMS code back from the server's account
     * data.
     */
    private static final String PHONE = "13800138000";
    /**
     * Numbers the screenshot files; it is incremented before each save, so the first file starts
     * at 01.
     */
    private int shot;

    @Test
    public void run() throws Exception {
        AppServer server = ServerSupport.start();
        try {
            // The launch intent comes from the manifest, so the test never names the first
            // activity.
            Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
            // The class is loaded by name because it is known only from the intent; setup takes
            // the activity through create, start and resume.
            Activity splash = Robolectric.buildActivity(Activity.class.getClassLoader()
                    .loadClass(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
            ServerSupport.settle();
            show(splash);

            Dialog privacy = ShadowDialog.getLatestDialog();
            // Checked rather than assumed, because a run that already has stored consent shows no
            // dialog.
            if (privacy != null && privacy.isShowing()) {
                show(privacy.getWindow().getDecorView(), "PrivacyDialog");
                say("tap 同意");
                privacy.findViewById(R.id.tv_agree).performClick();
                ServerSupport.settle();
            }
            ViewPager pager = splash.findViewById(R.id.view_pager);
            // isShown skips the guide on launches that do not show it.
            if (pager.isShown()) {
                // Pages are numbered from 0. The loop starts at 1 because page 0 is already
                // showing, and it prints page numbers counted from 1.
                for (int page = 1; page < pager.getAdapter().getCount(); page++) {
                    say("swipe to guide page " + (page + 1));
                    pager.setCurrentItem(page);
                    ServerSupport.settle();
                }
                show(splash);
                say("tap the last guide page");
                // Every enabled child is clicked; which pages are enabled decides what the tap
                // does.
                for (int i = 0; i < pager.getChildCount(); i++) {
                    if (pager.getChildAt(i).isEnabled()) {
                        pager.getChildAt(i).performClick();
                    }
                }
                ServerSupport.settle();
                show(splash);
            }
            // Robolectric does not start activities on its own, so the next one is built from the
            // intent the splash fired.
            Activity next = waitForNext(splash);
            // Only a login screen gets the login steps; any other next screen goes straight to the
            // tabs.
            if (next.getClass().getSimpleName().equals("LoginActivity")) {
                show(next);
                say("type " + PHONE + ", tap 获取验证码, pass the captcha");
                ((EditText) next.findViewById(R.id.et_phone)).setText(PHONE);
                // Asking for a code opens a captcha dialog, which is drawn and then passed with
                // its 验证 button.
                next.findViewById(R.id.getCode).performClick();
                ServerSupport.settle();
                show(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Captcha");
                tapButton((ViewGroup) ShadowDialog.getLatestDialog().getWindow().getDecorView(), "验证");
                ServerSupport.settle();
                // The code is read from the server's account data rather than from an SMS.
                String code = server.account.smsCode(PHONE);
                say("type the code " + code + ", tap 登录");
                ((EditText) next.findViewById(R.id.et_code)).setText(code);
                next.findViewById(R.id.tv_login).performClick();
                ServerSupport.settle();
                // A successful login starts the next activity, which is built the same way.
                next = waitForNext(next);
            }
            show(next);
            // Taps each tab in turn and draws the screen after each one.
            for (int tab : new int[]{R.id.tv_tab_step, R.id.tv_tab_video}) {
                say("tap the tab " + ((TextView) next.findViewById(tab)).getText());
                next.findViewById(tab).performClick();
                ServerSupport.settle();
                show(next);
            }
        } finally {
            // A failed step still stops the server.
            server.stop();
        }
    }

    /** Waits as a user would, a second at a time, until the activity starts another. */
    private Activity waitForNext(Activity current) throws Exception {
        // Up to ten one-second steps of looper time, each followed by settle so that replies and
        // timers from that second land.
        for (int second = 0; second < 10; second++) {
            // Reading the next started intent takes it off the record, so it is checked once per
            // step.
            Intent intent = shadowOf(current).getNextStartedActivity();
            if (intent != null) {
                Activity next = Robolectric.buildActivity(Activity.class.getClassLoader()
                        .loadClass(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
                ServerSupport.settle();
                return next;
            }
            say("wait 1 s");
            // Advances the paused main looper's clock, which fires delayed posts without real
            // waiting.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            ServerSupport.settle();
        }
        // Ten seconds with nothing started fails the run, naming the activity that was stuck.
        throw new AssertionError(current.getClass().getSimpleName() + " opened nothing");
    }

    /**
     * Unlike findButton in AppTestBase, this clicks every TextView in the tree whose text matches
     * exactly, not just the first Button.
     */
    private static void tapButton(ViewGroup group, String text) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof TextView && text.contentEquals(((TextView) child).getText())) {
                child.performClick();
            } else if (child instanceof ViewGroup) {
                tapButton((ViewGroup) child, text);
            }
        }
    }

    private void show(Activity activity) throws Exception {
        show(activity.getWindow().getDecorView(), activity.getClass().getSimpleName());
    }

    private void show(View root, String name) throws Exception {
        StringBuilder texts = new StringBuilder();
        collect(root, texts);
        System.out.println("=== screen " + name + ":" + texts);
        // Measures and lays out at a fixed 480 by 800 before drawing, so every image has the same
        // size.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        // For example, the third shot of SplashActivity is saved as 03-SplashActivity.png.
        File file = new File(dir, String.format("%02d-%s.png", ++shot, name));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("    drawn to " + file.getPath());
    }

    private static void collect(View view, StringBuilder texts) {
        // isShown also checks every ancestor, so a hidden view and its whole subtree are left out.
        if (!view.isShown()) {
            return;
        }
        // EditText is tested first because it is also a TextView; an empty field shows its hint
        // instead.
        if (view instanceof EditText) {
            texts.append(" [").append(((EditText) view).getText().length() > 0 ? ((EditText) view).getText() : ((EditText) view).getHint()).append("]");
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(" «").append(((TextView) view).getText()).append("»");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    private static void say(String action) {
        System.out.println("--> " + action);
    }
}
