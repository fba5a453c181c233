/*
 * Collects a remark, an answer count and two lists of files (question files and answer files), and
 * saves them together as one homework. Picked files go through onActivityResult to
 * OssUploadPresenter one at a time, and uploadSuccess adds each result to the list chosen by
 * isUploadMaterial. Deleting a file that has an id goes through AddGroupPresenter, and
 * deleteSuccess uses isRemoveMaterial to find the list to update. EventBus events supply the title
 * and edit data and start the save. The save builds JSON from the fields and both lists and sends
 * it through SaveHwPresenter; on success the fragment posts a refresh event and leaves the screen.
 */
package com.rallevel.app_zjy.app.classes.mainlist.add.addhomework.addgroup;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.prinono.widget.dialog.SweetAlertDialog;
import com.rallevel.app_zjy.R;
import com.rallevel.app_zjy.adapter.UploadHwAdapter;
import com.rallevel.app_zjy.app.classes.mainlist.add.addhomework.HomeworkTypeString;
import com.rallevel.app_zjy.app.classes.mainlist.add.addhomework.setquestion.bean.EditHomeworkBean;
import com.rallevel.app_zjy.app.classes.mainlist.add.addhomework.setquestion.questionpreview.SaveHwContract;
import com.rallevel.app_zjy.app.classes.mainlist.add.addhomework.setquestion.questionpreview.SaveHwPresenter;
import com.rallevel.app_zjy.app.classes.mainlist.add.addhomework.setquestion.utils.ChooseQuestionListRecord;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.compentservice.constant.sp.GlobalVariables;
import com.seltavex.compentservice.upload.BeanUploadedValue;
import com.seltavex.compentservice.upload.OssUploadContract;
import com.seltavex.compentservice.upload.OssUploadPresenter;
import com.seltavex.library_utils.FileUtils;
import com.seltavex.library_utils.KLog;
import com.seltavex.library_utils.SimpleTextWatcher;
import com.seltavex.libraryframework.bus.event.MessageEvent;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;
import com.seltavex.libraryframework.utils.StringUtils;
import com.seltavex.librarythirduse.choosefile.ChooseActionPopWindow;
import com.seltavex.librarythirduse.choosefile.ChooseType;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements three view contracts so the delete, upload and save presenters can all call back into
 * this one screen; the two flags below are the only link between an upload or delete callback and
 * the list it changes.
 */
