/*
 * Shows a grid of function tiles above an embedded child screen and handles taps on them. initView
 * loads TeaClassSelectFragment into fl_fragment only when no such child exists yet, so a restored
 * fragment does not get a second copy. Back and disconnect both finish the host activity. The
 * input tile opens QuickInputActivity by its route path.
 */
package com.brasavia.classroom;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brasavia.classroom.connect.NsConnectHelper;
import com.rallevel.screencenter.R;
import com.seltavex.library_utils.ToastUtil;

public class FunctionFragment extends BaseSupportFragment implements View.OnClickListener {

    private TextView mTvTitle;


    public static FunctionFragment newInstance() {
        Bundle args = new Bundle();
        FunctionFragment fragment = new FunctionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.scr_fragment_function;
    }

    @Override
    protected void initView() {
        mRootView.findViewById(R.id.iv_back).setOnClickListener(this);
        mRootView.findViewById(R.id.tv_disconnect).setOnClickListener(this);

        mRootView.findViewById(R.id.rl_func_white_broad).setOnClickListener(this);
        mRootView.findViewById(R.id.rl_func_album).setOnClickListener(this);
        mRootView.findViewById(R.id.rl_func_booth).setOnClickListener(this);
        mRootView.findViewById(R.id.rl_func_input).setOnClickListener(this);
        mTvTitle = mRootView.findViewById(R.id.tv_title);
        TeaClassSelectFragment fragment = findChildFragment(TeaClassSelectFragment.class);
        if (fragment == null) {
            loadRootFragment(R.id.fl_fragment, TeaClassSelectFragment.newInstance());
        }
    }

    @Override
    public boolean onBackPressedSupport() {
        back();
        // Returning true marks back as handled, so the fragment stack is not popped and the whole
        // activity closes instead.
        return true;
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            back();
        } else if (id == R.id.tv_disconnect) {
            // Tears down the connection before closing the activity. The back arrow, by contrast,
            // only finishes the activity and leaves the connection up.
            NsConnectHelper.getInstance().destroyConnect();
            _mActivity.finish();
        } else if (id == R.id.rl_func_white_broad || id == R.id.rl_func_album) {
            // 白板和相册暂无操作
        } else if (id == R.id.rl_func_booth) {
            ToastUtil.showShort("暂无设备");
        } else if (id == R.id.rl_func_input) {
            // This path must match the @Route on QuickInputActivity, or navigation finds no
            // target.
            ARouter.getInstance()
                    .build("/screen_center/QuickInputActivity").navigation();
        }
    }

    public void setTitle(String key) {
        // mTvTitle is null until initView runs, so titles set earlier are dropped rather than
        // kept.
        if (mTvTitle != null) {
            mTvTitle.setText(key);
        }
    }

    private void back() {
        _mActivity.finish();
    }
}
