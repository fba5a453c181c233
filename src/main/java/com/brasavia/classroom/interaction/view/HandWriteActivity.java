/*
 * Shows a list of images in a ViewPager, with each page a drawable whiteboard, and returns the
 * annotated pages as saved image files. start packs the image paths, source tag, start page and
 * page limit into an Intent and launches the screen for a result through the delegate. onCreate
 * unpacks these values, and initView wires the pager, pen toolbar and buttons. In mark mode the
 * toolbar and confirm button appear; confirm collects the changed pages, writes and compresses
 * them off the main thread, and finishes with RESULT_OK carrying the file paths. The pending save
 * is held in one Disposable, which blocks a second save and is disposed in onDestroy.
 */
package com.brasavia.classroom.interaction.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.brasavia.classroom.interaction.adapter.WhiteBoardAdapter;
import com.brasavia.classroom.interaction.interfaces.IContextDelegate;
import com.brasavia.classroom.view.PenToolBarView;
import com.brasavia.classroom.view.TouchView;
import com.brasavia.rtsp.utils.DialogUtils;
import com.rallevel.screencenter.R;
import com.seltavex.library_utils.FileUtils;
import com.seltavex.lib_mango.Config;
import com.seltavex.library_utils.BitmapUtils;
import com.seltavex.library_utils.KLog;
import com.seltavex.library_utils.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;

public class HandWriteActivity extends BaseActivity implements View.OnClickListener {


    private static final String TAG = "HandWriteActivity";

    /**
     * Extra key under which saveImage returns the ArrayList of saved file paths.
     */
    public static final String IMAGE_KEY = "IMAGE_KEY";
    /**
     * When the from extra equals this value the screen opens in mark mode; any other non-null
     * value opens it view-only.
     */
    public static final String TYPE_FROM_HARDWRITE = "hardWrite";

    private List<String> picList;
    private String from;
    private int picIndex;
    private int maxPic;
    private long lastTime;

    private ViewPager mViewPager;
    private WhiteBoardAdapter mAdapter;
    private ImageView preImg;
    private TextView mConfirmTextView;
    private ImageView nextImg;
    private PenToolBarView penToolBarView;

    private Disposable disposable;


    /**
     * Request code 2003 identifies this screen's result in the caller. maxPic caps how many pages
     * may carry annotations when saving.
     */
    public static void start(IContextDelegate iContextDelegate, Context context, ArrayList<String> imgList, String from, int picIndex, int maxPic) {
        Intent intent = new Intent(context, HandWriteActivity.class);
        intent.putStringArrayListExtra("img_list", imgList);
        intent.putExtra("from", from);
        intent.putExtra("picIndex", picIndex);
        intent.putExtra("maxPic", maxPic);
        iContextDelegate.startActivityForResultDelegate(intent, 2003);
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        Window window = getWindow();
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The extras are copied into fields before super.onCreate, so they are already set if
        // initView runs during that call.
        picList = getIntent().getStringArrayListExtra("img_list");
        from = getIntent().getStringExtra("from");
        picIndex = getIntent().getIntExtra("picIndex", 0);
        maxPic = getIntent().getIntExtra("maxPic", 0);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hand_write;
    }

