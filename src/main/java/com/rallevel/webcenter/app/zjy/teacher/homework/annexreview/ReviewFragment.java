/*
 * Lets a teacher grade one student's attachment homework, pick other students from a menu, and
 * attach commentary files. Loading starts in initView: setCurrentPage(loading) asks the presenter
 * for the student list, getUnReadStuListSuccess puts one menu item per student (item id equals
 * list index) and requests the preview for the student at mPosition, and
 * getStuFileHomeworkPreviewSuccess fills the form. mPosition is the shared index into mStuList
 * that previewing, returning, grading and menu removal all read. Commentary files come from saved
 * data or from uploads through OssUploadWDPresenter, and reviewHomework sends them as a JSON array
 * after a confirm dialog.
 */
package com.rallevel.webcenter.app.zjy.teacher.homework.annexreview;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.rallevel.webcenter.R;
import com.rallevel.webcenter.R2;
import com.rallevel.app_zjy.adapter.UploadAdapter;
import com.rallevel.webcenter.app.zjy.teacher.homework.BeanAnnexDoc;
import com.rallevel.webcenter.app.zjy.teacher.homework.BeanPreviewAnnexBase;
import com.rallevel.webcenter.app.zjy.teacher.homework.bean.BeanZjyHomeworkBase;
import com.rallevel.webcenter.app.zjy.teacher.homework.info.BeanHomeworkStuBase;
import com.rallevel.webcenter.app.zjy.teacher.homework.returnhw.ReturnHwFragment;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.compentservice.bean.BeanResource;
import com.seltavex.compentservice.upload.BeanUploadedValue;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;
import com.seltavex.librarythirduse.choosefile.ChooseActionPopWindow;
import com.seltavex.librarythirduse.choosefile.ChooseType;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReviewFragment extends BaseMvpFragment<ReviewPresenter> implements OssUploadWDContract.IView ,ReviewContract.View, ActionMenuView.OnMenuItemClickListener {

    public static final String TAG = "ReviewFragment";
    public static final int REQUEST_CODE = 4658;
    @BindView(R2.id.stu_name)
    TextView mStuName;
    @BindView(R2.id.stu_num)
    TextView mStuNum;
    @BindView(R2.id.et_score)
    EditText mEtScore;
    @BindView(R2.id.list_homework_annex)
    LinearLayout mListHomeworkAnnex;
    @BindView(R2.id.tv_stu_answer)
    TextView mTvAnswer;
    @BindView(R2.id.list_stu_upload)
    LinearLayout mListStuUpload;
    @BindView(R2.id.list_reference_answer)
    LinearLayout list_reference_answer;
    @BindView(R2.id.et_content)
    EditText mEtComment;
    @BindView(R2.id.rv_upload)
    RecyclerView mRvUpload;
    /**
     * Commentary files shown in mRvUpload; an entry with an empty id exists only locally, while
     * one with an id is saved on the server and is deleted through the presenter.
     */
    private UploadAdapter<BeanAnnexDoc> mAdapter;
    private BeanZjyHomeworkBase.BeanHomework mHomework;
    /**
     * Index into mStuList: set from the arguments, then replaced by the id of the tapped menu
     * item.
     */
    private int mPosition;
    private int mStatus;
    private List<BeanHomeworkStuBase.BeanHomeworkStu> mStuList;
    /**
     * Latest preview for the selected student; grading does nothing while it is still null.
     */
    private BeanPreviewAnnexBase.BeanPreviewAnnex mBeanHomeworkAnnex;
    private Toolbar mToolbar;
    private ActionMenuView mMenuView;
    /**
     * One dialog reused for both the confirm prompt and the success notice; each use resets its
     * texts, listeners and alert type.
     */
    private SweetAlertDialog mDialog;
    private OssUploadWDPresenter mUploadPresenter;
    /**
     * Created on the first add-attachment tap; until then onActivityResult ignores results.
     */
    private ChooseActionPopWindow chooseActionPopWindow;

    /**
     * The argument keys here must match the ones read back in onCreate.
     */
    public static ReviewFragment newInstance(BeanZjyHomeworkBase.BeanHomework homework, int position,
                                             int status) {
        ReviewFragment fragment = new ReviewFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(BeanZjyHomeworkBase.BeanHomework.TAG, homework);
        bundle.putInt("ykt_position", position);
        bundle.putInt("ykt_status", status);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            mHomework = arguments.getParcelable(BeanZjyHomeworkBase.BeanHomework.TAG);
            mPosition = arguments.getInt("ykt_position");
            mStatus = arguments.getInt("ykt_status");
        }
    }

    @Override
    protected void initPresenter() {
        mPresenter = new ReviewPresenter();
        mUploadPresenter = new OssUploadWDPresenter();
    }

    @Override
    protected int setLayout() {
        return R.layout.web_fragment_review_annex_homework_tea;
    }

    /**
     * The upload presenter is bound to this fragment so upload callbacks arrive here; autoLoading
     * returns false, so the setCurrentPage(loading) call at the end is what starts the first load.
     */
    @Override
    public void initView() {
        mUploadPresenter.setContext(getContext());
        mUploadPresenter.takeView(this);

        mRvUpload.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mAdapter = new UploadAdapter<>(R.layout.item_upload_view, null);
        mRvUpload.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.iv_delete) {
                // A file with no id was never saved, so it is only removed from the list; a saved
                // file is removed later in deleteSuccess, once the server delete succeeds.
                if (TextUtils.isEmpty(Objects.requireNonNull(mAdapter.getItem(position)).getId())) {
                    mAdapter.remove(position);
                    mAdapter.notifyItemChanged(position);
                } else {
                    mPresenter.deleteCommentaryFileById(Objects.requireNonNull(mAdapter.getItem(position)).getId(), position);
                }
            }
        });

        setCurrentPage(PageType.loading);
    }

    @Override
    public void initTopView(View view) {
        mToolbar = mRootView.findViewById(R.id.toolbar);
        if (mToolbar != null) {
            mToolbar.setTitle(mHomework.getTitle());
            ((AppCompatActivity) mContext).setSupportActionBar(mToolbar);
            setHasOptionsMenu(true);
            mToolbar.setNavigationOnClickListener(v -> getActivity().onBackPressed());
        }
        mMenuView = mRootView.findViewById(R.id.action_menu);
        // Student items are added to this same menu later; empty_menu is inflated again after each
        // change to the menu.
        getActivity().getMenuInflater().inflate(R.menu.empty_menu, mMenuView.getMenu());
        mMenuView.setOnMenuItemClickListener(this);
    }

    /**
     * Item ids are list indexes, so tapping the third student sets mPosition to 2 and loads the
     * preview for mStuList.get(2).
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        mPosition = item.getItemId();
        if (mStuList != null && mStuList.size() > 0) {
            mPresenter.getStuFileHomeworkPreview(mHomework.getCourseOpenId(), mHomework.getOpenClassId(),
                    mHomework.getHomeworkId(), mStuList.get(mPosition).getHomeworkStuId());
        }
        return true;
    }

    /**
     * Fills a container with one underlined, clickable row per document. All rows share one
     * resourceList, and tapping row i opens the resource viewer at index i. For example, with
     * three documents, tapping the second passes currentIndex 1 together with all three entries.
     */
    public void showAnnex(LinearLayout llContainer, final List<BeanAnnexDoc> mDataList) {
        // The container is cleared first, so a null or empty list leaves it empty.
        llContainer.removeAllViews();
        if (mDataList == null || mDataList.size() <= 0) {
            return;
        }

        List<ZjyNineGridBean> resourceList = new ArrayList<>();

        for (int i = 0; i < mDataList.size(); i++) {
            View v = View.inflate(mContext, R.layout.web_item_annex_homework, null);
            TextView text = v.findViewById(R.id.text);
            //要有下划线
            text.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

            BeanAnnexDoc annexBean = mDataList.get(i);
            annexBean.getDocOssThumbnail();
            String fileId = annexBean.getId();

            // Each viewer entry carries the document's thumbnail and its file id.
            ZjyNineGridBean gridBean = new ZjyNineGridBean();
            gridBean.setThumbnail(mDataList.get(i).getThumbnail());
            gridBean.setSsyUrl(fileId);

            resourceList.add(gridBean);

            text.setText(annexBean.getFileName());
            final int index = i;
            // The click can only run after the loop ends, so resourceList is complete by then.
            text.setOnClickListener(v1 -> {
                ARouter.getInstance().build("/resource_center/NewBlackBoardResourceActivity")
                        .withInt("currentIndex", index)
                        .withParcelableArrayList("resourceList", (ArrayList<? extends Parcelable>) resourceList)
                        .navigation();
            });

            llContainer.addView(v, i);
        }
    }

    /**
     * Shows the selected student's name, number, score, text answer, comment and attachment lists,
     * then replaces the adapter data with the saved commentary files. The hint shows the allowed
     * range, for example "0~100" when the total score is 100. The score field is filled only when
     * state is not 1.
     */
    @Override
    public void getStuFileHomeworkPreviewSuccess(BeanPreviewAnnexBase bean) {
        mBeanHomeworkAnnex = bean.getData();

        mStuName.setText(mStuList.get(mPosition).getStuName());
        mStuNum.setText(mStuList.get(mPosition).getStuNo());
        mEtScore.setHint("0~" + mBeanHomeworkAnnex.getTotalScore());
        if (mBeanHomeworkAnnex.getState() != 1) {
            mEtScore.setText("" + mBeanHomeworkAnnex.getGetScore());
        }
        String stuRemark = mBeanHomeworkAnnex.getStuRemark();
        // Lets the student's text answer show in full, with no line limit.
        mTvAnswer.setMaxLines(Integer.MAX_VALUE);
        mTvAnswer.setTag(Integer.MAX_VALUE);

        mTvAnswer.setText(stuRemark);

        mEtComment.setText(mBeanHomeworkAnnex.getCommentary());
        showAnnex(mListHomeworkAnnex, mBeanHomeworkAnnex.getQuestions());
        showAnnex(mListStuUpload, mBeanHomeworkAnnex.getStuAnswers());

        // Reference answers are listed only when isShowAnswer is 1.
        if(mBeanHomeworkAnnex.getIsShowAnswer()==1){
            showAnnex(list_reference_answer,mBeanHomeworkAnnex.getAnswer());
        }

        mTvAnswer.setVisibility(View.VISIBLE);

        mAdapter.setNewData(mBeanHomeworkAnnex.getCommentaryFileData());
    }

    /**
     * Shows a success dialog with the server message, then removes the menu item whose id equals
     * mPosition, which is the student just handled. mStuList itself is left unchanged.
     */
    @Override
    public void rejectHomeworkSuccess(BeanBase bean) {
        if (mDialog == null) {
            mDialog = new SweetAlertDialog(mContext, SweetAlertDialog.SUCCESS_TYPE);
        }
        mDialog.setTitleText("提示")
                .setContentText(bean.getMsg())
                .showCancelButton(false)
                .setConfirmClickListener(Dialog::dismiss)
                .changeAlertType(SweetAlertDialog.SUCCESS_TYPE);
        mDialog.show();

        mMenuView.getMenu().removeItem(mPosition);
        getActivity().getMenuInflater().inflate(R.menu.empty_menu, mMenuView.getMenu());
    }

    /**
     * A finished review is handled the same way as a rejection.
     */
    @Override
    public void reviewHomeworkSuccess(BeanBase bean) {
        rejectHomeworkSuccess(bean);
    }

    /**
     * Rebuilds the student menu in group 17, using each student's list index as both item id and
     * order. It then loads the preview for the student at mPosition, so the initial position from
     * the arguments must be below the list size.
     */
    @Override
    public void getUnReadStuListSuccess(BeanHomeworkStuBase bean) {
        mMenuView.getMenu().clear();
        mStuList = bean.getHomeworkStuList();

        for (int i = 0; i < bean.getHomeworkStuList().size(); i++) {
            mMenuView.getMenu().add(17, i, i,
                    bean.getHomeworkStuList().get(i).getStuName());
        }
        getActivity().getMenuInflater().inflate(R.menu.empty_menu, mMenuView.getMenu());
        if (mStuList != null && mStuList.size() > 0) {
            mPresenter.getStuFileHomeworkPreview(mHomework.getCourseOpenId(), mHomework.getOpenClassId(),
                    mHomework.getHomeworkId(), mStuList.get(mPosition).getHomeworkStuId());
        }
    }

    /**
     * The position is the one captured when the delete was requested.
     */
    @Override
    public void deleteSuccess(BeanBase bean, int position) {
        mAdapter.remove(position);
        mAdapter.notifyItemChanged(position);
    }

    /**
     * 获取url成功
     *
     * @param bean
     */
    @Override
    public void getUrlInfoSuccess(BeanResource bean) {
        ARouter.getInstance().build("/resource_center/TeacherReviewActivity")
                .withString(BeanResource.TAG, new Gson().toJson(bean))
                .navigation();
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    /**
     * Turns off automatic loading; initView starts the load itself.
     */
    @Override
    protected boolean autoLoading() {
        return false;
    }

    /**
     * Only the loading state does anything: it requests the student list for mHomework filtered by
     * mStatus.
     */
    @Override
    public void setCurrentPage(PageType type) {
        switch (type) {
            case loading:
                mPresenter.getReadStuList(mHomework, mStatus);
                break;
        }
    }

    /**
     * Upload start, cancel, error and progress callbacks take no action; only uploadSuccess
     * changes the list.
     */
    @Override
    public void uploadStart() {

    }

    @Override
    public void uploadCancelSuccess() {

    }

    @Override
    public void uploadError(String message) {

    }

    @Override
    public void uploading(int total) {

    }

    /**
     * Each uploaded file becomes a document with no id, so deleting it only removes it locally. It
     * is inserted first and scrolled into view, and its original object-storage URL serves as both
     * thumbnail and preview.
     */
    @Override
    public void uploadSuccess(BeanUploadedValue bean,int currentIndex ,int totalFile) {
        if(bean!=null){
            BeanAnnexDoc fileUrlBean = new BeanAnnexDoc();
            fileUrlBean.setUrl(bean.getUrl());
            fileUrlBean.setDocSize((bean.getSize()));
            fileUrlBean.setDocTitle(bean.getTitle());
            fileUrlBean.setThumbnail(bean.getOssOriUrl());
            fileUrlBean.setPreviewUrl(bean.getOssOriUrl());
            fileUrlBean.setMd5(bean.getMd5());
            mAdapter.addData(0, fileUrlBean);

            mRvUpload.scrollToPosition(0);
        }
    }

    @Override
    public void uploadAllSuccess(String path) {
    }

    /**
     * The add button opens the picker only while fewer than nine files are attached, and limits it
     * to the remaining slots: with six files attached, at most three more can be chosen.
     */
    @OnClick({R2.id.iv_add, R2.id.tv_return, R2.id.tv_review})
    public void onViewClicked(View view) {
        int id = view.getId();
        // 添加附件
        if (id == R.id.iv_add) {
            if (mAdapter.getData().size() < 9) {
                chooseActionPopWindow = ChooseActionPopWindow.newInstance(this,null,mContext);
                chooseActionPopWindow.setChooseType(ChooseType.C_IMAGE_FILE_VIDEO_AUDIO);
                chooseActionPopWindow.setImageChoose(false,false,9-mAdapter.getData().size());
                chooseActionPopWindow.setShowLocation(mToolbar);
            } else {
                showMessage("最多可以上传9张图片");
            }
        } else if (id == R.id.tv_return) {
            // Returning needs a selected student that exists in the list.
            if(mStuList == null || mPosition >= mStuList.size()){
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("homeworkStuId", mStuList.get(mPosition).getHomeworkStuId());
            bundle.putString("stuName", mStuList.get(mPosition).getStuName());
            bundle.putString("homeworkName", mHomework.getTitle());
            // Opens the return screen in a container activity with the student's id, the student's
            // name and the homework title.
            startContainerActivity(ReturnHwFragment.class.getCanonicalName(), bundle);
        // 批阅
        } else if (id == R.id.tv_review) {
            reviewHomework();
        }
    }


    /**
     * Results are read through the picker that started the selection, and the chosen paths go to
     * the upload presenter.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(chooseActionPopWindow==null){
            return;
        }
        ArrayList<String> filePath = chooseActionPopWindow.getFilePath(mContext,requestCode, resultCode, data);
        mUploadPresenter.simpleUploadFile(filePath);
    }

    /**
     * 批阅作业
     */
    private void reviewHomework() {
        String score = mEtScore.getText().toString();
        String comment = "" + mEtComment.getText().toString();

        if (TextUtils.isEmpty(score)) {
            showMessage("请输入分数");
            return;
        }
        if(mBeanHomeworkAnnex==null){
            return;
        }
        double scoreValue;
        try {
            scoreValue = Double.parseDouble(score);
        } catch (NumberFormatException e) {
            showMessage("请输入分数");
            return;
        }
        if(scoreValue > mBeanHomeworkAnnex.getTotalScore()){
            showMessage("输入分数不能大于总分");
            return;
        }

        // Every attachment is sent, including new uploads without an Id. A missing title is
        // replaced with a default name, and an item that throws JSONException is left out.
        JSONArray jsonArray = new JSONArray();
        for (BeanAnnexDoc annexBean : mAdapter.getData()){
            JSONObject item = new JSONObject();
            try {
                item.put("Id", annexBean.getId());
                item.put("thumbnail", annexBean.getThumbnail());
                item.put("DocTitle", TextUtils.isEmpty(annexBean.getDocTitle()) ? "未命名文件" : annexBean.getDocTitle());
                item.put("Url", annexBean.getUrl());
                item.put("Md5", annexBean.getMd5());
                item.put("DocType", annexBean.getDocType());
                jsonArray.put(item);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        String openTaskIdJsonStr = jsonArray.toString();
        if (mDialog == null) {
            mDialog = new SweetAlertDialog(mContext, SweetAlertDialog.WARNING_TYPE);
        }
        mDialog.setTitleText("提示")
                .setContentText("确定批阅当前的附件作业吗？")
                .setCancelText("取消")
                .showCancelButton(true)
                .setCancelClickListener(Dialog::dismiss)
                .setConfirmClickListener(dialog -> {
                    if (mStuList != null && mStuList.size() > 0) {
                        mPresenter.reviewHomework(mStuList.get(mPosition).getHomeworkStuId(), score, comment,openTaskIdJsonStr);
                    }
                    dialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
                })
                .changeAlertType(SweetAlertDialog.WARNING_TYPE);
        mDialog.show();
    }

    /**
     * Detaches the upload presenter from this view and disposes of the picker so no callbacks
     * reach a fragment whose views are gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mAdapter = null;

        if(mUploadPresenter!=null){
            mUploadPresenter.dropView();
            mUploadPresenter = null;
        }

        if(chooseActionPopWindow!=null){
            chooseActionPopWindow.destory();
        }
    }
}
