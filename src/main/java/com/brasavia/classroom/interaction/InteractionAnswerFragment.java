/*
 * Shows one classroom question command to a student, takes the answers and submits them, and
 * reacts to end, answer and reset events sent over EventBus. The command JSON goes into the
 * fragment arguments and is parsed in initView. It then passes through notifyDataChanged,
 * refreshQuestion and updateUI, which choose a layout for the interaction type, set up the group
 * picker and start or freeze the elapsed-time display. Answer views live in mBaseAnswerMap, which
 * is handed to the answer adapter. Each answer change recomputes progress through getSubmitJson
 * and saves it through QuestionHelper. A submission goes through onSubmitClick, where the checks
 * and confirm dialogs run, and then to submitAnswerResult, which calls AnswerSubmit. The EventBus
 * registration in onCreate and the unregistration in onDestroy must stay paired.
 */
package com.brasavia.classroom.interaction;

import android.content.pm.ActivityInfo;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.brasavia.classroom.BaseSupportFragment;
import com.brasavia.classroom.command.QuestionHelper;
import com.brasavia.classroom.config.WebPathConfig;
import com.brasavia.classroom.event.AnswerEvent;
import com.brasavia.classroom.interaction.adapter.AnswerAdapter;
import com.brasavia.classroom.interaction.adapter.QuestionAdapter;
import com.brasavia.classroom.interaction.adapter.StudentAdapter;
import com.brasavia.classroom.interaction.controller.AnswerSubmit;
import com.brasavia.classroom.interaction.controller.PenToolController;
import com.brasavia.classroom.interaction.controller.QuestionController;
import com.brasavia.classroom.interaction.interfaces.IRespondChangeListener;
import com.brasavia.classroom.interaction.model.AnswerInfoModel;
import com.brasavia.classroom.interaction.model.AnswerResultInfo;
import com.brasavia.classroom.interaction.model.InteractionType;
import com.brasavia.classroom.interaction.model.SubmitInfo;
import com.brasavia.classroom.interaction.upload.BatchUpload;
import com.brasavia.classroom.interaction.view.CommonDialog;
import com.brasavia.classroom.interaction.view.QuickQuestionView;
import com.brasavia.classroom.interaction.view.RandomQuestionView;
import com.brasavia.classroom.interaction.view.answer.BaseRespondView;
import com.brasavia.classroom.interaction.view.group_select.GroupHelper;
import com.brasavia.classroom.interaction.view.group_select.GroupSelectDialog;
import com.seltavex.library_utils.BitmapUtils;
import com.brasavia.classroom.utils.TimeUtils;
import com.brasavia.classroom.view.PaintView;
import com.brasavia.classroom.view.PenToolBarView;
import com.brasavia.imageselector.utils.GsonUtil;
import com.brasavia.rtsp.PlayerActivity;
import com.brasavia.rtsp.RealCastService;
import com.brasavia.rtsp.utils.ActivityUtils;
import com.brasavia.rtsp.utils.CountPlusTimer;
import com.prinono.widget.dialog.SweetAlertDialog;
import com.rallevel.screencenter.R;
import com.rallevel.screencenter.bean.interaction.AnswerViewInfo;
import com.rallevel.screencenter.bean.interaction.NsUploadFile;
import com.rallevel.screencenter.bean.interaction.QuestionCmdBean;
import com.rallevel.screencenter.bean.interaction.QuestionTypeBean;
import com.seltavex.compentservice.constant.Constant;
import com.seltavex.lib_mango.Config;
import com.seltavex.lib_mango.Mango;
import com.seltavex.lib_mango.MultiplexImage;
import com.seltavex.library_utils.KLog;
import com.seltavex.library_utils.LogUtils;
import com.seltavex.library_utils.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

/**
 * Fragment that renders a question command and runs the answer flow; it also listens for pen-tool
 * validity changes so the annotation toolbar stays in step with the shared PenToolController.
 */
public class InteractionAnswerFragment extends BaseSupportFragment implements View.OnClickListener, PenToolController.IPenToolValidListener {

    /**
     * Bundle key under which newInstance stores the raw question command JSON; initView reads the
     * same key back and parses it into a QuestionCmdBean.
     */
    public static final String KEY_DATA = "KEY_DATA";
    public static final String TAG = "AnswerFragment";

    /**
     * Root content container; saveImage captures it as a bitmap before drawing the annotations on
     * top.
     */
    private LinearLayout mContainerLinearLayout;
    private RecyclerView mAnswerRecyclerView;
    private RecyclerView mQuestionRecyclerView;

    private RecyclerView rv_student;
    private ImageView img_stu;

    private TextView mBtnSubmit;
    private View ll_group;
    private TextView tv_group;
    private View iv_group;

    private ImageView iv_card_state;
    private TextView mQuestionTitle;
    private TextView mQuestionTime;
    private TextView mAnswerIndicator;
    private TextView mAnswerCard;
    private LinearLayout mLlAnswerCardSwitch;
    private FrameLayout mFlRightLayout;

    /**
     * Screenshot button inside the pen toolbar; it is disabled when a capture starts and
     * re-enabled in saveImage's doFinally, so only one capture runs at a time.
     */
    private View mShotView;
    private PenToolBarView mPenToolBarView;
    private PaintView mPaintView;

    private QuickQuestionView mQuickQuestionView;

    private RandomQuestionView mRandomQuestionView;

    private AnswerAdapter mAnswerAdapter;
    /**
     * Answer views keyed by question id (the event handler looks them up by quesid). It is shared
     * with AnswerAdapter through setBaseAnswerMap. Being a LinkedHashMap, it is iterated in
     * insertion order by setAnswerEnable, getAnswerPhotoInfos and the submit JSON builder. It is
     * cleared whenever a command is re-rendered.
     */
    private Map<String, BaseRespondView> mBaseAnswerMap = new LinkedHashMap<>();
    private QuestionAdapter mQuestionAdapter;

    private AnswerSubmit mSubmit;

    private QuestionController mQuestionController;

    /**
     * Current command; it stays null until a command with a non-empty work id arrives, and it is
     * replaced only when a command with a different work id comes in.
     */
    private QuestionCmdBean mQuestionCmdBean;

    /**
     * Count-up timer driving the elapsed-time label; it is stopped on submit, on end events and in
     * onDestroy.
     */
    private CountPlusTimer plusTimer = new CountPlusTimer();

