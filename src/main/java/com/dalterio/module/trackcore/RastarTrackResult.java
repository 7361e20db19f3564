/*
 * A callback with no arguments, signalling that a collection step has finished.
 */
package com.dalterio.module.trackcore;

/**
 * 数据采集步骤完成回调（如获取OAID）
 */
public interface RastarTrackResult {

    void onResult();
}
