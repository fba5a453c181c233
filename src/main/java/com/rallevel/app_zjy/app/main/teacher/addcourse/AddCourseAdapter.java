/*
 * Renders one row per certificate entry and shows up to three level marks per row from the checked
 * state of its first three child items. Each bind caches the row container by adapter position in
 * a map. filterClick uses that map to anchor a dropdown popup of the same width, hides the marks
 * while it is open, and redraws them from the list's current checked state when it closes. The
 * listener given to setISelectHierarchyFilter is handed to each new popup.
 */
package com.rallevel.app_zjy.app.main.teacher.addcourse;

import android.view.View;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.prinono.widget.recyclerview.BaseAdapter;
import com.prinono.widget.recyclerview.BaseViewHolder;
import com.rallevel.app_zjy.R;
import com.rallevel.app_zjy.app.main.teacher.addcourse.popwindows.CertificationHierarchyBean;
import com.rallevel.app_zjy.app.main.teacher.addcourse.popwindows.ISelectHierarchyFilter;
import com.rallevel.app_zjy.app.main.teacher.addcourse.popwindows.PpwQuestionFilter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

//添加课程时证书等级的适配器
public class AddCourseAdapter extends BaseAdapter<CertificationHierarchyBean.CerHichyBean, BaseViewHolder> {
    private ISelectHierarchyFilter listener;
    /**
     * Maps adapter position to the row container; binds overwrite entries by position, and
     * filterClick reads it, so a position must have been bound before it is filtered.
     */
    Map<Integer, RelativeLayout> list = new HashMap<>();

    public AddCourseAdapter(int layoutResId, @Nullable List<CertificationHierarchyBean.CerHichyBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, CertificationHierarchyBean.CerHichyBean item) {
        // Registered so the adapter's owner receives taps on these three child views.
        helper.addOnClickListener(R.id.select_certification);
        helper.addOnClickListener(R.id.rl);
        helper.addOnClickListener(R.id.delete_certification);
        RelativeLayout rl = helper.getView(R.id.rl);
        list.put(helper.getAdapterPosition(), rl);

        //证书等级
        TextView hierarchy = helper.getView(R.id.certification_hierarchy);
        // Hidden by default; shown again below only if no level is checked.
        hierarchy.setVisibility(View.GONE);
        //证书名称
        TextView name = helper.getView(R.id.certification_name);
        name.setHint(item.getCerHichyName());

        // Changes the dotted line only while the map holds exactly one row.
        if (list.size() == 1) {
            helper.setGone(R.id.dotted_line, false);
        }

        // Only indexes 0, 1 and 2 map to the primary, intermediate and senior marks, further
        // children are ignored, and flag records whether any of the three is checked. Example:
        // checks [false, true, true] show the intermediate and senior marks and keep the hint
        // hidden.
        boolean flag = false;
        for (int i = 0; i < item.getCerChildBeanList().size(); i++) {
            switch (i) {
                case 0:
                    if (item.getCerChildBeanList().get(i).isChecked()) {
                        helper.setVisible(R.id.primary_sign, true);
                        flag = true;
                    } else {
                        helper.setGone(R.id.primary_sign, false);
                    }
                    break;
                case 1:
                    if (item.getCerChildBeanList().get(i).isChecked()) {
                        helper.setVisible(R.id.intermediate_sign, true);
                        flag = true;
                    } else {
                        helper.setGone(R.id.intermediate_sign, false);
                    }
                    break;
                case 2:
                    if (item.getCerChildBeanList().get(i).isChecked()) {
                        helper.setVisible(R.id.senior_sign, true);
                        flag = true;
                    } else {
                        helper.setGone(R.id.senior_sign, false);
                    }
                    break;
            }
        }

        // An empty child list also leaves flag false, so the placeholder hint is shown.
        if (!flag) {
            hierarchy.setText("");
            hierarchy.setHint("证书等级（可多选）");
            hierarchy.setVisibility(View.VISIBLE);
        }
    }

    public void filterClick(List<CertificationHierarchyBean.CerHichyBean> list, int position) {
        // The popup gets the full list, the row position and the row's current width, so the
        // dropdown matches the row.
        PpwQuestionFilter chooseCerHichyBean = new PpwQuestionFilter(mContext, list, listener, position, this.list.get(position).getWidth());

        // Anchored under the cached row container for this position.
        chooseCerHichyBean.showAsDropDown(this.list.get(position));


        // While the popup is open, the row shows a prompt text and all three marks are hidden.
        RelativeLayout rl = this.list.get(position);
        TextView tv = rl.findViewById(R.id.certification_hierarchy);
        tv.setText("选择证书等级");
        tv.setVisibility(View.VISIBLE);
        TextView certification_primary_sign = rl.findViewById(R.id.primary_sign);
        certification_primary_sign.setVisibility(View.GONE);
        TextView certification_intermediate_sign = rl.findViewById(R.id.intermediate_sign);
        certification_intermediate_sign.setVisibility(View.GONE);
        TextView certification_senior_sign = rl.findViewById(R.id.senior_sign);
        certification_senior_sign.setVisibility(View.GONE);
        chooseCerHichyBean.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Re-reads checked state from the passed list at this position with the same
                // index-to-mark rule as convert, so the row shows the popup's choices without a
                // rebind.
                tv.setVisibility(View.GONE);
                boolean flag = false;
                for (int i = 0; i < list.get(position).getCerChildBeanList().size(); i++) {
                    switch (i) {
                        case 0:
                            if (list.get(position).getCerChildBeanList().get(i).isChecked()) {
                                certification_primary_sign.setVisibility(View.VISIBLE);
                                flag = true;
                            } else {
                                certification_primary_sign.setVisibility(View.GONE);
                            }
                            break;
                        case 1:
                            if (list.get(position).getCerChildBeanList().get(i).isChecked()) {
                                certification_intermediate_sign.setVisibility(View.VISIBLE);
                                flag = true;
                            } else {
                                certification_intermediate_sign.setVisibility(View.GONE);
                            }
                            break;
                        case 2:
                            if (list.get(position).getCerChildBeanList().get(i).isChecked()) {
                                certification_senior_sign.setVisibility(View.VISIBLE);
                                flag = true;
                            } else {
                                certification_senior_sign.setVisibility(View.GONE);
                            }
                            break;
                    }
                }
                if (!flag) {
                    tv.setText("");
                    tv.setHint("证书等级（可多选）");
                    tv.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Must be set before filterClick, since each new popup receives the value current at that
     * moment.
     */
    public void setISelectHierarchyFilter(ISelectHierarchyFilter listener) {
        this.listener = listener;
    }
}
