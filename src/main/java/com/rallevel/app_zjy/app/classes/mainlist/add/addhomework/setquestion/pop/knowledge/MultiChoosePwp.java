/*
 * Full-screen popup that lists knowledge points for multi-selection and returns the chosen IDs
 * through sureClickListener. Tapping a row flips that bean's check flag in the stored list and
 * redraws the adapter. The confirm button walks the same list and collects the checked IDs into a
 * comma-separated string. Tapping the background view dismisses the popup, while confirming only
 * reports the selection.
 */
package com.rallevel.app_zjy.app.classes.mainlist.add.addhomework.setquestion.pop.knowledge;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prinono.widget.recyclerview.BaseAdapter;
import com.rallevel.app_zjy.R;

import java.util.List;

public class MultiChoosePwp extends PopupWindow {
    private View rootView,bgView;
    private RecyclerView listView;
    private KnowledgeAdapter mAdapter;
    private List<KnowledgeBean> mList;
    private TextView tvSure;
    private sureClickListener mListener;
    /**
     * Holds the last result built by the confirm button; it is empty when nothing is checked.
     */
    private String chooseItems = "";


    /**
     * Receives the comma-separated knowledge IDs on confirm, or an empty string if none are
     * checked.
     */
    public interface sureClickListener{
        void sureClick(String s);
    }
    public void setOnSureClickListener(sureClickListener ls){
        mListener = ls;
    }


    /**
     * @param list       列表数据
     */
    public MultiChoosePwp(Context context, List<KnowledgeBean> list, int i) {
        mList = list;
        LayoutInflater in = LayoutInflater.from(context);
        rootView = in.inflate(R.layout.knowledge_pop_tea, null, true);
        setContentView(rootView);

        // The popup covers the whole window; taps on bgView dismiss it (see initClickListener).
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        listView = rootView.findViewById(R.id.lv_knowledge);
        tvSure = rootView.findViewById(R.id.tv_sure);
        bgView = rootView.findViewById(R.id.bg_view);

        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0));
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);


        listView.setLayoutManager(new LinearLayoutManager(context));
        mAdapter =  new KnowledgeAdapter(R.layout.knowledge_item_tea,null);
        // The adapter is given the list stored in mList; item clicks change check flags through
        // mList and then redraw the adapter.
        mAdapter.setNewData(list);
        listView.setAdapter(mAdapter);

        initClickListener();
    }


    private void initClickListener(){
        mAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseAdapter adapter, View view, int position) {
                // Toggles the tapped row's check flag.
                if(mAdapter.getData().get(position).isCheck()){
                    mList.get(position).setCheck(false);
                }else{
                    mList.get(position).setCheck(true);
                }
                mAdapter.notifyDataSetChanged();
            }
        });

        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //进行回调 点击确定时,获取选中到的知识点
                StringBuilder sb = new StringBuilder();
                // Collects the IDs of checked beans in list order, each followed by a comma; with
                // IDs 3 and 7 checked this gives "3,7,".
                for (int i = 0; i < mList.size(); i++) {
                    if (mList.get(i).isCheck()) {
                        sb.append(mList.get(i).getKnowledgeId()).append(",");
                    }
                }
                if(TextUtils.isEmpty(sb.toString())){
                    chooseItems = "";
                }else{
                    // Drops the trailing comma, so "3,7," becomes "3,7".
                    chooseItems = sb.toString().substring(0,sb.toString().length() - 1);
                }

                // The result is reported only if a listener was set, and the popup stays open.
                if(mListener != null){
                    mListener.sureClick(chooseItems);
                }
            }
        });

        bgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

}
