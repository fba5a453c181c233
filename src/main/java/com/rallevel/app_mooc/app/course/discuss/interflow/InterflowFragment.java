/*
 * Shows one course forum's topics as a paged list that can be searched, sorted, pulled to refresh
 * and extended by load-more. Users can open or delete topics, and the course creator can also edit
 * or delete the forum. The course bean, forum bean and creator flag arrive as arguments from
 * newInstance and are read in onCreate. Every full reload goes through setCurrentPage(loading),
 * which resets to page 1 and asks InterflowPresenter for topics; the presenter answers through
 * getInterflowSuccess, setCurrentPage and showMessage. mCurrentPage, mSort and mSearchContent are
 * shared by the search box, sort popup, refresh and load-more, so each request carries the current
 * filters.
 */
package com.rallevel.app_mooc.app.course.discuss.interflow;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallevel.app_mooc.R;
import com.rallevel.app_mooc.R2;
import com.rallevel.app_mooc.app.course.discuss.addorsaveforum.AddOrSaveForumFragment;
import com.rallevel.app_mooc.app.course.discuss.addpublishtopic.AddPublishTopicFragment;
import com.rallevel.app_mooc.app.course.discuss.commentreply.CommentReplyFragment;
import com.rallevel.app_mooc.bean.discuss.BeanForum;
import com.rallevel.app_mooc.bean.discuss.BeanTopicReplyBase;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.compentservice.commonInterface.mooc.BeanCourse;
import com.seltavex.compentservice.utils.CommonUtil;
import com.seltavex.compentservice.widget.PpwEditView;
import com.seltavex.library_utils.SimpleTextWatcher;
import com.seltavex.libraryframework.bus.event.MessageEvent;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;

import java.util.Objects;

import razerdp.basepopup.QuickPopupBuilder;
import razerdp.basepopup.QuickPopupConfig;

public class InterflowFragment extends BaseMvpFragment<InterflowPresenter> implements InterflowContract.View {

    @BindView(R2.id.filter_edit)
    EditText mFilterEdit;
    @BindView(R2.id.rv_topic_list)
    RecyclerView mRvTopicList;
    @BindView(R2.id.fl_add_discuss_topic)
    FrameLayout mFlAddDiscussTopic;
    @BindView(R2.id.refresh)
    SwipeRefreshLayout mRefresh;


    /**
     * 1-based index of the last page asked for: setCurrentPage(loading) sets it to 1, load-more
     * adds one, and a failed load-more takes one back.
     */
    private int mCurrentPage = 1;
    private InterflowAdapter mAdapter;
    /**
     * Sort key sent with every topic request. It starts as -dateCreated, the same value the
     * popup's time item sets, and it is kept across reloads and searches.
     */
    private String mSort = "-dateCreated";
    /**
     * Search text from mFilterEdit, empty until typed; load-more sends it too, so later pages stay
     * filtered.
     */
    private String mSearchContent = "";

    /**
     * Besides supplying ids, this bean is changed in place before it is handed to
     * CommentReplyFragment: it gets the tapped topic's id, the forum's close state and the creator
     * flag.
     */
    BeanCourse mBeanCourse;
    BeanForum.BeanForumDetail mBeanForumDetail;
    /**
     * Creator flag from the arguments; it gates the toolbar menu, the add-topic button and the
     * delete-all flag.
     */
    private Boolean mIsCrateCourse;

    private PopupWindow popupWindow;
    public static final String TAG = "InterflowFragment";
    /**
     * Flag for the adapter: 1 only when the user created the course and the forum is an essence
     * topic that is not audited, else 0.
     */
    private int IsDeleteAll = 0;
    /**
     * Copied from each list response; when true, item taps open only topics marked isNowTopic.
     */
    private boolean mIsCourseDiscuss = false;

    @Override
    protected int setLayout() {
        return R.layout.mooc_fragment_interflow;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments both beans stay null, and initTopView then returns before using the
        // forum.
        Bundle arguments = getArguments();
        if (arguments != null) {
            mBeanCourse = (BeanCourse) arguments.getSerializable(BeanCourse.TAG);
            mBeanForumDetail = (BeanForum.BeanForumDetail) arguments.getSerializable(BeanForum.BeanForumDetail.TAG);
            mIsCrateCourse = arguments.getBoolean("ykt_crate_course_state");
        }
    }

