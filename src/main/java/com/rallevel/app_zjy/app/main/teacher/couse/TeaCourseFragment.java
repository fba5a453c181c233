/*
 * Shows one of the teacher's course lists in a two-column grid, either created or joined courses
 * as chosen by the "ykt_status" argument. Pull-to-refresh and a finished deletion both go through
 * setCurrentPage(loading), which asks the presenter for list 1 (created) or 2 (joined) and shows
 * the spinner until getCourseListSuccess fills the adapter. Tapping a course opens the class
 * screen. In the created tab, long-pressing a course of system type 0 opens an edit/delete popup;
 * a confirmed delete goes to the presenter, after which the list reloads and a "refresh_course"
 * event is posted.
 */
package com.rallevel.app_zjy.app.main.teacher.couse;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.prinono.widget.dialog.SweetAlertDialog;
import com.prinono.widget.recyclerview.BaseAdapter;
import com.prinono.widget.recyclerview.BaseViewHolder;
import com.rallevel.app_zjy.R;
import com.rallevel.app_zjy.app.classes.mainlist.MainClassFragment;
import com.rallevel.app_zjy.app.main.teacher.addcourse.AddCourseFragment;
import com.rallevel.app_zjy.bean.BeanZjyCourseBase;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.compentservice.constant.Constant;
import com.seltavex.compentservice.constant.sp.GlobalVariables;
import com.seltavex.compentservice.utils.CommonUtil;
import com.seltavex.compentservice.utils.Rpicasso;
import com.seltavex.compentservice.utils.SimpleTarget;
import com.seltavex.compentservice.widget.PpwEditView;
import com.seltavex.library_utils.KLog;
import com.seltavex.libraryframework.bus.event.MessageEvent;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @ClassName: TeaCourseFragment
 * @Description: 根据传值 判断显示 我创建的还是我加入的
 */
