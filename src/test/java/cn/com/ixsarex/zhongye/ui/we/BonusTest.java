/*
 * Tests BonusActivity for user 1001: the header figures, the rotating exchange notices, the paged
 * list, exchanging shares through a dialog and the pay popup, switching stage, and each link to
 * another screen. open() copies the server's system index into the HOMEINDEX preference before the
 * activity starts. follow() taps a view, asserts which activity the resulting Intent names, and
 * builds that activity from the Intent.
 */
package cn.com.ixsarex.zhongye.ui.we;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.ixsarex.zhongye.AppTestBase;
import cn.com.ixsarex.zhongye.R;
import cn.com.ixsarex.zhongye.ui.web.WebViewActivity;
import cn.com.ixsarex.zhongye.utils.SharePreUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static cn.com.ixsarex.zhongye.ui.we.ActiveRecordTest.pay;
import static cn.com.ixsarex.zhongye.ui.we.ActiveRecordTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class BonusTest extends AppTestBase {

    private BonusActivity open() {
        signIn(1001);
        // The preference is stored before the activity is built, so it is already in place when
        // the screen starts.
        SharePreUtil.saveStringData(app, "HOMEINDEX", server.state("system").get("index").toString());
        BonusActivity activity = Robolectric.buildActivity(BonusActivity.class).setup().get();
        settle();
        return activity;
    }

    private static <T extends android.app.Activity> T follow(BonusActivity bonus, int id, Class<T> screen) {
        click(bonus.findViewById(id));
        Intent intent = nextStarted(bonus);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        settle();
        return activity;
    }

    @Test
    public void figuresNoticesAndThePagedListLoad() {
        BonusActivity bonus = open();
        // Five header values are joined by spaces, so one assertion reports them all in order.
        assertEquals("35.20 120.00 5000.00 1000 10", text(bonus, R.id.tv_user_fee) + " " + text(bonus, R.id.tv_today_fee)
                + " " + text(bonus, R.id.tv_total_fee) + " " + text(bonus, R.id.tv_total_num) + " " + text(bonus, R.id.tv_user_num));
        assertEquals("跑友10021分钟前兑换5股份", text(bonus, R.id.stv_notice));
        // Advancing the main looper by 3 s moves the notice on to the next entry, so the notices
        // rotate on a timer no longer than that.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("跑友10011分钟前兑换10股份", text(bonus, R.id.stv_notice));

        RecyclerView list = bonus.findViewById(R.id.recycler_view);
        assertEquals(10, ActiveRecordTest.rows(list));
        nextPageFailsThenLoadsOnTap(list);
        assertEquals(11, ActiveRecordTest.rows(list));
    }

    @Test
    public void exchangeWithThePayPasswordReloads() {
        BonusActivity bonus = open();
        click(bonus.findViewById(R.id.tv_add));
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) dialog.findViewById(R.id.et_num)).setText("5");
        click(dialog.findViewById(R.id.tv_confirm));
        pay("123456");
        assertEquals("兑换成功！", lastToast());
        // After exchanging 5, the user count is 10 + 5 = 15 and the total is 1000 + 5 = 1005, both
        // reloaded from the server. The newest notice names user 1001 with 5 shares.
        assertEquals("15", text(bonus, R.id.tv_user_num));
        assertEquals("1005", text(bonus, R.id.tv_total_num));
        assertEquals("跑友10011分钟前兑换5股份", text(bonus, R.id.stv_notice));
    }

    @Test
    public void stagePickReloadsStageTwo() {
        BonusActivity bonus = open();
        click(bonus.findViewById(R.id.ll_num));
        // The stage choices are the children of the first child under the dialog's content; child
        // 1 is the second stage.
        ViewGroup items = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        click(((ViewGroup) items.getChildAt(0)).getChildAt(1));
        // Stage 2 has its own figures: 600 in total, 3 for the user, and a single list row.
        assertEquals("2 600 3", text(bonus, R.id.tv_num) + " " + text(bonus, R.id.tv_total_num) + " " + text(bonus, R.id.tv_user_num));
        assertEquals(1, ActiveRecordTest.rows(bonus.findViewById(R.id.recycler_view)));
    }

    @Test
    public void eachLinkOpensItsScreen() {
        BonusActivity bonus = open();
        WebViewActivity web = follow(bonus, R.id.tv_zs, WebViewActivity.class);
        // The link reaches WebViewActivity as its url extra.
        assertEquals("https://api.app-server.example/page/shares.html", web.getIntent().getStringExtra("url"));

        SingleMsgPageActivity rules = follow(bonus, R.id.txt_default_sub, SingleMsgPageActivity.class);
        assertEquals("分红规则", text(rules, R.id.txt_default_title));

        ConversionActivity give = follow(bonus, R.id.tv_zz, ConversionActivity.class);
        ((EditText) give.findViewById(R.id.et_num)).setText("4");
        click(give.findViewById(R.id.tv_confirm));
        // The same pay-popup helper as the exchange is used; a successful release finishes the
        // transfer screen.
        pay("123456");
        assertEquals("释放成功", lastToast());
        assertTrue(give.isFinishing());

        MyBonusNumListActivity mine = follow(bonus, R.id.ll_my_num, MyBonusNumListActivity.class);
        RecyclerView list = mine.findViewById(R.id.recycler_view);
        assertEquals(2, ActiveRecordTest.rows(list));
        // The released 4 shows as -4 in the first row of the user's share list.
        assertEquals("-4", ((TextView) list.getChildAt(0).findViewById(R.id.tv_num)).getText().toString());
    }
}
