/*
 * Relays the exchange screen between its view and a TransactionModelImpl. Publish, market paging,
 * trade list, accept, today's volume and cancel requests go to the model, and the model's matching
 * callbacks and error messages go back to the view unchanged. The constructor builds the model
 * with this presenter as its listener, so the overloads with parameters start work and the
 * same-named ones deliver results.
 */
package cn.com.ixsarex.zhongye.ui.main.presenter;

import cn.com.ixsarex.zhongye.entity.MarketTradeBean;
import cn.com.ixsarex.zhongye.entity.TradeBean;
import cn.com.ixsarex.zhongye.ui.main.model.TransactionModelImpl;
import cn.com.ixsarex.zhongye.ui.main.view.TransactionView;

import com.lzy.okgo.model.HttpParams;

import java.util.List;

/**************
 *
 * 发现交易所
 *
 */
public class TransactionPresenter implements TransactionView.Presenter, TransactionModelImpl.IListener {

    private TransactionView.View view;

    private TransactionModelImpl model;

    public TransactionPresenter(TransactionView.View view) {
        this.view = view;
        this.model = new TransactionModelImpl(this);
    }

    @Override
    public void onErrorData(String errorMsg) {
        view.onErrorData(errorMsg);
    }

    /**
     * Publish and accept results carry no payload; the view only receives the signal that the
     * model reported them.
     */
    @Override
    public void publishTrade() {
        view.publishTrade();
    }

    @Override
    public void marketTrade(MarketTradeBean bean, boolean isLoadMore) {
        view.marketTrade(bean, isLoadMore);
    }

    @Override
    public void getTradeList(List<TradeBean> list) {
        view.getTradeList(list);
    }

    @Override
    public void acceptTrade() {
        view.acceptTrade();
    }

    @Override
    public void refreshTodayTradingVolume(String volume) {
        view.refreshTodayTradingVolume(volume);
    }

    @Override
    public void cancelTag() {
        model.cancelTag();
    }

    @Override
    public void publishTrade(HttpParams httpParams) {
        model.publishTrade(httpParams);
    }

    /**
     * Paging goes to the model as a plain page number, and the reply comes back through
     * marketTrade(bean, isLoadMore) with a flag that the view receives unchanged.
     */
    @Override
    public void marketTrade(int page) {
        model.marketTrade(page);
    }

    @Override
    public void getTradeList(HttpParams httpParams) {
        model.getTradeList(httpParams);
    }

    @Override
    public void acceptTrade(HttpParams httpParams) {
        model.acceptTrade(httpParams);
    }

    @Override
    public void getTodayTradingVolume() {
        model.getTodayTradingVolume();
    }
}
