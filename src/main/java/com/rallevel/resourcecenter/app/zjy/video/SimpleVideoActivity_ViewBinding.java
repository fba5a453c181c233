/*
 * Binds SimpleVideoActivity's mPlayerView to the video_player view under the given root and clears
 * the field on unbind. A missing view, or one of another type, makes the lookup throw. A second
 * unbind throws IllegalStateException, because the first one nulls target.
 */
package com.rallevel.resourcecenter.app.zjy.video;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallevel.resourcecenter.R;
import com.rallevel.resourcecenter.utils.video.SimpleVideo.SimpleVideo;

public class SimpleVideoActivity_ViewBinding implements Unbinder {
  private SimpleVideoActivity target;

  @UiThread
  public SimpleVideoActivity_ViewBinding(SimpleVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SimpleVideoActivity_ViewBinding(SimpleVideoActivity target, View source) {
    this.target = target;

    target.mPlayerView = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'mPlayerView'", SimpleVideo.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SimpleVideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPlayerView = null;
  }
}
