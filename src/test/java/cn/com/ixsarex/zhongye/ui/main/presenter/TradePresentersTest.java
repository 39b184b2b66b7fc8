/*
 * Calls TransactionPresenter and MePresenter directly, using small view implementations that
 * append one text line per callback to results, so a whole sequence of requests can be checked as
 * one string. Each call is followed by settle() so its callback lands before the next call starts,
 * which keeps the recorded order equal to the call order. Both tests sign in as user 1001 first,
 * so the requests go out with that session.
 */
package cn.com.ixsarex.zhongye.ui.main.presenter;

import cn.com.ixsarex.zhongye.AppTestBase;
import cn.com.ixsarex.zhongye.entity.MarketTradeBean;
import cn.com.ixsarex.zhongye.entity.TradeBean;
import cn.com.ixsarex.zhongye.entity.UserInfoBean;
import cn.com.ixsarex.zhongye.ui.main.view.MeView;
import cn.com.ixsarex.zhongye.ui.main.view.TransactionView;
import cn.com.ixsarex.zhongye.utils.SharePreUtil;

import com.lzy.okgo.model.HttpParams;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

/** The trade requests no screen of the build sends yet: each delivers its parsed result or the server's message. */
public class TradePresentersTest extends AppTestBase {
    /**
     * Shared by every view in this class; each entry is a short callback tag plus its main value,
     * for example "trades 2" for a list of two trades.
     */
    private final List<String> results = new ArrayList<>();

    private final TransactionView.View tradeView = new TransactionView.View() {
        @Override
        public void onErrorData(String stringError) {
            results.add("error " + stringError);
        }

        @Override
        public void getTradeList(List<TradeBean> tradeListBeans) {
            results.add("trades " + tradeListBeans.size());
        }

        @Override
        public void refreshTodayTradingVolume(String todayTradingVolume) {
            results.add("volume " + todayTradingVolume);
        }

        @Override
        public void marketTrade(MarketTradeBean marketTradeBean, boolean isLoadMore) {
            // " more" is added only for load-more pages, so page 1 records "market 10" and page 2
            // records "market 2 more".
            results.add("market " + marketTradeBean.getList().size() + (isLoadMore ? " more" : ""));
        }

        @Override
        public void publishTrade() {
        }

        @Override
        public void acceptTrade() {
            results.add("accepted");
        }
    };

    /**
     * Reads alternating keys and values, so params("trade_id", "1", "password", "123456") puts two
     * entries; an odd count throws ArrayIndexOutOfBoundsException when it reads the value after
     * the last key.
     */
    private static HttpParams params(String... pairs) {
        HttpParams params = new HttpParams();
        for (int i = 0; i < pairs.length; i += 2) {
            params.put(pairs[i], pairs[i + 1]);
        }
        return params;
    }

    @Test
    public void tradeListAcceptVolumeAndMarketPages() {
        signIn(1001);
        TransactionPresenter presenter = new TransactionPresenter(tradeView);
        presenter.getTradeList(params("type", "2"));
        settle();
        // The same trade is accepted twice: the first call succeeds and the second is refused by
        // the server; trade 2 with password 000000 then gets the password error.
        presenter.acceptTrade(params("trade_id", "1", "password", "123456"));
        settle();
        presenter.acceptTrade(params("trade_id", "1", "password", "123456"));
        settle();
        presenter.acceptTrade(params("trade_id", "2", "password", "000000"));
        settle();
        presenter.getTodayTradingVolume();
        settle();
        // Page 1 yields ten entries and page 2 the remaining two, and the second call is reported
        // as a load-more page.
        presenter.marketTrade(1);
        settle();
        presenter.marketTrade(2);
        settle();
        assertEquals("[trades 2, accepted, error 该需求已失效, error 支付密码错误, volume 20, market 10, market 2 more]",
                results.toString());
    }

    @Test
    public void userInfoIsStoredAndTheTokenRefreshed() {
        signIn(1001);
        String token = SharePreUtil.getStringData(app, "token", "");
        MePresenter presenter = new MePresenter(new MeView.View() {
            @Override
            public void onErrorData(String stringError) {
                results.add("error " + stringError);
            }

            @Override
            public void getUserInfo(UserInfoBean userInfoBean) {
                results.add("wallet " + userInfoBean.getWallet());
            }
        });
        // Besides passing the bean to the view, the wallet value ends up in preferences, which the
        // check below reads.
        presenter.getUserInfo();
        settle();
        String refreshToken = SharePreUtil.getStringData(app, "refresh_token", "");
        // The refresh token is read after sign-in; a successful refresh replaces the stored
        // session token, which the assertNotEquals checks.
        presenter.refreshToken(params("refresh_token", refreshToken));
        settle();
        assertEquals("[wallet 50.00]", results.toString());
        assertEquals("50.00", SharePreUtil.getStringData(app, "wallet", ""));
        assertNotEquals(token, SharePreUtil.getStringData(app, "token", ""));

        // Reusing the same refresh token is refused. The error lands at index 1 because the
        // successful refresh added nothing to results.
        presenter.refreshToken(params("refresh_token", refreshToken));
        settle();
        assertEquals("error 登录已失效，请重新登录", results.get(1));
    }
}
