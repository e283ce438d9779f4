// Stand-in for the app's own backend server, which can't be had: login and account paths.
package backend;

import com.google.gson.JsonObject;

import java.util.Map;
import java.util.stream.Collectors;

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
            JsonObject account = checkCode(s, phone, c.need("scode"), c.param("smId"), null);
            s.smsCodes.remove(phone);
            return userInfo(account, s.openSession(account));
        });
        b.openRoute("user-api/mobile/user/forgetPassword", c -> {
            checkCode(s, c.need("phonenum"), c.need("scode"), c.param("smId"), null);
            return s.accountsOfPhone(c.param("phonenum")).stream().map(LoginRoutes::moreAccount).collect(Collectors.toList());
        });
        b.openRoute("user-api/mobile/user/changePasswordNew", c -> {
            JsonObject account = checkCode(s, c.need("phonenum"), c.need("scode"), c.param("smId"), c.param("userId"));
            account.addProperty("password", c.need("password"));
            s.smsCodes.remove(c.param("phonenum"));
            return null;
        });
        b.route("user-api/mobile/user/changeUserPassword", c -> {
            if (!c.userId().equals(c.need("userId")) || !c.user.get("password").getAsString().equals(c.need("oldPassword"))) {
                throw Backend.ApiError.bad("wrong old password");
            }
            c.user.addProperty("password", c.need("newPassword"));
            return null;
        });
        b.openRoute("user-api/mobile/user/updateAppIsActivation", c -> {
            JsonObject account = checkCode(s, c.need("phoneNum"), c.need("code"), c.param("codeId"), c.need("userId"));
            s.smsCodes.remove(c.param("phoneNum"));
            account.addProperty("isActivation", 1);
            s.activated.add(c.param("userId"));
            return null;
        });
        b.openRoute("user-api/mobile/user/switchAccount", c -> {
            String userId = c.need("userId");
            JsonObject account = s.account(userId);
            if (account == null || !(s.activated.remove(userId) || s.userOfToken(c.header("Authorization")) != null)) {
                throw Backend.ApiError.bad("no such user");
            }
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
        b.openRoute("user-api/mobile/user/getMyEduUserList",
                c -> s.accountsOfPhone(c.need("phoneNumber")).stream().map(LoginRoutes::moreAccount).collect(Collectors.toList()));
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

    private static Map<String, String> moreAccount(JsonObject account) {
        return Map.of("id", account.get("userId").getAsString(), "name", account.get("name").getAsString(),
                "phoneNumber", account.get("phone").getAsString());
    }

    /**
     * The account of phone (the one with userId, if given; else the first) when code (and smId,
     * if sent) is the one last issued to it.
     */
    private static JsonObject checkCode(Store s, String phone, String code, String smId, String userId) {
        String[] issued = s.smsCode(phone);
        if (issued == null || !issued[1].equals(code) || (smId != null && !smId.isEmpty() && !smId.equals(issued[0]))) {
            throw Backend.ApiError.bad("wrong verification code");
        }
        for (JsonObject account : s.accountsOfPhone(phone)) {
            if (userId == null || userId.isEmpty() || account.get("userId").getAsString().equals(userId)) return account;
        }
        throw Backend.ApiError.bad("no such user");
    }

    /** The UserInfo bean: the stored account with the session token. */
    static JsonObject userInfo(JsonObject account, String token) {
        JsonObject info = account.deepCopy();
        info.addProperty("token", token);
        return info;
    }
}
