/*
 * Declares two fragment factories. Implementations receive the three strings by position, and
 * EmptyResourceService gives them different names.
 */
package com.seltavex.compentservice.service;

import androidx.fragment.app.Fragment;

import com.seltavex.compentservice.bean.BeanResource;

public interface IResourceService {
    Fragment newTeachSourceFragment(String sourceState, String cacheKey, String publicType);

    Fragment newWorkExamVideoFragment(BeanResource resource);
}
