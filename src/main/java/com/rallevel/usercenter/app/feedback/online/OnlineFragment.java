/*
 * Builds and sends one feedback. When the page enters its loading state the presenter fetches the
 * types, and getFeedbackSignSuccess turns them into check boxes kept in step with mSigns. Pictures
 * take their own path: the add button opens a chooser, onActivityResult checks each chosen file
 * and hands it to OssUploadPresenter, and uploadSuccess puts the uploaded document at the front of
 * mAdapter. submit reads the ticked boxes, the text and mAdapter's documents and hands them to the
 * presenter; saveFeedbackSuccess clears the form and posts the bus event. mAdapter's list is both
 * what the picture strip shows and what is sent.
 */
package com.rallevel.usercenter.app.feedback.online;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.prinono.widget.dialog.SweetAlertDialog;
import com.prinono.widget.flowlayout.TagFlowLayout;
import com.rallevel.usercenter.R;
import com.rallevel.usercenter.R2;
import com.rallevel.usercenter.adapter.SimpleUploadAdapter;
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

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 在线反馈: the user ticks one or more feedback types, writes the problem and may add up to three
 * pictures (uploaded to OSS first). A saved feedback posts "refresh_service_record", so the record
 * tab reloads and the feedback screen turns to it.
 */
public class OnlineFragment extends BaseMvpFragment<OnlinePresenter> implements OnlineContract.View, OssUploadContract.IView {

    /**
     * Checked only when the add button is tapped, against the adapter's current size; with 3
     * pictures the tap shows a toast instead of the chooser.
     */
    private static final int MAX_PICTURES = 3;

    @BindView(R2.id.fl_content)
    TagFlowLayout mFlContent;
    @BindView(R2.id.et_content)
    EditText mEtContent;
    @BindView(R2.id.rv_upload)
    RecyclerView mRvUpload;
    @BindView(R2.id.tv_submit)
    TextView mTvSubmit;
    @BindView(R2.id.iv_add)
    ImageView mIvAdd;
    @BindView(R2.id.tv_img_hint)
    TextView mTvImgHint;

    private SimpleUploadAdapter mAdapter;
    private OssUploadPresenter mUploadPresenter;
    private ChooseActionPopWindow chooseActionPopWindow;
    private SweetAlertDialog mDialog;
    /**
     * The feedback types from the server, in the order their check boxes were added.
     */
    private final List<BeanFeedbackSign.DataListBean> mSigns = new ArrayList<>();

