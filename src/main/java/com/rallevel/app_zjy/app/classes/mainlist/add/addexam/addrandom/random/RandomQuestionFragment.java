/*
 * Builds the random-exam rule screen: the user filters question types by difficulty and knowledge
 * point, sets a question count and a per-question score for each type, and saves the rule only
 * when the total is exactly 100. Arguments read in onCreate seed the filters and any earlier rule,
 * initView wires the adapter callbacks and requests knowledge points, and the type list arrives
 * through getQueTypeNameListSuccess whenever a loading page is set. Per-type counts and scores
 * live in the shared ChooseQuestionListRecord store, which the edit callbacks, the total label and
 * getQuestionData all read, and which is cleared after a successful save. A save then posts
 * event-bus messages, one of which this class receives to finish its own activity.
 */
package com.rallevel.app_zjy.app.classes.mainlist.add.addexam.addrandom.random;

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
import com.seltavex.libraryframework.bus.event.MessageEvent;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;
import com.seltavex.libraryframework.utils.StringUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RandomQuestionFragment extends BaseMvpFragment<RandomQuestionPresenter>
        implements RandomQuestionContract.View{

    @BindView(R.id.rl_choose_subject_difficulty)
    RelativeLayout rlChooseSubjectDifficulty;
    @BindView(R.id.rl_choose_subject_knowledge)
    RelativeLayout rlChooseSubjectKnowledge;
    @BindView(R.id.tv_subject_difficulty)
    TextView tvSubjectDifficulty;
    @BindView(R.id.tv_subject_knowledge)
    TextView tvSubjectKnowledge;
    @BindView(R.id.img_subject_difficulty)
    ImageView imgSubjectDifficulty;
    @BindView(R.id.img_subject_knowledge)
    ImageView imgSubjectKnowledge;
    @BindView(R.id.rvlist)
    RecyclerView mRvlist;
    @BindView(R.id.totalscore)
    TextView totalscore;
    Unbinder unbinder;

    private String courseOpenId;
    /**
     * Knowledge-point and difficulty popups; each is rebuilt on every open unless it is already
     * showing.
     */
    private MultiChoosePwp knowledge;
    private MultiChoosePwp difficult;
    /**
     * Comma-separated id filters, taken from the arguments and then replaced on popup confirm;
     * both go to the type query and to the save call.
     */
    private String knowledgeIds = "";
    private String difficulties = "";
    /**
     * Replaced wholesale by getKnowledgeListSuccess, so a knowledge popup opened before that
     * response arrives shows an empty list.
     */
    private List<KnowledgeBean> knowledgeList = new LinkedList<>();
    private List<KnowledgeBean> difficultyList = new LinkedList<>();
    private int colorNormal;

    private List<QuestionTypeNameBean.QueTypeBean> typeList;
    private RandomQuestionAdapter mAdapter;
    /**
     * Holds the rule parsed from randomRule until the first type response, then the latest server
     * type list, which is also the adapter data.
     */
    private List<QuestionTypeNameBean.QueTypeBean> randomList;
    /**
     * JSON array from the arguments; empty or null means a first visit, non-empty means an
     * existing rule is edited, and this picks the branch in getQueTypeNameListSuccess.
     */
    private String randomRule = "";
    private String examData;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments must be present; a missing string key yields null, which TextUtils.isEmpty
        // treats as empty.
        Bundle arguments = getArguments();
        courseOpenId = arguments.getString("ykt_course_open_id");
        examData = arguments.getString("examData");
        randomRule = arguments.getString("randomRule");
        difficulties = arguments.getString("defficulty");
        knowledgeIds = arguments.getString("knowledgeIds");
        // Black, used to reset the filter labels after a popup closes.
        colorNormal = mContext.getResources().getColor(R.color.black);
        isEdit = arguments.getBoolean("isEdit");
    }

    @Override
    protected int setLayout() {
        return R.layout.zjy_fragment_random_question;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new RandomQuestionPresenter();
    }

    @Override
    public void initView() {
        mRightButton.setVisibility(View.VISIBLE);
        mRightButton.setText("保存");
        // Order matters: the difficulty entries must exist before the popup can open, and
        // randomList must be parsed before a type response reaches the edit branch.
        initDifficulties();
        getRandomList();
        // Asynchronous; the result lands in getKnowledgeListSuccess.
        mPresenter.getKnowledgeList(courseOpenId);
        // Starts with no data; rows appear when getQueTypeNameListSuccess calls setNewData.
        mAdapter = new RandomQuestionAdapter(R.layout.zjy_random_item, null);
        mRvlist.setLayoutManager(new LinearLayoutManager(mContext));
        mRvlist.setAdapter(mAdapter);
        mRightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveRandomQue();
            }
        });
        //判断编辑条件是否存在
        mAdapter.setSaveEditListener(new RandomQuestionAdapter.SaveEditListener() {
            @Override
            public void saveEdit(int position, String etScoreAfter) {
                // parseInt throws on empty or non-numeric text. The parsed count is written only
                // when the type is already recorded; otherwise the bean is added through addRandom
                // without writing the count here.
                QuestionTypeNameBean.QueTypeBean queTypeBean = mAdapter.getData().get(position);
                int checkQueCount = Integer.parseInt(etScoreAfter);
                if (ChooseQuestionListRecord.isExistRandomQuestion(queTypeBean)){
                    queTypeBean.setCheckQueCount(checkQueCount);
                }else {
                    ChooseQuestionListRecord.addRandom(queTypeBean);
                }
                updateTotalScore();
            }
        });
        //判断押题条件是否存在
        mAdapter.setSaveEditScoreListener(new RandomQuestionAdapter.SaveEditScoreListener() {
            @Override
            public void saveScoreEdit(int position, String etScoreAfter) {
                // A score above 100, or one for a type not in the record, is ignored and the total
                // stays unchanged; for example "120" is dropped and "2.5" is stored.
                QuestionTypeNameBean.QueTypeBean queTypeBean = mAdapter.getData().get(position);
                Double onescore = Double.parseDouble(etScoreAfter);
                if (onescore <= 100 && ChooseQuestionListRecord.isExistRandomQuestion(queTypeBean)){
                    queTypeBean.setOneScore(onescore);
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
        //切换状态
        switch (pageType) {
            case loading:
                // Reloads the question types with the current difficulty and knowledge filters,
                // passing the fixed code 4 as it stands.
                mPresenter.getQueTypeNameList(courseOpenId ,4, difficulties, knowledgeIds);
                break;
        }
    }

    /**
     * Builds five difficulty entries, all checked, each with the DifficultyType integer as its id.
     * A non-empty difficulties argument then leaves checked only the entries whose id appears in
     * it: "1,3" keeps the entries with ids "1" and "3" and unchecks the rest.
     */
    private void initDifficulties() {
        DifficultyType target [] = new DifficultyType[5];
        target[0] = DifficultyType.simpllicity;
        target[1] = DifficultyType.easy;
        target[2] = DifficultyType.general;
        target[3] = DifficultyType.difficult;
        target[4] = DifficultyType.hard;
        for (int i = 0; i < target.length; i++) {
            KnowledgeBean difficulty = new KnowledgeBean();
            difficulty.setCheck(true);
            difficulty.setKnowledgeId("" + DifficultyType.getTypeInt(target[i]));
            difficulty.setKnowledgeTitle(DifficultyType.getTypeString(target[i]));
            difficultyList.add(difficulty);
        }

        if (!TextUtils.isEmpty(difficulties)) {
            List<String> difficultieslist = Arrays.asList(difficulties.split(","));
            for (KnowledgeBean difficulty : difficultyList) {
                if (difficultieslist.contains(difficulty.getKnowledgeId()))
                    difficulty.setCheck(true);
                else difficulty.setCheck(false);
            }
        }

    }

    /**
     * Type 0 opens the knowledge popup and any other value opens the difficulty popup; both anchor
     * under the difficulty row. On confirm, if either the new ids or the previous filter are
     * non-empty, the ids are stored (an empty string clears the filter) and the types are
     * reloaded. If both are empty the popup only closes. Closing always resets the label colour
     * and arrow.
     */
    private void initPop(int type) {
        if (type == 0) {
            if (knowledge == null || !knowledge.isShowing()) {
                knowledge = new MultiChoosePwp(mContext, knowledgeList, type);
                knowledge.showAsDropDown(rlChooseSubjectDifficulty);
                knowledge.setOnSureClickListener(new MultiChoosePwp.sureClickListener() {
                    @Override
                    public void sureClick(String ids) {
                        if (!TextUtils.isEmpty(ids) || !TextUtils.isEmpty(knowledgeIds)) {
                            knowledgeIds = ids;
                            tvSubjectKnowledge.setTextColor(colorNormal);
                            imgSubjectKnowledge.setImageResource(R.drawable.ic_svg_down_arrow);
                            knowledge.dismiss();
                            setCurrentPage(PageType.loading);
                        } else {
                            knowledge.dismiss();
                        }
                    }
                });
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
            if (difficult == null || !difficult.isShowing()) {
                difficult = new MultiChoosePwp(mContext, difficultyList, type);
                difficult.showAsDropDown(rlChooseSubjectDifficulty);
                difficult.setOnSureClickListener(new MultiChoosePwp.sureClickListener() {
                    @Override
                    public void sureClick(String ids) {
                        if (!TextUtils.isEmpty(ids) || !TextUtils.isEmpty(difficulties)) {
                            difficulties = ids;
                            tvSubjectDifficulty.setTextColor(colorNormal);
                            imgSubjectDifficulty.setImageResource(R.drawable.ic_svg_down_arrow);
                            difficult.dismiss();
                            setCurrentPage(PageType.loading);
                        } else {
                            difficult.dismiss();
                        }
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

    private void updateTotalScore() {
        // The record supplies the total as a ready-formatted string.
        String totalScore = ChooseQuestionListRecord.getTotalScore();
        totalscore.setText(totalScore);
    }

    /**
     * Turns the randomRule JSON array into type beans; malformed JSON throws from the parser. With
     * an empty rule, randomList stays null.
     */
    private void getRandomList() {
        if (!TextUtils.isEmpty(randomRule)) {
            JsonArray array = new JsonParser().parse(randomRule).getAsJsonArray();
            Gson gson = new Gson();
            randomList = new ArrayList<>();
            for (JsonElement item : array) {
                QuestionTypeNameBean.QueTypeBean queTypeBean = gson.fromJson(item, QuestionTypeNameBean.QueTypeBean.class);
                randomList.add(queTypeBean);
            }
        }
    }

    /**
     * Serialises only recorded types whose count is above 0. sortOrder is the index in the full
     * record list, so skipped types leave gaps: counts [0, 5, 3] produce sortOrder 1 and 2.
     */
    private String getQuestionData() {
        JsonArray array = new JsonArray();
        List<QuestionTypeNameBean.QueTypeBean> list = ChooseQuestionListRecord.getRandomQueList();
        for (int i = 0; i < list.size(); i++) {
            try {
                JsonObject jsonObject = new JsonObject();
                QuestionTypeNameBean.QueTypeBean data = list.get(i);
                if (data.getCheckQueCount() > 0) {
                    jsonObject.addProperty("sortOrder", i);
                    jsonObject.addProperty("questype", data.getQuestionType());
                    jsonObject.addProperty("quesNumber", data.getCheckQueCount());
                    jsonObject.addProperty("quesScore", data.getOneScore());
                    array.add(jsonObject);
                }
            } catch (JsonIOException e) {
                e.printStackTrace();
            }
        }
        return array.toString();
    }

    /**
     * Joins the titles of the checked knowledge points with commas, for example "A,C" when only
     * the first and third are checked.
     */
    private String getKnowledgetitle() {
        List<String> checktitle = new ArrayList<>();
        for (KnowledgeBean data : knowledgeList) {
            if (data.isCheck()) {
                checktitle.add(data.getKnowledgeTitle());
            }
        }
        return StringUtils.join(checktitle, ",");
    }

    /**
     * 保存随机试卷
     */
    private void saveRandomQue() {
        // The total must equal 100 exactly; 99.99 is rejected with a message. A total string that
        // does not parse as a number throws here.
        String totalScore = ChooseQuestionListRecord.getTotalScore();
        Double aDouble = Double.valueOf(Double.parseDouble(totalScore));
        if (aDouble != 100){
            showMessage("考试总分应为100分！");
            return;
        }
        // The question data is built from the record, while the filters and titles come from this
        // fragment's current state; 2 and 1 are passed to the presenter as fixed values.
        String questionData = getQuestionData();
        String knowledgetitle = getKnowledgetitle();
        mPresenter.saveCourseExam(examData, questionData, difficulties, knowledgeIds, knowledgetitle, 2, 1);
    }

    //知识点列表返回
    @Override
    public void getKnowledgeListSuccess(KnowledgeListBean data) {
        // The old list is cleared and then replaced by the server list. Entries whose id is in
        // knowledgeIds are checked, and the rest keep the check state the server sent.
        knowledgeList.clear();
        knowledgeList = data.getKnowledgeList();
        if (!TextUtils.isEmpty(knowledgeIds)) {
            List<String> knowledgeIdslist = Arrays.asList(knowledgeIds.split(","));
            for (KnowledgeBean knowledge : knowledgeList) {
                if (knowledgeIdslist.contains(knowledge.getKnowledgeId()))
                    knowledge.setCheck(true);
            }
        }

    }

    @Override
    public void getQueTypeNameListSuccess(QuestionTypeNameBean data) {
        //初次进入页面
        if (TextUtils.isEmpty(randomRule)) {
            // First visit: each server type takes its recorded count, capped at the number of
            // questions available (recorded 8 with 5 available gives 5). The recorded score is
            // kept only when that count is non-zero. Types with no record get 0 and 0.0.
            List<QuestionTypeNameBean.QueTypeBean> queTypeNameList = data.getQueTypeNameList();
            for (QuestionTypeNameBean.QueTypeBean queTypeBean : queTypeNameList) {
                int checkCount = 0;
                //编辑条件存在
                boolean isExistRandomQuestion = ChooseQuestionListRecord.isExistRandomQuestion(queTypeBean);
                double onescore = 0.0d;
                if (isExistRandomQuestion) {
                    QuestionTypeNameBean.QueTypeBean existQueTypeBean = ChooseQuestionListRecord.getBeanByType(queTypeBean.getQuestionType());
                    if (existQueTypeBean != null) {
                        if (existQueTypeBean.getCheckQueCount() >= queTypeBean.getQuestionNum()) {
                            checkCount = queTypeBean.getQuestionNum();
                        } else {
                            checkCount = existQueTypeBean.getCheckQueCount();
                        }
                        if (checkCount != 0) {
                            onescore = existQueTypeBean.getOneScore();
                        }else{
                            onescore = 0.0d;
                        }

                    }
                }
                queTypeBean.setCheckQueCount(checkCount);
                queTypeBean.setOneScore(onescore);
                ChooseQuestionListRecord.addRandomQuestion(queTypeBean);
            }
        } else {
            //再次进入页面
            ChooseQuestionListRecord.clearRandomQuestion();
            List<QuestionTypeNameBean.QueTypeBean> queTypeNameList = data.getQueTypeNameList();
            for (QuestionTypeNameBean.QueTypeBean queTypeBean : queTypeNameList) {
                for (QuestionTypeNameBean.QueTypeBean bean : randomList) {
                    if (queTypeBean.getQuestionType() == bean.getQuestionType()) {
                        queTypeBean.setCheckQueCount(bean.getCheckQueCount());
                        queTypeBean.setOneScore(bean.getOneScore());
                    }
                }
                ChooseQuestionListRecord.addRandomQuestion(queTypeBean);
            }
        }
        // The previous list is emptied before the new server list becomes both randomList and the
        // adapter data.
        if (randomList != null)
            randomList.clear();
        randomList = data.getQueTypeNameList();
        mAdapter.setNewData(randomList);
        updateTotalScore();
    }

    /**
     * 保留小数点后两位
     */
    private String convertDoubleToString(double number) {
        DecimalFormat decimalFormat = new DecimalFormat("#.##");
        return decimalFormat.format(number);
    }

    @Override
    public void saveCourseExamSuccess(String msg) {
        // Edit mode shows a fixed message; otherwise the server's message is shown.
        if (isEdit){
            showMessage("编辑成功！");
        }else {
            showMessage(msg);
        }
        // Asks listeners to locate the fragment identified by "2", then empties the record so the
        // next rule starts blank.
        MessageEvent messageEvent = new MessageEvent();
        messageEvent.setKey("locate_fragment");
        messageEvent.setObj("2");
        EventBus.getDefault().post(messageEvent);
        ChooseQuestionListRecord.clearRandomQuestion();
        //通知随机试卷页完成
        notifyRandomQuestionFragmentFinish();
        //通知创建试卷页完成
        notifyAddActivityFragmentFinish();
        //通知刷新试卷列表
        notifyRefreshFragmentList();
    }

    private void notifyAddActivityFragmentFinish() {
        MessageEvent messageEvent = new MessageEvent();
        messageEvent.setKey("finish_add_activity_fragment");
        EventBus.getDefault().post(messageEvent);
    }
    private void notifyRefreshFragmentList() {
        MessageEvent messageEvent = new MessageEvent();
        messageEvent.setKey("refresh_fragment_list");
        EventBus.getDefault().post(messageEvent);
    }
    /**
     * Read from the arguments in onCreate; it only chooses the success message.
     */
    private boolean isEdit;
    private void notifyRandomQuestionFragmentFinish() {
        MessageEvent messageEvent = new MessageEvent();
        messageEvent.setKey("finish_random_question_fragment");
        EventBus.getDefault().post(messageEvent);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent event) {
        if (StringUtils.isEqual("finish_random_question_fragment", event.getKey())) {
            getActivity().finish();
        }
    }
    /**
     * The difficulty row opens popup type 1 and the knowledge row opens type 0. The total label is
     * then refreshed from the record.
     */
    @OnClick({R.id.rl_choose_subject_difficulty, R.id.rl_choose_subject_knowledge})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.rl_choose_subject_difficulty) {
            initPop(1);
        } else if (id == R.id.rl_choose_subject_knowledge) {
            initPop(0);
        }
        updateTotalScore();
    }
}
