/*
 * Shows a per-student table for one exam with name, number, state, score, answer device and time
 * used, and every column header can sort it. Course, class and exam ids come from the fragment
 * arguments and go with each list request to the presenter. A loading page state resets all
 * headers to ascending and requests the list ordered by time used. Each header click flips only
 * its own direction and requests again. The success callback replaces the table data, and a table
 * listener fills the left and right part of each row with alternating backgrounds.
 */
package com.rallevel.webcenter.app.zjy.teacher.analysis.exam.sentimentanalysis.answertime;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.model.GuidePage;
import com.prinono.widget.recyclerview.BaseViewHolder;
import com.prinono.widget.table.TableScrollRecycleView;
import com.prinono.widget.table.listener.TableSetValueListener;
import com.rallevel.webcenter.R;
import com.rallevel.webcenter.R2;
import com.rallevel.webcenter.app.zjy.teacher.analysis.exam.sentimentanalysis.bean.DetailBean;
import com.rallevel.webcenter.app.zjy.teacher.analysis.exam.sentimentanalysis.device.DeviceDetailContract;
import com.rallevel.webcenter.app.zjy.teacher.analysis.exam.sentimentanalysis.device.DeviceDetailPresenter;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;

import java.util.List;

public class AnswerTimeFragment extends BaseMvpFragment<DeviceDetailPresenter>
        implements DeviceDetailContract.View {
    @BindView(R2.id.tableview)
    TableScrollRecycleView<DetailBean.StulistByTimeBean> tableview;
    /**
     * Set once in onCreate and sent unchanged with every list request; a missing argument leaves
     * its id null.
     */
    private String courseOpenId;
    private String openClassId;
    private String examId;

    private TextView headStuNo,headScore,headDevice,headTime;
    /**
     * Each flag holds the direction last requested for its column, with true meaning ascending.
     * All start true, and setCurrentPage sets them to true again when loading.
     */
    private boolean mTvStuNoAsc=true;
    private boolean mTvdevice=true;
    private boolean mTvTime=true;
    private boolean mTvScore=true;

    /**
     * Base header texts; an arrow is appended to show the direction of the last request.
     */
    private String stuNumString="学号";
    private String deviceString="作答设备";
    private String answerTime="作答时长";
    private String getScore="得分";


    /**
     * Holds the last list returned through the success callback; each success replaces it.
     */
    List<DetailBean.StulistByTimeBean> list;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() must be non-null here, so the fragment needs an arguments bundle before
        // onCreate or this throws NullPointerException.
        courseOpenId=getArguments().getString("ykt_course_open_id");
        openClassId=getArguments().getString("ykt_open_class_id");
        examId=getArguments().getString("examId");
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
        mPresenter=new DeviceDetailPresenter();
    }

    @Override
    public void initView() {
        initGuide();
        tableview.setTableSetValueListener(new TableSetValueListener<DetailBean.StulistByTimeBean>() {
            @Override
            public void setLeftValue(BaseViewHolder holdr, DetailBean.StulistByTimeBean item) {
                // Adapter positions start at 0, so pos is the row number counted from 1. The first
                // row gets pos 1, shows "1、" and the F7 background, and the second row gets white.
                int pos = holdr.getAdapterPosition() + 1;

                if (pos % 2 != 0) {
                    holdr.setBackgroundColor(R.id.item_left_view
                            , mContext.getResources().getColor(R.color.F7));
                } else {

                    holdr.setBackgroundColor(R.id.item_left_view,
                            mContext.getResources().getColor(R.color.white));
                }
                holdr.setText(R.id.num,pos+"、");
                holdr.setText(R.id.name,item.getStuName());
                holdr.setText(R.id.stuNo,item.getStuNo());
            }

            @Override
            public void setRightValue(BaseViewHolder holdr, DetailBean.StulistByTimeBean item) {
                // Same parity rule as the left part, so both halves of a row share one background.
                int pos = holdr.getAdapterPosition() + 1;
                if (pos % 2 != 0) {
                    holdr.setBackgroundColor(R.id.root_view_right
                            , mContext.getResources().getColor(R.color.F7));
                } else {
                    holdr.setBackgroundColor(R.id.root_view_right
                            , mContext.getResources().getColor(R.color.white));
                }
                String status="";
                // State codes 1 to 4 each get their own label; any other value, 0 included, falls
                // to the default label.
                switch (item.getState()){
                    case 1:
                        status="已交";
                        break;
                    case 2:
                        status="已批";
                        break;
                    case 3:
                        status="退回";
                        break;
                    case 4:
                        status="未提交";
                        break;
                    default:
                        status="初始数据";
                        break;

                }
                holdr.setText(R.id.tv_table_content_right_item0 ,status+"");
                holdr.setText(R.id.tv_table_content_right_item1 ,item.getGetScore()+"");
                String sourceStr="";
                // Codes 1 to 3 get their own labels. 0 and any unlisted code leave the cell empty,
                // since sourceStr starts empty and there is no default branch.
                switch (item.getSourceType()){
                    case 0:
                        sourceStr="";
                        break;
                    case 1:
                        sourceStr="网页";
                        break;
                    case 2:
                        sourceStr="安卓";
                        break;
                    case 3:
                        sourceStr="苹果";
                        break;
                }
                holdr.setText(R.id.tv_table_content_right_item2 ,sourceStr);
                // Time used is shown as its raw value in orange, with no unit or formatting added.
                holdr.setText(R.id.tv_table_content_right_item3 ,item.getUseTime()+"");
                holdr.setTextColor(R.id.tv_table_content_right_item3,
                        mContext.getResources().getColor(R.color.orange));
            }
        });
        // The header cells are looked up inside the table view, so its header layout must hold
        // these ids or the listener calls below throw NullPointerException.
        headStuNo=tableview.findViewById(R.id.tv_table_title_left);
        headScore=tableview.findViewById(R.id.tv_table_title_1);
        headDevice=tableview.findViewById(R.id.tv_table_title_2);
        headTime=tableview.findViewById(R.id.tv_table_title_3);
        headStuNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The arrow shows the new direction. With the flag true the text gets "↓", the
                // flag turns false and the list is requested descending; the next click shows "↑"
                // and requests ascending.
                if (mTvStuNoAsc){
                    headStuNo.setText(stuNumString+"↓");
                } else {
                    headStuNo.setText(stuNumString+"↑");
                }
                mTvStuNoAsc=!mTvStuNoAsc;
                // Only this column's flag changes; the other headers keep their old arrows even
                // though the list is now ordered by stuNo.
                getStuListByAnswerTime("stuNo",mTvStuNoAsc);
            }
        });
        headScore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mTvScore){
                    headScore.setText(getScore+"↓");
                } else {
                    headScore.setText(getScore+"↑");
                }
                mTvScore=!mTvScore;
                getStuListByAnswerTime("getScore",mTvScore);
            }
        });
        headDevice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mTvdevice){
                    headDevice.setText(deviceString+"↓");
                } else {
                    headDevice.setText(deviceString+"↑");
                }
                mTvdevice=!mTvdevice;
                getStuListByAnswerTime("sourceType",mTvdevice);
            }
        });
        headTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mTvTime){
                    headTime.setText(answerTime+"↓");
                } else {
                    headTime.setText(answerTime+"↑");
                }
                mTvTime=!mTvTime;
                getStuListByAnswerTime("useTime",mTvTime);
            }
        });
    }

    /**
     * The headers pass stuNo, getScore, sourceType or useTime as orderField; the three ids from
     * onCreate go with each request.
     */
    private void getStuListByAnswerTime(String orderField,boolean asc){
        mPresenter.getStuListByAnswerTime(courseOpenId,openClassId,examId,orderField,asc);
    }


    private void initGuide(){
        // mContext must be an Activity or this cast throws. The guide is built and shown on every
        // initView, and its one page sets its hint text once the layout is inflated.
        NewbieGuide.with((Activity) mContext)
                .setLabel("Answer")//设置引导层标示，区分多个引导层
                .alwaysShow(true)//总是显示
                .addGuidePage(GuidePage.newInstance()
                        .setLayoutRes(R.layout.guide_hint_common)
                        .setOnLayoutInflatedListener((view, controller)
                                -> {
                            TextView tv= view.findViewById(R.id.textView);
                            tv.setText("若无法展示完全数据时，可左右或上下滑动");
                        })
                ).show();
    }



    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    @Override
    public void setCurrentPage(PageType currentPage) {
       // Only the loading state does anything; other page types leave the table as it is.
       switch (currentPage){
            case loading:
                // Resets every header to ascending to match the request below, so a later click on
                // any column first asks for descending. This needs initView to have set the header
                // fields already.
                headStuNo.setText(stuNumString+"↑");
                headScore.setText(getScore+"↑");
                headDevice.setText(deviceString+"↑");
                headTime.setText(answerTime+"↑");
                mTvStuNoAsc=true;
                mTvScore=true;
                mTvdevice=true;
                mTvTime=true;
                mPresenter.getStuListByAnswerTime(courseOpenId,openClassId,examId,"useTime",true);
                break;
        }
    }

    @Override
    public void getStuListByAnswerTimeSuccess(DetailBean detailBean) {
        // The new list is stored and handed to the table, replacing all earlier rows.
        list=detailBean.getStulistByTime();
        tableview.setNewData(detailBean.getStulistByTime());
    }
}
