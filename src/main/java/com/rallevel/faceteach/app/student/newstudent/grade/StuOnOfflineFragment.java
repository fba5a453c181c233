/*
 * Shows one student's score breakdown in two sections, online courseware study and offline
 * classroom activity, each filled from its own server response. The ids for the requests come from
 * the fragment arguments in onCreate. When the base class switches to the loading page,
 * setCurrentPage asks the presenter for the online statistics. The online success callback caches
 * the response, fills the online views and only then requests the offline statistics, so the two
 * requests run one after the other and the offline section is never filled before the online one.
 */
package com.rallevel.faceteach.app.student.newstudent.grade;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.rallevel.faceteach.R;
import com.rallevel.faceteach.app.teacher.grade.onoffline.OfflineBean;
import com.rallevel.faceteach.app.teacher.grade.onoffline.OnlineBean;
import com.prinono.widget.loading.LoadingHasAnim;
import com.seltavex.compentservice.widget.HorizontalProgressBarWithNumber;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;

public class StuOnOfflineFragment extends BaseMvpFragment<StuOnOfflinePresenter> implements StuOnOfflineContract.View {

    @BindView(R.id.learning_progress_header)
    TextView learningProgressHeader;
    @BindView(R.id.learning_time_header)
    TextView learningTimeHeader;
    @BindView(R.id.doc_header)
    TextView docHeader;
    @BindView(R.id.learning_progress)
    HorizontalProgressBarWithNumber learningProgress;
    @BindView(R.id.learning_time)
    TextView learningTime;
    @BindView(R.id.doc)
    TextView doc;
    @BindView(R.id.score)
    TextView score;
    @BindView(R.id.evaluation_header)
    TextView evaluationHeader;
    @BindView(R.id.ask_answer_header)
    TextView askAnswerHeader;
    @BindView(R.id.note_header)
    TextView noteHeader;
    @BindView(R.id.error_correction_header)
    TextView errorCorrectionHeader;
    @BindView(R.id.evaluation)
    TextView evaluation;
    @BindView(R.id.ask_answer)
    TextView askAnswer;
    @BindView(R.id.note)
    TextView note;
    @BindView(R.id.error_correction)
    TextView errorCorrection;
    @BindView(R.id.sign_header)
    TextView signHeader;
    @BindView(R.id.join_header)
    TextView joinHeader;
    @BindView(R.id.perforScore_header)
    TextView perforScoreHeader;
    @BindView(R.id.faceTeachTestScore_header)
    TextView faceTeachTestScoreHeader;
    @BindView(R.id.sign)
    TextView sign;
    @BindView(R.id.join)
    TextView join;
    @BindView(R.id.perforScore)
    TextView perforScore;
    @BindView(R.id.faceTeachTestScore)
    TextView faceTeachTestScore;
    @BindView(R.id.groupTaskScore)
    TextView groupTaskScore;
    @BindView(R.id.final_score)
    TextView finalScore;
    @BindView(R.id.root_view)
    LinearLayout rootView;
    @BindView(R.id.loading)
    LoadingHasAnim loading;
    /**
     * Status values sent with the requests, 1 for the online statistics and 2 for the offline
     * ones; the presenter forwards them unchanged to the service.
     */
    private int ONLINE = 1;
    private int OFFLINE = 2;
    /**
     * Holds the last online response; setOnlineData reads the online score from it rather than
     * from its DataBean argument.
     */
    private OnlineBean bean;
    private String mCourseOpenId;
    private String mOpenClassId;
    private String stuId;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the three ids stay null and are passed as null into both requests.
        if (getArguments() != null) {
            mCourseOpenId = getArguments().getString("ykt_course_open_id");
            mOpenClassId = getArguments().getString("ykt_open_class_id");
            stuId = getArguments().getString("stuId");
        }

    }

    @Override
    protected int setLayout() {
        return R.layout.activity_on_offline_stu;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initTopView(View view) {
        super.initTopView(view);
        mToolbarTitle.setText("课件学习/课堂活动 详情");
    }

    @Override
    protected void initPresenter() {
        mPresenter = new StuOnOfflinePresenter();
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    @Override
    public void setCurrentPage(PageType type) {
        // Only the loading page type starts a request; other page types do nothing here.
        switch (type){
            case loading:
                mPresenter.getStuScoreDetailStatisticsOnline(mCourseOpenId,mOpenClassId,stuId,ONLINE);
        }
    }


    @Override
    public void getOnlineSuccess(OnlineBean bean) {
        // Must be assigned before setOnlineData, which reads this.bean for the online score;
        // reversing the order would read a null bean on the first response.
        this.bean = bean;
        setOnlineData(bean.getData());
        // The offline request is chained from here, so an online response whose code is not 1,
        // which the presenter turns into a message, leaves the offline section empty as well.
        requestOffLine();
    }

    @Override
    public void getOfflineSuccess(OfflineBean bean) {
        OfflineBean.DataBean bean1 = bean.getData();
        signHeader.setText("考勤("+bean1.getSignPercent()+"%)");
        joinHeader.setText("参与("+bean1.getAttendPercent()+"%)");
        perforScoreHeader.setText("课堂表现分("+bean1.getClassPerforPercent()+"%)");
        faceTeachTestScoreHeader.setText("测验平均分("+bean1.getTestAvgPercent()+"%)");
        // Shows the student's sign-in count over the total sign-in count, for example 3 and 5 give
        // "3 / 5".
        sign.setText(bean1.getStuSignCount()+ " / " + bean1.getSignCount());
        join.setText(bean1.getAttendCount()+"");
        perforScore.setText(bean1.getPerforScore()+"");
        groupTaskScore.setText(bean1.getGroupTaskScore()+"");
        // 最终成绩等于课堂活动总分
        finalScore.setText(bean.getStuScoreInfo().getOffLineScore()+"");
        faceTeachTestScore.setText(bean1.getFaceteachTestScore()+"");
    }

    private void setOnlineData(OnlineBean.DataBean data){
        // The bar is scaled to 0..100, so the process value reads as a percentage; a process of 45
        // fills 45 of 100.
        learningProgress.setMax(100);
        learningProgress.setProgress(data.getProcess());
        learningTime.setText(data.getLearningTime());
        doc.setText(data.getCellLogCount()+"");
        learningProgressHeader.setText("学习进度("+data.getStudyProgressPercent()+"%)");
        // These two headers are fixed text with no percentage, unlike the other headers set in
        // this method.
        learningTimeHeader.setText("学习时长");
        docHeader.setText("资源查看");
        score.setText(bean.getStuScoreInfo().getOnLineScore()+"");
        evaluation.setText(data.getCommentCount()+"");
        askAnswer.setText(data.getAskAnswerCount()+"");
        note.setText(data.getNoteCount()+"");
        errorCorrection.setText(data.getErrorCount()+"");
        evaluationHeader.setText("评价("+data.getCommentPercent()+"%)");
        askAnswerHeader.setText("问答("+data.getAskAnswerPercent()+"%)");
        noteHeader.setText("笔记("+data.getNotePercent()+"%)");
        errorCorrectionHeader.setText("纠错("+data.getCorrectErrorPercent()+"%)");
    }

    private void requestOffLine(){
        mPresenter.getStuScoreDetailStatisticsOffline(mCourseOpenId,mOpenClassId,stuId,OFFLINE);
    }


}
