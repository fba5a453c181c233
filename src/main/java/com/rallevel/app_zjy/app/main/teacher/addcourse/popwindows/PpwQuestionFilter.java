/*
 * Shows the child entries of one certificate group as a tappable list in a PopupWindow of a
 * caller-given width. Tapping a row flips that entry's checked flag in the shared bean tree,
 * redraws the list, and reports the tree with the group and row indices through
 * ISelectHierarchyFilter. Tapping the root layout dismisses the window. The constructor sets every
 * field before initView and initListView run, since both read them.
 */
package com.rallevel.app_zjy.app.main.teacher.addcourse.popwindows;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prinono.widget.recyclerview.BaseAdapter;
import com.prinono.widget.recyclerview.BaseViewHolder;
import com.rallevel.app_zjy.R;

import java.util.List;

/**
 * 证书层级筛选的popwindow
 */
public class PpwQuestionFilter extends PopupWindow implements View.OnClickListener {
    private View mView;
    private Context mContext;
    private RecyclerView listView;
    private List<CertificationHierarchyBean.CerHichyBean> list;

    /**
     * Must be a valid index into list; both the initial data and every click read list at this
     * index, so an out-of-range value throws.
     */
    private int selectedPosition = 0;

    /**
     * 当前PopupWindow的宽度
     */
    private int popWidth = 0;
    private ISelectHierarchyFilter interfaces;

    /**
     * @param selectedPosition 当前选择的列表，第几个列表
     */
    public PpwQuestionFilter(Context context, List<CertificationHierarchyBean.CerHichyBean> list, ISelectHierarchyFilter interfaces, int selectedPosition, int popWidth) {
        this.mContext = context;
        this.list = list;
        this.interfaces = interfaces;
        this.selectedPosition = selectedPosition;
        this.popWidth = popWidth;

        mView = View.inflate(context, R.layout.ppw_question_filter_tea_new, null);
        //窗口外单击关闭窗口
        ((LinearLayout) mView.findViewById(R.id.ppw_root)).setOnClickListener(this);
        // initView must run first: it applies popWidth to the window and finds the RecyclerView
        // that initListView fills.
        initView();
        initListView();
    }

    private void initView() {
        setContentView(mView);
        //设置popwindow的宽高
        setWidth(popWidth);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        // A fully transparent background, together with focusable and outside-touchable, lets a
        // touch outside the window close it.
        setBackgroundDrawable(new ColorDrawable(0x0000));
        // -1 selects the platform's default PopupWindow animation.
        setAnimationStyle(-1);
        listView = mView.findViewById(R.id.lv_ppw_question_filter);
    }

    public void initListView() {
        final int texColorNumal = mContext.getResources().getColor(R.color.gray);
        final int texColorSelect = mContext.getResources().getColor(R.color.mainColor);
        listView.setLayoutManager(new LinearLayoutManager(mContext));
        BaseAdapter<CertificationHierarchyBean.CerHichyBean.CerChildBean, BaseViewHolder> adapter = new BaseAdapter<CertificationHierarchyBean.CerHichyBean.CerChildBean, BaseViewHolder>(R.layout.item_select_question_type_ques_new, null) {
            @Override
            protected void convert(BaseViewHolder helper, CertificationHierarchyBean.CerHichyBean.CerChildBean item) {
                TextView tvQuestionType = helper.getView(R.id.tv_question_type_title);
                ImageView ivSelected = helper.getView(R.id.img_question_type_selected);
                tvQuestionType.setText(item.getHierarchy());
                ivSelected.setVisibility(View.VISIBLE);
                tvQuestionType.setTextColor(texColorSelect);
                // Checked rows show the selected image in the main color; unchecked rows hide it
                // and use gray.
                ivSelected.setVisibility(item.isChecked() ? View.VISIBLE : View.GONE);
                tvQuestionType.setTextColor(item.isChecked() ? texColorSelect : texColorNumal);

            }
        };
        listView.setAdapter(adapter);
        // Toggles rather than selects: other rows keep their flags, so several entries in a group
        // can be checked at once. Example: with selectedPosition 1, tapping row 2 flips child 2 of
        // list.get(1) from false to true, then calls selectHierarchyFilter(list, 1, 2).
        adapter.setOnItemClickListener(((adapter1, view, position) -> {
            List<CertificationHierarchyBean.CerHichyBean.CerChildBean> cerChildBeanList=  list.get(selectedPosition).getCerChildBeanList();
            CertificationHierarchyBean.CerHichyBean.CerChildBean childBean =cerChildBeanList.get(position);
            // Changes the bean inside the list reference passed to the constructor, so the
            // caller's tree carries the new flag.
            childBean.setChecked(!childBean.isChecked());
            adapter1.notifyDataSetChanged();


            interfaces.selectHierarchyFilter(list, selectedPosition,position);
        }));

        // The adapter was built with null data; this installs the group's child list, the same
        // list the click handler indexes.
        adapter.setNewData(list.get(selectedPosition).getCerChildBeanList());
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }
}
