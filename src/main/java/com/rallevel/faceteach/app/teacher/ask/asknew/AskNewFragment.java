/*
 * Lets a teacher create a new classroom question or edit an existing one, of ask type 1 (shake), 2
 * (hand-picked students) or 3 (responder), then save it as a draft or start it. The two beans come
 * in through the fragment arguments. initView wires the listeners and view2Show fills the form
 * from the ask bean. The student list is fetched through the presenter with the current filter,
 * search text, sort column and direction, and getHandSelAskStuListSuccess rebuilds the selection
 * from each result. submit sends the form as JSON. newAddQuizSuccess reads mState, which askSave
 * or askStart set just before submit, and then either closes the screen or opens the screen for
 * the chosen ask type.
 */
package com.rallevel.faceteach.app.teacher.ask.asknew;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.rallevel.faceteach.R;
import com.rallevel.faceteach.R2;
import com.rallevel.faceteach.app.PushPresenter;
import com.rallevel.faceteach.app.teacher.addques.AddOneQuestionFragment;
import com.rallevel.faceteach.app.teacher.ask.bean.BeanAllAskStuListBase;
import com.rallevel.faceteach.app.teacher.ask.bean.BeanAskListBase;
import com.rallevel.faceteach.app.teacher.ask.robask.RobAskFragment;
import com.rallevel.faceteach.app.teacher.ask.shakehandask.ShakeHandFragment;
import com.rallevel.faceteach.app.teacher.ask.shakehandask.handselect.HandSelectAdapter;
import com.rallevel.faceteach.app.teacher.ask.shakehandask.shakeask.ShakeNewFragment;
import com.rallevel.faceteach.utils.PpwSelectShakeNum;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.compentservice.bean.BeanZjyFaceTeachBase;
import com.seltavex.compentservice.bean.PushEntity;
import com.seltavex.compentservice.constant.Constant;
import com.seltavex.compentservice.constant.sp.GlobalVariables;
import com.seltavex.compentservice.utils.CommonUtil;
import com.seltavex.library_utils.DateTimeFormatUtil;
import com.seltavex.library_utils.SimpleTextWatcher;
import com.seltavex.libraryframework.bus.event.MessageEvent;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Implements the picker callback itself for the shake student count (chooseNum passes this). The
 * responder count uses the separate mIBtnOnClickListener, so the two pickers never overwrite each
 * other's value.
 */
public class AskNewFragment extends BaseMvpFragment<AskNewPresenter> implements AskNewContract.view, PpwSelectShakeNum.IBtnOnClickListener {
    public static final String TAG = "AskNewFragment";
    /**
     * The three column names are passed to the presenter as orderColumn by the three sort
     * handlers.
     */
    private static final String NUMBER = "StuNo";
    private static final String FREQUENCY = "joinAskCount";
    private static final String SCORE = "joinAskScore";
    @BindView(R2.id.refresh)
    SwipeRefreshLayout refresh;
    @BindView(R2.id.et_ask_title)
    EditText etAskTitle;
    @BindView(R2.id.et_ask_info)
    EditText etAskInfo;
    @BindView(R2.id.rv_list)
    RecyclerView mRvList;
    @BindView(R2.id.rb_shake)
    RadioButton rbShake;
    @BindView(R2.id.rb_hand)
    RadioButton rbHand;
    @BindView(R2.id.rb_robask)
    RadioButton rbRob;
    @BindView(R2.id.rb_number)
    RadioButton rbNumber;
    @BindView(R2.id.rb_frequency)
    RadioButton rbFrequency;
    @BindView(R2.id.rb_score)
    RadioButton rbScore;
    @BindView(R2.id.cb_select_all)
    CheckBox cbSelectAll;
    @BindView(R2.id.tv_show_choose_num)
    TextView tvShowChooseNum;
    @BindView(R2.id.tv_show_responder_num)
    TextView tv_show_responder_num;
    @BindView(R2.id.ic_shake)
    View icShake;
    @BindView(R2.id.ic_hand)
    View icHand;
    @BindView(R2.id.ic_responder)
    RelativeLayout ic_responder;
    @BindView(R2.id.sw_filter)
    Switch swFilter;
    @BindView(R2.id.tv_chose_count)
    TextView tvChoseCount;
    @BindView(R2.id.ed_search)
    EditText mEdtSearch;

