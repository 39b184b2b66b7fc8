/*
 * Builds intents for the app's screens. Web pages go to WebViewActivity with the "title" and "url"
 * extras it reads, and goods pages go to GoodsDetailsActivity with the id under "goods_id".
 */
package cn.com.ixsarex.zhongye.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import cn.com.ixsarex.zhongye.ui.mall.GoodsDetailsActivity;
import cn.com.ixsarex.zhongye.ui.web.WebViewActivity;

public class IntentUtils {

    /**
     * Opens the page in WebViewActivity under the given title; a context that is not an activity
     * starts it in a new task.
     */
    public static void startWebViewActivity(Context context, String title, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        if (!(context instanceof Activity)) {
            // Android requires a new task when an activity is started from a context that is not
            // an activity, such as the application.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Opens an ad's link as a web page, whatever its media type.
     */
    public static void startAdActivity(Context context, String mediaType, String link) {
        // The media type is not read; every ad link opens with the same fixed title.
        startWebViewActivity(context, "详情", link);
    }

    public static void startGoodsDetailsActivity(Context context, int goodsId) {
        Intent intent = new Intent(context, GoodsDetailsActivity.class);
        intent.putExtra("goods_id", goodsId);
        context.startActivity(intent);
    }
}
