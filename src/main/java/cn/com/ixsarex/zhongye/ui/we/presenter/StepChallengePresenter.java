/*
 * Connects StepChallengeView.View to StepChallengeModelImpl, creating the model with itself as
 * listener so the model's results arrive on its callback methods. Each view request, cancelTag
 * included, goes straight to the model. Each callback goes straight to the view with nothing added
 * or filtered.
 */
package cn.com.ixsarex.zhongye.ui.we.presenter;

import cn.com.ixsarex.zhongye.entity.StepChallengeBean;
import cn.com.ixsarex.zhongye.ui.we.model.StepChallengeModelImpl;
import cn.com.ixsarex.zhongye.ui.we.view.StepChallengeView;

import com.lzy.okgo.model.HttpParams;

import java.util.List;

/**
 * Forwards requests to the model and its results to the view.
 */
public class StepChallengePresenter implements StepChallengeView.Presenter, StepChallengeModelImpl.IListener {
    private StepChallengeView.View view;
    private StepChallengeModelImpl model;

    public StepChallengePresenter(StepChallengeView.View view) {
        this.view = view;
        model = new StepChallengeModelImpl(this);
    }

    @Override
    public void getListChallenge() {
        model.getListChallenge();
    }

    @Override
    public void applyChallenge(HttpParams params) {
        model.applyChallenge(params);
    }

    @Override
    public void cancelTag() {
        model.cancelTag();
    }

    @Override
    public void onErrorData(String msg) {
        view.onErrorData(msg);
    }

    @Override
    public void getListChallenge(List<StepChallengeBean> listBeans) {
        view.getListChallenge(listBeans);
    }

    @Override
    public void applyChallenge() {
        view.applyChallenge();
    }
}
