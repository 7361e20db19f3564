package com.dalterio.framework.callback;

import android.os.Bundle;

/** Result of the real-name (certification) user info query. */
public interface RSCertificationCallback {

    void onSuccess(Bundle bundle);

    void onFail(int errCode, String errMsg);
}
