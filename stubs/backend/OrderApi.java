// Backend stand-in endpoints for the user's goods: favourites, footprints (a goods detail view
// records one), the cart, settlement and orders (made from the chosen cart rows with their totals),
// order state changes (cancel, confirm, reminder), pay info for Alipay/WeChat (the order stays
// unpaid: no paying service here), refunds, after-sale requests and rider complaints.
// Order states as the app reads them: "1" unpaid, "2" paid, "5" delivering, "6" delivered,
// "7" done, "8" cancelled, "9" refund requested, "15" after-sale requested.
package backend;

import static backend.State.d;
import static backend.State.i;
import static backend.State.l;
import static backend.State.money;
import static backend.State.o;
import static backend.State.page;
import static backend.State.s;
import static backend.State.time;

import backend.BackendServer.Fail;
import backend.BackendServer.Req;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

class OrderApi implements BackendServer.Area {
    /** A refund's or after-sale request's progress, by the order state it has reached. */
    private static final Map<String, String> STATES = new java.util.HashMap<>();

    static {
        String[] states = {"9", "退款申请已提交", "10", "退款成功", "11", "售后处理中", "12", "售后已完成", "13", "退款待审批",
                "14", "退款已拒绝", "15", "售后申请待审批", "16", "售后已拒绝"};
        for (int k = 0; k < states.length; k += 2) {
            STATES.put(states[k], states[k + 1]);
        }
    }

