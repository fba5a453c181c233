/*
 * Lets the user pick assistant teachers for a course class, hands the picks back in an EventBus
 * message, and then closes its activity. The arguments supply the mode (status), the teachers
 * already picked, the teachers to hide, and the course. Each change in the search box, and each
 * pull-to-refresh, reloads the list through the presenter. When a list arrives, earlier picks are
 * marked and hidden teachers are removed, with matching based on the beans' equals. With status 1
 * only one teacher can be chosen; in other modes, taps add and remove teachers freely.
 */
package com.rallevel.usercenter.utility.stu.drop.select;

import android.os.Bundle;
import android.text.Editable;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallevel.usercenter.R;
import com.rallevel.usercenter.R2;
import com.rallevel.usercenter.utility.bean.CourseBean;
import com.rallevel.usercenter.utility.bean.TeacherBean;
import com.seltavex.library_utils.KLog;
import com.seltavex.library_utils.SimpleTextWatcher;
import com.seltavex.libraryframework.bus.event.MessageEvent;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SelectTeacherFragment extends BaseMvpFragment<SelectTeacherPresenter> implements SelectTeacherContract.View {

    @BindView(R2.id.filter_edit)
    EditText filterEdit;
    @BindView(R2.id.rv_list)
    RecyclerView rvList;
    @BindView(R2.id.confirm)
    TextView confirm;
    @BindView(R2.id.refresh)
    SwipeRefreshLayout refresh;

    private SelectTeacherAdapter mAdapter;

    /**
     * Selection mode read from the arguments. A value of 1 means single choice, and confirm then
     * requires a pick; any other value allows several picks or none. The value is also sent to the
     * server and returned in the result bundle.
     */
    private int status;

    private String searchText;

    /**
     * Teachers picked before this screen opened, updated as the user taps and used to pre-check
     * rows when a list loads. It must be supplied under "teacher_list", because taps and list
     * loads use it without a null check.
     */
    private List<TeacherBean.AssistTeaListBean> selectTeacherList;

    /**
     * Teachers to leave out of every loaded list, read from "remove_teacher_list". It must also be
     * supplied.
     */
    private List<TeacherBean.AssistTeaListBean> removeTeacherList;

    /**
     * Course class whose open ids select the teachers. Without it, no request is made.
     */
    private CourseBean.DataListBean chooseCourse;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            status = getArguments().getInt("status");
            selectTeacherList = getArguments().getParcelableArrayList("teacher_list");
            removeTeacherList = getArguments().getParcelableArrayList("remove_teacher_list");
            chooseCourse = getArguments().getParcelable("select_course");
        }
    }

    @Override
    protected int setLayout() {
        return R.layout.usercenter_fragment_select_teacher;
    }

    @Override
    public void initTopView(android.view.View itemView) {
        super.initTopView(itemView);
        mToolbarTitle.setText("教师列表");
    }

    @Override
    protected void initPresenter() {
        mPresenter = new SelectTeacherPresenter();
    }

    @Override
    public void initView() {
        refresh.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.mainColor));
        refresh.setOnRefreshListener(() -> setCurrentPage(PageType.loading));
        rvList.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new SelectTeacherAdapter(R.layout.usercenter_fragment_select_teacher_item, null);
        rvList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter1, view, position) -> {
            TeacherBean.AssistTeaListBean assistTeaListBean = mAdapter.getData().get(position);
            // Single mode: the tapped row toggles and every other row is cleared, so at most one
            // row stays chosen. The tracking list is then reset to just the tapped teacher, even
            // when the tap un-chose it. Confirm reads the rows' flags instead, so in that case it
            // sees no pick.
            if (status == 1) {
                for (int i = 0;i < mAdapter.getData().size();i++) {
                    if (i == position) {
                        assistTeaListBean.setChoose(!assistTeaListBean.isChoose());
                    }else {
                        mAdapter.getData().get(i).setChoose(false);
                    }
                }
                mAdapter.notifyDataSetChanged();
                selectTeacherList.clear();
                selectTeacherList.add(assistTeaListBean);
            }else {
                // Multi mode: the tapped row toggles and the change is mirrored in
                // selectTeacherList. The contains check, which relies on the bean's equals, keeps
                // a teacher from being added twice.
                assistTeaListBean.setChoose(!assistTeaListBean.isChoose());
                mAdapter.notifyDataSetChanged();
                if (assistTeaListBean.isChoose()) {
                    if (!selectTeacherList.contains(assistTeaListBean))
                        selectTeacherList.add(assistTeaListBean);
                }else {
                    selectTeacherList.remove(assistTeaListBean);
                }
                KLog.e(selectTeacherList.size());
            }

        });
        mAdapter.setEmptyView(R.layout.empty_view, rvList);
        filterEdit.setHint("请输入教师姓名搜索");
        // Every text change, including each typed character, sends a new request that uses the
        // full text as the filter.
        filterEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                searchText = s.toString();
                setCurrentPage(PageType.loading);
            }
        });
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    @Override
    public void setCurrentPage(PageType page) {
        // refresh is null when views are not bound, and nothing is requested then.
        if (refresh == null)
            return;
        refresh.setRefreshing(false);
        switch (page) {
            case loading:
                refresh.setRefreshing(true);
                if (chooseCourse != null)
                    mPresenter.getAssistTeaListByClass(chooseCourse.getCourseOpenId(), chooseCourse.getOpenClassId(), status, searchText);
                break;
            default:
                break;
        }
    }


    @OnClick(R2.id.confirm)
    public void onViewClicked() {
        // The result is built from the rows' choose flags, not from selectTeacherList. Only
        // teachers in the list currently shown, which may be filtered, are returned.
        ArrayList<TeacherBean.AssistTeaListBean> chooseTeaList = new ArrayList<>();
        for (TeacherBean.AssistTeaListBean teacherBean: mAdapter.getData()) {
            if (teacherBean.isChoose())
                chooseTeaList.add(teacherBean);
        }
        // With an empty list, confirm sends nothing and the screen stays open.
        if (mAdapter.getData().size() == 0)
            return;

        // Only single mode requires a pick; in other modes an empty selection is still sent.
        if (status == 1 && chooseTeaList.size() == 0){
            showMessage("请选择教师");
            return;
        }
        // The picks go in a Bundle under "ykt_bundle_data", with the mode under "status", and are
        // posted with the key "choose_teacher_list". The activity is then finished, so the
        // receiver has to be registered on another screen.
        MessageEvent messageEvent = new MessageEvent();
        messageEvent.setKey("choose_teacher_list");
        Bundle bundle = new Bundle();
        bundle.putInt("status", status);
        bundle.putParcelableArrayList("ykt_bundle_data", chooseTeaList);
        messageEvent.setObj(bundle);
        EventBus.getDefault().post(messageEvent);
        getActivity().finish();
    }

    @Override
    public void getAssistTeaListByClassSuccess(TeacherBean bean) {
        List<TeacherBean.AssistTeaListBean> assistTeaList = bean.getAssistTeaList();
        // Marks earlier picks as chosen in the fresh list; contains and indexOf use equals. For
        // example, if teacher A was picked before a search, A's row shows checked in the reloaded
        // list.
        for (TeacherBean.AssistTeaListBean teacherBean : selectTeacherList) {
            if (assistTeaList.contains(teacherBean)) {
                assistTeaList.get(assistTeaList.indexOf(teacherBean)).setChoose(true);
            }
        }
        // Hidden teachers are removed after the marking, so a teacher found in both lists is not
        // shown.
        for (TeacherBean.AssistTeaListBean teacherBean : removeTeacherList) {
            assistTeaList.remove(teacherBean);
        }

        // Replaces the whole list; filtering by searchText happens on the server.
        mAdapter.setNewData(assistTeaList);
    }
}
