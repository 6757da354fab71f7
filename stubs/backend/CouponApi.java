// Backend stand-in endpoints for coupons (a shop's or, with adminId 0, the platform's; claimed ones
// are the user's "userCoupons", used by an order or given on by a friend), delivery addresses
// (added, edited, deleted; the first is the default) and the area tree the address pickers read.
package backend;

import static backend.State.i;
import static backend.State.l;
import static backend.State.o;
import static backend.State.page;
import static backend.State.s;
import static backend.State.time;

import backend.BackendServer.Fail;
import backend.BackendServer.Req;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class CouponApi implements BackendServer.Area {

    @Override
    public Object handle(String route, Req r) {
        State s = r.s;
        switch (route) {
            case "GET /api/v1/my/coupons":
            case "GET /api/v1/my/coupons/invalids":
            case "GET /api/v1/my/coupons/useds": {
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject mine : s.where("userCoupons", "userId", i(r.me(), "id"))) {
                    JsonObject c = s.find("coupons", i(mine, "couponId"));
                    boolean fits = route.endsWith("useds") ? used(mine)
                            : route.endsWith("invalids") ? !used(mine) && expired(c)
                            : !used(mine) && !expired(c) && (r.str("adminId") == null || i(c, "adminId") == 0 || i(c, "adminId") == r.num("adminId"));
                    if (fits) {
                        list.add(view(s, mine));
                    }
                }
                return page(list, r);
            }
            case "GET /api/v1/my/coupons/give": {
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject given : s.where("userCoupons", "fromUserId", i(r.me(), "id"))) {
                    list.add(view(s, given));
                }
                return page(list, r);
            }
            case "POST /api/v1/my/coupons": {
                JsonObject me = r.me();
                JsonObject c = s.get("coupons", r.num("couponId"), "优惠券");
                if (i(c, "adminId") != r.num("adminId") || expired(c)) {
                    throw new Fail("优惠券不可领取");
                }
                if (claimed(s, me, c)) {
                    throw new Fail("已领取过该优惠券");
                }
                if (s.where("userCoupons", "couponId", i(c, "id")).size() >= i(c, "totalNum")) {
                    throw new Fail("优惠券已领完");
                }
                s.insert("userCoupons", o("userId", i(me, "id"), "couponId", i(c, "id"), "used", false, "fromUserId", 0));
                r.message = "领取成功";
                return null;
            }
            case "GET /api/v1/my/coupons/shops/{}": {
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject c : s.where("coupons", "adminId", r.var(0))) {
                    if (!expired(c)) {
                        JsonObject view = State.pick(c, "id", "name", "amount", "reductionAmount", "startTime", "endTime");
                        view.addProperty("type", r.user() != null && claimed(s, r.user(), c) ? "1" : "0");
                        list.add(view);
                    }
                }
                return list;
            }
            case "GET /api/v1/my/coupon/center": {
                JsonObject me = r.me();
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject c : s.rows("coupons")) {
                    if (!expired(c)) {
                        JsonObject view = template(s, c);
                        int taken = s.where("userCoupons", "couponId", i(c, "id")).size();
                        view.addProperty("num", i(c, "totalNum") - taken);
                        view.addProperty("recrivePercentage", taken * 100 / Math.max(1, i(c, "totalNum")));
                        view.addProperty("isReceive", claimed(s, me, c) ? 1 : 0);
                        view.addProperty("status", "1");
                        view.addProperty("useTime", 0);
                        list.add(view);
                    }
                }
                return o("coupons", page(list, r), "pic", s.rows("couponCenterPics"));
            }
            case "GET /api/v1/my/addresss":
                return page(s.where("addresses", "userId", i(r.me(), "id")), r);
            case "GET /api/v1/my/addresss/{}":
                return s.mine("addresses", r.var(0), r.me(), "收货地址");
            case "POST /api/v1/my/addresss":
            case "POST /api/v1/my/addresss/update": {
                JsonObject me = r.me();
                if (r.text("receiver").isEmpty() || r.text("receiverPhone").isEmpty() || r.text("address").isEmpty()) {
                    throw new Fail("请填写完整的收货信息");
                }
                JsonObject address = route.endsWith("update") ? s.mine("addresses", r.num("id"), me, "收货地址")
                        : s.insert("addresses", o("userId", i(me, "id")));
                for (Map.Entry<String, JsonElement> e : r.json.entrySet()) {
                    if (!"id".equals(e.getKey()) && !"userId".equals(e.getKey())) {
                        address.add(e.getKey(), e.getValue());
                    }
                }
                address.addProperty("modifyTime", System.currentTimeMillis());
                r.message = "保存成功";
                return i(address, "id");
            }
            case "GET /api/v1/my/addresss/delete":
                s.delete("addresses", s.mine("addresses", r.num("addressId"), r.me(), "收货地址"));
                r.message = "删除成功";
                return null;
            case "POST /api/v1/my/addresss/getall":
                r.me();
                return s.rows("areas");
            case "GET /api/v1/areas": {
                List<JsonObject> list = new ArrayList<>();
                for (JsonElement e : children(s.rows("areas"), r.text("parentCode"))) {
                    list.add(State.pick(e.getAsJsonObject(), "id", "adname", "adcode"));
                }
                return list;
            }
            case "GET /api/v1/areas/list": {
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject province : s.rows("areas")) {
                    for (JsonElement city : province.getAsJsonArray("areasList")) {
                        list.add(o("id", i(city.getAsJsonObject(), "id"), "name", s(city.getAsJsonObject(), "adname"),
                                "areas", s(province, "adname")));
                    }
                }
                return list;
            }
            default:
                return BackendServer.NO_ROUTE;
        }
    }

    static boolean used(JsonObject mine) {
        return "true".equals(s(mine, "used"));
    }

    static boolean expired(JsonObject coupon) {
        return l(coupon, "endTime") < System.currentTimeMillis();
    }

    private static boolean claimed(State s, JsonObject user, JsonObject coupon) {
        for (JsonObject mine : s.where("userCoupons", "userId", i(user, "id"))) {
            if (i(mine, "couponId") == i(coupon, "id")) {
                return true;
            }
        }
        return false;
    }

    private static JsonObject template(State s, JsonObject c) {
        JsonObject view = c.deepCopy();
        JsonObject shop = s.find("shops", i(c, "adminId"));
        view.addProperty("shopName", shop == null ? "平台通用" : s(shop, "shopName"));
        view.addProperty("shopLogo", s(shop, "shopLogo"));
        view.addProperty("startTimeStr", time(l(c, "startTime")).substring(0, 10));
        view.addProperty("endTimeStr", time(l(c, "endTime")).substring(0, 10));
        view.addProperty("type", i(c, "adminId") == 0 ? "0" : "1");
        return view;
    }

    /**
     * A claimed coupon as the coupon lists and checkout read it: id is the claim's id, state "0" a
     * platform coupon (usable anywhere, can be given on) or "1" a shop's; isGet "1" when received
     * from a friend; type "0" unused, "1" used, "2" expired.
     */
    private static JsonObject view(State s, JsonObject mine) {
        JsonObject c = s.find("coupons", i(mine, "couponId"));
        JsonObject view = template(s, c);
        view.addProperty("id", i(mine, "id"));
        view.addProperty("couponId", i(c, "id"));
        view.addProperty("userId", i(mine, "userId"));
        view.addProperty("state", i(c, "adminId") == 0 ? "0" : "1");
        view.addProperty("isGet", i(mine, "fromUserId") == 0 ? "0" : "1");
        view.addProperty("type", used(mine) ? "1" : expired(c) ? "2" : "0");
        view.addProperty("isSelect", "0");
        view.addProperty("createTime", l(mine, "createTime"));
        return view;
    }

    private static Iterable<? extends JsonElement> children(Iterable<? extends JsonElement> nodes, String code) {
        if ("0".equals(code)) {
            return nodes;
        }
        for (JsonElement e : nodes) {
            JsonObject node = e.getAsJsonObject();
            if (s(node, "adcode").equals(code)) {
                return node.has("areasList") ? node.getAsJsonArray("areasList") : new ArrayList<JsonElement>();
            }
            if (node.has("areasList")) {
                Iterable<? extends JsonElement> found = children(node.getAsJsonArray("areasList"), code);
                if (found.iterator().hasNext()) {
                    return found;
                }
            }
        }
        return new ArrayList<JsonElement>();
    }
}
