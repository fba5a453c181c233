/*
 * Shows a course's study directory as one expandable list of modules, topics, cells and child
 * cells, and loads each level from the presenter only when it is first opened. A loading page
 * request or a pull-to-refresh fetches the module list, but only when mIsMyCourse is set. A module
 * or topic click fetches its children once and after that only hands the row to the adapter's
 * selectItem. A cell click branches on the cell type: resources go through loadRes and open in a
 * resource activity, exams and homework open a web activity, and discussions open a reply screen.
 * The click handler saves the current module, topic, cell and pressed position, and the presenter
 * callbacks and the refresh event read them later.
 */
package com.rallevel.app_mooc.app.course.directory;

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
import com.prinono.widget.recyclerview.BaseAdapter;
import com.prinono.widget.recyclerview.decoration.RecyclerViewDecoration;
import com.prinono.widget.recyclerview.entity.MultiItemEntity;
import com.rallevel.app_mooc.R;
import com.rallevel.app_mooc.app.course.discuss.commentreply.CommentReplyFragment;
import com.rallevel.app_mooc.bean.discuss.BeanTopicReplyBase;
import com.rallevel.app_mooc.bean.res.BeanMoocCell;
import com.rallevel.app_mooc.bean.res.BeanMoocProcess;
import com.rallevel.app_mooc.bean.res.BeanMoocResDetail;
import com.rallevel.app_mooc.bean.res.BeanMoocTopic;
import com.seltavex.compentservice.bean.BeanMoocRes;
import com.seltavex.compentservice.bean.BeanResource;
import com.seltavex.compentservice.commonInterface.mooc.BeanCourse;
import com.seltavex.compentservice.utils.CommonUtil;
import com.seltavex.libraryframework.bus.event.MessageEvent;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DirectoryFragment extends BaseMvpFragment<DirectoryPresenter> implements DirectoryContract.View {
    private BeanCourse mBeanCourse;
    private DirectoryItemAdapter mAdapter;

    @BindView(R.id.refresh)
    SwipeRefreshLayout mRefresh;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;

    /**
     * These hold the latest server lists; loaded topics and cells are also attached as sub-items
     * of the module or topic they belong to.
     */
    private List<BeanMoocProcess.ProcesBean.ModuleListBean> mModuleList;
    private List<BeanMoocTopic.TopicListBean> mTopicList;
    private List<BeanMoocCell.CellListBean> mCellList;
    /**
     * Set by the click handler and read by the success callbacks, so a response is attached to
     * whichever module, topic or cell is current when it arrives.
     */
    private BeanMoocProcess.ProcesBean.ModuleListBean mCurrentModule;
    private BeanMoocCell.CellListBean mCurrentCell;
    private BeanMoocTopic.TopicListBean mCurrentTopic;
    /**
     * The adapter is built on this list, and the code uses an index in it as the adapter position
     * for selectItem and notifyItemChanged.
     */
    private ArrayList<MultiItemEntity> mMultiItemEntities;
    public static final String IS_CRATE_COURSE = "ykt_is_crate_course";
    public static final String IS_MY_COURSE = "ykt_is_my_course";
    /**
     * One instance is reused for every resource and survey opened, so values from an earlier open
     * stay until something overwrites them.
     */
    private BeanResource zjyResource = new BeanResource();
    private BeanTopicReplyBase.BeanTopicReply mBeanTopicReply;
    /**
     * Holds "图文" while a type 3 cell's loadRes is pending and is empty otherwise; loadResSuccess
     * reads it and then clears it.
     */
    private String mCurrentCar = "";
    private boolean mIsCrateCourse = false;
    private boolean mIsMyCourse;

    /**
     * Puts the course and both flags into the arguments, and onCreate reads them back.
     */
    public static DirectoryFragment newInstance(BeanCourse beanCourse, Boolean isMyCourse, boolean isCrateCourse) {
        DirectoryFragment directoryFragment = new DirectoryFragment();
        Bundle args = new Bundle();
        args.putSerializable(BeanCourse.TAG, beanCourse);
        args.putBoolean(IS_MY_COURSE, isMyCourse);
        args.putBoolean(IS_CRATE_COURSE, isCrateCourse);
        directoryFragment.setArguments(args);
        return directoryFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mBeanCourse = (BeanCourse) getArguments().getSerializable(BeanCourse.TAG);
            // A missing flag defaults to false.
            mIsCrateCourse = getArguments().getBoolean(IS_CRATE_COURSE, false);
            mIsMyCourse = getArguments().getBoolean(IS_MY_COURSE, false);
        }
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_recyclerview_refresh;
    }

    @Override
    public void initView() {
        mRvList.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        mRefresh.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.mainColor));
        // A pull-to-refresh goes through the same loading path as the first load, so it rebuilds
        // the whole module list.
        mRefresh.setOnRefreshListener(() -> setCurrentPage(PageType.loading));
        mMultiItemEntities = new ArrayList<>();
        mAdapter = new DirectoryItemAdapter(mMultiItemEntities);
        mRvList.setLayoutManager(new LinearLayoutManager(mContext));
        mRvList.addItemDecoration(new RecyclerViewDecoration(8));
        mRvList.setAdapter(mAdapter);
        // A child-click listener, so the id of the tapped view (fl_module, fl_topic, fl_cell,
        // fl_child_cell) picks the branch, not the row itself.
        mAdapter.setOnItemChildClickListener(mOnItemChildClickListener);
    }

    @Override
    protected void initPresenter() {
        mPresenter = new DirectoryPresenter();
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    @Override
    public void setCurrentPage(PageType pageType) {
        // ButterKnife's unbind sets mRefresh to null, so this returns early when the views are not
        // bound.
        if (mRefresh == null) {
            return;
        }
        // The spinner is stopped first, and only the loading case turns it back on while it
        // requests data. Any other page type, or a course without mIsMyCourse, leaves it stopped
        // and loads nothing.
        mRefresh.setRefreshing(false);
        switch (pageType) {
            case loading:
                if (mIsMyCourse) {
                    mRefresh.setRefreshing(true);
                    mPresenter.getProcessList(mBeanCourse.getCourseOpenId());
                }
                break;
        }
    }

    @Override
    public void getProcessListSuccess(BeanMoocProcess beanMoocProcess) {
        // Replaces the whole tree with fresh module objects. Topics and cells that were expanded
        // before are dropped and get fetched again on the next click.
        mMultiItemEntities.clear();
        mModuleList = beanMoocProcess.getProces().getModuleList();
        mMultiItemEntities.addAll(mModuleList);
        mAdapter.setNewData(mMultiItemEntities);
        //判断是否完成学习
        MessageEvent messageEvent = new MessageEvent();
        // Sends the course's pass flag to other subscribers under the key "ykt_mooc_share".
        messageEvent.setKey("ykt_mooc_share");
        messageEvent.setObj(beanMoocProcess.isPass());
        EventBus.getDefault().post(messageEvent);
    }

    @Override
    public void getTopicListSuccess(BeanMoocTopic beanMoocTopic) {
        // Appends each topic to mCurrentModule and then hands the module to selectItem. For
        // example, a module at index 2 gives selectItem(module, 2) and notifyItemChanged(2).
        // indexOf returns -1 if the module is no longer in the list.
        mTopicList = beanMoocTopic.getTopicList();
        for (int i = 0; i < mTopicList.size(); i++) {
            BeanMoocTopic.TopicListBean topicListBean = mTopicList.get(i);
            mCurrentModule.addSubItem(topicListBean);
        }
        final int indexOf = mMultiItemEntities.indexOf(mCurrentModule);
        mAdapter.selectItem(mCurrentModule, indexOf);
        mAdapter.notifyItemChanged(indexOf);
    }

    @Override
    public void getCellListSuccess(BeanMoocCell beanMoocCell) {
        // Each cell first takes its child nodes as its own sub-items and is then attached to
        // mCurrentTopic.
        mCellList = beanMoocCell.getCellList();
        for (int i = 0; i < mCellList.size(); i++) {
            BeanMoocCell.CellListBean cellListBean = mCellList.get(i);
            List<BeanMoocCell.CellListBean.ChildNodeListBean> childNodeListBeans = cellListBean.getChildNodeList();
            if (childNodeListBeans != null) {
                for (int j = 0; j < childNodeListBeans.size(); j++) {
                    BeanMoocCell.CellListBean.ChildNodeListBean childNodeListBean = childNodeListBeans.get(j);
                    cellListBean.addSubItem(childNodeListBean);
                }
            }
            // If the topic already reports holding this cell, that entry is removed first, so the
            // cell is added once, at the end.
            if (mCurrentTopic.contains(cellListBean)) {
                mCurrentTopic.removeSubItem(cellListBean);
            }
            mCurrentTopic.addSubItem(cellListBean);
        }
        // As with topics, the expanded parent is looked up by identity in the shared list and
        // redrawn in place.
        final int indexOf = mMultiItemEntities.indexOf(mCurrentTopic);
        mAdapter.selectItem(mCurrentTopic, indexOf);
        mAdapter.notifyItemChanged(indexOf);
    }

    @Override
    public void onEventMainThread(MessageEvent messageEvent) {
        super.onEventMainThread(messageEvent);
        // Marks the row at pressPosition (the last cell or child cell clicked) as finished and
        // redraws it. This is ignored in create-course mode.
        if (messageEvent.getKey().equals("ykt_refresh_directory_list")) {
            if (mIsCrateCourse) {
                return;
            }
            MultiItemEntity multiItemEntity = mAdapter.getItem(pressPosition);
            if (multiItemEntity instanceof BeanMoocCell.CellListBean.ChildNodeListBean) {
                ((BeanMoocCell.CellListBean.ChildNodeListBean) multiItemEntity).setIsStudyFinish(true);
            } else if (multiItemEntity instanceof BeanMoocCell.CellListBean) {
                ((BeanMoocCell.CellListBean) multiItemEntity).setIsStudyFinish(true);
            }
            mAdapter.notifyItemChanged(pressPosition);
        }
    }


    /**
     * Set by the cell and child-cell branches before type dispatch, even when the type is later
     * rejected. Starts at 0.
     */
    private int pressPosition = 0;


    /**
     * item模块与类型的点击事件
     */
    private BaseAdapter.OnItemChildClickListener mOnItemChildClickListener = (adapter, view, position) -> {
        // Drops a click that comes too soon after the previous one.
        if (!CommonUtil.isNotFastClick()) {
            return;
        }
        int id = view.getId();
        if (id == R.id.fl_module) {//模块
            // Guards against a position that no longer fits the current list.
            if (position >= mMultiItemEntities.size()) {
                return;
            }
            // If the row is not a module, mCurrentModule keeps its previous value and the code
            // goes on with it.
            if (mMultiItemEntities.get(position) instanceof BeanMoocProcess.ProcesBean.ModuleListBean) {
                mCurrentModule = (BeanMoocProcess.ProcesBean.ModuleListBean) mMultiItemEntities.get(position);
            }
            // A module that carries a resource id opens as an exam of type 7 (viewType 2) and does
            // not expand.
            if (!TextUtils.isEmpty(mCurrentModule.getResId())) {
                onExamClick(mCurrentModule.getResId(), 7);
                return;
            }
            // Non-null sub-items mean the topics are already loaded, so the module is only
            // toggled. Otherwise they are fetched, and getTopicListSuccess expands the module.
            if (mCurrentModule.getSubItems() != null) {
                mAdapter.selectItem(mCurrentModule, position);
            } else {
                mPresenter.getTopicList(mBeanCourse.getCourseOpenId(), mCurrentModule.getId());
            }
        } else if (id == R.id.fl_topic) {//专题
            if (position >= mMultiItemEntities.size()) {
                return;
            }
            if (mMultiItemEntities.get(position) instanceof BeanMoocTopic.TopicListBean) {
                mCurrentTopic = (BeanMoocTopic.TopicListBean) mMultiItemEntities.get(position);
            }
            if (mCurrentTopic == null) {
                return;
            }
            // Same rule as for modules: cells are requested only once per topic object.
            if (mCurrentTopic.getSubItems() != null) {
                mAdapter.selectItem(mCurrentTopic, position);
            } else {
                mPresenter.getCellList(mBeanCourse.getCourseOpenId(), mCurrentTopic.getId());
            }
        } else if (id == R.id.fl_cell) {//课件
            if (position >= mMultiItemEntities.size()) {
                return;
            }
            if (mMultiItemEntities.get(position) instanceof BeanMoocCell.CellListBean) {
                mCurrentCell = (BeanMoocCell.CellListBean) mMultiItemEntities.get(position);
            }
            // Recorded before the null check, so a later refresh event targets this row.
            pressPosition = position;
            if (mCurrentCell == null) {
                return;
            }
            switch (mCurrentCell.getCellType()) {
                case 1:
                    // A type 1 cell in any of these three categories is refused with a message and
                    // no request is made.
                    if (mCurrentCell.getCategoryName().equals("压缩包") || mCurrentCell.getCategoryName().equals("其他") || mCurrentCell.getCategoryName().equals("其它")) {
                        showMessage("暂不支持该课件类型，请从网页端观看");
                        return;
                    }
                    // Cleared so that loadResSuccess parses the resource detail from resUrl.
                    mCurrentCar = "";
                    mPresenter.loadRes(mBeanCourse.getCourseOpenId(), mCurrentCell.getId(), mCurrentCell.getCellName());
                    break;
                case 2:
                    showMessage("暂不支持该课件类型，请从网页端观看");
                    break;
                case 3://图文
                    mCurrentCar = "图文";
                    mPresenter.loadRes(mBeanCourse.getCourseOpenId(), mCurrentCell.getId(), mCurrentCell.getCellName());
                    break;
                case 4:
                    // Type 4 makes no request; the cell is only passed to selectItem, like a
                    // folder.
                    mAdapter.selectItem(mCurrentCell, position);
                    break;
                case 5://在线考试
                case 6://在线作业
                case 7://线上考试
                    // onExamClick maps type 5, 6 and 7 to viewType 1, 0 and 2.
                    onExamClick(mCurrentCell.getResId(), mCurrentCell.getCellType());
                    break;
                case 9://调查
                    // A survey opens straight in the resource activity with the shared
                    // zjyResource. ykt_status is the inverse of mIsMyCourse.
                    zjyResource.setCategory("调查");
                    zjyResource.setCellId(mCurrentCell.getId());
                    ARouter.getInstance().build("/resource_center/MoocResourceActivity")
                            .withString(BeanResource.TAG, new Gson().toJson(zjyResource))
                            .withString("ykt_course_open_id", mBeanCourse.getCourseOpenId())
                            .withString("ykt_res_id", mCurrentCell.getResId())
                            .withBoolean("ykt_status", !mIsMyCourse)
                            .navigation();
                    break;
                case 8://主题讨论
                    Bundle bundle = new Bundle();
                    mBeanTopicReply = new BeanTopicReplyBase.BeanTopicReply();
                    mBeanTopicReply.setTopicId(mCurrentCell.getResId());
                    // This writes the topic id into the shared mBeanCourse itself, and the value
                    // stays on it after the discussion screen opens.
                    mBeanCourse.setTopicId(mCurrentCell.getResId());
                    mBeanTopicReply.setTitle(mCurrentCell.getCellName());
                    bundle.putSerializable(BeanTopicReplyBase.BeanTopicReply.TAG, mBeanTopicReply);
                    bundle.putSerializable(BeanCourse.TAG, mBeanCourse);
                    startContainerActivity(CommentReplyFragment.class.getCanonicalName(), bundle);
                    break;
                default:
                    showMessage("暂不支持该课件类型，请从网页端观看");
                    break;
            }
        } else if (id == R.id.fl_child_cell) {//子课件
            if (position >= mMultiItemEntities.size()) {
                return;
            }
            pressPosition = position;
            BeanMoocCell.CellListBean.ChildNodeListBean childNodeListBean = null;
            if (mMultiItemEntities.get(position) instanceof BeanMoocCell.CellListBean.ChildNodeListBean) {
                childNodeListBean = (BeanMoocCell.CellListBean.ChildNodeListBean) mMultiItemEntities.get(position);
            }
            if (childNodeListBean == null) {
                return;
            }
            // Same dispatch as for cells, but with no type 4 case and no default, so any other
            // type does nothing here.
            switch (childNodeListBean.getCellType()) {
                case 1:
                    if (childNodeListBean.getCategoryName().equals("压缩包") || childNodeListBean.getCategoryName().equals("其他") || childNodeListBean.getCategoryName().equals("其它")) {
                        showMessage("暂不支持该课件类型，请从网页端观看");
                        return;
                    }
                    mCurrentCar = "";
                    mPresenter.loadRes(mBeanCourse.getCourseOpenId(), childNodeListBean.getId(), childNodeListBean.getCellName());
                    break;
                case 2:
                    showMessage("暂不支持该课件类型，请从网页端观看");
                    break;
                case 3://图文
                    mCurrentCar = "图文";
                    mPresenter.loadRes(mBeanCourse.getCourseOpenId(), childNodeListBean.getId(), childNodeListBean.getCellName());
                    break;
                case 5://在线考试
                case 6://在线作业
                case 7://线上考试
                    onExamClick(childNodeListBean.getResId(), childNodeListBean.getCellType());
                    break;
                case 9://调查
                    zjyResource.setCategory("调查");
                    zjyResource.setCellId(childNodeListBean.getId());
                    ARouter.getInstance().build("/resource_center/MoocResourceActivity")
                            .withString(BeanResource.TAG, new Gson().toJson(zjyResource))
                            .withString("ykt_course_open_id", mBeanCourse.getCourseOpenId())
                            .withString("ykt_res_id", childNodeListBean.getResId())
                            .withBoolean("ykt_status", !mIsMyCourse)
                            .navigation();
                    break;
                case 8://主题讨论
                    Bundle bundle = new Bundle();
                    mBeanTopicReply = new BeanTopicReplyBase.BeanTopicReply();
                    mBeanTopicReply.setTopicId(childNodeListBean.getResId());
                    mBeanCourse.setTopicId(childNodeListBean.getResId());
                    mBeanTopicReply.setTitle(childNodeListBean.getCellName());
                    bundle.putSerializable(BeanTopicReplyBase.BeanTopicReply.TAG, mBeanTopicReply);
                    bundle.putSerializable(BeanCourse.TAG, mBeanCourse);
                    startContainerActivity(CommentReplyFragment.class.getCanonicalName(), bundle);
                    break;
            }
        } else {
            // Any other clicked child view id shows the unsupported-type message.
            showMessage("暂不支持该课件类型，请从网页端观看");
        }
    };

    @Override
    public void loadResSuccess(BeanMoocRes beanMoocRes, String resourceTitle, String chapterId) {
        zjyResource.setCellId(chapterId);
        zjyResource.setTitle(resourceTitle);
        // Builds zjyResource from the response. The cell id is also copied onto beanMoocRes before
        // both are serialized for the next screen.
        zjyResource.setType(2);
        beanMoocRes.setCellId(zjyResource.getCellId());
        // resUrl holds JSON for the detail. Gson returns null for empty input, which the null
        // checks below allow for.
        BeanMoocResDetail beanMoocResDetail = new Gson().fromJson(beanMoocRes.getResUrl(), BeanMoocResDetail.class);
        // For a picture-and-text cell the parsed detail is replaced by a blank one with that
        // category, and the flag is reset so the next load parses normally.
        if (mCurrentCar.equals("图文")) {
            beanMoocResDetail = new BeanMoocResDetail();
            beanMoocResDetail.setCategory(mCurrentCar);
            zjyResource.setCategory(mCurrentCar);
            mCurrentCar = "";
        }
        // URLs and category are copied from the detail only for categories other than "图文".
        if (beanMoocResDetail != null && !beanMoocResDetail.getCategory().equals("图文")) {
            zjyResource.setUrls(beanMoocResDetail.getUrls());
            zjyResource.setCategory(beanMoocResDetail.getCategory());
        }
        zjyResource.setStuStudyNewlyTime(beanMoocRes.getCurrentTime());
        zjyResource.setAllowDownLoad(beanMoocRes.isDownLoad());
        zjyResource.setFinish(beanMoocRes.isFinish());
        zjyResource.setHasQuestion(beanMoocRes.isIsHasQuestion());
        zjyResource.setVideoQuestionList(beanMoocRes.getVideoQuestionList());
        // Finished resources get view time and picture count set to Integer.MAX_VALUE. Unfinished
        // ones resume at currentTime with the picture count cleared.
        if (beanMoocRes.isFinish()) {
            zjyResource.setStuCellViewTime(Integer.MAX_VALUE);
            zjyResource.setStuCellPicCount(Integer.MAX_VALUE);
        } else {
            zjyResource.setStuCellViewTime(beanMoocRes.getCurrentTime());
            zjyResource.setStuCellPicCount(0);
        }

        // The module id comes from the last module clicked, which has to be set by now.
        zjyResource.setModuleId(mCurrentModule.getId());
        // The resource screen opens only when a detail object exists; otherwise nothing happens
        // after loading.
        if (beanMoocResDetail != null) {
            zjyResource.setH5PreviewUrl(beanMoocResDetail.getH5PreviewUrl());
            zjyResource.setIsH5(beanMoocResDetail.getIsH5());
            ARouter.getInstance().build("/resource_center/MoocResourceActivity")
                    .withString(BeanResource.TAG, new Gson().toJson(zjyResource))
                    .withString(BeanMoocRes.TAG, new Gson().toJson(beanMoocRes))
                    .withString("ykt_course_open_id", mBeanCourse.getCourseOpenId())
                    .withBoolean("ykt_status", !mIsMyCourse)
                    .navigation();
        }
    }

    /**
     * 跳转考试
     */
    public void onExamClick(String resId, int type) {
        // Maps the cell type to the web page's view type: 6 gives 0, 5 gives 1, and 7 or any other
        // type keeps the default 2.
        int viewType = 2;
        switch (type) {
            case 6://作业
                viewType = 0;
                break;
            case 5://考试
                viewType = 1;
                break;
            case 7://线上考试
                viewType = 2;
                break;
        }
        // The create-course flag goes along to the homework or exam page.
        ARouter.getInstance().build("/web_center/MoocHomeworkActivity")
                .withString("ykt_res_id", resId)
                .withString("ykt_course_open_id", mBeanCourse.getCourseOpenId())
                .withBoolean("ykt_crate_course_state", mIsCrateCourse)
                .withInt("ykt_type", viewType)
                .navigation();
    }
}
