/*
 * Builds the full-screen viewer in code: a black FrameLayout holding a ViewPager, a title at top
 * centre and a close label at the top end. The pager pages over Mango.sImages and loads each path
 * with Glide. A page listener and the start code both call showTitle, which keeps "n/m" current.
 * The show flags and the start position are read once, in onCreate.
 */
package com.seltavex.lib_mango;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

/**
 * Shows Mango's pictures full screen, one a page, with the close button and the "n/m" title as
 * set.
 */
public class MangoActivity extends Activity {

    private TextView mTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The flag belongs to this window, so it applies only while the viewer is shown.
        if (Mango.sKeepScreenOn) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        ViewPager pager = new ViewPager(this);
        // The pager is added first, so the title and the close label, added after it, draw above
        // it.
        root.addView(pager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        mTitle = new TextView(this);
        mTitle.setTextColor(Color.WHITE);
        mTitle.setTextSize(16);
        // GONE rather than INVISIBLE, so the title takes no space; showTitle still updates its
        // text while it is hidden.
        mTitle.setVisibility(Mango.sShowTitleNav ? View.VISIBLE : View.GONE);
        root.addView(mTitle, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));

        TextView close = new TextView(this);
        close.setText("关闭");
        close.setTextColor(Color.WHITE);
        close.setTextSize(16);
        close.setPadding(32, 32, 32, 32);
        close.setVisibility(Mango.sShowCloseBtn ? View.VISIBLE : View.GONE);
        // Tapping either this label or any picture finishes the activity.
        close.setOnClickListener(v -> finish());
        root.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        setContentView(root);

        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return Mango.sImages.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // Each page's key object is its own ImageView, which is why instantiateItem
                // returns the view and destroyItem removes it.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView image = new ImageView(MangoActivity.this);
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                image.setOnClickListener(v -> finish());
                // Glide is tied to this activity's lifecycle and loads the path as MultiplexImage
                // holds it, which may be a file path or a web address.
                Glide.with(MangoActivity.this).load(Mango.sImages.get(position).getPath()).into(image);
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showTitle(position);
            }
        });
        // Clamps the saved start into range: with 3 pictures, a position of 5 becomes 2 and -1
        // becomes 0.
        int position = Math.max(0, Math.min(Mango.sPosition, Mango.sImages.size() - 1));
        pager.setCurrentItem(position);
        // When the position is 0, it is already current and setting it raises no page change, so
        // this direct call is what fills the title.
        showTitle(position);
    }

    private void showTitle(int position) {
        // Positions are shown counting from 1: page 0 of 4 reads "1/4".
        mTitle.setText((position + 1) + "/" + Mango.sImages.size());
    }
}
