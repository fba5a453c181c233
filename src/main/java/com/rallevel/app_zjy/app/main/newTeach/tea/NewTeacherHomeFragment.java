/*
 * Teacher home screen built from three lists. A header holds a horizontal strip of course cards,
 * rvList shows face-teaching items under that header, and moocList shows MOOC courses. A pull to
 * refresh, a completed delete or an initial loading state all go through setCurrentPage(loading).
 * That call asks mPresenter for courses and face-teaching items. The results come back in
 * getCourseDataSuccess, which rebuilds the strip, and newGetFaceActivityListSuccess, which fills
 * mAdapter. MOOC results arrive separately through moocPresenter in onCourseSuccess. Most taps
 * first check GlobalVariables.isOpenZjy() and show the IsOpenZjy prompt instead of navigating.
 * initView must run before any callback, because each callback writes into viewHolder or the
 * adapters.
 */
package com.rallevel.app_zjy.app.main.newTeach.tea;

import android.os.Bundle;
import android.text.TextUtils;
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

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.prinono.widget.dialog.SweetAlertDialog;
import com.prinono.widget.recyclerview.BaseAdapter;
import com.rallevel.app_zjy.R;
import com.rallevel.app_zjy.app.classes.detail.faceteach.teacher.AllFaceTeachFragment;
import com.rallevel.app_zjy.app.classes.mainlist.MainClassFragment;
import com.rallevel.app_zjy.app.main.newTeach.IsOpenZjy;
import com.rallevel.app_zjy.app.main.newTeach.mooc.MoocCourseAdapter;
import com.rallevel.app_zjy.app.main.teacher.addcourse.AddCourseFragment;
import com.rallevel.app_zjy.app.main.teacher.couse.AllCourseContainerFragment;
import com.rallevel.app_zjy.app.main.teacher.sapce.ZjyTeacherAdapter;
import com.rallevel.app_zjy.app.main.teacher.sapce.ZjyTeacherContract;
import com.rallevel.app_zjy.app.main.teacher.sapce.ZjyTeacherPresenter;
import com.rallevel.app_zjy.app.main.teacher.sapce.dialog.SimpleDialog;
import com.rallevel.app_zjy.bean.BeanZjyCourseBase;
import com.seltavex.compentservice.bean.BaseBean;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.compentservice.bean.BeanZjyFaceTeachBase;
import com.seltavex.compentservice.commonInterface.mooc.BeanCourse;
import com.seltavex.compentservice.commonInterface.mooc.MyCourseContract;
import com.seltavex.compentservice.commonInterface.mooc.MyCoursePresenter;
import com.seltavex.compentservice.constant.sp.GlobalVariables;
import com.seltavex.compentservice.utils.CommonUtil;
import com.seltavex.compentservice.utils.Rpicasso;
import com.seltavex.compentservice.widget.PpwEditView;
import com.seltavex.libraryframework.bus.event.MessageEvent;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;

import java.util.List;
import java.util.Objects;

/**
 * 认证老师首页 已认证老师
 */
