/*
 * The order number and the amount are both strings; the amount is not parsed here.
 */
package cn.com.ixsarex.zhongye.entity;

/**
 * An order to pay: its number and amount.
 */
public class PayBean {
    private String order_sn;
    private String order_amount;

    public String getOrder_sn() {
        return order_sn;
    }

    public String getOrder_amount() {
        return order_amount;
    }
}
