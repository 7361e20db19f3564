/*
 * Wraps the float logo config of the skin section; it is reachable through getFloatLogo().
 */
package com.dalterio.module.data.bean;

/**
 * Init data "skin".
 */
public class SkinConfig {
    private FloatLogoConfig floatLogo;

    public FloatLogoConfig getFloatLogo() { return floatLogo; }
    public void setFloatLogo(FloatLogoConfig floatLogo) { this.floatLogo = floatLogo; }
}
