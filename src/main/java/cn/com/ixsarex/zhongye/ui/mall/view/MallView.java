/*
 * Groups the contracts for the mall screens. Presenter and Model declare the same twelve request
 * methods, so a presenter can pass each call straight through. View declares the result callbacks,
 * mostly named after the request they answer.
 */
package cn.com.ixsarex.zhongye.ui.mall.view;

import cn.com.ixsarex.zhongye.entity.CalculateBean;
import cn.com.ixsarex.zhongye.entity.CartCountBean;
import cn.com.ixsarex.zhongye.entity.Goods;
import cn.com.ixsarex.zhongye.entity.GoodsCategoryBean;
import cn.com.ixsarex.zhongye.entity.GoodsDetailsBean;
import cn.com.ixsarex.zhongye.entity.PayBean;

import com.lzy.okgo.model.HttpParams;

import java.util.List;

public class MallView {

    public interface View {

        void getGoodsCategory(List<GoodsCategoryBean> list);

        void getGoodsList(List<Goods> list);

        void getGoodsInfo(GoodsDetailsBean data);

        void onAddCart();

        void getCartList(List<CalculateBean.CartListBean> list);

        /**
         * Only a position comes back after removal, which the view can use to drop that row.
         */
        void onRemoveCart(int position);

        /**
         * Receives the request params with the row position and cart id, letting the view act on
         * the row the request came from.
         */
        void onAddCart(HttpParams params, int position, int cartId);

        void onGetCartSum(CartCountBean data);

        void onErrorData(String message);

        /**
         * calculate and buyNow both deliver a CalculateBean; which method is called tells the view
         * which request it answers.
         */
        void calculate(CalculateBean data);

        void addOrder(PayBean data);

        void buyNow(CalculateBean data);

    }

    public interface Model {

        void getGoodsCategory();

        void getGoodsList(HttpParams params);

        void getGoodsInfo(HttpParams params);

        void addCart(HttpParams params);

        void addCart(HttpParams params, int position, int cartId);

        void getCartList();

        void removeCart(HttpParams params, int position);

        void getCartSum();

        void calculate(HttpParams params);

        void addOrder(HttpParams params);

        void buyNow(HttpParams params);

        void cancelTag();

    }

    public interface Presenter {

        void getGoodsCategory();

        void getGoodsList(HttpParams params);

        void getGoodsInfo(HttpParams params);

        void addCart(HttpParams params);

        void addCart(HttpParams params, int position, int cartId);

        void getCartList();

        void removeCart(HttpParams params, int position);

        void getCartSum();

        void calculate(HttpParams params);

        void addOrder(HttpParams params);

        void buyNow(HttpParams params);

        void cancelTag();

    }
}