    /**
     * Converts each timer tick from seconds to milliseconds, because the label's tag is read back
     * as milliseconds in getSubmitJson; for example, tick 75 stores 75000.
     */
    private CountPlusTimer.ITimePlusListener timeListener = (time) -> setQuestionTime(time * 1000);
    private List<AnswerInfoModel.StudentBean> answerInfoStuList;
    private StudentAdapter studentAdapt;
    /**
     * Index into answerInfoStuList of the student whose answer image is previewed; each reader
     * checks it against the list size before use.
     */
    private int seleStuposition;
    /**
     * Used only to run setAnswerEnable 100 ms after the answer panel is expanded.
     */
    private Handler mHandler = new Handler();

    /**
     * Answer id passed to the submit builder; a fresh random UUID is created each time a question
     * list is shown through the default branch of refreshQuestion, and it is null before that.
     */
    private String mAnswerId;
    private CommonDialog commitDialog;
    /**
     * Result of the latest getSubmitJson call; the confirm-dialog callbacks read this field when
     * clicked, not a copy taken when the dialog opened.
     */
    private SubmitInfo submitInfo = null;
    private InteractionType currInteractionType;
    private GroupSelectDialog groupSelectDialog;
    private Disposable disposable;
    /**
     * Photo attachments collected by the latest getSubmitJson call and handed to AnswerSubmit with
     * the JSON.
     */
    private List<NsUploadFile> mNsUploadFiles;