public class AddGroupPersonFragment extends BaseMvpFragment<AddGroupPresenter>
        implements AddGroupContract.View, OssUploadContract.IView, SaveHwContract.View {

    @BindView(R.id.require)
    EditText mRequire;
    @BindView(R.id.answer_number)
    RelativeLayout mAnswerNumber;
    @BindView(R.id.tv_answer_number)
    EditText mTvAnswerNumber;
    @BindView(R.id.rv_upload)
    RecyclerView mRvUpload;
    @BindView(R.id.rv_upload_answers)
    RecyclerView mRvUploadAnswers;
    /**
     * Question files go in mAdapter and answer files in mAdapterAns; each list is checked against
     * nine items before the picker opens, and its order becomes sortOrder on save.
     */
    private UploadHwAdapter<EditHomeworkBean.HomeworkDoc> mAdapter;
    private UploadHwAdapter<EditHomeworkBean.HomeworkDoc> mAdapterAns;

    /**
     * Mirrors the number in mTvAnswerNumber; any value of -1 or below is stored as -1, and the
     * plus and minus buttons step from this value.
     */
    private int answerNumber;

    private boolean isUploadMaterial = true;//上传文件的类型，true=题目文件，false=答案文件
    private boolean isRemoveMaterial = true;//删除文件的类型，true=题目文件，false=答案文件
    private SweetAlertDialog mDialog;
    private OssUploadPresenter mUploadPresenter;
    ChooseActionPopWindow chooseActionPopWindow;
    /**
     * Homework type string from the arguments; it sets ztWay in initView and decides which
     * edit-data events this fragment accepts.
     */
    private String mType;
    /**
     * Only decides which success message is shown; whether an Id is sent in getHkData depends on
     * homeworkId instead.
     */
    private boolean isEdit = false;
    private String courseOpenId;
    private String homeworkId;
    private int homeworkType;
    private int ztWay;
    private String hkData;
    private String questionData;
    private String questionAnswerData;
    private String defficulty;
    private String knowledgeIds;
    private String knowledgeTitle;
    /**
     * Set only by the change_homework_title event; it stays null until that event arrives and is
     * sent as Title.
     */
    private String title;
    private EditHomeworkBean editHomeworkBean;
    private EditHomeworkBean.HomeworkInfoBean infoBean;
    private SaveHwPresenter hwPresenter;

    /**
     * The argument keys written here must match the ones onCreate reads back, including
     * ykt_course_open_id for the course id.
     */
    public static AddGroupPersonFragment newInstance(String type, String courseOpenId, String homeworkId, boolean isEdit) {
        Bundle args = new Bundle();
        AddGroupPersonFragment fragment = new AddGroupPersonFragment();
        args.putString("type", type);
        args.putBoolean("isEdit", isEdit);
        args.putString("ykt_course_open_id", courseOpenId);
        args.putString("homeworkId", homeworkId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mType = bundle.getString("type");
            isEdit = bundle.getBoolean("isEdit");
            courseOpenId = bundle.getString("ykt_course_open_id");
            homeworkId = bundle.getString("homeworkId");
        }
    }

    @Override
    protected int setLayout() {
        return R.layout.zjy_fragment_add_group_homework;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new AddGroupPresenter();
        this.mUploadPresenter = new OssUploadPresenter();
        this.hwPresenter = new SaveHwPresenter();
    }

    @Override
    public void initView() {
        // Registering this fragment as their view lets the upload and save presenters call back
        // uploadStart, uploadSuccess, uploadError and saveCourseHomeworkSuccess.
        this.mUploadPresenter.takeView(this);
        this.mUploadPresenter.setContext(getContext());

        hwPresenter.takeView(this);
        hwPresenter.setContext(getContext());

        mRvUpload.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mRvUploadAnswers.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        //初始化适配器
        mAdapter = new UploadHwAdapter<>(R.layout.item_upload_view, null);
        mAdapterAns = new UploadHwAdapter<>(R.layout.item_upload_view, null);
        mRvUpload.setAdapter(mAdapter);
        mRvUploadAnswers.setAdapter(mAdapterAns);

        // A doc without an id exists only on this device, since uploadSuccess never sets one, so
        // it is removed at once; a doc with an id is deleted on the server first, and
        // deleteSuccess removes the row once the server confirms.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.iv_delete) {
                // Recorded before the request so deleteSuccess knows which list the returned
                // position belongs to; the answer list's listener below sets the same flag to
                // false.
                isRemoveMaterial = true;
                if (TextUtils.isEmpty(Objects.requireNonNull(mAdapter.getItem(position)).getId())) {
                    mAdapter.remove(position);
                    mAdapter.notifyItemChanged(position);
                } else
                    mPresenter.deleteCommentaryFileById(Objects.requireNonNull(mAdapter.getItem(position)).getId(), position);
            }
        });

        mAdapterAns.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.iv_delete) {
                isRemoveMaterial = false;
                if (TextUtils.isEmpty(Objects.requireNonNull(mAdapterAns.getItem(position)).getId())) {
                    mAdapterAns.remove(position);
                    mAdapterAns.notifyItemChanged(position);
                } else
                    mPresenter.deleteCommentaryFileById(Objects.requireNonNull(mAdapterAns.getItem(position)).getId(), position);
            }
        });

        // Text that passes isInteger and is non-empty, or is exactly -1, goes to
        // answerNumberChange; anything else is replaced with 1 and the cursor put after it, and
        // that setText runs this watcher again with the new text.
        mTvAnswerNumber.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                if (ChooseQuestionListRecord.isInteger(s.toString()) && !TextUtils.isEmpty(s.toString()) || s.toString().equals("-1")) {
                    if (!TextUtils.isEmpty(s.toString())) {
                        answerNumberChange(s.toString());
                    }
                } else {
                    mTvAnswerNumber.setText("1");
                    mTvAnswerNumber.setSelection(1);
                }
            }
        });

        // ztWay is 5 for the Annex_Group type and 3 for every other type; both values go into the
        // HomeworkType and ZtWay fields of getHkData.
        homeworkType = 4;
        if (mType.equals(HomeworkTypeString.Annex_Group))
            ztWay = 5;
        else
            ztWay = 3;
    }

    @Override
    public void showMessage(String s) {
        showToast(s);
    }

    @Override
    public void setCurrentPage(PageType pageType) {
        switch (pageType) {
            case loading:
                break;
        }
    }

    @OnClick({R.id.iv_add, R.id.iv_add_answers, R.id.clear, R.id.img_reduce_score, R.id.img_add_score})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_add) {
            // Drops any dialog left from an earlier upload so uploadStart builds a fresh one.
            if (mDialog != null) {
                mDialog.dismiss();
                mDialog = null;
            }
            if (mAdapter.getData().size() >= 9) {
                showMessage("\u6700\u591a\u652f\u6301\u4e0a\u4f209\u4e2a\u6587\u4ef6");
            } else {
                // Set before the picker opens so that uploadSuccess later adds the file to the
                // question list.
                isUploadMaterial = true;
                chooseActionPopWindow = ChooseActionPopWindow.newInstance(this, null, mContext);
                chooseActionPopWindow.setChooseType(ChooseType.C_IMAGE_FILE_VIDEO_AUDIO);
                chooseActionPopWindow.setShowLocation(mTvAnswerNumber);
            }
        } else if (id == R.id.iv_add_answers) {
            if (mAdapterAns.getData().size() >= 9) {
                showMessage("\u6700\u591a\u652f\u6301\u4e0a\u4f209\u4e2a\u6587\u4ef6");
            } else {
                isUploadMaterial = false;
                chooseActionPopWindow = ChooseActionPopWindow.newInstance(this, null, mContext);
                chooseActionPopWindow.setChooseType(ChooseType.C_IMAGE_FILE_VIDEO_AUDIO);
                chooseActionPopWindow.setShowLocation(mTvAnswerNumber);
            }
        } else if (id == R.id.clear) {
            mRequire.setText("");
        } else if (id == R.id.img_reduce_score) {
            mTvAnswerNumber.clearFocus();
            // Worked steps: from 3 the field shows 2; from 1 the counter drops to 0, then to -1,
            // and the field shows -1; from -1 it drops to -3, the field is set to -1 again and the
            // watcher resets answerNumber to -1.
            answerNumber--;
            if (answerNumber > 0) {
                mTvAnswerNumber.setText(answerNumber + "");
            } else {
                answerNumber--;
                if (answerNumber <= 0) {
                    mTvAnswerNumber.setText("-1");
                } else {
                    answerNumber++;
                    showMessage("\u81f3\u5c11\u7b54\u9898\u4e00\u6b21");
                }
            }
        } else if (id == R.id.img_add_score) {
            mTvAnswerNumber.clearFocus();
            // From -1 one tap gives 0, which then goes through the text watcher like typed text.
            answerNumber++;
            mTvAnswerNumber.setText(answerNumber + "");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result can only be read after a picker was opened from iv_add or iv_add_answers;
        // without one there is nothing to read.
        if (null == chooseActionPopWindow)
            return;

        ArrayList<String> filePath = chooseActionPopWindow.getFilePath(mContext, requestCode, resultCode, data);
        if (null == filePath)
            return;

        // Each valid path is uploaded on its own; an empty path, a missing file or a file
        // FileUtils reports as too large returns from the method, so the paths after it are not
        // uploaded.
        for (int i = 0; i < filePath.size(); i++) {
            String path = filePath.get(i);
            if (TextUtils.isEmpty(path))
                return;

            File file = new File(path);
            boolean fileExists = FileUtils.isFileExists(path);
            if (!fileExists) {
                showMessage("\u8be5\u6587\u4ef6\u4e0d\u5b58\u5728\uff0c\u8bf7\u91cd\u65b0\u9009\u62e9");
                return;
            }

            if (FileUtils.isFileTooLarge(path)) {
                return;
            }

            mUploadPresenter.simpleUploadFile(file);
        }
    }

    public void answerNumberChange(String change) {//设置答题次数处理
        // Expects a string that parses as an int, which the watcher checks with isInteger first;
        // for example -5 stores -1 and shows a message, while 4 stores 4, read back from the
        // trimmed field.
        if (Integer.parseInt(change) <= -1) {
            answerNumber = -1;
            showMessage("-1\u4ee3\u8868\u4e0d\u9650\u6b21");
        } else {
            answerNumber = Integer.parseInt(mTvAnswerNumber.getText().toString().trim());
        }
    }

    @Override
    public void uploading(int progress) {
        //do nothing
    }

    @Override
    public void uploadStart() {
        // Reuses a dialog left from a failed upload, switching it to a progress type with no
        // cancel button.
        if (null == mDialog) {
            mDialog = new SweetAlertDialog(mContext, SweetAlertDialog.NORMAL_TYPE);
        }
        mDialog.setTitleText("\u8bf7\u7a0d\u5019\u2026\u2026")
                .setContentText("")
                .showCancelButton(false)
                .changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        mDialog.show();
    }

    @Override
    public void uploadSuccess(BeanUploadedValue bean) {

        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }

        if (null != bean) {
            // Builds a doc from the uploaded value with no id, marks it as the user's own file and
            // takes its thumbnail from the OSS original url.
            EditHomeworkBean.HomeworkDoc material = new EditHomeworkBean.HomeworkDoc();
            material.setDocUrl(bean.getUrl());
            material.setDocSize(bean.getSize());
            material.setDocType(bean.getDocType());
            material.setDocTitle(bean.getTitle());
            material.setDocThumbnail(bean.getOssOriUrl());
            material.setMd5(bean.getMd5());
            material.setIsMyFile(1);
            // New files go to the head of the list chosen by isUploadMaterial and the list scrolls
            // there, so the newest file shows first and gets sortOrder 0 on save while it stays at
            // the head.
            if (isUploadMaterial) {
                mAdapter.addData(0, material);
                mRvUpload.scrollToPosition(0);
            } else {
                mAdapterAns.addData(0, material);
                mRvUploadAnswers.scrollToPosition(0);
            }
        }
    }

    @Override
    public void uploadError(String error) {
        // Turns the same dialog into an error type whose confirm button dismisses it.
        if (mDialog == null) {
            mDialog = new SweetAlertDialog(mContext, SweetAlertDialog.NORMAL_TYPE);
        }
        mDialog.setTitleText("\u4e0a\u4f20\u5931\u8d25")
                .setContentText(error)
                .setConfirmText("\u786e\u5b9a")
                .setConfirmClickListener(SweetAlertDialog::dismiss)
                .changeAlertType(SweetAlertDialog.ERROR_TYPE);
        mDialog.show();
    }

    @Override
    public void deleteSuccess(BeanBase data, int position) {
        // position is the index captured when delete was tapped, and the list is chosen by
        // isRemoveMaterial as it stands when the response arrives.
        if (isRemoveMaterial) {
            mAdapter.remove(position);
            mAdapter.notifyItemChanged(position);
        } else {
            mAdapterAns.remove(position);
            mAdapterAns.notifyItemChanged(position);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the adapter references and the upload presenter's link to this view together with
        // the view, and tears down the picker window too.
        mAdapter = null;
        mAdapterAns = null;
        if (null != this.mUploadPresenter) {
            this.mUploadPresenter.dropView();
            this.mUploadPresenter = null;
        }

        if (chooseActionPopWindow != null) {
            chooseActionPopWindow.destory();
        }
    }

    @Override
    public void onEventMainThread(MessageEvent messageEvent) {
        super.onEventMainThread(messageEvent);
        // The three keys are checked independently; since they differ, one event matches at most
        // one of them.
        if (StringUtils.isEqual(messageEvent.getKey(), "change_homework_title")) {
            title = (String) messageEvent.getObj();
            KLog.e(title);
        }
        if (StringUtils.isEqual(messageEvent.getKey(), "save_annex_homework")) {
            saveHomework();
        }
        if (StringUtils.isEqual(messageEvent.getKey(), "edit_homework_bean_data")) {
            Bundle bundle = (Bundle) messageEvent.getObj();
            // Only the fragment whose mType equals the event's homeworkType takes the data; it
            // fills the remark, the answer count (which runs the watcher) and both file lists.
            if (TextUtils.equals(bundle.getString("homeworkType"), mType)) {
                editHomeworkBean = (EditHomeworkBean) bundle.getSerializable(EditHomeworkBean.TAG);
                infoBean = Objects.requireNonNull(editHomeworkBean).getHomeworkInfo();
                mRequire.setText(infoBean.getRemark());
                mTvAnswerNumber.setText(infoBean.getReplyCount() + "");
                mAdapterAns.setNewData(editHomeworkBean.getHomeworkAnswerDocList());
                mAdapter.setNewData(editHomeworkBean.getHomeworkDocList());
            }
        }
    }

    private void saveHomework() {
        // Builds the three JSON payloads from the current screen and keeps them in fields, then
        // passes them to the save presenter with defficulty, knowledgeIds and knowledgeTitle as
        // they stand.
        hkData = getHkData();
        questionData = getQuestionData();
        questionAnswerData = getQuestionAnswerData();
        hwPresenter.saveCourseHomework(hkData, questionData, questionAnswerData, defficulty, knowledgeIds, knowledgeTitle, 1);
    }

    private String getHkData() {
        JsonObject jsonObject = new JsonObject();
        // Id is added only when a homeworkId was passed in; otherwise the payload has no Id key.
        if (!TextUtils.isEmpty(homeworkId)) {
            jsonObject.addProperty("Id", homeworkId);
        }
        jsonObject.addProperty("Creator", GlobalVariables.getUserId());
        jsonObject.addProperty("CourseOpenId", courseOpenId);
        jsonObject.addProperty("HomeworkType", homeworkType);
        jsonObject.addProperty("ZtWay", ztWay);
        jsonObject.addProperty("Title", title);
        jsonObject.addProperty("Remark", mRequire.getText().toString());
        // ReplyCount is sent as the field's text rather than answerNumber, so the minus button's
        // lowest value goes as the string -1.
        jsonObject.addProperty("ReplyCount", mTvAnswerNumber.getText().toString());
        return jsonObject.toString();
    }

    private String getQuestionAnswerData() {
        JsonArray array = new JsonArray();
        // sortOrder is the list index, so the head of the list gets 0; only type, size, title, url
        // and Md5 are sent, not the id or the thumbnail.
        for (int i = 0; i < mAdapterAns.getData().size(); i++) {
            EditHomeworkBean.HomeworkDoc doc = mAdapterAns.getItem(i);
            JsonObject object = new JsonObject();
            object.addProperty("sortOrder", i);
            object.addProperty("docType", doc.getDocType());
            object.addProperty("docSize", doc.getDocSize());
            object.addProperty("docTitle", doc.getDocTitle());
            object.addProperty("docUrl", doc.getDocUrl());
            object.addProperty("Md5", doc.getMd5());
            array.add(object);
        }
        return array.toString();
    }

    private String getQuestionData() {
        JsonArray array = new JsonArray();
        // Same layout as the answer payload, but read from the question list.
        for (int i = 0; i < mAdapter.getData().size(); i++) {
            EditHomeworkBean.HomeworkDoc doc = mAdapter.getItem(i);
            JsonObject object = new JsonObject();
            object.addProperty("sortOrder", i);
            object.addProperty("docType", doc.getDocType());
            object.addProperty("docSize", doc.getDocSize());
            object.addProperty("docTitle", doc.getDocTitle());
            object.addProperty("docUrl", doc.getDocUrl());
            object.addProperty("Md5", doc.getMd5());
            array.add(object);
        }
        return array.toString();
    }

    @Override
    public void saveCourseHomeworkSuccess(String message) {
        if (isEdit)
            showMessage("\u7f16\u8f91\u6210\u529f\uff01");
        else
            showMessage("\u65b0\u589e\u6210\u529f\uff01");
        // The refresh event is posted before leaving so that listening lists can reload; the
        // fragment must still be attached here, or requireNonNull throws.
        notifyRefreshFragmentList();
        Objects.requireNonNull(getActivity()).onBackPressed();
    }

    private void notifyRefreshFragmentList() {
        MessageEvent event = new MessageEvent();
        event.setKey("refresh_fragment_list");
        EventBus.getDefault().post(event);
    }
}
