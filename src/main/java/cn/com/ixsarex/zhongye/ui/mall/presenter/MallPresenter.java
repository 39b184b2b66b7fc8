/*
 * Sits between a mall screen and MallModelImpl for categories, goods lists and details, the cart,
 * price calculation, orders and buy-now. Each request method from MallView.Presenter passes its
 * arguments unchanged to the model. Each result callback from MallModelImpl.IListener passes the
 * model's data unchanged to the view. A request and its result often share a name and differ only
 * in parameter types, so overload resolution decides which way a call goes.
 */
package cn.com.ixsarex.zhongye.ui.mall.presenter;

import cn.com.ixsarex.zhongye.entity.CalculateBean;
import cn.com.ixsarex.zhongye.entity.CartCountBean;
import cn.com.ixsarex.zhongye.entity.Goods;
import cn.com.ixsarex.zhongye.entity.GoodsCategoryBean;
import cn.com.ixsarex.zhongye.entity.GoodsDetailsBean;
import cn.com.ixsarex.zhongye.entity.PayBean;
import cn.com.ixsarex.zhongye.ui.mall.model.MallModelImpl;
import cn.com.ixsarex.zhongye.ui.mall.view.MallView;

import com.lzy.okgo.model.HttpParams;

import java.util.List;

public class MallPresenter implements MallView.Presenter, MallModelImpl.IListener {
    private MallView.View view;
    private MallModelImpl model;

    public MallPresenter(MallView.View view) {
        this.view = view;
        // The model receives this presenter as its listener, which is how the result overloads
        // below get called.
        this.model = new MallModelImpl(this);
    }

    @Override
    public void getGoodsCategory() {
        model.getGoodsCategory();
    }

    @Override
    public void getGoodsCategory(List<GoodsCategoryBean> list) {
        view.getGoodsCategory(list);
    }

    @Override
    public void getGoodsList(HttpParams params) {
        model.getGoodsList(params);
    }

    @Override
    public void getGoodsList(List<Goods> list) {
        view.getGoodsList(list);
    }

    @Override
    public void getGoodsInfo(HttpParams params) {
        model.getGoodsInfo(params);
    }

    @Override
    public void getGoodsInfo(GoodsDetailsBean data) {
        view.getGoodsInfo(data);
    }

    @Override
    public void addCart(HttpParams params) {
        model.addCart(params);
    }

    /**
     * Position and cartId go to the model with the request; the matching onAddCart(HttpParams,
     * int, int) callback passes such values on to the view without change.
     */
    @Override
    public void addCart(HttpParams params, int position, int cartId) {
        model.addCart(params, position, cartId);
    }

    /**
     * This no-argument callback carries no data, unlike onAddCart(HttpParams, int, int) further
     * down.
     */
    @Override
    public void onAddCart() {
        view.onAddCart();
    }

    @Override
    public void getCartList() {
        model.getCartList();
    }

    @Override
    public void getCartList(List<CalculateBean.CartListBean> list) {
        view.getCartList(list);
    }

    @Override
    public void removeCart(HttpParams params, int position) {
        model.removeCart(params, position);
    }

    @Override
    public void onRemoveCart(int position) {
        view.onRemoveCart(position);
    }

    @Override
    public void onAddCart(HttpParams params, int position, int cartId) {
        view.onAddCart(params, position, cartId);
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
    public void calculate(HttpParams params) {
        model.calculate(params);
    }

    /**
     * calculate and buyNow both deliver a CalculateBean but reach different view methods, so the
     * view can tell which request produced it.
     */
    @Override
    public void calculate(CalculateBean data) {
        view.calculate(data);
    }

    @Override
    public void addOrder(HttpParams params) {
        model.addOrder(params);
    }

    @Override
    public void addOrder(PayBean data) {
        view.addOrder(data);
    }

    @Override
    public void buyNow(HttpParams params) {
        model.buyNow(params);
    }

    @Override
    public void buyNow(CalculateBean data) {
        view.buyNow(data);
    }

    @Override
    public void cancelTag() {
        model.cancelTag();
    }
}
