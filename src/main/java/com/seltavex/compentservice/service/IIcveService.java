/*
 * Declares one factory that builds a fragment from a Bundle; EmptyIcveService returns null from
 * it.
 */
package com.seltavex.compentservice.service;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

public interface IIcveService {
    Fragment newIcveFragment(Bundle bundle);
}
