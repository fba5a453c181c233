/*
 * Lets a teacher browse a module, topic and cell tree and save the chosen cells in order. A pull
 * to refresh, or setCurrentPage(loading), asks the presenter for modules. Tapping a module or
 * topic whose children are still null requests them, and the success callbacks attach the children
 * to the matching parent and expand it. Tapping a selectable cell flips its choose flag and
 * rebinds the row, and the adapter's binding keeps its id list in step. The save button sends that
 * list as a JSON array, and the success dialog's confirm button leaves the screen.
 */
package com.rallevel.faceteach.app.teacher.cell.addcell;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.prinono.widget.dialog.SweetAlertDialog;
import com.prinono.widget.recyclerview.BaseAdapter;
import com.prinono.widget.recyclerview.entity.MultiItemEntity;
import com.rallevel.faceteach.R;
import com.rallevel.faceteach.R2;
import com.rallevel.faceteach.app.teacher.cell.bean.BeanCellBase;
import com.rallevel.faceteach.app.teacher.cell.bean.BeanCellChildNode;
import com.rallevel.faceteach.app.teacher.cell.bean.BeanModuleBase;
import com.rallevel.faceteach.app.teacher.cell.bean.BeanTopicBase;
import com.seltavex.compentservice.bean.BeanZjyFaceTeachBase;
import com.seltavex.compentservice.utils.CommonUtil;
import com.seltavex.library_utils.KLog;
import com.seltavex.library_utils.ToastUtil;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;

import java.util.ArrayList;
import java.util.List;

public class AddCellFragment extends BaseMvpFragment<AddCellPresenter> implements AddCellContract.View {

    @BindView(R2.id.rv_list)
    RecyclerView rvList;
    @BindView(R2.id.refresh)
    SwipeRefreshLayout refresh;
    /**
     * Read from the arguments in onCreate; supplies the course open id for every load and the
     * face-teach id for the save.
     */
    private BeanZjyFaceTeachBase.BeanZjyFaceTeach faceInfo;
    /**
     * Read from the arguments and forwarded unchanged to saveFaceTeachCell.
     */
    private String classState;

