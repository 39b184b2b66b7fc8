/*
 * Declares the shop contracts. Presenter and Model both ask for goods categories and the cart
 * count and offer cancelTag, while View receives the category list, a CartCountBean or an error
 * message.
 */
package cn.com.ixsarex.zhongye.ui.mall.view;

import cn.com.ixsarex.zhongye.entity.CartCountBean;
import cn.com.ixsarex.zhongye.entity.GoodsCategory;

import java.util.List;

public class ShopView {
    public interface View {

        void getGoodsCategory(List<GoodsCategory> dataList);

        void onGetCartSum(CartCountBean data);

        void onErrorData(String message);

    }

    public interface Model {

        void getGoodsCategory();

        void getCartSum();

        void cancelTag();

    }

    public interface Presenter {

        void getGoodsCategory();

        void getCartSum();

        void cancelTag();

    }
}
