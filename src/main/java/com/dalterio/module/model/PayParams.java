package com.dalterio.module.model;

/**
 * The init data's freeze URLs (api.freeze). Each getter returns null until the matching field has
 * been set.
 */
public class PayParams {
    private String unfreezeAccountUrl;
    private String freezeAccountUrl;
    private String checkAccountStateUrl;

    public String getUnfreezeAccountUrl() {
        return unfreezeAccountUrl;
    }

    public String getFreezeAccountUrl() {
        return freezeAccountUrl;
    }

    public String getCheckAccountStateUrl() {
        return checkAccountStateUrl;
    }

    public void setCheckAccountStateUrl(String checkAccountStateUrl) {
        this.checkAccountStateUrl = checkAccountStateUrl;
    }

    public void setFreezeAccountUrl(String freezeAccountUrl) {
        this.freezeAccountUrl = freezeAccountUrl;
    }

    public void setUnfreezeAccountUrl(String unfreezeAccountUrl) {
        this.unfreezeAccountUrl = unfreezeAccountUrl;
    }
}
