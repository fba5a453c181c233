/*
 * Shows a student's homework for one course as a paged, searchable list. Every full reload goes
 * through setCurrentPage(PageType.loading), which resets to page 1 and asks the presenter for it.
 * fetchData, pull-to-refresh, the search box, the type and state pop lists and two bus events all
 * use that path. getHomeworkListSuccess replaces or appends rows and moves currentPage on, while
 * load-more asks for currentPage after a 3-second CountDownTimer. The course comes from the
 * arguments or a refresh event, and its ids are copied onto an item before the item is serialized
 * for the web screen.
 */
package com.rallevel.app_zjy.app.classes.detail.homework.student;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.prinono.widget.dialog.SweetAlertDialog;
import com.prinono.widget.other.pop.PopListEntity;
import com.prinono.widget.other.pop.PopListWindow;
import com.prinono.widget.recyclerview.BaseAdapter;
import com.rallevel.app_zjy.R;
import com.rallevel.app_zjy.R2;
import com.rallevel.app_zjy.bean.BeanStuCourseBase;
import com.seltavex.compentservice.bean.BeanStuListHomeworkBase;
import com.seltavex.library_utils.KLog;
import com.seltavex.library_utils.SimpleTextWatcher;
import com.seltavex.libraryframework.bus.event.MessageEvent;
import com.seltavex.libraryframework.mvp.BaseMvpLazyFragment;
import com.seltavex.libraryframework.mvp.PageType;

import java.util.ArrayList;
import java.util.List;

public class HomeworkListFragment extends BaseMvpLazyFragment<HomeworkListPresenter> implements HomeworkListContract.View {
    /**
     * Static, so the refresh throttle is shared by every instance in the process and survives this
     * fragment being recreated; it starts at 0, so the first refresh passes.
     */
    private static long lastRequestTime;          //上次请求的时间
    @BindView(R2.id.mRefresh)
    SwipeRefreshLayout mRefresh;
    @BindView(R2.id.mRvList)
    RecyclerView mRvList;
    private List<PopListEntity> mPopTypeList = new ArrayList<>();
    private List<PopListEntity> mPopStatusList = new ArrayList<>();
    private HomeworkListAdapter mAdapter;
    /**
     * Next page for load-more to request; reset to 1 on each reload and set to the answered page
     * plus one on success.
     */
    private int currentPage = 1;
    @BindView(R2.id.tv_type)
    TextView tvType;
    @BindView(R2.id.tv_status)
    TextView tvStatus;
    @BindView(R2.id.filterEdit)
    EditText filterEdit;
    @BindView(R2.id.hw_ex_status)
    LinearLayout hwExStatus;
    @BindView(R2.id.hw_ex_type)
    LinearLayout hwExType;
    private String title;
    private int type;//#类型(0全部 1题库 2登分 4附件)
    private int status;//#状态(0全部 1未开始 2进行中 3已结束)

