// Stand-in for Umeng share's UMShareAPI (not served; a share service is not rebuilt): lets the code run,
// shares nothing and sends nothing over the network.
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

public class UMShareAPI {

    private static UMShareAPI sInstance;

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (sInstance == null) {
            sInstance = new UMShareAPI();
        }
        return sInstance;
    }

    /** The real SDK hands share and sign-in results back to its callbacks here; no share is ever pending. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
