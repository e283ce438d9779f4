// Stand-in for the app's own backend server, which can't be had: login and account paths (jobs area A01).
package backend;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

/**
 * Password login takes md5(password + phone) as LoginActivity sends it; code login takes the code
 * that getAVerifiCode issued for the phone (no SMS is sent: the code is printed, and tests read it
 * from Store.smsCode). A login opens a session whose token the other paths check.
 */
final class LoginRoutes {
    private LoginRoutes() {
    }

    static void register(Backend b) {
        Store s = b.store();
        b.openRoute("user-api/mobile/user/loginPad", c -> {
            JsonObject account = s.accountOfPhone(c.need("username"));
            String password = c.need("password");
            if (account == null || !Store.md5(account.get("password").getAsString() + c.param("username")).equals(password)) {
                throw Backend.ApiError.bad("wrong phone number or password");
            }
            return userInfo(account, s.openSession(account));
        });
        b.openRoute("user-api/mobile/user/getAVerifiCode", c -> issueCode(s, c.need("phonenum")));
        b.openRoute("user-api/mobile/user/getFPVerifiCode", c -> issueCode(s, c.need("phonenum")));
        b.openRoute("user-api/mobile/user/codeLogin", c -> {
            String phone = c.need("username");
            String[] issued = s.smsCode(phone);
            String smId = c.param("smId");
            if (issued == null || !issued[1].equals(c.need("scode")) || (smId != null && !smId.isEmpty() && !smId.equals(issued[0]))) {
                throw Backend.ApiError.bad("wrong verification code");
            }
            s.smsCodes.remove(phone);
            JsonObject account = s.accountOfPhone(phone);
            return userInfo(account, s.openSession(account));
        });
        b.openRoute("user-api/mobile/auth/token", c -> {
            s.sessions.remove(c.need("token"));
            return null;
        });
        b.route("user-api/mobile/eduUser/getEduUserByPhoneNumAndUserId", c -> {
            if (!c.userId().equals(c.need("userId"))) throw Backend.ApiError.bad("no such user");
            return userInfo(c.user, c.header("Authorization"));
        });
        b.openRoute("user-api/mobile/user/getMyEduUserList", c -> {
            JsonObject account = s.accountOfPhone(c.need("phoneNumber"));
            return account == null ? List.of() : List.of(Map.of("id", account.get("userId").getAsString(),
                    "name", account.get("name").getAsString(), "phoneNumber", account.get("phone").getAsString()));
        });
        b.route("user-api/mobile/user/chgNichengOrHeadpic", c -> {
            JsonObject body = c.jsonObject();
            for (String field : new String[]{"niceng", "headpic"}) {
                if (body.has(field)) c.user.add(field, body.get(field));
            }
            return null;
        });
    }

    private static String issueCode(Store s, String phone) {
        if (s.accountOfPhone(phone) == null) throw Backend.ApiError.bad("no account with this phone number");
        String smId = s.newId();
        String code = s.newCode();
        s.smsCodes.put(phone, new String[]{smId, code});
        System.out.println("SMS code for " + phone + ": " + code);
        return smId;
    }

    /** The UserInfo bean: the stored account with the session token. */
    static JsonObject userInfo(JsonObject account, String token) {
        JsonObject info = account.deepCopy();
        info.addProperty("token", token);
        return info;
    }
}
