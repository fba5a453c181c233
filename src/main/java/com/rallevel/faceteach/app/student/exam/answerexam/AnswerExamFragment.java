/*
 * Runs a student's in-class quiz. The presenter loads the question list, and the screen shows one
 * question at a time: its options sit in a list under a header that holds the type, the score and
 * the HTML title. Each choice is recorded as a JSON answer string keyed by question id, and the
 * whole set is written to a LitePal row keyed by user and test-student id, so reopening the screen
 * restores earlier choices. The first-open time is stored under a separate activity-and-user key
 * to time the attempt. On the last question a confirmation dialog submits every answer with the
 * elapsed seconds; on success the teacher is notified, the cached answers are deleted and the
 * activity finishes.
 */
package com.rallevel.faceteach.app.student.exam.answerexam;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.prinono.widget.dialog.SweetAlertDialog;
import com.prinono.widget.nineGrid.HtmlView;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.rallevel.faceteach.R;
import com.rallevel.faceteach.app.PushPresenter;
import com.rallevel.faceteach.app.student.exam.bean.BeanExamDb;
import com.rallevel.faceteach.app.student.exam.bean.BeanExamDetailBase;
import com.rallevel.faceteach.app.student.exam.bean.BeanExamDetailBase.BeanExamDetail;
import com.rallevel.faceteach.app.student.exam.bean.BeanExamItem;
import com.rallevel.faceteach.bean.BeanStuClassActivityBase.BeanStuClassActivity;
import com.seltavex.compentservice.ServiceFactory;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.compentservice.bean.BeanResource;
import com.seltavex.compentservice.common.GsonUtil;
import com.seltavex.compentservice.commonInterface.annex.GetAnnexContract;
import com.seltavex.compentservice.commonInterface.annex.GetAnnexPresenter;
import com.seltavex.compentservice.constant.Constant;
import com.seltavex.compentservice.constant.sp.GlobalVariables;
import com.seltavex.library_utils.DateTimeFormatUtil;
import com.seltavex.library_utils.KLog;
import com.seltavex.library_utils.LogUtils;
import com.seltavex.library_utils.NetworkUtils;
import com.seltavex.library_utils.ToastUtil;
import com.seltavex.libraryframework.BaseApplication;
import com.seltavex.libraryframework.bus.event.MessageEvent;
import com.seltavex.libraryframework.db.FaceteachTestModel;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;
import com.seltavex.libraryframework.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.litepal.LitePal;

public class AnswerExamFragment extends BaseMvpFragment<AnswerExamPresenter> implements AnswerExamContract.IView, GetAnnexContract.View {

