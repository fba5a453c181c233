// Stand-in for GSYVideoPlayer's PlayerFactory (not served): remembers which player core was chosen.
// The stand-in player decodes nothing whichever core it is.
package com.shuyu.gsyvideoplayer.player;

public class PlayerFactory {

    private static Class<?> sPlayManager;

    private PlayerFactory() {
    }

    public static void setPlayManager(Class<?> playManager) {
        sPlayManager = playManager;
    }
}
