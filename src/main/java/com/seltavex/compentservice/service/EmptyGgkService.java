/*
 * Implements IGgkService with a factory that always returns null, so callers must handle a missing
 * fragment.
 */
package com.seltavex.compentservice.service;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

public class EmptyGgkService implements IGgkService {
    @Override
    public Fragment newGgkFragment(Bundle bundle) {
        return null;
    }
}
