/*
 * Declares one factory that builds a student fragment from a Bundle.
 */
package com.seltavex.compentservice.service;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

public interface IFaceTeachService {
    Fragment newStuFaceTeachFragment(Bundle bundle);
}
