/*
 * Shows the students of one homework for a teacher and routes each tap to a grading path. The
 * status passed in the arguments picks the request: 0 loads the unsubmitted list, and any other
 * value loads the read list for that status. Every load goes through setCurrentPage(loading),
 * which starts the spinner and calls the presenter. The presenter then calls
 * getReadStuListSuccess, which replaces the adapter data. Click handling depends on the homework
 * type and status, and a long press can open a batch-scoring popup. Click handlers write the
 * chosen student's ids into the shared mHomework before a dialog or screen reads it.
 */
package com.rallevel.webcenter.app.zjy.teacher.homework.info;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.prinono.widget.dialog.SweetAlertDialog;
import com.prinono.widget.recyclerview.BaseAdapter;
import com.prinono.widget.recyclerview.decoration.RecyclerViewDecoration;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.rallevel.webcenter.R;
import com.rallevel.webcenter.app.zjy.teacher.homework.annexreview.ReviewFragment;
import com.rallevel.webcenter.app.zjy.teacher.homework.bean.BeanZjyHomeworkBase;
import com.rallevel.webcenter.app.zjy.teacher.homework.history.HistoryListFragment;
import com.rallevel.webcenter.app.zjy.teacher.homework.other.CorrectingHomeworkActivity;
import com.rallevel.webcenter.app.zjy.teacher.homework.returnhw.ReturnHwFragment;
import com.rallevel.webcenter.http.WebHttpService;
import com.rallevel.webcenter.widget.PpwBatchReview;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.compentservice.constant.Constant;
import com.seltavex.compentservice.utils.CommonUtil;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.http.rx.ProgressObserver;
import com.seltavex.libraryframework.mvp.BaseMvpLazyFragment;
import com.seltavex.libraryframework.mvp.PageType;
import com.seltavex.libraryframework.utils.RxUtils;

