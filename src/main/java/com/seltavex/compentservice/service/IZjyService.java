/*
 * Declares three fragment factories, two taking a Bundle and one taking a module type and course
 * id.
 */
package com.seltavex.compentservice.service;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

public interface IZjyService {
    Fragment newZjyTeaFragment(Bundle args);

    Fragment newZjyStuFragment(Bundle args);

    Fragment newZjyFaceTeachFragment(String moduleType, String courseId);
}
