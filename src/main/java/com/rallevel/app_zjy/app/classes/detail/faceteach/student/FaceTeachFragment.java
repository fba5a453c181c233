/*
 * Shows a student's face-to-face teaching sessions as a month calendar marked with session days,
 * above a swipe-to-refresh list of the sessions for the selected date.
 * setCurrentPage(PageType.loading) is the central reload path. It seeds currentDate on first use,
 * then asks FaceTeachPresenter for the month's session dates (beginTime to endTime) and for the
 * list of currentDate. The presenter answers through getFaceTeachDateSuccess and
 * getStuFaceTeachListSuccess. With a course passed in, both requests carry its courseOpenId and
 * openClassId, otherwise null ids. Swiping to another month, the today button, pull-to-refresh and
 * a refresh event re-enter that path, while tapping a day reloads only the list.
 */
package com.rallevel.app_zjy.app.classes.detail.faceteach.student;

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
import com.rallevel.app_zjy.bean.BeanStuCourseBase;
import com.rallevel.app_zjy.widget.CustomDayView;
import com.seltavex.compentservice.bean.BeanStuFaceTeachBase;
import com.seltavex.library_utils.DateTimeFormatUtil;
import com.seltavex.libraryframework.bus.event.MessageEvent;
import com.seltavex.libraryframework.mvp.BaseMvpLazyFragment;
import com.seltavex.libraryframework.mvp.PageType;

import java.util.ArrayList;
import java.util.HashMap;

public class FaceTeachFragment extends BaseMvpLazyFragment<FaceTeachPresenter> implements FaceTeachContract.View{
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
    private StuFaceTeachAdapter mAdapter;

    private CalendarViewAdapter calendarAdapter;
    private OnSelectDateListener onSelectDateListener;

    /**
     * Date whose sessions are listed and whose month bounds the date query; it is null until the
     * first load seeds it.
     */
    private CalendarDate currentDate;
    /**
     * Holds currentDate as it was before the latest page change, so onPageSelected can compare the
     * two months to decide whether to reload.
     */
    private CalendarDate lastDate;
    private TextView faceTeachTitle,faceTeachAll;

    /**
     * Month pages from calendarAdapter, fetched again on every page change and indexed by position
     * modulo their count.
     */
    private ArrayList<Calendar> currentCalendars = new ArrayList<>();
    private BeanStuCourseBase.BeanStuCourse mStuCourse;
    private boolean mNeedMask = true;
    private boolean isFromMain = false;//从主页过来
    private String beginTime="",endTime="";//根据当前日期获取所有面授日期用来显示图标的
    /**
     * True until the first date-mark response arrives; only that response forces the calendar
     * adapter to redraw.
     */
    private boolean isfirst = true;

