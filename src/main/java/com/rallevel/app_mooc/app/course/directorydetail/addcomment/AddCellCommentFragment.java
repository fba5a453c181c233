/*
 * Screen for writing a question, rated comment, note or feedback on a course cell, with optional
 * attached files. Launch arguments fix the mode, the cell, the course and a preset star count, and
 * initTopView uses them to pick the title and which inputs to show. Attachments go through
 * OssUploadPresenter: onActivityResult takes the paths picked in ChooseActionPopWindow and uploads
 * each one, and uploadSuccess puts the returned document at the front of mAdapter. The throttled
 * release button runs submitReply, which checks the input, turns the adapter list into JSON and
 * passes everything to AddCellCommentPresenter; its success callback closes the screen and posts a
 * bus event.
 */
package com.rallevel.app_mooc.app.course.directorydetail.addcomment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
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
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.rallevel.app_mooc.R;
import com.rallevel.app_mooc.adapter.UploadAdapter;
import com.rallevel.app_mooc.app.course.discuss.addpublishtopic.BeanMoocDoc;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.compentservice.upload.BeanDocBase;
import com.seltavex.compentservice.upload.BeanUploadedValue;
import com.seltavex.compentservice.upload.OssUploadContract;
import com.seltavex.compentservice.upload.OssUploadPresenter;
import com.seltavex.compentservice.utils.CommonUtil;
import com.seltavex.compentservice.widget.StarBar;
import com.seltavex.libraryframework.bus.event.MessageEvent;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;
import com.seltavex.librarythirduse.choosefile.ChooseActionPopWindow;
import com.seltavex.librarythirduse.choosefile.ChooseType;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the view for two presenters at once: the reply presenter through
 * AddCellCommentContract.View and the upload presenter through OssUploadContract.IView.
 */
public class AddCellCommentFragment extends BaseMvpFragment<AddCellCommentPresenter> implements AddCellCommentContract.View, StarBar.OnStarChangeListener, OssUploadContract.IView {


    @BindView(R.id.rating_bar)
    StarBar mRatingBar;
    @BindView(R.id.et_content)
    EditText mEtContent;
    @BindView(R.id.ll_isOpen)
    LinearLayout mLlIsOpen;
    @BindView(R.id.rv_upload)
    RecyclerView mRvUpload;
    @BindView(R.id.tv_img_hint)
    TextView mTvImgHint;
    @BindView(R.id.li_release)
    LinearLayout mLiRelease;
    /**
     * Mode read from the arguments; it picks the title, which inputs are shown, the empty-content
     * message and whether stars are sent.
     */
    private int mDType;
    private String mCellId;
    public static final String TAG = "AddCellCommentFragment";
    /**
     * Visibility flag sent with every reply as the string "1" or "0"; it starts at "1" and only
     * the toggle in onViewClicked changes it.
     */
    private String mIsOpen = "1";
    /**
     * Star count given at launch; a value of 0 means the user has to rate on this screen before
     * sending a comment.
     */
    private int mYStar;
    private String mCategoryId;
    private String mCourseOpenId;
    /**
     * Holds the uploaded documents, newest first; its size is checked against the limit of 9 and
     * its data is sent as JSON.
     */
    private UploadAdapter<BeanDocBase> mAdapter;
    /**
     * One dialog is reused for upload progress and upload errors, and it is cleared before a new
     * file is picked.
     */
    private SweetAlertDialog mDialog;
    private OssUploadPresenter mUploadPresenter;


    /**
     * The keys written here must match the ones read in onCreate, or the fields keep their
     * defaults.
     */
    public static AddCellCommentFragment newInstance(int dType, String cellId, String courseOpenId, int star, String categoryId) {
        Bundle args = new Bundle();
        args.putInt("dType", dType);
        args.putInt("star", star);
        args.putString("ykt_cell_id", cellId);
        args.putString("ykt_categoryId", categoryId);
        args.putString("ykt_course_open_id", courseOpenId);
        AddCellCommentFragment fragment = new AddCellCommentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Without arguments mDType stays 0, so no title branch matches, submitReply shows the
        // generic empty-content message and the reply carries 0 stars.
        if (bundle != null) {
            mDType = bundle.getInt("dType");
            mYStar = bundle.getInt("star");
            mCategoryId = bundle.getString("ykt_categoryId");
            mCellId = bundle.getString("ykt_cell_id");
            mCourseOpenId = bundle.getString("ykt_course_open_id");
        }
    }

