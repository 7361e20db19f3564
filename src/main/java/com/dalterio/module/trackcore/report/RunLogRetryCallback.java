package com.dalterio.module.trackcore.report;

/**
 * Result of the single retry, handled as DeviceActiveRetryCallback does: only code 200 removes the
 * entry.
 */
class RunLogRetryCallback extends DeviceActiveRetryCallback {

    RunLogRetryCallback(RunLogReportCallback callback) {
        super(new DeviceActiveReportCallback(callback.manager, callback.infos));
    }
}
