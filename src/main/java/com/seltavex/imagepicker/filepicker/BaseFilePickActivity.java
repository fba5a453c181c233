/*
 * The shared base of the audio, video and document pickers. Subclasses supply the collection to
 * query, an empty file object, a title, the result extra key and, optionally, a path filter.
 * onCreate builds the screen in code, loads the collection once into mFiles newest first, and
 * shows the names in a multiple-choice list whose rows match mFiles one to one. Each tap copies
 * the list's checked state into that file's selected flag. Confirm returns every selected file in
 * list order and finishes with RESULT_OK, even when nothing is picked.
 */
package com.seltavex.imagepicker.filepicker;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.seltavex.imagepicker.R;
import com.seltavex.imagepicker.filepicker.filter.entity.BaseFile;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * A picker of the files a media store collection holds: a list to tick (up to "MaxNumber") and a
 * confirm button that answers with the ticked files under the result key.
 */
public abstract class BaseFilePickActivity<T extends BaseFile & Parcelable> extends Activity {

    public static final String MAX_NUMBER = "MaxNumber";

    /**
     * Filled once by loadFiles; index i is row i of the list, which the click handler and confirm
     * both rely on.
     */
    protected final List<T> mFiles = new ArrayList<>();
    private int mMaxNumber;
    private ListView mListView;
    private TextView mConfirm;

    /** The collection to list, e.g. MediaStore.Video.Media.EXTERNAL_CONTENT_URI. */
    protected abstract Uri collection();

    /**
     * Must return a fresh instance on each call, because every row keeps its own object.
     */
    protected abstract T newFile();

    /** The extra the ticked files are answered under. */
    protected abstract String resultKey();

    protected abstract String title();

    /** Whether a file of the collection belongs in the list; all by default. */
    protected boolean accept(String path) {
        // Called for each row with a non-null path, before the check that the file exists on disk.
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra means 9, and zero or a negative value becomes 1, so at least one file
        // can always be ticked.
        mMaxNumber = Math.max(1, getIntent().getIntExtra(MAX_NUMBER, 9));
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView title = new TextView(this);
        title.setText(title());
        title.setTextSize(18);
        title.setPadding(24, 24, 24, 24);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        mConfirm = new TextView(this);
        mConfirm.setTextSize(16);
        mConfirm.setPadding(24, 24, 24, 24);
        mConfirm.setOnClickListener(v -> confirm());
        bar.addView(mConfirm);
        root.addView(bar);
        mListView = new ListView(this);
        // In multiple-choice mode the ListView itself keeps the checked state, which the click
        // handler and the count read back.
        mListView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        root.addView(mListView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);

        loadFiles();
        List<String> names = new ArrayList<>();
        for (T file : mFiles) {
            names.add(file.getName());
        }
        mListView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, names));
        mListView.setOnItemClickListener((parent, view, position, id) -> {
            // The list has already toggled the row when this runs, so a tick that pushes the count
            // over the limit is undone. With a limit of 2 and two rows ticked, a third tick reads
            // 3 > 2 and is cleared. Unticking never trips this check.
            if (mListView.isItemChecked(position) && mListView.getCheckedItemCount() > mMaxNumber) {
                mListView.setItemChecked(position, false);
                ToastUtil.getInstance(this).showToast(R.string.vw_up_to_max);
            }
            // This runs after any undo, so the flag always matches what the list shows.
            mFiles.get(position).setSelected(mListView.isItemChecked(position));
            showCount();
        });
        showCount();
    }

    private void showCount() {
        mConfirm.setText("确定(" + mListView.getCheckedItemCount() + "/" + mMaxNumber + ")");
    }

    private void loadFiles() {
        String[] projection = {MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DISPLAY_NAME,
                MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.SIZE, MediaStore.MediaColumns.DATE_ADDED};
        // Rows come newest added first; try-with-resources closes the cursor on every path,
        // including the early return.
        try (Cursor cursor = getContentResolver().query(collection(), projection, null, null,
                MediaStore.MediaColumns.DATE_ADDED + " DESC")) {
            if (cursor == null) {
                return;
            }
            while (cursor.moveToNext()) {
                // Column indexes follow the projection order: 0 id, 1 display name, 2 data path, 3
                // size, 4 date added.
                String path = cursor.getString(2);
                // Rows without a path, rows the subclass rejects and files no longer on disk are
                // skipped, so the list can be shorter than the query result.
                if (path == null || !accept(path) || !new File(path).exists()) {
                    continue;
                }
                T file = newFile();
                file.setId(cursor.getLong(0));
                // The last segment of the path is used when the display name is null.
                file.setName(cursor.getString(1) == null ? new File(path).getName() : cursor.getString(1));
                file.setPath(path);
                file.setSize(cursor.getLong(3));
                file.setDate(cursor.getLong(4));
                mFiles.add(file);
            }
        } catch (RuntimeException e) {
            ToastUtil.getInstance(this).showToast(R.string.not_exist_file);
        }
    }

    private void confirm() {
        // Files are collected in mFiles order, not in the order they were ticked.
        ArrayList<T> picked = new ArrayList<>();
        for (T file : mFiles) {
            if (file.isSelected()) {
                picked.add(file);
            }
        }
        Intent data = new Intent();
        // The files travel as a Parcelable list, which is why T must also be Parcelable.
        data.putParcelableArrayListExtra(resultKey(), picked);
        setResult(RESULT_OK, data);
        finish();
    }
}
