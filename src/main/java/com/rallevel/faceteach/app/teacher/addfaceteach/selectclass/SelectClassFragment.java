/*
 * Lets a teacher pick one or more classes of a course offering and hands the picked list back to
 * the previous screen. The already-chosen class ids and the offering id arrive as fragment
 * arguments. When the page enters its loading state, the presenter fetches the classes, and the
 * success callback pre-checks those whose id is in the comma-separated id string. A tap toggles a
 * row, but a new pick is kept only if it has the same term and open-class type as the first picked
 * class. Confirm posts the picked list on EventBus under the key "classList" and then goes back.
 */
package com.rallevel.faceteach.app.teacher.addfaceteach.selectclass;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prinono.widget.recyclerview.BaseAdapter;
import com.rallevel.faceteach.R;
import com.rallevel.faceteach.R2;
import com.seltavex.compentservice.constant.Constant;
import com.seltavex.library_utils.ToastUtil;
import com.seltavex.libraryframework.bus.event.MessageEvent;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SelectClassFragment extends BaseMvpFragment<SelectClassPresenter> implements SelectClassContract.View {
    @BindView(R2.id.rv_class_list)
    RecyclerView rvList;
    @BindView(R2.id.tv_confirm)
    TextView tvConfirm;

    /**
     * Holds the rows last received from the server; click handling indexes it with the adapter
     * position, so it must stay the same list, in the same order, as the adapter's data.
     */
    private List<SelectClassBean.CourseClassListBean> mClassList;
    /**
     * Holds the classes that will be sent back on confirm; all compatibility checks compare
     * against its first element.
     */
    private ArrayList<SelectClassBean.CourseClassListBean> mReturnClassList;//返回的班级列表
    private SelectClassAdapter adapter;
    private String mClassIds;//已选择的班级id，可能为""
    private String courseOpenId;//课程开课id

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, both fields stay null, and the later split of mClassIds would then
        // have nothing to work on.
        if (getArguments() != null) {
            mClassIds = getArguments().getString("classIds");
            courseOpenId = getArguments().getString("CourseOpenId");
        }
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_select_class_tea;
    }

    @Override
    public void initTopView(View rootView) {
        super.initTopView(rootView);
        mToolbarTitle.setText("选择班级");
        mTvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
    }

    @Override
    protected void initPresenter() {
        mPresenter = new SelectClassPresenter();
    }

    @Override
    public void initView() {
        mReturnClassList = new ArrayList<SelectClassBean.CourseClassListBean>();
        rvList.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new SelectClassAdapter(R.layout.item_list_select_class_selection_tea, null);
        rvList.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        rvList.setAdapter(adapter);
        adapter.setEmptyView(R.layout.empty_view, rvList);
        adapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseAdapter adapter, View view, int position) {
                SelectClassBean.CourseClassListBean mCourseClassList = (SelectClassBean.CourseClassListBean) adapter.getItem(position);
                // The bean is flipped first and the branch below reads the new state; a rejected
                // pick is flipped back to false inside checkClassState.
                mCourseClassList.setChecked(!mCourseClassList.isChecked());
                if (mCourseClassList.isChecked()) {
                    if (!mReturnClassList.contains(mClassList.get(position))) {
                        // Only the first picked class is the reference. For example, if the first
                        // pick is in term A with type 1, a term-A class of type 2 gives tag 2 and
                        // a term-B class gives tag 1; a term difference wins, because the type is
                        // compared only when the terms match.
                        if (mReturnClassList.size() > 0) {
                            //判断是否可以选择
                            int tag = 0;
                            // The term id is compared with equals on the first pick's value, so
                            // that value must not be null.
                            if (mReturnClassList.get(0).getTermId().equals(
                                    mClassList.get(position).getTermId())) {
                                //证明学期是相同的，再判断开班类型
                                if (mReturnClassList.get(0).getOpenClassType() != mClassList.get(position).getOpenClassType()) {
                                    tag = 2;
                                } else {
                                    tag = 0;
                                }
                            } else {
                                tag = 1;
                            }
                            checkClassState(position, tag);
                        } else {
                            // With nothing picked yet, the first pick is accepted without any
                            // check.
                            mClassList.get(position).setChecked(true);
                            mReturnClassList.add(mClassList.get(position));
                        }
                    }
                } else {
                    // Unchecking drops the class from the return list only if it was there, so a
                    // rejected pick that was already reverted leaves the list unchanged.
                    if (mReturnClassList.contains(mClassList.get(position))) {
                        mReturnClassList.remove(mClassList.get(position));
                        mClassList.get(position).setChecked(false);
                    }
                }
                // A full redraw is needed so that a checkbox reverted by a rejection shows as
                // unchecked again.
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Applies the verdict from the click handler: tag 0 adds and checks the class, while tags 1
     * and 2 undo the toggle and show a toast about the term or the class type; any other tag does
     * nothing.
     */
    private void checkClassState(int position, int tag) {
        switch (tag) {
            case 0:
                //等于0，正常添加到列表里面
                mReturnClassList.add(mClassList.get(position));
                mClassList.get(position).setChecked(true);
                break;
            case 1:
                //等于1，证明不是同一学期的班级，提醒无法选择
                mClassList.get(position).setChecked(false);
                ToastUtil.showLong("暂不支持跨学期班级！");
                break;
            case 2:
                mClassList.get(position).setChecked(false);
                ToastUtil.showLong("暂不支持跨类型班级！");
                break;
        }
    }


    @Override
    public void showMessage(String message) {
        showToast(message);
    }


    /**
     * Only the loading state starts a request; other page types are ignored here.
     */
    @Override
    public void setCurrentPage(PageType pageType) {
        switch (pageType) {
            case loading:
                mPresenter.getFaceCourseClassList(Constant.getUserId(),courseOpenId);
                break;
        }


    }


    @Override
    public void getFaceCourseClassListSuccess(SelectClassBean data) {
        // The list from the response becomes the reference list for all later taps.
        mClassList = data.getCourseClassList();
        //处理已选择的列表默认选择上
        String[] classIds = mClassIds.split(",");
        for (int j = 0; j < mClassList.size(); j++) {
            for (int i = 0; i < classIds.length; i++) {
                if (mClassList.get(j).getId().equals(classIds[i])) {
                    mClassList.get(j).setChecked(true);
                    mReturnClassList.add(mClassList.get(j));
                }
            }
        }
        // The data is handed over only after the pre-checks, so the first draw already shows the
        // chosen classes as checked.
        adapter.setNewData(mClassList);
    }

    @Override
    public void getFaceCourseClassListFailure(String msg) {
        showToast(msg);
    }


    /**
     * Confirm posts the return list itself as the event object, then leaves the screen; the order
     * matters because the event goes out before the fragment is gone.
     */
    @OnClick({R2.id.tv_confirm})
    public void onViewClicked() {
        MessageEvent messageEvent=new MessageEvent();
        messageEvent.setKey("classList");
        messageEvent.setObj(mReturnClassList);
        EventBus.getDefault().post(messageEvent);
        getActivity().onBackPressed();
    }

}
