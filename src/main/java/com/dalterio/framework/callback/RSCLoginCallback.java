package com.dalterio.framework.callback;

import android.os.Bundle;

/** Result of a channel login: success, failure, or the server asking to switch platform. */
public interface RSCLoginCallback {

    void onSuccess(Bundle bundle);

    void onFail(String msg);

    void onSwitchPlatform();
}
