/*
 * Holds an id, a diamond amount and a unit price, the last two as strings.
 */
package cn.com.ixsarex.zhongye.entity;

/**
 * An open order of the trade list.
 */
public class TradeBean {
    private int trade_id;
    private String diamond;
    private String unit_price;
}
