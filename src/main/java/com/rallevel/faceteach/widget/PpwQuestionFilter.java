/*
 * Shows a full-screen popup listing question filters, marks the currently selected one and reports
 * the user's pick through ISelectQuestionFilter. The constructor stores the list and the selected
 * index, then calls initView, which sets up the window and finds the RecyclerView. initListView
 * binds the adapter next, so initView must run before it. The slide-in animation starts last.
 * Picking a row reports that filter and dismisses; tapping the backdrop dismisses without
 * reporting.
 */
package com.rallevel.faceteach.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prinono.widget.recyclerview.BaseAdapter;
import com.prinono.widget.recyclerview.BaseViewHolder;
import com.rallevel.faceteach.R;
import com.rallevel.faceteach.app.teacher.bean.test.BeanQuestionFilter;
import com.rallevel.faceteach.app.teacher.bean.test.ISelectQuestionFilter;

import java.util.List;

public class PpwQuestionFilter extends PopupWindow implements View.OnClickListener {

    private Context mContext;
    private View mView;
    /**
     * Index in list of the highlighted row. Nothing here changes it after construction, so it
     * stays the same while the popup is open.
     */
    private int selectedPosition;
    private RecyclerView listView;
    private ISelectQuestionFilter interfaces;
    private List<BeanQuestionFilter> list;

    public PpwQuestionFilter(Context mContext, List<BeanQuestionFilter> list, int selectPosition,
                            ISelectQuestionFilter interfaces) {
        this.mContext = mContext;
        this.list = list;
        this.selectedPosition = selectPosition;
        this.interfaces = interfaces;
        mView = View.inflate(mContext, R.layout.faceteach_ppw_question_filter_tea, null);
        FrameLayout flRoot = mView.findViewById(R.id.ppw_root);
        flRoot.setOnClickListener(this);
        initView();
        initListView();
        Animation animation;
        animation = AnimationUtils.loadAnimation(mContext, R.anim.slide_top);
        animation.setFillAfter(true);
        listView.startAnimation(animation);
    }

    private void initView() {
        setContentView(mView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0x00000000));

        listView = mView.findViewById(R.id.lv_ppw_question_filter);
    }

    public void initListView() {
        // Both colours are read once and captured by the adapter, so each bind only compares
        // positions.
        int selectedTextColor = mContext.getResources().getColor(R.color.mainColor);
        int normalTextColor = mContext.getResources().getColor(R.color.black);
        listView.setLayoutManager(new LinearLayoutManager(mContext));
        BaseAdapter<BeanQuestionFilter, BaseViewHolder> adapter = new BaseAdapter<BeanQuestionFilter, BaseViewHolder>(R.layout.item_select_question_type_tea, null) {
            @Override
            protected void convert(BaseViewHolder helper, BeanQuestionFilter item) {
                TextView title = helper.getView(R.id.tv_question_type_title);
                ImageView img = helper.getView(R.id.img_question_type_selected);
                title.setText(item.getName());
                // The holder's position is compared with selectedPosition. When selectedPosition
                // is 2, only the third row shows the check image in the main colour; every other
                // row is black with the image gone.
                int position = helper.getAdapterPosition();
                img.setVisibility(position == selectedPosition ? View.VISIBLE : View.GONE);
                title.setTextColor(position == selectedPosition ? selectedTextColor : normalTextColor);
            }
        };
        listView.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            // The click position indexes the same list passed to setNewData, so the row tapped and
            // the filter reported match.
            interfaces.selectQuestionFilter(list.get(position));
            dismiss();
        });
        // The adapter is built with null data and only receives the list here, after the click
        // listener is set.
        adapter.setNewData(list);
    }

    @Override
    public void onClick(View view) {
        dismiss();
    }
}
