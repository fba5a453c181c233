/*
 * Builds a two-part table from one layout. Two RecyclerViews, left and right, are each fed by
 * their own TableAdapter over the same data list, and two HorizontalScrollViews, one over the
 * right titles and one over the right content, mirror each other's horizontal scroll. Filling a
 * row is left to the TableSetValueListener, asked for the left or right half by the adapter's
 * flag, and row taps go to the TableItemClickListener with that row's item. The value listener may
 * be set after the data, since setting it rebinds both lists.
 */
package com.prinono.widget.table;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prinono.widget.R;
import com.prinono.widget.recyclerview.BaseAdapter;
import com.prinono.widget.recyclerview.BaseViewHolder;
import com.prinono.widget.table.listener.TableItemClickListener;
import com.prinono.widget.table.listener.TableSetValueListener;

import java.util.List;

/**
 * Table with a fixed left column and right columns that scroll sideways together with their
 * titles. Each row's two halves are filled by the TableSetValueListener: the left half
 * (item_left_view: num, name, stuNo) and the right half (root_view_right:
 * tv_table_content_right_item0..3). Titles are tv_table_title_left and tv_table_title_1..3.
 */
public class TableScrollRecycleView<T> extends LinearLayout {

    private final TableAdapter leftAdapter;
    private final TableAdapter rightAdapter;
    private TableSetValueListener<T> tableSetValueListener;
    private TableItemClickListener<T> tableItemClickListener;

    public TableScrollRecycleView(Context context) {
        this(context, null);
    }

    public TableScrollRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Inflates into this view, so the findViewById calls below find the ids of
        // widget_table_scroll_view.
        inflate(context, R.layout.widget_table_scroll_view, this);

        leftAdapter = new TableAdapter(R.layout.widget_table_left_item, true);
        rightAdapter = new TableAdapter(R.layout.widget_table_right_item, false);
        // Each list gets a vertical LinearLayoutManager and has nested scrolling turned off, so it
        // does not pass scroll deltas to a scrolling parent.
        setUpList(findViewById(R.id.rv_table_content_left), leftAdapter);
        setUpList(findViewById(R.id.rv_table_content_right), rightAdapter);
        leftAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (tableItemClickListener != null) {
                // Each callback looks the item up in the adapter that was tapped, so the listener
                // gets that row's item.
                tableItemClickListener.leftItemClick(leftAdapter.getItem(position));
            }
        });
        rightAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (tableItemClickListener != null) {
                tableItemClickListener.rightItemClick(rightAdapter.getItem(position));
            }
        });

        final HorizontalScrollView titleScroll = findViewById(R.id.hsv_table_title_right);
        final HorizontalScrollView contentScroll = findViewById(R.id.hsv_table_content_right);
        // Each HorizontalScrollView copies its scrollX to the other. View.scrollTo does nothing
        // when the position is unchanged, so the echo stops after one round; e.g. content scrolled
        // to 120 moves the titles to 120, whose callback asks the content for 120 again, which
        // changes nothing.
        contentScroll.setOnScrollChangeListener((v, scrollX, scrollY, oldScrollX, oldScrollY) -> titleScroll.scrollTo(scrollX, 0));
        titleScroll.setOnScrollChangeListener((v, scrollX, scrollY, oldScrollX, oldScrollY) -> contentScroll.scrollTo(scrollX, 0));
    }

    private void setUpList(RecyclerView recyclerView, TableAdapter adapter) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Shows data; both halves of the table share the list.
     */
    public void setNewData(List<T> data) {
        // Both adapters need the same list so that row n on the left and row n on the right show
        // one item.
        leftAdapter.setNewData(data);
        rightAdapter.setNewData(data);
    }

    public void setTableSetValueListener(TableSetValueListener<T> tableSetValueListener) {
        this.tableSetValueListener = tableSetValueListener;
        // convert skipped rows bound while the listener was null, so both lists are rebound to
        // fill them.
        leftAdapter.notifyDataSetChanged();
        rightAdapter.notifyDataSetChanged();
    }

    public void setTableItemClickListener(TableItemClickListener<T> tableItemClickListener) {
        this.tableItemClickListener = tableItemClickListener;
    }

    private class TableAdapter extends BaseAdapter<T, BaseViewHolder> {
        /**
         * Chooses which listener method fills a row: true for the fixed left column.
         */
        private final boolean left;

        TableAdapter(int layoutResId, boolean left) {
            // Created without data; the table gets its rows from setNewData.
            super(layoutResId, null);
            this.left = left;
        }

        @Override
        protected void convert(BaseViewHolder helper, T item) {
            if (tableSetValueListener == null) {
                return;
            }
            if (left) {
                tableSetValueListener.setLeftValue(helper, item);
            } else {
                tableSetValueListener.setRightValue(helper, item);
            }
        }
    }
}
