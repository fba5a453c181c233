/*
 * Drives the teacher home screen: a pull-to-refresh list whose header shows pending homework, exam
 * and registration counts and a horizontal strip of course cards, and whose rows are
 * classroom-teaching items. initView builds the header, adapter and all click handlers.
 * setCurrentPage(PageType.loading) then asks ZjyTeacherPresenter for courses, teaching items and
 * pending counts, which come back through the three success callbacks. A long press leads through
 * a bottom popup and a confirmation dialog to a delete, and a successful delete reloads
 * everything. Bus events reload either the teaching list or the courses alone.
 */
package com.rallevel.app_zjy.app.main.teacher.sapce;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.model.GuidePage;
import com.google.gson.Gson;
import com.prinono.widget.dialog.SweetAlertDialog;
import com.prinono.widget.recyclerview.BaseAdapter;
import com.rallevel.app_zjy.R;
import com.rallevel.app_zjy.app.classes.detail.faceteach.teacher.AllFaceTeachFragment;
import com.rallevel.app_zjy.app.classes.mainlist.MainClassFragment;
import com.rallevel.app_zjy.app.main.teacher.addcourse.AddCourseFragment;
import com.rallevel.app_zjy.app.main.teacher.couse.AllCourseContainerFragment;
import com.rallevel.app_zjy.app.main.teacher.review.exam.ReviewExamFragment;
import com.rallevel.app_zjy.app.main.teacher.review.stu.ReviewStudentFragment;
import com.rallevel.app_zjy.bean.BeanZjyCourseBase;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.compentservice.bean.BeanZjyFaceTeachBase;
import com.seltavex.compentservice.constant.sp.GlobalVariables;
import com.seltavex.compentservice.utils.CommonUtil;
import com.seltavex.compentservice.utils.Rpicasso;
import com.seltavex.compentservice.widget.PpwEditView;
import com.seltavex.libraryframework.bus.event.MessageEvent;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;

import java.util.Objects;

public class ZjyTeacherFragment extends BaseMvpFragment<ZjyTeacherPresenter> implements ZjyTeacherContract.IView {

    public static final String TAG = "ZjyTeacherFragment";

    @BindView(R.id.refresh)
    SwipeRefreshLayout mRefresh;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;

    /**
     * Holds the header views bound in initView. Every presenter callback writes into it, so the
     * callbacks assume initView has already run.
     */
    private ViewHolder mViewHolder;  //头部
    private ZjyTeacherAdapter mAdapter;

    public static ZjyTeacherFragment newInstance() {
        Bundle args = new Bundle();

        ZjyTeacherFragment fragment = new ZjyTeacherFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_recyclerview_refresh;
    }

