/*
 * Shows a date-picker dialog and, on confirm, writes either the picked date with a weekday label
 * or a time of day into a TextView. dateTimePicKDialog inflates the picker, seeds it through init,
 * then shows the dialog. onDateChanged reads the picker and refreshes the shared fields dateTime
 * and day, which the confirm button later reads. It is called once right after show, so both
 * fields hold values even if the user never moves the picker. The start value comes from
 * initDateTime in the 年/月/日 form, parsed with spliteString, or from the current clock when that
 * string is empty.
 */
package com.rallevel.faceteach.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;

import com.rallevel.faceteach.R;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * 带星期的时间选择控件，可以自动滚动
 */

public class DatePickDialogUtil implements DatePicker.OnDateChangedListener, TimePicker.OnTimeChangedListener {

    private DatePicker datePicker;
    private AlertDialog ad;
    private String initDateTime;
    private String day;
    private String dateTime;
    /**
     * Held weakly so this object does not keep the Activity reachable; dateTimePicKDialog returns
     * null once the Activity has been collected.
     */
    private WeakReference<Activity> activity;

    public DatePickDialogUtil(Activity activity, String initDateTime) {
        this.activity = new WeakReference<>(activity);

        this.initDateTime = initDateTime;
    }

    /**
     * Only year, month and day from the start value reach the picker, so any hour and minute in
     * initDateTime do not affect it. A null or empty string is replaced by the current time in the
     * same 年/月/日 H:m shape, without zero padding, and the calendar for now is used directly
     * instead of parsing that string.
     */
    public void init(DatePicker datePicker) {
        Calendar calendar = Calendar.getInstance();
        if (initDateTime == null || "".equals(initDateTime)) {
            initDateTime = calendar.get(Calendar.YEAR) + "年" + (calendar.get(Calendar.MONTH) + 1) + "月" + calendar.get(Calendar.DAY_OF_MONTH) + "日 " + calendar.get(Calendar.HOUR_OF_DAY) + ":" + calendar.get(Calendar.MINUTE);
        } else {
            calendar = this.getCalendarByInintData(initDateTime);
        }

        // Passing this as the listener routes every later date change into onDateChanged.
        datePicker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH), this);
    }

    public AlertDialog dateTimePicKDialog(final TextView inputDate, final int type) {
        if (activity.get() == null) {
            return null;
        }
        LayoutInflater inflater = activity.get().getLayoutInflater();
        View view1 = inflater.inflate(R.layout.faceteach_common_datetime_tea, null);
        datePicker = (DatePicker) view1.findViewById(R.id.datepicker);

        // init must run before onDateChanged, which reads the datePicker field set just above.
        init(datePicker);

        ad = new AlertDialog.Builder(activity.get(), R.style.AlertDialog_style)
                .setView(view1)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        try {
                            inputDate.setVisibility(View.VISIBLE);

                            // dateTime has the form yyyy-MM-dd HH:mm, so times[0] is the date and
                            // times[1] the time. For type 0 a Wednesday gives the date followed
                            // directly by 周三; any other type writes only the HH:mm part.
                            String times[] = dateTime.split(" ");
                            if (type == 0) {
                                inputDate.setText(times[0] + day);
                            } else {
                                inputDate.setText(times[1]);
                            }

                        } catch (Exception e) {
                            // Failures are only printed, so the TextView keeps its old text but
                            // has already been made visible.
                            e.printStackTrace();
                        }

                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).show();
        // Fills dateTime and day from the picker's starting value so that confirming without any
        // change still has text to write; the arguments are ignored.
        onDateChanged(null, 0, 0, 0);
        return ad;
    }

    @Override
    public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
        onDateChanged(null, 0, 0, 0);
    }

    @Override
    public void onDateChanged(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {

        // Only the picker is read, and the arguments are ignored, so the calls that pass null
        // work. set(year, month, day) keeps the hour and minute of the moment this runs, so the
        // HH:mm part of dateTime is the clock time of the last refresh, not a picked time.
        Calendar calendar = Calendar.getInstance();
        calendar.set(datePicker.getYear(), datePicker.getMonth(),
                datePicker.getDayOfMonth());
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        dateTime = sdf.format(calendar.getTime());
        int number = calendar.get(Calendar.DAY_OF_WEEK);

        // Calendar numbers Sunday as 1 through Saturday as 7. Subtracting one and mapping 0 to 7
        // gives Monday 1 through Sunday 7; for example, Wednesday is 4, becomes 3, and selects 周三.
        number--; // 阿拉伯数字代表 星期几,数字 1,2,3,4,5,6,7
        if (number == 0) {
            number = 7;
        }
        switch (number) {
            case 1:
                day = "周一";
                break;
            case 2:
                day = "周二";
                break;
            case 3:
                day = "周三";
                break;
            case 4:
                day = "周四";
                break;
            case 5:
                day = "周五";
                break;
            case 6:
                day = "周六";
                break;
            case 7:
                day = "周日";
                break;
        }
    }

    /**
     * 实现将初始日期时间2012年07月02日 16:45 拆分成年 月 日 时 分 秒,并赋值给calendar
     *
     * @param initDateTime 初始日期时间值 字符串型
     * @return Calendar
     */
    private Calendar getCalendarByInintData(String initDateTime) {
        // Splits on the first 日, then 年, then 月 for the date, and on the first colon for the time.
        // A missing separator yields an empty part, and Integer.valueOf then throws
        // NumberFormatException. The month is lowered by one for Calendar's 0-based months, and
        // the minute is stored one higher than written.
        Calendar calendar = Calendar.getInstance();

        // 将初始日期时间2012年07月02日 16:45 拆分成年 月 日 时 分 秒
        String date = spliteString(initDateTime, "日", "index", "front"); // 日期
        String time = spliteString(initDateTime, "日", "index", "back"); // 时间

        String yearStr = spliteString(date, "年", "index", "front"); // 年份
        String monthAndDay = spliteString(date, "年", "index", "back"); // 月日

        String monthStr = spliteString(monthAndDay, "月", "index", "front"); // 月
        String dayStr = spliteString(monthAndDay, "月", "index", "back"); // 日

        String hourStr = spliteString(time, ":", "index", "front"); // 时
        String minuteStr = spliteString(time, ":", "index", "back"); // 分

        int currentYear = Integer.valueOf(yearStr.trim()).intValue();
        int currentMonth = Integer.valueOf(monthStr.trim()).intValue() - 1;
        int currentDay = Integer.valueOf(dayStr.trim()).intValue();
        int currentHour = Integer.valueOf(hourStr.trim()).intValue();
        int currentMinute = Integer.valueOf(minuteStr.trim()).intValue() + 1;

        calendar.set(currentYear, currentMonth, currentDay, currentHour,
                currentMinute);
        return calendar;
    }

    /**
     * 截取子串
     *
     * @param srcStr    源串
     * @param pattern   匹配模式
     * @param indexOrLast
     * @param frontOrBack
     * @return
     */
    public static String spliteString(String srcStr, String pattern,
                                      String indexOrLast, String frontOrBack) {
        // loc is the first match for index and the last match for any other indexOrLast value. Any
        // frontOrBack other than front takes the back part, which starts one character after loc,
        // so it suits a one-character pattern: spliteString("16:45", ":", "index", "back") gives
        // "45", and front gives "16". With no match the result is the empty string.
        String result = "";
        int loc = -1;
        if (indexOrLast.equalsIgnoreCase("index")) {
            loc = srcStr.indexOf(pattern); // 取得字符串第一次出现的位置
        } else {
            loc = srcStr.lastIndexOf(pattern); // 最后一个匹配串的位置
        }
        if (frontOrBack.equalsIgnoreCase("front")) {
            if (loc != -1)
                result = srcStr.substring(0, loc); // 截取子串
        } else {
            if (loc != -1)
                result = srcStr.substring(loc + 1); // 截取子串
        }
        return result;
    }
}
