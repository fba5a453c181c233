/*
 * Shows a teacher the list of student self-evaluations for one face-teach session, loaded through
 * the presenter, and lets them score several students at once. A long press enters batch mode:
 * checkboxes appear and the bottom bar slides in. In batch mode a row tap toggles that row's check
 * instead of opening the detail screen, and pull-to-refresh is blocked. Batch score gathers the
 * checked rows into mStuIdList and opens a score popup. Its callback sends one save request for
 * all of them. Success reloads the list and leaves batch mode.
 */
package com.rallevel.faceteach.app.teacher.evaluation;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.model.GuidePage;
import com.prinono.widget.recyclerview.BaseAdapter;
import com.rallevel.faceteach.R;
import com.rallevel.faceteach.R2;
import com.rallevel.faceteach.app.teacher.evaluation.detail.StuEvaluationDetailActivity;
import com.rallevel.faceteach.utils.transition.EasyTransition;
import com.rallevel.faceteach.utils.transition.EasyTransitionOptions;
import com.seltavex.compentservice.bean.BeanZjyFaceTeachBase;
import com.seltavex.compentservice.widget.PpwMarkScore;
import com.seltavex.library_utils.JsonObject;
import com.seltavex.library_utils.ToastUtil;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * @说明: 学生总结
 */
public class StuEvaluationFragment extends BaseMvpFragment<StuEvaluationPresenter> implements StuEvaluationContract.View{

    @BindView(R2.id.rv_list)
    RecyclerView rvList;
    @BindView(R2.id.refresh)
    SwipeRefreshLayout refresh;
    @BindView(R2.id.ll_selected_confirm)
    LinearLayout llSelectedConfirm;
    @BindView(R2.id.select_all)
    RelativeLayout selectAll;
    @BindView(R2.id.tv_batch_score)
    TextView tvBatchScore;
    @BindView(R2.id.tv_selected_confirm)
    TextView tvSelectedConfirm;
    @BindView(R2.id.cb_select_all)
    CheckBox cbSelectAll;

    private StuEvaluationAdapter mAdapter;
    /**
     * Students picked for the current batch score. It is rebuilt from the adapter's checked rows
     * on each batch-score tap and cleared when the bottom bar hides.
     */
    private List<StuEvaluationBean.StuSelfEvaluationListBean> mStuIdList;
    /**
     * The list from the last successful load, which chooseAll copies from.
     */
    private List<StuEvaluationBean.StuSelfEvaluationListBean> mStuRatingList;
    /**
     * The session being evaluated. Its id is read on every load and save, so the fragment's
     * arguments must carry this bean under its TAG key.
     */
    private BeanZjyFaceTeachBase.BeanZjyFaceTeach mFaceInfo;
    /**
     * Mirrors the select-all toggle. The checkbox is set from this flag rather than read back.
     */
    private boolean mCbSelectAllPress;

