/*
 * Shows the classes of one opened course in a pull-to-refresh list and lets the user open, edit or
 * delete them. Every reload goes through setCurrentPage(loading), which starts the spinner and
 * asks ClassPresenter for the list. The presenter answers through getCourseClassListSuccess, which
 * stores whether the user is the main teacher and fills ClassAdapter. That flag, taken from the
 * latest list response, controls the edit dialog and both actions of the long-press popup.
 * Resuming, pulling down, a successful delete and a "ykt_refresh_active_list" bus event all start
 * the same reload.
 */
package com.rallevel.app_zjy.app.classes.mainlist.classs;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.prinono.widget.dialog.SweetAlertDialog;
import com.prinono.widget.recyclerview.BaseAdapter;
import com.rallevel.app_zjy.R;
import com.rallevel.app_zjy.R2;
import com.rallevel.app_zjy.app.classes.addclsses.BeanZjyClassBase;
import com.rallevel.app_zjy.app.classes.create.CreateClassFragment;
import com.rallevel.app_zjy.app.classes.detail.TeacherClassDetailActivity;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.compentservice.utils.CommonUtil;
import com.seltavex.compentservice.widget.PpwEditView;
import com.seltavex.libraryframework.bus.event.MessageEvent;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;

import org.greenrobot.eventbus.EventBus;

public class ClassFragment extends BaseMvpFragment<ClassPresenter> implements ClassContract.View, BaseAdapter.OnItemLongClickListener {


    /**
     * ClassFragment_ViewBinding assigns both views and sets them back to null in its unbind, which
     * is why setCurrentPage checks mRefresh before using it.
     */
    @BindView(R2.id.rv_list) RecyclerView mRvList;
    @BindView(R2.id.refresh)
    SwipeRefreshLayout mRefresh;

    private ClassAdapter mAdapter;

    private String mCourseOpenId;
    private String mCourseOpenName;
    /**
     * Sent as the status of every list request, and the value 2 blocks opening a class. The
     * default 1 holds only when no arguments were given, because onCreate reads a missing key as
     * 0.
     */
    private int mStatus = 1;
    public static final String TAG = "ClassFragment";
    /**
     * Stays false until a list response arrives, so edit and delete are refused until the first
     * load has completed.
     */
    private boolean mIsMainTeacher = false;

    /**
     * The argument keys here must match the ones read in onCreate, and param3 becomes mStatus, not
     * a list position.
     */
    public static ClassFragment newInstance(String CourseOpenId, String param2, int param3) {
        ClassFragment fragment = new ClassFragment();
        Bundle args = new Bundle();
        args.putString("ykt_course_open_id", CourseOpenId);
        args.putString("ykt_course_open_name", param2);
        args.putInt("ykt_position", param3);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mCourseOpenId = getArguments().getString("ykt_course_open_id");
            mCourseOpenName = getArguments().getString("ykt_course_open_name");
            mStatus = getArguments().getInt("ykt_position", 0);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so returning from the detail or edit screen shows fresh data.
        // The reload is skipped while a pull-to-refresh is already loading.
        if (!mRefresh.isRefreshing())setCurrentPage(PageType.loading);
    }

    @Override
    protected void initPresenter() {
        mPresenter = new ClassPresenter();
    }

    @Override
    public void getCourseClassListSuccess(BeanZjyClassBase data) {
        mIsMainTeacher = (data.getIsMainTeacher() == 1);
        mAdapter.setNewData(data.getClassList());
        //判断是否有管理活动权限
        if (data.getIsMainTeacher() == 1) {
            MessageEvent messageEvent = new MessageEvent();
            messageEvent.setKey("ykt_create_class");
            EventBus.getDefault().post(messageEvent);
        }
    }

    @Override
    public void deleteClassSuccess(BeanBase data) {
        // A successful delete does not remove the row locally; the whole list is fetched again
        // instead.
        setCurrentPage(PageType.loading);
    }

