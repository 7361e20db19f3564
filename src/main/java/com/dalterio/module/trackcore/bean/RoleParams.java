/*
 * Holds an immutable copy of role fields read once from a string map in the constructor. Missing
 * values become "", and the three time fields are parsed to long with 0 on failure, so no getter
 * returns null. The map itself is not kept. The map must not be null, since each lookup calls
 * infos.get.
 */
package com.dalterio.module.trackcore.bean;

import java.util.HashMap;

/**
 * 角色信息，取自游戏上报角色时传入的 HashMap（键名同字段名，时间为 timeCreate、timeLevelUp）。
 * 时间值不是数字时记为 0。
 */
public class RoleParams {

    private final String roleId;
    private final String roleName;
    private final String roleLevel;
    private final String serverId;
    private final String serverName;
    private final String vip;
    private final String partyName;
    private final long createTime;
    private final long levelUpTime;
    private final String taskParentId;
    private final String taskId;
    private final String taskName;
    /**
     * Parsed from the "coastTime" key under the same rules as the two time fields.
     */
    private final long coastTime;
    private final String realServerId;
    private final String realServerName;

    public RoleParams(HashMap<String, String> infos) {
        roleId = value(infos, "roleId");
        roleName = value(infos, "roleName");
        roleLevel = value(infos, "roleLevel");
        serverId = value(infos, "serverId");
        serverName = value(infos, "serverName");
        vip = value(infos, "vip");
        partyName = value(infos, "partyName");
        createTime = number(infos, "timeCreate");
        levelUpTime = number(infos, "timeLevelUp");
        taskParentId = value(infos, "taskParentId");
        taskId = value(infos, "taskId");
        taskName = value(infos, "taskName");
        coastTime = number(infos, "coastTime");
        realServerId = value(infos, "realServerId");
        realServerName = value(infos, "realServerName");
    }

    private static String value(HashMap<String, String> infos, String key) {
        String value = infos.get(key);
        // A missing key and a null value both yield "".
        return value == null ? "" : value;
    }

    private static long number(HashMap<String, String> infos, String key) {
        try {
            // The value is trimmed first, so " 42 " gives 42 and "-5" gives -5. "" , "12.5" or
            // "9223372036854775808" (beyond the long range) throw NumberFormatException and give
            // 0.
            return Long.parseLong(value(infos, key).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public String getRoleId() {
        return roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public String getRoleLevel() {
        return roleLevel;
    }

    public String getServerId() {
        return serverId;
    }

    public String getServerName() {
        return serverName;
    }

    public String getVip() {
        return vip;
    }

    public String getPartyName() {
        return partyName;
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getLevelUpTime() {
        return levelUpTime;
    }

    public String getTaskParentId() {
        return taskParentId;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getTaskName() {
        return taskName;
    }

    public long getCoastTime() {
        return coastTime;
    }

    public String getRealServerId() {
        return realServerId;
    }

    public String getRealServerName() {
        return realServerName;
    }
}
