/*
 * Loads one list of share records with a single GET in initView and shows it through
 * ActiveLogAdapter in the active-record layout. Pull to refresh is off and there is no paging, so
 * the list is filled once per screen. Success replaces the adapter data, and failure only shows a
 * toast with the message.
 */
package cn.com.ixsarex.zhongye.ui.we;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.ixsarex.zhongye.R;
import cn.com.ixsarex.zhongye.adapter.ActiveLogAdapter;
import cn.com.ixsarex.zhongye.api.HostUrl;
import cn.com.ixsarex.zhongye.app.BaseActivity;
import cn.com.ixsarex.zhongye.entity.ActiveLogBean;
import cn.com.ixsarex.zhongye.http.JsonCallback;
import cn.com.ixsarex.zhongye.http.LjbResponse;
import cn.com.ixsarex.zhongye.utils.StringUtils;
import cn.com.ixsarex.zhongye.utils.ToastUtils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.List;

/**
 * The user's own shares movements in the stage of the "num" extra, in rows like the active log.
 */
public class MyBonusNumListActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_active_record;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.txt_default_title)).setText("我的股份");
        findViewById(R.id.img_default_return).setOnClickListener(v -> finish());
        // Disabling the swipe layout turns off pull to refresh, since nothing here reloads the
        // list.
        findViewById(R.id.swipeLayout).setEnabled(false);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        ActiveLogAdapter adapter = new ActiveLogAdapter(R.layout.item_experience_list, null);
        recyclerView.setAdapter(adapter);
        // Set before the request, so an empty or failed reply leaves the empty view showing.
        adapter.setEmptyView(getEmptyView(recyclerView));
        // num 1000 and type 2 are fixed values. stage comes from the num extra, with 1 as the
        // default; the extra num is not the posted num.
        OkGo.<LjbResponse<List<ActiveLogBean>>>get(HostUrl.SHARES_GETSHARESLOG).tag(this)
                .params("num", 1000)
                .params("type", 2)
                .params("stage", getIntent().getIntExtra("num", 1))
                .execute(new JsonCallback<LjbResponse<List<ActiveLogBean>>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<List<ActiveLogBean>>> response) {
                        adapter.setNewData(response.body().getData());
                    }

                    @Override
                    public void onError(Response<LjbResponse<List<ActiveLogBean>>> response) {
                        super.onError(response);
                        ToastUtils.showShort(StringUtils.isContainChinese(response.getException().getMessage()));
                    }
                });
    }
}
