package cn.com.ixsarex.zhongye.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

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
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
