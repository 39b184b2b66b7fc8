/*
 * A single shared instance fetches the advertising config from the server and keeps the list for
 * later lookups by slot type. init replaces the list when a request succeeds. The getters search
 * whatever list is current, so before the first successful init they all return null.
 */
package cn.com.ixsarex.zhongye.utils;

import cn.com.ixsarex.zhongye.api.HostUrl;
import cn.com.ixsarex.zhongye.entity.AdvertInfo;
import cn.com.ixsarex.zhongye.http.JsonCallback;
import cn.com.ixsarex.zhongye.http.LjbResponse;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the ad config once per init and keeps its splash, express and video slots.
 */
public class AdvertManager {
    private static final AdvertManager INSTANCE = new AdvertManager();

    /**
     * Stays empty until a successful init; a failed request leaves the previous list in place.
     */
    private List<AdvertInfo> adverts = new ArrayList<>();

    public interface CallBack {
        void onInitSuccess(AdvertInfo advertInfo);

        void onInitFail();
    }

    public static AdvertManager getInstance() {
        return INSTANCE;
    }

    /**
     * Success hands on the splash slot; a failed request, or a config without a splash slot,
     * reports onInitFail.
     */
    public void init(CallBack callBack) {
        OkGo.<LjbResponse<List<AdvertInfo>>>post(HostUrl.GET_ADVERTIS_LIST).tag(this)
                .execute(new JsonCallback<LjbResponse<List<AdvertInfo>>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<List<AdvertInfo>>> response) {
                        List<AdvertInfo> data = response.body().getData();
                        // A null data field is stored as an empty list, so find never iterates
                        // over null.
                        adverts = data == null ? new ArrayList<>() : data;
                        AdvertInfo splash = getSplashAdvert();
                        if (splash != null) {
                            callBack.onInitSuccess(splash);
                        } else {
                            callBack.onInitFail();
                        }
                    }

                    @Override
                    public void onError(Response<LjbResponse<List<AdvertInfo>>> response) {
                        super.onError(response);
                        callBack.onInitFail();
                    }
                });
    }

    public AdvertInfo getSplashAdvert() {
        return find(AdvertInfo.TYPE_SPLASH);
    }

    public AdvertInfo getExpressAdvert() {
        return find(AdvertInfo.TYPE_EXPRESS);
    }

    public AdvertInfo getVideoAdvert() {
        return find(AdvertInfo.TYPE_VIDEO);
    }

    /**
     * Walks the list in server order and returns the first entry of the given type, so a duplicate
     * of that type later in the list is never seen. Returns null when nothing matches.
     */
    private AdvertInfo find(int type) {
        for (AdvertInfo advert : adverts) {
            if (advert.type == type) {
                return advert;
            }
        }
        return null;
    }
}
