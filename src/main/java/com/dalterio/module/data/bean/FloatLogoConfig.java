/*
 * Carries the float ball's three icon images and its display switch. Only the display value can be
 * read back through this class.
 */
package com.dalterio.module.data.bean;

/**
 * Init data "skin.float_logo"; display 1 shows the float ball.
 */
public class FloatLogoConfig {
    private String rightIcon;
    private String leftIcon;
    private String fullIcon;
    /**
     * Defaults to 0 until setDisplay is called.
     */
    private int display;

    public void setRightIcon(String rightIcon) { this.rightIcon = rightIcon; }
    public void setLeftIcon(String leftIcon) { this.leftIcon = leftIcon; }
    public void setFullIcon(String fullIcon) { this.fullIcon = fullIcon; }
    public int getDisplay() { return display; }
    public void setDisplay(int display) { this.display = display; }
}
