/*
 * Teacher-side screen for one group PK: it lists the groups with their scores, lets the teacher
 * rate a group with stars, add a group, delete the last group, reset all scores, end the PK and
 * open member lists. Each action goes through GroupPkDetailPresenter, and every success callback
 * reloads by calling setCurrentPage(PageType.loading), which asks the presenter for
 * getFaceGroupList. That result refills mGroupDetails and the adapter, and is pushed to
 * ScreenManager as an id/score JSON array. The state field is shared by all handlers: value 3
 * hides the bottom controls, blocks adding and deleting, disables rating and lets back exit
 * without a prompt.
 */
package com.rallevel.faceteach.app.teacher.grouppk.grouppk;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.prinono.widget.dialog.SweetAlertDialog;
import com.rallevel.faceteach.R;
import com.rallevel.faceteach.app.student.newstudent.grouppk.bean.GroupPkBean;
import com.rallevel.faceteach.app.teacher.grouppk.BeanGroupPk;
import com.rallevel.faceteach.app.teacher.grouppk.grouppk.stugrouplist.StuGroupListFragment;
import com.seltavex.compentservice.constant.Constant;
import com.seltavex.compentservice.screen.ScreenManager;
import com.seltavex.libraryframework.mvp.BaseMvpActivity;
import com.seltavex.libraryframework.mvp.PageType;

import java.util.ArrayList;
import java.util.List;

