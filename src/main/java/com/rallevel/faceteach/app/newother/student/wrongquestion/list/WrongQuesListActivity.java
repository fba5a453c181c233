/*
 * Lists the wrong questions for a course context, one page at a time, filtered by question type
 * and by knowledge points. onCreate reads BeanWrongData, and initView builds the type filter
 * entries, asks the presenter for knowledge points and requests the first page. Every reload goes
 * through setCurrentPage(loading), which resets page to 1 and sends typeInt and the comma-joined
 * knowledgeIds. Load-more increments page and sends the same filters. getWrongQuestionListSuccess
 * replaces or appends rows depending on page, and stops paging when a page does not hold exactly
 * ten items.
 */
package com.rallevel.faceteach.app.newother.student.wrongquestion.list;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.prinono.widget.recyclerview.BaseAdapter;
import com.rallevel.faceteach.R;
import com.rallevel.faceteach.R2;
import com.rallevel.faceteach.adapter.KnowledgeAdapter;
import com.rallevel.webcenter.app.zjy.teacher.exam.info.BeanWrongData;
import com.rallevel.faceteach.app.newother.bean.KnowledgeBean;
import com.rallevel.faceteach.app.newother.bean.WrongQuesBean;
import com.rallevel.faceteach.app.newother.bean.question.ISelectQuesFilter;
import com.rallevel.faceteach.app.newother.bean.question.QuestionFilter;
import com.rallevel.faceteach.app.newother.bean.question.QuestionType;
import com.rallevel.faceteach.app.newother.teacher.wrongquestion.list.WrongQuesListBean;
import com.rallevel.faceteach.app.teacher.test.bean.KnowledgeListBean;
import com.rallevel.faceteach.widget.PpwWrongQuestionFilter;
import com.seltavex.library_utils.KLog;
import com.seltavex.library_utils.ToastUtil;
import com.seltavex.libraryframework.mvp.BaseMvpActivity;
import com.seltavex.libraryframework.mvp.PageType;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

@Route(path = "/faceteach/WrongQuesListActivity")
public class WrongQuesListActivity extends BaseMvpActivity<WrongQuesListPresenter> implements WrongQuesListContract.View {

    /**
     * First page number; getWrongQuestionListSuccess also compares against it to decide between
     * replacing and appending.
     */
    public static final int DEFAULT_PAGE = 1;
    @BindView(R2.id.tv_question_type)
    TextView tvQuestionType;
    @BindView(R2.id.img_question_type)
    ImageView imgQuestionType;
    @BindView(R2.id.rl_choose_question_type)
    RelativeLayout rlChooseQuestionType;
    @BindView(R2.id.tv_question_knowledge)
    TextView tvQuestionKnowledge;
    @BindView(R2.id.img_question_knowledge)
    ImageView imgQuestionKnowledge;
    @BindView(R2.id.rl_choose_question_knowledge)
    RelativeLayout rlChooseQuestionKnowledge;
    @BindView(R2.id.ll_choose_question_main)
    LinearLayout llChooseQuestionMain;
    @BindView(R2.id.rv_list)
    RecyclerView rvList;
    @BindView(R2.id.refresh)
    SwipeRefreshLayout refresh;

