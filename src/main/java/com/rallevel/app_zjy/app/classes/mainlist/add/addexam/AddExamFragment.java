/*
 * Hosts the add or edit exam screen: a title field, a spinner with three exam kinds, and three
 * child fragments stacked in one frame, of which only the chosen one is shown. Picking a kind sets
 * workType, then changeFragment rewires the toolbar's right button and calls showHide, which
 * toggles visibility and rebroadcasts any loaded exam data. The screen reaches its children only
 * through EventBus messages keyed by strings, carrying the title, save requests and loaded exam
 * data. When an exam id is present, the loading page state asks the presenter for the exam, and
 * editCourseExamSuccess stores it and selects the matching spinner entry.
 */
package com.rallevel.app_zjy.app.classes.mainlist.add.addexam;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.prinono.widget.spinner.MaterialSpinner;
import com.rallevel.app_zjy.R;
import com.rallevel.app_zjy.app.classes.mainlist.add.addexam.ExamTypeString.ExamType;
import com.rallevel.app_zjy.app.classes.mainlist.add.addexam.addbyhand.AddByHandFragment;
import com.rallevel.app_zjy.app.classes.mainlist.add.addexam.addgrading.AddGragingFragment;
import com.rallevel.app_zjy.app.classes.mainlist.add.addexam.addrandom.AddRandomFragment;
import com.seltavex.libraryframework.bus.event.MessageEvent;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;
import com.seltavex.libraryframework.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import static com.rallevel.app_zjy.app.classes.mainlist.add.addexam.ExamTypeString.Grading;
import static com.rallevel.app_zjy.app.classes.mainlist.add.addexam.ExamTypeString.QuesBank_ByHand;
import static com.rallevel.app_zjy.app.classes.mainlist.add.addexam.ExamTypeString.QuesBank_Random;

public class AddExamFragment extends BaseMvpFragment<AddExamPresenter> implements AddExamContract.View {

    @BindView(R.id.choose)
    MaterialSpinner choose;
    @BindView(R.id.activity_title)
    EditText activity_title;
    @BindView(R.id.choose_border_layout)
    LinearLayout chooseBorderLayout;

    /**
     * Child fragments for the three kinds, created only in initFragment; afterwards they are only
     * shown or hidden.
     */
    private Fragment addGrading, addByHand, addByRandom;
    /**
     * Kept in spinner order (random, by hand, grading) so an index from ExamType.getTypeInt
     * addresses the right child directly.
     */
    private List<Fragment> fragmentList;
    /**
     * workType follows the spinner, while chooseType is the kind taken from loaded exam data and
     * is what sendData reports.
     */
    private ExamType workType, chooseType = ExamType.QuesBank_Random;

