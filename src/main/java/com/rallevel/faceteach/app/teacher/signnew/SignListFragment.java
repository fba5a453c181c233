/*
 * Screen where a teacher creates a new sign-in or edits an existing one, submits it, and then
 * opens the live sign-in screen. The arguments read in onCreate decide the mode: a non-null
 * beanSign means edit, and initView copies its type, title, gesture and wrong-count settings into
 * the widgets. The spinner, the switches and the gesture pad write into shared fields (mSignType,
 * autoEnd, isOpenRecort, wrongCount, mGesturelist). StartSign later reads those fields to build
 * the JSON request for SignPresenter. The presenter calls back addSignSuccess, which opens
 * InSignFragment, pushes a notice to the course, posts a refresh event and leaves this screen.
 */
package com.rallevel.faceteach.app.teacher.signnew;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.prinono.widget.dialog.SweetAlertDialog;
import com.prinono.widget.spinner.MaterialSpinner;
import com.prinono.widget.spinner.MaterialSpinnerAdapter;
import com.rallevel.faceteach.R;
import com.rallevel.faceteach.app.PushPresenter;
import com.rallevel.faceteach.app.teacher.sign.bean.BeanAddSignInfoBase;
import com.rallevel.faceteach.app.teacher.sign.bean.BeanSignBase;
import com.rallevel.faceteach.app.teacher.sign.insign.InSignFragment;
import com.rallevel.faceteach.utils.gesturelock.GestureLockViewGroup_Teacher;
import com.seltavex.compentservice.bean.BeanZjyFaceTeachBase;
import com.seltavex.compentservice.bean.PushEntity;
import com.seltavex.compentservice.constant.Constant;
import com.seltavex.compentservice.constant.sp.GlobalVariables;
import com.seltavex.compentservice.utils.CommonUtil;
import com.seltavex.library_utils.DateTimeFormatUtil;
import com.seltavex.library_utils.KLog;
import com.seltavex.library_utils.SimpleTextWatcher;
import com.seltavex.libraryframework.bus.event.MessageEvent;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SignListFragment extends BaseMvpFragment<SignPresenter> implements SignContract.View {
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.gesture_lock)
    GestureLockViewGroup_Teacher gestureLock;
    @BindView(R.id.rela_gesture_lock)
    RelativeLayout relaGestureLock;
    @BindView(R.id.rela_tips_contain)
    LinearLayout relaTipsContain;
    @BindView(R.id.spinner)
    MaterialSpinner spinner;
    @BindView(R.id.tips)
    TextView tips;
    @BindView(R.id.i_switch)
    Switch iSwitch;
    @BindView(R.id.status)
    TextView status;
    @BindView(R.id.reduce)
    RelativeLayout reduce;
    @BindView(R.id.single_score)
    EditText singleScore;
    @BindView(R.id.add)
    RelativeLayout add;
    @BindView(R.id.wrong_switch)
    Switch wrongSwitch;
    @BindView(R.id.wrong_status)
    TextView wrongStatus;
    @BindView(R.id.ll_wrong_time)
    LinearLayout llWrongTimes;
    @BindView(R.id.li_release)
    LinearLayout liRelease;
    @BindView(R.id.rl_input)
    RelativeLayout rlInput;

    /**
     * Activity this sign-in belongs to. Without it initView returns before wiring anything, and
     * sendGTMsg reads its course name and ids.
     */
    private BeanZjyFaceTeachBase.BeanZjyFaceTeach mBeanZjyFaceTeach;
    /**
     * Points of the last accepted gesture, as the pad reports them. It is null when nothing valid
     * has been drawn.
     */
    private List<Integer> mGesturelist;

    /**
     * Also tied to spinner position: the position equals the type minus one, as used when an
     * edited sign-in is restored.
     */
    private int mSignType = 1;//1:一键签到 2:手势签到 3:二维码签到
    /**
     * Gesture string sent as the Gesture field, each digit one less than the pad's point value. It
     * is cleared for types 1 and 3 and forwarded to InSignFragment.
     */
    private String mGestures = "";
    /**
     * Sign-in being edited, or null when creating. Its Id is added to the request only in edit
     * mode.
     */
    private BeanSignBase.BeanSign beanSign = null;
    private int autoEnd = 1;//自动结束 1是0否
    private int isOpenRecort = 0;//是否开启错误排名次数 1开启 0关闭
    /**
     * Stepped within 1..10 by the add and reduce buttons. It is sent only for gesture sign-ins.
     */
    private int wrongCount = 1;//错误排名次数


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both beans are optional. A missing bundle leaves both null, and initView then does
        // nothing.
        if (getArguments() != null) {
            mBeanZjyFaceTeach = getArguments().getParcelable(BeanZjyFaceTeachBase.BeanZjyFaceTeach.TAG);
            beanSign = (BeanSignBase.BeanSign) getArguments().getParcelable(BeanSignBase.BeanSign.TAG);

        }
    }

    @Override
    public void initTopView(View rootView) {
        super.initTopView(rootView);

        if (beanSign == null) {
            mToolbarTitle.setText("新建签到");
        } else {
            mToolbarTitle.setText("编辑签到");
        }
    }

    @Override
    protected int setLayout() {
        return R.layout.faceteach_fragment_sign_new;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new SignPresenter();
    }

    /**
     * Fills and wires the form after the views are bound. It returns before setting any listener
     * when no activity bean was passed.
     */
    @Override
    public void initView() {
        if (mBeanZjyFaceTeach == null) {
            return;
        }
        // A new sign-in gets a title built from the current time in yyyy-MM-dd HH:mm form. An edit
        // keeps the stored title and takes the stored type.
        if (beanSign == null) {
            etTitle.setText(DateTimeFormatUtil.currentDateTime("yyyy-MM-dd HH:mm") + "的签到");
        } else {
            mSignType = beanSign.getSignType();
            etTitle.setText(beanSign.getTitle());
        }

        if (mSignType == 1) {
            gestureHide();
        }
        gestureLock.setIsCheckGesture(false);
        gestureLock.setOnGestureLockViewListener(new GestureLockViewGroup_Teacher.OnGestureLockViewListener() {
            @Override
            public void onBlockSelected(int cId) {

            }

            @Override
            public void returnGesture(List<Integer> gesturelist) {
                mGesturelist = gesturelist;
                // Gestures under four points are rejected, the pad is cleared and mGesturelist
                // is emptied.
                if (mGesturelist.size() < 4) {//最小数量限制为4个
                    showToast("请绘制超过最少4个连接点");
                    gestureLock.resetGestureView();
                    mGesturelist = null;
                }
            }

            @Override
            public void onGestureEvent(boolean matched) {

            }

            @Override
            public void onUnmatchedExceedBoundary() {

            }
        });

        // List order must match the sign type values (position 0 is type 1, position 2 is type 3).
        // The edit restore relies on this through getSignType() - 1.
        List<String> list = new ArrayList<>();
        list.add("一键签到");
        list.add("手势签到");
        list.add("二维码签到");

        MaterialSpinnerAdapter<String> adapter = new MaterialSpinnerAdapter<>(mContext, list);
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(MaterialSpinner parent, int position, long id, Object item) {
                // Each branch sets mSignType through its helper. The wrong-count row is shown only
                // for gesture sign-ins.
                switch (position) {
                    case 0:
                        gestureHide();
                        llWrongTimes.setVisibility(View.GONE);
                        break;
                    case 1:
                        gestureShow();
                        llWrongTimes.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        scanSign();
                        llWrongTimes.setVisibility(View.GONE);
                        break;
                }
            }
        });

        iSwitch.setOnCheckedChangeListener((compoundButton, b) -> {
            autoEnd = b ? 1 : 0;
            status.setText(b ? "开" : "关");
            KLog.e(autoEnd);
        });

        // Turning this off hides the count input, but wrongCount keeps its value.
        wrongSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            isOpenRecort = isChecked ? 1 : 0;
            wrongStatus.setText(isChecked ? "开" : "关");
            rlInput.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        });

        // Keeps the typed count within 1..10. Each setText here fires the watcher again with the
        // new, in-range text. Example: typing 25 is replaced by 10 with the cursor at the end, and
        // 0 becomes 1.
        singleScore.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                String value = s.toString();
                if (TextUtils.isEmpty(value)) {
                    return;
                }
                if (value.startsWith("0")){
                    singleScore.setText("1");
                }
                int score = Integer.parseInt(value);
                if (score > 10) {
                    singleScore.setText("10");
                    singleScore.setSelection(singleScore.getText().length());
                } else if (score < 1) {
                    singleScore.setText("1");
                }
            }
        });

        // A new sign-in starts with a count of 1. An edit copies auto-end, type and, for gesture
        // sign-ins, the gesture and wrong-count settings.
        if (beanSign == null) {
            singleScore.setText("1");
        } else {
            iSwitch.setChecked(beanSign.getAutoEnd() == 1);
            spinner.setSelectedIndex(beanSign.getSignType() - 1);
            switch (beanSign.getSignType()) {
                case 1:
                    break;
                case 2:
                    mGestures = beanSign.getGesture();
                    isOpenRecort = beanSign.getIsOpenRecort();
                    wrongCount = beanSign.getRestrictCount();
                    // Restoring the gesture is queued on the pad. Bindings may be cleared before
                    // the task runs, so it stops when they are null.
                    gestureLock.post(new Runnable() {
                        @Override
                        public void run() {
                            if (gestureLock == null || beanSign == null) {
                                return;
                            }
                            mGesturelist = String2Array(beanSign.getGesture());
                            gestureLock.setGesture(mGesturelist);
                        }
                    });
                    wrongSwitch.setChecked(beanSign.getIsOpenRecort() == 1);
                    singleScore.setText(beanSign.getRestrictCount() + "");
                    break;
                case 3:
                    break;
            }

        }
        singleScore.setInputType(InputType.TYPE_CLASS_NUMBER);
    }

    @Override
    public void setCurrentPage(PageType currentPage) {
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    /**
     * Turns a stored gesture string into pad points: each character is read as one digit and
     * raised by one, the reverse of getGestures. Example: "0125" gives [1, 2, 3, 6]. A non-digit
     * character makes Integer.parseInt throw NumberFormatException.
     */
    public List<Integer> String2Array(String str) {
        char[] myChar = str.toCharArray();
        List<Integer> myList = new ArrayList<>();
        for (int i = 0; i < myChar.length; i++) {
            int c = Integer.parseInt(String.valueOf(myChar[i]));
            myList.add(c + 1);
        }
        return myList;
    }

    /**
     * 二维码签到
     */
    private void scanSign() {
        // QR sign-in shows the tips panel with its own text and hides the gesture pad.
        mSignType = 3;
        relaTipsContain.setVisibility(View.VISIBLE);
        relaGestureLock.setVisibility(View.GONE);
        tips.setText("学生扫码签到，教师可实时刷新二维码");
    }

    /**
     * 手势签到
     */
    private void gestureShow() {
        // Gesture sign-in swaps the tips panel for the pad and leaves the tips text unchanged.
        mSignType = 2;
        relaTipsContain.setVisibility(View.GONE);
        relaGestureLock.setVisibility(View.VISIBLE);
    }

    /**
     * 一键签到
     */
    private void gestureHide() {
        mSignType = 1;
        relaTipsContain.setVisibility(View.VISIBLE);
        relaGestureLock.setVisibility(View.GONE);
        tips.setText("学生点击签到活动，进入后自动签到");
    }

    /**
     * Shared handler for the release, add and reduce buttons. For gesture sign-ins the typed count
     * is read first, so add and reduce step from what the user typed; unparsable text keeps the
     * previous wrongCount. Example: with 4 shown, add makes 5; at 10 add does nothing, and at 1
     * reduce does nothing.
     */
    @OnClick({R.id.li_release, R.id.add, R.id.reduce})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (mSignType == 2) {
            String trim = singleScore.getText().toString();
            try {
                wrongCount = Integer.parseInt(trim);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            KLog.e(wrongCount);
        }

        // Types 1 and 3 clear the gesture and ask for confirmation. Type 2 skips the dialog and
        // goes through next(), which needs a drawn gesture.
        if (id == R.id.li_release) {
            if (mSignType == 1) {
                mGestures = "";
                showDialog();
            } else if (mSignType == 2) {
                next();
            } else if (mSignType == 3) {
                mGestures = "";
                showDialog();
            }
        } else if (id == R.id.add) {
            if (wrongCount < 10) {
                singleScore.setText(++wrongCount + "");
            }
        } else if (id == R.id.reduce) {
            if (wrongCount > 1) {
                singleScore.setText(--wrongCount + "");
            }
        }
    }

    /**
     * Confirm calls StartSign; cancel only closes the dialog.
     */
    private void showDialog() {
        SpannableString spanText = new SpannableString("签到马上开始，请同学们做好准备");
        // 3: warning-style dialog
        new SweetAlertDialog(mContext, SweetAlertDialog.WARNING_TYPE)
                .setTitleText("提示")
                .setContentText(spanText)
                .setConfirmText("确定")
                .setCancelText("取消")
                .setConfirmClickListener(sweetAlertDialog -> {
                    sweetAlertDialog.dismiss();
                    StartSign();
                })
                .setCancelClickListener(sweetAlertDialog -> {
                    sweetAlertDialog.dismiss();
                })
                .show();
    }


    /**
     * Builds the create-or-edit request from the shared fields and passes it to the presenter.
     * Rapid repeat taps and an empty title stop it before any request is made.
     */
    private void StartSign() {
        if (!CommonUtil.isNotFastClick()) return;
        if (TextUtils.isEmpty(etTitle.getText().toString())) {
            showToast("请输入标题");
            return;
        }

        JsonObject jsonObject = new JsonObject();
        if (beanSign != null) {
            jsonObject.addProperty("Id", beanSign.getId());
        }
        if (mBeanZjyFaceTeach != null) {
            jsonObject.addProperty("ActivityId", mBeanZjyFaceTeach.getId());//活动id
        } else {
            jsonObject.addProperty("ActivityId", "");//活动id
        }
        jsonObject.addProperty("CreatorId", Constant.getUserId());//创建人的id
        jsonObject.addProperty("CheckTitle", etTitle.getText().toString());
        jsonObject.addProperty("SourceType", 2);//签到来源
        jsonObject.addProperty("SignType", mSignType);//签到类型 1 一键签到 2 手势签到 3 二维码签到
        jsonObject.addProperty("Gesture", mGestures);//手势编号
        jsonObject.addProperty("AutoEnd", autoEnd);
        // Wrong-count settings go into the request only for gesture sign-ins.
        if (mSignType == 2) {
            jsonObject.addProperty("IsOpenRecort", isOpenRecort);
            jsonObject.addProperty("StuRecortCount", wrongCount);
        }
        mPresenter.addSign(jsonObject.toString());
    }

    /**
     * Subtracts one from each point and joins the results, so [1, 2, 3, 6] gives "0125". A null or
     * empty list shows a toast and returns an empty string, which next() treats as failure.
     */
    private String getGestures() {
        if (mGesturelist == null || mGesturelist.size() == 0) {
            showToast("请绘制手势");
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (Integer integer : mGesturelist) {
            builder.append(integer - 1);
        }
        return builder.toString();
    }

    /**
     * Gesture path of release. It stores the converted gesture in mGestures before StartSign reads
     * it.
     */
    private void next() {
        mGestures = getGestures();
        if (TextUtils.isEmpty(mGestures)) {
            return;
        }
        mSignType = 2;
        StartSign();
    }

    /**
     * Passes the new sign-in's id, type and check-in code, plus the submitted gesture, to
     * InSignFragment. It then notifies the course and closes this screen with onBackPressed.
     */
    @Override
    public void addSignSuccess(BeanAddSignInfoBase beanAddSignInfo) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(BeanZjyFaceTeachBase.BeanZjyFaceTeach.TAG, mBeanZjyFaceTeach);
        bundle.putString("SignId", beanAddSignInfo.getSignInfo().getSignId());//签到id
        bundle.putInt("SignType", beanAddSignInfo.getSignInfo().getSignType());//签到类型
        bundle.putString("gestures", mGestures);
        bundle.putString("CheckInCode", beanAddSignInfo.getSignInfo().getCheckeInCode());//二维码签到码
        startContainerActivity(InSignFragment.class.getCanonicalName(), bundle);
        sendGTMsg(beanAddSignInfo.getSignInfo());
        getActivity().onBackPressed();
    }

    /**
     * Pushes the sign-in id, gesture, creator and type as JSON to the course, with an
     * HTML-coloured content line. It then posts an EventBus message under the key
     * ykt_refresh_active_list.
     */
    public void sendGTMsg(BeanAddSignInfoBase.SignInfoBean signInfo) {
        PushEntity.DataJson dataJson = new PushEntity.DataJson();
        dataJson.setClassState(2);
        dataJson.setType(1);
        dataJson.setTypeId(signInfo.getSignId());
        dataJson.setGesture(signInfo.getSignGesture());
        dataJson.setCreatorId(signInfo.getCreatorId());
        dataJson.setContent(GlobalVariables.getDisplayName() + "在《" + mBeanZjyFaceTeach.getCourseName() + "》中发起了\n" + "<font color=\"#F5941D\">签到</font>，快来参与吧！");
        dataJson.setSignType(mSignType);
        PushPresenter.pushMessageToTeach(mBeanZjyFaceTeach.getCourseOpenId(), mBeanZjyFaceTeach.getId(), signInfo.getSignTitle(), new Gson().toJson(dataJson));

        MessageEvent messageEvent = new MessageEvent();
        messageEvent.setKey("ykt_refresh_active_list");
        EventBus.getDefault().post(messageEvent);
    }
}
