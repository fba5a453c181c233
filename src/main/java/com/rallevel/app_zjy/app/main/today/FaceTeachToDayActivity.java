/*
 * Lists the class-teaching sessions for a day picked on a month calendar, with data loaded through
 * FaceTeachPresenter. Intent extras set the session type, course, class, and whether the viewer is
 * a student; the student flag chooses the list adapter and the presenter list call. Picking a day,
 * paging to another month, pull-to-refresh, the today button and a successful delete all lead to
 * setCurrentPage(loading). That call requests the month's marked dates for beginTime to endTime
 * and the list for currentDate. The presenter answers through the View callbacks, which fill the
 * adapter and the calendar marks.
 */
package com.rallevel.app_zjy.app.main.today;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.prinono.widget.calendar.Utils;
import com.prinono.widget.calendar.component.CalendarAttr;
import com.prinono.widget.calendar.component.CalendarViewAdapter;
import com.prinono.widget.calendar.interf.OnSelectDateListener;
import com.prinono.widget.calendar.model.CalendarDate;
import com.prinono.widget.calendar.view.Calendar;
import com.prinono.widget.calendar.view.MonthPager;
import com.prinono.widget.dialog.SweetAlertDialog;
import com.prinono.widget.recyclerview.BaseAdapter;
import com.rallevel.app_zjy.R;
import com.rallevel.app_zjy.R2;
import com.rallevel.app_zjy.app.classes.detail.faceteach.student.AllStuFaceTeachFragment;
import com.rallevel.app_zjy.app.classes.detail.faceteach.student.StuFaceTeachAdapter;
import com.rallevel.app_zjy.app.classes.detail.faceteach.teacher.AllFaceTeachFragment;
import com.rallevel.app_zjy.app.classes.detail.faceteach.teacher.FaceTeachAdapter;
import com.rallevel.app_zjy.app.classes.detail.faceteach.teacher.FaceTeachContract;
import com.rallevel.app_zjy.app.classes.detail.faceteach.teacher.FaceTeachPresenter;
import com.rallevel.app_zjy.widget.CustomDayView;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.compentservice.bean.BeanStuFaceTeachBase;
import com.seltavex.compentservice.bean.BeanZjyFaceTeachBase;
import com.seltavex.compentservice.constant.Constant;
import com.seltavex.compentservice.utils.CommonUtil;
import com.seltavex.compentservice.widget.PpwEditView;
import com.seltavex.library_utils.DateTimeFormatUtil;
import com.seltavex.libraryframework.bus.event.MessageEvent;
import com.seltavex.libraryframework.mvp.BaseMvpActivity;
import com.seltavex.libraryframework.mvp.PageType;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/zjy/FaceTeachToDayActivity")
public class FaceTeachToDayActivity extends BaseMvpActivity<FaceTeachPresenter> implements
        FaceTeachContract.View, BaseAdapter.OnItemLongClickListener {

    /**
     * This is the intent key for the session type. It defaults to 1, and type 4 hides the add
     * button.
     */
    public final static String FACE_TEACH_TYPE = "ykt_face_teach_type";

    @BindView(R2.id.refresh)
    SwipeRefreshLayout mRefresh;
    @BindView(R2.id.rv_list)
    RecyclerView mRvList;
    /**
     * Only one of mAdapter and mStuFaceTeachAdapter is created, depending on mIsStudent; the other
     * stays null, which is why the list callbacks check them for null.
     */
    FaceTeachAdapter mAdapter;
    private StuFaceTeachAdapter mStuFaceTeachAdapter;
    @BindView(R2.id.content)
    CoordinatorLayout mContent;
    @BindView(R2.id.monthPager)
    MonthPager mCalendarView;
    @BindView(R2.id.tv_year)
    TextView tvYear;
    @BindView(R2.id.tv_today)
    TextView tvToday;
    @BindView(R2.id.tv_month)
    TextView tvMonth;
    @BindView(R2.id.float_button)
    FloatingActionButton floatButton;

    private CalendarViewAdapter calendarAdapter;
    private OnSelectDateListener onSelectDateListener;
    /**
     * currentDate is the day the list loads for. lastDate keeps the previous value so
     * onPageSelected can tell whether the month changed.
     */
    private CalendarDate currentDate;
    private ArrayList<Calendar> currentCalendars = new ArrayList<>();
    private CalendarDate lastDate;
    /**
     * initiated becomes true after the first window focus has reset the calendar, so later focus
     * changes keep the user's selection.
     */
    private boolean initiated = false;
    private boolean isCloseAdd=false;
    private boolean mNeedMask = true;
    private int mFaceTeachType = 1;
    private boolean mIsStudent = false;
    /**
     * These bounds cover the whole shown month as unpadded year-month-day strings, built by
     * getBeginEndTime.
     */
    private String beginTime = "";
    private String endTime = "";
    private String mCourseOpenId;
    private String mOpenClassId;
    private String mCourseOpenName;
    private String mOpenClassName;

    @Override
    protected void initPresenter() {
        mPresenter = new FaceTeachPresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extras are read before the views are set up, because initTopView and initView both
        // branch on them.
        mFaceTeachType = getIntent().getIntExtra(FACE_TEACH_TYPE, 1);
        mCourseOpenId = getIntent().getStringExtra("ykt_course_open_id");
        mCourseOpenName = getIntent().getStringExtra("ykt_course_open_name");
        mOpenClassId = getIntent().getStringExtra("ykt_open_class_id");
        mOpenClassName = getIntent().getStringExtra("ykt_open_class_name");
        mIsStudent = getIntent().getBooleanExtra("ykt_user_role", false);
        isCloseAdd=getIntent().getBooleanExtra("isCloseAdd", false);
        setContentView(R.layout.zjy_activity_today_faceteach);
        // Binding must come before initTopView and initView, which use the bound views directly.
        ButterKnife.bind(this);
        initTopView();
        initView();
    }

    @Override
    protected void initTopView() {
        super.initTopView();
        mToolTitle.setText("今日课堂");
        // With isCloseAdd set, the All button stays hidden and the title changes.
        if (!isCloseAdd){
            mRightButton.setVisibility(View.VISIBLE);
            mRightButton.setText("全部");
            mRightButton.setOnClickListener(view -> {
                Bundle bundle = new Bundle();
                bundle.putBoolean("ykt_is_from_class", false);
                // Both roles pass the same fragment id; only the container fragment class differs.
                if (mIsStudent) {
                    bundle.putString("ykt_fragment_id", "AllFaceTeachListFragment");
                    startContainerActivity(AllStuFaceTeachFragment.class.getCanonicalName(), bundle);
                } else {
                    bundle.putString("ykt_fragment_id", "AllFaceTeachListFragment");
                    startContainerActivity(AllFaceTeachFragment.class.getCanonicalName(), bundle);
                }
            });
        }else {
            mToolTitle.setText("课堂教学");
        }
    }

    @Override
    public void initView() {

        floatButton.setScaleType(ImageView.ScaleType.CENTER);
        // The add button is hidden for students and for session type 4.
        if (mIsStudent || mFaceTeachType == 4) {
            floatButton.setVisibility(View.GONE);
        }

        mRefresh.setColorSchemeColors(ContextCompat.getColor(this, R.color.mainColor));
        // Pull-to-refresh reloads the marks and the list for the current day.
        mRefresh.setOnRefreshListener(() -> setCurrentPage(PageType.loading));

        if (mIsStudent) {
            mStuFaceTeachAdapter = new StuFaceTeachAdapter(R.layout.zjy_item_faceteach, null);
            mStuFaceTeachAdapter.setOnItemClickListener((adapter, view, position) -> {
                if (!mRefresh.isRefreshing()) {
                    // The tapped item is sent as a Gson JSON string, so the target screen must
                    // parse the same bean type.
                    ARouter.getInstance().build("/faceteach/MainStuFaceTeachActivity")
                            .withString(BeanStuFaceTeachBase.BeanStuFaceTeach.TAG, new Gson().toJson(mStuFaceTeachAdapter.getItem(position)))
                            .navigation();
                }
            });
            mRvList.setAdapter(mStuFaceTeachAdapter);
            mStuFaceTeachAdapter.setEmptyView(R.layout.empty_view, mRvList);
        } else {
            mAdapter = new FaceTeachAdapter(R.layout.zjy_item_faceteach, null);
            mAdapter.setOnItemClickListener((adapter, view, position) -> {
                // The method returns early when isNotFastClick() is false, before the refresh
                // state is even checked.
                if (!CommonUtil.isNotFastClick()) return;
                if (!mRefresh.isRefreshing()) {
                    // Role 1 opens the student session screen even from this adapter; any other
                    // role opens the teacher screen.
                    if (Constant.getRole() == 1) {
                        ARouter.getInstance().build("/faceteach/StuFaceTeachActivity")
                                .withString("ykt_bundle_data", new Gson().toJson(mAdapter.getItem(position)))
                                .navigation();
                    } else {
                        ARouter.getInstance().build("/faceteach/FaceTeachActivity")
                                .withString("ykt_bundle_data", new Gson().toJson(mAdapter.getItem(position)))
                                .navigation();
                    }
                }
            });
            mRvList.setAdapter(mAdapter);
            mAdapter.setEmptyView(R.layout.empty_view, mRvList);
        }

        // The calendar height is 270 dp, converted to pixels for this display.
        mCalendarView.setViewHeight(Utils.dpi2px(this, 270));
        initCalendarView();

        // Long-press delete is registered only for role 0 on the teacher adapter, because
        // onItemLongClick reads mAdapter's data.
        if (Constant.getRole() == 0 && mAdapter != null) {
            mAdapter.setOnItemLongClickListener(this);
        }
    }

    /**
     * 初始化CalendarView的样式
     */
    private void initCalendarView() {
        // The listener must exist before the adapter is built, otherwise the adapter would receive
        // a null onSelectDateListener.
        initListener();

        CustomDayView customDayView = new CustomDayView(this, R.layout.zjy_custom_day);

        calendarAdapter = new CalendarViewAdapter(
                this,
                onSelectDateListener,
                //设置周起始日
                CalendarAttr.WeekArrayType.Monday,
                //个性化部分日期
                customDayView);
        // Switching the calendar type scrolls the list back to its first entry.
        calendarAdapter.setOnCalendarTypeChangedListener(type -> mRvList.scrollToPosition(0));
        initMonthPager();
    }

    private void initListener() {

        onSelectDateListener = new OnSelectDateListener() {
            @Override
            public void onSelectDate(CalendarDate date) {
                refreshClickDate(date);
            }

            @Override
            public void onSelectOtherMonth(int offset) {
                //偏移量 -1表示刷新成上一个月数据 ， 1表示刷新成下一个月数据
                mCalendarView.selectOtherMonth(offset);
            }
        };
    }

    private void initMonthPager() {
        mCalendarView.setAdapter(calendarAdapter);
        // The pager starts on the library's current-day page index.
        mCalendarView.setCurrentItem(MonthPager.CURRENT_DAY_INDEX);
        //翻页时按偏移量渐变透明度
        mCalendarView.setPageTransformer(false, (page, position) -> page.setAlpha((float) Math.sqrt(1 - Math.abs(position))));

        mCalendarView.addOnPageChangeListener(new MonthPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // The adapter reuses a fixed set of pagers in a cycle, so the page index is taken
                // modulo their count; with 3 pagers, page 1000 maps to 1000 % 3 = 1.
                currentCalendars = calendarAdapter.getPagers();
                if (currentCalendars.get(i % currentCalendars.size()) != null) {
                    // The old currentDate is kept in lastDate before it is replaced, so the month
                    // comparison below has both values.
                    if (lastDate != currentDate) {
                        lastDate = currentDate;
                    }
                    currentDate = currentCalendars.get(i % currentCalendars.size()).getSeedDate();
                    setDate();
                }
                // The month bounds are recomputed for the month now shown, whether or not a reload
                // follows.
                getBeginEndTime();
                // Only a move to a different month reloads the data; a page change within the same
                // month does not.
                if (lastDate.getMonth() != currentDate.getMonth()) {
                    setCurrentPage(PageType.loading);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    private void setDate() {
        tvMonth.setText(currentDate.getMonth() + " 月");
        tvYear.setText(currentDate.getYear() + "年");
    }

    /**
     * Only the first marked-date response forces a full calendar redraw; later responses only
     * replace the mark data.
     */
    private boolean isfirst = true;

    /**
     * 刷新点击的日期
     */
    private void refreshClickDate(CalendarDate date) {
        // A picked day turns pull-to-refresh back on, which the normal page state turns off.
        currentDate = date;
        mRefresh.setEnabled(true);
        setCurrentPage(PageType.loading);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The first time the window gains focus, the calendar resets to a new CalendarDate. Later
        // focus changes are skipped so the selection is kept.
        if (hasFocus && !initiated) {
            refreshMonthPager();
            initiated = true;
        }
    }

    /**
     * 刷新月视图
     */
    private void refreshMonthPager() {
        currentDate = new CalendarDate();
        // The month bounds are not updated here, so callers that need them call getBeginEndTime
        // afterwards.
        calendarAdapter.notifyDataChanged(currentDate);
        setDate();
    }

    private void getBeginEndTime() {
        // If getDaysByYearMonth returns 30 for month 4 of year Y, beginTime is "Y-4-01" and
        // endTime is "Y-4-30"; the month is not zero-padded.
        int count = DateTimeFormatUtil.getDaysByYearMonth(currentDate.getYear(), currentDate.getMonth());
        beginTime = currentDate.getYear() + "-" + currentDate.getMonth() + "-01";
        endTime = currentDate.getYear() + "-" + currentDate.getMonth() + "-" + count;
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void setCurrentPage(PageType loading) {
        // The method does nothing if called before the views are bound.
        if (mRefresh == null) return;
        // The spinner is cleared first, and only the loading case turns it back on.
        mRefresh.setRefreshing(false);
        switch (loading) {
            case normal:
                mRefresh.setEnabled(false);
                break;
            case loading:
                mRefresh.setRefreshing(true);
                // If no date is set yet, for example a refresh before the first focus, a new date
                // and its bounds are created so both requests have values.
                if (currentDate == null) {
                    refreshMonthPager();
                    getBeginEndTime();
                }
                // The marks request covers the whole month from the bounds, while the list request
                // below covers only the single currentDate day, also unpadded.
                mPresenter.getFaceTeachDate(mFaceTeachType, mCourseOpenId, mOpenClassId, beginTime, endTime);
                if (!mIsStudent) {
                    mPresenter.getFaceTeachList(0, currentDate.getYear() + "-" + currentDate.getMonth() + "-" + currentDate.getDay(), mCourseOpenId, mOpenClassId);
                } else {
                    mPresenter.getStuFaceTeachList(mCourseOpenId, mOpenClassId, currentDate.getYear() + "-" + currentDate.getMonth() + "-" + currentDate.getDay());
                }
                break;
            default:
        }
    }

    @OnClick({R2.id.float_button, R2.id.tv_today})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_today) {
            // The bounds are recomputed here because refreshMonthPager leaves them unchanged.
            refreshMonthPager();
            getBeginEndTime();
            setCurrentPage(PageType.loading);
        } else if (id == R.id.float_button) {
            // The add screen receives the course and class ids and names that this activity got
            // from its own extras.
            ARouter.getInstance().build("/faceteach/AddFaceTeachActivity")
                    .withString("ykt_course_open_id", mCourseOpenId)
                    .withString("ykt_open_class_id", mOpenClassId)
                    .withString("ykt_course_open_name", mCourseOpenName)
                    .withString("ykt_open_class_name", mOpenClassName)
                    .navigation();
        }
    }

    @Override
    public void getFaceTeachListSuccess(BeanZjyFaceTeachBase data) {
        // The teacher-list result is ignored when the student adapter is in use.
        if (mAdapter != null) {
            mAdapter.setNewData(data.getDataList());
        }
    }

    @Override
    public void getFaceTeachDateSuccess(HashMap<String, String> data) {
        // The marks are always stored, but only the first response triggers the redraw.
        calendarAdapter.setMarkData(data);
        if (isfirst) {
            calendarAdapter.notifyDataChanged();
            isfirst = false;
        }
    }

    @Override
    public void getFaceTeachListSuccess(BeanStuFaceTeachBase data) {
        if (mStuFaceTeachAdapter != null) {
            mStuFaceTeachAdapter.setNewData(data.getDataList());
        }
    }

    @Override
    public void delFaceTeachSuccess(BeanBase data) {
        // After a delete, this screen reloads and other screens are told through EventBus to
        // reload their session lists.
        setCurrentPage(PageType.loading);
        MessageEvent event = new MessageEvent();
        event.setKey("ykt_reload_faceteach_list");
        EventBus.getDefault().post(event);
    }

    @Override
    public boolean onItemLongClick(BaseAdapter adapter, View view, int position) {
        String faceTeachId = mAdapter.getData().get(position).getId();
        PpwEditView popupEdit = new PpwEditView(this, new PpwEditView.IOnClickListener() {

            @Override
            public void onDelete() {
                new SweetAlertDialog(FaceTeachToDayActivity.this, SweetAlertDialog.WARNING_TYPE)
                        .setTitleText("删除此课堂教学后不能恢复")
                        .setContentText("确定删除？")
                        .setCancelText("取消")
                        .setConfirmClickListener(sweetAlertDialog -> {
                            sweetAlertDialog.dismissWithAnimation();
                            // The id was taken at long-press time, so a reload meanwhile cannot
                            // change which entry is deleted.
                            mPresenter.delFaceTeach(faceTeachId);
                        })
                        .setCancelClickListener(Dialog::dismiss)
                        .show();
            }

            @Override
            public void onEdit() {

            }

            @Override
            public void onCancel() {

            }
        });
        // One animation instance is started on both the panel and the cancel view. fillAfter keeps
        // its end state after it finishes.
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.ppw_select_photo_slide_bottom);
        animation.setFillAfter(true);
        popupEdit.getPpwAnim().startAnimation(animation);
        // The edit entry is hidden, so only delete and cancel are offered, which matches the empty
        // onEdit and onCancel.
        popupEdit.getTvEdit().setVisibility(View.GONE);
        popupEdit.getTvCancel().startAnimation(animation);
        popupEdit.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        // Returning true marks the long press as handled.
        return true;
    }

    @Override
    public void onBackPressedSupport() {
        super.onBackPressedSupport();
        // The saved flag is cleared after the base class has handled the back press.
        Constant.setIsSave(false);
    }

}
