/*
 * Builds a full-screen, focusable popup from the shared select layout and fills its list with the
 * choices for the given type. It wires three ways out: picking an item reports its text and
 * closes, while the cancel button and a tap on the background only close.
 */
package com.rallevel.faceteach.utils;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.rallevel.faceteach.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen popup to pick a number of students: type 1 how many to draw by shaking (1 to 10),
 * type 2 how many may grab an answer ("不限制" or 1 to 10). The picked text goes to the listener.
 */
public class PpwSelectShakeNum extends PopupWindow {

    /**
     * Highest number offered; the list always runs from 1 to MAX_NUM, after the no-limit entry
     * when there is one.
     */
    public static final int MAX_NUM = 10;

    public PpwSelectShakeNum(Context context, IBtnOnClickListener listener, int type) {
        View root = LayoutInflater.from(context).inflate(R.layout.faceteach_ppw_select_num, null);
        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setOutsideTouchable(true);
        setFocusable(true);
        // A background drawable, here fully transparent, is set along with outside touch and focus
        // so that taps outside and the back key can close the popup.
        setBackgroundDrawable(new ColorDrawable(0x00000000));

        List<String> items = new ArrayList<>();
        TextView title = root.findViewById(R.id.tv_ppw_title);
        // Any type other than 2 gets the type 1 list. For type 2 the no-limit entry takes position
        // 0, so position 3 holds "3"; for type 1, position 3 holds "4".
        if (type == 2) {
            title.setText("抢答人数");
            items.add("不限制");
        } else {
            title.setText("选择人数");
        }
        for (int i = 1; i <= MAX_NUM; i++) {
            items.add(String.valueOf(i));
        }
        ListView listView = root.findViewById(R.id.lv_ppw_items);
        listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, items));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // The listener gets the item's text, not its position, so it never has to know which
            // list was shown.
            listener.onClickSetManNum(items.get(position));
            dismiss();
        });
        root.findViewById(R.id.tv_ppw_cancel).setOnClickListener(v -> dismiss());
        // A tap on the dimmed background closes the popup like cancel.
        root.findViewById(R.id.fl_ppw_root).setOnClickListener(v -> dismiss());
    }

    public interface IBtnOnClickListener {
        /**
         * num is the picked text: a number, or "不限制" for no limit.
         */
        void onClickSetManNum(String num);
    }
}
