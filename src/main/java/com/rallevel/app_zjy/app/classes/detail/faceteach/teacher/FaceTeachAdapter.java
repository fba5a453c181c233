/*
 * Binds each face-teaching item to a row: class names, course name, title, class section, address
 * and start time. It also wires the row's tv_judge view to open the class face-teach screen with
 * that item.
 */
package com.rallevel.app_zjy.app.classes.detail.faceteach.teacher;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.prinono.widget.recyclerview.BaseAdapter;
import com.prinono.widget.recyclerview.BaseViewHolder;
import com.rallevel.app_zjy.R;
import com.seltavex.compentservice.bean.BeanZjyFaceTeachBase;
import com.seltavex.library_utils.DateTimeFormatUtil;

import java.util.List;

public class FaceTeachAdapter
    extends BaseAdapter<BeanZjyFaceTeachBase.BeanZjyFaceTeach, BaseViewHolder> {

  /**
   * The list may be null and is passed straight to BaseAdapter.
   */
  public FaceTeachAdapter(int layoutResId, @Nullable List<BeanZjyFaceTeachBase.BeanZjyFaceTeach> data) {
    super(layoutResId, data);
  }

  @Override
  protected void convert(BaseViewHolder helper, BeanZjyFaceTeachBase.BeanZjyFaceTeach item) {
    helper.setText(R.id.tv_weekday,item.getClassNames());
    helper.setText(
        R.id.tv_period,
        item.getCourseName());
    // The period colour is set on every bind, so a recycled row never keeps a colour from an
    // earlier item.
    helper.setTextColor(R.id.tv_period,mContext.getResources().getColor(R.color.font_color2));
    helper.setText(
        R.id.tv_face_teach_name,
        item.getTitle());
    // Both branches use mainColor, so only the text changes; TextUtils.isEmpty treats null and ""
    // alike and shows the "未设定节次" placeholder.
    if (TextUtils.isEmpty(item.getClassSection())) {
      helper.setText(R.id.tv_classname, "未设定节次");
      helper.setTextColor(R.id.tv_classname, mContext.getResources().getColor(R.color.mainColor));
    } else {
      helper.setText(R.id.tv_classname, item.getClassSection());
      helper.setTextColor(R.id.tv_classname, mContext.getResources().getColor(R.color.mainColor));
    }
    // A null or empty address shows the "未设定地点" placeholder.
    if (TextUtils.isEmpty(item.getAddress())) {
      helper.setText(R.id.tv_address, "未设定地点");
    } else {
      helper.setText(R.id.tv_address, item.getAddress());
    }
    helper.setText(R.id.tv_date, DateTimeFormatUtil.stampToDateString(item.getStartTime(), "yyyy-MM-dd HH:mm", "MM-dd"));
    // The item is turned into JSON with Gson when the view is tapped and sent under the item's TAG
    // key, so the target screen gets a serialized copy rather than the object.
    helper
        .getView(R.id.tv_judge)
        .setOnClickListener(
            v ->
                ARouter.getInstance()
                    .build("/faceteach/ClassFaceTeachActivity")
                    .withString(
                        BeanZjyFaceTeachBase.BeanZjyFaceTeach.TAG,
                        new Gson().toJson(item))
                    .navigation());
  }
}
