/*
 * Shows one questionnaire question to a student and posts the answer to the server every time an
 * option is tapped. newInstance packs the question bean, ids and position into the arguments, and
 * onCreate reads them back, taking them from a nested "saveState" bundle instead when one is
 * present. initView, which needs mQuestion already set by onCreate, fills the header and builds
 * the option list. A click listener chosen by question type turns the selection into an answer
 * string and sends it as JSON through the presenter. When the presenter reports a saved answer,
 * the registered callback is told the one-based question number.
 */
package com.rallevel.faceteach.app.student.questionnairenew;

import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prinono.widget.nineGrid.HtmlView;
import com.prinono.widget.recyclerview.BaseAdapter;
import com.rallevel.faceteach.R;
import com.rallevel.faceteach.app.teacher.questionnaire.bean.QuestionnaireBean;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.compentservice.constant.sp.GlobalVariables;
import com.seltavex.library_utils.JsonObject;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 问卷页面
 */
public class QuestionnaireFragment extends BaseMvpFragment<QuestionnairePresenter> implements QuestionnaireContract.View {


    /**
     * Argument keys shared by newInstance, onCreate and restoreState; the class id is stored under
     * the literal key "ykt_open_class_id" rather than a constant.
     */
    private static String BEAN_QUESTION = "bean_question";
    private static String QUESTIONNAIRE_STU_ID = "questionnaire_Stu_Id";
    private static String QUESTION_POSITION = "question_position";
    private static String ACTIVITY_ID = "Activity_Id";//活动ID
    private static String COURSE_BEAN_STU = "Course_Bean_Stu";
    /**
     * Sort order of the most recently tapped option; stays -1 until the first tap.
     */
    private int sortOrder = -1;//临时当前list点击记录
    /**
     * For multiple-choice questions, maps an adapter position to that option's sort order; it
     * holds exactly the currently selected options.
     */
    private SparseIntArray answerlist;
    private View mRootView;
    private QuestionnaireAdapter mAdapter;
    private RecyclerView rvList;

    private QuestionnaireBean.QuestionListBean mQuestion;
    private ISaveQuestionCallback mSaveQuestionCallback;


    private String mOpenClassId;//班级ID
    private String questionnaireStuId;//问卷数据id
    private String activityId;
    private int questionPosition;//问题位置

    /**
     * Nested bundle read from the arguments; when non-null, restoreState takes the fields from it
     * instead of from the plain arguments.
     */
    private Bundle mSaveState;

    @Override
    public void setCurrentPage(PageType pageType) {

    }

    public interface ISaveQuestionCallback {
        void saveQuestionSuccess(String seq);
    }

    /**
     * The question bean is stored with putParcelable, so it must be Parcelable; the position is
     * later reported plus one through the save callback.
     */
    public static QuestionnaireFragment newInstance(int poision
            , QuestionnaireBean.QuestionListBean mQuestion
            , String questionnaireStuId, String activityId, String openclassId
    ) {
        Bundle args = new Bundle();
        args.putString(QUESTIONNAIRE_STU_ID, questionnaireStuId);
        args.putString("ykt_open_class_id", openclassId);
        args.putParcelable(BEAN_QUESTION, mQuestion);

        args.putString(ACTIVITY_ID, activityId);
        args.putInt(QUESTION_POSITION, poision);

        QuestionnaireFragment fragment = new QuestionnaireFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // When restoreSaveStateToArgument returns true, the fields have already been filled from
        // the nested bundle and the plain arguments are skipped.
        if (!restoreSaveStateToArgument()) {
            mOpenClassId = arguments.getString("ykt_open_class_id");
            mQuestion = arguments.getParcelable(BEAN_QUESTION);
            questionnaireStuId = arguments.getString(QUESTIONNAIRE_STU_ID);
            activityId = arguments.getString(ACTIVITY_ID);
            questionPosition = arguments.getInt(QUESTION_POSITION);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is kept across onCreateView calls, so an existing view is reused
        // rather than inflated again.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragement_class_test_stu, container, false);
        }
        // A reused view may still be attached to its previous container; returning it without
        // detaching would throw IllegalStateException when it is added again.
        ViewGroup parent = (ViewGroup) mRootView.getParent();
        if (parent != null) {
            parent.removeView(mRootView);
        }
        return mRootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }


