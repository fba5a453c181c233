/*
 * Feeds a horizontal GridLayoutManager whose spans are rows, so adapter positions run down each
 * column. toDataIndex maps each position back to a row-major data index, and positions past the
 * data become zero-size padding views. init copies the rows, columns and margin from PageBuilder.
 * Both setData and a cell width change rebind every cell with notifyDataSetChanged.
 */
package com.prinono.widget.horizontalpagerecycle;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter of a {@link HorizontalGridPage}: cells of pages of rows x columns, filled page by page
 * and row by row from the data, the last page padded with empty cells. Cells are created and bound
 * by the PageCallBack.
 */
public class PageGridAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_EMPTY = -1;

    private final PageCallBack callBack;
    private List<T> data = new ArrayList<>();
    private int row = 1;
    private int column = 1;
    private int pageMargin;
    private int cellWidth;

    public PageGridAdapter(PageCallBack callBack) {
        this.callBack = callBack;
    }

    public void init(PageBuilder builder) {
        this.row = Math.max(builder.getRow(), 1);
        this.column = Math.max(builder.getColumn(), 1);
        this.pageMargin = builder.getPageMargin();
    }

    public void setData(List<T> data) {
        // A null list becomes an empty one so the size-based counts stay defined; a non-null list
        // is kept as it is, not copied.
        this.data = data == null ? new ArrayList<T>() : data;
        notifyDataSetChanged();
    }

    public List<T> getData() {
        return data;
    }

    int getPageSize() {
        return row * column;
    }

    public int getPageCount() {
        // Ceiling division: 10 items on 2 x 3 pages give (10 + 5) / 6 = 2 pages, and no items give
        // 0.
        return (data.size() + getPageSize() - 1) / getPageSize();
    }

    int getRow() {
        return row;
    }

    /**
     * Width of one cell, set by the page view from its own width.
     */
    void setCellWidth(int cellWidth) {
        if (this.cellWidth != cellWidth) {
            this.cellWidth = cellWidth;
            notifyDataSetChanged();
        }
    }

    /**
     * The grid lays cells out column by column; this turns a cell's adapter position into the
     * index of the data it shows (row by row within its page), or -1 for padding.
     */
    int toDataIndex(int position) {
        int pageSize = getPageSize();
        int page = position / pageSize;
        int inPage = position % pageSize;
        int cellRow = inPage % row;
        int cellColumn = inPage / row;
        // Example with 2 rows and 3 columns: position 9 is page 1, inPage 3, row 1 and column 1,
        // so index 6 + 3 + 1 = 10.
        int index = page * pageSize + cellRow * column + cellColumn;
        return index < data.size() ? index : -1;
    }

    @Override
    public int getItemCount() {
        // Always a whole number of pages, so the last page is padded to full size and page offsets
        // stay multiples of the page width.
        return getPageCount() * getPageSize();
    }

    @Override
    public int getItemViewType(int position) {
        return toDataIndex(position) < 0 ? TYPE_EMPTY : 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == TYPE_EMPTY) {
            holder = new RecyclerView.ViewHolder(new android.view.View(parent.getContext())) {
            };
            holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(0, 0));
        } else {
            holder = callBack.onCreateViewHolder(parent, viewType);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        if (lp == null) {
            lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // Applied before the padding check, so empty cells also take a full cell width and keep
        // the page at full width; the margin on both sides is taken out of the width.
        lp.width = Math.max(cellWidth - 2 * pageMargin, 0);
        lp.setMargins(pageMargin, pageMargin, pageMargin, pageMargin);
        holder.itemView.setLayoutParams(lp);
        final int index = toDataIndex(position);
        if (index < 0) {
            return;
        }
        // The callback receives the data index, not the adapter position; the listeners are set
        // again on every bind, so a recycled view reports its new index.
        callBack.onBindViewHolder(holder, index);
        holder.itemView.setOnClickListener(v -> callBack.onItemClickListener(v, index));
        holder.itemView.setOnLongClickListener(v -> {
            callBack.onItemLongClickListener(v, index);
            return true;
        });
    }
}
