// Backend stand-in endpoints for browsing: the index (banners, navigation, near shops, hot and
// activity goods), categories and brands, shop pages, goods with their specs, and search. A shop's
// id is the "adminId" of its goods, cart rows, coupons and orders. Lists filter by the request's
// own parameters (adminId, categoryId with its sub-categories, brandId, code, keyword) and page by
// pageNum/pageSize; distances are from the longitude/dimension (latitude) sent.
package backend;

import static backend.State.d;
import static backend.State.i;
import static backend.State.km;
import static backend.State.l;
import static backend.State.o;
import static backend.State.page;
import static backend.State.s;

import backend.BackendServer.Fail;
import backend.BackendServer.Req;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

class ShopApi implements BackendServer.Area {

    @Override
    public Object handle(String route, Req r) {
        State s = r.s;
        JsonObject user = r.user();
        switch (route) {
            case "GET /api/v1/index":
                return o("activityBanners", s.rows("activityBanners"), "nav", s.rows("navs"),
                        "hotGoods", goodsViews(s, goods(s, r, 0, "isDiscount"), null), "banner", s.rows("banners"));
            case "GET /api/v1/index/shops":
                return page(byDistance(shopViews(s, s.rows("shops"), r), "1".equals(r.str("arraryType"))), r);
            case "GET /api/v1/index/hotgoods":
                return page(goodsViews(s, goods(s, r, 0, "isDiscount"), user), r);
            case "GET /api/v1/index/activity/goods":
                return page(goodsViews(s, goods(s, r, 0, "activityName"), user), r);
            case "GET /api/v1/index/code/goods":
                return page(goodsViews(s, goods(s, r, 0, null), user), r);
            case "GET /api/v1/index/code/nearshops":
            case "GET /api/v1/index/code/shops":
                return page(byDistance(shopViews(s, shopsOf(s, goods(s, r, 0, null), ""), r), false), r);
            case "GET /api/v1/index/app/version":
                return s.first("appVersions", "type", r.text("type"));
            case "GET /api/v1/categorys":
                return s.rows("categories");
            case "GET /api/v1/brands":
                return s.rows("brands");
            case "GET /api/v1/categorys/shops":
            case "GET /api/v1/brands/shops":
                return page(shopViews(s, shopsOf(s, goods(s, r, 0, null), ""), r), r);
            case "GET /api/v1/categorys/shop/goods":
            case "GET /api/v1/brands/shops/goods":
            case "GET /api/v1/searchs/shop/goods":
                return page(goodsViews(s, goods(s, r, r.num("adminId"), null), user), r);
            case "GET /api/v1/shop/{}": {
                JsonObject shop = s.find("shops", r.var(0));
                return o("shop", shop == null ? null : shopView(s, shop, r));
            }
            case "GET /api/v1/shop/{}/category": {
                Map<String, List<JsonObject>> groups = new LinkedHashMap<>();
                for (JsonObject g : goods(s, r, r.var(0), null)) {
                    String name = s(category(s.rows("categories"), i(g, "categoryId")), "name");
                    if (!groups.containsKey(name)) {
                        groups.put(name, new ArrayList<JsonObject>());
                    }
                    groups.get(name).add(goodsView(s, g, user));
                }
                List<JsonObject> list = new ArrayList<>();
                for (Map.Entry<String, List<JsonObject>> e : groups.entrySet()) {
                    list.add(o("name", e.getKey(), "goods", e.getValue()));
                }
                return list;
            }
            case "GET /api/v1/shop/{}/activity/goods":
                return page(goodsViews(s, goods(s, r, r.var(0), "isDiscount"), user), r);
            case "GET /api/v1/shop/{}/fine/goods":
                return page(goodsViews(s, goods(s, r, r.var(0), "isFine"), user), r);
            case "GET /api/v1/shop/{}/search/goods":
                return page(goodsViews(s, goods(s, r, r.var(0), null), user), r);
            case "GET /api/v1/shop/{}/sort": {
                Set<String> categories = new LinkedHashSet<>(), brands = new LinkedHashSet<>();
                for (JsonObject g : goods(s, r, r.var(0), null)) {
                    categories.add(s(category(s.rows("categories"), i(g, "categoryId")), "name"));
                    brands.add(s(s.find("brands", i(g, "brandId")), "name"));
                }
                return Arrays.asList(o("name", "分类", "sortList", choices(categories)), o("name", "品牌", "sortList", choices(brands)));
            }
            case "GET /api/v1/goods/{}": {
                JsonObject g = s.get("goods", r.var(0), "商品");
                if (user != null) {
                    for (JsonObject seen : s.where("footprints", "userId", i(user, "id"))) {
                        if (i(seen, "goodsId") == i(g, "id")) {
                            s.delete("footprints", seen);
                        }
                    }
                    s.insert("footprints", o("userId", i(user, "id"), "goodsId", i(g, "id")));
                }
                return goodsView(s, g, user);
            }
            case "POST /api/v1/goods/spec": {
                List<JsonObject> groups = new ArrayList<>();
                for (JsonElement e : s.get("goods", r.num("goodsId"), "商品").getAsJsonArray("specs")) {
                    List<JsonObject> values = new ArrayList<>();
                    for (JsonElement v : e.getAsJsonObject().getAsJsonArray("values")) {
                        values.add(o("id", i(v.getAsJsonObject(), "id"), "value", s(v.getAsJsonObject(), "value"), "isSelected", false));
                    }
                    groups.add(o("name", s(e.getAsJsonObject(), "name"), "values", values));
                }
                return groups;
            }
            case "GET /api/v1/goods/specinfo": {
                JsonObject sku = sku(s.get("goods", r.num("goodsId"), "商品"), r.text("sku"));
                if (sku == null) {
                    throw new Fail("该规格不存在");
                }
                return o("price", d(sku, "price"), "num", i(sku, "inventory"));
            }
            case "POST /api/v1/goods/all/spec": {
                JsonObject g = s.get("goods", r.num("goodsId"), "商品");
                List<JsonObject> skus = new ArrayList<>();
                for (JsonElement e : g.getAsJsonArray("skus")) {
                    List<JsonObject> specs = new ArrayList<>();
                    for (String id : s(e.getAsJsonObject(), "sku").split(",")) {
                        JsonObject[] found = specValue(g, Integer.parseInt(id));
                        specs.add(o("attributeName", s(found[0], "name"), "attributeValue", s(found[1], "value"), "attributeValueId", Integer.parseInt(id)));
                    }
                    skus.add(o("inventory", i(e.getAsJsonObject(), "inventory"), "price", d(e.getAsJsonObject(), "price"), "specs", specs));
                }
                return skus;
            }
            case "GET /api/v1/searchs/hots":
                return s.rows("hotSearches");
            case "GET /api/v1/searchs/shops":
                return page(byDistance(shopViews(s, shopsOf(s, goods(s, r, 0, null), r.text("keyword")), r), false), r);
            default:
                return BackendServer.NO_ROUTE;
        }
    }

