package com.dalterio.framework.callback;

import android.os.Bundle;

/** Result of a platform page or query (certification page, certification info). */
public interface RSResultCallback {

    void onSuccess(Bundle bundle);

    /** Failures are optional to hear (init only listens for success). */
    default void onFail(int errCode, String errMsg) {
    }
}
