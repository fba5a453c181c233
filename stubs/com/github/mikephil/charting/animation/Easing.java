// Stand-in for MPAndroidChart's Easing (not served): names an animation curve; the stand-in draws no
// animation.
package com.github.mikephil.charting.animation;

public class Easing {

    private Easing() {
    }

    /**
     * Only EaseInOutQuad exists here, where the library's enum names many curves.
     */
    public enum EasingOption {
        EaseInOutQuad
    }
}
