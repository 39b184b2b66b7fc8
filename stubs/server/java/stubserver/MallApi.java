/*
 * The app-server stand-in's mall routes (see AppServer): categories, goods by category or keyword,
 * goods info, and each signed-in user's cart and orders; state from mall.json.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;

class MallApi {
    static void install(AppServer server) {
        JsonObject state = server.state("mall");
        server.route("Goods/getGoodsCategory", call -> state.get("categories"));
        server.route("Goods/getGoodsList", call -> {
            int catId = call.getInt("cat_id", 0);
            int page = Math.max(call.getInt("page", 1), 1);
            int num = call.getInt("num", 20);
            JsonArray list = new JsonArray();
            int skip = (page - 1) * num;
            for (JsonElement element : state.getAsJsonArray("goods")) {
                JsonObject goods = element.getAsJsonObject();
                if ((catId == 0 || goods.get("cat_id").getAsInt() == catId)
                        && goods.get("goods_name").getAsString().contains(call.get("keyword"))
                        && skip-- <= 0 && list.size() < num) {
                    list.add(goods);
                }
            }
            return list;
        });
        server.route("Goods/getGoodsInfo", call -> goods(state, call.getInt("goods_id", 0)));
        server.route("Cart/getCartSum", call -> {
            int count = 0;
            for (JsonElement line : cart(server, state, call)) {
                count += line.getAsJsonObject().get("goods_num").getAsInt();
            }
            JsonObject data = new JsonObject();
            data.addProperty("count", count);
            return data;
        });
        server.route("Cart/getCartListNew", call -> {
            JsonArray list = new JsonArray();
            for (JsonElement line : cart(server, state, call)) {
                list.add(item(state, line.getAsJsonObject()));
            }
            return list;
        });
        server.route("Cart/add", call -> {
            JsonObject goods = goods(state, call.getInt("goods_id", 0));
            int num = call.getInt("goods_num", 1);
            if (num < 1) {
                throw new AppServer.Fail("购买数量不正确");
            }
            JsonArray cart = cart(server, state, call);
            for (JsonElement element : cart) {
                JsonObject line = element.getAsJsonObject();
                if (line.get("goods_id").equals(goods.get("goods_id"))) {
                    line.addProperty("goods_num", line.get("goods_num").getAsInt() + num);
                    return line;
                }
            }
            JsonObject line = new JsonObject();
            int cartId = state.get("next_cart_id").getAsInt();
            state.addProperty("next_cart_id", cartId + 1);
            line.addProperty("cart_id", cartId);
            line.add("goods_id", goods.get("goods_id"));
            line.addProperty("goods_num", num);
            cart.add(line);
            return line;
        });
        server.route("Cart/remove", call -> {
            cart(server, state, call).remove(line(server, state, call, call.getInt("cart_id", 0)));
            return new JsonObject();
        });
        server.route("Cart/calculate", call -> calculate(state, selected(server, state, call)));
        server.route("Cart/addOrder", call -> {
            JsonArray lines = selected(server, state, call);
            JsonObject bill = calculate(state, lines);
            for (JsonElement line : lines) {
                cart(server, state, call).remove(line);
            }
            JsonArray orders = state.getAsJsonArray("orders");
            JsonObject order = new JsonObject();
            order.addProperty("order_sn", String.format("SN%06d", orders.size() + 1));
            order.add("order_amount", bill.get("total_price"));
            order.add("user_id", server.account.user(call).get("user_id"));
            order.add("goods", bill.get("cart_list"));
            orders.add(order);
            return order;
        });
        server.route("Cart/buyNow", call -> {
            server.account.user(call);
            JsonObject line = new JsonObject();
            line.add("goods_id", goods(state, call.getInt("goods_id", 0)).get("goods_id"));
            line.addProperty("goods_num", Math.max(call.getInt("goods_num", 1), 1));
            JsonArray lines = new JsonArray();
            lines.add(line);
            return calculate(state, lines);
        });
    }

    private static JsonObject goods(JsonObject state, int goodsId) throws AppServer.Fail {
        for (JsonElement goods : state.getAsJsonArray("goods")) {
            if (goods.getAsJsonObject().get("goods_id").getAsInt() == goodsId) {
                return goods.getAsJsonObject();
            }
        }
        throw new AppServer.Fail("商品不存在");
    }

    /** The signed-in user's cart lines. */
    private static JsonArray cart(AppServer server, JsonObject state, AppServer.Call call) throws AppServer.Fail {
        String userId = server.account.user(call).get("user_id").getAsString();
        JsonObject carts = state.getAsJsonObject("carts");
        if (!carts.has(userId)) {
            carts.add(userId, new JsonArray());
        }
        return carts.getAsJsonArray(userId);
    }

    private static JsonObject line(AppServer server, JsonObject state, AppServer.Call call, int cartId) throws AppServer.Fail {
        for (JsonElement line : cart(server, state, call)) {
            if (line.getAsJsonObject().get("cart_id").getAsInt() == cartId) {
                return line.getAsJsonObject();
            }
        }
        throw new AppServer.Fail("购物车中没有该商品");
    }

    /** The cart lines named by "cart_ids" (comma separated). */
    private static JsonArray selected(AppServer server, JsonObject state, AppServer.Call call) throws AppServer.Fail {
        JsonArray lines = new JsonArray();
        for (String id : call.get("cart_ids").split(",")) {
            if (!id.trim().isEmpty()) {
                lines.add(line(server, state, call, Integer.parseInt(id.trim())));
            }
        }
        if (lines.size() == 0) {
            throw new AppServer.Fail("请选择商品");
        }
        return lines;
    }

    /** A cart line with its goods' fields. */
    private static JsonObject item(JsonObject state, JsonObject line) throws AppServer.Fail {
        JsonObject item = goods(state, line.get("goods_id").getAsInt()).deepCopy();
        for (String key : line.keySet()) {
            item.add(key, line.get(key));
        }
        return item;
    }

    private static JsonObject calculate(JsonObject state, JsonArray lines) throws AppServer.Fail {
        JsonArray list = new JsonArray();
        BigDecimal total = BigDecimal.ZERO;
        for (JsonElement line : lines) {
            JsonObject item = item(state, line.getAsJsonObject());
            total = total.add(new BigDecimal(item.get("shop_price").getAsString()).multiply(new BigDecimal(item.get("goods_num").getAsInt())));
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("cart_list", list);
        data.addProperty("total_price", total.setScale(2).toPlainString());
        return data;
    }
}
