package com.dalterio.framework.callback;

/** Outcome of the agreement-only start; 0 = agreed. */
public interface RSPolicyResult {

    void onResult(int code);
}
