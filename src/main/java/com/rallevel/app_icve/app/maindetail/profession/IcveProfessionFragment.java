/*
 * Shows every profession grouped into collapsible sections in a four-column grid, with a text
 * search overlay on top. Pull-to-refresh calls setCurrentPage(loading), which asks the presenter
 * to fetch the data. The presenter answers with getProfessionSuccess or showMessage, and both stop
 * the spinner. getProfessionSuccess rebuilds the section list shown in the grid and the flat
 * mBProfessionList that search filters. While the search box holds text, touches on the grid and
 * the refresh layout are swallowed, and both click paths open the same detail screen.
 */
package com.rallevel.app_icve.app.maindetail.profession;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.prinono.widget.recyclerview.decoration.RecyclerViewDecoration;
import com.prinono.widget.recyclerview.entity.MultiItemEntity;
import com.rallevel.app_icve.R;
import com.rallevel.app_icve.R2;
import com.rallevel.app_icve.app.maindetail.profession.bean.BeanProfessionBase;
import com.rallevel.app_icve.app.maindetail.profession.bean.ProfessionSection;
import com.rallevel.app_icve.app.maindetail.professiondetail.IcveProfessionMainFragment;
import com.seltavex.library_utils.KLog;
import com.seltavex.library_utils.SimpleTextWatcher;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;

import java.util.ArrayList;
import java.util.List;

public class IcveProfessionFragment extends BaseMvpFragment<IcveProfessionPresenter> implements IcveProfessionContract.IView {
    public static final String TAG = "IcveProfessionFragment";

    @BindView(R2.id.rv_list)
    RecyclerView mRvList;
    @BindView(R2.id.refresh)
    SwipeRefreshLayout mRefresh;

    private IcveProfessionAdapter mAdapter;
    /**
     * Backing list for the grid. It is handed to the adapter in getProfessionSuccess and read by
     * position in the grid's item click listener.
     */
    private ArrayList<MultiItemEntity> mMultiItemEntities;
    @BindView(R2.id.et_search)
    EditText etSearch;
    @BindView(R2.id.iv_search)
    ImageView ivSearch;
    @BindView(R2.id.tool_title)
    TextView toolTitle;
    @BindView(R2.id.recycle_search)
    RecyclerView recycleSearch;
    private IcveProfessionSearchAdapter mSearchAdapter;
    /**
     * Trimmed current search text. An empty value means search is inactive; several listeners
     * check it to block the main list.
     */
    private String mSearchBox = "";

    @BindView(R2.id.ll_search)
    LinearLayout llSearch;

    /**
     * Flat copy of every profession across all sections, used only as the source for search
     * filtering.
     */
    private List<BeanProfessionBase.BeanProfession> mBProfessionList = new ArrayList<>();

    @Override
    protected int setLayout() {
        return R.layout.icve_recyclerview_refresh_head;
    }

