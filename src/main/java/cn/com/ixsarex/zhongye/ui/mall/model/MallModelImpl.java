/*
 * Network side of the mall. Each Model method posts to one goods or cart endpoint and reports to
 * the IListener given at construction. Methods that need input take caller-built HttpParams. Every
 * request carries this instance as its OkGo tag and is answered through Reply, which sends every
 * failure to onErrorData. Most successes hand over the data field of the LjbResponse body, while
 * the add and remove calls only signal, passing back values the caller supplied.
 */
package cn.com.ixsarex.zhongye.ui.mall.model;

import cn.com.ixsarex.zhongye.api.HostUrl;
import cn.com.ixsarex.zhongye.entity.CalculateBean;
import cn.com.ixsarex.zhongye.entity.CartCountBean;
import cn.com.ixsarex.zhongye.entity.Goods;
import cn.com.ixsarex.zhongye.entity.GoodsCategoryBean;
import cn.com.ixsarex.zhongye.entity.GoodsDetailsBean;
import cn.com.ixsarex.zhongye.entity.PayBean;
import cn.com.ixsarex.zhongye.http.JsonCallback;
import cn.com.ixsarex.zhongye.http.LjbResponse;
import cn.com.ixsarex.zhongye.ui.mall.view.MallView;
import cn.com.ixsarex.zhongye.utils.StringUtils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.util.List;

/**
 * Posts the goods and cart requests and reports through IListener; requests are tagged with this
 * instance for cancelTag.
 */
public class MallModelImpl implements MallView.Model {
    /**
     * The single listener for every reply; Reply reads it, and it is set only in the constructor.
     */
    private IListener iListener;

    public MallModelImpl(IListener iListener) {
        this.iListener = iListener;
    }

    public interface IListener {
        void getGoodsCategory(List<GoodsCategoryBean> list);

        void getGoodsList(List<Goods> list);

        void getGoodsInfo(GoodsDetailsBean data);

        void onAddCart();

        void onAddCart(HttpParams params, int position, int cartId);

        void getCartList(List<CalculateBean.CartListBean> list);

        void onRemoveCart(int position);

        void onGetCartSum(CartCountBean data);

        void calculate(CalculateBean data);

        void addOrder(PayBean data);

        void buyNow(CalculateBean data);

        void onErrorData(String message);
    }

    /** A reply whose failure goes to onErrorData. */
    private abstract class Reply<T> extends JsonCallback<T> {
        /**
         * Reply is an inner class so it can reach iListener. Every request below extends it and
         * writes only onSuccess, so all of them share this one failure path: the base JsonCallback
         * handling runs first, then the exception message, passed through
         * StringUtils.isContainChinese, goes to onErrorData.
         */
        @Override
        public void onError(Response<T> response) {
            super.onError(response);
            iListener.onErrorData(StringUtils.isContainChinese(response.getException().getMessage()));
        }
    }

