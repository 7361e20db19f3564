package com.dalterio.framework.utils.tracker;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import com.dalterio.framework.config.SdkConfig;
import com.dalterio.framework.log.LogHelper;

import java.net.HttpURLConnection;
import java.net.URL;

/**
 * The network monitor run after login (init's network_config): one run probes the service URL
 * packetCount times, each probe waiting up to connectTimeout ms and the next following
 * packetInterval ms later. Each probe is reported as a TrackEvent and the run ends in
 * onFinish, all on the main thread, SdkConfig.detectionInterval seconds after its last probe, so a
 * run started from onFinish follows one interval later. setCallback starts a run when the monitor
 * is enabled and has a URL and a count; setEnabled(false) stops a run and its pauses at once.
 */
public class SDKEventTracker {

    public interface TrackerCallback {
        void onEvent(TrackEvent event);

        void onFinish();

        void onError(Exception e);
    }

    private static final SDKEventTracker INSTANCE = new SDKEventTracker();
    private static final String EVENT_ID = "network_detect";

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Object pauseLock = new Object();
    private volatile boolean running;
    private volatile boolean enabled;
    private String serviceUrl;
    private int packetCount;
    private int packetInterval;
    private int connectTimeout;

    public static SDKEventTracker getInstance() {
        return INSTANCE;
    }

    public boolean isRunning() {
        return running;
    }

    public SDKEventTracker setServiceUrl(String serviceUrl) {
        this.serviceUrl = serviceUrl;
        return this;
    }

    public SDKEventTracker setPacketCount(int packetCount) {
        this.packetCount = packetCount;
        return this;
    }

    public SDKEventTracker setEnabled(boolean enabled) {
        this.enabled = enabled;
        synchronized (pauseLock) {
            pauseLock.notifyAll();
        }
        return this;
    }

    public SDKEventTracker setPacketInterval(int packetInterval) {
        this.packetInterval = packetInterval;
        return this;
    }

    public SDKEventTracker setConnectTimeout(int connectTimeout) {
        this.connectTimeout = connectTimeout;
        return this;
    }

    public synchronized SDKEventTracker setCallback(final TrackerCallback callback) {
        if (running || !enabled || TextUtils.isEmpty(serviceUrl) || packetCount <= 0 || callback == null) {
            return this;
        }
        running = true;
        final String url = serviceUrl;
        final int count = packetCount;
        final int pause = Math.max(packetInterval, 0);
        final int timeout = Math.max(connectTimeout, 0);
        final long interval = Math.max(SdkConfig.detectionInterval, 0) * 1000L;
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < count && enabled; i++) {
                    if (i > 0) {
                        pause(pause);
                    }
                    probe(url, timeout, callback);
                }
                pause(interval);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        running = false;
                        callback.onFinish();
                    }
                });
            }
        }, "rsdk-net-monitor").start();
        return this;
    }

    /** Waits ms, or less once the monitor is disabled. */
    private void pause(long ms) {
        long end = System.currentTimeMillis() + ms;
        synchronized (pauseLock) {
            for (long left = ms; enabled && left > 0; left = end - System.currentTimeMillis()) {
                try {
                    pauseLock.wait(left);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }
    }

    private void probe(String url, int timeout, final TrackerCallback callback) {
        long start = SystemClock.elapsedRealtime();
        TrackEvent event;
        Exception failure = null;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("HEAD");
            connection.setConnectTimeout(timeout);
            connection.setReadTimeout(timeout);
            int code = connection.getResponseCode();
            connection.disconnect();
            event = new TrackEvent(EVENT_ID, url, "success", String.valueOf(SystemClock.elapsedRealtime() - start), String.valueOf(code));
        } catch (Exception e) {
            failure = e;
            event = new TrackEvent(EVENT_ID, url, "fail", String.valueOf(SystemClock.elapsedRealtime() - start), "0");
        }
        LogHelper.log("RS_NET", event.eventAction + " " + url + " " + event.eventLabel + "ms");
        final TrackEvent result = event;
        final Exception error = failure;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onEvent(result);
                if (error != null) {
                    callback.onError(error);
                }
            }
        });
    }
}
