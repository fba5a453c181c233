/*
 * Implements every IMoocService factory by returning null, so each caller of these four methods
 * must handle a missing fragment rather than assume one is created.
 */
package com.seltavex.compentservice.service;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

public class EmptyMoocService implements IMoocService {
    @Override
    public Fragment newCellCommentFragment(Bundle bundle) {
        return null;
    }

    @Override
    public Fragment newCellInterLocutionFragment(Bundle bundle) {
        return null;
    }

    @Override
    public Fragment newMoocDiscussFragment(String moduleType, String courseId) {
        return null;
    }

    @Override
    public Fragment newMoocFragment(Bundle bundle) {
        return null;
    }
}
