/*
 * Groups the sign screen's contracts as nested interfaces. Presenter takes HttpParams for the
 * activity log and Model performs that request. View lists the callbacks a screen implements, of
 * which SignPresenter delivers getActiveLog and onErrorData.
 */
package cn.com.ixsarex.zhongye.ui.we.view;

import cn.com.ixsarex.zhongye.entity.ActiveLogBean;
import cn.com.ixsarex.zhongye.entity.ExpLogBean;
import cn.com.ixsarex.zhongye.entity.IndexExpBean;

import com.lzy.okgo.model.HttpParams;

import java.util.List;

/**
 * Holds the View, Model and Presenter contracts for the sign-in and activity records.
 */
public class SignView {

    public interface View {

        void onErrorData(String msg);

        void getExpLog(List<ExpLogBean> list);

        void indexExp(IndexExpBean resultsBean);

        void onSignExp();

        void onFinishStimulateAds();

        void getActiveLog(List<ActiveLogBean> list);
    }

    public interface Model {

        void getActiveLog(HttpParams params);
    }

    public interface Presenter {

        void getActiveLog(HttpParams params);
    }
}
