// Backend stand-in endpoints for money and content: the wallet (balance, flows, paying an order from
// the balance when the pay password matches), recharge offers (a recharge gets Alipay/WeChat pay info
// and stays unpaid: no paying service here), withdrawals, the bound Alipay account and bank card,
// rebates and wear coins; help and problem entries, service contacts, app logs, feedback; and
// uploads, kept in memory and served back at the URLs the upload answers.
package backend;

import static backend.State.d;
import static backend.State.i;
import static backend.State.l;
import static backend.State.money;
import static backend.State.o;
import static backend.State.page;
import static backend.State.s;

import backend.BackendServer.Fail;
import backend.BackendServer.Req;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

class WalletApi implements BackendServer.Area {

    @Override
    public Object handle(String route, Req r) {
        State s = r.s;
        switch (route) {
            case "GET /api/v1/my/wallet/balance":
            case "GET /api/v1/my/wallet/used/balance":
                return d(r.me(), "balance");
            case "GET /api/v1/my/wallet/withdraw/balance":
                return String.valueOf(d(r.me(), "withdrawable"));
            case "GET /api/v1/my/wallet/flows": {
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject flow : s.where("walletFlows", "userId", i(r.me(), "id"))) {
                    if ("all".equals(r.text("type")) || s(flow, "type").equals(r.text("type"))) {
                        list.add(flow);
                    }
                }
                Collections.reverse(list);
                return page(list, r);
            }
            case "GET /api/v1/my/wallet/activity":
                r.me();
                return s.rows("rechargeActivities");
            case "GET /api/v1/my/wallet/toRecharge": {
                JsonObject me = r.me();
                JsonObject offer = s.get("rechargeActivities", r.num("rechargeActivityId"), "充值活动");
                String no = "R" + System.currentTimeMillis();
                s.insert("recharges", o("userId", i(me, "id"), "activityId", i(offer, "id"), "amount", d(offer, "amount"),
                        "payType", r.text("payType"), "rechargeNo", no, "state", "0"));
                String nonce = UUID.randomUUID().toString().replace("-", "");
                // Both pay answers are unsigned. The Alipay string has no app_id or sign, and the
                // WeChat object has empty appid, partnerid and sign. Alipay's and WeChat's pay
                // SDKs only start a payment from an order signed with the merchant's keys.
                if ("alipay".equals(r.str("payType"))) {
                    return "method=alipay.trade.app.pay&charset=utf-8&biz_content={\"out_trade_no\":\"" + no
                            + "\",\"total_amount\":\"" + d(offer, "amount") + "\",\"subject\":\"钱包充值\"}&nonce=" + nonce;
                } else if ("weixin".equals(r.str("payType"))) {
                    return o("appid", "", "partnerid", "", "prepayid", "wx" + nonce, "package", "Sign=WXPay", "noncestr", nonce,
                            "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "sign", "");
                }
                throw new Fail("不支持的支付方式");
            }
            case "POST /api/v1/my/wallet/toPay": {
                JsonObject me = r.me();
                JsonObject order = OrderApi.byNo(s, me, r.text("orderNo"));
                if (!"1".equals(s(order, "orderState"))) {
                    throw new Fail("订单不是待支付状态");
                }
                UserApi.checkPayPassword(me, r.text("payPassword"));
                double price = d(order, "memberPrice");
                spend(s, me, price, "订单支付" + s(order, "orderNo"));
                order.addProperty("orderState", "2");
                order.addProperty("payType", "wallet");
                order.addProperty("payTime", System.currentTimeMillis());
                r.message = "支付成功";
                return null;
            }
            case "POST /api/v1/my/wallet/withdraw": {
                JsonObject me = r.me();
                if (s(me, "alipayAccount").isEmpty()) {
                    throw new Fail("请先绑定支付宝");
                }
                UserApi.checkPayPassword(me, r.text("payPassword"));
                UserApi.checkCode(s, s(me, "mobile"), r.text("code"));
                if (r.dbl("amount") > d(me, "withdrawable")) {
                    throw new Fail("可提现余额不足");
                }
                spend(s, me, r.dbl("amount"), "提现到支付宝 " + r.text("realName"));
                me.addProperty("withdrawable", money(d(me, "withdrawable") - r.dbl("amount")));
                r.message = "提现申请已提交";
                return null;
            }
            case "POST /api/v1/my/apply/withdraw": {
                JsonObject request = r.json.deepCopy();
                request.addProperty("userId", i(r.me(), "id"));
                s.insert("withdrawals", request);
                r.message = "申请已提交";
                return null;
            }
            case "GET /api/v1/my/alipay":
                return s(r.me(), "alipayAccount");
            case "POST /api/v1/my/binding/alipay": {
                JsonObject me = r.me();
                // code is the Alipay auth code (BindAliActivity), which only Alipay's accesstoken step could vouch for.
                if (r.text("code").isEmpty() || r.text("alipayAccount").isEmpty()) {
                    throw new Fail("支付宝授权失败");
                }
                me.addProperty("alipayAccount", r.text("alipayAccount"));
                r.message = "绑定成功";
                return null;
            }
            case "POST /api/v1/my/untie/alipay": {
                JsonObject me = r.me();
                if (s(me, "alipayAccount").isEmpty()) {
                    throw new Fail("未绑定支付宝");
                }
                me.addProperty("alipayAccount", "");
                r.message = "解绑成功";
                return null;
            }
            case "GET /api/v1/my/bank/card":
                return r.me().get("bankCard");
            case "POST /api/v1/my/binding/card":
                r.me().add("bankCard", o("bankName", r.text("bankName"), "cardNo", r.text("cardNo"), "username", r.text("username")));
                r.message = "绑定成功";
                return null;
            case "GET /api/v1/my/rebates/amount":
                return d(r.me(), "rebates");
            case "GET /api/v1/my/rebates":
            case "GET /api/v1/my/coins": {
                JsonObject me = r.me();
                boolean coins = route.endsWith("coins");
                double sum = 0;
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject row : s.where(coins ? "coins" : "rebateRecords", "userId", i(me, "id"))) {
                    JsonObject view = row.deepCopy();
                    JsonObject g = s.find("goods", i(row, "goodsId"));
                    if (g != null) {
                        view.addProperty("goodsName", s(g, "name"));
                        view.addProperty("goodsPic", s(g, "image"));
                        view.addProperty("goodsPrice", s(g, "price"));
                        view.addProperty("adminId", i(g, "adminId"));
                        view.addProperty("shopName", s(s.find("shops", i(g, "adminId")), "shopName"));
                        view.addProperty("userName", s(me, "nickname"));
                        view.addProperty("modifyTime", l(row, "createTime"));
                    }
                    sum += d(row, "amount");
                    list.add(0, view);
                }
                return o("sumAmount", money(sum), "pageInfo", page(list, r));
            }
            case "POST /api/v1/my/rebates/withdraw": {
                JsonObject me = r.me();
                UserApi.checkCode(s, s(me, "mobile"), r.text("code"));
                if (r.dbl("amount") <= 0 || r.dbl("amount") > d(me, "rebates")) {
                    throw new Fail("可提现金额不足");
                }
                me.addProperty("rebates", money(d(me, "rebates") - r.dbl("amount")));
                s.insert("withdrawals", o("userId", i(me, "id"), "amount", r.dbl("amount"), "realName", r.text("realName"), "from", "rebates"));
                r.message = "提现申请已提交";
                return null;
            }
            case "GET /api/v1/content":
            case "GET /api/v1/content/problems":
                return page(s.where("helps", "contentCatId", route.endsWith("problems") ? 2 : 1), r);
            case "GET /api/v1/content/detail":
                return s.get("helps", r.num("id"), "内容");
            case "GET /api/v1/content/guest/list":
                return s.rows("kefu");
            case "POST /api/v1/content/app/logs":
                s.insert("appLogs", r.json.deepCopy());
                return null;
            case "POST /api/v1/my/advice": {
                JsonObject advice = r.json.deepCopy();
                advice.addProperty("userId", i(r.me(), "id"));
                s.insert("feedback", advice);
                r.message = "感谢您的反馈";
                return null;
            }
            case "POST /api/v1/upload/image":
            case "POST /api/v1/upload/images": {
                List<String> urls = new ArrayList<>();
                List<byte[]> files = r.files.get(route.endsWith("images") ? "files" : "file");
                if (files == null) {
                    throw new Fail("请选择图片");
                }
                for (byte[] file : files) {
                    int id = s.uploads.size() + 1;
                    s.uploads.put(id, file);
                    urls.add("http://www.shop.example/api/v1/upload/files/" + id);
                }
                r.message = "上传成功";
                return route.endsWith("images") ? urls : urls.get(0);
            }
            case "GET /api/v1/upload/files/{}":
                if (!s.uploads.containsKey(r.var(0))) {
                    throw new Fail("文件不存在");
                }
                return s.uploads.get(r.var(0));
            default:
                return BackendServer.NO_ROUTE;
        }
    }

    /** Takes the amount from the user's balance, with a flow record; too little fails. */
    private static void spend(State s, JsonObject me, double amount, String remark) {
        if (amount <= 0 || amount > d(me, "balance")) {
            throw new Fail("余额不足");
        }
        me.addProperty("balance", money(d(me, "balance") - amount));
        s.insert("walletFlows", o("userId", i(me, "id"), "type", "outflow", "amount", -amount, "remark", remark));
    }
}
