/*
 * Drives the discussion under a cell. Selecting a tab sets mActiveType and reloads, setCurrentPage
 * always restarts at page 1, and load-more asks for the next page. The presenter's callbacks fill,
 * append to or patch the shared adapter. A new post reloads the list, while accept and delete
 * change only the row at the reported position. Every request reads mPage and mActiveType, so a
 * response is shown under whichever tab is current when it arrives.
 */
package com.rallevel.resourcecenter.app.zjy.discuss;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.rallevel.resourcecenter.R;
import com.rallevel.resourcecenter.app.zjy.discuss.bean.BeanAddCellBBSReplyItem;
import com.rallevel.resourcecenter.app.zjy.discuss.bean.BeanCellBBSListBase;
import com.rallevel.resourcecenter.app.zjy.discuss.statistics.StudyStatisticsFragment;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.compentservice.constant.Constant;
import com.seltavex.libraryframework.bus.event.MessageEvent;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;
import com.seltavex.libraryframework.utils.StringUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * The discussion under a ZJY cell: comments, questions, notes and error reports (activeType 1 to
 * 4), each a tab with its own paged list and an input to post. A teacher also gets the cell's
 * study statistics as a fifth tab. Replying hands the post to the host through the
 * "NewAddCellBBSFragment" event; the host shows NewAddCellBBSFragment until "reset_fragment".
 */
