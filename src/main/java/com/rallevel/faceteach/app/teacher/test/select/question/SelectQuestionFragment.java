/*
 * Lists the shared question pool held by GlobalQuestionsRecord and lets the user tick questions,
 * select all, nudge one question's score up or down, or give every ticked question the same score
 * through a dialog. The ticks live in mCurrentSubjectList. It is written back to
 * GlobalQuestionsRecord before either navigation, which is "继续选题" to SelectSubjectFragment or
 * confirm to CreateTestFragment. Both navigations forward the same test id, title and face-teach
 * bean that arrived in the arguments. EventBus messages keyed "test_select_questions_change",
 * "update_score" and "finish_selected_question_activity" refresh the title, redraw the rows or
 * close the hosting activity.
 */
package com.rallevel.faceteach.app.teacher.test.select.question;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.prinono.widget.dialog.SweetAlertDialog;
import com.prinono.widget.recyclerview.BaseAdapter;
import com.rallevel.faceteach.R;
import com.rallevel.faceteach.R2;
import com.rallevel.faceteach.app.teacher.test.GlobalQuestionsRecord;
import com.rallevel.faceteach.app.teacher.test.bean.basebean.QuestionDetailBean;
import com.rallevel.faceteach.app.teacher.test.create.CreateTestFragment;
import com.rallevel.faceteach.app.teacher.test.select.SelectSubjectFragment;
import com.seltavex.compentservice.bean.BeanZjyFaceTeachBase;
import com.seltavex.library_utils.ToastUtil;
import com.seltavex.libraryframework.bus.event.MessageEvent;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;
import com.seltavex.libraryframework.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//选择题目界面
public class SelectQuestionFragment extends BaseMvpFragment {

    @BindView(R2.id.rv_list)
    RecyclerView rvList;
    @BindView(R2.id.refresh)
    SwipeRefreshLayout refresh;
    @BindView(R2.id.cb_select_all)
    CheckBox cbSelectAll;
    @BindView(R2.id.select_all)
    RelativeLayout selectAll;
    @BindView(R2.id.tv_batch_score)
    TextView tvBatchScore;
    @BindView(R2.id.tv_selected_confirm)
    TextView tvSelectedConfirm;
    @BindView(R2.id.ll_selected_confirm)
    LinearLayout llSelectedConfirm;

    private SelectQuestionAdapter mAdapter;
    /**
     * Every question in the pool, taken from GlobalQuestionsRecord in initView; the adapter
     * displays this same list, so select-all compares against its size.
     */
    private List<QuestionDetailBean> subjectListAll;
    /**
     * Questions ticked on this screen; it is restored from GlobalQuestionsRecord only when the
     * saved list is non-empty, and it is the list that batch scoring applies to.
     */
    private List<QuestionDetailBean> mCurrentSubjectList;
    private String testId;
    private String testTitle;
    /**
     * Toolbar title template; %d receives GlobalQuestionsRecord.getQuestionCount(), so a count of
     * 3 shows "已选题目(3)".
     */
    private String title = "已选题目(%d)";
    private BeanZjyFaceTeachBase.BeanZjyFaceTeach mFaceInfo;

