/*
 * Binds SimpleVideoFragment's mPlayerView to the video_player view under the given root and nulls
 * the field on unbind. A second unbind throws, because the first one clears target.
 */
package com.rallevel.resourcecenter.app.zjy.video;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallevel.resourcecenter.R;
import com.rallevel.resourcecenter.utils.video.SimpleVideo.SimpleVideo;

public class SimpleVideoFragment_ViewBinding implements Unbinder {
  private SimpleVideoFragment target;

  @UiThread
  public SimpleVideoFragment_ViewBinding(SimpleVideoFragment target, View source) {
    this.target = target;

    target.mPlayerView = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'mPlayerView'", SimpleVideo.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SimpleVideoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPlayerView = null;
  }
}
