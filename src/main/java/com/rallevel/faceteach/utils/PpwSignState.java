/*
 * Fills the shared select layout with the fixed status list and colours the current status green
 * while every other row stays black. A different pick is reported together with the caller's data
 * object, and the popup then closes. Cancel and the background only close it, and no state is kept
 * beyond the values passed in.
 */
package com.rallevel.faceteach.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.rallevel.faceteach.R;

import java.util.Arrays;
import java.util.List;

/**
 * Full-screen popup to correct a student's sign-in status. The list position is the status code:
 * 0 absent, 1 signed, 2 late, 3 personal leave, 4 early leave, 5 sick leave, 6 official leave. The
 * current status is marked; picking another one reports it as a numeric string.
 */
public class PpwSignState extends PopupWindow {

    /**
     * Order matters: an item's index is its status code, both for marking the current status and
     * for the code sent on a pick, so entries may not be reordered or inserted in the middle.
     */
    public static final List<String> STATES = Arrays.asList("缺勤", "已签到", "迟到", "事假", "早退", "病假", "公假");

    /**
     * data is opaque here and is handed back untouched in onSelect; signResultType is the current
     * code as text, such as "2" for late.
     */
    public PpwSignState(Context context, Object data, String signResultType, ISelectListener listener) {
        View root = LayoutInflater.from(context).inflate(R.layout.faceteach_ppw_select_num, null);
        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setOutsideTouchable(true);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0x00000000));

        ((TextView) root.findViewById(R.id.tv_ppw_title)).setText("修改签到状态");
        ListView listView = root.findViewById(R.id.lv_ppw_items);
        listView.setAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, STATES) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) super.getView(position, convertView, parent);
                // Rows are recycled, so both colours must be set each time, or a reused row would
                // stay green. A null or non-numeric signResultType marks no row.
                view.setTextColor(String.valueOf(position).equals(signResultType)
                        ? Color.parseColor("#04AD84") : Color.BLACK);
                return view;
            }
        });
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // Picking the current status again changes nothing and sends nothing.
            if (!String.valueOf(position).equals(signResultType)) {
                // For example, with "2" as the current code, picking the fourth row sends (data,
                // "事假", "3").
                listener.onSelect(data, STATES.get(position), String.valueOf(position));
            }
            dismiss();
        });
        root.findViewById(R.id.tv_ppw_cancel).setOnClickListener(v -> dismiss());
        root.findViewById(R.id.fl_ppw_root).setOnClickListener(v -> dismiss());
    }

    public interface ISelectListener {
        /**
         * selectType is the picked status's name, signResultType its code.
         */
        void onSelect(Object data, String selectType, String signResultType);
    }
}
