/*
 * Shows a student's view of one brainstorm: the topic title, its attached files, its text and a
 * two-column grid of classmates' answers. The activity bean arrives in the arguments during
 * onCreate. When the page enters the loading state, its id is passed to the presenter, whose
 * success callback fills the header and replaces the adapter data. Tapping an answer card opens
 * the detail fragment with that answer as a serializable argument.
 */
package com.rallevel.faceteach.app.student.newstudent.brainstorm.result;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.prinono.widget.ninegridnew.zjy.ZjyGridView;
import com.prinono.widget.ninegridnew.zjy.ZjyNineGridBean;
import com.rallevel.faceteach.R;
import com.rallevel.faceteach.app.student.newstudent.brainstorm.bean.BranStormResultBean;
import com.rallevel.faceteach.app.student.newstudent.brainstorm.bean.StormStuBean;
import com.rallevel.faceteach.app.student.newstudent.brainstorm.show.BrainstormShowFragment;
import com.prinono.widget.loading.LoadingHasAnim;
import com.rallevel.faceteach.bean.BeanStuClassActivityBase;
import com.seltavex.compentservice.upload.BeanDocBase;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;
import com.seltavex.libraryframework.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class BrainstormResultFragment extends BaseMvpFragment<BrainstormResultPresenter> implements BrainstormResultContract.View {


    @BindView(R.id.loading)
    LoadingHasAnim loading;
    @BindView(R.id.tvHeaderStormTitle)
    TextView tvHeaderStormTitle;
    @BindView(R.id.tvHeaderStormEditContent)
    TextView tvHeaderStormEditContent;
    @BindView(R.id.img_layout)
    ZjyGridView imgLayout;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.li_show_recyclerView)
    LinearLayout mRootView;

    /**
     * Read from the arguments in onCreate; it stays null when no arguments were given, and then
     * loading never starts.
     */
    private BeanStuClassActivityBase.BeanStuClassActivity mBeanStuClassActivity;
    private CardBrainStormAdapter mAdapter;
    /**
     * Answers from the latest result; the same list is handed to the adapter.
     */
    private List<StormStuBean> mReplyList;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mBeanStuClassActivity = getArguments()
                    .getParcelable(BeanStuClassActivityBase.BeanStuClassActivity.TAG);
        }
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_storm_result_stu;
    }

    @Override
    public void initTopView(android.view.View rootView) {
        super.initTopView(rootView);

        mToolbarTitle.setText("头脑风暴");
    }

    @Override
    protected void initPresenter() {
        mPresenter = new BrainstormResultPresenter();
    }

    @Override
    public void initView() {
        // Two vertical columns; a staggered grid lets each card keep its own height.
        rvContent.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        // Starts with no data; rows arrive through setNewData after the result loads.
        mAdapter = new CardBrainStormAdapter(R.layout.faceteach_item_list_storm_cardview_tea, null);
        rvContent.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            //查看单条头脑风暴回答详情
            StormStuBean stormStuBean = mAdapter.getData().get(position);
            Bundle bundle = new Bundle();
            // Stored under StormStuBean.TAG, the same key the detail fragment reads in its
            // onCreate.
            bundle.putSerializable(StormStuBean.TAG, stormStuBean);
            startContainerActivity(BrainstormShowFragment.class.getCanonicalName(), bundle);
        });
    }


    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void setCurrentPage(PageType pageType) {
        // Hidden first, so every state except normal, loading included, leaves the content hidden.
        mRootView.setVisibility(View.GONE);
        switch (pageType) {
            case normal:
                mRootView.setVisibility(View.VISIBLE);
                break;
            case loading:
                // Without the activity bean there is no id to request, so the page stays hidden.
                if (mBeanStuClassActivity == null) {
                    return;
                }
                //加载头脑风暴结果
                mPresenter.getBrainStormStuInfo(mBeanStuClassActivity.getId());
                break;
        }
    }

    @Override
    public void getBrainStormStuInfoSuccess(BranStormResultBean resultBean) {
        //设置头脑风暴主题
        tvHeaderStormTitle.setText(resultBean.getStormInfo().getTitle());
        mReplyList = resultBean.getBrainStormStuList();
        //设置头脑风暴图片
        try{
            List<ZjyNineGridBean> list = new ArrayList<>();
            for (BeanDocBase beanDoc : resultBean.getStormInfo().getDocJson()) {
                // Each attached document becomes one grid cell built from its preview, URL and
                // category name.
                list.add(new ZjyNineGridBean(beanDoc.getDocPreview(), beanDoc.getDocUrl(), beanDoc.getCategoryName()));
            }
            if (list.size() > 0) {
                imgLayout.setNewData(list);
            } else {
                // With no files, the grid is hidden instead of showing an empty block.
                imgLayout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        //设置头脑风暴内容
        if (StringUtils.isEmpty(resultBean.getStormInfo().getContent())) {
            tvHeaderStormEditContent.setVisibility(View.GONE);
        } else {
            tvHeaderStormEditContent.setVisibility(View.VISIBLE);
            tvHeaderStormEditContent.setText(resultBean.getStormInfo().getContent());
        }
        //刷新列表
        mAdapter.setNewData(mReplyList);

    }
}
