package com.dalterio.framework.callback;

import android.os.Bundle;

/** Result of a user action (login, pay): success with its data, failure or cancel with a message. */
public interface RSActionCallback {

    void onSuccess(Bundle bundle);

    void onFailed(String msg);

    void onCancel(String msg);
}
