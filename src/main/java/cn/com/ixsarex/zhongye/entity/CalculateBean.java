/*
 * Checkout preview data: the lines to buy and a total that is kept as a string and not computed
 * from the lines here.
 */
package cn.com.ixsarex.zhongye.entity;

import java.util.List;

/**
 * Goods about to be bought and their total price.
 */
public class CalculateBean {
    private List<CartListBean> cart_list;
    private String total_price;

    public List<CartListBean> getCart_list() {
        return cart_list;
    }

    public String getTotal_price() {
        return total_price;
    }

    /**
     * One cart line: its id, the goods and its quantity.
     */
    public static class CartListBean extends Goods {
        /**
         * Cart line id, separate from the goods_id inherited from Goods.
         */
        private int cart_id;
        private int goods_num;

        public int getCart_id() {
            return cart_id;
        }

        public int getGoods_num() {
            return goods_num;
        }
    }
}
