/*
 * Shows a filterable, letter-indexed list of schools and opens OtherLoginActivity for the one the
 * user taps. onCreate binds the views, wires the listeners and then calls setCurrentPage(loading),
 * which shows the refresh spinner and asks the presenter for the list. The presenter hands the
 * result to getAuthSchoolListSuccess, which keeps it as the full list and shows it. Typing in the
 * filter field rebuilds searchList from totalList. Touching a letter on the side bar scrolls to
 * the first school whose pinyin starts with that letter.
 */
package com.rallevel.usercenter.app.login.otherlogin.school;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prinono.widget.other.WaveSideBar;
import com.prinono.widget.recyclerview.BaseAdapter;
import com.rallevel.usercenter.R;
import com.rallevel.usercenter.R2;
import com.rallevel.usercenter.app.login.otherlogin.OtherLoginActivity;
import com.seltavex.library_utils.SimpleTextWatcher;
import com.seltavex.libraryframework.mvp.BaseMvpActivity;
import com.seltavex.libraryframework.mvp.PageType;

import java.util.ArrayList;
import java.util.List;

public class LoginSchoolActivity extends BaseMvpActivity<LoginSchoolPresenter> implements LoginSchoolContract.View {

    @BindView(R2.id.refresh)
    SwipeRefreshLayout refresh;
    @BindView(R2.id.sideBar)
    WaveSideBar mSideBar;
    @BindView(R2.id.filter_edit)
    EditText filterEdit;
    @BindView(R2.id.rv_list)
    RecyclerView rvList;
    private LoginSchoolAdapter mAdapter;
    /**
     * The full list from the last successful load. Each new result replaces the reference rather
     * than being copied into it, and the filter always searches this list.
     */
    private List<LoginSchoolBean.SchoolListBean> totalList = new ArrayList<>();
    /**
     * Reused holder for filter results. It is cleared in place on every text change before being
     * refilled.
     */
    private List<LoginSchoolBean.SchoolListBean> searchList = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.usercenter_fragment_login_school_list);
        ButterKnife.bind(this);
        initView();
        initTopView();
        // Starts the first load here, since autoLoading below returns false.
        setCurrentPage(PageType.loading);
    }

    @Override
    protected void initTopView() {
        super.initTopView();
        mToolTitle.setText("用学校统一身份登录");
    }

    @Override
    protected void initPresenter() {
        mPresenter = new LoginSchoolPresenter();
    }

    @Override
    protected boolean autoLoading() {
        return false;
    }

    @Override
    public void initView() {
        refresh.setColorSchemeColors(ContextCompat.getColor(this, R.color.mainColor));
        refresh.setOnRefreshListener(() -> {
            // Clearing the filter runs the text watcher, which puts the previously loaded full
            // list back on screen until the reload replaces it.
            filterEdit.setText("");
            setCurrentPage(PageType.loading);
        });
        // Starts with no data; rows arrive through setNewData once the presenter reports success.
        mAdapter = new LoginSchoolAdapter(R.layout.usercenter_fragment_login_school_item, null);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvList.setLayoutManager(linearLayoutManager);
        rvList.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.empty_view, rvList);
        mAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The position refers to the adapter's current data, which may be the filtered
                // list. Reading from mAdapter rather than totalList therefore picks the school
                // that was actually tapped.
                LoginSchoolBean.SchoolListBean schoolListBean = mAdapter.getData().get(position);
                bundle.putSerializable(LoginSchoolBean.SchoolListBean.TAG, schoolListBean);
                startActivity(OtherLoginActivity.class, bundle);
            }
        });
        mSideBar.setOnTouchLetterChangeListener(new WaveSideBar.OnTouchLetterChangeListener() {
            @Override
            public void onLetterChange(String letter) {
                // Only the letter's first character is used. A result of -1 means no school starts
                // with it, so the list does not move.
                int position = mAdapter.getPositionForSection(letter.charAt(0));
                if (position != -1) {
                    linearLayoutManager.scrollToPositionWithOffset(position, 0);
                }
            }
        });
        filterEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                String content = s.toString();
                searchList.clear();
                // Empty text restores the full list. Otherwise a case-sensitive substring match on
                // the school name is used, so typing 大学 keeps every school whose name contains 大学.
                if (TextUtils.isEmpty(content)) {
                    mAdapter.setNewData(totalList);
                } else {
                    for (LoginSchoolBean.SchoolListBean bean : totalList) {
                        if (bean.getSchoolName().contains(content)) {
                            searchList.add(bean);
                        }
                    }
                    mAdapter.setNewData(searchList);
                }
            }
        });
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    @Override
    public void setCurrentPage(PageType pageType) {
        // Does nothing while the views are unbound, because refresh is null then.
        if (refresh == null)
            return;
        // Stops the spinner for every page type. Only loading turns it back on and triggers a
        // fetch; any other type just stops it.
        refresh.setRefreshing(false);
        switch (pageType) {
            case loading:
                refresh.setRefreshing(true);
                mPresenter.getAuthSchoolList();
                break;
        }

    }


    @Override
    public void getAuthSchoolListSuccess(LoginSchoolBean bean) {
        totalList = bean.getSchoolList();
        mAdapter.setNewData(bean.getSchoolList());
    }
}
