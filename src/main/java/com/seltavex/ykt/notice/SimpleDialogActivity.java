/*
 * Shows a pushed class-activity notice as a dialog-style screen and lets the user open it. When
 * the intent flag direct_go is set, onCreate forwards straight to a check-detail route. Otherwise
 * it reads a PushEntity, parses its JSON data into DataJson, fills the text and icon, and copies
 * the needed ids into a BeanStuClassActivity. Confirm sends that record as JSON to the face-teach
 * route, while cancel and any pause close the screen.
 */
package com.seltavex.ykt.notice;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.seltavex.compentservice.bean.PushEntity;
import com.seltavex.compentservice.bean.PushNotifyBean;
import com.seltavex.libraryframework.base.BaseActivity;
import com.seltavex.ykt.R;

public class SimpleDialogActivity extends BaseActivity {

    @BindView(R.id.content)
    TextView mContent;
    @BindView(R.id.confirm)
    TextView mConfirm;
    @BindView(R.id.icon)
    ImageView mIcon;

    /**
     * Set only on the non-direct path. initView and jumpAction read it and its parsed data, so
     * both rely on onCreate having attached the DataJson first.
     */
    private PushEntity mMessageEntity;
    private BeanStuClassActivityBase.BeanStuClassActivity mBeanStuClassActivity;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_activity_dialog);
        ButterKnife.bind(this);
        if (getIntent() == null) {
            return;
        }
        // On this path the extra string is forwarded unchanged under ykt_bundle_data and the
        // screen closes. Nothing below runs, so mMessageEntity stays null.
        if (getIntent().getBooleanExtra("direct_go", false)) {
            String stuCheckDetail = getIntent().getStringExtra(PushNotifyBean.TAG);
            ARouter.getInstance().build("/zjy/StuCheckDetailActivity").withString("ykt_bundle_data", stuCheckDetail).navigation();
            onBackPressed();
        } else {
            mMessageEntity = getIntent().getParcelableExtra(PushEntity.class.getCanonicalName());
            // The push carries its data as a JSON string, which is parsed here and stored back
            // with setData. initView and initBean call getData, which is why they run only after
            // this step.
            PushEntity.DataJson dataJson = new Gson().fromJson(mMessageEntity.getDataJson(), PushEntity.DataJson.class);
            mMessageEntity.setData(dataJson);
            initView();
            initBean();
        }
    }

    private void initBean() {
        mBeanStuClassActivity = new BeanStuClassActivityBase.BeanStuClassActivity();
        mBeanStuClassActivity.setId(mMessageEntity.getData().getTypeId());
        mBeanStuClassActivity.setGesture(mMessageEntity.getData().getGesture());
        mBeanStuClassActivity.setCreatorId(mMessageEntity.getData().getCreatorId());
        mBeanStuClassActivity.setCourseOpenId(mMessageEntity.getCourseOpenId());
        mBeanStuClassActivity.setOpenClassId(mMessageEntity.getOpenClassId());
        mBeanStuClassActivity.setActivityId(mMessageEntity.getActivityId());
        mBeanStuClassActivity.setTitle(mMessageEntity.getTitle());
        mBeanStuClassActivity.setClassSate(mMessageEntity.getData().getClassState());
        // SignType is a String field, so the push value becomes text by concatenation; for
        // example, 2 becomes "2".
        mBeanStuClassActivity.setSignType("" + mMessageEntity.getData().getSignType());
    }

    @Override
    public void initView() {
        // Returns early when no entity has been read, as on the direct_go path.
        if (mMessageEntity == null) {
            return;
        }
        mContent.setText(Html.fromHtml(mMessageEntity.getData().getContent()));
        // Types 1 to 7 only swap the icon, while 8 and 9 share one icon and also relabel the
        // confirm button. Any other type keeps the layout's default icon and text.
        switch (mMessageEntity.getData().getType()) {
            case 1://1.签到；
                mIcon.setImageResource(R.drawable.app_icon_svg_active_sign);
                break;
            case 2://2.提问；
                mIcon.setImageResource(R.drawable.app_icon_svg_active_question_white);
                break;
            case 3://3.讨论；
                mIcon.setImageResource(R.drawable.app_icon_svg_active_discuss_white);
                break;
            case 4://4.头脑风暴；
                mIcon.setImageResource(R.drawable.app_icon_svg_active_storm_white);
                break;
            case 5://5.随堂练习；
                mIcon.setImageResource(R.drawable.app_icon_svg_active_quiz);
                break;
            case 6://6.投票；
                mIcon.setImageResource(R.drawable.app_icon_svg_active_vote_white);
                break;
            case 7://7.问卷；
                mIcon.setImageResource(R.drawable.app_icon_svg_active_questionnaire_white);
                break;
            case 8://8.作业
            case 9://9.教学要求
                mIcon.setImageResource(R.drawable.app_ic_svg_active_require);
                mConfirm.setText("参加");
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.confirm, R.id.cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.confirm:
                jumpAction();
                break;
            case R.id.cancel:
                onBackPressed();
                break;
        }
    }

    private void jumpAction() {
        Gson gson = new Gson();
        // The record is sent as Gson JSON together with the push type, so the receiving screen
        // gets both the ids and the kind of activity.
        ARouter.getInstance().build("/faceteach/StuFaceTeachActivity")
                .withString("ykt_bundle_data", gson.toJson(mBeanStuClassActivity))
                .withInt("ykt_data_type", mMessageEntity.getData().getType()).navigation();
        onBackPressed();
    }

    /**
     * Finishing on every pause closes the dialog once another screen comes to the front, such as
     * the one opened by confirm, and also when the user leaves the app.
     */
    @Override
    protected void onPause() {
        super.onPause();
        finish();
    }
}
