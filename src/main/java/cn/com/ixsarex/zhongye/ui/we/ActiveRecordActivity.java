/*
 * Shows a paged list of activity-value records under a header that displays a total and links to
 * ChangeMoneyActivity. initView reads the "exp" extra, and initData builds the header, the adapter
 * and the loading, error and empty views before asking for page 1. Each load goes through getData
 * to the SignPresenter, which is given this activity as its view; getActiveLog then replaces or
 * appends items, and onErrorData rolls the page back, both through the shared pageIndex.
 * Pull-to-refresh and event code 100024 restart from page 1, and that event also refetches the
 * header total over OkGo.
 */
package cn.com.ixsarex.zhongye.ui.we;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.ixsarex.zhongye.R;
import cn.com.ixsarex.zhongye.adapter.ActiveLogAdapter;
import cn.com.ixsarex.zhongye.api.HostUrl;
import cn.com.ixsarex.zhongye.app.EventActivity;
import cn.com.ixsarex.zhongye.bus.MessageEvent;
import cn.com.ixsarex.zhongye.entity.ActiveLogBean;
import cn.com.ixsarex.zhongye.entity.ActiveScoreIndexBean;
import cn.com.ixsarex.zhongye.entity.ExpLogBean;
import cn.com.ixsarex.zhongye.entity.IndexExpBean;
import cn.com.ixsarex.zhongye.http.JsonCallback;
import cn.com.ixsarex.zhongye.http.LjbResponse;
import cn.com.ixsarex.zhongye.ui.we.presenter.SignPresenter;
import cn.com.ixsarex.zhongye.ui.we.view.SignView;
import cn.com.ixsarex.zhongye.utils.MyLogUtils;
import cn.com.ixsarex.zhongye.utils.ToastUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class ActiveRecordActivity extends EventActivity implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener, SignView.View, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.txt_default_title)
    TextView txtDefaultTitle;

    private ActiveLogAdapter mAdapter;
    private SignPresenter presenter;
    /**
     * Last page asked for, starting at 1; getActiveLog reads it to choose between replacing and
     * appending, so it must be set before getData is called.
     */
    private int pageIndex = 1;
    private LinearLayout errorView;
    private LinearLayout noDataView;
    private TextView tv_all_exp;
    private TextView tv_change;
    private String exp;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_active_record;
    }

    @Override
    protected void initView() {
        MyLogUtils.Log_e("活跃值记录");
        txtDefaultTitle.setText("活跃值记录");
        presenter = new SignPresenter(this);
        // The extra must hold a number as text, because initData parses it with Float.parseFloat,
        // which throws on null or non-numeric input.
        exp = getIntent().getStringExtra("exp");
        initData();
    }

    private void initData() {
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeColors(Color.rgb(27, 181, 93));
        // Inflating against the RecyclerView's parent without attaching gives the header that
        // parent's layout params; addHeaderView attaches it later.
        View head = getLayoutInflater().inflate(R.layout.layout_active_record_top, (ViewGroup) mRecyclerView.getParent(), false);
        tv_all_exp = head.findViewById(R.id.tv_all_exp);
        tv_change = head.findViewById(R.id.tv_change);
        float total = Float.parseFloat(exp);
        // Two fixed decimals, so 12.5 shows as "12.50" and 3 as "3.00".
        DecimalFormat formatter = new DecimalFormat("0.00");
        tv_all_exp.setText(formatter.format(total));
        tv_change.setOnClickListener(v -> {
            startActivity(ChangeMoneyActivity.class, null);
        });

        ArrayList<ActiveLogBean> list = new ArrayList<>();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new ActiveLogAdapter(R.layout.item_experience_list, list);
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mAdapter.setOnItemClickListener(this);

        // 错误信息
        errorView = getErrorView(mRecyclerView);
        errorView.setOnClickListener(v -> {
            getData(1);
        });
        noDataView = getEmptyView(mRecyclerView);
        noDataView.setOnClickListener(v -> {
            getData(1);
        });

        mAdapter.addHeaderView(head);

        mRecyclerView.setAdapter(mAdapter);
        getData(1);
    }

    public void getData(int page) {
        // The loading view shows only while the adapter has no items; getActiveLog and onErrorData
        // swap it for the no-data or error view.
        mAdapter.setEmptyView(getLoadView(mRecyclerView));
        HttpParams params = new HttpParams();
        params.put("page", page);
        // This page size of 10 matches the size check in getActiveLog that decides whether more
        // pages may exist.
        params.put("num", 10);
        presenter.getActiveLog(params);
    }

    @OnClick(R.id.img_default_return)
    public void onClick() {
        finish();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onLoadMoreRequested() {
        // Advanced before loading so the reply is appended; onErrorData undoes this if the request
        // fails.
        pageIndex++;
        getData(pageIndex);
    }

    @Override
    public void onErrorData(String msg) {
        if (isFinishing()) {
            return;
        }
        if (swipeLayout != null)
            swipeLayout.setRefreshing(false);

        // A failed next page is asked for again when the footer is tapped.
        if (pageIndex > 1) {
            // For example, if page 3 fails, pageIndex drops back to 2, and the next load-more
            // request asks for page 3 again.
            pageIndex--;
            mAdapter.loadMoreFail();
        }
        mAdapter.setEmptyView(errorView);
        ToastUtils.showShort(msg);
    }

    @Override
    public void getExpLog(List<ExpLogBean> list) {
    }

    @Override
    public void indexExp(IndexExpBean resultsBean) {
    }

    @Override
    public void onSignExp() {
    }

    @Override
    public void onFinishStimulateAds() {
    }

    @Override
    public void getActiveLog(List<ActiveLogBean> list) {
        if (isFinishing()) {
            return;
        }
        if (swipeLayout != null)
            swipeLayout.setRefreshing(false);
        // Set once data arrives, so an empty first page shows the no-data view instead of the
        // loading view.
        mAdapter.setEmptyView(noDataView);

        if (pageIndex == 1) {
            mAdapter.replaceData(list);
        } else {
            mAdapter.addData(list);
        }

        // A full page of 10 leaves load-more open, while 7 items or none end paging;
        // loadMoreEnd(false) keeps the end footer visible.
        if (!list.isEmpty() && list.size() >= 10) {
            mAdapter.loadMoreComplete();
        } else {
            mAdapter.loadMoreEnd(false);
        }
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes getActiveLog replace the list rather than append the refreshed
        // page.
        pageIndex = 1;
        getData(pageIndex);
    }

    @Override
    public void initEvent(MessageEvent event) {
        // Only this event code is handled; it reloads the list from page 1 and refreshes the
        // header total.
        if (event.getEventCode() == 100024) {
            pageIndex = 1;
            getData(pageIndex);
            refreshEXP();
        }
    }

    private void refreshEXP() {
        // Tagging the request with this activity lets OkGo cancel it together with other requests
        // under the same tag.
        OkGo.<LjbResponse<ActiveScoreIndexBean>>get(HostUrl.ACTIVESCORE_GETINDEX)
                .tag(this)
                .execute(new JsonCallback<LjbResponse<ActiveScoreIndexBean>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<ActiveScoreIndexBean>> response) {
                        if (isFinishing()) {
                            return;
                        }
                        // The score is turned into text and parsed again, so the header gets the
                        // same "0.00" format as in initData; the reply must carry data.
                        float total = Float.parseFloat("" + response.body().getData().getScore());
                        DecimalFormat formatter = new DecimalFormat("0.00");
                        tv_all_exp.setText(formatter.format(total));
                    }

                    @Override
                    public void onError(Response<LjbResponse<ActiveScoreIndexBean>> response) {
                        // On failure the previous total stays on screen, and only JsonCallback's
                        // own error handling runs.
                        super.onError(response);
                    }
                });
    }

}
