/*
 * Declares the money-log contracts. Presenter and Model both take a getMoneyLogList request as
 * HttpParams plus cancelTag, and View receives the resulting list or an error message.
 */
package cn.com.ixsarex.zhongye.ui.mall.view;

import cn.com.ixsarex.zhongye.entity.MoneyLogListBean;

import com.lzy.okgo.model.HttpParams;

import java.util.List;

public class MoneyLogView {

    public interface View {

        void onErrorData(String message);

        void getMoneyLogList(List<MoneyLogListBean> dataList);

    }

    public interface Model {

        void cancelTag();

        void getMoneyLogList(HttpParams params);

    }

    public interface Presenter {

        void cancelTag();

        void getMoneyLogList(HttpParams params);
    }
}
