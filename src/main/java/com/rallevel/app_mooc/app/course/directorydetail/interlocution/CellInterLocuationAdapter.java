/*
 * Binds each question-and-answer entry to one list row: title and display name are rendered from
 * HTML, the date and a reply-count label such as 回复(3) are set as text, and the rating bar is
 * hidden. The delete view appears and reports clicks only for entries marked as the user's own.
 */
package com.rallevel.app_mooc.app.course.directorydetail.interlocution;

import android.text.Html;

import androidx.annotation.Nullable;

import com.prinono.widget.recyclerview.BaseAdapter;
import com.prinono.widget.recyclerview.BaseViewHolder;
import com.rallevel.app_mooc.R;
import com.rallevel.app_mooc.app.course.directorydetail.bean.BeanCelledInterLocutionBase;

import java.util.List;

public class CellInterLocuationAdapter extends BaseAdapter<BeanCelledInterLocutionBase.BeanCelledInterLocution, BaseViewHolder> {


    public CellInterLocuationAdapter(int layoutResId, @Nullable List<BeanCelledInterLocutionBase.BeanCelledInterLocution> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BeanCelledInterLocutionBase.BeanCelledInterLocution item) {
        helper.setText(R.id.tv_title, Html.fromHtml(item.getTitle()));
        helper.setText(R.id.tv_displayName, Html.fromHtml(item.getDisPlayName()));
        helper.setText(R.id.tv_createDate, item.getDateCreated());
        helper.setText(R.id.tv_isReply, "回复(" + item.getChildCount() + ")");
        helper.setVisible(R.id.rating_bar, false);
        // Other users' entries hide the delete view and register no child click, so only owned
        // rows can reach the fragment's delete popup.
        if (item.isMine()) {
            helper.setVisible(R.id.tv_isDelete, true);
            helper.addOnClickListener(R.id.tv_isDelete);
        } else {
            helper.setVisible(R.id.tv_isDelete, false);
        }
    }
}
