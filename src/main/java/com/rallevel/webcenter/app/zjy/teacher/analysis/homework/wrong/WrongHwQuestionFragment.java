/*
 * Shows a paged, filterable list of wrongly answered questions for the context carried in a
 * BeanWrongData argument. Every full reload goes through setCurrentPage(loading), which resets the
 * page to 1 and asks the presenter for the list. Load-more raises the page and asks again, and
 * getWrongQuestionListSuccess either replaces or appends depending on the page. Two popups edit
 * the filters held in typeInt and knowledgeIds, and each confirmed change triggers a reload. The
 * knowledge list is fetched once in initView, and the type choices are rebuilt from every list
 * response.
 */
package com.rallevel.webcenter.app.zjy.teacher.analysis.homework.wrong;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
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
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.prinono.widget.recyclerview.BaseAdapter;
import com.rallevel.webcenter.R;
import com.rallevel.webcenter.R2;
import com.rallevel.webcenter.app.zjy.teacher.analysis.exam.wrong.bean.KnowledgeBean;
import com.rallevel.webcenter.app.zjy.teacher.analysis.exam.wrong.bean.KnowledgeListBean;
import com.rallevel.webcenter.app.zjy.teacher.analysis.exam.wrong.bean.WrongQuesBean;
import com.rallevel.webcenter.app.zjy.teacher.analysis.exam.wrong.bean.WrongQuesListBean;
import com.rallevel.webcenter.app.zjy.teacher.analysis.exam.wrong.question.ISelectQuesFilter;
import com.rallevel.webcenter.app.zjy.teacher.analysis.exam.wrong.question.KnowledgeAdapter;
import com.rallevel.webcenter.app.zjy.teacher.analysis.exam.wrong.question.PpwWrongQuestionFilter;
import com.rallevel.webcenter.app.zjy.teacher.analysis.exam.wrong.question.QuestionFilter;
import com.rallevel.webcenter.app.zjy.teacher.exam.info.BeanWrongData;
import com.seltavex.library_utils.KLog;
import com.seltavex.library_utils.ToastUtil;
import com.seltavex.libraryframework.mvp.BaseMvpLazyFragment;
import com.seltavex.libraryframework.mvp.PageType;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class WrongHwQuestionFragment extends BaseMvpLazyFragment<WrongHwQuestionPresenter> implements WrongHwQuestionContract.View {

    /**
     * Pages are 1-based; the success callback treats this value as "replace the list" and any
     * other as "append".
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
    @BindView(R2.id.rv_list)
    RecyclerView rvList;
    @BindView(R2.id.refresh)
    SwipeRefreshLayout refresh;
    @BindView(R2.id.ll_choose_question_main)
    LinearLayout llChooseQuestionMain;
    private WrongHwQuesListAdapter mAdapter;
    private PopupWindow popUp;
    private int colorNormal;
    private int colorSelected;
    private View popKnowledge;
    private RecyclerView lvKnowledge;
    private KnowledgeAdapter knowledgeAdapter;
    private TextView tvSure;
    private View bgView;
    /**
     * Also serves as KnowledgeAdapter's data, so the check flags set on these beans are what the
     * popup shows.
     */
    private List<KnowledgeBean> knowledgeList = new LinkedList<>();
    /**
     * Ids currently ticked in the knowledge popup, kept without duplicates and kept between popup
     * openings.
     */
    private List<String> knowledgeId = new LinkedList<>();
    /**
     * Comma-joined form of knowledgeId sent with each request; empty means no knowledge filter. It
     * changes only when the popup is confirmed.
     */
    private String knowledgeIds = "";
    private int page = DEFAULT_PAGE;

    /**
     * Question-type code sent with each request; 0, the initial value, means all types.
     */
    private int typeInt;
    /**
     * Null until the first list response arrives, so the type popup refuses to open before then.
     */
    private List<QuestionFilter> typeList;
    private BeanWrongData bean;

    /**
     * The argument key must match the one read in onCreate; creating the fragment any other way
     * leaves getArguments null there.
     */
    public static WrongHwQuestionFragment newInstance(BeanWrongData data) {
        Bundle bundle = new Bundle();
        WrongHwQuestionFragment fragment = new WrongHwQuestionFragment();
        bundle.putParcelable("BeanWrongData", data);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bean = getArguments().getParcelable("BeanWrongData");
        colorNormal = getResources().getColor(R.color.black);
        colorSelected = getResources().getColor(R.color.mainColor);
    }

    @Override
    protected int setLayout() {
        return R.layout.web_fragment_wrong_hw_question_list;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new WrongHwQuestionPresenter();
    }

    @Override
    public void fetchData() {
        setCurrentPage(PageType.loading);
    }

    @Override
    public void initView() {
        // Knowledge points are requested once here; until getKnowledgeListSuccess runs, the
        // knowledge popup reports that there are none.
        mPresenter.getKnowledgeList(bean.getCourseOpenId());
        refresh.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.mainColor));
        // Pull-to-refresh uses the loading path, so it also restarts at page 1 while keeping the
        // current filters.
        refresh.setOnRefreshListener(() -> setCurrentPage(PageType.loading));
        rvList.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new WrongHwQuesListAdapter(R.layout.web_fragment_wrong_question_list_item, null);
        mAdapter.setEmptyView(R.layout.empty_view, rvList);
        rvList.setAdapter(mAdapter);
        // Load-more increments page before the request, so the success callback sees a page above
        // 1 and appends. For example, after page 1 has loaded, this asks for page 2.
        mAdapter.setOnLoadMoreListener(() -> {
            this.page += 1;
            mPresenter.getWrongQuestionList(bean.getCourseOpenId(), bean.getOpenClassId(), bean.getId(), bean.getType(), typeInt, knowledgeIds, "", 0, page);
        }, rvList);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            WrongQuesBean wqb = mAdapter.getData().get(position);
            // The clicked item and the screen context are passed as JSON strings to the question
            // detail route.
            ARouter.getInstance().build("/web_center/QuestionInfoActivity").withString("WrongQuesBean", new Gson().toJson(wqb)).withString("BeanWrongData", new Gson().toJson(bean)).navigation();
        });
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void setCurrentPage(PageType pageType) {
        // The bound views are nulled on unbind, so calls arriving after that return here without
        // touching them.
        if (refresh == null) return;
        KLog.e("setCurrentPage" + pageType);
        // The spinner is stopped for every page type and restarted only for loading.
        refresh.setRefreshing(false);
        switch (pageType) {
            case loading:
                refresh.setRefreshing(true);
                // Every reload, whether from refresh, a filter change or confirm, starts over at
                // page 1 so the response replaces the list.
                page = DEFAULT_PAGE;
                mPresenter.getWrongQuestionList(bean.getCourseOpenId(), bean.getOpenClassId(), bean.getId(), bean.getType(), typeInt, knowledgeIds, "", 0, page);
                break;
        }

    }

    @OnClick({R2.id.rl_choose_question_type, R2.id.rl_choose_question_knowledge})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.rl_choose_question_type) {
            filterClick(typeList, typeInt);
        } else if (i == R.id.rl_choose_question_knowledge) {
            // An empty knowledge list, whether not yet loaded or returned empty, shows a toast
            // instead of the popup.
            if (knowledgeList.size() == 0) {
                ToastUtil.showShort("暂无知识点！");
            } else {
                tvQuestionKnowledge.setTextColor(colorSelected);
                initKnowledge();
            }
        }
    }

    private void initKnowledge() {
        // A new popup is built only when none is showing, so clicking again while it is open does
        // nothing.
        if (popUp == null || !popUp.isShowing()) {
            popKnowledge = LayoutInflater.from(mContext).inflate(R.layout.web_knowledge_pop_tea, null, true);
            // -1 is MATCH_PARENT for both width and height; bg_view in this layout receives taps
            // outside the list.
            popUp = new PopupWindow(popKnowledge, -1, -1, true);
            lvKnowledge = popKnowledge.findViewById(R.id.lv_knowledge);
            lvKnowledge.setLayoutManager(new LinearLayoutManager(mContext));
            tvSure = popKnowledge.findViewById(R.id.tv_sure);
            bgView = popKnowledge.findViewById(R.id.bg_view);
            popUp.setFocusable(true);
            popUp.setOutsideTouchable(true);
            popUp.setBackgroundDrawable(new ColorDrawable(0));
            popUp.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
            popUp.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    tvQuestionKnowledge.setTextColor(colorNormal);
                    popUp.dismiss();
                }
            });

            // The adapter is created once and reused across popups, and is pointed at the current
            // knowledgeList because getKnowledgeListSuccess may have replaced that list object.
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
                    KnowledgeBean kb = (KnowledgeBean) adapter.getData().get(position);
                    // Toggling updates both the bean's check flag and knowledgeId; ticking an id
                    // that is already present does not add it twice.
                    if (kb.isCheck()) {
                        knowledgeList.get(position).setCheck(false);
                        knowledgeId.remove(kb.getKnowledgeId());
                    } else {
                        knowledgeList.get(position).setCheck(true);
                        if (!knowledgeId.contains(kb.getKnowledgeId())) {
                            knowledgeId.add(kb.getKnowledgeId());
                        }
                    }
                    knowledgeAdapter.notifyDataSetChanged();
                }
            });

            popUp.setContentView(popKnowledge);
            popUp.showAsDropDown(rlChooseQuestionKnowledge);
            tvSure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tvQuestionKnowledge.setTextColor(colorNormal);
                    popUp.dismiss();
                    StringBuilder sb = new StringBuilder();
                    // Appending a comma after each id and then dropping the last one turns the ids
                    // ["a", "b"] into "a,b"; an empty selection clears the filter.
                    if (knowledgeId == null || knowledgeId.size() <= 0) {
                        knowledgeIds = "";
                    } else {
                        for (int i = 0; i < knowledgeId.size(); i++) {
                            sb.append(knowledgeId.get(i)).append(",");
                        }
                        knowledgeIds = sb.toString().substring(0, sb.toString().length() - 1);
                    }
                    page = 1;
                    setCurrentPage(PageType.loading);
                }
            });

            // Tapping the backdrop closes the popup without rebuilding knowledgeIds, but the ticks
            // already made stay in knowledgeId and knowledgeList and count at the next confirm.
            bgView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tvQuestionKnowledge.setTextColor(colorNormal);
                    popUp.dismiss();
                }
            });
        }
    }

    private void filterClick(List<QuestionFilter> list, int type) {
        if (list == null || list.size() == 0) {
            showMessage("暂无题型");
            return;
        }
        // The popup receives the type remapped so that the codes 1, 2, 3, 4, 7, 8, 9, 11 become a
        // contiguous 1 to 8; for example, typeInt 9 is passed as 7.
        if (type == 7) {
            type = 5;
        } else if (type == 8) {
            type = 6;
        } else if (type == 9) {
            type = 7;
        } else if (type == 11) {
            type = 8;
        }
        tvQuestionType.setTextColor(colorSelected);
        PpwWrongQuestionFilter mFilter = new PpwWrongQuestionFilter(mContext, list, type, filter);
        mFilter.showAsDropDown(rlChooseQuestionType);
        mFilter.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                tvQuestionType.setTextColor(colorNormal);
            }
        });
    }

    ISelectQuesFilter filter = new ISelectQuesFilter() {
        @Override
        public void selectQuestionFilter(QuestionFilter quesFilter) {
            // Values of 0 or below, including the 0 of the "不限题型" entry, clear the type filter;
            // that entry also restores the plain "题型" label.
            typeInt = quesFilter.getValue() > 0 ? quesFilter.getValue() : 0;
            tvQuestionType.setText(quesFilter.getName().equals("不限题型") ? "题型" : quesFilter.getName());
            setCurrentPage(PageType.loading);
        }
    };

    @Override
    public void getWrongQuestionListSuccess(WrongQuesListBean bean) {
        // Reads the page field as it stood when the request was sent, so load-more responses
        // append and reloads replace.
        if (page == DEFAULT_PAGE) {
            mAdapter.setNewData(bean.getQuestionList());
        } else {
            mAdapter.addData(bean.getQuestionList());
        }
        // The type choices are rebuilt from each response, so they follow the server's list for
        // the current filters.
        initFilter(bean.getQueTypeNameList());
        mAdapter.loadMoreComplete();
        KLog.e(mAdapter.getData().size() + "  " + bean.getPagination().getTotalCount());
        // Load-more is turned off once the loaded count reaches totalCount.
        mAdapter.setEnableLoadMore(mAdapter.getData().size() >= bean.getPagination().getTotalCount() ? false : true);
    }

    private void initFilter(List<WrongQuesListBean.QueTypeNameListBean> list) {
        // A new list is built each time, with the all-types entry of value 0 first.
        typeList = new ArrayList<>();
        QuestionFilter quesFil = new QuestionFilter();
        quesFil.setName("不限题型");
        quesFil.setValue(0);
        typeList.add(quesFil);
        for (int i = 0; i < list.size(); i++) {
            WrongQuesListBean.QueTypeNameListBean b = list.get(i);
            QuestionFilter bean = new QuestionFilter();
            bean.setName(b.getQuestionTypeName());
            bean.setValue(b.getQuestionType());
            // An entry is skipped when typeList.contains reports it present, according to
            // QuestionFilter's equality.
            if (!typeList.contains(bean)) {
                typeList.add(bean);
            }
        }
    }

    @Override
    public void getKnowledgeListSuccess(KnowledgeListBean bean) {
        // The old list is cleared and then replaced by the response's list; the knowledge adapter
        // is pointed at the new object through setNewData the next time the popup opens.
        knowledgeList.clear();
        knowledgeList = bean.getKnowledgeList();
    }
}