    /**
     * The command is kept as a JSON string in the arguments, so it survives fragment re-creation
     * and is parsed only in initView.
     */
    public static InteractionAnswerFragment newInstance(String questionCmd) {
        Bundle args = new Bundle();
        args.putString(KEY_DATA, questionCmd);
        InteractionAnswerFragment fragment = new InteractionAnswerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getActivity().getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        EventBus.getDefault().register(this);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        PenToolController.getInstance().unRegisteredListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        plusTimer.stopTimer();
        if (mSubmit != null) {
            mSubmit.destroy();
            mSubmit = null;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_answer;
    }

    @Override
    public void initView() {
        answerInfoStuList = new ArrayList<>();

        mContainerLinearLayout = mRootView.findViewById(R.id.ll_container);
        mAnswerRecyclerView = mRootView.findViewById(R.id.rv_answer);
        mQuestionRecyclerView = mRootView.findViewById(R.id.mZoomRecyclerView);

        rv_student = mRootView.findViewById(R.id.rv_student);
        img_stu = mRootView.findViewById(R.id.img_stu);

        mBtnSubmit = mRootView.findViewById(R.id.btn_submit);
        ll_group = mRootView.findViewById(R.id.ll_group);
        tv_group = mRootView.findViewById(R.id.tv_group);
        iv_group = mRootView.findViewById(R.id.iv_group);
        mQuickQuestionView = mRootView.findViewById(R.id.mQuickQuestionView);
        mRandomQuestionView = mRootView.findViewById(R.id.mRandomQuestionView);

        // Runs before any command exists; setAnswerEnable then iterates an empty map, so only the
        // button and group styling change.
        setButtonState(false, "提交");
        mFlRightLayout = mRootView.findViewById(R.id.right_layout);
        mLlAnswerCardSwitch = mRootView.findViewById(R.id.ll_card_switch);
        iv_card_state = mRootView.findViewById(R.id.iv_card_state);
        mQuestionTitle = mRootView.findViewById(R.id.tv_question_type);
        mQuestionTime = mRootView.findViewById(R.id.tv_timer);
        mAnswerIndicator = mRootView.findViewById(R.id.tv_answer_order);
        mAnswerCard = mRootView.findViewById(R.id.tv_answer_card);


        // Submitter bound to the host activity and the shared BatchUpload instance; it is released
        // in onDestroy.
        mSubmit = new AnswerSubmit(getActivity(), BatchUpload.instance());


        mPaintView = mRootView.findViewById(R.id.pv_draw);
        mPenToolBarView = mRootView.findViewById(R.id.pb_answer);
        mShotView = mPenToolBarView.findViewById(R.id.shot);

        initRecyclerView();
        initPaintView();
        initListeners();
        // Without arguments, nothing is shown until a caller uses the public notifyDataChanged.
        if (getArguments() != null) {
            String json = getArguments().getString(KEY_DATA);
            // This local shadows the field; notifyDataChanged is what stores the parsed bean into
            // mQuestionCmdBean.
            QuestionCmdBean mQuestionCmdBean = GsonUtil.json2Bean(json, QuestionCmdBean.class);
            notifyDataChanged(mQuestionCmdBean);
        }

    }

    /**
     * Wires three lists: the vertical answer cards, the vertical snapping question pictures, and a
     * three-column grid of students whose submitted answers can be previewed after this student
     * submits.
     */
    private void initRecyclerView() {
        mAnswerRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        mAnswerAdapter = new AnswerAdapter(R.layout.item_answer_card, null);
        mAnswerAdapter.setBaseAnswerMap(mBaseAnswerMap);
        mAnswerAdapter.setChangeListener(iRespondChangeListener);
        mAnswerRecyclerView.setAdapter(mAnswerAdapter);

        mQuestionRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        mQuestionAdapter = new QuestionAdapter(R.layout.item_question, null);
        mQuestionRecyclerView.setAdapter(mQuestionAdapter);
        LinearSnapHelper linearSnapHelper = new LinearSnapHelper();
        linearSnapHelper.attachToRecyclerView(mQuestionRecyclerView);
        // Tapping a question picture only rebinds that row; no selection state is kept here.
        mQuestionAdapter.setOnItemClickListener((adapter, view, position) -> mQuestionAdapter.notifyItemChanged(position));




        rv_student.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        studentAdapt = new StudentAdapter(mContext, answerInfoStuList, seleStuposition);
        rv_student.setAdapter(studentAdapt);
        // The lambda parameter shadows the field, so the click position is copied into
        // this.seleStuposition before the adapter is told which cell to highlight and the preview
        // is reloaded.
        studentAdapt.setOnItemClickListener((adapter, view, seleStuposition) -> {
            this.seleStuposition = seleStuposition;
            studentAdapt.setSeleStuposition(this.seleStuposition);
            studentAdapt.notifyDataSetChanged();
            loadSeleStuImg();
        });
        // At this point mQuestionCmdBean is still null when called from initView, so this call
        // hides the student grid and preview.
        loadSeleStuImg();
        //点击学生头像时，显示点击的第几个人的作答图片
        img_stu.setOnClickListener(view -> {
            // Opens the full-screen viewer at the first image of the selected student; the bounds
            // check keeps loadImage from indexing past the list.
            if (seleStuposition < answerInfoStuList.size()) {
                Mango.setImages(loadImage());
                Mango.setPosition(0);
                Mango.setShowCloseBtn(true);
                Mango.setShowTitleNav(false);
                Mango.setKeepScreenOn(true);
                Mango.open(mContext);
            }
        });
    }

    /**
     * Builds viewer entries from the image paths of the selected student's first answer, turning
     * each path into a URL with that student's user id; for example, three paths give three
     * images. The result is an empty list when the student has no answers or the first answer has
     * no paths. The caller must ensure seleStuposition is within answerInfoStuList.
     */
    public List<MultiplexImage> loadImage() {
        List<MultiplexImage> list = new ArrayList<>();
        if (answerInfoStuList.get(seleStuposition).getAnswers().size() == 0) {
            return list;
        }
        if (answerInfoStuList.get(seleStuposition).getAnswers().get(0).getImgpaths().size() == 0) {
            return list;
        }
        List<String> imgs = answerInfoStuList.get(seleStuposition).getAnswers().get(0).getImgpaths();
        for (int i = 0, size = imgs.size(); i < size; i++) {
            String questionPicUrl = WebPathConfig.getQuestionPicUrl(answerInfoStuList.get(seleStuposition).getUserid(), imgs.get(i));
            MultiplexImage multiplexImage = new MultiplexImage(questionPicUrl, 1);
            list.add(multiplexImage);
        }

        return list;
    }

    /**
     * The student grid and preview appear only once this student's own command is marked
     * submitted; before that both are hidden. When the selection is valid, the first image of the
     * first answer is loaded with Glide, with a failure placeholder. When there are no answers or
     * paths, the method returns early and leaves the previous image in place. An out-of-range
     * index hides the preview.
     */
    private void loadSeleStuImg() {
        if (mQuestionCmdBean != null && mQuestionCmdBean.isSubmitted()) {
            rv_student.setVisibility(VISIBLE);
            img_stu.setVisibility(VISIBLE);
            if (seleStuposition < answerInfoStuList.size()) {
                img_stu.setVisibility(VISIBLE);
                if (answerInfoStuList.get(seleStuposition).getAnswers().size() == 0)
                    return;
                if (answerInfoStuList.get(seleStuposition).getAnswers().get(0).getImgpaths().size() == 0)
                    return;
                String path = answerInfoStuList.get(seleStuposition).getAnswers().get(0).getImgpaths().get(0);
                String questionPicUrl = WebPathConfig.getQuestionPicUrl(answerInfoStuList.get(seleStuposition).getUserid(), path);
                Glide.with(mContext).load(questionPicUrl).error(R.mipmap.img_failed).into(img_stu);
            } else {
                img_stu.setVisibility(GONE);
            }
        } else {
            //提交前隐藏
            rv_student.setVisibility(GONE);
            img_stu.setVisibility(GONE);
        }
    }

    /**
     * Links the drawing surface to its toolbar and seeds the toolbar's enabled state from the
     * controller, then subscribes for later changes. Pen, eraser and select need no handling here;
     * only undo, clear and screenshot act.
     */
    private void initPaintView() {
        mPaintView.bindPenBarView(mPenToolBarView);
        mPenToolBarView.setValidate(PenToolController.getInstance().isbPenToolValid());
        PenToolController.getInstance().registeredListener(this);

        mPenToolBarView.setPenToolBarListener(new PenToolBarView.PenToolBarListener() {
            @Override
            public void onPenClick(String cutColor, int index) {
            }

            @Override
            public void onEraserClick() {
            }

            @Override
            public void onUndoClick() {
                mPaintView.undo();
            }

            @Override
            public void onClearClick() {
                mPaintView.clearCanvas();
            }

            @Override
            public void onScreenShotClick() {
                // Disabled first so repeated taps during a capture do nothing; saveImage
                // re-enables it when its stream ends.
                mShotView.setEnabled(false);
                saveImage();
            }

            @Override
            public void onSelectClick() {
            }
        });
    }

    /**
     * The quick-answer button bypasses onClick's toasts and submits directly, but it still ignores
     * taps once the command is ended or submitted.
     */
    private void initListeners() {
        mBtnSubmit.setOnClickListener(this);
        ll_group.setOnClickListener(this);
        mQuickQuestionView.setOnQuickButtonListener(new QuickQuestionView.OnQuickButtonListener() {
            @Override
            public void onQuickButtonClick() {
                if (mQuestionCmdBean.isEndSubmit() || mQuestionCmdBean.isSubmitted()) {
                    return;
                }
                // The quick view is switched to its answered look right after onSubmitClick starts
                // the submission, without waiting for the upload callback; pic tells it whether
                // the question has pictures.
                onSubmitClick();
                boolean pic = (mQuestionCmdBean.picUrls != null && mQuestionCmdBean.picUrls.size() > 0);
                mQuickQuestionView.showHaveQuicked(pic);
            }

            @Override
            public void onShowContentClick() {

            }
        });
        mLlAnswerCardSwitch.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_submit) {
            if (mQuestionCmdBean.isSubmitted()) {
                ToastUtil.showShort("已提交,不需要重复提交!");
                return;
            }

            if (mQuestionCmdBean.isEndSubmit()) {
                ToastUtil.showShort("已经结束答题,无法继续作答哦!");
                return;
            }
            onSubmitClick();
        } else if (v.getId() == R.id.ll_card_switch) {
            // Maps the current panel visibility to the next state: visible gives 1 (collapse),
            // hidden gives 0 (expand).
            int viewState = mFlRightLayout.getVisibility() == View.VISIBLE ? 1 : 0;
            switchCardShow(viewState);

        } else if (v.getId() == R.id.ll_group) {
            if (groupSelectDialog != null) {
                // Rotates the group arrow while the picker is open; the dismiss listener set in
                // initGroupDialog turns it back to 0.
                iv_group.setRotation(180);
                groupSelectDialog.show();
            }
        }
    }


