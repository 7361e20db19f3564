package com.dalterio.sdk.bean;

import java.util.HashMap;

/**
 * One order of the game, read from the keys the game passes to userPay (money, order_no,
 * order_name, order_ext, role_id, role_name, role_level, server_id, server_name, prepare_id).
 */
public class PayInfo {
    public String money;
    public String orderNo;
    public String orderName;
    public String orderExt;
    public String roleId;
    public String roleName;
    public String roleLevel;
    public String serverId;
    public String serverName;
    public String prepareId;

    public PayInfo(HashMap<String, String> order) {
        money = order.get("money");
        orderNo = order.get("order_no");
        orderName = order.get("order_name");
        orderExt = order.get("order_ext");
        roleId = order.get("role_id");
        roleName = order.get("role_name");
        roleLevel = order.get("role_level");
        serverId = order.get("server_id");
        serverName = order.get("server_name");
        prepareId = order.get("prepare_id");
    }
}
