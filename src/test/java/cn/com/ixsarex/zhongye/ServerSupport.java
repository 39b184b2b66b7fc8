/*
 * Links the app to the AppServer for tests. start launches the server and replaces OkGo's client
 * with one whose interceptor sends requests for HOST_URL's host to the local loopback at the
 * server's port, leaving other hosts alone. settle alternates idling the main looper with short
 * sleeps until OkHttp has no running or queued calls and the looper is idle, and fails after ten
 * seconds of real time.
 */
package cn.com.ixsarex.zhongye;

import android.os.Looper;

import cn.com.ixsarex.zhongye.api.HostUrl;

import com.lzy.okgo.OkGo;

import okhttp3.Dispatcher;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import stubserver.AppServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Joins the app to the stub server: OkGo gets a client that sends HOST_URL's host to the server,
 * and settle() idles the main looper until every reply has landed.
 */
public final class ServerSupport {
    /**
     * Holds only static helpers.
     */
    private ServerSupport() {
    }

    public static AppServer start() throws Exception {
        AppServer server = new AppServer().start();
        // Parsed once. Only the host is compared, so a scheme or port on HOST_URL does not stop a
        // request from reaching the server.
        HttpUrl hostUrl = HttpUrl.get(HostUrl.HOST_URL);
        OkGo.getInstance().setOkHttpClient(new OkHttpClient.Builder().addInterceptor(chain -> {
            okhttp3.Request request = chain.request();
            if (request.url().host().equals(hostUrl.host())) {
                // Scheme, host and port are replaced while path and query are kept, so the server
                // sees the app's own endpoints.
                request = request.newBuilder().url(request.url().newBuilder()
                        .scheme("http").host("127.0.0.1").port(server.port()).build()).build();
            }
            return chain.proceed(request);
        }).build());
        return server;
    }

    public static void settle() {
        Dispatcher dispatcher = OkGo.getInstance().getOkHttpClient().dispatcher();
        // The deadline is in real time, not looper time, because the network threads do not run on
        // the looper's clock.
        long deadline = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            // Both checks are needed. A reply can still be on OkHttp's threads while the looper is
            // idle, and a finished call can still have its callback waiting on the looper.
            if (dispatcher.runningCallsCount() == 0 && dispatcher.queuedCallsCount() == 0
                    && shadowOf(Looper.getMainLooper()).isIdle()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("no reply from the stub server in time");
            }
            try {
                // The short sleep gives OkHttp's threads time between idles.
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
