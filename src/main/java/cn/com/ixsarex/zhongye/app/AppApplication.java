/*
 * Keeps a static reference to the running application and sets up OkGo once at startup, with the
 * stored token as a common header.
 */
package cn.com.ixsarex.zhongye.app;

import android.app.Application;

import cn.com.ixsarex.zhongye.utils.SharePreUtil;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Constant;
import com.lzy.okgo.model.HttpHeaders;

public class AppApplication extends Application {
    /**
     * Set in onCreate, so getInstance returns null until the application has been created.
     */
    private static AppApplication instance;

    public static AppApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        initOkGo();
    }

    /**
     * Every request carries the stored token as the common "token" header.
     */
    private void initOkGo() {
        HttpHeaders headers = new HttpHeaders();
        // The token is read only once, here, so the header holds whatever was stored when the
        // process started.
        headers.put("token", getToken());
        OkGo.getInstance().init(this).addCommonHeaders(headers);
        Constant.TOKEN = getToken();
    }

    public String getToken() {
        return SharePreUtil.getStringData(this, "token", "");
    }
}
