/*
 * Groups the step-challenge contracts. Presenter and Model declare the same three calls, which the
 * presenter passes straight through. View receives the challenge list, the sign-up result and
 * error messages.
 */
package cn.com.ixsarex.zhongye.ui.we.view;

import cn.com.ixsarex.zhongye.entity.StepChallengeBean;

import com.lzy.okgo.model.HttpParams;

import java.util.List;

/**
 * Step challenge contract: the challenge list and the sign-up.
 */
public class StepChallengeView {
    public interface View {
        void onErrorData(String msg);

        void getListChallenge(List<StepChallengeBean> listBeans);

        void applyChallenge();
    }

    public interface Model {
        void getListChallenge();

        void applyChallenge(HttpParams params);

        void cancelTag();
    }

    public interface Presenter {
        void getListChallenge();

        void applyChallenge(HttpParams params);

        void cancelTag();
    }
}
