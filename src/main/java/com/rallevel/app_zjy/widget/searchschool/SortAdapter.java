/*
 * Shows a list of BeanSchoolInfo items in a RecyclerView, one name per row, and passes the tapped
 * item to a registered listener. The whole list is replaced through setSortList or updateList, and
 * both redraw every row. getItemCount treats a null list as empty. The two section methods map
 * between a row position and the character code of that item's letter, so an index bar can jump to
 * the first row for a letter.
 */
package com.rallevel.app_zjy.widget.searchschool;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prinono.widget.other.search.BeanSchoolInfo;

import java.util.List;

public class SortAdapter extends RecyclerView.Adapter<SortAdapter.ViewHolder> {


    private LayoutInflater mInflater;
    private OnItemClickListener mOnItemClickListener;
    private List<BeanSchoolInfo> mData;
    private Context mContext;

    /**
     * Only the inflater is prepared here; the list stays null until setSortList or updateList is
     * called.
     */
    public SortAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
        this.mContext = context;

    }

    //设置数据源
    public void setSortList(List<BeanSchoolInfo> mData) {
        this.mData = mData;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is the platform's simple_list_item_1 layout, so its only text view is
        // android.R.id.text1, which is looked up once and kept in the holder.
        View view = mInflater.inflate(android.R.layout.simple_list_item_1, parent, false);
        ViewHolder holder = new ViewHolder(view);

        holder.tvName = view.findViewById(android.R.id.text1);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.tvName.setText(this.mData.get(position).getName());

        // The listener captures the position it was bound with. The size check keeps a click from
        // reading past the end if a shorter list was set before this row was bound again.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null && position < mData.size()) {
                    mOnItemClickListener.onItemClick(holder.itemView, mData.get(position));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public void updateList(List<BeanSchoolInfo> mlist){
        this.mData=mlist;
        notifyDataSetChanged();
    }
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, BeanSchoolInfo school);
    }


    public Object getItem(int position) {
        return mData.get(position);
    }

    /**
     * 根据列表的当前位置获取分类的首字母的char ascii值
     */
    public int getSectionForPosition(int position) {
        // Returns the raw character code of the first letter, so a letter of "B" gives 66.
        return mData.get(position).getLetter().charAt(0);
    }

    /**
     * 根据分类的首字母的Char ascii值获取其第一次出现该首字母的位置
     */
    public int getPositionForSection(int section) {
        // Scans from the top and upper-cases each stored letter before comparing. Section 66
        // therefore matches a letter of "b" or "B", and the first such row wins. Returns -1 when
        // no row matches, and every letter must be non-empty for charAt(0).
        for (int i = 0; i < getItemCount(); i++) {
            String sortStr = mData.get(i).getLetter();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        return -1;
    }
}