    /**
     * Hides the switch, panel, card label and indicator first, then shows the set for the
     * requested state: 0 shows the expanded answer panel, 1 the collapsed bar with the progress
     * indicator, and 2 leaves everything hidden for the non-list interaction types. Any state
     * other than 0 also closes the soft keyboard.
     */
    private void switchCardShow(int viewState) {
        if (viewState != 0) {
            hideSoftInput();
        }
        mLlAnswerCardSwitch.setVisibility(GONE);
        mFlRightLayout.setVisibility(GONE);
        mAnswerCard.setVisibility(GONE);
        mAnswerIndicator.setVisibility(GONE);
        switch (viewState) {
            case 0:
                mLlAnswerCardSwitch.setVisibility(VISIBLE);
                iv_card_state.setRotation(0);
                mFlRightLayout.setVisibility(VISIBLE);
                // Touchability of the answer views is re-applied 100 ms later on mHandler, not in
                // the same pass that makes the panel visible.
                mHandler.postDelayed(() -> {
                    setAnswerEnable();
                }, 100);
                break;
            case 1:
                iv_card_state.setRotation(180);
                mLlAnswerCardSwitch.setVisibility(VISIBLE);
                mAnswerCard.setVisibility(VISIBLE);
                mAnswerIndicator.setVisibility(VISIBLE);
                break;
            case 2:
                break;
        }
    }

