/*
 * Hosts the teacher's function panel once casting runs. FunctionFragment is loaded into
 * rl_fragment when role is 0 and either RealCastService is already live as the view is built or a
 * StartCast message arrives later.
 */
package com.brasavia.classroom;

import android.os.Bundle;

import com.brasavia.rtsp.RealCastService;
import com.brasavia.rtsp.event.MessageEvent;
import com.rallevel.screencenter.R;
import com.seltavex.compentservice.constant.sp.GlobalVariables;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TeaConnectFragment extends BaseSupportFragment {

    public static TeaConnectFragment newInstance() {
        Bundle args = new Bundle();
        TeaConnectFragment fragment = new TeaConnectFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    protected int getLayoutId() {
        return R.layout.scr_fragment_tea_connect;
    }

    @Override
    protected void initView() {
        // Registered for the view's lifetime and released in onDestroyView.
        EventBus.getDefault().register(this);
        if (RealCastService.isLive() && GlobalVariables.getRole() == 0){
            loadRootFragment(R.id.rl_fragment, FunctionFragment.newInstance());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * With no thread mode given, EventBus delivers on the posting thread. The findChildFragment
     * check keeps a repeated StartCast from loading a second FunctionFragment.
     */
    @Subscribe
    public void subscribeConnectEvent(MessageEvent event) {
        if (event.message == MessageEvent.MessageType.StartCast) {
            if (GlobalVariables.getRole() == 0 && findChildFragment(FunctionFragment.class) == null) {
                loadRootFragment(R.id.rl_fragment, FunctionFragment.newInstance());
            }
        }
    }

}
