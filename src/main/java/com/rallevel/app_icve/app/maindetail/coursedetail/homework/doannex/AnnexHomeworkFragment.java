/*
 * Lets a student fill in and submit an attachment homework. The assignment id comes from the
 * fragment arguments, and the base fragment's loading state makes AnnexHomeworkPresenter fetch the
 * preview, which getAssignmentPreviewSuccess uses to fill the score, title, description, saved
 * answer, earlier attachments and the teacher's document links. Files picked through
 * ChooseActionPopWindow come back in onActivityResult and go one by one to OssUploadPresenter, and
 * each uploadSuccess puts a new entry at the front of the upload adapter. Submitting turns the
 * adapter entries into JSON, sends it with the typed answer after a confirmation dialog, and
 * leaves the screen on success. While the view exists, a one-second interval counts time on screen
 * in userTime.
 */
package com.rallevel.app_icve.app.maindetail.coursedetail.homework.doannex;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.prinono.widget.dialog.SweetAlertDialog;
import com.prinono.widget.nineGrid.HtmlView;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.rallevel.app_icve.R;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.compentservice.upload.BeanUploadedValue;
import com.seltavex.compentservice.upload.OssUploadContract;
import com.seltavex.compentservice.upload.OssUploadPresenter;
import com.seltavex.compentservice.utils.CommonUtil;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;
import com.seltavex.libraryframework.utils.RxUtils;
import com.seltavex.librarythirduse.choosefile.ChooseActionPopWindow;
import com.seltavex.librarythirduse.choosefile.ChooseType;

