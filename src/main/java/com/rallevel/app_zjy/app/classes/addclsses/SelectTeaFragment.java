/*
 * Shows a paged, searchable list of a school's teachers and lets the user tick teachers up to
 * `TeachTeamFragment.teachTeamSize`. The chosen teachers are then posted over EventBus, and the
 * screen goes back. Loading a fresh list resets to page 1 and calls the presenter. The presenter
 * calls `getTeacherListSuccess` with the page it requested, and scrolling to the end asks for the
 * next page. `teacherList` holds the selection across pages and searches. It may be seeded from
 * the "team" argument, and taps, incoming pages and the confirm button all read or change it.
 */
package com.rallevel.app_zjy.app.classes.addclsses;

import android.os.Bundle;
import android.text.Editable;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.prinono.widget.recyclerview.BaseAdapter;
import com.prinono.widget.recyclerview.BaseViewHolder;
import com.rallevel.app_zjy.R;
import com.rallevel.app_zjy.app.classes.create.choose.TeachTeamFragment;
import com.seltavex.compentservice.utils.Rpicasso;
import com.seltavex.library_utils.SimpleTextWatcher;
import com.seltavex.libraryframework.bus.event.MessageEvent;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SelectTeaFragment extends BaseMvpFragment<SelectPresenter> implements SelectTeaContract.IView {
    public static final String TAG = "SelectTeaFragment";
    /**
     * Stores only the school id and one teacher id. The "ykt_status" and "team" keys read in
     * `onCreate` are not set here, so they stay null when this factory is used.
     */
    public static SelectTeaFragment newInstance(String schoolId, String teaId) {

        Bundle args = new Bundle();
        SelectTeaFragment fragment = new SelectTeaFragment();
        args.putString("ykt_school_id",schoolId);
        args.putString("ykt_user_id",teaId);
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.refresh)
    SwipeRefreshLayout mRefresh;
    @BindView(R.id.filter_edit)
    EditText mFilterEdit;

    private BaseAdapter<BeanTeacherBase.BeanTeacher, BaseViewHolder> mAdapter;
    /**
     * Pages are counted from 1. Each reload sets this back to 1, and each load-more adds 1.
     */
    private int mCurrentPage = 1;

    private String mSchoolId;
    private String mTeacherId;
    /**
     * Holds the trimmed search text sent as the filter, not a chosen teacher's name.
     */
    private String mTeacherName;
    /**
     * The selected teachers. Membership is tested with `equals`, through `contains`, `indexOf` and
     * `remove`.
     */
    private List<BeanTeacherBase.BeanTeacher> teacherList;
    private String mType;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args!=null){
            mSchoolId = args.getString("ykt_school_id");
            mTeacherId = args.getString("ykt_user_id");
            mType = args.getString("ykt_status");
            teacherList = args.getParcelableArrayList("team");
        }
        // Without seeded selections the list starts empty, so the later `size()` and `add` calls
        // never meet null.
        if (teacherList == null){
            teacherList = new ArrayList<>();
        }
    }

    @Override
    public void initTopView(View view) {
        super.initTopView(view);
        mToolbarTitle.setText("添加授课教师");
    }

    @Override
    protected void initPresenter() {
        mPresenter = new SelectPresenter();
    }


    @Override
    protected int setLayout() {
        return R.layout.zjy_fragment_select_teacher;
    }

    @Override
    public void initView() {
        mRefresh.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.mainColor));
        // Pull-to-refresh reloads page 1 with whatever filter is current.
        mRefresh.setOnRefreshListener(() -> setCurrentPage(PageType.loading));
        mAdapter = new BaseAdapter<BeanTeacherBase.BeanTeacher, BaseViewHolder>(R.layout.zjy_item_fragment_select_tea, null) {
            @Override
            protected void convert(BaseViewHolder helper, BeanTeacherBase.BeanTeacher item) {
                // The teacher whose id equals `mTeacherId` is always drawn ticked, whatever its
                // `isChecked` flag says.
                if (item.getTeaId().equals(mTeacherId)){
                    helper.setChecked(R.id.cb_check,true);
                }else{
                    helper.setChecked(R.id.cb_check,item.isChecked());
                }
                helper.setText(R.id.tv_tea_number, ""+item.getTeaEmployeeNum());
                helper.setText(R.id.tv_tea_name, ""+item.getTeaName());
                Rpicasso.getPicasso(mContext)
                        .load(item.getAvatorUrl())
                        .error(R.drawable.defult_avatar)
                        .into((ImageView) helper.getView(R.id.img_teacher_avator));
                // The checkbox ignores taps, so every toggle goes through the row click listener
                // and the flag stays in step with `teacherList`.
                helper.getView(R.id.cb_check).setClickable(false);
            }
        };

        mRvList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseAdapter adapter, View view, int position) {
                BeanTeacherBase.BeanTeacher beanTeacher = mAdapter.getItem(position);
                if (beanTeacher!=null){
                    // When the selection is full, only unticking is allowed. With a limit of 5 and
                    // 5 chosen, tapping an unticked row shows the message, while tapping a ticked
                    // row still removes it.
                    if (teacherList.size() >= TeachTeamFragment.teachTeamSize && !beanTeacher.isChecked()){
                        showMessage("本课程最多可设置"+TeachTeamFragment.teachTeamSize+"名授课教师");
                        return;
                    }
                    // The flag is flipped first, and its new value decides whether the teacher is
                    // added to or removed from the selection.
                    beanTeacher.setChecked(!beanTeacher.isChecked());
                    mAdapter.notifyItemChanged(position);
                    if (beanTeacher.isChecked()){
                        teacherList.add(beanTeacher);
                    }else{
                        teacherList.remove(beanTeacher);
                    }
                }
            }
        });
        // Load-more keeps the current filter and asks for the next page.
        mAdapter.setOnLoadMoreListener(() -> {
            mCurrentPage++;
            mPresenter.getSchoolTeacherList(mSchoolId,mCurrentPage,mTeacherName);
        }, mRvList);
        mFilterEdit.setHint("请输入姓名或工号");
        mFilterEdit.setGravity(Gravity.START|Gravity.CENTER_VERTICAL);
        mFilterEdit.addTextChangedListener(new SimpleTextWatcher(){
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // Every edit reloads from page 1. Clearing the box sends an empty filter.
                mTeacherName = s.toString().trim();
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
        // Before the views are bound, or after they are unbound, this field is null, so the
        // request is skipped.
        if (mRefresh==null){
            return;
        }
        // The spinner is cleared first, so any page type other than loading just stops it. Loading
        // turns it back on.
        mRefresh.setRefreshing(false);
        switch (pageType){
            case loading:
                mRefresh.setRefreshing(true);
                mCurrentPage = 1;
                mPresenter.getSchoolTeacherList(mSchoolId,mCurrentPage,mTeacherName);
                break;
                default:break;
        }
    }

    @Override
    public void getTeacherListSuccess(BeanTeacherBase beanBase, int pageIndex) {
        List<BeanTeacherBase.BeanTeacher> beanTeacherList = beanBase.getTeacherList();
        // Rows on the new page that are already in the selection get re-ticked, so choices survive
        // paging and searching.
        for (BeanTeacherBase.BeanTeacher beanTeacher : teacherList) {
            if (beanTeacherList.contains(beanTeacher)){
                beanTeacherList.get(beanTeacherList.indexOf(beanTeacher)).setChecked(true);
            }
        }
        // Page 1 replaces the list. Later pages append. pageIndex is the page this answer's request
        // asked for: a load-more may have advanced mCurrentPage while a page-1 request was out.
        if (pageIndex == 1){
            mAdapter.setNewData(beanTeacherList);
        }else{
            mAdapter.addData(beanTeacherList);
        }
        // Ends the current load-more so the next scroll to the end can fire it again.
        mAdapter.loadMoreComplete();
        // This compares the last page's count. With page size 20, a page of 12 turns loading
        // off, while a full page of 20 keeps it on.
        mAdapter.setEnableLoadMore(beanTeacherList.size() >= (beanBase.getPagination().getPageSize()));
    }

    @OnClick(R.id.confirm)
    public void onViewClicked() {
        // Confirming needs at least one selected teacher.
        if (teacherList == null || teacherList.size() == 0){
            showMessage("请至少选择一名教师");
            return;
        }
        MessageEvent messageEvent = new MessageEvent();
        // The event key is `mType` followed by "team". The receiver has to listen for that exact
        // string.
        messageEvent.setKey(mType+"team");
        messageEvent.setObj(teacherList);
        EventBus.getDefault().post(messageEvent);
        // After posting, the screen closes by going back.
        getActivity().onBackPressed();
    }
}