public class GroupPkDetailActivity extends BaseMvpActivity<GroupPkDetailPresenter> implements GroupPkDetailContract.View {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    @BindView(R.id.tv_group_num)
    TextView tvGroupNum;
    @BindView(R.id.im_plus)
    ImageView imPlus;
    @BindView(R.id.tv_reset)
    TextView tvReset;
    @BindView(R.id.tv_over)
    TextView tvOver;
    @BindView(R.id.im_minus)
    ImageView imMinus;
    @BindView(R.id.bottom_layout)
    LinearLayout bottom_layout;
    private BeanGroupPk mBeanGroupPk;
    private GroupPkDetailAdapter mAdapter;
    /**
     * Points at the group list from the latest load; its size is the group count used by the add
     * limit and by delete.
     */
    private List<GroupPkBean.GroupListBean> mGroupDetails;
    /**
     * Upper bound on the group count, read from the intent; when the extra is absent it is 0,
     * which refuses every add.
     */
    private int classStuTotalCount;
    //3：PK已结束
    private int state;
    /**
     * Holds the dialog being shown; its button listeners dismiss it through this field, so it must
     * be assigned before show.
     */
    private SweetAlertDialog dialog;
    /**
     * Passed with each ScreenManager push: false for the first push after creation, true for all
     * later ones, because it is set only after sendMsg runs.
     */
    private boolean isRefresh = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.faceteach_activity_group_pk_detail_new);
        // Extras are read before initTopView and initView because their listeners use state and
        // mBeanGroupPk.
        classStuTotalCount = getIntent().getIntExtra("classStuTotalCount", 0);
        mBeanGroupPk = getIntent().getParcelableExtra("BeanGroupPk");
        state = getIntent().getIntExtra("state", 2);
        // Binding must come before initView, which uses refresh, rvList and bottom_layout.
        ButterKnife.bind(this);
        initTopView();
        initView();
    }

    @Override
    protected void initTopView() {
        super.initTopView();
        mToolTitle.setText("小组PK");
        mRightButton.setVisibility(View.VISIBLE);
        mRightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //跳转未分组成员
                Bundle bundle = new Bundle();
                bundle.putString("PkId", mBeanGroupPk.getPkId());
                // state is read at click time, so once the PK has been ended the member screen
                // receives 3.
                bundle.putInt("state", state);
                bundle.putString("location", "未分组成员");
                startContainerActivity(StuGroupListFragment.class.getCanonicalName(), bundle);
            }
        });
    }

    @Override
    protected void initPresenter() {
        mPresenter = new GroupPkDetailPresenter();
    }

    @Override
    public void initView() {
        mGroupDetails = new ArrayList<>();
        if (state == 3) bottom_layout.setVisibility(View.GONE);
        refresh.setColorSchemeColors(ContextCompat.getColor(this, R.color.mainColor));
        // Pull-to-refresh goes through setCurrentPage, so the spinner and the reload follow the
        // same path as every success callback.
        refresh.setOnRefreshListener(() -> setCurrentPage(PageType.loading));
        // Created with no data; rows appear once getFaceGroupListSuccess calls setNewData.
        mAdapter = new GroupPkDetailAdapter(R.layout.faceteach_item_group_pk_detail_listview_tea, null);
        mAdapter.setState(state);
        rvList.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.empty_view, rvList);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            GroupPkBean.GroupListBean item = (GroupPkBean.GroupListBean) adapter.getData().get(position);
            // This is the per-row im_plus child view, handled here rather than in onViewClicked,
            // and it opens that group's member list.
            if (view.getId() == R.id.im_plus) {
                //进入成员页面
                Bundle bundle = new Bundle();
                bundle.putString("PkId", mBeanGroupPk.getPkId());
                bundle.putString("groupId", item.getId());
                bundle.putInt("state", state);
                bundle.putString("location", "小组成员");
                startContainerActivity(StuGroupListFragment.class.getCanonicalName(), bundle);
            }

        });
        // The float star mark is truncated to int before saving, e.g. 3.0 becomes 3;
        // saveGroupScoreSuccess then reloads the list.
        mAdapter.setOnChangeStar((groupId, score) -> mPresenter.saveGroupScore(mBeanGroupPk.getPkId(), groupId, (int) score));
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void setCurrentPage(PageType type) {
        // refresh is set to null when the bindings are cleared, so callbacks arriving after that
        // return here without touching views.
        if (refresh == null) return;
        // The spinner is turned off first and turned back on only for loading, so any other page
        // type just stops it.
        refresh.setRefreshing(false);
        switch (type) {
            case loading:
                refresh.setRefreshing(true);
                mPresenter.getFaceGroupList(mBeanGroupPk.getPkId());
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.tv_reset, R.id.tv_over, R.id.im_minus, R.id.im_plus})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_reset) {
            //重新开始
            dialog = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
                    .setTitleText("重来")
                    .setContentText("确定重新开始小组PK？")
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            dialog.dismiss();
                            // Confirm dismisses the dialog and asks for a score reset;
                            // resetGroupScoreSuccess then reloads.
                            mPresenter.resetGroupScore(mBeanGroupPk.getPkId());
                        }
                    }).setCancelText("取消").setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            dialog.dismiss();
                        }
                    });
            dialog.show();
        } else if (view.getId() == R.id.tv_over) {
            //结束pk
            dialog = new SweetAlertDialog(GroupPkDetailActivity.this, SweetAlertDialog.WARNING_TYPE).setTitleText("结束PK").setContentText("小组PK结束后，打分、删组等操作将无法进行，确定结束PK？").setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    dialog.dismiss();
                    // changePKStateSuccess switches the screen into the ended state after the
                    // presenter reports success.
                    mPresenter.changePKState(mBeanGroupPk.getPkId());
                }
            }).setCancelText("取消").setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    dialog.dismiss();
                }
            });
            dialog.show();

        } else if (view.getId() == R.id.im_minus) {
            if (state == 3) {
                showMessage("小组pk已结束");
                return;
            }
            delGroup();


        } else if (view.getId() == R.id.im_plus) {
            if (state == 3) {
                showMessage("小组pk已结束");
                return;
            }
            // Adding is allowed only while groups are fewer than students: with 30 students and 30
            // groups the add is refused.
            if (mGroupDetails.size() < classStuTotalCount) {
                mPresenter.addFaceGroup(mBeanGroupPk.getPkId());
            } else {
                showMessage("小组个数不能超过班级人数");
            }

        }
    }

    private void delGroup() {
        int size = mGroupDetails.size();
        if (size == 0) return;
        // Only the last group in the current list is deleted; an empty list does nothing.
        mPresenter.delFaceGroup(mGroupDetails.get(size - 1).getId());//最后一组id
    }


    @Override
    public void getFaceGroupListSuccess(GroupPkBean bean) {
        // The previous list is cleared and then replaced by the new bean's list, which is also
        // handed to the adapter.
        mGroupDetails.clear();
        mGroupDetails = bean.getGroupList();
        mRightButton.setText("未分组（" + bean.getUnJoinGroupStuCount() + "）");
        tvGroupNum.setText(mGroupDetails.size() + "组");
        mAdapter.setNewData(bean.getGroupList());
        sendMsg();
        isRefresh = true;

    }

    private void sendMsg() {
        JsonArray msg = new JsonArray();
        try {
            // Null entries are skipped; every other group becomes an object with its id and its
            // score as a Double.
            for (GroupPkBean.GroupListBean item : mGroupDetails) {
                if (item == null) continue;
                JsonObject json = new JsonObject();
                json.addProperty("id", item.getId());
                json.addProperty("score", Double.valueOf(item.getGroupScore()));
                msg.add(json);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        ScreenManager.groupPKList(msg, isRefresh);
    }

    @Override
    public void saveGroupScoreSuccess(String message) {
        setCurrentPage(PageType.loading);
    }

    @Override
    public void resetGroupScoreSuccess(String message) {
        setCurrentPage(PageType.loading);
    }

    @Override
    public void changePKStateSuccess(String message) {
        // Set before the reload so the rows rebind with rating disabled and later clicks see the
        // ended state.
        state = 3;
        bottom_layout.setVisibility(View.GONE);
        mAdapter.setState(state);
        setCurrentPage(PageType.loading);
    }

    @Override
    public void addFaceGroupSuccess(String message) {
        setCurrentPage(PageType.loading);
    }

    @Override
    public void addFaceGroupFailed(String message) {
        showMessage(message);
    }

    @Override
    public void delFaceGroupSuccess(String message) {
        setCurrentPage(PageType.loading);
    }

    @Override
    public void delFaceGroupFailed(String message) {
        showMessage(message);
    }

    @Override
    public void onBackPressedSupport() {
        // An ended PK exits at once; otherwise the teacher must confirm in a dialog.
        if (state == 3) {
            super.onBackPressedSupport();
        } else {
            String str = "本次小组PK未生成分数,退出后会保留此次打分,确认退出吗？";
            SpannableString s = new SpannableString(str);
            // Span 7 to 11 (end exclusive) colors the four characters 生成分数 red.
            s.setSpan(new ForegroundColorSpan(Color.RED), 7, 11, 0);
            dialog = new SweetAlertDialog(GroupPkDetailActivity.this, SweetAlertDialog.WARNING_TYPE).setTitleText("注意").setContentText(s).setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    dialog.dismiss();
                    // Only confirm finishes the activity; cancel keeps the screen open.
                    finish();
                }
            }).setCancelText("取消").setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // ScreenManager resources are released unless Constant.getOpenVedio() returns true.
        if (!Constant.getOpenVedio()) {
            ScreenManager.closeResource();
        }
    }
}
