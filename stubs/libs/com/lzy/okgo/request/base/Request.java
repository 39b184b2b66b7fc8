/*
 * Stand-in for OkGo's Request: collects url, tag, params and cache mode, then runs one OkHttp call
 * and reports it to the callback (onStart, then onSuccess or onError, then onFinish) on the main looper.
 */
package com.lzy.okgo.request.base;

import android.os.Handler;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Call;

public abstract class Request<T, R extends Request> {
    /** Last good reply per request, for REQUEST_FAILED_READ_CACHE. */
    private static final Map<String, Object> CACHE = new ConcurrentHashMap<>();

    protected final String url;
    protected Object tag;
    protected final HttpParams params = new HttpParams();
    protected CacheMode cacheMode = CacheMode.NO_CACHE;

    protected Request(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R params(HttpParams params) {
        this.params.put(params);
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R params(String key, String value) {
        params.put(key, value);
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R params(String key, int value) {
        params.put(key, value);
        return (R) this;
    }

    /** Accepted for the app's calls; the in-memory cache keeps entries for the process's life. */
    @SuppressWarnings("unchecked")
    public R cacheTime(long cacheTime) {
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R cacheMode(CacheMode cacheMode) {
        this.cacheMode = cacheMode;
        return (R) this;
    }

    protected abstract okhttp3.Request buildRequest(okhttp3.Request.Builder builder);

    @SuppressWarnings("unchecked")
    public void execute(final Callback<T> callback) {
        final Handler main = OkGo.getInstance().getDelivery();
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().tag(tag);
        for (Map.Entry<String, String> header : OkGo.getInstance().getCommonHeaders().headersMap.entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        final okhttp3.Request request = buildRequest(builder);
        final String cacheKey = request.method() + " " + request.url() + " " + params.urlParamsMap;
        // onStart runs on the thread that calls execute; OkGo posts it to the main looper.
        callback.onStart(this);
        OkGo.getInstance().getOkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(call, null, e);
            }

            @Override
            public void onResponse(Call call, okhttp3.Response rawResponse) {
                try {
                    // Every HTTP status reaches the converter, so a 404 or 5xx reply counts as
                    // success unless convertResponse throws; OkGo reports those as errors without
                    // converting.
                    T body = callback.convertResponse(rawResponse);
                    if (cacheMode == CacheMode.REQUEST_FAILED_READ_CACHE && body != null) CACHE.put(cacheKey, body);
                    main.post(() -> {
                        callback.onSuccess(Response.success(body, rawResponse));
                        callback.onFinish();
                    });
                } catch (Throwable e) {
                    deliver(call, rawResponse, e);
                } finally {
                    rawResponse.close();
                }
            }

            private void deliver(Call call, okhttp3.Response rawResponse, Throwable e) {
                if (call.isCanceled()) return;
                Object cached = cacheMode == CacheMode.REQUEST_FAILED_READ_CACHE && rawResponse == null ? CACHE.get(cacheKey) : null;
                main.post(() -> {
                    if (cached != null) {
                        // A cached reply arrives through onSuccess with no raw response, so code()
                        // gives -1; OkGo keeps its cache on disk and reports hits through
                        // onCacheSuccess.
                        callback.onSuccess(Response.success((T) cached, null));
                    } else {
                        callback.onError(Response.error(rawResponse, e));
                    }
                    callback.onFinish();
                });
            }
        });
    }
}