    private FragmentTransaction transaction;
    private FragmentManager manager;
    private String courseOpenId;//课程id
    private String examId;//id为部位空是编辑，反之为新增
    private boolean isEdit = false;
    /**
     * Edit-permission flag, -1 when the arguments lack it, then replaced by the server value; 0
     * while editing locks the kind spinner.
     */
    private int isCanedit;
    private EditExamBean.ExamInfoBean infoBean;
    /**
     * Last loaded exam, null until editCourseExamSuccess runs; sendData posts nothing while it is
     * null.
     */
    private EditExamBean editExamBean;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            courseOpenId = getArguments().getString("ykt_course_open_id");
            examId = getArguments().getString("examId");
            isEdit = getArguments().getBoolean("isEdit");
            isCanedit = getArguments().getInt("isCanedit", -1);
        }
    }

    @Override
    protected int setLayout() {
        return R.layout.zjy_fragment_add_homework;
    }

    @Override
    public void initTopView(View view) {
        super.initTopView(view);
        // A null or empty exam id titles the screen as a new exam; any other value titles it for
        // editing.
        if (TextUtils.isEmpty(examId))
            mToolbarTitle.setText("新增考试");
        else mToolbarTitle.setText("编辑考试");
    }

    @Override
    protected void initPresenter() {
        mPresenter = new AddExamPresenter();
    }

    @Override
    public void initView() {
        // Child manager, so the three exam fragments live inside this fragment's own frame.
        manager = getChildFragmentManager();
        // Must be set before initFragment, because initFragment ends in changeFragment, which
        // calls workType.name().
        workType = ExamType.QuesBank_Random;
        initFragment();
        activity_title.setHint("考试名称");
        // Starts unclickable; changeFragment makes it clickable only when editing is locked, so
        // that taps then reach onViewClicked.
        chooseBorderLayout.setClickable(false);

        // Entry order must match ExamType.getTypeByInt: index 0 random, 1 by hand, 2 grading.
        String[] types = new String[]{QuesBank_Random, QuesBank_ByHand, Grading};
        ArrayAdapter adapter = new ArrayAdapter(mContext, R.layout.spinner_text, types);
        choose.setAdapter(adapter);
        choose.setPadding(0, 0, 0, 0);
        choose.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<String>() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, String item) {
                // Example: picking the third entry gives position 2, which maps to Grading, and
                // changeFragment then shows fragmentList index 2.
                workType = ExamType.getTypeByInt(position);
                changeFragment();
            }
        });
    }

    /**
     * Adds all three children in one transaction and lets changeFragment hide all but the current
     * one, so switching kinds only toggles visibility and never recreates a child.
     */
    private void initFragment() {
        fragmentList = new ArrayList<>();
        addGrading = AddGragingFragment.newInstance(Grading, courseOpenId, examId, isEdit);
        addByHand = AddByHandFragment.newInstance(QuesBank_ByHand, courseOpenId, examId, isEdit);
        addByRandom = AddRandomFragment.newInstance(QuesBank_Random, courseOpenId, examId, isEdit);
        fragmentList.add(addByRandom);
        fragmentList.add(addByHand);
        fragmentList.add(addGrading);

        transaction = manager.beginTransaction();
        transaction.add(R.id.frame, addByRandom);
        transaction.add(R.id.frame, addByHand);
        transaction.add(R.id.frame, addGrading);
        transaction.commit();
        // Applies the starting kind, random, to the right button and to child visibility.
        changeFragment();
    }

    private void changeFragment() {
        // While editing, every kind switch tells the children to enter edit state.
        if (isEdit) {
            MessageEvent event = new MessageEvent();
            event.setKey("edit_state");
            EventBus.getDefault().post(event);
        }
        // Grading has no further step, so its button reads Done and posts save_grading_exam right
        // after the title check.
        if (workType.name().equals(ExamType.Grading.name())) {
            mRightButton.setVisibility(View.VISIBLE);
            mRightButton.setText("完成");
            mRightButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each right-button handler rejects an empty title with a toast before posting
                    // anything.
                    if (TextUtils.isEmpty(activity_title.getText().toString())) {
                        showMessage("请输入考试名称");
                        return;
                    }
                    // The title goes out as its own event, posted ahead of the save request.
                    MessageEvent event = new MessageEvent();
                    event.setKey("change_exam_title");
                    event.setObj(activity_title.getText().toString());
                    EventBus.getDefault().post(event);
                    MessageEvent messageEvent = new MessageEvent();
                    if (workType.name().equals(ExamType.Grading.name())) {
                        messageEvent.setKey("save_grading_exam");
                    }
                    EventBus.getDefault().post(messageEvent);
                }
            });
        }
        // Locked edit: the spinner stops reacting, the border layout takes the taps, children get
        // edit_setting, and the button saves in place with the save_edit_* keys; this overrides
        // the Grading handler set above.
        if (isEdit && isCanedit == 0) {
            choose.setClickable(false);
            chooseBorderLayout.setClickable(true);
            MessageEvent event = new MessageEvent();
            event.setKey("edit_setting");
            EventBus.getDefault().post(event);
            mRightButton.setVisibility(View.VISIBLE);
            mRightButton.setText("完成");
            mRightButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (TextUtils.isEmpty(activity_title.getText().toString())) {
                        showMessage("请输入考试名称");
                        return;
                    }
                    MessageEvent event = new MessageEvent();
                    event.setKey("change_exam_title");
                    event.setObj(activity_title.getText().toString());
                    EventBus.getDefault().post(event);

                    // examType 1 with ZtWay 4 or 2 are the same codes that editCourseExamSuccess
                    // reads from ExamInfoBean for random and hand-picked question-bank exams.
                    Bundle bundle = new Bundle();
                    MessageEvent messageEvent = new MessageEvent();
                    if (workType.name().equals(ExamType.QuesBank_Random.name())) {
                        bundle.putInt("examType", 1);
                        bundle.putInt("ZtWay", 4);
                        messageEvent.setKey("save_edit_random_exam");
                    } else if (workType.name().equals(ExamType.QuesBank_ByHand.name())) {
                        bundle.putInt("examType", 1);
                        bundle.putInt("ZtWay", 2);
                        messageEvent.setKey("save_edit_byhand_exam");
                    } else if (workType.name().equals(ExamType.Grading.name())) {
                        // Grading sends an empty bundle with its save key.
                        messageEvent.setKey("save_grading_exam");
                    }
                    messageEvent.setObj(bundle);
                    EventBus.getDefault().post(messageEvent);
                }
            });
        } else {
            // Outside locked edit, the two question-bank kinds get a Next button that posts
            // save_random_exam or save_byhand_exam with the same codes, and Grading keeps the Done
            // handler set above.
            if (!workType.name().equals(ExamType.Grading.name())) {
                mRightButton.setVisibility(View.VISIBLE);
                mRightButton.setText("下一步");
                mRightButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (TextUtils.isEmpty(activity_title.getText().toString())) {
                            showMessage("请输入考试名称");
                            return;
                        }
                        MessageEvent event = new MessageEvent();
                        event.setKey("change_exam_title");
                        event.setObj(activity_title.getText().toString());
                        EventBus.getDefault().post(event);

                        Bundle bundle = new Bundle();
                        MessageEvent messageEvent = new MessageEvent();
                        if (workType.name().equals(ExamType.QuesBank_Random.name())) {
                            bundle.putInt("examType", 1);
                            bundle.putInt("ZtWay", 4);
                            messageEvent.setKey("save_random_exam");
                        } else if (workType.name().equals(ExamType.QuesBank_ByHand.name())) {
                            bundle.putInt("examType", 1);
                            bundle.putInt("ZtWay", 2);
                            messageEvent.setKey("save_byhand_exam");
                        }
                        messageEvent.setObj(bundle);
                        EventBus.getDefault().post(messageEvent);
                    }
                });
            }
        }

        // Example: QuesBank_ByHand gives index 1, so only the by-hand child stays visible.
        showHide(ExamType.getTypeInt(workType));
    }

    /**
     * Shows the child at position and hides the other two in one transaction, then rebroadcasts
     * loaded data; returns early if the list has not been built yet.
     */
    private void showHide(int position) {
        if (fragmentList == null) {
            return;
        }
        transaction = manager.beginTransaction();
        for (int i = 0; i < fragmentList.size(); i++) {
            if (i == position)
                transaction.show(fragmentList.get(i));
            else transaction.hide(fragmentList.get(i));
        }
        transaction.commit();
        sendData();
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    @Override
    public void setCurrentPage(PageType type) {
        switch (type) {
            case loading:
                if (TextUtils.isEmpty(examId)) return;
                mPresenter.editCourseExam(courseOpenId, examId);
                break;
        }
    }

    @OnClick({R.id.clear, R.id.choose_border_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.clear:
                activity_title.setText("");
                break;
            // Reachable only while editing is locked; the toast says students have already
            // answered, so the exam cannot be edited.
            case R.id.choose_border_layout:
                showMessage("已有学生作答，不可编辑");
                break;
        }

    }

    @Override
    public void onEventMainThread(MessageEvent event) {
        super.onEventMainThread(event);
        if (StringUtils.isEqual("finish_add_activity_fragment", event.getKey())) {
            requireActivity().finish();
        }
    }

    @Override
    public void editCourseExamSuccess(EditExamBean editExamBean) {
        this.editExamBean = editExamBean;
        infoBean = editExamBean.getExamInfo();
        // The server value replaces the argument value, so the lock in changeFragment follows the
        // loaded exam.
        isCanedit = editExamBean.getIsCanedit();
        activity_title.setText(infoBean.getTitle());
        // examType 1 picks a kind from ztWay and 2 means grading; any other value, or an unknown
        // ztWay, leaves workType as it was.
        switch (infoBean.getExamType()) {
            case 1:
                // 题库考试的出题方式：2手动出题，4随机出题
                if (infoBean.getZtWay() == 2) workType = ExamType.QuesBank_ByHand;
                else if (infoBean.getZtWay() == 4) workType = ExamType.QuesBank_Random;
                break;
            case 2:
                workType = ExamType.Grading;
                break;
        }
        // Records the loaded kind for sendData, then moves the spinner; example: examType 2 gives
        // Grading and index 2.
        chooseType = workType;
        choose.setSelectedIndex(ExamType.getTypeInt(chooseType));
    }

    /**
     * Posts edit_exam_bean_data with the loaded kind's display string and the whole bean under
     * EditExamBean.TAG, so the children can fill their forms; it runs after every visibility
     * change.
     */
    private void sendData() {
        if (editExamBean == null) return;
        if (chooseType == null) return;
        MessageEvent messageEvent = new MessageEvent();
        messageEvent.setKey("edit_exam_bean_data");
        Bundle bundle = new Bundle();
        bundle.putString("examType", ExamType.getTypeString(chooseType));
        bundle.putSerializable(EditExamBean.TAG, editExamBean);
        messageEvent.setObj(bundle);
        EventBus.getDefault().post(messageEvent);
    }
}
