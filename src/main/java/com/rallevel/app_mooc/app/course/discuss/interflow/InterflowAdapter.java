/*
 * Binds one topic row of a discussion list: author name, creation time, reply count, rich-text
 * title, avatar and an optional grid of attached files. The owner sets the public flags
 * IsDeleteAll, isEssenceTopic and mIsCourseDiscuss before binding. These flags decide the row
 * background and whether the trash icon is shown and clickable. Because holders are reused,
 * convert sets the shown and hidden states explicitly.
 */
package com.rallevel.app_mooc.app.course.discuss.interflow;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.prinono.widget.nineGrid.HtmlView;
import com.prinono.widget.ninegridnew.mooc.MoocNineGridView;
import com.prinono.widget.ninegridnew.mooc.MoocResourceBean;
import com.prinono.widget.recyclerview.BaseAdapter;
import com.prinono.widget.recyclerview.BaseViewHolder;
import com.rallevel.app_mooc.R;
import com.rallevel.app_mooc.bean.discuss.BeanFileUrl;
import com.rallevel.app_mooc.bean.discuss.BeanTopicReplyBase;
import com.seltavex.compentservice.utils.Rpicasso;
import com.seltavex.library_utils.DateTimeFormatUtil;
import com.seltavex.library_utils.KLog;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程教学班讨论主题列表适配器
 */

public class InterflowAdapter extends BaseAdapter<BeanTopicReplyBase.BeanTopicReply, BaseViewHolder> {

    private String TAG = "InterflowAdapter";
    //是否允许老师管理学生的主题和回复
    public int IsDeleteAll;
    public boolean mIsCrateCourse;//班级老师
    public boolean isEssenceTopic;//精华
    public boolean mIsCourseDiscuss;//课程

    public InterflowAdapter(int layoutResId, @Nullable List<BeanTopicReplyBase.BeanTopicReply> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, BeanTopicReplyBase.BeanTopicReply item) {
        // Gray marks a row from another class only in course-wide discussion; otherwise the row is
        // white, which also resets a reused holder.
        if (mIsCourseDiscuss && !item.isNowTopic()) { //非当前班级，灰色背景
            helper.setBackgroundColor(R.id.ll_mooc_discuss,mContext.getResources().getColor(R.color.ltgray));
        } else {
            helper.setBackgroundColor(R.id.ll_mooc_discuss,mContext.getResources().getColor(R.color.white));
        }
        helper.setText(R.id.tv_displayName, item.getDisplayName());
        helper.setText(R.id.tv_dateCrate, DateTimeFormatUtil.stampToDateString(item.getDateCreated(), "yyyy年MM月dd日 HH:mm", "yyyy-MM-dd HH:mm"));
        if (item.getUrlList()!=null&&item.getUrlList().size()>0) {
            // Each attached file becomes a MoocResourceBean built from its docSrc and url, in list
            // order, and the grid receives the whole list at once.
            List<MoocResourceBean> moocUrlList=new ArrayList<>();
            for (BeanFileUrl beanFileUrl:item.getUrlList()){
                KLog.e("getUrl" + beanFileUrl.getUrl());
                KLog.e("=============================");
                moocUrlList.add(new MoocResourceBean(beanFileUrl.getDocSrc(),beanFileUrl.getUrl()));
            }
            // a recycled holder may have hidden the file grid
            helper.setGone(R.id.ll_file,true);
            MoocNineGridView moocNineGridView=helper.getView(R.id.ll_file);
            moocNineGridView.setImagesData(moocUrlList);
        }else {
            // Rows without attachments hide the grid, so a reused holder does not show the
            // previous row's files.
            helper.setGone(R.id.ll_file,false);
        }

        // The reply count is wrapped in parentheses, for example 5 becomes "(5)".
        helper.setText(R.id.tv_reply, "(" + item.getReplyCount() + ")");
        // In an essence list, a transferred item (IsTransferEssence 1) shows the trash only when
        // IsDeleteAll is 1, and an untransferred one (0) shows it only to its author. Outside
        // essence lists, only the author sees it. For example, an essence list with
        // IsTransferEssence 1 and IsDeleteAll 0 hides the trash even on the author's own post.
        if (isEssenceTopic) {
            if (item.getIsTransferEssence() == 1) {
                if (IsDeleteAll == 1) {//允许老师管理学生的主题和回复   是  - 1   否 - 0
                    helper.setVisible(R.id.iv_trash, true);
                    // Registering the trash icon routes its clicks to the adapter's child-click
                    // handling; this is done in each branch that shows the icon.
                    helper.addOnClickListener(R.id.iv_trash);
                } else {
                    helper.setVisible(R.id.iv_trash, false);
                }
            }
            if (item.getIsTransferEssence() == 0) {
                if (item.isIsMine()) {
                    helper.setVisible(R.id.iv_trash, true);
                    helper.addOnClickListener(R.id.iv_trash);
                } else {
                    helper.setVisible(R.id.iv_trash, false);
                }
            }
        } else {
            if (item.isIsMine()) {
                helper.setVisible(R.id.iv_trash, true);
                helper.addOnClickListener(R.id.iv_trash);
            } else {
                helper.setVisible(R.id.iv_trash, false);
            }
        }
        HtmlView htmlView = helper.getView(R.id.tv_content);
        htmlView.setText(item.getTitle());
        // An empty thumbnail shows the default avatar.
        if (!TextUtils.isEmpty(item.getThumbnail())) {
            Rpicasso.getPicasso(mContext)
                    .load(item.getThumbnail())
                    .error(R.drawable.defult_avatar)
                    .placeholder(R.drawable.defult_avatar)
                    .into((ImageView) helper.getView(R.id.iv_profile));
        } else {
            // Loading a null path with only a placeholder clears any image a reused holder still
            // shows; the String cast selects the right load overload.
            Rpicasso.getPicasso(mContext)
                    .load((String) null)
                    .placeholder(R.drawable.defult_avatar)
                    .into((ImageView) helper.getView(R.id.iv_profile));
        }
    }

    public int getIsDeleteAll() {
        return IsDeleteAll;
    }

    /**
     * convert tests this value only against 1, so any other value behaves as not allowed.
     */
    public void setIsDeleteAll(int isDeleteAll) {
        IsDeleteAll = isDeleteAll;
    }

    public boolean ismIsCrateCourse() {
        return mIsCrateCourse;
    }

    public void setmIsCrateCourse(boolean mIsCrateCourse) {
        this.mIsCrateCourse = mIsCrateCourse;
    }

    public boolean isEssenceTopic() {
        return isEssenceTopic;
    }

    public void setEssenceTopic(boolean essenceTopic) {
        isEssenceTopic = essenceTopic;
    }

    public boolean ismIsCourseDiscuss() {
        return mIsCourseDiscuss;
    }

    public void setmIsCourseDiscuss(boolean mIsCourseDiscuss) {
        this.mIsCourseDiscuss = mIsCourseDiscuss;
    }
}
