/*
 * Implements IResourceService by building new resource-center fragments, so other modules can
 * obtain them through the interface.
 */
package com.rallevel.resourcecenter;

import androidx.fragment.app.Fragment;

import com.rallevel.resourcecenter.app.zjy.faceteach.TeachSourceFragment;
import com.rallevel.resourcecenter.app.zjy.video.WorkExamVideoFragment;
import com.seltavex.compentservice.bean.BeanResource;
import com.seltavex.compentservice.service.IResourceService;

public class ResourceService implements IResourceService {

    @Override
    public Fragment newWorkExamVideoFragment(BeanResource data) {
        return WorkExamVideoFragment.newInstance(data);
    }

    @Override
    public Fragment newTeachSourceFragment(String creator, String courseId, String signId) {
        return TeachSourceFragment.newInstance(creator, courseId, signId);
    }
}
