/*
 * The user's nickname and the number of shares moved, an int that defaults to 0.
 */
package cn.com.ixsarex.zhongye.entity;

/**
 * One shares movement: who and how many.
 */
public class GetSharesLogBean {
    private String nickname;
    private int num;

    public String getNickname() {
        return nickname;
    }

    public int getNum() {
        return num;
    }
}
