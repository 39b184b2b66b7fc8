/*
 * Displays one server-held HTML page. initView asks an AdPresenter for single page 1. The reply's
 * title goes to the toolbar, and its content, parsed with Html.fromHtml, goes to the body, while
 * errors only show a toast. getAdList is required by AdView.View and is left empty here.
 */
package cn.com.ixsarex.zhongye.ui.we;

import android.text.Html;
import android.widget.TextView;

import cn.com.ixsarex.zhongye.R;
import cn.com.ixsarex.zhongye.app.BaseActivity;
import cn.com.ixsarex.zhongye.entity.AdBean;
import cn.com.ixsarex.zhongye.entity.SinglePageBean;
import cn.com.ixsarex.zhongye.ui.mall.presenter.AdPresenter;
import cn.com.ixsarex.zhongye.ui.mall.view.AdView;
import cn.com.ixsarex.zhongye.utils.ToastUtils;

import java.util.List;

/**
 * Shows the dividend rules, single page "1", with its title.
 */
public class SingleMsgPageActivity extends BaseActivity implements AdView.View {
    private TextView txtDefaultTitle;
    private TextView tvContent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_single_msg_page;
    }

    @Override
    protected void initView() {
        txtDefaultTitle = findViewById(R.id.txt_default_title);
        tvContent = findViewById(R.id.tv_content);
        findViewById(R.id.img_default_return).setOnClickListener(v -> finish());
        // The presenter is not kept in a field; only the callbacks below receive its reply.
        new AdPresenter(this).getSinglePage("1");
    }

    @Override
    public void getAdList(List<AdBean> dataList, String blockName) {
    }

    @Override
    public void getSinglePage(SinglePageBean data) {
        txtDefaultTitle.setText(data.getTitle());
        // fromHtml turns the tags into styled text, so content without tags is shown as it is.
        tvContent.setText(Html.fromHtml(data.getContent()));
    }

    @Override
    public void onErrorData(String message) {
        ToastUtils.showShort(message);
    }
}
