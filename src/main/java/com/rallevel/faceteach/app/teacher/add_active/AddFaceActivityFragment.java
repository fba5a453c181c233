/*
 * Lets a teacher create or edit one flexible activity of a face-teach record, attach up to nine
 * files, and then save or publish it. The record arrives in the arguments and is shown by
 * initTopView and initView. submit fills it from the text fields and, after a confirmation dialog,
 * passes it to the presenter. The presenter's saveSuccess callback stores the returned ids, pushes
 * a notice when publishing, posts a list-refresh event and closes the page. Picked files go from
 * onActivityResult to the upload presenter, and each uploadSuccess adds an entry to the adapter.
 */
package com.rallevel.faceteach.app.teacher.add_active;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.prinono.widget.dialog.SweetAlertDialog;
import com.prinono.widget.uploadoss.OssUploadWDContract;
import com.prinono.widget.uploadoss.OssUploadWDPresenter;
import com.rallevel.faceteach.R;
import com.rallevel.faceteach.R2;
import com.rallevel.faceteach.adapter.SimpleUploadAdapter;
import com.rallevel.faceteach.app.PushPresenter;
import com.rallevel.faceteach.app.teacher.addques.AddOneQuestionFragment;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.compentservice.bean.BeanZjyFaceTeachBase;
import com.seltavex.compentservice.bean.PushEntity;
import com.seltavex.compentservice.constant.Constant;
import com.seltavex.compentservice.constant.sp.GlobalVariables;
import com.seltavex.compentservice.upload.BeanDocBase;
import com.seltavex.compentservice.upload.BeanUploadedValue;
import com.seltavex.library_utils.DateTimeFormatUtil;
import com.seltavex.libraryframework.bus.event.MessageEvent;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;
import com.seltavex.librarythirduse.choosefile.ChooseActionPopWindow;
import com.seltavex.librarythirduse.choosefile.ChooseType;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * ================================================
 * 新增活动页面
 * ================================================
 */
public class AddFaceActivityFragment extends BaseMvpFragment<AddFaceActivityPresenter> implements AddFaceActivityContract.View,OssUploadWDContract.IView {
    public static final String TAG = "AddFaceActivityFragment";


    /**
     * Uses the same TAG key that onCreate reads and that the add-question bundle writes.
     */
    public static AddFaceActivityFragment newInstance(BeanZjyFaceTeachBase.BeanZjyFaceTeach faceTeach){
        AddFaceActivityFragment fragment = new AddFaceActivityFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(BeanZjyFaceTeachBase.BeanZjyFaceTeach.TAG,faceTeach);
        fragment.setArguments(bundle);
        return fragment;
    }

    @BindView(R2.id.et_title)
    EditText mEtTitle;
    @BindView(R2.id.et_content)
    EditText mEtContent;
    @BindView(R2.id.rv_upload)
    RecyclerView mRvUpload;
    @BindView(R2.id.tv_img_hint)
    TextView mTvImgHint;
    @BindView(R2.id.tv_save)
    TextView mTvSave;
    @BindView(R2.id.tv_submit)
    TextView mTvSubmit;
    @BindView(R2.id.add_question)
    Button addQuestion;

    private BeanZjyFaceTeachBase.BeanZjyFaceTeach mZjyFaceTeach;

    /**
     * Set just before submit runs. sendGTMsg sends a push only when it is 2, so a plain save (1)
     * sends none.
     */
    private int mState;//1保存，2发布

    private SimpleUploadAdapter mAdapter;
    private ChooseActionPopWindow chooseActionPopWindow;
    /**
     * Kept apart from mPresenter; it reports back through this fragment's upload callbacks and is
     * released in onDestroyView.
     */
    private OssUploadWDPresenter mUploadPresenter;//文档上传

    @Override
    protected int setLayout() {
        return R.layout.faceteach_fragment_add_activie;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle mBundle = getArguments();
        if (mBundle != null) {
            mZjyFaceTeach = mBundle.getParcelable(BeanZjyFaceTeachBase.BeanZjyFaceTeach.TAG);
        }
    }

