/*
 * The app-server stand-in's trade routes (see AppServer): market prices, buy orders (publish, list,
 * accept, today's volume), the store money log, and the signed-in user's info.
 * State from trade.json.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDate;

class TradeApi {
    static void install(AppServer server) {
        JsonObject state = server.state("trade");
        JsonArray orders = state.getAsJsonArray("orders");
        server.route("Trade/market", call -> market(state.getAsJsonObject("market"), call));
        server.route("Trade/publish", call -> publish(state, server.account.user(call), call));
        server.route("Trade/getTradeList", call -> {
            JsonArray open = new JsonArray();
            for (JsonElement order : orders) {
                JsonObject o = order.getAsJsonObject();
                if ("0".equals(o.get("status").getAsString()) && o.get("type").getAsString().equals(call.get("type"))) {
                    open.add(o);
                }
            }
            return page(open, call);
        });
        server.route("Trade/accept", call -> {
            JsonObject user = server.account.user(call);
            AccountApi.checkPayPassword(user, call.posted("password"));
            for (JsonElement order : orders) {
                JsonObject o = order.getAsJsonObject();
                if (o.get("trade_id").getAsInt() == call.getInt("trade_id", 0) && "0".equals(o.get("status").getAsString())) {
                    o.addProperty("status", "1");
                    o.addProperty("accept_date", LocalDate.now().toString());
                    return new JsonObject();
                }
            }
            throw new AppServer.Fail("该需求已失效");
        });
        server.route("Trade/getMarketDiamond", call -> {
            BigDecimal volume = BigDecimal.ZERO;
            for (JsonElement order : orders) {
                JsonObject o = order.getAsJsonObject();
                if (o.has("accept_date") && LocalDate.now().toString().equals(o.get("accept_date").getAsString())) {
                    volume = volume.add(o.get("diamond").getAsBigDecimal());
                }
            }
            return volume.toPlainString();
        });
        server.route("Store/getStoreMoneyLog", call -> {
            JsonArray logs = new JsonArray();
            for (JsonElement log : state.getAsJsonArray("money_logs")) {
                JsonObject l = log.getAsJsonObject();
                if (l.get("store_id").getAsString().equals(call.get("store_id")) && l.get("account").getAsString().equals(call.get("account"))) {
                    logs.add(l);
                }
            }
            return page(logs, call);
        });
        server.route("User/getUserInfo", call -> AccountApi.userInfo(server.account.user(call)));
    }

    /** Page "page" of "num" (default 10) entries. */
    private static JsonArray page(JsonArray all, AppServer.Call call) {
        int num = call.getInt("num", 10);
        int from = (call.getInt("page", 1) - 1) * num;
        JsonArray page = new JsonArray();
        for (int i = Math.max(from, 0); i < Math.min(from + num, all.size()); i++) {
            page.add(all.get(i));
        }
        return page;
    }

    /** The price range and page "page" of the daily prices counted back from today, oldest first. */
    private static JsonObject market(JsonObject market, AppServer.Call call) {
        JsonArray prices = market.getAsJsonArray("prices");
        int end = prices.size() - (call.getInt("page", 1) - 1) * 10;
        JsonArray list = new JsonArray();
        for (int i = Math.max(end - 10, 0); i < end; i++) {
            list.add(prices.get(i));
        }
        JsonObject reply = new JsonObject();
        reply.add("min", market.get("min"));
        reply.add("max", market.get("max"));
        reply.add("list", list);
        return reply;
    }

    /** Keeps a buy order after checking the pay password, price and count; its cost leaves the wallet. */
    private static Object publish(JsonObject state, JsonObject user, AppServer.Call call) throws AppServer.Fail {
        AccountApi.checkPayPassword(user, call.posted("password"));
        JsonObject market = state.getAsJsonObject("market");
        BigDecimal price = new BigDecimal(call.get("unit_price"));
        BigDecimal count = new BigDecimal(call.get("diamond"));
        if (price.compareTo(market.get("min").getAsBigDecimal()) < 0 || price.compareTo(market.get("max").getAsBigDecimal()) > 0) {
            throw new AppServer.Fail("单价超出限价范围");
        }
        if (count.signum() <= 0) {
            throw new AppServer.Fail("请输入购买数量");
        }
        BigDecimal wallet = user.get("wallet").getAsBigDecimal().subtract(price.multiply(count));
        if (wallet.signum() < 0) {
            throw new AppServer.Fail("余额不足");
        }
        user.addProperty("wallet", wallet.toPlainString());
        JsonArray orders = state.getAsJsonArray("orders");
        JsonObject order = new JsonObject();
        order.addProperty("trade_id", orders.size() + 1);
        order.add("user_id", user.get("user_id"));
        order.addProperty("type", call.get("type"));
        order.addProperty("diamond", count.toPlainString());
        order.addProperty("unit_price", price.toPlainString());
        order.addProperty("status", "0");
        orders.add(order);
        return new JsonObject();
    }
}
