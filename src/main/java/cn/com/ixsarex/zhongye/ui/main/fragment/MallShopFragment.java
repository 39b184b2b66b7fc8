package cn.com.ixsarex.zhongye.ui.main.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.ixsarex.zhongye.R;
import cn.com.ixsarex.zhongye.adapter.RecommendGoodsAdapter;
import cn.com.ixsarex.zhongye.app.EventFragment;
import cn.com.ixsarex.zhongye.bus.MessageEvent;
import cn.com.ixsarex.zhongye.entity.Goods;
import cn.com.ixsarex.zhongye.ui.mall.presenter.MallPresenter;
import cn.com.ixsarex.zhongye.ui.mall.view.SimpleMallView;
import cn.com.ixsarex.zhongye.utils.IntentUtils;
import cn.com.ixsarex.zhongye.utils.ToastUtils;
import cn.com.ixsarex.zhongye.view.GridSpaceItemDecoration;

import com.lzy.okgo.model.HttpParams;

import me.jessyan.autosize.utils.AutoSizeUtils;

import java.util.List;

/**
 * The goods of one category in a grid; reloads on event 1001 carrying its index.
 */
public class MallShopFragment extends EventFragment {
    private RecommendGoodsAdapter mAdapter;
    private MallPresenter presenter;

    public static MallShopFragment getInstance(String catId, int index) {
        MallShopFragment fragment = new MallShopFragment();
        Bundle bundle = new Bundle();
        bundle.putString("cat_id", catId);
        bundle.putInt("index", index);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mall_home_recommend;
    }

    @Override
    protected void initView() {
        RecyclerView recyclerView = mView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        recyclerView.addItemDecoration(new GridSpaceItemDecoration(2,
                AutoSizeUtils.dp2px(mContext, 10), AutoSizeUtils.dp2px(mContext, 6)));
        mAdapter = new RecommendGoodsAdapter();
        mAdapter.setOnItemClickListener((adapter, view, position) ->
                IntentUtils.startGoodsDetailsActivity(mContext, mAdapter.getData().get(position).getGoods_id()));
        recyclerView.setAdapter(mAdapter);
        presenter = new MallPresenter(new SimpleMallView() {
            @Override
            public void getGoodsList(List<Goods> list) {
                mAdapter.setNewData(list);
            }

            @Override
            public void onErrorData(String message) {
                ToastUtils.showShort(message);
            }
        });
        loadData();
    }

    private void loadData() {
        HttpParams params = new HttpParams();
        params.put("cat_id", getArguments().getString("cat_id"));
        presenter.getGoodsList(params);
    }

    @Override
    public void initEvent(MessageEvent event) {
        if (event.getEventCode() == 1001 && (int) event.getData() == getArguments().getInt("index")) {
            loadData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.cancelTag();
        }
    }
}
