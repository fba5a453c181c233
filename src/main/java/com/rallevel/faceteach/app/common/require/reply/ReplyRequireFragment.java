/*
 * Lets the user reply to a class requirement with text and at most one image. Picking an image
 * goes through ChooseActionPopWindow and onActivityResult, and the file is handed to
 * OssUploadPresenter. The upload callbacks drive one shared progress or error dialog and add the
 * result to the adapter. On submit, submitReply builds a JSON body from the arguments, the text
 * and the adapter's uploaded documents, and ReplyRequirePresenter sends it. A successful submit
 * goes back to the previous screen.
 */
package com.rallevel.faceteach.app.common.require.reply;

import android.annotation.SuppressLint;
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

import com.google.gson.Gson;
import com.prinono.widget.dialog.SweetAlertDialog;
import com.rallevel.faceteach.R;
import com.rallevel.faceteach.R2;
import com.rallevel.faceteach.adapter.SimpleUploadAdapter;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.compentservice.constant.Constant;
import com.seltavex.compentservice.upload.BeanDocBase;
import com.seltavex.compentservice.upload.BeanUploadedValue;
import com.seltavex.compentservice.upload.OssUploadContract;
import com.seltavex.compentservice.upload.OssUploadPresenter;
import com.seltavex.compentservice.utils.CommonUtil;
import com.seltavex.library_utils.JsonObject;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;
import com.seltavex.librarythirduse.choosefile.ChooseActionPopWindow;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONException;

public class ReplyRequireFragment extends BaseMvpFragment<ReplyRequirePresenter> implements ReplyRequireContract.View, OssUploadContract.IView {

    public static final String TAG = "ReplyRequireFragment";

    @BindView(R2.id.et_content)
    EditText mReplyDiscussionContent;
    @BindView(R2.id.rv_upload)
    RecyclerView mRvUpload;
    @BindView(R2.id.tv_img_hint)
    TextView mTvImgHint;

    private String mFaceTeachId;
    private String mOpenClassId;
    private String mClassState;
    private String mClassRequireId;

    /**
     * Holds the uploaded documents shown in the strip and later sent as DocJson; the add button
     * keeps it at no more than one item.
     */
    private volatile SimpleUploadAdapter mAdapter;
    private ChooseActionPopWindow chooseActionPopWindow;
    /**
     * One dialog is shared by the upload progress and error states, and the add button clears it
     * before a new pick.
     */
    private SweetAlertDialog mDialog;
    /**
     * Runs alongside mPresenter and is created in initPresenter. It is attached in initView and
     * dropped in onDestroyView, so upload callbacks only arrive while the view exists.
     */
    private OssUploadPresenter mUploadPresenter;

    public static ReplyRequireFragment newInstance(String id, String openClassId) {
        ReplyRequireFragment fragment = new ReplyRequireFragment();
        Bundle args = new Bundle();
        args.putString("ykt_discuss_id", id);
        args.putString("ykt_open_class_id", openClassId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Any key missing from the bundle leaves its field null.
            mFaceTeachId = bundle.getString("ykt_teach_id");
            mOpenClassId = bundle.getString("ykt_open_class_id");
            mClassState = bundle.getString("ykt_status");
            mClassRequireId = bundle.getString("ykt_id");
        }
    }


    @Override
    public void initTopView(View contentView) {
        super.initTopView(contentView);
        mToolbarTitle.setText("回复");
    }

    @SuppressLint("CheckResult")
    @Override
    public void initView() {
        // The upload presenter needs its context and view before any file is picked, so both are
        // set here first.
        mUploadPresenter.setContext(getContext());
        mUploadPresenter.takeView(this);
        mTvImgHint.setText("(*最多添加1张图片)");
        mRvUpload.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mAdapter = new SimpleUploadAdapter(R.layout.item_upload_view, null);
        mRvUpload.setAdapter(mAdapter);
        //删除已选图片
        mAdapter.setOnItemChildClickListener((adapter, view1, position) -> {
            if (view1.getId() == R.id.iv_delete) {
                mAdapter.remove(position);
                mAdapter.notifyItemChanged(position);
                if (mAdapter.getData().size() > 0) {
                    mTvImgHint.setText("(*最多添加" + mAdapter.getData().size() + " / 1张图片)");
                } else {
                    mTvImgHint.setText("(*最多添加1张图片)");
                }
            }
        });
    }

