/*
 * Carries one network probe's outcome as five texts, which SDKEventTracker fills and posts to
 * TrackerCallback.onEvent on the main thread.
 */
package com.dalterio.framework.utils.tracker;

/** One result of SDKEventTracker, handed on to the event report. */
public class TrackEvent {

    public String eventId;
    public String eventName;
    public String eventAction;
    /**
     * Milliseconds the probe took, as text.
     */
    public String eventLabel;
    /**
     * The HTTP status as text, or "0" when the probe failed.
     */
    public String eventType;

    public TrackEvent(String eventId, String eventName, String eventAction, String eventLabel, String eventType) {
        this.eventId = eventId;
        this.eventName = eventName;
        this.eventAction = eventAction;
        this.eventLabel = eventLabel;
        this.eventType = eventType;
    }
}
