package cn.com.ixsarex.zhongye.entity;

/**
 * One entry of the experience log; no screen reads its fields.
 */
public class ExpLogBean {
}
