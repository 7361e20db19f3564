package com.mobile.auth.gatewayauth;

/** Stand-in for the carrier one-click login SDK's login page look: the app's two privacy links. */
public class AuthUIConfig {

    final String privacyOneName;
    final String privacyOneUrl;
    final String privacyTwoName;
    final String privacyTwoUrl;

    private AuthUIConfig(Builder builder) {
        privacyOneName = builder.privacyOneName;
        privacyOneUrl = builder.privacyOneUrl;
        privacyTwoName = builder.privacyTwoName;
        privacyTwoUrl = builder.privacyTwoUrl;
    }

    public static class Builder {
        private String privacyOneName;
        private String privacyOneUrl;
        private String privacyTwoName;
        private String privacyTwoUrl;

        public Builder setAppPrivacyOne(String name, String url) {
            privacyOneName = name;
            privacyOneUrl = url;
            return this;
        }

        public Builder setAppPrivacyTwo(String name, String url) {
            privacyTwoName = name;
            privacyTwoUrl = url;
            return this;
        }

        public AuthUIConfig create() {
            return new AuthUIConfig(this);
        }
    }
}
