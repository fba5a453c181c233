/*
 * Implements IUserCenterService by returning null from both factories, whatever arguments are
 * passed.
 */
package com.seltavex.compentservice.service;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

public class EmptyUserCenterService implements IUserCenterService {

    @Override
    public Fragment newMineFragment(Bundle args) {
        return null;
    }

    @Override
    public Fragment newUtilityFragment(Bundle args) {
        return null;
    }
}
