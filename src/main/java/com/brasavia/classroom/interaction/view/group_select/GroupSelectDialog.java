/*
 * Dialog that shows a grid of size numbered groups, lets the user pick one, and reports it through
 * a confirm button. Each show() rebuilds the list via GroupHelper and reapplies the remembered
 * selectIndex. Row clicks go through showSelectIndex, so at most one bean is flagged, and
 * checkButtonState enables confirm only while some bean is flagged.
 */
package com.brasavia.classroom.interaction.view.group_select;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rallevel.screencenter.R;
import com.seltavex.compentservice.common.ToolUtils;

import java.util.ArrayList;

public class GroupSelectDialog extends Dialog {
    private int size;
    /**
     * -1 means no group is chosen; the value survives between shows and is reapplied in show().
     */
    private int selectIndex=-1;
    private GroupAdapter mAdapter;
    private RecyclerView rv_group;
    private View tv_sure;
    private Context mContext;


    public GroupSelectDialog(Context context, int size) {
        super(context, R.style.DialogMircoTheme);
        mContext=context;
        this.size=size;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_group);
        setCanceledOnTouchOutside(false);
        initView();
        checkButtonState();
    }

    private void initView() {
        tv_sure =findViewById(R.id.tv_sure);
        rv_group =findViewById(R.id.rv_group);

        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (GroupSelectDialog.this.onBtnClickListener != null) {
                    if (selectIndex != -1) {
                        GroupBean item = mAdapter.getItem(selectIndex);
                        if (item != null) {
                            GroupSelectDialog.this.onBtnClickListener.onBtnSureClick(selectIndex, item);
                        }
                    }
                }
            }
        });

        mAdapter =new GroupAdapter(new ArrayList<GroupBean>());
        rv_group.setAdapter(mAdapter);
        // Clicking toggles the row: an unselected row becomes the sole selection, and a selected
        // one is cleared; selectIndex takes the position either way.
        mAdapter.setOnItemClickListener((adapter,view,position)->{
            GroupBean item = mAdapter.getItem(position);
            if(item!=null){
                selectIndex=position;
                showSelectIndex(position,!item.isSelected());
                checkButtonState();
            }

        });

    }

    /**
     * Clears every bean's flag, then sets the one at index to isClick; index -1 or any index with
     * no matching row leaves all beans unselected.
     */
    public void showSelectIndex(int index,boolean isClick) {

        if (null == mAdapter) return;
        for (int i = 0; i < mAdapter.getItemCount(); i++) {
            GroupBean data = mAdapter.getItem(i);
            if (data == null) continue;
            data.setSelected(false);
            if (i == index) {
                data.setSelected(isClick);
            }
        }
        if (mAdapter != null) mAdapter.notifyDataSetChanged();
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public int getSelectIndex() {
        return selectIndex;
    }

    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
    }

    @Override
    public void show() {
        // Runs first because Dialog.show() triggers onCreate on the first show, which assigns
        // rv_group and mAdapter used below.
        super.show();
        // Caps the grid at five columns: size 3 gives 3 columns, and size 8 gives 5 columns over
        // two rows.
        rv_group.setLayoutManager(new GridLayoutManager(mContext, size >= 6 ? 5 : size));
        int dp20 = ToolUtils.dp2px(mContext,R.dimen.dp_20);

        for (int i = 0; i <rv_group.getItemDecorationCount() ; i++) {
            rv_group.removeItemDecorationAt(i);
        }

        rv_group.addItemDecoration(new GridSpaceDecoration(dp20,dp20));

        // Fresh beans from GroupHelper start unselected, so the remembered selection must be
        // reapplied next.
        mAdapter.replaceData(GroupHelper.getGroupData(size));

        // A stale index beyond the new size falls back to no selection and the top of the list.
        if(selectIndex!=-1 && selectIndex<mAdapter.getItemCount()){
            showSelectIndex(selectIndex,true);
            rv_group.scrollToPosition(selectIndex);
        }else {
            showSelectIndex(-1,false);
            rv_group.scrollToPosition(0);
        }

        checkButtonState();
    }

    private void checkButtonState() {
        boolean hasSelectedGroup=false;
       // Scans all beans rather than trusting selectIndex, because a toggled-off row keeps its
       // index.
       if(mAdapter!=null && mAdapter.getData().size()!=0){
           for (GroupBean groupBean : mAdapter.getData()) {
               if(groupBean.isSelected()){
                   hasSelectedGroup=true;
               }
           }
       }


        tv_sure.setEnabled(hasSelectedGroup);
    }


    private OnBtnClickListener onBtnClickListener;
    public void setOnBtnClickListener(OnBtnClickListener onBtnClickListener){
        this.onBtnClickListener=onBtnClickListener;
    }
    /**
     * Invoked only from the confirm button, with the selected position and its bean.
     */
    public interface OnBtnClickListener {
        void onBtnSureClick(int index, GroupBean item);

    }

}
