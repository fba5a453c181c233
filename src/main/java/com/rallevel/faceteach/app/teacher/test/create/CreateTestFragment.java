/*
 * Drives the screen where a test is named and then saved or started, either as a new test or as an
 * existing one picked by the testId argument. The chosen questions live in GlobalQuestionsRecord,
 * which is shared with the question-picking screen this one opens. Saving turns that record plus
 * the title into two JSON strings for the presenter, and edit mode first refills the record from
 * the server. Replies arrive through the contract callbacks, which turn the progress dialog into a
 * result dialog. Confirming that dialog posts EventBus finish events and, after a start, opens the
 * testing screen.
 */
package com.rallevel.faceteach.app.teacher.test.create;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.prinono.widget.dialog.SweetAlertDialog;
import com.rallevel.faceteach.R;
import com.rallevel.faceteach.R2;
import com.rallevel.faceteach.app.PushPresenter;
import com.rallevel.faceteach.app.teacher.test.FormatQuestionListUtils;
import com.rallevel.faceteach.app.teacher.test.GlobalQuestionsRecord;
import com.rallevel.faceteach.app.teacher.test.bean.AddTestBackBean;
import com.rallevel.faceteach.app.teacher.test.bean.TestInfoBean;
import com.rallevel.faceteach.app.teacher.test.bean.basebean.BeanTestInfo;
import com.rallevel.faceteach.app.teacher.test.select.question.SelectQuestionFragment;
import com.rallevel.faceteach.app.teacher.test.testing.TestingFragment;
import com.seltavex.compentservice.bean.BeanZjyFaceTeachBase;
import com.seltavex.compentservice.bean.PushEntity;
import com.seltavex.compentservice.constant.Constant;
import com.seltavex.compentservice.constant.sp.GlobalVariables;
import com.seltavex.compentservice.utils.CommonUtil;
import com.seltavex.library_utils.DateTimeFormatUtil;
import com.seltavex.library_utils.JsonObject;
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

/**
 * 功能：新建 & 编辑测试
 */
public class CreateTestFragment extends BaseMvpFragment<CreateTestPresenter> implements CreateTestContract.View {

    @BindView(R2.id.et_test_title)
    EditText etTestTitle;
    @BindView(R2.id.test_count)
    TextView testCount;

    private SweetAlertDialog mPorgressDialog;
    /**
     * Course and class details used by every request; it must be present in the arguments, because
     * the save, start and push paths all read it.
     */
    private BeanZjyFaceTeachBase.BeanZjyFaceTeach faceInfo;
    /**
     * In create mode this is null unless the arguments carry one. It is sent as the test Id when
     * saving and is also handed to the question picker.
     */
    private String testId;
    /**
     * Reads true when the arguments exist but lack the key. With no arguments at all, the field
     * stays false, which means edit mode.
     */
    private boolean isCreate;
    /**
     * Holds the title as loaded, not as typed: after an edit-mode start it feeds the push and the
     * testing screen, while saving sends the edit-box text.
     */
    private String title = "";
    private int state; //1：保存 2：发布