public class NewTeacherHomeFragment extends BaseMvpFragment<ZjyTeacherPresenter>
        implements ZjyTeacherContract.IView, MyCourseContract.View {

    /**
     * rvList carries the course header plus face-teaching items. moocList is a separate list for
     * MOOC courses.
     */
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    @BindView(R.id.mooc_list)
    RecyclerView moocList;

    private ZjyTeacherAdapter mAdapter;
    /**
     * Holds the views of the header inflated in initView. It stays null until initView runs, and
     * both success callbacks write into it.
     */
    private ViewHolder viewHolder;
    private MoocCourseAdapter moocAdapter;
    /**
     * A second presenter for MOOC courses. It gets its context and view by hand in initPresenter,
     * and its results land in onCourseSuccess.
     */
    private MyCoursePresenter moocPresenter;

    public static NewTeacherHomeFragment newInstance() {
        Bundle args = new Bundle();
        NewTeacherHomeFragment fragment = new NewTeacherHomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int setLayout() {
        return R.layout.zjy_two_rvlist_refresh;
    }

    @Override
    protected void initPresenter() {
        // Only mPresenter is assigned here. The MOOC presenter is attached to this view
        // explicitly, because it is not the fragment's main presenter.
        mPresenter = new ZjyTeacherPresenter();
        moocPresenter = new MyCoursePresenter();
        moocPresenter.setContext(mContext);
        moocPresenter.takeView(this);
    }

    @Override
    public void initView() {
        //刷新颜色
        refresh.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.mainColor));
        // Pull to refresh reuses the loading branch of setCurrentPage, so it reloads both courses
        // and face-teaching items together.
        refresh.setOnRefreshListener(() -> setCurrentPage(PageType.loading));

        //viewHolder
        View header = LayoutInflater.from(mContext).inflate(R.layout.zjy_new_header_home_tea, null);
        viewHolder = new ViewHolder(header);
        // Header listeners are set once here. The course strip inside the header is rebuilt on
        // every course load.
        initViewHolder();

        //--------------------云课堂---------------------
        rvList.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new ZjyTeacherAdapter(R.layout.zjy_newhome_faceteach_item);
        rvList.setAdapter(mAdapter);
        mAdapter.addHeaderView(header);
        // A tap sends the whole item, serialized to JSON, to the face-teaching screen. It passes
        // only the fast-click check and the open check first.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // A tap rejected by CommonUtil.isNotFastClick is dropped here.
            if (!CommonUtil.isNotFastClick()) return;

            if (!GlobalVariables.isOpenZjy()) {
                IsOpenZjy.isOpenZjy(mContext, true);
                return;
            }

            Gson gson = new Gson();
            String itemJson = gson.toJson(mAdapter.getItem(position));
            ARouter.getInstance().build("/faceteach/FaceTeachActivity")
                    .withString("ykt_bundle_data", itemJson)
                    .navigation();
        });
        // Returning true in both branches consumes the long press, so no ordinary click follows
        // it. The delete menu is anchored to rvList.
        mAdapter.setOnItemLongClickListener((adapter, view, position) -> {
            if (!GlobalVariables.isOpenZjy()) {
                IsOpenZjy.isOpenZjy(mContext, true);
                return true;
            }

            // requireNonNull throws if the adapter has no item at this position, rather than
            // passing a null id on to the delete.
            String id = Objects.requireNonNull(mAdapter.getItem(position)).getId();
            deleteFaceTeach(id, rvList);
            return true;
        });

        //--------------------MOOC---------------------
        moocAdapter = new MoocCourseAdapter(R.layout.zjy_mooc_item_main_course, null);
        moocList.setAdapter(moocAdapter);
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    @Override
    public void setCurrentPage(PageType type) {
        // refresh is null before binding or after the binder clears it. Callbacks that arrive then
        // are ignored.
        if (refresh == null) return;
        // Every page type stops the spinner first. Only loading turns it back on and starts the
        // two requests, so any other type just ends the refresh.
        refresh.setRefreshing(false);

        switch (type) {
            case loading:
                refresh.setRefreshing(true);
                mPresenter.getCourseData();
                mPresenter.newGetFaceActivityList();
                break;
        }
    }

    /**
     * 获取课程
     */
    @Override
    public void getCourseDataSuccess(BeanZjyCourseBase bean) {
        // Old cards are removed first, so each load replaces the strip rather than adding to it.
        viewHolder.courseList.removeAllViews();
        LinearLayout linearLayout = new LinearLayout(mContext);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER_VERTICAL;
        linearLayout.setLayoutParams(params);
        // HorizontalScrollView accepts only one direct child, so all cards go into this single
        // row.
        viewHolder.courseList.addView(linearLayout);

        // One shared params object gives every card a width of 160dp and 5dp margins on each side.
        // Neighbouring cards therefore sit 10dp apart.
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(
                CommonUtil.dp2px(160),
                LinearLayout.LayoutParams.WRAP_CONTENT);
        params1.bottomMargin = (CommonUtil.dp2px(5));
        params1.leftMargin = (CommonUtil.dp2px(5));
        params1.rightMargin = (CommonUtil.dp2px(5));
        params1.topMargin = (CommonUtil.dp2px(5));

        if (bean.getCourseList() != null) {
            for (BeanZjyCourseBase.BeanZjyCourse course : bean.getCourseList()) {
                View view = LayoutInflater.from(mContext).inflate(R.layout.zjy_newhome_course_item, null);
                view.setLayoutParams(params1);
                CourseViewHolder holder = new CourseViewHolder(view);

                // With an empty cover URL no image is requested, and the card keeps whatever its
                // layout shows.
                if (!TextUtils.isEmpty(course.getCoverUrl())) {
                    Rpicasso.getPicasso(mContext)
                            .load(course.getCoverUrl())
                            .error(R.drawable.ic_load_error)
                            .into(holder.ivCover);
                }

                // When getFlip() is false, the real names are replaced with asterisks.
                if (GlobalVariables.getFlip()) {
                    holder.tvTeacherName.setText(course.getMainTeaName());
                    holder.tvTitle.setText(course.getCourseName());
                } else {
                    holder.tvTitle.setText("*******");
                    holder.tvTeacherName.setText("***");
                }

                // Any courseSystemType other than 0 shows the expansion badge. For example, 0
                // hides it and 2 shows it.
                if (course.getCourseSystemType() == 0) {
                    holder.expansion.setVisibility(View.GONE);
                } else {
                    holder.expansion.setVisibility(View.VISIBLE);
                }

                // The course is stored on the card, and the click handler reads it back from the
                // tag. A card without a tag does nothing.
                view.setTag(course);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!CommonUtil.isNotFastClick()) return;
                        if (!GlobalVariables.isOpenZjy()) {
                            IsOpenZjy.isOpenZjy(mContext, true);
                            return;
                        }

                        BeanZjyCourseBase.BeanZjyCourse tag = (BeanZjyCourseBase.BeanZjyCourse) v.getTag();
                        if (tag == null) return;

                        // These three keys are what MainClassFragment receives to open this
                        // course.
                        Bundle bundle = new Bundle();
                        bundle.putString("ykt_course_open_id", tag.getCourseOpenId());
                        bundle.putString("ykt_course_open_name", tag.getCourseName());
                        bundle.putInt("ykt_courseSystemType", tag.getCourseSystemType());
                        startContainerActivity(MainClassFragment.class.getCanonicalName(), bundle);
                    }
                });
                linearLayout.addView(view);
            }
        }

        // The title shows the count, so three courses give "(3)". A null or empty list gives
        // "(0)", hides the strip and shows the empty tips.
        if (bean.getCourseList() != null && bean.getCourseList().size() > 0) {
            viewHolder.courseTitle.setText("(" + bean.getCourseList().size() + ")");
            viewHolder.courseList.setVisibility(View.VISIBLE);
            viewHolder.emptyCourseTips.setVisibility(View.GONE);
        } else {
            viewHolder.courseTitle.setText("(0)");
            viewHolder.courseList.setVisibility(View.GONE);
            viewHolder.emptyCourseTips.setVisibility(View.VISIBLE);
        }

        //是否弹出报告
        if (bean.getIsNeedPopupReport() == 1) {
            new SimpleDialog(mContext, bean.getTeaReportPicUrl(), bean.getTeaReportUrl()).show();
        }
    }

    @Override
    public void onCourseSuccess(BaseBean<List<BeanCourse>> data) {
        // The new data is set before the empty check, so an empty result still replaces the old
        // rows. A header added earlier stays in place.
        moocAdapter.setNewData(data.getList());
        if (data.getList() == null || data.getList().size() == 0) return;
        // The header count guard adds the "all MOOC" header only once, however many loads return
        // data.
        if (moocAdapter.getHeaderLayoutCount() == 0) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.zjy_newteach_stu_mooc_head, null);
            TextView courseAll = view.findViewById(R.id.course_all);
            courseAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ARouter.getInstance().build("/app_mooc/MoocActivity").navigation();
                }
            });
            moocAdapter.addHeaderView(view);
        }
    }

    /**
     * 获取面授列表
     */
    @Override
    public void newGetFaceActivityListSuccess(BeanZjyFaceTeachBase bean) {
        // Five items give "(5)" and remove the empty footer. An empty or null list gives "(0)" and
        // adds one empty footer. The footer count check stops repeated empty loads from stacking
        // footers.
        mAdapter.setNewData(bean.getDataList());

        if (bean.getDataList() != null && bean.getDataList().size() > 0) {
            mAdapter.removeAllFooterView();
            viewHolder.faceteachTitle.setText("(" + bean.getDataList().size() + ")");
        } else {
            viewHolder.faceteachTitle.setText("(0)");
            if (mAdapter.getFooterLayoutCount() == 0) {
                mAdapter.addFooterView(initEmptyView());
            }
        }
    }

    /**
     * 删除面授
     */
    @Override
    public void delFaceTeachSuccess(BeanBase bean) {
        // A successful delete reloads both courses and face-teaching items through the loading
        // path, so the spinner shows while they load.
        setCurrentPage(PageType.loading);
    }

    @Override
    public void getMarkActivityCountSuccess(int allCount, int userCount, int resCount) {

    }

    //ViewHolder
    private void initViewHolder() {
        //查看更多面授
        viewHolder.faceteachAll.setOnClickListener(view -> {
            // Each header button starts with this check. When isOpenZjy() is false, only the
            // IsOpenZjy prompt appears and nothing opens.
            if (!GlobalVariables.isOpenZjy()) {
                IsOpenZjy.isOpenZjy(mContext, true);
                return;
            }

            Bundle bundle = new Bundle();
            // These keys tell AllFaceTeachFragment it was opened from the home screen and not from
            // a class.
            bundle.putBoolean("ykt_is_from_class", false);
            bundle.putString("ykt_fragment_id", "AllFaceTeachListFragment");
            startContainerActivity(AllFaceTeachFragment.class.getCanonicalName(), bundle);
        });

        //查看更多课程
        viewHolder.courseAll.setOnClickListener(view -> {
            if (!GlobalVariables.isOpenZjy()) {
                IsOpenZjy.isOpenZjy(mContext, true);
                return;
            }

            startContainerActivity(AllCourseContainerFragment.class.getCanonicalName());
        });

        //添加课程
        viewHolder.addCourse.setOnClickListener(view -> {
            if (!GlobalVariables.isOpenZjy()) {
                IsOpenZjy.isOpenZjy(mContext, true);
                return;
            }

            Bundle bundle = new Bundle();
            startContainerActivity(AddCourseFragment.class.getCanonicalName(), bundle);
        });

        //添加面授
        viewHolder.addFaceTeach.setOnClickListener(view -> {
            if (!GlobalVariables.isOpenZjy()) {
                IsOpenZjy.isOpenZjy(mContext, true);
                return;
            }

            ARouter.getInstance().build("/faceteach/AddFaceTeachActivity").navigation();
        });
    }

    /**
     * 删除面授
     */
    private void deleteFaceTeach(final String id, View view) {
        // A bottom popup menu. Only onDelete acts, and the edit entry is hidden below.
        PpwEditView inputView = new PpwEditView(mContext, new PpwEditView.IOnClickListener() {
            @Override
            public void onEdit() {

            }

            @Override
            public void onDelete() {
                // Deleting needs a second confirmation. Confirming sends the request and closes
                // the dialog, and the reload follows in delFaceTeachSuccess.
                new SweetAlertDialog(mContext, SweetAlertDialog.WARNING_TYPE)
                        .setTitleText("删除此课堂教学后不能恢复")
                        .setContentText("确定删除？")
                        .setCancelText("取消")
                        .setConfirmClickListener(dialog -> {
                            mPresenter.delFaceTeach(id);
                            dialog.dismissWithAnimation();
                        })
                        .setCancelClickListener(SweetAlertDialog::dismiss)
                        .show();
            }

            @Override
            public void onCancel() {

            }
        });

        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.ppw_select_photo_slide_bottom);
        // fillAfter keeps the panel and the cancel button at the animation's end state instead of
        // letting them jump back.
        animation.setFillAfter(true);
        inputView.getPpwAnim().startAnimation(animation);
        inputView.getTvCancel().startAnimation(animation);
        inputView.getTvEdit().setVisibility(View.GONE);
        // The anchor view only supplies a window token. Gravity.BOTTOM with zero offsets places
        // the popup at the bottom of the screen.
        inputView.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void onEventMainThread(MessageEvent event) {
        super.onEventMainThread(event);
        // These events reload just one section, without the spinner or the other request that
        // setCurrentPage(loading) would also trigger.
        if ("ykt_reload_faceteach_list".equals(event.getKey())) {
            mPresenter.newGetFaceActivityList();
        } else if ("refresh_course".equals(event.getKey())) {
            mPresenter.getCourseData();
        }
    }

    //面授空布局
    private View initEmptyView() {
        // It is inflated against rvList without attaching it, so the footer keeps the layout
        // params from its XML root.
        return LayoutInflater.from(getContext()).inflate(R.layout.zjy_item_main_faceteach_empty, rvList, false);
    }

    /**
     * Holds the header's views. ButterKnife.bind fills these fields when the holder is built, so
     * they are set by the time initViewHolder runs.
     */
    static class ViewHolder {
        @BindView(R.id.course_title)
        TextView courseTitle;
        @BindView(R.id.add_course)
        TextView addCourse;
        @BindView(R.id.course_all)
        TextView courseAll;
        @BindView(R.id.course_list)
        HorizontalScrollView courseList;
        @BindView(R.id.empty_course_text)
        TextView emptyCourseText;
        @BindView(R.id.empty_course_tips)
        LinearLayout emptyCourseTips;
        @BindView(R.id.faceteach_title)
        TextView faceteachTitle;
        @BindView(R.id.add_face_teach)
        TextView addFaceTeach;
        @BindView(R.id.faceteach_all)
        TextView faceteachAll;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * A new holder is created for each card in every course load. Cards are rebuilt, not recycled.
     */
    static class CourseViewHolder {
        @BindView(R.id.iv_cover)
        ImageView ivCover;
        @BindView(R.id.image_card)
        CardView imageCard;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_image)
        TextView tvImage;
        @BindView(R.id.tv_teacher_name)
        TextView tvTeacherName;
        @BindView(R.id.expansion)
        RelativeLayout expansion;

        CourseViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
