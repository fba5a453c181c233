/*
 * Lets a student read a brainstorm prompt and answer it with text and at most one uploaded file.
 * ReplyStormPresenter loads the prompt and any earlier reply, and OssUploadPresenter uploads a
 * picked image or recorded audio file. Uploaded files collect in mAdapter, and submit sends them
 * as JSON together with the typed text. A successful save notifies the activity's creator through
 * PushPresenter and leaves the screen. mDialog is shared between upload progress, upload errors
 * and the save progress dialog, so each path either reuses it or replaces it.
 */
package com.rallevel.faceteach.app.student.newstudent.brainstorm.reply;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.prinono.widget.dialog.SweetAlertDialog;
import com.prinono.widget.ninegridnew.zjy.ZjyGridView;
import com.prinono.widget.ninegridnew.zjy.ZjyNineGridBean;
import com.prinono.widget.recyclerview.BaseAdapter;
import com.rallevel.faceteach.R;
import com.rallevel.faceteach.adapter.SimpleUploadAdapter;
import com.rallevel.faceteach.app.PushPresenter;
import com.rallevel.faceteach.app.student.newstudent.brainstorm.bean.BranStormResultBean;
import com.rallevel.faceteach.bean.BeanStuClassActivityBase;
import com.seltavex.compentservice.upload.BeanDocBase;
import com.seltavex.compentservice.upload.BeanUploadedValue;
import com.seltavex.compentservice.upload.OssUploadContract;
import com.seltavex.compentservice.upload.OssUploadPresenter;
import com.seltavex.compentservice.utils.CommonUtil;
import com.seltavex.library_utils.KLog;
import com.seltavex.libraryframework.bus.event.MessageEvent;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;
import com.seltavex.librarythirduse.choosefile.ChooseActionPopWindow;
import com.seltavex.librarythirduse.choosefile.ChooseType;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ReplyStormFragment extends BaseMvpFragment<ReplyStormPresenter> implements ReplyStormContract.IView, OssUploadContract.IView {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.img_layout)
    ZjyGridView mImgLayout;
    @BindView(R.id.et_content)
    EditText mEtContent;
    @BindView(R.id.rv_upload)
    RecyclerView mRvUpload;
    @BindView(R.id.tv_img_hint)
    TextView mTvImgHint;
    /**
     * Created in initPresenter but attached to this view only in initView; it is dropped and
     * cleared in onDestroyView.
     */
    private OssUploadPresenter mUploadPresenter;
    private SimpleUploadAdapter mAdapter;
    private ChooseActionPopWindow chooseActionPopWindow;
    private SweetAlertDialog mDialog;
    /**
     * Taken from the fragment arguments; while it is null, setCurrentPage loads nothing.
     */
    private BeanStuClassActivityBase.BeanStuClassActivity mStuClassActivity;
    /**
     * Copied from the loaded storm data: 0 opens the image picker directly, and 1 offers image or
     * recording.
     */
    private int isShowVoice;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mStuClassActivity = bundle.getParcelable(BeanStuClassActivityBase.BeanStuClassActivity.TAG);
        }
    }

    @Override
    protected void initPresenter() {
        mPresenter = new ReplyStormPresenter();
        mUploadPresenter = new OssUploadPresenter();
    }

    @Override
    public void initTopView(View view) {
        super.initTopView(view);
        mToolbarTitle.setText("回复");
    }

    @Override
    protected int setLayout() {
        return R.layout.faceteach_fragment_reply_storm;
    }

    @Override
    public void initView() {
        mTvImgHint.setText("(* 最多添加1个文件)");
        mUploadPresenter.setContext(getContext());
        // The upload presenter reports back through the OssUploadContract.IView callbacks further
        // down.
        mUploadPresenter.takeView(this);
        mRvUpload.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        // Starts with no data; getStormInfoSuccess fills it with the student's earlier files, and
        // uploadSuccess adds new ones.
        mAdapter = new SimpleUploadAdapter(R.layout.item_upload_view, null);
        mRvUpload.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseAdapter adapter, View view, int position) {
                if (view.getId() == R.id.iv_delete) {
                    // After removing a file the hint shows the remaining count, for example "1 /
                    // 1" while one file is still listed, or falls back to the plain limit text
                    // when the list is empty.
                    mAdapter.remove(position);
                    mAdapter.notifyItemChanged(position);
                    if (mAdapter.getData().size() > 0) {
                        mTvImgHint.setText("(*最多添加" + mAdapter.getData().size() + " / 1个文件)");
                    } else {
                        mTvImgHint.setText("(*最多添加1个文件)");
                    }
                }
            }
        });

    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }


    @Override
    public void setCurrentPage(PageType type) {
        // Without arguments there is no storm id to request, so the page stays empty.
        if (mStuClassActivity == null)
            return;
        switch (type) {
            // Only the loading state triggers a request; other page types are ignored.
            case loading:
                mPresenter.getStormInfo(mStuClassActivity.getId());
                break;
        }
    }

    @OnClick({R.id.iv_add, R.id.tv_submit})
    public void onViewClicked(View view) {
        int viewId = view.getId();
        if (viewId == R.id.iv_add) {
            // Holds the single-file limit: the picker opens only while the list is empty.
            if (mAdapter.getData().size() < 1) {
                // Clears the previous dialog so that uploadStart builds a fresh one instead of
                // reusing a dialog in an older state.
                if (mDialog != null) {
                    mDialog.dismiss();
                    mDialog = null;
                }
                chooseActionPopWindow = ChooseActionPopWindow.newInstance(this, null, mContext);
                if (isShowVoice == 0) {
                    chooseActionPopWindow.setShowLocation(mToolbarTitle);
                    chooseActionPopWindow.performImage();
                } else if (isShowVoice == 1) {
                    chooseActionPopWindow.setChooseType(ChooseType.C_IMAGE_AND_RECORD);
                    chooseActionPopWindow.setPopShowView(mToolbarTitle);
                    chooseActionPopWindow.setShowLocation(mToolbarTitle);
                }
            } else {
                showToast("最多只能上传1张文件");
            }
        } else if (viewId == R.id.tv_submit) {
            submit();
        }
    }

    private void submit() {
        String inputStr = mEtContent.getText().toString().trim();
        // Rejects a submit only when there is neither trimmed text nor a file; either one alone is
        // enough.
        if (TextUtils.isEmpty(inputStr) && mAdapter.getData().size() <= 0) {
            showToast("请输入内容或上传文件");
            return;
        }
        // The new list holds the same BeanDocBase objects as the adapter, so the setters below
        // change the adapter's items too.
        List<BeanDocBase> docBaseList = new ArrayList<>(mAdapter.getData());
        if (mAdapter.getData().size() > 0) {
            // Clears the local-only fields before serialising; Gson leaves null fields out of its
            // JSON by default, while docSize is still written as 0.
            for (BeanDocBase doc : docBaseList) {
                doc.setMd5(null);
                doc.setPreviewUrl(null);
                doc.setDocSize(0L);
                doc.setDocType(null);
            }
        }
        // Replaces any earlier mDialog; saveStormSuccess and saveStormFail dismiss this progress
        // dialog.
        mDialog = new SweetAlertDialog(mContext, SweetAlertDialog.PROGRESS_TYPE).setTitleText("请稍候");
        mDialog.show();
        // getActivityId() goes in as activityId and getId(), the storm id, as brainStormingId.
        mPresenter.saveStuBrainStorm(mStuClassActivity.getActivityId(), mStuClassActivity.getId(), new Gson().toJson(docBaseList), mStuClassActivity.getCourseOpenId(), mStuClassActivity.getOpenClassId(), inputStr);
    }

    @Override
    public void getStormInfoSuccess(BranStormResultBean bean) {
        // Title, content and the voice flag are set before the try block, so they stay in place
        // even if the document handling below throws.
        mTvTitle.setText(bean.getStormInfo().getTitle());
        mTvContent.setText(bean.getStormInfo().getContent());
        isShowVoice = bean.getIsShowVoice();
        try {
            // Turns the prompt's attached documents into grid items built from preview, URL and
            // category name.
            List<ZjyNineGridBean> imgs = new ArrayList<>();
            List<BeanDocBase> docBaseList = bean.getStormInfo().getDocJson();
            for (BeanDocBase doc : docBaseList) {
                imgs.add(new ZjyNineGridBean(doc.getDocPreview(), doc.getDocUrl(), doc.getCategoryName()));
            }
            mImgLayout.setNewData(imgs);
            // Puts the student's earlier files and text back on screen so that an existing reply
            // can be edited.
            mAdapter.setNewData(bean.getBrainStormStu().getDocJson());
            if (!TextUtils.isEmpty(bean.getBrainStormStu().getContent())) {
                mEtContent.setText(bean.getBrainStormStu().getContent());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void saveStormSuccess(String msg) {
        // Builds the push payload from the same activity fields that were sent with the save, plus
        // the fixed numeric values classState 2, type 4 and role 1.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("openClassId", mStuClassActivity.getOpenClassId());
        jsonObject.addProperty("classState", 2);
        jsonObject.addProperty("activityId", mStuClassActivity.getActivityId());
        jsonObject.addProperty("typeId", mStuClassActivity.getId());
        jsonObject.addProperty("courseOpenId", mStuClassActivity.getCourseOpenId());
        jsonObject.addProperty("type", 4);
        jsonObject.addProperty("role", 1);
        PushPresenter.pushActivityToTea(mStuClassActivity.getCreatorId(), mStuClassActivity.getTitle(),jsonObject.toString());
        mDialog.dismiss();
        showMessage(msg);
        // On success the screen is left through a back press, while saveStormFail finishes the
        // whole activity.
        requireActivity().onBackPressed();
    }

    @Override
    public void saveStormFail(String msg) {
        mDialog.dismiss();
        showMessage(msg);
        requireActivity().finish();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are read only through the chooser window that onViewClicked created; without it
        // the result is ignored.
        if (null == chooseActionPopWindow) {
            return;
        }

        ArrayList<String> selectedList = chooseActionPopWindow.getFilePath(mContext, requestCode, resultCode, data);
        if (selectedList == null) {
            return;
        }
        for (int i = 0; i < selectedList.size(); i++) {
            String path = selectedList.get(i);
            // An empty or missing path stops the loop, so any later paths are skipped rather than
            // checked.
            if (TextUtils.isEmpty(path)) {
                break;
            }
            File file = new File(path);
            if (!file.exists()) {
                break;
            }
            // The first file over the size limit ends all handling with a message, and no further
            // files are uploaded.
            if (CommonUtil.isUploadSizeOut(file.length())) {
                showMessage(getResources().getString(R.string.file_over_size));
                return;
            }

            mUploadPresenter.simpleUploadFile(file);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mUploadPresenter != null) {
            mUploadPresenter.dropView();
            mUploadPresenter = null;
        }
    }

    @Override
    public void uploadStart() {
        // Reuses the current dialog when one exists and switches it to progress mode, clearing any
        // content text an error left behind.
        if (mDialog == null)
            mDialog = new SweetAlertDialog(mContext, SweetAlertDialog.NORMAL_TYPE);
        mDialog
                .setTitleText("请稍候……")
                .showCancelButton(false)
                .setContentText(null)
                .changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        // Cancelling the dialog cancels the running OSS upload task, if the presenter still
        // exists.
        mDialog.setOnCancelListener(dialogInterface -> {
            if (null != mUploadPresenter) {
                OSSAsyncTask ossAsyncTask = mUploadPresenter.getTask();
                if (null != ossAsyncTask) {
                    ossAsyncTask.cancel();
                }
            }

        });
        mDialog.show();
    }

    /**
     * Progress values are not shown; the dialog stays a plain spinner until success or error.
     */
    @Override
    public void uploading(int currentSize) {

    }

    @Override
    public void uploadSuccess(BeanUploadedValue value) {
        mDialog.dismiss();
        if (value != null) {
            // Only the URL, the OSS original URL as preview, and the title are kept; submit later
            // clears the preview again before sending.
            BeanDocBase docBase = new BeanDocBase();
            docBase.setDocUrl(value.getUrl());
            docBase.setPreviewUrl(value.getOssOriUrl());
            docBase.setDocTitle(value.getTitle());
            // Inserts the new file at the front and scrolls there, so it is visible right away.
            mAdapter.addData(0, docBase);
            mRvUpload.scrollToPosition(0);
        }
    }

    @Override
    public void uploadError(String message) {
        if (mDialog == null) {
            mDialog = new SweetAlertDialog(mContext, SweetAlertDialog.NORMAL_TYPE);
        }
        // Turns the shared dialog into an error dialog whose confirm button only dismisses it.
        mDialog.setTitleText("上传失败").setContentText(message).setConfirmText("确定")
                .setConfirmClickListener(Dialog::dismiss)
                .changeAlertType(SweetAlertDialog.ERROR_TYPE);
        mDialog.show();
    }

    @Override
    public void onEventMainThread(MessageEvent event) {
        super.onEventMainThread(event);
        // Receives the path of a finished audio recording, as a String in the event object, and
        // uploads it like a picked file.
        if ("send_recording_audio_file_path".equals(event.getKey())) {
            KLog.e(event.getObj());
            File file = new File((String) event.getObj());
            if (!file.exists()) {
                return;
            }
            mUploadPresenter.simpleUploadFile(file);
        }
    }
}
