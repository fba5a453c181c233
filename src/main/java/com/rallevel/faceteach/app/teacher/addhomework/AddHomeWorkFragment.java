/*
 * Lists the homework of a face-teaching session's course offering and lets the teacher tick
 * several items to attach to that session. The session bean and a class-state string arrive as
 * arguments. Pulling to refresh or entering the loading state fetches the list, and each tap
 * toggles a row and keeps homeworkIds in step. Save joins the ids with commas and sends them along
 * with the offering id, the session id and the class state. A progress dialog shown on save is
 * later turned into the result message, and confirming a success closes the screen.
 */
package com.rallevel.faceteach.app.teacher.addhomework;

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
import com.prinono.widget.recyclerview.BaseAdapter;
import com.rallevel.faceteach.R;
import com.rallevel.faceteach.R2;
import com.seltavex.compentservice.bean.BeanZjyFaceTeachBase;
import com.seltavex.library_utils.ToastUtil;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;

import java.util.ArrayList;
import java.util.List;

public class AddHomeWorkFragment extends BaseMvpFragment<AddHomeWorkPresenter> implements AddHomeWorkContract.View {
    @BindView(R2.id.rv_list)
    RecyclerView rvList;
    @BindView(R2.id.refresh)
    SwipeRefreshLayout refresh;
    @BindView(R2.id.save_homework)
    TextView saveHomework;

    private AddHomeWorkAdapter adapter;

    private BeanZjyFaceTeachBase.BeanZjyFaceTeach faceInfo;
    private String classState;
    /**
     * Holds ids in tap order; a row adds its id when it becomes checked and removes it when it
     * becomes unchecked, so each checked row has one entry.
     */
    private List<String> homeworkIds = new ArrayList<>();
    private SweetAlertDialog dialog;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // faceInfo is read later when loading and saving, so both of those need this argument
            // to have been supplied.
            faceInfo = getArguments().getParcelable(BeanZjyFaceTeachBase.BeanZjyFaceTeach.TAG);
            classState = getArguments().getString("classState");

        }
    }

    @Override
    public void initTopView(View rootView) {
        super.initTopView(rootView);
        mToolbarTitle.setText("作业");

    }

    @Override
    protected int setLayout() {
        return R.layout.faceteach_fragment_add_homework;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new AddHomeWorkPresenter();
    }

    @Override
    public void initView() {
        refresh.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.mainColor));
        // Pulling down re-enters the loading state, which fetches the list again.
        refresh.setOnRefreshListener(() -> setCurrentPage(PageType.loading));
        rvList.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new AddHomeWorkAdapter(R.layout.item_course_homework, null);
        rvList.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        rvList.setAdapter(adapter);
        adapter.setEmptyView(R.layout.empty_view, rvList);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            // The row is read from the adapter's own data, so the toggle changes the same bean
            // that convert draws.
            HomeworkBean.ListBean listBean = (HomeworkBean.ListBean) adapter1.getData().get(position);
            listBean.setChecked(!listBean.isChecked());
            if (listBean.isChecked()) {
                homeworkIds.add(listBean.getId());
            } else {
                // remove(Object) drops the first equal id string, which matches the single entry
                // added when the row was checked.
                homeworkIds.remove(listBean.getId());
            }
            adapter1.notifyDataSetChanged();
        });
    }


    @Override
    public void showMessage(String message) {
        showToast(message);
    }


    @Override
    public void setCurrentPage(PageType pageType) {
        // Before the views are bound, or after they are cleared, there is no spinner to drive, so
        // nothing is fetched.
        if (refresh == null)
            return;
        // The spinner is stopped for every page type and is restarted only when a load begins.
        refresh.setRefreshing(false);
        switch (pageType) {
            case loading:
                refresh.setRefreshing(true);
                mPresenter.getHomeworkList(faceInfo.getCourseOpenId());
                break;
        }
    }

    @OnClick({R2.id.save_homework})
    public void onViewClicked() {
        // With nothing ticked, the user gets a toast and no request is sent.
        if (homeworkIds.size() == 0) {
            ToastUtil.showShort("还没有选中作业");
        } else {
            // The dialog is kept in a field so the save callbacks can reuse it for the result,
            // which assumes a save never finishes before this point has run.
            dialog = new SweetAlertDialog(mContext, SweetAlertDialog.PROGRESS_TYPE).
                    setTitleText("请稍候……");
            dialog.show();

            // For example, ids ["a7","b2"] build "a7,b2,", and the substring drops the trailing
            // comma to give "a7,b2"; the check above ensures there is at least one id.
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < homeworkIds.size(); i++) {
                stringBuilder.append(homeworkIds.get(i)).append(",");
            }
            mPresenter.saveFaceTeachHomework(faceInfo.getCourseOpenId(), faceInfo.getId(), stringBuilder.toString().substring(0, stringBuilder.toString().length() - 1), classState);
        }

    }

    @Override
    public void getHomeworkListSuccess(HomeworkBean data) {
        // The old ids belonged to the rows being replaced, so they are cleared before the new list
        // is shown.
        homeworkIds.clear();
        adapter.setNewData(data.getList());
    }

    @Override
    public void saveFaceTeachHomeworkSuccess(String msg) {
        // The progress dialog turns into the result alert, and confirming it dismisses the dialog
        // and leaves the screen.
        dialog.setTitleText(msg)
                .setConfirmText("确定")
                .setConfirmClickListener(sweetAlertDialog -> {
                    this.dialog.dismiss();
                    getActivity().onBackPressed();
                })
                .changeAlertType(SweetAlertDialog.SUCCESS_TYPE);
    }

    @Override
    public void saveFaceTeachHomeworkFailed(String msg) {
        // On failure, confirming only dismisses the dialog, so the screen and the current
        // selection stay as they are.
        dialog.setTitleText(msg)
                .setConfirmText("确定")
                .setConfirmClickListener(sweetAlertDialog -> {
                    this.dialog.dismiss();
                })
                .changeAlertType(SweetAlertDialog.SUCCESS_TYPE);
    }
}
