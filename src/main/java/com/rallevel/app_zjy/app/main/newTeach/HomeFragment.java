/*
 * Builds the home screen, whose grid width, child fragment and header menus depend on the login
 * role read from GlobalVariables. Role 0 gets the teacher child fragment and menu, role 1 the
 * student ones, and any other role gets the student fragment with both header buttons hidden.
 * initView wires a project grid that HomePresenter fills once setCurrentPage reports loading, and
 * a tap on an item routes to another module by project id. A timer refreshes a time-of-day
 * greeting from network time and is stopped at DESTROY. Several actions are gated on the cached
 * "ZJY opened" flag, which IsOpenZjy refreshes in the background.
 */
package com.rallevel.app_zjy.app.main.newTeach;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.prinono.widget.popupwindow.CustomPopWindow;
import com.prinono.widget.recyclerview.BaseAdapter;
import com.prinono.widget.recyclerview.BaseViewHolder;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.rallevel.app_zjy.R;
import com.rallevel.app_zjy.app.main.newTeach.stu.NewStudentHomeFragment;
import com.rallevel.app_zjy.app.main.newTeach.tea.NewTeacherHomeFragment;
import com.rallevel.app_zjy.app.main.student.invitationcode.InvitationCodeFragment;
import com.rallevel.app_zjy.bean.HomeProjectBean;
import com.seltavex.compentservice.ServiceFactory;
import com.seltavex.compentservice.common.ToolUtils;
import com.seltavex.compentservice.common.record.RecordHelper;
import com.seltavex.compentservice.constant.sp.GlobalVariables;
import com.seltavex.compentservice.utils.Rpicasso;
import com.seltavex.compentservice.utilsnew.GuideUtil;
import com.seltavex.library_utils.DateTimeFormatUtil;
import com.seltavex.library_utils.KLog;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class HomeFragment extends BaseMvpFragment<HomePresenter> implements HomeContract.View {
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.ll_container)
    RecyclerView containerList;
    @BindView(R.id.frame_container)
    FrameLayout frameContainer;
    @BindView(R.id.helloText)
    TextView helloText;
    @BindView(R.id.screen)
    RelativeLayout tvScreen;
    @BindView(R.id.more)
    RelativeLayout tvMore;
    /**
     * The grid's data is replaced in one go by getProjectListSuccess, and the click listener reads
     * items back from this field by position.
     */
    private BaseAdapter<HomeProjectBean.ProjectListBean, BaseViewHolder> adapter;
    private FragmentManager manager;
    private FragmentTransaction transaction;
    /**
     * Stays null for roles other than 0 and 1, because neither pop builder runs for them;
     * onViewClicked checks for null before showing it.
     */
    private CustomPopWindow customPopWindow;

    public static HomeFragment newInstance() {
        // The bundle is empty, but setting it means the fragment has a non-null arguments object.
        Bundle args = new Bundle();
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int setLayout() {
        return R.layout.zjy_fragment_new_teach;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new HomePresenter();
    }

    @Override
    public void initView() {
        // Students (role 1) get five columns, every other role four.
        if (GlobalVariables.getLoginRole() == 1) {
            containerList.setLayoutManager(new GridLayoutManager(mContext, 5));
        } else {
            containerList.setLayoutManager(new GridLayoutManager(mContext, 4));
        }
        adapter = new BaseAdapter<HomeProjectBean.ProjectListBean, BaseViewHolder>(R.layout.zjy_fragment_new_teach_item) {
            @Override
            protected void convert(BaseViewHolder helper, HomeProjectBean.ProjectListBean item) {
                ImageView imageView = helper.getView(R.id.item_img);
                // The icon URL and name come straight from the bean; convert runs again whenever a
                // cell is rebound.
                Rpicasso.getPicasso(mContext).load(item.getProjectIcon()).into(imageView);
                helper.setText(R.id.item_name, item.getProjectName());
            }
        };
        containerList.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseAdapter adapter, View view, int position) {
                // Reads from the fragment's typed adapter field rather than the listener's raw
                // adapter parameter, so the item comes back as a ProjectListBean without a cast.
                HomeProjectBean.ProjectListBean projectListBean = HomeFragment.this.adapter.getData().get(position);
                // A null or empty id is ignored here, which also keeps the string switch below
                // from throwing; ids that match no case fall through with no action.
                if (TextUtils.isEmpty(projectListBean.getProjectId())) {
                    return;
                }
                switch (projectListBean.getProjectId()) {
                    case "zjy":
                        // Only the "zjy" entry is gated on the cached flag. For example, with the
                        // flag false a student sees the open-ZJY guide, a teacher gets just a
                        // toast, and neither navigates.
                        if (!isOpenZjy()) {
                            if (GlobalVariables.getLoginRole() == 1) {
                                GuideUtil.newGuide(getActivity(),getResources().getString(R.string.open_zjy_tips));
                            } else {
                                showMessage("未开通职教云");
                            }
                            return;
                        }
                        // Each matched id opens its module by ARouter path with no extras.
                        ARouter.getInstance().build("/zjy/ZjyActivity").navigation();
                        break;
                    case "mooc"://mooc
                        ARouter.getInstance().build("/app_mooc/MoocActivity").navigation();
                        break;
                    case "icve"://icve
                        ARouter.getInstance().build("/app_icve/IcveActivity").navigation();
                        break;
                    case "ylxy":
                        ARouter.getInstance().build("/ggk/GGkActivity").navigation();
                        break;
                    case "eexam"://e考试
                        ARouter.getInstance().build("/ggk/EExamActivity").navigation();
                        break;
                }
            }
        });
        manager = getChildFragmentManager();
        transaction = manager.beginTransaction();
        // The child fragment goes into the frame under the child fragment manager.
        // commitAllowingStateLoss lets this run even after the state has been saved, at the cost
        // of the transaction being lost on restore.
        transaction.replace(R.id.frame_container, createFragment());
        transaction.commitAllowingStateLoss();

        //20分钟刷新一次
        Observable.interval(0, 20, TimeUnit.MINUTES, AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // Runs on every tick of the interval above: the first tick fires at once
                        // (delay 0), later ones every 20 minutes on the main thread, and
                        // bindUntilEvent ends the ticks at DESTROY.
                        getCurrentHourState();
                    }
                });
        // Role 1 keeps only the more button, with the student menu; role 0 keeps both buttons,
        // with the teacher menu; any other role hides both and builds no menu.
        if (GlobalVariables.getLoginRole() == 1) {
            tvScreen.setVisibility(View.GONE);
            createStuPop();
        } else if (GlobalVariables.getLoginRole() == 0) {
            createTeacherPop();
        } else {
            tvScreen.setVisibility(View.GONE);
            tvMore.setVisibility(View.GONE);
        }
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    @Override
    public void setCurrentPage(PageType pageType) {
        // Only the loading page type triggers work here; other page types are ignored.
        switch (pageType) {
            case loading:
                // With isClick false the check only refreshes the cached flag and shows no dialog.
                // The project list is requested regardless of the result.
                if (!isOpenZjy()){
                    //是否开通了职教云
                    IsOpenZjy.isOpenZjy(mContext,false);
                }
                mPresenter.getProjectList();
                break;
        }
    }

    @OnClick({R.id.screen, R.id.more})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.screen) {
            if (!isOpenZjy()) {
                showMessage("未开通职教云");
            } else {
                //投屏
                boolean connectServiceRunning = ServiceFactory.getInstance().getClassRoomService().isConnectServiceRunning();
                // Screen casting is refused while the classroom connect service is running.
                if (connectServiceRunning) {
                    showToast("请先退出课堂管控再执行相关操作");
                    return;
                }
                // The role is set to 0 before the screen center is opened in "screen" mode.
                GlobalVariables.setRole(0);
                ARouter.getInstance().build("/screen_center/ScreenMainActivity")
                        .withString("ykt_data_type", "screen")
                        .navigation();
            }
        } else if (id == R.id.more) {
            if (customPopWindow != null) {
                customPopWindow.showAsDropDown(tvMore, 0, 0);
            }
        }
    }

    private Fragment createFragment() {
        // Only role 0 gets the teacher fragment; every other value, including unknown roles, falls
        // back to the student one.
        if (GlobalVariables.getLoginRole() == 0) {
            return NewTeacherHomeFragment.newInstance();
        } else {
            return NewStudentHomeFragment.newInstance();
        }
    }


    /**
     * 创建老师更多按钮pop
     */
    private void createTeacherPop() {
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.zjy_tea_pop_layout, null);
        initPopView(contentView);
        customPopWindow = new CustomPopWindow.PopupWindowBuilder(getContext())
                .setView(contentView)
                .setFocusable(true)
                .setOutsideTouchable(true)
                .create();
    }

    /**
     * 初始化更多按钮里面的item
     *
     * @param contentView
     */
    private void initPopView(View contentView) {
        final View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The teacher scan opens the screen center in "scan" mode with status 0, while the
                // student menu passes 3.
                if (v.getId() == R.id.scan) {
                    ARouter.getInstance()
                            .build("/screen_center/ScreenMainActivity")
                            .withString("ykt_data_type", "scan")
                            .withInt("ykt_status", 0)
                            .navigation();
                } else if (v.getId() == R.id.invitation) {
                    Bundle bundle = new Bundle();
                    startContainerActivity(InvitationCodeFragment.class.getCanonicalName()
                            , bundle);
                } else if (v.getId() == R.id.record) {
                    // Returning here skips the dismiss below, so the menu stays open after the
                    // toast.
                    if (!isOpenZjy()){
                        showMessage("未开通职教云");
                        return;
                    }
                    // Both sides come from the same zjy_dp_60 resource, so the size handed to the
                    // recorder is square.
                    int width = ToolUtils.dp2px(mContext, R.dimen.zjy_dp_60);
                    int height = ToolUtils.dp2px(mContext, R.dimen.zjy_dp_60);
                    int[] sizeArr = {width, height};
                    RecordHelper.toRecord(getActivity(), true, sizeArr);
                }
                // Each action that completes closes the menu.
                if (customPopWindow != null) {
                    customPopWindow.dissmiss();
                }
            }
        };

        contentView.findViewById(R.id.scan).setOnClickListener(onClickListener);
        contentView.findViewById(R.id.invitation).setOnClickListener(onClickListener);
        contentView.findViewById(R.id.record).setOnClickListener(onClickListener);
    }


    /**
     * 创建学生更多按钮pop
     */
    private void createStuPop() {
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.zjy_stu_pop_layout, null);
        initStuPopView(contentView);
        customPopWindow = new CustomPopWindow.PopupWindowBuilder(getContext())
                .setView(contentView)
                .setFocusable(true)
                .setOutsideTouchable(true)
                .create();
    }

    /**
     * 初始化学生更多按钮中的item
     *
     * @param contentView
     */
    private void initStuPopView(View contentView) {
        // Any click other than scan opens the invitation-code page; only scan and invitation are
        // wired below, so that branch means invitation.
        View.OnClickListener onClickListener = v -> {
            if (v.getId() == R.id.scan) {
                ARouter.getInstance()
                        .build("/screen_center/ScreenMainActivity")
                        .withString("ykt_data_type", "scan")
                        .withInt("ykt_status", 3)
                        .navigation();
            } else {
                Bundle bundle = new Bundle();
                startContainerActivity(InvitationCodeFragment.class.getCanonicalName()
                        , bundle);
            }
            if (customPopWindow != null) {
                customPopWindow.dissmiss();
            }
        };

        contentView.findViewById(R.id.scan).setOnClickListener(onClickListener);
        contentView.findViewById(R.id.invitation).setOnClickListener(onClickListener);
    }

    /**
     * 获取当前时间段
     */
    private void getCurrentHourState() {
        Observable.create(new ObservableOnSubscribe<Long>() {
            @Override
            public void subscribe(ObservableEmitter<Long> emitter) throws Exception {
                // This runs on a new thread because of subscribeOn. A network time of 0 is treated
                // as a failure and replaced by the device clock, and the value is delivered on the
                // main thread.
                long internetTime = DateTimeFormatUtil.getInternetTime();
                if (internetTime == 0) {
                    emitter.onNext(System.currentTimeMillis());
                } else {
                    emitter.onNext(internetTime);
                }
                emitter.onComplete();
            }
        })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Long aLong) {
                        KLog.e(aLong);
                        Date date = new Date(aLong);
                        KLog.e(date.getHours() + "时" + date.getMinutes() + "分" + date.getSeconds() + "秒");
                        //24小时制
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH");
                        String locationDate = simpleDateFormat.format(date);
                        // "HH" already yields 00 to 23 in the default time zone, so the modulo
                        // leaves the value unchanged.
                        int hour = Integer.parseInt(locationDate) % 24;
                        KLog.e(hour);
                        StringBuilder builder = new StringBuilder();
                        // The buckets are 0–4 凌晨, 5–8 早上, 9–11 上午, 12–13 中午, 14–18 下午 and 19–23
                        // 晚上; for example, 13:45 gives hour 13 and the text 中午好, followed by the
                        // name.
                        if (hour >= 0 && hour < 5) {
                            //凌晨
                            builder.append("凌晨");
                        } else if (hour >= 5 && hour < 9) {
                            //早上
                            builder.append("早上");
                        } else if (hour >= 9 && hour < 12) {
                            //上午
                            builder.append("上午");
                        } else if (hour >= 12 && hour < 14) {
                            //中午
                            builder.append("中午");
                        } else if (hour >= 14 && hour < 19) {
                            //下午
                            builder.append("下午");
                        } else if (hour >= 19) {
                            builder.append("晚上");
                        }
                        String displayName;
                        //隐私模式下显示***
                        if (GlobalVariables.getLocalUserInfo().getIsGameUser()==1){
                            displayName = "***";
                        } else {
                            displayName = GlobalVariables.getDisplayName();
                        }
                        builder.append("好，").append(displayName);
                        KLog.e(builder.toString());
                        // The builder is passed directly as the CharSequence for the greeting.
                        helloText.setText(builder);
                    }

                    // Failures are dropped, so the previous greeting stays on screen.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Reads the cached flag, which IsOpenZjy overwrites whenever its request returns.
     */
    private boolean isOpenZjy(){
        return GlobalVariables.isOpenZjy();
    }

    @Override
    public void getProjectListSuccess(HomeProjectBean bean) {
        // Replaces the grid's data with the server's project list.
        adapter.setNewData(bean.getProjectList());
    }
}
