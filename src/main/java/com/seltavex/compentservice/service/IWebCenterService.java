/*
 * Declares one fragment factory taking two strings, which implementations receive by position.
 */
package com.seltavex.compentservice.service;

import androidx.fragment.app.Fragment;

public interface IWebCenterService {
    Fragment newPreviewFragment(String sourceState, String cacheKey);
}
