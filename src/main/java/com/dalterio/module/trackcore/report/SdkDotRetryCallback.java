package com.dalterio.module.trackcore.report;

/**
 * Result of the single retry, handled as DeviceActiveRetryCallback does: only code 200 removes the
 * entry.
 */
class SdkDotRetryCallback extends DeviceActiveRetryCallback {

    SdkDotRetryCallback(SdkDotReportCallback callback) {
        super(new DeviceActiveReportCallback(callback.manager, callback.infos));
    }
}
