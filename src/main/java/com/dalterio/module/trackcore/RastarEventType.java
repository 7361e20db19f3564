/*
 * Lists four role events, each carrying the API name that getSubmitType returns for reporting.
 */
package com.dalterio.module.trackcore;

/**
 * 角色事件类型，submitType 为游戏调用的接口名
 */
public enum RastarEventType {
    ENTER_GAME("roleEnterGame"),
    ROLE_CREATE("roleCreate"),
    ROLE_LEVELUP("roleUpgrade"),
    ROLE_UPDATE("roleUpdate");

    private final String submitType;

    RastarEventType(String submitType) {
        this.submitType = submitType;
    }

    public String getSubmitType() {
        return submitType;
    }
}
