/*
 * Holds one shared helper that shows a ClassCommentDialog for a comment model. newInstance
 * replaces the stored context on every call, and a new dialog is built from the latest context
 * whenever none is showing. The model is applied after show, so the dialog views already exist.
 */
package com.brasavia.classroom.interaction.view;

import android.content.Context;

import com.brasavia.classroom.interaction.model.ClassCommentModel;

public class ClassCommentHelper {
  static ClassCommentHelper helper;
  private ClassCommentDialog dialog;
  private static Context mContext;

  public static ClassCommentHelper newInstance(Context context) {
    mContext = context;
    if (helper == null) {
      synchronized (ClassCommentHelper.class) {
        helper = new ClassCommentHelper();
      }
    }
    return helper;
  }

  private ClassCommentHelper() {
  }

  public void showDialog(ClassCommentModel classCommentModel) {
    if (dialog != null && dialog.isShowing()) {
      dialog.show();
    } else {
      dialog = new ClassCommentDialog(mContext);
      dialog.show();
    }
    dialog.setClassCommentModel(classCommentModel);
  }

  public void dismiss() {
    if (dialog != null) {
      dialog.dismiss();
    }
  }
}
