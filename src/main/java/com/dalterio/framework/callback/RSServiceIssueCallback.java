package com.dalterio.framework.callback;

import android.os.Bundle;

/** Notice from the platform's customer-service side to the game. */
public interface RSServiceIssueCallback {

    void onSuccess(Bundle bundle);

    void onFail(int errCode, String errMsg);
}