    public static IcveProfessionFragment newInstance() {
        IcveProfessionFragment fragment = new IcveProfessionFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void initPresenter() {
        mPresenter = new IcveProfessionPresenter();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initView() {
        // Puts the toolbar into title mode before the lists are set up.
        viewInit();
        mMultiItemEntities = new ArrayList<>();
        mRefresh.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.mainColor));
        // The refresh gesture only changes the page state; the request itself is started inside
        // setCurrentPage.
        mRefresh.setOnRefreshListener(
                () -> {
                    setCurrentPage(PageType.loading);
                }
        );

        // Created with null data; items arrive later through setNewData.
        mAdapter = new IcveProfessionAdapter(null);
        final int spacingInPixels = 5;
        mRvList.addItemDecoration(new RecyclerViewDecoration(spacingInPixels));

        mRvList.setBackgroundColor(Color.WHITE);
        GridLayoutManager manager = new GridLayoutManager(mContext, 4);
        // Profession cells take one of the four spans and every other row takes all four. For
        // example, a section with 6 professions lays out as a header row, a row of 4 and a row of
        // 2.
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (mAdapter.getItemViewType(position) == IcveProfessionAdapter.CHILD_CELL) {
                    return 1;
                } else {
                    return manager.getSpanCount();
                }
            }
        });
        mRvList.setAdapter(mAdapter);
        mRvList.setLayoutManager(manager);

        mAdapter.setOnItemClickListener(
                (adapter, view, position) -> {
                    // Grid clicks are ignored while a search term is present; results are picked
                    // from the search list instead.
                    if (!TextUtils.isEmpty(mSearchBox)) { return; }
                    // Only profession rows open the detail screen; a click on a section header
                    // does nothing in this listener.
                    if (mMultiItemEntities.get(position) instanceof BeanProfessionBase.BeanProfession) {
                        BeanProfessionBase.BeanProfession beanProfession = (BeanProfessionBase.BeanProfession) mMultiItemEntities.get(position);
                        Bundle bundle = new Bundle();
                        // The detail screen receives the display name and id under these keys, and
                        // the search click path uses the same keys.
                        bundle.putString("ykt_cell_name", beanProfession.getProjectName());
                        bundle.putString("ykt_id", beanProfession.getId());
                        startContainerActivity(IcveProfessionMainFragment.class.getCanonicalName(), bundle);
                    }
                }
        );

        searchInit();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void searchInit() {

        // Returning true while a search term is present consumes the touch, so the pull-to-refresh
        // gesture cannot start under the search results.
        mRefresh.setOnTouchListener((view1, motionEvent) -> {if (!TextUtils.isEmpty(mSearchBox)) { return true; } return false;});

        mSearchAdapter = new IcveProfessionSearchAdapter(R.layout.item_search_layout, null);
        recycleSearch.setAdapter(mSearchAdapter);
        // Result list that is cleared and refilled on every text change. The search click listener
        // indexes into it, so its order must match what was last given to the search adapter.
        List<BeanProfessionBase.BeanProfession> mSearchList = new ArrayList<>();
        etSearch.addTextChangedListener(
                new SimpleTextWatcher() {
                    @SuppressLint("ClickableViewAccessibility")
                    @Override
                    public void afterTextChanged(Editable s) {
                        super.afterTextChanged(s);
                        // Trimmed, so whitespace-only input counts as empty and hides the results.
                        mSearchBox = s.toString().trim();
                        mSearchList.clear();
                        if (TextUtils.isEmpty(mSearchBox)) {
                            // Emptying the box hides the overlay but leaves the old rows in the
                            // search adapter; the next non-empty input replaces them.
                            llSearch.setVisibility(View.INVISIBLE);
                        } else {
                            for (BeanProfessionBase.BeanProfession item : mBProfessionList) {
                                // Case-sensitive substring match anywhere in the project name. For
                                // example, "net" matches "Internet Tech" but not "NET Ops".
                                if (item.getProjectName().contains(mSearchBox)) {
                                    mSearchList.add(item);
                                }
                            }
                            llSearch.setVisibility(View.VISIBLE);
                            mSearchAdapter.replaceData(mSearchList);
                        }
                    }
                }
        );

        mSearchAdapter.setOnItemClickListener(
                (adapter, view1, position) -> {
                    // The position maps straight into mSearchList, because that is the list last
                    // passed to replaceData.
                    BeanProfessionBase.BeanProfession beanProfession = mSearchList.get(position);
                    KLog.i(TAG, " profession is  " + beanProfession.toString());
                    Bundle bundle = new Bundle();
                    bundle.putString("ykt_cell_name", beanProfession.getProjectName());
                    bundle.putString("ykt_id", beanProfession.getId());
                    startContainerActivity(IcveProfessionMainFragment.class.getCanonicalName(), bundle);
                }
        );

        // Same touch swallowing as on the refresh layout, so scrolling and taps on the main grid
        // are blocked while search is active.
        mRvList.setOnTouchListener((v, event) -> {
            if (!TextUtils.isEmpty(mSearchBox)) {
                return true;
            } else {
                return false;
            }
        });
    }

    @Override
    public void initTopView(View view) {

    }

    @Override
    public void getProfessionSuccess(BeanProfessionBase beanProfession) {
        // Both lists are cleared first so that a refresh replaces the data rather than appending
        // to it.
        mMultiItemEntities.clear();
        mBProfessionList.clear();

        List<ProfessionSection> professionSections = new ArrayList<>();
        // Each of the five source lists becomes a section only if it is non-null and non-empty, in
        // this fixed order. A category with no entries gets no header.
        if (null != beanProfession.getGovList() &&
                0 != beanProfession.getGovList().size()) {
            ProfessionSection section = new ProfessionSection("国家级项目");
            for (BeanProfessionBase.BeanProfession item : beanProfession.getGovList()) {
                mBProfessionList.add(item);
                section.addSubItem(item);
            }
            professionSections.add(section);
        }

        if (null != beanProfession.getSjList() &&
            0 != beanProfession.getSjList().size()) {
            ProfessionSection section = new ProfessionSection("省级项目");
            for (BeanProfessionBase.BeanProfession item : beanProfession.getSjList()) {
                mBProfessionList.add(item);
                section.addSubItem(item);
            }
            professionSections.add(section);
        }

        if (null != beanProfession.getSchoolList() &&
            0 != beanProfession.getSchoolList().size()) {
            ProfessionSection section = new ProfessionSection("校级项目");
            for (BeanProfessionBase.BeanProfession item : beanProfession.getSchoolList()) {
                mBProfessionList.add(item);
                section.addSubItem(item);
            }
            professionSections.add(section);
        }

        if (null != beanProfession.getQyList() &&
            0 != beanProfession.getQyList().size()) {
            ProfessionSection section = new ProfessionSection("企业项目");
            for (BeanProfessionBase.BeanProfession item : beanProfession.getQyList()) {
                mBProfessionList.add(item);
                section.addSubItem(item);
            }
            professionSections.add(section);
        }

        if (null != beanProfession.getXhList() &&
            0 != beanProfession.getXhList().size()) {
            ProfessionSection section = new ProfessionSection("学会项目");
            for (BeanProfessionBase.BeanProfession item : beanProfession.getXhList()) {
                mBProfessionList.add(item);
                section.addSubItem(item);
            }
            professionSections.add(section);
        }

        // Only section headers go into the list; their professions are inserted by the adapter
        // when a section expands.
        mMultiItemEntities.addAll(professionSections);

        mAdapter.setNewData(mMultiItemEntities);
        // Expands whichever section comes first, which is the first non-empty category in the
        // order above.
        mAdapter.expand(0, true);
        mRefresh.setRefreshing(false);
    }

    @Override
    public void showMessage(String msg) {
        // Stops the spinner when a request fails, so the user can pull to retry.
        mRefresh.setRefreshing(false);
        showToast(msg);
    }

    @Override
    public void setCurrentPage(PageType pageType) {
        // Only the loading state is handled; any other page type does nothing here.
        switch (pageType) {
            case loading:
                mRefresh.setRefreshing(true);
                mPresenter.getProfession();
                break;
        }
    }

    @OnClick({R2.id.tv_back, R2.id.iv_search})
    public void onViewClicked(View view) {
        int id = view.getId();
        // Both ids are wired by the binding class; tv_back hands off to the host activity's back
        // handling.
        if (id == R.id.tv_back) {
            getActivity().onBackPressed();
        } else if (id == R.id.iv_search) {
            viewSearch();
        }
    }

    /**
     * Switches the toolbar into search mode: the input is shown and the title and search icon are
     * hidden. viewInit is the shown way back to title mode.
     */
    private void viewSearch() {
        etSearch.setVisibility(View.VISIBLE);
        ivSearch.setVisibility(View.INVISIBLE);
        toolTitle.setVisibility(View.INVISIBLE);
    }

    /**
     * 设置窗口背景透明度
     *
     * @param alpha 透明度
     */
    public void setBackgroundAlpha(float alpha) {
        // Changes the alpha of the whole host window; mContext must be an Activity or this cast
        // throws.
        WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
        lp.alpha = alpha;
        ((Activity) mContext).getWindow().setAttributes(lp);
    }

    /**
     * Default toolbar state: title and search icon visible, input hidden, and the title set to
     * fixed text.
     */
    public void viewInit() {
        ivSearch.setVisibility(View.VISIBLE);
        toolTitle.setVisibility(View.VISIBLE);
        etSearch.setVisibility(View.INVISIBLE);
        toolTitle.setText("全部专业");
    }
}
