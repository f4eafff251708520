// Stand-in for PatternLocker: the colours and line width of the default views.
package com.github.ihsg.patternlocker;

public class DefaultStyleDecorator {
    private final int normalColor;
    private final int fillColor;
    private final int hitColor;
    private final int errorColor;
    private final float lineWidth;

    public DefaultStyleDecorator(int normalColor, int fillColor, int hitColor, int errorColor, float lineWidth) {
        this.normalColor = normalColor;
        this.fillColor = fillColor;
        this.hitColor = hitColor;
        this.errorColor = errorColor;
        this.lineWidth = lineWidth;
    }

    public int getNormalColor() {
        return normalColor;
    }

    public int getFillColor() {
        return fillColor;
    }

    public int getHitColor() {
        return hitColor;
    }

    public int getErrorColor() {
        return errorColor;
    }

    public float getLineWidth() {
        return lineWidth;
    }
}
