package com.dalterio.module.floatwindow.contract.realname;

/**
 * What a real-name page asks of its verifier.
 */
public interface RealNameCallbackContract {
    void startVerify();

    void submitRealName(String realName, String idNumber, String gender, String nation, String age);

    void cancel();

    void release();
}
