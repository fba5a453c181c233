/*
 * Lets the user write a reply to a task-point comment and attach up to 9 uploaded files. onCreate
 * reads the arguments packed by newInstance into fields, and initView wires a horizontal
 * attachment list and a throttled submit button. Files chosen in ChooseActionPopWindow come back
 * through onActivityResult and are uploaded one by one by OssUploadPresenter. Its uploadStart,
 * uploadSuccess and uploadError callbacks share one SweetAlertDialog and add each uploaded file to
 * the front of the adapter. Submitting sends the text and the adapter's data as JSON through
 * AddCellChildReplyPresenter; on success the screen closes and an EventBus event is posted.
 */
package com.rallevel.app_mooc.app.course.directorydetail.comment.addreply;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jakewharton.rxbinding3.view.RxView;
import com.prinono.widget.dialog.SweetAlertDialog;
import com.prinono.widget.recyclerview.BaseAdapter;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.rallevel.app_mooc.R;
import com.rallevel.app_mooc.R2;
import com.rallevel.app_mooc.adapter.UploadAdapter;
import com.rallevel.app_mooc.app.course.discuss.addpublishtopic.BeanMoocDoc;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.compentservice.upload.BeanDocBase;
import com.seltavex.compentservice.upload.BeanUploadedValue;
import com.seltavex.compentservice.upload.OssUploadContract;
import com.seltavex.compentservice.upload.OssUploadPresenter;
import com.seltavex.compentservice.utils.CommonUtil;
import com.seltavex.libraryframework.bus.event.MessageEvent;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;
import com.seltavex.librarythirduse.choosefile.ChooseActionPopWindow;
import com.seltavex.librarythirduse.choosefile.ChooseType;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * 添加任务点回复fragment
 */

