/*
 * Lets a student write a reply to a discussion, optionally attach one file, and post the reply.
 * Tapping add opens a chooser popup, image-only or image plus recording depending on isShowVoice.
 * Chosen paths come back through onActivityResult, and recorded audio paths through the event bus;
 * both go to mUploadPresenter, whose uploadSuccess turns each uploaded file into a BeanDocBase in
 * mAdapter. mAdapter's data is both the one-file limit and the attachment payload. Submit builds a
 * JSON body from the text, the ids, the user id and any attachment and hands it to
 * AddDiscussReplyPresenter; on success a toast is shown and the screen is left.
 */
package com.rallevel.faceteach.app.student.discuss.adddiscussreply;

import android.annotation.SuppressLint;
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
import com.prinono.widget.recyclerview.BaseAdapter;
import com.prinono.widget.uploadoss.OssUploadWDContract;
import com.prinono.widget.uploadoss.OssUploadWDPresenter;
import com.rallevel.faceteach.R;
import com.rallevel.faceteach.adapter.SimpleUploadAdapter;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.compentservice.constant.sp.GlobalVariables;
import com.seltavex.compentservice.upload.BeanDocBase;
import com.seltavex.compentservice.upload.BeanUploadedValue;
import com.seltavex.library_utils.JsonObject;
import com.seltavex.library_utils.KLog;
import com.seltavex.libraryframework.bus.event.MessageEvent;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;
import com.seltavex.librarythirduse.choosefile.ChooseActionPopWindow;
import com.seltavex.librarythirduse.choosefile.ChooseType;

import java.util.ArrayList;

import org.json.JSONException;

public class AddDiscussReplyFragment extends BaseMvpFragment<AddDiscussReplyPresenter> implements AddDiscussReplyContract.View, OssUploadWDContract.IView {

    @BindView(R.id.et_content)
    EditText mReplyDiscussionContent;
    @BindView(R.id.rv_upload)
    RecyclerView mRvUpload;
    @BindView(R.id.tv_img_hint)
    TextView mTvImgHint;

    /**
     * Second presenter used only for uploads: created in initPresenter next to mPresenter,
     * attached in initView and detached and nulled in onDestroyView.
     */
    private OssUploadWDPresenter mUploadPresenter;
    public static final String TAG = "ReplyRequireFragment";
    private SweetAlertDialog mDialog;
    private ChooseActionPopWindow chooseActionPopWindow;
    /**
     * Holds the attached documents; its data list drives the one-file limit, the hint text and the
     * DocJson payload.
     */
    private volatile SimpleUploadAdapter mAdapter;

