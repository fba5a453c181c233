/*
 * Reads the resource id, the course id and the type from the intent, then either hands the creator
 * straight to the preview container and finishes, or builds the student screen. Loading is driven
 * by the base activity: when it reports the loading page, the presenter fetches the detail, and
 * the success callback fills the header, the attempt list and the start button. Both taps open
 * fragments inside a container activity, passing arguments built by the fragments' own newInstance
 * factories.
 */
package com.rallevel.webcenter.app.mooc.exam;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.prinono.widget.recyclerview.BaseAdapter;
import com.prinono.widget.recyclerview.BaseViewHolder;
import com.rallevel.webcenter.R;
import com.rallevel.webcenter.app.mooc.exam.questions.doing.DoingExamQuestionsFragment;
import com.rallevel.webcenter.app.mooc.exam.questions.preview.PreviewExamQuestionsFragment;
import com.rallevel.webcenter.app.mooc.exam.questions.preview.tea.TeaPreviewFragment;
import com.rallevel.webcenter.bean.homework.BeanHomeworkRecordBase;
import com.seltavex.compentservice.utils.CommonUtil;
import com.seltavex.libraryframework.mvp.BaseMvpActivity;
import com.seltavex.libraryframework.mvp.PageType;

/**
 * A MOOC homework (ykt_type 0), test (1) or exam (2) opened from the course directory. The
 * course's creator sees the paper (TeaPreviewFragment). A student sees the title, remark and time
 * window, the own attempts (a tap shows the corrected paper) and, while the platform allows
 * another attempt, "开始答题", which opens the questions.
 */
@Route(path = "/web_center/MoocHomeworkActivity")
public class MoocHomeworkActivity extends BaseMvpActivity<MoocHomeworkPresenter> implements MoocHomeworkContract.View {

    private String mResId;
    private String mCourseOpenId;
    private int mType;

    private TextView mTvTitle;
    private TextView mTvRemark;
    private TextView mTvTime;
    private TextView mTvStart;
    private BaseAdapter<BeanHomeworkRecordBase.HomeworkRecordDetail, BaseViewHolder> mAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing extras leave the ids null and the type at 0, so the screen then treats the item
        // as a homework.
        mResId = getIntent().getStringExtra("ykt_res_id");
        mCourseOpenId = getIntent().getStringExtra("ykt_course_open_id");
        mType = getIntent().getIntExtra("ykt_type", 0);
        // The course's creator only previews the paper.
        if (getIntent().getBooleanExtra("ykt_crate_course_state", false)) {
            Bundle bundle = new Bundle();
            bundle.putString("ykt_course_open_id", mCourseOpenId);
            bundle.putString("ykt_homework_id", mResId);
            // Only the ids go to the preview; the type is not passed.
            startContainerActivity(TeaPreviewFragment.class.getCanonicalName(), bundle);
            // finish before return keeps the student layout from being inflated, and isFinishing
            // then tells autoLoading not to load.
            finish();
            return;
        }
        setContentView(R.layout.web_activity_mooc_homework);
        initTopView();
        initView();
    }

    @Override
    protected void initPresenter() {
        mPresenter = new MoocHomeworkPresenter();
    }

    @Override
    protected boolean autoLoading() {
        // The creator's screen finishes at once and loads nothing.
        return !isFinishing();
    }

    @Override
    public void initView() {
        // Any type other than 1 or 2, including the default 0, titles the page as homework.
        mToolTitle.setText(mType == 2 ? "考试" : mType == 1 ? "测验" : "作业");
        mTvTitle = findViewById(R.id.tv_title);
        mTvRemark = findViewById(R.id.tv_remark);
        mTvTime = findViewById(R.id.tv_time);
        mTvStart = findViewById(R.id.tv_start);
        RecyclerView rvList = findViewById(R.id.rv_list);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new BaseAdapter<BeanHomeworkRecordBase.HomeworkRecordDetail, BaseViewHolder>(R.layout.web_item_mooc_homework_record) {
            @Override
            protected void convert(BaseViewHolder helper, BeanHomeworkRecordBase.HomeworkRecordDetail item) {
                // Numbers the attempts from 1 by adapter position, so the first row shows 1.
                helper.setText(R.id.tv_position, String.valueOf(helper.getAdapterPosition() + 1));
                helper.setText(R.id.tv_submit_date, "提交时间：" + item.getDateCreated());
                helper.setText(R.id.tv_use_time, "用时：" + item.getStrUseTime());
                // Only state 2 counts as marked; every other value shows as unmarked.
                helper.setText(R.id.tv_status, item.getState() == 2 ? "批阅状态：已批" : "批阅状态：未批");
                helper.setText(R.id.tv_score, "得分：" + item.getGetScore());
            }
        };
        rvList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (!CommonUtil.isNotFastClick()) return;
            BeanHomeworkRecordBase.HomeworkRecordDetail record = mAdapter.getItem(position);
            if (record == null) return;
            // Only the fragment's arguments are used here; the instance itself is passed nowhere.
            PreviewExamQuestionsFragment fragment = PreviewExamQuestionsFragment.newInstance(mCourseOpenId,
                    String.valueOf(mType), mResId, record.getId());
            startContainerActivity(PreviewExamQuestionsFragment.class.getCanonicalName(), fragment.getArguments());
        });
        mTvStart.setOnClickListener(v -> {
            if (!CommonUtil.isNotFastClick()) return;
            // The type goes in as an int here, while the preview above receives it as a string.
            DoingExamQuestionsFragment fragment = DoingExamQuestionsFragment.newInstance(mCourseOpenId, mResId, mType, false);
            startContainerActivity(DoingExamQuestionsFragment.class.getCanonicalName(), fragment.getArguments());
        });
    }

    @Override
    public void setCurrentPage(PageType pageType) {
        // Only the loading page triggers a request; other page types change nothing here.
        if (pageType == PageType.loading) {
            mPresenter.getWorkExamDetail(mCourseOpenId, mResId, mType);
        }
    }

    @Override
    public void getWorkExamDetailSuccess(BeanHomeworkRecordBase bean) {
        // Each part of the reply is applied only if present, so a missing part leaves the old text
        // on screen.
        if (bean.getWorkExam() != null) {
            mTvTitle.setText(bean.getWorkExam().getTitle());
            mTvRemark.setText(bean.getWorkExam().getRemark());
            // An empty remark hides the view instead of leaving a blank line.
            mTvRemark.setVisibility(TextUtils.isEmpty(bean.getWorkExam().getRemark()) ? View.GONE : View.VISIBLE);
        }
        if (bean.getHomeStartEndTime() != null) {
            mTvTime.setText(bean.getHomeStartEndTime().getStartTime() + " 至 " + bean.getHomeStartEndTime().getEndTime());
        }
        mAdapter.setNewData(bean.getList());
        // The start button follows the reply's flag on every load, so it can disappear after a
        // reload.
        mTvStart.setVisibility(bean.isButton() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }
}
