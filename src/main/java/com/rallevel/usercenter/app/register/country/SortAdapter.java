/*
 * Shows BeanCountry entries as rows of plain text and reports a tapped row to the registered
 * listener. It also maps between list positions and section letters for the side bar and the title
 * headers. The data list is replaced as a whole through setSortList or updateList, and each
 * replacement redraws all rows.
 */
package com.rallevel.usercenter.app.register.country;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class SortAdapter extends RecyclerView.Adapter<SortAdapter.ViewHolder> {

    private List<BeanCountry> mData;
    private LayoutInflater mInflater;//加载item布局
    private Context mContext;
    private OnItemClickListener mOnItemClickListener;//单击事件监听

    public SortAdapter(Context context) {
        super();
        mInflater = LayoutInflater.from(context);
        this.mContext = context;
    }

    /**
     * 页面数据
     *
     */
    public void setSortList(List<BeanCountry> data) {
        mData = data;
        notifyDataSetChanged();
    }

    /**
     * 填充页面
     *
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each row uses the platform layout simple_list_item_1, and its text1 view holds the
        // country name.
        View v = mInflater.inflate(android.R.layout.simple_list_item_1, parent, false);
        ViewHolder holder = new ViewHolder(v);
        holder.tvName = v.findViewById(android.R.id.text1);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.tvName.setText(mData.get(position).getName());
        // 设置item单击事件
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position check skips the click when the list has been replaced with a
                // shorter one since the row was bound. A handled click also shows the name in a
                // toast.
                if (mOnItemClickListener != null && position < mData.size()) {
                    mOnItemClickListener.onItemClick(holder.itemView, mData.get(position));
                    Toast.makeText(mContext, mData.get(position).getName(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Before any list is set, the count is 0, so no rows are built and mData is never read
        // while it is null.
        return mData == null ? 0 : mData.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * 单击事件监听器
     */
    public interface OnItemClickListener {
        void onItemClick(View view, BeanCountry data);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /**
     * Behaves the same as setSortList.
     */
    public void updateList(List<BeanCountry> list) {
        mData = list;
        notifyDataSetChanged();
    }

    public Object getItem(int position) {
        return mData.get(position);
    }

    /**
     * 获取首字母数值
     */
    public int getSectionForPosition(int position) {
        // Returns the character code of the entry's letter, for example 65 for "A".
        return mData.get(position).getLetter().charAt(0);
    }

    /**
     * 根据分类首字母的Char ascii值获取其第一次出现的位置
     */
    public int getPositionForSection(int section) {
        // Scans the rows in order and returns the first whose upper-cased letter equals the given
        // code, for example 67 for "C". It returns -1 when no row matches.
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
