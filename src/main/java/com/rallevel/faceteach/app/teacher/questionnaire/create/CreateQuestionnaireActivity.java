/*
 * Lets a teacher build a questionnaire for a class activity through CreateQuestionnairePresenter.
 * The teacher edits the title, lists the questions, opens a detail screen to add or edit a
 * question, deletes questions, previews, and saves or releases the whole questionnaire. The intent
 * supplies the activity info, an optional existing questionnaire and a class state. For an
 * existing questionnaire the questions load at once; a new one starts empty and gets its id later
 * through the refresh_questionnaire_list event. Presenter results come back through the
 * Contract.View callbacks, which replace mSubjectList and the adapter data with one shared list.
 * On back, a questionnaire created here is either saved or deleted, and a release also sends a
 * push message.
 */
package com.rallevel.faceteach.app.teacher.questionnaire.create;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.prinono.widget.dialog.SweetAlertDialog;
import com.rallevel.faceteach.R;
import com.rallevel.faceteach.R2;
import com.rallevel.faceteach.app.PushPresenter;
import com.rallevel.faceteach.app.teacher.bean.questionnaire.BeanQuestionnaire;
import com.rallevel.faceteach.app.teacher.questionnaire.bean.QuestionnaireBean;
import com.rallevel.faceteach.app.teacher.questionnaire.create.detail.CreateQuestionnaireDetailFragment;
import com.rallevel.faceteach.app.teacher.questionnaire.preview.PreviewQuestionnaireFragment;
import com.rallevel.faceteach.widget.PpwDeleteConfirm;
import com.rallevel.faceteach.widget.PpwSelectSubjectType;
import com.seltavex.compentservice.bean.BeanZjyFaceTeachBase;
import com.seltavex.compentservice.bean.PushEntity;
import com.seltavex.compentservice.constant.Constant;
import com.seltavex.compentservice.constant.sp.GlobalVariables;
import com.seltavex.compentservice.utils.CommonUtil;
import com.seltavex.library_utils.DateTimeFormatUtil;
import com.seltavex.library_utils.KLog;
import com.seltavex.libraryframework.bus.event.MessageEvent;
import com.seltavex.libraryframework.mvp.BaseMvpActivity;
import com.seltavex.libraryframework.mvp.PageType;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class CreateQuestionnaireActivity extends BaseMvpActivity<CreateQuestionnairePresenter> implements CreateQuestionnaireContract.View {
    /**
     * Bundle key under which the tapped question is handed to the detail screen.
     */
    public static final String BEAN_QUESTIONNAIRE_SUBJECT = "BeanQuestionnaireSubject";
    /**
     * Same text as the literal key used below to pass the questionnaire id to the preview and
     * detail screens.
     */
    public static final String BEAN_QUESTIONNAIRE_ID = "BeanQuestionnaire_Id";
    @BindView(R2.id.et_title)
    EditText etTitle;
    @BindView(R2.id.questionnaire_summary)
    RecyclerView rvList;
    @BindView(R2.id.btn_add_question)
    Button add_question;
    @BindView(R2.id.tv_save)
    TextView tvSave;
    @BindView(R2.id.ll_release)
    LinearLayout llRelease;
    private CreateQuestionnaireAdapter mAdapter;
    private PpwSelectSubjectType mSelectSubjectType;
    private BeanZjyFaceTeachBase.BeanZjyFaceTeach mFaceInfo;
    /**
     * Taken from the intent or created empty in initView, so it is non-null after initView; its id
     * can stay empty until the refresh event supplies one.
     */
    private BeanQuestionnaire mQuestionnaire;
    /**
     * Null until the first getQuestionnaireSuccess. From then on it is the same list object the
     * adapter displays, so adapter positions index it directly.
     */
    private ArrayList<QuestionnaireBean.QuestionListBean> mSubjectList;
    private int type;
    /**
     * Arrives as a string but is parsed with Integer.parseInt before it is sent on, so it must
     * hold a decimal integer whenever a question is added or a release push is built.
     */
    private String classState;
    /**
     * onBackPressedSupport offers save-or-discard only for SOURCE_CREATE; a successful save or
     * release switches this to SOURCE_NORMAL.
     */
    private int source=SOURCE_CREATE;
    private static final int SOURCE_CREATE=0;//来源：创建，新建
    private static final int SOURCE_NORMAL=1;//来源：不是创建的来源
    private PpwDeleteConfirm<QuestionnaireBean.QuestionListBean> ppwDeleteConfirm;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.faceteach_activity_create_questionnaire_tea);
        // Extras are read before initView, which decides between create and edit by whether
        // mQuestionnaire is null.
        if (getIntent() != null) {
            mFaceInfo = getIntent().getParcelableExtra(BeanZjyFaceTeachBase.BeanZjyFaceTeach.TAG);
            mQuestionnaire = getIntent().getParcelableExtra("BeanQuestionnaire");
            type = getIntent().getIntExtra("type", -1);
            classState = getIntent().getStringExtra("classState");
        }
        ButterKnife.bind(this);
        initTopView();
        initView();
    }

    @Override
    protected void initTopView() {
        super.initTopView();
        mToolTitle.setText("新建问卷");
        mRightButton.setVisibility(View.VISIBLE);
        mRightButton.setText("预览");
        // Preview is refused while the list is still null or empty. Otherwise the loaded
        // questions, the activity info and the questionnaire id go to the preview screen.
        mRightButton.setOnClickListener(v -> {
            if (mSubjectList == null) {
                showToast("您还没有添加题目无法预览");
                return;
            }
            if (mSubjectList.size() == 0) {
                showToast("您还没有添加题目无法预览");
            } else {
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList("list_subject", mSubjectList);
                bundle.putParcelable(BeanZjyFaceTeachBase.BeanZjyFaceTeach.TAG, mFaceInfo);
                bundle.putString("BeanQuestionnaire_Id", mQuestionnaire.getId());
                startContainerActivity(PreviewQuestionnaireFragment.class.getCanonicalName(), bundle);
            }
        });
    }

    @Override
    protected void initPresenter() {
        mPresenter = new CreateQuestionnairePresenter();
    }

    @Override
    public void initView() {
        // The default title is the current time, formatted as yyyy-MM-dd HH:mm, followed by the
        // suffix; when editing, setData replaces it with the stored title.
        etTitle.setText(DateTimeFormatUtil.currentDateTime("yyyy-MM-dd HH:mm") + "的问卷调查");
        // A null extra means a new questionnaire: an empty bean is made, and source marks it as
        // created here. Otherwise the stored title is shown and its questions are requested.
        if (mQuestionnaire == null) {
            mQuestionnaire = new BeanQuestionnaire();
            source=SOURCE_CREATE;
        } else {
            source=SOURCE_NORMAL;
            setData();
        }
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setItemAnimator(new DefaultItemAnimator());
        rvList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // Starts with no data; getQuestionnaireSuccess fills it.
        mAdapter = new CreateQuestionnaireAdapter(R.layout.faceteach_item_questionnaire_summary_tea, null);
        rvList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Stamps the current questionnaire id on the tapped question before it goes to the
            // detail screen, so the edit is tied to this questionnaire.
            QuestionnaireBean.QuestionListBean obj = mSubjectList.get(position);
            obj.setQuestionnaireId(mQuestionnaire.getId());
            Bundle bundle = new Bundle();
            bundle.putParcelable(BeanZjyFaceTeachBase.BeanZjyFaceTeach.TAG, mFaceInfo);
            bundle.putParcelable(BEAN_QUESTIONNAIRE_SUBJECT, obj);
            startContainerActivity(CreateQuestionnaireDetailFragment.class.getCanonicalName(), bundle);
        });
        mAdapter.setOnItemLongClickListener((adapter, view, position) -> {
            QuestionnaireBean.QuestionListBean obj = mSubjectList.get(position);
            // Opens a delete confirmation that reports back through interfaces; returning true
            // marks the long press as handled.
            ppwDeleteConfirm = new PpwDeleteConfirm<>(this, obj, interfaces,"删除");
            ppwDeleteConfirm.showAtLocation(view, Gravity.BOTTOM, 0, 0);
            return true;
        });
    }

    /**
     * Shows the stored title and starts loading the questions through the loading branch of
     * setCurrentPage.
     */
    private void setData() {
        etTitle.setText(mQuestionnaire.getTitle());
        setCurrentPage(PageType.loading);
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    @Override
    public void setCurrentPage(PageType type) {
        // Only the loading state does work: it requests the questions of mQuestionnaire under the
        // activity id from mFaceInfo.
        switch (type) {
            case loading:
                KLog.e("mQuestionnaire=" + mQuestionnaire.getId());
                mPresenter.getQuestionnaire(mFaceInfo.getId(), mQuestionnaire.getId());
                break;
        }
    }

    /**
     * On confirm, the presenter removes the question by its id, and
     * delQuestionnaireQuestionSuccess then reloads the list; cancel needs no action.
     */
    PpwDeleteConfirm.IConfirmDelete<QuestionnaireBean.QuestionListBean> interfaces = new PpwDeleteConfirm.IConfirmDelete<QuestionnaireBean.QuestionListBean>() {
        @Override
        public void confirmDelete(QuestionnaireBean.QuestionListBean obj) {
            mPresenter.delQuestionnaireQuestion(obj.getId());
        }

        @Override
        public void cancel() {

        }
    };

    @OnClick({R2.id.tv_save, R2.id.ll_release, R2.id.btn_add_question})
    public void onViewClicked(View view) {
        // Drops clicks that CommonUtil.isNotFastClick judges too quick, so a double tap cannot
        // save or release twice.
        if (!CommonUtil.isNotFastClick())
            return;
        if (view.getId() == R.id.tv_save) {
            releaseOrSave(true);
        } else if (view.getId() == R.id.ll_release) {
            releaseOrSave(false);
        } else if (view.getId() == R.id.btn_add_question) {
            // The type picker is created once and reused; onBackPressedSupport sets it to null
            // after dismissing it, so the next tap builds a new one.
            if (mSelectSubjectType == null) {
                mSelectSubjectType = new PpwSelectSubjectType(this, mClickListener);
            }
            mSelectSubjectType.show().showAtLocation(add_question, Gravity.BOTTOM, 0, 0);
        }
    }

    //isSave true：保存，false：发布
    private void releaseOrSave(boolean isSave) {
        // Checks run in order. A title is required, nothing happens while no questions have
        // loaded, and the questionnaire needs both an id and at least one question.
        String title = etTitle.getText().toString();
        if (TextUtils.isEmpty(title)) {
            showMessage("请输入问卷的标题");
            return;
        }
        if (mSubjectList == null)
            return;
        if (!TextUtils.isEmpty(mQuestionnaire.getId()) && mSubjectList.size() > 0) {
            mQuestionnaire.setTitle(title);
            // State 1 saves and State 2 releases. For example, releasing a questionnaire with id q
            // sends Id q, ActivityId from mFaceInfo, the title, CreatorId, SourceType 2,
            // ClassState and State 2.
            JSONObject _dataJson=new JSONObject();
            try {
                _dataJson.put("Id",mQuestionnaire.getId());
                _dataJson.put("ActivityId",mFaceInfo.getId());
                _dataJson.put("Title",title);
                _dataJson.put("CreatorId",Constant.getUserId());
                _dataJson.put("SourceType",2);
                _dataJson.put("ClassState",classState);
                if (isSave){
                    _dataJson.put("State",1);
                }else{
                    _dataJson.put("State",2);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            mPresenter.addQuestionnaire(_dataJson.toString());
        } else {
            showMessage("请添加问卷的题目");
        }
    }

    /**
     * Builds the push sent after a release: a payload of type 7 with the class state, the
     * questionnaire id, the creator, and HTML content naming the current user and the course
     * inside a font color tag. The payload is serialized with Gson and pushed under the course
     * open id, the activity id and the questionnaire title.
     */
    private void sendGT() {
        PushEntity.DataJson dataJson = new PushEntity.DataJson();
        dataJson.setType(7);
        dataJson.setClassState(Integer.parseInt(classState));
        dataJson.setTypeId(mQuestionnaire.getId());
        dataJson.setCreatorId(GlobalVariables.getUserId());
        dataJson.setContent(GlobalVariables.getDisplayName() + "在《" + mFaceInfo.getCourseName() + "》中发起了" + "\n<font color=\"#F5941D\">" + "问卷调查" + "</font>，是否立即参与！");
        PushPresenter.pushMessageToTeach(mFaceInfo.getCourseOpenId(), mFaceInfo.getId(), mQuestionnaire.getTitle(), new Gson().toJson(dataJson));
    }

    PpwSelectSubjectType.IOnClickListener mClickListener = new PpwSelectSubjectType.IOnClickListener() {
        // Picker index 1, 2 or 3 becomes the same SUBJECT_TYPE value; any other index leaves
        // SUBJECT_TYPE out of the bundle. For a new questionnaire the passed id may still be
        // empty; this class learns the id later through the refresh_questionnaire_list event.
        @Override
        public void onPpwItemClick(int index) {
            Bundle bundle = new Bundle();
            switch (index) {
                case 1:
                    bundle.putInt("SUBJECT_TYPE", 1);
                    break;
                case 2:
                    bundle.putInt("SUBJECT_TYPE", 2);
                    break;
                case 3:
                    bundle.putInt("SUBJECT_TYPE", 3);
                    break;
            }
            bundle.putParcelable(BeanZjyFaceTeachBase.BeanZjyFaceTeach.TAG, mFaceInfo);
            bundle.putString("BeanQuestionnaire_Id", mQuestionnaire.getId());
            bundle.putInt("classState", Integer.parseInt(classState));
            startContainerActivity(CreateQuestionnaireDetailFragment.class.getCanonicalName(), bundle);
        }
    };

    /**
     * Back handling runs in order. With no list loaded, the screen just finishes. With an empty
     * list, the questionnaire is deleted and the screen finishes in deleteQuestionnaireSuccess. An
     * open type picker is only dismissed. A questionnaire created here that has an id gets a
     * save-or-discard dialog, where discard deletes it. Anything else finishes.
     */
    @Override
    public void onBackPressedSupport() {
        if (mSubjectList==null){
            finish();
            return;
        }
        if (mSubjectList.size() == 0) {
            delQuestionNaire();
            return;
        }
        if (mSelectSubjectType != null && mSelectSubjectType.isShowing()) {
            mSelectSubjectType.dismiss();
            mSelectSubjectType = null;
        } else {
            if (source==SOURCE_CREATE&&!TextUtils.isEmpty(mQuestionnaire.getId())) {
                SweetAlertDialog sd = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE);
                sd.setTitleText("提示").setConfirmText("保存").setCancelText("不保存").setContentText("您的问卷调查还没有保存,确定退出吗？")
                        .setConfirmClickListener(sweetAlertDialog -> {
                            sweetAlertDialog.dismiss();
                            releaseOrSave(true);
                        }).setCancelClickListener(sweetAlertDialog -> {
                    sweetAlertDialog.dismiss();
                    delQuestionNaire();
                }).show();
            } else {
                finish();
            }
        }
    }
    /**
     * Identifies the questionnaire to delete by its id together with the course open id and the
     * activity id.
     */
    private void delQuestionNaire(){
        mPresenter.deleteQuestionnaire(mQuestionnaire.getId(), mFaceInfo.getCourseOpenId(), mFaceInfo.getId());
    }
    @Override
    public void getQuestionnaireSuccess(QuestionnaireBean result) {
        // Empties the previous list object before taking the new one; afterwards mSubjectList and
        // the adapter hold the same list from the result.
        if (mSubjectList != null)
            mSubjectList.clear();
        mSubjectList = result.getQuestionList();
        mAdapter.setNewData(result.getQuestionList());
    }

    @Override
    public void delQuestionnaireQuestionSuccess(String msg) {
        // Requests the whole questionnaire again so the list and its positions match what remains.
        mPresenter.getQuestionnaire(mFaceInfo.getId(), mQuestionnaire.getId());
    }

    @Override
    public void addQuestionnaireSuccess(String msg) {
        // A message containing 发布 (release) marks a release, which also triggers the push; a save
        // does not. Setting source to SOURCE_NORMAL first means the save-or-discard dialog in
        // onBackPressedSupport no longer applies.
        showMessage(msg);
        if (msg.contains("发布")) {
            sendGT();
        }
        source=SOURCE_NORMAL;
        onBackPressed();
    }

    @Override
    public void deleteQuestionnaireSuccess(String msg) {
        // The message is shown only when questions existed; an empty questionnaire is removed
        // silently as part of going back.
        if (mSubjectList.size() != 0)
            showMessage(msg);
        finish();
    }

    @Override
    public void onEventMainThread(MessageEvent event) {
        super.onEventMainThread(event);
        // A QuestionListBean carried by the event supplies the questionnaire id, which is how a
        // questionnaire that started without an id gets one, and the questions are then reloaded.
        // The event object must be such a bean or null for the cast to work; null keeps the
        // current id.
        if (event.getKey().equals("refresh_questionnaire_list")) {
            QuestionnaireBean.QuestionListBean obj = (QuestionnaireBean.QuestionListBean) event.getObj();
            if (obj != null)
                mQuestionnaire.setId(obj.getQuestionnaireId());
            mPresenter.getQuestionnaire(mFaceInfo.getId(), mQuestionnaire.getId());
        }
    }

    @Override
    protected boolean autoLoading() {
        return false;
    }
}
