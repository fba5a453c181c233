/*
 * Supplies the MOOC module's fragments through IMoocService, so other modules can obtain them
 * through that interface. The comment and interlocution factories pass the caller's bundle on, and
 * the discussion factory takes the course id and course type.
 */
package com.rallevel.app_mooc;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.rallevel.app_mooc.app.course.directorydetail.DirectoryDetailFragment;
import com.rallevel.app_mooc.app.course.directorydetail.comment.CellCommentFragment;
import com.rallevel.app_mooc.app.course.directorydetail.interlocution.CellInterLocutionFragment;
import com.rallevel.app_mooc.app.main.MoocFragment;
import com.seltavex.compentservice.service.IMoocService;

public class MoocService implements IMoocService {
    @Override
    public Fragment newMoocFragment(Bundle bundle) {
        // The bundle is not passed on, so every call gives a fragment built without arguments.
        return MoocFragment.newInstance();
    }

    @Override
    public Fragment newCellCommentFragment(Bundle bundle) {
        return CellCommentFragment.newInstance(bundle);
    }

    @Override
    public Fragment newCellInterLocutionFragment(Bundle bundle) {
        return CellInterLocutionFragment.newInstance(bundle);
    }

    @Override
    public Fragment newMoocDiscussFragment(String courseId, String courseType) {
        // Both strings go straight to DirectoryDetailFragment.newInstance in the same order.
        return DirectoryDetailFragment.newInstance(courseId,courseType);
    }
}
