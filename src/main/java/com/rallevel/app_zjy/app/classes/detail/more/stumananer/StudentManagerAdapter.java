/*
 * Binds one student row: name, QQ, mobile and student number, plus an avatar loaded with Picasso
 * that shows the default avatar while loading and on error. Each row sits in a swipe layout whose
 * delete button closes the swipe and then hands the student to the registered delete listener.
 * Taps on the row body are forwarded as child clicks. getPositionForSection maps a side-bar letter
 * to the first row filed under it.
 */
package com.rallevel.app_zjy.app.classes.detail.more.stumananer;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.prinono.widget.recyclerview.BaseAdapter;
import com.prinono.widget.recyclerview.BaseViewHolder;
import com.prinono.widget.swipelayout.SwipeLayout;
import com.rallevel.app_zjy.R;
import com.rallevel.app_zjy.bean.BeanStudentBase;
import com.seltavex.compentservice.utils.Rpicasso;

import java.util.List;

public class StudentManagerAdapter extends BaseAdapter<BeanStudentBase.BeanStudent, BaseViewHolder> {

    /**
     * Optional; when unset, tapping delete only closes the swipe.
     */
    OnItemDeleteListener listener;

    public StudentManagerAdapter(int layoutResId, @Nullable List<BeanStudentBase.BeanStudent> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BeanStudentBase.BeanStudent item) {
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_qq, item.getQQ());
        helper.setText(R.id.tv_mobile, item.getMobile());
        helper.setText(R.id.tv_number, item.getStuNo());
        Rpicasso.getPicasso(mContext)
                .load(item.getAvator())
                .error(R.drawable.defult_avatar)
                .placeholder(R.drawable.defult_avatar)
                .into((ImageView) helper.getView(R.id.iv_student));

        final SwipeLayout swipelayout = helper.getView(R.id.swipelayout);
        TextView delete = helper.getView(R.id.delete);
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                swipelayout.quickClose();//先关闭左滑再回调删除
                if (listener != null) listener.onItemDelete(item);
            }
        });
        // Registers the row container so the fragment's OnItemChildClickListener receives taps on
        // the row.
        helper.addOnClickListener(R.id.ll_student_item);
    }

    /**
     * Linear scan comparing the uppercased first character of each row's initials with the section
     * character; returns the first match or -1. For example, 'Z' against rows with initials "ls",
     * "zs" returns 1. Empty initials would throw on charAt(0).
     */
    public int getPositionForSection(int section) {
        for (int i = 0; i < getItemCount(); i++) {
            if (mData.get(i).getStuNameInitials().toUpperCase().charAt(0) == section) {
                return i;
            }
        }

        return -1;
    }

    public void setOnItemDeleteListener(OnItemDeleteListener listener) {
        this.listener = listener;
    }

    public interface OnItemDeleteListener {
        void onItemDelete(BeanStudentBase.BeanStudent beanStudent);
    }
}