    /**
     * Hiding clears the canvas, so any annotations are lost, and INVISIBLE keeps the layout space.
     * Showing forces the toolbar valid regardless of the controller's current value.
     */
    private void showPaintView(boolean show) {
        if (show) {
            mPaintView.setVisibility(VISIBLE);
            mPenToolBarView.setVisibility(VISIBLE);
            mPenToolBarView.setValidate(true);
        } else {
            mPaintView.clearCanvas();
            mPaintView.setVisibility(View.INVISIBLE);
            mPenToolBarView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Adopts the command only when checkNewQuestion accepts it; otherwise the existing bean is
     * re-rendered, or nothing happens if there is none. Adopting resets the student preview data
     * and recomputes the interaction type. Every render renumbers questions, rebuilds the
     * controller, clears the answer-view map and refreshes the screen.
     */
    public void notifyDataChanged(QuestionCmdBean question) {
        LogUtils.iTag(TAG, "notifyDataChanged");
        if (checkNewQuestion(question)) {
            //分组不进行重设
            if (question != null && mQuestionCmdBean != null) {
                // Keeps the previous group choice when the new command comes from the same sender
                // with the same non-negative group count; for example, stugroup 4 with groupIndex
                // 2 carries 2 into the next question.
                if (question.stugroup != -1
                        && question.stugroup == mQuestionCmdBean.stugroup
                        && TextUtils.equals(question.senderid, mQuestionCmdBean.senderid)) {
                    question.groupIndex = mQuestionCmdBean.groupIndex;
                }
            }

            mQuestionCmdBean = question;

            // question cannot be null here because checkNewQuestion returned true, so
            // requireNonNull only documents that.
            currInteractionType = getInteractionType(Objects.requireNonNull(mQuestionCmdBean));//设置当前详细互动类型
            //清空学生数据
            answerInfoStuList.clear();
            if (studentAdapt != null) {
                studentAdapt.notifyDataSetChanged();
            }
            img_stu.setImageResource(0);
            img_stu.setVisibility(GONE);
        }
        if (mQuestionCmdBean != null) {
            // Also runs for a repeated work id, so QuestionHelper always holds the bean that is on
            // screen.
            QuestionHelper.getInstance().updateCurrentInfo(mQuestionCmdBean);
            //刷新题目序号
            for (int i = 0; i < mQuestionCmdBean.questions.size(); i++) {
                if (i > 0) {
                    AnswerViewInfo preinfo = mQuestionCmdBean.questions.get(i - 1);
                    AnswerViewInfo info = mQuestionCmdBean.questions.get(i);
                    if (info.getQuesgroup() == preinfo.getQuesgroup()) {
                        info.setGnumorder(preinfo.getGnumorder() + 1);
                    }
                }
            }
            mQuestionController = new QuestionController(mQuestionCmdBean);

            // Old answer views are dropped before the refresh, so the progress count and the
            // submit JSON cannot include views from an earlier render.
            mBaseAnswerMap.clear();
            refreshQuestion();
        }
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
    }

    /**
     * Callers pass milliseconds: timer ticks times 1000, or the difference between submit time and
     * local creation time. Negative values are clamped to 0. The label shows minutes and seconds
     * from TimeUtils, and the raw value is stored in the tag, where getSubmitJson reads it as the
     * answer duration.
     */
    private void setQuestionTime(long second) {
        if (second < 0) {
            second = 0;
        }
        String minute = TimeUtils.getMinutes(second);
        String seconds = TimeUtils.getSeconds(second);
        String time = String.format("%s:%s", minute, seconds);

        mQuestionTime.setText(time);
        mQuestionTime.setTag(second);
    }

    /**
     * true gives the locked look (group picker disabled and the ended background on both buttons),
     * and false gives the active look. An empty txt keeps the current label. Touchability of every
     * answer view is re-evaluated at the end either way.
     */
    private void setButtonState(boolean isSubmit, String txt) {
        KLog.e(txt);
        if (isSubmit) {
            //分组不可点击
            ll_group.setEnabled(false);
            ll_group.setBackgroundResource(R.drawable.bg_commit_end);
            mBtnSubmit.setBackgroundResource(R.drawable.bg_commit_end);
        } else {
            //非提交状态
            ll_group.setEnabled(true);
            ll_group.setBackgroundResource(R.drawable.bg_commit);
            mBtnSubmit.setBackgroundResource(R.drawable.bg_commit);

        }
        if (!TextUtils.isEmpty(txt))
            mBtnSubmit.setText(txt);
        setAnswerEnable();
    }

    /**
     * Each answer view decides its own touchability from the current command, such as its
     * submitted or ended flags.
     */
    private void setAnswerEnable() {
        if (mBaseAnswerMap != null) {
            for (Map.Entry<String, BaseRespondView> stringBaseRespondViewEntry : mBaseAnswerMap.entrySet()) {
                BaseRespondView value = stringBaseRespondViewEntry.getValue();
                value.setTouchable(mQuestionCmdBean);
            }
        }
    }

    /**
     * Resets shared state before branching on the type. Auto-download is turned off, with only
     * Share turning it back on. The quick and random overlays are hidden. The picture list is
     * replaced, or emptied when there are no pictures. The player flags are set to picture
     * sharing, and any open stream player is closed. updateUI then runs for every type.
     */
    private void refreshQuestion() {
        mQuestionAdapter.setAutoDownload(mQuestionCmdBean.senderid, false);
        mQuickQuestionView.hide();
        mRandomQuestionView.hide();
        boolean isHasPic = false;
        if (mQuestionCmdBean.picUrls != null && !mQuestionCmdBean.picUrls.isEmpty()) {
            isHasPic = true;
        }
        if (isHasPic) {
            mQuestionAdapter.replaceData(mQuestionCmdBean.picUrls);
        } else {
            mQuestionAdapter.replaceData(new ArrayList<String>());
            LogUtils.eTag(TAG, "题面列表为空！");
        }
        KLog.e("currInteractionType=" + currInteractionType);
        Constant.setIsPlayer(false);
        Constant.setIsSharePic(true);
        PlayerActivity.closePlayerActivity();// 关闭推流界面
        // currInteractionType is recomputed only when a new work id is adopted, so a re-render
        // reuses the earlier type.
        switch (currInteractionType) {
            // Quick answer has three looks: answered, ended without answering, or waiting, with or
            // without question content. Annotation is available only when there are pictures.
            case QuickAnswer:
                mPaintView.clearCanvas();
                if (mQuestionCmdBean.isSubmitted() || mQuestionCmdBean.isEndSubmit()) {
                    if (mQuestionCmdBean.isSubmitted()) {
                        mQuickQuestionView.showHaveQuicked(isHasPic);
                    } else {
                        mQuickQuestionView.showQuickEnd();
                    }
                } else {
                    if (isHasPic) {
                        mQuickQuestionView.showHasContent();
                    } else {
                        mQuickQuestionView.showNoContent();
                    }
                }
                switchCardShow(2);
                showPaintView(isHasPic);
                break;
            case Share:
                mQuestionAdapter.setAutoDownload(mQuestionCmdBean.senderid, true);
                switchCardShow(2);
                showPaintView(true);
                break;
            // The random draw animation starts only while the command is neither submitted nor
            // ended.
            case Rand:
                switchCardShow(2);
                if (!mQuestionCmdBean.isSubmitted() && !mQuestionCmdBean.isEndSubmit()) {
                    //没作答,没结束
                    mRandomQuestionView.startRand();
                }
                showPaintView(isHasPic);
                break;
            // With a non-empty result, the result is shown and the end of the interaction is
            // recorded in QuestionHelper. The 4883 event posted here carries this work id, so this
            // fragment's own subscriber also matches it.
            case RandEnd:
                switchCardShow(2);
                if (!TextUtils.isEmpty(mQuestionCmdBean.randResult)) {
                    mRandomQuestionView.showResult(mQuestionCmdBean.randResult, isHasPic);
                    //提交状态存储
                    QuestionHelper.getInstance().saveEndSubmit(mQuestionCmdBean.workid);
                    EventBus.getDefault().post(new AnswerEvent(4883, mQuestionCmdBean.workid));
                    QuestionHelper.getInstance().setIsEndSubmit(true);
                }
                showPaintView(isHasPic);
                break;
            case H5:
                break;
            // Ordinary question lists, which covers None and SubjectAnswerWithShot. Old rows are
            // removed, the adapter is refilled, a 4882 event is posted, a fresh answer id is made,
            // the submitter is reset and the answer panel is expanded with annotation hidden.
            default:
                hideSoftInput();
                mAnswerRecyclerView.removeAllViews();
                mAnswerAdapter.replaceData(mQuestionCmdBean.questions);
                EventBus.getDefault().post(new AnswerEvent(4882, mQuestionCmdBean.workid));
                mAnswerId = UUID.randomUUID().toString();
                mSubmit.resetSubmitState();
                switchCardShow(0);
                showPaintView(false);
                break;
        }
        updateUI();
    }

    /**
     * Reuses one picker and only resizes it for a new group count. Picking a group stores its
     * index on the command, updates the label and progress, and saves the answers, so the choice
     * is kept with them.
     */
    private void initGroupDialog(int n) {
        if (groupSelectDialog == null) {
            groupSelectDialog = new GroupSelectDialog(mContext, n);
        } else {
            groupSelectDialog.setSize(n);
        }
        groupSelectDialog.setOnBtnClickListener((positionGroup, bean) -> {
            groupSelectDialog.dismiss();
            mQuestionCmdBean.groupIndex = positionGroup;
            tv_group.setText(bean.getGroupName());
            updateAnswerIndicator();
            QuestionHelper.getInstance().saveQuestionsAnswer(mQuestionCmdBean);
        });
        groupSelectDialog.setOnDismissListener(dialog -> iv_group.setRotation(0));
    }

    /**
     * Refreshes the title and progress, closes any open confirm or group dialog, then sets up
     * grouping and the time display. stugroup -1 means the command has no groups, so the picker is
     * hidden and reset.
     */
    private void updateUI() {
        // 刷新标题栏
        mQuestionTitle.setText(mQuestionCmdBean.questionTypeBean.toZhString());
        updateAnswerIndicator();
        //关掉对话框
        if (commitDialog != null && commitDialog.isShowing()) {
            commitDialog.dismiss();
        }
        //关掉分组
        if (groupSelectDialog != null) {
            groupSelectDialog.dismiss();
        }
        if (mQuestionCmdBean == null) {
            return;
        }

        //初始化分组
        if (mQuestionCmdBean.stugroup == -1) {
            ll_group.setVisibility(GONE);
            tv_group.setText("选择小组");
            if (groupSelectDialog != null) {
                groupSelectDialog.setSize(0);
                groupSelectDialog.setSelectIndex(-1);
            }
        } else {
            ll_group.setVisibility(VISIBLE);
            // Captures the old picker size and selection before initGroupDialog resizes it. The
            // command's groupIndex wins when it is set, or when the old picker had more groups
            // than the new count. For example, an old size of 6 with selection 3, a new count of 4
            // and groupIndex -1 gives -1. The picker is then opened for every grouped question
            // rendered.
            int size = 0;
            int selectIndex = -1;
            if (groupSelectDialog != null) {
                size = groupSelectDialog.getSize();
                selectIndex = groupSelectDialog.getSelectIndex();
            }
            initGroupDialog(mQuestionCmdBean.stugroup);

            if (mQuestionCmdBean.groupIndex != -1 || size > mQuestionCmdBean.stugroup) {
                selectIndex = mQuestionCmdBean.groupIndex;
            }
            String groupName = GroupHelper.getSelectGroupName(GroupHelper.getGroupData(mQuestionCmdBean.stugroup), selectIndex);
            tv_group.setText(groupName);
            groupSelectDialog.setSelectIndex(selectIndex);
            groupSelectDialog.show();
        }


        // Submitted or ended commands show a frozen duration; otherwise the count-up timer starts
        // from the seconds since local creation, clamped to 0, so a question created 90 s ago
        // starts at 90.
        if (mQuestionCmdBean.isSubmitted()) {
            setQuestionTime(mQuestionCmdBean.getSubmitAnswerTime() - mQuestionCmdBean.createdLocalTime);
        } else if (mQuestionCmdBean.isEndSubmit()) {
            setQuestionTime(mQuestionCmdBean.getSubmitAnswerTime() - mQuestionCmdBean.createdLocalTime);
        } else {
            long answerTime = (System.currentTimeMillis() - mQuestionCmdBean.createdLocalTime) / 1000;
            if (answerTime < 0) {
                answerTime = 0;
            }
            plusTimer.startTimer(1000, timeListener, (int) answerTime);
        }
    }

    /**
     * Shows answered over total and sets the button label to match. For example, 5 questions with
     * 2 unanswered show 3/5 and the submit label with (3/5). Ended commands get the ended label
     * and submitted ones the submitted label. It also refreshes mNsUploadFiles through
     * getSubmitJson.
     */
    private void updateAnswerIndicator() {
        submitInfo = getSubmitJson(mAnswerId, mQuestionCmdBean.workid);
        if (submitInfo != null) {
            int sum = submitInfo.mQuestionTotalNum;
            int notAnswerCount = submitInfo.mNotAnswerCount;
            int haveDone = sum - notAnswerCount;
            mAnswerIndicator.setText(String.format("%s/%s", haveDone, sum));


            KLog.e("haveDone=" + haveDone + " ,sum=" + sum);
            if (!mQuestionCmdBean.isEndSubmit()) {
                if (!mQuestionCmdBean.isSubmitted()) {
                    setButtonState(false, "提交(" + haveDone + "/" + sum + ")");
                } else {
                    setButtonState(true, "已提交");
                }
            } else {
                setButtonState(true, "已结束");
            }
        }
    }




    /**
     * 截屏
     *
     */
    private void saveImage() {
        // Ignores a new capture while an earlier one is still running.
        if (disposable != null && !disposable.isDisposed()) {
            return;
        }
        // The argument to just is evaluated immediately on the calling thread, so the view is
        // captured before the stream switches to the io scheduler for drawing and file writing.
        disposable = Observable.just(BitmapUtils.getCacheBitmapFromView(mContainerLinearLayout))
                .observeOn(Schedulers.io())
                .map(bitmap -> {
                    // The JPEG file name is the current time in milliseconds inside the screenshot
                    // directory from Config.
                    String name = Config.getShootScreenDir() + System.currentTimeMillis() + ".jpg";
                    Canvas canvas = new Canvas(bitmap);
                    // 绘制批注
                    mPaintView.drawToCanvas(canvas, false);
                    // 保存截屏
                    BitmapUtils.saveFile(bitmap, name);
                    // 释放截屏
                    bitmap.recycle();
                    // The bitmap is recycled after saving; only the file path travels on to the
                    // main-thread subscriber, which shows the toast when the path is non-empty.
                    // Errors are dropped, and doFinally still re-enables the button.
                    return name;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mShotView.setEnabled(true))
                .subscribe(
                        result -> {
                            if (!TextUtils.isEmpty(result)) {
                                ToastUtil.showShort("截图已保存至课堂笔记");
                            }
                        }
                        , throwable -> {
                }
                );
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscribeAnswerEvent(AnswerEvent event) {
        if (event.mState == 4886) {
            plusTimer.stopTimer();
            return;
        }

        if (TextUtils.isEmpty(event.workid) || mQuestionCmdBean == null || !event.workid.equals(mQuestionCmdBean.workid)) {
            return;
        }

        // State 4884 marks the command ended in a way that depends on its type; for rand it also
        // records the end and posts 4883 for the same work id. After the switch, if no live cast
        // is running, player data is stored and the player is not on top, the activity stack is
        // unwound and the stored stream is reopened.
        if (event.mState == 4884) {//结束作答或者  查看作答，不显示答案
            boolean isHasPic = false;
            if (mQuestionCmdBean.picUrls != null && !mQuestionCmdBean.picUrls.isEmpty()) {
                isHasPic = true;
            }
            switch (mQuestionCmdBean.questionTypeBean) {
                case quick:
                    mQuickQuestionView.showQuickEnd();
                    mQuestionCmdBean.setEndSubmit(true);
                    plusTimer.stopTimer();
                    break;
                case rand:
                    mRandomQuestionView.showResultEnd(isHasPic);
                    mQuestionCmdBean.setEndSubmit(true);
                    plusTimer.stopTimer();
                    //提交状态存储
                    QuestionHelper.getInstance().saveEndSubmit(mQuestionCmdBean.workid);
                    EventBus.getDefault().post(new AnswerEvent(4883, mQuestionCmdBean.workid));
                    QuestionHelper.getInstance().setIsEndSubmit(true);
                    break;
                case randEnd:
                    if (!mRandomQuestionView.isShowMini()) {
                        mRandomQuestionView.showResult(mQuestionCmdBean.randResult, isHasPic);
                    }
                    mQuestionCmdBean.setEndSubmit(true);
                    plusTimer.stopTimer();
                    break;
                default:
                    if (groupSelectDialog != null && groupSelectDialog.isShowing()) {
                        groupSelectDialog.dismiss();
                    }
                    mQuestionCmdBean.setEndSubmit(true);
                    setButtonState(true, "已结束");
                    break;
            }

            if (!RealCastService.isLive() && !TextUtils.isEmpty(Constant.getPlayerData()) && !ActivityUtils.isTopActivity(PlayerActivity.class)) {
                ActivityUtils.closeActivityUntil(InteractionAnswerActivity.class);
                getActivity().finish();
                KLog.e(TAG, "存在广播数据 复原广播");
                Constant.setIsPlayer(true);
                Constant.setIsSharePic(false);
                PlayerActivity.startPlayerActivity(getContext(), Constant.getPlayerData(), false);
            }
        } else if (event.mState == 4885) {
            if (mBaseAnswerMap != null && event.getCmdBean() != null && event.getCmdBean().questions != null) {
                LogUtils.iTag(TAG, "setCorrectAnswer");
                for (AnswerViewInfo info : event.getCmdBean().questions) {
                    BaseRespondView currView = mBaseAnswerMap.get(info.quesid);
                    if (currView != null) {
                        currView.setCorrectAnswer(info);
                    }
                }
            }
        } else {
            hideSoftInput();
            //显示答案
            if (event.mState == 4883) {
                KLog.e("InteractionAnswerFragment1", "questionTypeBean=" + mQuestionCmdBean.questionTypeBean);
                mQuestionCmdBean.setEndSubmit(true);

                if (mBaseAnswerMap != null) {
                    LogUtils.iTag(TAG, "setCorrectAnswer");
                    for (AnswerViewInfo info : mQuestionCmdBean.questions) {
                        BaseRespondView currView = mBaseAnswerMap.get(info.quesid);
                        if (currView != null) {
                            currView.setCorrectAnswer(info);
                        }
                    }
                }
            } else {
                mQuestionCmdBean.setEndSubmit(false);
            }

            if (mQuestionCmdBean.isEndSubmit()) {
                if (mQuestionCmdBean.isSubmitted()) {
                    setButtonState(true, "已提交");
                } else {
                    setButtonState(true, "已结束");
                    //快速作答（未查看）
                    if (mQuestionCmdBean.questionTypeBean == QuestionTypeBean.quick) {
                        mQuickQuestionView.showQuickEnd();
                    }
                    //随机未查看统计结果
                    if (mQuestionCmdBean.questionTypeBean == QuestionTypeBean.randEnd) {
                        if (!TextUtils.isEmpty(mQuestionCmdBean.randResult)) {
                            boolean isHasPic = false;
                            if (mQuestionCmdBean.picUrls != null && mQuestionCmdBean.picUrls.size() > 0) {
                                isHasPic = true;
                            }
                            mRandomQuestionView.showResult(mQuestionCmdBean.randResult, isHasPic);
                        }
                    }
                }
                // Ending also freezes the timer and closes any pending submit confirmation, so it
                // cannot submit after the end.
                plusTimer.stopTimer();
                //结束答题
                if (commitDialog != null && commitDialog.isShowing()) {
                    commitDialog.dismiss();
                }
            } else {
                if (mQuestionCmdBean.isSubmitted()) {
                    setButtonState(true, "已提交");
                } else {
                    setButtonState(false, "提交");
                }
            }
        }
    }

    /**
     * Quick, share and random types submit without checks. Other types are refused when nothing is
     * answered, and the refusal message differs for a screenshot-style subject question. They are
     * sent to the group picker when groups exist and none is chosen. Otherwise a confirm dialog
     * opens whose text depends on unanswered questions. For example, with 5 questions: 5
     * unanswered is refused, 2 unanswered asks about unfinished work, and 0 unanswered warns that
     * answers cannot be changed.
     */
    private void onSubmitClick() {
        submitInfo = getSubmitJson(mAnswerId, mQuestionCmdBean.workid);
        Log.i(TAG, "result = " + submitInfo.mSubmitJson.toString());

        if (currInteractionType == InteractionType.QuickAnswer
                || currInteractionType == InteractionType.Share
                || currInteractionType == InteractionType.RandEnd
                || currInteractionType == InteractionType.Rand) {
            //无需校验提交内容
            submitAnswerResult(submitInfo.mSubmitJson, mNsUploadFiles);
        } else {
            //需要校验提交内容
            if (submitInfo.mNotAnswerCount == submitInfo.mQuestionTotalNum) {
                //没有一题作答不允许提交
                if (currInteractionType == InteractionType.SubjectAnswerWithShot) {
                    ToastUtil.showShort("请将批注内容截图后再提交!");
                }else {
                    ToastUtil.showShort("请先答题后再提交!");
                }
                return;
            } else {
                //非快速，没有分组数据，显示分组提示
                int groupIndex = mQuestionCmdBean.groupIndex;
                int groupCount = mQuestionCmdBean.stugroup;
                if (groupCount != -1 && groupIndex == -1) {
                    if (groupSelectDialog == null) {
                        initGroupDialog(mQuestionCmdBean.stugroup);
                    }

                    groupSelectDialog.setSize(groupCount);
                    groupSelectDialog.setSelectIndex(groupIndex);
                    groupSelectDialog.show();
                    return;
                }


                if (submitInfo.mNotAnswerCount != 0) {
                    //没有全部作答，提示是否继续提交
                    commitDialog = new CommonDialog.Builder(getContext())
                            .setTitle("你还有未完成的题，确认提交？")
                            .setConfirm("确认提交")
                            .setCancel("暂不提交")
                            .setListener(new CommonDialog.DialogClickListener() {
                                @Override
                                public void onConfirmClick() {
                                    submitAnswerResult(submitInfo.mSubmitJson, mNsUploadFiles);
                                }

                                @Override
                                public void onCancelClick() {

                                }


                            }).show();
                } else {
                    //作答所有题目，确认后提交
                    commitDialog = new CommonDialog.Builder(getContext())
                            .setTitle("提交后不可修改，确定提交吗？")
                            .setConfirm("确认提交")
                            .setCancel("暂不提交")
                            .setListener(new CommonDialog.DialogClickListener() {
                                @Override
                                public void onConfirmClick() {
                                    submitAnswerResult(submitInfo.mSubmitJson, mNsUploadFiles);
                                }

                                @Override
                                public void onCancelClick() {
                                }
                            }).show();
                }
            }
        }
    }

    /**
     * Side effect: it refreshes mNsUploadFiles before building the JSON. The label tag holds
     * milliseconds, which are passed to the controller as whole seconds; for example, a tag of
     * 75500 becomes "75". mQuestionController must already exist, which notifyDataChanged ensures.
     */
    public SubmitInfo getSubmitJson(String answerId, String workId) {
        mNsUploadFiles = getAnswerPhotoInfos();
        long duration = 0;
        if (mQuestionTime.getTag() != null) {
            duration = (long) mQuestionTime.getTag();
        }
        return mQuestionController.getSubmitJson(mBaseAnswerMap, answerId, workId, String.valueOf((int) (duration / 1000)), mQuestionCmdBean.groupIndex);
    }

    /**
     * Concatenates the photo attachments of every answer view in map order, skipping null views,
     * null results and empty lists; the result is a new list, empty when nothing is attached.
     */
    public List<NsUploadFile> getAnswerPhotoInfos() {
        ArrayList<NsUploadFile> nsUploadFiles = new ArrayList<>();
        if (mBaseAnswerMap != null) {
            for (BaseRespondView baseRespondView : mBaseAnswerMap.values()) {
                if (baseRespondView != null) {
                    AnswerResultInfo respondResult = baseRespondView.getRespondResult();
                    if (respondResult != null) {
                        if (respondResult.photos != null && respondResult.photos.size() > 0) {
                            nsUploadFiles.addAll(respondResult.photos);
                        }
                    }
                }
            }
        }
        return nsUploadFiles;
    }



    /**
     * Re-checks the submitted and ended flags, because a confirm dialog can be accepted after an
     * end event or an earlier submit. The timer is stopped before the upload starts, so the
     * displayed time stays at the submit moment. The callback persists the submitted state and
     * shows the student preview.
     */
    private void submitAnswerResult(JSONObject result, List<NsUploadFile> files) {
        if (mQuestionCmdBean.isSubmitted()) {
            ToastUtil.showShort("已提交,不需要重复提交!");
            return;
        }
        if (mQuestionCmdBean.isEndSubmit()) {
            ToastUtil.showShort("已经结束答题,无法继续作答哦!");
            return;
        }
        plusTimer.stopTimer();
        mSubmit.execute(result, files, () -> {
            //提交状态存储
            QuestionHelper.getInstance().saveSubmitted(mQuestionCmdBean);
            hideSoftInput();
            setButtonState(true, "已提交");
            ToastUtil.showShort("提交成功");
            loadSeleStuImg();
        });

    }


    /**
     * Accepts only a non-null command with a non-empty work id that differs from the current one.
     * For example, a second push with the same work id returns false, so the pushed object is not
     * adopted and the current bean is re-rendered instead.
     */
    private boolean checkNewQuestion(QuestionCmdBean question) {
        if (question != null && !TextUtils.isEmpty(question.workid)) {
            LogUtils.iTag(TAG, "question = " + GsonUtil.jsonCreate(question));
            if (mQuestionCmdBean != null && question.workid.equals(mQuestionCmdBean.workid)) {
                return false;
            }
            return true;
        } else {
            LogUtils.iTag(TAG, "question cmd info =" + question);
            return false;
        }
    }

    /**
     * Direct question types map one to one. Otherwise, a single subject question whose stype is
     * not "normal" becomes SubjectAnswerWithShot. Failing that, a non-empty H5 URL gives H5, and
     * anything else stays None. At its only call site the argument is mQuestionCmdBean itself.
     */
    private InteractionType getInteractionType(QuestionCmdBean cmdBean) {
        InteractionType type = InteractionType.None;
        if (cmdBean.questionTypeBean == QuestionTypeBean.share) {
            type = InteractionType.Share;
        } else if (cmdBean.questionTypeBean == QuestionTypeBean.rand) {
            type = InteractionType.Rand;
        } else if (cmdBean.questionTypeBean == QuestionTypeBean.randEnd) {
            type = InteractionType.RandEnd;
        } else if (cmdBean.questionTypeBean == QuestionTypeBean.quick) {
            type = InteractionType.QuickAnswer;
        } else {
            if (cmdBean.questions.size() == 1 &&
                    cmdBean.questions.get(0).questype.equals(QuestionTypeBean.subject) &&
                    !cmdBean.questions.get(0).stype.equals("normal")) {

                type = InteractionType.SubjectAnswerWithShot;
            } else {
                if (cmdBean.h5Url != null && !mQuestionCmdBean.h5Url.isEmpty()) {
                    type = InteractionType.H5;
                }

            }
        }
        return type;
    }

    @Override
    public void onPenToolValidChanged(boolean valid) {
        mPenToolBarView.setValidate(valid);
    }

    @Override
    public boolean onBackPressedSupport() {
        LogUtils.iTag(TAG, "onBackPressedSupport");
        if (Constant.getIsLock() && !RealCastService.isLive()) {
            LogUtils.iTag(TAG, "当前锁屏状态中");
            ToastUtil.showLong("当前锁屏状态中，无法返回!");
            return true;
        }

        if (!QuestionHelper.getInstance().getIsEndSubmit()) {
            LogUtils.iTag(TAG, "当前互动未结束");
            ToastUtil.showLong("当前互动中，无法返回!");
            return true;
        }

        new SweetAlertDialog(mContext, SweetAlertDialog.WARNING_TYPE)
                .setTitleText("退出互动")
                .setContentText("确定退出互动吗？")
                .showCancelButton(true)
                .setConfirmText(mContext.getString(R.string.confirm))
                .setCancelText(mContext.getString(R.string.cancel))
                .setConfirmClickListener((dialog) -> {
                    dialog.dismiss();
                    getActivity().finish();
                }).setCancelClickListener((dialog) -> {
            dialog.dismiss();
        })
                .show();

        return true;
    }

    /**
     * Given to AnswerAdapter; each answer change recomputes the progress and button label and
     * saves the answers, and it does nothing before a command exists.
     */
    private IRespondChangeListener iRespondChangeListener = new IRespondChangeListener() {
        @Override
        public void onRespondChanged() {
            boolean needSaveAnswer = mQuestionCmdBean != null;

            if (needSaveAnswer) {
                updateAnswerIndicator();
                QuestionHelper.getInstance().saveQuestionsAnswer(mQuestionCmdBean);
            }

        }
    };


}
