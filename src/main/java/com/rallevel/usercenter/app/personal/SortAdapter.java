/*
 * Adapter that shows the names from a list of ChooseBaseInfoListBean as single-line rows and
 * reports the clicked bean to an optional listener. It also converts between list positions and
 * section codes taken from each bean's first letter.
 */
package com.rallevel.usercenter.app.personal;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class SortAdapter extends RecyclerView.Adapter<SortAdapter.ViewHolder> {
    private Context mContext;
    private List<ChooseBaseInfoListBean> mData;
    private LayoutInflater mInflater;
    private OnItemClickListener mOnItemClickListener;

    public SortAdapter(Context context) {
        this.mInflater = LayoutInflater.from(context);
        this.mContext = context;
    }

    /**
     * The list is stored by reference and every row is rebound. updateList does exactly the same
     * thing.
     */
    public void setSortList(List<ChooseBaseInfoListBean> sortList) {
        this.mData = sortList;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses the platform one-line row layout, whose TextView has the id text1.
        View view = mInflater.inflate(android.R.layout.simple_list_item_1, parent, false);
        ViewHolder holder = new ViewHolder(view);
        holder.tvName = view.findViewById(android.R.id.text1);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // mData is non-null here because a null list yields zero items, so no row is ever bound.
        holder.tvName.setText(mData.get(position).getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // The position is read at click time through getAdapterPosition, so a row that
                    // moved after binding reports its current item.
                    mOnItemClickListener.onItemClick(holder.itemView, mData.get(holder.getAdapterPosition()));
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mData == null ? 0 : mData.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, ChooseBaseInfoListBean chooseBaseInfoListBean);
    }

    public void updateList(List<ChooseBaseInfoListBean> list) {
        mData = list;
        notifyDataSetChanged();
    }

    public Object getItem(int position) {
        return mData.get(position);
    }

    /**
     * Returns the character code of the letter's first character without changing case, for
     * example "b" gives 98. charAt(0) requires a non-empty letter.
     */
    public int getSectionForPosition(int position) {
        return mData.get(position).getLetter().charAt(0);
    }

    /**
     * Scans linearly and compares each upper-cased first letter with section. Section 66 ('B')
     * therefore matches letters starting with "b" or "B", and the first match wins.
     */
    public int getPositionForSection(int section) {
        for (int i = 0; i < getItemCount(); i++) {
            if (mData.get(i).getLetter().toUpperCase().charAt(0) == section) {
                return i;
            }
        }

        // -1 means no item's letter starts with that section.
        return -1;
    }
}
