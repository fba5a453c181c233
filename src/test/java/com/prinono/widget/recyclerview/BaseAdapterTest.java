/*
 * Exercises the recycler adapter's special rows, listeners, paging, expandable groups and
 * removals. Most tests create and bind holders by hand through bind, with no laid-out list.
 * Header, empty and loading rows share the adapter's position space with the data, and the tests
 * pin how adapter positions map to data indices. Only the removal test lays out a real
 * RecyclerView, because it needs a row whose position is stale.
 */
package com.prinono.widget.recyclerview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.RuntimeEnvironment;

import com.prinono.widget.recyclerview.adapter.BaseMultiItemQuickAdapter;
import com.prinono.widget.recyclerview.entity.AbstractExpandableItem;
import com.prinono.widget.recyclerview.entity.MultiItemEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BaseAdapterTest {

    private final Application context = RuntimeEnvironment.getApplication();
    /**
     * This frame is only the parent handed to createViewHolder by bind.
     */
    private final FrameLayout parent = new FrameLayout(context);

    /**
     * Each string is bound to text1 of the platform two-line layout, and text1 is registered for
     * child clicks so the child listener fires on it.
     */
    private static class TextAdapter extends BaseAdapter<String, BaseViewHolder> {
        TextAdapter(List<String> data) {
            super(android.R.layout.simple_list_item_2, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.setText(android.R.id.text1, item).addOnClickListener(android.R.id.text1);
        }
    }

    /**
     * Does for one row what RecyclerView would: the view type at the adapter position picks the
     * holder's layout, then bindViewHolder fills it. Positions count header and special rows, not
     * just data.
     */
    private BaseViewHolder bind(BaseAdapter<?, BaseViewHolder> adapter, int position) {
        BaseViewHolder holder = adapter.createViewHolder(parent, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder;
    }

    @Test
    public void emptyViewStandsAloneAndHeaderShiftsClickPositions() {
        // With null data and an empty view set, the header adds no row: the count is 1, and that
        // row is the empty view.
        TextAdapter adapter = new TextAdapter(null);
        adapter.setEmptyView(new TextView(context));
        adapter.addHeaderView(new TextView(context));
        assertEquals(1, adapter.getItemCount());
        assertEquals(BaseAdapter.EMPTY_VIEW, adapter.getItemViewType(0));

        // Two items plus the header give 3 rows: the header at 0, "a" at 1 and "b" at 2.
        adapter.setNewData(new ArrayList<>(Arrays.asList("a", "b")));
        assertEquals(3, adapter.getItemCount());
        assertEquals(BaseAdapter.HEADER_VIEW, adapter.getItemViewType(0));

        int[] clicked = new int[2];
        adapter.setOnItemClickListener((a, view, position) -> clicked[0] = position);
        adapter.setOnItemChildClickListener((a, view, position) -> clicked[1] = position);
        // Adapter position 2 holds "b", and both listeners report 1, its data index, because the
        // header row is taken off.
        BaseViewHolder row = bind(adapter, 2);
        assertEquals("b", ((TextView) row.getView(android.R.id.text1)).getText().toString());
        row.itemView.performClick();
        row.getView(android.R.id.text1).performClick();
        assertEquals(1, clicked[0]);
        assertEquals(1, clicked[1]);
    }

    @Test
    public void childTapRightAfterARemovalReportsTheRowsNewPosition() {
        TextAdapter adapter = new TextAdapter(new ArrayList<>(Arrays.asList("a", "b", "c")));
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(adapter);
        // A fixed 480 by 800 layout makes the list attach holders for all three rows, so
        // getChildAt(2) is the row of "c".
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        String[] tapped = new String[1];
        adapter.setOnItemChildClickListener((a, view, position) -> tapped[0] = adapter.getData().get(position));

        // "c" is tapped after "a" is removed, before the list has laid the removal out
        View rowC = list.getChildAt(2);
        // No layout pass runs between the removal and the click, so the row still holds its old
        // layout. The assertion passes only if the reported position is 1, the row's new data
        // index; index 2 would be past the two remaining items.
        adapter.remove(0);
        rowC.findViewById(android.R.id.text1).performClick();
        assertEquals("c", tapped[0]);
    }

    @Test
    public void loadMoreAsksOncePerPageAndEndRemovesTheRow() {
        TextAdapter adapter = new TextAdapter(new ArrayList<>(Arrays.asList("a", "b")));
        int[] requests = new int[1];
        // With a load-more listener set, a loading row follows the data, so two items give 3 rows,
        // with the loading row at 2.
        adapter.setOnLoadMoreListener(() -> requests[0]++);
        assertEquals(3, adapter.getItemCount());
        assertEquals(BaseAdapter.LOADING_VIEW, adapter.getItemViewType(2));

        // Binding the loading row twice asks only once, because a request stays pending until
        // loadMoreComplete.
        bind(adapter, 2);
        bind(adapter, 2);
        assertEquals(1, requests[0]);

        // After one more item and loadMoreComplete, the loading row moves to position 3, and
        // binding it asks for the next page.
        adapter.addData(Arrays.asList("c"));
        adapter.loadMoreComplete();
        bind(adapter, 3);
        assertEquals(2, requests[0]);

        // loadMoreEnd(true) drops the loading row and leaves the three items. setNewData then
        // brings the row back, so one item gives 2 rows.
        adapter.loadMoreEnd(true);
        assertEquals(3, adapter.getItemCount());
        adapter.setNewData(new ArrayList<>(Arrays.asList("x")));
        assertEquals(2, adapter.getItemCount());
    }

    /**
     * A top-level expandable entity of item type 0 at level 0, whose sub items are leaves.
     */
    static class Group extends AbstractExpandableItem<Leaf> implements MultiItemEntity {
        @Override
        public int getItemType() {
            return 0;
        }

        @Override
        public int getLevel() {
            return 0;
        }
    }

    /**
     * A leaf of item type 1, which TreeAdapter maps to the two-line layout.
     */
    static class Leaf implements MultiItemEntity {
        @Override
        public int getItemType() {
            return 1;
        }
    }

    static class TreeAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
        TreeAdapter(List<MultiItemEntity> data) {
            super(data);
            // Each item type gets its own layout, and the leaf's two-line layout is what lets the
            // test recognise a bound leaf row by text2.
            addItemType(0, android.R.layout.simple_list_item_1);
            addItemType(1, android.R.layout.simple_list_item_2);
        }

        @Override
        protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        }
    }

    @Test
    public void expandInsertsSubItemsIntoTheCallersListAndCollapseTakesThemOut() {
        Group group = new Group();
        Leaf first = new Leaf();
        group.addSubItem(first);
        group.addSubItem(new Leaf());
        List<MultiItemEntity> list = new ArrayList<>(Arrays.asList(group, new Group()));
        TreeAdapter adapter = new TreeAdapter(list);

        // expand returns the number of sub items it inserts. Both leaves go into the caller's own
        // list right after the group, growing it from 2 to 4, so the adapter works on that very
        // list.
        assertEquals(2, adapter.expand(0, true));
        assertTrue(group.isExpanded());
        assertEquals(4, list.size());
        assertSame(first, list.get(1));
        assertEquals(1, adapter.getItemViewType(1));
        BaseViewHolder leafRow = bind(adapter, 1);
        assertTrue(leafRow.getView(android.R.id.text2) != null);

        // collapse takes the same two leaves out and returns their count, so row 1 is the second
        // group again, of type 0.
        assertEquals(2, adapter.collapse(0, true));
        assertEquals(2, list.size());
        assertEquals(0, adapter.getItemViewType(1));
    }

    @Test
    public void removeKeepsFollowingRowsInPlace() {
        TextAdapter adapter = new TextAdapter(new ArrayList<>(Arrays.asList("a", "b", "c")));
        // Removing the middle item leaves "a" and "c" in their order.
        adapter.remove(1);
        assertEquals(Arrays.asList("a", "c"), adapter.getData());
        View empty = new TextView(context);
        adapter.setEmptyView(empty);
        // After the last two removals the data is empty, and the empty view set above, the same
        // instance, becomes the only row.
        adapter.remove(0);
        adapter.remove(0);
        assertSame(empty, adapter.getEmptyView());
        assertEquals(BaseAdapter.EMPTY_VIEW, adapter.getItemViewType(0));
    }
}