    @Override
    public void getCourseDataSuccess(BeanZjyCourseBase data) {
        // A HorizontalScrollView accepts only one direct child, so the previous card row is
        // removed before a new one is added. Without this, a second load would throw an
        // IllegalStateException.
        mViewHolder.mCourseList.removeAllViews();
        //课程列表容器
        LinearLayout linearLayout = new LinearLayout(mContext);
        // FrameLayout params are used because HorizontalScrollView is a FrameLayout. The row fills
        // the width and is centred vertically inside the strip.
        FrameLayout.LayoutParams params_linear_layout = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params_linear_layout.gravity = Gravity.CENTER_VERTICAL;
        linearLayout.setLayoutParams(params_linear_layout);
        mViewHolder.mCourseList.addView(linearLayout);

        //课程卡片
        LinearLayout.LayoutParams params_item_layout = new LinearLayout.LayoutParams(
                CommonUtil.dp2px(180),
                CommonUtil.dp2px(100));

        // One params object is shared by every card. Each card is 180 by 100 dp with 5 dp on each
        // side, so two neighbouring cards sit 10 dp apart.
        params_item_layout.setMargins(
                CommonUtil.dp2px(5)
                , CommonUtil.dp2px(5)
                , CommonUtil.dp2px(5)
                , CommonUtil.dp2px(5));
        // A null course list builds no cards and falls through to the empty branch below, with the
        // strip hidden.
        if (data.getCourseList() != null) {
            for (BeanZjyCourseBase.BeanZjyCourse course : data.getCourseList()) {
                // Inflating with a null parent discards the size attributes of the item layout's
                // root, which is why the shared params are applied explicitly on the next line.
                View view = LayoutInflater.from(mContext).inflate(R.layout.zjy_item_main_course, null);
                view.setLayoutParams(params_item_layout);
                ChildViewHolder holder = new ChildViewHolder(view);
                //设置课程封面
                if (!TextUtils.isEmpty(course.getCoverUrl())) {
                    // Only a non-empty cover URL is loaded; a failed load shows ic_load_error.
                    // Without a URL, the image keeps whatever the item layout gives it.
                    Rpicasso.getPicasso(mContext)
                            .load(course.getCoverUrl())
                            .error(R.drawable.ic_load_error)
                            .into(holder.mIvCover);

                }
                // Title and teacher name are written only when GlobalVariables.getFlip() is true.
                // Otherwise the card keeps the text from its layout.
                if (GlobalVariables.getFlip()) {
                    holder.mTvTeacherName.setText(course.getMainTeaName());
                    holder.mTvTitle.setText(course.getCourseName());
                }

                // A courseSystemType of 0 hides the expansion view. The same value is later passed
                // as ykt_courseSystemType when the card is tapped.
                if (course.getCourseSystemType() == 0) {
                    holder.expansion.setVisibility(View.GONE);
                } else {
                    holder.expansion.setVisibility(View.VISIBLE);
                }


                //点击事件
                view.setTag(course);
                // The course object is attached as the view's tag, so the single shared
                // mOnClickListener can tell which card was tapped.
                view.setOnClickListener(mOnClickListener);
                linearLayout.addView(view);
            }
        }

        // Example: three courses set the title to "(3)", show the strip and hide the empty tips. A
        // null or empty list sets "(0)", hides the strip and shows the tips with a help link.
        if (data.getCourseList() != null && data.getCourseList().size() > 0) {
            mViewHolder.mCourseTitle.setText("(" + data.getCourseList().size() + ")");
            mViewHolder.mCourseList.setVisibility(View.VISIBLE);
            mViewHolder.mEmptyCourseTips.setVisibility(View.GONE);
        } else {
            mViewHolder.mCourseTitle.setText("(0)");
            mViewHolder.mCourseList.setVisibility(View.GONE);
            mViewHolder.mEmptyCourseTips.setVisibility(View.VISIBLE);
            SpannableStringBuilder span = new SpannableStringBuilder();
            span.append("您暂时还没有课程，请点击右上角加号新建课程。\n\n帮助中心:如何新建课程?");
            ClickableSpan help1 = new ClickableSpan() {
                public void onClick(View widget) {
                    // The tap is ignored whenever CommonUtil.isNotFastClick() returns false.
                    if (!CommonUtil.isNotFastClick()) return;
                    ARouter.getInstance()
                            .build("/web_center/WebActivity")
                            .withString("ykt_url", "https://support.example/help-doc/%E6%93%8D%E4%BD%9C%E8%A7%86%E9%A2%91/%E6%96%B0%E5%A2%9E%E8%AF%BE%E7%A8%8B.html")
                            .withString("ykt_course_title", "帮助")
                            .navigation();
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    // The paint takes its link colour and loses its underline, so the link appears
                    // as coloured text only.
                    ds.setColor(ds.linkColor);
                    ds.setUnderlineText(false);
                }
            };
            // The first sentence, including its full stop, occupies indices 0 to 21, and the whole
            // text is 36 characters. The range 22 to 36 therefore covers the two line breaks and
            // the help-centre question up to the end. Any change to the wording means recounting
            // these offsets.
            span.setSpan(help1, 22, 36, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ForegroundColorSpan foregroundColorSpan_2 = new ForegroundColorSpan(Color.parseColor("#04AD84"));
            span.setSpan(foregroundColorSpan_2, 22, 36, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // LinkMovementMethod is what routes taps on the text to the ClickableSpan's onClick.
            // Without it the link would not respond.
            mViewHolder.mEmptyCourseText.setMovementMethod(LinkMovementMethod.getInstance());
            mViewHolder.mEmptyCourseText.setText(span);

        }
    }


    @Override
    public void newGetFaceActivityListSuccess(BeanZjyFaceTeachBase data) {
        // The adapter receives the list even when it is null or empty; the header count and the
        // footer are then chosen by its size. Example: five items give "(5)" and remove any
        // footers left from an earlier empty result.
        mAdapter.setNewData(data.getDataList());
        if (data.getDataList() != null && data.getDataList().size() > 0) {
            mAdapter.removeAllFooterView();
            mViewHolder.mFaceTeachTitle.setText("(" + data.getDataList().size() + ")");
        } else {
            mViewHolder.mFaceTeachTitle.setText("(0)");
            //空视图
            View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.zjy_item_main_faceteach_empty2, mRvList, false);
            TextView emptyHintView = emptyView.findViewById(R.id.empty_hint);
            SpannableStringBuilder span = new SpannableStringBuilder();
            span.append("您今日还没有课堂教学，点击 【新增】 或点击右上角 【查看全部】 \n" + "\n" + "帮助中心:如何创建课堂教学?");

            //新增课堂教学
            ClickableSpan help1 = new ClickableSpan() {
                public void onClick(View widget) {
                    if (!CommonUtil.isNotFastClick()) return;
                    // Passes the same four null extras that the add-teaching button builds in
                    // initView.
                    ARouter.getInstance()
                            .build("/faceteach/AddFaceTeachActivity")
                            .withString("ykt_course_open_id", null)
                            .withString("ykt_open_class_id", null)
                            .withString("ykt_course_open_name", null)
                            .withString("ykt_open_class_name", null)
                            .navigation();
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setColor(ds.linkColor);
                    ds.setUnderlineText(false);
                }
            };

            //所有课堂教学
            ClickableSpan help2 = new ClickableSpan() {
                public void onClick(View widget) {
                    if (!CommonUtil.isNotFastClick()) return;
                    // Builds the same bundle as the header's view-all click in initView, so both
                    // open AllFaceTeachFragment in the same way.
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("ykt_is_from_class", false);
                    bundle.putString("ykt_fragment_id", "AllFaceTeachListFragment");
                    startContainerActivity(AllFaceTeachFragment.class.getCanonicalName(), bundle);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setColor(ds.linkColor);
                    ds.setUnderlineText(false);
                }
            };
            //帮助中心
            ClickableSpan help3 = new ClickableSpan() {
                public void onClick(View widget) {
                    if (!CommonUtil.isNotFastClick()) return;
                    ARouter.getInstance()
                            .build("/web_center/WebActivity")
                            .withString("ykt_url", "https://support.example/help-doc/%E6%93%8D%E4%BD%9C%E8%A7%86%E9%A2%91/%E8%AF%BE%E5%A0%82%E6%95%99%E5%AD%A6%EF%BC%88%E6%89%8B%E6%9C%BA%E7%AB%AF%EF%BC%89.html")
                            .withString("ykt_course_title", "帮助")
                            .navigation();
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setColor(ds.linkColor);
                    ds.setUnderlineText(false);
                }
            };
            // The text is 49 characters long. Range 14 to 19 is "【新增】" plus the following space,
            // 26 to 33 is "【查看全部】" plus its space, and 40 to 49 is the question after "帮助中心:".
            // Each link therefore opens the screen its bracketed label names. Editing the wording
            // means recounting all three ranges.
            span.setSpan(help1, 14, 19, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            span.setSpan(help2, 26, 33, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            span.setSpan(help3, 40, 49, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            ForegroundColorSpan foregroundColorSpan_1 = new ForegroundColorSpan(Color.parseColor("#04AD84"));
            span.setSpan(foregroundColorSpan_1, 14, 19, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            span.setSpan(foregroundColorSpan_1, 26, 33, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            span.setSpan(foregroundColorSpan_1, 40, 49, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            emptyHintView.setMovementMethod(LinkMovementMethod.getInstance());
            emptyHintView.setText(span);
            // The hint is added as a footer, so it appears below the header while the list is
            // empty.
            mAdapter.setFooterView(emptyView);
        }

    }


    @Override
    public void getMarkActivityCountSuccess(int homework, int exam, int stuPriv) {
        // Example: homework 3 gives "待批作业（3）", which is 7 characters. The span from index 4
        // colours "（3）" in color2 and leaves the four-character label in the default colour. All
        // three labels are four characters long, so index 4 works for each string.
        SpannableString ssb_homework = new SpannableString("待批作业（" + homework + "）");
        // One span object is attached to three separate SpannableStrings, and each string records
        // its own attachment.
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.color2));
        ssb_homework.setSpan(foregroundColorSpan, 4, ssb_homework.length(), 0);
        mViewHolder.mTvHomework.setText(ssb_homework);

        SpannableString ssb_exam = new SpannableString("待批考试（" + exam + "）");
        ssb_exam.setSpan(foregroundColorSpan, 4, ssb_exam.length(), 0);
        mViewHolder.mTvExam.setText(ssb_exam);

        SpannableString ssb_reg = new SpannableString("审核注册（" + stuPriv + "）");
        ssb_reg.setSpan(foregroundColorSpan, 4, ssb_reg.length(), 0);
        mViewHolder.mTvRegister.setText(ssb_reg);
    }

    @Override
    public void delFaceTeachSuccess(BeanBase result) {
        // A successful delete reloads the whole page through setCurrentPage, so courses and
        // pending counts are fetched again along with the teaching list.
        setCurrentPage(PageType.loading);
    }

    @Override
    protected void initPresenter() {
        mPresenter = new ZjyTeacherPresenter();
    }


    /**
     * 初始化导航
     */
    private void initGuide() {
        // Two guide pages highlight the add-course button and then the add-teaching button, each
        // reusing guide_hint_common with its own text. With alwaysShow(false) and the label
        // "teacher", the library shows the guide only once for that label.
        NewbieGuide.with(this)
                .alwaysShow(false)
                .setLabel("teacher")
                .addGuidePage(GuidePage.newInstance()
                        .addHighLight(mViewHolder.addCourse)
                        .setLayoutRes(R.layout.guide_hint_common)
                        .setOnLayoutInflatedListener((view, controller) -> {
                            TextView textView = view.findViewById(R.id.textView);
                            textView.setText("新增课程从右上角移动到这");
                        }))
                .addGuidePage(GuidePage.newInstance()
                        .addHighLight(mViewHolder.addFaceTeach)
                        .setLayoutRes(R.layout.guide_hint_common)
                        .setOnLayoutInflatedListener((view, controller) -> {
                            TextView textView = view.findViewById(R.id.textView);
                            textView.setText("新增课堂教学");
                        }))
                .show();

    }

    @Override
    public void initView() {
        mRefresh.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.mainColor));
        // Pull-to-refresh goes through setCurrentPage(PageType.loading), the same path used for
        // every full reload.
        mRefresh.setOnRefreshListener(() -> setCurrentPage(PageType.loading));

        // The header is inflated without a parent and bound into mViewHolder before it is handed
        // to the adapter, so the callbacks can reach its views directly.
        View headerView = LayoutInflater.from(mContext).inflate(R.layout.zjy_header_home_tea, null);
        mViewHolder = new ViewHolder(headerView);
        mViewHolder.mFaceTeachAll.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putBoolean("ykt_is_from_class", false);
            bundle.putString("ykt_fragment_id", "AllFaceTeachListFragment");
            startContainerActivity(AllFaceTeachFragment.class.getCanonicalName(), bundle);
        });
        mViewHolder.mCourseAll.setOnClickListener(v -> startContainerActivity(AllCourseContainerFragment.class.getCanonicalName()));

        mViewHolder.addCourse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                startContainerActivity(AddCourseFragment.class.getCanonicalName(), bundle);
            }
        });

        mViewHolder.addFaceTeach.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance()
                        .build("/faceteach/AddFaceTeachActivity")
                        .withString("ykt_course_open_id", null)
                        .withString("ykt_open_class_id", null)
                        .withString("ykt_course_open_name", null)
                        .withString("ykt_open_class_name", null)
                        .navigation();
            }
        });

        mAdapter = new ZjyTeacherAdapter(R.layout.zjy_item_main_faceteach);
        mRvList.setAdapter(mAdapter);
        //添加头部
        mAdapter.addHeaderView(headerView);

        // The tapped item is serialized with Gson into ykt_bundle_data, so FaceTeachActivity
        // receives a JSON copy of it rather than the object.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (!CommonUtil.isNotFastClick()) return;
            ARouter.getInstance()
                    .build("/faceteach/FaceTeachActivity")
                    .withString("ykt_bundle_data", new Gson().toJson(mAdapter.getItem(position)))
                    .navigation();
        });

        // A long press opens the delete popup anchored to mRvList and returns true. requireNonNull
        // throws if the adapter has no item at that position.
        mAdapter.setOnItemLongClickListener(new BaseAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseAdapter adapter, View view, int position) {
                deleteFaceTeach(Objects.requireNonNull(mAdapter.getItem(position)).getId(),mRvList);
                return true;
            }
        });

        //headerview
        //待批作业
        mViewHolder.mTvHomework.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // ykt_status is true for the homework icon and label and false for the exam pair
                // below. In every row, the icon and the label open the same screen.
                bundle.putBoolean("ykt_status", true);
                startContainerActivity(ReviewExamFragment.class.getCanonicalName(), bundle);
            }
        });
        mViewHolder.mHomework.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putBoolean("ykt_status", true);
            startContainerActivity(ReviewExamFragment.class.getCanonicalName(), bundle);
        });

        mViewHolder.mExam.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putBoolean("ykt_status", false);
            startContainerActivity(ReviewExamFragment.class.getCanonicalName(), bundle);
        });

        mViewHolder.mTvExam.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putBoolean("ykt_status", false);
            startContainerActivity(ReviewExamFragment.class.getCanonicalName(), bundle);
        });
        //审核注册
        mViewHolder.mRegister.setOnClickListener(v -> startContainerActivity(ReviewStudentFragment.class.getCanonicalName()));
        mViewHolder.mTvRegister.setOnClickListener(v -> startContainerActivity(ReviewStudentFragment.class.getCanonicalName()));
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    @Override
    public void setCurrentPage(PageType type) {
        // Returns without stopping the spinner or calling the presenter while mRefresh is null.
        // This prevents requests from running before the views they update exist.
        if (mRefresh == null) {
            return;
        }
        // The spinner is stopped for every type and restarted only for loading, so any other
        // PageType just ends the refresh animation.
        mRefresh.setRefreshing(false);
        switch (type) {
            case loading:
                mRefresh.setRefreshing(true);
                // The three requests are issued together. Each callback updates only its own part
                // of the screen, so their results do not depend on one another.
                mPresenter.getCourseData();
                mPresenter.newGetFaceActivityList();
                //待批数量
                mPresenter.getMarkActivityCount();
                break;
            default:
                break;
        }
    }

    /**
     * Fields are package-private so that ZjyTeacherFragment$ViewHolder_ViewBinding, in the same
     * package, can assign them directly when ButterKnife.bind runs in the constructor.
     */
    static class ViewHolder {
        @BindView(R.id.homework)
        ImageView mHomework;
        @BindView(R.id.tv_homework)
        TextView mTvHomework;
        @BindView(R.id.register)
        ImageView mRegister;
        @BindView(R.id.tv_register)
        TextView mTvRegister;
        @BindView(R.id.exam)
        ImageView mExam;
        @BindView(R.id.tv_exam)
        TextView mTvExam;
        @BindView(R.id.course_title)
        TextView mCourseTitle;
        @BindView(R.id.course_all)
        TextView mCourseAll;
        @BindView(R.id.course_list)
        HorizontalScrollView mCourseList;
        @BindView(R.id.faceteach_title)
        TextView mFaceTeachTitle;
        @BindView(R.id.faceteach_all)
        TextView mFaceTeachAll;
        @BindView(R.id.empty_course_tips)
        LinearLayout mEmptyCourseTips;
        @BindView(R.id.empty_course_text)
        TextView mEmptyCourseText;

        @BindView(R.id.add_course)
        TextView addCourse;

        @BindView(R.id.add_face_teach)
        TextView addFaceTeach;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * A new ChildViewHolder is made for each course card in getCourseDataSuccess and is used only
     * to fill that card. It is not stored, and only the card's tag carries data afterwards.
     */
    static class ChildViewHolder {
        @BindView(R.id.iv_cover)
        ImageView mIvCover;
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.tv_teacher_name)
        TextView mTvTeacherName;
        @BindView(R.id.expansion)
        RelativeLayout expansion;

        ChildViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Reads the course stored as the card's tag and ignores views without one. It forwards the
     * course's open id, name and system type to MainClassFragment.
     */
    private View.OnClickListener mOnClickListener = v -> {
        BeanZjyCourseBase.BeanZjyCourse course = (BeanZjyCourseBase.BeanZjyCourse) v.getTag();
        if (course == null) return;
        Bundle bundle = new Bundle();
        bundle.putString("ykt_course_open_id", course.getCourseOpenId());
        bundle.putString("ykt_course_open_name", course.getCourseName());
        bundle.putInt("ykt_courseSystemType",course.getCourseSystemType());
        startContainerActivity(MainClassFragment.class.getCanonicalName(), bundle);
    };

    /**
     * 删除移动端课堂
     */
    public void deleteFaceTeach(String id,View rootView) {
        // The popup's edit and cancel callbacks do nothing; only delete acts.
        PpwEditView view = new PpwEditView(mContext, new PpwEditView.IOnClickListener() {
            @Override
            public void onEdit() {
            }

            @Override
            public void onDelete() {
                // Deleting takes two steps: Delete in the popup, then confirm in the warning
                // dialog. Only the confirm calls the presenter, and success arrives in
                // delFaceTeachSuccess.
                new SweetAlertDialog(mContext, SweetAlertDialog.WARNING_TYPE)
                        .setTitleText("删除此课堂教学后不能恢复")
                        .setContentText("确定删除？")
                        .setCancelText("取消")
                        .setConfirmClickListener(sweetAlertDialog -> {
                            mPresenter.delFaceTeach(id);
                            sweetAlertDialog.dismissWithAnimation();
                        })
                        .setCancelClickListener(Dialog::dismiss)
                        .show();
            }

            @Override
            public void onCancel() {


            }
        });

        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.ppw_select_photo_slide_bottom);
        // setFillAfter(true) keeps the panel and the cancel button at the animation's end state.
        // The edit entry is hidden, so only delete and cancel are visible.
        animation.setFillAfter(true);
        view.getPpwAnim().startAnimation(animation);
        view.getTvCancel().startAnimation(animation);
        view.getTvEdit().setVisibility(View.GONE);
        view.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);

    }

    @Override
    public void onEventMainThread(MessageEvent event) {
        super.onEventMainThread(event);
        // The base handler runs first for every event. "ykt_reload_faceteach_list" refetches only
        // the teaching list and "refresh_course" only the courses, so the pending counts and the
        // spinner are left unchanged.
        if ("ykt_reload_faceteach_list".equals(event.getKey())) {
            mPresenter.newGetFaceActivityList();
        }else if ("refresh_course".equals(event.getKey())){
            mPresenter.getCourseData();
        }
    }
}
