/*
 * Drives the mall screens under Robolectric, using replies from the shared test server. It covers
 * search leading to goods details, a signed-in user's cart, an unknown goods id, the hot-goods
 * grid fragment, and a MallPresenter taken through its cart and order calls. Lists are measured
 * and laid out by hand so that RecyclerView creates child views that getChildAt can read. Each
 * follow-up activity is built from the Intent that a tap started, which ties each screen to the
 * one before it.
 */
package cn.com.ixsarex.zhongye.ui.mall;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.ixsarex.zhongye.AppTestBase;
import cn.com.ixsarex.zhongye.R;
import cn.com.ixsarex.zhongye.entity.CalculateBean;
import cn.com.ixsarex.zhongye.entity.CartCountBean;
import cn.com.ixsarex.zhongye.entity.HomeIndexBean;
import cn.com.ixsarex.zhongye.entity.PayBean;
import cn.com.ixsarex.zhongye.ui.mall.fragment.RecommendGoodsFragment;
import cn.com.ixsarex.zhongye.ui.mall.presenter.MallPresenter;
import cn.com.ixsarex.zhongye.ui.mall.view.SimpleMallView;

import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

public class MallScreensTest extends AppTestBase {

    /**
     * Without an exact measure and layout pass the RecyclerView has no size and lays out no rows,
     * so getChildAt would return null. 1080 by 1920 gives room for every row these tests read.
     */
    private static RecyclerView list(View view) {
        RecyclerView list = view.findViewById(R.id.recycler_view);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /**
     * index is a position among the laid-out child views, not an adapter position. It matches the
     * adapter only because the list is laid out from the top and never scrolled.
     */
    private static String name(RecyclerView list, int index) {
        return ((TextView) list.getChildAt(index).findViewById(R.id.tv_goods_name)).getText().toString();
    }

    /**
     * A null intent builds the activity with its default intent. settle() after setup lets the
     * screen's first requests complete before the caller reads its views.
     */
    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return activity;
    }

    @Test
    public void searchListsMatchesAndATapOpensDetails() {
        SearchActivity search = open(SearchActivity.class, null);
        ((EditText) search.findViewById(R.id.et_keyword)).setText("保温");
        // The keyword 保温 matches exactly one goods name in the server's data, 保温杯, which the count
        // of 1 checks.
        click(search.findViewById(R.id.tv_search));
        RecyclerView list = list(search.getWindow().getDecorView());
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("保温杯", name(list, 0));

        click(list.getChildAt(0));
        // The detail screen is built from the Intent the row tap started, so it shows whatever
        // goods id that row carried. The name and price check that it was 保温杯's id.
        GoodsDetailsActivity details = open(GoodsDetailsActivity.class, nextStarted(search));
        assertEquals("保温杯", ((TextView) details.findViewById(R.id.tv_goods_name)).getText().toString());
        assertEquals("¥45.00", ((TextView) details.findViewById(R.id.tv_goods_price)).getText().toString());
    }

    @Test
    public void cartListsTheServersCart() {
        signIn(1001);
        CartActivity cart = open(CartActivity.class, null);
        RecyclerView list = list(cart.getWindow().getDecorView());
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("山茶油", name(list, 0));
        assertEquals("保温杯", name(list, 1));
        // The first line's price cell shows the price and the quantity together, here ¥88.00 and
        // 2.
        assertEquals("¥88.00  ×2", ((TextView) list.getChildAt(0).findViewById(R.id.tv_goods_price)).getText().toString());
    }

    @Test
    public void missingGoodsShowsTheServersMessage() {
        // No signIn is needed here: goods id 99 is not in the server's data, so the detail request
        // fails and the server's message reaches a toast.
        open(GoodsDetailsActivity.class, new Intent(app, GoodsDetailsActivity.class).putExtra("goods_id", 99));
        assertEquals("商品不存在", lastToast());
    }

