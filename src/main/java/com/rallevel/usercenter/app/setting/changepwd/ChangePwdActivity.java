/*
 * Hosts the password-change screen: reads an isShow flag and a pwdMsg text from the launching
 * intent and passes both into a ChangePwdFragment placed in the fl_content container.
 */
package com.rallevel.usercenter.app.setting.changepwd;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.rallevel.usercenter.R;
import com.seltavex.libraryframework.base.BaseActivity;

@Route(path = "/user_center/ChangePwdActivity")
public class ChangePwdActivity extends BaseActivity {

    private boolean isShow=false;
    private String pwdMsg="";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.usercenter_activity_user_center);

        // Both extras are read before initView, so the fragment is built with them; a missing
        // isShow defaults to false.
        isShow=getIntent().getBooleanExtra("isShow",false);
        pwdMsg=getIntent().getStringExtra("pwdMsg");
        initView();
    }

    @Override
    public void initView() {
        loadRootFragment(R.id.fl_content, ChangePwdFragment.newInstance(isShow,pwdMsg));
    }
}
