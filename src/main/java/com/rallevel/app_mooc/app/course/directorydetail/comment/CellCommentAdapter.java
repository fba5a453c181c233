/*
 * Fills one list row per cell comment. It shows the text or a placeholder depending on the hidden
 * flag and whether the comment is the viewer's own, and shows the delete button only on the
 * viewer's own comments. It shows the reply count unless dType is 4, and shows a read-only star
 * bar only when the star is non-zero. convert reads dType on every bind, so the owner must call
 * setdType before new data is bound.
 */
package com.rallevel.app_mooc.app.course.directorydetail.comment;

import androidx.annotation.Nullable;

import com.prinono.widget.recyclerview.BaseAdapter;
import com.prinono.widget.recyclerview.BaseViewHolder;
import com.rallevel.app_mooc.R;
import com.rallevel.app_mooc.app.course.directorydetail.bean.BeanCelledCommentBase;
import com.seltavex.compentservice.widget.RichTextView;
import com.seltavex.compentservice.widget.StarBar;

import java.util.List;

public class CellCommentAdapter extends BaseAdapter<BeanCelledCommentBase.BeanCelledComment, BaseViewHolder> {
    /**
     * Starts at 0 until setdType is called, so rows bound before then always show the reply count.
     */
    private int dType;

    public CellCommentAdapter(int layoutResId, @Nullable List<BeanCelledCommentBase.BeanCelledComment> data) {
        super(layoutResId, data);
    }

    /**
     * Every branch sets both the title and the delete button's visibility. Rows are recycled, so a
     * branch that left one of them unset would show the value from the previous row.
     */
    @Override
    protected void convert(BaseViewHolder helper, BeanCelledCommentBase.BeanCelledComment item) {
        //是否已隐藏
        if(item.getIsHide()==1){
            //如果是自己的就显示
            if(item.isIsMine()){
                RichTextView richTextView=helper.getView(R.id.tv_title);
                richTextView.setText(item.getContent());
                helper.setVisible(R.id.tv_isDelete,true);
                // Registers tv_isDelete for child clicks, so a tap reaches the item-child-click
                // listener set by the fragment.
                helper.addOnClickListener(R.id.tv_isDelete);
            }else{//不是自己的隐藏处理
                // Other users' hidden comments show the placeholder text "隐藏中...." instead of
                // their content.
                helper.setText(R.id.tv_title,"隐藏中....");
                helper.setVisible(R.id.tv_isDelete,false);
            }
        }else {///未隐藏

            if(item.isIsMine()){
                RichTextView richTextView=helper.getView(R.id.tv_title);
                richTextView.setText(item.getContent());
                helper.setVisible(R.id.tv_isDelete,true);

                helper.addOnClickListener(R.id.tv_isDelete);
            }else{///不是自己的

                RichTextView richTextView=helper.getView(R.id.tv_title);
                richTextView.setText(item.getContent());

                helper.setVisible(R.id.tv_isDelete,false);
            }

        }

        helper.setText(R.id.tv_displayName,item.getDisplayName());
        helper.setText(R.id.tv_createDate,item.getDatecreated());

        //dType 为 4 时不显示回复数
        if(dType==4){
            helper.setGone(R.id.tv_isReply, false);
        }else{
            helper.setVisible(R.id.tv_isReply, true);
            // Built from the child count, for example 3 replies gives "回复(3)".
            helper.setText(R.id.tv_isReply,"回复("+item.getChildCount()+")");
        }

        // A star of 0 hides the rating bar, so an unrated comment shows no stars.
        if(item.getStar()==0){

            helper.setVisible(R.id.rating_bar,false);
        }else{
            helper.setVisible(R.id.rating_bar,true);
            StarBar ratingBar =helper.getView(R.id.rating_bar);
            ratingBar.setStarMark(item.getStar());
            // Not clickable, so the bar only displays the value and cannot change it.
            ratingBar.setClickable(false);
        }


    }

    public int getdType() {
        return dType;
    }

    public void setdType(int dType) {
        this.dType = dType;
    }
}
