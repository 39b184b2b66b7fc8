package cn.com.ixsarex.zhongye.ui.mall;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.ixsarex.zhongye.R;
import cn.com.ixsarex.zhongye.adapter.RecommendGoodsAdapter;
import cn.com.ixsarex.zhongye.app.BaseActivity;
import cn.com.ixsarex.zhongye.entity.CalculateBean;
import cn.com.ixsarex.zhongye.entity.Goods;
import cn.com.ixsarex.zhongye.ui.mall.presenter.MallPresenter;
import cn.com.ixsarex.zhongye.ui.mall.view.SimpleMallView;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * The goods in the user's cart.
 */
public class CartActivity extends BaseActivity {
    private MallPresenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cart;
    }

    @Override
    protected void initView() {
        findViewById(R.id.img_default_return).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.txt_default_title)).setText("购物车");
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        RecommendGoodsAdapter adapter = new RecommendGoodsAdapter() {
            @Override
            protected void convert(BaseViewHolder helper, Goods item) {
                super.convert(helper, item);
                helper.setText(R.id.tv_goods_price, "¥" + item.getShop_price() + "  ×" + ((CalculateBean.CartListBean) item).getGoods_num());
            }
        };
        recyclerView.setAdapter(adapter);
        presenter = new MallPresenter(new SimpleMallView() {
            @Override
            public void getCartList(List<CalculateBean.CartListBean> list) {
                dismissProgressDialog();
                adapter.setEmptyView(getEmptyView(recyclerView));
                adapter.setNewData(new ArrayList<>(list));
            }

            @Override
            public void onErrorData(String message) {
                showProgressError(message);
            }
        });
        showProgressDialog();
        presenter.getCartList();
    }

    @Override
    protected void onDestroy() {
        presenter.cancelTag();
        super.onDestroy();
    }
}
