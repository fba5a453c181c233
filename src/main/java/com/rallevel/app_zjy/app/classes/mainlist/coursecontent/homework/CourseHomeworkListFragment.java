/*
 * Shows a course's homework as a paged, searchable, pull-to-refresh list and routes row taps to
 * time setting, editing, a remark dialog, a preview or deletion. Every full reload goes through
 * setCurrentPage(loading), which resets currentPage to 1 and requests page 1 with the current
 * title filter. Pull-to-refresh, filter text changes, a successful delete and the
 * "refresh_fragment_list" event all use it. Load-more advances currentPage and requests the next
 * page, and the success callback replaces or appends by the echoed page index and stops load-more
 * once the loaded count reaches the server total. Setting time, editing and deleting require
 * mIsMianTeacher.
 */
package com.rallevel.app_zjy.app.classes.mainlist.coursecontent.homework;

import android.content.Intent;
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
import com.prinono.widget.recyclerview.BaseAdapter;
import com.rallevel.app_zjy.R;
import com.rallevel.app_zjy.R2;
import com.rallevel.app_zjy.app.classes.addclsses.BeanZjyClassBase;
import com.rallevel.app_zjy.app.classes.mainlist.add.addhomework.AddHomeworkFragment;
import com.rallevel.app_zjy.app.classes.mainlist.coursecontent.PreviewActivity;
import com.rallevel.app_zjy.app.classes.mainlist.coursecontent.homework.time.SetHomeworkTimeFragment;
import com.seltavex.compentservice.utils.CommonUtil;
import com.seltavex.library_utils.KLog;
import com.seltavex.library_utils.NetworkUtils;
import com.seltavex.library_utils.SimpleTextWatcher;
import com.seltavex.libraryframework.bus.event.MessageEvent;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;
import com.seltavex.libraryframework.utils.StringUtils;

public class CourseHomeworkListFragment extends BaseMvpFragment<CourseHomeworkListPresenter> implements CourseHomeworkListContract.View {

    /**
     * The class is stored as a Parcelable under its TAG; onCreate reads it back into mZjyClass.
     */
    public static CourseHomeworkListFragment newInstance(BeanZjyClassBase.BeanZjyClass zjyClass) {
        Bundle args = new Bundle();
        CourseHomeworkListFragment fragment = new CourseHomeworkListFragment();
        args.putParcelable(BeanZjyClassBase.BeanZjyClass.TAG, zjyClass);
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R2.id.rv_list)
    RecyclerView rvList;
    @BindView(R2.id.refresh)
    SwipeRefreshLayout refresh;
    private CourseHomeworkListAdapter mAdapter;
    private BeanZjyClassBase.BeanZjyClass mZjyClass;
    /**
     * One-based number of the last page requested.
     */
    private int currentPage = 1;
    @BindView(R2.id.top)
    View topview;
    /**
     * Starts from getIsMyClass() == 1 in initView; afterwards it can only change to true, through
     * the "ykt_create_class" event.
     */
    private boolean mIsMianTeacher = false;

