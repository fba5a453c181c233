/*
 * Shows the name of the classroom in NsConnectHelper's current connection, or a placeholder when
 * there is none, and pushes the same text to a parent FunctionFragment as its title.
 */
package com.brasavia.classroom;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.brasavia.classroom.connect.NsConnectHelper;
import com.brasavia.rtsp.model.DeviceFindModel;
import com.rallevel.screencenter.R;

/**
 * The top of the teacher's function menu: the classroom whose big screen the phone is connected
 * to, which also becomes the menu's title.
 */
public class TeaClassSelectFragment extends BaseSupportFragment {

    /**
     * The arguments stay empty; the fragment reads everything from the connection when its view is
     * built.
     */
    public static TeaClassSelectFragment newInstance() {
        Bundle args = new Bundle();
        TeaClassSelectFragment fragment = new TeaClassSelectFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.scr_fragment_tea_class_select;
    }

    @Override
    protected void initView() {
        TextView className = mRootView.findViewById(R.id.tv_class_name);
        DeviceFindModel model = NsConnectHelper.getInstance().getModel();
        // A missing model and an empty classname both fall back to the placeholder.
        String name = model == null || TextUtils.isEmpty(model.classname) ? "未连接教室" : model.classname;
        className.setText(name);
        // instanceof is false for a null parent, so a fragment without a parent just skips the
        // title.
        if (getParentFragment() instanceof FunctionFragment) {
            ((FunctionFragment) getParentFragment()).setTitle(name);
        }
    }
}