    @Override
    protected void initView() {
        mConfirmTextView = findViewById(R.id.tv_write_confirm);
        preImg = findViewById(R.id.pre);
        nextImg = findViewById(R.id.next);
        penToolBarView = findViewById(R.id.pen_tool_bar);
        mViewPager = findViewById(R.id.view_pager);
        mAdapter = new WhiteBoardAdapter(this, penToolBarView, picList);
        mViewPager.setAdapter(mAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                setPreNextInfo();
            }
        });
        // Page 0 is the pager's default, so only a later, in-range index needs a jump.
        // Out-of-range values are ignored and the first page stays shown.
        if (picIndex > 0 && picIndex < mAdapter.getCount()) {
            pageTo(picIndex);
        }
        setMarkMode(from.equals(TYPE_FROM_HARDWRITE));
        // Called directly so the arrows are also correct for the starting page, where no page
        // change may fire.
        setPreNextInfo();
        penToolBarView.setPenToolBarListener(toolBarListener);
        preImg.setOnClickListener(this);
        nextImg.setOnClickListener(this);
        mConfirmTextView.setOnClickListener(this);
        findViewById(R.id.ll_close).setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_write_confirm) {
            saveImage();
        } else if (v.getId() == R.id.ll_close) {
            finish();
        } else if (v.getId() == R.id.pre) {
            // pageTo rejects -1 and indexes past the end, so these clicks stay in range at either
            // edge.
            pageTo(mViewPager.getCurrentItem() - 1);
        } else if (v.getId() == R.id.next) {
            pageTo(mViewPager.getCurrentItem() + 1);
        }


    }

    @Override
    protected void onDestroy() {
        // Disposing the pending save here keeps its main-thread callbacks from touching a
        // destroyed activity.
        if (disposable != null && !disposable.isDisposed()) disposable.dispose();
        super.onDestroy();
    }

    @SuppressLint("CheckResult")
    private void saveImage() {
        // While a save is still running, repeat taps on confirm do nothing until it completes or
        // fails.
        if (disposable != null && !disposable.isDisposed()) return;
        List<TouchView> resultList = new ArrayList<>();
        // Pages are kept in page order, and only when their TouchView exists and reports a change;
        // pages never created or left untouched are skipped.
        for (int i = 0; i < mAdapter.getCount(); i++) {
            TouchView touchView = mAdapter.getViewArr().get(i);
            if (touchView != null && touchView.isPanChange()) {
                resultList.add(touchView);
            }
        }
        if (resultList.size() == 0) {
            ToastUtil.showShort("当前没有批注");
            return;
        } else if (resultList.size() > maxPic) {
            ToastUtil.showShort("批注超过上限");
            return;
        }
        //原图
        List<Bitmap> sourceList = new ArrayList<>();
        // The bitmaps are taken on the main thread before the thread switch, so the background
        // step only handles finished Bitmap objects.
        for (TouchView touchView : resultList) {
            sourceList.add(touchView.loadBitmap());
        }
        HandWriteActivity handWriteActivity = this;
        showSaveProgressDialog("正在保存...");
        // observeOn(Schedulers.io()) moves the flatMap onto an IO thread. The returned Observable
        // emits one list of paths or an error, and observeOn(mainThread) brings either back for UI
        // work.
        disposable = Observable.just(sourceList).observeOn(Schedulers.io()).flatMap(new Function<List<Bitmap>, ObservableSource<List<String>>>() {
            @Override
            public ObservableSource<List<String>> apply(List<Bitmap> bitmaps) throws Exception {
                List<String> picList = new ArrayList<>();
                String targetDir = Config.getSaveHandWriteTargetDir();
                for (int i = 0; i < bitmaps.size(); i++) {
                    // Each file is named from the current millisecond plus .jpg, inside the
                    // hand-write directory that Config provides.
                    String path = Config.getSaveHandWriteTargetDir() + System.currentTimeMillis() + ".jpg";
                    if (!FileUtils.createOrExistsFile(path)) {
                        // If a target file cannot be created, the whole save fails and none of the
                        // paths gathered so far are returned.
                        return Observable.error(new Throwable("保存失败"));
                    }
                    BitmapUtils.saveFile(bitmaps.get(i), path);
                    // Luban compresses the saved JPEG synchronously into the same directory. The
                    // caller receives the path of the first compressed output, not the
                    // uncompressed file.
                    File file = Luban.with(handWriteActivity).load(path).setTargetDir(targetDir).get().get(0);
                    picList.add(file.getAbsolutePath());
                }
                return Observable.just(picList);
            }
        }).observeOn(AndroidSchedulers.mainThread()).doFinally(() -> {
            handWriteActivity.dismissSaveProgressDialog();
        }).subscribe(picList -> {
            // The cast holds because the flatMap builds the list as an ArrayList.
            Intent intent = new Intent();
            intent.putStringArrayListExtra(IMAGE_KEY, (ArrayList<String>) picList);
            handWriteActivity.setResult(Activity.RESULT_OK, intent);
            handWriteActivity.finish();
        }, throwable -> {
            KLog.e(TAG, throwable);
            // After an error the activity stays open with its annotations, and the finished
            // Disposable no longer blocks saveImage, so confirm can be pressed again.
            ToastUtil.showShort("保存失败");
        });

    }


    private void pageTo(int dstPage) {
        // Only -1 is checked at the low end, because the arrow clicks step by one from a valid
        // current item and initView only passes positive indexes.
        if (dstPage == -1 || dstPage >= mAdapter.getCount()) {
            return;
        }
        mViewPager.setCurrentItem(dstPage);
    }

    /**
     * The toolbar stores the mode as well, and setPreNextInfo reads it back through
     * penToolBarView.isMark().
     */
    private void setMarkMode(boolean isMark) {
        penToolBarView.setMark(isMark);
        if (isMark) {
            penToolBarView.setVisibility(View.VISIBLE);
            mConfirmTextView.setVisibility(View.VISIBLE);
        } else {
            penToolBarView.setVisibility(View.GONE);
            mConfirmTextView.setVisibility(View.GONE);
        }
    }

    private void setPreNextInfo() {
        // At page 0 the previous arrow is hidden, and at the last page the next arrow is hidden.
        // In between, an arrow is made visible only in mark mode; otherwise its visibility is left
        // as it was. For example, with 3 images and current item 1 in mark mode, both arrows show.
        if (mViewPager.getCurrentItem() == 0) {
            preImg.setVisibility(View.GONE);
        } else {
            if (penToolBarView.isMark()) {
                preImg.setVisibility(View.VISIBLE);
            }
            preImg.setImageResource(R.mipmap.ppt_previous);
        }
        if (mViewPager.getCurrentItem() == picList.size() - 1) {
            nextImg.setVisibility(View.GONE);

        } else {
            if (penToolBarView.isMark()) {
                nextImg.setVisibility(View.VISIBLE);
            }
            nextImg.setImageResource(R.mipmap.ppt_next);
        }
    }


    private ProgressDialog saveProgressDialog;

    private void showSaveProgressDialog(String msg) {
        // The dialog is created on the first call and reused afterwards; later calls only replace
        // its message.
        if (saveProgressDialog == null) {
            saveProgressDialog = DialogUtils.createSpinnerProgressDialog(msg, this);
            saveProgressDialog.setButton(DialogInterface.BUTTON_POSITIVE, "取消保存", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            });
        }
        saveProgressDialog.setMessage(msg);
        // A failure to show the dialog is swallowed, so the save itself still goes ahead.
        try {
            saveProgressDialog.show();
        } catch (Exception e) {
        }
    }

    public void dismissSaveProgressDialog() {
        if (saveProgressDialog != null) {
            saveProgressDialog.dismiss();
        }
    }


    public String getSaveMsgString(int currentPageIndex) {
        // The page index is zero-based, so an index of 0 formats as picture 1.
        return String.format("保存第%s个图片", currentPageIndex + 1);
    }


    private PenToolBarView.PenToolBarListener toolBarListener = new PenToolBarView.PenToolBarListener() {
        @Override
        public void onPenClick(String penName, int pageIndex) {
        }

        @Override
        public void onEraserClick() {
        }

        @Override
        public void onClearClick() {
            // Clear and undo both act on the page currently shown in the pager, through the
            // adapter.
            mAdapter.clear(mViewPager.getCurrentItem());
        }

        @Override
        public void onSelectClick() {
        }

        @Override
        public void onUndoClick() {
            mAdapter.undo(mViewPager.getCurrentItem());
        }

        @Override
        public void onScreenShotClick() {

        }
    };


}
