/*
 * Pop-up that shows a score comment to the logged-in student and closes itself after two seconds.
 * setClassCommentModel must be called after show, because the views are looked up in onCreate. It
 * shows the comment only when the model names no student and the control user id is among its
 * student ids; otherwise it dismisses. The Timer is shared across calls and thrown away in onStop.
 */
package com.brasavia.classroom.interaction.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.brasavia.classroom.interaction.model.ClassCommentModel;
import com.brasavia.classroom.interaction.model.userinfo.UserInfoHelper;
import com.rallevel.screencenter.R;
import com.seltavex.compentservice.constant.sp.GlobalVariables;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class ClassCommentDialog extends Dialog {

  private Context mContext;
  private RelativeLayout rl_comment_view;
  private ImageView iv_type_comment;
  private TextView tv_type_score_comment;
  private TextView tv_type_comment;
  private Timer timer;

  ClassCommentDialog(Context context) {
    super(context, R.style.DialogMircoTheme);
    mContext = context;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.dialog_class_comment);
    initView();
  }

  private void initView() {
    rl_comment_view = (RelativeLayout) findViewById(R.id.rl_comment_view);
    iv_type_comment = (ImageView) findViewById(R.id.iv_type_comment);
    tv_type_score_comment = (TextView) findViewById(R.id.tv_type_score_comment);
    tv_type_comment = (TextView) findViewById(R.id.tv_type_comment);
  }


  void setClassCommentModel(ClassCommentModel classCommentModel) {
    if(classCommentModel==null){
      return;
    }
    // With a student name set, nothing is filled in, but the two-second dismissal is still
    // scheduled.
    if (TextUtils.isEmpty(classCommentModel.getStuname())) {
      List<String> stuids = classCommentModel.getStuids();
      // Without stored user info the method returns before scheduling, so the dialog stays open.
      if (UserInfoHelper.getUserInfoBean(getContext()) == null) {
        return;
      }
      boolean canSeeType = false;
      String controlUserId = GlobalVariables.getControlUserId();
      for (String stuid : stuids) {
        if (!TextUtils.isEmpty(controlUserId) && TextUtils.equals(stuid, controlUserId)) {
          canSeeType = true;
        }
      }
      if (!canSeeType) {
        dismiss();
        return;
      }
      rl_comment_view.setVisibility(View.VISIBLE);
      setCommentView(classCommentModel);
    }
    if (timer == null) {
      timer = new Timer();
    }
    // purge only drops cancelled tasks; dismissals scheduled by earlier calls still run.
    timer.purge();
    timer.schedule(new TimerTask() {
      @Override
      public void run() {
        if (isShowing()) {
          dismiss();
        }
      }
    }, 2000);
  }

  @Override
  protected void onStop() {
    super.onStop();
    // A cancelled Timer cannot schedule again, so it is set to null and the next call creates a
    // fresh one.
    if (timer != null) {
      timer.cancel();
      timer = null;
    }
  }

  private void setCommentView(ClassCommentModel classCommentModel) {
    // A score containing "+", such as "+2", shows the right icon; any other score shows the bad
    // icon and sets the selected background state.
    boolean isPlus = classCommentModel.getScore().contains("+");
    Glide.with(mContext).load(isPlus? R.mipmap.icon_right:R.mipmap.icon_bad).into(iv_type_comment);
    tv_type_score_comment.setText(classCommentModel.getScore());
    rl_comment_view.setSelected(!isPlus);
    tv_type_comment.setText(classCommentModel.getTypename());
  }
}
