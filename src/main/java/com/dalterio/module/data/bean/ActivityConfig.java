/*
 * Holds the "activity" section of the init data, where a red-bag entry carries its entry URL,
 * three icon images and a verify URL. The values arrive through the setters. Callers reach the
 * nested values through getRedBag().
 */
package com.dalterio.module.data.bean;

/**
 * Init data "activity".
 */
public class ActivityConfig {
    private RedBagConfig redBag;

    public RedBagConfig getRedBag() { return redBag; }
    public void setRedBag(RedBagConfig redBag) { this.redBag = redBag; }

    /**
     * Nested values of the red-bag entry. Of these values, only enterUrl can be read back through
     * this class.
     */
    public static class RedBagConfig {
        private String enterUrl;
        private String fullIcon;
        private String leftIcon;
        private String rightIcon;
        private String verifyUrl;

        public String getEnterUrl() { return enterUrl; }
        public void setEnterUrl(String enterUrl) { this.enterUrl = enterUrl; }
        public void setFullIcon(String fullIcon) { this.fullIcon = fullIcon; }
        public void setLeftIcon(String leftIcon) { this.leftIcon = leftIcon; }
        public void setRightIcon(String rightIcon) { this.rightIcon = rightIcon; }
        public void setVerifyUrl(String verifyUrl) { this.verifyUrl = verifyUrl; }
    }
}
