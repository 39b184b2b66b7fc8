/*
 * The app-server stand-in's step challenge routes (see AppServer): the challenges of
 * challenge.json with the figures of tomorrow's, today's and yesterday's round computed from the
 * sign-ups (their "day" counts from the server's start: 1 tomorrow, 0 today, -1 yesterday),
 * sign-up for tomorrow and the double-experience reward.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;

class ChallengeApi {
    static void install(AppServer server) {
        JsonObject state = server.state("challenge");
        JsonArray signups = state.getAsJsonArray("signups");
        server.route("Challenge/getList", call -> {
            int userId = server.account.user(call).get("user_id").getAsInt();
            JsonArray list = new JsonArray();
            for (JsonElement challenge : state.getAsJsonArray("challenges")) {
                JsonObject item = challenge.getAsJsonObject().deepCopy();
                JsonObject days = new JsonObject();
                days.add("tomorrow", day(signups, item, userId, 1));
                days.add("today", day(signups, item, userId, 0));
                days.add("yesterday", day(signups, item, userId, -1));
                item.add("list", days);
                list.add(item);
            }
            return list;
        });
        server.route("Challenge/apply", call -> {
            JsonObject user = server.account.user(call);
            JsonObject challenge = null;
            for (JsonElement c : state.getAsJsonArray("challenges")) {
                if (c.getAsJsonObject().get("cat_id").getAsInt() == call.getInt("cat_id", 0)) {
                    challenge = c.getAsJsonObject();
                }
            }
            if (challenge == null) {
                throw new AppServer.Fail("挑战不存在");
            }
            if (tomorrowSignup(signups, call, user) != null) {
                throw new AppServer.Fail("您已报名该挑战");
            }
            if (!"0".equals(challenge.get("fee").getAsString())) {
                AccountApi.checkPayPassword(user, call.posted("password"));
            }
            JsonObject signup = new JsonObject();
            signup.add("user_id", user.get("user_id"));
            signup.add("cat_id", challenge.get("cat_id"));
            signup.addProperty("day", 1);
            signup.addProperty("finish", 0);
            signups.add(signup);
            return new JsonObject();
        });
        server.route("Challenge/incomeDouble", call -> {
            JsonObject signup = tomorrowSignup(signups, call, server.account.user(call));
            if (signup == null) {
                throw new AppServer.Fail("请先报名该挑战");
            }
            if (signup.has("double")) {
                throw new AppServer.Fail("已领取过双倍体验");
            }
            signup.addProperty("double", 1);
            return new JsonObject();
        });
    }

    private static JsonObject tomorrowSignup(JsonArray signups, AppServer.Call call, JsonObject user) {
        for (JsonElement signup : signups) {
            JsonObject s = signup.getAsJsonObject();
            if (s.get("user_id").equals(user.get("user_id")) && s.get("cat_id").getAsInt() == call.getInt("cat_id", 0)
                    && s.get("day").getAsInt() == 1) {
                return s;
            }
        }
        return null;
    }

    /** A round's figures: the bonus is the sign-ups times the amount, shared by those who finished. */
    private static JsonObject day(JsonArray signups, JsonObject challenge, int userId, int day) {
        int total = 0;
        int finished = 0;
        int join = 0;
        int finish = 0;
        for (JsonElement signup : signups) {
            JsonObject s = signup.getAsJsonObject();
            if (s.get("cat_id").equals(challenge.get("cat_id")) && s.get("day").getAsInt() == day) {
                total++;
                finished += s.get("finish").getAsInt();
                if (s.get("user_id").getAsInt() == userId) {
                    join = 1;
                    finish = s.get("finish").getAsInt();
                }
            }
        }
        BigDecimal bonus = new BigDecimal(challenge.get("amount").getAsString()).multiply(BigDecimal.valueOf(total));
        JsonObject figures = new JsonObject();
        figures.addProperty("total_user", String.valueOf(total));
        figures.addProperty("finish_user", String.valueOf(finished));
        figures.addProperty("total_bonus", bonus.setScale(2, RoundingMode.HALF_UP).toPlainString());
        figures.addProperty("average", finished == 0 ? "0.00" : bonus.divide(BigDecimal.valueOf(finished), 2, RoundingMode.HALF_UP).toPlainString());
        figures.addProperty("is_join", join);
        figures.addProperty("is_finish", finish);
        return figures;
    }
}