import io.reactivex.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class AnnexHomeworkFragment extends BaseMvpFragment<AnnexHomeworkPresenter> implements IAnnexHomeworkContract.View, OssUploadContract.IView {


    @BindView(R.id.image_layout)
    LinearLayout mImageLayout;
    @BindView(R.id.et_answer)
    EditText mEtAnswer;
    @BindView(R.id.rv_upload)
    RecyclerView mRvUpload;
    @BindView(R.id.tv_homework_score)
    TextView mTvHomeworkScore;
    @BindView(R.id.assignmentConten)
    HtmlView mAssignmentConten;
    /**
     * Read once in onCreate from the "assignmentId" argument; it stays null when no arguments were
     * given and is passed unchanged to both presenter calls.
     */
    private String assignmentId;
    /**
     * Separate presenter for file uploads; it is attached in initView and dropped and nulled in
     * onDestroyView, so upload callbacks only reach a live view.
     */
    private OssUploadPresenter mUploadPresenter;
    private AnnexHomeworkUploadAdapter mAdapter;
    /**
     * One dialog shared by upload progress, upload error and the submit confirmation; submit
     * replaces it with a new instance each time.
     */
    private SweetAlertDialog mDialog;
    private long userTime = 0;//统计当前页面停留的时间
    private long stopTime = 0;//onstop时的时间

    Unbinder unbinder;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if(bundle!=null){
            assignmentId = bundle.getString("assignmentId");
        }
    }

    @Override
    protected int setLayout() {
        return R.layout.icve_fragment_annex_homework_do_stu;
    }

    @Override
    protected void initPresenter() {
        // Both presenters must exist before initView, which calls takeView on the upload
        // presenter.
        mPresenter = new AnnexHomeworkPresenter();
        mUploadPresenter = new OssUploadPresenter();
    }

    @Override
    public void initView() {
        mUploadPresenter.takeView(this);
        mUploadPresenter.setContext(getContext());
        // The first tick comes after one second and then one per second; the subscription ends at
        // DESTROY_VIEW, so after 90 ticks userTime is 90.
        Observable.interval(1,1, TimeUnit.SECONDS)
                .take(Integer.MAX_VALUE)
                .compose(RxUtils.<Long>schedulersTransformer())
                .compose(this.<Long>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .compose(RxUtils.<Long>exceptionTransformer())
                .subscribe(new BaseObserver<Long>(this,aLong -> userTime++));
        // Horizontal strip of attachments; the adapter starts empty and is filled by
        // getAssignmentPreviewSuccess or uploadSuccess.
        mRvUpload.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mAdapter = new AnnexHomeworkUploadAdapter(R.layout.item_upload_view,null);
        mRvUpload.setAdapter(mAdapter);
        // Only the delete icon removes an entry, and with it the file that submit would send.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.iv_delete) {
                mAdapter.remove(position);
                mAdapter.notifyItemChanged(position);
            }
        });
    }



    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    @Override
    public void setCurrentPage(PageType pageType) {
        switch (pageType){
            case loading:
                // Only the loading state starts a fetch; other page states leave the screen
                // unchanged.
                mPresenter.getAssignmentPreview(assignmentId);
                break;
            default:
                break;
        }
    }

    @Override
    public void getAssignmentPreviewSuccess(AnnexHomework homework) {
        mTvHomeworkScore.setText("总分："+homework.getData().getTotalScore());
        mToolbarTitle.setText(homework.getData().getAssignmentTitle());
        mAssignmentConten.setText(TextUtils.isEmpty(homework.getData().getAssignmentConten())?"暂无描述":homework.getData().getAssignmentConten());
        mEtAnswer.setText(homework.getData().getStudentAnswer());
        // Earlier attachments replace the adapter data only when the server returned at least one;
        // a null or empty list keeps the current entries.
        if(homework.getData().getStudentDocs() != null && homework.getData().getStudentDocs().size() > 0){
            mAdapter.setNewData(homework.getData().getStudentDocs());
        }
        showAnnexFile(homework.getData().getAssignmentDocs());
    }

    @Override
    public void saveAssignmentInfoSuccess(BeanBase bean) {
        if(mDialog!=null){
            mDialog.dismiss();
        }
        // The shared dialog may still be showing, so it is dismissed before the screen is left.
        getActivity().onBackPressed();
    }

    /**
     * Clears the layout first so repeated loads don't duplicate rows; a null list leaves it empty.
     * Each row shows the title underlined and, on tap, opens the document URL on the resource
     * route with type 3; rows with an empty URL do nothing.
     */
    private void showAnnexFile(List<AnnexHomework.DataBean.AssignmentDocsBean> imageBeans) {
        mImageLayout.removeAllViews();
        for (int i = 0; imageBeans != null && i < imageBeans.size(); i++) {
            View imageView = View.inflate(mContext, R.layout.icve_item_annex_homework, null);
            TextView textView = imageView.findViewById(R.id.text);
            TextPaint textPaint = textView.getPaint();
            textPaint.setFlags(Paint.UNDERLINE_TEXT_FLAG);
            textView.setText(imageBeans.get(i).getDocTitle());
            // Captured per iteration so each click listener keeps its own row's URL.
            String docUrl = imageBeans.get(i).getDocUrl();
            textView.setOnClickListener(v -> {
                    if(!TextUtils.isEmpty(docUrl)){
                        ARouter.getInstance().build("/resource_center/ResActivity").withString("ykt_url",docUrl).withInt("ykt_type",3).navigation();
                    }
            });
            mImageLayout.addView(imageView, i);
        }
    }
    @Override
    public void uploadStart() {
        // Created lazily and reused, then switched to progress style with no cancel button while
        // the upload runs.
        if(mDialog == null){
            mDialog = new SweetAlertDialog(mContext, SweetAlertDialog.NORMAL_TYPE);
        }
        mDialog.setTitleText("请稍候……")
                .setContentText("")
                .showCancelButton(false)
                .changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        mDialog.show();
    }

    @Override
    public void uploading(int count) {
    }

    @Override
    public void uploadSuccess(BeanUploadedValue beanUploadedValue) {
        // Dismissed only when showing, since success can arrive with the dialog already closed.
        if(mDialog!=null && mDialog.isShowing()){
            mDialog.dismiss();
        }
        if (beanUploadedValue != null) {
            AnnexHomework.DataBean.StudentDocsBean annexEntity = new AnnexHomework.DataBean.StudentDocsBean();
            annexEntity.setUrl(beanUploadedValue.getUrl());
            annexEntity.setDocType(beanUploadedValue.getDocType());
            annexEntity.setDocTitle(beanUploadedValue.getTitle());
            annexEntity.setMD5(beanUploadedValue.getMd5());
            annexEntity.setPreviewUrl(beanUploadedValue.getOssOriUrl());
            // Inserted at position 0 so the newest upload comes first, then scrolled into view.
            mAdapter.addData(0,annexEntity);
            mRvUpload.scrollToPosition(0);
        }
    }

    @Override
    public void uploadError(String err) {
        // Reuses the shared dialog in error style with the upload's message; confirming just
        // dismisses it.
        if (null == mDialog) {
            mDialog = new SweetAlertDialog(mContext, SweetAlertDialog.NORMAL_TYPE);
        }
        mDialog.setTitleText("上传失败")
                .setContentText(err)
                .setConfirmText("确定")
                .setConfirmClickListener(Dialog::dismiss)
                .changeAlertType(SweetAlertDialog.ERROR_TYPE);

        mDialog.show();
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the annotated fields and the add and submit click handlers to the root view
        // returned by the base class.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The adapter and upload presenter are released with the view; the chooser popup is
        // destroyed only if one was ever opened.
        mAdapter = null;
        if (mUploadPresenter!=null) {
            mUploadPresenter.dropView();
            mUploadPresenter = null;
        }
        if(chooseActionPopWindow!=null){
            chooseActionPopWindow.destory();
        }
    }
    @OnClick({R.id.iv_add, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_add:
                // Adding is allowed while fewer than 9 entries are present: at 8 the chooser
                // opens, at 9 the limit message shows. Only entries already in the list are
                // counted, not files about to be chosen.
                if (mAdapter.getData().size() < 9 ) {
                    // A new popup on each tap; the field keeps it so onActivityResult can turn the
                    // result into file paths.
                    chooseActionPopWindow = ChooseActionPopWindow.newInstance(this,null,mContext);
                    chooseActionPopWindow.setChooseType(ChooseType.C_IMAGE_FILE_VIDEO_AUDIO);
                    chooseActionPopWindow.setShowLocation(mToolbar);
                }else{
                    showMessage("最多上传9张");
                }
                break;
            case R.id.tv_submit:
                submit();
                break;
        }
    }
    ChooseActionPopWindow chooseActionPopWindow;
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results that arrive before any chooser was opened are ignored.
        if(chooseActionPopWindow == null){
            return;
        }
        ArrayList<String> ps = chooseActionPopWindow.getFilePath(mContext,requestCode,resultCode,data);
        if(ps==null){
            return;
        }
        // Paths are handled in order. The first empty path, missing file or oversized file returns
        // from the method, so later paths in the same result are not uploaded, while earlier ones
        // were already passed to the upload presenter.
        for (int i = 0; i < ps.size(); i++) {
            String url = ps.get(i);
            if(TextUtils.isEmpty(url)){
                return;
            }
            File file = new File(url);
            if(!file.exists()){
                return;
            }
            // The file length in bytes is checked by CommonUtil before any upload starts.
            boolean isOver = CommonUtil.isUploadSizeOut(file.length());
            if(isOver){
                showMessage(getResources().getString(R.string.file_over_size));
                return;
            }
            mUploadPresenter.simpleIcveUploadFile(file);
        }
    }

    private void submit() {
        String content = mEtAnswer.getText().toString().trim();
        // Needs either trimmed text or at least one attachment; an answer of only spaces with no
        // files shows the prompt.
        if(mAdapter.getData().isEmpty() && content.isEmpty()){
            showMessage("请填写内容或上传附件");
            return;
        }
        // Each entry becomes an AnnexEntity of title, type, URL and MD5 for Gson; with no
        // attachments the JSON is an empty array.
        List<AnnexEntity> list = new ArrayList<>();
        for (AnnexHomework.DataBean.StudentDocsBean mAdapterDatum : mAdapter.getData()) {
            AnnexEntity annexEntity = new AnnexEntity(
                    mAdapterDatum.getDocTitle(),
                    mAdapterDatum.getDocType(),
                    mAdapterDatum.getUrl(),
                    mAdapterDatum.getMD5());
            list.add(annexEntity);
        }
        mDialog = new SweetAlertDialog(mContext, SweetAlertDialog.WARNING_TYPE)
                .setTitleText("提示")
                .setContentText("确定提交当前作业？")
                .setCancelText("取消")
                .setConfirmClickListener(sDialog -> {
                    sDialog.dismiss();
                    // Sends submit type 1 and the content that was trimmed when submit was tapped,
                    // not when the dialog was confirmed.
                    mPresenter.saveAssignmentInfo(assignmentId,1,content,new Gson().toJson(list));
                })
                .setCancelClickListener(SweetAlertDialog::dismiss);
        mDialog.show();
    }
    @Override
    public void onStop() {
        super.onStop();
        // Takes a snapshot of the counter. The interval keeps ticking while stopped, so onResume
        // sets it back, e.g. stopped at 40, ticked on to 55, resumed at 40. If either value is
        // still 0, nothing is restored.
        stopTime = userTime;
    }
    @Override
    public void onResume() {
        super.onResume();
        if (userTime != 0 && stopTime != 0) {
            userTime = stopTime;
        }
    }

}
