/*
 * Implements IResourceService by returning null from both factories. Its parameter names differ
 * from the interface's, so the three strings match by position only.
 */
package com.seltavex.compentservice.service;

import androidx.fragment.app.Fragment;

import com.seltavex.compentservice.bean.BeanResource;

public class EmptyResourceService implements IResourceService {
    @Override
    public Fragment newTeachSourceFragment(String sourceId, String courseId, String courseState) {
        return null;
    }

    @Override
    public Fragment newWorkExamVideoFragment(BeanResource resource) {
        return null;
    }
}
