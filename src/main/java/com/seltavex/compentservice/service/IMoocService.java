/*
 * Declares four fragment factories, three taking a Bundle and one taking a module type and course
 * id. EmptyMoocService returns null from each.
 */
package com.seltavex.compentservice.service;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

public interface IMoocService {
    Fragment newCellCommentFragment(Bundle bundle); // 点评

    Fragment newCellInterLocutionFragment(Bundle bundle);

    Fragment newMoocDiscussFragment(String moduleType, String courseId);

    Fragment newMoocFragment(Bundle bundle); // mooc模式
}
