/*
 * Lets a teacher review one group's homework submission: view its attachments, write a commentary,
 * return it to the group, or approve it and score the members. The loading page state requests the
 * group preview, whose success stores the submission, fills the commentary and three attachment
 * lists, and then requests the group's members. The review button submits the commentary, and a
 * successful review opens the scoring popup only if members have loaded. The return button opens a
 * separate return screen, and an event keyed return_success closes the host activity.
 */
package com.rallevel.webcenter.app.zjy.teacher.homework.groupreview;

import android.app.Activity;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.prinono.widget.dialog.SweetAlertDialog;
import com.prinono.widget.ninegridnew.zjy.ZjyNineGridBean;
import com.rallevel.webcenter.R;
import com.rallevel.webcenter.R2;
import com.rallevel.webcenter.app.zjy.teacher.homework.BeanAnnexDoc;
import com.rallevel.webcenter.app.zjy.teacher.homework.bean.BeanZjyHomeworkBase;
import com.rallevel.webcenter.app.zjy.teacher.homework.groupinfo.bean.BeanGroupBase;
import com.rallevel.webcenter.app.zjy.teacher.homework.groupreview.bean.BeanGroupMemberBase;
import com.rallevel.webcenter.app.zjy.teacher.homework.groupreview.bean.GroupRejectBean;
import com.rallevel.webcenter.app.zjy.teacher.homework.returnhw.ReturnHwFragment;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.libraryframework.bus.event.MessageEvent;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * 老师查看作业预览（单个分组）
 */
