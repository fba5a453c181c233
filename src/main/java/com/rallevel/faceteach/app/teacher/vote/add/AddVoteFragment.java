/*
 * Screen for creating or editing a vote in a face-teaching activity. Arguments supply the activity
 * and, when editing, a vote; otherwise onCreate makes a fresh vote tied to the activity id, and
 * the loading page state fetches the stored vote, which getVoteInfoSuccess loads into the form.
 * Attachments are picked, uploaded through the upload presenter and prepended to the upload list,
 * capped at nine. Save and publish both run checkNull to validate and fill mVoteInfo, then send it
 * with state 1 or 2. On success, publishing also pushes a notification; both then refresh the
 * activity list and leave the screen.
 */
package com.rallevel.faceteach.app.teacher.vote.add;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.prinono.widget.dialog.SweetAlertDialog;
import com.prinono.widget.uploadoss.OssUploadWDContract;
import com.prinono.widget.uploadoss.OssUploadWDPresenter;
import com.rallevel.faceteach.R;
import com.rallevel.faceteach.R2;
import com.rallevel.faceteach.adapter.FaceTeachUploadAdapter;
import com.rallevel.faceteach.app.PushPresenter;
import com.rallevel.faceteach.app.teacher.vote.bean.BeanVoteInfo;
import com.rallevel.faceteach.app.teacher.vote.bean.BeanVoteInfo.VoteInfo;
import com.rallevel.faceteach.app.teacher.vote.bean.SimpleSelectionEntity;
import com.rallevel.faceteach.bean.FaceTeachImage;
import com.seltavex.compentservice.bean.BeanZjyFaceTeachBase.BeanZjyFaceTeach;
import com.seltavex.compentservice.bean.PushEntity;
import com.seltavex.compentservice.constant.Constant;
import com.seltavex.compentservice.constant.sp.GlobalVariables;
import com.seltavex.compentservice.upload.BeanUploadedValue;
import com.seltavex.compentservice.utils.CommonUtil;
import com.seltavex.library_utils.DateTimeFormatUtil;
import com.seltavex.library_utils.KLog;
import com.seltavex.libraryframework.bus.event.MessageEvent;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;
import com.seltavex.librarythirduse.choosefile.ChooseActionPopWindow;
import com.seltavex.librarythirduse.choosefile.ChooseType;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

public class AddVoteFragment extends BaseMvpFragment<AddVotePresenter> implements AddVoteContract.IView, OssUploadWDContract.IView {

    public static final String TAG = "AddVoteFragment";
    @BindView(R2.id.et_content)
    EditText mEtContent;
    @BindView(R2.id.rv_upload)
    RecyclerView mRvUpload;
    @BindView(R2.id.tv_img_hint)
    TextView mTvImgHint;
    @BindView(R2.id.title)
    EditText mEtTitle;
    @BindView(R2.id.sp_vote_type)
    Spinner mSpVoteType;
    @BindView(R2.id.rv_selection)
    RecyclerView mRvSelection;
    @BindView(R2.id.add_selection)
    TextView mAddSelection;
    @BindView(R2.id.i_switch)
    Switch iSwitch;
    @BindView(R2.id.status)
    TextView status;
    @BindView(R2.id.scroll)
    NestedScrollView scrollView;

    private FaceTeachUploadAdapter mUploadAdapter;
    private OssUploadWDPresenter mUploadPresenter;
    private ChooseActionPopWindow chooseActionPopWindow;
    private SweetAlertDialog mDialog;
    private BeanZjyFaceTeach mFaceInfo;
    /**
     * The vote being created or edited; form actions write into this object and it is sent as it
     * stands by addFaceTeachVote.
     */
    private VoteInfo mVoteInfo;
    /**
     * Anonymity flag mirrored from the switch, 1 for on and 0 for off, copied into mVoteInfo at
     * the start of every click.
     */
    private int isAnonymous;

