/*
 * Callback contract whose int argument carries a request tag, so one handler can tell apart
 * several requests.
 */
package com.ixtevan.wearapp.api.callback;

import com.lzy.okgo.model.Response;

public interface CallBack {
    void onSuccess(int soureceJson, Response<String> response);
    void onFail(int soureceJson, Response<String> response);
    void onFinish(int soureceJson);
}
