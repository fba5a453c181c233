/*
 * Binds each cloud micro-lesson item to a selectable row and keeps the checkbox state on the item
 * itself rather than on the view.
 */
package com.rallevel.faceteach.app.teacher.microl.chooseMicrol;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.prinono.widget.recyclerview.BaseAdapter;
import com.prinono.widget.recyclerview.BaseViewHolder;
import com.rallevel.faceteach.R;
import com.seltavex.compentservice.commonInterface.internetmicrol.InternetMicrolBean;
import com.seltavex.compentservice.utils.Rpicasso;

import java.util.List;

public class ChooseMicrolAdapter extends BaseAdapter<InternetMicrolBean.DocListBean, BaseViewHolder> {

    public ChooseMicrolAdapter(int layoutResId, @Nullable List<InternetMicrolBean.DocListBean> list) {
        super(layoutResId, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, InternetMicrolBean.DocListBean item) {
        // The name is shown as title and type joined by a dot, for example "intro" and "mp4" give
        // "intro.mp4".
        holder.setText(R.id.mircol_name, item.getDocTitle() + "." + item.getDocType());
        holder.setText(R.id.microl_save_time, "保存时间：" + item.getDateCreated());
        // Appending "" turns the numeric size into text before it is passed to setText.
        holder.setText(R.id.mircol_size, item.getDocSize() + "");
        holder.setText(R.id.microl_time, "微课时长：" + item.getAudioVideoLong());
        ImageView imageView = holder.getView(R.id.microl_image);
        Rpicasso.getPicasso(mContext).load(item.getThumbnail()).error(R.drawable.ic_load_error).into(imageView);
        CheckBox checkBox = holder.getView(R.id.choose);
        // Rows are recycled, so the checkbox is reset from the item on every bind. Otherwise it
        // would keep the state of whatever item used the row before.
        checkBox.setChecked(item.isChoose());
        final InternetMicrolBean.DocListBean bean = item;
        // A new listener replaces the old one on each bind, so the captured bean is always the
        // row's current item.
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checkbox has already toggled when onClick runs, so its new state is written
                // back to the item.
                bean.setChoose(((CheckBox) v).isChecked());
            }
        });
    }
}