    @Override
    public void initView() {
        mRefresh.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.mainColor));
        mRefresh.setOnRefreshListener(() -> ClassFragment.this.setCurrentPage(PageType.loading));
        mAdapter = new ClassAdapter(R.layout.zjy_item_class, null);
        mRvList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Ignores rapid repeat taps so that one tap cannot open two screens.
            if (!CommonUtil.isNotFastClick()) return;
            if (mStatus == 2) {
                showMessage("已归档的班级暂不支持查看");
            } else {
                Bundle bundle = new Bundle();
                BeanZjyClassBase.BeanZjyClass beanZjyClass = mAdapter.getItem(position);
                if (beanZjyClass != null) {
                    // The item is changed in place, with the course id and name added, so the
                    // detail or edit screen receives them inside the parcel.
                    beanZjyClass.setCourseOpenId(mCourseOpenId);
                    beanZjyClass.setmCourseOpenName(mCourseOpenName);
                    // A class whose isMyClass is anything other than 1 goes to the confirmation
                    // dialog instead of the detail screen.
                    if (beanZjyClass.getIsMyClass() != 1) {
                        showDialog(beanZjyClass);
                    } else {
                        bundle.putParcelable(BeanZjyClassBase.BeanZjyClass.TAG, beanZjyClass);
                        startActivity(TeacherClassDetailActivity.class, bundle);
                    }
                }
            }
        });
        mAdapter.setOnItemLongClickListener(this);
        // The empty view has to be installed here, before getEmptyView is used below to find its
        // tips text.
        mAdapter.setEmptyView(R.layout.empty_view_class, mRvList);
        //帮助
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append("当前课程下暂无班级，点击右上角加号新增班级。\n\n帮助中心:如何新增班级?");
        // The range 28 to 36 covers the end of the text, from the colon after 帮助中心 at index 28
        // through the closing question mark at index 35. Only the help question is clickable.
        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(@NonNull View widget) {
                ARouter.getInstance()
                        .build("/web_center/WebActivity")
                        .withString("ykt_url", "https://help.icve.com.cn/help-doc/%E6%93%8D%E4%BD%9C%E8%A7%86%E9%A2%91/%E7%A7%BB%E5%8A%A8%E7%AB%AF%E6%96%B0%E5%A2%9E%E7%8F%AD%E7%BA%A7.html")
                        .withString("ykt_course_title", "帮助")
                        .navigation();
            }
        }, 28, 36, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Uses the same range, 28 to 36, so the clickable part and the coloured part stay
        // identical; if the text changes, both ranges must be updated.
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#04AD84")), 28, 36, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        TextView emptyTextView = mAdapter.getEmptyView().findViewById(R.id.empty_tips_text);
        // Without LinkMovementMethod, taps would not reach the ClickableSpan.
        emptyTextView.setMovementMethod(LinkMovementMethod.getInstance());
        emptyTextView.setText(spannableStringBuilder);
    }

    private void showDialog(BeanZjyClassBase.BeanZjyClass beanZjyClass) {
        new SweetAlertDialog(mContext, SweetAlertDialog.WARNING_TYPE)
                .setTitleText("提示")
                .setContentText("该班级的授课教师并非您本人，是否进行修改")
                .setConfirmClickListener(sweetAlertDialog -> {
                    // If the user is not the main teacher, only a message is shown and the dialog
                    // stays open; the dialog is dismissed only after the edit screen starts.
                    if (mIsMainTeacher) {
                        Bundle bundle = new Bundle();
                        bundle.putParcelable(BeanZjyClassBase.BeanZjyClass.TAG, beanZjyClass);
                        bundle.putString("ykt_course_open_id", mCourseOpenId);
                        ClassFragment.this.startContainerActivity(CreateClassFragment.class.getCanonicalName(), bundle);
                        sweetAlertDialog.dismiss();
                    } else {
                        showMessage("您无权修改此班级, 请与主持教师联系");
                    }
                }).setCancelText("取消")
                .show();
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_recyclerview_refresh;
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    @Override
    public void setCurrentPage(PageType pageType) {
        // Returns early when the views are unbound, so a call that arrives after unbind does
        // nothing.
        if (mRefresh == null)return;
        // The spinner is stopped first for every page type and only loading turns it back on, so
        // any other type simply ends the refresh.
        mRefresh.setRefreshing(false);
        switch (pageType) {
            case loading:
                mRefresh.setRefreshing(true);
                mPresenter.getCourseClassList(mCourseOpenId,mStatus);
                break;
            case noData:
                // The presenter sends noData when the returned list is null or empty.
                mAdapter.loadMoreEnd();
                break;
        }
    }

    @Override
    public boolean onItemLongClick(BaseAdapter adapter, View view, int position) {
        // Reads the backing list directly rather than through getItem as the click handler does,
        // so the position must be valid.
        BeanZjyClassBase.BeanZjyClass pressedClass = mAdapter.getData().get(position);
        // Only classes with courseSystemType 0 get the edit and delete popup; for the others
        // nothing happens, but the method still returns true.
        if (pressedClass.getCourseSystemType() == 0) {
            PpwEditView ppwEditView = new PpwEditView(mContext, new PpwEditView.IOnClickListener() {
                @Override
                public void onEdit() {
                    // The popup opens for any user, and permission is checked only when an action
                    // is chosen.
                    if (mIsMainTeacher) {
                        Bundle bundle = new Bundle();
                        bundle.putParcelable(BeanZjyClassBase.BeanZjyClass.TAG, pressedClass);
                        bundle.putString("ykt_course_open_id", mCourseOpenId);
                        ClassFragment.this.startContainerActivity(CreateClassFragment.class.getCanonicalName(), bundle);
                    } else {
                        showMessage("您无权编辑此班级, 请与主持教师联系");
                    }
                }

                @Override
                public void onDelete() {
                    if (mIsMainTeacher) {
                        BeanZjyClassBase.BeanZjyClass beanZjyClass = pressedClass;
                        // This is rechecked on the item that was long-pressed.
                        if (beanZjyClass.getCourseSystemType() == 0) {
                            mPresenter.deleteOpenClass(beanZjyClass.getOpenClassId(), mCourseOpenId);
                        }else {
                            showMessage("扩招班级不允许删除");
                        }
                    } else {
                        showMessage("您无权删除此班级，请与主持教师联系");
                    }

                }

                @Override
                public void onCancel() {

                }
            });
            // 加载弹出动画
            Animation s = AnimationUtils.loadAnimation(mContext, R.anim.ppw_select_photo_slide_bottom);
            //设置View上移
            s.setFillAfter(true);
            // A single Animation instance runs on both the panel and the cancel button, so the two
            // move together.
            ppwEditView.getPpwAnim().startAnimation(s);
            ppwEditView.getTvCancel().startAnimation(s);
            // 设置PopupWindow显示在底部
            ppwEditView.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        }
        // Returning true consumes the long press in every case, including when no popup is shown.
        return true;
    }

    @Override
    public void onEventMainThread(MessageEvent event) {
        super.onEventMainThread(event);
        // Other event keys are handled only by the base class call above.
        if ("ykt_refresh_active_list".equals(event.getKey())) {
            setCurrentPage(PageType.loading);
        }
    }
}
