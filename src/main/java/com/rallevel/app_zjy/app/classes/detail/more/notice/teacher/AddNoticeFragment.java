/*
 * Form for a teacher to write a class announcement with a title, a body and up to nine uploaded
 * images. Image paths picked in ChooseActionPopWindow come back in onActivityResult and go to
 * OssUploadWDPresenter. Each uploaded file is wrapped as a BeanAnnexDoc and put at the front of
 * the upload list. Submit checks the title and body, asks for confirmation, then hands the list to
 * AddNoticePresenter. On success it posts a refresh event on EventBus and leaves the screen.
 */
package com.rallevel.app_zjy.app.classes.detail.more.notice.teacher;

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

import com.prinono.widget.dialog.SweetAlertDialog;
import com.prinono.widget.uploadoss.OssUploadWDContract;
import com.prinono.widget.uploadoss.OssUploadWDPresenter;
import com.rallevel.app_zjy.R;
import com.rallevel.app_zjy.adapter.UploadAdapter;
import com.rallevel.app_zjy.bean.BeanAnnexDoc;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.compentservice.upload.BeanDocBase;
import com.seltavex.compentservice.upload.BeanUploadedValue;
import com.seltavex.libraryframework.bus.event.MessageEvent;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;
import com.seltavex.librarythirduse.choosefile.ChooseActionPopWindow;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class AddNoticeFragment extends BaseMvpFragment<AddNoticePresenter> implements AddNoticeContract.View, OssUploadWDContract.IView {
    public final static String TAG = "AddFaceActivityFragment";
    @BindView(R.id.et_content)
    EditText mEtContent;
    @BindView(R.id.ed_title)
    EditText mEtTitle;
    @BindView(R.id.rv_upload)
    RecyclerView mRvUpload;
    @BindView(R.id.tv_img_hint)
    TextView mTvImgHint;
    /**
     * Read from the "ykt_open_class_id" argument set by newInstance; it stays null if there are no
     * arguments.
     */
    private String mOpenClassId;
    private UploadAdapter<BeanDocBase> mAdapter;
    private ChooseActionPopWindow chooseActionPopWindow;
    /**
     * Created in initPresenter, attached as this fragment's upload view in onCreate, and detached
     * and cleared in onDestroyView.
     */
    private OssUploadWDPresenter mUploadPresenter;

    public static AddNoticeFragment newInstance(String openClassId) {
        AddNoticeFragment fragment = new AddNoticeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("ykt_open_class_id", openClassId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int setLayout() {
        return R.layout.zjy_fragment_add_notice;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mUploadPresenter.takeView(this);
        if (getArguments() != null) {
            mOpenClassId = getArguments().getString("ykt_open_class_id");
        }
    }

    @Override
    protected void initPresenter() {
        mPresenter = new AddNoticePresenter();
        mUploadPresenter = new OssUploadWDPresenter();
    }

    @Override
    public void initTopView(View root) {
        super.initTopView(root);
        mToolbarTitle.setText("添加公告");
    }

    @Override
    public void initView() {
        mUploadPresenter.setContext(getContext());
        mRvUpload.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mAdapter = new UploadAdapter<>(R.layout.item_upload_view, null);
        mRvUpload.setAdapter(mAdapter);

        // Only the delete icon is handled here; it removes that image and refreshes the counter
        // text.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.iv_delete) {
                mAdapter.remove(position);
                mAdapter.notifyItemChanged(position);

                if (mAdapter.getData().size() > 0) {
                    // For example, deleting one of 3 images shows "2 / 9"; deleting the last one
                    // shows the plain limit text.
                    mTvImgHint.setText("(*最多添加" + (mAdapter.getData().size()) + " / 9张图片)");
                } else {
                    mTvImgHint.setText("(*最多添加9张图片)");
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Both fields are cleared after the views go away, so later callbacks must not rely on
        // them.
        mAdapter = null;
        if (mUploadPresenter != null) {
            mUploadPresenter.dropView();
            mUploadPresenter = null;
        }
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    @Override
    public void addClassAnnouncementSuccess(BeanBase base) {
        MessageEvent event = new MessageEvent();
        event.setKey("ykt_refresh_active_list");
        EventBus.getDefault().post(event);
        showMessage(base.getMsg());
        getActivity().onBackPressed();
    }

    @OnClick({R.id.iv_add, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.iv_add://添加资源
                // The picker is limited to the remaining slots; with 6 images already added, it
                // allows 3 more.
                if (mAdapter.getData().size() < 9) {
                    chooseActionPopWindow = ChooseActionPopWindow.newInstance(this, mContext);
                    chooseActionPopWindow.setImageChoose(false, false, 9 - mAdapter.getData().size());
                    // The popup is anchored to the toolbar title.
                    chooseActionPopWindow.setShowLocation(mToolbarTitle);
                    chooseActionPopWindow.performImage();
                } else {
                    showMessage("最多上传9张图片");
                }
                break;
            case R.id.tv_submit://提交
                submit();
                break;
        }
    }

    private void submit() {
        String title = mEtTitle.getText().toString();
        String content = mEtContent.getText().toString();
        // The title is checked before the body, so only the first missing field is reported.
        if (TextUtils.isEmpty(title)) {
            showMessage("请填写公告的标题！");
            return;
        }
        if (TextUtils.isEmpty(content)) {
            showMessage("请填写公告的内容！");
            return;
        }

        new SweetAlertDialog(mContext, SweetAlertDialog.WARNING_TYPE)
                .setTitleText("提示")
                .setContentText("确定提交当前的消息公告？")
                .setCancelText("取消").setCancelClickListener(Dialog::dismiss)
                .setConfirmClickListener(sweetAlertDialog -> {
                    sweetAlertDialog.dismiss();
                    // title and content were read before the dialog opened, so text edited while
                    // it is showing is not sent.
                    mPresenter.addClassAnnouncement(mOpenClassId, title, content, mAdapter.getData());
                }).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // If the picker was never opened, results are ignored. Otherwise every result is passed to
        // the picker, whatever its requestCode.
        if (chooseActionPopWindow == null) return;
        ArrayList<String> filePath = chooseActionPopWindow.getFilePath(mContext, requestCode, resultCode, data);
        mUploadPresenter.simpleUploadFile(filePath);
    }

    @Override
    public void uploadStart() {

    }

    @Override
    public void uploading(int currentSize) {

    }

    @Override
    public void uploadCancelSuccess() {

    }

    @Override
    public void uploadAllSuccess(String folderId) {

    }

    @Override
    public void uploadSuccess(BeanUploadedValue beanUploadedValue, int current, int total) {
        if (beanUploadedValue != null) {
            BeanAnnexDoc beanAnnexDoc = new BeanAnnexDoc();
            beanAnnexDoc.setPreviewUrl(beanUploadedValue.getOssOriUrl());
            beanAnnexDoc.setDocUrl(beanUploadedValue.getUrl());
            beanAnnexDoc.setDocSize(beanUploadedValue.getSize());
            beanAnnexDoc.setDocTitle(beanUploadedValue.getTitle());
            beanAnnexDoc.setMd5(beanUploadedValue.getMd5());
            beanAnnexDoc.setIsMyFile(1);
            // Index 0 puts the newest upload first, and the scroll keeps it in view.
            mAdapter.addData(0, beanAnnexDoc);
            mRvUpload.scrollToPosition(0);
            if (mAdapter.getData().size() > 0) {
                // Shows the current count out of the nine allowed, for example "3 / 9".
                mTvImgHint.setText("(*最多添加" + (mAdapter.getData().size()) + " / 9张图片)");
            } else {
                mTvImgHint.setText("(*最多添加9张图片)");
            }
        }
    }

    @Override
    public void uploadError(String msg) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {

            }
        });
    }

    @Override
    public void setCurrentPage(PageType pageType) {

    }
}
