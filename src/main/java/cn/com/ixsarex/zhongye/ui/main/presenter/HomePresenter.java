/*
 * Mediates the home screen in both directions: requests from the view (step sync, diamond claim,
 * ranking list, user info, cancel) go straight to a HomeModelImpl, and the model's result
 * callbacks go straight back to the view. The model is built with this presenter as its listener,
 * so each reply reaches the view only through the matching overload here. Nothing is checked,
 * stored or transformed on the way through.
 */
package cn.com.ixsarex.zhongye.ui.main.presenter;

import cn.com.ixsarex.zhongye.entity.RankingListBean;
import cn.com.ixsarex.zhongye.entity.ReceiveDiamondBean;
import cn.com.ixsarex.zhongye.entity.UserInfoBean;
import cn.com.ixsarex.zhongye.ui.main.model.HomeModelImpl;
import cn.com.ixsarex.zhongye.ui.main.view.HomeView;

import com.lzy.okgo.model.HttpParams;

import java.util.List;

public class HomePresenter implements HomeView.Presenter, HomeModelImpl.IListener {

    private HomeView.View view;

    private HomeModelImpl model;

    public HomePresenter(HomeView.View view) {
        this.view = view;
        // Created here, so each presenter owns exactly one model, and that model is wired back to
        // this presenter.
        this.model = new HomeModelImpl(this);
    }

    @Override
    public void onErrorData(String errorMsg) {
        view.onErrorData(errorMsg);
    }

    @Override
    public void syncSteps(int step, String time, boolean flag) {
        view.syncSteps(step, time, flag);
    }

    @Override
    public void receiveDiamond(ReceiveDiamondBean receiveDiamondBean) {
        view.receiveDiamond(receiveDiamondBean);
    }

    @Override
    public void getRankingList(List<RankingListBean> rankingList) {
        view.getRankingList(rankingList);
    }

    @Override
    public void cancelTag() {
        model.cancelTag();
    }

    @Override
    public void syncSteps(int step) {
        model.syncSteps(step);
    }

    @Override
    public void receiveDiamond(HttpParams params) {
        model.receiveDiamond(params);
    }

    @Override
    public void getRankingList(HttpParams params) {
        model.getRankingList(params);
    }

    @Override
    public void getUserInfo(UserInfoBean userInfoBean) {
        view.getUserInfo(userInfoBean);
    }

    @Override
    public void getUserInfo() {
        model.getUserInfo();
    }
}
