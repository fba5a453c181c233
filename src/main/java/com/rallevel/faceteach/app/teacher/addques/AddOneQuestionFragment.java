/*
 * Lets the user pick exactly one question from a course's question bank, filtered by question type
 * and knowledge points, then sends that question's text out over EventBus. When the view is set
 * up, it builds the type filter list, asks the presenter for knowledge points and wires the list
 * adapter. Reloads go through setCurrentPage(PageType.loading), which is called by
 * pull-to-refresh, the type filter and the knowledge popup's confirm button. The active filters
 * live in typeInt and knowledgeIds and are read at each reload. Confirm finds the checked
 * question, asks the presenter for its text, posts the reply as a MessageEvent and finishes the
 * activity.
 */
package com.rallevel.faceteach.app.teacher.addques;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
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

import com.rallevel.faceteach.R;
import com.rallevel.faceteach.R2;
import com.rallevel.faceteach.adapter.KnowledgeAdapter;
import com.rallevel.faceteach.app.newother.bean.KnowledgeBean;
import com.rallevel.faceteach.app.teacher.bean.test.BeanQuestionFilter;
import com.rallevel.faceteach.app.teacher.bean.test.ISelectQuestionFilter;
import com.rallevel.faceteach.app.teacher.test.FormatQuestionListUtils;
import com.rallevel.faceteach.app.teacher.test.bean.KnowledgeListBean;
import com.rallevel.faceteach.app.teacher.test.bean.SubjectQuestionBean;
import com.rallevel.faceteach.app.teacher.test.bean.basebean.QuestionDetailBean;
import com.rallevel.faceteach.app.teacher.test.bean.type.SubjectType;
import com.rallevel.faceteach.widget.PpwQuestionFilter;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.compentservice.bean.BeanZjyFaceTeachBase;
import com.seltavex.library_utils.ToastUtil;
import com.seltavex.libraryframework.bus.event.MessageEvent;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AddOneQuestionFragment extends BaseMvpFragment<AddOneQuestionPresenter> implements AddOneQuestionContract.View {


    @BindView(R2.id.tv_subject_type)
    TextView tvSubjectType;
    @BindView(R2.id.img_subject_course)
    ImageView imgSubjectCourse;
    @BindView(R2.id.tv_subject_knowledge)
    TextView tvSubjectKnowledge;
    @BindView(R2.id.img_subject_knowledge)
    ImageView imgSubjectKnowledge;
    @BindView(R2.id.rv_list)
    RecyclerView rvList;
    @BindView(R2.id.refresh)
    SwipeRefreshLayout refresh;
    private AddOneQuestionAdapter mAdapter;
    /**
     * Read from the arguments in onCreate and dereferenced by every request, so the fragment must
     * be created with this parcelable or initView throws a NullPointerException.
     */
    private BeanZjyFaceTeachBase.BeanZjyFaceTeach mFaceInfo;
    @BindView(R2.id.rl_choose_subject_type)
    RelativeLayout rlChooseSubjectType;
    @BindView(R2.id.rl_choose_subject_knowledge)
    RelativeLayout rlChooseSubjectKnowledge;
    @BindView(R2.id.confirm)
    TextView confirm;
    private PopupWindow popUp;
    private KnowledgeAdapter knowledgeAdapter;
    /**
     * Replaced as a whole by getKnowledgeListSuccess; until that reply arrives it stays empty and
     * the knowledge button only shows a toast.
     */
    private List<KnowledgeBean> knowledgeList = new ArrayList<>();
    /**
     * Ids of the checked knowledge points in tap order, with no duplicates; the popup's confirm
     * button joins them into knowledgeIds.
     */
    private List<String> knowledgeId = new ArrayList<>();
    private int colorNormal;
    private int colorSelected;
    /**
     * Comma-separated knowledge ids sent with each reload; an empty string means no knowledge
     * filter.
     */
    private String knowledgeIds = "";
    /**
     * Active question type value; 0 is the all-types entry.
     */
    private int typeInt;
    private List<BeanQuestionFilter> typeList;
    private ISelectQuestionFilter filter = new ISelectQuestionFilter() {
        @Override
        public void selectQuestionFilter(BeanQuestionFilter bean) {
            if (bean.getType() == 1) {
                // Picking the type that is already active returns early, so no reload happens.
                if (typeInt == bean.getValue()) return;
                // Negative values are clamped to 0, e.g. -1 becomes 0, the all-types value.
                typeInt = Math.max(bean.getValue(), 0);
                tvSubjectType.setText(bean.getName().equals("不限题型") ? "题型" : bean.getName());
            }
            // Any selection that gets past the early return triggers a reload with the current
            // filters.
            setCurrentPage(PageType.loading);
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null)
            mFaceInfo = getArguments().getParcelable(BeanZjyFaceTeachBase.BeanZjyFaceTeach.TAG);
        colorNormal = mContext.getResources().getColor(R.color.black);
        colorSelected = mContext.getResources().getColor(R.color.mainColor);
    }

    @Override
    protected int setLayout() {
        return R.layout.faceteach_fragment_add_one_question;
    }

    @Override
    public void initTopView(View view) {
        super.initTopView(view);
        mToolbarTitle.setText("选择题目");
    }

    @Override
    protected void initPresenter() {
        mPresenter = new AddOneQuestionPresenter();
    }

    @Override
    public void initView() {
        initFilter();

        // Knowledge points are requested up front, so the popup has data by the time it is opened.
        mPresenter.getKnowledgeList(mFaceInfo.getCourseOpenId());
        refresh.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.mainColor));
        refresh.setOnRefreshListener(() -> setCurrentPage(PageType.loading));
        mAdapter = new AddOneQuestionAdapter(R.layout.faceteach_framgent_oneques_item, null);
        rvList.setLayoutManager(new LinearLayoutManager(mContext));
        rvList.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.empty_view, rvList);
        // single choice: toggle the tapped question and clear all others
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            for (int i = 0; i < mAdapter.getData().size(); i++) {
                QuestionDetailBean bean = mAdapter.getData().get(i);
                if (i != position) {
                    bean.setChecked(false);
                } else {
                    // Tapping the checked row again unchecks it, leaving no question selected,
                    // which makes confirm show "请选择".
                    bean.setChecked(!bean.isChecked());
                }
            }
            mAdapter.notifyDataSetChanged();
        });
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void setCurrentPage(PageType pageType) {
        // Guards against being called when the bound SwipeRefreshLayout is not there, which would
        // otherwise throw.
        if (refresh == null) return;
        // The spinner is stopped first, so every page state other than loading ends up not
        // refreshing.
        refresh.setRefreshing(false);
        switch (pageType) {
            case loading:
                refresh.setRefreshing(true);
                mPresenter.getCourseFixedQuestionList(mFaceInfo.getCourseOpenId(), typeInt, knowledgeIds, typeInt);
                break;
            default:
                break;
        }
    }

    /**
     * Builds the type dropdown entries: a leading all-types entry with value 0, followed by the
     * seven subject types in fixed order. That gives eight entries, all of type 1, so the filter
     * callback treats each one as a type change.
     */
    private void initFilter() {
        SubjectType[] subjectTypes = new SubjectType[]{
                SubjectType.single, SubjectType.multiple, SubjectType.judge,
                SubjectType.blank_objective, SubjectType.blank_subjective, SubjectType.wenda, SubjectType.file_answer
        };

        typeList = new ArrayList<>();
        BeanQuestionFilter noLimited = new BeanQuestionFilter();
        noLimited.setName("全部题型");
        noLimited.setValue(0);
        noLimited.setType(1);
        typeList.add(noLimited);

        for (SubjectType subjectType : subjectTypes) {
            BeanQuestionFilter bean = new BeanQuestionFilter();
            bean.setName(subjectType.getTypeString());
            bean.setValue(subjectType.getTypeInt());
            bean.setType(1);
            typeList.add(bean);
        }
    }

    @OnClick({R2.id.rl_choose_subject_type, R2.id.rl_choose_subject_knowledge, R2.id.confirm})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.rl_choose_subject_type) {
            // The current typeInt is passed along with the list each time the dropdown opens.
            filterClick(typeList, 1, typeInt);
        } else if (id == R.id.rl_choose_subject_knowledge) {
            // The popup is only built once knowledge data exists.
            if (knowledgeList.size() == 0) {
                ToastUtil.showShort("暂无知识点！");
            } else {
                tvSubjectKnowledge.setTextColor(colorSelected);
                imgSubjectKnowledge.setImageResource(R.drawable.ic_svg_down_arrow);
                initKnowledge();
            }
        } else if (id == R.id.confirm) {
            String questionId = "";
            // Takes the first checked question; the single-choice click handler keeps at most one
            // checked.
            for (int i = 0; i < mAdapter.getData().size(); i++) {
                QuestionDetailBean bean = mAdapter.getData().get(i);
                if (bean.isChecked()) {
                    questionId = bean.getId();
                    break;
                }
            }
            // Nothing checked means no request is sent.
            if (TextUtils.isEmpty(questionId)) {
                showMessage("请选择");
                return;
            }
            mPresenter.getQueInfoString(mFaceInfo.getCourseOpenId(), questionId);
        }
    }

    /**
     * The type label is highlighted while the dropdown is open, and the dismiss listener restores
     * the normal color.
     */
    private void filterClick(List<BeanQuestionFilter> ysList, int type, int selectMap) {
        tvSubjectType.setTextColor(colorSelected);
        imgSubjectCourse.setImageResource(R.drawable.ic_svg_down_arrow);
        PpwQuestionFilter ppwQuestionFilter = new PpwQuestionFilter(mContext, ysList, selectMap, filter);
        ppwQuestionFilter.showAsDropDown(rlChooseSubjectType);
        ppwQuestionFilter.setOnDismissListener(() -> {
            tvSubjectType.setTextColor(colorNormal);
            imgSubjectCourse.setImageResource(R.drawable.ic_svg_down_arrow);
        });
    }

    /**
     * Builds a new full-screen popup whenever none is showing, while the adapter is created once
     * and reused. Checked marks live on the KnowledgeBean objects and in knowledgeId, so they
     * persist between openings as long as knowledgeList is not replaced.
     */
    private void initKnowledge() {


        //创建一个PopupWindow
        //第一个参数是要展示的View,第二，三个参数分别是View的宽和高 这里我们用match_parent表示全屏展示
        if (popUp == null || !popUp.isShowing()) {
            View menuView = LayoutInflater.from(mContext).inflate(R.layout.knowledge_pop_tea, null, true);
            popUp = new PopupWindow(menuView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, true);
            RecyclerView recyclerView = (RecyclerView) menuView.findViewById(R.id.lv_knowledge);
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            TextView tv_sure = (TextView) menuView.findViewById(R.id.tv_sure);
            //拿到popupwindow的最外围布局 点击区域添加点击监听，是为了消失
            View low_view = menuView.findViewById(R.id.bg_view);
            //设置点击窗口外边窗口消失
            popUp.setFocusable(true);
            popUp.setOutsideTouchable(true);
            //设置背景透明
            popUp.setBackgroundDrawable(new ColorDrawable(0x00000000));
            popUp.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
            popUp.setOnDismissListener(() -> {
                tvSubjectKnowledge.setTextColor(colorNormal);
                imgSubjectKnowledge.setImageResource(R.drawable.ic_svg_down_arrow);
                popUp.dismiss();
            });

            // On later openings the adapter is given the current knowledgeList, since
            // getKnowledgeListSuccess may have swapped the list reference.
            if (knowledgeAdapter == null) {
                knowledgeAdapter = new KnowledgeAdapter(R.layout.knowledge_item_tea, knowledgeList);
                recyclerView.setAdapter(knowledgeAdapter);
            } else {
                knowledgeAdapter.setNewData(knowledgeList);
                recyclerView.setAdapter(knowledgeAdapter);
                knowledgeAdapter.notifyDataSetChanged();
            }

            //条目的点击事件
            knowledgeAdapter.setOnItemClickListener((adapter, view, position) -> {
                KnowledgeBean bean = (KnowledgeBean) adapter.getData().get(position);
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
            });

            //设置PopupWindow的View
            popUp.setContentView(menuView);
            popUp.showAsDropDown(rlChooseSubjectType);
            tv_sure.setOnClickListener(v -> {
                tvSubjectKnowledge.setTextColor(colorNormal);
                imgSubjectKnowledge.setImageResource(R.drawable.ic_svg_down_arrow);
                popUp.dismiss();
                // Joins the ids with a trailing comma, then trims it off, e.g. ["a","b"] gives
                // "a,b," and then "a,b"; no ids gives "".
                StringBuilder sb = new StringBuilder();
                if (knowledgeId != null && knowledgeId.size() > 0) {
                    for (int j = 0; j < knowledgeId.size(); j++) {
                        sb.append(knowledgeId.get(j));
                        sb.append(",");
                    }
                    knowledgeIds = sb.toString().substring(0, sb.toString().length() - 1);
                } else {
                    knowledgeIds = "";
                }
                // Reloads the list with the new knowledge filter.
                setCurrentPage(PageType.loading);
            });
            // Tapping the background only closes the popup; knowledgeIds stays as it was, although
            // any check marks changed in this opening remain.
            low_view.setOnClickListener(v -> {
                tvSubjectKnowledge.setTextColor(colorNormal);
                imgSubjectKnowledge.setImageResource(R.drawable.ic_svg_down_arrow);
                popUp.dismiss();
            });

        }
    }

    @Override
    public void getKnowledgeListSuccess(KnowledgeListBean knowledgeListBean) {
        // Only stores the list; it reaches the adapter the next time the popup opens.
        knowledgeList = knowledgeListBean.getKnowledgeList();
    }

    @Override
    public void getCourseFixedQuestionListSuccess(SubjectQuestionBean formatQuestionList) {
        // Raw questions are formatted first, then replace the shown list.
        mAdapter.setNewData(FormatQuestionListUtils.getFormatQuestionList(formatQuestionList.getQuestionList()));
    }

    @Override
    public void getQueInfoStringSuccess(BeanBase base) {
        MessageEvent messageEvent = new MessageEvent();
        // Subscribers pick the event out by this key, and the question content is the payload.
        messageEvent.setKey("ykt_activity_getQuestionText");
        messageEvent.setObj(base.getQuestionContent());
        EventBus.getDefault().post(messageEvent);
        // Closes the host activity once the question text has been posted, so the fragment must
        // still be attached here.
        getActivity().finish();
    }

}
