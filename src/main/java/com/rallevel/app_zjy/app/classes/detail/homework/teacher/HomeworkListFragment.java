/*
 * Shows a teacher's homework for one class as a paged list with a title search box and popups for
 * type and status filters. Filter changes, pull-to-refresh and each resume after the first all go
 * through setCurrentPage(loading), which resets to page 1 and asks the presenter. Scrolling to the
 * end asks for currentPage instead. getHomeworkListSuccess replaces or appends rows, advances
 * currentPage and stops further loading when the answer does not look like a full page. Row and
 * child clicks open homework screens through ARouter, with the bean serialized by Gson.
 */
package com.rallevel.app_zjy.app.classes.detail.homework.teacher;

import android.os.Bundle;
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
import com.rallevel.app_zjy.R;
import com.rallevel.app_zjy.R2;
import com.rallevel.app_zjy.app.classes.addclsses.BeanZjyClassBase;
import com.rallevel.app_zjy.bean.BeanZjyHomeworkBase;
import com.seltavex.compentservice.utils.CommonUtil;
import com.seltavex.library_utils.KLog;
import com.seltavex.library_utils.SimpleTextWatcher;
import com.seltavex.libraryframework.mvp.BaseMvpLazyFragment;
import com.seltavex.libraryframework.mvp.PageType;

import java.util.ArrayList;
import java.util.List;

public class HomeworkListFragment extends BaseMvpLazyFragment<HomeworkListPresenter> implements HomeworkListContract.View {
    @BindView(R2.id.rv_list)
    RecyclerView mRvList;
    @BindView(R2.id.refresh)
    SwipeRefreshLayout mRefresh;
    @BindView(R2.id.filter_edit)
    EditText filterEdit;
    @BindView(R2.id.hw_ex_type)
    LinearLayout hwExType;
    @BindView(R2.id.hw_ex_status)
    LinearLayout hwExStatus;
    @BindView(R2.id.tv_type)
    TextView tvType;
    @BindView(R2.id.tv_status)
    TextView tvStatus;
    /**
     * Class passed in through newInstance; its course and class ids go into every request and
     * every bean handed to the next screen.
     */
    private BeanZjyClassBase.BeanZjyClass mZjyClass;

    /**
     * Makes onResume skip only the first resume.
     */
    private boolean isFristEnter = true;
    private HomeworkListAdapter mAdapter;
    /**
     * Next page to request. A reload resets it to 1, and each successful response sets it to the
     * page after the one it answers.
     */
    private int currentPage = 1;
    /**
     * Current filters, sent with every request. title comes from the search box and stays null
     * until it is edited; type and status come from the chosen popup entries' ids, with 0 as the
     * all entry.
     */
    private String title;
    private int type;
    private int status;
    private List<PopListEntity> mPopTypeList = new ArrayList<>();
    private List<PopListEntity> mPopStatusList = new ArrayList<>();

