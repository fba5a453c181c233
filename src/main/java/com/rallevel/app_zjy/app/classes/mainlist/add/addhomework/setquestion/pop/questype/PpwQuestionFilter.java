/*
 * Popup that lists question-type entries, each shown as its name followed by its question count in
 * parentheses, with the chosen entry highlighted and marked with an icon. The constructor inflates
 * the layout, then initView configures the window and finds the RecyclerView, and then
 * initListView attaches an adapter. initView must run first because initListView uses listView.
 * Tapping an entry passes it and its position to the ISelectQuestionFilter callback and dismisses
 * the popup, and tapping the root layout also dismisses it.
 */
package com.rallevel.app_zjy.app.classes.mainlist.add.addhomework.setquestion.pop.questype;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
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

public class PpwQuestionFilter extends PopupWindow implements View.OnClickListener{

    private Context mContext;
    private List<QuestionTypeNameBean.QueTypeBean> list;
    private ISelectQuestionFilter interfaces;
    private RecyclerView listView;
    private View mView;

    public PpwQuestionFilter(Context mContext,List<QuestionTypeNameBean.QueTypeBean> lists,ISelectQuestionFilter interfaces2){
        this.mContext = mContext;
        this.list = lists;
        this.interfaces = interfaces2;
        mView = View.inflate(mContext, R.layout.ppw_question_filter_tea,null);
        //点击空白处隐藏popupWindow
        ((LinearLayout)(mView.findViewById(R.id.ppw_root))).setOnClickListener(this);
        initView();
        initListView();


    }
    /**
     * 初始化界面
     */
    private void initView() {
        setContentView(mView);

        //设置外部布局的宽度与高度及其属性
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);


        setFocusable(true);

        setOutsideTouchable(true);

        setBackgroundDrawable(new ColorDrawable(0x00000000));
        // A value of -1 selects the platform's default popup animation, while 0 would mean no
        // animation.
        setAnimationStyle(-1);
        listView = mView.findViewById(R.id.lv_ppw_question_filter);
    }
    public void initListView(){
        // Colors are resolved once here and captured by the row binder: orange for the chosen
        // entry, gray for the others.
        int normalColor = mContext.getResources().getColor(R.color.gray);
        int chooseColor = mContext.getResources().getColor(R.color.orange);
        listView.setLayoutManager(new LinearLayoutManager(mContext));
        BaseAdapter<QuestionTypeNameBean.QueTypeBean, BaseViewHolder> mAdapter = new BaseAdapter<QuestionTypeNameBean.QueTypeBean, BaseViewHolder>(R.layout.item_select_question_type_ques,null) {
            @Override
            protected void convert(BaseViewHolder helper, QuestionTypeNameBean.QueTypeBean item) {
                TextView tv_questionName = helper.getView(R.id.tv_question_type_title);
                ImageView img = helper.getView(R.id.img_question_type_selected);
                // For example, an entry named "A" with 12 questions shows as "A(12)".
                tv_questionName.setText(item.getQueTypeName()+"("+item.getQuestionNum()+")");
                img.setVisibility(item.isChoose() ? View.VISIBLE : View.GONE);
                tv_questionName.setTextColor(item.isChoose() ? chooseColor : normalColor);

            }
        };
        listView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Reports the entry at the tapped position in the constructor's list, then closes the
            // popup. This handler does not change any choose flag.
            interfaces.selectQuestionFilter(list.get(position),position);
            dismiss();
        });
        mAdapter.setNewData(list);

    }


    @Override
    public void onClick(View v) {
        dismiss();
    }
}
