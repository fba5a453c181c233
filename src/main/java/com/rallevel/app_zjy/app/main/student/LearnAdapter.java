/*
 * Binds each student course item to one list row. It loads the thumbnail into the cover view at
 * 640x360 when there is one, fills the title, score, class name and progress views, and shows or
 * hides the expansion badge by course system type.
 */
package com.rallevel.app_zjy.app.main.student;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.prinono.widget.recyclerview.BaseAdapter;
import com.prinono.widget.recyclerview.BaseViewHolder;
import com.rallevel.app_zjy.R;
import com.rallevel.app_zjy.bean.BeanStuCourseBase;
import com.seltavex.compentservice.utils.Rpicasso;
import com.seltavex.compentservice.utils.SimpleTarget;

import java.util.List;

public class LearnAdapter extends BaseAdapter<BeanStuCourseBase.BeanStuCourse, BaseViewHolder> {

    public LearnAdapter(int layoutResId, @Nullable List<BeanStuCourseBase.BeanStuCourse> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BeanStuCourseBase.BeanStuCourse item) {
        // An empty or null thumbnail skips the Picasso request entirely.
        if (!TextUtils.isEmpty(item.getThumbnail())) {
            Rpicasso.getPicasso(mContext)
                    .load(item.getThumbnail())
                    .resize(640, 360)
                    .into((ImageView) helper.getView(R.id.iv_cover), new SimpleTarget((ImageView) helper.getView(R.id.iv_cover)));
        }

        // Teacher and course names are joined with a double dash; for example "Li" and "Math" give
        // "Li--Math".
        helper.setText(R.id.tv_title, item.getMainTeacherName() + "--" + item.getCourseName());
        // A score of zero or more is shown as a number, so 0 prints as a real score. Any negative
        // value, such as -1, shows the unconfirmed label instead.
        helper.setText(R.id.tv_score, item.getTotalScore() >= 0 ? "成绩：" + item.getTotalScore() : "成绩：未确认");
        helper.setText(R.id.tv_class_name, "班级：" + item.getOpenClassName());
        // One process value drives both the bar and the label; for example 45 fills the bar to 45
        // and prints "45%".
        helper.setProgress(R.id.progress_bar, item.getProcess());
        helper.setText(R.id.progress_text, item.getProcess() + "%");

        //扩课课程才显示标识，否则隐藏
        if (item.getCourseSystemType() == 0) {
            helper.setVisible(R.id.expansion, false);
        } else {
            helper.setVisible(R.id.expansion, true);
        }
    }
}
