/*
 * Lists students by name and highlights one of them: the row whose layout position equals
 * seleStuposition gets white text on a selected border. Every other row gets blue text on a plain
 * border.
 */
package com.brasavia.classroom.interaction.adapter;

import android.content.Context;

import androidx.annotation.Nullable;

import com.brasavia.classroom.interaction.model.AnswerInfoModel;
import com.prinono.widget.recyclerview.BaseAdapter;
import com.prinono.widget.recyclerview.BaseViewHolder;
import com.rallevel.screencenter.R;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.List;

public class StudentAdapter extends BaseAdapter<AnswerInfoModel.StudentBean,BaseViewHolder> {
    private int seleStuposition;
    private Context context;

    public StudentAdapter(Context context,@Nullable List<AnswerInfoModel.StudentBean> data,int seleStuposition) {
        super(R.layout.item_student, data);
        this.context=context;
        this.seleStuposition=seleStuposition;
    }

    /**
     * Only stores the position; the owner must refresh the adapter for the highlight to move.
     */
    public void setSeleStuposition(int seleStuposition) {
        this.seleStuposition = seleStuposition;
    }

    @Override
    protected void convert(BaseViewHolder helper, AnswerInfoModel.StudentBean item) {
        String username = item.getUsername();
        // Names arrive URL-encoded, so "a%20b" or "a+b" becomes "a b". If decoding throws the
        // encoding exception, the raw name stays.
        try {
            username = URLDecoder.decode(item.getUsername(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        helper.setText(R.id.tv_name, username);
        // Both branches set both colour and background, since a recycled row keeps whatever an
        // earlier bind set.
        if (seleStuposition == helper.getLayoutPosition()) {
            helper.setTextColor(R.id.tv_name, context.getResources().getColor(R.color.white));
            helper.setBackgroundRes(R.id.tv_name, R.drawable.textview_border_s);
        } else {
            helper.setTextColor(R.id.tv_name, context.getResources().getColor(R.color.text_blue));
            helper.setBackgroundRes(R.id.tv_name, R.drawable.textview_border);
        }
    }


}
