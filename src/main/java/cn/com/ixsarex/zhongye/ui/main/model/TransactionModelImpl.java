package cn.com.ixsarex.zhongye.ui.main.model;

import cn.com.ixsarex.zhongye.api.HostUrl;
import cn.com.ixsarex.zhongye.entity.MarketTradeBean;
import cn.com.ixsarex.zhongye.entity.TradeBean;
import cn.com.ixsarex.zhongye.http.JsonCallback;
import cn.com.ixsarex.zhongye.http.LjbResponse;
import cn.com.ixsarex.zhongye.ui.main.view.TransactionView;
import cn.com.ixsarex.zhongye.utils.StringUtils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.util.List;

/**
 * Posts the trade requests and reports through IListener; requests are tagged with this instance
 * for cancelTag.
 */
public class TransactionModelImpl implements TransactionView.Model {
    private IListener iListener;

    public TransactionModelImpl(IListener iListener) {
        this.iListener = iListener;
    }

    public interface IListener {
        void onErrorData(String errorMsg);

        void publishTrade();

        void marketTrade(MarketTradeBean bean, boolean isLoadMore);

        void getTradeList(List<TradeBean> list);

        void acceptTrade();

        void refreshTodayTradingVolume(String volume);
    }

    private void onError(Response<?> response) {
        iListener.onErrorData(StringUtils.isContainChinese(response.getException().getMessage()));
    }

    @Override
    public void getTradeList(HttpParams params) {
        OkGo.<LjbResponse<List<TradeBean>>>post(HostUrl.TRADE_GETTRADELIST).tag(this).params(params)
                .execute(new JsonCallback<LjbResponse<List<TradeBean>>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<List<TradeBean>>> response) {
                        iListener.getTradeList(response.body().getData());
                    }

                    @Override
                    public void onError(Response<LjbResponse<List<TradeBean>>> response) {
                        super.onError(response);
                        TransactionModelImpl.this.onError(response);
                    }
                });
    }

    @Override
    public void getTodayTradingVolume() {
        OkGo.<LjbResponse<String>>post(HostUrl.TODAY_TRADING_VOLUME).tag(this)
                .execute(new JsonCallback<LjbResponse<String>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<String>> response) {
                        iListener.refreshTodayTradingVolume(response.body().getData());
                    }

                    @Override
                    public void onError(Response<LjbResponse<String>> response) {
                        super.onError(response);
                        TransactionModelImpl.this.onError(response);
                    }
                });
    }

    @Override
    public void publishTrade(HttpParams params) {
        post(HostUrl.TRADE_PUBLISH, params, iListener::publishTrade);
    }

    @Override
    public void acceptTrade(HttpParams params) {
        post(HostUrl.TRADE_ACCEPT, params, iListener::acceptTrade);
    }

    /** A request whose reply carries no data. */
    private void post(String url, HttpParams params, Runnable onSuccess) {
        OkGo.<LjbResponse<Object>>post(url).tag(this).params(params)
                .execute(new JsonCallback<LjbResponse<Object>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<Object>> response) {
                        onSuccess.run();
                    }

                    @Override
                    public void onError(Response<LjbResponse<Object>> response) {
                        super.onError(response);
                        TransactionModelImpl.this.onError(response);
                    }
                });
    }

    /**
     * Page 1 holds the latest prices; a later page is reported as loaded more.
     */
    @Override
    public void marketTrade(int page) {
        OkGo.<LjbResponse<MarketTradeBean>>post(HostUrl.TRADE_MARKET).tag(this).params("page", page)
                .execute(new JsonCallback<LjbResponse<MarketTradeBean>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<MarketTradeBean>> response) {
                        iListener.marketTrade(response.body().getData(), page > 1);
                    }

                    @Override
                    public void onError(Response<LjbResponse<MarketTradeBean>> response) {
                        super.onError(response);
                        TransactionModelImpl.this.onError(response);
                    }
                });
    }

    @Override
    public void cancelTag() {
        OkGo.getInstance().cancelTag(this);
    }
}
