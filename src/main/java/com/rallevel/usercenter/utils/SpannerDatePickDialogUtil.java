/*
 * Shows a dialog with a date picker and writes the chosen date or time into a TextView. The picker
 * starts at the date parsed from the text given to the constructor, or at today when that text is
 * empty. Every date change, plus one call right after the dialog is shown, rebuilds dateTime as
 * 'yyyy-MM-dd HH:mm'. The OK button splits that on the space and writes one half.
 */
package com.rallevel.usercenter.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;

import com.rallevel.usercenter.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class SpannerDatePickDialogUtil implements DatePicker.OnDateChangedListener, TimePicker.OnTimeChangedListener {

    private DatePicker datePicker;
    private AlertDialog ad;
    private String initDateTime;
    private Activity activity;
    private String dateTime;


    public SpannerDatePickDialogUtil(Activity activity, String initDateTime) {
        this.activity = activity;
        this.initDateTime = initDateTime;
    }

    public void init(DatePicker datePicker) {
        Calendar calendar = Calendar.getInstance();
        // An empty or null start value is replaced by text built from now, with Calendar.MONTH made
        // one-based. Otherwise the value is parsed in the 年月日 form.
        if (initDateTime == null || "".equals(initDateTime)) {
            initDateTime = calendar.get(Calendar.YEAR) + "年"
                    + (calendar.get(Calendar.MONTH) + 1) + "月"
                    + calendar.get(Calendar.DAY_OF_MONTH) + "日 "
                    + calendar.get(Calendar.HOUR_OF_DAY) + ":"
                    + calendar.get(Calendar.MINUTE);
        } else {
            // Only this branch sets the picker from the given text. For empty input the built text
            // is stored, but the picker starts from the current calendar.
            calendar = getCalendarByInintData(initDateTime);
        }
        // The picker gets only year, zero-based month and day; the parsed hour and minute are not
        // passed on.
        datePicker.init(calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DATE), this);
    }

    public AlertDialog dateTimePicKDialog(final TextView inputDate, final int type) {
        LayoutInflater inflater = activity.getLayoutInflater();
        View dateTimeLayout = inflater.inflate(R.layout.usercenter_date_spanner, null);
        datePicker = dateTimeLayout.findViewById(R.id.datepicker);
        init(datePicker);

        ad = new AlertDialog.Builder(activity, R.style.UserCenter_AlertDialog)
                .setView(dateTimeLayout)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            inputDate.setVisibility(View.VISIBLE);
                            // strs[0] is the date part and strs[1] the 'HH:mm' part. Type 0 writes
                            // the date; any other type writes the time. A null dateTime throws
                            // here and is caught, leaving the view visible but its text unchanged.
                            String strs[] = dateTime.split(" ");
                            if (type == 0) {
                                inputDate.setText(strs[0]);
                            } else {
                                inputDate.setText(strs[1]);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .show();
        // Seeds dateTime from the picker's starting date, so pressing OK without touching the
        // picker still has a value.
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

        Calendar calendar = Calendar.getInstance();
        // The arguments are ignored and the date is read back from the picker field, so null and
        // zeros can be passed. Hour and minute stay those of the current clock: at 09:05, any
        // picked date formats with '09:05'.
        calendar.set(datePicker.getYear(),
                datePicker.getMonth(),
                datePicker.getDayOfMonth());

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");

        dateTime = sdf.format(calendar.getTime());
    }

    /**
     * 实现将初始化日期时间
     *
     * @param initDateTime 初始日期时间值 作用：实现将初始化日期时间,2013年07月02日 16:45
     * @return 解析后的日历
     */
    private Calendar getCalendarByInintData(String initDateTime) {
        // Example with month 07, day 02 and time 16:45: splitting on 日 leaves ' 16:45' as the
        // time, and ':' then gives hour ' 16' and minute '45'. The date side splits on 年 and 月
        // into the year, '07' and '02'. After trimming, month 07 becomes 6 for Calendar's
        // zero-based months, and minute 45 becomes 46. If a marker is missing, that part is empty
        // and Integer.valueOf throws NumberFormatException.
        Calendar calendar = Calendar.getInstance();

        // 将初始日期时间2013年07月02日 16:45 拆分成年 月 日 时 分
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

        calendar.set(currentYear, currentMonth, currentDay, currentHour, currentMinute);
        return calendar;
    }

    /**
     * 截取子串
     *
     * @param srcStr   源串
     * @param pattern  匹配模式
     * @param indexOrLast "index" 取第一次出现的位置，否则取最后一次
     * @param frontOrBack "front" 取匹配位置之前的部分，否则取之后的部分
     * @return 截取的子串，未匹配时为空串
     */
    public static String spliteString(String srcStr, String pattern, String indexOrLast, String frontOrBack) {
        String result = "";
        int loc = -1;
        if (indexOrLast.equalsIgnoreCase("index")) {
            loc = srcStr.indexOf(pattern); // 取得字符串第一次出现的位置
        } else {
            loc = srcStr.lastIndexOf(pattern); // 最后一个匹配串的位置
        }
        if (frontOrBack.equalsIgnoreCase("front")) {
            // substring(loc + 1) skips exactly one character after the match, which fits the
            // one-character patterns used here. For example, ' 16:45' split on ':' gives ' 16' in
            // front and '45' behind.
            if (loc != -1)
                result = srcStr.substring(0, loc); // 截取子串
        } else {
            if (loc != -1)
                result = srcStr.substring(loc + 1); // 截取子串
        }
        return result;
    }
}
