/*
 * Supplies ViewPager pages for a list of album photos. Each page's view is built by
 * AlbumDetailActivity.BannerViewHolder and bound to the photo at that position. The page's root
 * view is also its key object, so isViewFromObject compares by identity and destroyItem removes
 * that same view.
 */
package cn.com.ixsarex.zhongye.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import cn.com.ixsarex.zhongye.entity.Album;
import cn.com.ixsarex.zhongye.ui.we.AlbumDetailActivity;

import java.util.List;

/**
 * Pages of an album's photos, each shown by AlbumDetailActivity's BannerViewHolder.
 */
public class AlbumPreviewAdapter extends PagerAdapter {
    private final Context mContext;
    private final List<Album.Photo> photos;

    public AlbumPreviewAdapter(Context context, List<Album.Photo> photos) {
        mContext = context;
        this.photos = photos;
    }

    @Override
    public int getCount() {
        // The list is kept by reference, so a change to it needs the pager to be notified before
        // the count is read again.
        return photos.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        AlbumDetailActivity.BannerViewHolder holder = new AlbumDetailActivity.BannerViewHolder();
        View view = holder.createView(mContext);
        holder.onBind(mContext, position, photos.get(position));
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
