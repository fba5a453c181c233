/*
 * Provides a reply editor for a course discussion topic. It reads course, topic, reply id and
 * prefilled text from its arguments, lets the user attach up to nine files, and submits the text
 * and attachments through AddTopicReplyPresenter. Files picked in ChooseActionPopWindow come back
 * through onActivityResult and go to OssUploadWDPresenter. Each uploaded file becomes a
 * BeanMoocDoc at the front of the UploadAdapter list. On release, that list is serialized with
 * Gson as the files argument, and a successful reply shows the server message and goes back.
 */
package com.rallevel.app_mooc.app.course.discuss.addtopicreply;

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
import com.prinono.widget.recyclerview.BaseAdapter;
import com.prinono.widget.uploadoss.OssUploadWDContract;
import com.prinono.widget.uploadoss.OssUploadWDPresenter;
import com.rallevel.app_mooc.R;
import com.rallevel.app_mooc.R2;
import com.rallevel.app_mooc.adapter.UploadAdapter;
import com.rallevel.app_mooc.app.course.discuss.addpublishtopic.BeanMoocDoc;
import com.seltavex.compentservice.upload.BeanUploadedValue;
import com.seltavex.compentservice.utils.CommonUtil;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;
import com.seltavex.librarythirduse.choosefile.ChooseActionPopWindow;

import java.util.ArrayList;

