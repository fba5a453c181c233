/*
 * Shows a teacher's course directory as an expandable list of modules, topics, cells and cell
 * child nodes, loading each level from the network only when its parent row is first opened. A
 * pull to refresh, or a call to setCurrentPage with loading, asks the presenter for the module
 * list. Each success callback then either replaces the whole list or attaches the fetched children
 * to the module or topic saved at click time and expands it. Clicking a leaf fetches the cell's
 * details, and the success callback builds a resource description and routes to a resource screen.
 */
package com.rallevel.app_zjy.app.classes.detail.directory.teacher;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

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
import com.rallevel.app_zjy.app.classes.addclsses.BeanZjyClassBase.BeanZjyClass;
import com.rallevel.app_zjy.app.classes.detail.directory.bean.BeanCellBase;
import com.rallevel.app_zjy.app.classes.detail.directory.bean.BeanCellBase.BeanCell;
import com.rallevel.app_zjy.app.classes.detail.directory.bean.BeanCellChildNode;
import com.rallevel.app_zjy.app.classes.detail.directory.bean.BeanModuleBase;
import com.rallevel.app_zjy.app.classes.detail.directory.bean.BeanModuleBase.BeanModule;
import com.rallevel.app_zjy.app.classes.detail.directory.bean.BeanTopicBase;
import com.rallevel.app_zjy.app.classes.detail.directory.bean.BeanTopicBase.BeanTopic;
import com.seltavex.compentservice.bean.BeanResource;
import com.seltavex.compentservice.bean.BeanZjyCellInfoBase;
import com.seltavex.compentservice.utils.CommonUtil;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;

import java.util.ArrayList;
import java.util.List;

public class DirectoryZjyFragment extends BaseMvpFragment<DirectoryZjyPresenter> implements DirectoryZjyContract.View {


    @BindView(R2.id.rv_list)
    RecyclerView mRvList;
    @BindView(R2.id.refresh)
    SwipeRefreshLayout mRefresh;

    private DirectoryZjyItemAdapter mAdapter;
    /**
     * Handed to the adapter by setNewData, and click positions are looked up in it, so this relies
     * on the adapter keeping this same list as rows are expanded and collapsed.
     */
    private ArrayList<MultiItemEntity> mMultiItemEntities;
    /**
     * Class passed in through newInstance; its course and class ids go into every presenter
     * request and into the route to the resource screen.
     */
    private BeanZjyClass mZjyClass;

    /**
     * Module whose row was clicked last; getTopicListSuccess attaches the fetched topics to it, so
     * it must still be the clicked module when the response arrives.
     */
    private BeanModule mCurrentModule;
    /**
     * Topic whose row was clicked last; getCellListSuccess attaches the fetched cells to it in the
     * same way.
     */
    private BeanTopic mCurrentTopic;


    /**
     * The class is stored in the arguments bundle under BeanZjyClass.TAG so it survives fragment
     * recreation and is read back in onCreate.
     */
    public static DirectoryZjyFragment newInstance(BeanZjyClass zjyClass) {
        DirectoryZjyFragment fragment = new DirectoryZjyFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(BeanZjyClass.TAG, zjyClass);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null only when the fragment was built without newInstance, and mZjyClass
        // then stays null.
        Bundle bundle = getArguments();
        if (bundle != null) {
            mZjyClass = bundle.getParcelable(BeanZjyClass.TAG);
        }
    }

    @Override
    protected void initPresenter() {
        mPresenter = new DirectoryZjyPresenter();
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_recyclerview_refresh;
    }