    @Override
    protected void initPresenter() {
        // Besides the main presenter, creates the upload presenter and attaches this fragment as
        // its view, so that upload results arrive in uploadSuccess.
        mPresenter = new AddFaceActivityPresenter();
        //文档上传
        mUploadPresenter = new OssUploadWDPresenter();
        mUploadPresenter.takeView(this);
        mUploadPresenter.setContext(getContext());
    }

    @Override
    public void initTopView(View view) {
        super.initTopView(view);
        // An empty flexible id gives a "new" title plus the type; otherwise the title is "edit"
        // plus the type. saveSuccess fills the id after a brainstorm or discussion save.
        if(TextUtils.isEmpty(mZjyFaceTeach.getFlexibleId())){
            mToolbarTitle.setText("新建"+mZjyFaceTeach.getFlexibleType());
        }else {
            mToolbarTitle.setText("编辑"+mZjyFaceTeach.getFlexibleType());
        }

    }

    @Override
    public void initView() {
        mRvUpload.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        mAdapter = new SimpleUploadAdapter(R.layout.item_upload_view, mZjyFaceTeach.getDocList());
        mRvUpload.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.iv_delete) {
                // After a removal the hint is rewritten with the new count; for example, removing
                // one of three files shows 2 / 9.
                mAdapter.remove(position);
                mAdapter.notifyItemChanged(position);
                if (mAdapter.getData().size() > 0) {
                    mTvImgHint.setText("(*最多添加" + mAdapter.getData().size() + " / 9个)");
                } else {
                    mTvImgHint.setText("(*最多添加9个)");
                }
            }
        });

        if(!TextUtils.isEmpty(mZjyFaceTeach.getFlexibleTitle())){
            mEtTitle.setText(mZjyFaceTeach.getFlexibleTitle());
        }else {
            // With no stored title, a default title is built from the current time in yyyy-MM-dd
            // HH:mm form joined to the activity type.
            mEtTitle.setText(DateTimeFormatUtil.currentDateTime("yyyy-MM-dd HH:mm")+"的"+mZjyFaceTeach.getFlexibleType());
        }
        if(!TextUtils.isEmpty(mZjyFaceTeach.getFlexibleContent())){
            mEtContent.setText(mZjyFaceTeach.getFlexibleContent());
        }
        if(mZjyFaceTeach!=null&&!TextUtils.isEmpty(mZjyFaceTeach.getFlexibleType())){
            // Types whose name contains the words for requirement or arrangement lose the title
            // field and the save button, and only submit (relabelled as confirm) remains, so they
            // go through submit(2). The hidden title still holds the text set above, so submit's
            // empty-title check passes.
            if(mZjyFaceTeach.getFlexibleType().contains("要求")||mZjyFaceTeach.getFlexibleType().contains("安排")){
                mTvSave.setVisibility(View.GONE);
                mEtTitle.setVisibility(View.GONE);
                mTvSubmit.setText("确定");
            }
            if(mZjyFaceTeach.getFlexibleType().equals("讨论")){
                //只有讨论才有添加题目按钮
                addQuestion.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public void onDestroyView() {
        // Drops the adapter, detaches and releases the upload presenter, and destroys the chooser
        // popup if one was opened.
        super.onDestroyView();
        mAdapter = null;
        if(mUploadPresenter!=null){
            mUploadPresenter.dropView();
            mUploadPresenter=null;
        }
        if(chooseActionPopWindow!=null){
            chooseActionPopWindow.destory();
        }
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void setCurrentPage(PageType pageType) {
        switch (pageType) {
            case error:
                break;
        }
    }


    @OnClick({R2.id.iv_add, R2.id.ll_submit, R2.id.tv_save,R2.id.add_question})
    public void onViewClicked(View view) {
        final int id = view.getId();
        if (id == R.id.iv_add) {
            if (mAdapter.getData().size() < 9) {
                chooseActionPopWindow = ChooseActionPopWindow.newInstance(this, null, mContext);
                chooseActionPopWindow.setChooseType(ChooseType.C_IMAGE_FILE_VIDEO_AUDIO);
                // Limits the chooser to the slots left; for example, with 4 files attached it
                // allows 5 more.
                chooseActionPopWindow.setImageChoose(false, false, 9 - mAdapter.getData().size());
                chooseActionPopWindow.setShowLocation(mToolbarTitle);
            } else {
                showMessage("最多上传9个文件");
            }
        } else if (id == R.id.ll_submit) {
            // Set before submit so that sendGTMsg, called from saveSuccess, can tell a publish
            // from a save.
            mState = 2;
            submit(2);
        } else if (id == R.id.tv_save) {
            mState = 1;
            submit(1);
        }else if(id==R.id.add_question){//添加题目
            if(mZjyFaceTeach==null) return;
            Bundle bundle = new Bundle();
            bundle.putParcelable(BeanZjyFaceTeachBase.BeanZjyFaceTeach.TAG,mZjyFaceTeach);
            // Opens the question page in a container activity with the same record. A
            // "ykt_activity_getQuestionText" event, handled in onEventMainThread, appends text to
            // the content field.
            startContainerActivity(AddOneQuestionFragment.class.getCanonicalName(), bundle);
        }
    }

    /**
     * 提交
     * state：1保存,2发布,
     */
    private void submit(int state) {
        // Checks input first: the title must not be empty, and every type except brainstorm needs
        // content text or at least one attachment.
        String title = mEtTitle.getText().toString();
        String content = mEtContent.getText().toString();
        
        if (TextUtils.isEmpty(title)) {
            showMessage("请填写标题！");
            return;
        }
        //不是头脑风暴，内容不填  并且没有添加图片
        if(!"头脑风暴".equals(mZjyFaceTeach.getFlexibleType())&&TextUtils.isEmpty(content)&&mAdapter.getData().size()==0){
            showMessage("请填写内容！");
            return;
        }
        // Title and content are written into the record before the dialog opens, so they stay in
        // the record even if the user cancels.
        mZjyFaceTeach.setFlexibleTitle(title);
        mZjyFaceTeach.setFlexibleContent(content);
        new SweetAlertDialog(mContext, SweetAlertDialog.WARNING_TYPE)
                .setTitleText("提示")
                .setContentText("确定提交当前内容？")
                .setCancelText("取消")
                .setCancelClickListener(Dialog::dismiss)
                .setConfirmClickListener(sweetAlertDialog -> {
                    sweetAlertDialog.dismiss();
                    // Routes by type. Brainstorm and discussion go to saveActivity with the chosen
                    // state, while every other type goes to addFaceTeachRequire, which takes no
                    // state.
                    switch (mZjyFaceTeach.getFlexibleType()) {
                        case "头脑风暴":
                            mPresenter.saveActivity(mZjyFaceTeach, state);
                            break;
                        case "讨论":
                            //讨论可以和接口交互
                            mPresenter.saveActivity(mZjyFaceTeach, state);
                            break;
                        default:
                            //课前要求和课后安排
                            mPresenter.addFaceTeachRequire(mZjyFaceTeach);
                            break;
                    }

                }).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Returns early when the chooser popup was never opened here. Otherwise the popup turns
        // the result into file paths, which the upload presenter uploads.
        if (chooseActionPopWindow == null) {
            return;
        }
        final ArrayList<String> filePath = chooseActionPopWindow.getFilePath(mContext, requestCode, resultCode, data);
        mUploadPresenter.simpleUploadFile(filePath);
    }

    @Override
    public void uploadStart() {

    }

    @Override
    public void uploading(int progress) {

    }

    @Override
    public void uploadSuccess(BeanUploadedValue beanOssUploaded, int i, int i1) {
        if (beanOssUploaded != null) {
            // Copies the upload result into a doc entry and inserts it at position 0, so the
            // newest file shows first and the list scrolls back to it.
            BeanDocBase docBase = new BeanDocBase();
            docBase.setPreviewUrl(beanOssUploaded.getOssOriUrl());
            docBase.setDocUrl(beanOssUploaded.getUrl());
            docBase.setDocSize(beanOssUploaded.getSize());
            docBase.setDocType(beanOssUploaded.getDocType());
            docBase.setDocTitle(beanOssUploaded.getTitle());
            docBase.setMd5(beanOssUploaded.getMd5());
            mAdapter.addData(0, docBase);
            mRvUpload.scrollToPosition(0);
            if (mAdapter.getData().size() > 0) {
                // The hint shows the current count against the limit of nine; for example, it
                // reads 3 / 9 after the third file.
                mTvImgHint.setText("(*最多添加" + mAdapter.getData().size() + " / 9个文件)");
            } else {
                mTvImgHint.setText("(*最多添加9个文件)");
            }
        }
    }

    @Override
    public void uploadError(String msg) {

    }

    @Override
    public void uploadAllSuccess(String s) {

    }

    @Override
    public void uploadCancelSuccess() {

    }

    @Override
    public void saveSuccess(BeanBase bean) {
        // The stored id and the push type depend on the activity type. Brainstorm stores the
        // brainstorm id and student count and pushes type 4; discussion stores the discussion
        // object's id and pushes type 3. Other types push 8 if the name contains the word for
        // requirement, else 9, with an empty type id.
        switch (mZjyFaceTeach.getFlexibleType()) {
            case "头脑风暴":
                mZjyFaceTeach.setFlexibleId(bean.getBrainStormId());
                mZjyFaceTeach.setClassStuCount(bean.getOpenClassStuCount());
                sendGTMsg(bean.getBrainStormId(),4);
                break;
            case "讨论":
                mZjyFaceTeach.setFlexibleId(bean.getDiscussObj().getId());
                sendGTMsg(bean.getDiscussObj().getId(),3);
                break;
            default:
                if(mZjyFaceTeach.getFlexibleType().contains("要求")){
                    sendGTMsg("",8);
                }else {
                    sendGTMsg("",9);
                }
                break;
        }
        sendSocket();
        showMessage(bean.getMsg());
        // Posts an event under the "ykt_refresh_active_list" key for whatever subscribes to it,
        // then leaves the page with a back press.
        MessageEvent event=new MessageEvent();
        event.setKey("ykt_refresh_active_list");
        EventBus.getDefault().post(event);
        getActivity().onBackPressed();
    }

    private void sendSocket(){
        if(mState!=2){//发布才更新
            return;
        }
        switch (mZjyFaceTeach.getFlexibleType()) {
            case "头脑风暴":
                break;
            case "讨论":
                break;

            default:
                break;
        }
    }

    private void sendGTMsg(String typeId,int type){
        if(mState!=2){//发布才推送
            return;
        }
        // Carries the activity id, class state, creator id, notice text and type. These are sent
        // as JSON together with the course open id, the record id and the trimmed title.
        PushEntity.DataJson json = new PushEntity.DataJson();
        json.setTypeId(typeId);//活动id
        json.setClassState(mZjyFaceTeach.getClassState());
        json.setCreatorId(Constant.getUserId());
        //3(讨论),4(头脑风暴),8(课前要求),9(课后安排)
        switch (type){
            case 3:
                json.setContent(GlobalVariables.getDisplayName()+"在《"+mZjyFaceTeach.getCourseName()+"》中发起了\n<font color=\"#F5941D\">讨论</font>，是否立即参与！");
                break;
            case 4:
                json.setContent(GlobalVariables.getDisplayName()+"在《"+mZjyFaceTeach.getCourseName()+"》中发起了\n<font color=\"#F5941D\">头脑风暴</font>，是否立即参与！");
                break;
            case 8:
                json.setContent(GlobalVariables.getDisplayName()+"在《"+mZjyFaceTeach.getCourseName()+"》中发起了\n<font color=\"#F5941D\">课前要求</font>，是否立即查看！");
                break;
            case 9:
                json.setContent(GlobalVariables.getDisplayName()+"在《"+mZjyFaceTeach.getCourseName()+"》中发起了\n<font color=\"#F5941D\">课后安排</font>，是否立即查看！");
                break;
        }
        json.setType(type);
        PushPresenter.pushMessageToTeach(mZjyFaceTeach.getCourseOpenId(), mZjyFaceTeach.getId(), mEtTitle.getText().toString().trim(), new Gson().toJson(json));
    }

    @Override
    public void onEventMainThread(MessageEvent event) {
        super.onEventMainThread(event);
        String key = event.getKey();
        // Appends the event's string to the content field: directly when the field is empty,
        // otherwise after a newline, so each piece starts on its own line.
        if ("ykt_activity_getQuestionText".equals(key)) {
            String obj = (String) event.getObj();
            if(TextUtils.isEmpty(mEtContent.getText().toString())){
                mEtContent.setText(mEtContent.getText().append(obj));
            } else {
                mEtContent.setText(mEtContent.getText().append("\n").append(obj));
            }
        }
    }
}
