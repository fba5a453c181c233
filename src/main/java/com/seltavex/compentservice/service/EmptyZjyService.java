/*
 * Implements IZjyService by returning null from all three factories, both the Bundle ones and the
 * one taking a module type and course id.
 */
package com.seltavex.compentservice.service;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

public class EmptyZjyService implements IZjyService {
    @Override
    public Fragment newZjyTeaFragment(Bundle args) {
        return null;
    }

    @Override
    public Fragment newZjyStuFragment(Bundle args) {
        return null;
    }

    @Override
    public Fragment newZjyFaceTeachFragment(String moduleType, String courseId) {
        return null;
    }
}
