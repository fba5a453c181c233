/*
 * Lists a teacher's teaching sessions for one course and class, page by page, with
 * pull-to-refresh, load-more and long-press delete. setCurrentPage(loading) resets currentPage to
 * 1 and asks the presenter for that page. newGetFaceActivityListSuccess replaces or appends rows,
 * ends paging on a short page and advances currentPage, which load-more then requests. A delete
 * success posts a reload event that returns through onEventMainThread into the same loading path.
 */
package com.rallevel.app_zjy.app.classes.detail.faceteach.teacher;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.prinono.widget.dialog.SweetAlertDialog;
import com.prinono.widget.recyclerview.BaseAdapter;
import com.rallevel.app_zjy.R;
import com.rallevel.app_zjy.R2;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.compentservice.bean.BeanZjyFaceTeachBase;
import com.seltavex.compentservice.utils.CommonUtil;
import com.seltavex.compentservice.widget.PpwEditView;
import com.seltavex.libraryframework.bus.event.MessageEvent;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;

import org.greenrobot.eventbus.EventBus;

public class AllFaceTeachListFragment extends BaseMvpFragment<AllFaceTeachListPresenter> implements AllFaceTeachListContract.View, BaseAdapter.OnItemLongClickListener {

    private String mOpenClassId;
    private String mCourseOpenId;

    @BindView(R2.id.rv_list)
    RecyclerView mRvList;
    @BindView(R2.id.refresh)
    SwipeRefreshLayout mRefresh;

    AllFaceTeachListAdapter mAdapter;
    /**
     * One-based number of the next page to request; it is reset to 1 on every full reload.
     */
    private int currentPage = 1;

    public static final String TAG = "AllFaceTeachListFragment";

    public static AllFaceTeachListFragment newInstance(String openClassId, String courseOpenId) {
        AllFaceTeachListFragment fragment = new AllFaceTeachListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("ykt_open_class_id", openClassId);
        bundle.putString("ykt_course_open_id", courseOpenId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mOpenClassId = bundle.getString("ykt_open_class_id");//班级开课编号
            mCourseOpenId = bundle.getString("ykt_course_open_id");//课程开课编号
        }
    }

    @Override
    protected void initPresenter() {
        mPresenter = new AllFaceTeachListPresenter();
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_recyclerview_refresh;
    }