    @Test
    public void hotGoodsGrid() {
        // Only is_hot is set in the JSON, so every other field of GoodsBeans keeps its Gson
        // default.
        HomeIndexBean.GoodsBeans beans = new Gson().fromJson("{\"is_hot\":[{\"goods_id\":3,\"goods_name\":\"红枣\"},"
                + "{\"goods_id\":6,\"goods_name\":\"蓝牙耳机\"}]}", HomeIndexBean.GoodsBeans.class);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RecommendGoodsFragment fragment = RecommendGoodsFragment.getInstance(beans);
        // commitNow attaches the fragment synchronously, so getView() is non-null on the next
        // line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        RecyclerView grid = list(fragment.getView());
        assertEquals("蓝牙耳机", name(grid, 1));
        click(grid.getChildAt(1));
        // The second cell starts a screen with goods_id 6, the id of the second is_hot entry, so
        // cell order follows the JSON array.
        assertEquals(6, nextStarted(host).getIntExtra("goods_id", 0));
    }

    @Test
    public void presenterRunsTheCart() {
        signIn(1001);
        // Each callback appends to replies, so the final assertion checks both what arrived and
        // the order in which the calls ran.
        List<Object> replies = new ArrayList<>();
        MallPresenter presenter = new MallPresenter(new SimpleMallView() {
            @Override
            public void onAddCart() {
                replies.add("added");
            }

            @Override
            public void onGetCartSum(CartCountBean data) {
                replies.add(data.getCount());
            }

            @Override
            public void calculate(CalculateBean data) {
                replies.add(data.getTotal_price());
            }

            @Override
            public void buyNow(CalculateBean data) {
                replies.add(data.getCart_list().get(0).getGoods_name() + " " + data.getTotal_price());
            }

            @Override
            public void addOrder(PayBean data) {
                replies.add(data.getOrder_sn() + " " + data.getOrder_amount());
            }

            @Override
            public void onRemoveCart(int position) {
                replies.add(position);
            }

            @Override
            public void getCartList(List<CalculateBean.CartListBean> list) {
                replies.add(list.size() + " x" + list.get(list.size() - 1).getGoods_num() + " #" + list.get(list.size() - 1).getCart_id());
            }

            @Override
            public void onErrorData(String message) {
                replies.add(message);
            }
        });
        HttpParams add = new HttpParams();
        add.put("goods_id", 5);
        add.put("goods_num", 2);
        // This add lands on the existing second cart line and raises it to 3; the list still has
        // two lines, which is why getCartList replies "2 x3 #2".
        presenter.addCart(add);
        settle();
        presenter.getCartList();
        settle();
        // The count of 5 is the sum of the quantities, 2 + 3, not the number of lines.
        presenter.getCartSum();
        settle();
        HttpParams both = new HttpParams();
        both.put("cart_ids", "1,2");
        presenter.calculate(both);
        settle();
        HttpParams buy = new HttpParams();
        buy.put("goods_id", 6);
        buy.put("goods_num", 2);
        // buyNow prices goods 6 on its own, outside the cart: 258.00 for two is 129.00 each.
        presenter.buyNow(buy);
        settle();
        HttpParams first = new HttpParams();
        first.put("cart_ids", "1");
        presenter.addOrder(first);
        settle();
        presenter.addOrder(first);
        settle();
        HttpParams remove = new HttpParams();
        remove.put("cart_id", 2);
        // 7 is not a cart id. It only comes back unchanged through onRemoveCart.
        presenter.removeCart(remove, 7);
        settle();
        // With empty params there are no cart_ids, so calculate ends in the message asking the
        // user to choose goods.
        presenter.calculate(new HttpParams());
        settle();
        assertEquals("[added, 2 x3 #2, 5, 311.00, 蓝牙耳机 258.00, SN000001 176.00, 购物车中没有该商品, 7, 请选择商品]", replies.toString());
    }
}
