/*
 * Shows an empty-state layout. TeachSourceFragment places it when a resource's category matches
 * none of the kinds it handles.
 */
package com.rallevel.resourcecenter.app.zjy.faceteach;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.rallevel.resourcecenter.R;

public class EmptyFragment extends Fragment {
    View rootView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the view to the container
        // itself.
        rootView = inflater.inflate(R.layout.res_fragment_empty, container, false);
        return rootView;
    }
}
