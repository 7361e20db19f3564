package com.dalterio.module.trackcore.report;

/**
 * Result of the single retry, handled as DeviceActiveRetryCallback does: only code 200 removes the
 * entry.
 */
class RunErrRetryCallback extends DeviceActiveRetryCallback {

    RunErrRetryCallback(RunErrReportCallback callback) {
        super(new DeviceActiveReportCallback(callback.manager, callback.infos));
    }
}
