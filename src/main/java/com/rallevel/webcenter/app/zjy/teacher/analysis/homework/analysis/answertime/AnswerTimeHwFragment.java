/*
 * Shows a teacher a sortable table of each student's homework result: submission state, score,
 * answering device and time used. onCreate reads the course, class and homework ids from the
 * arguments. initView wires the row binder and four clickable column headers; each header click
 * flips that column's own direction flag and asks HwDeviceDetailPresenter for the list again with
 * that column's sort key. When the framework reports the loading page, setCurrentPage resets every
 * header to ascending and requests the list sorted by time used. The presenter answers through
 * getHkStuListByAnswerTime(AnswerHwBean), which replaces the table rows.
 */
package com.rallevel.webcenter.app.zjy.teacher.analysis.homework.analysis.answertime;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.listener.OnLayoutInflatedListener;
import com.app.hubert.guide.model.GuidePage;
import com.prinono.widget.recyclerview.BaseViewHolder;
import com.prinono.widget.table.TableScrollRecycleView;
import com.prinono.widget.table.listener.TableSetValueListener;
import com.rallevel.webcenter.R;
import com.rallevel.webcenter.app.zjy.teacher.analysis.homework.analysis.bean.AnswerHwBean;
import com.rallevel.webcenter.app.zjy.teacher.analysis.homework.analysis.common.HwDeviceDetailContract;
import com.rallevel.webcenter.app.zjy.teacher.analysis.homework.analysis.common.HwDeviceDetailPresenter;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;

import java.util.List;

/**
 * 作答时长分段统计
 */
public class AnswerTimeHwFragment extends BaseMvpFragment<HwDeviceDetailPresenter> implements HwDeviceDetailContract.View {

