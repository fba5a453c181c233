/*
 * Shows a course's directory as an expandable list of modules, chapters, resources and knowledge
 * items, and routes each tap to the matching screen. A loading page makes the presenter fetch the
 * module list, and courseChapterSuccess puts those modules into mMultiItemEntities for the
 * adapter. Tapping a module that has no cell type fetches its chapters, and
 * getCourseChapterDetailSuccess nests chapters, resources and knowledge items as sub-items and
 * expands the module. Tapping a leaf either asks the presenter for the resource, whose reply opens
 * the resource screen together with the title kept in zjyResource, or opens a test, discussion or
 * homework screen. pressPosition remembers the last tap, so a later refresh event can mark that
 * row with status "1".
 */
package com.rallevel.app_icve.app.maindetail.coursedetail.directory;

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
import com.prinono.widget.recyclerview.entity.AbstractExpandableItem;
import com.prinono.widget.recyclerview.entity.MultiItemEntity;
import com.rallevel.app_icve.R;
import com.rallevel.app_icve.app.maindetail.coursedetail.bean.BeanIcveCourseDetailBase;
import com.rallevel.app_icve.app.maindetail.coursedetail.directory.bean.BeanDirectoryBase;
import com.rallevel.app_icve.app.maindetail.coursedetail.directory.bean.IcveRecourseBase;
import com.rallevel.app_icve.app.maindetail.coursedetail.discuss.topicinfo.IcveTopicInfoFragment;
import com.rallevel.app_icve.app.maindetail.coursedetail.homework.doannex.AnnexHomeworkFragment;
import com.rallevel.app_icve.app.maindetail.coursedetail.homework.doannex.AnnexHomeworkPreviewFragment;
import com.rallevel.app_icve.app.maindetail.coursedetail.homework.dohomework.DoHomeworkFragment;
import com.rallevel.app_icve.app.maindetail.coursedetail.homework.preview.IcvePreviewHomeworkActivity;
import com.rallevel.app_icve.app.maindetail.exam.doing.IcveTestFragment;
import com.rallevel.app_icve.app.maindetail.exam.preview.PreviewIcveFragment;
import com.seltavex.compentservice.bean.BeanResource;
import com.seltavex.libraryframework.bus.event.MessageEvent;
import com.seltavex.libraryframework.mvp.BaseMvpLazyFragment;
import com.seltavex.libraryframework.mvp.PageType;

import java.util.ArrayList;
import java.util.List;

public class DirectoryIcveFragment extends BaseMvpLazyFragment<DirectoryIcvePresenter> implements DirectoryIcveContract.View {
    public static final String TAG = DirectoryIcveFragment.class.getSimpleName();

