/*
 * Opens HomeActivity and checks the mall tab built from the test server's state: category tabs,
 * one MallShopFragment page per category, the banner, the activity ad image and the cart badge.
 * The added helpers filter a fragment manager's list by type. grid finds the page whose "index"
 * argument matches and lays its RecyclerView out at a fixed size so its item views exist.
 * nextStarted tells which screen a click opened. Several tests change server state before or after
 * openHome to steer what the screen receives.
 */
package cn.com.ixsarex.zhongye.ui.main.tab;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.ixsarex.zhongye.AppTestBase;
import cn.com.ixsarex.zhongye.R;
import cn.com.ixsarex.zhongye.bus.MessageEvent;
import cn.com.ixsarex.zhongye.bus.RxBus;
import cn.com.ixsarex.zhongye.ui.main.HomeActivity;
import cn.com.ixsarex.zhongye.ui.main.fragment.MallShopFragment;
import cn.com.ixsarex.zhongye.ui.mall.CartActivity;
import cn.com.ixsarex.zhongye.ui.mall.GoodsDetailsActivity;
import cn.com.ixsarex.zhongye.ui.mall.SearchActivity;
import cn.com.ixsarex.zhongye.ui.web.WebViewActivity;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class MallFragmentTest extends AppTestBase {
    /**
     * Kept so tests can recreate the same activity and check what survives.
     */
    private ActivityController<HomeActivity> controller;
    private HomeActivity home;

    private void openHome() {
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        home = controller.get();
        // settle lets the requests started while the home screen opens deliver their data before
        // any check runs.
        settle();
    }

    private <T extends Fragment> List<T> added(Class<T> type) {
        return added(home.getSupportFragmentManager().getFragments(), type);
    }

    /**
     * Keeps only fragments of the given type, in the manager's order, already cast, so callers
     * need no casts.
     */
    private static <T extends Fragment> List<T> added(List<Fragment> fragments, Class<T> type) {
        List<T> list = new ArrayList<>();
        for (Fragment fragment : fragments) {
            if (type.isInstance(fragment)) {
                list.add(type.cast(fragment));
            }
        }
        return list;
    }

    private RecyclerView grid(int index) {
        // Category pages are children of the MallFragment, not of the activity, so they are looked
        // up in its child fragment manager.
        for (MallShopFragment page : added(added(MallFragment.class).get(0).getChildFragmentManager().getFragments(), MallShopFragment.class)) {
            if (page.getArguments().getInt("index") == index) {
                RecyclerView grid = (RecyclerView) page.getView();
                // A RecyclerView creates no item views until it is measured and laid out; 1080 by
                // 1920 gives room for the items these tests touch.
                grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
                grid.layout(0, 0, 1080, 1920);
                return grid;
            }
        }
        // Reached when no page carries that index, which fails the test with the missing index
        // named.
        throw new AssertionError("no page " + index);
    }

    private String nextStartedClass() {
        return nextStarted(home).getComponent().getClassName();
    }

    @Test
    public void tabShowsCategoriesBannerAdBadgeAndGoods() {
        signIn(1001);
        openHome();
        // The tab layout's first child holds the tab views, so its child count equals the number
        // of categories, three here.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) home.findViewById(R.id.tab_layout)).getChildAt(0);
        assertEquals(3, tabs.getChildCount());
        assertEquals("食品", ((TextView) tabs.getChildAt(0)).getText().toString());
        TextView count = home.findViewById(R.id.tv_count);
        assertEquals("3", count.getText().toString());
        assertEquals(View.VISIBLE, count.getVisibility());
        // Page 0 holds the first category's three goods once the opening requests have settled.
        assertEquals(3, grid(0).getAdapter().getItemCount());

        ViewGroup banner = home.findViewById(R.id.banner);
        assertEquals(2, banner.getChildCount());
        assertNotNull(((ImageView) banner.getChildAt(0)).getDrawable());
        click(banner.getChildAt(0));
        assertEquals("https://api.app-server.example/page/banner1.html", nextStarted(home).getStringExtra("url"));
        View adImage = home.findViewById(R.id.ad_image);
        assertEquals(View.VISIBLE, adImage.getVisibility());
        click(adImage);
        assertEquals("https://api.app-server.example/page/activity.html", nextStarted(home).getStringExtra("url"));

        // Selecting the third tab loads that page, whose first item is then checked by name.
        click(tabs.getChildAt(2));
        assertEquals("蓝牙耳机", ((TextView) grid(2).getChildAt(0).findViewById(R.id.tv_goods_name)).getText().toString());
        // Each click below starts one screen, read back in turn by nextStartedClass.
        click(grid(0).getChildAt(0));
        assertEquals(GoodsDetailsActivity.class.getName(), nextStartedClass());
        click(home.findViewById(R.id.ll_find));
        assertEquals(SearchActivity.class.getName(), nextStartedClass());
        click(home.findViewById(R.id.f_cart));
        assertEquals(CartActivity.class.getName(), nextStartedClass());
    }

    @Test
    public void emptyActivityAdHidesImageAndErrorsShowTheirMessage() {
        // Replacing ads entry "2" with an empty array before the screen opens leaves no activity
        // ad, so the image is hidden. With no signIn, the badge stays hidden and a request fails
        // with the login-expired toast.
        server.state("system").getAsJsonObject("ads").add("2", new JsonArray());
        openHome();
        assertEquals(View.GONE, home.findViewById(R.id.ad_image).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.tv_count).getVisibility());
        assertEquals("登录已失效，请重新登录", lastToast());
    }

    @Test
    public void refreshPostsTheShownTabAndThatPageReloads() {
        signIn(1001);
        openHome();
        List<Object> events = new ArrayList<>();
        RxBus.getDefault().toObservable(MessageEvent.class).subscribe(e -> events.add(e.getData()));
        // A deep copy of the first goods item under goods_id 7 adds a fourth item to the first
        // category, so a reload shows as a count of 4 instead of 3.
        JsonObject goods = server.state("mall").getAsJsonArray("goods").get(0).getAsJsonObject().deepCopy();
        goods.addProperty("goods_id", 7);
        server.state("mall").getAsJsonArray("goods").add(goods);

        added(MallFragment.class).get(0).onRefresh();
        settle();
        // onRefresh posts exactly one MessageEvent whose data is 0, the index of the shown tab,
        // and only page 0 is then checked for the reload.
        assertEquals(1, events.size());
        assertEquals(0, events.get(0));
        assertEquals(4, grid(0).getAdapter().getItemCount());
    }

    @Test
    public void event1003SetsTheBadge() {
        openHome();
        TextView count = home.findViewById(R.id.tv_count);
        // Event code 1003 carries the badge count: 5 shows the badge with that number, and 0 hides
        // it.
        RxBus.getDefault().post(new MessageEvent<>(1003, 5));
        settle();
        assertEquals(View.VISIBLE, count.getVisibility());
        assertEquals("5", count.getText().toString());
        RxBus.getDefault().post(new MessageEvent<>(1003, 0));
        settle();
        assertEquals(View.GONE, count.getVisibility());
    }

    @Test
    public void recreatedHomeShowsOneSetOfCategoryPages() {
        signIn(1001);
        openHome();
        home = controller.recreate().get();
        settle();
        // After recreation, no MallShopFragment sits in the activity's own manager and page 0
        // still holds the original three items, so the category pages are not duplicated.
        assertEquals(0, added(MallShopFragment.class).size());
        assertEquals(3, grid(0).getAdapter().getItemCount());
    }

    @Test
    public void activityAdSurvivesSaveAndRestore() {
        openHome();
        // The server is stopped before recreating, so a shown ad can only come from saved state.
        // The loop looks at every MallFragment present and needs at least one whose ad image is
        // visible and opens the web page.
        server.stop();
        controller.recreate();
        home = controller.get();
        settle();
        boolean shown = false;
        for (MallFragment mall : added(MallFragment.class)) {
            View adImage = mall.getView().findViewById(R.id.ad_image);
            if (adImage.getVisibility() == View.VISIBLE) {
                shown = true;
                click(adImage);
                assertEquals(WebViewActivity.class.getName(), nextStartedClass());
            }
        }
        assertTrue(shown);
    }
}
