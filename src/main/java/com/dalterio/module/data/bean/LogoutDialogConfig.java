/*
 * Holds the logout dialog's display type, image and link, three tag links and three suggested
 * apps. It is filled only through setters, and nothing can be read back through this class. The
 * numbered nested types share one shape each by inheritance, so every tag or app slot has the same
 * fields.
 */
package com.dalterio.module.data.bean;

/**
 * Init data "dialog.logout".
 */
public class LogoutDialogConfig {
    private String displayType;
    private String img;
    private String url;
    private Tag1 tag1;
    private Tag2 tag2;
    private Tag3 tag3;
    private AppGame1 appGame1;
    private AppGame2 appGame2;
    private AppGame3 appGame3;

    /**
     * The display type is kept as a string, not parsed into a number.
     */
    public void setDisplayType(String displayType) { this.displayType = displayType; }
    public void setImg(String img) { this.img = img; }
    public void setUrl(String url) { this.url = url; }
    public void setTag1(Tag1 tag1) { this.tag1 = tag1; }
    public void setTag2(Tag2 tag2) { this.tag2 = tag2; }
    public void setTag3(Tag3 tag3) { this.tag3 = tag3; }
    public void setAppGame1(AppGame1 appGame1) { this.appGame1 = appGame1; }
    public void setAppGame2(AppGame2 appGame2) { this.appGame2 = appGame2; }
    public void setAppGame3(AppGame3 appGame3) { this.appGame3 = appGame3; }

    /**
     * One tag link: its label, icon and target URL.
     */
    public static class Tag1 {
        private String displayName;
        private String iconUrl;
        private String targetUrl;

        public void setDisplayName(String displayName) { this.displayName = displayName; }
        public void setIconUrl(String iconUrl) { this.iconUrl = iconUrl; }
        public void setTargetUrl(String targetUrl) { this.targetUrl = targetUrl; }
    }

    /**
     * Tag2 and Tag3 add nothing to Tag1; they exist only so each slot has its own type.
     */
    public static class Tag2 extends Tag1 {
    }

    public static class Tag3 extends Tag1 {
    }

    /**
     * One suggested app: its id, name, category, icon and download URL.
     */
    public static class AppGame1 {
        private String appId;
        private String appName;
        private String categoryName;
        private String appIcon;
        private String dowUrl;

        public void setAppId(String appId) { this.appId = appId; }
        public void setAppName(String appName) { this.appName = appName; }
        public void setCategoryName(String categoryName) { this.categoryName = categoryName; }
        public void setAppIcon(String appIcon) { this.appIcon = appIcon; }
        /**
         * dowUrl holds the app's download link.
         */
        public void setDowUrl(String dowUrl) { this.dowUrl = dowUrl; }
    }

    /**
     * AppGame2 and AppGame3 add nothing to AppGame1.
     */
    public static class AppGame2 extends AppGame1 {
    }

    public static class AppGame3 extends AppGame1 {
    }
}