    /**
     * Arguments carry the discussion and open-class ids that submitReply sends; no isShowVoice
     * value is put here.
     */
    public static AddDiscussReplyFragment newInstance(String discussId, String openClassId) {

        AddDiscussReplyFragment fragment = new AddDiscussReplyFragment();
        Bundle args = new Bundle();
        args.putString("ykt_discuss_id", discussId);
        args.putString("ykt_open_class_id", openClassId);
        fragment.setArguments(args);
        return fragment;
    }
    private String mDiscussId;
    private String mOpenClassId;
    /**
     * 0 gives an image-only chooser, 1 offers image and recording; Bundle.getInt yields 0 when the
     * key is absent.
     */
    private int isShowVoice;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle arguments = getArguments();
        if (arguments != null) {
            mDiscussId = arguments.getString("ykt_discuss_id");
            mOpenClassId = arguments.getString("ykt_open_class_id");
            isShowVoice = arguments.getInt("isShowVoice");
        }
    }

    @Override
    public void initTopView(View v) {
        super.initTopView(v);
        mToolbarTitle.setText("回复");

    }

    @SuppressLint("CheckResult")
    @Override
    public void initView() {
        // The upload presenter needs its context and view before any file is chosen, since its
        // results come back through uploadSuccess and the other upload callbacks below.
        mUploadPresenter.setContext(getContext());
        mUploadPresenter.takeView(this);
        mTvImgHint.setText("(*最多添加1个文件)");
        mRvUpload.setLayoutManager(new LinearLayoutManager(mContext,
                LinearLayoutManager.HORIZONTAL, false));
        // Starts with no data; items are added only in uploadSuccess.
        mAdapter = new SimpleUploadAdapter(R.layout.item_upload_view, null);
        mRvUpload.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseAdapter adapter, View view, int position) {

                if (view.getId() == R.id.iv_delete) {

                    mAdapter.remove(position);
                    mAdapter.notifyItemChanged(position);

                    // After a delete, an empty list puts the hint back to the plain one-file text;
                    // with one item it shows a count out of 1, e.g. "1 / 1".
                    if (mAdapter.getData().size() > 0) {
                        mTvImgHint.setText("(*最多添加" + mAdapter.getData()
                                .size() + " / 1"+ "个文件)");
                    } else {
                        mTvImgHint.setText("(*最多添加1个文件)");
                    }
                }
            }
        });
    }

    @OnClick({R.id.iv_add, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_add:
                if (mDialog != null) {
                    mDialog = null;
                }
                // The chooser only opens while nothing is attached, which keeps the limit of one
                // file; with one item present only a message is shown.
                if (mAdapter.getData().size()<1){
                    chooseActionPopWindow = ChooseActionPopWindow.newInstance(this, null, mContext);
                    // For 0 the chooser is anchored and goes straight to image picking; for 1 it
                    // is set to offer image or recording and shown over the toolbar title; any
                    // other value sets up nothing more.
                    if (isShowVoice == 0) {
                        chooseActionPopWindow.setShowLocation(mToolbarTitle);
                        chooseActionPopWindow.performImage();
                    } else if (isShowVoice == 1){
                        chooseActionPopWindow.setChooseType(ChooseType.C_IMAGE_AND_RECORD);
                        chooseActionPopWindow.setPopShowView(mToolbarTitle);
                        chooseActionPopWindow.setShowLocation(mToolbarTitle);
                    }
                } else {
                    showMessage("最多上传1个文件");
                }
                break;
            case R.id.tv_submit:
                submitReply();
                break;
        }
    }
    private void submitReply() {
        String discussionReplyListBean = mReplyDiscussionContent.getText().toString().trim();
        // A reply needs text or an attachment: whitespace-only text with no file is refused, while
        // empty text with one file is sent with an empty Content.
        if (TextUtils.isEmpty(discussionReplyListBean) && mAdapter.getData()
                .size() == 0) {
            showMessage("回复内容不能为空");
            return;
        }
        JsonObject paraJson = new JsonObject();
        try {
            paraJson.put("OpenClassId", mOpenClassId);
            paraJson.put("DiscussId", mDiscussId);
            paraJson.put("StuId", GlobalVariables.getUserId());
            // ParentId "0" and SourceType 2 are fixed for every reply sent from this screen.
            paraJson.put("ParentId", "0");
            paraJson.put("Content", discussionReplyListBean);
            paraJson.put("SourceType", 2);
            if (mAdapter.getData().size() > 0) {
                // The attached BeanDocBase list is serialized to a JSON string and stored as a
                // string field inside the outer JSON.
                paraJson.put("DocJson", new Gson().toJson(mAdapter.getData()));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mPresenter.addDiscussReply(paraJson.toString());
    }

    @Override
    public void addDiscussReplySuccess(BeanBase obj) {
        showToast(obj.getMsg());
        // Leaves the screen through the host activity's back handling once the server accepts the
        // reply.
        getActivity().onBackPressed();
    }


    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    @Override
    protected void initPresenter() {
        mPresenter = new AddDiscussReplyPresenter();
        mUploadPresenter = new OssUploadWDPresenter();
    }

    @Override
    protected int setLayout() {
        return R.layout.faceteach_fragment_add_discuss_reply;
    }

    @Override
    public void setCurrentPage(PageType pageType) {
        // Only the error state is handled, by closing any open dialog; other page states do
        // nothing here.
        switch (pageType) {
            case error:
                if (mDialog != null) {
                    mDialog.dismiss();
                    mDialog = null;
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are only read after onViewClicked has created a chooser; it turns the request
        // and result codes into file paths, and null means nothing usable was picked.
        if (chooseActionPopWindow == null) {
            return;
        }
        ArrayList<String> array = chooseActionPopWindow
                .getFilePath(getContext(), requestCode, resultCode, data);
        if (array == null) {
            return;
        }
        mUploadPresenter.simpleUploadFile(array);
    }
    @Override
    public void uploadAllSuccess(String response) {

    }

    @Override
    public void uploadCancelSuccess() {

    }

    @Override
    public void uploadError(String json) {

    }

    @Override
    public void uploadStart() {

    }

    @Override
    public void uploading(int progress) {

    }

    /**
     * Copies the uploaded file's URLs, size, type, title and MD5 into a BeanDocBase and puts it
     * first in the list; a null item is ignored.
     */
    @Override
    public void uploadSuccess(BeanUploadedValue item, int key, int size) {
        if (item != null) {
            BeanDocBase bean = new BeanDocBase();
            bean.setPreviewUrl(item.getOssOriUrl());
            bean.setDocUrl(item.getUrl());
            bean.setDocSize(item.getSize());
            bean.setDocType(item.getDocType());
            bean.setDocTitle(item.getTitle());
            bean.setMd5(item.getMd5());
            mAdapter.addData(0, bean);
            mRvUpload.scrollToPosition(0);

            if (mAdapter.getData().size() > 0) {
                mTvImgHint.setText("(*最多添加" + mAdapter.getData()
                        .size() + " / 1"+ "个文件)");
            } else {
                mTvImgHint.setText("(*最多添加1个文件)");
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The adapter, the upload presenter's view and the chooser are released with the view,
        // since initView or the next add click builds them again.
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
    public void onEventMainThread(MessageEvent event) {
        super.onEventMainThread(event);
        String key = event.getKey();
        // A recorded audio path sent on the event bus under this key is uploaded the same way as a
        // chosen file.
        if ("send_recording_audio_file_path".equals(key)) {
            KLog.e(event.getObj());
            ArrayList<String> filePaths = new ArrayList<>();
            filePaths.add((String) event.getObj());
            mUploadPresenter.simpleUploadFile(filePaths);

        }
    }
}
