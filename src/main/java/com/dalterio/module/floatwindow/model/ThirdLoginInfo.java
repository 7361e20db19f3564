package com.dalterio.module.floatwindow.model;

/**
 * The QQ / WeChat account the account-centre web page just authorized.
 */
public class ThirdLoginInfo {
    public String unionId;
    public String nickName;
}
