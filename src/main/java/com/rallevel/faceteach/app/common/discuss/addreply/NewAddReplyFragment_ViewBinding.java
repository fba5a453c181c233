/*
 * Assigns the fragment's three view fields by id when constructed with the fragment and its root
 * view, and nulls them on unbind. Butter Knife's findRequiredViewAsType throws if a view is
 * missing or has the wrong type.
 */
package com.rallevel.faceteach.app.common.discuss.addreply;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallevel.faceteach.R;

public class NewAddReplyFragment_ViewBinding implements Unbinder {
  private NewAddReplyFragment target;

  @UiThread
  public NewAddReplyFragment_ViewBinding(NewAddReplyFragment target, View source) {
    this.target = target;

    target.replyDiscussionContent = Utils.findRequiredViewAsType(source, R.id.reply_discussion_content, "field 'replyDiscussionContent'", EditText.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.discussionContent = Utils.findRequiredViewAsType(source, R.id.discussion_content, "field 'discussionContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewAddReplyFragment target = this.target;
    // Unbind may run only once. The target is cleared on the first call, so a second call throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.replyDiscussionContent = null;
    target.title = null;
    target.discussionContent = null;
  }
}
