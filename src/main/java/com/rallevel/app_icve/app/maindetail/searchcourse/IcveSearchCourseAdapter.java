/*
 * Binds each course in the search results list to one row: it sets the unit name and the title
 * text, and starts loading the cover image. The cover is loaded only when its URL string is
 * non-empty.
 */
package com.rallevel.app_icve.app.maindetail.searchcourse;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.prinono.widget.recyclerview.BaseAdapter;
import com.prinono.widget.recyclerview.BaseViewHolder;
import com.rallevel.app_icve.R;
import com.rallevel.app_icve.app.maindetail.allcourse.bean.BeanIcveAllCourseBase;
import com.seltavex.compentservice.utils.Rpicasso;
import com.seltavex.compentservice.utils.SimpleTarget;

import java.util.List;

public class IcveSearchCourseAdapter extends BaseAdapter<BeanIcveAllCourseBase.BeanIcveAllCourse, BaseViewHolder> {

    public IcveSearchCourseAdapter(int layoutResId, @Nullable List<BeanIcveAllCourseBase.BeanIcveAllCourse> data) {
        super(layoutResId, data);
    }

    /**
     * Runs for each visible row, through the base adapter. The cover ImageView is passed twice:
     * once as the image target, and once wrapped in SimpleTarget. When the cover is null or empty,
     * no load is started and the view is left unchanged.
     */
    @Override
    protected void convert(BaseViewHolder helper, BeanIcveAllCourseBase.BeanIcveAllCourse item) {
        helper.setText(R.id.tv_school_name, item.getUnitname());
        helper.setText(R.id.tv_title, item.getTitle());

        if (!TextUtils.isEmpty(item.getCover())) {
            Rpicasso.getPicasso(mContext)
                    .load(item.getCover())
                    .into((ImageView) helper.getView(R.id.iv_cover), new SimpleTarget((ImageView) helper.getView(R.id.iv_cover)));
        }
    }
}