    /**
     * The goods of a shop (adminId 0: of all shops) that match every filter the request carries:
     * categoryId (with its sub-categories), brandId, code, keyword; and, when flag is named, whose
     * flag is set (not empty, not "0").
     */
    private static List<JsonObject> goods(State s, Req r, int adminId, String flag) {
        Set<Integer> categories = new HashSet<>();
        if (r.str("categoryId") != null) {
            subtree(s.rows("categories"), r.num("categoryId"), false, categories);
        }
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject g : s.rows("goods")) {
            if ((adminId == 0 || i(g, "adminId") == adminId)
                    && (r.str("categoryId") == null || categories.contains(i(g, "categoryId")))
                    && (r.str("brandId") == null || i(g, "brandId") == r.num("brandId"))
                    && (r.str("code") == null || s(g, "code").equals(r.str("code")))
                    && (r.str("keyword") == null || s(g, "name").contains(r.str("keyword")))
                    && (flag == null || !s(g, flag).isEmpty() && !"0".equals(s(g, flag)))) {
                list.add(g);
            }
        }
        return list;
    }

    /** The options of one sort group of the shop's filter panel, none chosen. */
    private static List<JsonObject> choices(Set<String> names) {
        List<JsonObject> list = new ArrayList<>();
        for (String name : names) {
            list.add(o("name", name, "selected", false));
        }
        return list;
    }

    /** The shops that sell any of these goods or whose name holds the keyword (when not ""). */
    private static List<JsonObject> shopsOf(State s, List<JsonObject> goods, String keyword) {
        Set<Integer> ids = new HashSet<>();
        for (JsonObject g : goods) {
            ids.add(i(g, "adminId"));
        }
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject shop : s.rows("shops")) {
            if (ids.contains(i(shop, "id")) || !keyword.isEmpty() && s(shop, "shopName").contains(keyword)) {
                list.add(shop);
            }
        }
        return list;
    }

    private static void subtree(Iterable<? extends JsonElement> nodes, int id, boolean inside, Set<Integer> out) {
        for (JsonElement e : nodes) {
            JsonObject node = e.getAsJsonObject();
            boolean in = inside || i(node, "id") == id;
            if (in) {
                out.add(i(node, "id"));
            }
            if (node.has("list") && node.get("list").isJsonArray()) {
                subtree(node.getAsJsonArray("list"), id, in, out);
            }
        }
    }

    private static JsonObject category(Iterable<? extends JsonElement> nodes, int id) {
        for (JsonElement e : nodes) {
            JsonObject node = e.getAsJsonObject();
            JsonObject found = i(node, "id") == id ? node
                    : node.has("list") && node.get("list").isJsonArray() ? category(node.getAsJsonArray("list"), id) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** A shop as the shop lists, shop page and checkout read it. */
    static JsonObject shopView(State s, JsonObject shop, Req r) {
        int id = i(shop, "id");
        JsonObject view = State.pick(shop, "id", "shopName", "shopLogo", "shopPic", "shopPhone", "monthSales", "star",
                "grade", "basicChargeFee", "chargingFee", "activitys");
        view.addProperty("distance", r.str("longitude") == null ? "0"
                : km(r.dbl("longitude"), r.dbl("dimension"), d(shop, "longitude"), d(shop, "dimension")));
        List<JsonObject> goods = new ArrayList<>();
        for (JsonObject g : s.where("goods", "adminId", id)) {
            goods.add(State.pick(g, "id", "name", "image", "price"));
        }
        view.add("goods", State.j(goods));
        view.addProperty("goodsNum", goods.size());
        view.addProperty("fansNum", s.where("follows", "followAdminId", id).size());
        view.addProperty("isFollow", CircleApi.follows(s, r.user(), "followAdminId", id) ? 1 : 0);
        return view;
    }

    private static List<JsonObject> shopViews(State s, List<JsonObject> shops, Req r) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject shop : shops) {
            list.add(shopView(s, shop, r));
        }
        return list;
    }

    /** Nearest first, or (byGoods) the shop with most goods first. */
    private static List<JsonObject> byDistance(List<JsonObject> shops, final boolean byGoods) {
        Collections.sort(shops, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return byGoods ? i(b, "goodsNum") - i(a, "goodsNum") : Double.compare(d(a, "distance"), d(b, "distance"));
            }
        });
        return shops;
    }

    /** Goods as every goods-shaped reply reads them (detail, lists, shop categories). */
    static JsonObject goodsView(State s, JsonObject g, JsonObject user) {
        JsonObject view = g.deepCopy();
        view.remove("specs");
        view.remove("skus");
        JsonObject shop = s.find("shops", i(g, "adminId"));
        view.addProperty("goodsId", i(g, "id"));
        view.addProperty("goodsName", s(g, "name"));
        view.addProperty("goodsImage", s(g, "image"));
        view.addProperty("shopName", s(shop, "shopName"));
        view.addProperty("shopLogo", s(shop, "shopLogo"));
        view.addProperty("shopPhone", s(shop, "shopPhone"));
        view.addProperty("mobile", s(shop, "shopPhone"));
        view.addProperty("brandName", s(s.find("brands", i(g, "brandId")), "name"));
        List<String> ids = new ArrayList<>();
        double highest = d(g, "price");
        for (JsonElement group : g.getAsJsonArray("specs")) {
            for (JsonElement v : group.getAsJsonObject().getAsJsonArray("values")) {
                ids.add(s(v.getAsJsonObject(), "id"));
            }
        }
        for (JsonElement sku : g.getAsJsonArray("skus")) {
            highest = Math.max(highest, d(sku.getAsJsonObject(), "price"));
        }
        view.addProperty("attributeids", String.join(",", ids));
        view.addProperty("highestPrice", highest);
        view.addProperty("percentage", d(g, "saleNumber") / Math.max(1, d(g, "saleNumber") + d(g, "inventory")));
        view.addProperty("countDownTime", "1".equals(s(g, "isDiscount"))
                ? String.valueOf(Math.max(0, l(g, "discountEnd") - System.currentTimeMillis())) : "0");
        int favorite = 0, inCart = 0;
        if (user != null) {
            for (JsonObject f : s.where("favorites", "userId", i(user, "id"))) {
                favorite |= i(f, "goodsId") == i(g, "id") ? 1 : 0;
            }
            for (JsonObject c : s.where("carts", "userId", i(user, "id"))) {
                inCart += i(c, "goodsId") == i(g, "id") ? i(c, "num") : 0;
            }
        }
        view.addProperty("isFavorite", favorite);
        view.addProperty("num", inCart);
        return view;
    }

    private static List<JsonObject> goodsViews(State s, List<JsonObject> goods, JsonObject user) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject g : goods) {
            list.add(goodsView(s, g, user));
        }
        return list;
    }

    /** The goods' spec combination with these value ids (in any order), or null. */
    static JsonObject sku(JsonObject g, String ids) {
        for (JsonElement e : g.getAsJsonArray("skus")) {
            if (sorted(s(e.getAsJsonObject(), "sku")).equals(sorted(ids))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static String sorted(String ids) {
        List<String> list = new ArrayList<>(Arrays.asList(ids.replace(" ", "").split(",")));
        list.remove("");
        Collections.sort(list);
        return String.join(",", list);
    }

    /** The spec group and value with this value id, or nulls. */
    static JsonObject[] specValue(JsonObject g, int id) {
        for (JsonElement group : g.getAsJsonArray("specs")) {
            for (JsonElement v : group.getAsJsonObject().getAsJsonArray("values")) {
                if (i(v.getAsJsonObject(), "id") == id) {
                    return new JsonObject[]{group.getAsJsonObject(), v.getAsJsonObject()};
                }
            }
        }
        return new JsonObject[]{null, null};
    }

    /**
     * What one piece costs: the fine-activity or discount price when the goods has one, else the
     * spec's (or the goods') price; a member pays the member price.
     */
    static double unitPrice(JsonObject g, JsonObject sku, JsonObject user) {
        if ("1".equals(s(user, "member"))) {
            return d(g, "memberPrice");
        } else if ("1".equals(s(g, "isFine"))) {
            return d(g, "fineDiscountPrice");
        } else if ("1".equals(s(g, "isDiscount"))) {
            return d(g, "discountPrice");
        }
        return sku != null ? d(sku, "price") : d(g, "price");
    }
}
