package com.dalterio.module.model;

/**
 * Plain holder of three string values. Each getter returns null until the matching field has been
 * set.
 */
public class PayParams {
    private String thirdValue;
    private String secondValue;
    private String firstValue;

    public String getThirdValue() {
        return thirdValue;
    }

    public String getSecondValue() {
        return secondValue;
    }

    public String getFirstValue() {
        return firstValue;
    }

    public void setFirstValue(String firstValue) {
        this.firstValue = firstValue;
    }

    public void setSecondValue(String secondValue) {
        this.secondValue = secondValue;
    }

    public void setThirdValue(String thirdValue) {
        this.thirdValue = thirdValue;
    }
}
