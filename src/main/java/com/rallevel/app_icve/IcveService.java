/*
 * Supplies the home IcveFragment through IIcveService; the bundle argument is ignored and each
 * call builds a new fragment.
 */
package com.rallevel.app_icve;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.rallevel.app_icve.app.main.IcveFragment;
import com.seltavex.compentservice.service.IIcveService;

public class IcveService implements IIcveService {

    @Override
    public Fragment newIcveFragment(Bundle bundle) {
        return IcveFragment.newInstance();
    }
}