public class InfoListFragment extends BaseMvpLazyFragment<InfoListPresenter> implements
        InfoListContract.View,
        BaseAdapter.OnItemLongClickListener {

    /**
     * Used only as the log tag in the batch review handler.
     */
    public static final String TAG = "GroupInfoListFragment";
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.refresh)
    SwipeRefreshLayout mRefresh;

    InfoListAdapter mAdapter;

    /**
     * Shared by all handlers and mutated by them: each click stores the student's stuId and
     * homeworkStuId here, so the most recently chosen student's ids stay in it.
     */
    BeanZjyHomeworkBase.BeanHomework mHomework;

    /**
     * 0 selects the unsubmitted list, and in that state item clicks do nothing; the type-1 handler
     * also distinguishes 1 from 2.
     */
    private int mStatus;
    /**
     * Lets the first onResume pass without loading.
     */
    boolean isFirst = true;
    /**
     * Stores the homework under BeanHomework.TAG and the status under "ykt_status", the same keys
     * onCreate reads back.
     */
    public static InfoListFragment newInstance(BeanZjyHomeworkBase.BeanHomework homework, int status) {
        InfoListFragment fragment = new InfoListFragment();
        Bundle args = new Bundle();
        args.putParcelable(BeanZjyHomeworkBase.BeanHomework.TAG, homework);
        args.putInt("ykt_status", status);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // initView and setCurrentPage dereference mHomework, so the fragment must be created
            // through newInstance with a homework.
            mHomework = arguments.getParcelable(BeanZjyHomeworkBase.BeanHomework.TAG);
            mStatus = arguments.getInt("ykt_status");
        }
    }

    @Override
    protected void initPresenter() {
        mPresenter = new InfoListPresenter();
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_recyclerview_refresh;
    }

    @Override
    public void fetchData() {
        // No separate loading path: the request is issued from setCurrentPage.
        setCurrentPage(PageType.loading);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Each resume after the first reloads the list, so results from a screen opened by a click
        // show up on return.
        if (isFirst) {
            isFirst = false;
            return;
        }
        fetchData();
    }

    @Override
    public void initView() {
        mRefresh.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.mainColor));
        InfoListFragment fragment = this;
        mRefresh.setOnRefreshListener(() -> fragment.setCurrentPage(PageType.loading));
        // Starts with no data; rows arrive through setNewData after a load.
        mAdapter = new InfoListAdapter(R.layout.item_zjy_work_exam_stu_info, null);
        mRvList.setAdapter(mAdapter);
        mRvList.addItemDecoration(new RecyclerViewDecoration(10, 10));

        // Non-checkbox children are ignored for the unsubmitted list or while a load is running.
        // For type 2 they open the score dialog; for any other type they open ReturnHwFragment
        // with the student's ids and the homework title. The checkbox child only flips the item's
        // checked flag.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            BeanHomeworkStuBase.BeanHomeworkStu item = fragment.mAdapter.getData().get(position);
            if (view.getId() != R.id.checkbox) {
                if (fragment.mStatus == 0 || fragment.mRefresh.isRefreshing()){
                    return;
                }
                if (fragment.mHomework.getHomeworkType()!=2){
                    Bundle bundle = new Bundle();
                    bundle.putString("homeworkStuId",item.getHomeworkStuId());
                    bundle.putString("stuName",item.getStuName());
                    bundle.putString("homeworkName",fragment.mHomework.getTitle());
                    fragment.startContainerActivity(ReturnHwFragment.class.getCanonicalName(),bundle);
                }else {
                    fragment.mHomework.setStuId(item.getStuId());
                    fragment.mHomework.setHomeworkStuId(item.getHomeworkStuId());
                    submitScore();
                }
            } else {
                if (item != null) {
                    item.setChecked(!item.isChecked());
                }
            }
        });

        // Types 2 and 4 share one row handler. While the batch popup is showing, a tap only
        // toggles the row's selection. That toggle comes before the fast-click guard, so selecting
        // is not throttled.
        if (mHomework.getHomeworkType() == 2
                || mHomework.getHomeworkType() == 4) {
            mAdapter.setOnItemClickListener((adapter, view, position) -> {
                boolean pm = batchReview != null ? batchReview.isShowing() : false;
                // Taps at or past the data size return before any list access.
                if (position >= fragment.mAdapter.getData().size()){
                    return;
                }
                BeanHomeworkStuBase.BeanHomeworkStu item = fragment.mAdapter.getData().get(position);
                if (item == null) {
                    return;
                }
                if (pm) {
                    item.setChecked(!item.isChecked());
                    adapter.notifyDataSetChanged();
                    return;
                }
                if (!CommonUtil.isNotFastClick()) {
                    return;
                }
                // The unsubmitted list and an in-progress refresh both block opening a grading
                // path.
                if (fragment.mStatus ==0 || fragment.mRefresh.isRefreshing()){
                    return;
                }
                fragment.mHomework.setStuId(item.getStuId());
                fragment.mHomework.setHomeworkStuId(item.getHomeworkStuId());
                // Type 2 reads the ids just stored and asks for a score; type 4 opens
                // ReviewFragment with the homework, row position and status.
                if (fragment.mHomework.getHomeworkType() == 2) {
                    submitScore();
                } else if (fragment.mHomework.getHomeworkType() == 4) {
                    Bundle bundle = new Bundle();
                    bundle.putParcelable(BeanZjyHomeworkBase.BeanHomework.TAG, fragment.mHomework);
                    bundle.putInt("ykt_position", position);
                    bundle.putInt("ykt_status", fragment.mStatus);
                    fragment.startContainerActivity(ReviewFragment.class.getCanonicalName(), bundle);
                }
            });
        }

        // Type 1: status 1 opens CorrectingHomeworkActivity and status 2 opens
        // HistoryListFragment. For status 0 the tap does nothing after the fast-click check.
        if (mHomework.getHomeworkType() == 1) {
            mAdapter.setOnItemClickListener((adapter, view, position) -> {
                if (!CommonUtil.isNotFastClick()) {
                    return;
                }
                BeanHomeworkStuBase.BeanHomeworkStu item = fragment.mAdapter.getData().get(position);

                if (fragment.mStatus == 1 && !fragment.mRefresh.isRefreshing()) {
                    fragment.mHomework.setStuId(item.getStuId());
                    fragment.mHomework.setHomeworkStuId(item.getHomeworkStuId());

                    Intent intent2 = new Intent(fragment.mContext, CorrectingHomeworkActivity.class);

                    intent2.putExtra("ykt_status", fragment.mStatus);
                    intent2.putExtra("ykt_position", position);
                    intent2.putExtra(BeanZjyHomeworkBase.BeanHomework.TAG, fragment.mHomework);
                    fragment.startActivity(intent2);
                }
                if (fragment.mStatus == 2 && !fragment.mRefresh.isRefreshing()) {
                    fragment.mHomework.setStuId(item.getStuId());
                    fragment.mHomework.setHomeworkStuId(item.getHomeworkStuId());
                    Bundle bundle = new Bundle();
                    // The homework is passed under the key "HistoryListFragment" and the status
                    // under "mStatus", unlike the "ykt_" keys used elsewhere.
                    bundle.putParcelable("HistoryListFragment",fragment.mHomework);
                    bundle.putInt("mStatus",fragment.mStatus);
                    fragment.startContainerActivity(HistoryListFragment.class.getCanonicalName(),bundle);
                }
            });
        }
        // Batch selection by long press is offered only for submitted lists whose ztWay is 3.
        if (mStatus != 0 && mHomework.getZtWay() == 3) {
            mAdapter.setOnItemLongClickListener(this);
        }
        mAdapter.setEmptyView(R.layout.empty_view, mRvList);

    }
    /**
     * Relies on the caller having already written stuId and homeworkStuId into mHomework. The
     * confirm handler sends those ids with the entered score.
     */
    private void submitScore(){
        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(mContext, SweetAlertDialog.WARNING_TYPE);
        sweetAlertDialog.setTitleText("请输入分数")
                .showContentEditText(true)
                .setContentEditHint("请输入0~100以内的分数")
                .setCancelText("取消")
                .setCancelClickListener(SweetAlertDialog::dismiss)
                .setConfirmClickListener(sweetAlertDialog1 -> {
                    String trim = sweetAlertDialog.getContentEditText().trim();
                    double score;
                    try{
                        // Non-numeric or empty input falls to 1000, so it fails the same range
                        // check as an out-of-range number. For example, "85.5" is accepted, while
                        // "abc" becomes 1000 and shows the range message.
                        score = Double.parseDouble(trim);
                    }catch (Exception e){
                        e.printStackTrace();
                        score = 1000;
                    }
                    // The bounds 0 and 100 are both allowed. The early return leaves the dialog
                    // open so the score can be corrected.
                    if (score > 100 || score < 0){
                        showMessage("请输入0~100以内的分数");
                        return;
                    }
                    // On code 1 the presenter calls markingStuHomeworkSuccess, which reloads the
                    // list.
                    mPresenter.markingStuHomework(mHomework.getCourseOpenId(), mHomework.getOpenClassId(), mHomework.getHomeworkId(), mHomework.getHomeworkTermTimeId(), mHomework.getHomeworkStuId(), mHomework.getStuId(), score);
                    sweetAlertDialog1.dismiss();
                });
        sweetAlertDialog.show();
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void setCurrentPage(PageType PageType) {
        // The view may not be bound yet or may already be unbound; in that case nothing is loaded.
        if (mRefresh == null) {
            return;
        }
        // The spinner is cleared for every page type, and it is set again only for loading.
        mRefresh.setRefreshing(false);
        switch (PageType) {
            case loading:
                mRefresh.setRefreshing(true);
                if (mStatus != 0){
                    mPresenter.getReadStuList(mHomework, mStatus);
                }else {
                    mPresenter.getUnSubmitList(mHomework.getCourseOpenId(), mHomework.getOpenClassId(), mHomework.getHomeworkId(), mHomework.getHomeworkTermTimeId());
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void getReadStuListSuccess(BeanHomeworkStuBase bean) {
        // Replaces the whole list; it is used for both the read and the unsubmitted lists.
        mAdapter.setNewData(bean.getHomeworkStuList());
    }

    @Override
    public void rejectHomeworkSuccess(BeanBase bean) {
        // A successful reject reloads the list.
        fetchData();
    }

    @Override
    public void markingStuHomeworkSuccess(BeanBase bean) {
        setCurrentPage(PageType.loading);
    }

    /**
     * Null until the first long press. The type 2/4 row handler reads its showing state to decide
     * whether taps select rows.
     */
    PpwBatchReview batchReview;

    /**
     * Each long press shows the checkboxes and builds a new popup anchored at the bottom of the
     * pressed view's window. The popup's callbacks select all rows, submit one score for the
     * checked rows, or cancel.
     */
    @Override
    public boolean onItemLongClick(BaseAdapter adapter, final View view, int position) {
        final InfoListFragment fragment = this;
        mAdapter.showCheckBox(true);
        batchReview = new PpwBatchReview(mContext, new PpwBatchReview.IOnClickListener() {
            @Override
            public void selectAll(boolean select) {
                // Sets every row to the same state, then redraws the whole list.
                for (BeanHomeworkStuBase.BeanHomeworkStu item : fragment.mAdapter.getData()) {
                    item.setChecked(select);
                }
                fragment.mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onReview() {

                StringBuffer sb = new StringBuffer();
                int size =0 ;
                // Collects the checked rows as a comma-joined id list with a trailing comma; for
                // example, rows with ids a and b give "a,b,".
                for (BeanHomeworkStuBase.BeanHomeworkStu item : fragment.mAdapter.getData()) {
                    if (item.isChecked()) {
                        size++;
                        sb.append(item.getHomeworkStuId() + ",");
                    }
                }
                if (size==0){
                    showMessage("请至少选择一个人");
                    return;
                }
                Log.e(TAG, "onReview: " + sb.toString() );

                SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(fragment.mContext, SweetAlertDialog.WARNING_TYPE);
                // Score input is validated as in submitScore: bad text becomes 1000, and anything
                // outside 0 to 100 keeps the dialog open.
                sweetAlertDialog.setTitleText("请输入设置的分数")
                        .showContentEditText(true)
                        .setContentEditHint("")
                        .setCancelText("取消")
                        .setConfirmClickListener(sweetAlertDialog1 -> {
                            double score;
                            try{
                                String scoreStr = sweetAlertDialog.getContentEditText().trim();
                                score = Double.parseDouble(scoreStr);
                            }catch (Exception e){
                                e.printStackTrace();
                                score = 1000;
                            }
                            if (score > 100 || score < 0){
                                showMessage("请输入0~100以内的分数");
                                return;
                            }
                            // Sends the user id, class and homework ids, the joined ids, the score
                            // as text (85 gives "85.0"), null and 2. The request is bound to the
                            // fragment's view lifecycle. On success it hides the checkboxes,
                            // closes the popup and reloads.
                            RetrofitClient.getInstance().create(WebHttpService.class)
                                    .readStusFileHomework(Constant.getUserId(),fragment.mHomework.getOpenClassId(),fragment.mHomework.getHomeworkId(),sb.toString(),""+score,null,2)
                                    .compose(fragment.bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                                    .compose(RxUtils.schedulersTransformer())
                                    .compose(RxUtils.schedulersTransformer())
                                    .subscribe(new ProgressObserver<>(fragment.mContext, fragment, new ObserverOnNext<BeanBase>() {
                                        @Override
                                        public void onNext(BeanBase bean) {
                                            fragment.mAdapter.showCheckBox(false);
                                            fragment.batchReview.dismiss();
                                            fragment.setCurrentPage(PageType.loading);
                                        }
                                    }));
                            // Closes the score dialog right after subscribing, without waiting for
                            // the response.
                            sweetAlertDialog1.dismiss();
                        })
                        .setCancelClickListener(SweetAlertDialog::dismiss)
                        .show();

            }

            @Override
            public void onCancel(PpwBatchReview ppw) {
                // Hides the checkboxes but leaves each row's checked flag as it was.
                ppw.dismiss();
                fragment.mAdapter.showCheckBox(false);
            }
        });
        Animation enterAnim = AnimationUtils.loadAnimation(mContext, R.anim.ppw_select_photo_slide_bottom);
        enterAnim.setFillAfter(true);
        batchReview.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        return false;
    }
}
