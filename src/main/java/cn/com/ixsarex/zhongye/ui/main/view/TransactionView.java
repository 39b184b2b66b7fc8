/*
 * Contracts for the trading screens. The Presenter mirrors the Model one to one. Results return on
 * the View: a list of trades, today's volume as a String, a page of market data, or bare success
 * notices for publishing and accepting a trade.
 */
package cn.com.ixsarex.zhongye.ui.main.view;

import cn.com.ixsarex.zhongye.entity.MarketTradeBean;
import cn.com.ixsarex.zhongye.entity.TradeBean;

import com.lzy.okgo.model.HttpParams;

import java.util.List;

public class TransactionView {
    public interface View {

        void onErrorData(String stringError);

        void getTradeList(List<TradeBean> tradeListBeans);

        /**
         * The volume arrives already as a String, so the view shows it without any formatting of
         * its own.
         */
        void refreshTodayTradingVolume(String todayTradingVolume);

        void marketTrade(MarketTradeBean marketTradeBean, boolean isLoadMore);

        /**
         * These two callbacks carry no data; they only signal success. BuyDiamondActivity, for
         * example, answers publishTrade with a dialog and refresh events.
         */
        void publishTrade();

        void acceptTrade();
    }

    public interface Model {

        void getTradeList(HttpParams params);

        void getTodayTradingVolume();

        void publishTrade(HttpParams params);

        void acceptTrade(HttpParams params);

        /**
         * Requested by page. The result arrives on View.marketTrade with an isLoadMore flag.
         */
        void marketTrade(int page);

        void cancelTag();
    }

    public interface Presenter {

        void getTradeList(HttpParams params);

        void getTodayTradingVolume();

        void publishTrade(HttpParams params);

        void acceptTrade(HttpParams params);

        void marketTrade(int page);

        void cancelTag();
    }
}
