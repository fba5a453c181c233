/*
 * Lets the user write a reply to a discussion, attach at most one uploaded file, and post it.
 * Picked files, or a recorded audio path delivered as a bus event, go to OssUploadWDPresenter.
 * Each successful upload is added as a BeanDocBase at the head of the adapter list, and that
 * list's size enforces the one-file limit. Submitting builds a JSON body from the argument ids,
 * the text and the attachments, then shows a progress dialog and calls AddDiscussReplyPresenter. A
 * success result or an error page state dismisses the dialog, and success also leaves the page.
 */
package com.rallevel.faceteach.app.teacher.discuss.adddiscussreply;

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
import com.google.gson.JsonObject;
import com.prinono.widget.dialog.SweetAlertDialog;
import com.prinono.widget.uploadoss.OssUploadWDContract;
import com.prinono.widget.uploadoss.OssUploadWDPresenter;
import com.rallevel.faceteach.R;
import com.rallevel.faceteach.adapter.UploadAdapter;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.compentservice.constant.sp.GlobalVariables;
import com.seltavex.compentservice.upload.BeanDocBase;
import com.seltavex.compentservice.upload.BeanUploadedValue;
import com.seltavex.library_utils.KLog;
import com.seltavex.libraryframework.bus.event.MessageEvent;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;
import com.seltavex.librarythirduse.choosefile.ChooseActionPopWindow;
import com.seltavex.librarythirduse.choosefile.ChooseType;

import java.util.ArrayList;
import java.util.List;

