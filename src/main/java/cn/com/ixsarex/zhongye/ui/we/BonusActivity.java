/*
 * Shows the shares dividend screen for one stage: a summary of fees and counts, a scrolling notice
 * of recent exchanges, and a paged list of dividend records. The field num holds the selected
 * stage (1 to 3) and is sent with every query. Changing it from the stage picker, or making an
 * exchange, resets pageIndex to 1 and calls both loadData and loadMsg again. Queries go through
 * OkGo and read from cache only when the request fails, and each success handler returns early if
 * the activity is finishing. Clicks reach onClick through the view binding, which opens dialogs or
 * other screens.
 */
package cn.com.ixsarex.zhongye.ui.we;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.ixsarex.zhongye.R;
import cn.com.ixsarex.zhongye.adapter.base.BonusListAdapter;
import cn.com.ixsarex.zhongye.api.HostUrl;
import cn.com.ixsarex.zhongye.app.AppApplication;
import cn.com.ixsarex.zhongye.app.BaseActivity;
import cn.com.ixsarex.zhongye.entity.GetSharesLogBean;
import cn.com.ixsarex.zhongye.entity.HomeIndexBean;
import cn.com.ixsarex.zhongye.entity.SharesGetMoneyLogBean;
import cn.com.ixsarex.zhongye.entity.SharesPropertyBean;
import cn.com.ixsarex.zhongye.http.JsonCallback;
import cn.com.ixsarex.zhongye.http.LjbResponse;
import cn.com.ixsarex.zhongye.utils.IntentUtils;
import cn.com.ixsarex.zhongye.utils.MyLogUtils;
import cn.com.ixsarex.zhongye.utils.SharePreUtil;
import cn.com.ixsarex.zhongye.utils.StringUtils;
import cn.com.ixsarex.zhongye.utils.ToastUtils;
import cn.com.ixsarex.zhongye.view.BonusEditBottomDialog;
import cn.com.ixsarex.zhongye.view.BottomListDialog;
import cn.com.ixsarex.zhongye.view.PayPasswordPop;
import cn.com.ixsarex.zhongye.widget.VerticalScrollTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the adapter's load-more listener, so scrolling to the list's end calls
 * onLoadMoreRequested, which asks for the next page.
 */
