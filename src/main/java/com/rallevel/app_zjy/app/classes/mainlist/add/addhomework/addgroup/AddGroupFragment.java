/*
 * Lets a teacher create or edit a group homework made of a requirement text plus two lists of
 * attached files, one for materials and one for reference answers. Files picked through
 * ChooseActionPopWindow come back in onActivityResult and are uploaded one at a time by
 * OssUploadPresenter. Each upload result is put at the front of whichever list the last add button
 * chose. Removing a file that already has a server id goes through AddGroupPresenter and is
 * applied in deleteSuccess. The enclosing screen drives the rest over the event bus by sending the
 * title, the data to prefill when editing and the save request; saveHomework then turns the form
 * into JSON strings for SaveHwPresenter, and on success a refresh event is posted and the page
 * closes.
 */
package com.rallevel.app_zjy.app.classes.mainlist.add.addhomework.addgroup;

import android.content.Intent;
import android.os.Bundle;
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
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.compentservice.constant.sp.GlobalVariables;
import com.seltavex.compentservice.upload.BeanUploadedValue;
import com.seltavex.compentservice.upload.OssUploadContract;
import com.seltavex.compentservice.upload.OssUploadPresenter;
import com.seltavex.compentservice.utils.CommonUtil;
import com.seltavex.library_utils.KLog;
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

public class AddGroupFragment extends BaseMvpFragment<AddGroupPresenter> implements AddGroupContract.View, OssUploadContract.IView, SaveHwContract.View {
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
     * Set to 4 in initView and sent as HomeworkType.
     */
    private int homeworkType;

    /**
     * 5 when mType equals HomeworkTypeString.Annex_Group, otherwise 3; sent as ZtWay.
     */
    private int ztWay;
    private String mType;
    /**
     * Starts at 0 and changes only through the plus and minus buttons and answerNumberChange;
     * getHkData does not send it and sends ReplyCount as -1 instead.
     */
    private int answerNumber;
    private String courseOpenId;
    private String homeworkId;
    /**
     * Only chooses which success toast saveCourseHomeworkSuccess shows.
     */
    private boolean isEdit;
    private SweetAlertDialog mDialog;
    ChooseActionPopWindow chooseActionPopWindow;
    private OssUploadPresenter mUploadPresenter;
    private UploadHwAdapter<EditHomeworkBean.HomeworkDoc> mAdapter;
    private UploadHwAdapter<EditHomeworkBean.HomeworkDoc> mAdapterAns;
    /**
     * Set by the add button last pressed; uploadSuccess reads it to pick the target list, so every
     * upload result that arrives after a press goes to that press's list.
     */
    private boolean isUploadMaterial = true;
    /**
     * Set when a delete icon is tapped, before any server request, so deleteSuccess knows which
     * adapter to remove from.
     */
    private boolean isRemoveMaterial = true;
    /**
     * The bundle keys here must match the ones onCreate reads.
     */
    public static AddGroupFragment newInstance(String type, String openId, String homeworkId, boolean isEdit) {
        Bundle bundle = new Bundle();
        AddGroupFragment fragment = new AddGroupFragment();
        bundle.putString("type", type);
        bundle.putString("ykt_course_open_id", openId);
        bundle.putString("homeworkId", homeworkId);
        bundle.putBoolean("isEdit", isEdit);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments mType stays null, and initView calls mType.equals, so the fragment has
        // to be built through newInstance.
        Bundle bundle = getArguments();
        if (bundle != null) {
            mType = bundle.getString("type");
            courseOpenId = bundle.getString("ykt_course_open_id");
            homeworkId = bundle.getString("homeworkId");
            isEdit = bundle.getBoolean("isEdit");
        }
    }

    @Override
    protected int setLayout() {
        return R.layout.zjy_fragment_add_group_homework;
    }

    @Override
    protected void initPresenter() {
        // hwPresenter is declared further down; all three presenters must exist before initView
        // calls takeView on them.
        mPresenter = new AddGroupPresenter();
        mUploadPresenter = new OssUploadPresenter();
        hwPresenter = new SaveHwPresenter();
    }

