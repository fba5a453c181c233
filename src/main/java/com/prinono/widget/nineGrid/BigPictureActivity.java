/*
 * Shows a full-screen pager of images built in code. skipTo packs the list, the start index and
 * the rotate flag into the intent. onCreate unpacks them, falls back to index 0 when the index is
 * out of range, and builds a black FrameLayout holding a ViewPager and a bottom-centred page
 * counter. PictureAdapter creates one ImageView per page and loads it through Rpicasso, with a
 * default image shown while loading. The page listener keeps the counter in step with the selected
 * page.
 */
package com.prinono.widget.nineGrid;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.prinono.widget.R;
import com.seltavex.compentservice.utils.Rpicasso;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen picture viewer: swipes through "images" (a list of URLs or file paths) starting at
 * "current", with "n/total" at the bottom. A tap closes it; with "isNeedRotate" a long press turns
 * the picture by 90 degrees.
 */
public class BigPictureActivity extends AppCompatActivity {

    public static final String KEY_IMAGES = "images";
    public static final String KEY_CURRENT = "current";
    public static final String KEY_NEED_ROTATE = "isNeedRotate";

    private List<String> mImages = new ArrayList<>();
    private TextView mIndicator;

    public static void skipTo(Context context, ArrayList<String> images, int current, boolean isNeedRotate) {
        Bundle bundle = new Bundle();
        // The list travels as a Serializable, which is why skipTo takes an ArrayList; onCreate
        // reads it back with getSerializable.
        bundle.putSerializable(KEY_IMAGES, images);
        bundle.putInt(KEY_CURRENT, current);
        bundle.putBoolean(KEY_NEED_ROTATE, isNeedRotate);
        Intent intent = new Intent(context, BigPictureActivity.class).putExtras(bundle);
        // Starting an activity from a context that is not an Activity needs
        // FLAG_ACTIVITY_NEW_TASK, otherwise Android throws.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        int current = 0;
        boolean needRotate = false;
        if (extras != null) {
            Serializable images = extras.getSerializable(KEY_IMAGES);
            // Anything that is not a List leaves mImages empty, and the cast does not check the
            // element types.
            if (images instanceof List) {
                mImages = (List<String>) images;
            }
            current = extras.getInt(KEY_CURRENT, 0);
            needRotate = extras.getBoolean(KEY_NEED_ROTATE, false);
        }
        // A start index out of range falls back to the first picture; with an empty list every
        // index fails this check, so current becomes 0.
        if (current < 0 || current >= mImages.size()) {
            current = 0;
        }

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        ViewPager pager = new ViewPager(this);
        pager.setId(View.generateViewId());
        root.addView(pager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mIndicator = new TextView(this);
        mIndicator.setTextColor(Color.WHITE);
        mIndicator.setTextSize(16);
        FrameLayout.LayoutParams indicatorParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        // 24 density-independent pixels converted to pixels for the screen's density.
        indicatorParams.bottomMargin = (int) (24 * getResources().getDisplayMetrics().density);
        root.addView(mIndicator, indicatorParams);
        setContentView(root);

        pager.setAdapter(new PictureAdapter(needRotate));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndicator(position);
            }
        });
        // Without animation the pager opens straight on the requested picture; the counter is set
        // directly rather than relying on onPageSelected for the first page.
        pager.setCurrentItem(current, false);
        showIndicator(current);
    }

    private void showIndicator(int position) {
        // Example: position 2 of 5 images shows "3/5", and an empty list shows nothing.
        mIndicator.setText(mImages.isEmpty() ? "" : (position + 1) + "/" + mImages.size());
    }

    private class PictureAdapter extends PagerAdapter {
        private final boolean needRotate;

        PictureAdapter(boolean needRotate) {
            this.needRotate = needRotate;
        }

        @Override
        public int getCount() {
            return mImages.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Each page object is the ImageView itself, as returned by instantiateItem.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            final ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setOnClickListener(v -> finish());
            if (needRotate) {
                imageView.setOnLongClickListener(v -> {
                    // Each long press adds 90 degrees and wraps at 360, so 270 becomes 0.
                    imageView.setRotation((imageView.getRotation() + 90) % 360);
                    return true;
                });
            }
            String image = mImages.get(position);
            if (!TextUtils.isEmpty(image)) {
                // Strings with these prefixes are loaded as URIs, and any other non-empty string
                // is loaded as a local file path; an empty string gets no load, so its page stays
                // blank.
                if (image.startsWith("http") || image.startsWith("file:") || image.startsWith("content:")) {
                    Rpicasso.getPicasso(container.getContext()).load(image)
                            .placeholder(R.drawable.ic_default_image).into(imageView);
                } else {
                    Rpicasso.getPicasso(container.getContext()).load(new File(image))
                            .placeholder(R.drawable.ic_default_image).into(imageView);
                }
            }
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // The page object is the view added in instantiateItem, so removing it undoes that
            // add.
            container.removeView((View) object);
        }
    }
}
