/*
 * Shows one student list for a class requirement in a pull-to-refresh RecyclerView. newInstance
 * packs the ids and a type into the arguments, and onCreate reads them back. A refresh gesture
 * calls setCurrentPage(loading), which asks RequireStuPresenter for the data. The presenter
 * returns both the viewed and unviewed lists in getRequireStuInfoSuccess, and mType decides which
 * list the adapter shows. Each row shows a name, a student number and an avatar loaded with
 * Picasso.
 */
package com.rallevel.faceteach.app.common.require.detail;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.prinono.widget.recyclerview.BaseAdapter;
import com.prinono.widget.recyclerview.BaseViewHolder;
import com.rallevel.faceteach.R;
import com.rallevel.faceteach.R2;
import com.seltavex.compentservice.utils.Rpicasso;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;

import java.util.List;

//学生查看详情


public class RequireStuFragment extends BaseMvpFragment<RequireStuPresenter> implements RequireStuContract.IView {

    @BindView(R2.id.rv_list)
    RecyclerView mRvList;
    @BindView(R2.id.refresh)
    SwipeRefreshLayout mRefresh;

    private String mOpenClassId;
    private String mFaceTeachId;
    private String mRequireId;
    /**
     * 0 selects the viewed list; any other value selects the unviewed list.
     */
    private int mType;

    private BaseAdapter<StudentBean, BaseViewHolder> mAdapter;

    /**
     * Argument keys must match the ones onCreate reads; type is stored as an int under its own
     * key.
     */
    public static RequireStuFragment newInstance(String openClassId, String faceTeachId, String requireId, int type) {
        Bundle args = new Bundle();
        args.putString("ykt_teach_id", faceTeachId);
        args.putString("ykt_open_class_id", openClassId);
        args.putString("ykt_id", requireId);
        args.putInt("ykt_data_type", type);

        RequireStuFragment fragment = new RequireStuFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mOpenClassId = getArguments().getString("ykt_open_class_id");
            mFaceTeachId = getArguments().getString("ykt_teach_id");
            mRequireId = getArguments().getString("ykt_id");
            // getInt returns 0 when the key is missing, so a fragment built without newInstance
            // shows the viewed list.
            mType = getArguments().getInt("ykt_data_type");
        }
    }

    @Override
    public void getRequireStuInfoSuccess(List<StudentBean> stuCheckList, List<StudentBean> stuUnCheckList) {
        if (mType == 0) {
            mAdapter.setNewData(stuCheckList);
        } else {
            mAdapter.setNewData(stuUnCheckList);
        }
    }

    @Override
    protected void initPresenter() {
        mPresenter = new RequireStuPresenter();
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_recyclerview_refresh;
    }

    @Override
    public void initView() {
        mRefresh.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.mainColor));
        // Pulling to refresh goes through setCurrentPage, so a manual refresh and a loading page
        // run the same request.
        mRefresh.setOnRefreshListener(() -> setCurrentPage(PageType.loading));
        mRvList.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        //设置Adapter
        mAdapter = new BaseAdapter<StudentBean, BaseViewHolder>(R.layout.faceteach_item_require_member_listview_tea) {
            @Override
            protected void convert(BaseViewHolder helper, StudentBean item) {
                // The percentage view in the shared row layout is hidden because these rows have
                // no percentage to show.
                helper.setText(R.id.tv_sign_member_name,
                        item.getStuName())
                        .setText(R.id.tv_sign_member_id,
                                item.getStuNo())
                        .setVisible(R.id.member_item_tvPercent, false);
                String avatar = item.getAvator();
                // No image request is made for a null or empty avatar; a pending one is cancelled
                // and the image cleared, so a recycled row does not show the previous avatar.
                if (!TextUtils.isEmpty(avatar)) {
                    Rpicasso.getPicasso(mContext).load(avatar).into((ImageView) helper.getView(R.id.img_teacher_avator));
                } else {
                    ImageView avatarView = helper.getView(R.id.img_teacher_avator);
                    Rpicasso.getPicasso(mContext).cancelRequest(avatarView);
                    avatarView.setImageDrawable(null);
                }
            }
        };
        // The empty layout is attached to the list, so it shows when a returned list has no
        // entries.
        mAdapter.setEmptyView(R.layout.empty_view, mRvList);
        mRvList.setAdapter(mAdapter);
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    /**
     * Returns at once when the refresh view is not bound. The spinner is always stopped first.
     * Only the loading page turns it back on and starts a request, so every other page type just
     * ends a refresh in progress.
     */
    @Override
    public void setCurrentPage(PageType pageType) {
        if (mRefresh == null) {
            return;
        }
        mRefresh.setRefreshing(false);
        switch (pageType) {
            case loading:
                mRefresh.setRefreshing(true);
                mPresenter.getRequireStuInfo(mOpenClassId, mFaceTeachId, mRequireId);
                break;
            default:
                break;
        }
    }
}