    /**
     * Stores the three values under the keys onCreate reads back, so the keys in both places must
     * stay in step.
     */
    public static InterflowFragment newInstance(BeanCourse beanCourse, BeanForum.BeanForumDetail beanForumDetail, boolean isCrateCourse) {
        InterflowFragment fragment = new InterflowFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(BeanCourse.TAG, beanCourse);
        bundle.putSerializable(BeanForum.BeanForumDetail.TAG, beanForumDetail);
        bundle.putBoolean("ykt_crate_course_state", isCrateCourse);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new InterflowPresenter();
    }

    @Override
    public void initTopView(View view) {
        super.initTopView(view);
        // Without a forum there is no title to show and no forum to edit or delete.
        if (mBeanForumDetail == null) {
            return;
        }
        // The title is passed through Html.fromHtml, so markup in it is shown as formatting and
        // entities are decoded.
        mToolbarTitle.setText(Html.fromHtml(mBeanForumDetail.getTitle()));
        if (mIsCrateCourse){
            mRightButton.setVisibility(View.VISIBLE);
            mRightButton.setText("   ..."+"   ");

            // For the course creator, the toolbar's right button opens a bottom menu to edit or
            // delete this forum; a fresh PpwEditView is built on each tap.
            mRightButton.setOnClickListener(v -> {
                PpwEditView ppwEdit = new PpwEditView(mContext, new PpwEditView.IOnClickListener() {
                    @Override
                    public void onEdit() {
                        // Passes course id, forum content, title and id to the forum editor, then
                        // finishes the host activity so this list is left behind. requireNonNull
                        // throws before anything starts if content, title or id is null.
                        Bundle bundle = new Bundle();
                        bundle.putString("ykt_course_open_id", mBeanCourse.getCourseOpenId());
                        bundle.putString("ykt_course_content", Objects.requireNonNull(mBeanForumDetail.getContent()));
                        bundle.putString("ykt_course_title", Objects.requireNonNull(mBeanForumDetail.getTitle()));
                        bundle.putString("ykt_block", Objects.requireNonNull(mBeanForumDetail.getId()));
                        startContainerActivity(AddOrSaveForumFragment.class.getCanonicalName(), bundle);
                        getActivity().finish();
                    }

                    @Override
                    public void onDelete() {
                        // The presenter calls deleteCateGorySuccess only on a code-1 answer;
                        // otherwise just the server message is shown and this screen stays.
                        mPresenter.deleteCateGory(mBeanCourse.getCourseOpenId(),Objects.requireNonNull(mBeanForumDetail.getId()));
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                // One slide animation runs on the panel and both buttons, with fill-after so the
                // views keep its end state. The popup is then placed at the bottom of the window
                // holding view.
                Animation anim = AnimationUtils.loadAnimation(mContext, R.anim.ppw_select_photo_slide_bottom);
                anim.setFillAfter(true);
                ppwEdit.getPpwAnim().startAnimation(anim);
                ppwEdit.getTvCancel().startAnimation(anim);
                ppwEdit.getTvEdit().startAnimation(anim);
                ppwEdit.showAtLocation(view, Gravity.BOTTOM, 0, 0);
            });

        }
    }

    @Override
    public void deleteCateGorySuccess(BeanBase beanBase) {
        showToast(beanBase.getMsg());
        // The forum is gone, so the activity showing it is closed after the toast.
        getActivity().finish();
    }

    @Override
    public void initView() {
        mFilterEdit.setHint("请输入姓名、发布内容进行搜索");
        mFilterEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                mSearchContent = s.toString();
                setCurrentPage(PageType.loading);
            }
        });

        /**
         * 下拉刷新
         */
        mRefresh.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.mainColor));
        // Pull-to-refresh reloads page 1 with the current sort and search.
        mRefresh.setOnRefreshListener(() -> setCurrentPage(PageType.loading));
        // Starts with no rows; rows arrive through getInterflowSuccess.
        mAdapter = new InterflowAdapter(R.layout.mooc_item_discuss_new, null);
        mRvTopicList.setAdapter(mAdapter);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        mRvTopicList.addItemDecoration(dividerItemDecoration);

        // Taps that isNotFastClick rejects are dropped. In course-discuss mode only isNowTopic
        // topics open; otherwise any topic opens. Either way the updated course bean and the topic
        // are passed to CommentReplyFragment.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (!CommonUtil.isNotFastClick()) {
                return;
            }
            BeanTopicReplyBase.BeanTopicReply topicReply = mAdapter.getItem(position);
            if (topicReply != null) {
                if (mIsCourseDiscuss) {
                    if (Objects.requireNonNull(mAdapter.getItem(position)).isNowTopic()) {
                        Bundle bundle = new Bundle();
                        mBeanCourse.setTopicId(topicReply.getTopicId());
                        mBeanCourse.setIsClose(mBeanForumDetail.getIsClose());

                        mBeanCourse.setMyCreated(mIsCrateCourse);
                        bundle.putSerializable(BeanCourse.TAG, mBeanCourse);
                        bundle.putSerializable(BeanTopicReplyBase.BeanTopicReply.TAG, mAdapter.getItem(position));
                        startContainerActivity(CommentReplyFragment.class.getCanonicalName(), bundle);
                    }
                } else {
                    Bundle bundle = new Bundle();
                    mBeanCourse.setTopicId(topicReply.getTopicId());
                    mBeanCourse.setIsClose(mBeanForumDetail.getIsClose());
                    mBeanCourse.setMyCreated(mIsCrateCourse);
                    bundle.putSerializable(BeanCourse.TAG, mBeanCourse);
                    bundle.putSerializable(BeanTopicReplyBase.BeanTopicReply.TAG, mAdapter.getItem(position));
                    startContainerActivity(CommentReplyFragment.class.getCanonicalName(), bundle);
                }
            }
        });
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (!CommonUtil.isNotFastClick()) {
                return;
            }
            int id = view.getId();
            // Only the trash icon acts; it opens the delete-confirm popup for that row's topic.
            if (id == R.id.iv_trash) {
                deleteTopic(Objects.requireNonNull(mAdapter.getItem(position)).getTopicId(), view);
            }
        });
        // Layout the adapter shows while it holds no rows, for example after a search with no
        // matches.
        mAdapter.setEmptyView(R.layout.empty_view, mRvTopicList);
        mAdapter.setOnLoadMoreListener(() -> {
            // The counter advances before the request. A reload resets it to 1, and a failed
            // load-more steps it back (see setCurrentPage).
            mCurrentPage++;
            mPresenter.getDiscussTopic(mCurrentPage, mBeanForumDetail.getId(), mSort, mSearchContent, mBeanCourse.getCourseOpenId());
        }, mRvTopicList);
    }

    @OnClick({R2.id.li_release, R2.id.iv_sort_order})
    public void onViewClicked(View view) {
        int id = view.getId();
        // Opens the new-topic screen for this forum with the course id, forum id and forum title.
        if (id == R.id.li_release) {
            Bundle bundle = new Bundle();
            bundle.putString("ykt_course_open_id", mBeanCourse.getCourseOpenId());
            bundle.putString("ykt_course_topic_id", mBeanForumDetail.getId());
            bundle.putString("ykt_course_title", mBeanForumDetail.getTitle());
            startContainerActivity(AddPublishTopicFragment.class.getCanonicalName(), bundle);
        } else if (id == R.id.iv_sort_order) {
            if (popupWindow == null) {
                initPopupWindow();
            } else {
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                } else {
                    setBackgroundAlpha(0.5f);
                    int offX = CommonUtil.dp2px(-50.0f);//XOff = -50dp
                    int offY = CommonUtil.dp2px(5.0f);//YOff = 5dp
                    popupWindow.showAsDropDown(((Activity) mContext).findViewById(R.id.iv_sort_order), offX, offY);
                }
            }

        }
    }

    private void initPopupWindow() {
        // Builds a new sort menu anchored at iv_sort_order on each call. Each of its three items
        // sets mSort and reloads from page 1; for example, the reply-count item sends -replyCount.
        QuickPopupBuilder.with(mContext)
                .contentView(R.layout.mooc_ppw_sort)
                .config(new QuickPopupConfig()
                        .gravity(Gravity.END | Gravity.BOTTOM)
                        .withClick(R.id.tv_time, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mSort = "-dateCreated";
                                setCurrentPage(PageType.loading);
                            }
                        }, true)
                        .withClick(R.id.tv_founder, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mSort = "-displayName";
                                setCurrentPage(PageType.loading);
                            }
                        }, true)
                        .withClick(R.id.tv_reply_quantity, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mSort = "-replyCount";
                                setCurrentPage(PageType.loading);
                            }
                        }, true))
                .show(R.id.iv_sort_order);
    }

    public void setBackgroundAlpha(float bgAlpha) {
        // mContext must be an Activity, or the cast throws ClassCastException; the new alpha
        // applies to the whole host window.
        WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        ((Activity) mContext).getWindow().setAttributes(lp);
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    @Override
    public void setCurrentPage(PageType pageType) {
        // mRefresh is null once the bindings are cleared, so presenter answers that arrive after
        // that are ignored.
        if (mRefresh == null) {
            return;
        }

        // The spinner is cleared first, so only the loading case leaves it spinning. Other
        // states just stop it, and a failure also ends a pending load-more.
        mRefresh.setRefreshing(false);
        switch (pageType) {
            case loading:
                mRefresh.setRefreshing(true);
                mCurrentPage = 1;
                mPresenter.getDiscussTopic(mCurrentPage, mBeanForumDetail.getId(), mSort, mSearchContent, mBeanCourse.getCourseOpenId());
                break;
            case noData:
                // Reached after getInterflowSuccess has handled the empty page. For example, an
                // empty page 3 appends nothing, and loadMoreEnd then shows the end of the list and
                // stops load-more.
                mAdapter.loadMoreEnd();
                break;
            case error:
            case noNetwork:
            case timeOutError:
                // A failed load-more marks its row failed; tapping it asks for the same page again.
                if (mAdapter.isLoading()) {
                    mCurrentPage--;
                    mAdapter.loadMoreFail();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void getInterflowSuccess(BeanTopicReplyBase data, int pageIndex) {
        // The add-topic button is hidden only for a non-creator in an essence forum; the creator,
        // or anyone in a non-essence forum, sees it.
        if (mIsCrateCourse.equals(true) || !data.isEssenceTopic()) {
            mFlAddDiscussTopic.setVisibility(View.VISIBLE);
        } else {
            mFlAddDiscussTopic.setVisibility(View.GONE);
        }
        // Worked cases: creator, essence, not audited gives 1; creator, essence, audited gives 0;
        // non-creator or non-essence gives 0.
        if (mIsCrateCourse && data.isEssenceTopic()) {
            if (data.isAuditStatus()) {
                IsDeleteAll = 0;
            } else {
                IsDeleteAll = 1;
            }
        } else {
            IsDeleteAll = 0;
        }
        mIsCourseDiscuss = data.isCourseDiscuss();
        mAdapter.setmIsCourseDiscuss(mIsCourseDiscuss);
        mAdapter.setIsDeleteAll(IsDeleteAll);
        // The adapter's creator flag comes from the response's teacher flag, not from
        // mIsCrateCourse.
        mAdapter.setmIsCrateCourse(data.isTeacher());
        mAdapter.setEssenceTopic(data.isEssenceTopic());
        // Page 1 replaces the list and later pages append to it. pageIndex is the page this
        // answer's request asked for: a load-more may have advanced mCurrentPage while a page-1
        // request (a search, a sort, a refresh) was out.
        if (pageIndex == 1) {
            mAdapter.setNewData(data.getList());
        } else {
            mAdapter.addData(data.getList());
        }
        mAdapter.loadMoreComplete();
        // Load-more stays on while the rows held are at least one page. With page size 10, a first
        // page of 7 turns it off. Pages of 10 then 3 make 13, so it stays on until an empty page
        // brings noData.
        mAdapter.setEnableLoadMore(mAdapter.getData().size() >= data.getPagination().getPageSize());
    }

    @Override
    public void deleteTopicSuccess(BeanBase beanBase) {
        // After a topic delete the whole list reloads from page 1, so paging starts over.
        setCurrentPage(PageType.loading);
    }

    @Override
    public void onEventMainThread(MessageEvent messageEvent) {
        super.onEventMainThread(messageEvent);
        // A mooc_course_news event reloads from page 1; other keys only reach the base handler.
        if ("mooc_course_news".equals(messageEvent.getKey())) {
            setCurrentPage(PageType.loading);
        }
    }

    /**
     * Confirms a single topic delete: the edit item is hidden and only Delete acts, and a
     * successful delete reloads the list through deleteTopicSuccess. Returns true.
     */
    public boolean deleteTopic(String topicId, View locationView) {
        PpwEditView ppwEdit = new PpwEditView(mContext, new PpwEditView.IOnClickListener() {
            @Override
            public void onDelete() {
                mPresenter.deleteTopic(Objects.requireNonNull(topicId));
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onEdit() {
            }
        });
        Animation anim = AnimationUtils.loadAnimation(mContext, R.anim.ppw_select_photo_slide_bottom);
        anim.setFillAfter(true);
        ppwEdit.getPpwAnim().startAnimation(anim);
        ppwEdit.getTvCancel().startAnimation(anim);
        ppwEdit.getTvEdit().setVisibility(View.GONE);
        ppwEdit.showAtLocation(locationView, Gravity.BOTTOM, 0, 0);

        return true;
    }
}