    private WrongQuesListAdapter mAdapter;
    private KnowledgeAdapter knowledgeAdapter;
    /**
     * Selected QuestionType code, or 0 for no type filter; sent with every list request.
     */
    private int typeInt;
    /**
     * Filter entries in display order: index 0 is the no-limit entry, then the eight types.
     * filterClick depends on this order to find the selected index.
     */
    private List<QuestionFilter> typeList;
    private int colorNormal;
    private int colorSelected;
    private PopupWindow popUp;
    private View popKnowledge;
    private RecyclerView lvKnowledge;
    private TextView tvSure;
    private View bgView;
    /**
     * Course and class context; every request and the row click read it, so it must be non-null
     * after onCreate.
     */
    BeanWrongData mBeanWrong;
    /**
     * Comma-joined ids of the checked knowledge points, empty for none; rebuilt only when the
     * popup's confirm button is clicked.
     */
    private String knowledgeIds = "";
    /**
     * Page currently requested; load-more increments it and loading resets it.
     */
    private int page = DEFAULT_PAGE;
    /**
     * Replaced wholesale by getKnowledgeListSuccess; the popup toggles check flags on its
     * elements.
     */
    private List<KnowledgeBean> knowledgeList = new LinkedList<>();
    /**
     * Ids checked in the popup, in click order, with no duplicates.
     */
    private List<String> knowledgeId = new LinkedList<>();


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Tries the parcelable extra first, then a JSON string; if neither is present mBeanWrong
        // stays null.
        mBeanWrong = getIntent().getParcelableExtra("BeanWrongData");
        if (mBeanWrong == null) {
            mBeanWrong = new Gson().fromJson(getIntent().getStringExtra("BeanWrongData"), BeanWrongData.class);
        }
        setContentView(R.layout.activity_wrong_ques_list_tea_new);
        ButterKnife.bind(this);
        initTopView();
        initView();
        // These colors are read after initView has run, but only click handlers that fire later
        // use them.
        colorNormal = getResources().getColor(R.color.black);
        colorSelected =getResources(). getColor(R.color.mainColor);
    }

    @Override
    protected void initPresenter() {
        mPresenter = new WrongQuesListPresenter();
    }

    @Override
    protected boolean autoLoading() {
        return false;
    }

    @Override
    protected void initTopView() {
        super.initTopView();
        mToolTitle.setText("错题集");
    }

    @Override
    public void initView() {
        initFilter();
        // Knowledge points are fetched once. Until they arrive, the knowledge filter only shows a
        // toast.
        mPresenter.getKnowledgeList(mBeanWrong.getCourseOpenId());
        refresh.setColorSchemeColors(ContextCompat.getColor(this, R.color.mainColor));
        refresh.setOnRefreshListener(() -> {
            setCurrentPage(PageType.loading);
        });
        rvList.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new WrongQuesListAdapter(R.layout.layout_wrong_question_tea, null);
        mAdapter.setEmptyView(R.layout.empty_view, rvList);
        rvList.setAdapter(mAdapter);
        // page is incremented before the request, so getWrongQuestionListSuccess sees a page above
        // 1 and appends.
        mAdapter.setOnLoadMoreListener(() -> {
            page++;
            mPresenter.getWrongQuestionList(mBeanWrong.getCourseOpenId(), mBeanWrong.getOpenClassId(), mBeanWrong.getId(), mBeanWrong.getType(), typeInt, knowledgeIds, "", 0, page);
        }, rvList);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The position indexes the adapter's current data; the question and context travel to
            // the detail screen as JSON.
            WrongQuesBean item = mAdapter.getData().get(position);
            ARouter.getInstance()
                    .build("/web_center/StuQuestionInfoActivity")
                    .withString("WrongQuesBean", new Gson().toJson(item))
                    .withString("BeanWrongData", new Gson().toJson(mBeanWrong))
                    .navigation();
        });
        // The first page is requested only after the adapter and listeners exist, so the response
        // has somewhere to go.
        setCurrentPage(PageType.loading);
    }


    private void initFilter() {
        //1单选，2多选，3判断，4客观填空题，7匹配题，8阅读理解，9完形填空，11视听题
        QuestionType allType[] = {QuestionType.single, QuestionType.multiple, QuestionType.judge, QuestionType.object_blank, QuestionType.match, QuestionType.read
                , QuestionType.cloze, QuestionType.audio};
        // Ends with nine entries: values 0, 1, 2, 3, 4, 7, 8, 9, 11 at indexes 0 to 8.
        typeList = new ArrayList<>();
        {
            QuestionFilter filterBean = new QuestionFilter();
            filterBean.setName("不限题型");
            // Value 0 marks "no limit"; selectQuestionFilter turns it into typeInt 0.
            filterBean.setValue(0);
            typeList.add(filterBean);
        }
        for (QuestionType bean : allType) {
            QuestionFilter filterBean = new QuestionFilter();
            filterBean.setName(bean.getTypeString());
            filterBean.setValue(bean.getTypeInt());
            typeList.add(filterBean);
        }
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void setCurrentPage(PageType type) {
        if (refresh == null) {
            return;
        }
        refresh.setRefreshing(false);
        switch (type) {
            case loading:
                refresh.setRefreshing(true);
                // Every reload starts from the first page, so a new filter never continues an old
                // page count.
                page = DEFAULT_PAGE;
                mPresenter.getWrongQuestionList(mBeanWrong.getCourseOpenId(), mBeanWrong.getOpenClassId(), mBeanWrong.getId(), mBeanWrong.getType(), typeInt, knowledgeIds, "", 0, page);

                break;
            case noData:
                // Stops the adapter from asking for further pages.
                mAdapter.loadMoreEnd();
                break;
            default:
                break;
        }
    }

    @Override
    public void getWrongQuestionListSuccess(WrongQuesListBean data) {
        // Page 1 replaces the list (new filter or refresh); later pages are appended.
        if (page == DEFAULT_PAGE) {
            mAdapter.setNewData(data.getQuestionList());
        } else {
            mAdapter.addData(data.getQuestionList());
        }
        mAdapter.loadMoreComplete();
        KLog.e(mAdapter.getData().size() + "  " + data.getPagination().getTotalCount());
        // Load-more is re-enabled before the size check, which may end it again.
        mAdapter.setEnableLoadMore(true);
        // Assumes ten items per page. With 23 items, pages 1 and 2 return 10 each and page 3
        // returns 3, which ends paging. With exactly 20 items, the extra request for page 3
        // returns 0 and ends it.
        if (data.getQuestionList() == null || data.getQuestionList().size() != 10) {
            setCurrentPage(PageType.noData);
        }
    }

    @Override
    public void getKnowledgeListSuccess(KnowledgeListBean data) {
        // The old list is emptied before the field moves to the new list; the adapter receives the
        // new list the next time initKnowledge runs.
        knowledgeList.clear();
        knowledgeList = data.getKnowledgeList();
    }

    @OnClick({R2.id.rl_choose_question_type, R2.id.rl_choose_question_knowledge})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.rl_choose_question_type) {
            filterClick(typeList, typeInt);
        } else if (i == R.id.rl_choose_question_knowledge) {
            // With no knowledge points yet, only a toast is shown and no popup opens.
            if (knowledgeList.size() == 0) {
                ToastUtil.showShort("暂无知识点！");
            } else {
                tvQuestionKnowledge.setTextColor(colorSelected);
                initKnowledge();
            }

        }
    }


    private void filterClick(List<QuestionFilter> filterList, int filterValue) {

        // map the type value to its position in typeList
        if (filterValue == 7) {
            // For example, typeInt 11 (audio) becomes 8, its index in typeList; codes 0 to 4
            // already equal their indexes.
            filterValue = 5;
        } else if (filterValue == 8) {
            filterValue = 6;
        } else if (filterValue == 9) {
            filterValue = 7;
        } else if (filterValue == 11) {
            filterValue = 8;
        }

        tvQuestionType.setTextColor(colorSelected);
        // A new popup is built on each click and reports the choice through the shared filter
        // callback.
        PpwWrongQuestionFilter ppwQuestionFilter = new PpwWrongQuestionFilter(getApplicationContext(), filterList, filterValue, filter);
        ppwQuestionFilter.showAsDropDown(rlChooseQuestionType);
        ppwQuestionFilter.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores the header color however the popup closes.
                tvQuestionType.setTextColor(colorNormal);
            }
        });

    }

    /**
     * Applies a chosen type: stores its code, updates the header label and reloads from page 1.
     */
    ISelectQuesFilter filter = new ISelectQuesFilter() {
        @Override
        public void selectQuestionFilter(QuestionFilter filterBean) {
            // Values of 0 or below collapse to 0, meaning no type filter.
            typeInt = filterBean.getValue() > 0 ? filterBean.getValue() : 0;
            // The no-limit entry shows the generic "题型" header instead of its own name.
            tvQuestionType.setText((filterBean.getName().equals("不限题型") ? "题型" : filterBean.getName()));
            setCurrentPage(PageType.loading);
        }
    };

    private void initKnowledge() {
        // Prevents a second popup from stacking on one that is already showing.
        if (popUp != null && popUp.isShowing()) {
            return;
        }
        // The popup layout is inflated anew each time, so its views and listeners are rebound
        // below.
        popKnowledge = LayoutInflater.from(this).inflate(R.layout.knowledge_pop_tea, null, true);

        popUp = new PopupWindow(popKnowledge, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        lvKnowledge = popKnowledge.findViewById(R.id.lv_knowledge);
        lvKnowledge.setLayoutManager(new LinearLayoutManager(this));
        tvSure = popKnowledge.findViewById(R.id.tv_sure);
        bgView = popKnowledge.findViewById(R.id.bg_view);
        popUp.setFocusable(true);
        popUp.setOutsideTouchable(true);
        // Fully transparent (alpha 0), so the popup's own layout supplies everything visible.
        popUp.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popUp.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        popUp.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                tvQuestionKnowledge.setTextColor(colorNormal);
                popUp.dismiss();
            }
        });

        // The adapter is reused across openings but attached to each freshly inflated
        // RecyclerView; setNewData points it at the current knowledgeList.
        if (knowledgeAdapter == null) {
            knowledgeAdapter = new KnowledgeAdapter(R.layout.knowledge_item_tea, knowledgeList);
            lvKnowledge.setAdapter(knowledgeAdapter);
        } else {
            knowledgeAdapter.setNewData(knowledgeList);
            lvKnowledge.setAdapter(knowledgeAdapter);
            knowledgeAdapter.notifyDataSetChanged();
        }

        knowledgeAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseAdapter adapter, View view, int position) {
                // The check flag is flipped on knowledgeList by position, so the adapter's data
                // and knowledgeList must hold the same items in the same order.
                KnowledgeBean item = (KnowledgeBean) adapter.getData().get(position);
                if (item.isCheck()) {
                    knowledgeList.get(position).setCheck(false);
                    // Removes the first matching id; the contains check below keeps ids unique, so
                    // that is the only one.
                    knowledgeId.remove(item.getKnowledgeId());

                } else {
                    knowledgeList.get(position).setCheck(true);
                    if (!knowledgeId.contains(item.getKnowledgeId())) {
                        knowledgeId.add(item.getKnowledgeId());
                    }
                }
                // Redraws all rows so the toggled check mark shows.
                knowledgeAdapter.notifyDataSetChanged();
            }
        });
        popUp.setContentView(popKnowledge);
        popUp.showAsDropDown(rlChooseQuestionKnowledge);

        // Confirm turns the checked ids into the request filter and reloads.
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvQuestionKnowledge.setTextColor(colorNormal);
                popUp.dismiss();
                StringBuilder sb = new StringBuilder();
                if (knowledgeId != null && knowledgeId.size() > 0) {
                    for (int i = 0; i < knowledgeId.size(); i++) {
                        sb.append(knowledgeId.get(i));
                        sb.append(",");
                    }
                    // For example, ids a and b build "a,b,", and dropping the last character gives
                    // "a,b".
                    knowledgeIds = sb.toString().substring(0, sb.toString().length() - 1);
                } else {
                    // No checked ids means no knowledge filter.
                    knowledgeIds = "";
                }
                page = DEFAULT_PAGE;
                setCurrentPage(PageType.loading);

            }
        });
        // Tapping the background closes the popup without rebuilding knowledgeIds. Check marks
        // changed there stay in knowledgeId and knowledgeList but only affect requests after the
        // next confirm.
        bgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvQuestionKnowledge.setTextColor(colorNormal);
                popUp.dismiss();
            }
        });


    }
}
