package com.dalterio.module.captcha;

import android.os.Bundle;

/**
 * Result of a captcha gate (CaptchaActions.requestCaptcha) and of the captcha requests. The
 * success Bundle holds capt_token.
 */
public interface CaptchaListener {

    void onSuccess(Bundle data);

    void onCancel();

    void onFailure(int code, String message);
}