    public static final String TAG = "AnswerExamFragment";
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.tv_test_title)
    HtmlView mTvTestTitle;
    @BindView(R.id.tv_test_count)
    TextView mTvTestCount;
    @BindView(R.id.tv_test_total_question)
    TextView mTvTestTotalQuestion;
    @BindView(R.id.tv_test_next)
    TextView mTvTestNext;
    @BindView(R.id.fr_video)
    FrameLayout mFrVideo;
    private AnswerExamAdapter mAdapter;

    /**
     * Zero-based index of the question on screen, not a page size; every navigation path changes
     * it and then calls checkPageSize().
     */
    private int mPageSize = 0;
    private BeanExamDetailBase mTestDetailEntity;
    /**
     * LitePal key for the cached answers, "userId_classTestStuId". It stays null until the
     * question list has loaded.
     */
    private String key;
    private String activityId;
    private ViewHolder viewHolder;
    /**
     * Question id mapped to that question's answer JSON. Each question keeps one entry, and a new
     * choice replaces the old one.
     */
    private Map<String, String> map = new HashMap<>();

    /**
     * Question type and adapter position of the most recent option click, read later by
     * updateTestStuQuesSuccess().
     */
    private int mQuestionType = -1;
    private int mPosition = -1;
    private GetAnnexPresenter annexPresenter;
    private int isBadNetwork = -1;
    /**
     * Epoch milliseconds of the first time this quiz was opened, restored from the database on
     * later opens.
     */
    private long startTime;

    private BeanStuClassActivity mBeanStuClassActivity;
    private Fragment mFragment;


    /**
     * Passes the class activity as a Parcelable under BeanStuClassActivity.TAG; onCreate() reads
     * it back from the same key.
     */
    public static AnswerExamFragment newInstance(BeanStuClassActivity beanStuClassActivity) {
        AnswerExamFragment fragment = new AnswerExamFragment();
        Bundle args = new Bundle();
        args.putParcelable(BeanStuClassActivity.TAG, beanStuClassActivity);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mBeanStuClassActivity = bundle.getParcelable(BeanStuClassActivity.TAG);
            activityId = bundle.getString("activityId");
        }
    }

    @Override
    public void initTopView(@NonNull View topView) {
        super.initTopView(topView);
        mToolbarTitle.setText("测验");
    }

    @Override
    public void initView() {
        // An empty stored value means there is no start-time row yet. Example: on first open the
        // current millis are saved as text, and on a later open that text is parsed back, so
        // elapsed time counts from the first open.
        if (TextUtils.isEmpty(getExamStartTime(getUseTimeDbKey()))) {
            startTime = System.currentTimeMillis();
            saveExamTime(getUseTimeDbKey(),startTime+"");
        }else {
            startTime =  Long.parseLong(getExamStartTime(getUseTimeDbKey()));
        }
        KLog.e(startTime);
        // The adapter starts with no data; checkPageSize() fills it once the questions arrive.
        mAdapter = new AnswerExamAdapter(R.layout.item_stu_exam_selection, null);
        mRvList.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            mPosition = position;
            // Clicks beyond the data list are ignored. The question is then read at mPageSize, so
            // this needs mTestDetailEntity to be loaded.
            if (position >= mAdapter.getData().size()) {
                return;
            }
            BeanExamDetail beanExamDetail = mTestDetailEntity.getStuQuesList().get(mPageSize);
            BeanExamItem selectedItem = mAdapter.getData().get(position);
            mQuestionType = beanExamDetail.getQuestionType();
            // Choices are recorded only while a network is available; otherwise a toast asks the
            // user to try again.
            if (NetworkUtils.isNetworkAvailable(mContext)) {
                int id = view.getId();
                if (id == R.id.tv_selection || id == R.id.tv_selection_name || id == R.id.tv_selection_container) {

                        JsonObject jsonObject = new JsonObject();
                        jsonObject.addProperty("testStuQuesId", beanExamDetail.getTestStuQuesId());
                        jsonObject.addProperty("questionId", beanExamDetail.getQuestionId());
                        jsonObject.addProperty("questionScore", beanExamDetail.getQuestionScore());
                        jsonObject.addProperty("sourceType", 2);

                        jsonObject.addProperty("answerTime", DateTimeFormatUtil.currentDateTime("yyyy-MM-dd HH:mm:ss"));
                        // Any type other than 2 is treated as single choice.
                        if (beanExamDetail.getQuestionType() != 2) {
                            //单选
                            for (BeanExamItem mBeanExamItem : mAdapter.getData()) {
                                mBeanExamItem.setChecked(false);
                            }
                            // Every item, the selected one included, was just unchecked, so this
                            // toggle always ends with the tapped option checked. The answer is
                            // that option's sortOrder, for example "3".
                            selectedItem.setChecked(!selectedItem.isChecked());
                            mAdapter.notifyDataSetChanged();
                            jsonObject.addProperty("stuAnswer", selectedItem.getSortOrder() + "");
                        } else if (beanExamDetail.getQuestionType() == 2) {
                            //多选
                            StringBuilder stringBuilder = new StringBuilder();
                            // Multiple choice toggles only the tapped option. The answer lists the
                            // checked indexes in order: with items 0 and 2 checked the builder
                            // makes "0,2," and the trailing comma is cut to give "0,2".
                            selectedItem.setChecked(!selectedItem.isChecked());
                            mAdapter.notifyDataSetChanged();
                            for (int i = 0; i < mAdapter.getData().size(); i++) {
                                if (mAdapter.getData().get(i).isChecked()) {
                                    stringBuilder.append(i);
                                    stringBuilder.append(",");
                                }
                            }
                            String answer = stringBuilder.toString();
                            if (answer.endsWith(",")) {
                                StringBuffer stringBuffer = new StringBuffer(answer);
                                stringBuffer.delete(answer.lastIndexOf(","), answer.length());
                                answer = stringBuffer.toString();
                            }
                            jsonObject.addProperty("stuAnswer", answer);

                        }
                        KLog.e(jsonObject.toString());
                        // The answer is stored by question id and the whole set is saved at once,
                        // so the cache always matches the map.
                        map.put(beanExamDetail.getQuestionId(), jsonObject.toString());
                        updateDb();
                }

            } else {
                ToastUtil.showShort("当前网络状态不佳，请重新尝试！");
                selectedItem.setChecked(selectedItem.isChecked());
                mAdapter.notifyDataSetChanged();
            }


        });
    }

    /**
     * Joins every answer string with List.toString(), for example "[{...}, {...}]". That text is a
     * JSON array, which getAndSaveStuAnswerRecordSuccess parses back with GsonUtil.json2List. The
     * method updates the first row found for key, or creates one if none exists.
     */
    private void updateDb() {
        List<String> mAnswerDbList = new ArrayList<>();
        for (String Key : map.keySet()) {
            mAnswerDbList.add(map.get(Key));
        }
        List<FaceteachTestModel> faceteachTestModels = LitePal.where("key = ?", key).find(FaceteachTestModel.class);
        if (faceteachTestModels.size() == 0) {//没数据
            FaceteachTestModel faceteachTestModel = new FaceteachTestModel();
            faceteachTestModel.setKey(key);
            faceteachTestModel.setContent(mAnswerDbList.toString());
            faceteachTestModel.save();
        } else {
            FaceteachTestModel faceteachTestModel = LitePal.find(FaceteachTestModel.class, faceteachTestModels.get(0).getId());
            faceteachTestModel.setContent(mAnswerDbList.toString());
            faceteachTestModel.save();
        }
    }

    @Override
    protected void initPresenter() {
        mPresenter = new AnswerExamPresenter();
        annexPresenter = new GetAnnexPresenter();
        annexPresenter.takeView(this);
        annexPresenter.setContext(mContext);
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_exam_stu_answer;
    }


    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    @Override
    public void setCurrentPage(PageType pageType) {
        switch (pageType) {
            case loading:
                // Entering the loading state fetches the student's question record; the result
                // comes back through getAndSaveStuAnswerRecordSuccess().
                mPresenter.getAndSaveStuAnswerRecord(mBeanStuClassActivity.getOpenClassId(), mBeanStuClassActivity.getId());
                break;
        }
    }

    @Override
    public void getAndSaveStuAnswerRecordSuccess(BeanExamDetailBase testDetailEntity) {
        mTvTestTitle.setText(mBeanStuClassActivity.getTitle());
        mTestDetailEntity = testDetailEntity;
        // The cache key has to be built before any answer is saved, because updateDb() writes
        // under it.
        key = Constant.getUserId() + "_" + mTestDetailEntity.getClassTestStuId();
        List<BeanExamDb> mAnswerDbList = new ArrayList<>();
        List<FaceteachTestModel> faceteachTestModels = LitePal.where("key = ?", key).find(FaceteachTestModel.class);
        if (faceteachTestModels.size() != 0) {
            FaceteachTestModel faceteachTestModel = LitePal.find(FaceteachTestModel.class, faceteachTestModels.get(0).getId());
            mAnswerDbList = GsonUtil.json2List(faceteachTestModel.getContent(), BeanExamDb.class);
        }

        // Every question gets a map entry even if unanswered, so a submission covers all
        // questions. With no cached row each entry gets the current time as answerTime and no
        // stuAnswer. Otherwise the cached answer for the same question id fills in stuAnswer and
        // answerTime.
        for (BeanExamDetail beanExamDetail : testDetailEntity.getStuQuesList()) {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("testStuQuesId", beanExamDetail.getTestStuQuesId());
            jsonObject.addProperty("questionId", beanExamDetail.getQuestionId());
            jsonObject.addProperty("questionScore", beanExamDetail.getQuestionScore());
            jsonObject.addProperty("sourceType", 2);
            if (faceteachTestModels.size() == 0) {
                jsonObject.addProperty("answerTime", DateTimeFormatUtil.currentDateTime("yyyy-MM-dd HH:mm:ss"));
            }else {
                for (BeanExamDb item:mAnswerDbList) {
                    if (item.getQuestionId().equals(beanExamDetail.getQuestionId())){
                        beanExamDetail.setStuAnswer(item.getStuAnswer());
                        jsonObject.addProperty("answerTime",item.getAnswerTime());
                        jsonObject.addProperty("stuAnswer",item.getStuAnswer());
                    }
                }
                if (beanExamDetail.getQuestionType() != 2) {
                    // "-1" and empty both mean unanswered. Otherwise a single-choice answer such
                    // as "3" checks the option whose sortOrder is 3.
                    if (!"-1".equals(beanExamDetail.getStuAnswer()) && !TextUtils.isEmpty(beanExamDetail.getStuAnswer())) {
                        for (BeanExamItem mBeanExamItem : beanExamDetail.getDataJson()) {
                            if (mBeanExamItem.getSortOrder() == Integer.parseInt(beanExamDetail.getStuAnswer())) {
                                mBeanExamItem.setChecked(true);
                            }
                        }
                    }
                } else if (beanExamDetail.getQuestionType() == 2) {
                    // For multiple choice the stored indexes are matched by position. For example,
                    // "0,2" checks options 0 and 2 of dataJson.
                    if (!"-1".equals(beanExamDetail.getStuAnswer()) && !TextUtils.isEmpty(beanExamDetail.getStuAnswer())) {
                        for (int i = 0; i < beanExamDetail.getDataJson().size(); i++) {
                            String[] split = beanExamDetail.getStuAnswer().split(",");
                            for (String s : split) {
                                if (i == Integer.parseInt(s)) {
                                    beanExamDetail.getDataJson().get(i).setChecked(true);
                                }
                            }
                        }
                    }
                }
            }
            //单/多选
            map.put(beanExamDetail.getQuestionId(), jsonObject.toString());
        }
        // The first render runs only after the map and the checked flags are restored, so the
        // shown options reflect the cached answers.
        checkPageSize();
    }

    @OnClick({R.id.tv_test_last, R.id.tv_test_next})
    public void OnClickView(View view) {
        // Any open video is closed before moving, so it never stays over another question.
        closeVideoFr();
        int id = view.getId();
        if (id == R.id.tv_test_last) {
                //上一题
                if (mPageSize == 0) {
                    showToast("这已经是第一题");
                } else {
                    mPageSize--;
                    checkPageSize();
                }
        } else if (id == R.id.tv_test_next) {
                //下一题
                if (mTestDetailEntity != null) {
                    if (mPageSize == mTestDetailEntity.getStuQuesList().size() - 1) {
                        //最后一页 提交
                        new SweetAlertDialog(mContext, SweetAlertDialog.WARNING_TYPE)
                                .setTitleText("结束测验")
                                .setContentText("测验正在提交，确定提交吗？")
                                .setCancelText("取消")
                                .setConfirmText("确定")
                                .setConfirmClickListener(sweetAlertDialog -> {
                                    long endTime = System.currentTimeMillis();
                                    // Elapsed seconds since startTime. For example, a start of
                                    // 1,000,000 ms and an end of 1,125,500 ms gives 125. Values
                                    // below zero or above 100000 are replaced with 100.
                                    long useTime = (endTime-startTime)/1000;
                                    if (useTime>100000||useTime<0){
                                        useTime = 100;
                                    }
                                    List<String> answerList = new ArrayList<>();
                                    // Built the same way as updateDb(), so the submitted text is a
                                    // JSON array of answer objects. HashMap order is unspecified,
                                    // so entries are not in question order.
                                    for (String key : map.keySet()) {
                                        answerList.add(map.get(key));
                                    }
                                    if (mPresenter != null) {
                                        mPresenter.newSubmitClassTestStu(mTestDetailEntity.getClassTestStuId(), String.valueOf(useTime), answerList.toString());
                                    }
                                    LogUtils.eTag(TAG, "classTestStuId=" + mTestDetailEntity.getClassTestStuId() + "+ useTime=" + useTime + "+ answerList=" + answerList.toString());
                                })
                                .setCancelClickListener(Dialog::dismiss)
                                .show();

                    } else {
                        mPageSize++;
                        checkPageSize();
                    }
                }
        }
    }

    /**
     * The video fragment is created by the resource service and placed into fr_video. The
     * container is made visible before the commit.
     */
    private void openVideoFr(BeanResource mAnnex) {
        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
        mFragment = ServiceFactory.getInstance().getResService().newWorkExamVideoFragment(mAnnex);
        ft.replace(R.id.fr_video, mFragment);
        mFrVideo.setVisibility(View.VISIBLE);
        // commitAllowingStateLoss() does not throw when the activity's state has already been
        // saved.
        ft.commitAllowingStateLoss();

    }

    private void closeVideoFr() {
        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
        // Leaves full-screen playback first, then removes the fragment if one is attached and
        // hides the container. It runs even when no video was opened.
        GSYVideoManager.backFromWindowFull(mContext);
        if (mFragment != null) {
            ft.remove(mFragment);
        }
        mFragment = null;
        mFrVideo.setVisibility(View.GONE);
        ft.commitAllowingStateLoss();
    }

    @Override
    public void onEventMainThread(MessageEvent event) {
        super.onEventMainThread(event);
        // A "back_video" event closes the embedded player in the same way navigation does.
        if (StringUtils.isEqual("back_video", event.getKey())) {
            closeVideoFr();
        }
    }

    /**
     * Renders the question at mPageSize. The counter shows the one-based number and total, for
     * example "3" and "/10". The last question turns the next button into a submit button, and an
     * empty question list skips the content update.
     */
    private void checkPageSize() {
        closeVideoFr();
        mTvTestCount.setText((mPageSize + 1) + "");
        mTvTestTotalQuestion.setText("/" + mTestDetailEntity.getStuQuesList().size());
        if (mPageSize <= mTestDetailEntity.getStuQuesList().size() && mTestDetailEntity.getStuQuesList().size() != 0) {
            BeanExamDetail mBeanExamDetail = mTestDetailEntity.getStuQuesList().get(mPageSize);
            if (mPageSize == mTestDetailEntity.getStuQuesList().size() - 1) {
                mTvTestNext.setText("提交");
            } else {
                mTvTestNext.setText("下一题");
            }
            mAdapter.setNewData(mBeanExamDetail.getDataJson());
            // The header is inflated and added only once. Later calls reuse viewHolder and just
            // replace its text.
            if (mAdapter.getHeaderLayoutCount() == 0) {
                ScrollView view = (ScrollView) getLayoutInflater().inflate(R.layout.item_exam_selection_header, mRvList, false);
                viewHolder = new ViewHolder(view);
                mAdapter.addHeaderView(view);
            }
            viewHolder.mTvTestQuestionTitle.setText(mBeanExamDetail.getQuestionTitle());
            //监听
            viewHolder.mTvTestQuestionTitle.onGetSourceUrl(new HtmlView.getSourceUrl() {
                @Override
                public void getSource(String SourceUrl) {
                    boolean isCanClick = false;
                    for (int i = 0; i < BaseApplication.getVideoList().size(); i++) {
                        String item = BaseApplication.getVideoList().get(i);
                        if (SourceUrl.contains(item)) {
                            isCanClick = true;
                            break;
                        }
                    }
                    if (isCanClick) {
                        annexPresenter.getFileInfoByUrl(SourceUrl);
                    }else {
                        ARouter.getInstance().build("/resource_center/ResActivity")
                                .withString("ykt_url", SourceUrl)
                                .withInt("ykt_type", 0)
                                .navigation();
                    }
                }
            });
            viewHolder.mTvTestType.setText("[" + mBeanExamDetail.getQueTypeName() + "]");
            viewHolder.mTvTestQuestionScore.setText("(" + mBeanExamDetail.getQuestionScore() + "分)");
        }

    }

    /**
     * Holds the header views bound by ButterKnife from item_exam_selection_header.
     */
    static class ViewHolder {
        @BindView(R.id.tv_test_type)
        TextView mTvTestType;
        @BindView(R.id.tv_test_question_score)
        TextView mTvTestQuestionScore;
        @BindView(R.id.tv_test_question_title)
        HtmlView mTvTestQuestionTitle;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


    @Override
    public void updateTestStuQuesSuccess(BeanBase bean) {
        // Relies on mPosition and mQuestionType from the last option click.
        BeanExamItem selectedItem = mAdapter.getData().get(mPosition);
        if (mQuestionType != 2) {
            for (BeanExamItem mBeanExamItem : mAdapter.getData()) {
                mBeanExamItem.setChecked(false);
            }
            selectedItem.setChecked(true);
            mAdapter.notifyDataSetChanged();
        } else {
            // With isBadNetwork at 0 the tapped multiple-choice option is toggled; any other value
            // resets the flag and reloads the record. Either way the flag ends at -1.
            if (isBadNetwork == 0) {
                isBadNetwork = -1;
                selectedItem.setChecked(!selectedItem.isChecked());
                mAdapter.notifyDataSetChanged();
            } else {
                isBadNetwork = -1;
                setCurrentPage(PageType.loading);
            }
        }
        // Copies the adapter's checked state back into the current question, so it survives moving
        // to another question and back.
        mTestDetailEntity.getStuQuesList().get(mPageSize).setDataJson(mAdapter.getData());
    }

    @Override
    public void submitClassTestStuSuccess(BeanBase base) {
        showMessage(base.getMsg());
        // Push payload to the quiz creator: classState 2, type 5 and role 1, together with the
        // class and activity ids.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("openClassId", mBeanStuClassActivity.getOpenClassId());
        jsonObject.addProperty("classState", 2);
        jsonObject.addProperty("activityId", mBeanStuClassActivity.getActivityId());
        jsonObject.addProperty("typeId", mBeanStuClassActivity.getId());
        jsonObject.addProperty("courseOpenId", mBeanStuClassActivity.getCourseOpenId());

        jsonObject.addProperty("type", 5);
        jsonObject.addProperty("role", 1);
        PushPresenter.pushActivityToTea(mBeanStuClassActivity.getCreatorId(), mBeanStuClassActivity.getTitle(), jsonObject.toString());
        // Only the answer cache under key is deleted before the activity closes.
        LitePal.deleteAll(FaceteachTestModel.class, "key = ?", key);
        getActivity().finish();
    }

    /**
     * 根据返回的视频标识url，获取视频播放地址及封面信息
     */
    @Override
    public void getFileInfoByUrlSuccess(BeanResource bean) {
        // Runs when a tapped title link has been resolved to a video resource, and shows it in the
        // embedded player.
        openVideoFr(bean);
    }


    /**
     * Key for the start-time row, "activityId_userId". It is distinct from the answers key, and it
     * is null when no class activity was passed in.
     */
    private String getUseTimeDbKey(){
        if (mBeanStuClassActivity==null){
            return null;
        }
        return  mBeanStuClassActivity.getActivityId() + "_" + GlobalVariables.getUserId() ;
    }

    private void saveExamTime(String Key,String content){
        // Only the first matching row is fetched and then updated in place; a new row is saved
        // only when none exists.
        List<FaceteachTestModel> faceteachTestModels = LitePal.where("key = ?", Key).limit(1).find(FaceteachTestModel.class);
        if (faceteachTestModels.size() == 0) {
                FaceteachTestModel faceteachTestModel = new FaceteachTestModel();
                faceteachTestModel.setKey(Key);
                faceteachTestModel.setContent(content);
                faceteachTestModel.save();
            } else {
                faceteachTestModels.get(0).setContent(content);
                faceteachTestModels.get(0).save();
            }
    }

    /**
     * Returns an empty string when no row exists, which initView() treats as the first open.
     */
    private String getExamStartTime(String Key){
        String content = "";
        List<FaceteachTestModel> faceteachTestModels = LitePal.where("key = ?", Key).find(FaceteachTestModel.class);
        if (faceteachTestModels.size() != 0) {
            content = faceteachTestModels.get(0).getContent();
        }
        return content;
    }

}
