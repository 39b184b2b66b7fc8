/*
 * Pairs a category id with the name shown for it.
 */
package cn.com.ixsarex.zhongye.entity;

/**
 * One goods category: a tab of the mall.
 */
public class GoodsCategoryBean {
    private int cat_id;
    private String name;

    public int getCat_id() {
        return cat_id;
    }

    public String getName() {
        return name;
    }
}