public class BonusActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.txt_default_title)
    TextView txtDefaultTitle;
    @BindView(R.id.tv_user_fee)
    TextView tvUserFee;
    @BindView(R.id.tv_today_fee)
    TextView tvTodayFee;
    @BindView(R.id.tv_total_fee)
    TextView tvTotalFee;
    @BindView(R.id.tv_total_num)
    TextView tvTotalNum;
    @BindView(R.id.tv_user_num)
    TextView tvUserNum;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_zs)
    TextView tvZs;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.stv_notice)
    VerticalScrollTextView stvNotice;
    /**
     * Last page requested from the record list; it starts at 1, moves up before each load-more
     * call and steps back when such a call fails.
     */
    int pageIndex = 1;
    private BonusListAdapter bonusListAdapter;
    private LinearLayout noDataView;
    /**
     * Selected stage, 1 to 3, sent as the stage parameter of every query and passed on to the
     * screens opened from tv_zz and ll_my_num.
     */
    private int num = 1;
    /**
     * Read from the HOMEINDEX preference in initView; onClick uses its shares URL for tv_zs.
     */
    private HomeIndexBean homeIndexBean;

    @Override
    protected void initView() {
        MyLogUtils.Log_e("商城股份分红");
        txtDefaultTitle.setText("商城股份分红");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        bonusListAdapter = new BonusListAdapter();
        bonusListAdapter.setOnLoadMoreListener(this, mRecyclerView);
        bonusListAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mRecyclerView.setAdapter(bonusListAdapter);
        noDataView = getEmptyView(mRecyclerView);
        bonusListAdapter.setEmptyView(noDataView);
        // Both loaders start here and each calls showProgressDialog; every request's handler calls
        // dismissProgressDialog when it completes.
        loadData(pageIndex);
        stvNotice.setSleepTime(3000);
        loadMsg();
        String json = SharePreUtil.getStringData(AppApplication.getInstance(), "HOMEINDEX", "");
        homeIndexBean = new Gson().fromJson(json, HomeIndexBean.class);
        // The transfer button tv_zs appears only when the stored home data carries a non-empty
        // shares URL, since onClick opens that URL.
        if (TextUtils.isEmpty(homeIndexBean.getShares_url())) {
            tvZs.setVisibility(View.GONE);
        } else {
            tvZs.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bonus;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Playback restarts on each resume; onDestroy stops it.
        if (stvNotice != null) {
            stvNotice.startPlay();
        }
    }

    /**
     * 加载股份数据和兑换提示
     */
    final void loadMsg() {
        // Issues two independent requests for the current stage, the property summary and the
        // exchange log, each with its own callbacks; their order of arrival is not fixed.
        showProgressDialog();
        OkGo.<LjbResponse<SharesPropertyBean>>get(HostUrl.SHARES_PROPERTY)
                .tag(this)
                .cacheTime(-1)
                .params("stage", num)
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .execute(new JsonCallback<LjbResponse<SharesPropertyBean>>() {

                    @Override
                    public void onSuccess(Response<LjbResponse<SharesPropertyBean>> response) {
                        if (BonusActivity.this.isFinishing()) {
                            return;
                        }
                        dismissProgressDialog();
                        // Concatenating with an empty string hands setText a String whatever type
                        // the getter returns, so the CharSequence overload is used.
                        tvUserFee.setText("" + response.body().getData().getUser_fee());
                        tvTodayFee.setText("" + response.body().getData().getToday_fee());
                        tvTotalFee.setText("" + response.body().getData().getTotal_fee());
                        tvTotalNum.setText("" + response.body().getData().getTotal_num());
                        tvUserNum.setText("" + response.body().getData().getUser_num());
                    }

                    @Override
                    public void onError(Response<LjbResponse<SharesPropertyBean>> response) {
                        super.onError(response);
                        ToastUtils.showShort(StringUtils.isContainChinese(response.getException().getMessage()));
                        dismissProgressDialog();
                    }
                });

        // Asks for up to 1000 log entries of type 1 in one request, and all of them become notice
        // lines; there is no paging here.
        OkGo.<LjbResponse<List<GetSharesLogBean>>>get(HostUrl.SHARES_GETSHARESLOG)
                .tag(this)
                .cacheTime(-1)
                .params("num", 1000)
                .params("type", 1)
                .params("stage", num)
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .execute(new JsonCallback<LjbResponse<List<GetSharesLogBean>>>() {

                    @Override
                    public void onSuccess(Response<LjbResponse<List<GetSharesLogBean>>> response) {
                        if (BonusActivity.this.isFinishing()) {
                            return;
                        }
                        dismissProgressDialog();
                        List<String> list = new ArrayList<>();
                        for (int i = 0; i < response.body().getData().size(); i++) {
                            // Each entry becomes one notice line built from its nickname and num
                            // with fixed text between them; the time part of that text is the same
                            // for every entry.
                            list.add(response.body().getData().get(i).getNickname() + "1分钟前兑换" + response.body().getData().get(i).getNum() + "股份");
                        }
                        stvNotice.setDataSource(list, 0);
                    }

                    @Override
                    public void onError(Response<LjbResponse<List<GetSharesLogBean>>> response) {
                        super.onError(response);
                        ToastUtils.showShort(StringUtils.isContainChinese(response.getException().getMessage()));
                        dismissProgressDialog();
                    }
                });

    }

    /**
     * 加载分红记录
     */
    final void loadData(final int page) {
        // Fetches one page of ten dividend records for the current stage; page 1 replaces the list
        // and higher pages append to it.
        showProgressDialog();

        HttpParams httpParams = new HttpParams();
        httpParams.put("page", page);
        httpParams.put("num", 10);
        httpParams.put("stage", num);
        OkGo.<LjbResponse<List<SharesGetMoneyLogBean>>>get(HostUrl.SHARES_MONEYLOG)
                .tag(this)
                .cacheTime(-1)
                .params(httpParams)
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .execute(new JsonCallback<LjbResponse<List<SharesGetMoneyLogBean>>>() {

                    @Override
                    public void onSuccess(Response<LjbResponse<List<SharesGetMoneyLogBean>>> response) {
                        if (BonusActivity.this.isFinishing()) {
                            return;
                        }
                        dismissProgressDialog();
                        if (page == 1) {
                            bonusListAdapter.setNewData(response.body().getData());
                        } else {
                            bonusListAdapter.addData(response.body().getData());
                        }
                        // Fewer than ten rows means this was the last page. For example, page 3
                        // returning 4 rows ends paging, while exactly 10 rows lets the next scroll
                        // ask for page 4.
                        if (response.body().getData().isEmpty() || response.body().getData().size() < 10) {
                            bonusListAdapter.loadMoreEnd(true);
                        } else {
                            bonusListAdapter.loadMoreComplete();
                        }
                    }

                    @Override
                    public void onError(Response<LjbResponse<List<SharesGetMoneyLogBean>>> response) {
                        super.onError(response);
                        // A failed next page is asked for again when the footer is tapped.
                        if (page > 1) {
                            // onLoadMoreRequested raised pageIndex before this call, so it is set
                            // back here. Failing on page 3 leaves pageIndex at 2, and the next
                            // attempt increments it to 3 again. A failed first page leaves
                            // pageIndex unchanged.
                            pageIndex = page - 1;
                            bonusListAdapter.loadMoreFail();
                        }
                        ToastUtils.showShort(StringUtils.isContainChinese(response.getException().getMessage()));
                        dismissProgressDialog();
                    }
                });
    }

    /**
     * Pre-increments pageIndex, so starting from 1 the first scroll to the end loads page 2.
     */
    @Override
    public void onLoadMoreRequested() {
        //上拉加载
        loadData(++pageIndex);
    }

    @OnClick({R.id.img_default_return, R.id.tv_add, R.id.tv_zs, R.id.tv_zz, R.id.txt_default_sub, R.id.ll_num, R.id.ll_my_num})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_default_return:
                finish();
                break;
            case R.id.tv_add:
                //股票兑换
                new BonusEditBottomDialog(mContext, R.style.result_dialog, new BonusEditBottomDialog.Callback() {
                    @Override
                    public void onSelected(String s) {
                        // Once the bottom dialog returns an amount s, a pay password popup is
                        // shown at the bottom of the screen, and the exchange is posted only after
                        // a password is entered.
                        PayPasswordPop pop = new PayPasswordPop(BonusActivity.this);
                        pop.showAtLocation(tvAdd, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                        pop.setiListener(pass -> {
                            // Inside the lambda, this refers to the enclosing anonymous Callback,
                            // so this request carries that object as its tag rather than the
                            // activity. NO_CACHE means an exchange is never answered from cache.
                            OkGo.<LjbResponse<Object>>post(HostUrl.SHARES_RECEIVE)
                                    .tag(this)
                                    .cacheTime(-1)
                                    .params("num", s)
                                    .params("paypwd", pass)
                                    .cacheMode(CacheMode.NO_CACHE)
                                    .execute(new JsonCallback<LjbResponse<Object>>() {

                                        @Override
                                        public void onSuccess(Response<LjbResponse<Object>> response) {
                                            if (BonusActivity.this.isFinishing()) {
                                                return;
                                            }
                                            dismissProgressDialog();
                                            ToastUtils.showShort("兑换成功！");
                                            // A successful exchange changes both the records and
                                            // the summary, so the list restarts from page 1 and
                                            // the summary and notices are reloaded.
                                            BonusActivity.this.pageIndex = 1;
                                            loadData(BonusActivity.this.pageIndex);
                                            loadMsg();
                                        }

                                        @Override
                                        public void onError(Response<LjbResponse<Object>> response) {
                                            super.onError(response);
                                            ToastUtils.showShort(StringUtils.isContainChinese(response.getException().getMessage()));
                                            dismissProgressDialog();
                                        }
                                    });
                        });
                    }
                }).show();
                break;
            case R.id.tv_zs:
                // Reached only when the URL was non-empty in initView, since tv_zs is hidden
                // otherwise.
                IntentUtils.startWebViewActivity(mContext, "股券转让", homeIndexBean.getShares_url());
                break;
            case R.id.tv_zz:
                Bundle bundleQ = new Bundle();
                bundleQ.putInt("num", num);
                startActivity(ConversionActivity.class, bundleQ);
                break;
            case R.id.txt_default_sub:
                startActivity(SingleMsgPageActivity.class, null);
                break;
            case R.id.ll_num:
                // The stage picker offers three labels that map to stage 1, 2 or 3; any other item
                // leaves num unchanged but still reloads.
                List<String> list = new ArrayList<>();
                list.add("1期");
                list.add("2期");
                list.add("3期");
                new BottomListDialog(mContext, R.style.result_dialog, new BottomListDialog.Callback() {
                    @Override
                    public void onItemSelected(String item) {
                        if (item.equals("1期")) {
                            num = 1;
                        } else if (item.equals("2期")) {
                            num = 2;
                        } else if (item.equals("3期")) {
                            num = 3;
                        }
                        // After a stage change the page counter restarts at 1, so loadData's page
                        // 1 branch replaces the old stage's rows instead of appending to them.
                        tvNum.setText("" + num);
                        pageIndex = 1;
                        loadData(pageIndex);
                        loadMsg();
                    }
                }, list).show();
                break;
            case R.id.ll_my_num:
                Bundle bundle = new Bundle();
                bundle.putInt("num", num);
                startActivity(MyBonusNumListActivity.class, bundle);
                break;
            default:
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Checked for null because the binding's unbind clears stvNotice; this stops the notice
        // playback begun in onResume.
        if (stvNotice != null) {
            stvNotice.stopPlay();
        }
    }
}
