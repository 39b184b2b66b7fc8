package cn.com.ixsarex.zhongye.entity;

import java.io.Serializable;

/**
 * One single page (article, rules, terms): its title and HTML content.
 */
public class SinglePageBean implements Serializable {
    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
