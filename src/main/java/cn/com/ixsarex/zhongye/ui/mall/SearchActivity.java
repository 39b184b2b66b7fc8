/*
 * Searches goods by keyword and shows the hits in a two-column grid. Tapping search sends the
 * trimmed text as the keyword parameter through MallPresenter while a progress dialog shows. The
 * presenter answers through getGoodsList, which closes the dialog and replaces the grid data, or
 * through onErrorData, which shows the message. Tapping a hit opens its detail screen by goods id,
 * and onDestroy cancels the presenter's requests.
 */
package cn.com.ixsarex.zhongye.ui.mall;

import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.ixsarex.zhongye.R;
import cn.com.ixsarex.zhongye.adapter.RecommendGoodsAdapter;
import cn.com.ixsarex.zhongye.app.BaseActivity;
import cn.com.ixsarex.zhongye.entity.Goods;
import cn.com.ixsarex.zhongye.ui.mall.presenter.MallPresenter;
import cn.com.ixsarex.zhongye.ui.mall.view.SimpleMallView;
import cn.com.ixsarex.zhongye.utils.IntentUtils;

import com.lzy.okgo.model.HttpParams;

import java.util.List;

/**
 * Lists the goods whose name holds the typed keyword.
 */
public class SearchActivity extends BaseActivity {
    private MallPresenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initView() {
        findViewById(R.id.img_default_return).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.txt_default_title)).setText("搜索");
        EditText etKeyword = findViewById(R.id.et_keyword);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        RecommendGoodsAdapter adapter = new RecommendGoodsAdapter();
        // The id is read from the adapter's current data, so a position maps into whichever list
        // the last reply set.
        adapter.setOnItemClickListener((a, view, position) ->
                IntentUtils.startGoodsDetailsActivity(this, adapter.getData().get(position).getGoods_id()));
        recyclerView.setAdapter(adapter);
        // SimpleMallView lets this screen override only the goods-list and error replies; every
        // other MallView reply does nothing.
        presenter = new MallPresenter(new SimpleMallView() {
            @Override
            public void getGoodsList(List<Goods> list) {
                dismissProgressDialog();
                // The empty view is attached only once a reply arrives, so no empty state is set
                // before the first search.
                adapter.setEmptyView(getEmptyView(recyclerView));
                adapter.setNewData(list);
            }

            @Override
            public void onErrorData(String message) {
                showProgressError(message);
            }
        });
        findViewById(R.id.tv_search).setOnClickListener(v -> {
            HttpParams params = new HttpParams();
            // Blank input is not blocked; it is sent as an empty keyword after trim.
            params.put("keyword", etKeyword.getText().toString().trim());
            showProgressDialog();
            presenter.getGoodsList(params);
        });
    }

    @Override
    protected void onDestroy() {
        presenter.cancelTag();
        super.onDestroy();
    }
}
