/*
 * Shows one student's submitted homework files and the paged list of comments left on them, and
 * lets the viewer praise, unpraise or comment on that submission. The homework and student records
 * come from the fragment arguments. Every request reads its ids from them and does nothing while
 * either is null. Loading starts when setCurrentPage receives the loading state, which asks for
 * comment page 1 and the file list; the presenter answers through the matching ...Success methods.
 * Praise, unpraise and comment all go through spotPraiseByClassStu, told apart by the type value
 * 1, 0 or 2 that the presenter passes back.
 */
package com.rallevel.webcenter.app.zjy.student.homework.comment.stu;

import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.prinono.widget.recyclerview.BaseAdapter;
import com.prinono.widget.recyclerview.BaseViewHolder;
import com.prinono.widget.view.CustomGoodView;
import com.rallevel.webcenter.R;
import com.rallevel.webcenter.R2;
import com.rallevel.webcenter.app.zjy.student.homework.bean.HomeworkEvaluationBean;
import com.rallevel.webcenter.app.zjy.student.homework.bean.HomeworkEvaluationListBean;
import com.rallevel.webcenter.app.zjy.student.homework.bean.HomeworkEvaluationStuBean;
import com.rallevel.webcenter.app.zjy.student.homework.bean.StuContentBean;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.compentservice.bean.BeanStuListHomeworkBase;
import com.seltavex.compentservice.utils.CommonUtil;
import com.seltavex.compentservice.utils.Rpicasso;
import com.seltavex.compentservice.widget.CircleProgressBar;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;

import java.util.List;

public class CommentStuDetailFragment extends BaseMvpFragment<CommentStuDetailPresenter> implements CommentStuDetailContract.View {

    @BindView(R2.id.rv_list)
    RecyclerView rvList;
    @BindView(R2.id.refresh)
    SwipeRefreshLayout refresh;
    @BindView(R2.id.stu_head)
    CircleProgressBar stuHead;
    @BindView(R2.id.stu_name)
    TextView stuName;
    @BindView(R2.id.stu_no)
    TextView stuNo;
    @BindView(R2.id.img_praise)
    TextView imgPraise;
    @BindView(R2.id.praise_number)
    TextView praiseNumber;
    @BindView(R2.id.rl_praise)
    LinearLayout rlPraise;

    /**
     * Comment list adapter, filled page by page in getEvaContentListByStuSuccess.
     */
    private BaseAdapter<HomeworkEvaluationListBean.EvaluationListBean, BaseViewHolder> mAdapter;
    /**
     * Adapter for the thumbnails of the student's submitted files, replaced in full on each
     * file-list response.
     */
    private BaseAdapter<HomeworkEvaluationStuBean.DataBean.SubmitFileBean, BaseViewHolder> fileAdapter;

