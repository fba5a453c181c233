/*
 * Binds each barrage message to a row. The date header appears only when the item carries a
 * current date. The avatar loads with the default image as placeholder and error fallback, then
 * the name, content and creation time are filled in.
 */
package com.rallevel.app_zjy.app.main.student.barrage;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.prinono.widget.recyclerview.BaseAdapter;
import com.prinono.widget.recyclerview.BaseViewHolder;
import com.rallevel.app_zjy.R;
import com.seltavex.compentservice.utils.Rpicasso;

import java.util.List;

public class BarrageAdapter extends BaseAdapter<BarrageMessageBean, BaseViewHolder> {


    public BarrageAdapter(int layoutResId, @Nullable List<BarrageMessageBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BarrageMessageBean item) {

        // Visibility is set on both branches because rows are recycled; setting it only on one
        // side would leave a reused row with the previous item's state.
        if (TextUtils.isEmpty(item.getCurrentDate())) {
            helper.getView(R.id.currentdate).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.currentdate).setVisibility(View.VISIBLE);
            helper.setText(R.id.currentdate, item.getCurrentDate());
        }

        // The default avatar is shown while loading and stays in place if the URL fails or cannot
        // be loaded.
        Rpicasso.getPicasso(mContext).load(item.getHeadurl()).error(R.drawable.defult_avatar).placeholder(R.drawable.defult_avatar).into((ImageView) helper.getView(R.id.headImg));

        helper.setText(R.id.barrage_name, item.getName());
        helper.setText(R.id.barrage_content, item.getContent());
        helper.setText(R.id.barrage_time, item.getDateCreated());


    }
}
