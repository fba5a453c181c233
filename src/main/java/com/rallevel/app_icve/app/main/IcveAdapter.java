/*
 * Sectioned adapter for the home course list. Header rows show the section title and register
 * fl_header as a child-click view, so the fragment's child-click listener handles "see more".
 * Content rows show the course title, unit name and cover image.
 */
package com.rallevel.app_icve.app.main;

import android.text.TextUtils;
import android.widget.ImageView;

import com.prinono.widget.recyclerview.BaseViewHolder;
import com.prinono.widget.recyclerview.adapter.BaseSectionQuickAdapter;
import com.rallevel.app_icve.R;
import com.rallevel.app_icve.bean.BeanIcveHomeCourse;
import com.rallevel.app_icve.bean.MySection;
import com.seltavex.compentservice.utils.Rpicasso;
import com.seltavex.compentservice.utils.SimpleTarget;

import java.util.List;

public class IcveAdapter extends BaseSectionQuickAdapter<MySection, BaseViewHolder> {

    public IcveAdapter(int layoutResId, int sectionHeadResId, List<MySection> data) {
        super(layoutResId, sectionHeadResId, data);
    }


    @Override
    protected void convertHead(BaseViewHolder helper, MySection item) {
        helper.addOnClickListener(R.id.fl_header);
        helper.setText(R.id.tv_type,item.header);
    }

    @Override
    protected void convert(BaseViewHolder helper, MySection item) {

        BeanIcveHomeCourse bean = item.t;
        helper.setText(R.id.tv_course_name,bean.getTitle());
        helper.setText(R.id.tv_school_name,bean.getUnitName());
        // The cover is loaded only when its URL is non-empty. Otherwise a recycled row keeps
        // whatever image it showed before.
        if (!TextUtils.isEmpty(bean.getCover())) {
            Rpicasso.getPicasso(mContext).load(bean.getCover()).into((ImageView) helper.getView(R.id.im_cover),new SimpleTarget((ImageView) helper.getView(R.id.iv_cover)));
        }
    }
}
