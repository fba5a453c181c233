/*
 * A ViewPager adapter that shows one drawing board page for each entry of picList. Each page's
 * TouchView is kept in a SparseArray keyed by position, so a page that leaves the pager keeps its
 * strokes and comes back as the same view. instantiateItem creates a view only the first time and
 * binds the shared pen toolbar to its paint view. undo, clear and resetScale act on the cached
 * view at a position and do nothing if that page was never created.
 */
package com.brasavia.classroom.interaction.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.brasavia.classroom.view.PenToolBarView;
import com.brasavia.classroom.view.TouchView;

import java.util.List;

public class WhiteBoardAdapter extends PagerAdapter {
    private Context mContext;
    private PenToolBarView penToolBarView;
    private List<String> picList;

    /**
     * Entries are added in instantiateItem and never removed, so the map grows to at most one view
     * per position visited.
     */
    private SparseArray<TouchView> viewArr = new SparseArray<>();

    public WhiteBoardAdapter(Context context, PenToolBarView penToolBarView, List<String> picList) {
        mContext = context;
        this.penToolBarView = penToolBarView;
        this.picList = picList;
    }

    // 撤销
    public void undo(int item) {
        // A position the pager has not instantiated yet has no view, so the call is ignored rather
        // than failing.
        if (viewArr.get(item) == null) return;
        viewArr.get(item).getPaintView().undo();
    }

    //清空
    public void clear(int item) {
        if (viewArr.get(item) == null) return;
        viewArr.get(item).getPaintView().clearCanvas();
    }

    //重置缩放比例
    public void resetScale(int item){
        if (viewArr.get(item) == null) return;
        viewArr.get(item).revertView(true);
    }

    public SparseArray<TouchView> getViewArr() {
        return viewArr;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // A cached view is reused, so the pen toolbar is bound only once per position.
        TouchView view = viewArr.get(position);
        if (view == null) {
            view = new TouchView(mContext);
            view.getPaintView().bindPenBarView(penToolBarView);
            viewArr.put(position, view);
        }
        container.addView(view);
        // The board or picture is applied on every instantiate, including for reused views, so
        // picList must still hold an entry at this position.
        view.setBoardOrPic(picList.get(position));
        // The listener is set again each time; a tap on the page toggles the toolbar's indicator.
        view.setOnClickListener(new TouchView.OnClickListener() {
            @Override
            public void onClick(View v, float x, float y) {
                penToolBarView.toggleIndicator();
            }
        });

        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        TouchView view = viewArr.get(position);
        // The view is only detached from the container; it stays in viewArr with its drawing.
        container.removeView(view);
    }

    @Override
    public int getCount() {
        // instantiateItem indexes picList by position, so the page count must follow its size.
        return picList.size();
    }
}