    /**
     * Read once in onCreate and sent unchanged with every list request.
     */
    private String courseOpenId;
    private String openClassId;
    private String homeworkId;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment must be created with an arguments Bundle holding these three keys.
        courseOpenId = getArguments().getString("ykt_course_open_id");
        openClassId = getArguments().getString("ykt_open_class_id");
        homeworkId = getArguments().getString("homeworkId");
    }

    @Override
    protected int setLayout() {
        return R.layout.web_fragment_answer_time;

    }

    @Override
    public void initTopView(View view) {
        super.initTopView(view);
        mToolbarTitle.setText("作答时长分段统计");
    }

    @Override
    protected void initPresenter() {
        mPresenter = new HwDeviceDetailPresenter();
    }

    /**
     * Table whose left part holds the row number, name and student number, and whose right part
     * holds state, score, device and time.
     */
    @BindView(R.id.tableview)
    TableScrollRecycleView<AnswerHwBean.StulistByTimeBean> tableview;

    /**
     * Current sort direction of each column, true for ascending. The flags change independently,
     * so clicking one header leaves the other headers' arrows and flags as they were.
     */
    private boolean mTvStuNoAsc = true;
    private boolean mTvdevice = true;//设备
    private boolean mTvTime = true;
    private boolean mTvScore = true;

    private TextView headStuNo;
    private TextView headScore;
    private TextView headDevice;
    private TextView headTime;

    List<AnswerHwBean.StulistByTimeBean> list;

    /**
     * Header captions; the click handlers and the loading reset build each header text as caption
     * plus arrow.
     */
    private String stuNumString ="学号";
    private String deviceString ="作答设备";
    private String answerTime ="作答时长";
    private String getScore ="得分";

    @Override
    public void initView() {
        initGuide();
        tableview.setTableSetValueListener(new TableSetValueListener<AnswerHwBean.StulistByTimeBean>() {
            @Override
            public void setLeftValue(BaseViewHolder viewHolder, AnswerHwBean.StulistByTimeBean stulistByTimeBean) {
                // Adapter positions start at 0, so the row at position 0 is labelled "1、".
                int index = viewHolder.getAdapterPosition() + 1;// 获取锁定列的Position
                // Odd display numbers get the F7 background. Position 0 has index 1 and gets F7,
                // and the right side tests the raw position 0 as even, so both halves of a row
                // share one stripe colour.
                if (index % 2!=0) {
                    viewHolder.setBackgroundColor(R.id.item_left_view, mContext.getResources().getColor(R.color.F7));
                }else {
                    viewHolder.setBackgroundColor(R.id.item_left_view, mContext.getResources().getColor(R.color.white));
                }
                viewHolder.setText(R.id.num, index + "、");
                viewHolder.setText(R.id.name, stulistByTimeBean.getStuName());
                viewHolder.setText(R.id.stuNo, stulistByTimeBean.getStuNo());
            }

            @Override
            public void setRightValue(BaseViewHolder viewHolder, AnswerHwBean.StulistByTimeBean stulistByTimeBean) {
                //获取每一行内容
                int index = viewHolder.getAdapterPosition();// 获取普通列的Position
                if (index % 2==0) {
                    viewHolder.setBackgroundColor(R.id.root_view_right, mContext.getResources().getColor(R.color.F7));
                }else {
                    viewHolder.setBackgroundColor(R.id.root_view_right, mContext.getResources().getColor(R.color.white));
                }
                String state = "";
                // Maps the numeric submission state to a label; any value other than 1 to 4 falls
                // to the default label.
                switch (stulistByTimeBean.getState()) {
                    case 1:
                        state ="已交";
                        break;
                    case 2:
                        state ="已批";
                        break;
                    case 3:
                        state ="退回";
                        break;
                    case 4:
                        state ="未提交";
                        break;
                    default:
                        state ="初始数据";
                        break;
                }

                viewHolder.setText(R.id.tv_table_content_right_item0, state+"");
                viewHolder.setText(R.id.tv_table_content_right_item1, stulistByTimeBean.getGetScore() + "");
                String sourceType = "";
                // Maps source 1, 2 or 3 to web, Android or Apple; any other value leaves the
                // device cell empty.
                switch (stulistByTimeBean.getSourceType()) {
                    case 1:
                        sourceType ="网页";
                        break;
                    case 2:
                        sourceType ="安卓";
                        break;
                    case 3:
                        sourceType ="苹果";
                        break;
                    default:
                        break;
                }
                viewHolder.setText(R.id.tv_table_content_right_item2, sourceType);
                viewHolder.setText(R.id.tv_table_content_right_item3, stulistByTimeBean.getUseTime() + "");
                viewHolder.setTextColor(R.id.tv_table_content_right_item3,mContext.getResources().getColor(R.color.orange));
            }
        });
        headStuNo = tableview.findViewById(R.id.tv_table_title_left);
        headScore = tableview.findViewById(R.id.tv_table_title_1);
        headDevice = tableview.findViewById(R.id.tv_table_title_2);
        headTime = tableview.findViewById(R.id.tv_table_title_3);

        headStuNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The arrow shows the direction being switched to: an ascending column shows ↓ and
                // requests descending on the first click, then ↑ and ascending on the next.
                if (mTvStuNoAsc) {
                    headStuNo.setText(stuNumString+"↓");
                } else {
                    headStuNo.setText(stuNumString+"↑");
                }
                mTvStuNoAsc = !mTvStuNoAsc;
                // Sends sort key "stuNo" with the new direction; the rows change only when the
                // presenter calls back.
                getHkStuListByAnswerTime( "stuNo", mTvStuNoAsc);
            }
        });
        // The score, device and time headers follow the same pattern with keys getScore,
        // sourceType and useTime.
        headScore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mTvScore) {
                    headScore.setText(getScore +"↓");
                } else {
                    headScore.setText(getScore +"↑");
                }
                mTvScore = !mTvScore;
                getHkStuListByAnswerTime( "getScore", mTvScore);
            }
        });
        headDevice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mTvdevice) {
                    headDevice.setText(deviceString +"↓");
                } else {
                    headDevice.setText(deviceString +"↑");
                }
                mTvdevice = !mTvdevice;

                getHkStuListByAnswerTime( "sourceType", mTvdevice);
            }
        });
        headTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mTvTime) {
                    headTime.setText(answerTime +"↓");
                } else {
                    headTime.setText(answerTime +"↑");
                }
                mTvTime = !mTvTime;
                getHkStuListByAnswerTime( "useTime", mTvTime);
            }
        });
    }

    private void initGuide() {
        // Because alwaysShow is true, the swipe hint appears every time the view is set up; the
        // cast requires mContext to be an Activity.
        NewbieGuide.with((Activity) mContext)
                .setLabel("AnswerHw")
                .alwaysShow(true)//总是显示
                .addGuidePage(
                        GuidePage.newInstance()
                                .setLayoutRes(R.layout.guide_hint_common)
                                .setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
                                    @Override
                                    public void onLayoutInflated(View view, Controller controller) {
                                        TextView textView = view.findViewById(R.id.textView);
                                        textView.setText("若无法展示完全数据时，可左右滑动");
                                    }
                                })
                )
                .show();
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void setCurrentPage(PageType pageType) {
        // Only the loading page triggers a fetch here; other page types are ignored.
        switch (pageType) {
            case loading:
                // Resets every arrow and flag to ascending so the headers match the default
                // request below, by time used ascending.
                headStuNo.setText(stuNumString+"↑");
                headScore.setText( getScore+"↑");
                headDevice.setText(deviceString+"↑");
                headTime.setText(answerTime+"↑");
                mTvStuNoAsc = true;
                mTvScore  = true;
                mTvdevice  = true;
                mTvTime = true;
                mPresenter.getHkStuListByAnswerTime(courseOpenId,openClassId,homeworkId,  "useTime", mTvTime);
                break;
        }
    }

    @Override
    public void getHkStuListByAnswerTime(AnswerHwBean answerHwBean) {
        // The table replaces whatever rows it showed with the returned list.
        list = answerHwBean.getStulistByTime();
        tableview.setNewData(answerHwBean.getStulistByTime());
    }

    /**
     * Shared by the header clicks: pairs the stored ids with the chosen sort key and direction.
     */
    private void getHkStuListByAnswerTime( String type, boolean b) {
        mPresenter.getHkStuListByAnswerTime(courseOpenId,openClassId,homeworkId,  type, b);
    }
}