    /**
     * Puts the activity and the optional vote into the arguments read by onCreate; a null voteInfo
     * means a new vote.
     */
    public static AddVoteFragment newInstance(BeanZjyFaceTeach faceTeach, VoteInfo voteInfo) {
        Bundle args = new Bundle();
        args.putParcelable(BeanZjyFaceTeach.TAG, faceTeach);
        args.putSerializable(BeanVoteInfo.TAG, voteInfo);
        AddVoteFragment fragment = new AddVoteFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mFaceInfo = getArguments().getParcelable(BeanZjyFaceTeach.TAG);
            mVoteInfo = (VoteInfo) getArguments().getSerializable(BeanVoteInfo.TAG);
            // With no vote passed, a new one is tied to the activity by its id and has no id of
            // its own; initTopView and setCurrentPage use that empty id to tell create from edit.
            if (null == mVoteInfo) {
                mVoteInfo = new VoteInfo();
                mVoteInfo.setActivityId(mFaceInfo.getId());
            }
        }
    }

    @Override
    public void initTopView(View view) {
        super.initTopView(view);
        // An empty id picks the create title, otherwise the edit title.
        mToolbarTitle.setText(TextUtils.isEmpty(mVoteInfo.getId())?"新增投票":"编辑投票");
    }

    @Override
    public void initView() {
        // The upload presenter gets this fragment as its view before any file can be picked;
        // onDestroyView drops it again.
        mUploadPresenter.takeView(this);
        mUploadPresenter.setContext(mContext);
        mRvUpload.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mUploadAdapter = new FaceTeachUploadAdapter(R.layout.item_upload_view, null);
        mRvUpload.setAdapter(mUploadAdapter);
        mUploadAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Deleting a file refreshes the hint: with files left it shows the count out of nine
            // (3 files give 3 / 9), and with none it shows the plain limit.
            if (view.getId() == R.id.iv_delete) {
                mUploadAdapter.remove(position);
                mUploadAdapter.notifyItemChanged(position);
                if (mUploadAdapter.getData().size() > 0) {
                    mTvImgHint.setText("(*最多添加" + mUploadAdapter.getData().size() + " / 9个文件)");
                } else {
                    mTvImgHint.setText("(*最多添加9个文件)");
                }
            }
        });

        // A new vote starts with two empty options, the minimum that the minus handler keeps.
        mSelectionList.add(new SimpleSelectionEntity());
        mSelectionList.add(new SimpleSelectionEntity());

        mAdapter = new AddSelectionAdapter(R.layout.faceteach_item_vote_layout, mSelectionList);
        // Typed option text is written into the entity at the row's current position, so
        // mSelectionList holds what checkNull serializes.
        mAdapter.setOnTextChanged((s, position) -> Objects.requireNonNull(mAdapter.getItem(position)).setContent(s));
        mRvSelection.setAdapter(mAdapter);
        mRvSelection.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));

        mSpVoteType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The vote type is the spinner position plus one, e.g. position 0 is type 1. Only
                // positions 2 and 3 (types 3 and 4) use free-form options, so only they show the
                // option list and the add button.
                mVoteInfo.setVoteType(position + 1);
                if (position == 2 || position == 3) {
                    mRvSelection.setVisibility(View.VISIBLE);
                    mAddSelection.setVisibility(View.VISIBLE);
                } else {
                    mRvSelection.setVisibility(View.GONE);
                    mAddSelection.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (R.id.minus == view.getId()) {
                // Removal is refused at two options, so the list cannot be shrunk below two here.
                if (mAdapter.getData().size() <= 2) {
                    showMessage("至少保留两个选项");
                    return;
                }
                mAdapter.remove(position);
            }
        });
        // The default title is the current time in yyyy-MM-dd HH:mm followed by a fixed suffix.
        mEtTitle.setText(DateTimeFormatUtil.currentDateTime("yyyy-MM-dd HH:mm")+"的投票");
        // The switch starts off with isAnonymous at 0; the listener keeps the flag and the status
        // text in step with it.
        iSwitch.setChecked(false);
        isAnonymous = 0;
        status.setText("关");
        iSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isAnonymous = isChecked ? 1 : 0;
                KLog.e(isAnonymous);
                status.setText(isChecked ? "开" : "关");
            }
        });
    }

    @Override
    protected int setLayout() {
        return R.layout.faceteach_fragment_add_vote;
    }

    @Override
    protected void initPresenter() {
        mUploadPresenter = new OssUploadWDPresenter();
        mPresenter = new AddVotePresenter();
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void setCurrentPage(PageType type) {
        // Only the loading state acts: in edit mode it requests the stored vote by activity,
        // course, school and vote id.
        switch (type) {
            case loading:
                if (!TextUtils.isEmpty(mVoteInfo.getId())) {
                    mPresenter.getVoteInfo(mFaceInfo.getId(), mFaceInfo.getCourseOpenId(), Constant.getSchoolId(), mVoteInfo.getId());
                }
                break;
        }

    }

    @Override
    public void uploadStart() {

    }

    @Override
    public void uploading(int total) {

    }

    @Override
    public void uploadSuccess(BeanUploadedValue res, int current, int total) {
        // Each uploaded file becomes a FaceTeachImage inserted at index 0, and the list scrolls
        // there so the newest file is visible; a null result is ignored.
        if (null != res) {
            FaceTeachImage image = new FaceTeachImage();
            image.setDocPreview(res.getOssOriUrl());
            image.setDocUrl(res.getUrl());
            image.setDocTitle(res.getTitle());
            mUploadAdapter.addData(0, image);
            mRvUpload.scrollToPosition(0);
            if (mUploadAdapter.getData().size() > 0) {
                mTvImgHint.setText("(*最多添加" + mUploadAdapter.getData().size() + " / 9个文件)");
            } else {
                mTvImgHint.setText("(*最多添加9个文件)");
            }
        }
    }

    @Override
    public void uploadAllSuccess(String desc) {

    }

    @Override
    public void uploadError(String errMsg) {

    }

    @Override
    public void uploadCancelSuccess() {

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Without a picker, no pick was started from this screen, so the result is ignored.
        if (null == chooseActionPopWindow) { return; }
        // All picked paths are uploaded together, and each finished file comes back through
        // uploadSuccess.
        ArrayList<String> filePath = chooseActionPopWindow.getFilePath(mContext, requestCode, resultCode, data);
        mUploadPresenter.simpleUploadFile(filePath);
    }

    @OnClick({R2.id.iv_add, R2.id.add_selection, R2.id.start_activity, R2.id.save})
    public void onViewClicked(View view) {
        // Anonymity is copied before the fast-click check, so even a click that is then dropped
        // updates mVoteInfo.
        mVoteInfo.setIsAnonymous(isAnonymous);
        if (!CommonUtil.isNotFastClick()) { return; }
        int id = view.getId();
        if (id == R.id.iv_add) {
            if (null != mDialog) {
                mDialog.dismiss();
                mDialog = null;
            }
            if (mUploadAdapter.getData().size() < 9) {
                chooseActionPopWindow = ChooseActionPopWindow.newInstance(this, null, mContext);
                chooseActionPopWindow.setChooseType(ChooseType.C_IMAGE_FILE_VIDEO_AUDIO);
                // The picker is limited to the remaining slots, e.g. with 4 files attached it
                // allows 5.
                chooseActionPopWindow.setImageChoose(false, false, 9 - mUploadAdapter.getData().size());
                chooseActionPopWindow.setShowLocation(mToolbarTitle);
            } else {
                showMessage("最多上传9个文件");
            }
        } else if (id == R.id.add_selection) {
            if (mAdapter.getData().size() >= 100) {
                showMessage("最多可以添加100个选项");
                return;
            }
            mAdapter.addData(new SimpleSelectionEntity());
            // Scrolling is posted so that it runs after the new row is laid out; scrolling at once
            // would stop short of it.
            scrollView.post(new Runnable() {
                @Override
                public void run() {
                    scrollView.fullScroll(View.FOCUS_DOWN);
                }
            });
        } else if (id == R.id.start_activity) {//发布
            // Publishing sets state 2, which addVoteSuccess later checks to decide whether to send
            // a push.
            if (checkNull()) {
                mVoteInfo.setState(2);
                mPresenter.addFaceTeachVote(mVoteInfo,mFaceInfo.getClassState());
            }

        } else if (id == R.id.save) {//保存

            if (checkNull()) {
                // Saving without publishing uses state 1.
                mVoteInfo.setState(1);
                mPresenter.addFaceTeachVote(mVoteInfo,mFaceInfo.getClassState());
            }
        }
    }

    /**
     * Validates the form and copies it into mVoteInfo, returning false with a message on the first
     * problem. Title and content are written before the options are checked, so a call that fails
     * on options still leaves them updated.
     */
    private boolean checkNull() {
        if (TextUtils.isEmpty(mEtTitle.getText().toString().trim())) {
            showMessage("请输入投票的标题");
            return false;
        }
        mVoteInfo.setTitle(mEtTitle.getText().toString().trim());
        mVoteInfo.setVoteContent(mEtContent.getText().toString().trim());

        if (mVoteInfo.getVoteType() == 1 || mVoteInfo.getVoteType() == 2) {//选择题默认的选项
            mVoteInfo.setDataJson(null);
        }

        // Types 1 and 2 ignore the option list and get a fixed pair of answers, serialized with
        // Gson.
        if (mVoteInfo.getVoteType() == 1) {
            List<SimpleSelectionEntity> list = new ArrayList<>();
            SimpleSelectionEntity entity = new SimpleSelectionEntity("正确", "");
            list.add(entity);
            SimpleSelectionEntity entity1 = new SimpleSelectionEntity("错误", "");
            list.add(entity1);
            mVoteInfo.setDataJson(new Gson().toJson(list));
        } else if (mVoteInfo.getVoteType() == 2) {
            List<SimpleSelectionEntity> list = new ArrayList<>();
            SimpleSelectionEntity entity = new SimpleSelectionEntity("赞成", "");
            list.add(entity);
            SimpleSelectionEntity entity1 = new SimpleSelectionEntity("反对", "");
            list.add(entity1);
            mVoteInfo.setDataJson(new Gson().toJson(list));
        } else {
            // Any other type needs non-blank text in every option; a null content, as on a freshly
            // added row, also fails.
            boolean canPost = true;
            for (SimpleSelectionEntity entity : mAdapter.getData()) {
                if (null != entity.getContent()) {
                    if (TextUtils.isEmpty(entity.getContent().trim())) {
                        canPost = false;
                    }
                } else {
                    canPost = false;
                }
            }
            if (!canPost) {
                showMessage("选项不能为空");
                return false;
            }
            // The adapter's entities are serialized as they stand, including the sort order each
            // row set when it was bound.
            mVoteInfo.setDataJson(new Gson().toJson(mAdapter.getData()));
        }

        // Attached files are set on the vote only after every check has passed.
        mVoteInfo.setDocJson(mUploadAdapter.getData());
        return true;
    }

    @Override
    public void addVoteSuccess(String voteId,boolean isOpen) {
        // Only a published vote notifies participants, with a type 6 push carrying the new vote
        // id, the creator, the class state and text naming the teacher and course.
        if (mVoteInfo.getState() == 2) {
            PushEntity.DataJson dataJson = new PushEntity.DataJson();
            dataJson.setTypeId(voteId);
            dataJson.setCreatorId(Constant.getUserId());
            dataJson.setClassState(mFaceInfo.getClassState());
            dataJson.setType(6);
            dataJson.setContent(GlobalVariables.getDisplayName() + "在《" + mFaceInfo.getCourseName()
                    + "》中发起了\n<font color=\"#F5941D\">投票</font>，是否立即参与！");
            PushPresenter.pushMessageToTeach(mFaceInfo.getCourseOpenId(), mFaceInfo.getId(), mEtTitle.getText().toString().trim(), new Gson().toJson(dataJson));
        }
        // Both save and publish then post the refresh key so the activity list reloads, and close
        // this screen.
        MessageEvent event = new MessageEvent();
        event.setKey("ykt_refresh_active_list");
        EventBus.getDefault().post(event);
        getActivity().onBackPressed();
    }

    @Override
    public void getVoteInfoSuccess(VoteInfo voteInfo) {
        // The loaded vote replaces the local one, so its id, type and state are what later saves
        // send.
        mVoteInfo = voteInfo;
        mEtContent.setText(mVoteInfo.getVoteContent());
        mEtTitle.setText(mVoteInfo.getTitle());

        iSwitch.setChecked(voteInfo.getIsAnonymous() == 1);
        status.setText(voteInfo.getIsAnonymous() == 1 ? "开" : "关");

        // Options and spinner are restored only when the vote has option JSON.
        if (!TextUtils.isEmpty(voteInfo.getDataJson())) {
            mAdapter.setNewData(new Gson().fromJson(voteInfo.getDataJson(), new TypeToken<ArrayList<SimpleSelectionEntity>>() {
            }.getType()));
            try {
                // A type 3 vote with select type 2 is shown at spinner position 3, and other types
                // at type minus one, e.g. type 2 at position 1. When the spinner reports the
                // selection, its listener sets the type to position plus one, so this first case
                // becomes type 4.
                if (mVoteInfo.getVoteType() == 3 && mVoteInfo.getSelectType() == 2) {//此种投票方式为多选
                    mSpVoteType.setSelection(3);
                } else {
                    mSpVoteType.setSelection(mVoteInfo.getVoteType() - 1);
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        mUploadAdapter.setNewData(voteInfo.getDocJson());
    }


    /**
     * Option adapter over mSelectionList; initView creates it, and the text callback, click
     * handlers, checkNull and getVoteInfoSuccess use it.
     */
    private AddSelectionAdapter mAdapter;
    private List<SimpleSelectionEntity> mSelectionList = new ArrayList<>();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The upload presenter is released with the view; only initPresenter creates it again.
        if (null != mUploadPresenter) {
            mUploadPresenter.dropView();
            mUploadPresenter = null;
        }
    }
}
