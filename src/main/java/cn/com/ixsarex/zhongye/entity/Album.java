/*
 * A public photo list whose items each hold only an image URL.
 */
package cn.com.ixsarex.zhongye.entity;

import java.util.List;

/**
 * An album and its photos.
 */
public class Album {
    public List<Photo> photo;

    public static class Photo {
        public String img_url;
    }
}
