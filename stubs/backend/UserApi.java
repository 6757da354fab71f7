// Backend stand-in endpoints for users: SMS codes, login by phone and code, third-party binding,
// the profile and the pay password.
//
// SMS code rule: every "send code" endpoint stores the seed's config.smsCode ("123456") for that
// phone in State.smsCodes (tests read it there); a code check passes only with the code stored for
// that phone, which it then uses up. Login creates the user on a new phone number and answers a new
// token as data (message "1" while the user has no nickname, else "0"); later requests carry it in
// the Auth-token header, until logout drops it. The seed's "tokens" table holds a token for each
// seeded user (token-user1 ... token-user3).
// The pay password is kept as the app sends it (the 32-hex MD5 of the PIN).
package backend;

import static backend.State.i;
import static backend.State.o;
import static backend.State.s;

import backend.BackendServer.Fail;
import backend.BackendServer.Req;

import com.google.gson.JsonObject;

import java.util.UUID;

class UserApi implements BackendServer.Area {

    @Override
    public Object handle(String route, Req r) {
        State s = r.s;
        switch (route) {
            case "GET /api/v1/user/code/{}":
            case "GET /api/v1/user/bindCode/{}":
            case "GET /api/v1/sms/code/{}":
                return sendCode(r, r.vars.get(0));
            case "GET /api/v1/my/forget/code/{}":
                r.me();
                return sendCode(r, r.vars.get(0));
            case "GET /api/v1/my/update/mobile/apply":
                r.me();
                return sendCode(r, r.text("mobile"));
            case "POST /api/v1/sms/verify":
                checkCode(s, r.text("mobile"), r.text("code"));
                return null;
            case "POST /api/v1/user/login": {
                checkCode(s, r.text("mobile"), r.text("code"));
                JsonObject user = userOf(s, r.text("mobile"));
                r.message = s(user, "nickname").isEmpty() ? "1" : "0";
                return newToken(s, user);
            }
            case "POST /api/v1/user/logout":
                r.me();
                r.s.delete("tokens", r.s.first("tokens", "token", r.token));
                r.message = "退出成功";
                return null;
            case "GET /api/v1/user/isExist":
                return r.text("openId").isEmpty() || s.first("users", "openId", r.text("openId")) == null ? 0 : 1;
            case "POST /api/v1/user/bind": {
                JsonObject user;
                if (r.text("mobile").isEmpty()) {
                    user = r.text("openId").isEmpty() ? null : s.first("users", "openId", r.text("openId"));
                    if (user == null) {
                        throw new Fail("请先绑定手机号");
                    }
                } else {
                    checkCode(s, r.text("mobile"), r.text("code"));
                    boolean fresh = s.first("users", "mobile", r.text("mobile")) == null;
                    user = userOf(s, r.text("mobile"));
                    user.addProperty("openId", r.text("openId"));
                    for (String name : new String[]{"nickname", "picture", "sex"}) {
                        if (fresh || s(user, name).isEmpty()) {
                            user.addProperty(name, r.text(name));
                        }
                    }
                }
                return newToken(s, user);
            }
            case "GET /api/v1/alipay/authinfo":
                return "apiname=com.alipay.account.auth&method=alipay.open.auth.sdk.code.get&target_id=" + UUID.randomUUID();
            case "GET /api/v1/alipay/accesstoken":
                throw new Fail("支付宝授权不可用");
            case "GET /api/v1/my": {
                JsonObject me = r.me();
                JsonObject info = State.pick(me, "id", "mobile", "member", "memberLevel", "nickname", "picture", "sex", "grade");
                info.addProperty("orderNums", s.where("orders", "userId", i(me, "id")).size());
                info.addProperty("favoritesNums", s.where("favorites", "userId", i(me, "id")).size());
                info.addProperty("followNums", s.where("follows", "userId", i(me, "id")).size());
                info.addProperty("footPrintNums", s.where("footprints", "userId", i(me, "id")).size());
                return info;
            }
            case "POST /api/v1/my/update": {
                JsonObject me = r.me();
                for (String name : new String[]{"nickname", "sex", "picture"}) {
                    if (r.str(name) != null) {
                        me.addProperty(name, r.str(name));
                    }
                }
                return null;
            }
            case "POST /api/v1/my/update/mobile": {
                JsonObject me = r.me();
                checkCode(s, r.text("mobile"), r.text("code"));
                if (s.first("users", "mobile", r.text("mobile")) != null) {
                    throw new Fail("该手机号已注册");
                }
                me.addProperty("mobile", r.text("mobile"));
                r.message = "手机号已更换";
                return null;
            }
            case "GET /api/v1/my/shareCode":
                return String.format("WEAR%06d", i(r.me(), "id"));
            case "GET /api/v1/my/confirm/isPayPassword":
                return s(r.me(), "payPassword").isEmpty() ? "0" : "1";
            case "POST /api/v1/my/make/payPassword":
                return setPayPassword(r.me(), r.text("payPassword"));
            case "POST /api/v1/my/update/payPassword": {
                JsonObject me = r.me();
                checkPayPassword(me, r.text("oldPayPassword"));
                return setPayPassword(me, r.text("newPayPassword"));
            }
            case "POST /api/v1/my/forget/payPassword": {
                JsonObject me = r.me();
                if (!s(me, "mobile").equals(r.text("mobile"))) {
                    throw new Fail("手机号与账号不符");
                }
                checkCode(s, r.text("mobile"), r.text("code"));
                return setPayPassword(me, r.text("payPassword"));
            }
            default:
                return BackendServer.NO_ROUTE;
        }
    }

    private static Object sendCode(Req r, String mobile) {
        if (!mobile.matches("1\\d{10}")) {
            throw new Fail("手机号格式不正确");
        }
        r.s.smsCodes.put(mobile, s(r.s.config(), "smsCode"));
        r.message = "验证码已发送";
        return null;
    }

    /** Passes only with the code last sent to this phone, and uses it up. */
    static void checkCode(State s, String mobile, String code) {
        if (code.isEmpty() || !code.equals(s.smsCodes.get(mobile))) {
            throw new Fail("验证码错误");
        }
        s.smsCodes.remove(mobile);
    }

    /** The pay password must be set and match (the app sends its MD5 hex). */
    static void checkPayPassword(JsonObject user, String payPassword) {
        if (s(user, "payPassword").isEmpty()) {
            throw new Fail("请先设置支付密码");
        }
        if (!s(user, "payPassword").equalsIgnoreCase(payPassword)) {
            throw new Fail("支付密码错误");
        }
    }

    private static Object setPayPassword(JsonObject user, String payPassword) {
        if (payPassword.isEmpty()) {
            throw new Fail("支付密码不能为空");
        }
        user.addProperty("payPassword", payPassword);
        return null;
    }

    private static JsonObject userOf(State s, String mobile) {
        JsonObject user = s.first("users", "mobile", mobile);
        return user != null ? user : s.insert("users", o("mobile", mobile, "nickname", "", "picture", "", "sex", "0",
                "member", "0", "memberLevel", "普通会员", "grade", "0", "balance", 0, "withdrawable", 0, "rebates", 0,
                "payPassword", "", "alipayAccount", "", "openId", ""));
    }

    private static String newToken(State s, JsonObject user) {
        return s(s.insert("tokens", o("token", "token-" + UUID.randomUUID(), "userId", i(user, "id"))), "token");
    }
}
