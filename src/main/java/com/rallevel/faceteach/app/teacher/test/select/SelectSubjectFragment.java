/*
 * Screen for picking test questions from a course's question bank. It reads the course info, test
 * id and title from its arguments, loads the course's knowledge points and builds the type filter
 * entries. Every reload goes through setCurrentPage(loading), which requests questions using the
 * current typeInt and knowledgeIds; this path is shared by pull-to-refresh, the filter popup and
 * the knowledge popup's confirm button. Tapping a row toggles the question in the shared
 * GlobalQuestionsRecord and refreshes the count. The count button opens SelectQuestionFragment
 * with the same arguments once at least one question is chosen. Event-bus messages refresh the
 * count or finish the host activity.
 */
package com.rallevel.faceteach.app.teacher.test.select;

import android.app.Activity;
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.model.GuidePage;
import com.rallevel.faceteach.R;
import com.rallevel.faceteach.adapter.KnowledgeAdapter;
import com.rallevel.faceteach.app.newother.bean.KnowledgeBean;
import com.rallevel.faceteach.app.teacher.bean.test.BeanQuestionFilter;
import com.rallevel.faceteach.app.teacher.bean.test.ISelectQuestionFilter;
import com.rallevel.faceteach.app.teacher.test.FormatQuestionListUtils;
import com.rallevel.faceteach.app.teacher.test.GlobalQuestionsRecord;
import com.rallevel.faceteach.app.teacher.test.bean.KnowledgeListBean;
import com.rallevel.faceteach.app.teacher.test.bean.SubjectQuestionBean;
import com.rallevel.faceteach.app.teacher.test.bean.basebean.QuestionDetailBean;
import com.rallevel.faceteach.app.teacher.test.bean.type.SubjectType;
import com.rallevel.faceteach.app.teacher.test.select.question.SelectQuestionFragment;
import com.rallevel.faceteach.widget.PpwQuestionFilter;
import com.seltavex.compentservice.bean.BeanZjyFaceTeachBase;
import com.seltavex.library_utils.ToastUtil;
import com.seltavex.libraryframework.bus.event.MessageEvent;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;
import com.seltavex.libraryframework.utils.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SelectSubjectFragment
        extends BaseMvpFragment<SelectSubjectPresenter>
        implements SelectSubjectContract.View {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    @BindView(R.id.img_subject_course)
    ImageView imgSubjectCourse;
    @BindView(R.id.tv_subject_type)
    TextView tvSubjectType;
    @BindView(R.id.rl_choose_subject_type)
    RelativeLayout rlChooseSubjectType;
    @BindView(R.id.tv_subject_difficulty)
    TextView tvSubjectDifficulty;
    @BindView(R.id.rl_choose_subject_difficulty)
    RelativeLayout rlChooseSubjectDifficulty;
    @BindView(R.id.img_subject_difficulty)
    ImageView imgSubjectDifficulty;
    @BindView(R.id.rl_choose_subject_knowledge)
    RelativeLayout rlChooseSubjectKnowledge;
    @BindView(R.id.img_subject_knowledge)
    ImageView imgSubjectKnowledge;
    @BindView(R.id.tv_choose_subject_count)
    TextView tvChooseSubjectCount;
    @BindView(R.id.ll_choose_subject_count)
    LinearLayout llChooseSubjectCount;
    @BindView(R.id.tv_subject_knowledge)
    TextView tvSubjectKnowledge;
    @BindView(R.id.ll_choose_subject_main)
    LinearLayout llChooseSubjectMain;


    private SelectSubjectAdapter mAdapter;
    /**
     * Current filter values, where 0 means no restriction: they start at 0 and the filter callback
     * clamps negatives to 0. typeInt is sent with every question request.
     */
    private int typeInt, difficultyInt;
    private int colorSelected;
    private String title = "";
    //保存本节课的信息
    private BeanZjyFaceTeachBase.BeanZjyFaceTeach mFaceInfo;
    private String testId;
    private RecyclerView lvKnowledge;
    private KnowledgeAdapter knowledgeAdapter;
    private View popKnowledge;
    private PopupWindow popUp;
    private TextView tvSure;
    private View bgView;
    private int colorNormal;
    private List<BeanQuestionFilter> typeList, difficultyList;
    /**
     * Comma-joined form of knowledgeId sent to the presenter, for example "a,b"; an empty string
     * means no knowledge filter.
     */
    private String knowledgeIds = "";
    /**
     * Knowledge points shown in the popup; the whole list is replaced when the presenter responds,
     * and its check flags are toggled by popup taps.
     */
    private List<KnowledgeBean> knowledgeList = new LinkedList<>();
    /**
     * Backing list handed to the adapter; it is reassigned after each successful load.
     */
    List<QuestionDetailBean> listnew = new ArrayList<>();
    /**
     * Ids of the knowledge points currently checked in the popup, kept free of duplicates.
     */
    private List<String> knowledgeId = new LinkedList<>();


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments must be present and hold the course info, because its course id is used by
        // every request this screen makes.
        mFaceInfo = getArguments().getParcelable(BeanZjyFaceTeachBase.BeanZjyFaceTeach.TAG);
        testId = getArguments().getString("testId");
        title = getArguments().getString("title");
        // Filter headers switch to colorSelected while their popup is open and back to colorNormal
        // when it closes.
        colorNormal = mContext.getResources().getColor(R.color.black);
        colorSelected = mContext.getResources().getColor(R.color.mainColor);
    }


    @Override
    protected int setLayout() {
        return R.layout.faceteach_fragment_select_subject;
    }

    @Override
    public void initTopView(View mRootView) {
        super.initTopView(mRootView);
        mToolbarTitle.setText("题库选题");
    }

    @Override
    protected void initPresenter() {
        mPresenter = new SelectSubjectPresenter();

    }

    @Override
    public void initView() {
        // initFilter must run before any filter header can be clicked, because filterClick reads
        // the typeList it builds.
        initGuide();
        initFilter();
        mPresenter.getKnowledgeList(mFaceInfo.getCourseOpenId());

        refresh.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.mainColor));
        // Pull-to-refresh does not query directly; setCurrentPage(loading) shows the spinner and
        // issues the request.
        refresh.setOnRefreshListener(() -> setCurrentPage(PageType.loading));
        rvList.setLayoutManager(new LinearLayoutManager(mContext));
        SelectSubjectFragment selectSubjectFragment = this;
        mAdapter = new SelectSubjectAdapter(R.layout.item_listview_subject_tea, listnew);
        rvList.setAdapter(mAdapter);
        // The empty view shows whenever the data is empty, including before the first load
        // returns.
        mAdapter.setEmptyView(R.layout.empty_view, rvList);
        // The toggle writes to the shared record, and updateSelectedNumber then refreshes both the
        // count and the row checkboxes.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            QuestionDetailBean item = selectSubjectFragment.mAdapter.getData().get(position);
            GlobalQuestionsRecord.toggleQuestion(item);

            updateSelectedNumber();
        });
        // The shared record may already hold questions chosen earlier, so the count is shown right
        // away instead of starting at zero.
        updateSelectedNumber();
    }


    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    @Override
    public void setCurrentPage(PageType pageType) {
        // A null refresh view means the views are not bound, so the call is ignored rather than
        // crashing.
        if (refresh == null) {
            return;
        }
        // The spinner is always stopped first and restarted only for loading, so other page types
        // just end any refresh in progress.
        refresh.setRefreshing(false);
        switch (pageType) {
            case loading:
                refresh.setRefreshing(true);
                mPresenter.getCourseFixedQuestionList(mFaceInfo.getCourseOpenId(), typeInt, knowledgeIds);
                break;
        }
    }


    @OnClick({R.id.rl_choose_subject_type,
            R.id.rl_choose_subject_difficulty,
            R.id.rl_choose_subject_knowledge,
            R.id.ll_choose_subject_count
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_choose_subject_type:
                // Tag 1 makes filterClick use the type header views, and tag 2 the difficulty
                // header views; the current value is passed so the popup can mark it.
                filterClick(typeList, 1, typeInt);
                break;
            case R.id.rl_choose_subject_difficulty:
                filterClick(difficultyList, 2, difficultyInt);
                break;
            case R.id.rl_choose_subject_knowledge:
                // The knowledge popup opens only once the presenter has returned at least one
                // knowledge point; otherwise only a toast is shown.
                if (knowledgeList.size() == 0) {
                    ToastUtil.showShort("暂无知识点！");
                } else {
                    tvSubjectKnowledge.setTextColor(colorSelected);
                    imgSubjectKnowledge.setImageResource(R.drawable.ic_svg_down_arrow);
                    initKnowledge();
                }
                break;
            case R.id.ll_choose_subject_count:
                // Navigation needs at least one selected question, and it forwards the same course
                // info, test id and title that this screen received.
                if (GlobalQuestionsRecord.getQuestionCount() > 0) {
                    Bundle bundle = new Bundle();
                    bundle.putParcelable(BeanZjyFaceTeachBase.BeanZjyFaceTeach.TAG, mFaceInfo);
                    bundle.putString("testId", testId);
                    bundle.putString("title", title);
                    startContainerActivity(SelectQuestionFragment.class.getCanonicalName(), bundle);
                } else {
                    ToastUtil.showShort("请选择题目");
                }
                break;
        }
    }

    private void initKnowledge() {
        // A new popup and content view are built on each opening, but only when no popup exists or
        // the previous one is no longer showing, so a second tap while it is open does nothing.
        if (popUp == null || !popUp.isShowing()) {
            popKnowledge = LayoutInflater.from(mContext).inflate(R.layout.knowledge_pop_tea, null, true);
            popUp = new PopupWindow(popKnowledge, ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT, true);
            lvKnowledge = popKnowledge.findViewById(R.id.lv_knowledge);
            lvKnowledge.setLayoutManager(new LinearLayoutManager(mContext));
            tvSure = popKnowledge.findViewById(R.id.tv_sure);
            bgView = popKnowledge.findViewById(R.id.bg_view);

            popUp.setFocusable(true);
            popUp.setOutsideTouchable(true);
            // A fully transparent background together with outside-touchable lets taps outside the
            // popup dismiss it.
            ColorDrawable dw = new ColorDrawable(0x00000000);
            popUp.setBackgroundDrawable(dw);
            popUp.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
            popUp.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    tvSubjectKnowledge.setTextColor(colorNormal);
                    imgSubjectKnowledge.setImageResource(R.drawable.ic_svg_down_arrow);
                    popUp.dismiss();
                }
            });
            // The knowledge adapter is kept across openings and rebound to the freshly inflated
            // RecyclerView with the current knowledgeList, so check marks persist between
            // openings.
            if (knowledgeAdapter == null) {
                knowledgeAdapter = new KnowledgeAdapter(R.layout.knowledge_item_tea, knowledgeList);
                lvKnowledge.setAdapter(knowledgeAdapter);
            } else {
                knowledgeAdapter.setNewData(knowledgeList);
                lvKnowledge.setAdapter(knowledgeAdapter);
                knowledgeAdapter.notifyDataSetChanged();
            }
            // 点击知识点item
            SelectSubjectFragment knowledgeFragment = this;

            // Each tap flips the bean's check flag and adds or removes its id, and the contains
            // check keeps knowledgeId unique.
            knowledgeAdapter.setOnItemClickListener((adapter, view, position) -> {
                KnowledgeBean itemInfo = (KnowledgeBean) adapter.getData().get(position);

                if (itemInfo.isCheck()) {
                    knowledgeFragment.knowledgeList.get(position).setCheck(false);
                    knowledgeFragment.knowledgeId.remove(itemInfo.getKnowledgeId());
                } else {
                    knowledgeFragment.knowledgeList.get(position).setCheck(true);
                    if (!knowledgeFragment.knowledgeId.contains(itemInfo.getKnowledgeId())) {
                        knowledgeFragment.knowledgeId.add(itemInfo.getKnowledgeId());
                    }
                }
                knowledgeAdapter.notifyDataSetChanged();//刷新数据
            });

            popUp.setContentView(popKnowledge);
            // Anchored under the same header row as the type and difficulty popups.
            popUp.showAsDropDown(rlChooseSubjectType);
            //确定按钮
            tvSure.setOnClickListener(view -> {
                knowledgeFragment.tvSubjectKnowledge.setTextColor(knowledgeFragment.colorNormal);
                knowledgeFragment.imgSubjectKnowledge.setImageResource(R.drawable.ic_svg_down_arrow);
                popUp.dismiss();

                //对选择的id进行封装，重新查询
                StringBuilder builder = new StringBuilder();
                // The ids are joined with a trailing comma, which is then cut off: ids "a" and "b"
                // build "a,b," and become "a,b". With no ids checked, the filter is cleared to an
                // empty string.
                if (knowledgeFragment.knowledgeId != null && knowledgeFragment.knowledgeId.size() > 0) {
                    for (int i = 0; i < knowledgeFragment.knowledgeId.size(); i++) {
                        builder.append(knowledgeFragment.knowledgeId.get(i)).append(",");
                    }
                    knowledgeFragment.knowledgeIds = builder.toString().substring(0, builder.toString().length() - 1);
                } else {
                    knowledgeFragment.knowledgeIds = "";
                }
                // Reloads the questions with the new knowledge filter.
                knowledgeFragment.setCurrentPage(PageType.loading);
            });

            // Tapping the backdrop closes the popup without rebuilding knowledgeIds, so the
            // current query stays unchanged even though the checked items remain checked.
            bgView.setOnClickListener(view -> {
                knowledgeFragment.tvSubjectKnowledge.setTextColor(knowledgeFragment.colorNormal);
                knowledgeFragment.imgSubjectKnowledge.setImageResource(R.drawable.ic_svg_down_arrow);
                popUp.dismiss();
            });

        }
    }


    /**
     * Highlights the chosen header, shows the shared filter popup under the header row and
     * restores the header colour when it closes; the choice itself arrives through the filter
     * callback.
     */
    private void filterClick(List<BeanQuestionFilter> mList, int type, int haveChooseValue) {
        TextView tvFilter = type == 1 ? tvSubjectType : tvSubjectDifficulty;
        ImageView imgFilter = type == 1 ? imgSubjectCourse : imgSubjectDifficulty;
        tvFilter.setTextColor(colorSelected);
        imgFilter.setImageResource(R.drawable.ic_svg_down_arrow);
        PpwQuestionFilter ppwQuestionFilter = new PpwQuestionFilter(mContext, mList, haveChooseValue, filter);
        ppwQuestionFilter.showAsDropDown(rlChooseSubjectType);
        ppwQuestionFilter.setOnDismissListener(() -> {
            tvFilter.setTextColor(colorNormal);
            imgFilter.setImageResource(R.drawable.ic_svg_down_arrow);
        });
    }

    /**
     * Choosing the value that is already active returns early without reloading. Otherwise the
     * value is stored, clamped so negatives become 0, the header label is updated and the list
     * reloads. A name matching the fixed "any" label makes the header show its generic title
     * instead.
     */
    private ISelectQuestionFilter filter = new ISelectQuestionFilter() {
        @Override
        public void selectQuestionFilter(BeanQuestionFilter beanQuestionFilter) {

            if (beanQuestionFilter.getType() == 1) {
                if (typeInt == beanQuestionFilter.getValue()) {
                    return;
                } else {
                    typeInt = Math.max(beanQuestionFilter.getValue(), 0);
                    tvSubjectType.setText(beanQuestionFilter.getName().equals("不限题型") ? "题型" : beanQuestionFilter.getName());

                }
            } else if (beanQuestionFilter.getType() == 2) {
                if (difficultyInt == beanQuestionFilter.getValue()) {
                    return;
                } else {
                    difficultyInt = Math.max(beanQuestionFilter.getValue(), 0);
                    tvSubjectDifficulty.setText(beanQuestionFilter.getName().equals("不限题型") ? "难度" : beanQuestionFilter.getName());
                }
            }
            setCurrentPage(PageType.loading);
        }
    };

    /**
     * typeList starts with one entry of value 0, meaning all supported types, followed by one
     * entry per type (single, multiple, judge) carrying that type's int code. Every entry is
     * tagged 1 so the callback routes it to typeInt. difficultyList is created empty here.
     */
    private void initFilter() {
        List<SubjectType> typeMapList = Arrays.asList(SubjectType.single
                , SubjectType.multiple
                , SubjectType.judge
        );
        typeList = new ArrayList<>();
        difficultyList = new ArrayList<>();
        BeanQuestionFilter beanQuestionFilter = new BeanQuestionFilter();
        beanQuestionFilter.setName("单选、多选、判断");
        beanQuestionFilter.setValue(0);
        beanQuestionFilter.setType(1);
        typeList.add(beanQuestionFilter);
        for (SubjectType type : typeMapList) {
            BeanQuestionFilter filter = new BeanQuestionFilter();
            filter.setName(type.getTypeString());
            filter.setValue(type.getTypeInt());
            filter.setType(1);
            typeList.add(filter);
        }

    }

    /**
     * The guide highlights the type filter header with a fixed hint text; mContext must be an
     * Activity because of the cast.
     */
    private void initGuide() {
        NewbieGuide.with((Activity) mContext)
                .setLabel("Test")
                .addGuidePage(
                        GuidePage.newInstance().
                                addHighLight(rlChooseSubjectType).
                                setLayoutRes(R.layout.guide_hint_common)
                                .setOnLayoutInflatedListener((view, controller) -> {
                                    TextView textView = view.findViewById(R.id.textView);
                                    textView.setText("测验目前仅支持 单选题、多选题和判断题");
                                })
                ).show();
    }


    @Override
    public void getCourseFixedQuestionListSuccess(SubjectQuestionBean responseBody) {
        // The whole list is replaced by the formatted result rather than appended, so each load
        // shows only the latest query's questions.
        listnew.clear();
        listnew = FormatQuestionListUtils.getFormatQuestionList(responseBody.getQuestionList());
        mAdapter.setNewData(listnew);
    }

    @Override
    public void getKnowledgeListSuccess(KnowledgeListBean response) {
        // The list reference is replaced; the popup picks up the new list when it is next built,
        // through the adapter constructor or setNewData.
        knowledgeList.clear();
        knowledgeList = response.getKnowledgeList();
    }

    /**
     * Reads the count from the shared record and redraws every row so checkboxes match the record.
     */
    public void updateSelectedNumber() {
        int qCount = GlobalQuestionsRecord.getQuestionCount();
        tvChooseSubjectCount.setText(qCount + "");
        mAdapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEventMainThread(MessageEvent messageEvent) {
        // Events are matched by string key: a selection change from another screen refreshes the
        // count, and the finish key closes the host activity.
        if (StringUtils.isEqual("test_select_questions_change", messageEvent.getKey())) {
            updateSelectedNumber();
        }
        if (StringUtils.isEqual("finish_select_subject_activity", messageEvent.getKey())) {
            requireActivity().finish();
        }
    }


}
