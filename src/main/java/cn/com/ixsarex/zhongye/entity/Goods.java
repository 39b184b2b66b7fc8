/*
 * Base for cart lines and goods details, which inherit these four fields; Serializable so an item
 * can be put into an Intent or Bundle.
 */
package cn.com.ixsarex.zhongye.entity;

import java.io.Serializable;

/**
 * One goods item of a list.
 */
public class Goods implements Serializable {
    private int goods_id;
    private String goods_name;
    private String shop_price;
    private String original_img;

    public int getGoods_id() {
        return goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getShop_price() {
        return shop_price;
    }

    public String getOriginal_img() {
        return original_img;
    }
}
