/*
 * The app-server stand-in's account routes (see AppServer): SMS codes, login, registration, pay
 * password, real-name check and token renewal, with the users of account.json. Sessions are access
 * and refresh tokens in memory.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class AccountApi {
    private final JsonObject state;
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, Integer> tokens = new HashMap<>();
    private final Map<String, Integer> refreshTokens = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    AccountApi(AppServer server) {
        state = server.state("account");
        server.route("Sms/send", this::sendSms);
        server.route("Account/login", call -> session(checkCode(call, byMobile(call.get("mobile")))));
        server.route("Account/register", this::register);
        server.route("User/paypwd", this::payPassword);
        server.route("Account/authorize", this::authorize);
        server.route("Account/refreshToken", this::refresh);
    }

    /** The last SMS code sent to this phone, or null. */
    public synchronized String smsCode(String mobile) {
        return smsCodes.get(mobile);
    }

    /** A new access token for the user. */
    private synchronized String issueToken(int userId) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, userId);
        return token;
    }

    /** A new session for the user: an access token and the refresh token that renews it. */
    public synchronized JsonObject session(int userId) {
        JsonObject session = new JsonObject();
        session.addProperty("access_token", issueToken(userId));
        String refreshToken = UUID.randomUUID().toString().replace("-", "");
        refreshTokens.put(refreshToken, userId);
        session.addProperty("refresh_token", refreshToken);
        return session;
    }

    /** A new session for the holder of the session's current refresh token. */
    private synchronized JsonObject refresh(AppServer.Call call) throws AppServer.Fail {
        Integer id = refreshTokens.remove(call.get("refresh_token"));
        if (id == null) {
            throw new AppServer.Fail("登录已失效，请重新登录");
        }
        return session(id);
    }

    /** The user whose token the request carries. */
    public JsonObject user(AppServer.Call call) throws AppServer.Fail {
        Integer id = call.token == null ? null : tokens.get(call.token);
        if (id != null) {
            for (JsonElement user : users()) {
                if (user.getAsJsonObject().get("user_id").getAsInt() == id) {
                    return user.getAsJsonObject();
                }
            }
        }
        throw new AppServer.Fail("登录已失效，请重新登录");
    }

    /** Refuses unless the user has a pay password and the given one matches it. */
    public static void checkPayPassword(JsonObject user, String password) throws AppServer.Fail {
        String stored = user.has("paypwd") ? user.get("paypwd").getAsString() : "";
        if (stored.isEmpty()) {
            throw new AppServer.Fail("请先设置支付密码");
        }
        if (!stored.equals(password)) {
            throw new AppServer.Fail("支付密码错误");
        }
    }

    /** The user fields the app reads, as user_info. */
    public static JsonObject userInfo(JsonObject user) {
        JsonObject info = user.deepCopy();
        info.remove("paypwd");
        info.addProperty("is_paypwd", user.has("paypwd") && !user.get("paypwd").getAsString().isEmpty() ? "1" : "0");
        return info;
    }

    private JsonArray users() {
        return state.getAsJsonArray("users");
    }

    private JsonObject byMobile(String mobile) {
        for (JsonElement user : users()) {
            if (user.getAsJsonObject().get("mobile").getAsString().equals(mobile)) {
                return user.getAsJsonObject();
            }
        }
        return null;
    }

    private Object sendSms(AppServer.Call call) throws AppServer.Fail {
        String mobile = call.get("mobile");
        if (!mobile.matches("1\\d{10}")) {
            throw new AppServer.Fail("手机号格式不正确");
        }
        if (call.get("ticket").isEmpty() || call.get("randstr").isEmpty()) {
            throw new AppServer.Fail("请先完成安全验证");
        }
        boolean registered = byMobile(mobile) != null;
        if ("1".equals(call.get("scene")) && registered) {
            throw new AppServer.Fail("该手机号已注册");
        }
        if (!"1".equals(call.get("scene")) && !registered) {
            throw new AppServer.Fail("该手机号未注册");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(mobile, code);
        System.out.println("[stub server] SMS code for " + mobile + ": " + code);
        return new JsonObject();
    }

    /** Passes the user on when the request's code is the one last sent to its phone; the code is then used up. */
    private JsonObject checkCode(AppServer.Call call, JsonObject user) throws AppServer.Fail {
        String mobile = call.get("mobile");
        if (call.get("code").isEmpty() || !call.get("code").equals(smsCodes.get(mobile))) {
            throw new AppServer.Fail("验证码错误");
        }
        if (user == null) {
            throw new AppServer.Fail("该手机号未注册");
        }
        smsCodes.remove(mobile);
        return user;
    }

    private JsonObject session(JsonObject user) {
        JsonObject session = session(user.get("user_id").getAsInt());
        session.add("user_info", userInfo(user));
        return session;
    }

    private Object register(AppServer.Call call) throws AppServer.Fail {
        String mobile = call.get("mobile");
        if (byMobile(mobile) != null) {
            throw new AppServer.Fail("该手机号已注册");
        }
        int nextId = 1;
        for (JsonElement user : users()) {
            nextId = Math.max(nextId, user.getAsJsonObject().get("user_id").getAsInt() + 1);
        }
        JsonObject user = state.getAsJsonObject("new_user").deepCopy();
        user.addProperty("user_id", nextId);
        user.addProperty("mobile", mobile);
        user.addProperty("nickname", "用户" + mobile.substring(mobile.length() - 4));
        user.addProperty("ref", call.get("ref"));
        checkCode(call, user);
        users().add(user);
        return session(user);
    }

    private Object payPassword(AppServer.Call call) throws AppServer.Fail {
        JsonObject user = user(call);
        String password = call.posted("paypwd");
        if (!password.matches("\\d{6}")) {
            throw new AppServer.Fail("支付密码须为6位数字");
        }
        if (!password.equals(call.get("repaypwd"))) {
            throw new AppServer.Fail("两次输入的密码不一致");
        }
        user.addProperty("paypwd", password);
        return new JsonObject();
    }

    private Object authorize(AppServer.Call call) throws AppServer.Fail {
        JsonObject user = user(call);
        if (call.get("real_name").isEmpty()) {
            throw new AppServer.Fail("请输入真实姓名");
        }
        if (!call.get("id_card").matches("\\d{17}[\\dXx]")) {
            throw new AppServer.Fail("身份证号格式不正确");
        }
        user.addProperty("real_name", call.get("real_name"));
        user.addProperty("is_auth", "1");
        return new JsonObject();
    }
}
