/*
 * Implements IWebCenterService with a factory that always returns null, whatever url and title are
 * passed.
 */
package com.seltavex.compentservice.service;

import androidx.fragment.app.Fragment;

public class EmptyWebCenterService implements IWebCenterService {
    @Override
    public Fragment newPreviewFragment(String url, String title) {
        return null;
    }
}
