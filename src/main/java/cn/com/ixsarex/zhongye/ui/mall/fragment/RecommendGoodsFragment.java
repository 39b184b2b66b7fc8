/*
 * Shows the hot goods of a HomeIndexBean.GoodsBeans in a two-column grid and opens a goods detail
 * screen when an item is tapped. getInstance stores the bean in the fragment arguments. initView
 * reads it back and sets up the grid, spacing and click handling, then loadData hands getIs_hot to
 * the adapter.
 */
package cn.com.ixsarex.zhongye.ui.mall.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.ixsarex.zhongye.R;
import cn.com.ixsarex.zhongye.adapter.RecommendGoodsAdapter;
import cn.com.ixsarex.zhongye.app.BaseFragment;
import cn.com.ixsarex.zhongye.entity.HomeIndexBean;
import cn.com.ixsarex.zhongye.utils.IntentUtils;
import cn.com.ixsarex.zhongye.view.GridSpaceItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class RecommendGoodsFragment extends BaseFragment {

    private RecyclerView mRecyclerView;
    private RecommendGoodsAdapter mAdapter;
    private HomeIndexBean.GoodsBeans beans;

    public static RecommendGoodsFragment getInstance(HomeIndexBean.GoodsBeans beans) {
        RecommendGoodsFragment fragment = new RecommendGoodsFragment();
        Bundle bundle = new Bundle();
        // Kept in the arguments Bundle under "bean", so initView needs the fragment to have been
        // built by getInstance; otherwise getArguments returns null.
        bundle.putSerializable("bean", beans);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mall_home_recommend;
    }

    @Override
    protected void initView() {
        mRecyclerView = mView.findViewById(R.id.recycler_view);
        beans = (HomeIndexBean.GoodsBeans) getArguments().getSerializable("bean");
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        mAdapter = new RecommendGoodsAdapter();
        // The column count of 2 matches the GridLayoutManager span, and both spacings are
        // converted from dp to pixels.
        mRecyclerView.addItemDecoration(new GridSpaceItemDecoration(2,
                AutoSizeUtils.dp2px(mContext, 10), AutoSizeUtils.dp2px(mContext, 6)));
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The position indexes the adapter's current data, so the goods id comes from the row
            // that was tapped.
            IntentUtils.startGoodsDetailsActivity(mContext,mAdapter.getData().get(position).getGoods_id());
        });
        mRecyclerView.setAdapter(mAdapter);
        loadData();
    }

    private void loadData() {
        mAdapter.setNewData(beans.getIs_hot());
    }

}
