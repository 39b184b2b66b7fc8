/*
 * Tests MoneyLogListFragment paging through money logs. It checks the first page of ten rows, a
 * next page that fails and then loads after a tap, the end-of-list footer, and a refresh that
 * picks up a change made to the server state. A second test stops the server so that the first
 * load fails. The helpers keep the fragment and its RecyclerView in fields, and row() scrolls
 * before reading because only laid-out rows have view holders.
 */
package cn.com.ixsarex.zhongye.ui.mall.fragment;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.ixsarex.zhongye.AppTestBase;
import cn.com.ixsarex.zhongye.R;
import cn.com.ixsarex.zhongye.adapter.MoneyLogListAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

public class MoneyLogListFragmentTest extends AppTestBase {
    private MoneyLogListFragment fragment;
    private RecyclerView list;

    private void open() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        fragment = MoneyLogListFragment.getInstance("1", 1);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // The list is looked up through the host because the fragment's layout sits under
        // android.R.id.content.
        list = host.findViewById(R.id.recycler_view);
        settle();
    }

    private int rows() {
        return ((MoneyLogListAdapter) list.getAdapter()).getData().size();
    }

    /** Scrolls the row into view (a frame passes) and returns it. */
    private View row(int position) {
        list.scrollToPosition(position);
        // findViewHolderForAdapterPosition gives null for a row that has not been laid out, so the
        // scroll must be drawn before the lookup.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        settle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private String money(int position) {
        return ((TextView) row(position).findViewById(R.id.tv_money)).getText().toString();
    }

    @Test
    public void pagesUntilAShortPageAndRefreshes() {
        open();
        assertEquals(10, rows());
        assertEquals("+55.00", money(0));
        nextPageFailsThenLoadsOnTap(list);
        assertEquals(11, rows());
        // After the retry the second page held one row, 11 in all. A page shorter than ten ends
        // paging, so position 11 is the bare TextView footer showing the end text.
        assertEquals("没有更多数据", ((TextView) row(11)).getText());
        // This changes the first log only on the server side; the list keeps showing +55.00 until
        // the refresh reloads page one.
        server.state("trade").getAsJsonArray("money_logs").get(0).getAsJsonObject().addProperty("money", "+99.00");
        // Scrolling back to the top first means row 0 still has a holder after the refresh.
        row(0);
        fragment.onRefresh();
        settle();
        // The refresh replaces the data with the first page, so the count drops from 11 back to
        // 10.
        assertEquals(10, rows());
        assertEquals("+99.00", money(0));
    }

    @Test
    public void failureShowsTheErrorView() {
        // With the server stopped, the first page fails, which should leave the error view in the
        // list and a network-error toast.
        server.stop();
        open();
        assertNotNull(list.findViewById(R.id.tv_error));
        assertEquals("网络异常，请稍后重试", lastToast());
    }
}
