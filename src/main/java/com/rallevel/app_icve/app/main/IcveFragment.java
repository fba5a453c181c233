/*
 * Home screen showing a three-image banner above a two-column course list. The list's header views
 * are a pair of "my study" cards and a profession grid. Pull-to-refresh calls
 * setCurrentPage(loading), which shows the spinner and asks the presenter for index data.
 * getIndexDataSuccess then rebuilds the course and micro-course sections, records where the
 * micro-course header lands and refills the profession grid. Click handlers ignore taps while
 * refreshing and open container activities with ykt_* bundle keys. mMicroHeaderPosition is the
 * state shared between the list builder and the "see more" handler.
 */
package com.rallevel.app_icve.app.main;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.google.android.material.appbar.AppBarLayout;
import com.prinono.widget.recyclerview.decoration.RecyclerViewDecoration;
import com.rallevel.app_icve.R;
import com.rallevel.app_icve.R2;
import com.rallevel.app_icve.app.maindetail.allcourse.MainAllCourseFragment;
import com.rallevel.app_icve.app.maindetail.course.IcveMyCourseFragment;
import com.rallevel.app_icve.app.maindetail.coursedetail.IcveCourseDetailFragment;
import com.rallevel.app_icve.app.maindetail.profession.IcveProfessionFragment;
import com.rallevel.app_icve.app.maindetail.professiondetail.IcveProfessionMainFragment;
import com.rallevel.app_icve.bean.BeanIcveHomeCourse;
import com.rallevel.app_icve.bean.BeanIcveProfession;
import com.rallevel.app_icve.bean.MySection;
import com.seltavex.compentservice.utils.CommonUtil;
import com.seltavex.compentservice.utils.Rpicasso;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class IcveFragment extends BaseMvpFragment<IcvePresenter> implements IcveContract.View {

    @BindView(R2.id.banner_guide_content)
    BGABanner mBannerGuideContent;
    @BindView(R2.id.appBar)
    AppBarLayout mAppBar;
    @BindView(R2.id.refresh)
    SwipeRefreshLayout mRefresh;
    @BindView(R2.id.rv_list)
    RecyclerView mRvList;
    @BindView(R2.id.toolbar)
    Toolbar mToolbar;

    private ProfessionAdapter mProfessionAdapter;
    private IcveAdapter mAdapter;
    private ViewHolderProfession mViewHolderProfession;
    /**
     * Stays -1 until the first load, so before then no adapter position matches the micro-course
     * header check.
     */
    private int mMicroHeaderPosition = -1;


    public static IcveFragment newInstance() {
        Bundle args = new Bundle();
        IcveFragment fragment = new IcveFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int setLayout() {
        return R.layout.icve_fragment_icve;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new IcvePresenter();
    }

    @Override
    public void initView() {
        mRefresh.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.mainColor));
        // Refresh is routed through setCurrentPage, so a pull and a programmatic load follow the
        // same path.
        mRefresh.setOnRefreshListener(() -> setCurrentPage(PageType.loading));

        // Three drawables, one per banner page; the loop bound of 3 must match this array's
        // length.
        int[] data = new int[]{R.mipmap.icve_1, R.mipmap.icve_2, R.mipmap.icve_3};
        List<View> views = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            View view = View.inflate(mContext, R.layout.icve_view_pager_header, null);
            CoverViewHolder vh = new CoverViewHolder(view);
            // INVISIBLE hides the confirm text but keeps its space in the page layout.
            vh.mTvConfirm.setVisibility(View.INVISIBLE);
            vh.mIvCover.setImageResource(data[i]);
            views.add(view);
        }
        mBannerGuideContent.setData(views);

        mRvList.setLayoutManager(new GridLayoutManager(mContext, 2));
        // Starts with no data; rows appear only after getIndexDataSuccess calls setNewData.
        mAdapter = new IcveAdapter(R.layout.icve_item_main_course, R.layout.icve_item_main_course_header, null);

        // Header order matters: the "my study" cards sit above the profession grid.
        addHeadView();
        addHeadViewProfession();

        mRvList.setAdapter(mAdapter);
        mRvList.addItemDecoration(new RecyclerViewDecoration(10));

        IcveFragment fragment = this;
        //查看更多点击
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Drops taps that come too quickly after the previous one.
            if (!CommonUtil.isNotFastClick()) return;
            if (mRefresh.isRefreshing()) return;
            Bundle bundle = new Bundle();
            // Positions follow the list built in getIndexDataSuccess, where 0 is the course
            // header. The micro-course header position is recorded there when the list is built.
            // Any other position sends no ykt_course_type.
            if (position == 0) {
                bundle.putInt("ykt_course_type", 1);
            }
            if (position == mMicroHeaderPosition) {
                bundle.putInt("ykt_course_type", 2);
            }
            // Both header branches open the same fragment; only ykt_course_type tells it which
            // section to list.
            bundle.putString("ykt_fragment_id", "IcveAllCourseFragment");
            fragment.startContainerActivity(MainAllCourseFragment.class.getCanonicalName(), bundle);
        });

        //Item点击
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (!CommonUtil.isNotFastClick()) return;
            if (mRefresh.isRefreshing()) return;

            Bundle bundle = new Bundle();
            bundle.putString("ykt_name", Objects.requireNonNull(mAdapter.getItem(position)).t.getTitle());
            bundle.putString("ykt_url", Objects.requireNonNull(mAdapter.getItem(position)).t.getCover());
            bundle.putString("ykt_id", Objects.requireNonNull(mAdapter.getItem(position)).t.getId());
            // The type is 1 for courses and 2 for micro-courses, as set in getIndexDataSuccess.
            bundle.putInt("ykt_course_type", Objects.requireNonNull(mAdapter.getItem(position)).t.getType());
            fragment.startContainerActivity(IcveCourseDetailFragment.class.getCanonicalName(), bundle);

        });

        initAppBar();
    }

    @Override
    public void initTopView(android.view.View vStatusBar) {

    }

    /**
     * Holds the image and confirm text of one banner page, bound once per inflated page.
     */
    static class CoverViewHolder {
        @BindView(R2.id.iv_cover)
        ImageView mIvCover;
        @BindView(R2.id.tv_confirm)
        TextView mTvConfirm;

        CoverViewHolder(android.view.View view) {
            ButterKnife.bind(this, view);
        }
    }


    /**
     * 我的学习
     */
    private void addHeadView() {
        // Inflated against mRvList for layout params but not attached; the adapter attaches it as
        // a header.
        android.view.View headView = LayoutInflater.from(mContext).inflate(R.layout.icve_item_main_header, mRvList, false);
        ViewHolder vh = new ViewHolder(headView);

        IcveFragment fragment = this;
        vh.mCvMyCourse.setOnClickListener(v -> {
            if (mRefresh.isRefreshing()) return;
            Bundle bundle = new Bundle();
            // This key is upper-case ykt_COURSE_TYPE, unlike ykt_course_type used elsewhere.
            // IcveMyCourseFragment must read this exact spelling.
            bundle.putInt("ykt_COURSE_TYPE", 1);
            fragment.startContainerActivity(IcveMyCourseFragment.class.getCanonicalName(),bundle);
        });
        vh.mCvMyMicroCourse.setOnClickListener(v -> {
            if (mRefresh.isRefreshing()) return;
            Bundle bundle = new Bundle();
            bundle.putInt("ykt_COURSE_TYPE", 2);
            fragment.startContainerActivity(IcveMyCourseFragment.class.getCanonicalName(),bundle);
        });
        mAdapter.addHeaderView(headView);
    }

    private void addHeadViewProfession() {
        android.view.View headView = LayoutInflater.from(mContext).inflate(R.layout.icve_main_course_profession, mRvList, false);
        mViewHolderProfession = new ViewHolderProfession(headView);

        // The "see more" frame stays hidden until the first successful load makes it visible.
        mViewHolderProfession.flHeader.setVisibility(android.view.View.INVISIBLE);
        mViewHolderProfession.tvType.setText("专业");

        IcveFragment fragment = this;
        mViewHolderProfession.flHeader.setOnClickListener(v -> {
            if (mRefresh.isRefreshing()) return;
            fragment.startContainerActivity(IcveProfessionFragment.class.getCanonicalName());
        });

        mProfessionAdapter = new ProfessionAdapter(mContext);
        // An empty list, so the grid shows no cells before data arrives.
        List<BeanIcveProfession> list = new ArrayList<>();
        mViewHolderProfession.gvProfession.setAdapter(mProfessionAdapter);

        mProfessionAdapter.setList(list);

        mAdapter.addHeaderView(headView);
    }

    private void initAppBar() {
        IcveFragment fragment = this;
        mToolbar.setNavigationOnClickListener(v -> {
            fragment.getActivity().onBackPressed();
        });
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
        // Stops the spinner so a load that ends in a message does not leave it running.
        mRefresh.setRefreshing(false);
    }

    @Override
    public void setCurrentPage(PageType pageType) {
        // Guards calls made before the views are bound.
        if (mRefresh == null) {
            return;
        }
        // Cleared first so any non-loading page stops the spinner; the loading case turns it back
        // on.
        mRefresh.setRefreshing(false);
        switch (pageType) {
            case loading:
                mRefresh.setRefreshing(true);
                // The response comes back through getIndexDataSuccess, or through showMessage.
                mPresenter.getIndexData();
                break;
            default:
                break;
        }
    }

    @Override
    public void getIndexDataSuccess(BeanIcveMainBase bean) {
        // Example: with 3 courses and 2 micro-courses, position 0 is the course header and 1–3 are
        // courses. mMicroHeaderPosition becomes 4, the micro-course header sits at 4 and the
        // micro-courses at 5–6.
        List<MySection> list = new ArrayList<>();
        list.add(new MySection(true, "课程", true));
        for (BeanIcveHomeCourse bean2 : bean.getList()) {
            // Tags each bean so the item click can pass the section type on.
            bean2.setType(1);
            list.add(new MySection(bean2));
        }
        mMicroHeaderPosition = list.size();
        list.add(new MySection(true, "微课", true));
        for (BeanIcveHomeCourse bean2 : bean.getSlist()) {
            bean2.setType(2);
            list.add(new MySection(bean2));
        }
        mAdapter.setNewData(list);

        //更新专业
        if (bean.getPlist().size() >= 8) {
            mViewHolderProfession.gvProfession.setNumColumns(4);
        } else {
            mViewHolderProfession.gvProfession.setNumColumns(3);
        }

        // Replaces the list reference and notifies the grid to redraw.
        mProfessionAdapter.setList(bean.getPlist());
        mViewHolderProfession.flHeader.setVisibility(android.view.View.VISIBLE);
        mRefresh.setRefreshing(false);
    }

    /**
     * Non-static so cell clicks can check the fragment's refresh state and call
     * startContainerActivity.
     */
    class ProfessionAdapter extends android.widget.BaseAdapter {

        private List<BeanIcveProfession> mList;
        private Context mContext;

        public ProfessionAdapter(Context context) {
            mContext = context;
        }

        public void setList(List<BeanIcveProfession> list) {
            mList = list;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // A null list counts as empty, so the grid is safe before setList.
            if (mList != null) {
                return mList.size();
            }
            return 0;
        }

        @Override
        public Object getItem(int position) {
            return mList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public android.view.View getView(int position, android.view.View convertView, ViewGroup parent) {
            ViewHolderP vh = null;
            // Inflates and caches child views in the tag only for new rows; recycled rows reuse
            // the cached holder.
            if (convertView == null) {
                vh = new ViewHolderP();
                convertView = LayoutInflater.from(mContext).inflate(R.layout.icve_item_main_course_profession, parent, false);
                vh.cover = convertView.findViewById(R.id.im_cover);
                vh.name = convertView.findViewById(R.id.tv_name);

                convertView.setTag(vh);
            } else {
                vh = (ViewHolderP) convertView.getTag();
            }

            vh.name.setText(mList.get(position).getProjectName());
            if (!TextUtils.isEmpty(mList.get(position).getProImg())) {
                Rpicasso.getPicasso(getContext()).load(mList.get(position).getProImg()).error(R.drawable.ic_load_error).into(vh.cover);
            }

            ProfessionAdapter adapter = this;
            // The listener is set again on every bind so the captured position matches the row
            // currently shown.
            convertView.setOnClickListener(v -> {
                if (mRefresh.isRefreshing()) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("ykt_cell_name", adapter.mList.get(position).getProjectName());
                bundle.putString("ykt_id", adapter.mList.get(position).getId());
                startContainerActivity(IcveProfessionMainFragment.class.getCanonicalName(),bundle);
            });
            return convertView;
        }

        class ViewHolderP {
            ImageView cover;
            TextView name;
        }
    }


    /**
     * Holds the profession header's title, "see more" frame and grid, bound from the inflated
     * header view.
     */
    static class ViewHolderProfession {
        @BindView(R2.id.tv_type)
        TextView tvType;
        @BindView(R2.id.fl_header)
        FrameLayout flHeader;
        @BindView(R2.id.gv_profession)
        GridView gvProfession;

        ViewHolderProfession(android.view.View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holds the two "my study" cards that open course and micro-course lists.
     */
    static class ViewHolder {
        @BindView(R2.id.cv_my_course)
        CardView mCvMyCourse;
        @BindView(R2.id.cv_my_micro_course)
        CardView mCvMyMicroCourse;

        ViewHolder(android.view.View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }
}
