/*
 * Maps the "api.pay" keys onto the parent PayApiConfig's URL fields, and keeps the notify URL in a
 * field of its own.
 */
package com.dalterio.module.data.bean;

/**
 * Init data "api.pay".
 */
public class PayApiConfig extends com.dalterio.module.config.model.PayApiConfig {
    /**
     * Stored only in this subclass; it fills no field of the parent.
     */
    private String bsPayNotify;

    public void setPaycenter(String paycenter) { payHomeUrl = paycenter; }
    /**
     * createOrder fills createSjOrderUrl, and cchCreateOrder fills createChannelOrderUrl.
     */
    public void setCreateOrder(String createOrder) { createSjOrderUrl = createOrder; }
    public void setCchCreateOrder(String cchCreateOrder) { createChannelOrderUrl = cchCreateOrder; }
    public void setBsPayNotify(String bsPayNotify) { this.bsPayNotify = bsPayNotify; }
}
