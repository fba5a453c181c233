/*
 * Lets the user publish a topic in a course discussion, with a title, optional body text and up to
 * nine image or video attachments shown in a horizontal list. Picked files come back through
 * ChooseActionPopWindow's activity result and go to OssUploadWDPresenter as paths. Each finished
 * upload calls uploadSuccess, which inserts a BeanMoocDoc at the front of the adapter. Releasing
 * checks the title, serializes the adapter list to JSON with Gson and passes it to
 * AddPublishTopicPresenter. On success the page goes back and a "mooc_course_news" event is
 * posted; onDestroyView detaches the upload presenter and releases the pop window.
 */
package com.rallevel.app_mooc.app.course.discuss.addpublishtopic;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.prinono.widget.dialog.SweetAlertDialog;
import com.prinono.widget.uploadoss.OssUploadWDContract;
import com.prinono.widget.uploadoss.OssUploadWDPresenter;
import com.rallevel.app_mooc.R;
import com.rallevel.app_mooc.R2;
import com.rallevel.app_mooc.adapter.UploadAdapter;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.compentservice.upload.BeanDocBase;
import com.seltavex.compentservice.upload.BeanUploadedValue;
import com.seltavex.compentservice.utils.CommonUtil;
import com.seltavex.libraryframework.bus.event.MessageEvent;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;
import com.seltavex.librarythirduse.choosefile.ChooseActionPopWindow;
import com.seltavex.librarythirduse.choosefile.ChooseType;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class AddPublishTopicFragment extends BaseMvpFragment<AddPublishTopicPresenter> implements AddPublishTopicContract.View, OssUploadWDContract.IView {

    public static final String TAG = AddPublishTopicFragment.class.getSimpleName();
    @BindView(R2.id.et_title)
    EditText mEtTitle;
    @BindView(R2.id.et_content)
    EditText mEtContent;
    @BindView(R2.id.tv_limit_words)
    TextView mTvLimitWords;
    @BindView(R2.id.li_release)
    LinearLayout mLiRelease;
    @BindView(R2.id.iv_add)
    ImageView mIvAdd;
    @BindView(R2.id.rv_upload)
    RecyclerView mRvUpload;
    @BindView(R2.id.tv_img_hint)
    TextView mTvImgHint;
    // 适配器
    private UploadAdapter<BeanDocBase> mAdapter;
    // 请求code
    public static final int REQUEST_CODE = 4657;
    private String mCourseTitle;
    // 话题id
    private String mTopicId;
    private String mCourseOpenId;
    private OssUploadWDPresenter mUploadPresenter;
    /**
     * Created on each add click while under the limit; onActivityResult needs it to read the
     * chosen paths.
     */
    ChooseActionPopWindow chooseActionPopWindow;
    /**
     * Reused upload-failure dialog, dismissed and cleared whenever the add button is tapped.
     */
    private SweetAlertDialog mDialog;

    public static AddPublishTopicFragment newInstance(String courseOpenId, String topicId, String courseTitle) {
        AddPublishTopicFragment fragment = new AddPublishTopicFragment();
        Bundle bundle = new Bundle();
        bundle.putString("ykt_course_open_id", courseOpenId);
        bundle.putString("ykt_course_topic_id", topicId);
        bundle.putString("ykt_course_title", courseTitle);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mCourseOpenId = bundle.getString("ykt_course_open_id");
            mTopicId = bundle.getString("ykt_course_topic_id");
            mCourseTitle = bundle.getString("ykt_course_title");
        }
    }

    @Override
    public void initTopView(View rootView) {
        super.initTopView(rootView);
        // The course title passed to newInstance becomes the toolbar title.
        mToolbarTitle.setText(mCourseTitle);
    }

    @Override
    protected int setLayout() {
        return R.layout.mooc_fragment_add_publish_topic;
    }


    @Override
    public void initView() {
        // Relies on initPresenter having already created mUploadPresenter; the view is dropped
        // again in onDestroyView.
        mUploadPresenter.takeView(this);
        mUploadPresenter.setContext(getContext());
        mEtContent.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                temp = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same counter as the discussion-area form: temp is the Editable passed to
                // beforeTextChanged, so a 40-character body shows 460.
                mTvLimitWords.setText("最多还可输入" + (500 - temp.length()) + "个字");
            }
        });
        /**
         * 布局
         */
        mRvUpload.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        // Starts with no data; items are added only by uploadSuccess.
        mAdapter = new UploadAdapter<>(R.layout.item_upload_view, null);
        mRvUpload.setAdapter(mAdapter);

        // Tapping an item's delete icon removes that attachment and refreshes the hint. Going from
        // 3 to 2 items shows "2 / 9", and removing the last one shows the plain limit text.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.iv_delete) {
                mAdapter.remove(position);
                mAdapter.notifyItemChanged(position);
                if (mAdapter.getData().size() > 0) {
                    mTvImgHint.setText("(*最多上传文件数量" + mAdapter.getData().size() + " / 9)");
                } else {
                    mTvImgHint.setText("(*最多上传文件数量9)");
                }
            }
        });
    }

    @OnClick({R2.id.iv_add, R2.id.li_release})
    public void onViewClicked(View view) {
        // An extra guard against rapid repeated taps, on top of the click listener's own
        // debouncing.
        if (!CommonUtil.isNotFastClick()) {
            return;
        }
        int i = view.getId();
        if (i == R.id.iv_add) {//添加附件
            // Clears any upload-error dialog left from an earlier attempt before a new pick.
            if (mDialog != null) {
                mDialog.dismiss();
                mDialog = null;
            }
            // The picker may choose only the remaining slots: with 4 attachments already, the
            // limit passed is 9 - 4 = 5.
            if (mAdapter.getData().size() < 9) {
                chooseActionPopWindow = ChooseActionPopWindow.newInstance(this, null, mContext);
                chooseActionPopWindow.setImageChoose(false, false, 9 - mAdapter.getData().size());
                chooseActionPopWindow.setChooseType(ChooseType.C_IMAGE_AND_VIDEO);
                chooseActionPopWindow.setShowLocation(mToolbarTitle);
            } else {
                showMessage("最多只能上传文件数量为9");
            }
        } else if (i == R.id.li_release) {//提交数据
            AddPatch();
        }
    }


    private void AddPatch() {
        String title = mEtTitle.getText().toString().trim();
        String content = mEtContent.getText().toString().trim();
        // Only the title is required; an empty body is allowed.
        if (TextUtils.isEmpty(title)) {
            showToast("标题不能为空");
            return;
        }
        // Each adapter item, including its BeanDocBase fields, becomes one element of a JSON
        // array; with no attachments this is "[]".
        String json = new Gson().toJson(mAdapter.getData());
        // The title is sent untrimmed, while the content is the trimmed text.
        mPresenter.addPublishTopic(mCourseOpenId, mTopicId, mEtTitle.getText().toString(),
                content, json);
    }

    @Override
    protected void initPresenter() {
        mPresenter = new AddPublishTopicPresenter();
        mUploadPresenter = new OssUploadWDPresenter();
    }

    @Override
    public void setCurrentPage(PageType pageType) {
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results that arrive before any pop window was opened are ignored. The request code is
        // not checked here; it is handed to getFilePath.
        if (chooseActionPopWindow == null) {
            return;
        }
        ArrayList<String> files = chooseActionPopWindow.getFilePath(mContext, requestCode, resultCode, data);
        //上传文件
        mUploadPresenter.simpleUploadFile(files);
    }

    @Override
    public void addPublishTopicSuccess(BeanBase beanBase) {
        showToast(beanBase.getMsg());
        // Goes back instead of finishing the activity directly, then posts the same refresh event
        // key as the discussion-area form.
        getActivity().onBackPressed();
        MessageEvent event = new MessageEvent();
        event.setKey("mooc_course_news");
        EventBus.getDefault().post(event);
    }

    @Override
    public void uploadStart() {

    }

    @Override
    public void uploading(int index) {

    }

    @Override
    public void uploadSuccess(BeanUploadedValue beanUploadedValue, int allTotal, int completeIndex) {
        // The newest upload is shown first: it goes in at index 0 and the list scrolls there. Url
        // and DocUrl both get the uploaded url, while PreviewUrl gets the OSS original url.
        if (beanUploadedValue == null) {
            return;
        }
        BeanMoocDoc beanMoocDoc = new BeanMoocDoc();
        beanMoocDoc.setUrl(beanUploadedValue.getUrl());
        beanMoocDoc.setPreviewUrl(beanUploadedValue.getOssOriUrl());
        beanMoocDoc.setTitle(beanUploadedValue.getTitle());
        beanMoocDoc.setMd5(beanUploadedValue.getMd5());
        beanMoocDoc.setDocUrl(beanUploadedValue.getUrl());
        mAdapter.addData(0, beanMoocDoc);
        mRvUpload.scrollToPosition(0);
        if (mAdapter.getData().size() > 0) {
            mTvImgHint.setText("(*最多上传文件数量" + mAdapter.getData().size() + " / 9)");
        } else {
            mTvImgHint.setText("(*最多上传文件数量9)");
        }
    }

    @Override
    public void uploadError(String error) {
        // One dialog is created lazily and reused; its type is switched to error before each show.
        if (mDialog == null) {
            mDialog = new SweetAlertDialog(mContext, SweetAlertDialog.NORMAL_TYPE);
        }
        mDialog.setTitleText("上传失败")
                .setContentText(error)
                .setConfirmText("确定")
                .setConfirmClickListener(Dialog::dismiss).changeAlertType(SweetAlertDialog
                .ERROR_TYPE);
        mDialog.show();
    }

    @Override
    public void uploadAllSuccess(String msg) {
    }

    @Override
    public void uploadCancelSuccess() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the adapter, detaches and drops the upload presenter, and destroys the pop
        // window together with the view.
        mAdapter = null;
        if (mUploadPresenter != null) {
            mUploadPresenter.dropView();
            mUploadPresenter = null;
        }
        if (chooseActionPopWindow != null) {
            chooseActionPopWindow.destory();
        }
    }
}
