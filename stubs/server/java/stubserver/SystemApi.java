/*
 * The app-server stand-in's system routes (see AppServer): the ad config, the home index, ads by
 * position and single pages by id, all from system.json.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

class SystemApi {
    static void install(AppServer server) {
        server.route("Advertis/getAdvertisList", call -> server.state("system").get("adverts"));
        server.route("Index/index", call -> server.state("system").get("index"));
        server.route("Ads/getAdList", call -> {
            JsonElement ads = server.state("system").getAsJsonObject("ads").get(call.get("position"));
            return ads == null ? new JsonArray() : ads;
        });
        server.route("Page/single", call -> {
            JsonElement page = server.state("system").getAsJsonObject("pages").get(call.get("id"));
            if (page == null) {
                throw new AppServer.Fail("页面不存在");
            }
            return page;
        });
    }
}