public class AddDiscussReplyFragment extends BaseMvpFragment<AddDiscussReplyPresenter> implements AddDiscussReplyContract.View
       ,OssUploadWDContract.IView{
    public static final String TAG = "ReplyRequireFragment";
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.rv_upload)
    RecyclerView mRvUpload;
    @BindView(R.id.tv_img_hint)
    TextView tvImgHint;

    /**
     * Filled in onCreate from the keys written by newInstance; the discuss and parent ids go into
     * the submitted JSON.
     */
    private String mDiscussId;
    private String mParentId;
    private String mOpenClassId;


    /**
     * Holds the uploaded attachments; its size decides whether the picker may open and whether an
     * empty text is allowed.
     */
    private UploadAdapter<BeanDocBase> mAdapter;
    /**
     * Created in submit; dismissed on success or when the page switches to the error state.
     */
    private SweetAlertDialog mDialog;
    private OssUploadWDPresenter mUploadPresenter;
    private ChooseActionPopWindow chooseActionPopWindow;
    /**
     * 0 opens image picking directly and 1 offers image or recording; Bundle.getInt gives 0 when
     * the key is absent.
     */
    private int isShowVoice;

    /**
     * Packs the three ids under the same keys onCreate reads back.
     */
    public static AddDiscussReplyFragment newInstance(String discussId, String parentId,String mOpenClassId) {
        AddDiscussReplyFragment addDiscussReplyFragment = new AddDiscussReplyFragment();
        Bundle args = new Bundle();
        args.putString("ykt_discuss_id", discussId);
        args.putString("ykt_parent_id", parentId);
        args.putString("ykt_open_class_id", mOpenClassId);
        addDiscussReplyFragment.setArguments(args);
        return addDiscussReplyFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mDiscussId = bundle.getString("ykt_discuss_id");
            mOpenClassId = bundle.getString("ykt_open_class_id");
            mParentId = bundle.getString("ykt_parent_id");
            // No key here is written by newInstance, so unless the caller adds it the default of 0
            // is used.
            isShowVoice = bundle.getInt("isShowVoice");
        }

    }
    @Override
    public void initTopView(View view) {
        super.initTopView(view);
        mToolbarTitle.setText("回复");
    }
    @Override
    protected void initPresenter() {
        mPresenter = new AddDiscussReplyPresenter();
        mUploadPresenter = new OssUploadWDPresenter();
    }

    @Override
    public void initView() {
        // Registers this fragment for the upload callbacks below; uses the presenter created in
        // initPresenter, and is undone in onDestroyView.
        mUploadPresenter.takeView(this);
        mUploadPresenter.setContext(getContext());

        mRvUpload.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL,false));
        mAdapter = new UploadAdapter<>(R.layout.item_upload_view,null);
        mRvUpload.setAdapter(mAdapter);

        // Deleting the only attachment empties the list again, so the add button will open the
        // picker once more.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if(view.getId()==R.id.iv_delete){

                mAdapter.remove(position);
                mAdapter.notifyItemChanged(position);
            }
        });
        tvImgHint.setText("最多上传1个文件");
    }

    @Override
    public void addDiscussReplySuccess(BeanBase bean) {
        if(mDialog!=null){
            mDialog.dismiss();
        }
        showToast(bean.getMsg());
        // Leaves the page once the server has accepted the reply.
        requireActivity().onBackPressed();
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    private void submit() {

        // Trimmed, so text made only of spaces counts as empty.
        String content = etContent.getText().toString().trim();
        int isEmpty = mAdapter.getData().size();
        // Rejects only when both text and attachments are empty; for example, a blank text with
        // one file passes and is sent with Content "".
        if(TextUtils.isEmpty(content)&&isEmpty==0){
            showToast("回复内容不能为空");
            return;
        }
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("DiscussId",mDiscussId);
        jsonObject.addProperty("StuId", GlobalVariables.getUserId());
        jsonObject.addProperty("ParentId",mParentId);
        jsonObject.addProperty("Content",content);
        jsonObject.addProperty("SourceType",2);
        // DocJson is added only when there is an attachment.
        if(mAdapter.getData().size()>0){
            List<BeanDocBase> beanImg = new ArrayList<>(mAdapter.getData());
            for (BeanDocBase doc : beanImg) {
                // Clears these fields so the serialized docs carry only their url and title, with
                // a size of 0; Gson leaves null fields out by default.
                doc.setMd5(null);
                doc.setPreviewUrl(null);
                doc.setDocSize(0L);
                doc.setDocType(null);
            }
            Gson gson = new Gson();
            // The doc array is stored as a JSON string inside the body, so it is encoded twice.
            jsonObject.addProperty("DocJson",gson.toJson(beanImg));
        }
        // Shown before the request so the user sees progress; see addDiscussReplySuccess and
        // setCurrentPage for dismissal.
        mDialog = new SweetAlertDialog(mContext, SweetAlertDialog.PROGRESS_TYPE).setTitleText("请稍候");
        mDialog.show();
        mPresenter.addDiscussReply(jsonObject.toString());
    }

    @Override
    protected int setLayout() {
        return R.layout.faceteach_fragment_add_discuss_reply;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the adapter and detaches from the upload presenter registered in initView.
        mAdapter=null;
        if(mUploadPresenter!=null){
            mUploadPresenter.dropView();
            mUploadPresenter = null;
        }
        if(chooseActionPopWindow!=null)
            chooseActionPopWindow.destory();
    }

    @Override
    public void setCurrentPage(PageType type) { switch (type) {
        // On the error state the submit dialog is dismissed and dropped so the spinner does not
        // stay up; other page types are ignored.
        case error:
            if(mDialog!=null){
                mDialog.dismiss();
                mDialog = null;
            }
            break;
        default:
            break;
    }
    }

    @OnClick({R.id.iv_add, R.id.tv_submit})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_add) {//添加图片
                if(mDialog!=null) {
                    mDialog = null;
                }
                    // The limit is one file, so the picker opens only when the list is empty and 1
                    // - size asks for exactly one.
                    if(mAdapter.getData().size()<1){
                        chooseActionPopWindow = ChooseActionPopWindow.newInstance(this, null,mContext);
                        chooseActionPopWindow.setImageChoose(false, false, 1 - mAdapter.getData().size());
                        // With isShowVoice 0 image picking starts at once; with 1 the window is
                        // set up for image and record anchored on the toolbar title.
                        if (isShowVoice == 0) {
                            chooseActionPopWindow.setShowLocation(mToolbarTitle);
                            chooseActionPopWindow.performImage();
                        } else if (isShowVoice == 1) {
                            chooseActionPopWindow.setChooseType(ChooseType.C_IMAGE_AND_RECORD);
                            chooseActionPopWindow.setPopShowView(mToolbarTitle);
                            chooseActionPopWindow.setShowLocation(mToolbarTitle);
                        }
                    } else {
                        showToast("最多上传1个文件");
                    }
        } else if (id == R.id.tv_submit) {//提交
                submit();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // No picker was ever opened, so the result is not meant for this page.
        if(chooseActionPopWindow==null){
            return;
        }
        // The picker turns the activity result into file paths, and every path is uploaded.
        ArrayList<String> imgList = chooseActionPopWindow.getFilePath(mContext, requestCode, resultCode, data);
        mUploadPresenter.simpleUploadFile(imgList);
    }
    @Override
    public void onEventMainThread(MessageEvent event) {
        super.onEventMainThread(event);
        // A finished recording arrives as a bus event with its path; it is wrapped in a one-item
        // list and uploaded like a picked file.
        if("send_recording_audio_file_path".equals(event.getKey())){
            KLog.e(event.getObj());
            ArrayList<String> filePaths = new ArrayList<>();
            filePaths.add((String) event.getObj());
            mUploadPresenter.simpleUploadFile(filePaths);
        }
    }

    @Override
    public void uploadSuccess(BeanUploadedValue beanUploadedValue, int progress, int totalCount) {
        // A null result is skipped; otherwise the new doc goes to position 0 and the list scrolls
        // so it is visible.
        if(beanUploadedValue!=null){
            BeanDocBase beanDocBase = new BeanDocBase();
            beanDocBase.setDocUrl(beanUploadedValue.getUrl());
            // The preview url is shown in the list but is cleared again in submit before sending.
            beanDocBase.setPreviewUrl(beanUploadedValue.getOssOriUrl());
            beanDocBase.setDocTitle(beanUploadedValue.getTitle());
            mAdapter.addData(0,beanDocBase);
            mRvUpload.scrollToPosition(0);
        }
    }

    @Override
    public void uploading(int mProgress) {

    }

    @Override
    public void uploadAllSuccess(String nodeUuid) {

    }

    @Override
    public void uploadError(String error) {

    }
    @Override
    public void uploadStart() {

    }

    @Override
    public void uploadCancelSuccess() {

    }
}