    @Override
    public void initView() {
        TextView tvTitle = mRootView.findViewById(R.id.tv_test_type);
        HtmlView htmlView = mRootView.findViewById(R.id.tv_test_question_title);
        TextView tvScore = mRootView.findViewById(R.id.tv_test_question_score);
        tvScore.setVisibility(View.GONE);//隐藏测试分数
        rvList = mRootView.findViewById(R.id.rv_test_stu);
        // Created fresh on each initView, so any earlier multiple-choice selection record is
        // dropped.
        answerlist = new SparseIntArray();

        tvTitle.setText(questionType(mQuestion.getQuestionType()));

        htmlView.setText(mQuestion.getTitle());
        initAdapter();
    }


    private void initAdapter() {
        rvList.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter starts with null data; options are supplied just below through setNewData.
        mAdapter = new QuestionnaireAdapter(R.layout.item_vote_selection_stu, null);
        mAdapter.setQuestionnaireParameter(mQuestion.getDataJson(), mQuestion.getQuestionType());

        //添加选项
        mAdapter.setNewData(mQuestion.getDataJson());
        rvList.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.empty_view, rvList);

        // Type 2 toggles any number of options, types 1 and 3 keep exactly one selected, and any
        // other type gets no click listener, so taps do nothing.
        if (mQuestion.getQuestionType() == 2) {
            mAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseAdapter adapter, View view, int position) {
                    sortOrder = mQuestion.getDataJson().get(position).getSortOrder();

                    // -1 is the default that get returns for a missing key, so it marks a position
                    // that is not yet selected.
                    if (answerlist.get(position, -1) == -1) {//如果不存在则添加
                        answerlist.put(position, sortOrder);
                    } else {//如果存在相同的,则去除
                        answerlist.delete(position);
                    }
                    // SparseIntArray keeps keys ascending, so the answer lists the sort orders of the
                    // selected options in position order. Selecting positions 2 then 0 gives the sort
                    // orders of 0 and 2 as "[a, b]", stripped to "a,b". Deselecting everything sends
                    // an empty string.
                    List<Integer> list = new ArrayList<>();
                    for (int i = 0; i < answerlist.size(); i++) {
                        list.add(answerlist.valueAt(i));
                    }
                    String strPoisition = list.toString();
                    String saveStr = strPoisition.replaceAll(" ", "");
                    saveStr = saveStr.replaceAll("]", "");
                    saveStr = saveStr.replaceAll("\\[", "");

                    // The answer is sent on every tap, so the server receives each intermediate
                    // selection, not only the final one.
                    saveAnswer(saveStr);

                    //切换选中标记
                    mQuestion.getDataJson().get(position).setCheck();
                    //刷新选项
                    mAdapter.setQuestionnaireParameter(mQuestion.getDataJson(), mQuestion.getQuestionType());
                    // Parameters and data are set again after the check flag changes so the list
                    // redraws with the new marks.
                    mAdapter.setNewData(mQuestion.getDataJson());
                }
            });
        } else if (mQuestion.getQuestionType() == 1 || mQuestion.getQuestionType() == 3) {

            mAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseAdapter adapter, View view, int position) {
                    if (sortOrder != -1){
                        sortOrder = mQuestion.getDataJson().get(position).getSortOrder();
                    }else {
                        sortOrder = mQuestion.getDataJson().get(position).getSortOrder();
                    }



                    // A single-choice answer is the sort order as a decimal string; tapping an
                    // option with sort order 3 sends "3".
                    String strPosition = String.valueOf(sortOrder);
                    saveAnswer(strPosition);

                    // All check flags are cleared first, so only the tapped option remains marked.
                    for (int i = 0; i < mQuestion.getDataJson().size(); i++) {
                        mQuestion.getDataJson().get(i).setCheck(false);
                    }
                    //做单选标记
                    mQuestion.getDataJson().get(position).setCheck();

                    //刷新选项
                    mAdapter.setQuestionnaireParameter(mQuestion.getDataJson(), mQuestion.getQuestionType());
                    mAdapter.setNewData(mQuestion.getDataJson());
                }
            });

        }
    }


    @Override
    public void getQuestionnaireDataSuccess(QuestionnaireBean questionnaireBean) {

    }

    @Override
    public void saveStuQuestionnaireSuccess(String msg) {

    }

    @Override
    public void saveStuQuestionnaireFailed(BeanBase beanBase) {

    }

    @Override
    public void saveStuQuestionAnswerSuccess() {
        // The callback is optional; without one, a saved answer only completes silently.
        if (mSaveQuestionCallback != null) {
            // questionPosition is zero-based here, so the question at position 0 is reported as
            // "1".
            mSaveQuestionCallback.saveQuestionSuccess(String.valueOf(questionPosition + 1));
        }
    }


    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    protected void initPresenter() {
        mPresenter = new QuestionnairePresenter();
    }

    /**
     * Builds the answer record with the question, questionnaire, class, activity and user ids plus
     * the answer string, with SourceType fixed at 2, and hands it to the presenter as JSON text.
     */
    private void saveAnswer(String saveStr) {

        JSONObject jsonObject = new JsonObject();
        try {
            jsonObject.put("Id", mQuestion.getStuQuestionId());
            jsonObject.put("QuestionnaireStuId", questionnaireStuId);
            jsonObject.put("QuestionnaireQuesId", mQuestion.getId());//题目id

            jsonObject.put("OpenClassId", mOpenClassId);
            jsonObject.put("ActivityId", activityId);//活动id

            jsonObject.put("UserId", GlobalVariables.getUserId());//用户id
            jsonObject.put("Answer", saveStr);

            jsonObject.put("SourceType", 2);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Nothing is sent if the presenter has not been created yet.
        if (mPresenter == null) return;
        //根据当前问题保存答案,
        mPresenter.saveStuQuestionAnswer(jsonObject.toString());

    }

    /**
     * Returns true only when the arguments carry a nested "saveState" bundle, in which case the
     * fields have been restored from it.
     */
    private boolean restoreSaveStateToArgument() {
        Bundle bundle = getArguments().getBundle("saveState");
        mSaveState = bundle;
        if (bundle != null) {
            restoreState();
            return true;
        }
        return false;
    }

    private void restoreState() {
        if (mSaveState != null) {

            mOpenClassId = mSaveState.getString("ykt_open_class_id");
            mQuestion = mSaveState.getParcelable(BEAN_QUESTION);
            questionnaireStuId = mSaveState.getString(QUESTIONNAIRE_STU_ID);
            activityId = mSaveState.getString(ACTIVITY_ID);


        }
    }


    public void setSaveQuestionCallback(ISaveQuestionCallback saveQuestionCallback) {
        mSaveQuestionCallback = saveQuestionCallback;
    }

    /**
     * Maps the numeric question type to the bracketed header label; any value other than 1, 2 or 3
     * gets the unknown-type label.
     */
    private String questionType(int questionType) {
        String strQuestionType = "";
        switch (questionType) {
            case 1://单选
                strQuestionType = "[单选题]";
                break;
            case 2://  多选
                strQuestionType = "[多选题]";
                break;
            case 3:// 判断
                strQuestionType = "[判断题]";
                break;
            default:
                strQuestionType = "[未知题型]";
        }
        return strQuestionType;
    }

}
