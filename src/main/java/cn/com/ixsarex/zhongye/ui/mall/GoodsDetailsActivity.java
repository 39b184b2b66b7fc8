/*
 * Loads and shows one goods item. initView wires the back button and title, then creates a
 * MallPresenter whose view callbacks fill in the image, name and price. It sends the goods_id
 * extra as a request parameter while a progress dialog is shown. The success callback dismisses
 * that dialog, and the error callback passes the message to showProgressError. onDestroy calls the
 * presenter's cancelTag before super.onDestroy.
 */
package cn.com.ixsarex.zhongye.ui.mall;

import android.widget.TextView;

import cn.com.ixsarex.zhongye.R;
import cn.com.ixsarex.zhongye.app.BaseActivity;
import cn.com.ixsarex.zhongye.entity.GoodsDetailsBean;
import cn.com.ixsarex.zhongye.ui.mall.presenter.MallPresenter;
import cn.com.ixsarex.zhongye.ui.mall.view.SimpleMallView;
import cn.com.ixsarex.zhongye.utils.ImageUtil;

import com.lzy.okgo.model.HttpParams;

/**
 * One goods item ("goods_id" extra): image, name and price.
 */
public class GoodsDetailsActivity extends BaseActivity {
    private MallPresenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_details;
    }

    @Override
    protected void initView() {
        findViewById(R.id.img_default_return).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.txt_default_title)).setText("商品详情");
        presenter = new MallPresenter(new SimpleMallView() {
            @Override
            public void getGoodsInfo(GoodsDetailsBean data) {
                dismissProgressDialog();
                ImageUtil.loadErrorImageView(mContext, data.getOriginal_img(), findViewById(R.id.iv_goods));
                ((TextView) findViewById(R.id.tv_goods_name)).setText(data.getGoods_name());
                ((TextView) findViewById(R.id.tv_goods_price)).setText("¥" + data.getShop_price());
            }

            @Override
            public void onErrorData(String message) {
                showProgressError(message);
            }
        });
        HttpParams params = new HttpParams();
        // A missing extra gives 0, which is still sent as goods_id "0".
        params.put("goods_id", getIntent().getIntExtra("goods_id", 0));
        // The dialog is shown before the request starts, so the success callback has a dialog to
        // dismiss.
        showProgressDialog();
        presenter.getGoodsInfo(params);
    }

    @Override
    protected void onDestroy() {
        presenter.cancelTag();
        super.onDestroy();
    }
}
