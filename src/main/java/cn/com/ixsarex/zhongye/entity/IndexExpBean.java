package cn.com.ixsarex.zhongye.entity;

/**
 * The experience summary; no screen reads its fields.
 */
public class IndexExpBean {
}
