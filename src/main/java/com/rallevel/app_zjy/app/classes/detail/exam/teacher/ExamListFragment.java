/*
 * Shows a teacher's paged, searchable and filterable list of exams for one class, and routes taps
 * on an exam to other screens through ARouter, with the exam serialized by Gson. A reload of page
 * 1 starts from five places: resume, pull-to-refresh, a text change in the search box, a type pick
 * and a status pick. All of them go through setCurrentPage(loading). Load-more asks the presenter
 * for currentPage. The presenter answers in getExamListSuccess with the page that was requested,
 * and that method decides whether to replace or append and whether more pages remain. The search
 * text, type and status live in fields, so every request, page 1 or later, uses the current
 * filters.
 */
package com.rallevel.app_zjy.app.classes.detail.exam.teacher;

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
import com.seltavex.compentservice.utils.CommonUtil;
import com.seltavex.library_utils.KLog;
import com.seltavex.library_utils.SimpleTextWatcher;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;

import java.util.ArrayList;
import java.util.List;

public class ExamListFragment extends BaseMvpFragment<ExamListPresenter> implements ExamListContract.View {

    @BindView(R2.id.rv_list)
    RecyclerView mRvList;
    @BindView(R2.id.refresh)
    SwipeRefreshLayout mRefresh;
    /**
     * Read from the arguments in onCreate, so the fragment must be built through newInstance. It
     * supplies openClassId and courseOpenId for every request, and they are copied onto an item
     * before navigation.
     */
    private BeanZjyClassBase.BeanZjyClass mZjyClass;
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
     * type and status start at 0, the id of the "all" entry in each popup list. title stays null
     * until the first text change.
     */
    private int type;
    private int status;
    private String title;
    public static final String TAG = "PreviewAnnexFragment";
    private ExamListAdapter mAdapter;
    /**
     * The next page to request by load-more. It is reset to 1 on each loading and set to page + 1
     * after each successful answer.
     */
    private int currentPage = 1;
    private List<PopListEntity> mPopTypeList = new ArrayList<>();
    private List<PopListEntity> mPopStatusList=new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        if (bundle != null) {
            mZjyClass = bundle.getParcelable(BeanZjyClassBase.BeanZjyClass.TAG);
        }
    }


    public static ExamListFragment newInstance(BeanZjyClassBase.BeanZjyClass zjyClass) {

        Bundle args = new Bundle();
        // Stored under the same key that onCreate reads back.
        args.putParcelable(BeanZjyClassBase.BeanZjyClass.TAG, zjyClass);

        ExamListFragment fragment = new ExamListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initTopView(View view) {
        super.initTopView(view);
        mToolbarTitle.setText("考试");
    }

    @Override
    protected void initPresenter() {
        mPresenter = new ExamListPresenter();
    }

    @Override
    protected int setLayout() {
        return R.layout.zjy_teacher_exam_list;
    }

    @Override
    protected boolean autoLoading() {
        return false;
    }

    @Override
    public void initView() {
        mRefresh.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.mainColor));
        // Pull-to-refresh goes through setCurrentPage(loading), so it resets to page 1 with the
        // current filters.
        mRefresh.setOnRefreshListener(() -> setCurrentPage(PageType.loading));

        // Starts with no data; rows arrive only through getExamListSuccess.
        mAdapter = new ExamListAdapter(R.layout.zjy_item_exam_tea, null);
        mRvList.setAdapter(mAdapter);

        mAdapter.setEmptyView(R.layout.empty_view, mRvList);

        // Each branch first stamps the class ids onto the adapter's own item object, so the
        // serialized JSON carries them. The three count regions differ only in the previewType
        // they set (1, 0 or 3) before opening the same route with data type 17.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            BeanExamBase.BeanExam item = mAdapter.getItem(position);
            if (item == null) return;
            item.setCourseOpenId(mZjyClass.getCourseOpenId());
            item.setOpenClassId(mZjyClass.getOpenClassId());
            int id = view.getId();
            if (id == R.id.detail) {
                // The description dialog is skipped when the exam has no remark.
                if (TextUtils.isEmpty(item.getRemark())) return;
                new SweetAlertDialog(mContext, SweetAlertDialog.WARNING_TYPE).setContentText(item.getRemark())
                        .setTitleText("考试描述")
                        .setConfirmClickListener(SweetAlertDialog::dismissWithAnimation)
                        .show();
            } else if (id == R.id.tv_edit) {
                ARouter.getInstance()
                        .build("/web_center/HomeworkBaseActivity")
                        .withString("ykt_fragment_id", "SaveTimeInfoFragment")
                        .withString("BeanExamBase.BeanExam", new Gson().toJson(item))
                        .withString("ykt_open_class_id",mZjyClass.getOpenClassId())
                        .navigation();
            } else if (id == R.id.ll_read) {
                item.setPreviewType(1);
                ARouter.getInstance()
                        .build("/web_center/MainActivity")
                        .withString("ykt_bundle_data",new Gson().toJson(item))
                        .withInt("ykt_data_type",17)
                        .navigation();
            } else if (id == R.id.ll_un_read) {
                item.setPreviewType(0);
                ARouter.getInstance()
                        .build("/web_center/MainActivity")
                        .withString("ykt_bundle_data",new Gson().toJson(item))
                        .withInt("ykt_data_type",17)
                        .navigation();
            } else if (id == R.id.ll_un_take) {
                item.setPreviewType(3);
                ARouter.getInstance()
                        .build("/web_center/MainActivity")
                        .withString("ykt_bundle_data",new Gson().toJson(item))
                        .withInt("ykt_data_type",17)
                        .navigation();
            }
        });

        // Returns early when isNotFastClick() is false. previewType is not set here, so the item
        // keeps whatever value an earlier child click stored on the same object.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (!CommonUtil.isNotFastClick()) {
                return;
            }
            BeanExamBase.BeanExam item = mAdapter.getItem(position);
            if (item == null) return;
            item.setCourseOpenId(mZjyClass.getCourseOpenId());
            item.setOpenClassId(mZjyClass.getOpenClassId());
            ARouter.getInstance()
                    .build("/web_center/MainActivity")
                    .withString("ykt_bundle_data",new Gson().toJson(item))
                    .withInt("ykt_data_type",17)
                    .navigation();
        });

        // Requests currentPage with the same filters. For example, after page 1 arrives full,
        // currentPage is 2 and the next scroll asks for page 2.
        mAdapter.setOnLoadMoreListener(() -> mPresenter.getExamList(mZjyClass.getOpenClassId(), mZjyClass.getCourseOpenId(), currentPage, title,type,status), mRvList);

        filterEdit.setHint("请输入考试名称进行查询");
        // Every change, including each keystroke, resets to page 1 and sends a new request. title
        // also feeds later load-more requests.
        filterEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                KLog.e(s.toString());
                title = s.toString();
                setCurrentPage(PageType.loading);
            }
        });

        // Ids are parsed with Integer.parseInt in onViewClicked and sent as type and status. The
        // first entry of each list, id "0", matches the field default.
        mPopTypeList.add(new PopListEntity.Builder().setId("0").setName("全部类型").build());
        mPopTypeList.add(new PopListEntity.Builder().setId("1").setName("题库考试").build());
        mPopTypeList.add(new PopListEntity.Builder().setId("2").setName("登分考试").build());

        mPopStatusList.add(new PopListEntity.Builder().setId("0").setName("全部状态").build());
        mPopStatusList.add(new PopListEntity.Builder().setId("1").setName("未开始").build());
        mPopStatusList.add(new PopListEntity.Builder().setId("2").setName("进行中").build());
        mPopStatusList.add(new PopListEntity.Builder().setId("3").setName("已结束").build());
        mPopStatusList.add(new PopListEntity.Builder().setId("4").setName("未设置").build());
    }

    /**
     * Each filter row opens a popup anchored under it. A pick updates the row's label, stores the
     * parsed id and reloads page 1.
     */
    @OnClick({R2.id.hw_ex_type, R2.id.hw_ex_status})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.hw_ex_type) {
            new PopListWindow(mContext, mPopTypeList, entity -> {
                KLog.e(entity.getName());
                tvType.setText(entity.getName());
                type=Integer.parseInt(entity.getId());
                setCurrentPage(PageType.loading);
            }).showPopupWindow(hwExType);
        } else if (id == R.id.hw_ex_status) {
            new PopListWindow(mContext, mPopStatusList, entity -> {
                KLog.e(entity.getName());
                tvStatus.setText(entity.getName());
                status=Integer.parseInt(entity.getId());
                setCurrentPage(PageType.loading);
            }).showPopupWindow(hwExStatus);
        }
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 1 each time the fragment resumes, which also covers its first display.
        setCurrentPage(PageType.loading);
    }

    @Override
    public void setCurrentPage(PageType currentPage) {
        // mRefresh is null while views are unbound, and then the call does nothing.
        if (mRefresh == null) return;
        // The spinner is stopped first. loading turns it back on, while noData and any other value
        // leave it off.
        mRefresh.setRefreshing(false);
        switch (currentPage) {
            case loading:
                mRefresh.setRefreshing(true);
                this.currentPage = 1;
                mPresenter.getExamList(mZjyClass.getOpenClassId(), mZjyClass.getCourseOpenId(), this.currentPage, title,type,status);
                break;
            case noData:
                // Ends load-more so the adapter stops calling its load-more listener.
                mAdapter.loadMoreEnd();
                break;
        }
    }

    @Override
    public void getExamListSuccess(BeanExamBase examBase, int page) {
        // page is the page this answer's request asked for: with two page-1 requests out (quick
        // typing or a filter change), currentPage has already moved on when the second arrives.
        if (page == 1) {
            // Page 1 replaces the list; later pages are appended.
            mAdapter.setNewData(examBase.getExamList());
        } else {
            mAdapter.addData(examBase.getExamList());
        }
        mAdapter.loadMoreComplete();
        // Load-more is enabled after each answer. The check below may then end it again.
        mAdapter.setEnableLoadMore(true);
        // a page shorter than the requested size of 10 means there is nothing more to load
        if (examBase.getExamList() == null || examBase.getExamList().size() != 10) {
            setCurrentPage(PageType.noData);
        }
        // Derived from the answered page, not from the field, so a late answer sets the next page
        // for its own request.
        currentPage = page + 1;
    }
}
