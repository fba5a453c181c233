// Stand-in for OkGo's GetRequest (not served): the address a download fetches with GET.
package com.lzy.okgo.request;

public class GetRequest<T> {

    private final String mUrl;

    public GetRequest(String url) {
        mUrl = url;
    }

    public String getUrl() {
        return mUrl;
    }
}