    /**
     * Comes from the fragment arguments and supplies the course open id and activity id for every
     * list fetch and for submit.
     */
    private BeanZjyFaceTeachBase.BeanZjyFaceTeach mBeanZjyFaceTeach;

    /**
     * An empty id means a new ask. askShake, askHand and askRob overwrite its askType, and submit
     * sends that value as AskType.
     */
    private BeanAskListBase.BeanAskList mBeanAskList;
    private HandSelectAdapter mAdapter;
    //状态(1,草稿 2,进行中)
    private int mState;
    //是否过滤未签到学生
    private int mIsFilterNoSignStu = 0;
    //活动id
    private String mAskId;
    //选择提问数量
    private String mCurrentNum = "1";
    /**
     * Holds "-1" for unlimited, a picked number, or the literal "不限制" when loaded from an existing
     * ask. submit turns the literal back into -1 and parses the other values as an int.
     */
    private String responderNum = "-1";
    //提问类型
    private int askType;
    //抢答人数
    private int RunAskStuCount = -1;
    //选择的学生
    private List<BeanAllAskStuListBase.BeanAllAskStuList> mBeanAllAskStuList = new ArrayList<>();
    //选择排序 默认为学号
    private String orderColumn = NUMBER;
    //升序降序
    private String mIsAsc = "1";
    //搜索关键字
    private String mSearchBox = "";
    /**
     * Size of the last fetched student list; handIteamClick compares the selection count with it
     * to tick the select-all box.
     */
    private int mListSize;

    /**
     * Stores both beans as parcelables under their own TAG keys, which onCreate reads back.
     */
    public static AskNewFragment newInstance(BeanZjyFaceTeachBase.BeanZjyFaceTeach mBeanZjyFaceTeach, BeanAskListBase.BeanAskList beanAskList) {
        AskNewFragment at = new AskNewFragment();
        Bundle args = new Bundle();
        args.putParcelable(BeanZjyFaceTeachBase.BeanZjyFaceTeach.TAG, mBeanZjyFaceTeach);
        args.putParcelable(BeanAskListBase.BeanAskList.TAG, beanAskList);
        at.setArguments(args);
        return at;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments both bean fields stay null.
        Bundle arguments = this.getArguments();
        if (arguments!=null) {
            mBeanZjyFaceTeach = arguments.getParcelable(BeanZjyFaceTeachBase.BeanZjyFaceTeach.TAG);
            mBeanAskList = arguments.getParcelable(BeanAskListBase.BeanAskList.TAG);
        }
    }

    @Override
    protected int setLayout() {
        return R.layout.faceteach_fragment_ask_new;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new AskNewPresenter();
    }

    @Override
    public void initTopView(View view) {
        super.initTopView(view);
        mToolbarTitle.setText("新建提问");
    }

