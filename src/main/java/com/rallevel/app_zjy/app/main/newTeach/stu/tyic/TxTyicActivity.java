/*
 * Shows a student's sessions for one course on one chosen day: a month calendar pager picks the
 * date, and a paged list below it shows what the presenter returns for that date. The selected day
 * is kept in currentDate and turned into the time string, which every list request sends as both
 * start and end. currentPage holds the next page to ask for; it is reset to 1 whenever the date
 * changes and advanced after each successful load. Tapping a row acts on its state: it shows a
 * message, asks for class info, or fetches a playback record and opens it in a video screen.
 */
package com.rallevel.app_zjy.app.main.newTeach.stu.tyic;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.prinono.widget.calendar.Utils;
import com.prinono.widget.calendar.component.CalendarAttr;
import com.prinono.widget.calendar.component.CalendarViewAdapter;
import com.prinono.widget.calendar.interf.OnSelectDateListener;
import com.prinono.widget.calendar.model.CalendarDate;
import com.prinono.widget.calendar.view.Calendar;
import com.prinono.widget.calendar.view.MonthPager;
import com.prinono.widget.recyclerview.BaseAdapter;
import com.rallevel.app_zjy.R;
import com.rallevel.app_zjy.R2;
import com.rallevel.app_zjy.bean.TyicBean;
import com.rallevel.app_zjy.bean.TyicClassInfoBean;
import com.rallevel.app_zjy.widget.CustomDayView;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.library_utils.KLog;
import com.seltavex.libraryframework.mvp.BaseMvpActivity;
import com.seltavex.libraryframework.mvp.PageType;

import java.util.ArrayList;
import java.util.HashMap;

public class TxTyicActivity extends BaseMvpActivity<TxTyicPresenter> implements TxTyicContract.View {

