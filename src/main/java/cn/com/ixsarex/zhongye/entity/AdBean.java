/*
 * Serializable so it can be put into an Intent or Bundle; all three fields are strings read
 * through getters, with no setters.
 */
package cn.com.ixsarex.zhongye.entity;

import java.io.Serializable;

/**
 * One ad of a position: its image (ad_code), what it links to and how (media_type).
 */
public class AdBean implements Serializable {
    private String ad_code;
    private String ad_link;
    private String media_type;

    public String getAd_code() {
        return ad_code;
    }

    public String getAd_link() {
        return ad_link;
    }

    public String getMedia_type() {
        return media_type;
    }
}
