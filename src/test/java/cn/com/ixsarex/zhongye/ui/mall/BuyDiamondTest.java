/*
 * Tests the buy form reached from PublishActivity: its price and allowed range, the total, input
 * limits, the refusals, the trading-hours check and a successful order. The trading-hours check
 * reads the local clock, so tests move the default time zone to set the hour and restore it after
 * each test. Placed orders are read from the server's trade state, which starts with two.
 */
package cn.com.ixsarex.zhongye.ui.mall;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.text.Editable;
import android.widget.EditText;
import android.widget.TextView;

import cn.com.ixsarex.zhongye.AppTestBase;
import cn.com.ixsarex.zhongye.R;
import cn.com.ixsarex.zhongye.bus.MessageEvent;
import cn.com.ixsarex.zhongye.bus.RxBus;
import cn.com.ixsarex.zhongye.utils.SharePreUtil;

import com.google.gson.JsonArray;

import io.reactivex.disposables.Disposable;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TimeZone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class BuyDiamondTest extends AppTestBase {
    /**
     * Captured when the test instance is built, before any localHour call, so restoreZone can put
     * the original zone back.
     */
    private final TimeZone zone = TimeZone.getDefault();

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    /** Moves the default time zone so that the local clock reads the given hour. */
    private static void localHour(int hour) {
        // Finds an offset in -12..+11 that makes local time read the given hour: at 20:00 UTC,
        // hour 12 gives floorMod(12-20+12, 24)-12 = 4-12 = -8.
        int offset = Math.floorMod(hour - ZonedDateTime.now(ZoneOffset.UTC).getHour() + 12, 24) - 12;
        // %+03d always writes a sign and two digits, for example GMT-08:00 or GMT+04:00.
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+03d:00", offset)));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void fill(Activity form, String price, String count, String password) {
        ((TextView) form.findViewById(R.id.et_money)).setText(price);
        ((TextView) form.findViewById(R.id.et_count)).setText(count);
        ((TextView) form.findViewById(R.id.et_password)).setText(password);
    }

    /** Submits a second after the last submit, past the fast-click guard. */
    private static void submit(Activity form) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        click(form.findViewById(R.id.tv_submit));
    }

    private JsonArray orders() {
        return server.state("trade").getAsJsonArray("orders");
    }

    private BuyDiamondActivity openForm() {
        signIn(1001);
        // PublishActivity shows the same price first; tv_buy starts the buy form, and that intent
        // builds BuyDiamondActivity so any extras it carries reach the form.
        PublishActivity publish = Robolectric.buildActivity(PublishActivity.class).setup().get();
        settle();
        assertEquals("当前积分价格：￥1.50", text(publish, R.id.tv_price));
        click(publish.findViewById(R.id.tv_buy));
        return Robolectric.buildActivity(BuyDiamondActivity.class, nextStarted(publish)).setup().get();
    }

    @Test
    public void formShowsTodaysPriceAndRangeAndTotalsPriceTimesCount() {
        BuyDiamondActivity form = openForm();
        assertEquals("当前积分价格：￥1.50", text(form, R.id.tv_diamond_price));
        // The allowed unit price is 1.00 to 2.00.
        assertEquals("￥（1.00-2.00）", text(form, R.id.tv_price));
        fill(form, "1.5", "10", "");
        // 1.5 × 10 gives the total 15.0.
        assertEquals("总额：￥15.0", text(form, R.id.tv_all_amount));
        Editable money = ((EditText) form.findViewById(R.id.et_money)).getText();
        // Appending 5 gives 1.55, which is within range. Replacing all four characters with 2.5
        // exceeds 2.00, so the edit is refused with a toast and the text stays 1.55.
        money.append("5");
        assertEquals("1.55", money.toString());
        money.replace(0, 4, "2.5");
        assertEquals("输入的金额超过最大金额", lastToast());
        assertEquals("1.55", money.toString());
    }

    @Test
    public void refusalsShowTheirMessages() {
        BuyDiamondActivity form = openForm();
        // Noon is inside trading hours, so every refusal below comes from the form checks or the
        // server, not the clock.
        localHour(12);
        fill(form, "0.5", "10", "123456");
        submit(form);
        assertEquals("单价不能低于最低单价", lastToast());
        fill(form, "1.5", "", "123456");
        submit(form);
        assertEquals("请输入购买数量", lastToast());
        fill(form, "1.5", "10", "1234");
        submit(form);
        assertEquals("请输入6位数支付密码", lastToast());
        fill(form, "1.5", "10", "654321");
        submit(form);
        assertEquals("支付密码错误", lastToast());
        // Still two orders, so none of the refused submits placed one.
        assertEquals(2, orders().size());
    }

    @Test
    public void outsideTradingHoursTheDialogShowsAndNothingIsSent() {
        BuyDiamondActivity form = openForm();
        // 3:00 local time is outside trading hours, so a dialog appears and no order is sent.
        localHour(3);
        fill(form, "1.5", "10", "123456");
        submit(form);
        assertEquals("交易时间为每日8:00-23:00。", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_title)).getText());
        assertEquals(2, orders().size());
    }

    @Test
    public void goodOrderPublishesRefreshesTheUserAndPosts1011() {
        BuyDiamondActivity form = openForm();
        localHour(12);
        List<Integer> events = new ArrayList<>();
        // The subscription is disposed right after submit so only events from this order are
        // counted; the order produces two 1011 events.
        Disposable subscription = RxBus.getDefault().toObservable(MessageEvent.class).subscribe(e -> events.add(e.getEventCode()));
        fill(form, "1.5", "10", "123456");
        submit(form);
        subscription.dispose();
        assertEquals(Arrays.asList(1011, 1011), events);
        // The new order is the third, at index 2, and carries the typed unit price.
        assertEquals("1.5", orders().get(2).getAsJsonObject().get("unit_price").getAsString());
        // The refreshed wallet is 35.00, which is the 15.0 total less than the 50.00 user 1001
        // holds in the presenter test.
        assertEquals("35.00", SharePreUtil.getStringData(app, "wallet", ""));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("需求已发布", ((TextView) dialog.findViewById(R.id.tv_title)).getText());
        // tv_sub in the success dialog closes the form.
        click(dialog.findViewById(R.id.tv_sub));
        assertTrue(form.isFinishing());
    }
}
