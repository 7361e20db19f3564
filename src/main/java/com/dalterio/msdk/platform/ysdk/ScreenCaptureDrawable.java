package com.dalterio.msdk.platform.ysdk;

/**
 * The game's screen capture, handed on to the platform unread (SJoyMSDK.setScreenCapture).
 */
public interface ScreenCaptureDrawable {
}
