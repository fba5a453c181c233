/*
 * Lists the students of one sign-in session in a pull-to-refresh list and lets the teacher change
 * one student's sign state or give a score to several students at once. The index argument picks
 * the signed or the unsigned students. A load runs setCurrentPage(loading), then
 * presenter.getCheckStuInfo, then getCheckStuInfoSuccess, which fills the adapter and pushes the
 * unsigned list to ScreenManager. A long press opens multi-select mode with a bottom popup taken
 * from PpwMulti, and reset leaves that mode. After a change the fragment posts a refresh
 * MessageEvent, and the byhand flag stops a manual pull from reloading this fragment a second time
 * when its own event comes back.
 */
package com.rallevel.faceteach.app.teacher.sign.finalsign.finalsigndeatial;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.rallevel.faceteach.R;
import com.rallevel.faceteach.app.teacher.sign.bean.BeanStuSignInfoBase;
import com.rallevel.faceteach.utils.PpwMultipleSelection;
import com.rallevel.faceteach.utils.PpwSignState;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.compentservice.bean.BeanZjyFaceTeachBase;
import com.seltavex.compentservice.constant.sp.GlobalVariables;
import com.seltavex.compentservice.screen.ScreenManager;
import com.seltavex.compentservice.widget.PpwMarkScore;
import com.seltavex.library_utils.ToastUtil;
import com.seltavex.libraryframework.BaseApplication;
import com.seltavex.libraryframework.bus.event.MessageEvent;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;

import org.greenrobot.eventbus.EventBus;

/**
 * 签到详情
 */
public class FinalSignDetailFragment extends BaseMvpFragment<FinalSignDetailPresenter> implements FinalSignDetailContract.View {
    private String TAG = "FinalSignDetailFragment";


    /**
     * Teaching session read from the arguments. Its id is sent together with mSignId on every load
     * in setCurrentPage.
     */
    private BeanZjyFaceTeachBase.BeanZjyFaceTeach mBeanZjyFaceTeach;
    /**
     * Picks the list. A value of 2 shows the signed students and skips the screen push in
     * sendSocket; any other value shows the unsigned students.
     */
    private int mIndex;
    /**
     * Sign-in session id, used by loads, sign state changes and score saves.
     */
    private String mSignId;

    private FinalSignDetailAdapter mAdapter;
    /**
     * Set in initPop when multi-select mode opens and set back to null by reset,
     * changeSignTypeSuccess and saveSignStuScoreSuccess. onBackPressedSupport tests it for null.
     */
    PpwMultipleSelection mMultipleSelection;
    /**
     * Score popup, built on first use and reused after that.
     */
    PpwMarkScore mPpwMarkScore;

    @BindView(R.id.rv_list)
    RecyclerView mRvList;

    @BindView(R.id.refresh)
    SwipeRefreshLayout mRefresh;

    @BindView(R.id.bottom)
    View bottom;

    /**
     * Stays false until the first successful load completes. So the screen push after the first
     * load sends false, and every later push sends true.
     */
    private boolean isRefresh = false;

    /**
     * Packs index, session and signId into the arguments, and onCreate reads them back under the
     * same keys.
     */
    public static FinalSignDetailFragment newInstance(int index, BeanZjyFaceTeachBase.BeanZjyFaceTeach teach, String signId) {
        FinalSignDetailFragment fragment = new FinalSignDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(BeanZjyFaceTeachBase.BeanZjyFaceTeach.TAG, teach);
        bundle.putString("signId", signId);
        bundle.putInt("index", index);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Without arguments the fields keep their defaults, so index 0 selects the unsigned list.
        if (bundle != null) {
            mIndex = bundle.getInt("index");
            mSignId = bundle.getString("signId");
            mBeanZjyFaceTeach = bundle.getParcelable(BeanZjyFaceTeachBase.BeanZjyFaceTeach.TAG);
        }
    }

    @Override
    protected void initPresenter() {
        mPresenter = new FinalSignDetailPresenter();
    }

    @Override
    protected int setLayout() {
        return R.layout.faceteach_fragment_final_sign_detail;
    }

    /**
     * Set by a manual pull. When the refresh event posted after that load comes back,
     * onEventMainThread clears the flag and skips a second load.
     */
    private boolean byhand = false;

