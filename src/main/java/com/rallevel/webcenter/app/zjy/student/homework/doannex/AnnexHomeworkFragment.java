/*
 * Shows one student's attachment-type homework and lets the student save or submit it. Loading
 * fetches the homework preview and, when getZtWay() is 5, the class group members. The question
 * attachments are shown as underlined links, and the student can type an answer and keep up to
 * nine uploaded files in a horizontal list. The fragment is the view for two presenters:
 * AnnexHomeworkPresenter loads, deletes and submits, while OssUploadWDPresenter uploads chosen
 * files and hands each finished one to uploadSuccess. A once-per-second timer adds up userTime,
 * which is sent with every save or submit. The arguments from newInstance must be present, because
 * most callbacks read mStuListHomework without a null check.
 */
package com.rallevel.webcenter.app.zjy.student.homework.doannex;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.prinono.widget.dialog.SweetAlertDialog;
import com.prinono.widget.ninegridnew.zjy.ZjyNineGridBean;
import com.prinono.widget.uploadoss.OssUploadWDContract;
import com.prinono.widget.uploadoss.OssUploadWDPresenter;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.rallevel.webcenter.R;
import com.rallevel.webcenter.adapter.GroupUploadAdapter;
import com.rallevel.webcenter.app.zjy.student.homework.bean.AnnexEntity;
import com.rallevel.webcenter.app.zjy.student.homework.bean.StuHomeworkAnnex;
import com.rallevel.webcenter.app.zjy.teacher.homework.BeanAnnexDoc;
import com.rallevel.webcenter.app.zjy.teacher.homework.groupreview.bean.BeanGroupMemberBase;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.compentservice.bean.BeanStuListHomeworkBase;
import com.seltavex.compentservice.upload.BeanUploadedValue;
import com.seltavex.compentservice.utils.CommonUtil;
import com.seltavex.libraryframework.bus.event.MessageEvent;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;
import com.seltavex.libraryframework.utils.RxUtils;
import com.seltavex.librarythirduse.choosefile.ChooseActionPopWindow;
import com.seltavex.librarythirduse.choosefile.ChooseType;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class AnnexHomeworkFragment extends BaseMvpFragment<AnnexHomeworkPresenter> implements
        AnnexHomeworkContract.View, OssUploadWDContract.IView {

    public static final String TAG = "AnnexHomeworkFragment";
    @BindView(R.id.tv_homework_score)
    TextView mTvHomeworkScore;//总分
    @BindView(R.id.image_layout)
    LinearLayout mImageLayout;
    @BindView(R.id.et_answer)
    EditText mEtAnswer;//答案
    @BindView(R.id.rv_upload)
    RecyclerView mRvUpload;

    /**
     * Seconds counted by the timer started in initView; passed to stuSubmitHomework as the time
     * spent.
     */
    private long userTime = 0;
    /**
     * Copy of userTime taken in onStop so onResume can put the counter back to that value.
     */
    private long stopTime = 0;

    private SweetAlertDialog mDialog;
    /**
     * Holds both files loaded from the server (non-empty id) and files just uploaded (no id yet);
     * everything in it is serialized on save or submit.
     */
    private GroupUploadAdapter<BeanAnnexDoc> mAdapter;

    private String mHomeworkStuId;
    private BeanStuListHomeworkBase.BeanStuListHomework mStuListHomework;
    private OssUploadWDPresenter mUploadPresenter;

    private Toolbar mToolbar;
    private ActionMenuView mMenuView;
    ChooseActionPopWindow chooseActionPopWindow;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle data = getArguments();
        if (data != null) {
            // The key must match the one written in newInstance, or mHomeworkStuId stays null and
            // is sent as null to the presenter.
            mHomeworkStuId = data.getString("ykt_homework_stu_id");
            mStuListHomework = data.getParcelable(BeanStuListHomeworkBase.BeanStuListHomework.TAG);
        }
    }

    public static final int REQUEST_CODE = 4658;

    public static AnnexHomeworkFragment newInstance(@NonNull String mHomeworkStuId,
                                                    @NonNull BeanStuListHomeworkBase.BeanStuListHomework stuListHomework) {
        Bundle arg = new Bundle();
        arg.putString("ykt_homework_stu_id", mHomeworkStuId);
        arg.putParcelable(BeanStuListHomeworkBase.BeanStuListHomework.TAG, stuListHomework);
        AnnexHomeworkFragment fragment = new AnnexHomeworkFragment();
        fragment.setArguments(arg);
        return fragment;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new AnnexHomeworkPresenter();
        mUploadPresenter = new OssUploadWDPresenter();
    }

    @Override
    public void initTopView(View topView) {
        mToolbar = (Toolbar) topView.findViewById(R.id.toolbar);
        // Without the list item there is no title or mode to read, so the toolbar is left
        // unconfigured.
        if (mStuListHomework == null) return;
        if (mToolbar != null) {
            mToolbar.setTitle(mStuListHomework.getTitle());
            ((AppCompatActivity) mContext).setSupportActionBar(mToolbar);
            setHasOptionsMenu(true);
            mToolbar.setNavigationOnClickListener((v) -> getActivity().onBackPressed());
        }
        // Only in mode 5 is the action menu filled: first with the empty menu, later replaced by
        // group member names in getClassGroupMemberSuccess.
        if (mStuListHomework.getZtWay() == 5) {
            mMenuView = mRootView.findViewById(R.id.action_menu);
            getActivity().getMenuInflater().inflate(R.menu.empty_menu, mMenuView.getMenu());
        }
    }

    @Override
    protected int setLayout() {
        return R.layout.web_fragment_annex_homework_do_stu;
    }

    @Override
    public void initView() {
        // Connects the upload presenter to this view, then starts a timer that adds one to
        // userTime each second until the view is destroyed.
        mUploadPresenter.takeView(this);
        mUploadPresenter.setContext(getContext());
        /*开始计时*/
        Observable.interval(1, 1, TimeUnit.SECONDS)
                .take(Integer.MAX_VALUE)
                .compose(RxUtils.schedulersTransformer())
                .compose(this.bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver(this, aLong -> userTime++));
        mRvUpload.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mAdapter = new GroupUploadAdapter<>(R.layout.item_upload_view, null);
        mRvUpload.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Guards against a stale position arriving after the list has shrunk.
            if (position >= mAdapter.getData().size()) return;
            BeanAnnexDoc doc = mAdapter.getData().get(position);
            if (view.getId() == R.id.iv_delete) {
                if (doc == null) return;
                // A file with no server id exists only locally, so it is removed at once; a saved
                // file is deleted through the presenter, which receives its position.
                if (TextUtils.isEmpty(doc.getId()))
                    deleteSuccess(null, position);
                else mPresenter.deleteCommentaryFileById(doc.getId(), position);
            }
        });
        // In mode 5 the answer is attachments only, so the text box is hidden; submit then asks
        // only for a file.
        if (mStuListHomework.getZtWay() == 5)
            mEtAnswer.setVisibility(View.GONE);
    }


    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    @Override
    public void setCurrentPage(PageType pageType) {
        switch (pageType) {
            case loading:
                // Mode 5 also loads the group members for the menu; every mode loads the preview.
                if (mStuListHomework.getZtWay() == 5) /*获取当前小组成员*/
                    mPresenter.getClassGroupMember(mStuListHomework.getCourseOpenId(), mStuListHomework.getOpenClassId());
                /*获取预览作业*/
                mPresenter.getHomeworkPreview(mStuListHomework.getOpenClassId(), mStuListHomework.getHomeworkId(), mHomeworkStuId);
                break;
            default:
                break;
        }
    }

    @Override
    public void getHomeworkPreviewSuccess(StuHomeworkAnnex data) {
        mTvHomeworkScore.setText("总分：" + data.getData().getTotalScore());
        showAnnexFile(data.getData().getQuestions());
        // In mode 3 every returned answer file is marked as the student's own, like files uploaded
        // here.
        if (mStuListHomework.getZtWay() == 3) {
            for (BeanAnnexDoc doc : data.getData().getStudentAnswer()) {
                doc.setIsMyFile(1);
            }
        }
        // When continuing a draft, the saved text is restored and the saved files are shown only
        // if there are any.
        if (mStuListHomework.isContinueDo()) {
            mEtAnswer.setText(data.getData().getAnswerContent());
            if (data.getData().getStudentAnswer().size() > 0)
                mAdapter.setNewData(data.getData().getStudentAnswer());
        }
        // Mode 5 always shows the returned files, replacing whatever the draft branch set.
        if (mStuListHomework.getZtWay() == 5) {
            mAdapter.setNewData(data.getData().getStudentAnswer());
        }
    }

    @Override
    public void getHomeworkPreviewError(String msg) {
        // A load failure leaves nothing to work on, so confirming the dialog leaves the screen.
        SweetAlertDialog mDialog = new SweetAlertDialog(mContext, SweetAlertDialog.ERROR_TYPE);
        mDialog.setTitleText("提示");
        mDialog.setContentText(msg);
        mDialog.setConfirmClickListener(sweetAlertDialog -> getActivity().onBackPressed())
                .show();
    }


    /**
     * 显示附件
     */
    private void showAnnexFile(List<StuHomeworkAnnex.BeanStuAnnexHomework.QuestionsBean> beans) {
        // Clears earlier rows so a reload does not duplicate them.
        mImageLayout.removeAllViews();
        // One list shared by every row's click handler, so the viewer opens with all attachments
        // and starts at the clicked index, e.g. the third link opens index 2.
        ArrayList<ZjyNineGridBean> resourceList = new ArrayList<>();
        for (int i = 0; i < beans.size(); i++) {
            final View view = View.inflate(mContext, R.layout.web_item_annex_homework, null);
            final TextView text = view.findViewById(R.id.text);
            text.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            String fileId = beans.get(i).getId();
            ZjyNineGridBean bean = new ZjyNineGridBean();
            bean.setThumbnail(beans.get(i).getThumbnail());
            bean.setSsyUrl(fileId);
            resourceList.add(bean);
            text.setText(beans.get(i).getFileName());
            final int index = i;
            text.setOnClickListener(v -> {
                // Attachments without an id are shown but do not open the viewer.
                if (TextUtils.isEmpty(fileId)) return;
                ARouter.getInstance().build("/resource_center/ZjyReviewResourceActivity")
                        .withInt("currentIndex", index)
                        .withParcelableArrayList("resourceList", resourceList)
                        .navigation();
            });
            mImageLayout.addView(view, i);
        }
    }


    @Override
    public void stuSubmitHomeworkSuccess(BeanBase resultBean) {
        // Closes the confirmation dialog kept by submit before leaving.
        if (mDialog != null) mDialog.dismiss();
        MessageEvent messageEvent = new MessageEvent();
        messageEvent.setKey("notify_come_refresh_hw_list");
        // Tells listeners holding the homework list to refresh, since its state changed.
        EventBus.getDefault().post(messageEvent);
        getActivity().onBackPressed();
    }

    @Override
    public void getClassGroupMemberSuccess(BeanGroupMemberBase data) {
        if (null != mMenuView) {
            // Clears the placeholder so repeated loads do not stack names; each member becomes one
            // item in group 18.
            mMenuView.getMenu().clear();
            for (BeanGroupMemberBase.BeanGroupMember groupMember : data.getGroupStuList()) {
                mMenuView.getMenu().add(18, 1, 1, groupMember.getStuName());
            }
            // Adds the empty menu items again after the names.
            getActivity().getMenuInflater().inflate(R.menu.empty_menu, mMenuView.getMenu());
        }
    }

    @Override
    public void uploadStart() {

    }

    @Override
    public void uploading(int percent) {

    }

    @Override
    public void uploadSuccess(BeanUploadedValue data, int index, int count) {
        if (data != null) {
            BeanAnnexDoc doc = new BeanAnnexDoc();
            doc.setDocUrl(data.getUrl());
            doc.setDocSize(data.getSize());
            doc.setDocType(data.getDocType());
            doc.setDocTitle(data.getTitle());
            doc.setPreviewUrl(data.getOssOriUrl());
            doc.setMd5(data.getMd5());
            doc.setIsMyFile(1);
            // New uploads go to the front, and the list scrolls there so the new item is visible.
            mAdapter.addData(0, doc);
            //滚动到最顶部
            mRvUpload.scrollToPosition(0);
        }
    }

    @Override
    public void uploadAllSuccess(String msg) {

    }

    @Override
    public void uploadError(String msg) {

    }

    @Override
    public void uploadCancelSuccess() {

    }

    @Override
    public void deleteSuccess(BeanBase data, int index) {
        // Removes the item at the position captured when delete was tapped.
        mAdapter.remove(index);
        mAdapter.notifyItemChanged(index);
    }


    @OnClick({R.id.iv_add, R.id.tv_save, R.id.tv_submit})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_add) {
            // In mode 5 only the student's own files count toward nine. Example: three own files
            // and four group files give fileNumb 3, so six more may be chosen.
            if (mStuListHomework.getZtWay() == 5) {
                int fileNumb = 0;
                for (BeanAnnexDoc doc : mAdapter.getData()) {
                    if (doc.getIsMyFile() == 1) fileNumb++;
                }
                if (fileNumb < 9) {
                    chooseActionPopWindow = ChooseActionPopWindow.newInstance(this, mContext);
                    chooseActionPopWindow.setChooseType(ChooseType.C_IMAGE_FILE_VIDEO_AUDIO);
                    chooseActionPopWindow.setShowAll();
                    chooseActionPopWindow.setImageChoose(false, false, 9 - fileNumb);
                    chooseActionPopWindow.setShowLocation(mToolbar);
                } else showMessage("最多上传9个文件");
            } else {
                // Otherwise every listed file counts: with seven files, two more may be chosen.
                if (mAdapter.getData().size() < 9) {
                    chooseActionPopWindow = ChooseActionPopWindow.newInstance(this, mContext);
                    chooseActionPopWindow.setChooseType(ChooseType.C_IMAGE_FILE_VIDEO_AUDIO);
                    chooseActionPopWindow.setShowAll();
                    chooseActionPopWindow.setImageChoose(false, false, 9 - mAdapter.getData().size());
                    chooseActionPopWindow.setShowLocation(mToolbar);
                } else showMessage("最多上传9个文件");
            }
        } else if (id == R.id.tv_save) {
            submit(1);
        } else if (id == R.id.tv_submit) {
            submit(0);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result before the chooser was opened is ignored; chosen paths go straight to the
        // uploader.
        if (chooseActionPopWindow == null) return;
        ArrayList<String> filePath = chooseActionPopWindow.getFilePath(mContext, requestCode, resultCode, data);
        mUploadPresenter.simpleUploadFile(filePath);
    }

    /**
     * 提交作业
     *
     * @param type 0-提交 1-保存
     */
    private void submit(final int type) {
        String answerContent = mEtAnswer.getText().toString().trim();
        // Blocks an empty save or submit: at least text or one file is required.
        if (mAdapter.getData().isEmpty() && answerContent.isEmpty()) {
            if (mStuListHomework.getZtWay() == 5) showMessage("请上传附件");
            else showMessage("请填写内容或上传附件");
            return;
        }
        // Each listed file becomes an AnnexEntity; the list is sent as one JSON string.
        List<AnnexEntity> mAnnexEntityList = new ArrayList<>();
        for (BeanAnnexDoc doc : mAdapter.getData()) {
            AnnexEntity annexHomework = new AnnexEntity(doc.getId(), doc.getDocTitle(), doc.getDocSize(),
                    doc.getDocUrl(), doc.getMd5(), doc.getDocType());
            mAnnexEntityList.add(annexHomework);
        }
        String description;
        if (type == 0) description = "确定提交当前作业？";
        else description = "确定保存当前作业？";
        mDialog = new SweetAlertDialog(mContext, SweetAlertDialog.WARNING_TYPE);
        mDialog.setTitleText("提示");
        mDialog.setContentText(description);
        mDialog.setCancelText("取消");
        mDialog.setConfirmClickListener(sweetAlertDialog -> {
            sweetAlertDialog.dismiss();
            // Skips the request when the confirm button is tapped again too quickly.
            if (!CommonUtil.isNotFastClick()) return;
            if (null != mPresenter && null != mStuListHomework)
                mPresenter.stuSubmitHomework(mHomeworkStuId, mStuListHomework.getOpenClassId(), mStuListHomework.getHomeworkId(),
                        mStuListHomework.getHomeworkTermTimeId(), answerContent, new Gson().toJson(mAnnexEntityList), userTime, type);
        }).setCancelClickListener(Dialog::dismiss);
        mDialog.show();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Records the count when the screen stops being visible.
        stopTime = userTime;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The timer keeps running until the view is destroyed, so this drops seconds counted while
        // stopped. Example: stopped at 120, ticks reach 150, resume resets to 120.
        if (userTime != 0 && stopTime != 0) userTime = stopTime;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the adapter and detaches the upload presenter so late callbacks do not touch this
        // destroyed view.
        mAdapter = null;
        if (mUploadPresenter != null) {
            mUploadPresenter.dropView();
            mUploadPresenter = null;
        }
        if (null != chooseActionPopWindow) {
            chooseActionPopWindow.destory();
        }
    }
}
