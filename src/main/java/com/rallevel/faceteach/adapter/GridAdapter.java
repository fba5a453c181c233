/*
 * Backs an AdapterView with a list of entities, using item_image_text_layout for each cell with an
 * image and a text. Views are recycled through a holder stored in the view's tag. Only
 * SelectionEntity items are drawn; a cell for any other type is returned with whatever the
 * recycled view last showed.
 */
package com.rallevel.faceteach.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.rallevel.faceteach.R;
import com.rallevel.faceteach.app.teacher.newfaceteach.SelectionEntity;
import com.seltavex.compentservice.utils.Rpicasso;

import java.util.ArrayList;
import java.util.List;

public class GridAdapter<T> extends BaseAdapter {

    /**
     * Starts empty so getCount returns 0 before setEntityList is first called.
     */
    private List<T> mEntityList = new ArrayList<>();

    private Context mContext;

    private LayoutInflater mInflater;

    public GridAdapter(Context context) {
        mInflater = LayoutInflater.from(context);

        this.mContext = context;
    }

    public void setEntityList(List<T> entityList) {
        mEntityList = entityList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mEntityList.size();
    }

    @Override
    public T getItem(int position) {
        return mEntityList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new view is inflated and its two children are looked up only once; recycled views get
        // the holder back from their tag.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_image_text_layout, parent, false);

            holder = new ViewHolder();
            holder.text = (TextView) convertView.findViewById(R.id.text);
            holder.image = (ImageView) convertView.findViewById(R.id.image);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        if (mEntityList != null && mEntityList.size() > 0) {

            if (mEntityList.get(position) instanceof SelectionEntity) {

                SelectionEntity entity = (SelectionEntity) mEntityList.get(position);

                // Zero means no resource, so the background and the image are set only when the
                // value is non-zero. A recycled cell keeps its previous background or image when
                // the new entity has zero there.
                if (entity.getBgDrawable() != 0) {
                    holder.image.setBackgroundResource(entity.getBgDrawable());
                }

                if (entity.getDrawableId() != 0) {
                    holder.image.setImageResource(entity.getDrawableId());
                }
                // Local drawables get 24 pixels of padding. When a URL is present, the image is
                // loaded from it instead, with a questionnaire icon on error, and padding drops to
                // 0 so the picture fills the view.
                holder.image.setPadding(24,24,24,24);
                if (!TextUtils.isEmpty(entity.getUrl())){
                    Rpicasso.getPicasso(mContext).load(entity.getUrl()).error(R.drawable.ic_svg_questionnaire_white)
                            .into(holder.image);
                    holder.image.setPadding(0,0,0,0);
                }


                holder.text.setText(entity.getName());
            }

        }

        return convertView;
    }

    class ViewHolder {

        ImageView image;

        TextView text;

    }

}
