/*
 * Shows a student's in-person class sessions by calendar: a MonthPager month calendar marks dates
 * that have sessions, and a RecyclerView lists the sessions of one day. A load is started by swipe
 * refresh, the today button, a course-change bus event or a page change into another month. It
 * derives the month range beginTime/endTime from currentDate, asks the presenter for that month's
 * marked dates and for the day's list, and the two success callbacks fill the calendar marks and
 * the list. With no course in mStuCourse the requests carry no course ids, otherwise they carry
 * the course open id and class id.
 */
package com.rallevel.app_zjy.app.main.newTeach.stu;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.rallevel.app_zjy.R;
import com.rallevel.app_zjy.app.classes.detail.faceteach.student.AllStuFaceTeachFragment;
import com.rallevel.app_zjy.app.classes.detail.faceteach.student.FaceTeachContract;
import com.rallevel.app_zjy.app.classes.detail.faceteach.student.FaceTeachPresenter;
import com.rallevel.app_zjy.app.classes.detail.faceteach.student.StuFaceTeachAdapter;
import com.rallevel.app_zjy.bean.BeanStuCourseBase;
import com.rallevel.app_zjy.widget.CustomDayView;
import com.seltavex.compentservice.bean.BeanStuFaceTeachBase;
import com.seltavex.library_utils.DateTimeFormatUtil;
import com.seltavex.libraryframework.bus.event.MessageEvent;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;

import java.util.ArrayList;
import java.util.HashMap;

public class FaceTeachFragment extends BaseMvpFragment<FaceTeachPresenter> implements FaceTeachContract.View {

