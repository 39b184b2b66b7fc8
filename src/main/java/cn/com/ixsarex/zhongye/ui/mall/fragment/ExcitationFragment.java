/*
 * Shows a ranking list handed in by getInstance. initView sets a title chosen by type, builds an
 * ExcitationAdapter for that type and attaches an empty view, then gives the adapter the stored
 * list. No request is made here; the rows come only from the caller.
 */
package cn.com.ixsarex.zhongye.ui.mall.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.ixsarex.zhongye.R;
import cn.com.ixsarex.zhongye.adapter.ExcitationAdapter;
import cn.com.ixsarex.zhongye.app.EventFragment;
import cn.com.ixsarex.zhongye.bus.MessageEvent;
import cn.com.ixsarex.zhongye.entity.GradeRankListBean;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class ExcitationFragment extends EventFragment {


    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    private LinearLayout noDataView;
    private ExcitationAdapter excitationAdapter;
    private List<GradeRankListBean.GradeRankBean> list = new ArrayList<>();
    private String type = "-1";

    /**
     * Stores the given list reference and type straight into fields, not into the fragment
     * arguments. type must be non-null because initView calls type.equals on it.
     */
    public static ExcitationFragment getInstance(List<GradeRankListBean.GradeRankBean> list, String type){
        ExcitationFragment excitationFragment = new ExcitationFragment();
        excitationFragment.list = list;
        excitationFragment.type = type;
        return excitationFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_excitation;
    }

    @Override
    protected void initView() {
        // Only "3", "4" and "5" set a title; any other value, including the default "-1", leaves
        // tvTitle as the layout gives it.
        if(type.equals("3")){
            tvTitle.setText("三级达人奖励排行");
        }else if(type.equals("4")){
            tvTitle.setText("四级达人奖励排行");
        }else if(type.equals("5")){
            tvTitle.setText("五级达人奖励排行");
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        excitationAdapter = new ExcitationAdapter(type);
        excitationAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mRecyclerView.setAdapter(excitationAdapter);
        // The empty view is attached before loadData, so an empty list shows it at once.
        noDataView = getEmptyView(mRecyclerView);
        excitationAdapter.setEmptyView(noDataView);
        loadData();
    }

    private void loadData() {
        excitationAdapter.setNewData(list);
    }

    @Override
    public void initEvent(MessageEvent event) {

    }


    @OnClick({})
    public void onClick(View view) {
        switch (view.getId()) {

        }
    }


}