    @Override
    public Object handle(String route, Req r) {
        State s = r.s;
        switch (route) {
            case "GET /api/v1/my/favorites": {
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject f : s.where("favorites", "userId", i(r.me(), "id"))) {
                    JsonObject g = s.find("goods", i(f, "goodsId"));
                    JsonObject view = State.pick(f, "id", "userId", "goodsId");
                    view.addProperty("goodsName", s(g, "name"));
                    view.addProperty("goodsPicture", s(g, "image"));
                    view.addProperty("goodsPrice", d(g, "price"));
                    view.addProperty("adminId", i(g, "adminId"));
                    view.addProperty("attributeids", s(ShopApi.goodsView(s, g, null), "attributeids"));
                    list.add(view);
                }
                return page(list, r);
            }
            case "POST /api/v1/my/favorites": {
                JsonObject me = r.me();
                JsonObject g = s.get("goods", r.num("goodsId"), "商品");
                if (favorite(s, me, i(g, "id")) != null) {
                    throw new Fail("已收藏");
                }
                s.insert("favorites", o("userId", i(me, "id"), "goodsId", i(g, "id")));
                r.message = "收藏成功";
                return null;
            }
            case "GET /api/v1/my/favorites/single/delete": {
                JsonObject f = favorite(s, r.me(), r.num("id"));
                if (f == null) {
                    throw new Fail("未收藏该商品");
                }
                s.delete("favorites", f);
                r.message = "已取消收藏";
                return null;
            }
            case "GET /api/v1/my/favorites/delete":
                for (String id : r.text("ids").split(",")) {
                    s.delete("favorites", s.mine("favorites", Integer.parseInt(id.trim()), r.me(), "收藏"));
                }
                return null;
            case "GET /api/v1/my/footprints": {
                JsonObject me = r.me();
                Map<String, List<JsonObject>> days = new LinkedHashMap<>();
                List<JsonObject> seen = s.where("footprints", "userId", i(me, "id"));
                Collections.reverse(seen);
                for (JsonObject f : seen) {
                    JsonObject g = s.find("goods", i(f, "goodsId"));
                    String day = time(l(f, "createTime")).substring(0, 10);
                    if (!days.containsKey(day)) {
                        days.put(day, new ArrayList<JsonObject>());
                    }
                    days.get(day).add(o("id", i(f, "id"), "isCheck", false, "userId", i(me, "id"), "userName", s(me, "nickname"),
                            "goodsId", i(g, "id"), "goodsName", s(g, "name"), "images", s(g, "image"), "goodsPrice", d(g, "price"),
                            "adminId", i(g, "adminId"), "shopName", s(s.find("shops", i(g, "adminId")), "shopName"),
                            "createTime", l(f, "createTime"), "modifyTime", l(f, "createTime"), "day", day));
                }
                List<JsonObject> list = new ArrayList<>();
                for (Map.Entry<String, List<JsonObject>> e : days.entrySet()) {
                    list.add(o("date", e.getKey(), "lists", e.getValue()));
                }
                return list;
            }
            case "POST /api/v1/my/footprints/{}":
                for (String id : r.vars.get(0).split(",")) {
                    s.delete("footprints", s.mine("footprints", Integer.parseInt(id), r.me(), "足迹"));
                }
                return null;
            case "POST /api/v1/my/shopcarts/addCart": {
                JsonObject me = r.me();
                JsonObject g = s.get("goods", r.num("goodsId"), "商品");
                JsonObject sku = ShopApi.sku(g, r.text("sku"));
                if (sku == null && g.getAsJsonArray("skus").size() > 0) {
                    throw new Fail("请选择规格");
                }
                int num = r.str("num") == null ? 1 : r.num("num");
                JsonObject row = null;
                for (JsonObject c : s.where("carts", "userId", i(me, "id"))) {
                    if (i(c, "goodsId") == i(g, "id") && (sku == null || sku == ShopApi.sku(g, s(c, "sku")))) {
                        row = c;
                    }
                }
                if (num < 1 || (row == null ? 0 : i(row, "num")) + num > stock(g, sku)) {
                    throw new Fail("库存不足");
                }
                if (row == null) {
                    s.insert("carts", o("userId", i(me, "id"), "adminId", i(g, "adminId"), "goodsId", i(g, "id"), "num", num,
                            "sku", sku == null ? "" : s(sku, "sku"), "shareUserId", r.text("shareUserId")));
                } else {
                    row.addProperty("num", i(row, "num") + num);
                }
                r.message = "加入购物车成功";
                return null;
            }
            case "GET /api/v1/my/shopcarts": {
                JsonObject me = r.me();
                Map<Integer, JsonObject> shops = new LinkedHashMap<>();
                for (JsonObject c : s.where("carts", "userId", i(me, "id"))) {
                    if (!shops.containsKey(i(c, "adminId"))) {
                        JsonObject shop = s.find("shops", i(c, "adminId"));
                        shops.put(i(c, "adminId"), o("adminId", i(c, "adminId"), "shopName", s(shop, "shopName"),
                                "shopPic", s(shop, "shopPic"), "shopLogo", s(shop, "shopLogo"), "goods", new JsonArray()));
                    }
                    shops.get(i(c, "adminId")).getAsJsonArray("goods").add(cartView(s, c, me));
                }
                return new ArrayList<>(shops.values());
            }
            case "GET /api/v1/my/shopcarts/{}/goods": {
                JsonObject me = r.me();
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject c : s.where("carts", "userId", i(me, "id"))) {
                    if (i(c, "adminId") == r.var(0)) {
                        list.add(cartView(s, c, me));
                    }
                }
                return list;
            }
            case "POST /api/v1/my/shopcarts/add": {
                JsonObject c = s.mine("carts", r.num("cartId"), r.me(), "购物车商品");
                JsonObject g = s.find("goods", i(c, "goodsId"));
                if (i(c, "num") + 1 > stock(g, ShopApi.sku(g, s(c, "sku")))) {
                    throw new Fail("库存不足");
                }
                c.addProperty("num", i(c, "num") + 1);
                return null;
            }
            case "POST /api/v1/my/shopcarts/minus": {
                JsonObject c = s.mine("carts", r.num("cartId"), r.me(), "购物车商品");
                c.addProperty("num", i(c, "num") - 1);
                if (i(c, "num") < 1) {
                    s.delete("carts", c);
                }
                return null;
            }
            case "POST /api/v1/my/shopcarts/delete":
                for (JsonObject c : s.where("carts", "userId", i(r.me(), "id"))) {
                    s.delete("carts", c);
                }
                r.message = "购物车已清空";
                return null;
            case "POST /api/v1/my/shopcarts/balance": {
                JsonObject me = r.me();
                List<JsonObject> goods = new ArrayList<>();
                for (JsonObject c : cartRows(s, me, r.text("cartIds"), r.num("adminId"))) {
                    goods.add(cartView(s, c, me));
                }
                return o("shop", ShopApi.shopView(s, s.get("shops", r.num("adminId"), "店铺"), r),
                        "addresss", s.where("addresses", "userId", i(me, "id")), "goods", goods);
            }
            case "GET /api/v1/my/orders/deliveryinfo": {
                s.mine("addresses", r.num("addressId"), r.me(), "收货地址");
                return s.get("shops", r.num("adminId"), "店铺").get("delivery");
            }
            case "GET /api/v1/my/orders/packfee": {
                r.me();
                JsonObject shop = s.get("shops", r.num("adminId"), "店铺");
                return o("packFee", d(shop, "packFee"), "isPackage", s(shop, "isPackage"));
            }
            case "POST /api/v1/my/orders/submit":
                return submit(s, r);
            case "GET /api/v1/my/orders": {
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject order : orders(s, r.me())) {
                    if (r.num("state") == 0 || i(order, "orderState") == r.num("state")) {
                        list.add(orderView(s, order, false));
                    }
                }
                return page(list, r);
            }
            case "GET /api/v1/my/orders/noevaluates":
            case "GET /api/v1/my/orders/refunds": {
                List<String> states = route.endsWith("refunds") ? Arrays.asList("9", "10", "13", "14") : Arrays.asList("7");
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject order : orders(s, r.me())) {
                    if (states.contains(s(order, "orderState"))) {
                        list.add(orderView(s, order, false));
                    }
                }
                return page(list, r);
            }
            case "GET /api/v1/my/orders/{}":
                return orderView(s, s.mine("orders", r.var(0), r.me(), "订单"), true);
            case "GET /api/v1/my/orders/cancel": {
                JsonObject me = r.me();
                JsonObject order = inState(s.mine("orders", r.num("id"), me, "订单"), "订单当前不能取消", "1", "2");
                if ("2".equals(s(order, "orderState")) && "wallet".equals(s(order, "payType"))) {
                    me.addProperty("balance", money(d(me, "balance") + d(order, "memberPrice")));
                    s.insert("walletFlows", o("userId", i(me, "id"), "type", "inflow", "amount", d(order, "memberPrice"),
                            "remark", "订单取消退款" + s(order, "orderNo")));
                }
                order.addProperty("orderState", "8");
                for (JsonElement e : order.getAsJsonArray("items")) {
                    JsonObject item = e.getAsJsonObject();
                    JsonObject g = s.find("goods", i(item, "goodsId"));
                    JsonObject sku = ShopApi.sku(g, s(item, "attributeids"));
                    (sku != null ? sku : g).addProperty("inventory", stock(g, sku) + i(item, "num"));
                }
                JsonObject coupon = s.find("userCoupons", i(order, "couponId"));
                if (coupon != null) {
                    coupon.addProperty("used", false);
                }
                r.message = "订单已取消";
                return null;
            }
            case "GET /api/v1/my/orders/confirm":
                inState(s.mine("orders", r.num("id"), r.me(), "订单"), "订单当前不能确认收货", "5", "6").addProperty("orderState", "7");
                r.message = "已确认收货";
                return null;
            case "GET /api/v1/my/orders/reminder": {
                JsonObject order = inState(byNo(s, r.me(), r.text("orderNo")), "订单当前不能催单", "2", "5");
                order.addProperty("reminders", i(order, "reminders") + 1);
                r.message = "已提醒商家尽快发货";
                return null;
            }
            case "GET /api/v1/my/orders/toPay": {
                JsonObject order = inState(byNo(s, r.me(), r.text("orderNo")), "订单不是待支付状态", "1");
                String nonce = UUID.randomUUID().toString().replace("-", "");
                // No paying service is called here. For WeChat, the appid, partnerid and sign come
                // back empty, and the prepayid is built from a random nonce; WeChat Pay issues a
                // real prepayid, and the app request must be signed. The Alipay string has no
                // app_id or sign either, and Alipay's app payment string needs both. So neither
                // request can complete a payment, and the order keeps state "1".
                if ("alipay".equals(r.str("payType"))) {
                    return "method=alipay.trade.app.pay&charset=utf-8&biz_content={\"out_trade_no\":\"" + s(order, "orderNo")
                            + "\",\"total_amount\":\"" + d(order, "actualPrice") + "\",\"subject\":\"订单" + s(order, "orderNo") + "\"}&nonce=" + nonce;
                } else if ("weixin".equals(r.str("payType"))) {
                    return o("appid", "", "partnerid", "", "prepayid", "wx" + nonce, "package", "Sign=WXPay", "noncestr", nonce,
                            "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "sign", "");
                }
                throw new Fail("不支持的支付方式");
            }
            case "GET /api/v1/my/refund/reasons":
                r.me();
                return s.rows("refundReasons");
            case "GET /api/v1/my/service/reasons":
                r.me();
                return s.rows("serviceReasons");
            case "GET /api/v1/my/complaint/rider/reasons":
                r.me();
                return s.rows("complaintReasons");
            case "POST /api/v1/my/refund":
                return request(s, r, "refunds", "refundReasonId", "refundReasons", "9", "订单当前不能申请退款", "4", "6");
            case "POST /api/v1/my/service":
                return request(s, r, "services", "serviceReasonId", "serviceReasons", "15", "订单当前不能申请售后", "7");
            case "GET /api/v1/my/refund/{}":
            case "GET /api/v1/my/service/{}": {
                // The screens know the order only: its id (refund) or its number (after-sale).
                boolean refund = route.contains("refund");
                JsonObject me = r.me();
                JsonObject order = refund ? s.mine("orders", r.var(0), me, "订单") : byNo(s, me, r.vars.get(0));
                List<JsonObject> requests = s.where(refund ? "refunds" : "services", "orderId", i(order, "id"));
                if (requests.isEmpty()) {
                    throw new Fail("申请不存在");
                }
                JsonObject request = requests.get(requests.size() - 1);
                long at = l(request, "createTime");
                boolean memberPrice = "1".equals(s(me, "member")) || "wallet".equals(s(order, "payType"));
                return o("id", i(request, "id"), "orderPrice", d(order, memberPrice ? "memberTotalGoodsAmount" : "totalGoodsAmount"),
                        "payType", s(order, "payType"), "time", time(at), "logs", Arrays.asList(
                                o("id", 1, "orderNo", s(order, "orderNo"), "name", s(s.find(refund ? "refundReasons" : "serviceReasons",
                                        i(request, "reasonId")), "name"), "remark", s(request, "remark"), "createTime", at, "modifyTime", at),
                                o("id", 2, "orderNo", s(order, "orderNo"), "name", STATES.get(s(order, "orderState")), "remark", "",
                                        "createTime", at, "modifyTime", at)));
            }
            case "POST /api/v1/my/complaint/rider": {
                JsonObject me = r.me();
                JsonObject order = byNo(s, me, r.text("orderNo"));
                s.get("complaintReasons", r.num("reasonId"), "投诉原因");
                if (i(order, "deliveryUserId") == 0 || i(order, "deliveryUserId") != r.num("deliveryUserId")) {
                    throw new Fail("该订单没有此配送员");
                }
                s.insert("complaints", o("userId", i(me, "id"), "orderId", i(order, "id"), "deliveryUserId", r.num("deliveryUserId"),
                        "reasonId", r.num("reasonId"), "remark", r.text("remark"), "images", images(r)));
                r.message = "投诉已提交";
                return null;
            }
            default:
                return BackendServer.NO_ROUTE;
        }
    }

    private static JsonObject favorite(State s, JsonObject me, int goodsId) {
        for (JsonObject f : s.where("favorites", "userId", i(me, "id"))) {
            if (i(f, "goodsId") == goodsId) {
                return f;
            }
        }
        return null;
    }

    private static int stock(JsonObject g, JsonObject sku) {
        return i(sku != null ? sku : g, "inventory");
    }

    /** A cart row as the cart, the shop's cart sheet and the settlement read it; specs is null without a spec. */
    private static JsonObject cartView(State s, JsonObject c, JsonObject me) {
        JsonObject g = s.find("goods", i(c, "goodsId"));
        JsonObject sku = ShopApi.sku(g, s(c, "sku"));
        return o("cartId", i(c, "id"), "goodsRelationId", i(c, "id"), "goodsId", i(g, "id"), "adminId", i(g, "adminId"),
                "userId", i(me, "id"), "num", i(c, "num"), "goodsName", s(g, "name"), "goodsImage", s(g, "image"),
                "goodsPrice", sku != null ? d(sku, "price") : d(g, "price"), "originalGoodsPrice", d(g, "tagPrice"),
                "memberPrice", d(g, "memberPrice"), "member", s(me, "member"), "isDiscount", s(g, "isDiscount"),
                "discount", d(g, "discount"), "discountPrice", d(g, "discountPrice"), "isFine", s(g, "isFine"),
                "fineDiscount", d(g, "fineDiscount"), "fineDiscountPrice", d(g, "fineDiscountPrice"), "state", "1",
                "goodsNum", stock(g, sku), "specs", sku == null ? null : specs(g, s(c, "sku")), "isSelected", false);
    }

    private static List<String> specs(JsonObject g, String sku) {
        List<String> values = new ArrayList<>();
        for (String id : sku.split(",")) {
            if (!id.isEmpty()) {
                values.add(s(ShopApi.specValue(g, Integer.parseInt(id))[1], "value"));
            }
        }
        return values;
    }

    /** The user's cart rows with these ids, all of one shop; none fails. */
    private static List<JsonObject> cartRows(State s, JsonObject me, String ids, int adminId) {
        List<JsonObject> rows = new ArrayList<>();
        for (String id : ids.split(",")) {
            if (!id.trim().isEmpty()) {
                JsonObject c = s.mine("carts", Integer.parseInt(id.trim()), me, "购物车商品");
                if (i(c, "adminId") != adminId) {
                    throw new Fail("商品不属于该店铺");
                }
                rows.add(c);
            }
        }
        if (rows.isEmpty()) {
            throw new Fail("请选择商品");
        }
        return rows;
    }

    /**
     * An order from the chosen cart rows: goods at the user's prices, the shop's delivery fee (none
     * when it ships free, code "3" with isPackage "1") and packing fee, less the chosen coupon. The
     * rows leave the cart, the stock goes down, the coupon is used. memberPrice is the same order
     * at member prices, which the wallet charges.
     */
    private static Object submit(State s, Req r) {
        JsonObject me = r.me();
        JsonObject shop = s.get("shops", r.num("shopId"), "店铺");
        JsonObject address = s.mine("addresses", r.num("addressId"), me, "收货地址");
        List<JsonObject> rows = cartRows(s, me, r.text("cartIds"), i(shop, "id"));
        JsonArray items = new JsonArray();
        double goods = 0, memberGoods = 0;
        int count = 0;
        for (JsonObject c : rows) {
            JsonObject g = s.find("goods", i(c, "goodsId"));
            JsonObject sku = ShopApi.sku(g, s(c, "sku"));
            if (i(c, "num") > stock(g, sku)) {
                throw new Fail(s(g, "name") + "库存不足");
            }
            double price = ShopApi.unitPrice(g, sku, me);
            goods += price * i(c, "num");
            memberGoods += d(g, "memberPrice") * i(c, "num");
            count += i(c, "num");
            items.add(o("id", items.size() + 1, "goodsId", i(g, "id"), "goodsName", s(g, "name"), "goodsImage", s(g, "image"),
                    "specInfo", String.join(" ", specs(g, s(c, "sku"))), "attributeids", s(c, "sku"), "num", i(c, "num"),
                    "goodsPrice", price, "originalGoodsPrice", d(g, "price"), "memberPrice", d(g, "memberPrice"),
                    "totalPrice", money(price * i(c, "num")), "comment", "", "shareUserId", i(c, "shareUserId")));
        }
        JsonObject delivery = shop.getAsJsonObject("delivery");
        double fee = "3".equals(s(delivery, "code")) && "1".equals(s(shop, "isPackage")) ? 0 : d(delivery, "fee");
        double coupon = 0;
        if (!r.text("couponId").isEmpty()) {
            JsonObject mine = s.mine("userCoupons", r.num("couponId"), me, "优惠券");
            JsonObject c = s.find("coupons", i(mine, "couponId"));
            if (CouponApi.used(mine) || CouponApi.expired(c) || i(c, "adminId") != 0 && i(c, "adminId") != i(shop, "id")
                    || goods < d(c, "reductionAmount")) {
                throw new Fail("优惠券不可用");
            }
            mine.addProperty("used", true);
            coupon = d(c, "amount");
        }
        for (JsonObject c : rows) {
            JsonObject g = s.find("goods", i(c, "goodsId"));
            JsonObject sku = ShopApi.sku(g, s(c, "sku"));
            (sku != null ? sku : g).addProperty("inventory", stock(g, sku) - i(c, "num"));
            s.delete("carts", c);
        }
        double extra = fee + d(shop, "packFee") - coupon;
        JsonObject order = s.insert("orders", o("orderNo", String.valueOf(System.currentTimeMillis()) + (s.rows("orders").size() + 1),
                "userId", i(me, "id"), "adminId", i(shop, "id"), "addressId", i(address, "id"), "items", items, "totalNum", count,
                "totalGoodsAmount", money(goods), "memberTotalGoodsAmount", money(memberGoods), "deliveryType", s(delivery, "code"),
                "deliveryName", s(delivery, "name"), "deliveryFee", fee, "packFee", d(shop, "packFee"),
                "couponId", r.text("couponId").isEmpty() ? 0 : r.num("couponId"), "couponDeductibleFee", coupon,
                "totalPrice", money(goods + fee + d(shop, "packFee")), "actualPrice", money(goods + extra),
                "memberPrice", money(memberGoods + extra), "orderState", "1", "payType", "", "payTime", 0, "deliveryUserId", 0));
        r.message = "下单成功";
        return o("orderNo", s(order, "orderNo"), "memberPrice", d(order, "memberPrice"), "member", s(me, "member"), "id", i(order, "id"));
    }

    /** The user's orders, newest first. */
    private static List<JsonObject> orders(State s, JsonObject me) {
        List<JsonObject> list = s.where("orders", "userId", i(me, "id"));
        Collections.reverse(list);
        return list;
    }

    static JsonObject byNo(State s, JsonObject me, String orderNo) {
        for (JsonObject order : s.where("orders", "userId", i(me, "id"))) {
            if (s(order, "orderNo").equals(orderNo)) {
                return order;
            }
        }
        throw new Fail("订单不存在");
    }

    /** The order when its state is one of these (or between the first two); else fails. */
    private static JsonObject inState(JsonObject order, String message, String... states) {
        int state = i(order, "orderState");
        boolean ok = states.length == 1 ? state == Integer.parseInt(states[0])
                : state >= Integer.parseInt(states[0]) && state <= Integer.parseInt(states[1]);
        if (!ok) {
            throw new Fail(message);
        }
        return order;
    }

    private static List<String> images(Req r) {
        List<String> images = new ArrayList<>();
        for (String name : new String[]{"image1", "image2", "image3"}) {
            if (!r.text(name).isEmpty()) {
                images.add(r.text(name));
            }
        }
        return images;
    }

    /** A refund or after-sale request for an order in one of the allowed states. */
    private static Object request(State s, Req r, String table, String reasonKey, String reasons, String newState,
                                  String message, String... states) {
        JsonObject me = r.me();
        JsonObject order = inState(byNo(s, me, r.text("orderNo")), message, states);
        s.get(reasons, r.num(reasonKey), "原因");
        JsonObject request = s.insert(table, o("userId", i(me, "id"), "orderId", i(order, "id"), "reasonId", r.num(reasonKey),
                "remark", r.text("remark"), "images", images(r), "fromState", s(order, "orderState")));
        order.addProperty("orderState", newState);
        r.message = "申请已提交";
        return i(request, "id");
    }

    /** An order as the order list (address as text) or the order detail (address as object) reads it. */
    static JsonObject orderView(State s, JsonObject order, boolean detail) {
        JsonObject view = order.deepCopy();
        JsonObject shop = s.find("shops", i(order, "adminId"));
        JsonObject user = s.find("users", i(order, "userId"));
        JsonObject address = s.find("addresses", i(order, "addressId"));
        JsonObject rider = s.find("riders", i(order, "deliveryUserId"));
        for (JsonElement item : view.getAsJsonArray("items")) {
            item.getAsJsonObject().addProperty("orderId", i(order, "id"));
            item.getAsJsonObject().addProperty("ordersId", i(order, "id"));
        }
        view.addProperty("shopName", s(shop, "shopName"));
        view.addProperty("shopLogo", s(shop, "shopLogo"));
        view.addProperty("shopPic", s(shop, "shopPic"));
        view.addProperty("shopPhone", s(shop, "shopPhone"));
        view.addProperty("grade", i(shop, "grade"));
        view.addProperty("username", s(user, "nickname"));
        view.addProperty("member", s(user, "member"));
        view.addProperty("memberLevel", s(user, "memberLevel"));
        view.addProperty("memberDeductiblePrice", money(d(order, "actualPrice") - d(order, "memberPrice")));
        view.addProperty("basicChargeFee", d(order, "deliveryFee"));
        view.addProperty("baggingFee", d(order, "packFee"));
        view.addProperty("serviceFee", 0);
        view.addProperty("createTimeStr", time(l(order, "createTime")));
        view.addProperty("payTimeStr", l(order, "payTime") == 0 ? "" : time(l(order, "payTime")));
        view.addProperty("isAfterSale", s.first("services", "orderId", i(order, "id")) == null ? 1 : 0);
        view.addProperty("type", "0");
        view.addProperty("deliveryTagNames", "");
        view.addProperty("deliveryComment", "");
        view.addProperty("deliveryTime", "尽快送达");
        if (detail) {
            view.add("address", address);
            view.add("deliveryUser", rider);
        } else {
            view.addProperty("address", s(address, "provinceName") + s(address, "cityName") + s(address, "countyName")
                    + s(address, "location") + s(address, "address"));
            view.addProperty("deliveryUser", s(rider, "deliveryName"));
        }
        return view;
    }
}