public class GroupReviewFragment extends BaseMvpFragment<GroupReviewPresenter>
        implements GroupReviewContract.View {

    public static final String TAG = "GroupReviewFragment";
    public static final int REQUEST_CODE = 4658;

    @BindView(R2.id.list_homework_annex)
    LinearLayout mListHomeworkAnnex;
    @BindView(R2.id.list_stu_upload)
    LinearLayout mListStuUpload;
    @BindView(R2.id.list_reference_answer)
    LinearLayout mListReferenceAnswer;
    @BindView(R2.id.et_comment)
    EditText mEtComment;
    @BindView(R2.id.ll_bottom)
    LinearLayout mLlBottom;

    /**
     * Homework and group come from the arguments built by newInstance; most requests below read
     * them without null checks, so both must be present.
     */
    private BeanZjyHomeworkBase.BeanHomework mHomework;
    private List<BeanGroupMemberBase.BeanGroupMember> mGroupMembers;
    private SweetAlertDialog mDialog;
    /**
     * Submission preview loaded from the server; it stays null until the preview succeeds, and the
     * return and review buttons do nothing before then.
     */
    private BeanGroupHomeworkBase.GroupHomework mBeanHomeworkAnnex;
    private BeanGroupBase.BeanGroup mBeanGroup;

    /**
     * Builds the fragment with the homework and the group as parcelable arguments, under the same
     * keys that onCreate reads back.
     */
    public static GroupReviewFragment newInstance(BeanZjyHomeworkBase.BeanHomework homework, BeanGroupBase.BeanGroup group) {
        GroupReviewFragment fragment = new GroupReviewFragment();
        Bundle args = new Bundle();
        args.putParcelable(BeanZjyHomeworkBase.BeanHomework.TAG, homework);
        args.putParcelable(BeanGroupBase.BeanGroup.TAG, group);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            mHomework = arguments.getParcelable(BeanZjyHomeworkBase.BeanHomework.TAG);
            mBeanGroup = arguments.getParcelable(BeanGroupBase.BeanGroup.TAG);
        }
    }

    @Override
    protected void initPresenter() {
        mPresenter = new GroupReviewPresenter();
    }

    @Override
    protected int setLayout() {
        return R.layout.web_fragment_group_review;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initTopView(View view) {
        super.initTopView(view);
        // The title is set only when the homework argument was supplied.
        if (mToolbarTitle != null && mHomework != null) {
            mToolbarTitle.setText(mHomework.getTitle());
        }
    }

    @Override
    public void getHomeworkPreviewSuccess(BeanGroupHomeworkBase bean) {
        // Member loading is chained here, so the member list is requested only after a preview has
        // arrived.
        mPresenter.getClassGroupMember(
                mHomework.getCourseOpenId(),
                mHomework.getOpenClassId(),
                mBeanGroup.getGroupId(),
                mHomework.getHomeworkId(),
                mHomework.getHomeworkTermTimeId()
        );
        mBeanHomeworkAnnex = bean.getData();
        mEtComment.setText(mBeanHomeworkAnnex.getCommentary());
        //作业附件
        showAnnex(mListHomeworkAnnex, mBeanHomeworkAnnex.getQuestions());
        //参考答案
        showAnnex(mListReferenceAnswer, mBeanHomeworkAnnex.getAnswer());
        //学生上传
        showAnnex(mListStuUpload, mBeanHomeworkAnnex.getStuAnswers());
    }

    /**
     * Rebuilds a container from scratch with one underlined row per attachment. Rows from students
     * read "name:file"; other rows show only the file name.
     */
    public void showAnnex(LinearLayout linearLayout, List<BeanAnnexDoc> annexList) {
        linearLayout.removeAllViews();
        // One list shared by every row's click handler. By the time a row is tapped the loop has
        // filled it, so the viewer gets all attachments and opens at that row's index; for
        // example, tapping the third row passes index 2 with the full list.
        final List<ZjyNineGridBean> nineGridBeans = new ArrayList<>();
        for (int i = 0; i < annexList.size(); i++) {
            View view = View.inflate(mContext, R.layout.web_item_annex_homework, null);
            TextView mText = view.findViewById(R.id.text);
            mText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
            final String annexId = annexList.get(i).getId();
            String stuName = annexList.get(i).getSubmitStuName();
            String fileName = annexList.get(i).getFileName();
            if (!TextUtils.isEmpty(stuName)) {
                mText.setText(stuName + ":" + fileName);
            } else {
                mText.setText(fileName); //不是（学生上传作业附件）显示材料名称
            }

            ZjyNineGridBean gridBean = new ZjyNineGridBean();
            gridBean.setThumbnail(annexList.get(i).getThumbnail());
            gridBean.setSsyUrl(annexId);
            nineGridBeans.add(gridBean);

            //附件的点击事件
            int finalI = i;
            mText.setOnClickListener(v -> {
                // Attachments without an id open nothing.
                if (!TextUtils.isEmpty(annexId)) {//如果能获取到id
                    // The cast holds because the list was created as an ArrayList.
                    ARouter.getInstance().build("/resource_center/NewBlackBoardResourceActivity")
                            .withInt("currentIndex", finalI)
                            .withParcelableArrayList("resourceList", (ArrayList<? extends Parcelable>) nineGridBeans)
                            .navigation();
                }
            });
            // Adding at index i keeps the rows in the same order as the grid list that the index
            // refers to.
            linearLayout.addView(view, i);
        }
    }

    @Override
    public void rejectHomeworkSuccess(BeanBase bean) {
        // After a successful return, leaves this screen through the host activity's back handling.
        showMessage("作业已退回");
        ((Activity) mContext).onBackPressed();
    }

    @Override
    public void reviewHomeworkSuccess(BeanBase bean) {
        // If no members have loaded, or the group is empty, a successful review shows nothing
        // further.
        if (mGroupMembers != null && mGroupMembers.size() > 0) {
            PpwGroupSetStuScore ppwGroupSetStuScore = new PpwGroupSetStuScore(mContext, new PpwGroupSetStuScore.IBtnOnClickListener() {
                //给全组学生评分
                @Override
                public void onEdAllStuScore(String score) {
                    // Scores that are not plain digits or are over 100 are refused with a message;
                    // e.g. "120" is refused, "85" is sent as is.
                    if (!isNumeric(score) || Double.parseDouble(score) > 100) {
                        showMessage("请输入0到100分之间的分数");
                        return;
                    }
                    mPresenter.setAllStuScoreByGroupHK(mHomework.getOpenClassId(), mBeanGroup.getGroupId(),
                            mBeanHomeworkAnnex.getGroupTaskGroupId(), mHomework.getHomeworkId(),
                            mHomework.getHomeworkTermTimeId(), score);
                }

                //给单个学生评分，score:分数,stuId:学生id
                @Override
                public void onEdStuScore(String stuId, boolean flag, String score) {
                    // Unlike the whole-group path, a score that is not all digits is ignored here
                    // without a message: "8.5" fails the digit pattern and nothing is sent, while
                    // "101" is refused with a message.
                    if (!isNumeric(score)) {
                        return;
                    }
                    if (Double.parseDouble(score) > 100) {
                        showMessage("请输入0到100分之间的分数");
                        return;
                    }
                    // The boolean from the popup is sent as 1 for true and 0 for false.
                    mPresenter.setOneStuScoreByGroupHK(mHomework.getOpenClassId(), mBeanGroup.getGroupId(),
                            mBeanHomeworkAnnex.getGroupTaskGroupId(), mHomework.getHomeworkId(),
                            mHomework.getHomeworkTermTimeId(), stuId, score, flag ? 1 : 0);
                }

                @Override
                public void onConfirm() {
                    ((Activity) mContext).onBackPressed();
                }
            }, mGroupMembers);
            // Fill-after keeps the slide animation's end state on the popup's mark view; the popup
            // is then shown anchored at the bottom of the bottom bar.
            Animation anim = AnimationUtils.loadAnimation(mContext, R.anim.ppw_select_photo_slide_bottom);
            anim.setFillAfter(true);
            ppwGroupSetStuScore.getPpwLiMark().startAnimation(anim);
            ppwGroupSetStuScore.showAtLocation(mLlBottom, Gravity.BOTTOM, 0, 0);
        }
    }

    /**
     * Accepts strings made only of ASCII digits, so signs, decimal points and spaces all fail. The
     * pattern is compiled anew on each call.
     */
    public boolean isNumeric(String str) {
        Pattern pattern = Pattern.compile("[0-9]*");
        return pattern.matcher(str).matches();
    }

    @Override
    public void setAllStuScoreByGroupHK(BeanBase bean) {
    }

    @Override
    public void setOneStuScoreByGroupHK(BeanBase bean, int position) {
    }

    @Override
    public void getClassGroupMemberSuccess(BeanGroupMemberBase bean) {
        // Only stores the members; they are read when a review succeeds.
        mGroupMembers = bean.getStuList();
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void setCurrentPage(PageType pageType) {
        // Only the loading state triggers a request; other states are ignored.
        switch (pageType) {
            case loading:
                mPresenter.getFileGroupHKPreview(mHomework.getCourseOpenId(), mHomework.getOpenClassId(),
                        mHomework.getHomeworkId(), mHomework.getHomeworkTermTimeId(), mBeanGroup.getGroupId());
                break;
        }
    }

    @OnClick({R2.id.tv_return, R2.id.tv_review})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.tv_return) {
            // Returning needs the group task id from the loaded preview.
            if (mBeanHomeworkAnnex == null) return;
            Bundle bundle = new Bundle();
            // Packs the ids the return screen needs and opens it in a container activity; this
            // screen stays until a return_success event arrives.
            GroupRejectBean rejectBean = new GroupRejectBean(mHomework.getOpenClassId(), mHomework.getCourseOpenId(),
                    mBeanGroup.getGroupId(), mBeanHomeworkAnnex.getGroupTaskGroupId(), mHomework.getHomeworkId(),
                    mHomework.getHomeworkTermTimeId());
            bundle.putParcelable(GroupRejectBean.TAG, rejectBean);
            startContainerActivity(ReturnHwFragment.class.getCanonicalName(), bundle);
        } else if (i == R.id.tv_review) {
            reviewHomework();
        }
    }

    private void reviewHomework() {
        // The commentary is sent as typed, even when empty; without a loaded preview nothing is
        // submitted.
        String comment = mEtComment.getText().toString() + "";
        if (mBeanHomeworkAnnex != null) {
            mPresenter.reviewHomework(mBeanHomeworkAnnex.getGroupTaskGroupId(), comment);
        }
    }

    @Override
    public void onEventMainThread(MessageEvent evt) {
        super.onEventMainThread(evt);
        // Comparing from the literal tolerates an event with a null key.
        if ("return_success".equals(evt.getKey())) {
            getActivity().finish();
        }
    }
}