    /**
     * Course-scoped instance: the course travels as a Parcelable under its TAG key and limits both
     * requests to its ids, while isMain keeps its false default.
     */
    public static FaceTeachFragment newInstance(BeanStuCourseBase.BeanStuCourse stuCourse) {
        FaceTeachFragment fragment=new FaceTeachFragment();
        Bundle bundle=new Bundle();
        bundle.putParcelable(BeanStuCourseBase.BeanStuCourse.TAG, stuCourse);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Instance without a course, so requests go out with null ids; passing true makes the fragment
     * ignore refresh_all_fragment events.
     */
    public static FaceTeachFragment newInstance(boolean fromMain) {
        FaceTeachFragment fragment=new FaceTeachFragment();
        Bundle bundle=new Bundle();
        bundle.putBoolean("isMain", fromMain);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int setLayout() {
        return R.layout.zjy_fragment_facetech;
    }

    @Override
    public void fetchData() {
        // The lazy first load goes through the loading state, which performs the whole fetch and
        // not only the spinner.
        setCurrentPage(PageType.loading);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle mBundle=getArguments();
        // Both keys are read whichever factory was used; the one not set yields null or false.
        if (mBundle!=null) {
            mStuCourse = mBundle.getParcelable(BeanStuCourseBase.BeanStuCourse.TAG);
            isFromMain = mBundle.getBoolean("isMain", false);
        }
    }

    @Override
    protected void initPresenter() {
        mPresenter=new FaceTeachPresenter();
    }

    @Override
    public void initView() {
        floatButton.setScaleType(ImageView.ScaleType.CENTER);
        floatButton.setVisibility(View.GONE);
        mRefresh.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.mainColor));
        // Pull-to-refresh reruns the same loading path as the first load.
        mRefresh.setOnRefreshListener(() -> setCurrentPage(PageType.loading));

        // Starts empty; rows arrive through setNewData once the list request succeeds.
        mAdapter=new StuFaceTeachAdapter(R.layout.zjy_item_faceteach,null);
        mRvList.setAdapter(mAdapter);
        mCalendarView.setViewHeight(Utils.dpi2px(mContext, 270));
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Taps are ignored while the refresh spinner shows; otherwise the tapped session is
            // handed to the detail route as JSON under its TAG key.
            if (!mRefresh.isRefreshing()) {
                ARouter.getInstance().build("/faceteach/MainStuFaceTeachActivity")
                        .withString(BeanStuFaceTeachBase.BeanStuFaceTeach.TAG, new Gson().toJson(mAdapter.getItem(position)))
                        .navigation();
            }
        });
        initHeaderView();//初始化日历头
        initCalendarView();//初始化日历
    }

    private void initHeaderView() {
        View headerView = LayoutInflater.from(mContext).inflate(R.layout.zjy_header_faceteach,mRvList,false);
        faceTeachTitle=headerView.findViewById(R.id.faceteach_title);
        faceTeachAll=headerView.findViewById(R.id.faceteach_all);
        mAdapter.addHeaderView(headerView);
        // Opens the full session list in a container activity, named by AllStuFaceTeachFragment's
        // canonical class name, with the two flags in the bundle.
        faceTeachAll.setOnClickListener(v -> {
            Bundle mBundle=new Bundle();
            mBundle.putBoolean("ykt_is_from_class", false);
            mBundle.putString("ykt_fragment_id","AllFaceTeachListFragment");
            startContainerActivity(AllStuFaceTeachFragment.class.getCanonicalName(),mBundle);
        });
    }

    private void initCalendarView() {
        // The listener has to exist before the adapter is built, because the adapter receives it
        // in its constructor.
        initListener();
        CustomDayView customDayView = new CustomDayView(mContext, R.layout.zjy_custom_day);
        calendarAdapter = new CalendarViewAdapter(mContext, onSelectDateListener, CalendarAttr.WeekArrayType.Monday, customDayView);
        // When the calendar changes type, the list jumps back to its first position, the header.
        calendarAdapter.setOnCalendarTypeChangedListener(calendarType->{
            mRvList.scrollToPosition(0);
        });
        initMonthPager();

    }

    private void initListener() {
        onSelectDateListener=new OnSelectDateListener() {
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
        mCalendarView.setCurrentItem(MonthPager.CURRENT_DAY_INDEX);
        // Pages fade with distance: alpha is sqrt(1 - |position|), so the centred page shows at 1
        // and a page at offset 0.75 shows at 0.5.
        mCalendarView.setPageTransformer(false, (view, position) -> view.setAlpha((float) Math.sqrt(1 - Math.abs(position))));
        mCalendarView.addOnPageChangeListener(new MonthPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Position modulo the page count maps any pager position onto one of the adapter's
                // pages.
                currentCalendars = calendarAdapter.getPagers();
                if (currentCalendars.get(position % currentCalendars.size()) != null) {
                    // Keeps the previous date before currentDate is overwritten with the new
                    // page's seed date.
                    if (lastDate != currentDate){
                        lastDate = currentDate;
                    }
                    currentDate = currentCalendars.get(position % currentCalendars.size()).getSeedDate();
                    setDate();
                }
                // Month bounds are recomputed on every page change, before the reload below reads
                // them.
                getBeginEndTime();
                // Only a change of month reloads; a page change within the same month, or a first
                // selection with no previous date, keeps the current data.
                if (lastDate!=null && currentDate!=null && (lastDate.getMonth() != currentDate.getMonth())){
                    setCurrentPage(PageType.loading);
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

    }

    /**
     * 更新当前日历
     */
    private void setDate() {
        tvMonth.setText(currentDate.getMonth() + " 月");
        tvYear.setText(currentDate.getYear() + "年");
    }

    /**
     *  点击某个日期
     * @param date
     */
    private void refreshClickDate(CalendarDate date){
        // Changes the date for list requests only; beginTime and endTime still cover the shown
        // month.
        currentDate = date;
        // Re-enables pull-to-refresh, which the normal state turns off.
        mRefresh.setEnabled(true);
        if(mStuCourse==null) {
            // Year, month and day are joined with dashes as CalendarDate returns them, the same
            // unpadded form the presenter uses for mark keys.
            mPresenter.getStuFaceTeachList(currentDate.getYear() + "-" + currentDate.getMonth() + "-" + currentDate.getDay(), null,null);
        }else {
            mPresenter.getStuFaceTeachList(currentDate.getYear() + "-" + currentDate.getMonth() + "-" + currentDate.getDay(),
                    mStuCourse.getCourseOpenId(), mStuCourse.getOpenClassId());
        }
    }

    /**
     * 刷新日历
     */
    private void refreshMonthPager()
    {
        // Moves the calendar to a fresh CalendarDate and redraws it and the month header; callers
        // recompute the month bounds afterwards.
        currentDate = new CalendarDate();
        calendarAdapter.notifyDataChanged(currentDate);
        setDate();
    }

    // 当前月份的起止日期
    private void getBeginEndTime(){
        // If currentDate is in March 2024 and DateTimeFormatUtil reports 31 days, beginTime
        // becomes 2024-3-01 and endTime 2024-3-31.
        int days=DateTimeFormatUtil.getDaysByYearMonth(currentDate.getYear(),currentDate.getMonth());
        beginTime=currentDate.getYear() + "-" + currentDate.getMonth() + "-01";
        endTime=currentDate.getYear() + "-" + currentDate.getMonth() + "-" + days;
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    @Override
    public void setCurrentPage(PageType currentPage) {
        // mRefresh is null before the views are bound and after unbind, and then nothing here
        // runs.
        if (mRefresh==null){
            return;
        }
        // The spinner is stopped first, so any state other than loading ends with it off; normal
        // also turns off pull-to-refresh until a date is tapped.
        mRefresh.setRefreshing(false);
        switch (currentPage){
            case normal:
                mRefresh.setEnabled(false);
                break;
            case loading:
                mRefresh.setRefreshing(true);
                // First load: seed the calendar and the month bounds, because both requests below
                // read currentDate, beginTime and endTime.
                if(currentDate==null){
                    refreshMonthPager();//刷新日历
                    getBeginEndTime();
                }
                //获取面授对应时间
                if (mStuCourse==null){
                    // The value 4 without a course or 3 with one is passed as the presenter's
                    // schoolid argument.
                    mPresenter.getFaceTeachDate(4,null,null,beginTime,endTime);
                }else {
                    mPresenter.getFaceTeachDate(3,mStuCourse.getCourseOpenId(),mStuCourse.getOpenClassId(),beginTime,endTime);
                }
                //刷新面授列表
                if (mStuCourse==null){
                    mPresenter.getStuFaceTeachList(currentDate.getYear() + "-" + currentDate.getMonth() + "-" + currentDate.getDay(),
                            null,null);
                }else {
                    mPresenter.getStuFaceTeachList(currentDate.getYear() + "-" + currentDate.getMonth() + "-" + currentDate.getDay(),
                            mStuCourse.getCourseOpenId(),mStuCourse.getOpenClassId());
                }
                break;
        }
    }

    @Override
    public void getStuFaceTeachListSuccess(BeanStuFaceTeachBase data) {
        // A null list clears the adapter and the header count falls back to 0.
        mAdapter.setNewData(data.getDataList());
        if (data.getDataList()!=null&&data.getDataList().size()>0){
            faceTeachTitle.setText("今日课堂("+data.getDataList().size()+")");
        }else {
            faceTeachTitle.setText("今日课堂(0)");
        }
    }

    @Override
    public void getFaceTeachDateSuccess(HashMap<String, String> map) {
        // Marks are replaced on every response, but only the first response calls
        // notifyDataChanged here.
        calendarAdapter.setMarkData(map);
        if (isfirst){
            calendarAdapter.notifyDataChanged();
            isfirst=false;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mStuCourse=null;
    }

    @OnClick(R.id.tv_today)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //返回今天
            case R.id.tv_today:
                // Same sequence as the first load: back to a fresh date, new month bounds, then
                // both requests.
                refreshMonthPager();
                getBeginEndTime();
                setCurrentPage(PageType.loading);
                break;
        }
    }

    @Override
    public void onEventMainThread(MessageEvent msgEvent) {
        super.onEventMainThread(msgEvent);
        // Only instances not opened from the main page react; the event's object replaces the
        // course, so the reload and later requests use its ids.
        if (TextUtils.equals(msgEvent.getKey(), "refresh_all_fragment")&&!isFromMain) {
            mStuCourse= (BeanStuCourseBase.BeanStuCourse) msgEvent.getObj();
            setCurrentPage(PageType.loading);
        }
    }

}
