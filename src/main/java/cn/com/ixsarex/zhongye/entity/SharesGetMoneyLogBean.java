/*
 * Read by BonusListAdapter, which shows desc, money and create_time unchanged in a log row.
 */
package cn.com.ixsarex.zhongye.entity;

/**
 * One dividend paid on the user's shares.
 */
public class SharesGetMoneyLogBean {
    private String desc;
    private String money;
    private String create_time;

    public String getDesc() {
        return desc;
    }

    public String getMoney() {
        return money;
    }

    public String getCreate_time() {
        return create_time;
    }
}
