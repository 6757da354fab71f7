// Backend stand-in endpoints for the wear circle: posts ("posts": type "0" outfit posts, served under
// wearerOutfit paths and scored; other types daily posts, served under wearers paths and praised),
// feeds (recommended, followed, nearby within 50 km, a user's own, searched; a later page carries
// startId, the first id of the previous reply, so new posts don't shift the pages), comments and
// replies, praises, scores, profiles, follows of users and shops, shields and messages.
// A post or comment by a shop has adminId set and userId 0; by a user the reverse.
package backend;

import static backend.State.d;
import static backend.State.i;
import static backend.State.km;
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
import java.util.Collections;
import java.util.List;

class CircleApi implements BackendServer.Area {

    @Override
    public Object handle(String route, Req r) {
        State s = r.s;
        switch (route) {
            case "GET /api/v1/wearers/recommends":
            case "GET /api/v1/wearerOutfit/recommends":
                return feed(r, route, "", 0);
            case "GET /api/v1/my/wearers/fllow":
            case "GET /api/v1/my/wearerOutfit/fllow":
                r.me();
                return feed(r, route, "follow", 0);
            case "GET /api/v1/wearers/citys":
            case "GET /api/v1/wearerOutfit/citys":
                return feed(r, route, "near", 0);
            case "GET /api/v1/wearers/searchs":
            case "GET /api/v1/wearerOutfit/searchs":
                return feed(r, route, "search", 0);
            case "GET /api/v1/my/wearers/user/dynamics":
            case "GET /api/v1/my/wearerOutfit/user/dynamics":
                return feed(r, route, "", i(r.me(), "id"));
            case "GET /api/v1/my/wearers/user/collects":
                r.me();
                return feed(r, route, "praised", 0);
            case "GET /api/v1/wearers/{}/info":
            case "GET /api/v1/wearerOutfit/{}/info":
                return o("pageInfo", feed(r, route, "", r.var(0)), "user", profile(s, s.get("users", r.var(0), "用户"), r.user()));
            case "GET /api/v1/my/wearers/user":
                return profile(s, r.me(), r.me());
            case "GET /api/v1/wearers/{}": {
                JsonObject post = s.get("posts", r.var(0), "帖子");
                return threadView(s, post, r.user());
            }
            case "GET /api/v1/wearers/topics": {
                return r.str("type") == null ? s.rows("topics") : s.where("topics", "type", r.str("type"));
            }
            case "POST /api/v1/my/wearers":
            case "POST /api/v1/my/wearerOutfit": {
                JsonObject me = r.me();
                List<String> pics = new ArrayList<>();
                if (r.json.has("picList") && r.json.get("picList").isJsonArray()) {
                    for (JsonElement e : r.json.getAsJsonArray("picList")) {
                        pics.add(e.getAsString());
                    }
                }
                if (r.text("content").trim().isEmpty() && pics.isEmpty()) {
                    throw new Fail("请输入内容");
                }
                String type = route.endsWith("wearerOutfit") ? "0" : r.text("type").isEmpty() || "0".equals(r.text("type")) ? "1" : r.text("type");
                JsonObject post = s.insert("posts", o("type", type, "userId", i(me, "id"), "adminId", 0, "content", r.text("content"),
                        "topicName", r.str("topicName"), "pics", pics, "position", r.str("position"),
                        "longitude", r.text("longitude").isEmpty() ? 0 : r.dbl("longitude"), "dimension", r.text("dimension").isEmpty() ? 0 : r.dbl("dimension")));
                r.message = "发布成功";
                return i(post, "id");
            }
            case "POST /api/v1/my/wearers/delete/{}": {
                JsonObject post = s.mine("posts", r.var(0), r.me(), "帖子");
                s.delete("posts", post);
                for (String table : new String[]{"comments", "praises", "scores"}) {
                    for (JsonObject row : s.where(table, "postId", i(post, "id"))) {
                        s.delete(table, row);
                    }
                }
                r.message = "删除成功";
                return null;
            }
            case "GET /api/v1/wearers/{}/comment": {
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject c : newestFirst(s.where("comments", "postId", r.var(0)))) {
                    if (i(c, "parentId") == 0) {
                        list.add(commentView(s, c));
                    }
                }
                return page(list, r);
            }
            case "GET /api/v1/wearers/comments/{}": {
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject c : s.where("comments", "parentId", i(s.get("comments", r.var(0), "评论"), "id"))) {
                    list.add(commentView(s, c));
                }
                return page(list, r);
            }
            case "POST /api/v1/my/wearers/comments": {
                JsonObject me = r.me();
                JsonObject post = s.get("posts", r.num("wearerId"), "帖子");
                if (r.text("content").trim().isEmpty()) {
                    throw new Fail("请输入评论内容");
                }
                int parent = r.str("parentId") == null ? 0 : r.num("parentId");
                if (parent != 0 && i(s.get("comments", parent, "评论"), "postId") != i(post, "id")) {
                    throw new Fail("评论不存在");
                }
                s.insert("comments", o("postId", i(post, "id"), "userId", i(me, "id"), "adminId", 0, "parentId", parent,
                        "toUserId", r.str("toUserId") == null ? 0 : r.num("toUserId"),
                        "toAdminId", r.str("toAdminId") == null ? 0 : r.num("toAdminId"), "content", r.text("content")));
                r.message = "评论成功";
                return null;
            }
            case "POST /api/v1/my/wearers/comment/delete/{}": {
                JsonObject c = s.mine("comments", r.var(0), r.me(), "评论");
                s.delete("comments", c);
                for (JsonObject reply : s.where("comments", "parentId", i(c, "id"))) {
                    s.delete("comments", reply);
                }
                r.message = "删除成功";
                return null;
            }
            case "POST /api/v1/my/wearers/praises":
            case "POST /api/v1/my/wearerOutfit/score": {
                JsonObject me = r.me();
                JsonObject post = s.get("posts", r.num("wearerId"), "帖子");
                boolean score = route.endsWith("score");
                if (mark(s, score ? "scores" : "praises", me, i(post, "id")) != null) {
                    throw new Fail(score ? "已评分" : "已点赞");
                }
                if (score && r.num("score") < 1) {
                    throw new Fail("评分无效");
                }
                s.insert(score ? "scores" : "praises", o("userId", i(me, "id"), "postId", i(post, "id"), "score", score ? r.num("score") : 0));
                r.message = score ? "评分成功" : "点赞成功";
                return null;
            }
            case "POST /api/v1/my/wearers/deletePraise/{}": {
                JsonObject praise = mark(s, "praises", r.me(), r.var(0));
                if (praise == null) {
                    throw new Fail("未点赞");
                }
                s.delete("praises", praise);
                r.message = "已取消点赞";
                return null;
            }
            case "GET /api/v1/my/wearers/user/comments": {
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject c : newestFirst(s.where("comments", "userId", i(r.me(), "id")))) {
                    list.add(commentView(s, c));
                }
                return page(list, r);
            }
            case "GET /api/v1/my/wearers/user/fans": {
                JsonObject me = r.me();
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject f : s.where("follows", "followUserId", i(me, "id"))) {
                    JsonObject fan = s.find("users", i(f, "userId"));
                    list.add(o("id", i(f, "id"), "followType", "3", "isFollow", follows(s, me, "followUserId", i(fan, "id")) ? "1" : "0",
                            "userId", i(fan, "id"), "adminId", 0, "userName", s(fan, "nickname"), "userPic", s(fan, "picture"),
                            "userGrage", s(fan, "grade"), "shopName", "", "shopLogo", "", "shopGrade", "0"));
                }
                return page(list, r);
            }
            case "GET /api/v1/wearers/search/users":
            case "GET /api/v1/wearers/search/shops": {
                boolean shops = route.endsWith("shops");
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject row : s.rows(shops ? "shops" : "users")) {
                    if (s(row, shops ? "shopName" : "nickname").contains(r.text("keyword")) && !s(row, shops ? "shopName" : "nickname").isEmpty()) {
                        list.add(o("id", i(row, "id"), "nickname", s(row, "nickname"), "picture", s(row, "picture"),
                                "shopName", s(row, "shopName"), "shopLogo", s(row, "shopLogo"),
                                "isFllow", follows(s, r.user(), shops ? "followAdminId" : "followUserId", i(row, "id")) ? "1" : "0"));
                    }
                }
                return page(list, r);
            }
            case "POST /api/v1/my/follows/add": {
                JsonObject me = r.me();
                String field = r.str("followAdminId") != null ? "followAdminId" : "followUserId";
                int id = r.num(field);
                s.get(field.equals("followAdminId") ? "shops" : "users", id, field.equals("followAdminId") ? "店铺" : "用户");
                if (field.equals("followUserId") && id == i(me, "id")) {
                    throw new Fail("不能关注自己");
                }
                if (follows(s, me, field, id)) {
                    throw new Fail("已关注");
                }
                s.insert("follows", o("userId", i(me, "id"), "followUserId", field.equals("followUserId") ? id : 0,
                        "followAdminId", field.equals("followAdminId") ? id : 0));
                r.message = "关注成功";
                return null;
            }
            case "POST /api/v1/my/follows/delete": {
                JsonObject me = r.me();
                String field = r.str("followAdminId") != null ? "followAdminId" : "followUserId";
                JsonObject follow = follow(s, me, field, r.num(field));
                if (follow == null) {
                    throw new Fail("未关注");
                }
                s.delete("follows", follow);
                r.message = "已取消关注";
                return null;
            }
            case "POST /api/v1/my/follows/cancel/{}":
                s.delete("follows", s.mine("follows", r.var(0), r.me(), "关注"));
                r.message = "已取消关注";
                return null;
            case "GET /api/v1/my/follows/shops":
            case "GET /api/v1/my/follows/users": {
                JsonObject me = r.me();
                boolean shops = route.endsWith("shops");
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject f : s.where("follows", "userId", i(me, "id"))) {
                    JsonObject shop = s.find("shops", i(f, "followAdminId"));
                    JsonObject user = s.find("users", i(f, "followUserId"));
                    if (shops ? shop != null : user != null) {
                        list.add(o("id", i(f, "id"), "userId", i(me, "id"), "createTime", l(f, "createTime"), "modifyTime", l(f, "createTime"),
                                "userName", s(me, "nickname"), "userPic", s(me, "picture"), "userGrage", s(me, "grade"),
                                "follwType", shops ? "2" : "3", "isFollow", "1", "followAdminId", i(f, "followAdminId"),
                                "followUserId", i(f, "followUserId"), "followShopName", s(shop, "shopName"), "followShopPic", s(shop, "shopPic"),
                                "followShopLogo", s(shop, "shopLogo"), "followShopGrade", s(shop, "grade"),
                                "followUserPic", s(user, "picture"), "followUserName", s(user, "nickname")));
                    }
                }
                return page(list, r);
            }
            case "POST /api/v1/my/wearers/shield":
            case "POST /api/v1/my/wearers/delete/shield": {
                JsonObject me = r.me();
                String field = r.str("toAdminId") != null ? "toAdminId" : "toUserId";
                int id = r.num(field);
                JsonObject shield = null;
                for (JsonObject row : s.where("shields", "userId", i(me, "id"))) {
                    shield = i(row, field) == id ? row : shield;
                }
                if (route.endsWith("delete/shield")) {
                    if (shield == null) {
                        throw new Fail("未屏蔽");
                    }
                    s.delete("shields", shield);
                    r.message = "已取消屏蔽";
                    return null;
                }
                s.get(field.equals("toAdminId") ? "shops" : "users", id, field.equals("toAdminId") ? "店铺" : "用户");
                if (shield != null || field.equals("toUserId") && id == i(me, "id")) {
                    throw new Fail(shield != null ? "已屏蔽" : "不能屏蔽自己");
                }
                s.insert("shields", o("userId", i(me, "id"), "toUserId", field.equals("toUserId") ? id : 0, "toAdminId", field.equals("toAdminId") ? id : 0));
                r.message = "屏蔽成功";
                return null;
            }
            case "GET /api/v1/my/wearers/user/shields": {
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject row : s.where("shields", "userId", i(r.me(), "id"))) {
                    JsonObject shop = s.find("shops", i(row, "toAdminId"));
                    JsonObject user = s.find("users", i(row, "toUserId"));
                    list.add(o("id", i(row, "id"), "type", shop != null ? "2" : "3", "toUserId", i(row, "toUserId"),
                            "toAdminId", i(row, "toAdminId"), "nickName", s(user, "nickname"), "picture", s(user, "picture"),
                            "shopName", s(shop, "shopName"), "shopLogo", s(shop, "shopLogo")));
                }
                return list;
            }
            case "GET /api/v1/my/messages": {
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject m : newestFirst(s.where("messages", "userId", i(r.me(), "id")))) {
                    JsonObject view = m.deepCopy();
                    view.addProperty("createTimeStr", time(l(m, "createTime")));
                    list.add(view);
                }
                return page(list, r);
            }
            case "POST /api/v1/my/messages/read/{}":
                s.mine("messages", r.var(0), r.me(), "消息").addProperty("isRead", "1");
                return null;
            case "POST /api/v1/my/messages/delete/{}":
                s.delete("messages", s.mine("messages", r.var(0), r.me(), "消息"));
                r.message = "删除成功";
                return null;
            case "GET /api/v1/my/messages/count/noReadNum": {
                int unread = 0;
                for (JsonObject m : s.where("messages", "userId", i(r.me(), "id"))) {
                    unread += "0".equals(s(m, "isRead")) ? 1 : 0;
                }
                return unread;
            }
            case "GET /api/v1/my/messages/settings": {
                JsonObject me = r.me();
                if (s.where("messageSettings", "userId", i(me, "id")).isEmpty()) {
                    for (JsonObject template : s.where("messageSettings", "userId", 0)) {
                        JsonObject copy = template.deepCopy();
                        copy.addProperty("userId", i(me, "id"));
                        s.insert("messageSettings", copy);
                    }
                }
                return s.where("messageSettings", "userId", i(me, "id"));
            }
            case "POST /api/v1/my/messages/setting/open/{}":
            case "POST /api/v1/my/messages/setting/close/{}":
                s.mine("messageSettings", r.var(0), r.me(), "消息设置").addProperty("state", route.contains("open") ? "1" : "0");
                return null;
            default:
                return BackendServer.NO_ROUTE;
        }
    }

    static boolean follows(State s, JsonObject user, String field, int id) {
        return follow(s, user, field, id) != null;
    }

    private static JsonObject follow(State s, JsonObject user, String field, int id) {
        for (JsonObject f : s.where("follows", "userId", i(user, "id"))) {
            if (user != null && id != 0 && i(f, field) == id) {
                return f;
            }
        }
        return null;
    }

    /** The user's praise or score of a post, or null. */
    private static JsonObject mark(State s, String table, JsonObject user, int postId) {
        for (JsonObject row : s.where(table, "postId", postId)) {
            if (i(row, "userId") == i(user, "id")) {
                return row;
            }
        }
        return null;
    }

    private static List<JsonObject> newestFirst(List<JsonObject> rows) {
        Collections.reverse(rows);
        return rows;
    }

    /**
     * One page of posts of the route's kind (outfit under wearerOutfit paths), newest first, not
     * from anyone the viewer shields, and (by mode) followed by the viewer, within
     * 50 km, holding the keyword, praised by the viewer; of one author when userId is not 0.
     */
    private static JsonObject feed(Req r, String route, String mode, int userId) {
        State s = r.s;
        JsonObject me = r.user();
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject p : newestFirst(s.rows("posts"))) {
            boolean author = i(p, "adminId") != 0 ? follows(s, me, "followAdminId", i(p, "adminId")) : follows(s, me, "followUserId", i(p, "userId"));
            boolean shielded = false;
            for (JsonObject shield : s.where("shields", "userId", i(me, "id"))) {
                shielded |= me != null && (i(p, "adminId") != 0 ? i(shield, "toAdminId") == i(p, "adminId") : i(shield, "toUserId") == i(p, "userId"));
            }
            if ("0".equals(s(p, "type")) == route.contains("wearerOutfit") && !shielded
                    && (!mode.equals("follow") || author)
                    && (!mode.equals("near") || Double.parseDouble(km(r.dbl("longitude"), r.dbl("dimension"), d(p, "longitude"), d(p, "dimension"))) <= 50)
                    && (!mode.equals("search") || (s(p, "content") + s(p, "topicName")).contains(r.text("keyword")))
                    && (!mode.equals("praised") || mark(s, "praises", me, i(p, "id")) != null)
                    && (userId == 0 || i(p, "userId") == userId)) {
                list.add(threadView(s, p, me));
            }
        }
        JsonObject page = page(list, r);
        if (r.str("startId") != null) {
            // startId is the first post of the previous reply: this page is the pageSize posts after that reply's.
            List<JsonObject> older = new ArrayList<>();
            for (JsonObject p : list) {
                if (i(p, "id") <= r.num("startId")) {
                    older.add(p);
                }
            }
            int size = i(page, "pageSize");
            page.add("list", State.j(older.subList(Math.min(older.size(), size), Math.min(older.size(), 2 * size))));
        }
        return page;
    }

    /** A post as the feeds and the post page read it ("Thread"). */
    private static JsonObject threadView(State s, JsonObject p, JsonObject viewer) {
        JsonObject user = s.find("users", i(p, "userId"));
        JsonObject shop = s.find("shops", i(p, "adminId"));
        List<JsonObject> pics = new ArrayList<>();
        for (JsonElement url : p.getAsJsonArray("pics")) {
            pics.add(o("picUrl", url.getAsString()));
        }
        int total = 0;
        List<JsonObject> scores = s.where("scores", "postId", i(p, "id"));
        for (JsonObject score : scores) {
            total += i(score, "score");
        }
        JsonObject mine = mark(s, "scores", viewer, i(p, "id"));
        return o("id", i(p, "id"), "userId", i(p, "userId"), "adminId", shop == null ? "" : String.valueOf(i(shop, "id")),
                "userType", shop == null ? 0 : 1, "type", s(p, "type"), "member", s(user, "member"), "userGrade", s(user, "grade"),
                "userPicUrl", s(user, "picture"), "userNickName", s(user, "nickname"), "userSex", s(user, "sex"),
                "shopPicUrl", s(shop, "shopLogo"), "shopName", s(shop, "shopName"), "shopGrade", i(shop, "grade"),
                "isFollow", (shop == null ? follows(s, viewer, "followUserId", i(p, "userId")) : follows(s, viewer, "followAdminId", i(shop, "id"))) ? 1 : 0,
                "pics", pics, "position", p.get("position"), "createTime", l(p, "createTime"), "createTimeStr", time(l(p, "createTime")),
                "content", s(p, "content"), "topicName", p.get("topicName"),
                "commentNum", s.where("comments", "postId", i(p, "id")).size(), "praiseNum", s.where("praises", "postId", i(p, "id")).size(),
                "isPraise", mark(s, "praises", viewer, i(p, "id")) == null ? 0 : 1, "scoreNum", scores.size(), "totalScore", total,
                "averageScore", scores.isEmpty() ? 0 : total / scores.size(), "isScore", mine == null ? "0" : "1", "score", i(mine, "score"));
    }

    /**
     * A comment with its replies. commentTypes: "0" shop to shop, "1" shop to user, "2" user to
     * shop, "3" user to user; with no addressee a comment is to the post's author.
     */
    private static JsonObject commentView(State s, JsonObject c) {
        JsonObject post = s.find("posts", i(c, "postId"));
        int toAdmin = i(c, "toAdminId"), toUser = i(c, "toUserId");
        if (toAdmin == 0 && toUser == 0) {
            toAdmin = i(post, "adminId");
            toUser = i(post, "userId");
        }
        JsonObject user = s.find("users", i(c, "userId")), shop = s.find("shops", i(c, "adminId"));
        JsonObject toUserRow = s.find("users", toUser), toShop = s.find("shops", toAdmin);
        List<JsonObject> replies = new ArrayList<>();
        for (JsonObject reply : s.where("comments", "parentId", i(c, "id"))) {
            replies.add(commentView(s, reply));
        }
        return o("id", i(c, "id"), "wearerId", i(c, "postId"), "commentTypes", (shop != null ? 0 : 2) + (toAdmin != 0 ? 0 : 1) + "",
                "content", s(c, "content"), "createTime", l(c, "createTime"), "createTimeStr", time(l(c, "createTime")),
                "userId", i(c, "userId"), "adminId", i(c, "adminId"), "userNickname", s(user, "nickname"), "userPicture", s(user, "picture"),
                "shopName", s(shop, "shopName"), "shopLogo", s(shop, "shopLogo"), "toUserId", toUser, "toUserNickname", s(toUserRow, "nickname"),
                "toShopName", s(toShop, "shopName"), "parentId", String.valueOf(i(c, "parentId")), "comments", replies);
    }

    /** A user's circle profile: scores and praises received, fans, follows, and the viewer's follow. */
    private static JsonObject profile(State s, JsonObject user, JsonObject viewer) {
        int score = 0, scoreNum = 0, praises = 0;
        for (JsonObject p : s.where("posts", "userId", i(user, "id"))) {
            for (JsonObject row : s.where("scores", "postId", i(p, "id"))) {
                score += i(row, "score");
                scoreNum++;
            }
            praises += s.where("praises", "postId", i(p, "id")).size();
        }
        return o("id", i(user, "id"), "nickname", s(user, "nickname"), "picture", s(user, "picture"), "sex", s(user, "sex"),
                "member", s(user, "member"), "memberLevel", s(user, "memberLevel"), "grade", s(user, "grade"), "gradeName", "LV" + s(user, "grade"),
                "wearerTotalScore", score, "wearerScoreNum", scoreNum, "wearerAverageScore", scoreNum == 0 ? 0 : score / scoreNum,
                "wearerTotalPraiseNum", praises, "totalPraiseAmount", praises,
                "totalFansAmount", s.where("follows", "followUserId", i(user, "id")).size(),
                "totalFollowAmount", s.where("follows", "userId", i(user, "id")).size(),
                "isFollow", follows(s, viewer, "followUserId", i(user, "id")) ? 1 : 0, "isMyself", i(viewer, "id") == i(user, "id") ? 1 : 0);
    }
}
