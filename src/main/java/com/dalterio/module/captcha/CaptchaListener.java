package com.dalterio.module.captcha;

import android.os.Bundle;

/**
 * Result of a captcha gate (CaptchaActions.requestCaptcha) and of the captcha requests. Callers
 * name the success onSuccess or onVerified and the failure onFailure or onError: each pair is one
 * call, so a listener overrides whichever name it uses. The success Bundle holds capt_token.
 */
public interface CaptchaListener {

    default void onSuccess(Bundle data) {
        onVerified(data);
    }

    default void onVerified(Bundle data) {
    }

    void onCancel();

    default void onFailure(int code, String message) {
        onError(code, message);
    }

    default void onError(int code, String message) {
    }
}
