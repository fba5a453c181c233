/*
 * Shows a dialog listing course names from the list given at construction, and writes the tapped
 * course into a caller's TextView. pickDialog inflates the layout and binds a one-line adapter to
 * the same list that the click handler indexes. It stores the shown dialog in ad so the click
 * handler can dismiss it, and each call builds a new dialog and replaces ad.
 */
package com.rallevel.faceteach.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prinono.widget.recyclerview.BaseAdapter;
import com.prinono.widget.recyclerview.BaseViewHolder;
import com.rallevel.faceteach.R;
import com.rallevel.app_zjy.bean.BeanZjyCourseBase;

import java.util.List;

public class CoursePickDialogUtil {
    private Activity activity;
    private List<BeanZjyCourseBase.BeanZjyCourse> mCourseList;
    private AlertDialog ad;
    /**
     * The list is kept by reference, so pickDialog reads its current contents when the dialog is
     * built and again on each tap.
     */
    public CoursePickDialogUtil(Activity activity, List<BeanZjyCourseBase.BeanZjyCourse> mCourseList){
        this.activity = activity;
        this.mCourseList = mCourseList;
    }

    public AlertDialog pickDialog(final TextView input) {
        LayoutInflater inflater = activity.getLayoutInflater();
        View view1 = inflater.inflate(R.layout.course_pick_dialog_layout_tea, null);

        RecyclerView lv = view1.findViewById(R.id.lv_course);
        lv.setLayoutManager(new LinearLayoutManager(activity));
        lv.addItemDecoration(new DividerItemDecoration(activity, LinearLayoutManager.VERTICAL));
        BaseAdapter<BeanZjyCourseBase.BeanZjyCourse, BaseViewHolder> adapter = new BaseAdapter<BeanZjyCourseBase.BeanZjyCourse, BaseViewHolder>(android.R.layout.simple_list_item_1,null) {
            @Override
            protected void convert(BaseViewHolder helper, BeanZjyCourseBase.BeanZjyCourse item) {
                helper.setText(android.R.id.text1, item.getCourseName());
            }
        };
        lv.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseAdapter baseAdapter, View view, int position) {
                // The course open id goes into the view's tag and the name into its text, so
                // callers read the id back with getTag(). position indexes mCourseList directly,
                // which matches the rows because setNewData below receives that same list.
                input.setTag(mCourseList.get(position).getCourseOpenId());
                input.setText(mCourseList.get(position).getCourseName());
                // ad is assigned only after this listener is created, but a tap can only happen
                // once the dialog is shown, so ad is set by then.
                ad.dismiss();
            }
        });
        adapter.setNewData(mCourseList);

        ad = new AlertDialog.Builder(activity, R.style.AlertDialog_style)
                .setView(view1)
                .show();
        return ad;
    }
}
