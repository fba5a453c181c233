/*
 * Screen for adding or editing a homework. It hosts five child fragments, one per homework type,
 * in one frame and shows only the type picked in the spinner. Arguments read in onCreate decide
 * between add and edit. When the page enters loading with a homework id, the presenter fetches the
 * existing homework; editCourseHomeworkSuccess derives its type, and sendData broadcasts the data
 * over EventBus to the child fragments. The toolbar's right button changes with the type and with
 * isCanEdit: it posts the title, then either a save event key that a child fragment acts on or a
 * "next" event carrying a bundle. The spinner order, the fragmentList order and the
 * HomeworkTypeString index must agree, because showHide selects a fragment by that index.
 */
package com.rallevel.app_zjy.app.classes.mainlist.add.addhomework;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.prinono.widget.spinner.MaterialSpinner;
import com.rallevel.app_zjy.R;
import com.rallevel.app_zjy.app.classes.mainlist.add.addhomework.addbyhand.AddByHandFragment;
import com.rallevel.app_zjy.app.classes.mainlist.add.addhomework.addgrading.AddGragingFragment;
import com.rallevel.app_zjy.app.classes.mainlist.add.addhomework.addgroup.AddGroupFragment;
import com.rallevel.app_zjy.app.classes.mainlist.add.addhomework.addgroup.AddGroupPersonFragment;
import com.rallevel.app_zjy.app.classes.mainlist.add.addhomework.addrandom.AddRandomFragment;
import com.rallevel.app_zjy.app.classes.mainlist.add.addhomework.setquestion.bean.EditHomeworkBean;
import com.seltavex.libraryframework.bus.event.MessageEvent;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;
import com.seltavex.libraryframework.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

public class AddHomeworkFragment extends BaseMvpFragment<AddHomeworkPresenter> implements AddHomeworkContract.View {


    @BindView(R.id.clear)
    ImageView clear;
    @BindView(R.id.frame)
    FrameLayout frame;
    @BindView(R.id.choose)
    MaterialSpinner choose;
    @BindView(R.id.activity_title)
    EditText activity_title;
    @BindView(R.id.choose_border_layout)
    LinearLayout chooseBorderLayout;
    Unbinder unbinder;

    private String courseOpenId;
    private String homeworkId;
    private boolean isEdit;
    /**
     * -1 means the argument was not given; 0 means the homework type may no longer be changed, so
     * only saving is offered and the spinner is locked.
     */
    private int isCanEdit = -1;

    private FragmentManager manager;

    Fragment addByRandom;
    Fragment addByHand;
    Fragment addAnnexPerson;
    Fragment addAnnexGroup;
    Fragment addGrading;
    private FragmentTransaction transaction;
    /**
     * Holds the fragments in spinner order, random, by hand, annex person, annex group, grading;
     * showHide indexes into it with the type's int.
     */
    private List<Fragment> fragmentList;