    @Override
    public void initView() {
        mRefresh.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.mainColor));
        // Starts empty; rows only arrive through newGetFaceActivityListSuccess.
        mAdapter = new AllFaceTeachListAdapter(R.layout.zjy_item_faceteach_new, null);
        mRefresh.setOnRefreshListener(() -> setCurrentPage(PageType.loading));
        mRvList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Drops taps that come too soon after the previous one, so one row does not open its
            // detail screen twice.
            if (!CommonUtil.isNotFastClick())
                return;
            // The whole row is serialized to JSON so that the next screen can rebuild it without
            // another request.
            ARouter.getInstance().build("/faceteach/FaceTeachActivity")
                    .withString("ykt_bundle_data", new Gson().toJson(mAdapter.getItem(position)))
                    .navigation();

        });
        mAdapter.setEmptyView(R.layout.empty_view, mRvList);
        mAdapter.setOnItemLongClickListener(this);
        // Asks for currentPage, which already points past the last loaded page; the null check
        // covers a presenter that is not yet set.
        mAdapter.setOnLoadMoreListener(() -> {
            if (mPresenter != null)
                mPresenter.newGetAllFaceActivityByTea(mCourseOpenId, mOpenClassId, currentPage);
        }, mRvList);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.tv_judge) {  // 打分
                ARouter.getInstance().build("/faceteach/ClassFaceTeachActivity")
                        .withString(BeanZjyFaceTeachBase.BeanZjyFaceTeach.TAG, new Gson().toJson(mAdapter.getData().get(position)))
                        .navigation();
            }
        });
    }

    @Override
    public void newGetFaceActivityListSuccess(Object bean) {
        // The cast requires the presenter to deliver a BeanZjyFaceTeachBase.
        BeanZjyFaceTeachBase beanBase = (BeanZjyFaceTeachBase) bean;
        // Page 1 replaces all rows and later pages append.
        if (currentPage == 1)
            mAdapter.setNewData(beanBase.getDataList());
        else
            mAdapter.addData(beanBase.getDataList());
        mAdapter.loadMoreComplete();
        mAdapter.setEnableLoadMore(true);
        // A full page is 10 rows, and any other size or a null list ends paging. For example, page
        // 1 returns 10 rows, so currentPage becomes 2; page 2 returns 4, which are appended,
        // loadMoreEnd runs and currentPage becomes 3.
        if (beanBase.getDataList() == null || beanBase.getDataList().size() != 10) {
            setCurrentPage(PageType.noData);
        }
        // Incremented even after the last page; the next reload resets it.
        ++currentPage;
    }

    @Override
    public void delFaceTeachSuccess(BeanBase bean) {
        // Other screens listening for this key reload. This list reloads through its own
        // onEventMainThread.
        MessageEvent messageEvent = new MessageEvent();
        messageEvent.setKey("ykt_reload_faceteach_list");
        EventBus.getDefault().post(messageEvent);
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void setCurrentPage(PageType pageType) {
        // mRefresh is null before the views are bound and after unbind, when there is nothing to
        // update.
        if (null == mRefresh) {
            return;
        }
        // The spinner is stopped first, and only the loading case turns it back on. A failure also
        // ends a pending load-more.
        mRefresh.setRefreshing(false);
        switch (pageType) {
            case loading:
                mRefresh.setRefreshing(true);
                // Reset before the request so that the reply replaces the rows instead of
                // appending to them.
                currentPage = 1;
                mPresenter.newGetAllFaceActivityByTea(mCourseOpenId, mOpenClassId, currentPage);
                break;
            case noData:
                // Shows the end-of-list footer and stops further load-more calls.
                mAdapter.loadMoreEnd();
                break;
            case error:
            case noNetwork:
            case timeOutError:
                // A failed load-more marks its row failed; tapping it asks for the same page again.
                if (mAdapter.isLoading()) {
                    mAdapter.loadMoreFail();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onItemLongClick(BaseAdapter adapter, View view, int position) {
        String id = mAdapter.getData().get(position).getId();
        PpwEditView editView = new PpwEditView(mContext, new PpwEditView.IOnClickListener() {
            @Override
            public void onEdit() {

            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onDelete() {
                new SweetAlertDialog(mContext, SweetAlertDialog.WARNING_TYPE)
                        .setTitleText("删除此课堂教学后不能恢复")
                        .setContentText("确定删除？")
                        .setCancelText("取消")
                        .setConfirmClickListener(dialog -> {
                            // The id was taken at long-press time, so a reload meanwhile cannot
                            // change which entry is deleted.
                            mPresenter.delFaceTeach(id);
                            dialog.dismissWithAnimation();
                        })
                        .setCancelClickListener(Dialog::dismiss).show();
            }
        });
        // One animation drives both the panel and the cancel button; fillAfter keeps them at the
        // animation's end position.
        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.ppw_select_photo_slide_bottom);
        animation.setFillAfter(true);
        editView.getPpwAnim().startAnimation(animation);
        // The edit entry is hidden and its callback is empty, so only delete and cancel do
        // anything.
        editView.getTvEdit().setVisibility(View.GONE);
        editView.getTvCancel().startAnimation(animation);
        editView.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        // Returning true consumes the long press, so the item click does not also fire.
        return true;
    }

    @Override
    public void onEventMainThread(MessageEvent event) {
        super.onEventMainThread(event);
        // Other screens that post this key also trigger a full reload here.
        if ("ykt_reload_faceteach_list".equals(event.getKey())) {
            setCurrentPage(PageType.loading);
        }
    }
}