public class AddCellChildReplyFragment extends BaseMvpFragment<AddCellChildReplyPresenter>
        implements AddCellChildReplyContract.View,OssUploadContract.IView {
    public static final String TAG = "AddCellChildReplyFragment";
    @BindView(R2.id.et_content)
    EditText mEtContent;
    @BindView(R2.id.rv_upload)
    RecyclerView mRvUpload;
    @BindView(R2.id.tv_img_hint)
    TextView mTvImgHint;
    @BindView(R2.id.li_release)
    LinearLayout mLiRelease;
    /**
     * These fields stay null or 0 when no arguments were set.
     */
    private String mCourseOpenId;
    private String mReplyId;
    private String mCategoryId;
    private String mCellId;
    private String mUserName;
    private String mUserId;
    /**
     * mDType decides whether mReplyId is sent as the reply id or as the parent reply id.
     */
    private int mDType;
    /**
     * Forwarded to the presenter in its isOpen parameter.
     */
    private int mReplyType;
    /**
     * The adapter's data is the source both for the 9-file limit and for the JSON sent with the
     * reply.
     */
    private UploadAdapter<BeanDocBase> mAdapter;

    private OssUploadPresenter mUploadPresenter;
    /**
     * A single dialog is reused for upload progress and upload errors; it is dismissed and dropped
     * when the add button is pressed.
     */
    private SweetAlertDialog mDialog;

    /**
     * Kept so that onActivityResult can turn the picker result into file paths.
     */
    ChooseActionPopWindow popWindow;//文件上传

    /**
     * The bundle keys written here must match the ones read in onCreate, or the fields stay empty.
     */
    public static AddCellChildReplyFragment newInstance(String replyId,
                                                        String courseOpenId,
                                                        int dType,
                                                        String cellId,
                                                        String categoryId,
                                                        String userId,
                                                        String userName,
                                                        int replyType){
        AddCellChildReplyFragment fragment = new AddCellChildReplyFragment();
        Bundle bundle = new Bundle();
        bundle.putString("ykt_reply_id",replyId);
        bundle.putString("ykt_course_open_id",courseOpenId);
        bundle.putString("ykt_cell_id",cellId);
        bundle.putString("ykt_categoryId",categoryId);
        bundle.putString("ykt_user_id",userId);
        bundle.putString("ykt_user_name",userName);
        bundle.putInt("dType",dType);
        bundle.putInt("replyType",replyType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mUploadPresenter is only assigned in initPresenter, so that method must already have run
        // by this line.
        mUploadPresenter.takeView(this);
        mUploadPresenter.setContext(getContext());

        Bundle bundle = getArguments();
        if(bundle!=null){
            mCourseOpenId=bundle.getString("ykt_course_open_id");
            mReplyId = bundle.getString("ykt_reply_id");
            mCategoryId = bundle.getString("ykt_categoryId");
            mCellId= bundle.getString("ykt_cell_id");
            mUserName = bundle.getString("ykt_user_name");
            mUserId = bundle.getString("ykt_user_id");
            mDType = bundle.getInt("dType");
            mReplyType = bundle.getInt("replyType");
        }
    }

    @Override
    public void initTopView(View topView) {
        super.initTopView(topView);
        mToolbarTitle.setText("添加回复");
    }

    @SuppressLint("CheckResult")
    @Override
    public void initView() {
        mRvUpload.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL,false));
        // The adapter starts with no data; items are added only after an upload succeeds.
        mAdapter = new UploadAdapter<>(R.layout.item_upload_view,null);
        mRvUpload.setAdapter(mAdapter);

        mAdapter.setOnItemChildClickListener(new BaseAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseAdapter adapter, View view, int position) {
                // After a delete, the hint shows the remaining count over 9, for example "3 / 9",
                // or just the limit 9 when nothing is left.
                if(view.getId()==R.id.iv_delete){
                    mAdapter.remove(position);
                    mAdapter.notifyItemChanged(position);
                    if(mAdapter.getData().size() >0){
                        mTvImgHint.setText("(*最多上传文件数量" + mAdapter.getData().size()+" / "+9 + ")");
                    }else {
                        mTvImgHint.setText("(*最多上传文件数量" + 9 + ")");
                    }
                }
            }
        });

        //提交评论
        RxView.clicks(mLiRelease)
                .compose(this.<Object>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .throttleFirst(4, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object basicMessageEvent) throws Exception {
                        // Clicks are taken only while the view exists and at most once per 4
                        // seconds, so quick repeated taps send a single reply.
                        submitReply();
                    }
                });
    }
    @OnClick(R2.id.iv_add)
    public void onViewClicked(View view) {
        if(view.getId() == R.id.iv_add){
            // Any leftover upload or error dialog is closed before a new pick starts, so
            // uploadStart creates a fresh one.
            if(mDialog !=null){
                mDialog.dismiss();
                mDialog = null;
            }
            // The picker opens only below 9 attachments; at 9 the user gets a message instead.
            if(mAdapter.getData().size() <9){
                popWindow = ChooseActionPopWindow.newInstance(this,null,mContext);
                popWindow.setChooseType(ChooseType.C_IMAGE_FILE_AND_VIDEO);
                popWindow.setShowLocation(mToolbarTitle);
            }else{
                showMessage("最多只能上传文件数量为9");
            }
        }
    }

    private void submitReply() {
        String content = mEtContent.getText().toString().trim();
        // The emptiness check uses trimmed text, while the untrimmed text is what gets sent below.
        if(TextUtils.isEmpty(content)){
            showToast("回复内容不能为空");
            return;
        }
        Gson gson = new Gson();
        // An empty attachment list serializes as "[]".
        String json = gson.toJson(mAdapter.getData());
        // With dType 1, mReplyId goes into the id slot and the parent reply id is empty; otherwise
        // mReplyId goes into parentReplyId and id is empty.
        if(mDType == 1){
            mPresenter.saveReply(mCategoryId,mCellId,mEtContent.getText().toString(),
                    mCourseOpenId,mDType,"",mUserName,mUserId,mReplyType,mReplyId,json);
        }else{
            mPresenter.saveReply(mCategoryId,mCellId,mEtContent.getText().toString(),
                    mCourseOpenId,mDType,mReplyId,mUserName,mUserId,mReplyType,"",json);
        }

    }

    @Override
    public void saveReplySuccess(BeanBase bean) {
        // Shows a toast, closes the screen through the activity's back press, then posts a
        // MessageEvent keyed "mooc_course_news" on the default EventBus.
        showToast("添加成功");
        ((Activity)mContext).onBackPressed();
        MessageEvent messageEvent = new MessageEvent();
        messageEvent.setKey("mooc_course_news");
        EventBus.getDefault().post(messageEvent);
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    @Override
    protected void initPresenter() {
        // Both presenters are created here; onCreate depends on mUploadPresenter existing.
        mUploadPresenter = new OssUploadPresenter();
        mPresenter = new AddCellChildReplyPresenter();
    }

    @Override
    protected int setLayout() {
        return R.layout.mooc_fragment_add_cell_child_reply;
    }

    @Override
    public void uploading(int progress) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result that arrives before the picker was ever opened is ignored.
        if(popWindow == null){
            return;
        }
        ArrayList<String> filePath = popWindow.getFilePath(mContext, requestCode, resultCode, data);
        // Each path starts its own upload. The loop stops at the first empty path, missing file or
        // oversized file, so with [a ok, b missing, c ok] only a is uploaded.
        for (int i = 0; i <filePath.size() ; i++) {
            String fileUrlPath = filePath.get(i);
            if(TextUtils.isEmpty(fileUrlPath)){
                return;
            }
            File file = new File(fileUrlPath);
            if(!file.exists()){
                return;
            }
            // CommonUtil decides the size limit; on an oversized file the user sees the
            // file_over_size string and the loop stops.
            if(CommonUtil.isUploadSizeOut(file.length())){
                showMessage(getResources().getString(R.string.file_over_size));
                return;
            }
            mUploadPresenter.simpleUploadFile(file);
        }

    }

    @Override
    public void uploadStart() {
        // If the add button dropped the dialog earlier, a new one is created here before it
        // switches to the progress style.
        if(mDialog==null){
            mDialog = new SweetAlertDialog(mContext, SweetAlertDialog.NORMAL_TYPE);
        }
        mDialog.setTitleText("请稍候……")
                .showCancelButton(false)
                .setContentText(null)
                .changeAlertType(SweetAlertDialog.PROGRESS_TYPE);

        // Cancelling the progress dialog cancels the upload presenter's current task.
        mDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                mUploadPresenter.getTask().cancel();
            }
        });
        mDialog.show();
    }

    @Override
    public void uploadSuccess(BeanUploadedValue bean) {
        mDialog.dismiss();
        if(bean!=null){
            // The uploaded url fills both url and docUrl, and the OSS original url becomes the
            // preview.
            BeanMoocDoc newValue = new BeanMoocDoc();
            newValue.setUrl(bean.getUrl());
            newValue.setPreviewUrl(bean.getOssOriUrl());
            newValue.setTitle(bean.getTitle());
            newValue.setMd5(bean.getMd5());
            newValue.setDocUrl(bean.getUrl());
            // New files go to the front and the list scrolls there, so the newest file is visible.
            // After the first upload the hint reads "1 / 9".
            mAdapter.addData(0,newValue);
            mRvUpload.scrollToPosition(0);
            if(mAdapter.getData().size() >0){
                mTvImgHint.setText("(*最多上传文件数量" + mAdapter.getData().size()+" / "+9 + ")");
            }else {
                mTvImgHint.setText("(*最多上传文件数量" + 9 + ")");
            }
        }
    }

    @Override
    public void uploadError(String msg) {
        // Runs on the UI thread through runOnUiThread before it touches the dialog. The same
        // dialog switches to the error style and closes on confirm.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(mDialog==null){
                    mDialog = new SweetAlertDialog(mContext, SweetAlertDialog.NORMAL_TYPE);
                }
                mDialog.setTitleText("上传失败")
                        .setContentText(msg)
                        .setConfirmText("确定")
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                sweetAlertDialog.dismiss();
                            }
                        })
                        .changeAlertType(SweetAlertDialog.ERROR_TYPE);
                mDialog.show();
            }
        });
    }

    @Override
    public void setCurrentPage(PageType currentPage) {

    }
    /**
     * Releases the adapter and the upload presenter's view and destroys the picker. popWindow
     * itself is not set to null.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mAdapter = null;
        if(mUploadPresenter!=null){
            mUploadPresenter.dropView();
            mUploadPresenter = null;
        }
        if(popWindow!=null){
            popWindow.destory();
        }
    }
}
