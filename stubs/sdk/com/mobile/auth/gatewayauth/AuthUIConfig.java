package com.mobile.auth.gatewayauth;

/** Stand-in for the carrier one-click login SDK's login page look (the app's two privacy links); this stand-in shows no page. */
public class AuthUIConfig {

    public static class Builder {

        public Builder setAppPrivacyOne(String name, String url) {
            return this;
        }

        public Builder setAppPrivacyTwo(String name, String url) {
            return this;
        }

        public AuthUIConfig create() {
            return new AuthUIConfig();
        }
    }
}
