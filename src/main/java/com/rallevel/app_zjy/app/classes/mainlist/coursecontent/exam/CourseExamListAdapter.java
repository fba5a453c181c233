/*
 * Binds each row of the exam list. It turns the exam's numeric flags into Chinese labels and a
 * type icon, and shows the remark or "无". After layout, it shows the detail button only when the
 * remark text was cut off with an ellipsis. Edit, set, detail, front and delete are registered as
 * child clicks for the adapter's item-child listener. The delete area is also given a direct click
 * listener that closes the swipe row and passes the row to onDeleteListener.
 */
package com.rallevel.app_zjy.app.classes.mainlist.coursecontent.exam;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.prinono.widget.recyclerview.BaseAdapter;
import com.prinono.widget.recyclerview.BaseViewHolder;
import com.prinono.widget.swipelayout.SwipeLayout;
import com.rallevel.app_zjy.R;

import java.util.List;

public class CourseExamListAdapter extends BaseAdapter<ExamListBean.ExamBean, BaseViewHolder> {
    /**
     * data may be null; the fragment passes null here and fills rows later with setNewData and
     * addData.
     */
    public CourseExamListAdapter(int layoutResId, @Nullable List<ExamListBean.ExamBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExamListBean.ExamBean item) {
        helper.setText(R.id.title, item.getTitle());
        TextView require = helper.getView(R.id.require);
        if (TextUtils.isEmpty(item.getRemark())) {
            require.setText("无");
        } else {
            require.setText(item.getRemark());
        }

        // Only 0 and 1 are mapped. Any other value sets no text in this field for the row.
        switch (item.getIsAuthenticate()) {
            case 0:
                helper.setText(R.id.isAuthenticate, "否");
                break;
            case 1:
                helper.setText(R.id.isAuthenticate, "是");
                break;
        }
        switch (item.getIsVerified()) {
            case 0:
                helper.setText(R.id.isVerified, "否");
                break;
            case 1:
                helper.setText(R.id.isVerified, "是");
                break;
        }
        // examWays 1 means both web and mobile, 2 web only and 3 mobile only. Other values set
        // nothing.
        switch (item.getExamWays()) {
            case 1:
                helper.setText(R.id.examway, "网页，移动端");
                break;
            case 2:
                helper.setText(R.id.examway, "网页");
                break;
            case 3:
                helper.setText(R.id.examway, "移动端");
                break;
        }
        // examType 1 is a question-bank exam and 2 a score-entry exam, each with its own icon. The
        // fragment's front branch uses the same value 1 to allow preview.
        switch (item.getExamType()) {
            case 1:
                helper.setImageResource(R.id.typeimage, R.drawable.ic_svg_zjy_tiku);
                helper.setText(R.id.type, "题库考试");
                break;
            case 2:
                helper.setImageResource(R.id.typeimage, R.drawable.ic_svg_zjy_dengfen);
                helper.setText(R.id.type, "登分考试");
                break;
        }

        // Posted because the TextView has no Layout until it has been measured and laid out. If
        // the Layout is still null when this runs, the detail button is left unchanged.
        require.post(new Runnable() {
            @Override
            public void run() {
                if (require.getLayout()==null){
                    return;
                }
                // Only the last line is checked. A cut-off remark gives a count above zero and
                // shows detail. A short remark gives 0 and hides detail, which also resets the
                // button on a reused row.
                int ellipsisCount = require.getLayout().getEllipsisCount(require.getLineCount() - 1);
                if (ellipsisCount > 0){
                    helper.setVisible(R.id.detail,true);
                } else {
                    helper.setVisible(R.id.detail,false);
                }
            }
        });

        helper.addOnClickListener(R.id.edit);
        helper.addOnClickListener(R.id.set);
        helper.addOnClickListener(R.id.detail);
        helper.addOnClickListener(R.id.front);
        helper.addOnClickListener(R.id.ll_delete);



        LinearLayout ll_delete = helper.getView(R.id.ll_delete);
        SwipeLayout layout = helper.getView(R.id.swipelayout);
        // The position comes from getAdapterPosition at click time, so it reflects where the row
        // is now. The bean is the one captured when the row was bound.
        ll_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no delete listener set, the click does nothing, and the row is not closed
                // either.
                if (listener !=null){
                    layout.quickClose();
                    listener.delete(helper.getAdapterPosition(),item);
                }
            }
        });
    }

    private CourseExamListAdapter.onDeleteListener listener;

    public void setOnDeleteListener(CourseExamListAdapter.onDeleteListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the row's adapter position and its exam bean; the fragment uses only the bean's id.
     */
    public interface onDeleteListener{
        void delete(int position, ExamListBean.ExamBean bean);
    }

}