    @Override
    public void getGoodsCategory() {
        // Posts no parameters; the category list is read from the body's data field.
        OkGo.<LjbResponse<List<GoodsCategoryBean>>>post(HostUrl.GOODSGETGOODSCATEGORY).tag(this)
                .execute(new Reply<LjbResponse<List<GoodsCategoryBean>>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<List<GoodsCategoryBean>>> response) {
                        iListener.getGoodsCategory(response.body().getData());
                    }
                });
    }

    @Override
    public void getGoodsList(HttpParams params) {
        // Posts whatever the caller put in params; SearchActivity, for one, puts only keyword.
        OkGo.<LjbResponse<List<Goods>>>post(HostUrl.GOODS_GETGOODSLIST).tag(this).params(params)
                .execute(new Reply<LjbResponse<List<Goods>>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<List<Goods>>> response) {
                        iListener.getGoodsList(response.body().getData());
                    }
                });
    }

    @Override
    public void getGoodsInfo(HttpParams params) {
        OkGo.<LjbResponse<GoodsDetailsBean>>post(HostUrl.GOODS_GETGOODSINFO).tag(this).params(params)
                .execute(new Reply<LjbResponse<GoodsDetailsBean>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<GoodsDetailsBean>> response) {
                        iListener.getGoodsInfo(response.body().getData());
                    }
                });
    }

    @Override
    public void addCart(HttpParams params) {
        OkGo.<LjbResponse<Object>>post(HostUrl.CART_ADD).tag(this).params(params)
                .execute(new Reply<LjbResponse<Object>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<Object>> response) {
                        // The reply carries no payload that is used; the listener learns only that
                        // the add succeeded.
                        iListener.onAddCart();
                    }
                });
    }

    /** The same request; the reply hands params, position and cartId back. */
    @Override
    public void addCart(HttpParams params, int position, int cartId) {
        // Same endpoint and params as addCart(params). position and cartId are not sent; the
        // callback captures them and returns them with params, so addCart(p, 3, 42) ends in
        // onAddCart(p, 3, 42) and the caller can update the matching row.
        OkGo.<LjbResponse<Object>>post(HostUrl.CART_ADD).tag(this).params(params)
                .execute(new Reply<LjbResponse<Object>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<Object>> response) {
                        iListener.onAddCart(params, position, cartId);
                    }
                });
    }

    @Override
    public void getCartList() {
        OkGo.<LjbResponse<List<CalculateBean.CartListBean>>>post(HostUrl.CART_GETCARTLIST).tag(this)
                .execute(new Reply<LjbResponse<List<CalculateBean.CartListBean>>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<List<CalculateBean.CartListBean>>> response) {
                        iListener.getCartList(response.body().getData());
                    }
                });
    }

    @Override
    public void removeCart(HttpParams params, int position) {
        OkGo.<LjbResponse<Object>>post(HostUrl.CART_REMOVE).tag(this).params(params)
                .execute(new Reply<LjbResponse<Object>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<Object>> response) {
                        // Only the caller's position comes back, not server data, so the caller
                        // removes the row it asked about.
                        iListener.onRemoveCart(position);
                    }
                });
    }

    @Override
    public void getCartSum() {
        OkGo.<LjbResponse<CartCountBean>>post(HostUrl.CART_GETCARTSUM).tag(this)
                .execute(new Reply<LjbResponse<CartCountBean>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<CartCountBean>> response) {
                        iListener.onGetCartSum(response.body().getData());
                    }
                });
    }

    @Override
    public void calculate(HttpParams params) {
        OkGo.<LjbResponse<CalculateBean>>post(HostUrl.CART_CALCULATE).tag(this).params(params)
                .execute(new Reply<LjbResponse<CalculateBean>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<CalculateBean>> response) {
                        // The whole CalculateBean from the reply is passed on, cart list included.
                        iListener.calculate(response.body().getData());
                    }
                });
    }

    @Override
    public void addOrder(HttpParams params) {
        OkGo.<LjbResponse<PayBean>>post(HostUrl.CART_ADDORDER).tag(this).params(params)
                .execute(new Reply<LjbResponse<PayBean>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<PayBean>> response) {
                        // The PayBean from the order reply is passed on as it arrives.
                        iListener.addOrder(response.body().getData());
                    }
                });
    }

    @Override
    public void buyNow(HttpParams params) {
        // Answers with a CalculateBean like calculate but reports to buyNow, so the listener can
        // tell a direct purchase from a cart calculation.
        OkGo.<LjbResponse<CalculateBean>>post(HostUrl.CART_BUYNOW).tag(this).params(params)
                .execute(new Reply<LjbResponse<CalculateBean>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<CalculateBean>> response) {
                        iListener.buyNow(response.body().getData());
                    }
                });
    }

    @Override
    public void cancelTag() {
        // Cancels every pending goods, cart and order request under this instance's tag.
        OkGo.getInstance().cancelTag(this);
    }
}
