/*
 * Shows the exams of a course so a teacher can tick some and attach them to a face-teaching
 * session. The session bean and classState come from the fragment arguments. Pull-to-refresh and
 * the loading page both fetch the list through the presenter. Item taps keep examIds in step with
 * each bean's checked flag. Saving joins the ids with commas, shows a progress dialog, and the
 * presenter's result then turns that same dialog into a confirmation.
 */
package com.rallevel.faceteach.app.teacher.addexam;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.prinono.widget.dialog.SweetAlertDialog;
import com.rallevel.faceteach.R;
import com.rallevel.faceteach.R2;
import com.seltavex.compentservice.bean.BeanZjyFaceTeachBase;
import com.seltavex.library_utils.ToastUtil;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;

import java.util.ArrayList;
import java.util.List;

public class AddExamFragment extends BaseMvpFragment<AddExamPresenter> implements AddExamContract.View {
    @BindView(R2.id.rv_list)
    RecyclerView rvList;
    @BindView(R2.id.refresh)
    SwipeRefreshLayout refresh;
    @BindView(R2.id.save_homework)
    TextView saveHomework;

    /**
     * Read from the arguments in onCreate; setCurrentPage and onViewClicked dereference it, so the
     * arguments must supply it.
     */
    private BeanZjyFaceTeachBase.BeanZjyFaceTeach faceInfo;
    private AddExamAdapter adapter;
    /**
     * Ids of the ticked exams in tick order; it is cleared whenever a new list arrives so ids from
     * an older list are not saved.
     */
    private List<String> examIds = new ArrayList<>();
    /**
     * Created only in onViewClicked; both save callbacks reuse it and so expect a save to have
     * been started.
     */
    private SweetAlertDialog dialog;
    private String classState;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            faceInfo = getArguments().getParcelable(BeanZjyFaceTeachBase.BeanZjyFaceTeach.TAG);
            // classState is passed on unchanged to the save request.
            classState = getArguments().getString("classState");
        }
    }

    @Override
    public void initTopView(View view) {
        super.initTopView(view);
        mToolbarTitle.setText("考试");
    }

    @Override
    public void getExamListSuccess(ExamBean chapterBean) {
        examIds.clear();
        adapter.setNewData(chapterBean.getList());
    }

    @Override
    public void saveFaceTeachExamSuccess(String msg) {
        // On success, confirming closes the dialog and leaves the screen through the activity's
        // back handling.
        dialog.setTitleText(msg)
                .setConfirmText("确定")
                .setConfirmClickListener(sweetAlertDialog -> {
                    dialog.dismiss();
                    requireActivity().onBackPressed();
                })
                .changeAlertType(SweetAlertDialog.SUCCESS_TYPE);
    }

    @Override
    public void saveFaceTeachExamFailed(String msg) {
        // On failure, confirming only closes the dialog, so the teacher stays on the list with the
        // selection kept.
        dialog.setTitleText(msg)
                .setConfirmText("确定")
                .setConfirmClickListener(sweetAlertDialog -> {
                    dialog.dismiss();
                })
                .changeAlertType(SweetAlertDialog.SUCCESS_TYPE);
    }

    @Override
    protected int setLayout() {
        return R.layout.faceteach_fragment_add_homework;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new AddExamPresenter();
    }

    @Override
    public void initView() {
        refresh.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.mainColor));
        // A pull is routed through setCurrentPage(loading), which keeps the spinner running and
        // fetches the list.
        refresh.setOnRefreshListener(() -> setCurrentPage(PageType.loading));
        rvList.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter starts without data and is filled by getExamListSuccess.
        adapter = new AddExamAdapter(R.layout.item_course_exam, null);
        rvList.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        rvList.setAdapter(adapter);
        adapter.setEmptyView(R.layout.empty_view, rvList);
        // Each tap flips the bean's flag and adds or removes its id, so examIds and the checked
        // beans stay in step.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            ExamBean.ListBean bean = (ExamBean.ListBean) adapter.getData().get(position);
            bean.setChecked(!bean.isChecked());
            if (bean.isChecked()) {
                examIds.add(bean.getId());
            }else{
                examIds.remove(bean.getId());
            }
            // A full refresh redraws the checkbox, which the adapter sets from the bean's flag.
            adapter.notifyDataSetChanged();
        });
    }


    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    @Override
    public void setCurrentPage(PageType pageType) {
        // refresh is null before the views are bound or after they are unbound, so the call is
        // ignored then.
        if (refresh == null) return;
        // Any page type stops the spinner; only loading turns it back on and starts a fetch.
        refresh.setRefreshing(false);
        switch (pageType) {
            case loading:
                refresh.setRefreshing(true);
                mPresenter.getExamList(faceInfo.getCourseOpenId());
                break;
            default:
                break;
        }
    }

    @OnClick(R2.id.save_homework)
    public void onViewClicked() {
        // With nothing ticked, a toast appears and no dialog or request is made.
        if (examIds.size() == 0) {
            ToastUtil.showShort("还没有选中考试");
            return;
        }
        dialog = new SweetAlertDialog(mContext, SweetAlertDialog.PROGRESS_TYPE)
                .setTitleText("请稍候……");
        dialog.show();

        // For ids "a" and "b" the builder holds "a,b,", and the substring drops the last comma to
        // send "a,b"; the size check above guarantees at least one comma to drop.
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < examIds.size(); i++) {
            builder.append(examIds.get(i));
            builder.append(",");
        }
        mPresenter.saveFaceTeachExam(faceInfo.getCourseOpenId(), faceInfo.getId(), builder.toString().substring(0, builder.toString().length()-1),classState);
    }
}