public class AddTopicReplyFragment extends BaseMvpFragment<AddTopicReplyPresenter> implements
        AddTopicReplyContract.View,
        OssUploadWDContract.IView {
    @BindView(R2.id.et_title)
    EditText etTitle;
    @BindView(R2.id.et_content)
    EditText etContent;
    @BindView(R2.id.iv_add)
    ImageView ivAdd;
    @BindView(R2.id.rv_upload)
    RecyclerView rvUpload;
    @BindView(R2.id.tv_img_hint)
    TextView tvImgHint;
    @BindView(R2.id.li_release)
    LinearLayout liRelease;
    @BindView(R2.id.tv_limit_words)
    TextView mTvLimitWords;

    private UploadAdapter mAdapter;
    private ChooseActionPopWindow chooseActionPopWindow;
    private SweetAlertDialog mDialog;
    private OssUploadWDPresenter mUploadPresenter;
    public static final int REQUEST_CODE = 4657;
    /**
     * Filled from the arguments in onCreate. newInstance supplies an empty Bundle, so these stay
     * null unless the caller puts the matching keys into the arguments.
     */
    private String courseOpenId,replyId;
    private String topicId;
    private String content;

    /**
     * Arguments are non-null but empty here, so onCreate's getString calls return null until a
     * caller adds the keys.
     */
    public static AddTopicReplyFragment newInstance() {

        Bundle args = new Bundle();

        AddTopicReplyFragment fragment = new AddTopicReplyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The keys read here must match the ones the presenter's parameters describe; a missing
        // key leaves its field null and null is sent to the server.
        if(getArguments() != null) {
            courseOpenId = getArguments().getString("ykt_course_open_id");
            topicId = getArguments().getString("ykt_course_topic_id");
            content = getArguments().getString("content");
            replyId = getArguments().getString("ykt_reply_id");
        }
    }

    @Override
    protected int setLayout() {
        return R.layout.mooc_fragment_add_publish_topic;
    }

    @Override
    public void initTopView(View view) {
        super.initTopView(view);
        mToolbarTitle.setText("回复");
    }

    @Override
    protected void initPresenter() {
        mPresenter = new AddTopicReplyPresenter();
    }

    @Override
    public void initView() {

        mUploadPresenter = new OssUploadWDPresenter();
        mUploadPresenter.takeView(this);
        mUploadPresenter.setContext(getContext());

        // The layout is shared with topic publishing, but a reply has only a body, so the title
        // field is hidden.
        etTitle.setVisibility(View.GONE);
        // Prefills the body, for example when replying to an existing reply; an empty or null
        // argument leaves the field blank.
        if(!TextUtils.isEmpty(content)){
            etContent.setText(content);
        }
        etContent.addTextChangedListener(new TextWatcher() {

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
                int length = temp.length();
                // The counter is 500 minus the current length, so 120 typed characters show 380
                // remaining.
                mTvLimitWords.setText("最多还可输入" + (500 - length) + "个字");
            }
        });

        // Attachments show as a horizontal strip, with the newest first because uploadSuccess
        // inserts at index 0.
        rvUpload.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mAdapter = new UploadAdapter(R.layout.item_upload_view, null);
        rvUpload.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseAdapter adapter, View view, int position) {
                // Only the delete icon inside an item removes it; other child clicks are ignored.
                if (view.getId() == R.id.iv_delete) {
                    mAdapter.remove(position);
                    mAdapter.notifyItemChanged(position);

                    // The hint shows the current count against the limit of 9, for example three
                    // files give "3 / 9", and it resets to the plain limit text when the list
                    // empties.
                    if (mAdapter.getData().size() > 0) {
                        tvImgHint.setText("(*最多上传文件数量" + mAdapter.getData().size() + " / 9)");
                    } else {
                        tvImgHint.setText("(*最多上传文件数量9)");
                    }
                }
            }
        });

    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    @Override
    public void addTopicReplySuccess(String msg) {
        showMessage(msg);

        // The reply was accepted, so the screen closes and returns to the previous page.
        getActivity().onBackPressed();
    }

    @OnClick({R2.id.iv_add, R2.id.li_release})
    public void onViewClicked(View view) {
        // Repeated taps in quick succession are dropped, so one release tap sends only one
        // request.
        if (!CommonUtil.isNotFastClick()) return;
        if (view.getId() == R.id.iv_add) {
            // The picker is told how many slots remain, so with four attachments it may return at
            // most five more files.
            if (mAdapter.getData().size() < 9) {
                chooseActionPopWindow = ChooseActionPopWindow.newInstance(AddTopicReplyFragment.this, mContext);
                chooseActionPopWindow.setImageChoose(false, false, 9 - mAdapter.getData().size());
                chooseActionPopWindow.setShowLocation(mToolbarTitle);
                chooseActionPopWindow.performImage();
            } else {
                showMessage("最多只能上传文件数量为9");
            }
        } else if (view.getId() == R.id.li_release) {
            AddPatch();
        }
    }

    //发布
    private void AddPatch() {
        // Despite its name, this holds the trimmed reply body, not a title.
        String title = etContent.getText().toString().trim();
        String docJson = new Gson().toJson(mAdapter.getData());
        // Gson writes an empty attachment list as "[]". The reply is rejected only when both the
        // body and the list are empty, so text alone or files alone is enough.
        if (TextUtils.isEmpty(title) && docJson.compareTo("[]") == 0) {
            showToast("内容不能为空");
            return;
        }
        // The full attachment list goes as a JSON string in the files parameter.
        mPresenter.addTopicReply(courseOpenId, topicId, title, replyId, docJson);
    }

    //选图

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        //因为每次打开ChooseActionPipWindow都会进行new操作，所以此处必须要判空
        if (chooseActionPopWindow == null)
            return;
        // The pop window turns the activity result into local file paths. A null result means
        // nothing is uploaded.
        ArrayList<String> getResultPaths = chooseActionPopWindow.getFilePath(mContext, requestCode, resultCode, data);
        // 不为空时就去上传文件
        if (getResultPaths == null) {
            return;
        } else {
            // Each file that finishes uploading is reported back through uploadSuccess.
            mUploadPresenter.simpleUploadFile(getResultPaths);
        }

    }

    //选图成功后上传
    @Override
    public void uploadStart() {
    }

    @Override
    public void uploading(int stepProgess) {
    }

    @Override
    public void uploadSuccess(BeanUploadedValue mUploadData, int index, int count) {
        if (mUploadData != null) {
            BeanMoocDoc doc = new BeanMoocDoc();
            doc.setUrl(mUploadData.getUrl());
            doc.setPreviewUrl(mUploadData.getOssOriUrl());
            doc.setTitle(mUploadData.getTitle());
            doc.setMd5(mUploadData.getMd5());
            doc.setDocUrl(mUploadData.getUrl());
            // The new document is put at index 0 and the strip scrolls there, so the latest upload
            // stays in view.
            mAdapter.addData(0, doc);
            rvUpload.scrollToPosition(0);
            if (mAdapter.getData().size() > 0) {
                tvImgHint.setText("(*最多上传文件数量" + mAdapter.getData().size() + " / 9)");
            } else {
                tvImgHint.setText("(*最多上传文件数量9)");
            }
        }
    }

    @Override
    public void uploadAllSuccess(String msg) {
    }


    @Override
    public void uploadError(String error) {
    }

    @Override
    public void uploadCancelSuccess() {

    }

    /**
     * The presenter's failure path calls this, but it does nothing here, so a failed reply is
     * shown only through the showMessage toast.
     */
    @Override
    public void setCurrentPage(PageType type) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the adapter and upload presenter after the superclass has torn down the view.
        // initView creates fresh ones when the view is rebuilt.
        mAdapter = null;
        if (mUploadPresenter != null) {
            // Detaches this fragment from the upload presenter before dropping the reference.
            mUploadPresenter.dropView();
            mUploadPresenter = null;
        }

        if (chooseActionPopWindow != null) {
            // The field itself stays set, so a later onActivityResult still passes its null check.
            chooseActionPopWindow.destory();
        }
    }
}