public class TeaCourseFragment extends BaseMvpFragment<TeaCoursePresenter> implements TeaCourseContract.View, BaseAdapter.OnItemLongClickListener {
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.refresh)
    SwipeRefreshLayout mRefresh;
    /**
     * True for the created tab and false for the joined one; it is set once in onCreate from
     * "ykt_status" and stays false when there are no arguments.
     */
    private boolean mIsMyCreateCourse;
    BaseAdapter<BeanZjyCourseBase.BeanZjyCourse, BaseViewHolder> mAdapter;

    public static TeaCourseFragment newInstance(boolean isMyCreateCourse) {
        Bundle args = new Bundle();
        TeaCourseFragment fragment = new TeaCourseFragment();
        args.putBoolean("ykt_status", isMyCreateCourse);//true--我创建 / false--我加入
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mIsMyCreateCourse = getArguments().getBoolean("ykt_status");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void initPresenter() {
        mPresenter = new TeaCoursePresenter();
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_recyclerview_refresh;
    }

    @Override
    public void initView() {
        mRefresh.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.mainColor));
        // Swiping down reuses the loading state, which both requests the list and keeps the
        // spinner on.
        mRefresh.setOnRefreshListener(() -> {
            setCurrentPage(PageType.loading);
        });
        mAdapter = new BaseAdapter<BeanZjyCourseBase.BeanZjyCourse, BaseViewHolder>(R.layout.zjy_item_tea_main_course) {
            @Override
            protected void convert(BaseViewHolder holder, BeanZjyCourseBase.BeanZjyCourse item) {
                // Title and teacher name are written only when the global flip flag is set;
                // otherwise those views are left as they are.
                if (GlobalVariables.getFlip()) {
                    holder.setText(R.id.tv_title, item.getCourseName());
                    holder.setText(R.id.tv_teacher_name, item.getMainTeaName());
                }
                // A cover image is loaded only for a non-empty URL, through the Picasso instance
                // from Rpicasso into a SimpleTarget for the cover view.
                if (!TextUtils.isEmpty(item.getCoverUrl())) {
                    Rpicasso.getPicasso(mContext).load(item.getCoverUrl())
                            .into((ImageView) holder.getView(R.id.iv_cover),
                            new SimpleTarget((ImageView) holder.getView(R.id.iv_cover)));
                }
                // The expansion badge shows for any course whose system type isn't 0.
                if (item.getCourseSystemType() == 0) {
                    holder.setVisible(R.id.expansion, false);
                } else {
                    holder.setVisible(R.id.expansion, true);
                }
            }
        };
        mRvList.setLayoutManager(new GridLayoutManager(mContext, 2));
        mRvList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((BaseAdapter adapter, View view, int position) -> {
            //跳转到课堂界面
            BeanZjyCourseBase.BeanZjyCourse course = mAdapter.getData().get(position);
            // Rapid repeated taps are dropped, and a tap while a refresh is running does nothing.
            if (!CommonUtil.isNotFastClick()) {
                return;
            }
            if (!mRefresh.isRefreshing()) {
                Bundle bundle = new Bundle();
                // The class screen gets the course's open id and system type under the "ykt_"
                // keys.
                bundle.putString("ykt_course_open_id", course.getCourseOpenId());
                bundle.putInt("ykt_courseSystemType", course.getCourseSystemType());
                startContainerActivity(MainClassFragment.class.getCanonicalName(), bundle);
            }
        });
        // Only the created tab registers the long-press menu; the joined tab has none.
        if (mIsMyCreateCourse) {
            mAdapter.setOnItemLongClickListener(this);
        }
        mAdapter.setEmptyView(R.layout.empty_view, mRvList);
    }

    @Override
    public void getCourseListSuccess(List<BeanZjyCourseBase.BeanZjyCourse> list) {
        // New data replaces the old list and stops the spinner that the loading state started.
        mAdapter.setNewData(list);
        mRefresh.setRefreshing(false);
    }

    /**
     * Reloads this list and posts "refresh_course" on the EventBus so other screens can update
     * their course data.
     */
    @Override
    public void deleteOpenCourseSucess(BeanBase beanBase) {
        // 重新刷新list
        setCurrentPage(PageType.loading);

        //修改主界面的数据
        MessageEvent messageEvent = new MessageEvent();
        messageEvent.setKey("refresh_course");
        EventBus.getDefault().post(messageEvent);
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    @Override
    public void setCurrentPage(PageType pageType) {
        // Page states can arrive when the refresh view isn't bound, and in that case nothing
        // happens.
        if (mRefresh == null) {
            return;
        }
        switch (pageType) {
            case loading:
                // The presenter takes 1 for created courses and 2 for joined ones.
                mPresenter.getCourseList(mIsMyCreateCourse ? 1 : 2);
                mRefresh.setRefreshing(true);
                break;
            case normal:
                mRefresh.setRefreshing(false);
                break;
            case error:
                mRefresh.setRefreshing(false);
                break;
            default:
                break;
        }
    }

    /**
     * Latest delete confirmation dialog, replaced each time a new one is shown.
     */
    SweetAlertDialog mDialog;

    /**
     * Opens the edit/delete popup only for courses of system type 0, and returns true in every
     * case to mark the long press as handled.
     */
    @Override
    public boolean onItemLongClick(BaseAdapter adapter, View view, int poisition) {
        //仅个人创建的课程可编辑/解散，扩招课程不弹出操作菜单
        if (mAdapter.getData().get(poisition).getCourseSystemType() == 0) {
            PpwEditView ppwEdit = new PpwEditView(mContext, new PpwEditView.IOnClickListener() {
                @Override
                public void onEdit() {
                    KLog.e("TeaCourseFragment", "点击了编辑");
                    //注意传递的信息
                    Bundle bundle = new Bundle();
                    // Edit opens the add-course screen and passes the course's open id under
                    // "courseOpenId".
                    bundle.putString("courseOpenId", mAdapter.getItem(poisition).getCourseOpenId());
                    startContainerActivity(AddCourseFragment.class.getCanonicalName(), bundle);
                }

                @Override
                public void onDelete() {
                    //点击删除
                    //弹出对话框:
                    BeanZjyCourseBase.BeanZjyCourse beanZjyCourse = mAdapter.getData().get(poisition);
                    if (beanZjyCourse.getCourseSystemType() == 0) {
                        mDialog = new SweetAlertDialog(getContext(), SweetAlertDialog.WARNING_TYPE);
                        mDialog.setTitleText("").setContentText("确定删除课程吗？").setConfirmText(getString(R.string.confirm)).setCancelText(getString(R.string.cancel)).setConfirmClickListener(sweetAlertDialog -> {
                            // The current user id and source 2 go with the open id, and the dialog
                            // closes right after the request is sent.
                            mPresenter.deleteOpenCourse(Constant.getUserId(), beanZjyCourse.getCourseOpenId(), 2);
                            sweetAlertDialog.dismiss();
                        }).setCancelClickListener(Dialog::dismiss).show();
                    } else {
                        showMessage("扩招课程不允许删除");
                    }
                }

                @Override
                public void onCancel() {

                }
            });
            // The slide animation keeps its end state and runs on both the panel and the cancel
            // button before the popup is shown at the bottom, anchored to the pressed item's view.
            Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.ppw_select_photo_slide_bottom);
            animation.setFillAfter(true);
            ppwEdit.getPpwAnim().startAnimation(animation);
            ppwEdit.getTvCancel().startAnimation(animation);
            ppwEdit.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        }
        return true;
    }

}
