package com.ixtevan.wearapp.weixin;

import android.app.Activity;

import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONObject;

/**
 * WeChat pay through the WeChat SDK: init registers the app id, doPay hands the order's pay request
 * to the WeChat app. Error codes given to the callback: 1 no WeChat app or one too old to pay, 2 the
 * pay parameters are incomplete, 3 the request could not be handed over.
 */
public class WXPay {
    private static final int NO_OR_LOW_WX = 1;
    private static final int ERROR_PAY_PARAM = 2;
    private static final int ERROR_PAY = 3;

    private static WXPay instance;
    private final IWXAPI api;

    private WXPay(Activity activity, String appId) {
        api = WXAPIFactory.createWXAPI(activity.getApplicationContext(), appId);
        api.registerApp(appId);
    }

    public static void init(Activity activity, String appId) {
        instance = new WXPay(activity, appId);
    }

    public static WXPay getInstance() {
        return instance;
    }

    /**
     * payParam holds the order's pay parameters from the backend: appid, partnerid, prepayid,
     * package, noncestr, timestamp and sign.
     */
    public void doPay(JSONObject payParam, WXPayResultCallBack callback) {
        if (!api.isWXAppInstalled() || api.getWXAppSupportAPI() < Build.PAY_SUPPORTED_SDK_INT) {
            callback.onError(NO_OR_LOW_WX);
            return;
        }
        PayReq req = new PayReq();
        req.appId = payParam.optString("appid");
        req.partnerId = payParam.optString("partnerid");
        req.prepayId = payParam.optString("prepayid");
        req.packageValue = payParam.optString("package");
        req.nonceStr = payParam.optString("noncestr");
        req.timeStamp = payParam.optString("timestamp");
        req.sign = payParam.optString("sign");
        if (!req.checkArgs()) {
            callback.onError(ERROR_PAY_PARAM);
        } else if (!api.sendReq(req)) {
            callback.onError(ERROR_PAY);
        }
    }

    public interface WXPayResultCallBack {
        void onSuccess();

        void onError(int error_code);

        void onCancel();
    }
}
