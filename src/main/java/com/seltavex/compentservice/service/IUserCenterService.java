/*
 * Declares two fragment factories, each built from a Bundle of arguments.
 */
package com.seltavex.compentservice.service;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

public interface IUserCenterService {
    Fragment newMineFragment(Bundle args);

    Fragment newUtilityFragment(Bundle args);
}
