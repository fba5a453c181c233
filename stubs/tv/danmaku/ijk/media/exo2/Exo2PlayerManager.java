// Stand-in for GSYVideoPlayer's exo2 player manager (not served): names the ExoPlayer core that the
// players pick with PlayerFactory.setPlayManager. The stand-in player decodes nothing, so it has no body.
package tv.danmaku.ijk.media.exo2;

/**
 * Extends nothing here, unlike the library's class, which is a BasePlayerManager.
 */
public class Exo2PlayerManager {
}
