package cn.com.ixsarex.zhongye.entity;

/**
 * The experience summary (no screen in the build reads its fields).
 */
public class IndexExpBean {
}
