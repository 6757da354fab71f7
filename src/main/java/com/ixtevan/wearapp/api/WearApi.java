/*
 * Static wrappers that each send one asynchronous HTTP request to the shop.example backend through
 * OkGo and hand the raw string reply to a caller-supplied CallBack. Each method builds its URL,
 * sometimes choosing the endpoint from a type flag or an id sentinel. It attaches the Auth-token
 * header where the call needs the user's session, and adds its data as query text, form fields, a
 * JSON body or files. Every request carries the App instance as its OkGo tag, so all pending calls
 * share one tag that can be cancelled together. The first int argument comes back unchanged
 * through onSuccess or onFail, so one CallBack can serve many calls. The class has no fields, so
 * calls keep no state between them and may be made in any order.
 */
package com.ixtevan.wearapp.api;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.ixtevan.wearapp.App;
import com.ixtevan.wearapp.api.callback.CallBack;
import com.ixtevan.wearapp.api.callback.StringDialog2Callback;
import com.ixtevan.wearapp.api.callback.StringDialogCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * The class has no fields and only static methods, so nothing is shared between calls. Each method
 * returns as soon as OkGo has queued the request, and its outcome reaches the caller later through
 * the CallBack.
 */
public class WearApi {
    // type "0": outfit posts, "1": wearer posts, "3": shops, anything else: users
    public static void wearSearch(int requestCode, String token, int pageNum, int pageSize, String keyword, String type, final CallBack callBack) {
        // Starts empty and is then replaced by one of the four branches below. The final else
        // catches every type other than "0", "1" and "3", so there is no path that leaves it
        // empty.
        String url="";
        // Uri.encode percent-encodes the keyword as UTF-8, so a space, '&' or '=' in user input
        // cannot split the query string. For example, "red coat" is sent as "red%20coat". The
        // paging values are ints and need no encoding.
        keyword = Uri.encode(keyword);
        // The literal goes first in the comparison, so a null type does not throw; it fails all
        // three tests and falls to the users endpoint. Example: type "1", keyword "coat", pageNum
        // 2 and pageSize 10 give wearers/searchs?keyword=coat&pageNum=2&pageSize=10.
        if("0".equals(type))
            url = "http://www.shop.example/api/v1/wearerOutfit/searchs?keyword=" + keyword + "&pageNum=" + pageNum + "&pageSize=" + pageSize;
        else if("1".equals(type))
            url = "http://www.shop.example/api/v1/wearers/searchs?keyword=" + keyword + "&pageNum=" + pageNum + "&pageSize=" + pageSize;
        else if("3".equals(type))
            url = "http://www.shop.example/api/v1/wearers/search/shops?keyword=" + keyword + "&pageNum=" + pageNum + "&pageSize=" + pageSize;
        else
            url = "http://www.shop.example/api/v1/wearers/search/users?keyword=" + keyword + "&pageNum=" + pageNum + "&pageSize=" + pageSize;


        // The App instance is the tag on every request in this class, so cancelling that one tag
        // through OkGo stops all pending calls at once. The token is copied into the Auth-token
        // header exactly as the caller passed it.
        OkGo.<String>get(url).tag(App.getInstance())
                .headers("Auth-token", token).execute(new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                // The parent callback's own error handling runs first, so whatever StringCallback
                // does on failure still happens before the caller is told.
                super.onError(response);
                // The requestCode given to wearSearch is handed back unchanged, which is how a
                // shared CallBack tells this reply apart from others. The OkGo Response is passed
                // on as it is, without being inspected.
                callBack.onFail(requestCode, response);
            }

            @Override
            public void onSuccess(Response<String> response) {
                // On success the Response goes straight through without parsing. Reading the
                // string body and acting on its contents is left entirely to the CallBack.
                callBack.onSuccess(requestCode, response);
            }
        });
    }

    // type "0" reads outfit posts, otherwise wearer posts; startId -1 means no start id
    public static void getCityThread(int requestCode, String token, int startId, int pageSize, int
            pageNum, double dimension, double longitude, String type, final CallBack callBack) {
        // Ends up in one of four forms from two independent choices. The type picks the outfit or
        // wearer endpoint, and startId decides whether a startId parameter is appended.
        String url = "";
        // type.equals throws NullPointerException for a null type, unlike the literal-first check
        // in wearSearch. Only "0" reaches the outfit branch, and only that branch also sends the
        // type parameter.
        if (type.equals("0")) {
            // Example: startId 57, pageNum 1, pageSize 10, longitude 116.4 and dimension 39.9 give
            // wearerOutfit/citys?pageNum=1&pageSize=10&longitude=116.4&dimension=39.9&type=0&startId=57.
            // The doubles are joined in Java's default string form.
            if (startId != -1)
                url = "http://www.shop.example/api/v1/wearerOutfit/citys" + "?pageNum=" + pageNum + "&pageSize=" + pageSize + "&longitude=" + longitude + "&dimension=" + dimension + "&type=" + type+"&startId="+startId;
            else
                url = "http://www.shop.example/api/v1/wearerOutfit/citys" + "?pageNum=" + pageNum + "&pageSize=" + pageSize  + "&longitude=" + longitude + "&dimension=" + dimension + "&type=" + type;
        } else {
            // The wearer branch never adds a type parameter, so every type other than "0" produces
            // exactly the same request.
            if (startId != -1)
                url = "http://www.shop.example/api/v1/wearers/citys" + "?pageNum=" + pageNum + "&pageSize=" + pageSize + "&longitude=" + longitude + "&dimension=" + dimension+"&startId="+startId;
            else
                url = "http://www.shop.example/api/v1/wearers/citys" + "?pageNum=" + pageNum + "&pageSize=" + pageSize + "&longitude=" + longitude + "&dimension=" + dimension;
        }

        // From here the request follows the wearSearch pattern: a GET with the shared tag and the
        // Auth-token header, and the requestCode passed back unchanged on either outcome.
        OkGo.<String>get(url).tag(App.getInstance())
                .headers("Auth-token", token).execute(new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                callBack.onFail(requestCode, response);
            }

            @Override
            public void onSuccess(Response<String> response) {
                callBack.onSuccess(requestCode, response);
            }
        });
    }

    /**
     * Reads the feed of followed posts. As in getCityThread, type "0" selects the outfit endpoint
     * and adds the literal type=0, and any other type selects the wearer endpoint. A null type
     * throws at type.equals before any request is made.
     */
    public static void getFocusThread(int requestCode, String token, int startId, int pageSize, int pageNum, String type, final CallBack callBack) {
        String url = "";
        if (type.equals("0")) {
            // Example: pageNum 3, pageSize 20 and startId 12 give
            // my/wearerOutfit/fllow?pageNum=3&pageSize=20&type=0&startId=12. A startId of -1 gives
            // the same URL without the last parameter.
            if (startId != -1)
                url = "http://www.shop.example/api/v1/my/wearerOutfit/fllow" + "?pageNum=" + pageNum + "&pageSize=" + pageSize + "&type=0&startId="+startId;
            else
                url = "http://www.shop.example/api/v1/my/wearerOutfit/fllow" + "?pageNum=" + pageNum + "&pageSize=" + pageSize + "&type=0";
        } else {
            // Every type other than "0" lands here, and the request carries only paging and the
            // optional startId.
            if (startId != -1)
                url = "http://www.shop.example/api/v1/my/wearers/fllow" + "?pageNum=" + pageNum + "&pageSize=" + pageSize+"&startId="+startId;
            else
                url = "http://www.shop.example/api/v1/my/wearers/fllow" + "?pageNum=" + pageNum + "&pageSize=" + pageSize;
        }

        OkGo.<String>get(url).tag(App.getInstance())
                .headers("Auth-token", token).execute(new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                callBack.onFail(requestCode, response);
            }

            @Override
            public void onSuccess(Response<String> response) {
                callBack.onSuccess(requestCode, response);
            }
        });
    }

    /**
     * Uses the same four-way URL choice as getFocusThread, aimed at the recommends endpoints
     * instead of the followed ones. A null type throws at type.equals.
     */
    public static void getRecommendThread(int requestCode, String token,int startId, int pageSize, int pageNum, String type, final CallBack callBack) {
        String url = "";
        if (type.equals("0")) {
            // Example: pageNum 1, pageSize 10 and startId -1 skip this branch and yield
            // wearerOutfit/recommends?pageNum=1&pageSize=10&type=0.
            if (startId != -1)
                url = "http://www.shop.example/api/v1/wearerOutfit/recommends" + "?pageNum=" + pageNum + "&pageSize=" + pageSize + "&type=0&startId="+startId;
            else
                url = "http://www.shop.example/api/v1/wearerOutfit/recommends" + "?pageNum=" + pageNum + "&pageSize=" + pageSize + "&type=0";
        } else{
            // Any type other than "0" reaches the wearer recommends path, which never sends a type
            // parameter.
            if (startId != -1)
                url = "http://www.shop.example/api/v1/wearers/recommends" + "?pageNum=" + pageNum + "&pageSize=" + pageSize+"&startId="+startId;
            else
                url = "http://www.shop.example/api/v1/wearers/recommends" + "?pageNum=" + pageNum + "&pageSize=" + pageSize;
        }
        OkGo.<String>get(url).tag(App.getInstance())
                .headers("Auth-token", token).execute(new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                callBack.onFail(requestCode, response);
            }

            @Override
            public void onSuccess(Response<String> response) {
                callBack.onSuccess(requestCode, response);
            }
        });
    }

    /**
     * A GET with no query or body. The Auth-token header is the only input sent, so the reply
     * depends entirely on the token the caller passes.
     */
    public static void getShareCode(int requestCode, String token, final CallBack callBack) {
        OkGo.<String>get("http://www.shop.example/api/v1/my/shareCode").tag(App.getInstance()).headers("Auth-token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        callBack.onFail(requestCode, response);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        callBack.onSuccess(requestCode, response);
                    }
                });
    }

    /**
     * The thread id goes into the path rather than the query. For example, threadId 88, pageNum 1
     * and pageSize 10 give wearers/88/comment?pageNum=1&pageSize=10.
     */
    public static void getThreadComment(int requestCode, String token, int threadId, int pageSize, int pageNum, final CallBack callBack) {
        OkGo.<String>get("http://www.shop.example/api/v1/wearers/" + threadId + "/comment?pageNum=" + pageNum + "&pageSize=" + pageSize)
                .tag(App.getInstance())
                .headers("Auth-token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        callBack.onFail(requestCode, response);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        callBack.onSuccess(requestCode, response);
                    }
                });
    }

    /**
     * Posts the caller's JSONObject as the body with upJson, which OkGo sends as JSON. No
     * Auth-token header is attached, so the request carries no session.
     */
    public static void uploadCrashLog(int requestCode, JSONObject params, final CallBack callBack) {
        OkGo.<String>post("http://www.shop.example/api/v1/content/app/logs").tag(App.getInstance())
                .upJson(params)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        callBack.onFail(requestCode, response);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        callBack.onSuccess(requestCode, response);
                    }
                });
    }


    /**
     * A POST with no body. mobile and code are concatenated into the query string exactly as the
     * caller passes them.
     */
    public static void verifySmsCode(int requestCode, String mobile, String code, final CallBack callBack) {
        OkGo.<String>post("http://www.shop.example/api/v1/sms/verify?mobile=" + mobile + "&code=" + code).tag(App.getInstance())
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        callBack.onFail(requestCode, response);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        callBack.onSuccess(requestCode, response);
                    }
                });
    }

    /**
     * Lists the followers of the token's user, paged by pageNum and pageSize in the query.
     */
    public static void getMyFans(int requestCode, String token, int pageNum, int pageSize, final CallBack callBack) {
        OkGo.<String>get("http://www.shop.example/api/v1/my/wearers/user/fans" + "?pageNum=" + pageNum + "&pageSize=" + pageSize).tag(App.getInstance())
                .headers("Auth-token", token).execute(new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                callBack.onFail(requestCode, response);
            }

            @Override
            public void onSuccess(Response<String> response) {
                callBack.onSuccess(requestCode, response);
            }
        });
    }

    /**
     * Reads my/wallet/used/balance. It differs from getMyCanWithdrawYuE and getMyYuE only in the
     * path, with the same header and callback handling.
     */
    public static void getMyCanUsedYuE(int requestCode, String token, final CallBack callBack) {
        OkGo.<String>get("http://www.shop.example/api/v1/my/wallet/used/balance").tag(App.getInstance()).headers("Auth-token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        callBack.onFail(requestCode, response);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        callBack.onSuccess(requestCode, response);
                    }
                });
    }

    /**
     * Reads my/wallet/withdraw/balance, the sibling of the used/balance read above. withdrawToAli
     * posts to my/wallet/withdraw under the same path group.
     */
    public static void getMyCanWithdrawYuE(int requestCode, String token, final CallBack callBack) {
        OkGo.<String>get("http://www.shop.example/api/v1/my/wallet/withdraw/balance").tag(App.getInstance()).headers("Auth-token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        callBack.onFail(requestCode, response);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        callBack.onSuccess(requestCode, response);
                    }
                });
    }

    /**
     * A GET on my/alipay with only the Auth-token header. bindAlipay and unBindAlipay post to the
     * binding and untie paths under my/.
     */
    public static void getAliPayAcount(int requestCode, String token, final CallBack callBack) {
        OkGo.<String>get("http://www.shop.example/api/v1/my/alipay").tag(App.getInstance()).headers("Auth-token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        callBack.onFail(requestCode, response);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        callBack.onSuccess(requestCode, response);
                    }
                });
    }

    /**
     * A POST with no body and no parameters; its only input is the Auth-token header.
     */
    public static void unBindAlipay(int requestCode, String token, final CallBack callBack) {
        OkGo.<String>post("http://www.shop.example/api/v1/my/untie/alipay").tag(App.getInstance()).headers("Auth-token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        callBack.onFail(requestCode, response);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        callBack.onSuccess(requestCode, response);
                    }
                });
    }

    /**
     * Unlike most methods here, this one takes an Activity. The Activity goes, with an empty
     * label, into StringDialogCallback, which replaces the plain StringCallback as the base of the
     * response handler.
     */
    public static void getTopic(int requestCode, Activity mContext, String token, String type, final CallBack callBack) {
        OkGo.<String>get("http://www.shop.example/api/v1/wearers/topics" + "?type=" + type).tag(App.getInstance())
                .headers("Auth-token", token)
                .execute(new StringDialogCallback(mContext, "") {
                    @Override
                    public void onError(Response<String> response) {
                        // Here super.onError runs StringDialogCallback's error handling, not plain
                        // StringCallback's, before the caller hears of the failure.
                        super.onError(response);
                        callBack.onFail(requestCode, response);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        callBack.onSuccess(requestCode, response);
                    }
                });
    }

    /**
     * The mobile number becomes the last path segment, so mobile "555" gives user/code/555. No
     * Auth-token header is sent.
     */
    public static void getSmsCode(int requestCode, String mobile, final CallBack callBack) {
        OkGo.<String>get("http://www.shop.example/api/v1/user/code/" + mobile).tag(App.getInstance())
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        callBack.onFail(requestCode, response);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        callBack.onSuccess(requestCode, response);
                    }
                });
    }

    /**
     * Same shape as getSmsCode but under the sms/code/ path. verifySmsCode posts to sms/verify in
     * the same group.
     */
    public static void getCommonSmsCode(int requestCode, String mobile, final CallBack callBack) {
        OkGo.<String>get("http://www.shop.example/api/v1/sms/code/" + mobile).tag(App.getInstance())
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        callBack.onFail(requestCode, response);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        callBack.onSuccess(requestCode, response);
                    }
                });
    }

    /**
     * Asks user/isExist with the openId in the query and no token. The reply body is handed back
     * undecoded for the caller to read.
     */
    public static void thirdLoginIfIsFirst(int requestCode, String openId, final CallBack callBack) {
        OkGo.<String>get("http://www.shop.example/api/v1/user/isExist" + "?openId=" + openId).tag(App.getInstance())
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        callBack.onFail(requestCode, response);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        callBack.onSuccess(requestCode, response);
                    }
                });
    }

    /**
     * Another code request, using user/bindCode/ followed by the mobile number.
     * thirdLoginBindPhone is the call that posts to user/bind.
     */
    public static void getBindSmsCode(int requestCode, String mobile, final CallBack callBack) {
        OkGo.<String>get("http://www.shop.example/api/v1/user/bindCode/" + mobile).tag(App.getInstance())
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        callBack.onFail(requestCode, response);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        callBack.onSuccess(requestCode, response);
                    }
                });
    }

    /**
     * Unlike the other code requests, this one sends the Auth-token header and uses the
     * my/forget/code/ path. forgetPayPwd posts to the neighbouring my/forget/payPassword path.
     */
    public static void forgetCode(int requestCode, String token, String mobile, final CallBack callBack) {
        OkGo.<String>get("http://www.shop.example/api/v1/my/forget/code/" + mobile).tag(App.getInstance())
                .headers("Auth-token", token).execute(new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                callBack.onFail(requestCode, response);
            }

            @Override
            public void onSuccess(Response<String> response) {
                callBack.onSuccess(requestCode, response);
            }
        });
    }


    /**
     * A GET on my/bank/card with the token header. bindCard is the call that posts to
     * my/binding/card.
     */
    public static void getBindCard(int requestCode, String token, final CallBack callBack) {
        OkGo.<String>get("http://www.shop.example/api/v1/my/bank/card").tag(App.getInstance())
                .headers("Auth-token", token).execute(new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                callBack.onFail(requestCode, response);
            }

            @Override
            public void onSuccess(Response<String> response) {
                callBack.onSuccess(requestCode, response);
            }
        });
    }

    /**
     * A GET on my/confirm/isPayPassword. setPwd, updatePwd and forgetPayPwd are the calls that
     * post pay-password changes.
     */
    public static void checkSetPayPwd(int requestCode, String token, final CallBack callBack) {
        OkGo.<String>get("http://www.shop.example/api/v1/my/confirm/isPayPassword").tag(App.getInstance())
                .headers("Auth-token", token).execute(new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                callBack.onFail(requestCode, response);
            }

            @Override
            public void onSuccess(Response<String> response) {
                callBack.onSuccess(requestCode, response);
            }
        });
    }


    /**
     * A POST whose only input is the Auth-token header. Nothing on the device is cleared here, so
     * any local session state is left to the caller to handle.
     */
    public static void logout(int requestCode, String token, final CallBack callBack) {
        OkGo.<String>post("http://www.shop.example/api/v1/user/logout").tag(App.getInstance()).headers("Auth-token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        callBack.onFail(requestCode, response);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        callBack.onSuccess(requestCode, response);
                    }
                });
    }

    /**
     * Posts the caller-built JSONObject as a JSON body to my/advice/, keeping the trailing slash
     * in the path.
     */
    public static void feedBack(int requestCode, String token, JSONObject params, final CallBack callBack) {
        OkGo.<String>post("http://www.shop.example/api/v1/my/advice/").tag(App.getInstance()).headers("Auth-token", token)
                .upJson(params).execute(new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                callBack.onFail(requestCode, response);
            }

            @Override
            public void onSuccess(Response<String> response) {
                callBack.onSuccess(requestCode, response);
            }
        });
    }

    /**
     * Passing a File to params makes OkGo send a multipart form with the file under the key
     * "file". No token header is added, and uploadImg sends an identical request.
     */
    public static void uploadImage(int requestCode, File file, final CallBack callBack) {
        OkGo.<String>post("http://www.shop.example/api/v1/upload/image").tag(App.getInstance())
                .params("file", file)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        callBack.onFail(requestCode, response);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        callBack.onSuccess(requestCode, response);
                    }
                });
    }

    /**
     * A GET on the bare my path; only the Auth-token header identifies the user.
     */
    public static void userInfo(int requestCode, String token, final CallBack callBack) {
        OkGo.<String>get("http://www.shop.example/api/v1/my").tag(App.getInstance()).headers("Auth-token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        callBack.onFail(requestCode, response);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        callBack.onSuccess(requestCode, response);
                    }
                });
    }

    /**
     * The arguments come as pageSize then pageNum, the reverse of their order in the URL. Callers
     * must pass them in the declared order, or the two values are swapped.
     */
    public static void getCollectThread(int requestCode, String token, int pageSize, int pageNum, final CallBack callBack) {
        OkGo.<String>get("http://www.shop.example/api/v1/my/wearers/user/collects" + "?pageNum=" + pageNum + "&pageSize=" + pageSize).tag(App.getInstance())
                .headers("Auth-token", token).execute(new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                callBack.onFail(requestCode, response);
            }

            @Override
            public void onSuccess(Response<String> response) {
                callBack.onSuccess(requestCode, response);
            }
        });
    }

    /**
     * type "0" picks the outfit dynamics path and any other value picks the wearer one. Because of
     * type.equals, a null type throws before any request is made.
     */
    public static void getMyThread(int requestCode, String token, String type, int pageSize, int pageNum, final CallBack callBack) {
        String url = "";
        if (type.equals("0"))
            url = "http://www.shop.example/api/v1/my/wearerOutfit/user/dynamics" + "?pageNum=" + pageNum + "&pageSize=" + pageSize;
        else
            url = "http://www.shop.example/api/v1/my/wearers/user/dynamics" + "?pageNum=" + pageNum + "&pageSize=" + pageSize;
        OkGo.<String>get(url).tag(App.getInstance())
                .headers("Auth-token", token).execute(new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                callBack.onFail(requestCode, response);
            }

            @Override
            public void onSuccess(Response<String> response) {
                callBack.onSuccess(requestCode, response);
            }
        });
    }

    public static void getPersonInfo(int requestCode, String type, String token, String wearerId, int pageNum, int pageSize, final CallBack callBack) {
        String url = "";
        // The literal-first check lets a null type through to the wearers/ base. Example: type
        // "0", wearerId "88", pageNum 1 and pageSize 10 give
        // wearerOutfit/88/info?pageNum=1&pageSize=10.
        if("0".equals(type))
            url = "http://www.shop.example/api/v1/wearerOutfit/";
        else
            url = "http://www.shop.example/api/v1/wearers/";
        OkGo.<String>get(url + wearerId + "/info?pageNum=" + pageNum + "&pageSize=" + pageSize).tag(App.getInstance())
                .headers("Auth-token", token).execute(new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                callBack.onFail(requestCode, response);
            }

            @Override
            public void onSuccess(Response<String> response) {
                callBack.onSuccess(requestCode, response);
            }
        });
    }

    /**
     * Reads my/wallet/balance, beside the used/balance and withdraw/balance reads above.
     */
    public static void getMyYuE(int requestCode, String token, final CallBack callBack) {
        OkGo.<String>get("http://www.shop.example/api/v1/my/wallet/balance").tag(App.getInstance()).headers("Auth-token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        callBack.onFail(requestCode, response);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        callBack.onSuccess(requestCode, response);
                    }
                });
    }

    /**
     * A GET on my/wearers/user, a different path from userInfo's bare my endpoint.
     */
    public static void getUserBaseInfo(int requestCode, String token, final CallBack callBack) {
        OkGo.<String>get("http://www.shop.example/api/v1/my/wearers/user").tag(App.getInstance()).headers("Auth-token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        callBack.onFail(requestCode, response);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        callBack.onSuccess(requestCode, response);
                    }
                });
    }

    /**
     * Posts the JSONObject to my/update. Which fields go into it is decided entirely by the
     * caller.
     */
    public static void perfectInfo(int requestCode, String token, JSONObject params, final CallBack callBack) {
        OkGo.<String>post("http://www.shop.example/api/v1/my/update").tag(App.getInstance())
                .headers("Auth-token", token).upJson(params).execute(new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                callBack.onFail(requestCode, response);
            }

            @Override
            public void onSuccess(Response<String> response) {
                callBack.onSuccess(requestCode, response);
            }
        });
    }

    /**
     * Builds the JSON body itself from three strings instead of taking a prepared JSONObject, and
     * shows a StringDialogCallback on the given Activity.
     */
    public static void bindCard(int requestCode, Activity context, String token, String username, String cardNo, String bankName, final CallBack callBack) {
        // Writes the URL with bankName appended to the error log under the tag "params". The
        // request below does not use that query form; it sends bankName inside the JSON body.
        Log.e("params", "http://www.shop.example/api/v1/my/binding/card" + "?bankName=" + bankName);
        // HashMap keeps no fixed key order. This does not matter here, because members of a JSON
        // object are unordered.
        Map<String, String> params = new HashMap<>();
        params.put("bankName", bankName);
        params.put("cardNo", cardNo);
        params.put("username", username);
        // For example, bankName "B", cardNo "6200" and username "U" produce a body with the three
        // members bankName, cardNo and username, in whatever order the map yields them.
        OkGo.<String>post("http://www.shop.example/api/v1/my/binding/card")
                .tag(App.getInstance())
                .headers("Auth-token", token)
                .upJson(new JSONObject(params))
                .execute(new StringDialogCallback(context, "加载中...") {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        callBack.onFail(requestCode, response);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        callBack.onSuccess(requestCode, response);
                    }
                });
    }

    /**
     * code and alipayAccount go into the query string of a POST that has no body, concatenated as
     * given.
     */
    public static void bindAlipay(int requestCode, String token, String code, String alipayAccount, final CallBack callBack) {
        OkGo.<String>post("http://www.shop.example/api/v1/my/binding/alipay" + "?code=" + code + "&alipayAccount=" + alipayAccount).tag(App.getInstance())
                .headers("Auth-token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        callBack.onFail(requestCode, response);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        callBack.onSuccess(requestCode, response);
                    }
                });
    }

    /**
     * Both passwords travel as form fields in the POST body rather than in the URL, unlike the
     * query-string values of updateMobile and bindAlipay.
     */
    public static void updatePwd(int requestCode, String token, String oldPayPassword, String newPayPassword, final CallBack callBack) {
        OkGo.<String>post("http://www.shop.example/api/v1/my/update/payPassword").tag(App.getInstance())
                .params("oldPayPassword", oldPayPassword).params("newPayPassword", newPayPassword)
                .headers("Auth-token", token).execute(new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                callBack.onFail(requestCode, response);
            }

            @Override
            public void onSuccess(Response<String> response) {
                callBack.onSuccess(requestCode, response);
            }
        });
    }

    /**
     * mobile and code go into the query of a POST with no body. applyChangePhone is the GET on the
     * related my/update/mobile/apply path.
     */
    public static void updateMobile(int requestCode, String token, String mobile, String code, final CallBack callBack) {
        OkGo.<String>post("http://www.shop.example/api/v1/my/update/mobile" + "?mobile=" + mobile + "&code=" + code).tag(App.getInstance())
                .headers("Auth-token", token).execute(new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                callBack.onFail(requestCode, response);
            }

            @Override
            public void onSuccess(Response<String> response) {
                callBack.onSuccess(requestCode, response);
            }
        });
    }

    /**
     * The single payPassword value is sent as a form field, together with the token header.
     */
    public static void setPwd(int requestCode, String token, String payPassword, final CallBack callBack) {
        OkGo.<String>post("http://www.shop.example/api/v1/my/make/payPassword").tag(App.getInstance())
                .params("payPassword", payPassword)
                .headers("Auth-token", token).execute(new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                callBack.onFail(requestCode, response);
            }

            @Override
            public void onSuccess(Response<String> response) {
                callBack.onSuccess(requestCode, response);
            }
        });
    }

    /**
     * Sends mobile, code and the new payPassword as three form fields in one POST, with the token
     * in the header.
     */
    public static void forgetPayPwd(int requestCode, String token, String mobile, String code, String payPassword, final CallBack
            callBack) {
        OkGo.<String>post("http://www.shop.example/api/v1/my/forget/payPassword").tag(App
                .getInstance()).headers("Auth-token", token)
                .params("mobile", mobile).params("code", code).params("payPassword", payPassword)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        callBack.onFail(requestCode, response);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        callBack.onSuccess(requestCode, response);
                    }
                });
    }

    /**
     * amount is a double handed to params, so it is sent in its Java string form: 12.5 as "12.5"
     * and 10 as "10.0". code, realName and payPassword follow as ordinary form fields.
     */
    public static void withdrawToAli(int requestCode, String token, double amount, String code, String realName, String payPassword, final CallBack callBack) {
        OkGo.<String>post("http://www.shop.example/api/v1/my/wallet/withdraw").tag(App
                .getInstance()).headers("Auth-token", token)
                .params("amount", amount).params("code", code).params("realName", realName).params("payPassword", payPassword)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        callBack.onFail(requestCode, response);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        callBack.onSuccess(requestCode, response);
                    }
                });
    }

    /**
     * Here the id goes after comments/ rather than before /comment as in getThreadComment. For
     * example, threadId 88, pageNum 2 and pageSize 10 give
     * wearers/comments/88?pageNum=2&pageSize=10.
     */
    public static void getCommentComments(int requestCode, String token, int threadId, int pageSize, int pageNum, final CallBack callBack) {
        OkGo.<String>get("http://www.shop.example/api/v1/wearers/comments/" + threadId + "?pageNum=" + pageNum + "&pageSize=" + pageSize).tag(App.getInstance())
                .headers("Auth-token", token).execute(new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                callBack.onFail(requestCode, response);
            }

            @Override
            public void onSuccess(Response<String> response) {
                callBack.onSuccess(requestCode, response);
            }
        });
    }

    /**
     * Posts the JSONObject to my/wearers/comments. deleteComment removes a comment by id through a
     * separate path.
     */
    public static void addComment(int requestCode, String token, JSONObject params, final CallBack callBack) {
        OkGo.<String>post("http://www.shop.example/api/v1/my/wearers/comments").tag(App.getInstance())
                .headers("Auth-token", token).upJson(params).execute(new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                callBack.onFail(requestCode, response);
            }

            @Override
            public void onSuccess(Response<String> response) {
                callBack.onSuccess(requestCode, response);
            }
        });
    }

    /**
     * addFocus and deleteFocus post the same JSON-body shape to sibling paths. focusCancel instead
     * takes a followId in the path and sends no body.
     */
    public static void addFocus(int requestCode, String token, JSONObject params, final CallBack callBack) {
        OkGo.<String>post("http://www.shop.example/api/v1/my/follows/add").tag(App.getInstance())
                .headers("Auth-token", token).upJson(params).execute(new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                callBack.onFail(requestCode, response);
            }

            @Override
            public void onSuccess(Response<String> response) {
                callBack.onSuccess(requestCode, response);
            }
        });
    }

    /**
     * Counterpart of addFocus: the same header and JSON body, posted to my/follows/delete.
     */
    public static void deleteFocus(int requestCode, String token, JSONObject params, final CallBack callBack) {
        OkGo.<String>post("http://www.shop.example/api/v1/my/follows/delete").tag(App.getInstance())
                .headers("Auth-token", token).upJson(params).execute(new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                callBack.onFail(requestCode, response);
            }

            @Override
            public void onSuccess(Response<String> response) {
                callBack.onSuccess(requestCode, response);
            }
        });
    }

    /**
     * commentId becomes the last path segment of a POST with no body, so 31 gives
     * my/wearers/comment/delete/31.
     */
    public static void deleteComment(int requestCode, String token, int commentId, final CallBack callBack) {
        OkGo.<String>post("http://www.shop.example/api/v1/my/wearers/comment/delete/" + commentId).tag(App.getInstance())
                .headers("Auth-token", token).execute(new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                callBack.onFail(requestCode, response);
            }

            @Override
            public void onSuccess(Response<String> response) {
                callBack.onSuccess(requestCode, response);
            }
        });
    }

    /**
     * goodsId is a long sent as a form field. collectSingleDelete and delete_collect_goods remove
     * favourites through GET requests instead.
     */
    public static void addCollect(int requestCode, String token, long goodsId, final CallBack callBack) {
        // Writes the goods id to the error log under the tag "token_id" on every call, before the
        // request is sent.
        Log.e("token_id","goodsId---"+goodsId);
        OkGo.<String>post("http://www.shop.example/api/v1/my/favorites/").tag(App.getInstance())
                .headers("Auth-token", token).params("goodsId", goodsId).execute(new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                callBack.onFail(requestCode, response);
            }

            @Override
            public void onSuccess(Response<String> response) {
                callBack.onSuccess(requestCode, response);
            }
        });
    }

    /**
     * footprintId is a String placed in the path of a POST with no body. footPrints reads from the
     * same base path without an id.
     */
    public static void deleteFootPrints(int requestCode, String token, String footprintId, final CallBack callBack) {
        OkGo.<String>post("http://www.shop.example/api/v1/my/footprints/" + footprintId).tag(App.getInstance())
                .headers("Auth-token", token).execute(new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                callBack.onFail(requestCode, response);
            }

            @Override
            public void onSuccess(Response<String> response) {
                callBack.onSuccess(requestCode, response);
            }
        });
    }

    /**
     * Fetches a single thread by id. threadId 88 gives wearers/88 with no query.
     */
    public static void getThreadInfo(int requestCode, String token, int threadId, final CallBack callBack) {
        OkGo.<String>get("http://www.shop.example/api/v1/wearers/" + threadId).tag(App.getInstance())
                .headers("Auth-token", token).execute(new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                callBack.onFail(requestCode, response);
            }

            @Override
            public void onSuccess(Response<String> response) {
                callBack.onSuccess(requestCode, response);
            }
        });
    }

    /**
     * Posts the JSON body to my/wearers/praises. deletePraise is the related call that takes the
     * thread id in the path instead.
     */
    public static void threadPraises(int requestCode, String token, JSONObject params, final CallBack callBack) {
        OkGo.<String>post("http://www.shop.example/api/v1/my/wearers/praises").tag(App.getInstance())
                .headers("Auth-token", token).upJson(params).execute(new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                callBack.onFail(requestCode, response);
            }

            @Override
            public void onSuccess(Response<String> response) {
                callBack.onSuccess(requestCode, response);
            }
        });
    }


    /**
     * Lists followed shops with paging. The Activity feeds StringDialogCallback with an empty
     * label, as in focusUser.
     */
    public static void focusBusiness(int requestCode, String token, Activity activity, int pageNum, int pageSize, final CallBack callBack) {
        OkGo.<String>get("http://www.shop.example/api/v1/my/follows/shops" + "?pageNum=" + pageNum + "&pageSize=" + pageSize).tag(App.getInstance())
                .headers("Auth-token", token).execute(new StringDialogCallback(activity,"") {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                callBack.onFail(requestCode, response);
            }

            @Override
            public void onSuccess(Response<String> response) {
                callBack.onSuccess(requestCode, response);
            }
        });
    }

    /**
     * Same shape as focusBusiness, aimed at my/follows/users instead of my/follows/shops.
     */
    public static void focusUser(int requestCode, String token, Activity activity, int pageNum, int pageSize, final CallBack callBack) {
        OkGo.<String>get("http://www.shop.example/api/v1/my/follows/users" + "?pageNum=" + pageNum + "&pageSize=" + pageSize).tag(App.getInstance())
                .headers("Auth-token", token).execute(new StringDialogCallback(activity,"") {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                callBack.onFail(requestCode, response);
            }

            @Override
            public void onSuccess(Response<String> response) {
                callBack.onSuccess(requestCode, response);
            }
        });
    }

    /**
     * followId becomes a path segment of a POST with no body, so 9 gives my/follows/cancel/9.
     */
    public static void focusCancel(int requestCode, String token, int followId, final CallBack callBack) {
        OkGo.<String>post("http://www.shop.example/api/v1/my/follows/cancel/"+followId).tag(App.getInstance())
                .headers("Auth-token", token).execute(new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                callBack.onFail(requestCode, response);
            }

            @Override
            public void onSuccess(Response<String> response) {
                callBack.onSuccess(requestCode, response);
            }
        });
    }

    // adminId "-1" shields a user; userId -1 shields a shop; otherwise the url stays empty
    public static void shield(int requestCode, String token, int userId, String adminId, final CallBack callBack) {
        // Only the shop case is prepared here: with userId -1 the url becomes shield?toAdminId=
        // followed by adminId. The user case is built inline in the post call below.
        String url = "";
        if(userId==-1)
            url = "http://www.shop.example/api/v1/my/wearers/shield" + "?toAdminId=" + adminId;
        // The adminId test takes precedence over userId. userId 42 with adminId "-1" sends
        // toUserId=42; userId -1 with adminId "7" sends toAdminId=7; if both are -1, the request
        // goes out as toUserId=-1. A null adminId throws at equals.
        OkGo.<String>post(adminId.equals("-1")?"http://www.shop.example/api/v1/my/wearers/shield" + "?toUserId=" + userId:url)
                .tag(App.getInstance())
                .headers("Auth-token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        callBack.onFail(requestCode, response);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        callBack.onSuccess(requestCode, response);
                    }
                });
    }

    /**
     * Lists my/wearers/user/shields through StringDialogCallback with an empty label, shown on the
     * given Activity.
     */
    public static void shieldList(int requestCode, Activity activity, String token, final CallBack callBack) {
        OkGo.<String>get("http://www.shop.example/api/v1/my/wearers/user/shields").tag(App.getInstance())
                .headers("Auth-token", token).execute(new StringDialogCallback(activity,"") {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                callBack.onFail(requestCode, response);
            }

            @Override
            public void onSuccess(Response<String> response) {
                callBack.onSuccess(requestCode, response);
            }
        });
    }

    /**
     * Mirrors shield onto the delete/shield path. adminId "-1" sends toUserId, and otherwise the
     * url prepared from userId -1 is used.
     */
    public static void cancelShield(int requestCode, String token, int userId, String adminId, final CallBack callBack) {
        String url = "";
        if(userId==-1)
            url = "http://www.shop.example/api/v1/my/wearers/delete/shield"+"?toAdminId="+adminId;
        // Example: userId -1 and adminId "7" give delete/shield?toAdminId=7, and userId 42 with
        // adminId "-1" gives delete/shield?toUserId=42. A null adminId throws before the request
        // is built.
        OkGo.<String>post(adminId.equals("-1")?"http://www.shop.example/api/v1/my/wearers/delete/shield"+"?toUserId="+userId:url).tag(App.getInstance())
                .headers("Auth-token", token).execute(new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                callBack.onFail(requestCode, response);
            }

            @Override
            public void onSuccess(Response<String> response) {
                callBack.onSuccess(requestCode, response);
            }
        });
    }

    /**
     * Pages through my/messages. messageRead, messageDelete, messageOpen and messageClose act on
     * single entries by id.
     */
    public static void messageList(int requestCode, String token, int pageNum, int pageSize, final CallBack callBack) {
        OkGo.<String>get("http://www.shop.example/api/v1/my/messages" + "?pageNum=" + pageNum + "&pageSize=" + pageSize)
                .tag(App.getInstance())
                .headers("Auth-token", token).execute(new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                callBack.onFail(requestCode, response);
            }

            @Override
            public void onSuccess(Response<String> response) {
                callBack.onSuccess(requestCode, response);
            }
        });
    }

    /**
     * threadId becomes a path segment of a POST with no body, so 88 gives my/wearers/delete/88.
     */
    public static void deleteThread(int requestCode, String token, int threadId, final CallBack callBack) {
        OkGo.<String>post("http://www.shop.example/api/v1/my/wearers/delete/" + threadId)
                .tag(App.getInstance())
                .headers("Auth-token", token).execute(new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                callBack.onFail(requestCode, response);
            }

            @Override
            public void onSuccess(Response<String> response) {
                callBack.onSuccess(requestCode, response);
            }
        });
    }

    /**
     * Posts the JSON body to my/wearerOutfit/score, an outfit-side path, while most thread actions
     * here go to my/wearers.
     */
    public static void threadScore(int requestCode, String token, JSONObject params, final CallBack callBack) {
        OkGo.<String>post("http://www.shop.example/api/v1/my/wearerOutfit/score")
                .tag(App.getInstance()).headers("Auth-token", token)
                .upJson(params).execute(new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                callBack.onFail(requestCode, response);
            }

            @Override
            public void onSuccess(Response<String> response) {
                callBack.onSuccess(requestCode, response);
            }
        });
    }

    /**
     * messageOpen and messageClose differ only in one path segment. Each appends the message id,
     * so 4 gives messages/setting/open/4.
     */
    public static void messageOpen(int requestCode, String token, int messageId, final CallBack callBack) {
        OkGo.<String>post("http://www.shop.example/api/v1/my/messages/setting/open/" + messageId).tag(App.getInstance())
                .headers("Auth-token", token).execute(new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                callBack.onFail(requestCode, response);
            }

            @Override
            public void onSuccess(Response<String> response) {
                callBack.onSuccess(requestCode, response);
            }
        });
    }

    /**
     * Posts with no body to my/messages/read/ followed by the message id.
     */
    public static void messageRead(int requestCode, String token, int messageId, final CallBack callBack) {
        OkGo.<String>post("http://www.shop.example/api/v1/my/messages/read/" + messageId).tag(App.getInstance())
                .headers("Auth-token", token).execute(new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                callBack.onFail(requestCode, response);
            }

            @Override
            public void onSuccess(Response<String> response) {
                callBack.onSuccess(requestCode, response);
            }
        });
    }

    /**
     * Reads my/messages/settings, the group under which messageOpen and messageClose post.
     */
    public static void messageSet(int requestCode, String token, final CallBack callBack) {
        OkGo.<String>get("http://www.shop.example/api/v1/my/messages/settings").tag(App.getInstance())
                .headers("Auth-token", token).execute(new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                callBack.onFail(requestCode, response);
            }

            @Override
            public void onSuccess(Response<String> response) {
                callBack.onSuccess(requestCode, response);
            }
        });
    }

    /**
     * The close counterpart of messageOpen; messageId 4 gives messages/setting/close/4.
     */
    public static void messageClose(int requestCode, String token, int messageId, final CallBack callBack) {
        OkGo.<String>post("http://www.shop.example/api/v1/my/messages/setting/close/" + messageId).tag(App.getInstance())
                .headers("Auth-token", token).execute(new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                callBack.onFail(requestCode, response);
            }

            @Override
            public void onSuccess(Response<String> response) {
                callBack.onSuccess(requestCode, response);
            }
        });
    }

    /**
     * A parameterless GET for my/messages/count/noReadNum. The reply is passed on undecoded.
     */
    public static void messageUnReadNum(int requestCode, String token, final CallBack callBack) {
        OkGo.<String>get("http://www.shop.example/api/v1/my/messages/count/noReadNum").tag(App.getInstance())
                .headers("Auth-token", token).execute(new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                callBack.onFail(requestCode, response);
            }

            @Override
            public void onSuccess(Response<String> response) {
                callBack.onSuccess(requestCode, response);
            }
        });
    }

    /**
     * messageId becomes the last path segment of a POST with no body.
     */
    public static void messageDelete(int requestCode, String token, int messageId, final CallBack callBack) {
        OkGo.<String>post("http://www.shop.example/api/v1/my/messages/delete/" + messageId).tag(App.getInstance())
                .headers("Auth-token", token).execute(new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                callBack.onFail(requestCode, response);
            }

            @Override
            public void onSuccess(Response<String> response) {
                callBack.onSuccess(requestCode, response);
            }
        });
    }

    /**
     * Activity comes before requestCode here, unlike most methods. The String id is appended to
     * the query as given.
     */
    public static void collectSingleDelete(Activity activity, int requestCode, String token, String id, final CallBack callBack) {
        OkGo.<String>get("http://www.shop.example/api/v1/my/favorites/single/delete" + "?id=" + id).tag(App.getInstance())
                .headers("Auth-token", token).execute(new StringDialogCallback(activity,"加载中...") {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                callBack.onFail(requestCode, response);
            }

            @Override
            public void onSuccess(Response<String> response) {
                callBack.onSuccess(requestCode, response);
            }
        });
    }

    /**
     * A GET with no token and no parameters. accessToken queries the neighbouring accesstoken path
     * with a code.
     */
    public static void authinfo(int requestCode, final CallBack callBack) {
        OkGo.<String>get("http://www.shop.example/api/v1/alipay/authinfo").tag(App.getInstance())
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        callBack.onFail(requestCode, response);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        callBack.onSuccess(requestCode, response);
                    }
                });
    }

    /**
     * code is appended to the query with no Auth-token header, so the request carries no session.
     */
    public static void accessToken(int requestCode, String code, final CallBack callBack) {
        OkGo.<String>get("http://www.shop.example/api/v1/alipay/accesstoken?code=" + code).tag(App.getInstance())
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        callBack.onFail(requestCode, response);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        callBack.onSuccess(requestCode, response);
                    }
                });
    }

    /**
     * The only request in this class that goes to a host other than shop.example. The card number
     * is appended as the last query value, and no token header is sent.
     */
    public static void getBankCardInfo(int requestCode, String card, final CallBack callBack) {
        OkGo.<String>get("http://apicloud.mob.com/appstore/bank/card/query?key=YOUR_MOB_APP_KEY&card=" + card).tag(App.getInstance())
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        callBack.onFail(requestCode, response);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        callBack.onSuccess(requestCode, response);
                    }
                });
    }

    /**
     * The path ends in a slash before the query, giving areas/?parentCode= followed by the code.
     * cityList reads areas/list instead.
     */
    public static void getAreaList(int requestCode, String parentCode, final CallBack callBack) {
        OkGo.<String>get("http://www.shop.example/api/v1/areas/" + "?parentCode=" + parentCode).tag(App.getInstance())
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        callBack.onFail(requestCode, response);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        callBack.onSuccess(requestCode, response);
                    }
                });
    }

    /**
     * The query lists code, pageNum and pageSize in that order, whatever the argument order of
     * pageSize and pageNum.
     */
    public static void getRecommendGoodsList(int requestCode, String token, String code, int pageSize, int pageNum, final CallBack callBack) {
        OkGo.<String>get("http://www.shop.example/api/v1/index/code/goods" + "?code=" + code + "&pageNum=" + pageNum + "&pageSize=" + pageSize).tag(App.getInstance())
                .headers("Auth-token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        callBack.onFail(requestCode, response);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        callBack.onSuccess(requestCode, response);
                    }
                });
    }


    /**
     * 商城
     */
    public static void getLunbo(int requestCode, final CallBack callBack) {
        // A GET on the index root with no token, query or body.
        OkGo.<String>get("http://www.shop.example/api/v1/index/").tag(App.getInstance()).execute(new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                callBack.onFail(requestCode, response);
            }

            @Override
            public void onSuccess(Response<String> response) {
                callBack.onSuccess(requestCode, response);
            }
        });
    }

    /**
     * 优惠券
     */
    public static void couponCenter(int requestCode, String token, int pageNum, int pageSize, final CallBack callBack) {
        // Paged GET on my/coupon/center; note the singular coupon, unlike the my/coupons paths
        // used by the other coupon calls.
        OkGo.<String>get("http://www.shop.example/api/v1/my/coupon/center" + "?pageNum=" + pageNum + "&pageSize=" + pageSize).tag(App.getInstance())
                .headers("Auth-token", token).execute(new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                callBack.onFail(requestCode, response);
            }

            @Override
            public void onSuccess(Response<String> response) {
                callBack.onSuccess(requestCode, response);
            }
        });
    }

    /**
     * GET on my/coupons/invalids with only the token header in the request.
     */
    public static void couponOverdueList(int requestCode, String token, int pageNum, int pageSize, final CallBack callBack) {
        OkGo.<String>get("http://www.shop.example/api/v1/my/coupons/invalids").tag(App.getInstance())
                .headers("Auth-token", token).execute(new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                callBack.onFail(requestCode, response);
            }

            @Override
            public void onSuccess(Response<String> response) {
                callBack.onSuccess(requestCode, response);
            }
        });
    }

    /**
     * GET on my/coupons/useds with only the token header in the request.
     */
    public static void couponUsedList(int requestCode, String token, int pageNum, int pageSize, final CallBack callBack) {
        OkGo.<String>get("http://www.shop.example/api/v1/my/coupons/useds").tag(App.getInstance())
                .headers("Auth-token", token).execute(new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                callBack.onFail(requestCode, response);
            }

            @Override
            public void onSuccess(Response<String> response) {
                callBack.onSuccess(requestCode, response);
            }
        });
    }

    /**
     * adminId and couponId are ints sent as form fields in a POST to my/coupons/, the same base
     * that couponCanUseList reads from.
     */
    public static void getCoupon(int requestCode, String token, int adminId, int couponId, final CallBack callBack) {
        OkGo.<String>post("http://www.shop.example/api/v1/my/coupons/").tag(App.getInstance()).headers("Auth-token", token)
                .params("adminId", adminId)
                .params("couponId", couponId)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        callBack.onFail(requestCode, response);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        callBack.onSuccess(requestCode, response);
                    }
                });

    }

    /**
     * Paged GET on the content root with no token. helpCenterDetail fetches a single entry by id.
     */
    public static void helpCenter(int requestCode, int pageNum, int pageSize, final CallBack callBack) {
        OkGo.<String>get("http://www.shop.example/api/v1/content" + "?pageNum=" + pageNum + "&pageSize=" + pageSize).tag(App.getInstance())
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        callBack.onFail(requestCode, response);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        callBack.onSuccess(requestCode, response);
                    }
                });
    }

    /**
     * GET on searchs/hots with no token and no query.
     */
    public static void hotSearch(int requestCode, int cityId, final CallBack callBack) {
        OkGo.<String>get("http://www.shop.example/api/v1/searchs/hots").tag(App.getInstance())
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        callBack.onFail(requestCode, response);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        callBack.onSuccess(requestCode, response);
                    }
                });
    }

    /**
     * keyword goes through Uri.encode, while the ints are appended directly. Note that pageSize
     * comes before pageNum in this URL.
     */
    public  static void searchGoodsList(int requestCode, int pageSize, int pageNum, String keyword, int adminId, final CallBack callBack) {
        OkGo.<String>get("http://www.shop.example/api/v1/searchs/shop/goods"+"?pageSize="+pageSize+"&pageNum="+pageNum+"&keyword="+Uri.encode(keyword)+"&adminId="+adminId).tag(App.getInstance())
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        callBack.onFail(requestCode, response);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        callBack.onSuccess(requestCode, response);
                    }
                });
    }

    /**
     * keyword is percent-encoded, and the two doubles go into the query in Java's default string
     * form, longitude first and then dimension.
     */
    public  static void searchShopsList(int requestCode, int pageSize, int pageNum, String keyword, double longitude, double dimension, final CallBack callBack) {
        OkGo.<String>get("http://www.shop.example/api/v1/searchs/shops"+"?pageSize="+pageSize+"&pageNum="+pageNum+"&keyword="+Uri.encode(keyword)+"&longitude="+longitude+"&dimension="+dimension).tag(App.getInstance())
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        callBack.onFail(requestCode, response);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        callBack.onSuccess(requestCode, response);
                    }
                });
    }

    /**
     * arrayType is sent under the query key arraryType, between the coordinates and the paging
     * values. The token goes in the header.
     */
    public static void nearShops(int requestCode, String token, double longitude, double dimension, String arrayType, int pageSize, int pageNum, final CallBack callBack) {
        OkGo.<String>get("http://www.shop.example/api/v1/index/shops" + "?longitude=" + longitude + "&dimension=" + dimension +
                "&arraryType=" + arrayType + "&pageSize=" + pageSize + "&pageNum=" + pageNum)
                .tag(App.getInstance())
                .headers("Auth-token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        callBack.onFail(requestCode, response);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        callBack.onSuccess(requestCode, response);
                    }
                });
    }

    /**
     * GET on index/hotgoods with no token.
     */
    public static void hotDiscount(int requestCode, int pageNum, int pageSize, final CallBack callBack) {
        OkGo.<String>get("http://www.shop.example/api/v1/index/hotgoods").tag(App.getInstance())
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        callBack.onFail(requestCode, response);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        callBack.onSuccess(requestCode, response);
                    }
                });
    }

    /**
     * brandId is the only query parameter. brandShopGoodsList adds adminId for a single shop's
     * goods.
     */
    public static void brandShopList(int requestCode, int brandId, int pageSize, int PageNum, final CallBack callBack) {
        OkGo.<String>get("http://www.shop.example/api/v1/brands/shops" + "?brandId=" + brandId).tag(App.getInstance())
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        callBack.onFail(requestCode, response);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        callBack.onSuccess(requestCode, response);
                    }
                });
    }

    /**
     * brandId and adminId go into the query of a GET with no token.
     */
    public static void brandShopGoodsList(int requestCode, int brandId, int adminId, int pageSize, int pageNum, final CallBack callBack) {
        OkGo.<String>get("http://www.shop.example/api/v1/brands/shops/goods" + "?brandId=" + brandId + "&adminId=" + adminId).tag(App.getInstance())
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        callBack.onFail(requestCode, response);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        callBack.onSuccess(requestCode, response);
                    }
                });
    }

    /**
     * categoryId is the only query parameter of this GET.
     */
    public static void categoryShopList(int requestCode, int categoryId, int pageSize, int PageNum, final CallBack callBack) {
        OkGo.<String>get("http://www.shop.example/api/v1/categorys/shops" + "?categoryId=" + categoryId).tag(App.getInstance())
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        callBack.onFail(requestCode, response);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        callBack.onSuccess(requestCode, response);
                    }
                });
    }

    /**
     * The cateGoryId argument is sent under the query key categoryId, together with adminId.
     */
    public static void categoryShopGoodsList(int requestCode, int cateGoryId, int adminId, int pageSize, int pageNum, final CallBack callBack) {
        OkGo.<String>get("http://www.shop.example/api/v1/categorys/shop/goods" + "?categoryId=" + cateGoryId + "&adminId=" + adminId).tag(App.getInstance())
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        callBack.onFail(requestCode, response);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        callBack.onSuccess(requestCode, response);
                    }
                });
    }

    /**
     * Fetches one content entry, with the id as a query value.
     */
    public static void helpCenterDetail(int requestCode, int id, final CallBack callBack) {
        OkGo.<String>get("http://www.shop.example/api/v1/content/detail" + "?id=" + id).tag(App.getInstance())
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        callBack.onFail(requestCode, response);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        callBack.onSuccess(requestCode, response);
                    }
                });
    }

    /**
     * Paged GET on content/problems with no token.
     */
    public static void problemsList(int requestCode, int pageNum, int pageSize, final CallBack callBack) {
        OkGo.<String>get("http://www.shop.example/api/v1/content/problems" + "?pageNum=" + pageNum + "&pageSize=" + pageSize).tag(App.getInstance())
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        callBack.onFail(requestCode, response);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        callBack.onSuccess(requestCode, response);
                    }
                });
    }

    /**
     * A parameterless GET on content/guest/list.
     */
    public static void kefuList(int requestCode, final CallBack callBack) {
        OkGo.<String>get("http://www.shop.example/api/v1/content/guest/list").tag(App.getInstance())
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        callBack.onFail(requestCode, response);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        callBack.onSuccess(requestCode, response);
                    }
                });
    }

    /**
     * addFileParams puts each file in the list under the same key, "files", in one multipart POST.
     * The upload runs through StringDialogCallback on the given Activity.
     */
    public static void uploadImgs(int requestCode, Activity mContext, ArrayList<File> list, final CallBack callBack) {
        OkGo.<String>post("http://www.shop.example/api/v1/upload/images").tag(App.getInstance())
                .addFileParams("files", list)
                .execute(new StringDialogCallback(mContext, "上传中") {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        callBack.onFail(requestCode, response);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        callBack.onSuccess(requestCode, response);
                    }
                });
    }

    /**
     * Builds the same multipart request as uploadImage: one file under the key "file", sent to
     * upload/image.
     */
    public static void uploadImg(int requestCode, File file, final CallBack callBack) {
        OkGo.<String>post("http://www.shop.example/api/v1/upload/image").tag(App.getInstance())
                .params("file", file)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        callBack.onFail(requestCode, response);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        callBack.onSuccess(requestCode, response);
                    }
                });
    }

    /**
     * type is appended to the query as given; no token is sent.
     */
    public static void checkforUpdate(int requestCode, String type, final CallBack callBack) {
        OkGo.<String>get("http://www.shop.example/api/v1/index/app/version" + "?type=" + type).tag(App.getInstance())
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        callBack.onFail(requestCode, response);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        callBack.onSuccess(requestCode, response);
                    }
                });
    }

    /**
     * Takes a plain Context rather than an Activity, because StringDialog2Callback is constructed
     * from a Context. goodsId goes in the query of a POST.
     */
    public static void getSpecList(int requestCode, Context context,int goodsId, final CallBack callBack) {
        OkGo.<String>post("http://www.shop.example//api/v1/goods/all/spec" + "?goodsId=" + goodsId).tag(App.getInstance())
                .execute(new StringDialog2Callback(context,"") {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        callBack.onFail(requestCode, response);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        callBack.onSuccess(requestCode, response);
                    }
                });
    }

    /**
     * submitNote and submitNote1 differ only in the path: my/wearers/ here and my/wearerOutfit/ in
     * submitNote1. Both post the JSON body through StringDialogCallback.
     */
    public static void submitNote(int requestCode, Activity activity, String token, JSONObject params, final CallBack callBack) {
        OkGo.<String>post("http://www.shop.example/api/v1/my/wearers/").tag(App.getInstance())
                .headers("Auth-token", token).upJson(params).execute(new StringDialogCallback(activity,"上传中...") {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                callBack.onFail(requestCode, response);
            }

            @Override
            public void onSuccess(Response<String> response) {
                callBack.onSuccess(requestCode, response);
            }
        });
    }
    /**
     * The outfit-side twin of submitNote, posting the same kind of JSON body to my/wearerOutfit/.
     */
    public static void submitNote1(int requestCode, Activity activity, String token, JSONObject params, final CallBack callBack) {
        OkGo.<String>post("http://www.shop.example/api/v1/my/wearerOutfit/").tag(App.getInstance())
                .headers("Auth-token", token).upJson(params).execute(new StringDialogCallback(activity,"上传中...") {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                callBack.onFail(requestCode, response);
            }

            @Override
            public void onSuccess(Response<String> response) {
                callBack.onSuccess(requestCode, response);
            }
        });
    }

    /**
     * Posts the JSON body to user/bind with no token header.
     */
    public static void thirdLoginBindPhone(int requestCode, JSONObject params, final CallBack callBack) {
        OkGo.<String>post("http://www.shop.example/api/v1/user/bind").tag(App.getInstance())
                .upJson(params).execute(new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                callBack.onFail(requestCode, response);
            }

            @Override
            public void onSuccess(Response<String> response) {
                callBack.onSuccess(requestCode, response);
            }
        });
    }
    /**
     * Paged GET on index/activity/goods with no token.
     */
    public static void activityGoods(int requestCode, int pageNum, int pageSize, final CallBack callBack){
        OkGo.<String>get("http://www.shop.example/api/v1/index/activity/goods"+"?pageNum="+pageNum+"&pageSize="+pageSize).tag(App.getInstance())
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        callBack.onFail(requestCode, response);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        callBack.onSuccess(requestCode, response);
                    }
                });
    }
    /**
     * A parameterless GET on brands; brandShopList narrows it to the shops of one brand.
     */
    public static void brand(int requestCode, final CallBack callBack){
        OkGo.<String>get("http://www.shop.example/api/v1/brands").tag(App.getInstance())
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        callBack.onFail(requestCode, response);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        callBack.onSuccess(requestCode, response);
                    }
                });
    }
    /**
     * A parameterless GET on categorys; categoryShopList narrows it to one category.
     */
    public static void category(int requestCode, final CallBack callBack){
        OkGo.<String>get("http://www.shop.example/api/v1/categorys").tag(App.getInstance())
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        callBack.onFail(requestCode, response);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        callBack.onSuccess(requestCode, response);
                    }
                });
    }
    /**
     * A parameterless GET on areas/list, without the parentCode used by getAreaList.
     */
    public static void cityList(int requestCode, final CallBack callBack){
        OkGo.<String>get("http://www.shop.example/api/v1/areas/list").tag(App.getInstance())
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        callBack.onFail(requestCode, response);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        callBack.onSuccess(requestCode, response);
                    }
                });
    }
    /**
     * The Activity comes before requestCode. The request is a GET on my/favorites with only the
     * token header.
     */
    public static void goods_collect(Activity mContext,int requestCode, String token, int pages, int pageSize, final CallBack callBack){
        OkGo.<String>get("http://www.shop.example/api/v1/my/favorites").tag(App.getInstance()).headers("Auth-token",token)
                .execute(new StringDialogCallback(mContext,"加载中...") {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        callBack.onFail(requestCode, response);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        callBack.onSuccess(requestCode, response);
                    }
                });
    }
    // shopId 0 lists coupons of all shops
    public static void couponCanUseList(int requestCode,String token,int pageNum,int pageSize,int shopId, final CallBack callBack){
        // Example: shopId 5, pageNum 1 and pageSize 20 give
        // my/coupons/?adminId=5&pageNum=1&pageSize=20, with the shopId argument sent under the key
        // adminId.
        OkGo.<String>get(shopId == 0?("http://www.shop.example/api/v1/my/coupons/?pageNum="+pageNum+"&pageSize="+pageSize):("http://www.shop.example/api/v1/my/coupons/"+"?adminId="+shopId+"&pageNum="+pageNum+"&pageSize="+pageSize)).tag(App.getInstance()).headers("Auth-token",token)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        callBack.onFail(requestCode, response);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        callBack.onSuccess(requestCode, response);
                    }
                });
    }

    /**
     * Paged GET on my/coupons/give with the token header.
     */
    public static void couponGive(int requestCode,String token,int pageNum,int pageSize, final CallBack callBack){
        OkGo.<String>get("http://www.shop.example/api/v1/my/coupons/give"+"?pageNum="+pageNum+"&pageSize="+pageSize).tag(App.getInstance()).headers("Auth-token",token)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        callBack.onFail(requestCode, response);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        callBack.onSuccess(requestCode, response);
                    }
                });
    }
    /**
     * goodsId becomes the path segment, so 12 gives goods/12.
     */
    public static void goodsDetail(int requestCode,String token, int goodsId, final CallBack callBack) {
        OkGo.<String>get("http://www.shop.example/api/v1/goods/" + goodsId).tag(App.getInstance())
                .headers("Auth-token", token).execute(new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                callBack.onFail(requestCode, response);
            }

            @Override
            public void onSuccess(Response<String> response) {
                callBack.onSuccess(requestCode, response);
            }
        });
    }

    /**
     * A POST with no body on addresss/getall, unlike AddressList, which is a paged GET on the same
     * base.
     */
    public static void getAddressList(int requestCode,Activity activity, String token, final CallBack callBack){
        OkGo.<String>post("http://www.shop.example/api/v1/my/addresss/getall").tag(App.getInstance()).headers("Auth-token",token)
                .execute(new StringDialogCallback(activity,"加载中...") {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        callBack.onFail(requestCode, response);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        callBack.onSuccess(requestCode, response);
                    }
                });
    }
    /**
     * Adds an explicit application/json Content-Type header alongside the upJson body.
     * AddAddressList does the same, while the other JSON posts here rely on upJson alone.
     */
    public static void editAddressList(int requestCode, String token, JSONObject params, final CallBack callBack){
        OkGo.<String>post("http://www.shop.example/api/v1/my/addresss/update").tag(App.getInstance()).headers("Auth-token",token)
                .headers("Content-Type","application/json").upJson(params)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        callBack.onFail(requestCode, response);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        callBack.onSuccess(requestCode, response);
                    }
                });
    }
    /**
     * Creates an address by posting the JSON body to my/addresss/; editAddressList posts to the
     * update path.
     */
    public static void AddAddressList(int requestCode, String token, JSONObject params, final CallBack callBack){
        OkGo.<String>post("http://www.shop.example/api/v1/my/addresss/").tag(App.getInstance()).headers("Auth-token",token)
                .headers("Content-Type","application/json").upJson(params)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        callBack.onFail(requestCode, response);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        callBack.onSuccess(requestCode, response);
                    }
                });
    }
    /**
     * Paged GET on my/addresss with the token header.
     */
    public static void AddressList(int requestCode, String token, int pageNum, int pageSize, final CallBack callBack){
        OkGo.<String>get("http://www.shop.example/api/v1/my/addresss"+"?pageNum="+pageNum+"&pageSize="+pageSize).tag(App.getInstance()).headers("Auth-token",token)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        callBack.onFail(requestCode, response);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        callBack.onSuccess(requestCode, response);
                    }
                });
    }
    /**
     * Posts the JSON body to my/shopcarts/addCart through StringDialog2Callback, built from the
     * given Context.
     */
    public static void addCart(int requestCode, String token, Context context, JSONObject params, final CallBack callBack){
        OkGo.<String>post("http://www.shop.example/api/v1/my/shopcarts/addCart").tag(App.getInstance()).headers("Auth-token", token).upJson(params).execute(new StringDialog2Callback(context,""){
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                callBack.onFail(requestCode, response);
            }

            @Override
            public void onSuccess(Response<String> response) {
                callBack.onSuccess(requestCode, response);
            }
        });
    }

    /**
     * The first int is named cityId, but it is only passed back as the request code to both
     * callbacks and never enters the URL.
     */
    public static void getAfterReasons(int cityId,String token, final CallBack callBack){
        OkGo.<String>get("http://www.shop.example/api/v1/my/service/reasons").tag(App.getInstance()).headers("Auth-token",token)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        callBack.onFail(cityId, response);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        callBack.onSuccess(cityId, response);
                    }
                });
    }
    /**
     * Posts the JSON body to my/service/. cityId again serves only as the code handed back to the
     * CallBack.
     */
    public static void applyAfter(int cityId,String token,JSONObject json, final CallBack callBack){
        OkGo.<String>post("http://www.shop.example/api/v1/my/service/").tag(App.getInstance()).headers("Auth-token",token)
                .upJson(json)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        callBack.onFail(cityId, response);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        callBack.onSuccess(cityId, response);
                    }
                });
    }
    /**
     * The Activity comes first, and cityId is the code handed back to the callbacks. The query
     * carries paging only.
     */
    public static void OrderRefundList(Activity activity,int cityId,String token, int pageNum, int pageSize,final CallBack callBack){
        OkGo.<String>get("http://www.shop.example/api/v1/my/orders/refunds"+"?pageNum="+pageNum+"&pageSize="+pageSize).tag(App.getInstance()).headers("Auth-token",token)
                .execute(new StringDialogCallback(activity,"加载中...") {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        callBack.onFail(cityId, response);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        callBack.onSuccess(cityId, response);
                    }
                });
    }
    /**
     * AEU is the int handed back as the request code. The request pages through
     * my/orders/noevaluates.
     */
    public static void OrderUnEvaluateList(Activity activity,int AEU,String token, int pageNum, int pageSize,final CallBack callBack){
        OkGo.<String>get("http://www.shop.example/api/v1/my/orders/noevaluates"+"?pageNum="+pageNum+"&pageSize="+pageSize).tag(App.getInstance()).headers("Auth-token",token)
                .execute(new StringDialogCallback(activity,"加载中...") {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        callBack.onFail(AEU, response);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        callBack.onSuccess(AEU, response);
                    }
                });
    }
    /**
     * AEU comes first, before the Activity. The GET on my/footprints carries no paging.
     */
    public static void footPrints(int AEU,Activity activity,String token, final CallBack callBack){
        OkGo.<String>get("http://www.shop.example/api/v1/my/footprints").tag(App.getInstance()).headers("Auth-token",token)
                .execute(new StringDialogCallback(activity,"") {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        callBack.onFail(AEU, response);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        callBack.onSuccess(AEU, response);
                    }
                });
    }
    /**
     * orderId becomes the path segment, so 77 gives my/orders/77.
     */
    public static void orderDetail(int  AEU,String token,int orderId,final CallBack callBack){
        OkGo.<String>get("http://www.shop.example/api/v1/my/orders/"+orderId).tag(App.getInstance()).headers("Auth-token",token)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        callBack.onFail(AEU, response);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        callBack.onSuccess(AEU, response);
                    }
                });
    }
    /**
     * refundId is a String placed in the path under my/refund/.
     */
    public static void orderRefundDetail(int  AEU,String token,String refundId,final CallBack callBack){
        OkGo.<String>get("http://www.shop.example/api/v1/my/refund/"+refundId).tag(App.getInstance()).headers("Auth-token",token)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        callBack.onFail(AEU, response);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        callBack.onSuccess(AEU, response);
                    }
                });
    }
    /**
     * The order id goes into the query of a GET, so 77 gives my/orders/cancel?id=77.
     */
    public static void orderCancel(int  AEU,String token,int orderId,final CallBack callBack){
        OkGo.<String>get("http://www.shop.example/api/v1/my/orders/cancel?id="+orderId).tag(App.getInstance()).headers("Auth-token",token)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        callBack.onFail(AEU, response);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        callBack.onSuccess(AEU, response);
                    }
                });
    }
    /**
     * The same shape as orderCancel, on the confirm path.
     */
    public static void orderConfirm(int  AEU,String token,int orderId,final CallBack callBack){
        OkGo.<String>get("http://www.shop.example/api/v1/my/orders/confirm?id="+orderId).tag(App.getInstance()).headers("Auth-token",token)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        callBack.onFail(AEU, response);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        callBack.onSuccess(AEU, response);
                    }
                });
    }
    /**
     * addressId is sent as the addressId query value of a GET.
     */
    public static void deleteAddress(int  AEU,String token,int addressId,final CallBack callBack){
        OkGo.<String>get("http://www.shop.example/api/v1/my/addresss/delete?addressId="+addressId).tag(App.getInstance()).headers("Auth-token",token)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        callBack.onFail(AEU, response);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        callBack.onSuccess(AEU, response);
                    }
                });
    }
    /**
     * addressId becomes the path segment, so 3 gives my/addresss/3.
     */
    public static void searchAddress(int  AEU,String token,int addressId,final CallBack callBack){
        OkGo.<String>get("http://www.shop.example/api/v1/my/addresss/"+addressId).tag(App.getInstance()).headers("Auth-token",token)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        callBack.onFail(AEU, response);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        callBack.onSuccess(AEU, response);
                    }
                });
    }
    /**
     * goodsId and sku are appended to the query; the sku string is used as given.
     */
    public static void specInfo(int requestCode,int goodsId,String sku, final CallBack callBack){
        OkGo.<String>get("http://www.shop.example/api/v1/goods/specinfo"+"?goodsId="+goodsId+"&sku="+sku).tag(App.getInstance())
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        callBack.onFail(requestCode, response);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        callBack.onSuccess(requestCode, response);
                    }
                });
    }
    /**
     * Reads my/refund/reasons, while getAfterReasons reads my/service/reasons.
     */
    public static void getReasons(int  AEU,String token, final CallBack callBack){
        OkGo.<String>get("http://www.shop.example/api/v1/my/refund/reasons").tag(App.getInstance()).headers("Auth-token",token)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        callBack.onFail(AEU, response);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        callBack.onSuccess(AEU, response);
                    }
                });
    }
    /**
     * Posts the JSON body to my/refund/. orderRefundDetail later reads a single refund by id from
     * the same base.
     */
    public static void orderRefund(int  AEU,String token, JSONObject params, final CallBack callBack){
        OkGo.<String>post("http://www.shop.example/api/v1/my/refund/").tag(App.getInstance()).headers("Auth-token",token)
                .upJson(params)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        callBack.onFail(AEU, response);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        callBack.onSuccess(AEU, response);
                    }
                });
    }
    /**
     * serviceId is a String placed in the path. applyAfter posts to the same my/service/ base.
     */
    public static void orderAfterSaleDetail(int  AEU,String token, String serviceId, final CallBack callBack){
        OkGo.<String>get("http://www.shop.example/api/v1/my/service/"+serviceId).tag(App.getInstance())
                .headers("Auth-token",token)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        callBack.onFail(AEU, response);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        callBack.onSuccess(AEU, response);
                    }
                });
    }
    /**
     * orderState is sent under the key state after the paging values, with a StringDialogCallback
     * on the given Activity.
     */
    public static void OrderList(Activity activity,int AEU,String token,int pageNum, int pageSize,int orderState,final CallBack callBack){
        OkGo.<String>get("http://www.shop.example/api/v1/my/orders/?pageNum="+pageNum+"&pageSize="+pageSize+"&state="+orderState).tag(App.getInstance())
                .headers("Auth-token",token)
                .execute(new StringDialogCallback(activity,"加载中...") {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        callBack.onFail(AEU, response);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        callBack.onSuccess(AEU, response);
                    }
                });
    }
    /**
     * The orderId string is sent under the key orderNo, together with adminId.
     */
    public static void cuiDan(int requestCode,String token,String orderId,int adminId,final CallBack callBack){
        OkGo.<String>get("http://www.shop.example/api/v1/my/orders/reminder"+"?orderNo="+orderId+"&adminId="+adminId).tag(App.getInstance()).headers("Auth-token",token)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        callBack.onFail(requestCode, response);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        callBack.onSuccess(requestCode, response);
                    }
                });
    }
    /**
     * ids is appended to the query as given, so any joining of several ids is done by the caller.
     */
    public static void delete_collect_goods(Activity activity,int AEU,String token,String ids,final CallBack callBack){
        OkGo.<String>get("http://www.shop.example/api/v1/my/favorites/delete"+"?ids="+ids).tag(App.getInstance()).headers("Auth-token",token)
                .execute(new StringDialogCallback(activity,"加载中...") {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        callBack.onFail(AEU, response);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        callBack.onSuccess(AEU, response);
                    }
                });
    }
    /**
     * A GET on my/rebates/amount with the token header only.
     */
    public static void getTotalFenxiao(int  AEU,String token, final CallBack callBack){
        OkGo.<String>get("http://www.shop.example/api/v1/my/rebates/amount").tag(App.getInstance())
                .headers("Auth-token",token).execute(new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                callBack.onFail(AEU, response);
            }
            @Override
            public void onSuccess(Response<String> response) {
                callBack.onSuccess(AEU, response);
            }
        });
    }
    /**
     * GET on my/rebates through StringDialogCallback; only the token header is sent.
     */
    public static void dittribution_money(Activity activity,int AEU,String token,int pageNum, int pageSize,final CallBack callBack){
        OkGo.<String>get("http://www.shop.example/api/v1/my/rebates").tag(App.getInstance()).headers("Auth-token",token)
                .execute(new StringDialogCallback(activity,"加载中...") {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        callBack.onFail(AEU, response);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        callBack.onSuccess(AEU, response);
                    }
                });
    }
    /**
     * All three values go into the query of a POST with no body. Example: money 12.5 is sent as
     * amount=12.5, followed by realName and code.
     */
    public static void tixianFenxiao(int  AEU,String token,double money,String aliUserName,String bindPhoneCode, final CallBack callBack){
        OkGo.<String>post("http://www.shop.example/api/v1/my/rebates/withdraw"+"?amount="+money+"&realName="+aliUserName+"&code="+bindPhoneCode)
                .tag(App.getInstance()).headers("Auth-token",token)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        callBack.onFail(AEU, response);
                    }
                    @Override
                    public void onSuccess(Response<String> response) {
                        callBack.onSuccess(AEU, response);
                    }
                });
    }
    /**
     * Paged GET on my/coins through StringDialogCallback on the given Activity.
     */
    public static void wear_coins(Activity activity,int AEU,String token,int pageNum, int pageSize,final CallBack callBack){
        OkGo.<String>get("http://www.shop.example/api/v1/my/coins"+"?pageNum="+pageNum+"&pageSize="+pageSize).tag(App.getInstance()).headers("Auth-token",token)
                .execute(new StringDialogCallback(activity,"加载中...") {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        callBack.onFail(AEU, response);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        callBack.onSuccess(AEU, response);
                    }
                });
    }
    /**
     * whosePay is sent as payType and orderSn as orderNo in a GET on my/orders/toPay.
     */
    public static void getPayInfo(int requestCode,String token,String whosePay,String orderSn, final CallBack callBack){
        OkGo.<String>get("http://www.shop.example/api/v1/my/orders/toPay"+"?payType="+whosePay+"&orderNo="+orderSn)
                .tag(App.getInstance()).headers("Auth-token",token).execute(new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                callBack.onFail(requestCode, response);
            }
            @Override
            public void onSuccess(Response<String> response) {
                callBack.onSuccess(requestCode, response);
            }
        });
    }
    /**
     * Reads the whole cart from my/shopcarts. getShopCartList reads one shop's goods instead.
     */
    public static void shopCartList(int AEU,String token, final CallBack callBack){
        OkGo.<String>get("http://www.shop.example/api/v1/my/shopcarts").tag(App.getInstance()).headers("Auth-token",token)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        callBack.onFail(AEU, response);
                    }
                    @Override
                    public void onSuccess(Response<String> response) {
                        callBack.onSuccess(AEU, response);
                    }
                });
    }
    /**
     * shopId becomes the last path segment under my/coupons/shops/.
     */
    public static void shopCouponList(int AEU,String token,int shopId, final CallBack callBack){
        OkGo.<String>get("http://www.shop.example/api/v1/my/coupons/shops/"+shopId).tag(App.getInstance()).headers("Auth-token",token)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        callBack.onFail(AEU, response);
                    }
                    @Override
                    public void onSuccess(Response<String> response) {
                        callBack.onSuccess(AEU, response);
                    }
                });
    }
    /**
     * The latitude argument is sent under the key dimension, the same name the other location
     * queries use. shopId goes in the path.
     */
    public static void shopCenter(int AEU,final String token,final Activity activity,int shopId,double longitude,double latitude, final CallBack callBack){
        OkGo.<String>get("http://www.shop.example/api/v1/shop/"+shopId+"?longitude="+longitude+"&dimension="+latitude).tag(App.getInstance()).headers("Auth-token",token)
                .execute(new StringDialogCallback(activity,"加载中") {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        callBack.onFail(AEU, response);
                    }
                    @Override
                    public void onSuccess(Response<String> response) {
                        callBack.onSuccess(AEU, response);
                    }
                });
    }

    /**
     * cartGoodsNumAdd and cartGoodsNumMinus send the same cartId form field to sibling paths, add
     * and minus.
     */
    public static void cartGoodsNumAdd(int AEU,String token,int id, final CallBack callBack){
        OkGo.<String>post("http://www.shop.example/api/v1/my/shopcarts/add").tag(App.getInstance()).headers("Auth-token",token)
                .params("cartId",id)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        callBack.onFail(AEU, response);
                    }
                    @Override
                    public void onSuccess(Response<String> response) {
                        callBack.onSuccess(AEU, response);
                    }
                });
    }
    /**
     * The minus counterpart of cartGoodsNumAdd, posting cartId to my/shopcarts/minus.
     */
    public static void cartGoodsNumMinus(int AEU,String token,int id, final CallBack callBack){
        OkGo.<String>post("http://www.shop.example/api/v1/my/shopcarts/minus").tag(App.getInstance()).headers("Auth-token",token)
                .params("cartId",id)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        callBack.onFail(AEU, response);
                    }
                    @Override
                    public void onSuccess(Response<String> response) {
                        callBack.onSuccess(AEU, response);
                    }
                });
    }

    /**
     * Posts the JSON body to my/orders/submit with the token header.
     */
    public static void orderSubmit(int  AEU,String token, JSONObject params, final CallBack callBack){
        OkGo.<String>post("http://www.shop.example/api/v1/my/orders/submit").tag(App.getInstance()).headers("Auth-token",token).upJson(params)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        callBack.onFail(AEU, response);
                    }
                    @Override
                    public void onSuccess(Response<String> response) {
                        callBack.onSuccess(AEU, response);
                    }
                });
    }
    /**
     * A POST with no body or parameters to my/shopcarts/delete; only the token is sent.
     */
    public static void cartClear(int AEU,String token, final CallBack callBack){
        OkGo.<String>post("http://www.shop.example/api/v1/my/shopcarts/delete").tag(App.getInstance()).headers("Auth-token",token)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        callBack.onFail(AEU, response);
                    }
                    @Override
                    public void onSuccess(Response<String> response) {
                        callBack.onSuccess(AEU, response);
                    }
                });
    }
    /**
     * pageSize comes before pageNum in the arguments, but pageNum comes first in the URL.
     */
    public static void getMyCommentsThread(int requestCode,String token, int pageSize, int pageNum,final CallBack callBack){
        OkGo.<String>get("http://www.shop.example/api/v1/my/wearers/user/comments" +"?pageNum="+pageNum+"&pageSize="+pageSize).tag(App.getInstance())
                .headers("Auth-token",token).execute(new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                callBack.onFail(requestCode, response);
            }
            @Override
            public void onSuccess(Response<String> response) {
                callBack.onSuccess(requestCode, response);
            }
        });
    }
    /**
     * threadId becomes the last path segment of a POST with no body, the counterpart of the JSON
     * post in threadPraises.
     */
    public static void deletePraise(int requestCode, String token, int threadId, final CallBack callBack) {
        OkGo.<String>post("http://www.shop.example/api/v1/my/wearers/deletePraise/" + threadId)
                .tag(App.getInstance())
                .headers("Auth-token", token).execute(new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                callBack.onFail(requestCode, response);
            }
            @Override
            public void onSuccess(Response<String> response) {
                callBack.onSuccess(requestCode, response);
            }
        });
    }
    /**
     * phoneNum is sent as the mobile query value. updateMobile then posts mobile and code to
     * my/update/mobile.
     */
    public static void applyChangePhone(int AEU,String token,String phoneNum,final CallBack callBack) {
        OkGo.<String>get("http://www.shop.example/api/v1/my/update/mobile/apply"+"?mobile="+phoneNum).tag(App.getInstance()).headers("Auth-token",token)
                .execute(new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                callBack.onFail(AEU, response);
            }
            @Override
            public void onSuccess(Response<String> response) {
                callBack.onSuccess(AEU, response);
            }
        });
    }

    /**
     * The caller's Map is wrapped in a JSONObject and posted as the body, so each entry becomes
     * one string member.
     */
    public static void DrawRequest(int requestCode, Activity activity, String token, Map<String, String> params, final CallBack callBack) {
        OkGo.<String>post("http://www.shop.example/api/v1/my/apply/withdraw").tag(App.getInstance())
                .headers("Auth-token", token).upJson(new JSONObject(params))
                .execute(new StringDialogCallback(activity, "加载中...") {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        callBack.onFail(requestCode, response);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        callBack.onSuccess(requestCode, response);
                    }
                });
    }

    /**
     * Coordinates come first in the query, followed by code and paging; no token is sent.
     */
    public static void codeNearShopList(int requestCode, String code, double longitude, double dimension, int pageSize, int pageNum, final CallBack callBack) {
        OkGo.<String>get("http://www.shop.example/api/v1/index/code/nearshops?longitude=" + longitude + "&dimension=" + dimension
                + "&code=" + code + "&pageSize=" + pageSize + "&pageNum=" + pageNum).tag(App.getInstance())
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        callBack.onFail(requestCode, response);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        callBack.onSuccess(requestCode, response);
                    }
                });
    }

    /**
     * code is the only query value, and no token is sent.
     */
    public static void codeShopList(int requestCode, String code, final CallBack callBack) {
        OkGo.<String>get("http://www.shop.example/api/v1/index/code/shops?code=" + code).tag(App.getInstance())
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        callBack.onFail(requestCode, response);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        callBack.onSuccess(requestCode, response);
                    }
                });
    }

    /**
     * Posts the JSON body to my/complaint/rider. complaintRiderReason reads the reasons list from
     * the path below it.
     */
    public static void complaintRider(int requestCode, String token, JSONObject params, final CallBack callBack) {
        OkGo.<String>post("http://www.shop.example/api/v1/my/complaint/rider").tag(App.getInstance())
                .headers("Auth-token", token).upJson(params).execute(new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                callBack.onFail(requestCode, response);
            }

            @Override
            public void onSuccess(Response<String> response) {
                callBack.onSuccess(requestCode, response);
            }
        });
    }

    /**
     * A GET on my/complaint/rider/reasons with only the token header.
     */
    public static void complaintRiderReason(int requestCode, String token, final CallBack callBack) {
        OkGo.<String>get("http://www.shop.example/api/v1/my/complaint/rider/reasons").tag(App.getInstance())
                .headers("Auth-token", token).execute(new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                callBack.onFail(requestCode, response);
            }

            @Override
            public void onSuccess(Response<String> response) {
                callBack.onSuccess(requestCode, response);
            }
        });
    }

    /**
     * adminId is the only query value of the packfee GET.
     */
    public static void dispatchAndShipState(int requestCode, String token, int adminId, final CallBack callBack) {
        OkGo.<String>get("http://www.shop.example/api/v1/my/orders/packfee?adminId=" + adminId).tag(App.getInstance())
                .headers("Auth-token", token).execute(new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                callBack.onFail(requestCode, response);
            }

            @Override
            public void onSuccess(Response<String> response) {
                callBack.onSuccess(requestCode, response);
            }
        });
    }

    /**
     * adminId and addressId are both sent in the query of the deliveryinfo GET.
     */
    public static void distributionMode(int requestCode, String token, int adminId, int addressId, final CallBack callBack) {
        OkGo.<String>get("http://www.shop.example/api/v1/my/orders/deliveryinfo?adminId=" + adminId + "&addressId=" + addressId)
                .tag(App.getInstance())
                .headers("Auth-token", token).execute(new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                callBack.onFail(requestCode, response);
            }

            @Override
            public void onSuccess(Response<String> response) {
                callBack.onSuccess(requestCode, response);
            }
        });
    }

    /**
     * shopId sits between my/shopcarts/ and /goods, so 5 gives my/shopcarts/5/goods.
     */
    public static void getShopCartList(int requestCode, String token, int shopId, final CallBack callBack) {
        OkGo.<String>get("http://www.shop.example/api/v1/my/shopcarts/" + shopId + "/goods").tag(App.getInstance())
                .headers("Auth-token", token).execute(new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                callBack.onFail(requestCode, response);
            }

            @Override
            public void onSuccess(Response<String> response) {
                callBack.onSuccess(requestCode, response);
            }
        });
    }

    /**
     * mobile and code are form fields of the POST, sent without a token, with StringDialogCallback
     * on the given Activity.
     */
    public static void login(int requestCode, Activity activity, String mobile, String code, final CallBack callBack) {
        OkGo.<String>post("http://www.shop.example/api/v1/user/login").tag(App.getInstance())
                .params("mobile", mobile)
                .params("code", code)
                .execute(new StringDialogCallback(activity, "") {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        callBack.onFail(requestCode, response);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        callBack.onSuccess(requestCode, response);
                    }
                });
    }

    // cartIds arrives with a trailing separator, which is cut off before sending
    public static void settlement(int requestCode, String token, Activity activity, int adminId, String cartIds, final CallBack callBack) {
        // cartIds must be non-empty. substring(0, length - 1) drops its last character, so "3,5,"
        // is sent as "3,5", and an empty string throws StringIndexOutOfBoundsException before the
        // request is built.
        OkGo.<String>post("http://www.shop.example/api/v1/my/shopcarts/balance").tag(App.getInstance())
                .headers("Auth-token", token)
                .params("adminId", adminId)
                .params("cartIds", cartIds.substring(0, cartIds.length() - 1))
                .execute(new StringDialogCallback(activity, "") {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        callBack.onFail(requestCode, response);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        callBack.onSuccess(requestCode, response);
                    }
                });
    }

    /**
     * shopId goes in the path, and the paging values follow in the query.
     */
    public static void shopActivityGoodsList(int requestCode, Activity activity, int shopId, String token, int pageSize, int pageNum, final CallBack callBack) {
        OkGo.<String>get("http://www.shop.example/api/v1/shop/" + shopId + "/activity/goods?pageNum=" + pageNum + "&pageSize=" + pageSize)
                .tag(App.getInstance())
                .headers("Auth-token", token)
                .execute(new StringDialogCallback(activity, "") {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        callBack.onFail(requestCode, response);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        callBack.onSuccess(requestCode, response);
                    }
                });
    }

    /**
     * goodsId is sent as a form field to goods/spec through StringDialog2Callback, built from the
     * given Context.
     */
    public static void shopCartPopup(int requestCode, Context context, int goodsId, final CallBack callBack) {
        OkGo.<String>post("http://www.shop.example/api/v1/goods/spec").tag(App.getInstance())
                .params("goodsId", goodsId)
                .execute(new StringDialog2Callback(context, "") {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        callBack.onFail(requestCode, response);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        callBack.onSuccess(requestCode, response);
                    }
                });
    }

    /**
     * The same shape as shopActivityGoodsList, on the fine/goods path.
     */
    public static void shopFineGoodsList(int requestCode, Activity activity, int shopId, String token, int pageSize, int pageNum, final CallBack callBack) {
        OkGo.<String>get("http://www.shop.example/api/v1/shop/" + shopId + "/fine/goods?pageNum=" + pageNum + "&pageSize=" + pageSize)
                .tag(App.getInstance())
                .headers("Auth-token", token)
                .execute(new StringDialogCallback(activity, "") {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        callBack.onFail(requestCode, response);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        callBack.onSuccess(requestCode, response);
                    }
                });
    }

    /**
     * shopId goes in the path, so 5 gives shop/5/category, with no token.
     */
    public static void shopGoodList(int requestCode, int shopId, final CallBack callBack) {
        OkGo.<String>get("http://www.shop.example/api/v1/shop/" + shopId + "/category").tag(App.getInstance())
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        callBack.onFail(requestCode, response);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        callBack.onSuccess(requestCode, response);
                    }
                });
    }

    /**
     * shopId goes in the path, so 5 gives shop/5/sort.
     */
    public static void getShopSort(int requestCode, int shopId, final CallBack callBack) {
        OkGo.<String>get("http://www.shop.example/api/v1/shop/" + shopId + "/sort").tag(App.getInstance())
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        callBack.onFail(requestCode, response);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        callBack.onSuccess(requestCode, response);
                    }
                });
    }

    /**
     * keyword goes through Uri.encode, so "red coat" is sent as keyword=red%20coat.
     */
    public static void shopSearchList(int requestCode, int shopId, String keyword, final CallBack callBack) {
        OkGo.<String>get("http://www.shop.example/api/v1/shop/" + shopId + "/search/goods?keyword=" + Uri.encode(keyword)).tag(App.getInstance())
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        callBack.onFail(requestCode, response);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        callBack.onSuccess(requestCode, response);
                    }
                });
    }

    /**
     * rechargeActivityId and payType are appended to the query; the token goes in the header.
     */
    public static void toRecharge(int requestCode, String token, int rechargeActivityId, String payType, final CallBack callBack) {
        OkGo.<String>get("http://www.shop.example/api/v1/my/wallet/toRecharge?rechargeActivityId=" + rechargeActivityId
                + "&payType=" + payType).tag(App.getInstance())
                .headers("Auth-token", token).execute(new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                callBack.onFail(requestCode, response);
            }

            @Override
            public void onSuccess(Response<String> response) {
                callBack.onSuccess(requestCode, response);
            }
        });
    }

    /**
     * type is appended as given, followed by pageSize and then pageNum.
     */
    public static void transactionRecord(int requestCode, String token, String type, int pageSize, int pageNum, final CallBack callBack) {
        OkGo.<String>get("http://www.shop.example/api/v1/my/wallet/flows?type=" + type + "&pageSize=" + pageSize
                + "&pageNum=" + pageNum).tag(App.getInstance())
                .headers("Auth-token", token).execute(new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                callBack.onFail(requestCode, response);
            }

            @Override
            public void onSuccess(Response<String> response) {
                callBack.onSuccess(requestCode, response);
            }
        });
    }

    /**
     * A GET on my/wallet/activity with only the token header.
     */
    public static void walletActivity(int requestCode, String token, final CallBack callBack) {
        OkGo.<String>get("http://www.shop.example/api/v1/my/wallet/activity").tag(App.getInstance())
                .headers("Auth-token", token).execute(new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                callBack.onFail(requestCode, response);
            }

            @Override
            public void onSuccess(Response<String> response) {
                callBack.onSuccess(requestCode, response);
            }
        });
    }

    /**
     * Posts the JSON body to my/wallet/toPay, while getPayInfo reads my/orders/toPay with query
     * values.
     */
    public static void walletPay(int requestCode, String token, JSONObject params, final CallBack callBack) {
        OkGo.<String>post("http://www.shop.example/api/v1/my/wallet/toPay").tag(App.getInstance())
                .headers("Auth-token", token).upJson(params).execute(new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                callBack.onFail(requestCode, response);
            }

            @Override
            public void onSuccess(Response<String> response) {
                callBack.onSuccess(requestCode, response);
            }
        });
    }
}
