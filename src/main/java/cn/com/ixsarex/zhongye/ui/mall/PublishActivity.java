/*
 * Shows the latest market price and opens the buy form once that price has loaded. initView wires
 * the two buttons, creates a TransactionPresenter and asks it for page 1 of the market trades. The
 * reply arrives in marketTrade, which keeps the bean in market and prints the price of the list's
 * last entry. The buy button depends on that shared field and does nothing until a reply has set
 * it. The other TransactionView callbacks are left empty.
 */
package cn.com.ixsarex.zhongye.ui.mall;

import android.os.Bundle;
import android.widget.TextView;

import cn.com.ixsarex.zhongye.R;
import cn.com.ixsarex.zhongye.app.BaseActivity;
import cn.com.ixsarex.zhongye.entity.MarketTradeBean;
import cn.com.ixsarex.zhongye.entity.TradeBean;
import cn.com.ixsarex.zhongye.ui.main.presenter.TransactionPresenter;
import cn.com.ixsarex.zhongye.ui.main.view.TransactionView;

import java.util.List;

/**
 * The market's current price; buying opens the buy form with the loaded market.
 */
public class PublishActivity extends BaseActivity implements TransactionView.View {
    private TextView tvPrice;
    private TransactionPresenter presenter;
    private MarketTradeBean market;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_publish;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.txt_default_title)).setText("发布需求");
        findViewById(R.id.img_default_return).setOnClickListener(v -> finish());
        tvPrice = findViewById(R.id.tv_price);
        findViewById(R.id.tv_buy).setOnClickListener(v -> {
            // A tap before the first reply arrives leaves market null, so the tap is ignored
            // rather than opening the buy form without data.
            if (market != null) {
                Bundle bundle = new Bundle();
                // The buy form receives the whole bean under the key marketTradeBean, not just the
                // displayed price.
                bundle.putSerializable("marketTradeBean", market);
                startActivity(BuyDiamondActivity.class, bundle);
            }
        });
        presenter = new TransactionPresenter(this);
        presenter.marketTrade(1);
    }

    @Override
    public void marketTrade(MarketTradeBean marketTradeBean, boolean isLoadMore) {
        market = marketTradeBean;
        // The last list entry is taken as the current price, so the list must hold at least one
        // entry; with three entries, get(2) is read.
        tvPrice.setText("当前积分价格：￥" + market.getList().get(market.getList().size() - 1).getPrice());
    }

    @Override
    public void onErrorData(String stringError) {
        if (!isFinishing()) {
            showProgressError(stringError);
        }
    }

    @Override
    public void getTradeList(List<TradeBean> tradeListBeans) {
    }

    @Override
    public void refreshTodayTradingVolume(String todayTradingVolume) {
    }

    @Override
    public void publishTrade() {
    }

    @Override
    public void acceptTrade() {
    }

    @Override
    protected void onDestroy() {
        presenter.cancelTag();
        super.onDestroy();
    }
}
