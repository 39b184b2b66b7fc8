/*
 * Amount, description and time are all strings, shown by MoneyLogListAdapter exactly as received.
 */
package cn.com.ixsarex.zhongye.entity;

/**
 * One entry of an account's money log.
 */
public class MoneyLogListBean {
    private String money;
    private String desc;
    private String create_time;

    public String getMoney() {
        return money;
    }

    public String getDesc() {
        return desc;
    }

    public String getCreate_time() {
        return create_time;
    }
}