    /**
     * Passed as the last argument of getRecourse for resType 1 rows, while resType 4 rows pass an
     * empty string instead.
     */
    public static final String VIDEO = "1";

    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.refresh)
    SwipeRefreshLayout mRefresh;

    private String mCourseId;
    private int mCourseType;
    private DirectoryIcveItemAdapter mAdapter;
    /**
     * Only its title is set, from the row tapped just before getRecourse, and getRecourseSuccess
     * serializes it into the navigation so the resource screen receives that title.
     */
    private BeanResource zjyResource = new BeanResource();
    /**
     * Set by courseChapterSuccess; its getIshas value gates opening any resource, and its slist is
     * searched when chapters arrive.
     */
    private BeanIcveCourseDetailBase mCourseDetail;
    /**
     * Last tapped module or chapter row; it keeps its previous value when the tapped row is not of
     * the expected type.
     */
    private BeanIcveCourseDetailBase.SlistBean mCurrentModule;
    private BeanDirectoryBase.ChapterList.ChapterBean mCurrentTopic;
    /**
     * Flat list of the rows currently shown; the click listener indexes it with the adapter
     * position, so it relies on this list matching the adapter's rows.
     */
    private ArrayList<MultiItemEntity> mMultiItemEntities;

    /**
     * The two argument keys written here are the ones onCreate reads back.
     */
    public static DirectoryIcveFragment newInstance(String courseId, int courseType) {
        DirectoryIcveFragment fragment = new DirectoryIcveFragment();
        Bundle args = new Bundle();
        args.putInt("ykt_course_type", courseType);
        args.putString("ykt_course_open_id", courseId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mCourseId = bundle.getString("ykt_course_open_id");
            mCourseType = bundle.getInt("ykt_course_type");
        }
    }

    @Override
    protected void initPresenter() {
        mPresenter = new DirectoryIcvePresenter();
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_recyclerview_refresh;
    }

    /**
     * Lazy-load entry point; it goes through setCurrentPage so that the spinner is shown and the
     * module list is requested in one place.
     */
    @Override
    public void fetchData() {
        setCurrentPage(PageType.loading);
    }

    @Override
    public void initView() {
        // Created before the adapter and listener, which read it on every tap and reply.
        mMultiItemEntities = new ArrayList<>();
        mRefresh.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.mainColor));
        // Pull-to-refresh repeats the first load, replacing the whole module list.
        mRefresh.setOnRefreshListener(() -> setCurrentPage(PageType.loading));

        mRvList.setBackgroundColor(getResources().getColor(R.color.white));
        // Starts with no data; rows arrive in courseChapterSuccess.
        mAdapter = new DirectoryIcveItemAdapter(null);
        mRvList.setLayoutManager(new LinearLayoutManager(mContext));
        mRvList.addItemDecoration(new RecyclerViewDecoration(10));
        mRvList.setAdapter(mAdapter);

        // Dispatches on which child view was tapped; pressPosition is recorded first on every tap,
        // even one that returns early, so the refresh event later targets that row.
        BaseAdapter.OnItemChildClickListener listener = (adapter, view, position) -> {
            pressPosition = position;
            switch (view.getId()) {
                case R.id.fl_module:
                    if (position >= mMultiItemEntities.size()) return;
                    if (mMultiItemEntities.get(position) instanceof BeanIcveCourseDetailBase.SlistBean) {
                        mCurrentModule = (BeanIcveCourseDetailBase.SlistBean) mMultiItemEntities.get(position);
                    }
                    // A module with a non-empty cell type is itself an openable cell; with an
                    // empty one it is a container whose chapters are loaded or expanded below.
                    if (!TextUtils.isEmpty(mCurrentModule.getCellType())) {
                        zjyResource.setTitle(mCurrentModule.getTitle());
                        // An getIshas value of zero blocks every resource type and shows the
                        // not-joined message instead.
                        if (mCourseDetail.getIshas() != 0) {
                            // Routing by resType: 1 fetches a video, 2 opens a test, 3 opens a
                            // discussion, 4 fetches any non-flash resource, and anything else
                            // shows the unsupported message; for example resType 2 with status "1"
                            // opens PreviewIcveFragment rather than IcveTestFragment.
                            switch (mCurrentModule.getResType()) {
                                case 1:
                                    //视频
                                    mPresenter.getRecourse(mCurrentModule.getId(), mCourseId, VIDEO);
                                    break;
                                case 2:
                                    //测验
                                    Bundle bundle = new Bundle();
                                    bundle.putString("ykt_cell_id", mCurrentModule.getId());
                                    bundle.putString("ykt_cell_name", mCurrentModule.getTitle());
                                    bundle.putString("ykt_status", mCurrentModule.getStatus());
                                    if (mCurrentModule.getStatus().equals("1")) {
                                        startContainerActivity(PreviewIcveFragment.class.getCanonicalName(), bundle);
                                    } else {
                                        startContainerActivity(IcveTestFragment.class.getCanonicalName(), bundle);
                                    }
                                    break;
                                case 3:
                                    //讨论
                                    Bundle bundle1 = new Bundle();
                                    bundle1.putString("ykt_cell_id", mCurrentModule.getId());
                                    startContainerActivity(IcveTopicInfoFragment.class.getCanonicalName(), bundle1);
                                    break;
                                case 4:
                                    if (mCurrentModule.getCellType().equalsIgnoreCase("flash")) {
                                        showMessage("暂不支持该类型的资源,请从网页端查看");
                                    } else {
                                        mPresenter.getRecourse(mCurrentModule.getId(), mCourseId, "");
                                    }
                                    break;
                                default:
                                    showMessage("暂不支持该类型的资源,请从网页端查看");
                                    break;
                            }
                        } else {
                            showMessage("您尚未参与该课程的学习！");
                        }
                    } else {
                        // Null sub-items mean the chapters were never fetched, so they are
                        // requested and the reply expands the module; once loaded, selectItem
                        // handles the tap locally without a new request.
                        if (mCurrentModule.getSubItems() == null) {
                            mPresenter.getCourseChapterDetail(mCourseId, mCurrentModule.getId());
                        } else {
                            mAdapter.selectItem(mCurrentModule, position);
                        }
                    }
                    break;
                case R.id.fl_topic:
                    if (position >= mMultiItemEntities.size()) return;
                    if (mMultiItemEntities.get(position) instanceof BeanDirectoryBase.ChapterList.ChapterBean) {
                        mCurrentTopic = (BeanDirectoryBase.ChapterList.ChapterBean) mMultiItemEntities.get(position);
                    }
                    // Leaves the tap unhandled if no chapter row was ever resolved.
                    if (mCurrentTopic == null) return;
                    // Chapter type 2 is a homework row; any other chapter is a group that expands
                    // only when it has sub-items.
                    if (mCurrentTopic.getChapterType() == 2) {
                        // While the assignment is in progress, status 0 or -1 opens an answer
                        // screen and any other status opens a preview; assignment type 2 uses the
                        // annex screens in both cases.
                        if ("进行中".equals(mCurrentTopic.getAssignmentStatus())) {
                            if (mCurrentTopic.getStatus() == 0 || mCurrentTopic.getStatus() == -1) {
                                if (mCurrentTopic.getAssignmentType() == 2) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("assignmentId", mCurrentTopic.getResId());
                                    startContainerActivity(AnnexHomeworkFragment.class.getCanonicalName(), bundle);
                                } else {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("assignmentId", mCurrentTopic.getResId());
                                    bundle.putString("title", mCurrentTopic.getTitle());
                                    startContainerActivity(DoHomeworkFragment.class.getCanonicalName(), bundle);
                                }
                            } else {
                                if (mCurrentTopic.getAssignmentType() == 2) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("assignmentId", mCurrentTopic.getResId());
                                    startContainerActivity(AnnexHomeworkPreviewFragment.class.getCanonicalName(), bundle);
                                } else {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("assignmentId", mCurrentTopic.getResId());
                                    bundle.putString("title", mCurrentTopic.getTitle());
                                    startActivity(IcvePreviewHomeworkActivity.class, bundle);
                                }
                            }
                        } else if ("未开始".equals(mCurrentTopic.getAssignmentStatus())) {
                            showMessage("当前不在作答时间范围内");
                        } else {
                            // For any other assignment status, status 0 or -1 cannot be answered
                            // any more and gets the message, while other statuses can still be
                            // previewed.
                            if (mCurrentTopic.getStatus() == -1 || mCurrentTopic.getStatus() == 0) {
                                showMessage("当前不在作答时间范围内");
                            } else {
                                Bundle bundle = new Bundle();
                                bundle.putString("assignmentId", mCurrentTopic.getResId());
                                bundle.putString("title", mCurrentTopic.getTitle());
                                startActivity(IcvePreviewHomeworkActivity.class, bundle);
                            }
                        }
                    } else {
                        // A chapter with no resources never had sub-items added, so tapping it
                        // does nothing.
                        if (mCurrentTopic.getSubItems() != null) {
                            mAdapter.selectItem(mCurrentTopic, position);
                        }
                    }
                    break;
                // Cell rows can be resource or knowledge items; either one with resType 6 is a
                // group and is expanded instead of opened.
                case R.id.fl_cell:
                    BeanDirectoryBase.ChapterList.SourselistBean resourceBean = null;
                    BeanDirectoryBase.ChapterList.SourselistBean.KnowledgeBean knowledgeBean = null;
                    if (mMultiItemEntities.get(position) instanceof BeanDirectoryBase.ChapterList.SourselistBean) {
                        resourceBean = (BeanDirectoryBase.ChapterList.SourselistBean) mMultiItemEntities.get(position);
                    } else if (mMultiItemEntities.get(position) instanceof BeanDirectoryBase.ChapterList.SourselistBean.KnowledgeBean) {
                        knowledgeBean = (BeanDirectoryBase.ChapterList.SourselistBean.KnowledgeBean) mMultiItemEntities.get(position);
                    }
                    if ((resourceBean != null && resourceBean.getResType() == 6)
                            || (knowledgeBean != null && knowledgeBean.getResType() == 6)) {
                        if (mMultiItemEntities.get(position) != null)
                            mAdapter.selectItem((AbstractExpandableItem) mMultiItemEntities.get(position), position);
                    } else if (resourceBean != null) {
                        zjyResource.setTitle(resourceBean.getTitle());
                        if (mCourseDetail.getIshas() != 0) {
                            switch (resourceBean.getResType()) {
                                case 1:
                                    //视频
                                    mPresenter.getRecourse(resourceBean.getId(), mCourseId, VIDEO);
                                    break;
                                case 2:
                                    //测验
                                    Bundle bundle = new Bundle();
                                    bundle.putString("ykt_cell_id", resourceBean.getId());
                                    bundle.putString("ykt_cell_name", resourceBean.getTitle());
                                    bundle.putString("ykt_status", resourceBean.getStatus());
                                    if (resourceBean.getStatus().equals("1")) {
                                        startContainerActivity(PreviewIcveFragment.class.getCanonicalName(), bundle);
                                    } else {
                                        startContainerActivity(IcveTestFragment.class.getCanonicalName(), bundle);
                                    }
                                    break;
                                case 3:
                                    //讨论
                                    Bundle bundle1 = new Bundle();
                                    bundle1.putString("ykt_cell_id", resourceBean.getId());
                                    startContainerActivity(IcveTopicInfoFragment.class.getCanonicalName(), bundle1);
                                    break;
                                case 4:
                                    if (resourceBean.getCellType().equalsIgnoreCase("flash")) {
                                        showMessage("暂不支持该类型的资源,请从网页端查看");
                                    } else {
                                        mPresenter.getRecourse(resourceBean.getId(), mCourseId, "");
                                    }
                                    break;
                                default:
                                    showMessage("暂不支持该类型的资源,请从网页端查看");
                                    break;
                            }
                        } else {
                            showMessage("您尚未参与该课程的学习！");
                        }
                    } else if (knowledgeBean != null) {
                        //知识点类型
                        zjyResource.setTitle(knowledgeBean.getTitle());
                        if (mCourseDetail.getIshas() != 0) {
                            switch (knowledgeBean.getResType()) {
                                case 1:
                                    //视频
                                    mPresenter.getRecourse(knowledgeBean.getId(), mCourseId, VIDEO);
                                    break;
                                case 4:
                                    if (knowledgeBean.getCellType().equalsIgnoreCase("flash")) {
                                        showMessage("暂不支持该类型的资源,请从网页端查看");
                                    } else {
                                        mPresenter.getRecourse(knowledgeBean.getId(), mCourseId, "");
                                    }
                                    break;
                                default:
                                    showMessage("暂不支持该类型的资源,请从网页端查看");
                                    break;
                            }
                        } else {
                            showMessage("您尚未参与该课程的学习！");
                        }
                    }
                    break;
                // Child-cell rows are knowledge items and, unlike the knowledge branch above, also
                // open tests (type 2) and discussions (type 3).
                case R.id.fl_child_cell:
                    BeanDirectoryBase.ChapterList.SourselistBean.KnowledgeBean subBean = null;
                    if (position >= mMultiItemEntities.size()) return;
                    if (mMultiItemEntities.get(position) instanceof BeanDirectoryBase.ChapterList.SourselistBean.KnowledgeBean) {
                        subBean = (BeanDirectoryBase.ChapterList.SourselistBean.KnowledgeBean) mMultiItemEntities.get(position);
                    }
                    if (subBean == null) return;
                    zjyResource.setTitle(subBean.getTitle());
                    if (mCourseDetail.getIshas() != 0) {
                        switch (subBean.getResType()) {
                            case 1:
                                //视频
                                mPresenter.getRecourse(subBean.getId(), mCourseId, VIDEO);
                                break;
                            case 2:
                                //测验
                                Bundle bundle = new Bundle();
                                bundle.putString("ykt_cell_id", subBean.getId());
                                bundle.putString("ykt_cell_name", subBean.getTitle());
                                bundle.putString("ykt_status", subBean.getStatus());
                                if (subBean.getStatus().equals("1")) {
                                    startContainerActivity(PreviewIcveFragment.class.getCanonicalName(), bundle);
                                } else {
                                    startContainerActivity(IcveTestFragment.class.getCanonicalName(), bundle);
                                }
                                break;
                            case 3:
                                //讨论
                                Bundle bundle1 = new Bundle();
                                bundle1.putString("ykt_cell_id", subBean.getId());
                                startContainerActivity(IcveTopicInfoFragment.class.getCanonicalName(), bundle1);
                                break;
                            case 4:
                                if (subBean.getCellType().equalsIgnoreCase("flash")) {
                                    showMessage("暂不支持该类型的资源,请从网页端查看");
                                } else {
                                    mPresenter.getRecourse(subBean.getId(), mCourseId, "");
                                }
                                break;
                            default:
                                showMessage("暂不支持该类型的资源,请从网页端查看");
                                break;
                        }
                    } else {
                        showMessage("您尚未参与该课程的学习！");
                    }
                    break;
            }
        };
        // Installed once here, so every later tap goes through the dispatch above.
        mAdapter.setOnItemChildClickListener(listener);
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    /**
     * Clears the refresh indicator first, so only the loading case turns it back on and sends a
     * request; the null check skips all of this when the views are not bound.
     */
    @Override
    public void setCurrentPage(PageType pageType) {
        if (mRefresh == null) return;
        mRefresh.setRefreshing(false);
        switch (pageType) {
            case loading:
                mRefresh.setRefreshing(true);
                mPresenter.getCourseChapter(mCourseId, mCourseType);
                break;
        }
    }

    /**
     * Replaces every row with the top-level modules only, so chapters expanded under the previous
     * data are no longer in the list.
     */
    @Override
    public void courseChapterSuccess(BeanIcveCourseDetailBase bean) {
        mCourseDetail = bean;
        mMultiItemEntities.clear();
        mMultiItemEntities.addAll(bean.getSlist());
        mAdapter.setNewData(mMultiItemEntities);
    }

    @Override
    public void getCourseChapterDetailSuccess(BeanDirectoryBase bean, String chapterId) {
        // The chapters belong to the module the request was sent for (chapterId is its id), not
        // to mCurrentModule, which a tap on another module may have changed meanwhile.
        BeanIcveCourseDetailBase.SlistBean module = null;
        for (BeanIcveCourseDetailBase.SlistBean slist : mCourseDetail.getSlist()) {
            if (slist.getId().equals(chapterId)) module = slist;
        }
        // A module that already holds chapters was filled by an earlier reply; a repeated reply
        // is ignored so its chapters are not appended twice.
        if (module == null || module.getSubItems() != null) return;
        // Builds the tree bottom-up: each chapter gets its resources as sub-items, each resource
        // gets its knowledge items, then the chapter is added to the module; for example 2
        // chapters, the first with 3 resources of 1 knowledge item each, give the module 2
        // sub-items, chapter one 3, and each of those resources 1.
        for (int i = 0; i < bean.getList().size(); i++) {
            BeanDirectoryBase.ChapterList.ChapterBean chapterBean = bean.getList().get(i).getChapter();
            List<BeanDirectoryBase.ChapterList.SourselistBean> sourselist = bean.getList().get(i).getSourselist();
            // A null or empty resource list leaves the chapter with no sub-items, which the topic
            // tap treats as not expandable.
            if (sourselist != null && sourselist.size() > 0) {
                for (BeanDirectoryBase.ChapterList.SourselistBean s : sourselist) {
                    chapterBean.addSubItem(s);
                    List<BeanDirectoryBase.ChapterList.SourselistBean.KnowledgeBean> knowledgeList = s.getKnowledgeList();
                    if (knowledgeList != null && knowledgeList.size() > 0) {
                        for (BeanDirectoryBase.ChapterList.SourselistBean.KnowledgeBean k : knowledgeList) {
                            s.addSubItem(k);
                        }
                    }
                }
            }
            module.addSubItem(chapterBean);
        }
        // The module's row index is looked up again here rather than taken from the tap, because
        // rows may have moved since the request was sent.
        int start = mMultiItemEntities.indexOf(module);
        mAdapter.selectItem(module, start);
        // Full rebind after expanding, since the rows below the module have shifted.
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Both the reply and zjyResource are turned into JSON strings with Gson so they can travel as
     * route string extras, next to the course id.
     */
    @Override
    public void getRecourseSuccess(IcveRecourseBase bean) {
        ARouter.getInstance().build("/resource_center/IcveResourceActivity")
                .withString("ykt_course_open_id", mCourseId)
                .withString("IcveRecourseBase", new Gson().toJson(bean))
                .withString(BeanResource.TAG, new Gson().toJson(zjyResource))
                .navigation();
    }

    /**
     * Adapter position of the last tapped row, set by the click listener and read by the refresh
     * event.
     */
    private int pressPosition = 0;

    @Override
    public void onEventMainThread(MessageEvent event) {
        super.onEventMainThread(event);
        if (event.getKey().equals("ykt_refresh_directory_list")) {
            // Only the fragment the user can currently see marks its row.
            if (!getUserVisibleHint()) return;
            // Setting status "1" is the value the test branches check, so after this event a test
            // at, say, row 5 that opened IcveTestFragment opens PreviewIcveFragment on its next
            // tap.
            MultiItemEntity entity = mAdapter.getItem(pressPosition);
            if (entity instanceof BeanDirectoryBase.ChapterList.SourselistBean.KnowledgeBean) {
                ((BeanDirectoryBase.ChapterList.SourselistBean.KnowledgeBean) entity).setStatus("1");
            } else if (entity instanceof BeanDirectoryBase.ChapterList.SourselistBean) {
                ((BeanDirectoryBase.ChapterList.SourselistBean) entity).setStatus("1");
            } else if (entity instanceof BeanIcveCourseDetailBase.SlistBean) {
                ((BeanIcveCourseDetailBase.SlistBean) entity).setStatus("1");
            }
            mAdapter.notifyItemChanged(pressPosition);
        }

        // Reloads the whole module list like pull-to-refresh, without the visibility check used
        // above.
        if (event.getKey().equals("ykt_refresh_active_list")) {
            setCurrentPage(PageType.loading);
        }
    }
}