public class ZjyCourseWareDiscussFragment extends BaseMvpFragment<ZjyCourseWareDiscussPresenter>
        implements ZjyCourseWareDiscussContract.View {
    public static final String TAG = "ZjyCourseWareDiscussFragment";
    /**
     * Tab positions 0 to 3 map to activeType 1 to 4. Any position past these is the teacher-only
     * statistics tab.
     */
    private static final String[] TITLES = {"评论", "问答", "笔记", "纠错"};

    private TabLayout mTabLayout;
    private SwipeRefreshLayout mRefresh;
    private RecyclerView mRvList;
    private LinearLayout mLlInput;
    private EditText mEtContent;
    private FrameLayout mStatisticsFrame;

    private String mCourseOpenId;
    private String mOpenClassId;
    private String mCellId;
    private boolean mShowTitleBar;
    private boolean mIsTeacher;
    /**
     * 1 comments, 2 questions, 3 notes, 4 error reports.
     */
    private int mActiveType = 1;
    /**
     * Page numbers start at 1. Page 1 replaces the list, and later pages append to it.
     */
    private int mPage = 1;
    private ZjyCourseWareDiscussAdapter mAdapter;
    /**
     * Created on the first visit to the statistics tab and kept for later visits.
     */
    private StudyStatisticsFragment mStatisticsFragment;

    public static ZjyCourseWareDiscussFragment newInstance(String courseOpenId, String openClassId, String cellId, boolean showTitleBar) {
        Bundle args = new Bundle();
        args.putString("ykt_course_open_id", courseOpenId);
        args.putString("ykt_open_class_id", openClassId);
        args.putString("ykt_cell_id", cellId);
        args.putBoolean("showTitleBar", showTitleBar);
        ZjyCourseWareDiscussFragment fragment = new ZjyCourseWareDiscussFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mCourseOpenId = getArguments().getString("ykt_course_open_id");
            mOpenClassId = getArguments().getString("ykt_open_class_id");
            mCellId = getArguments().getString("ykt_cell_id");
            mShowTitleBar = getArguments().getBoolean("showTitleBar", false);
        }
        // Role 0 is taken as teacher. It adds the statistics tab and lets the accept action reach
        // the presenter.
        mIsTeacher = Constant.getRole() == 0;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new ZjyCourseWareDiscussPresenter();
    }

    @Override
    protected int setLayout() {
        return R.layout.res_fragment_courseware_discuss;
    }

    @Override
    public void initTopView(View view) {
        super.initTopView(view);
        if (mShowTitleBar) {
            mToolbarTitle.setText("讨论");
        } else {
            mToolbar.setVisibility(View.GONE);
        }
    }

    @Override
    public void initView() {
        mTabLayout = mRootView.findViewById(R.id.tab_discuss);
        mRefresh = mRootView.findViewById(R.id.refresh);
        mRvList = mRootView.findViewById(R.id.rv_list);
        mLlInput = mRootView.findViewById(R.id.ll_input);
        mEtContent = mRootView.findViewById(R.id.et_content);
        mStatisticsFrame = mRootView.findViewById(R.id.statistics_frame);
        TextView tvSend = mRootView.findViewById(R.id.tv_send);

        for (String title : TITLES) {
            mTabLayout.addTab(mTabLayout.newTab().setText(title));
        }
        // Added after the four list tabs, so its position, 4, falls past TITLES.
        if (mIsTeacher) {
            mTabLayout.addTab(mTabLayout.newTab().setText("学习统计"));
        }
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                selectTab(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        mRefresh.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.mainColor));
        // Pull to refresh reloads page 1 of the current tab.
        mRefresh.setOnRefreshListener(() -> setCurrentPage(PageType.loading));
        mAdapter = new ZjyCourseWareDiscussAdapter(R.layout.res_item_cell_bbs, null, mIsTeacher);
        mRvList.setLayoutManager(new LinearLayoutManager(mContext));
        mRvList.addItemDecoration(new DividerItemDecoration(mContext, RecyclerView.VERTICAL));
        mRvList.setAdapter(mAdapter);
        // The page number is raised before the request, so getCellBBSListSuccess appends because
        // mPage is above 1.
        mAdapter.setOnLoadMoreListener(() -> {
            mPage++;
            mPresenter.getCellBBSList(mCourseOpenId, mOpenClassId, mCellId, mActiveType, mPage);
        }, mRvList);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The list may have shrunk after a delete or reload since the row was drawn, so
            // out-of-range positions are dropped.
            if (position >= mAdapter.getData().size()) {
                return;
            }
            BeanCellBBSListBase.CellBBSBean item = mAdapter.getData().get(position);
            int id = view.getId();
            if (id == R.id.tv_reply) {
                MessageEvent event = new MessageEvent();
                event.setKey("NewAddCellBBSFragment");
                // The reply item carries the row position and the tab, so the reply screen works
                // on the same post.
                event.setObj(new BeanAddCellBBSReplyItem(item, position, mActiveType, mCourseOpenId, mOpenClassId, mCellId));
                EventBus.getDefault().post(event);
            } else if (id == R.id.tv_accept) {
                // Only a teacher accepts, and an accepted report stays accepted.
                if (mIsTeacher && item.getIsAccept() != 1) {
                    mPresenter.acceptError(item.getId(), 1, mOpenClassId, mCourseOpenId, position);
                }
            } else if (id == R.id.tv_delete) {
                // No role check is made here; the adapter shows delete only on the user's own
                // posts.
                mPresenter.deleteComment(item.getId(), mActiveType, mCourseOpenId, mOpenClassId, position);
            }
        });
        tvSend.setOnClickListener(v -> send());
    }

    private void selectTab(int position) {
        // Position 4 exists only for a teacher, so a student never reaches this branch.
        if (position >= TITLES.length) {
            // The statistics tab: the lists and the input make room for the studied/unstudied pages.
            mRefresh.setVisibility(View.GONE);
            mLlInput.setVisibility(View.GONE);
            mStatisticsFrame.setVisibility(View.VISIBLE);
            // Later visits only show the frame again; the child fragment is not replaced.
            if (mStatisticsFragment == null) {
                mStatisticsFragment = StudyStatisticsFragment.newInstance(mOpenClassId, mCellId);
                getChildFragmentManager().beginTransaction()
                        .replace(R.id.statistics_frame, mStatisticsFragment)
                        .commitAllowingStateLoss();
            }
            // mActiveType keeps the last list tab while the statistics are shown.
            return;
        }
        mStatisticsFrame.setVisibility(View.GONE);
        mRefresh.setVisibility(View.VISIBLE);
        mLlInput.setVisibility(View.VISIBLE);
        // For example, position 2, the notes tab, gives activeType 3 and the hint "发表笔记".
        mActiveType = position + 1;
        mEtContent.setHint("发表" + TITLES[position]);
        setCurrentPage(PageType.loading);
    }

    private void send() {
        String content = mEtContent.getText().toString().trim();
        // Input that is empty or only spaces is refused before any request is made.
        if (TextUtils.isEmpty(content)) {
            showToast("请输入内容");
            return;
        }
        JsonObject data = new JsonObject();
        data.addProperty("CourseOpenId", mCourseOpenId);
        data.addProperty("OpenClassId", mOpenClassId);
        data.addProperty("CellId", mCellId);
        data.addProperty("UserId", Constant.getUserId());
        data.addProperty("Content", content);
        data.addProperty("SourceType", 2);
        // activeType chooses the endpoint, so the post goes to the tab currently open.
        mPresenter.addCellBBS(mActiveType, data.toString());
    }

    @Override
    public void getCellBBSListSuccess(BeanCellBBSListBase bean) {
        if (mRefresh != null) {
            mRefresh.setRefreshing(false);
        }
        // Rows are drawn with the activeType current when the response arrives.
        mAdapter.setActiveType(mActiveType);
        // Page 1 replaces the rows with the response. A null list on a later page adds nothing.
        if (mPage == 1) {
            mAdapter.setNewData(bean.getList());
        } else if (bean.getList() != null) {
            mAdapter.addData(bean.getList());
        }
        // A full page means there may be more.
        boolean more = bean.getList() != null && bean.getList().size() >= ZjyCourseWareDiscussPresenter.PAGE_SIZE;
        // For example, if PAGE_SIZE were 20, a page of 20 rows keeps load-more on and a page of 7
        // turns it off. loadMoreComplete then ends the loading state either way.
        mAdapter.setEnableLoadMore(more);
        mAdapter.loadMoreComplete();
    }

    @Override
    public void addCellBBSSuccess(BeanBase bean) {
        // Clearing the input and reloading page 1 brings the new post into the list.
        mEtContent.setText("");
        showToast("发表成功");
        setCurrentPage(PageType.loading);
    }

    @Override
    public void acceptErrorSuccess(BeanBase bean, int position) {
        // Patches the row in place instead of reloading, so its accept action switches to the
        // accepted label.
        if (position < mAdapter.getData().size()) {
            mAdapter.getData().get(position).setIsAccept(1);
            mAdapter.notifyDataSetChanged();
        }
        showToast("已采纳");
    }

    @Override
    public void deleteCommentSuccess(BeanBase bean, int position) {
        // The row is removed without a reload. A position beyond the current list, as after a
        // reload, is ignored.
        if (position < mAdapter.getData().size()) {
            mAdapter.remove(position);
        }
    }

    @Override
    public void showMessage(String message) {
        // Failures end here too, so the refresh spinner is stopped before the message is shown.
        if (mRefresh != null) {
            mRefresh.setRefreshing(false);
        }
        showToast(message);
    }

    @Override
    public void setCurrentPage(PageType pageType) {
        // Other page types are ignored, and nothing is requested before the presenter exists.
        if (pageType == PageType.loading && mPresenter != null) {
            mPage = 1;
            if (mRefresh != null) {
                mRefresh.setRefreshing(true);
            }
            mPresenter.getCellBBSList(mCourseOpenId, mOpenClassId, mCellId, mActiveType, mPage);
        }
    }

    @Override
    public void onEventMainThread(MessageEvent event) {
        super.onEventMainThread(event);
        // Back from the reply screen: its replies change the counts shown here.
        if (StringUtils.isEqual("reset_fragment", event.getKey()) && mActiveType <= TITLES.length) {
            setCurrentPage(PageType.loading);
        }
    }
}