    @Override
    public void initView() {
        mMultiItemEntities = new ArrayList<>();
        mRefresh.setColorSchemeColors(ContextCompat.getColor(mContext,R.color.mainColor));

        // A swipe only switches the page to loading; setCurrentPage is what restarts the spinner
        // and fetches the modules.
        mRefresh.setOnRefreshListener(() -> {
            setCurrentPage(PageType.loading);
        });

        mRvList.setBackgroundColor(getResources().getColor(R.color.white));
        // Created with no data; rows arrive through setNewData once the module list loads.
        mAdapter = new DirectoryZjyItemAdapter(null);
        mRvList.setLayoutManager(new LinearLayoutManager(mContext));
        mRvList.addItemDecoration(new RecyclerViewDecoration(10));
        mRvList.setAdapter(mAdapter);
        // Each row level registers its frame by id in the adapter's convert, so this one listener
        // dispatches on the view id to handle all four levels.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Taps are ignored whenever CommonUtil.isNotFastClick returns false.
            if (!CommonUtil.isNotFastClick()) {
                return;
            }
            int id = view.getId();
            if (id == R.id.fl_module) {
                // If the row at this position is not a module, the screen is left with a back
                // press.
                try {
                    mCurrentModule = (BeanModule) mMultiItemEntities.get(position);
                } catch (ClassCastException e) {
                    e.printStackTrace();
                    getActivity().onBackPressed();
                }
                // A null sub-item list means the module's topics were never fetched, so they are
                // requested and expanded later in getTopicListSuccess; otherwise the loaded topics
                // are just expanded or collapsed.
                if (mCurrentModule.getSubItems() == null) {
                    mPresenter.getTopicListByModuleId(mZjyClass.getCourseOpenId(), mZjyClass.getOpenClassId(), mCurrentModule.getModuleId());
                } else {
                    mAdapter.selectItem(mCurrentModule, position);
                }
            } else if (id == R.id.fl_topic) {
                try {
                    mCurrentTopic = (BeanTopic) mMultiItemEntities.get(position);
                } catch (ClassCastException e) {
                    e.printStackTrace();
                    getActivity().onBackPressed();

                }

                // Null only if no topic has been stored yet, for example when the very first topic
                // cast fails.
                if (mCurrentTopic != null) {
                    if (mCurrentTopic.getSubItems() == null) {
                        mPresenter.getCellListByTopicId(mZjyClass.getOpenClassId(), mZjyClass.getCourseOpenId(), mCurrentTopic.getTopicId());
                    } else {
                        mAdapter.selectItem(mCurrentTopic, position);
                    }
                }

            } else if (id == R.id.fl_cell) {
                BeanCell cell = null;
                try {
                    cell = (BeanCell) mMultiItemEntities.get(position);
                } catch (ClassCastException e) {
                    e.printStackTrace();
                    getActivity().onBackPressed();
                }
                if (cell == null) {
                    return;
                }
                // Cells of type 4 are toggled open or shut to show their child nodes instead of
                // being opened. Other cells go by category: "其他" and "swf" only show a toast,
                // while every other category, "链接" included, fetches the cell details that
                // getCellInfoByCellIdSuccess turns into a resource screen.
                if (cell.getCellType() == 4) {
                    mAdapter.selectItem(cell, position);
                }else if("其他".equals(cell.getCategoryName())){
                    showMessage("暂不支持该类型的资源");
                } else if ("链接".equals(cell.getCategoryName())) {
                    mPresenter.getCellInfoByCellId(cell.getCellId(), mZjyClass.getOpenClassId());
                } else if ("swf".equals(cell.getCategoryName())) {
                    showMessage("请从网页端查看swf文件");
                } else {
                    mPresenter.getCellInfoByCellId(cell.getCellId(), mZjyClass.getOpenClassId());
                }
            } else if (id == R.id.fl_child_cell) {
                BeanCellChildNode node = null;
                try {
                    node = (BeanCellChildNode) mMultiItemEntities.get(position);
                } catch (ClassCastException e) {
                    e.printStackTrace();
                    getActivity().onBackPressed();
                }
                // Child nodes follow the same category rules as cells, but they never expand.
                if ("其他".equals(node.getCategoryName())) {
                    showMessage("暂不支持该类型的资源");
                } else if ("链接".equals(node.getCategoryName())) {
                    mPresenter.getCellInfoByCellId(node.getCellId(), mZjyClass.getOpenClassId());
                } else if ("swf".equals(node.getCategoryName())) {
                    showMessage("请从网页端查看swf文件");
                } else {
                    mPresenter.getCellInfoByCellId(node.getCellId(), mZjyClass.getOpenClassId());
                }
            }
        });

        // Shown by the adapter while it has no rows, for example when the module list comes back
        // empty; its help text opens a help page through the web route.
        mAdapter.setEmptyView(R.layout.zjy_fragment_empty_tips, mRvList);
        View emptyView = mAdapter.getEmptyView();
        TextView tips = emptyView.findViewById(R.id.tips);
        TextView help = emptyView.findViewById(R.id.help);
        tips.setText("您的课程还未添加课件\n请在职教云网页端进行课程设计");
        help.setText("如何进行课程设计");
        help.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!CommonUtil.isNotFastClick()) {
                    return;
                }
                ARouter.getInstance().build("/web_center/WebActivity")
                        .withString("ykt_url", "https://help.example/help-doc/%E6%93%8D%E4%BD%9C%E8%A7%86%E9%A2%91/%E8%AF%BE%E7%A8%8B%E8%AE%BE%E8%AE%A1.html")
                        .withString("ykt_course_title", "帮助")
                        .navigation();
            }
        });
    }


    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void setCurrentPage(PageType type) {
        // mRefresh is null before the views are bound and after unbind, when there is nothing to
        // update.
        if (mRefresh == null) {
            return;
        }
        // The spinner is stopped first, so any page type other than loading just ends a refresh;
        // loading turns it back on and asks for the module list.
        mRefresh.setRefreshing(false);

        switch (type) {
            case loading:
                mRefresh.setRefreshing(true);
                mPresenter.getModuleListByClassId(mZjyClass.getCourseOpenId(), mZjyClass.getOpenClassId());
                break;
        }
    }

    @Override
    public void getModuleLisSuccess(BeanModuleBase bean) {
        // The whole list is replaced, so a refresh drops every loaded topic and cell and collapses
        // the tree.
        mMultiItemEntities.clear();
        mMultiItemEntities.addAll(bean.getModuleList());
        mAdapter.setNewData(mMultiItemEntities);
    }

    @Override
    public void getTopicListSuccess(BeanTopicBase bean) {
        // Topics are appended to the module saved at click time. Its position is found again with
        // indexOf instead of reusing the click position. selectItem then expands it, because it
        // had no children and so was collapsed, and notifyItemChanged redraws its arrow.
        for (int i = 0; i < bean.getTopicList().size(); i++) {
            final BeanTopic baseBeanTopic = bean.getTopicList().get(i);
            mCurrentModule.addSubItem(baseBeanTopic);
        }
        int position = mMultiItemEntities.indexOf(mCurrentModule);
        mAdapter.selectItem(mCurrentModule, position);
        mAdapter.notifyItemChanged(position);
    }

    @Override
    public void getCellListSuccess(BeanCellBase bean) {
        // Each cell first gets its child nodes, if it has any, as sub-items, so expanding a type 4
        // cell later shows them. The cells are then attached to the saved topic, which is expanded
        // the same way as a module.
        for (int i = 0; i < bean.getCellList().size(); i++) {
            BeanCell baseBeanCell = bean.getCellList().get(i);
            List<BeanCellChildNode> data1 = baseBeanCell.getCellChildNodeList();
            if (data1 != null) {
                for (int k = 0; k < data1.size(); k++) {
                    BeanCellChildNode two = data1.get(k);
                    baseBeanCell.addSubItem(two);
                }
            }
            mCurrentTopic.addSubItem(baseBeanCell);
        }
        int position = mMultiItemEntities.indexOf(mCurrentTopic);
        mAdapter.selectItem(mCurrentTopic, position);
        mAdapter.notifyItemChanged(position);
    }

    @Override
    public void getCellInfoByCellIdSuccess(BeanZjyCellInfoBase bean) {
        // Cell type 2 takes its link from the external link URL, type 3 keeps only the title and
        // id, and any other type builds the resource from the resourceUrl field.
        BeanResource mCurrentResource;
        if (bean.getCellInfo().getCellType() == 2) {
            mCurrentResource = new BeanResource();
            mCurrentResource.setTitle(bean.getCellInfo().getCellName());
            mCurrentResource.setLinkUrl(bean.getCellInfo().getExternalLinkUrl());
            mCurrentResource.setCellId(bean.getCellInfo().getCellId());
        } else if (bean.getCellInfo().getCellType() == 3) {
            mCurrentResource = new BeanResource();
            mCurrentResource.setTitle(bean.getCellInfo().getCellName());
            mCurrentResource.setCellId(bean.getCellInfo().getCellId());
        } else {
            // The resourceUrl field is parsed as JSON into a BeanResource, which then gets the
            // cell's title and id.
            mCurrentResource = new Gson().fromJson(bean.getCellInfo().getResourceUrl(), BeanResource.class);
            mCurrentResource.setTitle(bean.getCellInfo().getCellName());
            mCurrentResource.setCellId(bean.getCellInfo().getCellId());
        }
        // Whatever the branch, the type, the download and update flags and the category are set
        // the same way.
        mCurrentResource.setType(1);
        mCurrentResource.setAllowDownLoad(bean.getCellInfo().isAllowDownLoad());
        mCurrentResource.setIsNeedUpdate(bean.getCellInfo().getIsNeedUpdate());
        mCurrentResource.setCategory(bean.getCellInfo().getCategoryName());

        // The resource travels as a JSON string, together with the course and class ids and names
        // taken from mZjyClass.
        ARouter.getInstance().build("/resource_center/ZjyTeacherResourceActivity")
                .withString(BeanResource.TAG, new Gson().toJson(mCurrentResource))
                .withString("ykt_course_open_id", mZjyClass.getCourseOpenId())
                .withString("ykt_course_open_name", mZjyClass.getmCourseOpenName())
                .withString("ykt_open_class_id", mZjyClass.getOpenClassId())
                .withString("ykt_open_class_name", mZjyClass.getOpenClassName())
                .navigation();
    }
}
