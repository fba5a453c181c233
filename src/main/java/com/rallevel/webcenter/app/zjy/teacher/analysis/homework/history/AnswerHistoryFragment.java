/*
 * Shows a two-part scrolling table of GradeStudentEntity rows built locally, with no presenter and
 * no network request. initView builds forty entities and hands them to the table view. It
 * registers a value listener that writes each row's key into every left and right cell. The click
 * listener receives row taps from either side and does nothing with them.
 */
package com.rallevel.webcenter.app.zjy.teacher.analysis.homework.history;

import android.os.Bundle;

import com.prinono.widget.recyclerview.BaseViewHolder;
import com.prinono.widget.table.TableScrollRecycleView;
import com.prinono.widget.table.listener.TableItemClickListener;
import com.prinono.widget.table.listener.TableSetValueListener;
import com.rallevel.webcenter.R;
import com.rallevel.webcenter.app.zjy.teacher.analysis.exam.sentimentanalysis.answertime.GradeStudentEntity;
import com.rallevel.webcenter.app.zjy.teacher.exam.info.BeanWrongData;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;

import java.util.ArrayList;
import java.util.List;

public class AnswerHistoryFragment extends BaseMvpFragment {
    TableScrollRecycleView<GradeStudentEntity> view;

    public static AnswerHistoryFragment newInstance(BeanWrongData beanWrongData){
        AnswerHistoryFragment alarmFragment = new AnswerHistoryFragment();
        Bundle bundle = new Bundle();
        // The bundle is attached empty, so the beanWrongData argument does not reach the
        // fragment's arguments.
        alarmFragment.setArguments(bundle);
        return alarmFragment;
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected int setLayout() {
        return R.layout.web_fragment_homework_answer;
    }

    @Override
    public void setCurrentPage(PageType type) {

    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void initView() {
        // mRootView must already hold the layout from setLayout, or this lookup cannot find the
        // table.
        view = mRootView.findViewById(R.id.tableview);
        List<GradeStudentEntity> studentEntityList = new ArrayList<>();
        // Both constructor arguments are the loop index, giving forty rows in index order.
        for (int i = 0; i < 40; i++) {
            studentEntityList.add(new GradeStudentEntity(i,i));
        }
        view.setNewData(studentEntityList);
        view.setTableItemClickListener(new TableItemClickListener<GradeStudentEntity>() {
            @Override
            public void leftItemClick(GradeStudentEntity bean) {
            }

            @Override
            public void rightItemClick(GradeStudentEntity bean) {

            }
        });
        view.setTableSetValueListener(new TableSetValueListener<GradeStudentEntity>() {
            @Override
            public void setLeftValue(BaseViewHolder viewHolder, GradeStudentEntity bean) {
                viewHolder.setText(R.id.num,bean.getKey()+"");
                viewHolder.setText(R.id.name,bean.getKey()+"");
                viewHolder.setText(R.id.stuNo,bean.getKey()+"");
            }

            @Override
            public void setRightValue(BaseViewHolder viewHolder, GradeStudentEntity bean) {
                viewHolder.setText(R.id.tv_table_content_right_item0,bean.getKey()+"");
                viewHolder.setText(R.id.tv_table_content_right_item1,bean.getKey()+"");
            }
        });
    }

}