    @Override
    protected void initPresenter() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the three fields stay null, and those nulls are put into the bundles
        // sent to the next screens.
        if (getArguments() != null) {
            mFaceInfo = getArguments().getParcelable(BeanZjyFaceTeachBase.BeanZjyFaceTeach.TAG);
            testId = getArguments().getString("testId");
            testTitle = getArguments().getString("title");
        }
    }

    @Override
    protected int setLayout() {
        return R.layout.faceteach_fragment_select_question;
    }

    @Override
    public void initTopView(View topView) {
        super.initTopView(topView);
        mToolbarTitle.setText(String.format(title, GlobalQuestionsRecord.getQuestionCount()));
        mRightButton.setText("继续选题");
        mRightButton.setVisibility(View.VISIBLE);
        mRightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //继续选题
                GlobalQuestionsRecord.setCurrentQuestionList(mCurrentSubjectList);
                // Forwards the same three keys this fragment read in onCreate, so the subject
                // picker gets the same test and face-teach data.
                Bundle bundle = new Bundle();
                bundle.putParcelable(BeanZjyFaceTeachBase.BeanZjyFaceTeach.TAG, mFaceInfo);
                bundle.putString("testId", testId);
                bundle.putString("title", testTitle);
                startContainerActivity(SelectSubjectFragment.class.getCanonicalName(), bundle);
            }
        });

    }

    @Override
    public void initView() {
        subjectListAll = GlobalQuestionsRecord.getQuestionList();
        // An empty saved selection is replaced by a new list rather than reused.
        if (GlobalQuestionsRecord.getCurrentQuestionList().size() != 0) {
            mCurrentSubjectList = GlobalQuestionsRecord.getCurrentQuestionList();
        } else {
            mCurrentSubjectList = new ArrayList<>();
        }
        mAdapter = new SelectQuestionAdapter(R.layout.item_listview_subject_tea, subjectListAll);
        refresh.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.mainColor));
        // Pull-to-refresh is switched off; the colour scheme is set but never shown while
        // disabled.
        refresh.setEnabled(false);
        rvList.setLayoutManager(new LinearLayoutManager(mContext));
        rvList.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.empty_view, rvList);
        mAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseAdapter adapter, View view, int position) {
                //题目item点击事件
                QuestionDetailBean bean = mAdapter.getData().get(position);
                // The bean's checked flag and its membership in mCurrentSubjectList flip together,
                // and the select-all box ends up ticked only when the counts match, e.g. 5 ticked
                // out of 5.
                bean.setChecked(!bean.isChecked());
                if (bean.isChecked()) {
                    mCurrentSubjectList.add(bean);
                } else {
                    mCurrentSubjectList.remove(bean);
                }
                cbSelectAll.setChecked(mCurrentSubjectList.size() == subjectListAll.size());
                mAdapter.notifyDataSetChanged();
            }
        });

        mAdapter.setOnItemChildClickListener(new BaseAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseAdapter adapter, View view, int position) {
                // The status icon toggles the question in GlobalQuestionsRecord and posts the
                // change event that refreshes the title; the score buttons change the score by 1
                // within 1..100, so 100 cannot go up and 1 cannot go down.
                int id = view.getId();
                QuestionDetailBean subjectInfoBean = mAdapter.getData().get(position);
                if (id == R.id.img_select_subject_status) {
                    GlobalQuestionsRecord.toggleQuestion(subjectInfoBean);
                    updateSelectedQuestionNumber();
                } else if (id == R.id.img_add_score) {
                    if (subjectInfoBean.getScore() < 100) {
                        subjectInfoBean.setScore(subjectInfoBean.getScore() + 1);
                    } else {
                        showMessage("最高分不能高于100分");
                    }
                } else if (id == R.id.img_reduce_score) {
                    if (subjectInfoBean.getScore() > 1) {
                        subjectInfoBean.setScore(subjectInfoBean.getScore() - 1);
                    } else {
                        showMessage("不能减为0分");
                    }
                }
                // Rows are redrawn after every child click, including clicks whose score change
                // was refused.
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void setCurrentPage(PageType pageType) {
        // Only the loading case is listed, and it does nothing; other page types fall through
        // unhandled.
        switch (pageType) {
            case loading:
                break;
        }
    }

    @OnClick({R2.id.select_all, R2.id.tv_batch_score, R2.id.tv_selected_confirm})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.select_all) {
            //全选
            selectAllClick();
        } else if (id == R.id.tv_batch_score) {
            //批量设置分值
            if (mCurrentSubjectList.size() > 0) {
                SweetAlertDialog dialog = new SweetAlertDialog(mContext, SweetAlertDialog.NORMAL_TYPE);
                dialog.setTitleText("请输入每题的分数")
                        .setContentEditHint("请输入1-100以内的自然数")
                        .setCancelText("取消")
                        .setConfirmClickListener(sweetAlertDialog -> {
                            // Checks run in order: empty, above 100, then zero. The text has
                            // already passed TestValueFilter, so "50.5" gives every ticked
                            // question 50.5, and "0." parses to 0 and is refused.
                            String contentEditText = sweetAlertDialog.getContentEditText();
                            if (TextUtils.isEmpty(contentEditText)){
                                showToast("请输入分数");
                                return;
                            }
                            //大于100，弹提示
                            EditText editText = dialog.getEditText();
                            if (Double.parseDouble(contentEditText) > 100) {
                                ToastUtil.showLong("分值不能超过100");
                                editText.setText("");
                                return;
                            }
                            if (Double.parseDouble(contentEditText) == 0) {
                                ToastUtil.showLong("分值不能为0");
                                editText.setText("");
                                return;
                            }
                            if (!contentEditText.equals("")) {
                                setAllScore(contentEditText);
                            }
                            sweetAlertDialog.dismiss();
                        })
                        .setCancelClickListener(SweetAlertDialog::dismiss)
                        .show();
                // The input type and filter are applied after show(); the filter allows at most
                // two decimal places.
                EditText editText = dialog.getEditText();
                editText.setInputType(EditorInfo.TYPE_NUMBER_FLAG_DECIMAL);
                editText.setFilters(new InputFilter[]{new TestValueFilter().setDigits(2)});
            } else {
                ToastUtil.showShort("没有选中任何题目");
            }
        } else if (id == R.id.tv_selected_confirm) {
            //已选n题 确认
            if (GlobalQuestionsRecord.getQuestionCount() > 0) {
                GlobalQuestionsRecord.setCurrentQuestionList(mCurrentSubjectList);
                Bundle bundle = new Bundle();
                bundle.putString("testId", testId);
                bundle.putString("title", testTitle);
                bundle.putParcelable(BeanZjyFaceTeachBase.BeanZjyFaceTeach.TAG, mFaceInfo);
                startContainerActivity(CreateTestFragment.class.getCanonicalName(), bundle);
            } else {
                ToastUtil.showShort("您还没有选择题目，请去选择题目");
            }
        }
    }


    /**
     * 设置所有分数
     *
     * @param s 分数
     */
    public void setAllScore(String s) {
        // The string is expected to be already validated by the dialog; each ticked question
        // receives the same parsed value and the list is redrawn once.
        for (QuestionDetailBean bean : mCurrentSubjectList) {
            bean.setScore(Double.parseDouble(s));
        }
        mAdapter.notifyDataSetChanged();
    }

    //全选，唯一数据源mCurrentSubjectList
    private void selectAllClick() {
        // Any count mismatch selects everything, and equal counts clear the selection; with an
        // empty pool, 0 equals 0, so a click just clears and unticks.
        if (mCurrentSubjectList.size() != subjectListAll.size()) {
            mCurrentSubjectList.clear();
            mCurrentSubjectList.addAll(subjectListAll);
            cbSelectAll.setChecked(true);
            // The beans' own checked flags are updated as well, so each row's state matches list
            // membership.
            setAllCheckbox(true);
        } else {
            mCurrentSubjectList.clear();
            cbSelectAll.setChecked(false);
            setAllCheckbox(false);
        }
        mAdapter.notifyDataSetChanged();
    }

    public void setAllCheckbox(boolean isChecked) {
        // Sets the flag on every question in the pool; it does not touch mCurrentSubjectList.
        for (QuestionDetailBean bean : subjectListAll) {
            bean.setChecked(isChecked);
        }
    }

    private void updateTitle() {
        // Re-reads the global count, so the title follows changes made by the status icon or by
        // other screens.
        mToolbarTitle.setText(String.format(title, GlobalQuestionsRecord.getQuestionCount()));
        mAdapter.notifyDataSetChanged();
    }

    private void updateScore() {
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Static so that other screens can trigger the title refresh; any subscriber to the key, this
     * fragment included, reacts.
     */
    public static void updateSelectedQuestionNumber() {
        MessageEvent messageEvent = new MessageEvent();
        messageEvent.setKey("test_select_questions_change");
        EventBus.getDefault().post(messageEvent);
    }

    /**
     * Runs on the main thread because the handlers touch views; an event whose key matches none of
     * the three is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEventMainThread(MessageEvent event) {
        if (StringUtils.isEqual("test_select_questions_change", event.getKey())) {
            updateTitle();
        }
        if (StringUtils.isEqual("finish_selected_question_activity", event.getKey())){
            getActivity().finish();
        }
        if (StringUtils.isEqual("update_score", event.getKey())) {
            updateScore();
        }
    }
}
