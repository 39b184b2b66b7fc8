/*
 * The app-server stand-in's personal routes (see AppServer): active score, album photos and shares
 * stages, from personal.json. Logs are kept oldest first and served newest first.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;

class PersonalApi {
    static void install(AppServer server) {
        JsonObject state = server.state("personal");
        server.route("User/getActiveLog", call -> page(list(state.getAsJsonObject("active_log"), id(server, call)), call));
        server.route("ActiveScore/getIndex", call -> {
            JsonObject index = new JsonObject();
            index.add("score", server.account.user(call).get("exp"));
            return index;
        });
        server.route("exchange/addOrder", call -> {
            JsonObject user = server.account.user(call);
            AccountApi.checkPayPassword(user, call.posted("paypwd"));
            BigDecimal num = amount(call, "\\d+(\\.\\d{1,2})?").setScale(2);
            BigDecimal exp = user.get("exp").getAsBigDecimal();
            if (num.compareTo(exp) > 0) {
                throw new AppServer.Fail("活跃值不足");
            }
            user.addProperty("exp", exp.subtract(num).toPlainString());
            list(state.getAsJsonObject("active_log"), id(server, call)).add(entry("兑换", "-" + num));
            return new JsonObject();
        });
        server.route("Photo/getDetail", call -> {
            JsonElement album = state.getAsJsonObject("albums").get(call.get("img_id"));
            if (album == null) {
                throw new AppServer.Fail("作品集不存在");
            }
            return album;
        });
        server.route("Shares/property", call -> {
            JsonObject stage = stage(state, call.get("stage"));
            JsonObject property = holder(stage, id(server, call)).deepCopy();
            for (String key : new String[]{"today_fee", "total_fee", "total_num"}) {
                property.add(key, stage.get(key));
            }
            return property;
        });
        server.route("Shares/getSharesLog", call -> {
            String id = id(server, call);
            JsonArray found = new JsonArray();
            for (JsonElement item : stage(state, call.get("stage")).getAsJsonArray("log")) {
                JsonObject entry = item.getAsJsonObject();
                if (call.getInt("type", 1) == 2 ? entry.get("user_id").getAsString().equals(id) : entry.get("num").getAsInt() > 0) {
                    found.add(entry);
                }
            }
            return page(found, call);
        });
        server.route("Shares/getMoneyLog", call -> page(list(stage(state, call.get("stage")).getAsJsonObject("money_log"), id(server, call)), call));
        server.route("Shares/receive", call -> {
            JsonObject stage = stage(state, state.get("open_stage").getAsString());
            int num = shares(server, call);
            stage.addProperty("total_num", stage.get("total_num").getAsInt() + num);
            move(stage, server.account.user(call), "兑换", num);
            return new JsonObject();
        });
        server.route("Shares/give", call -> {
            JsonObject stage = stage(state, call.get("stage"));
            int num = shares(server, call);
            if (num > holder(stage, id(server, call)).get("user_num").getAsInt()) {
                throw new AppServer.Fail("可释放股份不足");
            }
            move(stage, server.account.user(call), "释放", -num);
            return new JsonObject();
        });
    }

    private static String id(AppServer server, AppServer.Call call) throws AppServer.Fail {
        return server.account.user(call).get("user_id").getAsString();
    }

    private static JsonArray list(JsonObject lists, String key) {
        if (!lists.has(key)) {
            lists.add(key, new JsonArray());
        }
        return lists.getAsJsonArray(key);
    }

    /** One page of the list, newest first. */
    private static JsonArray page(JsonArray all, AppServer.Call call) {
        int num = call.getInt("num", 10);
        int from = Math.max(call.getInt("page", 1) - 1, 0) * num;
        JsonArray page = new JsonArray();
        for (int i = from; i < all.size() && i < from + num; i++) {
            page.add(all.get(all.size() - 1 - i));
        }
        return page;
    }

    private static JsonObject entry(String desc, String num) {
        JsonObject entry = new JsonObject();
        entry.addProperty("desc", desc);
        entry.addProperty("num", num);
        entry.addProperty("create_time", new SimpleDateFormat("MM-dd HH:mm").format(new Date()));
        return entry;
    }

    private static BigDecimal amount(AppServer.Call call, String pattern) throws AppServer.Fail {
        if (!call.get("num").matches(pattern) || new BigDecimal(call.get("num")).signum() == 0) {
            throw new AppServer.Fail("请输入正确的数量");
        }
        return new BigDecimal(call.get("num"));
    }

    /** The whole number of shares asked for, once the pay password is checked. */
    private static int shares(AppServer server, AppServer.Call call) throws AppServer.Fail {
        AccountApi.checkPayPassword(server.account.user(call), call.posted("paypwd"));
        return amount(call, "\\d{1,6}").intValue();
    }

    private static JsonObject stage(JsonObject state, String stage) throws AppServer.Fail {
        JsonObject found = state.getAsJsonObject("stages").getAsJsonObject(stage);
        if (found == null) {
            throw new AppServer.Fail("该期不存在");
        }
        return found;
    }

    /** The user's holding in the stage, created empty when missing. */
    private static JsonObject holder(JsonObject stage, String id) {
        JsonObject holders = stage.getAsJsonObject("holders");
        if (!holders.has(id)) {
            JsonObject holder = new JsonObject();
            holder.addProperty("user_num", 0);
            holder.addProperty("user_fee", "0.00");
            holders.add(id, holder);
        }
        return holders.getAsJsonObject(id);
    }

    private static void move(JsonObject stage, JsonObject user, String desc, int num) {
        JsonObject holder = holder(stage, user.get("user_id").getAsString());
        holder.addProperty("user_num", holder.get("user_num").getAsInt() + num);
        JsonObject entry = entry(desc, String.valueOf(num));
        entry.add("user_id", user.get("user_id"));
        entry.add("nickname", user.get("nickname"));
        stage.getAsJsonArray("log").add(entry);
    }
}
