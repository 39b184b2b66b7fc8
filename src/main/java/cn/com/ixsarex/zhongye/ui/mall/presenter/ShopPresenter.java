/*
 * Links a shop screen to ShopModelImpl for goods categories and the cart count. getGoodsCategory()
 * and getCartSum() go to the model, and the model's answers, or its error message, go unchanged to
 * the view.
 */
package cn.com.ixsarex.zhongye.ui.mall.presenter;

import cn.com.ixsarex.zhongye.entity.CartCountBean;
import cn.com.ixsarex.zhongye.entity.GoodsCategory;
import cn.com.ixsarex.zhongye.ui.mall.model.ShopModelImpl;
import cn.com.ixsarex.zhongye.ui.mall.view.ShopView;

import java.util.List;

public class ShopPresenter implements ShopView.Presenter, ShopModelImpl.IListener {
    private ShopView.View view;
    private ShopModelImpl model;

    public ShopPresenter(ShopView.View view) {
        this.view = view;
        // Handing this to the model makes the presenter its listener, which is how the callbacks
        // below are reached.
        model = new ShopModelImpl(this);
    }

    @Override
    public void getGoodsCategory() {
        model.getGoodsCategory();
    }

    @Override
    public void getGoodsCategory(List<GoodsCategory> dataList) {
        view.getGoodsCategory(dataList);
    }

    @Override
    public void getCartSum() {
        model.getCartSum();
    }

    @Override
    public void onGetCartSum(CartCountBean data) {
        view.onGetCartSum(data);
    }

    @Override
    public void onErrorData(String message) {
        view.onErrorData(message);
    }

    @Override
    public void cancelTag() {
        model.cancelTag();
    }
}
