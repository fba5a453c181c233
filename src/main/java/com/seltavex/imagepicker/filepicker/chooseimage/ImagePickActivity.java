/*
 * Loads the pictures on external storage, newest first, into a three-column grid run by
 * ImagePickAdapter, set up with the camera, pager and limit options from the intent. The adapter
 * reports each select and unselect, and a running count of those feeds the confirm label. Confirm
 * returns every selected picture that has a path. When the camera is on, tapping position 0 opens
 * CameraActivity; a successful shot ends picking at once and returns the selected pictures plus
 * the new one.
 */
package com.seltavex.imagepicker.filepicker.chooseimage;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seltavex.imagepicker.R;
import com.seltavex.imagepicker.filepicker.camera.CameraActivity;
import com.seltavex.imagepicker.filepicker.camera.MyCameraType;
import com.seltavex.imagepicker.filepicker.filter.entity.ImageFile;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Picks pictures of the phone in a grid (up to "MaxNumber"), with a camera tile first when
 * "IsNeedCamera"; answers the picked ones under "ResultPickImage".
 */
public class ImagePickActivity extends Activity {

    /**
     * Only used to match the result of the CameraActivity launched from this screen.
     */
    private static final int REQUEST_CAMERA = 0x257;

    private final List<ImageFile> mImages = new ArrayList<>();
    private ImagePickAdapter mAdapter;
    private int mMaxNumber;
    private int mCount;
    private TextView mConfirm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vw_activity_image_pick);
        boolean isNeedCamera = getIntent().getBooleanExtra("IsNeedCamera", false);
        boolean isNeedImagePager = getIntent().getBooleanExtra("IsNeedImagePager", false);
        // A missing extra means 9, and zero or a negative value becomes 1.
        mMaxNumber = Math.max(1, getIntent().getIntExtra("MaxNumber", 9));

        mConfirm = findViewById(R.id.tv_done);
        mConfirm.setOnClickListener(v -> finishWith(selected()));
        RecyclerView recyclerView = findViewById(R.id.rv_image_pick);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        // The adapter starts with null data and receives the loaded list after loadImages.
        mAdapter = new ImagePickAdapter(R.layout.vw_layout_item_image_pick, null, isNeedCamera, isNeedImagePager, mMaxNumber);
        mAdapter.setOnSelectStateListener((state, file) -> {
            // The count follows the adapter's callbacks rather than being recounted from the data.
            mCount += state ? 1 : -1;
            showCount();
        });
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Position 0 means the camera tile only when isNeedCamera is set; other taps are left
            // to the adapter.
            if (isNeedCamera && position == 0) {
                Intent intent = new Intent(this, CameraActivity.class);
                intent.putExtra(CameraActivity.CAMERA_TYPE, MyCameraType.TAKE_CAPTURE);
                startActivityForResult(intent, REQUEST_CAMERA);
            }
        });
        recyclerView.setAdapter(mAdapter);
        // Pictures are loaded in onCreate, before the grid receives them.
        loadImages();
        mAdapter.setNewData(mImages);
        showCount();
    }

    private void showCount() {
        mConfirm.setText("确定(" + mCount + "/" + mMaxNumber + ")");
    }

    private void loadImages() {
        String[] projection = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DISPLAY_NAME,
                MediaStore.Images.Media.DATA, MediaStore.Images.Media.SIZE, MediaStore.Images.Media.DATE_ADDED};
        // Rows come newest first; try-with-resources closes the cursor on every path.
        try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
                null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            if (cursor == null) {
                return;
            }
            while (cursor.moveToNext()) {
                String path = cursor.getString(2);
                // Rows without a path, or whose file is gone, are skipped.
                if (path == null || !new File(path).exists()) {
                    continue;
                }
                ImageFile image = new ImageFile();
                image.setId(cursor.getLong(0));
                // A null display name is kept as null here, with no fallback to the file name.
                image.setName(cursor.getString(1));
                image.setPath(path);
                image.setSize(cursor.getLong(3));
                image.setDate(cursor.getLong(4));
                mImages.add(image);
            }
        } catch (RuntimeException e) {
            // no media store: an empty grid
        }
    }

    private ArrayList<ImageFile> selected() {
        ArrayList<ImageFile> picked = new ArrayList<>();
        for (ImageFile image : mAdapter.getData()) {
            // Only selected items that carry a path are returned, in grid order.
            if (image.isSelected() && image.getPath() != null) {
                picked.add(image);
            }
        }
        return picked;
    }

    private void finishWith(ArrayList<ImageFile> picked) {
        Intent data = new Intent();
        data.putParcelableArrayListExtra("ResultPickImage", picked);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled shot, or a result without a path, leaves the grid open as it was.
        if (requestCode == REQUEST_CAMERA && resultCode == RESULT_OK && data != null) {
            String path = data.getStringExtra(CameraActivity.RESULT_PICK_IMAGE);
            if (path == null) {
                return;
            }
            // The new picture gets only a path, a name and the selected flag; its id, size and
            // date stay unset.
            ImageFile image = new ImageFile();
            image.setPath(path);
            image.setName(new File(path).getName());
            image.setSelected(true);
            ArrayList<ImageFile> picked = selected();
            picked.add(image);
            finishWith(picked);
        }
    }
}
