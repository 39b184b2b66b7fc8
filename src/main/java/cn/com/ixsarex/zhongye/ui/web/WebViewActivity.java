/*
 * Displays a web page, reading its address and the screen title from the "url" and "title" extras
 * that IntentUtils.startWebViewActivity supplies. The back arrow finishes the screen.
 */
package cn.com.ixsarex.zhongye.ui.web;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import cn.com.ixsarex.zhongye.R;
import cn.com.ixsarex.zhongye.app.BaseActivity;

/**
 * Shows the "url" extra under the "title" extra.
 */
public class WebViewActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void initView() {
        findViewById(R.id.img_default_return).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.txt_default_title)).setText(getIntent().getStringExtra("title"));
        WebView webView = findViewById(R.id.web_view);
        // A plain WebViewClient makes followed links load inside this WebView instead of being
        // handed to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
