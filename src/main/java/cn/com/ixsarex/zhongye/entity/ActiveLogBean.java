/*
 * All three values are strings with no setters, shown by ActiveLogAdapter exactly as received.
 */
package cn.com.ixsarex.zhongye.entity;

/**
 * One entry of the active-score log.
 */
public class ActiveLogBean {
    private String desc;
    private String num;
    private String create_time;

    public String getDesc() {
        return desc;
    }

    public String getNum() {
        return num;
    }

    public String getCreate_time() {
        return create_time;
    }
}
