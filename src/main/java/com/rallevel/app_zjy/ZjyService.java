/*
 * Supplies this module's fragments through IZjyService. The teacher and student factories both
 * return a new HomeFragment and ignore the args bundle. The face-teach factory passes its two ids,
 * in the same order, to AllFaceTeachListFragment.
 */
package com.rallevel.app_zjy;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.rallevel.app_zjy.app.classes.detail.faceteach.teacher.AllFaceTeachListFragment;
import com.rallevel.app_zjy.app.main.newTeach.HomeFragment;
import com.seltavex.compentservice.service.IZjyService;

public class ZjyService implements IZjyService {
    @Override
    public Fragment newZjyTeaFragment(Bundle args) {
        return HomeFragment.newInstance();
    }

    @Override
    public Fragment newZjyStuFragment(Bundle args) {
        return HomeFragment.newInstance();
    }

    @Override
    public Fragment newZjyFaceTeachFragment(String openClassId, String courseOpenId) {
        return AllFaceTeachListFragment.newInstance(openClassId, courseOpenId);
    }
}