    @Override
    public void initTopView(View view) {
        super.initTopView(view);
        // dType: 1 = ask, 2 = comment, 3 = note, 4 = feedback
        if (mDType == 1) {
            mToolbarTitle.setText("添加问答");
        } else if (mDType == 2) {
            mToolbarTitle.setText("添加评价");
            // The rating bar is only made visible here, for comment mode when no star count came
            // in at launch.
            if (mYStar == 0) {
                mRatingBar.setVisibility(View.VISIBLE);
            }
        } else if (mDType == 3) {
            mToolbarTitle.setText("添加笔记");
            mLlIsOpen.setVisibility(View.VISIBLE);
        } else if (mDType == 4) {
            mToolbarTitle.setText("添加反馈");
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void initView() {
        // The upload presenter must hold this view before any upload starts, because its callbacks
        // update mDialog and mAdapter.
        mUploadPresenter.takeView(this);
        mUploadPresenter.setContext(getContext());
        mRatingBar.setOnStarChangeListener(this);
        // Whole-number marks keep the float stored by onStarChange at values that Math.round in
        // submitReply returns unchanged.
        mRatingBar.setIntegerMark(true);
        mRvUpload.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mAdapter = new UploadAdapter<>(R.layout.item_upload_view, null);
        mRvUpload.setAdapter(mAdapter);
        // Deleting a row refreshes the hint; for example, going from 3 to 2 files shows "2 / 9",
        // and 0 files shows only the limit.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                int id = view.getId();
                if (id == R.id.iv_delete){
                    mAdapter.remove(position);
                    mAdapter.notifyItemChanged(position);
                    if (mAdapter.getData().size() > 0){
                        mTvImgHint.setText("(*最多上传文件数量" + mAdapter.getData().size() + " / " + 9 + ")");
                    }else {
                        mTvImgHint.setText("(*最多上传文件数量" + 9 + ")");
                    }
                }
        });
        // throttleFirst lets the first tap through and drops any tap in the next 2 seconds, so one
        // press sends one reply; the subscription ends at DESTROY_VIEW.
        RxView.clicks(mLiRelease)
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(o -> submitReply());
    }

    @Override
    public void saveAllReplySuccess(BeanBase bean) {
        // The screen is closed before the event is posted; the "mooc_course_news" key tells
        // listening screens to refresh.
        showMessage("添加成功");
        ((Activity) mContext).onBackPressed();
        MessageEvent messageEvent = new MessageEvent();
        messageEvent.setKey("mooc_course_news");
        EventBus.getDefault().post(messageEvent);
    }

