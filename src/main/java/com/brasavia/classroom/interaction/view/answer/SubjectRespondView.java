/*
 * Lets a student answer a subjective question by attaching up to five images, taken with the
 * camera or drawn on a whiteboard over the question's pictures, and reports them as the answer.
 * onCreateView restores saved image paths from the answer info's text answer, and the click
 * handlers launch the camera or whiteboard through the context delegate. onActivityResult then
 * merges the returned paths into picList. Every change goes through showPicList, which refreshes
 * the adapter, switches between the add panels and the image list, and writes the list back as
 * JSON. getRespondResult turns picList into the submitted result.
 */
package com.brasavia.classroom.interaction.view.answer;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brasavia.camera.ui.TakePhotoWithCropActivity;
import com.brasavia.classroom.command.QuestionHelper;
import com.brasavia.classroom.config.WebPathConfig;
import com.brasavia.classroom.interaction.adapter.AnswerImageAdapter;
import com.brasavia.classroom.interaction.interfaces.IContextDelegate;
import com.brasavia.classroom.interaction.model.AnswerResultInfo;
import com.brasavia.classroom.interaction.view.HandWriteActivity;
import com.brasavia.imageselector.utils.GsonUtil;
import com.brasavia.lib_websocket.util.FileMd5;
import com.prinono.widget.dynamicpermission.DynamicPermissionUtil;
import com.prinono.widget.dynamicpermission.IPermissionListener;
import com.rallevel.screencenter.R;
import com.rallevel.screencenter.bean.interaction.AnswerViewInfo;
import com.rallevel.screencenter.bean.interaction.NsUploadFile;
import com.rallevel.screencenter.bean.interaction.QuestionCmdBean;
import com.rallevel.screencenter.bean.interaction.QuestionTypeBean;
import com.seltavex.library_utils.FileUtils;
import com.seltavex.lib_mango.Config;
import com.seltavex.lib_mango.Mango;
import com.seltavex.lib_mango.MultiplexImage;
import com.seltavex.library_utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers itself as the delegate's activity-result listener only while a camera or whiteboard
 * request is pending, and handles its own panel clicks.
 */
public class SubjectRespondView extends BaseRespondView implements IContextDelegate.OnActivityResultListener, View.OnClickListener {

    /**
     * Request codes passed to startActivityForResultDelegate and matched in onActivityResult; only
     * the camera and whiteboard codes are handled there.
     */
    public static final int HEAD_FROM_CAMERA = 2001;
    public static final int HEAD_FROM_ALBUM = 2002;
    public static final int HEAD_FROM_WB = 2003;


    /**
     * Local file paths of the answer images in display order; the adapter is built on this same
     * list, and it is serialized into the answer info's text answer on every refresh.
     */
    private ArrayList<String> picList = new ArrayList<>();
    /**
     * Question picture URLs built from the question's pics and sender id, handed to the whiteboard
     * as the images to annotate.
     */
    private ArrayList<String> hardWriteUrlsList = new ArrayList<>();

    private RelativeLayout mRlAddImagePhoto, mRlAddImageWrite;
    private LinearLayout mRlPicList;
    private RecyclerView mRvAnswer;
    /**
     * Cap on attached images; launchers request only the remaining slots, e.g. with 2 images
     * attached the camera may return at most 3.
     */
    private final int MAX_PIC = 5;


    private final static String PIC_LIST_KEY = "pic_list_key";
    private final String IMG_LIST_KEY = "img_list_key";


    private final static String CAMERA_MENU_ITEM = "拍照";
    private final static String ALBUM_MENU_ITEM = "相册";
    private final static String CANCEL_MENU_ITEM = "取消";

    private AnswerImageAdapter answerImageAdapter;
    private TextView tvContinuePhoto, tvContinueWrite;
    /**
     * Time of the last accepted camera tap, used to ignore repeat taps within 2000 ms.
     */
    private long mLastClickTick = 0;

