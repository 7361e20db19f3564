package com.mobile.auth.gatewayauth;

import android.content.Context;

/** Stand-in for the carrier one-click login SDK's listener of taps on its login page. */
public interface AuthUIControlClickListener {

    void onClick(String code, Context context, String json);
}
