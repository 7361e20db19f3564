/*
 * Receives one GoogleTranslateManager request's outcome: success text or failure message.
 */
package com.dalterio.module.googletranslate;

/**
 * 翻译结果：onSuccess 给出译文、检测到的语言代码或支持的语言名；onFailed 给出错误信息
 */
public interface GoogleTranslateListener {
    void onSuccess(String result);

    void onFailed(String message);
}