    public static CreateTestFragment newInstance() {
        Bundle args = new Bundle();
        CreateTestFragment fragment = new CreateTestFragment();
        fragment.setArguments(args);
        return fragment;
    }



    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getArguments() != null){
            faceInfo = getArguments().getParcelable(BeanZjyFaceTeachBase.BeanZjyFaceTeach.TAG);
            testId = getArguments().getString("testId");
            isCreate = getArguments().getBoolean("isCreate",true);
            // This may overwrite the empty default with null, which is fine because initView tests
            // it with TextUtils.isEmpty, and that accepts null.
            title = getArguments().getString("title");
        }
    }

    @Override
    protected int setLayout() {
        return R.layout.faceteach_fragment_add_test_tea;
    }

    @Override
    public void initTopView(View view) {
        super.initTopView(view);
        mToolbarTitle.setText("新建测验");
    }

    @Override
    protected void initPresenter() {
        mPresenter = new CreateTestPresenter();
    }

    @Override
    public void initView() {
        int count = GlobalQuestionsRecord.getQuestionCount();
        testCount.setText(count > 0 ? count+"":"0");
        if(!TextUtils.isEmpty(title)){
            etTestTitle.setText(title);
        }else{
            // The default title is the current date in yyyy-MM-dd, two spaces, the time in HH:mm,
            // then a fixed suffix.
            etTestTitle.setText(DateTimeFormatUtil.currentDateTime("yyyy-MM-dd")+"  "+ DateTimeFormatUtil.currentDateTime("HH:mm")+"的测验");
        }
        //编辑状态走接口获取数据
        if(!isCreate){
            // The reply lands in getClassTestDataSuccess, which replaces the title, the count and
            // the shared question record.
            mPresenter.getClassTestData(faceInfo.getId(),testId);
        }
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void setCurrentPage(PageType currentPage) {
        switch (currentPage){
            case loading:
                break;
        }
    }

    @OnClick({R2.id.rl_choose_subject, R2.id.tv_save, R2.id.ll_release})
    public void onViewClicked(View view) {
        Bundle bundle;
        int id = view.getId();
        if (id == R.id.rl_choose_subject) {
            bundle = new Bundle();
            bundle.putString("testId",testId);
            bundle.putString("title",etTestTitle.getText().toString());
            bundle.putParcelable(BeanZjyFaceTeachBase.BeanZjyFaceTeach.TAG,faceInfo);
            startContainerActivity(SelectQuestionFragment.class.getCanonicalName(),bundle);
        } else if (id == R.id.tv_save) {
            // state must be set before releaseAndSave, because the same value is sent in the
            // request and later picks the branch in addClassTestSuccess.
            state = 1;
            releaseAndSave();
        } else if (id == R.id.ll_release) {
            state = 2;
            if(isCreate){ //新建逻辑先走保存接口，然后走发布取返回值
                releaseAndSave();
            }else{//编辑则直接走发布逻辑
                startTest();
            }
        }
    }

    private void startTest() {
        // When isNotFastClick returns false, the tap is dropped, with no dialog shown and no
        // request sent.
        if (!CommonUtil.isNotFastClick()) return;
        // Only creates the dialog if none is showing yet; releaseAndSave always creates a fresh one.
        if(mPorgressDialog == null || !mPorgressDialog.isShowing()){
            mPorgressDialog = new SweetAlertDialog(mContext, SweetAlertDialog.PROGRESS_TYPE)
                    .setTitleText("请稍候");
            mPorgressDialog.show();
        }
        // This uses the stored testId, so the path needs a test that already exists on the server.
        mPresenter.startClassTest(testId,etTestTitle.getText().toString(),faceInfo.getCourseOpenId(),faceInfo.getId());
    }

    private void releaseAndSave() {
        if (!CommonUtil.isNotFastClick()) return;
        if(StringUtils.isEmpty(etTestTitle.getText().toString())){
            ToastUtil.showShort("请添加标题！");
            return;
        }
        // A fresh dialog replaces any earlier reference; addClassTestSuccess and
        // addClassTestFailed then act on this one.
        mPorgressDialog = new SweetAlertDialog(mContext, SweetAlertDialog.PROGRESS_TYPE)
                .setTitleText("请稍候");
        mPorgressDialog.show();
        JsonObject classTestInfo = new JsonObject();
        // Any exception while filling the object is only printed. The keys put before it stay, and
        // the request still goes out.
        try {
            classTestInfo.put("Id",testId);
            classTestInfo.put("SchoolId", Constant.getSchoolId());
            classTestInfo.put("CourseOpenId", faceInfo.getCourseOpenId());
            classTestInfo.put("ActivityId",faceInfo.getId());
            classTestInfo.put("Title",etTestTitle.getText().toString());
            classTestInfo.put("CreatorId", Constant.getUserId());
            classTestInfo.put("CreatorName", GlobalVariables.getUserName());
            classTestInfo.put("SourceType",2);
            classTestInfo.put("ClassState",faceInfo.getClassState());
            classTestInfo.put("state",state);
            classTestInfo.put("ViewAnswer",2);
        } catch (Exception e) {
            e.printStackTrace();
        }

        List<JsonObject> classTestQuestionList = new ArrayList<>();
        JsonObject jsonObject;
        try {
            // Builds one entry per question in the shared record, in list order. sortOrder is
            // 1-based, so the third question gets sortOrder 3.
            for (int i = 0; i < GlobalQuestionsRecord.getQuestionCount(); i++) {
                jsonObject = new JsonObject();
               if(!StringUtils.isEmpty(GlobalQuestionsRecord.getQuestionList().get(i).getId())){ //空值则新增
                   jsonObject.put("Id",GlobalQuestionsRecord.getQuestionList().get(i).getId());
               }else{
                   jsonObject.put("Id","");
               }
                jsonObject.put("questionId",GlobalQuestionsRecord.getQuestionList().get(i).getQuestionId());
                jsonObject.put("Score",GlobalQuestionsRecord.getQuestionList().get(i).getScore());
                jsonObject.put("sortOrder",i+1);
                classTestQuestionList.add(jsonObject);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Both arguments are text: the info object's string form and List.toString of the entries,
        // which wraps the entries' own string forms in brackets, separated by commas.
        mPresenter.addClassTest(classTestInfo.toString(),classTestQuestionList.toString());
    }


    /**
     * 发布测验的自定义推送消息
     */
    public void sendGTMsg(BeanTestInfo testInfo) {
        // The payload carries type 5, the class state, the test id, the creator and an HTML-styled
        // line naming the user and course. It is sent as Gson JSON along with the course, class id
        // and test title.
        PushEntity.DataJson dataJson = new PushEntity.DataJson();
        dataJson.setType(5);
        dataJson.setClassState(faceInfo.getClassState());
        dataJson.setTypeId(testInfo.getClassTestId());
        dataJson.setCreatorId(Constant.getUserId());
        dataJson.setContent(GlobalVariables.getDisplayName() + "在《" + faceInfo.getCourseName() + "》中发起了\n" +
                "<font color=\"#F5941D\">随堂测验</font>，是否立即参与！");
        PushPresenter.pushMessageToTeach(faceInfo.getCourseOpenId(), faceInfo.getId(),testInfo.getTitle(), new Gson().toJson(dataJson));
    }


    @Override
    public void getClassTestDataSuccess(TestInfoBean bean) {
        //赋值
        this.title = bean.getClassTestInfo().getTitle();
        // This and the title field both take the loaded title, so a later edit-mode start pushes
        // the server's title.
        etTestTitle.setText(bean.getClassTestInfo().getTitle());
        testCount.setText("" + bean.getClassTestQuestionList().size());
        // The shared record is reset before the server's questions, converted by
        // FormatQuestionListUtils, are loaded into it.
        GlobalQuestionsRecord.clearSelectedQuestion();
        GlobalQuestionsRecord.setQuestionList(FormatQuestionListUtils.getFormatQuestionList(bean.getClassTestQuestionList()));
    }

    @Override
    public void addClassTestSuccess(AddTestBackBean bean) {
        BeanTestInfo beanTestInfo = bean.getClassTestInfo();
        // With state 2, this save was the first half of a release, so the test goes straight to
        // starting; with state 1, the save is only confirmed.
        if(state == 2){
            gotoTesting(beanTestInfo);
        }else if(state == 1){
            // Relies on the dialog created in releaseAndSave; confirming it posts the three finish
            // events and dismisses the dialog.
            mPorgressDialog.setTitleText("保存成功").setConfirmText("确定").setConfirmClickListener(sweetAlertDialog -> {
                notifySelectedQuestionActivityFinish();
                notifySelectSubjectActivityFinish();
                notifyCreateTestActivityFinish();
                mPorgressDialog.dismiss();
            }).changeAlertType(SweetAlertDialog.SUCCESS_TYPE);
        }
    }

    @Override
    public void addClassTestFailed(AddTestBackBean bean) {
        // The null check covers a reply that arrives when no dialog was created; the presenter
        // shows the message itself.
        if(mPorgressDialog != null){
            mPorgressDialog.dismiss();
        }
    }


    @Override
    public void startClassTestSuccess() {
        // The start reply carries no test info, so it is rebuilt from stored fields, with the
        // student count taken from faceInfo.
        BeanTestInfo testInfo = new BeanTestInfo();
        testInfo.setClassTestId(testId);
        testInfo.setTitle(title);
        testInfo.setCreatorId(GlobalVariables.getUserId());
        testInfo.setOpenClassStuCount(faceInfo.getClassStuCount());
        gotoTesting(testInfo);
    }

    private void gotoTesting(BeanTestInfo testInfo) {
        // The push is sent before the user confirms the dialog.
        sendGTMsg(testInfo);
        mPorgressDialog.setTitleText("开始成功").setConfirmText("确定").setConfirmClickListener(sweetAlertDialog -> {
            notifySelectedQuestionActivityFinish();
            notifySelectSubjectActivityFinish();
            // This posts the key that onEventMainThread below reacts to by finishing this
            // fragment's activity, and it does so before the testing screen is started.
            notifyCreateTestActivityFinish();
            Bundle bundle = new Bundle();
            bundle.putInt("flag",1);
            bundle.putParcelable(BeanZjyFaceTeachBase.BeanZjyFaceTeach.TAG,faceInfo);
            bundle.putSerializable(BeanTestInfo.TAG, testInfo);
            bundle.putInt("openClassStuCount",testInfo.getOpenClassStuCount());
            startContainerActivity(TestingFragment.class.getCanonicalName(), bundle);
        }).changeAlertType(SweetAlertDialog.SUCCESS_TYPE);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent event) {
        // Only the create-test finish key is handled; other keys are ignored.
        if (StringUtils.isEqual("finish_create_test_activity", event.getKey())) {
            getActivity().finish();
        }
    }

    /**
     * The three notify methods differ only in the key they post.
     */
    private void notifySelectedQuestionActivityFinish() {
        MessageEvent messageEvent = new MessageEvent();
        messageEvent.setKey("finish_selected_question_activity");
        EventBus.getDefault().post(messageEvent);
    }

    private void notifySelectSubjectActivityFinish() {
        MessageEvent messageEvent = new MessageEvent();
        messageEvent.setKey("finish_select_subject_activity");
        EventBus.getDefault().post(messageEvent);
    }


    private void notifyCreateTestActivityFinish() {
        MessageEvent messageEvent = new MessageEvent();
        messageEvent.setKey("finish_create_test_activity");
        EventBus.getDefault().post(messageEvent);
    }



}