    @Override
    protected void initPresenter() {
        mPresenter = new AddCellCommentPresenter();
        mUploadPresenter = new OssUploadPresenter();
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    protected int setLayout() {
        return R.layout.mooc_fragment_add_cell_comment;
    }

    @OnClick({R.id.ch_open_service, R.id.iv_add})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.ch_open_service) {
            // The toggle flips between "1" and "0"; the row holding it is only shown in note mode,
            // but the value is sent in every mode.
            if (mIsOpen.equals("1")) {
                mIsOpen = "0";
            } else {
                mIsOpen = "1";
            }
        } else if (id == R.id.iv_add) {
            // Dropping the old dialog makes uploadStart build a fresh one for the next file.
            if (mDialog != null) {
                mDialog.dismiss();
                mDialog = null;
            }
            // The limit counts files already uploaded, so with 8 in the list one more pick is
            // allowed and with 9 the message is shown.
            if (mAdapter.getData().size() < 9) {
                // The popup is kept in popWindow so that onActivityResult can turn the picker
                // result into file paths.
                popWindow = ChooseActionPopWindow.newInstance(this,null,mContext);
                popWindow.setChooseType(ChooseType.C_IMAGE_FILE_AND_VIDEO);
                popWindow.setShowLocation(mToolbarTitle);
            } else {
                showMessage("最多只能上传文件数量为9");
            }
        }
    }

    private void submitReply() {
        String content = mEtContent.getText().toString().trim();
        if (mDType == 2) {
            // A null tag means onStarChange never fired, so in comment mode without a preset star
            // the reply is refused.
            if (mRatingBar.getTag() == null && mYStar == 0) {
                showToast("请评分！");
                return;
            }
        }
        if (TextUtils.isEmpty(content)) {
            if (mDType == 1) {
                showMessage("请先填写问答内容");
            } else if (mDType == 2) {
                showMessage("评语不能为空");
            } else if (mDType == 3) {
                showMessage("请先填写笔记内容");
            } else if (mDType == 4) {
                showMessage("请先填写反馈内容");
            } else {
                showMessage("回复内容不能为空");
            }
            return;
        }
        // Gson turns an empty list into "[]", so the docs argument is sent even when nothing is
        // attached.
        String data = new Gson().toJson(mAdapter.getData());
        if (mDType == 2) {
            if (mYStar == 0) {
                // The tag holds the boxed float from onStarChange, and rounding turns it into the
                // star count; for example, 4.0f becomes 4.
                int yStar = Math.round((float) mRatingBar.getTag());
                mPresenter.saveAllReply(mCategoryId, mCellId, mEtContent.getText().toString(), mCourseOpenId, mDType, mIsOpen, yStar, data);
            } else {
                mPresenter.saveAllReply(mCategoryId, mCellId, mEtContent.getText().toString(), mCourseOpenId, mDType, mIsOpen, mYStar, data);
            }
        } else {
            // Modes other than comment always send 0 stars.
            mPresenter.saveAllReply(mCategoryId, mCellId, mEtContent.getText().toString(), mCourseOpenId, mDType, mIsOpen, 0, data);
        }
    }

    ChooseActionPopWindow popWindow;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // If no popup was opened, the result does not belong to the file picker and is ignored.
        if (popWindow == null){
            return;
        }
        ArrayList<String> listStr = popWindow.getFilePath(mContext, requestCode, resultCode, data);
        // An empty path, a missing file or a file over the size limit ends the loop, so paths
        // after it in the same result are not uploaded.
        for (int i = 0, size = listStr.size(); i < size; i++) {
            String file = listStr.get(i);
            if (TextUtils.isEmpty(file)) {
                return;
            }
            File imageFile = new File(file);
            if (!imageFile.exists()) {
                return;
            }
            if (CommonUtil.isUploadSizeOut(imageFile.length())) {
                showMessage(getResources().getString(R.string.file_over_size));
                return;
            }
            // Each file is uploaded on its own, and each upload goes through uploadStart and then
            // uploadSuccess or uploadError.
            mUploadPresenter.simpleUploadFile(imageFile);
        }
    }

    @Override
    public void uploadStart() {
        // The dialog is reused if one exists and is switched to progress style with no cancel
        // button.
        if (mDialog == null) {
            mDialog = new SweetAlertDialog(mContext, SweetAlertDialog.NORMAL_TYPE);
        }
        mDialog.setTitleText("请稍候……")
                .showCancelButton(false)
                .setContentText(null)
                .changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        // If the dialog is cancelled, for example with the back key, the running upload task is
        // cancelled too.
        mDialog.setOnCancelListener(dialog -> mUploadPresenter.getTask().cancel());
        mDialog.show();
    }

    @Override
    public void uploadSuccess(BeanUploadedValue file) {
        mDialog.dismiss();
        BeanMoocDoc beanMoocDoc = new BeanMoocDoc();
        beanMoocDoc.setUrl(file.getUrl());
        beanMoocDoc.setPreviewUrl(file.getOssOriUrl());
        beanMoocDoc.setTitle(file.getTitle());
        beanMoocDoc.setDocUrl(file.getUrl());
        // New documents go to index 0 and the list scrolls there, so the latest upload is the
        // first one shown.
        mAdapter.addData(0, beanMoocDoc);
        mRvUpload.scrollToPosition(0);
        if (mAdapter.getData().size() > 0){
            mTvImgHint.setText("(*最多上传文件数量" + mAdapter.getData().size() + " / " + 9 + ")");
        }else {
            mTvImgHint.setText("(*最多上传文件数量" + 9 + ")");
        }
    }

    @Override
    public void setCurrentPage(PageType type) {

    }

    @Override
    public void uploadError(String msg) {
        // The error callback may come from a background thread, so the dialog work is posted to
        // the UI thread.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mDialog == null) {
                    mDialog = new SweetAlertDialog(mContext, SweetAlertDialog.NORMAL_TYPE);
                }
                mDialog.setTitleText("上传失败")
                        .setContentText(msg)
                        .setConfirmText("确定")
                        .setConfirmClickListener(Dialog::dismiss)
                        .changeAlertType(SweetAlertDialog.ERROR_TYPE);
                mDialog.show();
            }
        });
    }

    @Override
    public void uploading(int progress) {

    }

    @Override
    public void onStarChange(float star) {
        // The star value is stored on the view itself as its tag, and submitReply reads it back
        // from there.
        mRatingBar.setTag(star);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the upload view stops later upload callbacks from reaching views that no longer
        // exist, and destroying the popup releases it.
        mAdapter = null;
        if (mUploadPresenter != null) {
            mUploadPresenter.dropView();
            mUploadPresenter = null;
        }
        if (popWindow != null){
            popWindow.destory();
        }
    }
}
