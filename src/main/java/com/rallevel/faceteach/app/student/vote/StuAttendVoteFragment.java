/*
 * Lets a student answer a vote. setCurrentPage(loading) asks the presenter for the vote by the
 * bean's id. getVoteDataSuccess fills the header and builds one check box or radio button per
 * option, keeping mOptionViews and mOptions in the same order. On submit, that shared index
 * collects the chosen sort orders for the request, and a successful save notifies the teacher and
 * leaves. The submit button stays off until options exist, and showMessage resets it after any
 * message.
 */
package com.rallevel.faceteach.app.student.vote;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.prinono.widget.ninegridnew.zjy.ZjyGridView;
import com.prinono.widget.ninegridnew.zjy.ZjyNineGridBean;
import com.rallevel.faceteach.R;
import com.rallevel.faceteach.app.PushPresenter;
import com.rallevel.faceteach.app.teacher.vote.bean.BeanVoteInfo;
import com.rallevel.faceteach.app.teacher.vote.bean.BeanVoteResult;
import com.rallevel.faceteach.bean.BeanStuClassActivityBase;
import com.rallevel.faceteach.bean.BeanStuVoteData;
import com.rallevel.faceteach.bean.FaceTeachImage;
import com.seltavex.compentservice.constant.Constant;
import com.seltavex.compentservice.utils.CommonUtil;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;

import java.util.ArrayList;
import java.util.List;

/**
 * A student casts a vote: the vote's title, content and images, then its options as single or
 * multiple choice. 正确错误 and 赞成反对 votes offer their two fixed options when the vote lists
 * none. The choice is sent as the options' sort orders, comma-joined, and the teacher is notified.
 */
public class StuAttendVoteFragment extends BaseMvpFragment<StuAttendVotePresenter> implements StuAttendVoteContract.IView {

    @BindView(R.id.tv_vote_title)
    TextView mTvVoteTitle;
    @BindView(R.id.tv_vote_content)
    TextView mTvVoteContent;
    @BindView(R.id.img_layout)
    ZjyGridView mImgLayout;
    @BindView(R.id.ll_vote_options)
    LinearLayout mLlVoteOptions;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;

