/*
 * Gives every MallView reply an empty body, so a screen overrides only the replies it requests, as
 * SearchActivity does with getGoodsList. Each method here drops its argument. onErrorData is not
 * defined here and the class is abstract, so each subclass has to supply it.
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

/**
 * A MallView.View that ignores every reply; a screen overrides the replies it asks for.
 */
public abstract class SimpleMallView implements MallView.View {
    @Override
    public void getGoodsCategory(List<GoodsCategoryBean> list) {
    }

    @Override
    public void getGoodsList(List<Goods> list) {
    }

    @Override
    public void getGoodsInfo(GoodsDetailsBean data) {
    }

    @Override
    public void onAddCart() {
    }

    @Override
    public void getCartList(List<CalculateBean.CartListBean> list) {
    }

    @Override
    public void onRemoveCart(int position) {
    }

    /**
     * The position-carrying cart reply is dropped as well; a subclass that calls addCart with a
     * position must override this to see the result.
     */
    @Override
    public void onAddCart(HttpParams params, int position, int cartId) {
    }

    @Override
    public void onGetCartSum(CartCountBean data) {
    }

    @Override
    public void calculate(CalculateBean data) {
    }

    @Override
    public void addOrder(PayBean data) {
    }

    @Override
    public void buyNow(CalculateBean data) {
    }
}