    /**
     * Sets no arguments, so callers must attach the session bean themselves before the fragment is
     * created.
     */
    public static StuEvaluationFragment newInstance() {
        return new StuEvaluationFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mFaceInfo = getArguments().getParcelable(BeanZjyFaceTeachBase.BeanZjyFaceTeach.TAG);
        }
    }

    @Override
    protected int setLayout() {
        return R.layout.faceteach_fragment_stuevaluation;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new StuEvaluationPresenter();
    }

    @Override
    public void initTopView(View topView) {
        super.initTopView(topView);
        mToolbarTitle.setText("学生总结");
    }

    /**
     * Shows a one-time usage hint under the label "EVALU". With alwaysShow false, the guide
     * library shows it only once per label. The method then wires the list, the refresh control
     * and the row listeners.
     */
    @Override
    public void initView() {
        //新手引导页
        NewbieGuide.with(this)
                .alwaysShow(false)
                .setLabel("EVALU")
                .addGuidePage(GuidePage.newInstance()
                        .setLayoutRes(R.layout.guide_hint_common)
                        .setOnLayoutInflatedListener((view, controller) -> {
                            TextView textView = view.findViewById(R.id.textView);
                            textView.setText("长按学生的头像或姓名，即可进入批量评分界面");
                        })
                )
                .show();
        // Created here rather than at declaration, so both lists are null until initView runs.
        mStuIdList = new ArrayList<>();
        mStuRatingList = new ArrayList<>();

        rvList.setLayoutManager(new LinearLayoutManager(mContext));
        refresh.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.mainColor));
        //刷新
        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A visible bottom bar means batch mode. The refresh is cancelled so a reload
                // cannot replace the rows the teacher is checking.
                if (llSelectedConfirm.getVisibility() == View.VISIBLE) {
                    refresh.setRefreshing(false);
                    return;
                }
                // Starts the spinner and fires the request; see setCurrentPage.
                setCurrentPage(PageType.loading);
            }
        });

        // Starts with no data; rows arrive through setNewData after the first load.
        mAdapter = new StuEvaluationAdapter(R.layout.faceteach_item_stu_evaluation_listview_tea, null);
        rvList.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.empty_view, rvList);
        mAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseAdapter adapter, View view, int position) {
                StuEvaluationBean.StuSelfEvaluationListBean item = mAdapter.getItem(position);
                // In batch mode the tap only flips the row's checked flag, then redraws every row.
                if (llSelectedConfirm.getVisibility() == View.VISIBLE) {
                    item.setChecked(!item.isChecked());
                    mAdapter.notifyDataSetChanged();
                    return;
                }
                // The session bean goes along with the row so the detail screen can act on the
                // same session.
                Intent intent = new Intent(mContext, StuEvaluationDetailActivity.class);
                intent.putExtra("BeanStuRating", item);
                intent.putExtra(BeanZjyFaceTeachBase.BeanZjyFaceTeach.TAG, mFaceInfo);
                // The avatar and name views become shared elements of the transition. The cast
                // needs mContext to be the hosting Activity.
                EasyTransition.startActivity(intent, EasyTransitionOptions.makeTransitionOptions(
                        (Activity) mContext, view.findViewById(R.id.img_avatar), view.findViewById(R.id.tv_name)));
            }
        });
        mAdapter.setOnItemLongClickListener(new BaseAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseAdapter adapter, View view, int position) {

                // A long press on any row enters batch mode by revealing the checkboxes.
                mAdapter.setShowCheckbox(true);
                // Only INVISIBLE triggers the slide-in, which is the state bottomLayoutHide
                // leaves. A bar that is already VISIBLE is left alone.
                if (llSelectedConfirm.getVisibility() == View.INVISIBLE) {
                    bottomLayoutShow();
                }
                // Returning true consumes the long press so the normal click does not also fire.
                return true;
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseAdapter adapter, View view, int position) {
                StuEvaluationBean.StuSelfEvaluationListBean item = mAdapter.getItem(position);
                // A tap on the row's checkbox updates only the bean; the row is not redrawn here.
                if (view.getId() == R.id.checkbox) {
                    item.setChecked(!item.isChecked());
                }
            }
        });
    }

    //显示底部布局，并显示动画
    private void bottomLayoutShow() {
        llSelectedConfirm.setVisibility(View.VISIBLE);
        // Slides the bar up from one bar-height below its place. For a 120 px bar, translationY
        // goes from 120 to 0 over 500 ms.
        ObjectAnimator animator = ObjectAnimator.ofFloat(llSelectedConfirm, View.TRANSLATION_Y,
                new float[]{llSelectedConfirm.getHeight(), 0f});
        animator.setDuration(500);
        animator.start();
    }

    //隐藏底部布局，并显示动画
    public void bottomLayoutHide() {
        // Resets all selection state at once: the select-all flag and box, the adapter's check
        // state via setCheck(false), and the picked list.
        mCbSelectAllPress = false;
        cbSelectAll.setChecked(false);
        mAdapter.setCheck(false);
        mStuIdList.clear();
        ObjectAnimator animator = ObjectAnimator.ofFloat(llSelectedConfirm, View.TRANSLATION_Y,
                new float[]{0f, llSelectedConfirm.getHeight()});
        animator.setDuration(500);
        animator.start();
        // Added after start() but still receives the end event, since the animation ends on a
        // later frame.
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The bar turns INVISIBLE only after it has slid out, so it stays visible during
                // the motion. The redraw then shows the cleared checks.
                llSelectedConfirm.setVisibility(View.INVISIBLE);
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void setCurrentPage(PageType pageType) {
        // The bound views are nulled on unbind, so a presenter callback that arrives after the
        // view is torn down returns here.
        if (refresh ==null)return;

        // Every page type stops the spinner. Only loading turns it back on, so any other type
        // simply ends a refresh.
        refresh.setRefreshing(false);

        switch (pageType) {
            case loading:
                refresh.setRefreshing(true);
                // Throws if mFaceInfo was never supplied; see its field.
                mPresenter.getStuSelfEvaluationList(mFaceInfo.getId());
                break;
            default:
                break;
        }
    }

    @Override
    public void getStuSelfEvaluationListSuccess(StuEvaluationBean stuEvaluation) {
        mStuRatingList.clear();
        // Keeps the server list so chooseAll can copy every loaded student.
        mStuRatingList = stuEvaluation.getStuSelfEvaluationList();
        mAdapter.setNewData(stuEvaluation.getStuSelfEvaluationList());
    }

    @Override
    public void saveEvaluationStuScoreSuccess() {
        // Reloads first, so the new scores appear, then leaves batch mode.
        setCurrentPage(PageType.loading);
        bottomLayoutHide();
    }

    /**
     * Called by the score popup with the chosen score as text.
     */
    PpwMarkScore.IBtnOnClickListener listener = new PpwMarkScore.IBtnOnClickListener() {
        @Override
        public void onClickSetScore(String content, Object object) {
            JSONArray jsonArray = new JSONArray();
            try {
                // Builds one object per picked student. For two students it sends
                // [{"stuId":…,"openClassId":…},{"stuId":…,"openClassId":…}].
                for (int i = 0; i < mStuIdList.size(); i++) {
                    JsonObject jsonObject = new JsonObject();
                    jsonObject.put("stuId", mStuIdList.get(i).getStuId());
                    jsonObject.put("openClassId", mStuIdList.get(i).getOpenClassId());
                    jsonArray.put(jsonObject);
                }
            } catch (JSONException e) {
                // A JSONException is only logged, and the request still goes out with whatever
                // objects were built.
                e.printStackTrace();
            }
            // The JSON array travels in the parameter named stuId. content must parse as a base-10
            // integer, and type is fixed at 2.
            mPresenter.saveEvaluationStuScore(mFaceInfo.getId(), jsonArray.toString(),
                    Integer.parseInt(content), 2);
        }
    };

    @OnClick({R2.id.select_all, R2.id.tv_batch_score, R2.id.tv_selected_confirm})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.select_all) {
            // Flips the flag, then pushes the same value to the visible checkbox and to every row.
            mCbSelectAllPress = !mCbSelectAllPress;
            cbSelectAll.setChecked(mCbSelectAllPress);
            mAdapter.setAllCheckbox(mCbSelectAllPress);
        } else if (view.getId() == R.id.tv_batch_score) {
            // Re-reads the checked flags from the adapter's current data, so the selection always
            // matches what is on screen.
            mStuIdList.clear();
            for (StuEvaluationBean.StuSelfEvaluationListBean bean : mAdapter.getData()) {
                if (bean.isChecked()) {
                    mStuIdList.add(bean);
                }
            }
            // With nothing checked, a toast is shown instead of the popup.
            if (mStuIdList.size() > 0) {
                PpwMarkScore ppwMarkScore = new PpwMarkScore(mContext, mStuIdList, listener);
                // Anchored to the toolbar title and shown at the top of the window.
                ppwMarkScore.showAtLocation(mToolbarTitle, Gravity.TOP, 0, 0);
            } else {
                ToastUtil.showShort("当前没有选中任何人");
            }
        } else if (view.getId() == R.id.tv_selected_confirm) {
            // Leaves batch mode without saving anything.
            bottomLayoutHide();
        }
    }

    /**
     * 全选
     *
     * @param isCheck
     */
    private void chooseAll(boolean isCheck) {
        // true copies every loaded student into the picked list; false empties it.
        if (isCheck) {
            mStuIdList.clear();
            for (int j = 0; j < mStuRatingList.size(); j++) {
                mStuIdList.add(mStuRatingList.get(j));
            }
        } else {
            mStuIdList.clear();
        }
    }
}
