/*
 * Builds the student-side face-teach fragment for callers of IFaceTeachService from JSON in the
 * bundle.
 */
package com.rallevel.faceteach;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.rallevel.faceteach.app.student.LessonTeachBaseFragment;
import com.seltavex.compentservice.bean.BeanStuFaceTeachBase;
import com.seltavex.compentservice.service.IFaceTeachService;

public class FaceTeachService implements IFaceTeachService {

    @Override
    public Fragment newStuFaceTeachFragment(Bundle bundle) {
        BeanStuFaceTeachBase.BeanStuFaceTeach beanStuFaceTeach=null;
        // A null bundle is accepted: the bean stays null and LessonTeachBaseFragment is still
        // created with it and false.
        if (bundle !=null){
            String json = bundle.getString("ykt_bundle_data");
            beanStuFaceTeach = new Gson().fromJson(json, BeanStuFaceTeachBase.BeanStuFaceTeach.class);
        }
        return LessonTeachBaseFragment.newInstance(beanStuFaceTeach,false);
    }

}