    private CalendarViewAdapter calendarAdapter;
    private OnSelectDateListener onSelectDateListener;
    /**
     * Index of the next page to request; 1 means the list is reloaded from the start, and each
     * successful load adds one.
     */
    private int currentPage;
    @BindView(R2.id.rv_list)
    RecyclerView rvList;
    @BindView(R2.id.refresh)
    SwipeRefreshLayout refresh;
    private TxTyicAdapter mAdapter;
    /**
     * Course id read from the launching intent; it is sent with every list request.
     */
    private String courseOpenId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zjy_fragment_facetech);
        // Binding must follow setContentView so the annotated views can be found; initView relies
        // on them being set.
        ButterKnife.bind(this);
        courseOpenId = getIntent().getStringExtra("ykt_course_open_id");
        initTopView();
        initView();
        // Comes last because initView, through refreshMonthPager, has already set time; this
        // starts the first page-1 request.
        setCurrentPage(PageType.loading);
    }


    @Override
    protected void initPresenter() {
        mPresenter = new TxTyicPresenter();
    }

    @Override
    protected boolean autoLoading() {
        // The first list request here comes from the setCurrentPage(PageType.loading) call in
        // onCreate.
        return false;
    }

    @Override
    protected void initTopView() {
        super.initTopView();
        mToolbar.setVisibility(View.VISIBLE);
    }

    @Override
    public void initView() {
        floatButton.setVisibility(View.GONE);
        // The pull gesture is off; the spinner is only turned on from code, while a first page
        // loads.
        refresh.setEnabled(false);
        refresh.setColorSchemeColors(ContextCompat.getColor(this, R.color.mainColor));
        rvList.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new TxTyicAdapter(R.layout.zjy_activity_tyic_item, null);
        rvList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseAdapter adapter, View view, int position) {

                TyicBean.ListBean listBean = mAdapter.getData().get(position);
                if (listBean == null) {
                    return;
                }
                // State 1 only shows a message, state 2 asks for class info, and state 3 asks for
                // the playback record, whose success opens a video screen; any other state does
                // nothing.
                switch (listBean.getLiteState()) {
                    case 1:
                       showMessage("未开始");
                        break;
                    case 2:
                        mPresenter.getStuAttendClassInfo(listBean.getClassroomCode(), listBean.getId());
                        break;
                    case 3:
                        mPresenter.getClassTeachBack(listBean.getId());
                        break;
                }
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Asks for the next page of the same single day; getStuClassTeachSuccess has
                // already moved currentPage past the last loaded page.
                mPresenter.getStuClassTeach(time, time, courseOpenId, currentPage);
            }
        }, rvList);

        // The calendar height is fixed at 270 dp, converted to pixels for this screen.
        mCalendarView.setViewHeight(Utils.dpi2px(this, 270));

        initCalendarView();

    }


    private void initCalendarView() {
        // Must run first: the adapter below takes onSelectDateListener, which would still be null
        // otherwise.
        initListener();
        CustomDayView customDayView = new CustomDayView(this, R.layout.zjy_custom_day);
        calendarAdapter = new CalendarViewAdapter(
                this,
                onSelectDateListener,
                CalendarAttr.WeekArrayType.Monday,
                customDayView);
        // When the calendar switches display type, the list is scrolled back to its first row.
        calendarAdapter.setOnCalendarTypeChangedListener(type -> {
            if (rvList != null) {
                rvList.scrollToPosition(0);
            }
        });
        // The pager gets its adapter before refreshMonthPager redraws it and sets time.
        initMonthPager();
        refreshMonthPager();
    }

    private void initListener() {
        onSelectDateListener = new OnSelectDateListener() {
            @Override
            public void onSelectDate(CalendarDate date) {
                // Picking a day loads page 1 for it directly, without showing the spinner.
                refreshClickDate(date);
            }

            @Override
            public void onSelectOtherMonth(int offset) {
                mCalendarView.selectOtherMonth(offset);
            }
        };
    }

    private void initMonthPager() {
        mCalendarView.setAdapter(calendarAdapter);
        // An empty map leaves no day marked.
        calendarAdapter.setMarkData(new HashMap<String, String>());
        mCalendarView.setCurrentItem(MonthPager.CURRENT_DAY_INDEX);
        // Fades pages by distance from the centre, alpha = sqrt(1 - |position|): 0 gives 1, 0.75
        // gives 0.5 and a page a full width away gives 0.
        mCalendarView.setPageTransformer(false, (page, position) -> page.setAlpha((float) Math.sqrt(1 - Math.abs(position))));
        mCalendarView.addOnPageChangeListener(new MonthPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The adapter's pager list is indexed by position modulo its size; the shown
                // pager's seed date becomes currentDate, and setDate updates the header and time.
                currentCalendars = calendarAdapter.getPagers();
                if (currentCalendars.get(position % currentCalendars.size()) != null) {
                    if (lastDate != currentDate) {
                        lastDate = currentDate;
                    }
                    currentDate = currentCalendars.get(position % currentCalendars.size()).getSeedDate();
                    setDate();
                }
                if (lastDate != null && currentDate != null) {
                    // Only a change of month reloads the list; for example, swiping to the next
                    // month reloads page 1 for its seed date, while a new page within the same
                    // month does not.
                    if (lastDate.getMonth() != currentDate.getMonth()) {
                        setCurrentPage(PageType.loading);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private ArrayList<Calendar> currentCalendars = new ArrayList<>();

    private CalendarDate lastDate;
    /**
     * 日历
     */
    @BindView(R2.id.calendar_view)
    MonthPager mCalendarView;
    @BindView(R2.id.float_button)
    FloatingActionButton floatButton;
    /**
     * 月
     */
    @BindView(R2.id.tv_month)
    TextView tvMonth;
    /**
     * 年
     */
    @BindView(R2.id.tv_year)
    TextView tvYear;

    @OnClick({R2.id.tv_today})
    public void onViewClicked(View view) {
        int id = view.getId();
        // Moves the calendar back to a fresh date and reloads page 1 for it.
        if (id == R.id.tv_today) {
            refreshMonthPager();
            setCurrentPage(PageType.loading);
        }
    }

    /**
     * Date sent as both start and end of every list request, built as year-month-day with no zero
     * padding.
     */
    String time;

    private void setDate() {
        tvMonth.setText(currentDate.getMonth() + " 月");
        tvYear.setText(currentDate.getYear() + "年");
        time = currentDate.getYear() + "-" + currentDate.getMonth() + "-" + currentDate.getDay();
        KLog.e(time);
    }

    private CalendarDate currentDate;

    private void refreshClickDate(CalendarDate date) {
        currentPage = 1;
        currentDate = date;
        this.time = currentDate.getYear() + "-" + currentDate.getMonth() + "-" + currentDate.getDay();
        mPresenter.getStuClassTeach(this.time, this.time, this.courseOpenId, 1);
    }

    private void refreshMonthPager() {
        // Builds a fresh CalendarDate, redraws the calendar around it and updates header and time;
        // used at start-up and by the tv_today button.
        currentDate = new CalendarDate();
        calendarAdapter.notifyDataChanged(currentDate);
        setDate();

    }


    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    @Override
    public void setCurrentPage(PageType page) {
        // Views may already be unbound when this is called, so it does nothing then.
        if (refresh == null) {
            return;
        }
        // Any page type first stops the spinner; only loading turns it back on and requests page 1
        // for time.
        refresh.setRefreshing(false);
        switch (page) {
            case loading:
                refresh.setRefreshing(true);
                currentPage = 1;
                mPresenter.getStuClassTeach(this.time, this.time, courseOpenId, currentPage);
                break;
        }
    }

    @Override
    public void getStuClassTeachSuccess(TyicBean bean) {
        // Page 1 replaces the list; later pages are appended.
        if (currentPage == 1) {
            mAdapter.setNewData(bean.getList());
        } else {
            mAdapter.addData(bean.getList());
        }
        mAdapter.loadMoreComplete();
        mAdapter.setEnableLoadMore(true);
        // A page shorter than the server's page size ends paging: with a page size of 10, a page
        // of 7 rows ends it, while 10 rows keep load-more on. A null or empty list ends it before
        // pagination is read.
        if (bean.getList() == null || bean.getList().size() == 0 || bean.getList().size() != bean.getPagination().getPageSize()) {
            //没有更多数据了
            mAdapter.loadMoreEnd();
        }
        // Moves to the page the next load-more will ask for; after page 1 succeeds this is 2.
        currentPage++;
    }

    @Override
    public void getStuAttendClassInfoSuccess(TyicClassInfoBean bean) {

    }

    @Override
    public void getClassTeachBackSuccess(BeanBase bean) {
        // Opens the video screen through this ARouter path, passing the record URL under ykt_url.
        ARouter.getInstance().build("/resource_center/SimpleVideoActivity")
                .withString("ykt_url",bean.getRecord_url()).navigation();
    }
}
