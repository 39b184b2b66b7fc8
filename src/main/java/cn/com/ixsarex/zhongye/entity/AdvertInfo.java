/*
 * Public mutable fields with no getters; only type has named constants, while channels_id values
 * stay plain ints.
 */
package cn.com.ixsarex.zhongye.entity;

import java.io.Serializable;

/**
 * One ad slot of the ad config: which SDK serves it (channels_id 1 GDT, 2 KS, 3 ByteDance), the
 * SDK's app id and the slot's position id. type says where it shows (1 splash, 2 express feed,
 * 3 reward video).
 */
public class AdvertInfo implements Serializable {
    /**
     * Values of the type field.
     */
    public static final int TYPE_SPLASH = 1;
    public static final int TYPE_EXPRESS = 2;
    public static final int TYPE_VIDEO = 3;

    public int type;
    public int channels_id;
    public String media_code;
    public String position_code;
}
