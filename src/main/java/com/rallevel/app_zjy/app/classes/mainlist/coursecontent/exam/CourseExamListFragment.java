/*
 * Lists a course's exams with pull-to-refresh, load-more paging and a title filter, and routes row
 * actions. Each reload goes through setCurrentPage(loading), which resets the page and asks the
 * presenter for the first page with the current filter text. Results come back through
 * getCourseExamListSuccess and delCourseExamSuccess. Edit, time setting and swipe delete first
 * check a host-teacher flag, which is read from the class bean and raised by a class-creation
 * event. Refresh, filter typing, a successful delete and the refresh event all reload from page 1.
 */
package com.rallevel.app_zjy.app.classes.mainlist.coursecontent.exam;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.prinono.widget.dialog.SweetAlertDialog;
import com.rallevel.app_zjy.R;
import com.rallevel.app_zjy.R2;
import com.rallevel.app_zjy.app.classes.addclsses.BeanZjyClassBase;
import com.rallevel.app_zjy.app.classes.mainlist.add.addexam.AddExamFragment;
import com.rallevel.app_zjy.app.classes.mainlist.coursecontent.exam.time.SetTimeFragment;
import com.seltavex.compentservice.utils.CommonUtil;
import com.seltavex.library_utils.NetworkUtils;
import com.seltavex.library_utils.SimpleTextWatcher;
import com.seltavex.libraryframework.bus.event.MessageEvent;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;
import com.seltavex.libraryframework.utils.StringUtils;

/**
 * 课程内容 考试
 */
public class CourseExamListFragment extends BaseMvpFragment<CourseExamListPresenter> implements CourseExamListContract.View {

    @BindView(R2.id.rv_list)
    RecyclerView rvList;
    @BindView(R2.id.refresh)
    SwipeRefreshLayout refresh;
    @BindView(R2.id.top)
    View topview;
    /**
     * Read from the arguments in onCreate. initView and every request dereference it, so the
     * fragment has to be created through newInstance with a class.
     */
    private BeanZjyClassBase.BeanZjyClass mZjyClass;
    private CourseExamListAdapter mAdapter;
    /**
     * Page 1 replaces the list and later pages append. Every loading call resets page to
     * firstPage; an answer is placed by the page its request asked for.
     */
    private int firstPage = 1;
    private int page = firstPage;
    private ExamListBean examListBean = new ExamListBean();
    @BindView(R2.id.filter_edit)
    EditText filterEdit;
    /**
     * Current filter text. It is null until the user first types and is sent with every page
     * request, so load-more pages keep the same filter.
     */
    private String title;

    /**
     * Same arguments contract as the parent page: the bean is stored under BeanZjyClass.TAG and
     * read back in onCreate.
     */
    public static CourseExamListFragment newInstance(BeanZjyClassBase.BeanZjyClass bzc) {
        Bundle bundle = new Bundle();
        CourseExamListFragment fragment = new CourseExamListFragment();
        bundle.putParcelable(BeanZjyClassBase.BeanZjyClass.TAG, bzc);
        fragment.setArguments(bundle);
        return fragment;
    }