    /**
     * The type currently shown; it drives which page is visible and what the right button posts.
     */
    private HomeworkTypeString.HomeWorkType workType;//作业类型
    private EditHomeworkBean editHomeworkBean;//作业数据
    private EditHomeworkBean.HomeworkInfoBean infoBean;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() must be non-null here; the fragment expects to be created with these
        // keys.
        courseOpenId = getArguments().getString("ykt_course_open_id");
        homeworkId = getArguments().getString("homeworkId");
        isEdit = getArguments().getBoolean("isEdit");
        // Defaults to -1 when the key is absent, so a missing value never takes the locked branch
        // that 0 selects.
        isCanEdit = getArguments().getInt("isCanEdit", -1);
    }

    @Override
    protected int setLayout() {
        return R.layout.zjy_fragment_add_homework;
    }

    @Override
    public void initTopView(android.view.View rootView) {
        super.initTopView(rootView);
        // A null or empty homeworkId means a new homework ("新增作业", add); otherwise the title reads
        // "编辑作业" (edit).
        if (TextUtils.isEmpty(homeworkId)) {
            mToolbarTitle.setText("新增作业");
        } else {
            mToolbarTitle.setText("编辑作业");
        }
    }

    @Override
    protected void initPresenter() {
        mPresenter = new AddHomeworkPresenter();
    }

    @Override
    public void initView() {
        // The border layout starts non-clickable so taps reach the spinner; changeFragment makes
        // it clickable only when the type is locked, so a tap shows a toast.
        chooseBorderLayout.setClickable(false);
        // Child fragments go in the child manager so they follow this fragment's lifecycle.
        manager = getChildFragmentManager();
        // Must be set before initFragment, which calls changeFragment and shows the page for this
        // type.
        workType = HomeworkTypeString.HomeWorkType.QuesBank_Random;
        initFragment();
        if (isCanEdit == 0) {
            mRightButton.setText("保存");
            choose.setEnabled(false);
        }
        // Spinner position i equals the fragmentList index, so getTypeByInt(i) and showHide stay
        // in step.
        String[] types = new String[]{HomeworkTypeString.QuesBank_Random, HomeworkTypeString.QuesBank_ByHand,
                HomeworkTypeString.Annex_Person, HomeworkTypeString.Annex_Group, HomeworkTypeString.Grading};
        ArrayAdapter adapter = new ArrayAdapter<>(mContext, R.layout.spinner_text, types);
        choose.setAdapter(adapter);
        choose.setPadding(0, 0, 0, 0);
        choose.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<String>() {
            @Override
            public void onItemSelected(MaterialSpinner materialSpinner, int i, long l, String s) {
                workType = HomeworkTypeString.HomeWorkType.getTypeByInt(i);
                changeFragment();
            }
        });
    }

    HomeworkTypeString.HomeWorkType chooseType = HomeworkTypeString.HomeWorkType.QuesBank_Random;

    /**
     * All five fragments are added once and then shown or hidden, never replaced, so each keeps
     * its own input while the user switches type.
     */
    private void initFragment() {
        fragmentList = new ArrayList<>();
        addGrading = AddGragingFragment.newInstance(HomeworkTypeString.Grading, courseOpenId, homeworkId);
        addAnnexPerson = AddGroupPersonFragment.newInstance(HomeworkTypeString.Annex_Person, courseOpenId, homeworkId, isEdit);
        addAnnexGroup = AddGroupFragment.newInstance(HomeworkTypeString.Annex_Group, courseOpenId, homeworkId, isEdit);
        addByHand = AddByHandFragment.newInstance(HomeworkTypeString.QuesBank_ByHand, courseOpenId, homeworkId, isEdit);
        addByRandom = AddRandomFragment.newInstance(HomeworkTypeString.QuesBank_Random, courseOpenId, homeworkId, isEdit);
        fragmentList.add(addByRandom);
        fragmentList.add(addByHand);
        fragmentList.add(addAnnexPerson);
        fragmentList.add(addAnnexGroup);
        fragmentList.add(addGrading);
        transaction = manager.beginTransaction();
        transaction.add(R.id.frame, addByRandom);
        transaction.add(R.id.frame, addByHand);
        transaction.add(R.id.frame, addAnnexPerson);
        transaction.add(R.id.frame, addAnnexGroup);
        transaction.add(R.id.frame, addGrading);
        transaction.commit();
        // Called right after commit so the default type's page is shown and the others are hidden.
        changeFragment();
    }

    @Override
    public void onEventMainThread(MessageEvent messageEvent) {
        super.onEventMainThread(messageEvent);
        // Another screen can post this key to close the hosting activity; requireNonNull throws if
        // the fragment is already detached.
        if (StringUtils.isEqual("finish_add_activity_fragment", messageEvent.getKey())) {
            Objects.requireNonNull(getActivity()).finish();
        }
    }

    /**
     * 切换作业类型：设置右上角按钮并显示对应的页面
     */
    private void changeFragment() {
        // In edit mode the child fragments are told on every type change that they may enter the
        // editable state.
        if (isEdit) {
            MessageEvent event = new MessageEvent();
            event.setKey("edit_state");//判断是否进入可以编辑的状态
            EventBus.getDefault().post(event);
        }
        //不可修改类型时只能保存作业名称，类型不可选
        if (isCanEdit == 0) {
            choose.setClickable(false);
            chooseBorderLayout.setClickable(true);
            MessageEvent event = new MessageEvent();
            event.setKey("edit_setting");
            EventBus.getDefault().post(event);
            mRightButton.setVisibility(android.view.View.VISIBLE);
            mRightButton.setText("保存");
            mRightButton.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(android.view.View v) {
                    if (TextUtils.isEmpty(activity_title.getText().toString())) {
                        showMessage("请输入作业名称");
                        return;
                    }
                    //输完名称保存
                    MessageEvent event = new MessageEvent();
                    event.setKey("change_homework_title");
                    event.setObj(activity_title.getText().toString());
                    EventBus.getDefault().post(event);
                    MessageEvent event1 = new MessageEvent();
                    // The key is chosen by the current type; the question-bank types use their
                    // "cannot" variants because the type is locked. If no case matches, the event
                    // is posted without a key.
                    if (workType.name().equals(HomeworkTypeString.HomeWorkType.Annex_Person.name())) {
                        event1.setKey("save_annex_homework");
                    } else if (workType.name().equals(HomeworkTypeString.HomeWorkType.Annex_Group.name())) {
                        event1.setKey("save_annex_group_homework");
                    } else if (workType.name().equals(HomeworkTypeString.HomeWorkType.Grading.name())) {
                        event1.setKey("save_grading_homework");
                    } else if (workType.name().equals(HomeworkTypeString.HomeWorkType.QuesBank_ByHand.name())) {
                        event1.setKey("save_cannot_byhand_homework");
                    } else if (workType.name().equals(HomeworkTypeString.HomeWorkType.QuesBank_Random.name())) {
                        event1.setKey("save_cannot_random_homework");
                    }
                    EventBus.getDefault().post(event1);
                }
            });
        } else if (workType.name().equals(HomeworkTypeString.HomeWorkType.Annex_Person.name())
                || workType.name().equals(HomeworkTypeString.HomeWorkType.Annex_Group.name())
                || workType.name().equals(HomeworkTypeString.HomeWorkType.Grading.name())) {
            mRightButton.setVisibility(android.view.View.VISIBLE);
            mRightButton.setText("保存");
            mRightButton.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(android.view.View v) {
                    if (TextUtils.isEmpty(activity_title.getText().toString())) {
                        showMessage("请输入作业名称");
                        return;
                    }
                    //输完名称保存
                    MessageEvent event = new MessageEvent();
                    event.setKey("change_homework_title");
                    event.setObj(activity_title.getText().toString());
                    EventBus.getDefault().post(event);
                    MessageEvent event1 = new MessageEvent();
                    if (workType.name().equals(HomeworkTypeString.HomeWorkType.Annex_Person.name())) {
                        event1.setKey("save_annex_homework");
                    } else if (workType.name().equals(HomeworkTypeString.HomeWorkType.Annex_Group.name())) {
                        event1.setKey("save_annex_group_homework");
                    } else if (workType.name().equals(HomeworkTypeString.HomeWorkType.Grading.name())) {
                        event1.setKey("save_grading_homework");
                    }
                    EventBus.getDefault().post(event1);
                }
            });
        } else {
            //随机组卷、人工组卷
            mRightButton.setVisibility(android.view.View.VISIBLE);
            mRightButton.setText("下一步");
            mRightButton.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(android.view.View v) {
                    if (TextUtils.isEmpty(activity_title.getText().toString())) {
                        showMessage("请输入作业名称");
                        return;
                    }
                    //输完名称保存
                    MessageEvent event = new MessageEvent();
                    event.setKey("change_homework_title");
                    event.setObj(activity_title.getText().toString());
                    EventBus.getDefault().post(event);
                    //下一步
                    Bundle bundle = new Bundle();
                    MessageEvent event1 = new MessageEvent();
                    if (workType.name().equals(HomeworkTypeString.HomeWorkType.QuesBank_Random.name())) {
                        bundle.putInt("homeworkType", 1);
                        bundle.putInt("ZtWay", 4);
                        event1.setKey("save_random_homework");
                    } else if (workType.name().equals(HomeworkTypeString.HomeWorkType.QuesBank_ByHand.name())) {
                        bundle.putInt("homeworkType", 1);
                        bundle.putInt("ZtWay", 2);
                        event1.setKey("save_byhand_homework");
                    }
                    event1.setObj(bundle);
                    EventBus.getDefault().post(event1);
                }
            });
        }
        // For example, Annex_Group maps to index 3 here, the fourth fragment added in
        // initFragment.
        showHide(HomeworkTypeString.HomeWorkType.getTypeInt(workType));
    }

    /**
     * Hides every fragment except the one at index id; an index outside 0..4 leaves all of them
     * hidden. Then it rebroadcasts the edit data.
     */
    private void showHide(int id) {
        // Guards against a call before initFragment has built the list.
        if (fragmentList == null)
            return;
        transaction = manager.beginTransaction();
        for (int i = 0; i < fragmentList.size(); i++) {
            if (i == id) {
                transaction.show(fragmentList.get(i));
            } else {
                transaction.hide(fragmentList.get(i));
            }
        }
        transaction.commit();
        sendData();
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void setCurrentPage(PageType type) {
        // Only the loading state does anything; for a new homework (no id) nothing is fetched.
        switch (type) {
            case loading:
                if (TextUtils.isEmpty(homeworkId)) {
                    return;
                }
                mPresenter.editCourseHomework(courseOpenId,homeworkId);
                break;
        }
    }

    @Override
    public android.view.View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        android.view.View view = super.onCreateView(inflater, container, savedInstanceState);
        // The returned unbinder must be kept, because onDestroyView releases the view references
        // through it.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound views; a second unbind throws IllegalStateException.
        unbinder.unbind();
    }

    @OnClick({R.id.clear, R.id.choose_border_layout})
    public void onViewClicked(android.view.View view) {
        switch (view.getId()) {
            case R.id.clear:
                activity_title.setText("");
                break;

            case R.id.choose_border_layout:
                // Reached only when the type is locked, because the border layout is clickable
                // only in that branch.
                showMessage("已有学生作答，不可编辑");
                break;
        }
    }

    /**
     * Maps the server's homeworkType and ZtWay to a spinner type. For example, homeworkType 4 with
     * ZtWay 5 gives Annex_Group, index 3. A combination not listed keeps the previous workType.
     * isCanEdit is overwritten by the server's value.
     */
    @Override
    public void editCourseHomeworkSuccess(EditHomeworkBean bean) {
        editHomeworkBean = bean;
        infoBean = bean.getHomeworkInfo();
        isCanEdit = bean.getIsCanedit();
        activity_title.setText(infoBean.getTitle());//获取名称
        switch (infoBean.getHomeworkType()) {
            case 1://试卷作业
                if (infoBean.getZtWay() == 2) {
                    workType = HomeworkTypeString.HomeWorkType.QuesBank_ByHand;
                } else if (infoBean.getZtWay() == 4) {
                    workType = HomeworkTypeString.HomeWorkType.QuesBank_Random;
                }
                break;
            case 2://主观题 阅卷
                workType = HomeworkTypeString.HomeWorkType.Grading;
                break;
            case 4:// 附件
                if (infoBean.getZtWay() == 3) {
                    workType = HomeworkTypeString.HomeWorkType.Annex_Person;
                } else if (infoBean.getZtWay() == 5) {
                    workType = HomeworkTypeString.HomeWorkType.Annex_Group;
                }
                break;
        }
        // chooseType records the loaded type for sendData, separately from workType, which follows
        // the spinner.
        chooseType = workType;
        choose.setSelectedIndex(HomeworkTypeString.HomeWorkType.getTypeInt(chooseType));
    }

    /**
     * Broadcasts the loaded homework to the child fragments. It does nothing until edit data has
     * arrived, so adding a new homework never posts this event.
     */
    private void sendData() {
        if (null == editHomeworkBean) {
            return;
        }
        if (null == chooseType) {
            return;
        }
        MessageEvent event = new MessageEvent();
        event.setKey("edit_homework_bean_data");
        Bundle bundle = new Bundle();
        bundle.putInt("isCanEdit", isCanEdit);
        // The type goes out as its string form, which child fragments can compare with the type
        // string they were created with.
        bundle.putString("homeworkType", HomeworkTypeString.HomeWorkType.getTypeString(chooseType));
        bundle.putSerializable(EditHomeworkBean.TAG, editHomeworkBean);
        event.setObj(bundle);
        EventBus.getDefault().post(event);
    }
}