    public static OnlineFragment newInstance() {
        OnlineFragment fragment = new OnlineFragment();
        // An empty Bundle, so the fragment always has arguments.
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    protected int setLayout() {
        return R.layout.usercenter_fragment_online;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new OnlinePresenter();
        // Created here but only given its context and view in initView; onDestroyView undoes that
        // with dropView.
        mUploadPresenter = new OssUploadPresenter();
    }

    @Override
    public void initView() {
        mUploadPresenter.setContext(mContext);
        mUploadPresenter.takeView(this);
        mRvUpload.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mAdapter = new SimpleUploadAdapter(R.layout.item_upload_view, null);
        mRvUpload.setAdapter(mAdapter);
        // A tap on a picture's delete icon removes it and updates the counter hint.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.iv_delete) {
                mAdapter.remove(position);
                showPictureCount();
            }
        });
        // Shows the hint for zero pictures before any upload.
        showPictureCount();
    }

    @Override
    public void setCurrentPage(PageType pageType) {
        // Only the loading state asks for the types; every other state does nothing here.
        switch (pageType) {
            case loading:
                mPresenter.getFeedbackSign();
                break;
            default:
                break;
        }
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    @Override
    public void getFeedbackSignSuccess(BeanFeedbackSign bean) {
        // Both are cleared together so that child i of the flow layout and mSigns index i stay the
        // same type, which submit depends on.
        mSigns.clear();
        mFlContent.removeAllViews();
        if (bean.getDataList() == null) {
            return;
        }
        for (BeanFeedbackSign.DataListBean sign : bean.getDataList()) {
            CheckBox tag = (CheckBox) getLayoutInflater().inflate(R.layout.usercenter_item_feedback_sign, mFlContent, false);
            tag.setText(sign.getDataName());
            mFlContent.addView(tag);
            mSigns.add(sign);
        }
    }

    @OnClick({R2.id.tv_submit, R2.id.iv_add})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_add) {
            // A dialog left over from an earlier upload or error is dropped so uploadStart builds
            // a fresh one.
            if (mDialog != null) {
                mDialog.dismiss();
                mDialog = null;
            }
            if (mAdapter.getData().size() < MAX_PICTURES) {
                chooseActionPopWindow = ChooseActionPopWindow.newInstance(this, null, mContext);
                chooseActionPopWindow.setShowLocation(mIvAdd);
                chooseActionPopWindow.performImage();
            } else {
                showMessage("最多上传" + MAX_PICTURES + "张图片");
            }
        } else if (id == R.id.tv_submit) {
            // A tap that CommonUtil.isNotFastClick rejects is ignored, so one press does not send
            // twice.
            if (!CommonUtil.isNotFastClick()) return;
            submit();
        }
    }

    /**
     * Sends the feedback when at least one type is ticked and the text is not empty. The text and
     * the pictures go as one JSON object, the chosen type ids joined by commas.
     */
    private void submit() {
        StringBuilder ids = new StringBuilder();
        // Bound by both counts, so a mismatch between boxes and mSigns cannot index past either.
        // Example: boxes for ids "3", "7", "9" with the first and last ticked give "3,9".
        for (int i = 0; i < mFlContent.getChildCount() && i < mSigns.size(); i++) {
            if (((CheckBox) mFlContent.getChildAt(i)).isChecked()) {
                if (ids.length() > 0) {
                    ids.append(",");
                }
                ids.append(mSigns.get(i).getId());
            }
        }
        // No ticked box leaves ids empty, and nothing is sent.
        if (ids.length() == 0) {
            showMessage("请选择反馈类型");
            return;
        }
        // Trimmed, so text made only of spaces counts as empty.
        String content = mEtContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            showMessage("请输入您的问题或建议");
            return;
        }
        JsonObject data = new JsonObject();
        data.addProperty("remarks", content);
        // The pictures are mAdapter's documents as Gson turns them into a JSON tree, added next to
        // the text.
        data.add("docJson", new Gson().toJsonTree(mAdapter.getData()));
        // The JSON object goes first and the joined ids second, as OnlineContract.saveFeedback
        // takes them.
        mPresenter.saveFeedback(data.toString(), ids.toString());
    }

    @Override
    public void saveFeedbackSuccess(BeanBase bean) {
        showMessage(bean.getMsg());
        mEtContent.setText("");
        mAdapter.setNewData(null);
        showPictureCount();
        // Unticks every box but keeps the boxes and mSigns, so the same types can be chosen again.
        for (int i = 0; i < mFlContent.getChildCount(); i++) {
            ((CheckBox) mFlContent.getChildAt(i)).setChecked(false);
        }
        // FeedBackActivity turns to the record tab on this key.
        MessageEvent event = new MessageEvent();
        event.setKey("refresh_service_record");
        EventBus.getDefault().post(event);
    }

    private void showPictureCount() {
        // Example: with 2 pictures the hint reads "(*最多添加2 / 3张图片)"; with none it shows only the
        // limit.
        if (mAdapter.getData().size() > 0) {
            mTvImgHint.setText("(*最多添加" + mAdapter.getData().size() + " / " + MAX_PICTURES + "张图片)");
        } else {
            mTvImgHint.setText("(*最多添加" + MAX_PICTURES + "张图片)");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without a chooser from this fragment the result is not a picture pick and is ignored.
        if (chooseActionPopWindow == null) {
            return;
        }
        ArrayList<String> path = chooseActionPopWindow.getFilePath(mContext, requestCode, resultCode, data);
        if (path == null) {
            return;
        }
        // Files are checked in order; the first empty path, missing file or oversized file
        // returns, so files after it are not uploaded.
        for (String uploadFile : path) {
            if (TextUtils.isEmpty(uploadFile)) {
                return;
            }
            File file = new File(uploadFile);
            if (!file.exists()) {
                return;
            }
            if (CommonUtil.isUploadSizeOut(file.length())) {
                showMessage(getResources().getString(R.string.file_over_size));
                return;
            }
            // Each file is uploaded on its own; the outcome comes back through uploadStart,
            // uploadSuccess or uploadError.
            mUploadPresenter.simpleUploadFile(file);
        }
    }

    @Override
    public void uploading(int progress) {

    }

    @Override
    public void uploadStart() {
        // An existing dialog is reused and switched to the progress type with no cancel button.
        if (mDialog == null) {
            mDialog = new SweetAlertDialog(mContext, SweetAlertDialog.NORMAL_TYPE);
        }
        mDialog.setTitleText("请稍候……")
                .showCancelButton(false)
                .setContentText(null)
                .changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        // Cancelling the dialog cancels the running upload task, when there is one.
        mDialog.setOnCancelListener(dialogInterface -> {
            if (mUploadPresenter.getTask() != null) {
                mUploadPresenter.getTask().cancel();
            }
        });
        mDialog.show();
    }

    @Override
    public void uploadSuccess(BeanUploadedValue value) {
        // Only dismissed, not dropped, so the next uploadStart reuses it.
        if (mDialog != null) {
            mDialog.dismiss();
        }
        if (value == null) {
            return;
        }
        // Copies the upload result into the document record that is shown in the strip and later
        // sent in docJson.
        BeanDocBase doc = new BeanDocBase();
        doc.setPreviewUrl(value.getOssOriUrl());
        doc.setDocUrl(value.getUrl());
        doc.setDocSize(value.getSize());
        doc.setDocType(value.getDocType());
        doc.setDocTitle(value.getTitle());
        doc.setMd5(value.getMd5());
        // The newest picture goes first, and the strip scrolls to show it.
        mAdapter.addData(0, doc);
        mRvUpload.scrollToPosition(0);
        showPictureCount();
    }

    @Override
    public void uploadError(String error) {
        // Reuses the same dialog, switched to the error type; its confirm button dismisses it.
        if (mDialog == null) {
            mDialog = new SweetAlertDialog(mContext, SweetAlertDialog.NORMAL_TYPE);
        }
        mDialog.setTitleText("上传失败")
                .setContentText(error)
                .setConfirmText("确定")
                .setConfirmClickListener(Dialog::dismiss)
                .changeAlertType(SweetAlertDialog.ERROR_TYPE);
        mDialog.show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases this fragment from the upload presenter and drops it, so a late upload callback
        // has no view to reach.
        if (mUploadPresenter != null) {
            mUploadPresenter.dropView();
            mUploadPresenter = null;
        }
        if (chooseActionPopWindow != null) {
            chooseActionPopWindow.destory();
        }
    }
}