    /**
     * Must arrive in the arguments; every id sent and the push target come from it.
     */
    private BeanStuClassActivityBase.BeanStuClassActivity mActivity;
    /**
     * Index i of mOptionViews is the button for mOptions.get(i); both are cleared and refilled
     * together in getVoteDataSuccess.
     */
    private final List<CompoundButton> mOptionViews = new ArrayList<>();
    private final List<BeanVoteResult> mOptions = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mActivity = getArguments().getParcelable(BeanStuClassActivityBase.BeanStuClassActivity.TAG);
        }
    }

    @Override
    protected int setLayout() {
        return R.layout.faceteach_fragment_stu_attend_vote;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new StuAttendVotePresenter();
    }

    @Override
    public void initTopView(View view) {
        super.initTopView(view);
        mToolbarTitle.setText("投票");
    }

    @Override
    public void initView() {
        // Nothing can be sent before the vote and its options have loaded.
        mTvSubmit.setEnabled(false);
    }

    @Override
    public void setCurrentPage(PageType pageType) {
        super.setCurrentPage(pageType);
        if (pageType == PageType.loading) {
            mPresenter.getVoteData(mActivity.getId());
        }
    }

    @Override
    public void getVoteDataSuccess(BeanStuVoteData data) {
        super.setCurrentPage(PageType.normal);
        BeanVoteInfo.VoteInfo info = data.getVoteInfo();
        String kind;
        // voteType 1 and 2 get their own labels; any other type is labelled by selectType, where 2
        // gives 多选 and anything else 单选.
        if (info.getVoteType() == 1) {
            kind = "[正确错误] ";
        } else if (info.getVoteType() == 2) {
            kind = "[赞成反对] ";
        } else {
            kind = info.getSelectType() == 2 ? "[多选] " : "[单选] ";
        }
        mTvVoteTitle.setText(kind + info.getTitle());
        mTvVoteContent.setText(info.getVoteContent());
        List<ZjyNineGridBean> images = new ArrayList<>();
        // A vote without documents gets an empty grid rather than keeping earlier images.
        if (info.getDocJson() != null) {
            for (FaceTeachImage image : info.getDocJson()) {
                images.add(new ZjyNineGridBean(image.getDocPreview(), image.getDocUrl(), image.getCategoryName()));
            }
        }
        mImgLayout.setNewData(images);

        mOptions.clear();
        // Options from the server always win. The fixed pairs are used only when that list is null
        // or empty and the type is 1 or 2. Any other type with no options gets no buttons, and
        // submitting then reports that nothing was chosen.
        if (data.getVoteOptionList() != null && !data.getVoteOptionList().isEmpty()) {
            mOptions.addAll(data.getVoteOptionList());
        } else if (info.getVoteType() == 1) {
            mOptions.add(fixedOption("正确"));
            mOptions.add(fixedOption("错误"));
        } else if (info.getVoteType() == 2) {
            mOptions.add(fixedOption("赞成"));
            mOptions.add(fixedOption("反对"));
        }
        // Check boxes appear only for type 3 with selectType 2; every other combination, types 1
        // and 2 included, gets radio buttons.
        boolean multiple = info.getVoteType() == 3 && info.getSelectType() == 2;
        mLlVoteOptions.removeAllViews();
        mOptionViews.clear();
        for (BeanVoteResult option : mOptions) {
            // The radio buttons go straight into a LinearLayout, not a RadioGroup, so the listener
            // below is their only exclusivity.
            CompoundButton button = multiple ? new CheckBox(mContext) : new RadioButton(mContext);
            button.setText(option.getVoteContent());
            // These padding values are pixels, not dp.
            button.setPadding(12, 24, 12, 24);
            if (!multiple) {
                // Single choice: ticking one option clears the others.
                button.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    if (!isChecked) return;
                    for (CompoundButton other : mOptionViews) {
                        // Unchecking the others fires their listeners with isChecked false, and
                        // those return at once, so the loop does not recurse.
                        if (other != buttonView) other.setChecked(false);
                    }
                });
            }
            mOptionViews.add(button);
            mLlVoteOptions.addView(button);
        }
        mTvSubmit.setEnabled(true);
    }

    private BeanVoteResult fixedOption(String text) {
        BeanVoteResult option = new BeanVoteResult();
        // The label doubles as the sort order, so a fixed-option vote sends, for example, 正确 as
        // VoteSortOrder.
        option.setVoteSortOrder(text);
        option.setVoteContent(text);
        return option;
    }

    @OnClick(R.id.tv_submit)
    public void onViewClicked(View view) {
        // Taps inside CommonUtil's fast-click window are ignored.
        if (!CommonUtil.isNotFastClick()) return;
        StringBuilder sortOrders = new StringBuilder();
        // Walks the buttons by index and reads the option at the same index. With sort orders 1, 2
        // and 3 and the first and third ticked, the result is "1,3".
        for (int i = 0; i < mOptionViews.size(); i++) {
            if (mOptionViews.get(i).isChecked()) {
                if (sortOrders.length() > 0) sortOrders.append(",");
                sortOrders.append(mOptions.get(i).getVoteSortOrder());
            }
        }
        // Nothing ticked: no request is sent, and showMessage sets submit from whether options
        // exist.
        if (sortOrders.length() == 0) {
            showMessage("请选择投票选项");
            return;
        }
        JsonObject stuVoteData = new JsonObject();
        stuVoteData.addProperty("VoteId", mActivity.getId());
        stuVoteData.addProperty("ActivityId", mActivity.getActivityId());
        stuVoteData.addProperty("OpenClassId", mActivity.getOpenClassId());
        stuVoteData.addProperty("CourseOpenId", mActivity.getCourseOpenId());
        stuVoteData.addProperty("StuId", Constant.getUserId());
        stuVoteData.addProperty("VoteSortOrder", sortOrders.toString());
        stuVoteData.addProperty("SourceType", 2);
        // Submit stays off while the save runs, so the same choice is not sent twice. A
        // non-success code turns it back on through showMessage.
        mTvSubmit.setEnabled(false);
        mPresenter.saveStudentVoteData(stuVoteData.toString());
    }

    @Override
    public void saveStudentVoteDataSuccess(String msg) {
        // Tells the vote's creator that a vote was cast, as the other student activities do.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("openClassId", mActivity.getOpenClassId());
        jsonObject.addProperty("classState", 2);
        jsonObject.addProperty("activityId", mActivity.getActivityId());
        jsonObject.addProperty("typeId", mActivity.getId());
        jsonObject.addProperty("courseOpenId", mActivity.getCourseOpenId());
        jsonObject.addProperty("type", 6);
        jsonObject.addProperty("role", 1);
        // The teacher is addressed by the activity's creator id. The push carries the activity
        // title plus this serialised payload.
        PushPresenter.pushActivityToTea(mActivity.getCreatorId(), mActivity.getTitle(), jsonObject.toString());
        showMessage(msg);
        // Leaves the screen once saved, so this screen cannot cast the vote a second time.
        requireActivity().onBackPressed();
    }

    @Override
    public void showMessage(String msg) {
        // Skips the button if the views are already unbound. Because enabling depends on whether
        // any option loaded, a failed load leaves submit off.
        if (mTvSubmit != null) {
            mTvSubmit.setEnabled(!mOptions.isEmpty());
        }
        showToast(msg);
    }
}
