// Stands in for OkGo's com.lzy.okgo.model.Response: the reply a callback gets.
package com.lzy.okgo.model;

public class Response<T> {
    private final T body;

    public Response(T body) {
        this.body = body;
    }

    /**
     * The reply text; null when no reply arrived.
     */
    public T body() {
        return body;
    }
}
