/*
 * Shows one class's face-teaching activities as a month calendar above a list for the selected
 * day. Each reload goes through setCurrentPage(loading), which asks the presenter for the month's
 * marked dates between beginTime and endTime and for the list on currentDate. The presenter's
 * callbacks then fill the calendar marks and the adapter. Day taps, month swipes, pull-to-refresh,
 * the today button, later resumes and a successful delete all lead to that loading path. The class
 * bean read from the arguments supplies the ids for every request, and currentDate is set to today
 * on the first load.
 */
package com.rallevel.app_zjy.app.classes.detail.faceteach.teacher;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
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
import com.prinono.widget.dialog.SweetAlertDialog;
import com.prinono.widget.recyclerview.BaseAdapter;
import com.rallevel.app_zjy.R;
import com.rallevel.app_zjy.R2;
import com.rallevel.app_zjy.app.classes.addclsses.BeanZjyClassBase;
import com.rallevel.app_zjy.widget.CustomDayView;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.compentservice.bean.BeanStuFaceTeachBase;
import com.seltavex.compentservice.bean.BeanZjyFaceTeachBase;
import com.seltavex.compentservice.utils.CommonUtil;
import com.seltavex.compentservice.widget.PpwEditView;
import com.seltavex.library_utils.DateTimeFormatUtil;
import com.seltavex.libraryframework.bus.event.MessageEvent;
import com.seltavex.libraryframework.mvp.BaseMvpLazyFragment;
import com.seltavex.libraryframework.mvp.PageType;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class FaceTeachFragment
    extends BaseMvpLazyFragment<FaceTeachPresenter> implements FaceTeachContract.View,BaseAdapter.OnItemLongClickListener {
  @BindView(R2.id.calendar_view)
  MonthPager mCalendarView;

  @BindView(R2.id.rv_list)
  RecyclerView mRvList;

  @BindView(R2.id.refresh)
  SwipeRefreshLayout mRefresh;

  @BindView(R2.id.tv_month)
  TextView tvMonth;

  @BindView(R2.id.tv_year)
  TextView tvYear;

  @BindView(R2.id.float_button)
  FloatingActionButton floatingButton;


  FaceTeachAdapter mAdapter;

  private CalendarViewAdapter calendarAdapter;
  private OnSelectDateListener onSelectDateListener;
  /**
   * lastDate holds the previous page's seed date and currentDate the day whose list is loaded;
   * onPageSelected compares their months to decide whether to reload.
   */
  private CalendarDate lastDate;
  private CalendarDate currentDate;
  private BeanZjyClassBase.BeanZjyClass mZjyClass;

  private ArrayList<Calendar> currentCalendars = new ArrayList<>();
  private boolean mNeedMask = true;
  /**
   * The first onResume only clears this flag; each later resume reloads through fetchData.
   */
  private boolean isFirst = true;
  /**
   * beginTime and endTime are unpadded year-month-day strings for the whole month of currentDate;
   * February of a non-leap year gives "…-2-01" and "…-2-28".
   */
  private String beginTime = "";
  private String endTime = "";
  /**
   * Separate from isFirst: it makes getFaceTeachDateSuccess notify the calendar adapter only on
   * the first marks callback.
   */
  private boolean isfirst = true;

  /**
   * Stores the class bean as a Parcelable under its TAG key, the same key onCreate reads it back
   * from.
   */
  public static FaceTeachFragment newInstance(BeanZjyClassBase.BeanZjyClass bzc) {
    FaceTeachFragment fragment = new FaceTeachFragment();
    Bundle bundle = new Bundle();
    bundle.putParcelable(BeanZjyClassBase.BeanZjyClass.TAG, bzc);
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  protected int setLayout() {
    return R.layout.zjy_fragment_facetech;
  }

  @Override
  public void fetchData() {
    setCurrentPage(PageType.loading);
  }

  @Override
  public void onResume() {
    super.onResume();
    if (isFirst) {
      mNeedMask = true;
      isFirst = false;
      return;
    }
    fetchData();
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // The class bean is read back from the key newInstance used; the loading path takes the course
    // and class ids from it.
    Bundle arguments = getArguments();
    if (arguments != null) {
      mZjyClass = arguments.getParcelable(BeanZjyClassBase.BeanZjyClass.TAG);
    }
  }

  @Override
  protected void initPresenter() {
    mPresenter = new FaceTeachPresenter();
  }

  @Override
  public void initView() {
    floatingButton.setScaleType(ImageView.ScaleType.CENTER);
    mRefresh.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.mainColor));
    // Pull-to-refresh reuses the same loading path as every other reload.
    mRefresh.setOnRefreshListener(
        () -> {
          setCurrentPage(PageType.loading);
        });

    // Starts with no data; the empty view set below shows until the first list arrives.
    mAdapter = new FaceTeachAdapter(R.layout.zjy_item_faceteach, null);
    mRvList.setAdapter(mAdapter);

    // Gives the calendar a fixed 270dp height, converted to pixels for this device.
    mCalendarView.setViewHeight(Utils.dpi2px(mContext, 270.0F));

    mAdapter.setOnItemClickListener(
        (adapter, view, position) -> {
          // Returns early when CommonUtil.isNotFastClick reports a fast click, so one quick double
          // tap opens the detail screen once.
          if (!CommonUtil.isNotFastClick()) return;
          // The tapped item travels as JSON under "ykt_bundle_data".
          ARouter.getInstance()
              .build("/faceteach/FaceTeachActivity")
              .withString(
                  "ykt_bundle_data", new Gson().toJson(mAdapter.getItem(position)))
              .navigation();
        });

    initCalendarView();
    mAdapter.setOnItemLongClickListener(this);
    // The empty view is set only after the adapter is attached to mRvList, then its tip text gets
    // LinkMovementMethod so it can handle taps.
    mAdapter.setEmptyView(R.layout.empty_view_class_detail, mRvList);
    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
    spannableStringBuilder.append("当前班级暂无课堂教学，点击右下角加号新增课堂教学或点击【全部】查看课堂教学");
    TextView view = mAdapter.getEmptyView().findViewById(R.id.empty_tips_text);
    view.setMovementMethod(LinkMovementMethod.getInstance());
    view.setText(spannableStringBuilder);
  }

  /**
   * Opens a bottom popup for the pressed item with only delete and cancel; deleting asks for
   * confirmation before calling the presenter.
   */
  @Override
  public boolean onItemLongClick(BaseAdapter adapter, View view, int position) {
    String id = mAdapter.getData().get(position).getId();
    PpwEditView ppwEditView =
        new PpwEditView(
            mContext,
            new PpwEditView.IOnClickListener() {
              @Override
              public void onEdit() {}

              @Override
              public void onDelete() {
                new SweetAlertDialog(mContext, SweetAlertDialog.WARNING_TYPE)
                    .setTitleText("删除此课堂教学后不能恢复")
                    .setContentText("确定删除？")
                    .setCancelText("取消")
                    .setConfirmClickListener(
                        sweetAlertDialog -> {
                          // The id was taken at long-press time, so a reload meanwhile cannot
                          // change which entry is deleted.
                          mPresenter.delFaceTeach(id);
                          sweetAlertDialog.dismissWithAnimation();
                        })
                    .setCancelClickListener(SweetAlertDialog::dismiss)
                    .show();
              }

              @Override
              public void onCancel() {}
            });

    Animation animation =
        AnimationUtils.loadAnimation(mContext, R.anim.ppw_select_photo_slide_bottom);
    animation.setFillAfter(true);
    ppwEditView.getPpwAnim().startAnimation(animation);

    // The edit entry is hidden, which matches onEdit doing nothing.
    ppwEditView.getTvEdit().setVisibility(View.GONE);
    ppwEditView.getTvCancel().startAnimation(animation);

    ppwEditView.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    // Returning true marks the long press as handled.
    return true;
  }

  @Override
  public void delFaceTeachSuccess(BeanBase base) {
    // Reloads this fragment's own calendar and list, then posts "ykt_reload_faceteach_list" on
    // EventBus so other subscribers can reload too.
    mNeedMask = true;
    setCurrentPage(PageType.loading);
    MessageEvent messageEvent = new MessageEvent();
    messageEvent.setKey("ykt_reload_faceteach_list");
    EventBus.getDefault().post(messageEvent);
  }

  private void initCalendarView() {
    // Must run first: the adapter below takes the current value of onSelectDateListener when it is
    // built, and that value is null until initListener assigns it.
    initListener();

    CustomDayView customDayView = new CustomDayView(mContext, R.layout.zjy_custom_day);
    calendarAdapter =
        new CalendarViewAdapter(
            mContext,
            onSelectDateListener,
            CalendarAttr.WeekArrayType.Monday,
            customDayView);
    calendarAdapter.setOnCalendarTypeChangedListener(
        type -> {
          // 日<-->周 切换时， 滚动列表
          mRvList.scrollToPosition(0);
        });
    // The pager can only be set up after calendarAdapter exists, because initMonthPager installs
    // it.
    initMonthPager();
  }

  /**
   * 初始化监听器
   */
  private void initListener() {
    onSelectDateListener =
        new OnSelectDateListener() {
          @Override
          public void onSelectDate(CalendarDate date) {
            refreshClickDate(date);
          }

          @Override
          public void onSelectOtherMonth(int offset) {
            mCalendarView.selectOtherMonth(offset);
          }
        };
  }

  /**
   * 初始化monthPager
   */
  private void initMonthPager() {
    mCalendarView.setAdapter(calendarAdapter);
    // The pager opens on the page holding the current day.
    mCalendarView.setCurrentItem(MonthPager.CURRENT_DAY_INDEX);
    mCalendarView.setPageTransformer(
        false,
        (view, position) ->
            view.setAlpha((float) Math.sqrt(1 - Math.abs(position))));
    mCalendarView.addOnPageChangeListener(
        new MonthPager.OnPageChangeListener() {
          @Override
          public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

          @Override
          public void onPageSelected(int position) {
            // The pager position is reduced modulo the number of calendars; with three calendars,
            // position 7 maps to index 1.
            currentCalendars = calendarAdapter.getPagers();
            if (currentCalendars.get(position % currentCalendars.size()) != null) {
              if (lastDate != currentDate) {
                lastDate = currentDate;
              }

              // Swiping makes the new page's seed date the current date, so the list then loads
              // for that date.
              currentDate =
                  currentCalendars
                      .get(position % currentCalendars.size())
                      .getSeedDate();
              setDate();
            }
            // The range is recomputed even when no calendar sits at that index, and then uses the
            // previous currentDate.
            getBeginEndTime();
            // Only a swipe into another month reloads; a swipe inside the same month leaves the
            // data as it is.
            if (lastDate.getMonth() != currentDate.getMonth()) {
              setCurrentPage(PageType.loading);
            }
          }

          @Override
          public void onPageScrollStateChanged(int state) {}
        });
  }

  /**
   * 设置年月显示
   */
  private void setDate() {
    tvMonth.setText(currentDate.getMonth() + " 月");
    tvYear.setText(currentDate.getYear() + "年");
  }

  /**
   * 刷新界面
   */
  private void refreshClickDate(CalendarDate date) {
    // Only the day changes here; beginTime and endTime keep the month already computed for the
    // visible page.
    currentDate = date;
    // Turns swipe refresh back on, since the normal page state turns it off.
    mRefresh.setEnabled(true);

    setCurrentPage(PageType.loading);
  }

  /**
   * 刷新月份数据
   */
  private void refreshMonthPager() {
    CalendarDate today = new CalendarDate();
    currentDate = today;
    calendarAdapter.notifyDataChanged(today);
    setDate();
  }

  @OnClick({R2.id.float_button, R2.id.tv_today})
  public void onViewClicked(View view) {
    int i = view.getId();
    // The today button resets the calendar to today, recomputes the month range and reloads, in
    // that order, so the requests use today's month.
    if (i == R.id.tv_today) {
      refreshMonthPager();
      getBeginEndTime();
      setCurrentPage(PageType.loading);

    } else if (i == R.id.float_button) {
      // The floating button opens the class screen with the class bean as JSON, presumably to add
      // a new activity.
      ARouter.getInstance()
          .build("/faceteach/ClassFaceTeachActivity")
          .withString(BeanZjyClassBase.BeanZjyClass.TAG, new Gson().toJson(mZjyClass))
          .navigation();
    }
  }

  private void getBeginEndTime() {
    // The day count of currentDate's month, from DateTimeFormatUtil, gives the last day of the
    // range.
    int days =
        DateTimeFormatUtil.getDaysByYearMonth(currentDate.getYear(), currentDate.getMonth());
    beginTime = currentDate.getYear() + "-" + currentDate.getMonth() + "-01";
    endTime = currentDate.getYear() + "-" + currentDate.getMonth() + "-" + days;
  }

  @Override
  public void showMessage(String message) {
    showToast(message);
  }

  @Override
  public void setCurrentPage(PageType pageType) {

    // Before the views are bound, or after they are unbound, mRefresh is null and the call is
    // ignored.
    if (mRefresh == null) {
      return;
    }
    // The spinner is cleared first, and the loading case turns it back on.
    mRefresh.setRefreshing(false);

    switch (pageType) {
      case loading:
        mRefresh.setRefreshing(true);
        // On the first load nothing is selected yet, so currentDate becomes today and its month
        // range is computed before the requests use them.
        if (currentDate == null) {
          refreshMonthPager();
          getBeginEndTime();
        }
        mPresenter.getFaceTeachDate(
            2, mZjyClass.getCourseOpenId(), mZjyClass.getOpenClassId(), beginTime, endTime);
        // The list is requested for currentDate as year-month-day with no zero padding,
        // independently of the month-marks request above.
        mPresenter.getFaceTeachList(
            0,
            currentDate.getYear() + "-" + currentDate.getMonth() + "-" + currentDate.getDay(),
            mZjyClass.getCourseOpenId(),
            mZjyClass.getOpenClassId());
        break;
      case normal:
        // The normal state disables swipe refresh until a day is tapped again.
        mRefresh.setEnabled(false);
        break;
      default:
        break;
    }
  }

  @Override
  public void getFaceTeachListSuccess(BeanZjyFaceTeachBase base) {
    // Replaces the whole list with the new data rather than appending to it.
    mAdapter.setNewData(base.getDataList());
  }

  @Override
  public void getFaceTeachDateSuccess(HashMap<String, String> dates) {
    calendarAdapter.setMarkData(dates);
    // Later callbacks still update the marks through setMarkData, but only the first one calls
    // notifyDataChanged.
    if (isfirst) {
      calendarAdapter.notifyDataChanged();
      isfirst = false;
    }
  }

  @Override
  public void getFaceTeachListSuccess(BeanStuFaceTeachBase base) {
  }
}
