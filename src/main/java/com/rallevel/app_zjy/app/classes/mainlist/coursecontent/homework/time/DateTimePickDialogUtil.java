/*
 * Shows an AlertDialog holding a date picker and a 24-hour time picker, seeded from a string
 * shaped like "yyyy年MM月dd日 HH:mm". When the positive button is pressed, it writes the chosen
 * moment into a target TextView. onDateChanged rebuilds the dialog title and the dateTime field
 * from the current picker values each time either picker changes, and once just after the dialog
 * is shown. Because onDateChanged reads the datePicker, timePicker and ad fields,
 * dateTimePicKDialog must run before any change callback can arrive.
 */
package com.rallevel.app_zjy.app.classes.mainlist.coursecontent.homework.time;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;

import com.rallevel.app_zjy.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class DateTimePickDialogUtil implements DatePicker.OnDateChangedListener, TimePicker.OnTimeChangedListener {
    private DatePicker datePicker;
    private TimePicker timePicker;
    private AlertDialog ad;
    /**
     * Last formatted selection, in the form "yyyy-MM-dd HH:mm:ss". It is written only by
     * onDateChanged and copied into the target TextView on confirm.
     */
    private String dateTime;
    /**
     * Seed string. If it is null or empty, init replaces it with one built from the current time,
     * and the pickers start at now without parsing it.
     */
    private String initDateTime;
    private Activity activity;
    private IClickResult mIClickResult;

    /**
     * 日期时间弹出选择框构造函数
     *
     * @param activity     ：调用的父activity
     * @param initDateTime 初始日期时间值
     */
    public DateTimePickDialogUtil(Activity activity, String initDateTime) {
        this.activity = activity;
        this.initDateTime = initDateTime;

    }

    /**
     * Positions both pickers from initDateTime, or from the current time when it is empty, and
     * registers this object as the date picker's change listener. The time listener is added later
     * by dateTimePicKDialog, so the setCurrentHour and setCurrentMinute calls here do not trigger
     * onTimeChanged.
     */
    public void init(DatePicker datePicker, TimePicker timePicker) {
        Calendar calendar = Calendar.getInstance();
        if (initDateTime == null || "".equals(initDateTime)) {
            initDateTime = calendar.get(Calendar.YEAR) + "年"
                    + calendar.get(Calendar.MONTH)
                    + "月"
                    + calendar.get(Calendar.DAY_OF_MONTH)
                    + "日 " + calendar.get(Calendar.HOUR_OF_DAY) + ":"
                    + calendar.get(Calendar.MINUTE);
        } else {
            // Parsing throws NumberFormatException if the string lacks the 日, 年, 月 or ':'
            // separators. In that case splitString yields "", which Integer.valueOf rejects.
            calendar = getCalendarByInitData(initDateTime);
        }

        datePicker.init(calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH), this);
        timePicker.setCurrentHour(calendar.get(Calendar.HOUR_OF_DAY));
        timePicker.setCurrentMinute(calendar.get(Calendar.MINUTE));
    }

    /**
     * 弹出日期时间选择框
     */
    public AlertDialog dateTimePicKDialog(final TextView inputDate) {
        // Inflates the picker layout, binds and seeds the pickers, then shows the dialog and
        // returns it. Each call builds a fresh dialog, and the target TextView is captured for the
        // confirm button.
        LayoutInflater inflater = activity.getLayoutInflater();
        View view = inflater.inflate(R.layout.web_common_datetime_tea, null);
        datePicker = (DatePicker) view.findViewById(R.id.datepicker);
        timePicker = (TimePicker) view.findViewById(R.id.timepicker);
        init(datePicker, timePicker);
        timePicker.setIs24HourView(true);
        timePicker.setOnTimeChangedListener(this);

        ad = new AlertDialog.Builder(activity, R.style.Web_AlertDialog)
                .setView(view)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,
                                        int whichButton) {
                        try {
                            // Also makes the target visible before setting the text. Any exception
                            // is only printed, so the dialog still closes.
                            inputDate.setVisibility(View.VISIBLE);
                            inputDate.setText(dateTime);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                    }
                }).show();

        // Computes the first title and dateTime now that ad exists. The zero arguments are ignored
        // because onDateChanged reads the pickers directly. Without this call, confirming
        // untouched pickers would write a null dateTime.
        onDateChanged(null, 0, 0, 0);
        return ad;
    }

    @Override
    public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
        // Time changes reuse the date handler, since it reads both pickers anyway.
        onDateChanged(null, 0, 0, 0);
    }

    @Override
    public void onDateChanged(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
        // 获得日历实例
        Calendar calendar = Calendar.getInstance();

        // Builds the moment from picker state rather than from the parameters, which lets it be
        // called with null and zeros. Seconds are forced to 0, so a pick of hour 9, minute 5
        // formats as "... 09:05:00".
        calendar.set(datePicker.getYear(), datePicker.getMonth(),
                datePicker.getDayOfMonth(), timePicker.getCurrentHour(),
                timePicker.getCurrentMinute(), 0);

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        dateTime = sdf.format(calendar.getTime());
        // Requires ad to be assigned, which happens only once show() has returned.
        ad.setTitle(dateTime);
    }

    /**
     * 实现将初始日期时间2012年07月02日 16:45 拆分成年 月 日 时 分,并赋值给calendar
     *
     * @param initDateTime 初始日期时间值 字符串型
     * @return Calendar
     */
    private Calendar getCalendarByInitData(String initDateTime) {
        // Splits the seed at the first 日 into a date part and a time part. It splits the date at 年
        // and then 月, and the time at ':'. For example, "…年07月02日 16:45" gives the month text
        // "07", the day "02", the hour " 16" and the minute "45".
        Calendar calendar = Calendar.getInstance();

        // 将初始日期时间2012年07月02日 16:45 拆分成年 月 日 时 分
        String date = splitString(initDateTime, "日", "index", "front"); // 日期

        // The time part keeps the space that follows 日. The trim() calls below remove it before
        // parsing.
        String time = splitString(initDateTime, "日", "index", "back"); // 时间

        String yearStr = splitString(date, "年", "index", "front"); // 年份

        String monthAndDay = splitString(date, "年", "index", "back"); // 月日

        String monthStr = splitString(monthAndDay, "月", "index", "front"); // 月

        String dayStr = splitString(monthAndDay, "月", "index", "back"); // 日

        String hourStr = splitString(time, ":", "index", "front"); // 时

        String minuteStr = splitString(time, ":", "index", "back"); // 分

        int currentYear = Integer.valueOf(yearStr.trim()).intValue();
        // Calendar months are zero-based, so the text "07" becomes 6.
        int currentMonth = Integer.valueOf(monthStr.trim()).intValue() - 1;
        int currentDay = Integer.valueOf(dayStr.trim()).intValue();
        int currentHour = Integer.valueOf(hourStr.trim()).intValue();
        int currentMinute = Integer.valueOf(minuteStr.trim()).intValue() + 1;

        // This five-argument set leaves seconds and milliseconds at their getInstance values. The
        // pickers use only the fields up to minutes.
        calendar.set(currentYear, currentMonth, currentDay, currentHour,
                currentMinute);
        return calendar;
    }

    /**
     * @param str       字符串
     * @param delimiter 分隔字符串
     * @param mode      (index,lastindex) mode为index表示后面的参数是起始index的位置，lastindex表示后面的参数是起始lastindex的位置
     * @param side      (front,back) side表示返回分割字符串的信息截取方向，front表示返回截取之前的字符串，back表示返回截取之后的字符串
     * @return 字符串
     */
    public static String splitString(String str, String delimiter, String mode, String side) {
        // mode "index" (any letter case) splits at the first occurrence of the delimiter; any
        // other mode splits at the last. side "front" (any letter case) returns the text before
        // the split point; any other side returns the text after it. If the delimiter is absent,
        // the result is "". Only one character is skipped after the split point, so the "back"
        // result is right only for single-character delimiters. Example: "a:b:c" with ":" gives
        // "b:c" for index/back and "a:b" for lastindex/front.
        int index;
        String rt = "";

        if (mode.equalsIgnoreCase("index")) {
            index = str.indexOf(delimiter);
        } else {
            index = str.lastIndexOf(delimiter);
        }

        if (side.equalsIgnoreCase("front")) {
            if (index != -1) {
                rt = str.substring(0, index);
            }
        } else if (index != -1) {
            rt = str.substring(index + 1);
        }

        return rt;
    }

    public interface IClickResult {
        void onDatePickerClick();
    }
}
