// Stands in for OkGo's com.lzy.okgo.callback.StringCallback. Every method runs on the main thread.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

public abstract class StringCallback {

    /**
     * Before the request is sent, on the caller's thread.
     */
    public void onStart(Request<String, ? extends Request> request) {
    }

    /**
     * An HTTP 2xx reply; body() is its text.
     */
    public abstract void onSuccess(Response<String> response);

    /**
     * A failed request or a reply with another status.
     */
    public void onError(Response<String> response) {
    }

    /**
     * After onSuccess or onError.
     */
    public void onFinish() {
    }
}
