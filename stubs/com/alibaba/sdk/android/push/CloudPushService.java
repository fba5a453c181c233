// Stand-in for Aliyun push's CloudPushService (not served; a push service is not rebuilt): gives this
// install's device id and nothing else.
package com.alibaba.sdk.android.push;

public interface CloudPushService {

    /** An id that stays the same for this install; the code sends it to the server with each sign-in. */
    String getDeviceId();
}
