/*
 * Renders the options of one questionnaire question in a recycler list. setQuestionnaireParameter
 * stores the option list and question type and seeds per-option state. getItemViewType turns that
 * type into one of two row styles, and convert uses it to show the option content as HTML beside a
 * marker that changes when the option is checked. Type 3 rows use a box marker, while types 1 and
 * 2 use a lettered circle.
 */
package com.rallevel.faceteach.app.student.questionnairenew;

import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.prinono.widget.nineGrid.HtmlView;
import com.prinono.widget.recyclerview.BaseAdapter;
import com.prinono.widget.recyclerview.BaseViewHolder;
import com.rallevel.faceteach.R;
import com.rallevel.faceteach.app.teacher.questionnaire.bean.QuestionnaireBean;
import com.seltavex.libraryframework.constant.FinalValue;

import java.util.List;

public class QuestionnaireAdapter extends BaseAdapter<QuestionnaireBean.QuestionListBean.DataJsonBean, BaseViewHolder> {
    /**
     * Question type: 3 selects box rows, and 1 or 2 selects lettered rows. Any other value yields
     * view type 0, for which convert draws nothing.
     */
    private int mType;
    private List<QuestionnaireBean.QuestionListBean.DataJsonBean> mSelectionList;
    //状态，false为未选中状态，true为选中状态
    private SparseBooleanArray mStateArray;

    //按下高亮
    private SparseBooleanArray mPressArray;
    private static int CUSTOM_SELECTION = 1;
    private static int INHERNET_SELECTION = 2;
    /**
     * Cached by getItemViewType and read by convert; since it depends only on mType, every row
     * gets the same value.
     */
    private int viewType;
    private LayoutInflater mInflater;

    public QuestionnaireAdapter(int layoutResId, @Nullable List<QuestionnaireBean.QuestionListBean.DataJsonBean> data) {
        super(layoutResId, data);
    }

    public void setQuestionnaireParameter(List<QuestionnaireBean.QuestionListBean.DataJsonBean> selectionList, int questionnaireType) {
        mSelectionList = selectionList;
        this.mType = questionnaireType;
        // Must be called before the list is shown, because an empty selection list is filled with
        // default options in place.
        initArray();

    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionnaireBean.QuestionListBean.DataJsonBean item) {
        if (viewType == CUSTOM_SELECTION) {
            HtmlView htmlView = helper.getView(R.id.tv_selection_name);
            htmlView.setText(item.getContent());
            if (item.isCheck()) {
                // Checked state comes from the item itself; the adapter position picks the letter
                // shown in the marker.
                setSelectionPress(helper, helper.getAdapterPosition());
            } else {
                setSelectionNotPress(helper, helper.getAdapterPosition());

            }
        } else if (viewType == INHERNET_SELECTION) {
            HtmlView htmlView = helper.getView(R.id.tv_selection_name);
            htmlView.setText(item.getContent());
            if (item.isCheck()) {
                setInhernetSelectionPress(helper, helper.getAdapterPosition());
            } else {
                setInhernetSelectionNotPress(helper, helper.getAdapterPosition());
            }
        }

    }

    private void setSelectionPress(BaseViewHolder helper, int position) {
        TextView textView = helper.getView(R.id.tv_selection);
        textView.setTextColor(mContext.getResources().getColor(R.color.white));
        textView.setBackgroundResource(R.drawable.ic_svg_circle_maincolor);
        // position indexes FinalValue.OPTIONS, so a question must not have more options than that
        // array holds.
        textView.setText(FinalValue.OPTIONS[position]);
    }

    private void setSelectionNotPress(BaseViewHolder helper, int position) {
        TextView textView = helper.getView(R.id.tv_selection);
        textView.setTextColor(mContext.getResources().getColor(R.color.black));
        textView.setBackgroundResource(R.drawable.ic_svg_empty_circle_maincolor);
        textView.setText(FinalValue.OPTIONS[position]);
    }

    /**
     * Box rows only change the background; their marker text is never set.
     */
    private void setInhernetSelectionPress(BaseViewHolder helper, int position) {
        TextView textView = helper.getView(R.id.tv_selection);
        textView.setBackgroundResource(R.drawable.ic_svg_box_maincolor);
    }

    private void setInhernetSelectionNotPress(BaseViewHolder helper, int position) {
        TextView textView = helper.getView(R.id.tv_selection);
        textView.setBackgroundResource(R.drawable.ic_svg_box);
    }

    @Override
    public int getItemViewType(int position) {
        viewType = 0;
        if (mType == 3) {
            viewType = INHERNET_SELECTION;
        } else if (mType == 1 || mType == 2) {
            viewType = CUSTOM_SELECTION;
        }
        return viewType;

    }


    private void initArray() {
        // Both arrays are keyed by option index. Every option starts false in mStateArray and true
        // in mPressArray.
        mStateArray = new SparseBooleanArray(mSelectionList.size());
        mPressArray = new SparseBooleanArray(mSelectionList.size());
        for (int i = 0; i < mSelectionList.size(); i++) {
            mStateArray.put(i, false);
            mPressArray.put(i, true);
        }
        //题库的判断题没有选择
        if (mSelectionList.size() == 0) {
            QuestionnaireBean.QuestionListBean.DataJsonBean bean1 = new QuestionnaireBean.QuestionListBean.DataJsonBean();
            bean1.setContent("正确");
            bean1.setSortOrder(1);

            QuestionnaireBean.QuestionListBean.DataJsonBean bean2 = new QuestionnaireBean.QuestionListBean.DataJsonBean();
            bean2.setContent("错误");
            bean2.setSortOrder(0);
            mSelectionList.add(bean1);
            mSelectionList.add(bean2);
        }
    }
}
