/*
 * Shows a path label above a list of the current folder's visible entries, with folders first and
 * then names sorted ignoring case. show() rebuilds mEntries and the adapter's names together, so
 * list position i always names mEntries[i]. Tapping a folder moves into it. Tapping a file
 * finishes with RESULT_OK and a one-item list of FileBean. Back goes up one folder at a time until
 * it reaches the root, where it leaves as usual.
 */
package com.seltavex.imagepicker.filepicker.allpath;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Browses the phone's storage folder by folder; tapping a file answers it under "ResultPickALL",
 * Back in a sub-folder goes up.
 */
public class AllPathActivity extends Activity {

    /**
     * Entries of the current folder in display order; rebuilt on each show.
     */
    private final List<File> mEntries = new ArrayList<>();
    /**
     * Browsing starts here, and Back stops going up at this folder.
     */
    private File mRoot;
    private File mCurrent;
    private TextView mPath;
    private ArrayAdapter<String> mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        mPath = new TextView(this);
        mPath.setPadding(24, 24, 24, 24);
        root.addView(mPath);
        ListView listView = new ListView(this);
        root.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<>());
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            File file = mEntries.get(position);
            if (file.isDirectory()) {
                show(file);
            } else {
                ArrayList<FileBean> picked = new ArrayList<>();
                picked.add(new FileBean(file.getName(), file.getAbsolutePath()));
                Intent data = new Intent();
                data.putParcelableArrayListExtra("ResultPickALL", picked);
                setResult(RESULT_OK, data);
                finish();
            }
        });
        mRoot = Environment.getExternalStorageDirectory();
        show(mRoot);
    }

    private void show(File dir) {
        mCurrent = dir;
        mPath.setText(dir.getAbsolutePath());
        mEntries.clear();
        // Hidden entries are left out. listFiles returns null when the folder cannot be read,
        // which leaves the list empty.
        File[] files = dir.listFiles(file -> !file.isHidden());
        if (files != null) {
            Arrays.sort(files, (a, b) -> {
                // A folder always sorts before a file; two folders or two files compare by name,
                // so "b/" comes before "A.txt".
                if (a.isDirectory() != b.isDirectory()) {
                    return a.isDirectory() ? -1 : 1;
                }
                return a.getName().compareToIgnoreCase(b.getName());
            });
            mEntries.addAll(Arrays.asList(files));
        }
        mAdapter.clear();
        for (File file : mEntries) {
            // A trailing slash marks folders in the list.
            mAdapter.add(file.isDirectory() ? file.getName() + "/" : file.getName());
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onBackPressed() {
        // Back goes up only while below the root. At the root, or with no parent, the default back
        // finishes with no result set, so the caller gets RESULT_CANCELED.
        if (mCurrent != null && !mCurrent.equals(mRoot) && mCurrent.getParentFile() != null) {
            show(mCurrent.getParentFile());
        } else {
            super.onBackPressed();
        }
    }
}