    @BindView(R.id.calendar_view)
    MonthPager mCalendarView;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.float_button)
    FloatingActionButton floatButton;
    @BindView(R.id.refresh)
    SwipeRefreshLayout mRefresh;
    @BindView(R.id.tv_month)
    TextView tvMonth;
    @BindView(R.id.tv_year)
    TextView tvYear;
    /**
     * Refilled from the adapter on each page selection and read at the pager position modulo its
     * size.
     */
    private ArrayList<Calendar> currentCalendars = new ArrayList<>();

    private CalendarViewAdapter calendarAdapter;

    private OnSelectDateListener onSelectDateListener;

    /**
     * currentDate is the day whose list is shown and whose month sets the range; lastDate holds
     * its value from before the last page change, so a month change can be detected.
     */
    private CalendarDate currentDate;
    private CalendarDate lastDate;

    private boolean mNeedMask = true;
    private StuFaceTeachAdapter mAdapter;

    private TextView faceTeachTitle;
    private TextView faceTeachAll;
    /**
     * Null means requests go out for all courses; set from arguments or replaced by a
     * course-change event.
     */
    private BeanStuCourseBase.BeanStuCourse mStuCourse;
    /**
     * When true, course-change bus events are ignored.
     */
    private boolean isFromMain = false;
    private boolean showTitle=false;//是否显示title
    /**
     * Both hold the first and last day of currentDate's month, unpadded: year Y, month 2 with 28
     * days gives "Y-2-01" and "Y-2-28".
     */
    private String beginTime="";
    private String endTime="";

    @Override
    protected int setLayout() {
        return R.layout.zjy_fragment_facetech;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are optional; without them the fragment keeps no course, not-from-main and
        // hidden title.
        Bundle bundle=getArguments();
        if (bundle!=null){
            mStuCourse=bundle.getParcelable(BeanStuCourseBase.BeanStuCourse.TAG);
            isFromMain=bundle.getBoolean("isMain",false);
            showTitle=bundle.getBoolean("showTitle",false);
        }
    }

    @Override
    protected void initPresenter() {
        mPresenter = new FaceTeachPresenter();
    }

    @Override
    public void initTopView(View view) {
        super.initTopView(view);
        // Only shown when the caller asked for it, as the home screen's today button does.
        if (showTitle){
            mToolbar.setVisibility(View.VISIBLE);
            mToolbarTitle.setText("今日课堂");
        }

    }

    @Override
    public void initView() {
        floatButton.setScaleType(ImageView.ScaleType.CENTER);
        floatButton.setVisibility(View.GONE);
        mRefresh.setColorSchemeColors(ContextCompat.getColor(mContext,R.color.mainColor));
        // A pull reissues both the marks request and the day-list request through the loading
        // branch.
        mRefresh.setOnRefreshListener(()-> setCurrentPage(PageType.loading));
        mAdapter=new StuFaceTeachAdapter(R.layout.zjy_item_faceteach,null);
        mRvList.setAdapter(mAdapter);
        mCalendarView.setViewHeight(Utils.dpi2px(mContext,270));
        // Taps during a refresh are ignored; otherwise the tapped session is serialized to JSON
        // and passed under its TAG.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (!mRefresh.isRefreshing()){
                ARouter.getInstance().build("/faceteach/MainStuFaceTeachActivity")
                        .withString(BeanStuFaceTeachBase.BeanStuFaceTeach.TAG,new Gson().toJson(mAdapter.getItem(position)))
                        .navigation();
            }
        });
        initHeaderView();
        initCalendarView();
    }

    private void initHeaderView(){
        // Inflated against mRvList without attaching, so the header gets list layout params; the
        // adapter owns attaching it.
        View view= LayoutInflater.from(mContext).inflate(R.layout.zjy_header_faceteach,mRvList,false);
        faceTeachTitle=view.findViewById(R.id.faceteach_title);
        faceTeachAll=view.findViewById(R.id.faceteach_all);
        mAdapter.addHeaderView(view);
        faceTeachAll.setOnClickListener(v -> {
            Bundle bundle=new Bundle();
            bundle.putBoolean("ykt_is_from_class",false);
            bundle.putString("ykt_fragment_id","AllFaceTeachListFragment");
            startContainerActivity(AllStuFaceTeachFragment.class.getCanonicalName(),bundle);
        });
    }

    private void initCalendarView(){
        // The listener must exist before the CalendarViewAdapter is built, because the adapter
        // receives onSelectDateListener at construction and would otherwise get null.
        initListener();
        CustomDayView customDayView = new CustomDayView(mContext, R.layout.zjy_custom_day);
        calendarAdapter = new CalendarViewAdapter(
                mContext,
                onSelectDateListener,
                CalendarAttr.WeekArrayType.Monday,
                customDayView);
        // When the calendar switches type the list jumps back to its top.
        calendarAdapter.setOnCalendarTypeChangedListener(calendarAdapterType -> {
            if (mRvList!=null){
                mRvList.scrollToPosition(0);
            }
        });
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
        // The pager opens on the page holding the current day.
        mCalendarView.setCurrentItem(MonthPager.CURRENT_DAY_INDEX);
        // Fades pages by distance: alpha is sqrt(1 - |position|), so 0 gives 1, 0.75 gives 0.5 and
        // a page one full width away is invisible.
        mCalendarView.setPageTransformer(false, (page, position) -> page.setAlpha((float) Math.sqrt(1 - Math.abs(position))));
        mCalendarView.addOnPageChangeListener(new MonthPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                currentCalendars = calendarAdapter.getPagers();
                if(currentCalendars.get(position % currentCalendars.size())!=null){
                    // The previous date is saved before currentDate is replaced by the new page's
                    // seed date, so the month comparison below sees both.
                    if(lastDate!=currentDate){
                        lastDate=currentDate;
                    }
                    currentDate = currentCalendars.get(position % currentCalendars.size()).getSeedDate();
                    setDate();
                }
                // The range follows the new page's month before any reload reads it.
                getBeginEndTime();//获取开始时间和结束时间
                //切换月份刷新列表
                if (lastDate.getMonth()!=currentDate.getMonth()){
                    // Only a swipe into a different month reloads; staying within the same month
                    // keeps the current marks and list.
                    setCurrentPage(PageType.loading);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void setDate() {
        // Month and year are shown as the numbers CalendarDate returns, with their unit
        // characters.
        tvMonth.setText(currentDate.getMonth() + " 月");
        tvYear.setText(currentDate.getYear() + "年");
    }

    private void refreshClickDate(CalendarDate date) {
        // A tapped day only refreshes that day's list; the month marks are not requested again.
        currentDate = date;
        //请求当前日期所对应的数据
        mRefresh.setEnabled(true);
        if (mStuCourse==null){
            mPresenter.getStuFaceTeachList(currentDate.getYear()+"-"+currentDate.getMonth()+"-"+currentDate.getDay(),null,null);
        }else {
            mPresenter.getStuFaceTeachList(currentDate.getYear()+"-"+currentDate.getMonth()+"-"+currentDate.getDay(),mStuCourse.getCourseOpenId(),mStuCourse.getOpenClassId());
        }
    }

    private void refreshMonthPager() {
        // A newly constructed CalendarDate becomes currentDate and is pushed to the adapter so the
        // pager redraws around it.
        CalendarDate today = new CalendarDate();
        currentDate=today;
        calendarAdapter.notifyDataChanged(today);
        setDate();
    }


    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    @Override
    public void setCurrentPage(PageType pageType) {
        // Views are null before binding and after unbind, so calls arriving then do nothing.
        if (mRefresh==null)return;
        // The spinner is cleared first; only the loading branch turns it on again.
        mRefresh.setRefreshing(false);
        switch (pageType){
            case loading:
                mRefresh.setRefreshing(true);
                // On the first load no date exists yet, and both requests below read currentDate
                // and the range, so they are set here first.
                if (currentDate==null){
                    refreshMonthPager();
                    getBeginEndTime();
                }
                if (mStuCourse==null){
                    // The first argument is 4 when no course is set and 3 when one is, with the
                    // course ids passed only in the second case.
                    mPresenter.getFaceTeachDate(4,null,null,beginTime,endTime);
                }else {
                    mPresenter.getFaceTeachDate(3,mStuCourse.getCourseOpenId(),mStuCourse.getOpenClassId(),beginTime,endTime);
                }
                if (mStuCourse==null){
                    mPresenter.getStuFaceTeachList(currentDate.getYear()+"-"+currentDate.getMonth()+"-"+currentDate.getDay(),null,null);
                }else {
                    mPresenter.getStuFaceTeachList(currentDate.getYear()+"-"+currentDate.getMonth()+"-"+currentDate.getDay(),mStuCourse.getCourseOpenId(),mStuCourse.getOpenClassId());
                }
                break;
            case normal:
                // Pulling is disabled until a date tap re-enables it.
                mRefresh.setEnabled(false);
                break;
        }
    }

    @OnClick(R.id.tv_today)
    public void onViewClicked(View view) {
        // currentDate is reset and the range recomputed before loading, so the loading branch
        // skips its own first-load setup.
        if (view.getId()==R.id.tv_today){
            refreshMonthPager();
            getBeginEndTime();
            setCurrentPage(PageType.loading);
        }

    }

    @Override
    public void getStuFaceTeachListSuccess(BeanStuFaceTeachBase beanStuFaceTeachBase) {
        // The list is replaced even when the result holds no items, and the header count shows 0
        // in that case.
        mAdapter.setNewData(beanStuFaceTeachBase.getDataList());
        if (beanStuFaceTeachBase.getDataList() != null && beanStuFaceTeachBase.getDataList().size() > 0) {
            faceTeachTitle.setText("今日课堂(" + beanStuFaceTeachBase.getDataList().size() + ")");
        } else {
            faceTeachTitle.setText("今日课堂(0)");
        }
    }

    /**
     * Only the first marks result forces a full calendar redraw; later results just store the new
     * marks in the adapter.
     */
    private boolean isfirst=true;
    @Override
    public void getFaceTeachDateSuccess(HashMap<String, String> map) {
        calendarAdapter.setMarkData(map);
        if (isfirst){
            calendarAdapter.notifyDataChanged();
            isfirst=false;
        }
    }

    private void getBeginEndTime() {
        // The day count of the month comes from DateTimeFormatUtil, so the end day adapts to 28,
        // 29, 30 or 31.
        int endDay= DateTimeFormatUtil.getDaysByYearMonth(currentDate.getYear(),currentDate.getMonth());
        beginTime=currentDate.getYear()+"-"+currentDate.getMonth()+"-01";
        endTime=currentDate.getYear()+"-"+currentDate.getMonth()+"-"+endDay;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The course is dropped when the fragment goes away.
        mStuCourse=null;
    }

    @Override
    public void onEventMainThread(MessageEvent busMsg) {
        super.onEventMainThread(busMsg);
        // A course-change event swaps the course and reloads, except when the fragment was opened
        // from the main screen.
        if (TextUtils.equals(busMsg.getKey(),"refresh_all_fragment")){
            if (!isFromMain){
                //切换课程
                mStuCourse = (BeanStuCourseBase.BeanStuCourse) busMsg.getObj();
                setCurrentPage(PageType.loading);
            }
        }
    }
}