    @Override
    public void initView() {
        mRefresh.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.mainColor));
        mAdapter = new FinalSignDetailAdapter(R.layout.faceteach_fragment_final_sign_detail_item, null);
        // A pull while multi-select is open only stops the spinner and leaves the mode. Otherwise
        // it marks the load as manual and starts it.
        mRefresh.setOnRefreshListener(() -> {
            if (mMultipleSelection != null && mMultipleSelection.isShowing()) {
                mRefresh.setRefreshing(false);
                reset();
                return;
            }
            byhand = true;
            setCurrentPage(PageType.loading);
        });
        mRvList.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        mRvList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Clicks at a position past the end of the data list are ignored.
            if (position >= mAdapter.getData().size()) {
                return;
            }
            BeanStuSignInfoBase.SignedListBean stuSignInfo = mAdapter.getData().get(position);
            // In multi-select mode a click toggles the row's check instead of opening the state
            // popup.
            if (mMultipleSelection != null && mMultipleSelection.isShowing()) {
                stuSignInfo.setChecked(!stuSignInfo.isChecked());
                mAdapter.notifyDataSetChanged();
                return;
            }


            // The popup gets the current result type as a string and returns the chosen type as a
            // string, which is parsed back to an int for the request. The body also carries the
            // session, the student, the school and a fixed SourceType of 2.
            PpwSignState ppwSignState = new PpwSignState(mContext, stuSignInfo, stuSignInfo.getSignResultType() + "", (data, selectType, signResultType) -> {
                BeanStuSignInfoBase.SignedListBean beanResult = (BeanStuSignInfoBase.SignedListBean) data;
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("OpenClassId", beanResult.getOpenClassId());
                jsonObject.addProperty("Id", beanResult.getSignStuId());
                jsonObject.addProperty("SignId", mSignId);
                jsonObject.addProperty("StuId", beanResult.getStuId());
                jsonObject.addProperty("SignResultType", Integer.parseInt(signResultType));
                jsonObject.addProperty("SourceType", 2);
                jsonObject.addProperty("schoolId", GlobalVariables.getLocalUserInfo().getSchoolId());
                mPresenter.changeSignType(jsonObject.toString());
            });
            ppwSignState.showAtLocation(view, Gravity.TOP, 0, 0);
        });

        // Each long press builds a new selection popup and shows it at the bottom. The bottom bar
        // appears only when its animation ends, and every row gets a checkbox. Returning true
        // consumes the press.
        mAdapter.setOnItemLongClickListener((adapter, view, position) -> {
            initPop();
            mMultipleSelection.showAnimation().showAtLocation(mRootView, Gravity.BOTTOM, 0, 0);
            mMultipleSelection.getAnimation().setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    bottom.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            for (BeanStuSignInfoBase.SignedListBean bean : mAdapter.getData()) {
                bean.setShowCheckBox(true);
            }
            mAdapter.notifyDataSetChanged();
            return true;
        });
        mAdapter.setEmptyView(R.layout.empty_view, mRvList);


        // Tapping the checkbox toggles only the model flag; the adapter is not notified here.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.checkbox) {
                BeanStuSignInfoBase.SignedListBean bean = mAdapter.getItem(position);
                if (bean != null)
                    bean.setChecked(!bean.isChecked());
            }
        });
    }

    /**
     * PpwMulti.newInstance replaces the shared holder, so the getInstance call right after it
     * returns the popup just built with this fragment's listener. Dismissing that popup runs
     * reset.
     */
    private void initPop() {
        PpwMulti.newInstance(mContext, mBtnOnClickListener);
        mMultipleSelection = PpwMulti.getInstance().getmMultipleSelection();
        mMultipleSelection.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                reset();

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Buttons of the selection popup. One opens the score popup; the other checks or unchecks
     * every row and redraws.
     */
    private PpwMultipleSelection.IBtnOnClickListener mBtnOnClickListener = new PpwMultipleSelection.IBtnOnClickListener() {
        @Override
        public void onClickSetScore() {
            if (mPpwMarkScore == null) {
                mPpwMarkScore = new PpwMarkScore(mContext, null, mOnClickListener);
            }
            mPpwMarkScore.showAtLocation(mRootView, Gravity.BOTTOM, 0, 0);

        }

        @Override
        public void onClickSetAll(boolean isChecked) {
            for (BeanStuSignInfoBase.SignedListBean bean : mAdapter.getData()) {
                bean.setChecked(isChecked);
            }
            mAdapter.notifyDataSetChanged();
        }
    };

    /**
     * Confirming a score sends it for every checked row. Ids are joined with a trailing comma, so
     * checked rows with ids 7 and 9 give "7,9,", and with no row checked the string is empty.
     */
    private PpwMarkScore.IBtnOnClickListener mOnClickListener = new PpwMarkScore.IBtnOnClickListener() {
        @Override
        public void onClickSetScore(String score, Object returnValue) {
            //Id 多个id用逗号隔开，如1,2,3
            StringBuffer buffer = new StringBuffer();
            for (BeanStuSignInfoBase.SignedListBean bean : mAdapter.getData()) {
                if (!bean.isChecked()) {
                    continue;
                }
                buffer.append(bean.getSignStuId() + ",");
            }
            mPresenter.saveSignStuScore(mSignId, buffer.toString(), score);
            // The bottom bar is hidden at once. The popups close and the list reloads in
            // saveSignStuScoreSuccess.
            bottom.setVisibility(View.GONE);
        }
    };


    @Override
    public void changeSignTypeSuccess(BeanBase response) {
        // No reload starts here directly. If this fragment receives the posted event,
        // onEventMainThread resets the selection and reloads, since byhand is false unless a
        // manual pull is pending.
        refreshfinalsign();
        if (mMultipleSelection != null) {
            mMultipleSelection.close();
            mMultipleSelection = null;
        }
    }

    /**
     * Broadcasts the refresh key on the default EventBus; onEventMainThread reacts to the same
     * key.
     */
    private void refreshfinalsign() {
        MessageEvent messageEvent = new MessageEvent();
        messageEvent.setKey("ykt_refresh_face_teach_sign");
        EventBus.getDefault().post(messageEvent);
    }

    @Override
    public void getCheckStuInfoSuccess(BeanStuSignInfoBase response) {
        if (mIndex == 2) {
            mAdapter.setNewData(response.getSignedList());
        } else {
            mAdapter.setNewData(response.getUnSignedList());
        }
        // Only a manual pull announces the new data to other listeners. byhand stays true, so the
        // event is ignored once when it returns here.
        if (byhand)
            refreshfinalsign();
        // This runs before isRefresh is set, so the push after the first load passes false.
        sendSocket();
        isRefresh = true;
    }

    @Override
    public void saveSignStuScoreSuccess(BeanBase response) {
        // The screen push uses the data still in the adapter, before the reload at the end
        // replaces it.
        showMessage(response.getMsg());
        mPpwMarkScore.close();
        mMultipleSelection.close();
        mMultipleSelection = null;
        sendSocket();
        setCurrentPage(PageType.loading);
    }

    /**
     * Pushes the name and avatar of each row to ScreenManager, and for index 2 it pushes nothing.
     * Null rows are skipped. An exception stops the loop, but the push still goes out with the
     * entries built up to that point.
     */
    private void sendSocket() {
        if (mIndex == 2) return;
        JsonArray array = new JsonArray();
        try {
            for (BeanStuSignInfoBase.SignedListBean bean : mAdapter.getData()) {
                if (bean == null)
                    continue;
                JsonObject object = new JsonObject();
                object.addProperty("name", bean.getStuName());//学生姓名
                object.addProperty("avator", bean.getAvator());
                array.add(object);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        ScreenManager.signResult(false, array, isRefresh);
    }

    @Override
    public void showMessage(String message) {
        ToastUtil.showToast(BaseApplication.getInstance(), message, 4000);
    }

    @Override
    public void setCurrentPage(PageType pageType) {
        // Calls that arrive after the views are unbound, when mRefresh is null, do nothing.
        if (mRefresh == null)
            return;
        // The spinner is stopped first, so any type other than loading leaves it off.
        mRefresh.setRefreshing(false);
        switch (pageType) {
            case normal:
                mRefresh.setRefreshing(false);
                break;
            case loading:
                mRefresh.setRefreshing(true);
                // The result arrives in getCheckStuInfoSuccess, or as a server message if the code
                // is not 1.
                mPresenter.getCheckStuInfo(mSignId, mBeanZjyFaceTeach.getId());
                break;
            default:
                break;
        }
    }

    @Override
    public void onEventMainThread(MessageEvent event) {
        super.onEventMainThread(event);
        String key = event.getKey();
        // A refresh event leaves multi-select mode and reloads. The first event after a manual
        // pull only clears byhand.
        if ("ykt_refresh_face_teach_sign".equals(key)) {
            if (byhand) {
                byhand = false;
                return;
            }
            reset();
            setCurrentPage(PageType.loading);
        }
    }

    @Override
    public boolean onBackPressedSupport() {
        // While the selection field is set, back leaves multi-select mode instead of leaving the
        // screen.
        if (mMultipleSelection != null) {
            reset();
            return true;
        }
        return super.onBackPressedSupport();
    }


    /**
     * 关闭多选签到:
     */
    public void reset() {
        // The popup is closed and the checkboxes hidden only when it is showing. The bottom bar is
        // hidden in every case once the views are bound.
        if (mMultipleSelection != null && mMultipleSelection.isShowing()) {
            mMultipleSelection.close();
            mMultipleSelection = null;
            for (BeanStuSignInfoBase.SignedListBean bean : mAdapter.getData()) {
                bean.setShowCheckBox(false);
            }
            mAdapter.notifyDataSetChanged();
        }
        if (bottom != null)
            bottom.setVisibility(View.GONE);
    }
}