    @Override
    public void initView() {
        // Maps checked to 1 and unchecked to 0, then refetches the list with the current search
        // text and sort. view2Show's setChecked also fires this when it changes the switch state.
        swFilter.setOnCheckedChangeListener((buttonView, isChecked) -> {
            swFilter.setTextColor(ContextCompat.getColor(isChecked ? mContext : getContext(), isChecked ? R.color.mainColor : R.color.font_color_light));
            mIsFilterNoSignStu = isChecked ? 1 : 0;
            mPresenter.getHandSelAskStuList(mBeanZjyFaceTeach.getCourseOpenId(), mBeanZjyFaceTeach.getId(), mIsFilterNoSignStu, mAskId, mSearchBox, orderColumn, mIsAsc);

        });
        refresh.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.mainColor));
        // Pull-to-refresh goes through setCurrentPage(loading), which shows the spinner and
        // refetches.
        refresh.setOnRefreshListener(() -> {
            setCurrentPage(PageType.loading);
        });
        mAdapter = new HandSelectAdapter(R.layout.faceteach_item_hand_select_ask, null);
        mRvList.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        mRvList.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.empty_view, mRvList);
        // The selection is empty here, so this shows 0.
        tvChoseCount.setText(mBeanAllAskStuList.size() + "");
        //搜索框
        mEdtSearch.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                mSearchBox = s.toString();
                mPresenter.getHandSelAskStuList(mBeanZjyFaceTeach.getCourseOpenId(), mBeanZjyFaceTeach.getId(), mIsFilterNoSignStu, mAskId, mSearchBox, orderColumn, mIsAsc);
            }
        });
        mAdapter.setOnItemClickListener((adapter, view, position) -> handIteamClick(position));
        view2Show();
    }

    /**
     * An empty ask id means a new ask that starts as type 1; otherwise the form is filled from the
     * saved ask and its type is locked.
     */
    private void view2Show() {
        //如果为空 则为新加提问 ，有数据，则为编辑提问
        if (TextUtils.isEmpty(mBeanAskList.getId())) {
            // The default title is the current time formatted as yyyy-MM-dd HH:mm followed by a
            // fixed suffix.
            etAskTitle.setText(DateTimeFormatUtil.currentDateTime("yyyy-MM-dd HH:mm")+"的提问");
            askShake();
            rbShake.setChecked(true);
        } else {
            etAskTitle.setText(mBeanAskList.getTitle());
            etAskInfo.setText(mBeanAskList.getContent());
            askType = mBeanAskList.getAskType();
            //是否过滤未签到学生
            mIsFilterNoSignStu = mBeanAskList.getIsFilterNoSignStu();
            // mAskId is set only for type 2, so list fetches for an existing hand-picked ask carry
            // its id; for other types it stays null.
            if (askType == 2) {
                mAskId = mBeanAskList.getId();
            }
            swFilter.setChecked(mIsFilterNoSignStu == 1);
            if (askType == 1) {
                askShake();
                // The saved shake count is kept as a string and shown without the "人" suffix that
                // onClickSetManNum adds.
                mCurrentNum = mBeanAskList.getShakeStuCount() + "";
                tvShowChooseNum.setText(mCurrentNum);
                rbShake.setChecked(true);
            } else if (askType == 2) {
                mAskId = mBeanAskList.getId();
                askHand();
                rbHand.setChecked(true);
                rbHand.setChecked(true);
            } else if (askType == 3) {
                askRob();
                rbRob.setChecked(true);
                // A saved count of -1 means unlimited and is shown as "不限制" with no suffix; any
                // other count is shown with "人".
                if (mBeanAskList.getRunAskStuCount() == -1) {
                    responderNum = "不限制";
                    tv_show_responder_num.setText(responderNum);
                } else {
                    responderNum = mBeanAskList.getRunAskStuCount() + "";
                    tv_show_responder_num.setText(responderNum + "人");
                }
            }
            // While editing, the type radios are disabled so the ask type cannot change.
            rbShake.setEnabled(false);
            rbHand.setEnabled(false);
            rbRob.setEnabled(false);
        }
        // askShake, askHand or askRob has just set the bean's type, so a new ask (type 1) keeps
        // the switch visible; only type 3 hides it.
        if (mBeanAskList.getAskType() == 3) {
            swFilter.setVisibility(View.GONE);
        }

    }

    /**
     * Toggles one student in or out of mBeanAllAskStuList; removal relies on the list's
     * remove(Object) matching the same adapter item. Unticking always clears select-all. After
     * adding, select-all is ticked when the count reaches mListSize; for example, with 3 students
     * and 2 chosen, choosing the third makes 3 == 3.
     */
    private void handIteamClick(int position) {
        //单选
        if (Objects.requireNonNull(mAdapter.getItem(position)).isChecked()) {
            mBeanAllAskStuList.remove(mAdapter.getItem(position));
            cbSelectAll.setChecked(false);
            Objects.requireNonNull(mAdapter.getItem(position)).setChecked(false);
        } else {
            mBeanAllAskStuList.add(mAdapter.getItem(position));
            Objects.requireNonNull(mAdapter.getItem(position)).setChecked(true);

        }
        if (mListSize == mBeanAllAskStuList.size()) {
            cbSelectAll.setChecked(true);
        }
        tvChoseCount.setText(mBeanAllAskStuList.size() + "");
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    /**
     * Returns early if the views are not bound. The spinner is stopped first, and only loading
     * starts it again and refetches.
     */
    @Override
    public void setCurrentPage(PageType type) {
        if (refresh == null)
            return;
        refresh.setRefreshing(false);
        switch (type) {
            case normal:
                refresh.setRefreshing(false);
                break;
            case loading:
                refresh.setRefreshing(true);
                mPresenter.getHandSelAskStuList(mBeanZjyFaceTeach.getCourseOpenId(), mBeanZjyFaceTeach.getId(), mIsFilterNoSignStu, mAskId, mSearchBox, orderColumn, mIsAsc);
                break;
            default:
                break;
        }
    }


    /**
     * Builds a push payload of type 2 with the class state, the quiz id returned by the server and
     * the current user as creator. The content is HTML-style text naming the teacher and course.
     * The payload is serialised with Gson and sent with the trimmed title; startAT calls this only
     * for type 3.
     */
    public void sendGTMsg(BeanBase key) {
        PushEntity.DataJson dataJson = new PushEntity.DataJson();
        dataJson.setType(2);
        dataJson.setClassState(mBeanZjyFaceTeach.getClassState());
        dataJson.setTypeId(key.getQuizId());
        dataJson.setCreatorId(Constant.getUserId());
        dataJson.setContent(GlobalVariables.getDisplayName() + "在《" + mBeanZjyFaceTeach.getCourseName() + "》中发起了\n<font color=\"#F5941D\">提问</font>，是否立即参与！");
        String title = etAskTitle.getText().toString().trim();
        PushPresenter.pushMessageToTeach(mBeanZjyFaceTeach.getCourseOpenId(), mBeanZjyFaceTeach.getId(), title, new Gson().toJson(dataJson));
    }

    /**
     * Dispatches by view id; the bound ids come from R2, but the comparisons use R ids.
     */
    @OnClick({R2.id.add_question, R2.id.tv_save, R2.id.rb_hand, R2.id.rb_robask, R2.id.rb_shake, R2.id.tv_start, R2.id.rb_number,
            R2.id.rb_frequency, R2.id.rb_score, R2.id.ll_select_all, R2.id.li_choose_num, R2.id.li_responder_num})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.rb_shake) {
            askShake();
        } else if (i == R.id.rb_hand) {
            askHand();
        } else if (i == R.id.rb_robask) {
            askRob();
        } else if (i == R.id.tv_save) {
            askSave();
        } else if (i == R.id.tv_start) {
            askStart();
        } else if (i == R.id.li_choose_num) {
            chooseNum();
        } else if (i == R.id.rb_number) {
            HandSelectNumber();
        } else if (i == R.id.rb_frequency) {
            HandSelectFrequency();
        } else if (i == R.id.rb_score) {
            HandSelectScore();
        } else if (i == R.id.ll_select_all) {
            selectAll();
        } else if (i == R.id.li_responder_num) {
            chooseResponderNum();
        }else if (i == R.id.add_question) {
            // Opens the single-question screen in a container activity with the course bean;
            // onEventMainThread adds any question text posted under its key to the info field.
            if (mBeanZjyFaceTeach == null) return;
            Bundle bundle = new Bundle();
            bundle.putParcelable(BeanZjyFaceTeachBase.BeanZjyFaceTeach.TAG, mBeanZjyFaceTeach);
            startContainerActivity(AddOneQuestionFragment.class.getCanonicalName(),bundle);
        }
    }

    /**
     * Mode 2 with mIBtnOnClickListener, so a picked value updates responderNum and not
     * mCurrentNum.
     */
    private void chooseResponderNum() {
        PpwSelectShakeNum ppw = new PpwSelectShakeNum(mContext, mIBtnOnClickListener, 2);
        ppw.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.NO_GRAVITY, 0, 0);
    }

    /**
     * Stores "-1" when "不限制" is picked, but keeps the literal as the display text; any other pick
     * is shown with "人".
     */
    PpwSelectShakeNum.IBtnOnClickListener mIBtnOnClickListener = new PpwSelectShakeNum.IBtnOnClickListener() {
        @Override
        public void onClickSetManNum(String number) {
            if (number.equals("不限制")) {
                tv_show_responder_num.setText(number);
                responderNum = "-1";
            } else {
                responderNum = number;
                tv_show_responder_num.setText(number + "人");
            }
        }
    };

    /**
     * askRob, askHand and askShake each set both the askType field and the bean's type, show their
     * own settings panel and hide the other two. submit reads the field to build the student ids
     * and the bean for AskType, so both must stay in step.
     */
    private void askRob() {
        askType = 3;
        mBeanAskList.setAskType(3);
        ic_responder.setVisibility(View.VISIBLE);
        icHand.setVisibility(View.GONE);
        icShake.setVisibility(View.GONE);
    }

    private void askHand() {
        askType = 2;
        mBeanAskList.setAskType(2);
        icHand.setVisibility(View.VISIBLE);
        icShake.setVisibility(View.GONE);
        ic_responder.setVisibility(View.GONE);
    }

    private void askShake() {
        askType = 1;
        mBeanAskList.setAskType(1);
        icHand.setVisibility(View.GONE);
        icShake.setVisibility(View.VISIBLE);
        ic_responder.setVisibility(View.GONE);
    }

    //全选
    private void selectAll() {
        mBeanAllAskStuList.clear();
        if (mAdapter.getData().size() == 0) {
            cbSelectAll.setChecked(false);
        } else if (cbSelectAll.isChecked()) {
            for (BeanAllAskStuListBase.BeanAllAskStuList bean : mAdapter.getData()) {
                bean.setChecked(false);
            }
            cbSelectAll.setChecked(false);
        } else {
            for (BeanAllAskStuListBase.BeanAllAskStuList bean : mAdapter.getData()) {
                mBeanAllAskStuList.add(bean);
                bean.setChecked(true);
            }
            cbSelectAll.setChecked(true);
        }
        tvChoseCount.setText(mBeanAllAskStuList.size() + "");
        mAdapter.notifyDataSetChanged();
    }

    //按学号排序
    private void HandSelectNumber() {
        orderColumn = NUMBER;
        if (mIsAsc.equals("1")) {
            rbNumber.setText("↓ 学号");
            mIsAsc = "0";
        } else {
            rbNumber.setText("↑ 学号");
            mIsAsc = "1";
        }
        rbFrequency.setText("↑ 次数");
        rbScore.setText("↑ 得分");
        rbNumber.setTextColor(ContextCompat.getColor(mContext, R.color.mainColor));
        rbFrequency.setTextColor(Color.BLACK);
        rbScore.setTextColor(Color.BLACK);
        mPresenter.getHandSelAskStuList(mBeanZjyFaceTeach.getCourseOpenId(), mBeanZjyFaceTeach.getId(), mIsFilterNoSignStu, mAskId, mSearchBox, orderColumn, mIsAsc);

    }

    //按次数排序
    private void HandSelectFrequency() {
        orderColumn = FREQUENCY;
        if (mIsAsc.equals("1")) {
            rbFrequency.setText("↓ 次数");
            mIsAsc = "0";
        } else {
            rbFrequency.setText("↑ 次数");
            mIsAsc = "1";
        }
        rbNumber.setText("↑ 学号");
        rbScore.setText("↑ 得分");
        rbFrequency.setTextColor(ContextCompat.getColor(mContext, R.color.mainColor));
        rbNumber.setTextColor(Color.BLACK);
        rbScore.setTextColor(Color.BLACK);
        mPresenter.getHandSelAskStuList(mBeanZjyFaceTeach.getCourseOpenId(), mBeanZjyFaceTeach.getId(), mIsFilterNoSignStu, mAskId, mSearchBox, orderColumn, mIsAsc);

    }

    //按得分排序
    private void HandSelectScore() {
        orderColumn = SCORE;
        if (mIsAsc.equals("1")) {
            rbScore.setText("↓ 得分");
            mIsAsc = "0";
        } else {
            rbScore.setText("↑ 得分");
            mIsAsc = "1";
        }
        rbNumber.setText("↑ 学号");
        rbFrequency.setText("↑ 次数");
        rbScore.setTextColor(ContextCompat.getColor(mContext, R.color.mainColor));
        rbNumber.setTextColor(Color.BLACK);
        rbFrequency.setTextColor(Color.BLACK);
        mPresenter.getHandSelAskStuList(mBeanZjyFaceTeach.getCourseOpenId(), mBeanZjyFaceTeach.getId(), mIsFilterNoSignStu, mAskId, mSearchBox, orderColumn, mIsAsc);
    }

    /**
     * Mode 1 with this fragment as listener, so the pick arrives in onClickSetManNum and updates
     * mCurrentNum.
     */
    private void chooseNum() {
        PpwSelectShakeNum ppw = new PpwSelectShakeNum(mContext, this, 1);
        ppw.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.NO_GRAVITY, 0, 0);
    }

    /**
     * State 2 is sent to the server and kept in mState, so newAddQuizSuccess opens the follow-up
     * screen.
     */
    private void askStart() {
        mState = 2;
        submit(mState);


    }

    /**
     * State 1 marks a draft; newAddQuizSuccess then only closes the activity.
     */
    private void askSave() {
        mState = 1;
        submit(mState);
    }

    /**
     * Ignores rapid repeat clicks and requires a non-empty trimmed title. It then sends the form
     * as JSON, with SourceType fixed at 2 and ShakeStuCount as a string. For type 2 the selected
     * student ids are joined with a trailing comma, so ids a and b give "a,b,"; for other types an
     * empty string is sent.
     */
    private void submit(int state) {
        if (!CommonUtil.isNotFastClick()) {
            return;
        }


        // Converts the responder count before the title check, so RunAskStuCount is updated even
        // when submit returns early.
        if (responderNum.equals("不限制")) {
            RunAskStuCount = -1;
        } else {
            RunAskStuCount = Integer.parseInt(responderNum);
        }
        String title = etAskTitle.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            showToast("标题不能为空");
            return;
        }
        JsonObject jsonObject = new JsonObject();
        // For a new ask the id is empty, so Id is sent empty.
        jsonObject.addProperty("Id", mBeanAskList.getId());
        jsonObject.addProperty("CreatorId", Constant.getUserId());
        jsonObject.addProperty("CourseOpenId", mBeanZjyFaceTeach.getCourseOpenId());
        jsonObject.addProperty("ActivityId", mBeanZjyFaceTeach.getId());
        jsonObject.addProperty("Title", title);
        jsonObject.addProperty("Content", etAskInfo.getText().toString().trim());
        jsonObject.addProperty("State", state);
        jsonObject.addProperty("AskType", mBeanAskList.getAskType());
        jsonObject.addProperty("SourceType", 2);
        jsonObject.addProperty("IsFilterNoSignStu", mIsFilterNoSignStu);
        jsonObject.addProperty("ShakeStuCount", mCurrentNum);
        jsonObject.addProperty("RunAskStuCount", RunAskStuCount);
        jsonObject.addProperty("SchoolId", GlobalVariables.getSchoolId());
        jsonObject.addProperty("CreatorName", GlobalVariables.getDisplayName());

        StringBuffer stringBuilder = new StringBuffer();
        if (askType == 2) {
            for (BeanAllAskStuListBase.BeanAllAskStuList bean : mBeanAllAskStuList
            ) {
                stringBuilder.append(bean.getId() + ",");
            }
        }

        mPresenter.newAddQuiz(jsonObject.toString(), stringBuilder.toString());

    }

    /**
     * Result of the shake-count picker from chooseNum; the value is stored as-is and displayed
     * with the "人" suffix.
     */
    @Override
    public void onClickSetManNum(String number) {
        mCurrentNum = number;
        tvShowChooseNum.setText(number + "人");
        tvShowChooseNum.setVisibility(View.VISIBLE);
    }

    @Override
    public void newAddQuizSuccess(BeanBase key) {
        if (mState == 1) {
            //草稿
            getActivity().finish();
        } else if (mState == 2) {
            //发布课堂活动
            startAT(key);
        }
    }

    /**
     * Each branch passes the returned quiz id under "ykt_id" and closes the current activity after
     * launching. Type 1 also passes the shake count. Type 3 also passes the title as "ykt_name"
     * and sends the push message.
     */
    private void startAT(BeanBase key) {
        mAskId = key.getQuizId();
        if (askType == 1) {

            Bundle bundle = new Bundle();
            bundle.putParcelable(BeanZjyFaceTeachBase.BeanZjyFaceTeach.TAG, mBeanZjyFaceTeach);
            bundle.putString("ykt_id", key.getQuizId());
            bundle.putString("CurrentNum", mCurrentNum);
            startContainerActivity(ShakeNewFragment.class.getCanonicalName(), bundle);
            getActivity().finish();

        } else if (askType == 2) {
            if (askType == 2) {
                Bundle bundle = new Bundle();
                bundle.putString("ykt_id", mAskId);
                bundle.putParcelable(BeanZjyFaceTeachBase.BeanZjyFaceTeach.TAG, mBeanZjyFaceTeach);
                startContainerActivity(ShakeHandFragment.class.getCanonicalName(), bundle);
                getActivity().finish();
            }
        } else if (askType == 3) {
            Bundle bundle = new Bundle();
            bundle.putString("ykt_id", key.getQuizId());
            bundle.putString("ykt_name", etAskTitle.getText().toString());
            bundle.putParcelable(BeanZjyFaceTeachBase.BeanZjyFaceTeach.TAG, mBeanZjyFaceTeach);
            startContainerActivity(RobAskFragment.class.getCanonicalName(), bundle);
            sendGTMsg(key);
            getActivity().finish();
        }
    }

    @Override
    public void getHandSelAskStuListSuccess(BeanAllAskStuListBase key) {
        mBeanAllAskStuList.clear();
        tvChoseCount.setText(mBeanAllAskStuList.size() + "");

        mListSize = key.getStuList().size();
        cbSelectAll.setChecked(false);
        mAdapter.setNewData(key.getStuList());
        check2Save(key);
    }

    /**
     * Runs only for an existing type 2 ask whose server response lists selected ids. It ticks each
     * adapter item whose id is in that list and adds it to the selection. Select-all is ticked
     * when the list is non-empty and fully chosen; for example, 5 students with 5 matching ids
     * tick it.
     */
    private void check2Save(BeanAllAskStuListBase key) {
        if (TextUtils.isEmpty(mBeanAskList.getId())) {
            return;
        }
        if (askType != 2) {
            return;
        }
        List<String> selAskStuList = key.getSelAskStuList();
        if (selAskStuList.size() == 0) {
            return;
        }
        for (BeanAllAskStuListBase.BeanAllAskStuList bean : mAdapter.getData()) {
            if (selAskStuList.contains(bean.getId())) {
                mBeanAllAskStuList.add(bean);
                bean.setChecked(true);
            }
        }
        tvChoseCount.setText(mBeanAllAskStuList.size() + "");
        if (mBeanAllAskStuList.size() != 0 && mBeanAllAskStuList.size() == mAdapter.getData().size()) {
            cbSelectAll.setChecked(true);
        }

    }

    /**
     * For the key "ykt_activity_getQuestionText", appends the posted text to the info field. A
     * newline is added first only when the field already has text.
     */
    @Override
    public void onEventMainThread(MessageEvent messageEvent) {
        super.onEventMainThread(messageEvent);
        if ("ykt_activity_getQuestionText".equals(messageEvent.getKey())) {
            String question = (String) messageEvent.getObj();
            if (TextUtils.isEmpty(etAskInfo.getText().toString())) {
                etAskInfo.setText(etAskInfo.getText().append(question));
            } else {
                etAskInfo.setText(etAskInfo.getText().append("\n").append(question));

            }

        }
    }
}
