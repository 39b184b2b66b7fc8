/*
 * Shows a paged list of MoneyLogListBean records for one account status and store. getData sends
 * the page, the page size and both filters to MoneyPresenter. Results come back through
 * getMoneyLogList or onErrorData, which stop the refresh spinner, swap the adapter's empty view,
 * and either replace or append rows. Pull-to-refresh resets pageIndex to 1, while the adapter's
 * load-more callback raises it by one.
 */
package cn.com.ixsarex.zhongye.ui.mall.fragment;

import android.app.Activity;
import android.graphics.Color;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.com.ixsarex.zhongye.R;
import cn.com.ixsarex.zhongye.adapter.MoneyLogListAdapter;
import cn.com.ixsarex.zhongye.app.EventFragment;
import cn.com.ixsarex.zhongye.bus.MessageEvent;
import cn.com.ixsarex.zhongye.entity.MoneyLogListBean;
import cn.com.ixsarex.zhongye.ui.mall.presenter.MoneyPresenter;
import cn.com.ixsarex.zhongye.ui.mall.view.MoneyLogView;
import cn.com.ixsarex.zhongye.utils.MyLogUtils;
import cn.com.ixsarex.zhongye.utils.ToastUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.model.HttpParams;

import java.util.ArrayList;
import java.util.List;

/**
 * 帐号余额记录
 */
public class MoneyLogListFragment extends EventFragment implements BaseQuickAdapter.RequestLoadMoreListener,
        MoneyLogView.View, SwipeRefreshLayout.OnRefreshListener{
    /**
     * Results arrive through the MoneyLogView.View callbacks getMoneyLogList and onErrorData.
     */
    private MoneyPresenter presenter;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;

    private LinearLayout noDataView;
    private LinearLayout errorView;
    private MoneyLogListAdapter moneyLogListAdapter;
    /**
     * Sent as the "account" parameter and also handed to the adapter. It stays "1", and storeId
     * stays -1, unless getInstance supplied other values.
     */
    private String status = "1";
    /**
     * Only pageIndex decides whether getMoneyLogList replaces the list (when it is 1) or appends to
     * it.
     */
    private int pageIndex = 1;
    private int storeId = -1;

    public static MoneyLogListFragment getInstance(String status,int storeId){
        MoneyLogListFragment moneyLogListFragment = new MoneyLogListFragment();
        moneyLogListFragment.status = status;
        moneyLogListFragment.storeId = storeId;
        return moneyLogListFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_item;
    }

    @Override
    protected void initView() {
        // The presenter must exist before initData runs, since initData ends with getData, which
        // calls it.
        presenter = new MoneyPresenter(this);
        initData();
    }

    private void initData() {
        swipeLayout.setOnRefreshListener( this);
        //设置下拉刷新按钮的颜色
        swipeLayout.setColorSchemeColors(Color.rgb(27, 181, 93));

        List<MoneyLogListBean> list = new ArrayList<>();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        moneyLogListAdapter = new MoneyLogListAdapter(R.layout.item_money_log_list, list,status);
        moneyLogListAdapter.setOnLoadMoreListener(this,mRecyclerView );
        moneyLogListAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);

        errorView = getErrorView(mRecyclerView);
        // Tapping the error or empty view asks for page 1 again without changing pageIndex.
        errorView.setOnClickListener(view -> getData(1));
        noDataView = getEmptyView(mRecyclerView);
        noDataView.setOnClickListener(view -> getData(1));

        mRecyclerView.setAdapter(moneyLogListAdapter);

        getData(1);
    }

    public void getData(int page){
        // Shows the loading view while the adapter holds no rows; the callbacks later swap it for
        // the no-data or error view.
        moneyLogListAdapter.setEmptyView(getLoadView(mRecyclerView));
        HttpParams params = new HttpParams();
        params.put("account",status);
        params.put("store_id",storeId);
        params.put("page",page);
        // The page size of 10 must match the "< 10" check in getMoneyLogList that ends load-more.
        params.put("num",10);
        presenter.getMoneyLogList(params);
    }

    @Override
    public void onLoadMoreRequested() {
        // pageIndex is advanced before the request, and onErrorData lowers it again.
        ++pageIndex;
        getData(pageIndex);
    }


    @Override
    public void onRefresh() {
        pageIndex = 1;
        getData(pageIndex);
    }

    @Override
    public void onErrorData(String error) {
        // Callbacks can arrive after the host Activity has started finishing, so they return
        // without touching views; mContext must be an Activity for this cast.
        if (((Activity)mContext).isFinishing()) {
            return;
        }
        dismissProgressDialog();
        if (swipeLayout != null) {
            swipeLayout.setRefreshing(false);
        }
        // A failed next page is asked for again when the footer is tapped.
        if (pageIndex > 1) {
            pageIndex--;
            moneyLogListAdapter.loadMoreFail();
        }
        moneyLogListAdapter.setEmptyView(errorView);
        ToastUtils.showShort(error);
    }

    @Override
    public void getMoneyLogList(List<MoneyLogListBean> beans) {
        if (((Activity)mContext).isFinishing()) {
            return;
        }
        MyLogUtils.Log_e("");
        if (swipeLayout != null) {
            swipeLayout.setRefreshing(false);
        }

        // Replacing the loading view here means an empty first page shows noDataView rather than
        // the loading view.
        moneyLogListAdapter.setEmptyView(noDataView);

        if (pageIndex == 1){
            moneyLogListAdapter.replaceData(beans);
        }else {
            moneyLogListAdapter.addData(beans);
        }

        // For example, 7 rows end load-more and keep the end footer visible (the false argument).
        // Exactly 10 rows allow another request, which ends the list if it comes back short or
        // empty.
        if (beans.isEmpty() || beans.size() < 10){
            moneyLogListAdapter.loadMoreEnd(false);
        }else {
            moneyLogListAdapter.loadMoreComplete();
        }
    }

    @Override
    public void initEvent(MessageEvent event) {

    }
}
