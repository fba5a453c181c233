/*
 * Shows a student's course directory as an expandable list of modules, topics, cells and child
 * cells, asking the presenter for a level only the first time it is opened. A pull to refresh or a
 * refresh event reloads the module list, which also empties the lookup maps; later topic and cell
 * results fill them again. Clicks record the current module, topic or cell, and the presenter
 * callbacks attach their results to whatever those fields hold when the response arrives. When
 * cell info comes back, it is packed into a resource bean and routed to a viewer screen as JSON.
 */
package com.rallevel.app_zjy.app.classes.detail.directory.student;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.prinono.widget.recyclerview.decoration.RecyclerViewDecoration;
import com.prinono.widget.recyclerview.entity.MultiItemEntity;
import com.rallevel.app_zjy.R;
import com.rallevel.app_zjy.R2;
import com.rallevel.app_zjy.app.classes.detail.directory.bean.BeanCellBase;
import com.rallevel.app_zjy.app.classes.detail.directory.bean.BeanCellChildNode;
import com.rallevel.app_zjy.app.classes.detail.directory.bean.BeanModuleBase;
import com.rallevel.app_zjy.app.classes.detail.directory.bean.BeanTopicBase;
import com.rallevel.app_zjy.bean.BeanStuCourseBase;
import com.seltavex.compentservice.bean.BeanResource;
import com.seltavex.compentservice.bean.BeanZjyCellInfoBase;
import com.seltavex.compentservice.utils.CommonUtil;
import com.seltavex.library_utils.KLog;
import com.seltavex.libraryframework.bus.event.MessageEvent;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DirectoryZjyFragment extends BaseMvpFragment<DirectoryZjyPresenter> implements DirectoryZjyContract.View {


    @BindView(R2.id.rv_list)
    RecyclerView mRvList;
    @BindView(R2.id.refresh)
    SwipeRefreshLayout mRefresh;

    /**
     * Flat list of directory rows handed to the adapter in getModuleLisSuccess; click positions
     * are looked up in it, which is why clicks are checked against its size.
     */
    private ArrayList<MultiItemEntity> mMultiItemEntities;
    private DirectoryZjyItemAdapter mAdapter;
    /**
     * True when the last clicked cell or child cell has isStuSeeCell equal to 1; it is copied into
     * the resource bean when that cell's info arrives.
     */
    private boolean isFinish = false;

    /**
     * Current selections; getTopicListSuccess and getCellListSuccess add their results under
     * these, so a click made before a response lands changes where the children go.
     */
    private BeanModuleBase.BeanModule mCurrentModule;
    private BeanTopicBase.BeanTopic mCurrentTopic;
    private BeanCellBase.BeanCell mCurrentCell;

    /**
     * Stores the course under its TAG key; onCreate reads it back, and while it is null no module,
     * topic or cell request is started from setCurrentPage or the module and topic clicks.
     */
    public static DirectoryZjyFragment newInstance(BeanStuCourseBase.BeanStuCourse mCourseItem) {
        DirectoryZjyFragment fragment = new DirectoryZjyFragment();
        Bundle b = new Bundle();
        b.putParcelable( BeanStuCourseBase.BeanStuCourse.TAG, mCourseItem);
        fragment.setArguments(b);
        return fragment;
    }

    private BeanStuCourseBase.BeanStuCourse mStuCourse;

    /**
     * moduleMap keys modules by module id and topicMap keys topics by topic id, while cellMap maps
     * a child cell id to the topic whose cell list holds it; all three are cleared when modules
     * reload.
     */
    private Map<String, BeanModuleBase.BeanModule> moduleMap = new HashMap<>();
    private Map<String, BeanTopicBase.BeanTopic> topicMap = new HashMap<>();
    private Map<String, BeanTopicBase.BeanTopic> cellMap = new HashMap<>();

    //记录进入cell的点击位置
    private int pressPosition = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle b  =  getArguments();
        if (b!=null){
            mStuCourse = b.getParcelable( BeanStuCourseBase.BeanStuCourse.TAG);
        }
    }

    @Override
    protected void initPresenter() {
        // The presenter is created here rather than injected, so every fragment instance gets its
        // own.
        mPresenter = new DirectoryZjyPresenter();
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_recyclerview_refresh;
    }

    @Override
    public void initView() {
        mMultiItemEntities = new ArrayList<>();


        mRefresh.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.mainColor));
        // Pulling down only switches to the loading page; setCurrentPage is what starts the module
        // request.
        mRefresh.setOnRefreshListener(() -> DirectoryZjyFragment.this.setCurrentPage(PageType.loading));

        // Starts with no data; rows arrive in getModuleLisSuccess through setNewData.
        mAdapter = new DirectoryZjyItemAdapter(null);

        mRvList.setLayoutManager(new LinearLayoutManager(mContext));
        mRvList.addItemDecoration(new RecyclerViewDecoration(10));
        mRvList.setAdapter(mAdapter);

        // A single listener serves all four row kinds. The clicked view id picks the level, and
        // each instanceof check confirms the row at that position really is that kind before it is
        // cast.
        mAdapter.setOnItemChildClickListener((adapter, view, pressPosition) -> {
            // Ignores a click that CommonUtil treats as too soon after the previous one.
            if (!CommonUtil.isNotFastClick()) {
                return;
            }
            // Stops positions past the end of the backing list, for example a click that arrives
            // just after a reload shrank it.
            if (pressPosition >= mMultiItemEntities.size()) {
                return;
            }
            int id = view.getId();
            if (id == R.id.fl_module) {
                if (mMultiItemEntities.get(pressPosition) instanceof BeanModuleBase.BeanModule) {
                    mCurrentModule = (BeanModuleBase.BeanModule) mMultiItemEntities.get(pressPosition);
                    // Null sub-items mean this module's topics were never fetched, so a request is
                    // sent and getTopicListSuccess expands it later; otherwise the adapter's
                    // selectItem handles the row and nothing is requested.
                    if (mCurrentModule.getSubItems() == null && mStuCourse != null) {
                        mPresenter.getTopicListByModuleId(mStuCourse.getOpenClassId(), mStuCourse.getCourseOpenId(), mCurrentModule.getModuleId());
                    } else {
                        mAdapter.selectItem(mCurrentModule,pressPosition);
                    }
                }
            } else if (id == R.id.fl_topic) {
                if (mMultiItemEntities.get(pressPosition) instanceof BeanTopicBase.BeanTopic) {
                    mCurrentTopic = (BeanTopicBase.BeanTopic) mMultiItemEntities.get(pressPosition);
                    // Same rule one level down: a topic with null sub-items triggers a cell
                    // request, and getCellListSuccess fills and expands it.
                    if (mCurrentTopic.getSubItems() == null && mStuCourse != null) {
                        mPresenter.getCellListByTopicId(mStuCourse.getOpenClassId(), mStuCourse.getCourseOpenId(), mCurrentTopic.getTopicId());
                    } else {
                        mAdapter.selectItem(mCurrentTopic,pressPosition);
                    }
                }

            } else if (id == R.id.fl_cell) {
                // Saved so that getNewCellListByTopicId later updates this same row's seen state.
                this.pressPosition = pressPosition;
                if (mMultiItemEntities.get(pressPosition) instanceof BeanCellBase.BeanCell) {
                    mCurrentCell = (BeanCellBase.BeanCell) mMultiItemEntities.get(pressPosition);
                    KLog.e(mCurrentCell.getTopicId());
                    // Cells carry only a topic id, so the owning topic is looked up in topicMap,
                    // which getTopicListSuccess fills.
                    mCurrentTopic = topicMap.get(mCurrentCell.getTopicId());
                    isFinish = mCurrentCell.getIsStuSeeCell() == 1;
                    // Type 4 rows are expanded in place through selectItem and never request cell
                    // info.
                    if ( mCurrentCell.getCellType() == 4) { //如果是目录文件夹
                        mAdapter.selectItem(mCurrentCell,pressPosition);
                    } else if("其他".equals(mCurrentCell.getCategoryName())) {
                        showMessage("暂不支持该类型的资源");
                    } else if("swf".equals(mCurrentCell.getCategoryName())) {
                        showMessage("请从网页端查看swf文件");
                    } else if (mStuCourse != null) {
                        // The module is found by searching loaded modules for this topic, falling
                        // back to mCurrentModule, so its id and first-module flag go with the
                        // request.
                        BeanModuleBase.BeanModule cellModule = moduleOfTopic(mCurrentTopic);
                        mPresenter.getCellInfoByCellId(mStuCourse.getOpenClassId(), cellModule.getModuleId(), cellModule.getIsFirstModule(),mCurrentCell.getUpCellId(), mCurrentTopic.getUpTopicId(), mCurrentCell.getCellId());
                    }
                }
            } else if (id == R.id.fl_child_cell) {
                this.pressPosition = pressPosition;
                if (mMultiItemEntities.get(pressPosition) instanceof BeanCellChildNode) {
                    BeanCellChildNode cellChildNode = (BeanCellChildNode) mMultiItemEntities.get(pressPosition);
                    // A child cell's topic comes from cellMap when it was recorded there;
                    // otherwise the current topic stays as it is.
                    mCurrentTopic = cellMap.get(cellChildNode.getCellId()) == null ? mCurrentTopic : cellMap.get(cellChildNode.getCellId());
                    isFinish = cellChildNode.getIsStuSeeCell() == 1;
                    if("其他".equals(cellChildNode.getCategoryName())) {
                        showMessage("暂不支持该类型的资源");
                    } else if("swf".equals(cellChildNode.getCategoryName())) {
                        showMessage("请从网页端查看swf文件");
                    } else {
                        BeanModuleBase.BeanModule cellModule = moduleOfTopic(mCurrentTopic);
                        mPresenter.getCellInfoByCellId(mStuCourse.getOpenClassId(), cellModule.getModuleId(), cellModule.getIsFirstModule(),cellChildNode.getUpCellId(), mCurrentTopic.getUpTopicId(), cellChildNode.getCellId());
                    }
                }
            }

        });

        mAdapter.setEmptyView(R.layout.empty_view, mRvList);
    }

    /**
     * Scans each loaded module's sub-item list with contains, so a match depends on the topic's
     * equals; when no module lists the topic, the module last clicked is returned.
     */
    private BeanModuleBase.BeanModule moduleOfTopic(BeanTopicBase.BeanTopic topic) {
        for (BeanModuleBase.BeanModule module : moduleMap.values()) {
            if (module.getSubItems() != null && module.getSubItems().contains(topic)) {
                return module;
            }
        }
        return mCurrentModule;
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void setCurrentPage(PageType pageType) {
        // mRefresh is null before binding or after unbind, and calls made then are ignored.
        if (mRefresh == null) return;
        // The spinner is cleared first, so every page type except loading leaves it off.
        mRefresh.setRefreshing(false);
        switch (pageType) {
            case loading:
                mRefresh.setRefreshing(true);
                if (mStuCourse!=null){
                    mPresenter.getModuleListByClassId(  mStuCourse.getCourseOpenId(),mStuCourse.getOpenClassId() );
                }
                break;
            default:

                break;
        }
    }

    @Override
    public void getModuleLisSuccess(BeanModuleBase beanModuleBase) {
        // A full reload: the old tree and all three lookup maps are dropped, so topics and cells
        // expanded before must be fetched again.
        mMultiItemEntities.clear();
        //以添加方式进list
        mMultiItemEntities.addAll(beanModuleBase.getModuleList());
        moduleMap.clear();
        topicMap.clear();
        cellMap.clear();
        for (BeanModuleBase.BeanModule beanModule : beanModuleBase.getModuleList()) {
            moduleMap.put(beanModule.getModuleId(), beanModule);
        }
        // setNewData gives the adapter this list, so positions reported by clicks match
        // mMultiItemEntities.
        mAdapter.setNewData(mMultiItemEntities);
    }

    @Override
    public void getTopicListSuccess(BeanTopicBase beanTopicBase) {
        // Each fetched topic is appended under mCurrentModule and indexed in topicMap; the module
        // is then expanded at the position indexOf finds in the backing list.
        for (int i = 0; i < beanTopicBase.getTopicList().size(); i++) {
            BeanTopicBase.BeanTopic beanTopic = beanTopicBase.getTopicList().get(i);
            mCurrentModule.addSubItem(beanTopic);
            topicMap.put(beanTopic.getTopicId(), beanTopic);
        }
        int notifyPosition = mMultiItemEntities.indexOf(mCurrentModule);
        mAdapter.selectItem(mCurrentModule, notifyPosition);
        mAdapter.notifyItemChanged(notifyPosition);
    }

    @Override
    public void getCellListSuccess(BeanCellBase beanCellBase) {
        //已加载过的主题只更新学习进度，未加载过的填充子项
        if (mCurrentTopic.hasSubItem()) {

            for (int i = 0; i < mCurrentTopic.getSubItems().size(); i++) {
                if (i >= beanCellBase.getCellList().size()) {
                    break;
                }
                //获取新请求到的子节点信息
                List<BeanCellChildNode> cellChildNodeList = beanCellBase.getCellList().get(i).getCellChildNodeList();

                BeanCellBase.BeanCell beanCell = mCurrentTopic.getSubItem(i);

                List<BeanCellChildNode>  childList= beanCell.getCellChildNodeList();

                if ( cellChildNodeList != null && childList != null) {
                    for ( int j = 0; j < childList.size(); j++) {
                        BeanCellChildNode BeanCellChildNode = childList.get(j);
                        // cellMap is refreshed for every existing child, including those the
                        // response no longer contains.
                        cellMap.put(BeanCellChildNode.getCellId(), mCurrentTopic);

                        if (cellChildNodeList.contains(BeanCellChildNode)) {
                            int indexOfBeanCellChildNodeInChild = cellChildNodeList.indexOf(BeanCellChildNode);
                            BeanCellChildNode.setIsStuSeeCell(cellChildNodeList.get(indexOfBeanCellChildNodeInChild).getIsStuSeeCell());
                            BeanCellChildNode.setStudyCellPercent(cellChildNodeList.get(indexOfBeanCellChildNodeInChild).getStudyCellPercent());
                        }
                    }
                }
                // Here the cell is matched by equals, not by index, so the progress copied comes
                // from whichever returned cell equals it.
                if ( beanCellBase.getCellList().contains(beanCell)) {
                    int indexOfBeanCellInBase = beanCellBase.getCellList().indexOf(beanCell);
                    BeanCellBase.BeanCell cellInBase = beanCellBase.getCellList().get(indexOfBeanCellInBase);
                    beanCell.setIsStuSeeCell(cellInBase.getIsStuSeeCell());
                    beanCell.setStudyCellPercent(cellInBase.getStudyCellPercent());
                }
            }
        } else {
            // First load: each cell gets its child nodes as sub-items, each child id is mapped to
            // mCurrentTopic, and the cell is then added to the topic before the topic is expanded.
            for (int i = 0; i < beanCellBase.getCellList().size(); i++) {
                BeanCellBase.BeanCell beanCell = beanCellBase.getCellList().get(i);
                List<BeanCellChildNode> cellChildNodeList = beanCell.getCellChildNodeList();
                if ( cellChildNodeList != null) {
                    for (int j = 0; j < cellChildNodeList.size(); j++) {
                        beanCell.addSubItem(cellChildNodeList.get(j));
                        cellMap.put(cellChildNodeList.get(j).getCellId(), mCurrentTopic);
                    }
                }
                mCurrentTopic.addSubItem(beanCell);
            }
            int notifyPosition = mMultiItemEntities.indexOf(mCurrentTopic);
            mAdapter.selectItem(mCurrentTopic,notifyPosition);
        }
        // Redraws every row, since filling a topic or updating progress can change many positions
        // at once.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void getNewCellListByTopicId(BeanCellBase beanCellBase) {
        // Updates only the row saved at the last cell or child cell click, matching its cell id
        // against every returned cell and child node.
        MultiItemEntity mult = mAdapter.getItem(pressPosition);
        for (int i = 0; i < beanCellBase.getCellList().size(); i++) {
            BeanCellBase.BeanCell beanCell = beanCellBase.getCellList().get(i);
            List<BeanCellChildNode> childList = beanCell.getCellChildNodeList();
            if ( childList != null) {

                for (int j = 0; j < childList.size(); j++) {
                    if (mult instanceof BeanCellChildNode) {
                        BeanCellChildNode childNodeItem = (BeanCellChildNode) mult;
                        String cellIdItem = childNodeItem.getCellId();
                        KLog.e("当前cellId===" , cellIdItem);
                        KLog.e("childList.get(j)" , childList.get(j).getCellId());
                        // compareTo returning 0 means the two id strings are equal.
                        if (childList.get(j).getCellId().compareTo(cellIdItem) == 0) {
                            childNodeItem.setIsStuSeeCell(childList.get(j).getIsStuSeeCell());
                        }
                    }
                }
            }
            // When the saved row is a top-level cell, only its seen state is copied from the
            // returned cell with the same id.
            if (mult instanceof BeanCellBase.BeanCell) {
                BeanCellBase.BeanCell cellItem = (BeanCellBase.BeanCell) mult;
                String cellIdItem = cellItem.getCellId();
                if (beanCell.getCellId().compareTo(cellIdItem) == 0) {
                    cellItem.setIsStuSeeCell(beanCell.getIsStuSeeCell());
                }
            }
        }
        // Only the one clicked row is redrawn; the rest of the list keeps its state.
        mAdapter.notifyItemChanged(pressPosition);
    }

    @Override
    public void onEventMainThread(MessageEvent messageEvent) {
        super.onEventMainThread(messageEvent);
        // On the directory refresh key, the cell list of mCurrentTopic is fetched again; if that
        // topic already has sub-items, getCellListSuccess only updates progress on the rows shown.
        if (!TextUtils.isEmpty(messageEvent.getKey()) && messageEvent.getKey().equals("ykt_refresh_directory_list_new")) {
            if (!CommonUtil.isNotFastClick())
                return;
            mPresenter.getCellListByTopicId(mStuCourse.getOpenClassId(), mStuCourse.getCourseOpenId(), mCurrentTopic.getTopicId());
        }
        if(TextUtils.equals(messageEvent.getKey(),"refresh_all_fragment")){
            // A refresh-all event swaps in the course carried by the event and reloads from the
            // module level down.
            mStuCourse =  (BeanStuCourseBase.BeanStuCourse) messageEvent.getObj();
            setCurrentPage(PageType.loading);
        }
    }

    @Override
    public void getCellInfoByCellIdSuccess(BeanZjyCellInfoBase beanZjyCellInfoBase) {
        BeanResource beanResource;
        // Cell types 3 and 2 get a resource built only from cell info fields. Every other type
        // parses resourceUrl as JSON into the bean, and a null resourceUrl gives null from Gson,
        // so nothing opens.
        if (beanZjyCellInfoBase.getCellInfo().getCellType() == 3 || beanZjyCellInfoBase.getCellInfo().getCellType() == 2) {
            beanResource = new BeanResource();
            if (!TextUtils.isEmpty(beanZjyCellInfoBase.getCellInfo().getCellName()))
                beanResource.setTitle(beanZjyCellInfoBase.getCellInfo().getCellName());
            beanResource.setCellId(beanZjyCellInfoBase.getCellInfo().getCellId());
            beanResource.setStuCellPicCount(beanZjyCellInfoBase.getCellInfo().getStuCellPicCount());
            beanResource.setStuCellViewTime(beanZjyCellInfoBase.getCellInfo().getStuCellViewTime());
        } else {
            beanResource = new Gson().fromJson(beanZjyCellInfoBase.getCellInfo().getResourceUrl(), BeanResource.class);
            if (beanResource == null)
                return;
            beanResource.setTitle(beanZjyCellInfoBase.getCellInfo().getCellName());
            beanResource.setCellId(beanZjyCellInfoBase.getCellInfo().getCellId());
            beanResource.setStuCellPicCount(beanZjyCellInfoBase.getCellInfo().getStuCellPicCount());
            beanResource.setStuCellViewTime(beanZjyCellInfoBase.getCellInfo().getStuCellViewTime());
            beanResource.setStudyCellPercent(beanZjyCellInfoBase.getCellInfo().getStudyCellPercent());
            beanResource.setStuStudyNewlyPicNum(beanZjyCellInfoBase.getCellInfo().getStuStudyNewlyPicNum());
            beanResource.setStuStudyNewlyTime(beanZjyCellInfoBase.getCellInfo().getStuStudyNewlyTime());
        }
        beanResource.setCategory(beanZjyCellInfoBase.getCellInfo().getCategoryName());
        // These fields are set on both paths; type is fixed at 1, and the finish flag comes from
        // the click, not from this response.
        beanResource.setType(1);
        beanResource.setAllowDownLoad(beanZjyCellInfoBase.getCellInfo().isAllowDownLoad());
        beanResource.setToken(beanZjyCellInfoBase.getCellInfo().getToken());
        beanResource.setCellLogId(beanZjyCellInfoBase.getCellInfo().getCellLogId());
        beanResource.setIsNeedUpdate(beanZjyCellInfoBase.getCellInfo().getIsNeedUpdate());
        beanResource.setAudioVideoLong(beanZjyCellInfoBase.getCellInfo().getAudioVideoLong());
        beanResource.setFinish(isFinish);
        beanResource.setLinkUrl(beanZjyCellInfoBase.getCellInfo().getExternalLinkUrl());
        // The resource travels as a JSON string, together with the class and course ids from
        // mStuCourse, to the viewer route.
        ARouter.getInstance().build( "/resource_center/ZjyNewStuResourceActivity")
                .withString(BeanResource.TAG, new Gson().toJson(beanResource))
                .withString("ykt_open_class_id", mStuCourse.getOpenClassId())
                .withString("ykt_course_open_id", mStuCourse.getCourseOpenId())
                .navigation();
    }
}