    /**
     * Stores the class as a Parcelable argument so onCreate can read it back, including after the
     * fragment is recreated.
     */
    public static HomeworkListFragment newInstance(BeanZjyClassBase.BeanZjyClass bzc) {
        HomeworkListFragment fragment = new HomeworkListFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(BeanZjyClassBase.BeanZjyClass.TAG, bzc);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mZjyClass = bundle.getParcelable(BeanZjyClassBase.BeanZjyClass.TAG);
        }
    }

    @Override
    protected int setLayout() {
        return R.layout.zjy_search_recycle_refresh;
    }

    @Override
    public void fetchData() {
        setCurrentPage(PageType.loading);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skips the first resume and reloads from page 1 on each later one, so the list is
        // refreshed whenever the user returns to this fragment.
        if (isFristEnter) {
            isFristEnter = false;
        } else {
            fetchData();
        }
    }

    @Override
    protected void initPresenter() {
        mPresenter = new HomeworkListPresenter();
    }

    @Override
    public void initView() {
        mRefresh.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.mainColor));
        // Pull-to-refresh is the same full reload as a filter change.
        mRefresh.setOnRefreshListener(() -> setCurrentPage(PageType.loading));
        // Starts with no data; rows arrive only through getHomeworkListSuccess.
        mAdapter = new HomeworkListAdapter(R.layout.zjy_item_homework, null);
        mRvList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, i) -> {
            if (!CommonUtil.isNotFastClick()) {
                return;
            }
            BeanZjyHomeworkBase.BeanHomework bean = mAdapter.getItem(i);
            if (bean != null) {
                // Class ids are copied onto the bean before it is serialized, so the opened screen
                // receives them inside the JSON.
                bean.setCourseOpenId(mZjyClass.getCourseOpenId());
                bean.setOpenClassId(mZjyClass.getOpenClassId());
                ARouter.getInstance().build("/web_center/HomeworkBaseActivity")
                        .withString("ykt_fragment_id", "HomeworkInfoFragment")
                        .withString("ykt_open_class_id", mZjyClass.getOpenClassId())
                        .withString(BeanZjyHomeworkBase.BeanHomework.TAG, new Gson().toJson(bean))
                        .navigation();
            }
        });
        mAdapter.setOnItemChildClickListener((adapter, view, i) -> {
            BeanZjyHomeworkBase.BeanHomework bhw = mAdapter.getData().get(i);
            int id = view.getId();
            // The three count rows open the same screen and differ only in previewType: 1 for
            // read, 0 for unread and 2 for unsubmitted. Unlike a row click, they pass no separate
            // open-class-id extra.
            if (id == R.id.ll_read) {//已读学生
                if (bhw != null) {
                    bhw.setPreviewType(1);
                    bhw.setCourseOpenId(mZjyClass.getCourseOpenId());
                    bhw.setOpenClassId(mZjyClass.getOpenClassId());
                    ARouter.getInstance().build("/web_center/HomeworkBaseActivity")
                            .withString("ykt_fragment_id", "HomeworkInfoFragment")
                            .withString(BeanZjyHomeworkBase.BeanHomework.TAG, new Gson().toJson(bhw))
                            .navigation();
                }
            } else if (id == R.id.ll_un_read) {//未读学生
                if (bhw != null) {
                    bhw.setPreviewType(0);
                    bhw.setCourseOpenId(mZjyClass.getCourseOpenId());
                    bhw.setOpenClassId(mZjyClass.getOpenClassId());
                    ARouter.getInstance().build("/web_center/HomeworkBaseActivity")
                            .withString("ykt_fragment_id", "HomeworkInfoFragment")
                            .withString(BeanZjyHomeworkBase.BeanHomework.TAG, new Gson().toJson(bhw))
                            .navigation();
                }
            } else if (id == R.id.ll_un_take) {//未提交
                if (bhw != null) {
                    bhw.setPreviewType(2);
                    bhw.setCourseOpenId(mZjyClass.getCourseOpenId());
                    bhw.setOpenClassId(mZjyClass.getOpenClassId());
                    ARouter.getInstance().build("/web_center/HomeworkBaseActivity")
                            .withString("ykt_fragment_id", "HomeworkInfoFragment")
                            .withString(BeanZjyHomeworkBase.BeanHomework.TAG, new Gson().toJson(bhw))
                            .navigation();
                }
            } else if (id == R.id.tv_edit) {//编辑作业时间
                if (bhw != null) {
                    // Editing times is refused with a message while isGrouped is 0.
                    if (bhw.getIsGrouped() == 0) {
                        showMessage("请先对该班级学生进行分组！");
                    } else {
                        ARouter.getInstance().build("/web_center/HomeworkBaseActivity")
                                .withString("ykt_fragment_id", "SaveTimeInfoFragment")
                                .withString("ykt_open_class_id", mZjyClass.getOpenClassId())
                                .withString(BeanZjyHomeworkBase.BeanHomework.TAG, new Gson().toJson(bhw))
                                .navigation();
                    }
                }
            } else if (id == R.id.detail) {//描述全文
                // An empty remark opens no dialog; the detail view that reports this click is
                // shown only when the description was ellipsized.
                if (TextUtils.isEmpty(bhw.getRemark())) {
                    return;
                }
                new SweetAlertDialog(mContext, SweetAlertDialog.WARNING_TYPE)
                        .setTitleText("作业描述")
                        .setContentText(bhw.getRemark())
                        .setConfirmClickListener(SweetAlertDialog::dismissWithAnimation)
                        .show();
            }
        });
        // Load-more continues from currentPage, which the last successful answer already advanced,
        // with the same filters as the first page.
        mAdapter.setOnLoadMoreListener(() -> {
            mPresenter.getHomeworkList(mZjyClass.getCourseOpenId(),
                    mZjyClass.getOpenClassId(),
                    currentPage,
                    title,
                    type,
                    status);
        }, mRvList);
        mAdapter.setEmptyView(R.layout.empty_view, mRvList);
        filterEdit.setHint("请输入作业名称进行查询");
        filterEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                KLog.e(editable.toString());
                // Every change to the text sets title and starts a new page-1 request, so several
                // requests can be in flight at once.
                title = editable.toString();
                setCurrentPage(PageType.loading);
            }
        });
        // Entry ids are parsed to int when picked, so they must stay numeric; type 3 has no entry
        // here.
        mPopTypeList.add(new PopListEntity.Builder().setId("0").setName("全部类型").build());
        mPopTypeList.add(new PopListEntity.Builder().setId("1").setName("题库作业").build());
        mPopTypeList.add(new PopListEntity.Builder().setId("2").setName("登分作业").build());
        mPopTypeList.add(new PopListEntity.Builder().setId("4").setName("附件作业").build());

        // Status ids 0 to 4 become the status filter the same way.
        mPopStatusList.add(new PopListEntity.Builder().setId("0").setName("全部状态").build());
        mPopStatusList.add(new PopListEntity.Builder().setId("1").setName("未开始").build());
        mPopStatusList.add(new PopListEntity.Builder().setId("2").setName("进行中").build());
        mPopStatusList.add(new PopListEntity.Builder().setId("3").setName("已结束").build());
        mPopStatusList.add(new PopListEntity.Builder().setId("4").setName("未设置").build());
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    @Override
    public void setCurrentPage(PageType type) {
        // Returns when called before the views are bound or after they are cleared.
        if (mRefresh == null) {
            return;
        }
        // The spinner is cleared for every type and turned back on only for loading, so noData
        // also stops it.
        mRefresh.setRefreshing(false);
        switch (type) {
            case loading:
                mRefresh.setRefreshing(true);
                // A reload always restarts at page 1, discarding the load-more position.
                currentPage = 1;
                mPresenter.getHomeworkList(mZjyClass.getCourseOpenId(),
                        mZjyClass.getOpenClassId(),
                        currentPage,
                        title,
                        this.type,
                        status);
                break;
            case noData:
                // Tells the adapter that no more pages exist, so reaching the end stops
                // requesting.
                mAdapter.loadMoreEnd();
                break;
            default:
                break;
        }
    }

    @Override
    public void getHomeworkListSuccess(BeanZjyHomeworkBase response, int page) {
        // On page 1 the list is replaced. On later pages the results are appended. page is the
        // page this answer's request asked for: with two page-1 requests out (quick typing or a
        // filter change), currentPage has already moved on when the second answer arrives.
        if (page == 1) {//刷新
            mAdapter.setNewData(response.getHomeworkList());
        } else {//加载更多
            mAdapter.addData(response.getHomeworkList());
        }
        // Loading more is re-enabled on every answer, before the end-of-list check below.
        mAdapter.loadMoreComplete();
        mAdapter.setEnableLoadMore(true);
        // The list ends when the answer has no list or its hkPageSize is not 10. Example: page 2
        // with hkPageSize 10 appends and keeps loading, while page 2 with hkPageSize 7 appends and
        // then calls loadMoreEnd.
        if (response.getHomeworkList() == null || 10 != response.getHkPageSize()) {
            setCurrentPage(PageType.noData);
        }
        // Example: an answer for page 2 sets currentPage to 3, the next page load-more will ask
        // for.
        currentPage = page + 1;
    }

    /**
     * Both filter rows open a popup anchored to the clicked row. Choosing an entry updates the
     * row's label, stores the parsed id and reloads from page 1.
     */
    @OnClick({R2.id.hw_ex_type, R2.id.hw_ex_status})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.hw_ex_type) {
            PopListWindow popListWindow = new PopListWindow(mContext, mPopTypeList, new PopListWindow.OnClickListener() {
                @Override
                public void onClick(PopListEntity entity) {
                    KLog.e(entity.getName());
                    tvType.setText(entity.getName());
                    // Example: picking the entry with id "4" sets type to 4 before the reload.
                    type = Integer.parseInt(entity.getId());
                    setCurrentPage(PageType.loading);
                }
            });
            popListWindow.showPopupWindow(hwExType);
        } else if (id == R.id.hw_ex_status) {
            PopListWindow popListWindow = new PopListWindow(mContext, mPopStatusList, new PopListWindow.OnClickListener() {
                @Override
                public void onClick(PopListEntity entity) {
                    KLog.e(entity.getName());
                    tvStatus.setText(entity.getName());
                    status = Integer.parseInt(entity.getId());
                    setCurrentPage(PageType.loading);
                }
            });
            popListWindow.showPopupWindow(hwExStatus);
        }
    }
}
