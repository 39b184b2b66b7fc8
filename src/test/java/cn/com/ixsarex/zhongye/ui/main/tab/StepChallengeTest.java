/*
 * Checks the step challenge tab of HomeActivity: the challenge cards, sign-up through a reward
 * video, the double-experience dialog, paid sign-up with a pay password, the feed banner ad and
 * the video tab. Before each test the user is signed in with the pay-password and authentication
 * flags set and the ad configuration loaded. Tests that need other paths overwrite these before
 * opening the tab. Timed steps run by advancing the main looper with idleFor, and settle follows
 * so any requests those steps start deliver their results.
 */
package cn.com.ixsarex.zhongye.ui.main.tab;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.ixsarex.zhongye.AppTestBase;
import cn.com.ixsarex.zhongye.R;
import cn.com.ixsarex.zhongye.entity.AdvertInfo;
import cn.com.ixsarex.zhongye.ui.main.HomeActivity;
import cn.com.ixsarex.zhongye.ui.set.SetPasswordActivity;
import cn.com.ixsarex.zhongye.ui.we.AuthenticationActivity;
import cn.com.ixsarex.zhongye.utils.AdvertManager;
import cn.com.ixsarex.zhongye.utils.SharePreUtil;
import cn.com.ixsarex.zhongye.view.DoubleExperienceDialog;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.kwad.sdk.api.KsContentPage;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StepChallengeTest extends AppTestBase {
    private ActivityController<HomeActivity> controller;
    private HomeActivity home;

    @Before
    public void signInWithAdConfig() {
        signIn(1001);
        // Both flags are "1" so sign-up is not diverted to the password or authentication screens;
        // individual tests set "0" before opening the tab to reach those paths.
        SharePreUtil.saveStringData(app, "is_paypwd", "1");
        SharePreUtil.saveStringData(app, "is_auth", "1");
        loadAdConfig();
    }

    private static void loadAdConfig() {
        // The callbacks do nothing; only the loaded configuration matters, and settle lets the
        // init request finish before the tab opens.
        AdvertManager.getInstance().init(new AdvertManager.CallBack() {
            @Override
            public void onInitSuccess(AdvertInfo advertInfo) {
            }

            @Override
            public void onInitFail() {
            }
        });
        settle();
    }

    /** Taps the bottom tabs in turn until a fragment of the type is the one shown. */
    private <T extends Fragment> T showTab(Class<T> type) {
        // After each click, every fragment in the activity is searched for a visible one of the
        // type, so the search stops at the first tab that shows it.
        for (int id : new int[]{R.id.tv_tab_mall, R.id.tv_tab_step, R.id.tv_tab_video}) {
            click(home.findViewById(id));
            for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(fragment) && !fragment.isHidden()) {
                    return type.cast(fragment);
                }
            }
        }
        // Fails the test when none of the three tabs shows the type.
        throw new AssertionError("no tab shows " + type.getSimpleName());
    }

    private StepChallengeFragment openStepTab() {
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        home = controller.get();
        settle();
        return showTab(StepChallengeFragment.class);
    }

    /**
     * Moves the main looper's clock forward so posted delays run, then settles any requests they
     * started.
     */
    private static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        settle();
    }

    /** Taps sign-up and waits out the reward video and the delay after it. */
    private static void signUp(StepChallengeFragment step) {
        idleFor(1000);
        click(step.tvSign);
        idleFor(1000);
    }

    private static void selectCard(StepChallengeFragment step, int index) {
        // Clicks the item view at that child position of the laid-out card list.
        click(step.recyclerView.getChildAt(index));
    }

    @Test
    public void cardsLoadAndSelectingOneShowsItsFigures() {
        StepChallengeFragment step = openStepTab();
        RecyclerView cards = step.recyclerView;
        // Two cards load and card 0 is selected at first, so its figures fill the fields below.
        assertEquals(2, cards.getChildCount());
        assertTrue(cards.getChildAt(0).isSelected());
        assertEquals("1.00", step.tvPrice.getText().toString());
        assertEquals("2", step.tvTodayAllCount.getText().toString());
        assertEquals("2.00元", step.tvTodayExpect.getText().toString());
        assertEquals("已完成", step.tvTodaySign.getText().toString());
        assertEquals("看视频报名", step.tvSign.getText().toString());

        // Card 1 has a 5-point sign-up fee shown in tvMoneyCount; the user has not joined it, and
        // yesterday's figures come from the same card.
        selectCard(step, 1);
        assertTrue(cards.getChildAt(1).isSelected());
        assertFalse(cards.getChildAt(0).isSelected());
        assertEquals("0.00", step.tvPrice.getText().toString());
        assertEquals("报名费用5个积分", step.tvMoneyCount.getText().toString());
        assertEquals("您未报名此活动", step.tvTodaySign.getText().toString());
        assertEquals("10.00元", step.tvYesterdayPrice.getText().toString());
        assertEquals("2", step.tvYesterdayCount.getText().toString());
        assertEquals("已完成", step.tvYesterdaySign.getText().toString());
    }

    @Test
    public void freeSignUpAppliesAndOffersTheDoubleOnce() {
        StepChallengeFragment step = openStepTab();
        // Card 0 is free, so sign-up applies at once and the price shown rises from 1.00 to 2.00.
        signUp(step);
        assertEquals("已报名", step.tvSign.getText().toString());
        assertEquals("2.00", step.tvPrice.getText().toString());

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof DoubleExperienceDialog && dialog.isShowing());
        // The dialog holds one ad view in fl_ads; tv_double then switches the title to the granted
        // state.
        assertEquals(1, ((ViewGroup) dialog.findViewById(R.id.fl_ads)).getChildCount());
        click(dialog.findViewById(R.id.tv_double));
        assertEquals("已获得双倍体验", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());

        // A second sign-up for the same challenge is refused with a toast.
        signUp(step);
        assertEquals("您已报名该挑战", lastToast());
    }

    @Test
    public void signUpWithoutAPlayableVideoEndsTheWait() {
        // Removes the third advert. In the first pass nothing replaces it; in the second pass it
        // comes back with channels_id 3 and media_code cleared. In both passes no video plays, so
        // the waiting dialog closes and a toast appears.
        JsonArray adverts = server.state("system").getAsJsonArray("adverts");
        JsonObject video = adverts.remove(2).getAsJsonObject();
        video.addProperty("channels_id", 3);
        video.addProperty("media_code", "");
        // A null slot means the advert stays removed; loadAdConfig runs in each pass so the
        // changed list is the one used.
        for (JsonObject slot : new JsonObject[]{null, video}) {
            if (slot != null) {
                adverts.add(slot);
            }
            loadAdConfig();
            StepChallengeFragment step = openStepTab();
            signUp(step);
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            assertEquals("暂无视频，请稍后重试", lastToast());
        }
    }

    @Test
    public void signUpWaitingAfterTheRewardGoesWithTheScreen() {
        StepChallengeFragment step = openStepTab();
        // Counted before the tap so the check can show that no sign-up request was sent.
        int signups = server.state("challenge").getAsJsonArray("signups").size();
        idleFor(1000);
        click(step.tvSign);
        // The screen is destroyed while the wait after the video is pending; advancing time
        // afterwards must not send the sign-up.
        controller.pause().stop().destroy();
        idleFor(1000);
        assertEquals(signups, server.state("challenge").getAsJsonArray("signups").size());
    }

    @Test
    public void paidSignUpAsksToConfirmThenForThePayPassword() {
        StepChallengeFragment step = openStepTab();
        selectCard(step, 1);
        // 654321 goes first: it gets the password error and leaves the card unsigned. 123456 then
        // signs up, and the price shown becomes 5.00.
        for (String password : new String[]{"654321", "123456"}) {
            signUp(step);
            // btn_sure confirms the fee dialog, which opens a popup with the pay password field;
            // no button is clicked after typing, so entering the password alone sends the request.
            click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure));
            View pop = shadowOf(app).getLatestPopupWindow().getContentView();
            ((EditText) pop.findViewById(R.id.et_pay_password)).setText(password);
            settle();
            if (password.equals("654321")) {
                assertEquals("支付密码错误", lastToast());
                assertEquals("看视频报名", step.tvSign.getText().toString());
            }
        }
        assertEquals("已报名", step.tvSign.getText().toString());
        assertEquals("5.00", step.tvPrice.getText().toString());
    }

    @Test
    public void withoutPayPasswordSignUpOpensSetPassword() {
        // Overrides the setup flag, so sign-up opens SetPasswordActivity with a toast instead of
        // signing up.
        SharePreUtil.saveStringData(app, "is_paypwd", "0");
        StepChallengeFragment step = openStepTab();
        signUp(step);
        assertEquals(SetPasswordActivity.class.getName(), nextStarted(home).getComponent().getClassName());
        assertEquals("请先设置交易密码", lastToast());
    }

    @Test
    public void feedBannerShowsUntilNotInterestedOrClosed() {
        StepChallengeFragment step = openStepTab();
        assertEquals(View.VISIBLE, step.flAdsBanner.getVisibility());
        assertEquals(1, step.cvAdsBanner.getChildCount());
        // tvNoInterest hides the whole banner frame; the close control is the second child of the
        // banner's ad view, and clicking it removes that view.
        click(step.tvNoInterest);
        assertEquals(View.GONE, step.flAdsBanner.getVisibility());
        click(((ViewGroup) step.cvAdsBanner.getChildAt(0)).getChildAt(1));
        assertEquals(0, step.cvAdsBanner.getChildCount());
    }

    @Test
    public void videoTabShowsTheContentPageAndTheStepTabAgainAsksForAuthentication() {
        // With is_auth "0", showing the step tab again after the video tab starts
        // AuthenticationActivity.
        SharePreUtil.saveStringData(app, "is_auth", "0");
        openStepTab();
        VideoFragment video = showTab(VideoFragment.class);
        // The video tab puts a content page fragment in its container, and that page's view here
        // is a TextView.
        Fragment page = video.getChildFragmentManager().findFragmentById(R.id.container);
        assertTrue(page instanceof KsContentPage.PageFragment);
        assertEquals("视频内容", ((TextView) page.getView()).getText().toString());
        // The video tab is still selected after recreation, so the choice of tab survives.
        home = controller.recreate().get();
        assertTrue(home.findViewById(R.id.tv_tab_video).isSelected());

        showTab(StepChallengeFragment.class);
        assertEquals(AuthenticationActivity.class.getName(), nextStarted(home).getComponent().getClassName());
    }
}
