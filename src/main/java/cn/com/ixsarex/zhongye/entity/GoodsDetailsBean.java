package cn.com.ixsarex.zhongye.entity;

/**
 * One goods item as its details page shows it.
 */
public class GoodsDetailsBean extends Goods {
}
