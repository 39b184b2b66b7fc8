/*
 * Declares the order contracts. Presenter and Model share the same nine methods: eight requests
 * that take HttpParams, plus cancelTag. View declares the matching results.
 */
package cn.com.ixsarex.zhongye.ui.mall.view;

import cn.com.ixsarex.zhongye.entity.ExpressBean;
import cn.com.ixsarex.zhongye.entity.OrderInfoBean;
import cn.com.ixsarex.zhongye.entity.OrderListBean;
import cn.com.ixsarex.zhongye.entity.PayBean;

import com.lzy.okgo.model.HttpParams;

import java.util.List;

public class OrderView {

    public interface View {

        void getOrderList(List<OrderListBean> dataList);

        void getOrderInfo(OrderInfoBean data);

        /**
         * cancel here, and remind, confirm and remove below, take no argument, so an
         * implementation gets no data back from those four actions.
         */
        void cancel();

        /**
         * payment answers with a PayBean, unlike the other order actions.
         */
        void payment(PayBean data);

        void remind();

        void confirm();

        void getExpress(ExpressBean data);

        void remove();

        void onErrorData(String message);

    }

    public interface Model {

        void getOrderList(HttpParams params);

        void getOrderInfo(HttpParams params);

        void cancel(HttpParams params);

        void payment(HttpParams params);

        void remind(HttpParams params);

        void confirm(HttpParams params);

        void getExpress(HttpParams params);

        void remove(HttpParams params);

        void cancelTag();

    }

    public interface Presenter {

        void getOrderList(HttpParams params);

        void getOrderInfo(HttpParams params);

        void cancel(HttpParams params);

        void payment(HttpParams params);

        void remind(HttpParams params);

        void confirm(HttpParams params);

        void getExpress(HttpParams params);

        void remove(HttpParams params);

        void cancelTag();

    }
}