    private AddCellAdapter mAdapter;
    /**
     * The same list is handed to the adapter, and the click handler indexes it by adapter
     * position, so its entries must line up with the rows shown.
     */
    private List<MultiItemEntity> mMultiItemEntities;
    /**
     * The last tapped module and topic; used to issue the child request or to toggle expansion.
     */
    private BeanModuleBase.BeanModule mCurrentModule;
    private BeanTopicBase.BeanTopic mCurrentTopic;
    /**
     * Replaced on save by the adapter's live id list.
     */
    private List<String> cellIds=new ArrayList<>();
    /**
     * Created on save, turned into the success dialog by saveFaceTeachCellSuccess, and closed by
     * showMessage through dismiss.
     */
    private SweetAlertDialog dialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            faceInfo = getArguments().getParcelable(BeanZjyFaceTeachBase.BeanZjyFaceTeach.TAG);
            classState = getArguments().getString("classState");
        }
    }

    @Override
    protected int setLayout() {
        return R.layout.faceteach_fragment_add_cell;
    }

    @Override
    public void initTopView(View view) {
        super.initTopView(view);
        mToolbarTitle.setText("课件");
    }

    @Override
    protected void initPresenter() {
        mPresenter = new AddCellPresenter();
    }

    @Override
    public void initView() {
        mMultiItemEntities = new ArrayList<>();
        refresh.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.mainColor));
        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull goes through setCurrentPage(loading), which both shows the spinner and
                // reloads the modules.
                setCurrentPage(PageType.loading);
            }
        });
        // Starts with no data; the first module load supplies the list through setNewData.
        mAdapter = new AddCellAdapter(null);
        rvList.setLayoutManager(new LinearLayoutManager(mContext));
        rvList.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.empty_view, rvList);
        mAdapter.setOnItemChildClickListener(new BaseAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseAdapter adapter, View view, int position) {
                // Taps that CommonUtil.isNotFastClick rejects are dropped before any state
                // changes.
                if (!CommonUtil.isNotFastClick()) {
                    return;
                }
                BeanCellBase.BeanCell beanCell = null;
                BeanCellChildNode cellChildNode = null;
                int id = view.getId();
                // The view id tells which level was tapped; the ids match those the adapter
                // registers in convert.
                if (id == R.id.fl_module) {
                    KLog.e("fl_module");
                    if (mMultiItemEntities.get(position) instanceof BeanModuleBase.BeanModule) {
                        mCurrentModule = (BeanModuleBase.BeanModule) mMultiItemEntities.get(position);
                    }
                    // Topics are loaded on first expand
                    if (mCurrentModule.getSubItems() == null) {
                        mPresenter.getTopicListByModuleId(faceInfo.getCourseOpenId(), mCurrentModule.getModuleId());
                    } else {
                        // Children are already loaded, so the tap only expands or collapses.
                        mAdapter.selectItem(mCurrentModule, position);
                    }
                } else if (id == R.id.fl_topic) {
                    KLog.e("fl_topic");
                    if (mMultiItemEntities.get(position) instanceof BeanTopicBase.BeanTopic) {
                        mCurrentTopic = (BeanTopicBase.BeanTopic) mMultiItemEntities.get(position);
                    }
                    if (mCurrentTopic != null) {
                        if (mCurrentTopic.getSubItems() == null) {
                            mPresenter.getCellListByTopicId(faceInfo.getCourseOpenId(), mCurrentTopic.getTopicId());
                        } else {
                            mAdapter.selectItem(mCurrentTopic, position);
                        }
                    }
                } else if (id == R.id.fl_cell) {
                    KLog.e("fl_cell");
                    if (mMultiItemEntities.get(position) instanceof BeanCellBase.BeanCell) {
                        beanCell = (BeanCellBase.BeanCell) mMultiItemEntities.get(position);
                    }
                    if (beanCell == null) {
                        return;
                    }
                    // Cell type 4 holds child cells and expands instead of being chosen
                    if (beanCell.getCellType() == 4) {
                        mAdapter.selectItem(beanCell, position);
                    } else {
                        // Flipping the flag and rebinding the row is what makes the adapter add or
                        // remove the cell's id.
                        beanCell.setChoose(!beanCell.isChoose());
                        mAdapter.notifyItemChanged(position);
                    }
                } else if (id == R.id.fl_child_cell) {
                    KLog.e("fl_child_cell");
                    if (mMultiItemEntities.get(position) instanceof BeanCellChildNode) {
                        cellChildNode = (BeanCellChildNode) mMultiItemEntities.get(position);
                    }
                    if (cellChildNode == null) {
                        return;
                    }
                    // Same flip-and-rebind rule as for leaf cells; child nodes have no expand
                    // state to toggle.
                    cellChildNode.setChoose(!cellChildNode.isChoose());
                    mAdapter.notifyItemChanged(position);
                }
            }

        });

    }

    @Override
    public void showMessage(String msg) {
        dismiss();
        showToast(msg);
    }

    @Override
    public void setCurrentPage(PageType pageType) {
        // The view fields can be null before binding or after unbind, and the method then does
        // nothing.
        if (refresh == null) {
            return;
        }
        // The spinner is stopped first; only the loading case turns it back on.
        refresh.setRefreshing(false);
        switch (pageType) {
            case loading:
                refresh.setRefreshing(true);
                // Only the course open id is passed; openClassId is always the empty string here.
                mPresenter.getModuleListByClassId(faceInfo.getCourseOpenId(), "");
                break;
        }
    }

    @OnClick(R2.id.save_cell)
    public void onViewClicked() {
        // The same list object as the adapter's, so its order is the order in which chosen rows
        // were bound. If A and then B were chosen, the result is
        // [{"cellId":"A","sortOrder":1},{"cellId":"B","sortOrder":2}].
        cellIds=this.mAdapter.getCellIds();
        // With nothing chosen, a short toast is shown and no request is sent.
        if (cellIds.size()==0){
            ToastUtil.showShort("还没有选中课件");
            return;
        }
        // type 5: progress dialog
        dialog = new SweetAlertDialog(mContext, SweetAlertDialog.PROGRESS_TYPE)
                .setTitleText("请稍候……");
        dialog.show();
        JsonArray jsonArray = new JsonArray();
        // sortOrder starts at 1 and follows the list index.
        for(int i=0;i<cellIds.size();i++){
            JsonObject jsonObject=new JsonObject();
            jsonObject.addProperty("cellId",cellIds.get(i));
            jsonObject.addProperty("sortOrder",i+1);
            jsonArray.add(jsonObject);
        }
        mPresenter.saveFaceTeachCell(faceInfo.getId(),jsonArray.toString(),classState);
    }

    @Override
    public void getModuleListByClassIdSuccess(BeanModuleBase beanModuleBase) {
        // Rows are rebuilt from scratch, so old ids are cleared; chosen rows re-add theirs as they
        // bind.
        mAdapter.setCellListClear();
        mMultiItemEntities.clear();
        mMultiItemEntities.addAll(beanModuleBase.getModuleList());
        mAdapter.setNewData(mMultiItemEntities);
    }

    @Override
    public void getTopicListByModuleIdSuccess(BeanTopicBase beanTopicBase, String moduleId) {
        // Topics go to the module the request was sent for (moduleId is its id), not to
        // mCurrentModule, which a tap on another module may have changed meanwhile.
        BeanModuleBase.BeanModule module = null;
        // There is no break, so if two modules share the id, the last one is used.
        for (MultiItemEntity entity : mMultiItemEntities) {
            if (entity instanceof BeanModuleBase.BeanModule
                    && moduleId.equals(((BeanModuleBase.BeanModule) entity).getModuleId())) {
                module = (BeanModuleBase.BeanModule) entity;
            }
        }
        if (module == null) return;
        // Topics are appended to the module's sub items in server order.
        for (int i = 0; i < beanTopicBase.getTopicList().size(); i++) {
            BeanTopicBase.BeanTopic topic = beanTopicBase.getTopicList().get(i);
            module.addSubItem(topic);
        }
        // selectItem toggles, so a module that is still collapsed expands to show the new topics.
        // notifyItemChanged then redraws its arrow.
        int position = mMultiItemEntities.indexOf(module);
        mAdapter.selectItem(module, position);
        mAdapter.notifyItemChanged(position);
    }

    @Override
    public void getCellListByTopicIdSuccess(BeanCellBase beanCellBase, String topicId) {
        // Cells go to the topic the request was sent for (topicId is its id), not to
        // mCurrentTopic, which a tap on another topic may have changed meanwhile.
        BeanTopicBase.BeanTopic topic = null;
        for (MultiItemEntity entity : mMultiItemEntities) {
            if (entity instanceof BeanTopicBase.BeanTopic
                    && topicId.equals(((BeanTopicBase.BeanTopic) entity).getTopicId())) {
                topic = (BeanTopicBase.BeanTopic) entity;
            }
        }
        if (topic == null) return;
        // Each cell gets its child nodes before it is added to the topic, so it arrives with them
        // already attached.
        for (int i = 0; i < beanCellBase.getCellList().size(); i++) {
            BeanCellBase.BeanCell cell = beanCellBase.getCellList().get(i);
            List<BeanCellChildNode> childNodes = cell.getCellChildNodeList();
            // Child nodes are attached only when the cell has a non-null child-node list.
            if (childNodes != null) {
                for (int j = 0; j < childNodes.size(); j++) {
                    BeanCellChildNode node = childNodes.get(j);
                    cell.addSubItem(node);
                }
            }
            topic.addSubItem(cell);
        }
        // Expands the topic, as for modules above, and redraws its arrow.
        int position = mMultiItemEntities.indexOf(topic);
        mAdapter.selectItem(topic, position);
        mAdapter.notifyItemChanged(position);
    }

    @Override
    public void saveFaceTeachCellSuccess(String msg) {
        // type 2: success dialog
        dialog.setTitleText(msg).setConfirmText("确定").setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                // Confirm closes the dialog and goes back, ending the screen after a successful
                // save.
                dismiss();
                getActivity().onBackPressed();
            }
        }).changeAlertType(SweetAlertDialog.SUCCESS_TYPE);
    }

    /**
     * Does nothing when no dialog was created or it is already hidden.
     */
    private void dismiss(){
        if (dialog != null && dialog.isShowing()){
            dialog.dismissWithAnimation();
        }
    }

}
