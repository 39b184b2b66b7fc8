/*
 * Tests the activity-record screen opened with an exp extra of 12.5: the header total, paging of
 * the record list, and exchanging 2.5 through ChangeMoneyActivity with the pay-password popup. The
 * package-level helpers text, pay and rows are also used by BonusTest. The exchange test
 * subscribes to RxBus before confirming, so it sees the posted event. It then checks that the
 * first screen reloaded its total from the server.
 */
package cn.com.ixsarex.zhongye.ui.we;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.ixsarex.zhongye.AppTestBase;
import cn.com.ixsarex.zhongye.R;
import cn.com.ixsarex.zhongye.bus.MessageEvent;
import cn.com.ixsarex.zhongye.bus.RxBus;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import io.reactivex.observers.TestObserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ActiveRecordTest extends AppTestBase {

    private ActiveRecordActivity open() {
        signIn(1001);
        // The extra is a string, and the header formats it to two decimals, so 12.5 shows as
        // 12.50.
        Intent intent = new Intent(app, ActiveRecordActivity.class).putExtra("exp", "12.5");
        ActiveRecordActivity activity = Robolectric.buildActivity(ActiveRecordActivity.class, intent).setup().get();
        settle();
        return activity;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Only the latest popup window is reached, so the pay popup must be the most recently shown
     * one when this is called.
     */
    static void pay(String password) {
        ((EditText) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.et_pay_password)).setText(password);
        settle();
    }

    /**
     * This counts data items only; the adapter's header, footer and empty rows are not included.
     */
    static int rows(RecyclerView list) {
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    @Test
    public void headerShowsTheExtraWithTwoDecimalsAndTheListPages() {
        ActiveRecordActivity activity = open();
        assertEquals("12.50", text(activity, R.id.tv_all_exp));
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        assertEquals(10, rows(list));
        nextPageFailsThenLoadsOnTap(list);
        assertEquals(11, rows(list));
    }

    @Test
    public void exchangePostsTheEventAndTheTotalReloadsFromTheServer() {
        ActiveRecordActivity record = open();
        click(record.findViewById(R.id.tv_change));
        Intent started = nextStarted(record);
        assertEquals(ChangeMoneyActivity.class.getName(), started.getComponent().getClassName());
        ChangeMoneyActivity change = Robolectric.buildActivity(ChangeMoneyActivity.class, started).setup().get();
        // The observer subscribes before the confirm tap, so the event the exchange posts is
        // captured in events.
        TestObserver<MessageEvent> events = RxBus.getDefault().toObservable(MessageEvent.class).test();
        ((EditText) change.findViewById(R.id.et_num)).setText("2.5");

        click(change.findViewById(R.id.tv_confirm));
        pay("123456");
        assertEquals(100024, events.values().get(0).getEventCode());
        assertTrue(change.isFinishing());
        // The total is reloaded rather than taken from the extra: 12.50 − 2.50 = 10.00, while the
        // exp extra still says 12.5.
        assertEquals("10.00", text(record, R.id.tv_all_exp));
        RecyclerView list = record.findViewById(R.id.recycler_view);
        // The exchanged amount appears in the list as a negative record.
        assertEquals("-2.50", ((TextView) list.getChildAt(1).findViewById(R.id.tv_num)).getText().toString());
    }
}
