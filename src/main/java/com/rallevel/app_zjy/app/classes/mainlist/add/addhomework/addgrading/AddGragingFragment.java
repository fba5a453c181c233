/*
 * Collects the written requirement for a graded homework and saves it through SaveHwPresenter when
 * an event asks for it. newInstance packs the arguments, which onCreate reads back. Title, edit
 * mode and existing homework data arrive later as MessageEvent keys in onEventMainThread. The
 * "save_grading_homework" key runs saveGrading, which builds the homework JSON from those cached
 * values and the text box and passes it to the presenter. On success, saveCourseHomeworkSuccess
 * shows a message, posts "refresh_fragment_list" on the EventBus and goes back.
 */
package com.rallevel.app_zjy.app.classes.mainlist.add.addhomework.addgrading;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallevel.app_zjy.R;
import com.rallevel.app_zjy.app.classes.mainlist.add.addhomework.setquestion.bean.EditHomeworkBean;
import com.rallevel.app_zjy.app.classes.mainlist.add.addhomework.setquestion.questionpreview.SaveHwContract;
import com.rallevel.app_zjy.app.classes.mainlist.add.addhomework.setquestion.questionpreview.SaveHwPresenter;
import com.seltavex.compentservice.constant.sp.GlobalVariables;
import com.seltavex.library_utils.JsonObject;
import com.seltavex.library_utils.KLog;
import com.seltavex.libraryframework.bus.event.MessageEvent;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;
import com.seltavex.libraryframework.utils.StringUtils;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

public class AddGragingFragment extends BaseMvpFragment<SaveHwPresenter> implements SaveHwContract.View {
    @BindView(R.id.require)
    EditText require;
    @BindView(R.id.clear)
    ImageView clear;

    private String mType;
    private String title;//作业标题
    private String hkData;//作业信息
    private String questionData;//增加的题目
    private String questionAnswerData;//标准答案
    private String defficulty;//难度
    private String knowledgeIds;//知识点Ids
    private String knowledgeTitle;//知识点Title
    private int homeworkType;
    private String courseOpenId;//开课ID
    private String homeworkId;
    private int ztWay;//评分方式
    private EditHomeworkBean.HomeworkInfoBean infoBean;
    private  boolean isEdit=false;


    /**
     * The third parameter is stored under the "homeworkId" key. When it is non-empty, saveGrading
     * sends it as "Id"; otherwise the request carries no Id.
     */
    public static AddGragingFragment newInstance(String type, String courseOpenId, String saveHwType) {

        Bundle args = new Bundle();
        AddGragingFragment fragment = new AddGragingFragment();
        args.putString("homeworkTypeString", type);
        args.putString("homeworkId", saveHwType);
        args.putString("ykt_course_open_id", courseOpenId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent only if the fragment was built without newInstance. In that case
        // mType, courseOpenId and homeworkId stay null, and mType no longer matches incoming edit
        // data.
        if (getArguments() != null) {
            mType = getArguments().getString("homeworkTypeString");
            courseOpenId = getArguments().getString("ykt_course_open_id");
            homeworkId = getArguments().getString("homeworkId");
        }
    }

    @Override
    protected int setLayout() {
        return R.layout.zjy_fragment_add_grading;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new SaveHwPresenter();
    }


    @Override
    public void initView() {
        require.setHint("作业要求");
        // Fixed value sent as HomeworkType on every save from this fragment.
        homeworkType = 2;
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void setCurrentPage(PageType page) {
        switch (page){
            case loading:
                break;
        }
    }

    @OnClick(R.id.clear)
    public void onViewClicked() {
        require.setText("");
    }

    @Override
    public void saveCourseHomeworkSuccess(String msg) {
        // isEdit is set only by an "edit_state" event. Without that event, the presenter's own
        // message is shown.
        if (isEdit){
            showMessage("编辑成功！");
        }else {
            showMessage(msg);
        }

          // The refresh event is posted before leaving so that subscribers can reload their lists.
          // requireNonNull throws if the fragment is no longer attached to an activity.
          notifyRefreshFragmentList();
           Objects.requireNonNull(getActivity()).onBackPressed();
    }

    @Override
    public void onEventMainThread(MessageEvent event) {
        super.onEventMainThread(event);
        KLog.e("onEventMainThread" + event.getKey());
        // Each key is checked on its own. A save uses whatever title and edit data have arrived so
        // far, so title stays null if no "change_homework_title" event came first.
        if (StringUtils.isEqual(event.getKey(), "save_grading_homework")) {
            saveGrading();
        }
        if (StringUtils.isEqual(event.getKey(), "change_homework_title")) {
            title = (String) event.getObj();
            KLog.e(title);
        }
        if (StringUtils.isEqual(event.getKey(), "edit_homework_bean_data")) {
            Bundle bundle = (Bundle) event.getObj();
            // Edit data is applied only when its homeworkType string equals this fragment's mType,
            // so fragments of other types ignore it. requireNonNull throws if the bundle lacks the
            // serialized bean.
            if (TextUtils.equals(bundle.getString("homeworkType"), mType)) {
                infoBean = Objects.requireNonNull(((EditHomeworkBean) bundle.getSerializable(EditHomeworkBean.TAG))).getHomeworkInfo();
                require.setText(infoBean.getRemark());
            }
        }
        if (StringUtils.isEqual(event.getKey(), "edit_state")){
                isEdit=true;
        }
    }

    private void saveGrading() {
        JsonObject jsonObject = new JsonObject();
        try {
            if (!TextUtils.isEmpty(homeworkId)){
                jsonObject.put("Id",homeworkId);
            }
            jsonObject.put("Creator", GlobalVariables.getUserId());
            jsonObject.put("CourseOpenId", courseOpenId);
            jsonObject.put("HomeworkType", homeworkType);
            jsonObject.put("Title", title);
            jsonObject.put("Remark", require.getText().toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        hkData = jsonObject.toString();
        // questionData, questionAnswerData, defficulty, knowledgeIds and knowledgeTitle are passed
        // as currently held by the fragment.
        mPresenter.saveCourseHomework(hkData, questionData, questionAnswerData, defficulty, knowledgeIds, knowledgeTitle, 1);
    }
    /**
     * Only the key is set, with no payload, so receivers can act on the key alone.
     */
    private  void  notifyRefreshFragmentList(){
        MessageEvent messageEvent=new MessageEvent();
        messageEvent.setKey("refresh_fragment_list");
        EventBus.getDefault().post(messageEvent);
    }

}