    private BeanStuListHomeworkBase.BeanStuListHomework homework;
    /**
     * Student record from the arguments; its isPraise flag is the local state behind the praise
     * icon and is rewritten after each successful toggle.
     */
    private HomeworkEvaluationBean.GroupStuListBean stuListBean;
    /**
     * Next comment page to request: set to 1 on reset and advanced by one after each page arrives.
     */
    private int currentPage;
    /**
     * Last file-list response, whose student name is sent with praise and comments, so both are
     * blocked until it has arrived.
     */
    private HomeworkEvaluationStuBean currentStuBean;
    @BindView(R2.id.stu_answers_file)
    RecyclerView stuAnswersFile;
    /**
     * Comment editor popup, kept so it can be dismissed after a successful submit or a
     * configuration change.
     */
    private CommentPopWindow popWindow;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments both records stay null, and the request helpers then return early.
        if (getArguments() != null) {
            homework = getArguments().getParcelable(BeanStuListHomeworkBase.BeanStuListHomework.TAG);
            stuListBean = (HomeworkEvaluationBean.GroupStuListBean) getArguments().getSerializable(HomeworkEvaluationBean.GroupStuListBean.TAG);
        }
    }

    @Override
    protected int setLayout() {
        return R.layout.web_fragment_comment_stu_detail;
    }

    @Override
    public void initTopView(View topView) {
        super.initTopView(topView);
        mToolbarTitle.setText("互动详情");
        mRightButton.setVisibility(View.VISIBLE);
        mRightButton.setText("评价");
        mRightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Fetches the viewer's own earlier comment first so the popup can open pre-filled;
                // the popup itself is shown in getStuContentByOwnSuccess.
                mPresenter.getStuContentByOwn(homework.getCourseOpenId(),homework.getOpenClassId(),homework.getHomeworkId(),homework.getHomeworkTermTimeId(),stuListBean.getStuId());
            }
        });
    }

    @Override
    protected void initPresenter() {
        mPresenter = new CommentStuDetailPresenter();
    }

    @Override
    public void initView() {
        refresh.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.mainColor));
        // Pull to refresh reloads only the comments from page 1, not the file list or header.
        refresh.setOnRefreshListener(() -> resetGetEvaContentListByStu());
        mAdapter = new BaseAdapter<HomeworkEvaluationListBean.EvaluationListBean, BaseViewHolder>(R.layout.web_fragment_comment_stu_detail_item) {
            @Override
            protected void convert(BaseViewHolder helper, HomeworkEvaluationListBean.EvaluationListBean item) {
                helper.setText(R.id.stu_name, item.getEvaluatorName());
                helper.setText(R.id.stu_comment, item.getContent());
                helper.setText(R.id.create_time, item.getDateCreated());
                helper.setText(R.id.stu_num, item.getEvaluatorStuNo());
                Rpicasso.getPicasso(mContext).load(item.getAvatorUrl()).into((ImageView) helper.getView(R.id.stu_head));
            }
        };
        rvList.setLayoutManager(new LinearLayoutManager(mContext));
        rvList.setAdapter(mAdapter);
        // Load-more requests currentPage, which the previous successful page has already advanced.
        mAdapter.setOnLoadMoreListener(new BaseAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getEvaContentListByStu();
            }
        }, rvList);
        fileAdapter = new BaseAdapter<HomeworkEvaluationStuBean.DataBean.SubmitFileBean, BaseViewHolder>(R.layout.web_fragment_image) {
            @Override
            protected void convert(BaseViewHolder helper, HomeworkEvaluationStuBean.DataBean.SubmitFileBean item) {
                Rpicasso.getPicasso(mContext).load(item.getThumbnail()).into((ImageView) helper.getView(R.id.img));
            }
        };
        // Submitted files are shown as a grid four thumbnails wide.
        stuAnswersFile.setLayoutManager(new GridLayoutManager(mContext, 4));
        stuAnswersFile.setAdapter(fileAdapter);
        fileAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseAdapter adapter, View view, int position) {
               String resID = fileAdapter.getData().get(position).getId();
                // A file with an empty id is not opened; otherwise its id is passed to the
                // resource route.
                if (!TextUtils.isEmpty(resID)){
                    ARouter.getInstance().build("/resource_center/ResActivity")
                            .withString("ykt_url",resID)
                            .navigation();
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
        // refresh is null before the views are bound or after unbind clears them, so late state
        // changes are ignored.
        if (refresh == null) {
            return;
        }
        // Every state first stops the spinner; only the loading state turns it back on and starts
        // both requests.
        refresh.setRefreshing(false);
        switch (pageType) {
            case loading:
                refresh.setRefreshing(true);
                resetGetEvaContentListByStu();
                getGroupStuFileList();
                break;
        }
    }

    private void setPraise(int isPraise) {
        // 1 means the viewer has praised this student; any other value gets the plain icon and a
        // grey count.
        if (isPraise == 1) {
            imgPraise.setBackground(mContext.getDrawable(R.drawable.ic_svg_dianzan_press));
            praiseNumber.setTextColor(mContext.getResources().getColor(R.color.dianzan_press));
        }else {
            imgPraise.setBackground(mContext.getDrawable(R.drawable.ic_svg_dianzan));
            praiseNumber.setTextColor(mContext.getResources().getColor(R.color.gray));
        }
    }

    /**
     * 获取学生上传文件
     */
    private void getGroupStuFileList() {
        if (homework == null || stuListBean == null) {
            return;
        }
        mPresenter.getGroupStuFileList(homework.getCourseOpenId(),
                homework.getOpenClassId(),
                homework.getHomeworkId(),
                homework.getHomeworkTermTimeId(),
                stuListBean.getStuId(),
                stuListBean.getGroupId());
    }

    private void resetGetEvaContentListByStu() {
        currentPage = 1;
        getEvaContentListByStu();
    }

    /**
     * 获取评论列表数据
     */
    private void getEvaContentListByStu() {
        if (homework == null || stuListBean == null) {
            return;
        }
        mPresenter.getEvaContentListByStu(homework.getCourseOpenId(),
                homework.getOpenClassId(),
                homework.getHomeworkId(),
                homework.getHomeworkTermTimeId(),
                stuListBean.getStuId(),
                currentPage);
    }

    @Override
    public void getGroupStuFileListSuccess(HomeworkEvaluationStuBean stuBean) {
        currentStuBean = stuBean;
        // The files replace the grid contents, and the header then takes avatar, name, number and
        // praise count from the same response.
        List<HomeworkEvaluationStuBean.DataBean.SubmitFileBean> stuAnswers = stuBean.getData().getStuAnswers();
        fileAdapter.setNewData(stuAnswers);
        Rpicasso.getPicasso(mContext).load(stuBean.getStuAvatorUrl()).into(stuHead);
        stuName.setText(stuBean.getStuName());
        stuNo.setText(stuBean.getStuNo());
        praiseNumber.setText(stuBean.getPraiseCount() + "");
        // The icon follows the local flag in stuListBean, not a value from this response.
        if (stuListBean != null) {
            setPraise(stuListBean.getIsPraise());
        }
    }

    @Override
    public void getEvaContentListByStuSuccess(HomeworkEvaluationListBean bean) {
        // Page 1 replaces the list and later pages append. Example: 10 items on page 1 keep
        // load-more on and move currentPage to 2; if page 2 then returns 4 items, they are
        // appended and load-more is switched off, since only a full page of 10 keeps it on.
        if (currentPage == 1) {
            mAdapter.setNewData(bean.getEvaluationList());
        } else {
            mAdapter.addData(bean.getEvaluationList());
        }
        mAdapter.loadMoreComplete();
        mAdapter.setEnableLoadMore(bean.getEvaluationList().size() == 10);
        // Advanced only after a page arrives; a failed request leaves it unchanged.
        currentPage++;
    }

    @Override
    public void getStuContentByOwnSuccess(StuContentBean bean) {
        // Stays empty when the viewer has no earlier comment; otherwise the earlier text pre-fills
        // the popup.
        String content = "";
        if (bean.getEvaStuInfo()!=null){
            content = bean.getEvaStuInfo().getContent();
        }
         popWindow = new CommentPopWindow(mContext, content
                , new CommentPopWindow.OnClickListener() {
            @Override
            public void submit(String content) {
                // Blank text is not sent. Type 2 marks the call as a comment, so
                // spotPraiseByClassStuSuccess will close the popup and reload the comments.
                if (TextUtils.isEmpty(content)) {
                    return;
                }
                if (homework == null || stuListBean == null || currentStuBean == null) {
                    return;
                }
                mPresenter.spotPraiseByClassStu(homework.getCourseOpenId(),
                        homework.getOpenClassId(),
                        homework.getHomeworkId(),
                        homework.getHomeworkTermTimeId(),
                        stuListBean.getStuId(),
                        currentStuBean.getStuName(),
                        content,
                        2
                );
            }
        });
        // The popup is anchored to mTvBack.
        popWindow.showPopupWindow(mTvBack);
    }

    @Override
    public void spotPraiseByClassStuSuccess(BeanBase base, int type) {
        // type is the isPraise value this fragment sent: 2 for a comment, 1 to praise, 0 to
        // withdraw a praise.
        if (type == 2) {
            if (popWindow != null) {
                popWindow.dismiss();
            }
            resetGetEvaContentListByStu();
        } else if (type == 1) {
            // After the state is updated, a floating +1 is shown over the praise area; the branch
            // below shows -1 the same way.
            praise(type);
            CustomGoodView goodView = new CustomGoodView(mContext);
            goodView.setTextColor(R.color.dianzan_press);
            goodView.setText("+1");
            goodView.show(rlPraise);
        } else if (type == 0) {
            praise(type);
            CustomGoodView goodView = new CustomGoodView(mContext);
            goodView.setTextColor(R.color.dianzan_press);
            goodView.setText("-1");
            goodView.show(rlPraise);
        }
    }

    /**
     * Stores the new flag so the next tap toggles the other way, updates the icon, then reloads
     * the file list because the praise count is only read from that response.
     */
    private void praise(int type) {
        stuListBean.setIsPraise(type);
        setPraise(type);
        getGroupStuFileList();
    }

    @OnClick(R2.id.rl_praise)
    public void onViewClicked() {
        // Taps that follow too closely on the previous one are ignored.
        if (!CommonUtil.isNotFastClick())
            return;
        // the student's data may not have loaded yet
        if (homework == null || stuListBean == null || currentStuBean == null) {
            return;
        }
        // Toggle: when already praised (1) send 0, otherwise send 1.
        int type = stuListBean.getIsPraise() == 1 ? 0 : 1;
        mPresenter.spotPraiseByClassStu(homework.getCourseOpenId(),
                homework.getOpenClassId(),
                homework.getHomeworkId(),
                homework.getHomeworkTermTimeId(),
                stuListBean.getStuId(),
                currentStuBean.getStuName(),
                "",
                type
        );
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Closes the popup so it is not left showing across the configuration change; the field
        // keeps its reference.
        if (popWindow!=null){
            popWindow.dismiss();
        }
    }
}
