/*
 * Fetches the home index and caches it in the "config" preferences through SharePreUtil. The whole
 * object is stored as JSON, and the two policy links are also stored under their own keys so they
 * can be read without parsing that JSON. Only a successful response writes anything. Errors are
 * left to JsonCallback, so the previous cache stays.
 */
package cn.com.ixsarex.zhongye.utils;

import cn.com.ixsarex.zhongye.api.HostUrl;
import cn.com.ixsarex.zhongye.app.AppApplication;
import cn.com.ixsarex.zhongye.entity.HomeIndexBean;
import cn.com.ixsarex.zhongye.http.JsonCallback;
import cn.com.ixsarex.zhongye.http.LjbResponse;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

/**
 * Loads the home index and stores it as JSON under "HOMEINDEX", with the policy links on their
 * own keys.
 */
public class GetIndexAPI {

    public static void getIndex() {
        // The request is tagged with the class itself, as the method is static and has no
        // instance.
        OkGo.<LjbResponse<HomeIndexBean>>post(HostUrl.HOME_INDEX).tag(GetIndexAPI.class)
                .execute(new JsonCallback<LjbResponse<HomeIndexBean>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<HomeIndexBean>> response) {
                        HomeIndexBean data = response.body().getData();
                        AppApplication app = AppApplication.getInstance();
                        SharePreUtil.saveStringData(app, "HOMEINDEX", new Gson().toJson(data));
                        SharePreUtil.saveStringData(app, "service_policy_url", data.getService_policy_url());
                        SharePreUtil.saveStringData(app, "privacy_policy_url", data.getPrivacy_policy_url());
                    }
                });
    }
}
