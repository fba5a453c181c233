/*
 * Shows a form for creating or editing a group PK. onCreate reads the class size, the
 * face-teaching activity info and an optional existing BeanGroupPk from the arguments. initView
 * prefills the title, or copies the existing PK's title and count, and a switch sets the
 * quick-grouping flag. A save click sets state 1 and a release click sets state 2; request then
 * checks the fields, builds the JSON model and hands it to the presenter. A successful response
 * closes the screen through the activity's back handling.
 */
package com.rallevel.faceteach.app.teacher.grouppk.addgrouppk;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallevel.faceteach.R;
import com.rallevel.faceteach.R2;
import com.rallevel.faceteach.app.teacher.grouppk.BeanGroupPk;
import com.seltavex.compentservice.bean.BeanZjyFaceTeachBase;
import com.seltavex.compentservice.constant.Constant;
import com.seltavex.compentservice.utils.CommonUtil;
import com.seltavex.library_utils.DateTimeFormatUtil;
import com.seltavex.library_utils.JsonObject;
import com.seltavex.library_utils.ToastUtil;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;
import com.seltavex.libraryframework.utils.StringUtils;

import org.json.JSONException;

public class AddGroupPkFragment extends BaseMvpFragment<AddGroupPkPresenter> implements AddGroupPkContract.View{

    @BindView(R2.id.et_group_title)
    EditText etGroupTitle;
    @BindView(R2.id.et_group_num)
    EditText etGroupNum;
    @BindView(R2.id.quick_group)
    Switch quickGroup;
    @BindView(R2.id.tv_save)
    TextView tvSave;
    @BindView(R2.id.ll_release)
    LinearLayout llRelease;

    /**
     * A value of 0 means the class size is unknown, and request then skips the upper-limit check
     * on the group count.
     */
    private int classStuTotalCount;
    private BeanZjyFaceTeachBase.BeanZjyFaceTeach mFaceInfo;
    private BeanGroupPk mBeanGroupPk;
    /**
     * Set by the clicked button just before request: 1 for save, 2 for release; it is sent as
     * "State" in the JSON.
     */
    private int state;
    /**
     * 1 while the quick-grouping switch is on, 0 otherwise; it starts at 0 because the listener
     * fires only on a change.
     */
    private int isAddGroupStu;

    /**
     * The bundle built here contains none of the keys onCreate reads, so the class size stays 0
     * and both beans stay null unless the caller adds those arguments.
     */
    public static AddGroupPkFragment newInstance() {
        Bundle args = new Bundle();
        AddGroupPkFragment fragment = new AddGroupPkFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getArguments() != null){
            classStuTotalCount = getArguments().getInt("classStuTotalCount",0);
            mFaceInfo = getArguments().getParcelable(BeanZjyFaceTeachBase.BeanZjyFaceTeach.TAG);
            mBeanGroupPk = getArguments().getParcelable("BeanGroupPk");
        }

    }

    @Override
    protected int setLayout() {
        return R.layout.faceteach_fragment_add_group_pk_tea;
    }

    @Override
    public void initTopView(View view) {
        super.initTopView(view);
        mToolbarTitle.setText("新建小组PK");
    }

    @Override
    protected void initPresenter() {
        mPresenter = new AddGroupPkPresenter();
    }

    @Override
    public void initView() {
        // The default title is the current time in "yyyy-MM-dd HH:mm" format followed by "的小组pk"
        // (group PK).
        etGroupTitle.setText(DateTimeFormatUtil.currentDateTime("yyyy-MM-dd HH:mm")+"的小组pk");
        // When an existing PK was passed in, its title overwrites the default and its group count
        // fills the count field.
        if(mBeanGroupPk != null){
            etGroupTitle.setText(mBeanGroupPk.getTitle());
            etGroupNum.setText(mBeanGroupPk.getGroupCount()+"");
        }else {
            // A fresh bean is created so request can fill it in; its PkId stays null, so the JSON
            // "Id" carries no id for a new PK.
            mBeanGroupPk = new BeanGroupPk();
        }
        quickGroup.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    quickGroup.setText("一键分组：开");
                    isAddGroupStu = 1;
                }else {
                    quickGroup.setText("一键分组：关");
                    isAddGroupStu = 0;
                }
            }
        });
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void setCurrentPage(PageType pageType) {

    }

    @OnClick({R2.id.tv_save, R2.id.ll_release})
    public void onViewClicked(View view) {

        // Returns early when CommonUtil reports a repeated click arriving too quickly, so one tap
        // sends one request.
        if (!CommonUtil.isNotFastClick()){
            return;
        }
        // Ids are compared against R.id at runtime; R2 is used only in the annotations.
        if (view.getId() == R.id.tv_save) {
            state = 1;
        } else if (view.getId() == R.id.ll_release) {
            state = 2;
        }
        request();
    }
    private void request() {
        String groupTitle = etGroupTitle.getText().toString();
        String groupNum = etGroupNum.getText().toString();
        if(StringUtils.isEmpty(groupTitle)){
            ToastUtil.showShort("请填写小组标题");
            return;
        }
        if(StringUtils.isEmpty(groupNum)){
            ToastUtil.showShort("请填写小组个数");
            return;
        }
        // The count is checked against the class size only when that size is known. For example,
        // with 30 students a count of 31 shows "分组个数不能超过班级人数" (group count cannot exceed class
        // size) and stops; with a size of 0 any count passes.
        if(classStuTotalCount!= 0 &&Integer.parseInt(groupNum)>classStuTotalCount){
            ToastUtil.showShort("分组个数不能超过班级人数");
            return;
        }

        // The checked values are stored in the bean first, so the group count sent to the
        // presenter comes from the bean.
        mBeanGroupPk.setTitle(groupTitle);
        mBeanGroupPk.setGroupCount(Integer.parseInt(groupNum));
        JsonObject jsonObject = new JsonObject();
        // If a put throws JSONException, the trace is printed and the request still goes ahead
        // with the keys added so far.
        try {
            jsonObject.put("Id", mBeanGroupPk.getPkId());
            jsonObject.put("CreatorId", Constant.getUserId());
            jsonObject.put("CourseOpenId", mFaceInfo.getCourseOpenId());
            jsonObject.put("ActivityId", mFaceInfo.getId());
            jsonObject.put("Title", mBeanGroupPk.getTitle());
            jsonObject.put("State", state);
            jsonObject.put("SourceType", 2);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The JSON model is sent as a string, while the group count and quick-grouping flag go as
        // separate parameters.
        mPresenter.addGroupPKAndGroup(jsonObject.toString(),mBeanGroupPk.getGroupCount(),isAddGroupStu);
    }
    @Override
    public void addGroupPKAndGroupSuccess(String Id) {
        // After a successful save or release the screen closes through the activity's back
        // handling; the returned id is not read here.
        getActivity().onBackPressed();
    }
    private void sendGTMsg(String groupPkId) {
    }
}
