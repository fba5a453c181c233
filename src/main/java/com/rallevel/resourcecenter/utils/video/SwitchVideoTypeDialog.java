/*
 * Dialog listing video sources for the user to pick one. initList must run before show(): it
 * inflates the list layout and binds the models through an ArrayAdapter, which shows each item's
 * toString() text. It also sets the window width to 80% of the screen, which is 864 px on a 1080
 * px wide display. A tap dismisses the dialog first and then passes the picked position to the
 * listener.
 */
package com.rallevel.resourcecenter.utils.video;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.rallevel.resourcecenter.R;
import com.rallevel.resourcecenter.bean.SwitchVideoModel;

import java.util.List;

public class SwitchVideoTypeDialog extends Dialog {

    private ListView listView = null;
    private ArrayAdapter<SwitchVideoModel> adapter = null;
    private Context mContext;
    private OnListItemClickListener onItemClickListener;
    private List<SwitchVideoModel> data;

    public void initList(List<SwitchVideoModel> list, OnListItemClickListener listener) {
        this.onItemClickListener = listener;
        this.data = list;
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.res_switch_video_dialog, null);
        listView = (ListView) rootView.findViewById(R.id.switch_dialog_list);
        setContentView(rootView);
        adapter = new ArrayAdapter<>(mContext, R.layout.res_switch_video_dialog_item, list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new OnItemClickListener());

        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = mContext.getResources().getDisplayMetrics(); // 获取屏幕宽、高度
        lp.width = (int) (d.widthPixels * 0.8); // 宽度设置为屏幕的0.8
        dialogWindow.setAttributes(lp);
    }

    private class OnItemClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The dialog closes before the listener runs, whatever the listener then does with the
            // position.
            SwitchVideoTypeDialog.this.dismiss();
            onItemClickListener.onItemClick(position);
        }
    }

    public interface OnListItemClickListener {
        public void onItemClick(int position);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public SwitchVideoTypeDialog(Context context) {
        // Uses the module's dialog style; the context is kept for inflating the layout and reading
        // screen metrics in initList.
        super(context, R.style.res_dialog_style);
        mContext = context;
    }
}