    /** 是否主讲老师，默认非主讲*/
    private boolean mIsMianTeacher = false;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mZjyClass = getArguments().getParcelable(BeanZjyClassBase.BeanZjyClass.TAG);
        }
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_homework_exam;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new CourseExamListPresenter();
    }

    @Override
    public void initView() {

        // isMyClass 1 marks the teacher's own class. Any other value makes edit, time setting and
        // swipe delete show a refusal toast.
        mIsMianTeacher = (mZjyClass.getIsMyClass() == 1);
        refresh.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.mainColor));
        // Pull-to-refresh uses the same loading path as every other reload, so it always restarts
        // at page 1.
        refresh.setOnRefreshListener(() -> setCurrentPage(PageType.loading));

        mAdapter = new CourseExamListAdapter(R.layout.zjy_list_exam_item, null);
        rvList.setAdapter(mAdapter);

        // The adapter shows this view when it holds no rows, for example when page 1 returns no
        // exams. Its tip and help text are filled in here.
        mAdapter.setEmptyView(R.layout.zjy_fragment_empty_tips, rvList);
        View emptyView = mAdapter.getEmptyView();
        TextView tips = emptyView.findViewById(R.id.tips);
        tips.setText("该课程下还没有考试\n请点击右上角按钮进行新增考试");
        TextView help = emptyView.findViewById(R.id.help);
        help.setText("如何新增考试");
        help.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A false result from isNotFastClick drops the click.
                if (!CommonUtil.isNotFastClick()) {
                    return;
                }
                // Opens the web-center page through ARouter with a help URL and the title 帮助.
                ARouter.getInstance().build("/web_center/WebActivity")
                        .withString("ykt_url", "https://help.learning-portal.example/help-doc/%E6%93%8D%E4%BD%9C%E8%A7%86%E9%A2%91/%E7%A7%BB%E5%8A%A8%E7%AB%AF%E6%96%B0%E5%A2%9E%E8%80%83%E8%AF%95.html")
                        .withString("ykt_course_title", "帮助").navigation();
            }
        });

        // page is raised before the request, so the response is appended, because the page it
        // answers is not firstPage.
        mAdapter.setOnLoadMoreListener(() -> {
            page++;
            mPresenter.getCourseExamList(mZjyClass.getCourseOpenId(), page,title);
        }, rvList);

        mAdapter.setOnItemChildClickListener((adapter, view, i) -> {

            // i is the clicked row's adapter position. The bean is taken from the current data
            // before the click and network checks run.
            ExamListBean.ExamBean bean = mAdapter.getData().get(i);

            if (!CommonUtil.isNotFastClick()) {
                return;
            }
            // The network check comes before every branch, so even the local detail dialog needs a
            // connection.
            if (!NetworkUtils.isNetworkAvailable(mContext)) {
                showMessage("网络异常");
                return;
            }
            int id = view.getId();
            if (id == R.id.set) { //设置开始时间和结束时间
                if (!mIsMianTeacher) {
                    showToast("您无权修改时间，请与主持教师联系");
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("courseOpenId", mZjyClass.getCourseOpenId());
                bundle.putString("examId", mAdapter.getData().get(i).getId());
                startContainerActivity(SetTimeFragment.class.getCanonicalName(), bundle);
            } else if (id == R.id.edit) {//编辑
                //非主持教师，没有修改权限
                if (!mIsMianTeacher) {
                    showToast("您无权编辑，请与主持教师联系");
                    return;
                }

                // ztWay 1 marks a paper-bank exam, as the toast says, and editing is refused for
                // it.
                if (bean.getZtWay()==1){
                    showToast("当前考试为卷库考试,暂不支持编辑");
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("ykt_course_open_id", mZjyClass.getCourseOpenId());
                bundle.putString("examId", bean.getId());
                bundle.putBoolean("isEdit", true);
                bundle.putInt("isCanedit", bean.getIsCanedit());
                startContainerActivity(AddExamFragment.class.getCanonicalName(), bundle);
            } else if (id == R.id.detail) {//详情

                // A row without a remark does nothing here. The adapter also hides this button
                // unless the remark was cut off.
                if (TextUtils.isEmpty(bean.getRemark())) {
                    return;
                }
                new SweetAlertDialog(mContext, SweetAlertDialog.WARNING_TYPE)
                        .setTitleText("考试要求")
                        .setContentText(bean.getRemark())
                        .setConfirmClickListener(Dialog::dismiss)
                        .show();
            } else if (id == R.id.ll_delete) {

                mPresenter.delCourseExam(mZjyClass.getCourseOpenId(),bean.getId());


            } else if (id == R.id.front) {

                    // Only examType 1, the question-bank exam, opens the web preview by title and
                    // id. Any other value shows a toast.
                    if (bean.getExamType()==1){
                        ARouter.getInstance().build("/web_center/ExamPreviewActivity").withString("ykt_name",bean.getTitle()).withString("ykt_id",bean.getId()).navigation();

                    }else {
                        showMessage("登分考试不支持查看");
                    }

            }
        });

        // Called by the adapter after it has closed the swipe row. Only the exam id is sent; the
        // row is not removed locally, and delCourseExamSuccess reloads the list.
        mAdapter.setOnDeleteListener((i, item1) -> {
            if (!mIsMianTeacher) {
                showToast("您无权删除，请与主持教师联系");
                return;
            }
            mPresenter.delCourseExam(mZjyClass.getCourseOpenId(),item1.getId());

        });

        filterEdit.setHint("请输入考试名称进行查询");
        // Every text change reloads page 1 with the new title, so each keystroke sends a request.
        // Clearing the field sends an empty title.
        filterEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                title  = editable.toString();
                setCurrentPage(PageType.loading);
            }
        });

    }


    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void setCurrentPage(PageType pageType) {
        // refresh is null before views are bound and after unbind, so events or late responses
        // arriving then do nothing.
        if (refresh == null) {
            return;
        }
        // The spinner is stopped first. Any page type other than loading therefore just ends a
        // refresh, while loading turns the spinner straight back on.
        refresh.setRefreshing(false);

        switch (pageType) {
            case loading:
                refresh.setRefreshing(true);
                page = firstPage;
                mPresenter.getCourseExamList(mZjyClass.getCourseOpenId(), page,title);
                break;
        }
    }

    @Override
    public void getCourseExamListSuccess(ExamListBean bean, int pageIndex) {
        examListBean = bean;
        // An empty later page adds nothing, but loadMoreComplete still runs below. pageIndex is
        // the page this answer's request asked for: a load-more may have advanced page while a
        // page-1 request was out.
        if (pageIndex == firstPage) {
            mAdapter.setNewData(bean.getExamList());
        } else {
            if (bean.getExamList().size() > 0) {
                mAdapter.addData(bean.getExamList());
            }
        }
        // Ends the pending load-more state after every answer, first page or later, so the footer
        // can trigger again.
        mAdapter.loadMoreComplete();
        // Load-more stays on until the rows held reach the server's total. For example, 20 rows
        // held with totalCount 35 keeps it on, while 35 of 35 turns it off.
        mAdapter.setEnableLoadMore(mAdapter.getData().size() < bean.getPagination().getTotalCount());

    }

    @Override
    public void delCourseExamSuccess(String msg) {
        // After a delete, the list reloads from page 1 instead of removing the row locally, so it
        // matches the server.
        showMessage(msg);
        setCurrentPage(PageType.loading);

    }


    @Override
    public void onEventMainThread(MessageEvent event) {
        super.onEventMainThread(event);
        // Any "refresh_fragment_list" event reloads page 1. Both key checks run on every event.
        if (StringUtils.isEqual("refresh_fragment_list", event.getKey())) {
            setCurrentPage(PageType.loading);
        }
        if ("ykt_create_class".equals(event.getKey())) {
            // This is the only place the flag is raised, and no event lowers it.
            mIsMianTeacher = true;
        }
    }

}
