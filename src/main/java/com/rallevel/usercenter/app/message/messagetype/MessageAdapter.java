/*
 * Binds one message to a list row. The date shows as hours and minutes when the message was
 * created today, and as a plain date otherwise. The row also shows a title, the content or a
 * placeholder, an unread badge, a type tag for homework or exam, and a checkbox whose state comes
 * from the item's own flags. Checkbox taps are passed to the fragment's item-child click listener.
 */
package com.rallevel.usercenter.app.message.messagetype;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.prinono.widget.recyclerview.BaseAdapter;
import com.prinono.widget.recyclerview.BaseViewHolder;
import com.rallevel.usercenter.R;
import com.rallevel.usercenter.app.message.bean.BeanMessageBase;
import com.seltavex.library_utils.DateTimeFormatUtil;

import java.util.List;

public class MessageAdapter extends BaseAdapter<BeanMessageBase.BeanMessage, BaseViewHolder> {
    public MessageAdapter(int layoutResId, @Nullable List<BeanMessageBase.BeanMessage> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BeanMessageBase.BeanMessage item) {
        String currentTime = DateTimeFormatUtil.currentDateTime("yyyy-MM-dd");
        String msgDate = DateTimeFormatUtil.stampToDateString(item.getDatecreated(),"yyyy-MM-dd HH:mm:ss","yyyy-MM-dd");
        // Both sides are formatted as yyyy-MM-dd, so equal strings mean the same calendar day. A
        // message from earlier today shows only its HH:mm time.
        if (currentTime.compareTo(msgDate) == 0){
            helper.setText(R.id.tv_home_date, DateTimeFormatUtil.stampToDateString(item.getDatecreated(),
                    "yyyy-MM-dd HH:mm:ss","HH:mm"));//设置消息日期
        }else {
            helper.setText(R.id.tv_home_date, DateTimeFormatUtil.stampToDateString(item.getDatecreated(),
                    "yyyy-MM-dd HH:mm:ss","yyyy-MM-dd"));//设置消息日期
        }
        helper.setChecked(R.id.checkbox,item.isChecked());
        helper.setGone(R.id.checkbox,item.isShowCheckBox());
        helper.setText(R.id.tv_message_news_content,item.getHwOrExamTitle()); //消息标题
        // Empty or null content shows the placeholder text instead of a blank row.
        if (TextUtils.isEmpty(item.getContent())){
            helper.setText(R.id.tv_home_content,"暂无消息");
        }else {
            helper.setText(R.id.tv_home_content,item.getContent());//设置消息内容
        }
        // Only isRead values 0 and 1 change the badge. Any other value leaves the visibility the
        // recycled view already had.
        if (item.getIsRead()==0){
            helper.setVisible(R.id.tv_home_count,true);//未读
        }else if (item.getIsRead()==1){
            helper.setVisible(R.id.tv_home_count,false);//已读
        }
        // Only newsType 1 gets the homework tag and background. Every other value is drawn as an
        // exam.
        if (item.getNewsType()==1){
            helper.setText(R.id.tv_home_type,"作");//设置消息类型
            helper.setBackgroundRes(R.id.tv_home_type,R.drawable.layer_message_home_bg);//设置背景颜色
        }else {
            helper.setBackgroundRes(R.id.tv_home_type,R.drawable.layer_message_exam_bg);//设置背景颜色
            helper.setText(R.id.tv_home_type,"考");//设置消息类型
        }
        helper.addOnClickListener(R.id.checkbox);
    }

}
