package com.dalterio.framework.callback;

import android.os.Bundle;

/** Result of a platform page or query (certification page, certification info). */
public interface RSResultCallback {

    void onSuccess(Bundle bundle);

    void onFail(int errCode, String errMsg);
}
