/*
 * Builds a random-question homework from a course's question bank. It reads the course id, any
 * saved rule and the filters from its arguments, loads knowledge points and question types through
 * the presenter, and shows one row per question type where a count and a per-question score can be
 * typed. Row edits go into the static ChooseQuestionListRecord store, which also supplies the
 * total shown under the list. Confirming a difficulty or knowledge popup stores a new
 * comma-separated id filter and reloads the types. Saving is refused unless the total is exactly
 * 100; on success EventBus messages close this screen and ask other screens to refresh.
 */
package com.rallevel.app_zjy.app.classes.mainlist.add.addhomework.setquestion.random;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonIOException;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.rallevel.app_zjy.R;
import com.rallevel.app_zjy.app.classes.mainlist.add.addhomework.setquestion.pop.difficulty.DifficultyType;
import com.rallevel.app_zjy.app.classes.mainlist.add.addhomework.setquestion.pop.knowledge.KnowledgeBean;
import com.rallevel.app_zjy.app.classes.mainlist.add.addhomework.setquestion.pop.knowledge.KnowledgeListBean;
import com.rallevel.app_zjy.app.classes.mainlist.add.addhomework.setquestion.pop.knowledge.MultiChoosePwp;
import com.rallevel.app_zjy.app.classes.mainlist.add.addhomework.setquestion.pop.questype.QuestionTypeNameBean;
import com.rallevel.app_zjy.app.classes.mainlist.add.addhomework.setquestion.utils.ChooseQuestionListRecord;
import com.seltavex.library_utils.KLog;
import com.seltavex.libraryframework.bus.event.MessageEvent;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;
import com.seltavex.libraryframework.utils.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RandomQuestionFragment extends BaseMvpFragment<RandomQuestionPresenter> implements RandomQuestionContract.View {

    @BindView(R.id.img_subject_difficulty)
    ImageView imgSubjectDifficulty;
    @BindView(R.id.img_subject_knowledge)
    ImageView imgSubjectKnowledge;
    @BindView(R.id.rvlist)
    RecyclerView mRvlist;
    @BindView(R.id.totalscore)
    TextView totalscore;
    @BindView(R.id.rl_choose_subject_difficulty)
    RelativeLayout rlChooseSubjectDifficulty;
    @BindView(R.id.tv_subject_difficulty)
    TextView tvSubjectDifficulty;
    @BindView(R.id.rl_choose_subject_knowledge)
    RelativeLayout rlChooseSubjectKnowledge;
    @BindView(R.id.tv_subject_knowledge)
    TextView tvSubjectKnowledge;
    Unbinder unbinder;
    private RandomQuestionAdapter mAdapter;
    private MultiChoosePwp knowledge;
    private MultiChoosePwp difficult;
    /**
     * Comma-separated knowledge id filter: taken from the arguments, replaced by a confirmed popup
     * selection, and sent on save.
     */
    private String knowledgeIds = "";
    /**
     * Comma-separated difficulty ids in the form made by DifficultyType.getTypeInt; if empty,
     * initDifficulties leaves every difficulty checked.
     */
    private String difficulties = "";
    /**
     * Replaced as a whole in getKnowledgeListSuccess; the knowledge popup is built from this list.
     */
    private List<KnowledgeBean> knowledgeList = new LinkedList<>();
    /**
     * Five fixed difficulty entries held as KnowledgeBean, with the difficulty number as id.
     */
    private List<KnowledgeBean> difficultyList = new LinkedList<>();

    private String courseOpenId;
    private String hkData;
    /**
     * JSON array of saved question-type rules; being non-empty selects the edit branch of
     * getQueTypeNameListSuccess.
     */
    private String randomRule;
    private List<QuestionTypeNameBean.QueTypeBean> typeList;
    /**
     * First holds the beans parsed from randomRule, then after each type load holds the loaded
     * beans that back the adapter.
     */
    private List<QuestionTypeNameBean.QueTypeBean> randomList;
    private int colorNormal;
    /**
     * Chooses the success toast text only.
     */
    private boolean isEdit = false;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        courseOpenId = arguments.getString("ykt_course_open_id");
        hkData = arguments.getString("hkData");
        randomRule = arguments.getString("randomRule");
        difficulties = arguments.getString("defficulty");
        knowledgeIds = arguments.getString("knowledgeIds");
        isEdit = arguments.getBoolean("isEdit");
        // Colour that popup confirm and dismiss handlers restore on the filter labels.
        colorNormal = mContext.getResources().getColor(R.color.black);


    }

    @Override
    protected int setLayout() {

        return R.layout.zjy_fragment_random_question;
    }

    @Override
    public void initTopView(View view) {
        super.initTopView(view);
        mToolbarTitle.setText("题库作业-随机出题");
    }

    @Override
    protected void initPresenter() {
        mPresenter = new RandomQuestionPresenter();
    }

    @Override
    public void initView() {
        mRightButton.setVisibility(View.VISIBLE);
        mRightButton.setText("保存");
        // getRandomList runs here so randomList is filled before the edit branch of
        // getQueTypeNameListSuccess walks it.
        initDifficulties();
        getRandomList();
        mPresenter.getKnowledgeList(courseOpenId);
        // Starts with no data; rows arrive through setNewData after the types load.
        mAdapter = new RandomQuestionAdapter(R.layout.zjy_random_item, null);
        mRvlist.setLayoutManager(new LinearLayoutManager(mContext));
        mRvlist.setAdapter(mAdapter);
        mRightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveRandomQue();
            }
        });
        mAdapter.setSaveEditListener(new RandomQuestionAdapter.SaveEditListener() {
            @Override
            public void saveEdit(int i, String editNum) {
                QuestionTypeNameBean.QueTypeBean typeBean = mAdapter.getData().get(i);
                int count = Integer.parseInt(editNum);
                if(ChooseQuestionListRecord.isExistRandomQuestion(typeBean)){
                    typeBean.setCheckQueCount(count);
                }else{
                    ChooseQuestionListRecord.addRandom(typeBean);
                }
                updateTotalScore();
                KLog.e("size"+ChooseQuestionListRecord.randomlistsize());
            }
        });
        mAdapter.setSaveEditScoreListener(new RandomQuestionAdapter.SaveEditScoreListener() {
            @Override
            public void saveScoreEdit(int i, String editScore) {
                QuestionTypeNameBean.QueTypeBean typeBean = mAdapter.getData().get(i);
                Double oneScore = Double.parseDouble(editScore);
                // A score above 100, or one for a type not in the record, is ignored, so the
                // bean's score and the total stay as they were.
                if (oneScore<=100 && ChooseQuestionListRecord.isExistRandomQuestion(typeBean)) {
                    typeBean.setOneScore(oneScore);
                    updateTotalScore();
                }
            }
        });
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void setCurrentPage(PageType pageType) {
        switch (pageType) {
            //获取题型
            case loading:
                // Reloads question types for the course with the current difficulty and knowledge
                // filters, passing the fixed value 4.
                mPresenter.getQueTypeNameList(courseOpenId, 4, difficulties, knowledgeIds);
                break;
            default:
                break;
        }
    }

    /**
     * Builds the five difficulty entries, all checked at first; if difficulties holds ids, only
     * entries whose id string is in it stay checked. For example "1,3" keeps checked only the
     * entries whose ids are "1" and "3".
     */
    private void initDifficulties() {
        DifficultyType[] types = {DifficultyType.simpllicity, DifficultyType.easy, DifficultyType.general, DifficultyType.difficult, DifficultyType.hard};

        for (int i = 0; i < types.length; i++) {
            KnowledgeBean knowledgeBean = new KnowledgeBean();
            knowledgeBean.setCheck(true);
            knowledgeBean.setKnowledgeId(DifficultyType.getTypeInt(types[i]) + "");
            knowledgeBean.setKnowledgeTitle(DifficultyType.getTypeString(types[i]));
            difficultyList.add(knowledgeBean);
        }

        if (!TextUtils.isEmpty(difficulties)) {
            // Matching is by exact string, so an id with surrounding spaces does not match.
            List<String> difficultyIds = Arrays.asList(difficulties.split(","));

            for (KnowledgeBean knowledgeBean : difficultyList) {
                if (difficultyIds.contains(knowledgeBean.getKnowledgeId())) {
                    knowledgeBean.setCheck(true);
                } else knowledgeBean.setCheck(false);

            }

        }
    }

    /**
     * 初始化知识点弹窗
     *
     * @param type type==0->知识点   1->难度
     */
    private void initPop(int type) {
        if (0 == type) {
            // A new popup is built only when none exists or the last one is closed, so taps while
            // it is open do not stack popups.
            if (knowledge == null || !knowledge.isShowing()) {
                knowledge = new MultiChoosePwp(mContext, knowledgeList, type);
                knowledge.showAsDropDown(rlChooseSubjectDifficulty);
                knowledge.setOnSureClickListener(new MultiChoosePwp.sureClickListener() {
                    @Override
                    public void sureClick(String realidList) {
                        // Confirming nothing when no filter was set just closes the popup;
                        // otherwise the new list, even an empty one that clears the filter,
                        // replaces knowledgeIds and triggers a reload.
                        if (TextUtils.isEmpty(realidList) && TextUtils.isEmpty(knowledgeIds)) {
                            knowledge.dismiss();
                            return;
                        }

                        knowledgeIds = realidList;
                        tvSubjectKnowledge.setTextColor(colorNormal);
                        imgSubjectKnowledge.setImageResource(R.drawable.ic_svg_down_arrow);
                        knowledge.dismiss();
                        setCurrentPage(PageType.loading);
                    }
                });


                // Any close, including tapping outside, restores the label colour and the down
                // arrow.
                knowledge.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        tvSubjectKnowledge.setTextColor(colorNormal);
                        imgSubjectKnowledge.setImageResource(R.drawable.ic_svg_down_arrow);
                        knowledge.dismiss();
                    }
                });
            }
        } else {
            // Same flow as the knowledge popup, but over difficultyList and writing to
            // difficulties.
            if (difficult == null || !difficult.isShowing()) {
                difficult = new MultiChoosePwp(mContext, difficultyList, type);
                difficult.showAsDropDown(rlChooseSubjectDifficulty);
                difficult.setOnSureClickListener(new MultiChoosePwp.sureClickListener() {
                    @Override
                    public void sureClick(String realidList) {
                        // An empty confirm with no previous difficulty filter only closes;
                        // otherwise the reload uses the new ids.
                        if (TextUtils.isEmpty(realidList) && TextUtils.isEmpty(difficulties)) {
                            difficult.dismiss();
                            return;
                        }

                        difficulties = realidList;
                        tvSubjectDifficulty.setTextColor(colorNormal);
                        imgSubjectDifficulty.setImageResource(R.drawable.ic_svg_down_arrow);
                        difficult.dismiss();
                        setCurrentPage(PageType.loading);
                    }
                });

                difficult.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        tvSubjectDifficulty.setTextColor(colorNormal);
                        imgSubjectDifficulty.setImageResource(R.drawable.ic_svg_down_arrow);
                        difficult.dismiss();
                    }
                });
            }
        }
    }

    //更新总分
    private void updateTotalScore() {
        // The record returns the total as a string; saveRandomQue parses that same string.
        String total = ChooseQuestionListRecord.getTotalScore();
        KLog.e("totalScore=" + total);
        totalscore.setText(total);
    }

    @OnClick({R.id.rl_choose_subject_difficulty, R.id.rl_choose_subject_knowledge})
    public void onViewClicked(View view) {
        int viewId = view.getId();
        if (viewId == R.id.rl_choose_subject_difficulty) {
            initPop(1);
        } else if (viewId == R.id.rl_choose_subject_knowledge) {
            initPop(0);
        }
    }

    //解析随机出题规则
    private void getRandomList() {
        // Each array element is turned into a QueTypeBean with Gson; an empty rule leaves
        // randomList null. JSON that is malformed or not an array throws.
        if (!TextUtils.isEmpty(randomRule)) {
            JsonParser parser = new JsonParser();
            JsonArray jsonArray = parser.parse(randomRule).getAsJsonArray();

            Gson gson = new Gson();

            randomList = new ArrayList<>();

            for (JsonElement randomRule : jsonArray) {
                QuestionTypeNameBean.QueTypeBean queTypeBean = gson.fromJson(randomRule,
                        QuestionTypeNameBean.QueTypeBean.class);
                randomList.add(queTypeBean);
            }
        }
    }

    //保存随机出题的题型数据
    private String getQuestionData() {
        // Only types with a positive count are written, and sortOrder is the index in the record's
        // list, so skipped types leave gaps: counts 0, 5, 2 give entries with sortOrder 1 and 2.
        JsonArray array = new JsonArray();
        List<QuestionTypeNameBean.QueTypeBean> choosetypeList = ChooseQuestionListRecord.getRandomQueList();
        for (int i = 0; i < choosetypeList.size(); i++) {
            try {
                JsonObject object = new JsonObject();
                QuestionTypeNameBean.QueTypeBean bean = choosetypeList.get(i);
                if (bean.getCheckQueCount() > 0) {
                    object.addProperty("sortOrder", i);
                    object.addProperty("questype", bean.getQuestionType());
                    object.addProperty("quesNumber", bean.getCheckQueCount());
                    object.addProperty("quesScore", bean.getOneScore());
                    array.add(object);
                }
            } catch (JsonIOException e) {
                e.printStackTrace();
            }
        }
        return array.toString();
    }

    //保存随机出题- 已选知识点名字字符串
    private String getKnowledgetitle() {
        // Joins the titles of checked knowledge points with commas, so checked "A" and "C" give
        // "A,C".
        List<String> knowledgeTitles = new ArrayList<>();
        for (KnowledgeBean knowledge : knowledgeList) {
            if (knowledge.isCheck()) {
                knowledgeTitles.add(knowledge.getKnowledgeTitle());
            }
        }
        return StringUtils.join(knowledgeTitles, ",");
    }

    //保存随机出题
    private void saveRandomQue() {
        // The total must equal 100 exactly as a double; 99.5 or 100.5 shows the warning and
        // nothing is sent.
        if (Double.valueOf(Double.parseDouble(ChooseQuestionListRecord.getTotalScore())) != 100) {
            showMessage("作业总分应为100分！");
            return;
        }
        String QuestionData = getQuestionData();
        String Knowledgetitle = getKnowledgetitle();
        // Sends the serialized types, both filters and the knowledge titles, with an empty string
        // and the fixed values 2 and 1.
        mPresenter.saveCourseHomework(hkData, QuestionData, "", difficulties, knowledgeIds, Knowledgetitle, 2, 1);
    }

    @Override
    public void getKnowledgeListSuccess(KnowledgeListBean knowledgeListBean) {
        // The old list object is emptied before the field points at the response's list.
        knowledgeList.clear();
        knowledgeList = knowledgeListBean.getKnowledgeList();
        // Saved ids mark matching points as checked; the others keep the check state they came
        // with.
        if (!TextUtils.isEmpty(knowledgeIds)) {
            List<String> knowledgeIdsNew = Arrays.asList(knowledgeIds.split(","));
            for (KnowledgeBean knowledge : knowledgeList) {
                if (knowledgeIdsNew.contains(knowledge.getKnowledgeId())) {
                    knowledge.setCheck(true);
                }
            }
        }
    }

    @Override
    public void getQueTypeNameListSuccess(QuestionTypeNameBean queTypeNameBean) {
        //新建
        if (TextUtils.isEmpty(randomRule)) {
            for (QuestionTypeNameBean.QueTypeBean bean : queTypeNameBean.getQueTypeNameList()) {
                int questionType = bean.getQuestionType();
                //默认设置0道题，0.0分
                int checkCount = 0;
                double oneScore = 0.0;

                if (ChooseQuestionListRecord.isExistRandomQuestion(bean)) {
                    QuestionTypeNameBean.QueTypeBean queTypeBean = ChooseQuestionListRecord.getBeanByType(questionType);
                    if (queTypeBean != null) {
                        //已选题数不超过该题型的题量
                        checkCount = queTypeBean.getCheckQueCount() >= bean.getQuestionNum() ? bean.getQuestionNum() : queTypeBean.getCheckQueCount();
                        //如果题目个数为0，默认分数也为0
                        oneScore = checkCount != 0 ? queTypeBean.getOneScore() : 0.0;
                    }
                }
                bean.setCheckQueCount(checkCount);
                bean.setOneScore(oneScore);

                // Each loaded bean, with the count and score just set, goes to the record.
                ChooseQuestionListRecord.addRandomQuestion(bean);
            }
        }
        //编辑
        else {
            // Edit mode: the record is emptied, then each loaded type copies count and score from
            // the rule with the same questionType; a type with no matching rule keeps the values
            // it came with.
            ChooseQuestionListRecord.clearRandomQuestion();

            for (QuestionTypeNameBean.QueTypeBean bean : queTypeNameBean.getQueTypeNameList()) {
                for (QuestionTypeNameBean.QueTypeBean randombean : randomList) {
                    if (bean.getQuestionType() == randombean.getQuestionType()) {
                        bean.setCheckQueCount(randombean.getCheckQueCount());
                        bean.setOneScore(randombean.getOneScore());
                    }
                }
                ChooseQuestionListRecord.addRandomQuestion(bean);
            }

        }

        // After the first load, randomList holds the shown beans, so a later reload in edit mode
        // copies counts and scores from those edited beans, not from the parsed rule.
        if (randomList != null) {
            randomList.clear();
        }
        randomList = queTypeNameBean.getQueTypeNameList();
        // The adapter gets the same bean objects that went into the record, so row edits change
        // the beans the record holds.
        mAdapter.setNewData(randomList);
        updateTotalScore();
    }

    @Override
    public void saveCourseHomeworkSuccess(String rs) {

        if (isEdit) {
            showMessage("编辑成功！");
        } else {
            showMessage("新增成功！");
        }

        // Posts "locate_fragment" with "1", then clears the record so the next random setup starts
        // empty.
        MessageEvent mEventSuccess = new MessageEvent();
        mEventSuccess.setKey("locate_fragment");
        mEventSuccess.setObj("1");
        EventBus.getDefault().post(mEventSuccess);
        ChooseQuestionListRecord.clearRandomQuestion();
        // This fragment also receives the finish event below and closes its activity.
        notifyRandomQuestionFragmentFinish();
        notifyAddActivityFragmentFinish();
        notifyRefreshFragmentList();
    }

    private void notifyAddActivityFragmentFinish() {
        MessageEvent event = new MessageEvent();
        event.setKey("finish_add_activity_fragment");
        EventBus.getDefault().post(event);
    }

    private void notifyRefreshFragmentList() {
        MessageEvent event = new MessageEvent();
        event.setKey("refresh_fragment_list");
        EventBus.getDefault().post(event);
    }
    private void notifyRandomQuestionFragmentFinish() {
        MessageEvent event = new MessageEvent();
        event.setKey("finish_random_question_fragment");
        EventBus.getDefault().post(event);
    }

    /**
     * Only the "finish_random_question_fragment" key is acted on; any other event is ignored.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent event) {
        if (StringUtils.isEqual("finish_random_question_fragment", event.getKey())) {
            getActivity().finish();
        }
    }
}
