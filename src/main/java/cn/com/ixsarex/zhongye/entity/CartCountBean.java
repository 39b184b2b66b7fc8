/*
 * The count is an int, so it reads 0 when the reply leaves it out.
 */
package cn.com.ixsarex.zhongye.entity;

/**
 * How many goods the cart holds.
 */
public class CartCountBean {
    private int count;

    public int getCount() {
        return count;
    }
}
