/*
 * Shows a paged, pull-to-refresh list of wrongly answered questions for the course data passed in
 * as arguments, with two drop-down filters: question type and knowledge points. Both filters only
 * update fields (typeInt, knowledgeIds) and then call setCurrentPage(loading), which resets page
 * to 1 and asks the presenter again. Results come back through getWrongQuestionListSuccess, which
 * replaces or appends rows and rebuilds the type filter from the response. The knowledge list is
 * requested once in initView and must have arrived before the knowledge filter opens. Tapping a
 * row opens a detail page, passing both the row and the course data as JSON.
 */
package com.rallevel.webcenter.app.zjy.teacher.analysis.exam.wrong;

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

public class WrongQuestionListFragment extends BaseMvpLazyFragment<WrongQuestionListPresenter>
        implements WrongQuestionListContract.View {
    /**
     * Pages are numbered from 1. The success callback compares page with this value to tell a
     * fresh load from a load-more.
     */
    public static final int DEFAULT_PAGE = 1;
    BeanWrongData mBeanWrong;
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
    /**
     * Rebuilt from every list response. It stays null until the first response arrives, so until
     * then the type filter only shows a message.
     */
    private ArrayList<QuestionFilter> typeList;
    /**
     * Selected question type code sent with every list request; 0 means no type filter.
     */
    private int typeInt;
    private int colorNormal;
    private int colorSelected;
    /**
     * Ids of the ticked knowledge points, kept in tick order without duplicates. They persist
     * across openings of the pop-up.
     */
    private List<String> knowledgeId = new LinkedList<>();
    /**
     * Comma-joined form of knowledgeId that is sent to the presenter. It is rebuilt only when the
     * pop-up's confirm button is pressed, so ticks that are dismissed without confirming don't
     * change the query.
     */
    private String knowledgeIds = "";
    private WrongQuestionListAdapter mAdapter;
    private int page = DEFAULT_PAGE;
    private List<KnowledgeBean> knowledgeList = new LinkedList<>();
    private PopupWindow popUp;
    private View popKnowledge;
    private RecyclerView lvKnowledge;
    private TextView tvSure;
    private View bgView;
    private KnowledgeAdapter knowledgeAdapter;


    /**
     * Stores the course data under "beanWrongData", and onCreate reads it back, so the key must
     * match in both places.
     */
    public static WrongQuestionListFragment newInstance(BeanWrongData data) {
        Bundle bundle = new Bundle();
        WrongQuestionListFragment fragment = new WrongQuestionListFragment();
        bundle.putParcelable("beanWrongData", data);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBeanWrong = getArguments().getParcelable("beanWrongData");
        colorNormal = getResources().getColor(R.color.black);
        colorSelected = getResources().getColor(R.color.mainColor);
    }

    @Override
    protected int setLayout() {
        return R.layout.web_fragment_wrong_question_list;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new WrongQuestionListPresenter();
    }

    @Override
    public void fetchData() {
        // The lazy fragment's data hook only switches to the loading state; setCurrentPage makes
        // the actual request.
        setCurrentPage(PageType.loading);
    }

    @Override
    public void initView() {
        // Without course data, the knowledge lookup, the refresh listener and the list adapter are
        // all skipped.
        if (mBeanWrong == null) {
            return;
        }
        // Knowledge points are requested only here. The knowledge filter checks their count before
        // it opens.
        mPresenter.getKnowledgeList(mBeanWrong.getCourseOpenId());
        refresh.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.mainColor));
        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                setCurrentPage(PageType.loading);
            }
        });
        rvList.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new WrongQuestionListAdapter(R.layout.web_fragment_wrong_question_list_item, null);
        rvList.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.empty_view, rvList);
        mAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseAdapter adapter, View view, int position) {
                // This local shadows the field of the same name, which is why the course data is
                // read through WrongQuestionListFragment.this below.
                WrongQuesBean mBeanWrong = mAdapter.getData().get(position);
                ARouter.getInstance().build("/web_center/QuestionInfoActivity")
                        .withString("WrongQuesBean", new Gson().toJson(mBeanWrong))
                        .withString("BeanWrongData", new Gson().toJson(WrongQuestionListFragment.this.mBeanWrong))
                        .navigation();
            }
        });

        mAdapter.setOnLoadMoreListener(new BaseAdapter.RequestLoadMoreListener() {


            @Override
            public void onLoadMoreRequested() {
                // page is advanced before the request, so the success callback sees a value above
                // 1 and appends. For example, the third scroll to the end asks for page 4.
                page++;
                mPresenter.getWrongQuestionList(mBeanWrong.getCourseOpenId(), mBeanWrong.getOpenClassId(), mBeanWrong.getId(), mBeanWrong.getType(), typeInt, knowledgeIds, "", 0, page);

            }
        }, rvList);
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    @Override
    public void setCurrentPage(PageType currentPage) {
        // refresh is null before the views are bound and after they are unbound, so calls made
        // then are ignored.
        if (refresh == null) {
            return;
        }
        refresh.setRefreshing(false);
        // Only the loading state does anything. It shows the spinner, rewinds page to 1 and
        // requests the first page with the current type and knowledge filters, passing an empty
        // task type and 0 for the chart type.
        switch (currentPage) {
            case loading:
                refresh.setRefreshing(true);
                page = DEFAULT_PAGE;
                mPresenter.getWrongQuestionList(mBeanWrong.getCourseOpenId(), mBeanWrong.getOpenClassId(), mBeanWrong.getId(), mBeanWrong.getType(), typeInt, knowledgeIds, "", 0, DEFAULT_PAGE);
                break;
        }
    }

    @OnClick({R2.id.rl_choose_question_type, R2.id.rl_choose_question_knowledge})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.rl_choose_question_type) {
            filterClick(typeList, typeInt);
        } else if (id == R.id.rl_choose_question_knowledge) {
            // knowledgeList is filled by getKnowledgeListSuccess. Until then, or while it is
            // empty, no pop-up is shown.
            if (knowledgeList.size() == 0) {
                ToastUtil.showShort("暂无知识点！");
                return;
            }
            tvQuestionKnowledge.setTextColor(colorSelected);
            initKnowledge();
        }
    }

    private void initKnowledge() {
        // A new pop-up is built whenever none is showing. The check flags in knowledgeList and the
        // ids in knowledgeId carry the earlier selection into it.
        if (popUp == null || !popUp.isShowing()) {
            popKnowledge = LayoutInflater.from(mContext).inflate(R.layout.web_knowledge_pop_tea,
                    null, true);
            popUp = new PopupWindow(popKnowledge,
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, true);
            lvKnowledge = popKnowledge.findViewById(R.id.lv_knowledge);
            lvKnowledge.setLayoutManager(new LinearLayoutManager(mContext));
            tvSure = popKnowledge.findViewById(R.id.tv_sure);
            bgView = popKnowledge.findViewById(R.id.bg_view);
            //点击空白处pop消失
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
            // The same KnowledgeAdapter is reused across pop-ups; only its data is refreshed
            // before it is attached to the newly inflated list.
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
                    KnowledgeBean bean = (KnowledgeBean)
                            adapter.getData().get(position);
                    // Tapping an item toggles it, changing the check flag in knowledgeList and
                    // membership in knowledgeId together. The contains check keeps an id from
                    // being added twice.
                    if (bean.isCheck()) {
                        knowledgeList.get(position).setCheck(false);
                        knowledgeId.remove(bean.getKnowledgeId());
                    } else {
                        knowledgeList.get(position).setCheck(true);
                        if (!knowledgeId.contains(bean.getKnowledgeId())) {
                            knowledgeId.add(bean.getKnowledgeId());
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
                    // Joins the ticked ids with commas and then drops the trailing one: ids k1 and
                    // k2 build "k1,k2," and become "k1,k2". With nothing ticked, the filter
                    // becomes an empty string.
                    StringBuilder stringBuilder = new StringBuilder();
                    if (knowledgeId != null && knowledgeId.size() > 0) {
                        for (int i = 0; i < knowledgeId.size(); i++) {
                            stringBuilder.append(knowledgeId.get(i));
                            stringBuilder.append(",");
                        }
                        knowledgeIds = stringBuilder.toString().substring(0,
                                stringBuilder.toString().length() - 1);
                    } else {
                        knowledgeIds = "";
                    }
                    page = DEFAULT_PAGE;
                    setCurrentPage(PageType.loading);
                }
            });
            bgView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tvQuestionKnowledge.setTextColor(colorNormal);
                    popUp.dismiss();
                }
            });
        }
    }

    /**
     * typeInt here is the parameter, so the remapping below only changes which entry the pop-up
     * highlights; the field keeps the real type code. For example, code 9 highlights entry 7,
     * while codes 1 to 4 pass through unchanged.
     */
    private void filterClick(ArrayList<QuestionFilter> typeList, int typeInt) {
        if (typeList == null || typeList.size() == 0) {
            showMessage("暂无题型");
            return;
        }
        // Map the question type value to its position in the filter list
        if (typeInt == 7) {
            typeInt = 5;
        } else if (typeInt == 8) {
            typeInt = 6;
        } else if (typeInt == 9) {
            typeInt = 7;
        } else if (typeInt == 11) {
            typeInt = 8;
        }
        tvQuestionType.setTextColor(colorSelected);
        // The shared filter callback is passed in, so a selection sets typeInt and reloads the
        // first page.
        PpwWrongQuestionFilter filter = new PpwWrongQuestionFilter(mContext, typeList, typeInt, this.filter);
        filter.showAsDropDown(rlChooseQuestionType);
        filter.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                tvQuestionType.setTextColor(colorNormal);
            }
        });
    }

    private ISelectQuesFilter filter = new ISelectQuesFilter() {
        @Override
        public void selectQuestionFilter(QuestionFilter questionFilter) {

            // Negative values are clamped to 0, the no-filter value. When the no-filter entry is
            // picked, the header shows the generic "题型" label instead of that entry's name.
            typeInt = Math.max(questionFilter.getValue(), 0);
            tvQuestionType.setText(questionFilter.getName().equals("不限题型") ? "题型" : questionFilter.getName());
            setCurrentPage(PageType.loading);

        }
    };

    @Override
    public void getWrongQuestionListSuccess(WrongQuesListBean mBean) {
        // If page is still 1, this response answers a fresh load or a refresh, so the rows are
        // replaced; otherwise they are appended after the rows already shown.
        if (page == DEFAULT_PAGE) {
            mAdapter.setNewData(mBean.getQuestionList());
        } else {
            mAdapter.addData(mBean.getQuestionList());
        }
        initFilter(mBean.getQueTypeNameList());
        mAdapter.loadMoreComplete();
        KLog.e(mAdapter.getData().size() + "  " + mBean.getPagination().getTotalCount());
        // Load-more stays on only while fewer rows are shown than the total. With 20 rows shown
        // and a total of 20 it is switched off; with 20 of 35 it stays on.
        mAdapter.setEnableLoadMore(mAdapter.getData().size() >= mBean.getPagination().getTotalCount() ? false : true);
    }

    private void initFilter(List<WrongQuesListBean.QueTypeNameListBean> queTypeNameList) {
        // Entry 0 is always the no-filter choice with value 0, followed by the types reported in
        // the response. Duplicates are skipped through QuestionFilter's equals.
        typeList = new ArrayList<>();
        QuestionFilter modelTypeDefault = new QuestionFilter();
        modelTypeDefault.setName("不限题型");
        modelTypeDefault.setValue(0);
        typeList.add(modelTypeDefault);
        for (int i = 0; i < queTypeNameList.size(); i++) {
            WrongQuesListBean.QueTypeNameListBean typeNameListBean = queTypeNameList.get(i);
            QuestionFilter modelType = new QuestionFilter();
            modelType.setName(typeNameListBean.getQuestionTypeName());
            modelType.setValue(typeNameListBean.getQuestionType());
            if (!typeList.contains(modelType))
                typeList.add(modelType);
        }
    }

    @Override
    public void getKnowledgeListSuccess(KnowledgeListBean t) {
        // The old list is cleared and then replaced by the response's list, which the next pop-up
        // passes to its adapter.
        knowledgeList.clear();
        knowledgeList = t.getKnowledgeList();
    }
}