    @BindView(R2.id.filter_edit)
    EditText filterEdit;
    /**
     * The search text from filterEdit; it stays null until the first text change and is sent to
     * the request as is.
     */
    private String title;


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
        mPresenter = new CourseHomeworkListPresenter();
    }


    @Override
    public void initView() {
        // Depends on mZjyClass, which onCreate has already read, because initView runs after
        // onCreate.
        mIsMianTeacher = mZjyClass.getIsMyClass() == 1;
        refresh.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.mainColor));
        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                setCurrentPage(PageType.loading);
            }
        });
        mAdapter = new CourseHomeworkListAdapter(R.layout.zjy_list_homework_item, null);
        rvList.setAdapter(mAdapter);
        // The empty view appears while the adapter has no data; its tips text and help link are
        // filled in on the next lines.
        mAdapter.setEmptyView(R.layout.zjy_fragment_empty_tips, rvList);
        View emptyView = mAdapter.getEmptyView();
        ((TextView) emptyView.findViewById(R.id.tips)).setText("该课程下还没有作业\n请点击右上角按钮进行新增作业");
        final TextView view = (TextView) emptyView.findViewById(R.id.help);
        view.setText("如何新增作业");
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps rejected by CommonUtil.isNotFastClick are ignored, both here and for row
                // actions.
                if (!CommonUtil.isNotFastClick()) return;
                // Opens the help page in the web screen through an ARouter route, passing the page
                // address and title as string extras.
                ARouter.getInstance().build("/web_center/WebActivity")
                        .withString("ykt_url", "https://help.icve.com.cn/help-doc/%E6%93%8D%E4%BD%9C%E8%A7%86%E9%A2%91/%E7%A7%BB%E5%8A%A8%E7%AB%AF%E6%96%B0%E5%A2%9E%E4%BD%9C%E4%B8%9A.html")
                        .withString("ykt_course_title", "帮助")
                        .navigation();
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Incremented before the request; the answer to a page past 1 is appended.
                currentPage++;
                mPresenter.getCourseHomeworkList(mZjyClass.getCourseOpenId(), currentPage, title);
            }
        }, rvList);
        mAdapter.setOnItemChildClickListener(new BaseAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseAdapter adapter, View view, int position) {
                if (!CommonUtil.isNotFastClick()) return;
                // Every row action is blocked while offline, including the ones that only open a
                // local dialog.
                if (!NetworkUtils.isNetworkAvailable(mContext)) {
                    showMessage("网络异常");
                    return;
                }
                // The position comes from the base adapter and indexes straight into its current
                // data list.
                CourseHomeworkListBean.HomeworkBean item = mAdapter.getData().get(position);
                if (view.getId() == R.id.set) {
                    if (!mIsMianTeacher) {
                        showToast("您无权修改时间，请与主持教师联系");
                        return;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putParcelable(BeanZjyClassBase.BeanZjyClass.TAG, mZjyClass);
                    bundle.putSerializable(CourseHomeworkListBean.HomeworkBean.TAG, item);
                    // The time screen receives both the class and the homework item and runs
                    // inside a container activity.
                    startContainerActivity(SetHomeworkTimeFragment.class.getCanonicalName(), bundle);
                } else if (view.getId() == R.id.edit) {
                    if (!mIsMianTeacher) {
                        showToast("您无权编辑，请与主持教师联系");
                        return;
                    }
                    // Items with ztWay 1 can never be edited. For the others, the edit screen
                    // opens in edit mode with the item's isCanedit flag and homework id.
                    if (item.getZtWay() == 1) {
                        showToast("当前作业为卷库作业,暂不支持编辑");
                        return;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("ykt_course_open_id", mZjyClass.getCourseOpenId());
                    bundle.putBoolean("isEdit", true);
                    bundle.putInt("isCanEdit", item.getIsCanedit());
                    bundle.putString("homeworkId", item.getHomeworkId());
                    startContainerActivity(AddHomeworkFragment.class.getCanonicalName(), bundle);
                } else if (view.getId() == R.id.detail) {
                    // An empty remark makes the detail button do nothing; otherwise a dialog shows
                    // the full remark that the row truncated.
                    if (TextUtils.isEmpty(item.getRemark())) {
                        return;
                    }
                    new SweetAlertDialog(mContext, SweetAlertDialog.WARNING_TYPE)
                            .setTitleText("作业要求")
                            .setContentText(item.getRemark())
                            .setConfirmClickListener(sd -> {
                                sd.dismiss();
                            })
                            .show();
                } else if (view.getId() == R.id.homework_detail) {
                    // The preview depends on the type: 1 opens the web preview route, 4 opens
                    // PreviewActivity with the item, and any other type only shows a message.
                    if (item.getHomeworkType() == 1) {
                        ARouter.getInstance().build("/web_center/HomeworkPreviewActivity")
                                .withString("homeworkTitle", item.getTitle())
                                .withString("homeworkId", item.getHomeworkId())
                                .navigation();
                    } else if (item.getHomeworkType() == 4) {
                        Intent intent = new Intent(mContext, PreviewActivity.class);
                        intent.putExtra(CourseHomeworkListBean.HomeworkBean.TAG, item);
                        startActivity(intent);
                    } else
                        showMessage("登分作业不支持查看");
                }
            }
        });
        mAdapter.setOnDeleteListener(new CourseHomeworkListAdapter.onDeleteListener() {
            @Override
            public void delete(int position, CourseHomeworkListBean.HomeworkBean bean) {
                // The permission is checked when the delete is tapped, after the adapter has
                // already closed the swipe row.
                if (!mIsMianTeacher) {
                    showToast("您无权删除，请与主持教师联系");
                    return;
                }
                // The row is not removed locally; delCourseHomeworkSuccess reloads page 1 instead.
                mPresenter.delCourseHomework(mZjyClass.getCourseOpenId(), bean.getHomeworkId(), bean.getHomeworkType());
            }
        });

        filterEdit.setHint("请输入作业名称进行查询");

        // Every edit to the text reloads from page 1 with the new title, which sends one request
        // per change.
        filterEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                title = s.toString();
                setCurrentPage(PageType.loading);
            }
        });
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    @Override
    public void setCurrentPage(PageType pageType) {
        // refresh is null before the views are bound and after unbind, so a late call does nothing
        // and sends no request.
        if (refresh == null)
            return;
        // The spinner is stopped first; only the loading case turns it back on and requests data,
        // so any other page type just stops it.
        refresh.setRefreshing(false);
        switch (pageType) {
            case loading:
                refresh.setRefreshing(true);
                currentPage = 1;
                mPresenter.getCourseHomeworkList(mZjyClass.getCourseOpenId(), currentPage, title);
                break;
        }
    }

    @Override
    public void getCourseHomeworkListSuccess(CourseHomeworkListBean bean, int pageIndex) {
        // Page 1 replaces the list, covering both refresh and a new filter. Later pages append.
        // pageIndex is the page this answer's request asked for: a load-more may have advanced
        // currentPage while a page-1 request was out.
        if (pageIndex == 1) {
            mAdapter.setNewData(bean.getHomeworkList());
        } else {
            mAdapter.addData(bean.getHomeworkList());
        }
        // Called for page 1 as well as later pages, so the load-more footer is reset either way.
        mAdapter.loadMoreComplete();
        KLog.e(mAdapter.getData().size() + "  " + bean.getPagination().getTotalCount());
        // For example, with a total of 25 and 20 items loaded, load-more stays on; after 5 more
        // are appended, 25 >= 25 turns it off.
        mAdapter.setEnableLoadMore(mAdapter.getData().size() >= bean.getPagination().getTotalCount() ? false : true);
    }

    @Override
    public void delCourseHomeworkSuccess(String msg) {
        showMessage(msg);
        // After a delete the whole list is reloaded from page 1, which picks up the server's new
        // order and total.
        setCurrentPage(PageType.loading);
    }

    @Override
    public void onEventMainThread(MessageEvent event) {
        super.onEventMainThread(event);
        if (StringUtils.isEqual("refresh_fragment_list", event.getKey())) {
            setCurrentPage(PageType.loading);
        }
        // Grants edit, time and delete rights for the rest of this fragment's life; nothing here
        // sets the flag back to false.
        if ("ykt_create_class".equals(event.getKey())) {
            mIsMianTeacher = true;
        }
    }
}
