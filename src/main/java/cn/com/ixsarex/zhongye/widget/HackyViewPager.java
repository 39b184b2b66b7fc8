/*
 * Behaves as a plain ViewPager; its two-argument constructor lets layout XML inflate it.
 */
package cn.com.ixsarex.zhongye.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The photo pager of the album screen.
 */
public class HackyViewPager extends ViewPager {

    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