    @Override
    public void initView() {
        //隐藏答案条数布局
        mAnswerNumber.setVisibility(View.GONE);
        // Attaching the views here is what lets upload and save callbacks reach this fragment.
        mUploadPresenter.takeView(this);
        mUploadPresenter.setContext(getContext());

        hwPresenter.takeView(this);
        hwPresenter.setContext(getContext());
        mRvUpload.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mRvUploadAnswers.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));

        // Passing null data leaves both adapters empty until uploads or edit data fill them.
        mAdapter=new UploadHwAdapter<>(R.layout.item_upload_view,null);
        mAdapterAns=new UploadHwAdapter<>(R.layout.item_upload_view,null);
        mRvUpload.setAdapter(mAdapter);
        mRvUploadAnswers.setAdapter(mAdapterAns);

        // An item with an empty id exists only locally, because uploadSuccess never sets an id, so
        // it is removed at once. An item with an id came from edit data and is first deleted on
        // the server; deleteSuccess then removes it at the same position.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId()==R.id.iv_delete){
                isRemoveMaterial=true;
                if (TextUtils.isEmpty(Objects.requireNonNull(mAdapter.getItem(position)).getId())){
                    mAdapter.remove(position);
                    mAdapter.notifyItemChanged(position);
                }else {
                    mPresenter.deleteCommentaryFileById(Objects.requireNonNull(mAdapter.getItem(position)).getId(),position);
                }
            }
        });
        mAdapterAns.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId()==R.id.iv_delete){
                isRemoveMaterial=false;
                if (TextUtils.isEmpty(Objects.requireNonNull(mAdapterAns.getItem(position)).getId())){
                    mAdapterAns.remove(position);
                    mAdapterAns.notifyItemChanged(position);
                }else {
                    mPresenter.deleteCommentaryFileById(Objects.requireNonNull(mAdapterAns.getItem(position)).getId(),position);
                }
            }
        });

        // Example: mType equal to Annex_Group gives HomeworkType 4 with ZtWay 5, and any other
        // type gives 4 with 3.
        homeworkType=4;
        if (mType.equals(HomeworkTypeString.Annex_Group)){
            ztWay=5;
        }else {
            ztWay=3;
        }
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    /**
     * Only the loading case is listed, and it does nothing, so page states change no UI.
     */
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
            if (mDialog != null) {
                mDialog.dismiss();
                mDialog = null;
            }
            // Example: with 9 materials already listed, the "at most 9 files" toast shows and no
            // picker opens.
            if (mAdapter.getData().size()>=9){
                showMessage("最多支持上传9个文件");
                return;
            }
            isUploadMaterial=true;
            // The popup is stored in a field because onActivityResult asks it to decode the picked
            // paths.
            chooseActionPopWindow = ChooseActionPopWindow.newInstance(this, null, mContext);
            chooseActionPopWindow.setChooseType(ChooseType.C_IMAGE_FILE_VIDEO_AUDIO);
            chooseActionPopWindow.setShowLocation(mTvAnswerNumber);
        } else if (id == R.id.iv_add_answers) {
            if (mAdapterAns.getData().size()>=9){
                showMessage("最多支持上传9个文件");
                return;
            }
            isUploadMaterial=false;
            chooseActionPopWindow = ChooseActionPopWindow.newInstance(this, null, mContext);
            chooseActionPopWindow.setChooseType(ChooseType.C_IMAGE_FILE_VIDEO_AUDIO);
            chooseActionPopWindow.setShowLocation(mTvAnswerNumber);
        } else if (id == R.id.clear) {
            mRequire.setText("");
        } else if (id == R.id.img_reduce_score) {
            mTvAnswerNumber.clearFocus();
            // Example: at 2, pre-decrement gives 1, which is shown; at 1 it gives 0, which fails
            // the check, so it goes back to 1 and the "answer at least once" toast shows.
            if ((--answerNumber) > 0) {
                mTvAnswerNumber.setText(answerNumber + "");
            } else {
                answerNumber++;
                showMessage("至少答题一次");
            }
        } else if (id == R.id.img_add_score) {
            mTvAnswerNumber.clearFocus();
            mTvAnswerNumber.setText(++answerNumber + "");
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A null popup means no pick was started from this fragment, so the result is ignored.
        if (chooseActionPopWindow == null) {
            return;
        }
        ArrayList<String> filePath = chooseActionPopWindow.getFilePath(mContext, requestCode, resultCode, data);
        if (filePath == null) return;
        for (int i = 0; i < filePath.size(); i++) {
            String path = filePath.get(i);
            // Paths are checked in order, and the first one that is empty, missing on disk or over
            // the size limit ends the loop, so no later paths in that batch are uploaded.
            if (TextUtils.isEmpty(path)) return;
            File file = new File(path);
            if (!file.exists()) return;
            if (CommonUtil.isUploadSizeOut(file.length())) {
                showMessage(getResources().getString(R.string.file_over_size));
                return;
            }

            // Each file is a separate upload, so uploadStart and uploadSuccess run once per file.
            mUploadPresenter.simpleUploadFile(file);
        }
    }

    /**
     * number must parse as an integer or Integer.parseInt throws; values below 1 reset both the
     * field and the counter to 1, otherwise the counter is read back from the field text.
     */
    public void answerNumberChange(String number) {
        if (Integer.parseInt(number) < 1) {
            mTvAnswerNumber.setText("1");
            answerNumber = 1;
            showMessage("至少答题一次");
        } else {
            answerNumber = Integer.parseInt(mTvAnswerNumber.getText().toString().trim());
        }
    }

    @Override
    public void uploadStart() {
        // The dialog is reused across uploads and switched to the progress type each time.
        if (mDialog == null) {
            mDialog = new SweetAlertDialog(mContext, SweetAlertDialog.NORMAL_TYPE);
        }
        mDialog.setTitleText("请稍候……")
                .setContentText("")
                .showCancelButton(false)
                .changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        mDialog.show();
    }

    @Override
    public void uploading(int progress) {

    }

    @Override
    public void uploadSuccess(BeanUploadedValue bean) {
        if (mDialog != null && mDialog.isShowing()) mDialog.dismiss();
        if (bean == null) return;
        // Copies the upload result into a HomeworkDoc with no id, so deleting it later never calls
        // the server.
        EditHomeworkBean.HomeworkDoc resData = new EditHomeworkBean.HomeworkDoc();
        resData.setDocUrl(bean.getUrl());
        resData.setDocSize(bean.getSize());
        resData.setDocType(bean.getDocType());
        resData.setDocTitle(bean.getTitle());
        resData.setDocThumbnail(bean.getOssOriUrl());
        resData.setMd5(bean.getMd5());
        resData.setIsMyFile(1);
        if (isUploadMaterial){
            // Inserting at index 0 puts the newest file first, and scrolling keeps it in view.
            mAdapter.addData(0,resData);
            mRvUpload.scrollToPosition(0);
        }else {
            mAdapterAns.addData(0,resData);
            mRvUploadAnswers.scrollToPosition(0);
        }
    }


    @Override
    public void uploadError(String msg) {
        // Shows the failure text in the shared dialog; the confirm button only dismisses it.
        if (mDialog == null) {
            mDialog = new SweetAlertDialog(mContext, SweetAlertDialog.NORMAL_TYPE);
        }
        mDialog.setTitleText("上传失败")
                .setContentText(msg)
                .setConfirmText("确定")
                .setConfirmClickListener(SweetAlertDialog::dismiss)
                .changeAlertType(SweetAlertDialog.ERROR_TYPE);
        mDialog.show();
    }

    @Override
    public void deleteSuccess(BeanBase bean, int postion) {
        if (isRemoveMaterial){
            mAdapter.remove(postion);
            mAdapter.notifyItemChanged(postion);
        }else {
            mAdapterAns.remove(postion);
            mAdapterAns.notifyItemChanged(postion);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mAdapter = null;
        mAdapterAns = null;
        // Detaching the upload presenter keeps late upload callbacks away from the destroyed
        // views.
        if (mUploadPresenter != null) {
            mUploadPresenter.dropView();
            mUploadPresenter = null;
        }
        if (chooseActionPopWindow!=null){
            chooseActionPopWindow.destory();
        }
    }

    /**
     * Filled only by the edit_homework_bean_data event.
     */
    private EditHomeworkBean editHomeworkBean;
    private EditHomeworkBean.HomeworkInfoBean infoBean;
    private SaveHwPresenter hwPresenter;
    /**
     * Filled only by the change_homework_title event; until one arrives, the Title in getHkData is
     * null.
     */
    private String title;

    @Override
    public void onEventMainThread(MessageEvent messageEvent) {
        super.onEventMainThread(messageEvent);
        // Events are checked by key, and each of the three keys is handled on its own.
        if (StringUtils.isEqual(messageEvent.getKey(), "change_homework_title")) {
            title = (String) messageEvent.getObj();
            KLog.e(title);
        }
        if (StringUtils.isEqual(messageEvent.getKey(), "save_annex_group_homework")) {
            this.saveHomework();
        }
        if (StringUtils.isEqual(messageEvent.getKey(), "edit_homework_bean_data")) {
            Bundle bundle = (Bundle) messageEvent.getObj();
            // The edit payload names a homework type, and only the fragment whose mType matches
            // applies it.
            if (!TextUtils.equals(bundle.getString("homeworkType"), mType)) return;
            editHomeworkBean = (EditHomeworkBean) bundle.getSerializable(EditHomeworkBean.TAG);
            infoBean = Objects.requireNonNull(editHomeworkBean).getHomeworkInfo();
            mRequire.setText(infoBean.getRemark());
            // The loaded docs replace both lists; they carry server ids, so deleting one goes
            // through the server.
            mAdapterAns.setNewData(editHomeworkBean.getHomeworkAnswerDocList());
            mAdapter.setNewData(editHomeworkBean.getHomeworkDocList());
        }
    }

    private void saveHomework() {
        hkData = getHkData();
        questionData = getQuestionData();
        questionAnswerData = getQuestionAnswerData();
        // defficulty, knowledgeIds and knowledgeTitle are never assigned in this class, so they
        // are passed as null.
        hwPresenter.saveCourseHomework(hkData, questionData, questionAnswerData, defficulty, knowledgeIds, knowledgeTitle, 1);
    }

    private String hkData;
    private String defficulty;
    private String knowledgeIds;
    private String knowledgeTitle;
    private String questionData;

    private String questionAnswerData;
    /**
     * Id is added only when homeworkId is non-empty, so a payload without Id stands for a new
     * homework.
     */
    private String getHkData() {
        JsonObject job = new JsonObject();
        if (!TextUtils.isEmpty(homeworkId)) {
            job.addProperty("Id", homeworkId);
        }
        job.addProperty("Creator", GlobalVariables.getUserId());
        job.addProperty("CourseOpenId", courseOpenId);
        job.addProperty("HomeworkType", homeworkType);
        job.addProperty("ZtWay", ztWay);
        job.addProperty("Title", title); // 标题
        job.addProperty("Remark", mRequire.getText().toString());
        job.addProperty("ReplyCount", -1);
        return job.toString();

    }

    /**
     * sortOrder is the display index, so the newest upload at index 0 gets sortOrder 0. Example:
     * two answer files give a JSON array of two objects with sortOrder 0 and 1.
     */
    private String getQuestionAnswerData() {
        JsonArray jsonArray = new JsonArray();
        for (int i = 0; i < mAdapterAns.getData().size(); i++) {
            EditHomeworkBean.HomeworkDoc homeworkDocList = mAdapterAns.getItem(i);
            JsonObject jo = new JsonObject();
            jo.addProperty("sortOrder", i);
            jo.addProperty("docType", homeworkDocList.getDocType());
            jo.addProperty("docSize", homeworkDocList.getDocSize());
            jo.addProperty("docTitle", homeworkDocList.getDocTitle());
            jo.addProperty("docUrl", homeworkDocList.getDocUrl());
            jo.addProperty("Md5", homeworkDocList.getMd5());
            jsonArray.add(jo);
        }
        return jsonArray.toString();
    }

    /**
     * Builds the same JSON shape from the materials list; thumbnail and isMyFile are not sent.
     */
    private String getQuestionData() {
        JsonArray jsonArray = new JsonArray();
        for (int i = 0; i < mAdapter.getData().size(); i++) {
            EditHomeworkBean.HomeworkDoc homeworkDocList = mAdapter.getItem(i);
            JsonObject jo = new JsonObject();
            jo.addProperty("sortOrder", i);
            jo.addProperty("docType", homeworkDocList.getDocType());
            jo.addProperty("docSize", homeworkDocList.getDocSize());
            jo.addProperty("docTitle", homeworkDocList.getDocTitle());
            jo.addProperty("docUrl", homeworkDocList.getDocUrl());
            jo.addProperty("Md5", homeworkDocList.getMd5());
            jsonArray.add(jo);
        }
        return jsonArray.toString();
    }

    @Override
    public void saveCourseHomeworkSuccess(String data) {
        if (isEdit){
            showMessage("编辑成功！");
        }else {
            showMessage("新增成功！");
        }
        // 刷新列表
        notifyRefreshFragmentList();
        // Closing through onBackPressed happens after the refresh event, so the list is told to
        // reload first.
        requireActivity().onBackPressed();
    }

    private void notifyRefreshFragmentList(){
        // The event has no object; listeners react to the key alone.
        MessageEvent messageEvent = new MessageEvent();
        messageEvent.setKey("refresh_fragment_list");
        EventBus.getDefault().post(messageEvent);
    }
}