    @OnClick({R2.id.iv_add, R2.id.tv_submit})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_add) {
            // Clears any leftover error dialog so uploadStart builds a fresh one for the next
            // upload.
            if (mDialog != null) {
                mDialog.dismiss();
                mDialog = null;
            }
            // Only one image is allowed, so the picker opens only while the adapter is empty.
            if (mAdapter.getData().size() < 1) {
                chooseActionPopWindow = ChooseActionPopWindow.newInstance(this, null, mContext);
                chooseActionPopWindow.setShowLocation(mToolbarTitle);
                chooseActionPopWindow.performImage();
            } else {
                showMessage("最多上传1张图片");
            }

        } else if (id == R.id.tv_submit) {
            submitReply();
        }
    }

    /**
     * A reply needs text or an attached image. For example, whitespace-only text with one image
     * passes and sends an empty Content.
     */
    private void submitReply() {
        String discussContent = mReplyDiscussionContent.getText().toString().trim();
        if (TextUtils.isEmpty(discussContent)){
            if (mAdapter.getData().size() == 0){
                showMessage("回复内容不能为空");
                return;
            }
        }
        JsonObject jsonObject = new JsonObject();
        try {
            jsonObject.put("ActivityId", mFaceTeachId);
            jsonObject.put("ClassRequireId", mClassRequireId);
            jsonObject.put("SourceType", 2);
            jsonObject.put("Content", discussContent);
            jsonObject.put("UserType", 0);
            // RequireType is 3 only when the status argument is exactly "1"; a null or any other
            // status gives 4.
            jsonObject.put("RequireType", "1".equals(mClassState) ? 3 : 4);
            jsonObject.put("StuId", Constant.getUserId());
            // OpenClassId is sent only for role 1.
            if (Constant.getRole() == 1) {
                jsonObject.put("OpenClassId", mOpenClassId);
            }
            //图片
            if(mAdapter.getData().size()>0){
                Gson gson = new Gson();
                // DocJson is a JSON string nested inside the body, not a JSON array field.
                jsonObject.put("DocJson", gson.toJson(mAdapter.getData()));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mPresenter.addDiscussReply(jsonObject.toString());
    }

    @Override
    public void addDiscussReplySuccess(BeanBase beanBase) {
        showToast(beanBase.getMsg());
        getActivity().onBackPressed();
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void setCurrentPage(PageType pageType) {

    }

    @Override
    protected void initPresenter() {
        mPresenter = new ReplyRequirePresenter();
        mUploadPresenter = new OssUploadPresenter();
    }

    @Override
    protected int setLayout() {
        return R.layout.faceteach_fragment_add_discuss_reply;
    }

    /**
     * Results that arrive before any picker was opened are ignored. An empty path or a missing
     * file stops the loop and skips the remaining entries. An oversized file shows a message and
     * also stops the loop, while each valid file before it has already started uploading.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (chooseActionPopWindow == null) {
            return;
        }
        ArrayList<String> path = chooseActionPopWindow.getFilePath(mContext, requestCode, resultCode, data);
        if (path == null) {
            return;
        }
        for (int i = 0; i < path.size(); i++) {
            String uploadFile = path.get(i);
            if (TextUtils.isEmpty(uploadFile)) {
                return;
            }
            //检查文件存不存在
            File file = new File(uploadFile);
            if (!file.exists()) {
                return;
            }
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
        mAdapter = null;
        if (mUploadPresenter != null) {
            mUploadPresenter.dropView();
            mUploadPresenter = null;
        }
        if (chooseActionPopWindow != null) {
            chooseActionPopWindow.destory();
        }
    }


    @Override
    public void uploading(int progress) {

    }

    @Override
    public void uploadStart() {
        if (mDialog == null) {
            mDialog = new SweetAlertDialog(mContext, SweetAlertDialog.NORMAL_TYPE);
        }
        mDialog.setTitleText("请稍候……")
                .showCancelButton(false)
                .setContentText(null)
                .changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        mDialog.setOnCancelListener(dialogInterface -> {
            try {
                mUploadPresenter.getTask().cancel();
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        });
        mDialog.show();
    }

    @Override
    public void uploadSuccess(BeanUploadedValue md5) {
        mDialog.dismiss();
        if (md5 != null) {
            BeanDocBase beanDocBase = new BeanDocBase();
            beanDocBase.setPreviewUrl(md5.getOssOriUrl());
            beanDocBase.setDocUrl(md5.getUrl());
            beanDocBase.setDocSize(md5.getSize());
            beanDocBase.setDocType(md5.getDocType());
            beanDocBase.setDocTitle(md5.getTitle());
            beanDocBase.setMd5(md5.getMd5());
            mAdapter.addData(0, beanDocBase);
            mRvUpload.scrollToPosition(0);
            if (mAdapter.getData().size() > 0) {
                mTvImgHint.setText("(*最多添加" + mAdapter.getData().size() + " / 1张图片)");
            } else {
                mTvImgHint.setText("(*最多添加1张图片)");
            }
        }
    }

    @Override
    public void uploadError(String error) {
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
}