    @Override
    protected View initView() {
        // The adapter is created once over picList itself, so later changes to the list show after
        // replaceData without a new adapter.
        mRootView = View.inflate(mContext, R.layout.comm_subject_view, null);
        mRlAddImagePhoto = mRootView.findViewById(R.id.rl_panel_photo);
        mRlAddImageWrite = mRootView.findViewById(R.id.rl_panel_write);
        btnRaiseHands = mRootView.findViewById(R.id.btn_raiseHands);
        mRlPicList = mRootView.findViewById(R.id.rl_panel_pic);
        mRvAnswer = mRootView.findViewById(R.id.rv_question_images);
        mRvAnswer.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        if (answerImageAdapter == null) {
            answerImageAdapter = new AnswerImageAdapter(mContext, picList);
        }
        mRvAnswer.setAdapter(answerImageAdapter);
        // Must run after the views above are found, since it attaches listeners to them.
        initListener();
        return mRootView;
    }

    private void initListener() {
        mRlAddImagePhoto.setOnClickListener(this);
        mRlAddImageWrite.setOnClickListener(this);
        tvContinuePhoto = mRootView.findViewById(R.id.tv_continue_photo);
        tvContinueWrite = mRootView.findViewById(R.id.tv_continue_write);
        tvContinuePhoto.setOnClickListener(this);
        tvContinueWrite.setOnClickListener(this);
        mRootView.findViewById(R.id.tv_continue_photo).setOnClickListener(this);
        mRootView.findViewById(R.id.tv_continue_write).setOnClickListener(this);
        // The delete button removes the image file from storage as well as from the list;
        // showPicList then refreshes the view and the stored answer.
        answerImageAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            //删除照片
            FileUtils.deleteFile(picList.get(position));
            picList.remove(position);
            showPicList(!picList.isEmpty());
        });
        // Opens the image viewer on all attached images, starting at the tapped one.
        answerImageAdapter.setOnItemClickListener((adapter, view, position) -> {
            Mango.setImages(loadImage(picList));
            Mango.setPosition(position);
            Mango.setShowCloseBtn(true);
            Mango.setShowTitleNav(false);
            Mango.setKeepScreenOn(true);
            Mango.open(mContext);
        });
    }


    /**
     * Wraps each path in a MultiplexImage in the same order, so a list position matches the viewer
     * position.
     */
    public List<MultiplexImage> loadImage(List<String> list) {
        List<MultiplexImage> photos = new ArrayList<>();
        for (int i = 0, size = list.size(); i < size; i++) {
            photos.add(new MultiplexImage(list.get(i), 1));
        }
        return photos;
    }


    public SubjectRespondView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Keeps the delegate that starts activities and routes their results back to this view.
     */
    public SubjectRespondView(Context context, IContextDelegate contextDelegate) {
        super(context, null);
        this.mContext = context;
        this.mContextDelegate = contextDelegate;
    }


    @Override
    public void onCreateView(AnswerViewInfo qBean) {
        // Reads the question's pics before mRespondInfo is replaced; mRespondInfo must be set
        // before showPicList, which reads its showtype and writes its text answer.
        initHardWriteUrls(qBean);
        mRespondInfo = qBean;
        if (!TextUtils.isEmpty(mRespondInfo.getTxtAnswer())) {
            // The text answer holds a JSON array of image paths; its entries are appended to
            // picList rather than replacing it.
            List<String> objs = GsonUtil.json2List(mRespondInfo.getTxtAnswer(), String.class);
            if (objs != null && objs.size() > 0) {
                picList.addAll(objs);
            }
        }
        showPicList(!picList.isEmpty());

        btnRaiseHands.setBackgroundResource(qBean.raiseHands ? R.mipmap.raisehands_s : R.mipmap.raisehands_g);
        // Toggles the raise-hands flag and its icon, shows a toast only when the hand goes up, and
        // notifies the base class.
        btnRaiseHands.setOnClickListener((view) -> {
            mRespondInfo.raiseHands = !mRespondInfo.raiseHands;
            btnRaiseHands.setBackgroundResource(mRespondInfo.raiseHands ? R.mipmap.raisehands_s : R.mipmap.raisehands_g);
            if (mRespondInfo.raiseHands)
                ToastUtil.showToast(mContext, "已举手", 2);
            onAnswerClick();
        });
    }

    @Override
    public void onClick(View v) {
        // The limit is checked before either branch, so at five images both photo and whiteboard
        // are refused and onAnswerClick is not called.
        if (picList.size() >= MAX_PIC) {
            ToastUtil.showShort("答案超过最大值，请删除部分答案后再批注！");
            return;
        }
        if (v.getId() == R.id.rl_panel_photo || v.getId() == R.id.tv_continue_photo) {
            //拍照
            long now = System.currentTimeMillis();
            // A second photo tap within two seconds is ignored; the timestamp is updated whether
            // or not permission is granted.
            if (now - mLastClickTick > 2000) {
                //获取权限
                DynamicPermissionUtil.readyPermission(getContext(), new IPermissionListener() {
                    @Override
                    public void onSuccess() {
                        openCamera();
                    }

                    @Override
                    public void onRefuse() {

                    }
                }, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                mLastClickTick = now;
            }
        } else if (v.getId() == R.id.rl_panel_write || v.getId() == R.id.tv_continue_write) {
            //手写
            openWhiteBoard(hardWriteUrlsList, "hardWrite", 0);
        }
        // Runs for every click that passed the limit check, including debounced photo taps.
        onAnswerClick();
    }

    @Override
    public AnswerResultInfo getRespondResult() {
        // Builds a fresh result on each call from the current answer info and picList.
        resultInfo = new AnswerResultInfo();
        resultInfo.questionId = mRespondInfo.quesid;
        resultInfo.order = mRespondInfo.order;
        resultInfo.type = QuestionTypeBean.subject;
        resultInfo.raiseHands = mRespondInfo.raiseHands;
        photos = transPhoto(picList);


        // With no images both answer and photos are null; otherwise answer is an empty string and
        // photos covers every entry, e.g. 3 images give 3 upload files.
        resultInfo.answer = (photos.size() == 0) ? null : "";
        resultInfo.photos = (photos.size() == 0) ? null : photos.subList(0, photos.size());
        resultInfo.quesgroup = mRespondInfo.quesgroup;

        return resultInfo;
    }

    @Override
    public void setCorrectAnswer(AnswerViewInfo qBean) {

    }

    @Override
    public void setTouchable(QuestionCmdBean questionCmdBean) {
        // A null command leaves the view as it is; otherwise delete and raise-hands are enabled
        // first and then turned off for submitted or ended states.
        if (questionCmdBean != null) {
            answerImageAdapter.setShowDelete(true);
            btnRaiseHands.setEnabled(true);
            if (questionCmdBean.isSubmitted()) {
                // Only after submission are the continue buttons hidden; an ended submission keeps
                // them but disables delete and raise-hands.
                tvContinuePhoto.setVisibility(View.GONE);
                tvContinueWrite.setVisibility(View.GONE);
                answerImageAdapter.setShowDelete(false);
                btnRaiseHands.setEnabled(false);
            } else if (questionCmdBean.isEndSubmit()) {
                answerImageAdapter.setShowDelete(false);
                btnRaiseHands.setEnabled(false);
            }
        }
    }

    /**
     * 处理返回图片列表
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The listener is cleared first, so a cancelled or unrelated result still unhooks this
        // view and only refreshes the list.
        mContextDelegate.setOnActivityResultListener(null);
        if (requestCode == HEAD_FROM_CAMERA && resultCode == Activity.RESULT_OK) {
            // Camera results are added without the MD5 duplicate check used for whiteboard
            // results.
            ArrayList<String> s = data.getStringArrayListExtra("images");
            picList.addAll(s);
        } else if (requestCode == HEAD_FROM_WB && resultCode == Activity.RESULT_OK) {
            List<String> paths = data.getStringArrayListExtra("IMAGE_KEY");
            // An empty whiteboard result returns before the refresh at the end of this method.
            if (paths.size() == 0) {
                return;
            }
            // Each path is checked against the list as it grows, so two identical images in one
            // batch also count as a repeat.
            for (String path : paths) {
                if (checkRepeatMd5(path, picList)) {
                    ToastUtil.showShort("批注图片重复，请重新批注");
                } else {
                    picList.add(path);
                }
            }
        }
        showPicList(!picList.isEmpty());
    }

    /**
     * Maps each path to an upload file in the same order.
     */
    private List<NsUploadFile> transPhoto(List<String> src) {
        List<NsUploadFile> dest = new ArrayList<>();
        for (String s : src) {
            dest.add(new NsUploadFile(s));
        }
        return dest;
    }

    private void savePics() {
        if (picList != null && picList.size() > 0) {
            GsonUtil.jsonCreate(picList);
        }
    }

    /**
     * Refreshes the adapter and picks which controls show from showtype: "camera" shows only photo
     * controls, "postil" only whiteboard controls, and any other value both.
     */
    private void showPicList(boolean show) {
        answerImageAdapter.replaceData(picList);
        if (show) {
            mRlAddImagePhoto.setVisibility(View.GONE);
            mRlAddImageWrite.setVisibility(View.GONE);
            mRlPicList.setVisibility(View.VISIBLE);

            if (TextUtils.equals("camera", mRespondInfo.showtype)) {
                tvContinuePhoto.setVisibility(View.VISIBLE);
                tvContinueWrite.setVisibility(View.GONE);
            } else if (TextUtils.equals("postil", mRespondInfo.showtype)) {
                tvContinuePhoto.setVisibility(View.GONE);
                tvContinueWrite.setVisibility(View.VISIBLE);
            } else {
                tvContinuePhoto.setVisibility(View.VISIBLE);
                tvContinueWrite.setVisibility(View.VISIBLE);
            }
        } else {
            if (TextUtils.equals("camera", mRespondInfo.showtype)) {
                mRlAddImagePhoto.setVisibility(View.VISIBLE);
                mRlAddImageWrite.setVisibility(View.GONE);
            } else if (TextUtils.equals("postil", mRespondInfo.showtype)) {
                mRlAddImagePhoto.setVisibility(View.GONE);
                mRlAddImageWrite.setVisibility(View.VISIBLE);
            } else {
                mRlAddImagePhoto.setVisibility(View.VISIBLE);
                mRlAddImageWrite.setVisibility(View.VISIBLE);
            }
            mRlPicList.setVisibility(View.GONE);
        }
        // Every list change is written back as JSON so the answer info always reflects picList,
        // and the base class is then notified.
        mRespondInfo.setTxtAnswer(GsonUtil.jsonCreate(picList));
        onAnswerClick();
    }

    /**
     * Compares file content, not paths: the new file's MD5 is recomputed against each existing
     * file's MD5, and the loop stops at the first match.
     */
    private boolean checkRepeatMd5(String newFile, List<String> picList) {
        for (String filePath : picList) {
            boolean result = FileMd5.getFileMD5String(newFile).equals(FileMd5.getFileMD5String(filePath));
            if (result) {
                return true;
            }
        }
        return false;
    }

    public void openCamera() {
        // Does nothing when QuestionHelper reports that submitting is not allowed; the listener is
        // registered before launch so the result reaches onActivityResult.
        if (!QuestionHelper.getInstance().isCanSubmit()) {
            return;
        }
        mContextDelegate.setOnActivityResultListener(this);
        Intent intent = new Intent(mContext, TakePhotoWithCropActivity.class);
        // Limits the capture to the free slots and saves into the configured temporary picture
        // directory.
        intent.putExtra("max_select_count", MAX_PIC - picList.size());
        intent.putExtra("target", Config.getSavePicturesTempDir());
        mContextDelegate.startActivityForResultDelegate(intent, SubjectRespondView.HEAD_FROM_CAMERA);
    }

    public void openWhiteBoard(ArrayList<String> paths, String imageSavePath, int index) {
        // Uses the same submit guard and listener registration as openCamera; the whiteboard also
        // gets the free slot count.
        if (!QuestionHelper.getInstance().isCanSubmit()) {
            return;
        }
        mContextDelegate.setOnActivityResultListener(this);
        HandWriteActivity.start(mContextDelegate, mContext, paths, imageSavePath, index, MAX_PIC - picList.size());
    }

    /**
     * 处理手写图片
     */
    public void initHardWriteUrls(AnswerViewInfo bean) {
        // Clears the list first so repeated calls do not accumulate; each picture name becomes a
        // URL built with the sender id, in the same order.
        hardWriteUrlsList.clear();
        List<String> urls = bean.pics;
        String sender = bean.senderId;
        for (int i = 0; i < urls.size(); i++) {
            String tPic = WebPathConfig.getQuestionPicUrl(sender, urls.get(i));
            hardWriteUrlsList.add(tPic);
        }
    }
}