    /**
     * The course is stored as a Parcelable under BeanStuCourse.TAG and read back in onCreate.
     */
    public static HomeworkListFragment newInstance(BeanStuCourseBase.BeanStuCourse courseOfStudentList) {
        HomeworkListFragment fragment = new HomeworkListFragment();
        Bundle args = new Bundle();
        args.putParcelable(BeanStuCourseBase.BeanStuCourse.TAG, courseOfStudentList);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mStuCourse = bundle.getParcelable(BeanStuCourseBase.BeanStuCourse.TAG);
        }
    }

    @Override
    protected int setLayout() {
        return R.layout.zjy_search_recycle_refresh;
    }

    /**
     * Called by the lazy base fragment when data is first needed; it starts the same reload used
     * everywhere else.
     */
    @Override
    public void fetchData() {
        setCurrentPage(PageType.loading);
    }

    @Override
    protected void initPresenter() {
        mPresenter = new HomeworkListPresenter();
    }

    /**
     * Course whose ids every request and navigation use; it is set from the arguments, replaced by
     * the refresh_all_fragment event and cleared in onDestroy.
     */
    private BeanStuCourseBase.BeanStuCourse mStuCourse;

    @Override
    public void initView() {
        //设置下拉刷新正在旋转的圆圈颜色
        mRefresh.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.mainColor));
        //列表刷新事件
        mRefresh.setOnRefreshListener(() -> {
            // A pull-to-refresh within 3 seconds of the last accepted one only stops the spinner
            // instead of reloading.
            if (HomeworkListFragment.isNotFastrRequest()) {
                setCurrentPage(PageType.loading);
            } else {
                mRefresh.setRefreshing(false);
            }
        });
        //设置列表适配器
        mAdapter = new HomeworkListAdapter(R.layout.zjy_item_stu_homework, null);
        mRvList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Taps are ignored while a refresh runs, since the adapter's rows can change when that
            // answer arrives.
            if (!mRefresh.isRefreshing()) {
                BeanStuListHomeworkBase.BeanStuListHomework item = mAdapter.getItem(position);
                if (item == null) {
                    return;
                }
                // Copies the course ids onto the item so the JSON sent to the web screen includes
                // them.
                item.setOpenClassId(mStuCourse.getOpenClassId());
                item.setCourseOpenId(mStuCourse.getCourseOpenId());
                // Type 2 rows open nothing; only a message is shown.
                if (item.getHomeworkType() == 2) {
                    showMessage("登分作业无需作答");
                } else {
                    ARouter.getInstance()
                            .build("/web_center/MainActivity")
                            .withString("ykt_bundle_data", new Gson().toJson(item))
                            .withInt("ykt_data_type", 18)
                            .navigation();
                }
            }
        });
        //设置空布局
        mAdapter.setEmptyView(R.layout.empty_view, mRvList);
        //设置子view点击事件
        mAdapter.setOnItemChildClickListener(new BaseAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseAdapter baseAdapter, View view, int position) {
                BeanStuListHomeworkBase.BeanStuListHomework homework = mAdapter.getItem(position);
                if (homework == null) {
                    return;
                }
                // Same id copy as for item clicks, done before the item is serialized for the
                // comment screen.
                homework.setOpenClassId(mStuCourse.getOpenClassId());
                homework.setCourseOpenId(mStuCourse.getCourseOpenId());
                if (view.getId() == R.id.tv_comment) {
                    ARouter.getInstance()
                            .build("/web_center/GroupCommentActivity")
                            .withString("ykt_bundle_data", new Gson().toJson(homework))
                            .navigation();
                } else if (view.getId() == R.id.detail) {
                    // A detail click with no remark does nothing.
                    if (TextUtils.isEmpty(homework.getRemark())) {
                        return;
                    }
                    new SweetAlertDialog(mContext, SweetAlertDialog.WARNING_TYPE)
                            .setTitleText("作业描述")
                            .setContentText(homework.getRemark())
                            .setConfirmClickListener(sweetAlertDialog -> sweetAlertDialog.dismissWithAnimation())
                            .show();
                }
            }
        });
        //上拉加载更多
        mAdapter.setOnLoadMoreListener(new BaseAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Load-more waits 3 seconds before asking for currentPage. The timer is kept so
                // onDestroy can cancel it, and onFinish checks the presenter and course because
                // either may be gone by then.
                timer = new CountDownTimer(3000L, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                    }

                    @Override
                    public void onFinish() {
                        if (mPresenter != null && mStuCourse != null)
                            mPresenter.getHomeworkList(mStuCourse.getCourseOpenId(), mStuCourse.getOpenClassId(), currentPage, title, type, status);
                        timer = null;
                    }
                };
                timer.start();
            }
        }, mRvList);

        //设置搜索回调

        filterEdit.setHint("请输入作业名称进行查询");
        // Every text change updates title and reloads from page 1, so each keystroke sends a
        // request; answers that arrive out of order are handled by the pageIndex check in
        // getHomeworkListSuccess.
        filterEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                KLog.e(s.toString());
                title = s.toString();
                setCurrentPage(PageType.loading);
            }
        });

        // Ids are the type codes sent to the server and are read back with Integer.parseInt on
        // selection, so they must stay numeric.
        mPopTypeList.add(new PopListEntity.Builder()
                .setId("0")
                .setName("全部类型")
                .build());
        mPopTypeList.add(new PopListEntity.Builder()
                .setId("1")
                .setName("题库作业")
                .build());
        mPopTypeList.add(new PopListEntity.Builder()
                .setId("2")
                .setName("登分作业")
                .build());
        mPopTypeList.add(new PopListEntity.Builder()
                .setId("4")
                .setName("附件作业")
                .build());
        // State codes follow the same rule: numeric ids, with 0 for all.
        mPopStatusList.add(new PopListEntity.Builder()
                .setId("0")
                .setName("全部状态")
                .build());
        mPopStatusList.add(new PopListEntity.Builder()
                .setId("1")
                .setName("未开始")
                .build());
        mPopStatusList.add(new PopListEntity.Builder()
                .setId("2")
                .setName("进行中")
                .build());
        mPopStatusList.add(new PopListEntity.Builder()
                .setId("3")
                .setName("已结束")
                .build());

    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void setCurrentPage(PageType pageType) {
        if (mRefresh == null) {
            return;
        }
        // The spinner is stopped first for every page type and turned back on only for loading.
        mRefresh.setRefreshing(false);
        switch (pageType) {
            case loading:
                mRefresh.setRefreshing(true);
                // A load always starts over from page 1.
                currentPage = 1;
                // Needs mStuCourse to be set; sends the current title, type and status filters.
                mPresenter.getHomeworkList(mStuCourse.getCourseOpenId(), mStuCourse.getOpenClassId(), currentPage, title, type, status);
                break;
            case noData:
                // Ends load-more so the adapter stops asking for further pages.
                mAdapter.loadMoreEnd();
                break;
            default:
                break;
        }
    }

    private static final int RequestDELAY = 3000;          //两次刷新请求的最小间隔

    /**
     * 是否允许刷新请求
     *
     * @return 允许刷新请求true, 不允许刷新请求false.
     */
    private static boolean isNotFastrRequest() {
        // For example, with a refresh accepted at 10000 ms, a call at 12000 gives 2000, which is
        // not above 3000, so it is refused and lastRequestTime stays 10000; a call at 13500 gives
        // 3500 and is accepted. Math.abs means a clock set backwards still yields a positive gap.
        long nowTime = System.currentTimeMillis();
        long subTime = Math.abs(nowTime - lastRequestTime);
        if (subTime > RequestDELAY) {
            lastRequestTime = nowTime;
            return true;
        }

        return false;
    }

    @Override
    public void getHomeworkListSuccess(BeanStuListHomeworkBase data, int pageIndex) {
        // Page 1 replaces the rows. Later pages are appended. pageIndex is the page this answer's
        // request asked for: with two page-1 requests out (quick typing or a filter change),
        // currentPage has already moved on when the second answer arrives.
        if (pageIndex == 1) {
            mAdapter.setNewData(data.getHomeworkList());
        } else {
            mAdapter.addData(data.getHomeworkList());
        }
        // Load-more is completed and re-enabled after every answer; the check below may end it
        // again.
        mAdapter.loadMoreComplete();
        mAdapter.setEnableLoadMore(true);
        // A null list, or a page size other than 10, is taken as the last page; for example,
        // hkPageSize 7 ends load-more.
        if (data.getHomeworkList() == null || 10 != data.getHkPageSize()) {
            setCurrentPage(PageType.noData);
        }
        // Set from the answered page rather than incremented, so a late page-1 answer leaves
        // currentPage at 2.
        currentPage = pageIndex + 1;
    }


    private CountDownTimer timer;

    @Override
    public void onDestroy() {
        super.onDestroy();
        mStuCourse = null;
        // Cancelling keeps a pending load-more from firing after the fragment is gone.
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public void onEventMainThread(MessageEvent event) {
        super.onEventMainThread(event);
        //刷新作业列表
        if (TextUtils.equals(event.getKey(), "notify_come_refresh_hw_list")) {
            setCurrentPage(PageType.loading);
        }
        if (TextUtils.equals(event.getKey(), "refresh_all_fragment")) {       //刷新子Fragment
            mStuCourse = (BeanStuCourseBase.BeanStuCourse) event.getObj();
            setCurrentPage(PageType.loading);
        }
    }

    /**
     * Choosing an entry sets the shown label and the matching filter code, then reloads from page
     * 1.
     */
    @OnClick({R2.id.hw_ex_type, R2.id.hw_ex_status})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.hw_ex_type) {
            new PopListWindow(mContext, mPopTypeList, new PopListWindow.OnClickListener() {
                @Override
                public void onClick(PopListEntity popListEntity) {
                    KLog.e(popListEntity.getName());
                    tvType.setText(popListEntity.getName());
                    type = Integer.parseInt(popListEntity.getId());
                    setCurrentPage(PageType.loading);
                }
            }).showPopupWindow(hwExType);
        } else if (i == R.id.hw_ex_status) {
            new PopListWindow(mContext, mPopStatusList, new PopListWindow.OnClickListener() {
                @Override
                public void onClick(PopListEntity popListEntity) {
                    KLog.e(popListEntity.getName());
                    tvStatus.setText(popListEntity.getName());
                    status = Integer.parseInt(popListEntity.getId());
                    setCurrentPage(PageType.loading);
                }
            }).showPopupWindow(hwExType);
        }
    }
}
