/*
 * The fee figures are strings while the two share counts are ints, so a reply missing a count
 * reads as 0 rather than null.
 */
package cn.com.ixsarex.zhongye.entity;

/**
 * The figures of one shares stage: the user's dividends and shares, and the stage's totals.
 */
public class SharesPropertyBean {
    private String user_fee;
    private String today_fee;
    private String total_fee;
    private int total_num;
    private int user_num;

    public String getUser_fee() {
        return user_fee;
    }

    public String getToday_fee() {
        return today_fee;
    }

    public String getTotal_fee() {
        return total_fee;
    }

    public int getTotal_num() {
        return total_num;
    }

    public int getUser_num() {
        return user_num;
    }
}
