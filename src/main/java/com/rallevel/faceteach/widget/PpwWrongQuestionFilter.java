/*
 * Full-screen popup that lists question filters in a RecyclerView and highlights the entry at the
 * given position with a check icon and the main color. Picking an entry passes that QuestionFilter
 * to the ISelectQuesFilter callback and dismisses the popup. Tapping the root frame dismisses it
 * without a choice. The constructor must run initView before initListView, because initView looks
 * up the RecyclerView that initListView configures; it then slides the list in from the top.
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
import com.rallevel.faceteach.app.newother.bean.question.ISelectQuesFilter;
import com.rallevel.faceteach.app.newother.bean.question.QuestionFilter;

import java.util.List;

public class PpwWrongQuestionFilter extends PopupWindow implements View.OnClickListener {
    private Context mContext;
    private RecyclerView listView;
    private View mView;
    private List<QuestionFilter> list;
    /**
     * Index into list that is drawn as selected. It is fixed at construction and no click changes
     * it, since a click dismisses the popup instead.
     */
    private int selectedPosition;
    private ISelectQuesFilter  interfaces;

    public PpwWrongQuestionFilter(Context context, List<QuestionFilter> list, int selectedPosition, ISelectQuesFilter interfaces) {
        mContext = context;
        this.list = list;
        this.selectedPosition = selectedPosition;
        this.interfaces = interfaces;
        mView = View.inflate(mContext, R.layout.faceteach_ppw_question_filter_tea, null);
        FrameLayout root = mView.findViewById(R.id.ppw_root);
        root.setOnClickListener(this);
        initView();
        initListView();

        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.slide_top);
        animation.setFillAfter(true);
        listView.startAnimation(animation);
    }

    private void initView() {
        setContentView(mView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(true);
        // Focusable and outside-touchable with a fully transparent background drawable, so the
        // window gets a background without changing the layout's own look.
        setBackgroundDrawable(new ColorDrawable(0x00000000));

        listView = mView.findViewById(R.id.lv_ppw_question_filter);
    }

    public void initListView() {
        // Both colors are resolved once here and captured by the adapter: mainColor for the
        // selected row, black for all others.
        int colorNormal = mContext.getResources().getColor(R.color.black);
        int colorSelected = mContext.getResources().getColor(R.color.mainColor);
        listView.setLayoutManager(new LinearLayoutManager(mContext));
        BaseAdapter<QuestionFilter, BaseViewHolder> adapter = new BaseAdapter<QuestionFilter, BaseViewHolder>(R.layout.item_select_question_type_tea, null) {
            @Override
            protected void convert(BaseViewHolder helper, QuestionFilter item) {
                TextView tvTitle = helper.getView(R.id.tv_question_type_title);
                ImageView imgIsSelect = helper.getView(R.id.img_question_type_selected);
                tvTitle.setText(item.getName());
                // The bound row's adapter position is compared with selectedPosition. For example,
                // with selectedPosition 2 only the third row shows the check icon. Every other row
                // sets the icon to GONE, so recycled views do not keep an earlier row's icon.
                int position = helper.getAdapterPosition();
                imgIsSelect.setVisibility(selectedPosition == position ? View.VISIBLE : View.GONE);
                tvTitle.setTextColor(selectedPosition == position ? colorSelected : colorNormal);
            }
        };

        listView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseAdapter adapter, View view, int position) {
                // position is the clicked row's adapter index, and it matches list because the
                // same list is handed to setNewData below.
                interfaces.selectQuestionFilter(list.get(position));
                dismiss();
            }
        });
        // Data is supplied only after the click listener is attached; the adapter was built with
        // null data.
        adapter.setNewData(list);
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }
}
