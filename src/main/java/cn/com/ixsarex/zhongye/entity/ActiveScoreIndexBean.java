/*
 * The score is kept as a string, so no numeric range is checked here.
 */
package cn.com.ixsarex.zhongye.entity;

/**
 * The active-score summary: the current total.
 */
public class ActiveScoreIndexBean {
    private String score;

    public String getScore() {
        return score;
    }
}
