/*
 * Implements IIcveService with a factory that always returns null, so callers must handle a
 * missing fragment.
 */
package com.seltavex.compentservice.service;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

public class EmptyIcveService implements IIcveService {
    @Override
    public Fragment newIcveFragment(Bundle bundle) {
        return null;
    }
}
