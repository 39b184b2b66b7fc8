/*
 * Groups the home screen's MVP contracts. The Presenter declares the same five requests as the
 * Model, and results come back through View callbacks, with failures reported as a string in
 * onErrorData.
 */
package cn.com.ixsarex.zhongye.ui.main.view;

import cn.com.ixsarex.zhongye.entity.RankingListBean;
import cn.com.ixsarex.zhongye.entity.ReceiveDiamondBean;
import cn.com.ixsarex.zhongye.entity.UserInfoBean;

import com.lzy.okgo.model.HttpParams;

import java.util.List;

public class HomeView {
    public interface View {

        void onErrorData(String stringError);

        void getRankingList(List<RankingListBean> rankingListBeans);

        void receiveDiamond(ReceiveDiamondBean receiveDiamondBean);

        /**
         * The result carries dayWorkSteps as a String plus two flags, while the request side
         * passes a plain int step count.
         */
        void syncSteps(int isSync, String dayWorkSteps, boolean isNewDay);

        void getUserInfo(UserInfoBean userInfoBean);
    }

    public interface Model {

        void getRankingList(HttpParams params);

        void receiveDiamond(HttpParams params);

        void syncSteps(int steps);

        void getUserInfo();

        /**
         * Declared on both Model and Presenter, so a presenter can pass the call through to its
         * model.
         */
        void cancelTag();
    }

    public interface Presenter {

        void getRankingList(HttpParams params);

        void receiveDiamond(HttpParams params);

        void syncSteps(int steps);

        void getUserInfo();

        void cancelTag();
    }
}
