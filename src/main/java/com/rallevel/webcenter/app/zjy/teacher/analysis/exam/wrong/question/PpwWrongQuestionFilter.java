/*
 * Full-screen popup that lists QuestionFilter options, highlights the one at the position given at
 * construction and reports a tapped option through ISelectQuesFilter before closing. The
 * constructor inflates the layout, configures the window, fills the RecyclerView and starts a
 * slide animation on it. A tap on the root frame outside the rows also closes the popup. The
 * selected index never changes while the popup is open, since a choice closes it at once.
 */
package com.rallevel.webcenter.app.zjy.teacher.analysis.exam.wrong.question;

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
import com.rallevel.webcenter.R;

import java.util.List;

/**
 * 描述：PpwQuestionFilter
 */

public class PpwWrongQuestionFilter extends PopupWindow implements View.OnClickListener {
    private Context mContext;
    private View mView;
    private List<QuestionFilter> list;
    /**
     * Adapter position drawn as selected; each row compares its own position against it when it
     * binds.
     */
    private int selectedPosition;
    private ISelectQuesFilter interfaces;
    private RecyclerView listView;

    public PpwWrongQuestionFilter(Context mContext, List<QuestionFilter> list, int selectedPosition, ISelectQuesFilter interfaces) {
        this.mContext = mContext;
        this.list = list;
        this.selectedPosition = selectedPosition;
        this.interfaces = interfaces;

        mView = View.inflate(mContext, R.layout.web_ppw_question_filter_tea, null);
        FrameLayout frameLayout = (FrameLayout) mView.findViewById(R.id.ppw_root);
        // The root frame covers the whole window, so a tap that misses the rows dismisses the
        // popup through onClick.
        frameLayout.setOnClickListener(this);
        // initView must come first: it assigns listView, which initListView and the animation
        // below both use.
        initView();
        initListView();
        Animation animation = AnimationUtils.loadAnimation(this.mContext, R.anim.web_slide_top);
        // Keeps the list at the animation's end state after the animation finishes.
        animation.setFillAfter(true);
        listView.startAnimation(animation);
    }

    private void initView() {
        setContentView(mView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(true);

        // Alpha 0 makes the background fully transparent, so the screen behind stays visible
        // around the list.
        ColorDrawable drawable = new ColorDrawable(0x00000000);
        setBackgroundDrawable(drawable);
        listView = mView.findViewById(R.id.lv_ppw_question_filter);

    }


    public void initListView() {

        // The colours are read once and kept final so the anonymous adapter can reuse them on
        // every bind.
        final int colorNormal = mContext.getResources().getColor(R.color.black);
        final int colorSelected = mContext.getResources().getColor(R.color.mainColor);
        listView.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter starts with no data; the rows arrive through setNewData at the end, after
        // the click listener is attached.
        BaseAdapter<QuestionFilter, BaseViewHolder> adapter = new BaseAdapter<QuestionFilter, BaseViewHolder>
                (R.layout.web_item_select_question_type_tea, null) {
            @Override
            protected void convert(BaseViewHolder helper, QuestionFilter item) {
                TextView tv = helper.getView(R.id.tv_question_type_title);
                ImageView iv = helper.getView(R.id.img_question_type_selected);

                tv.setText(item.getName());
                int position = helper.getAdapterPosition();
                // Only the row whose adapter position equals selectedPosition shows the icon and
                // the main colour; an index outside the list highlights no row.
                iv.setVisibility(selectedPosition == position ? View.VISIBLE : View.GONE);

                tv.setTextColor(selectedPosition == position ? colorSelected : colorNormal);
            }
        };
        listView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseAdapter adapter, View view, int position) {
                // The clicked position indexes the same list given to the adapter, so the callback
                // receives the option shown in that row.
                interfaces.selectQuestionFilter(PpwWrongQuestionFilter.this.list.get(position));
                dismiss();
            }
        });
        adapter.setNewData(list);
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }
}
