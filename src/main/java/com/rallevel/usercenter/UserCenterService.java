/*
 * Serves user-center fragments through IUserCenterService; both factory methods ignore the bundle
 * they receive and return a fresh instance each time.
 */
package com.rallevel.usercenter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.rallevel.usercenter.app.mine.MineFragment;
import com.rallevel.usercenter.utility.UtilityFragment;
import com.seltavex.compentservice.service.IUserCenterService;

public class UserCenterService implements IUserCenterService {
    @Override
    public Fragment newMineFragment(Bundle bundle) {
        return MineFragment.newInstance();
    }

    @Override
    public Fragment newUtilityFragment(Bundle bundle) {
        return UtilityFragment.newInstance();
    }

}
