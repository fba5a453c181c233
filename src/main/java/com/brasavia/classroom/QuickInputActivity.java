/*
 * Mirrors a local text field onto the connected large screen as input commands. A debounced
 * watcher compares each new text with the text last sent (temp). It sends one delete per removed
 * trailing character and then sends the new tail as a string. The delete button and the delete key
 * edit the field and let the watcher do the sending, but when the field is already empty they send
 * a delete directly. Enter is never typed into the field; only the Enter button sends an enter
 * command. All of this is set up only when a connection exists.
 */
package com.brasavia.classroom;

import android.annotation.SuppressLint;
import android.app.Instrumentation;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.brasavia.classroom.connect.NsConnectHelper;
import com.brasavia.classroom.connect.NsConnectManger;
import com.brasavia.classroom.utils.TranslationSoftKeyBroadHelper;
import com.brasavia.rtsp.utils.ActivityUtils;
import com.jakewharton.rxbinding3.widget.RxTextView;
import com.rallevel.screencenter.R;
import com.seltavex.library_utils.LogUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import me.yokeyword.fragmentation.SupportHelper;

@Route(path = "/screen_center/QuickInputActivity")
public class QuickInputActivity extends AppCompatActivity implements View.OnClickListener, View.OnKeyListener {

    private static final String TAG = QuickInputActivity.class.getSimpleName();

    public static void start(Context context) {
        context.startActivity(new Intent(context, QuickInputActivity.class));
    }

    private TranslationSoftKeyBroadHelper mKeyBroadHelper;
    private EditText edt_Input;
    private Disposable disposable;
    /**
     * Holds the text as last mirrored to the remote side. Every diff is taken against it, so it
     * must change only after the matching commands are sent.
     */
    private String temp = "";
    private Instrumentation instrumentation = new Instrumentation();
    private Handler mHandler = new Handler();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.scr_activity_input);
        initView();
    }


    private void initView() {
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_disconnect).setOnClickListener(this);

        findViewById(R.id.btn_Delete).setOnClickListener(this);
        findViewById(R.id.btn_Enter).setOnClickListener(this);
        edt_Input = (EditText) findViewById(R.id.edt_Input);
        //不使用全屏输入界面
        edt_Input.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI | EditorInfo.IME_FLAG_NO_FULLSCREEN);
        // Without a connection the method stops here, so no watcher, keyboard helper or focus is
        // set up. onDestroy's null checks cover this case.
        boolean connect = NsConnectManger.getInstance().isConnect();
        if (!connect) {
            edt_Input.setHint("请先连接大屏");
            return;
        }
        edt_Input.setFocusable(true);
        edt_Input.requestFocus();
        onFocusChange(edt_Input.isFocused());
        textChange();
        mKeyBroadHelper = new TranslationSoftKeyBroadHelper(findViewById(R.id.view));
    }

    @SuppressLint("CheckResult")
    private void textChange() {
        // debounce merges fast edits into one diff. skip(1) drops the value RxTextView emits on
        // subscribe, which is the current text and would otherwise be sent again.
        disposable = RxTextView.textChangeEvents(edt_Input).debounce(100, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .skip(1).subscribe(
                        textViewTextChangeEvent -> {
                            String content = textViewTextChangeEvent.getText().toString();
                            LogUtils.iTag(TAG, textViewTextChangeEvent.toString());
                            //这里出现重复字符处理
                            if (content.equals(temp)) {
                                return;
                            }
                            //获取之前字符和当前字符最后一个相同字符的索引
                            int compareIndex = compare(content, temp, 0);
                            // -1 means no shared prefix, which also covers either string being
                            // empty or the first characters differing.
                            if (compareIndex == -1) {
                                // With no shared prefix, all of temp is deleted and content is
                                // sent whole. If content is empty, all of temp is deleted.
                                if (!TextUtils.isEmpty(content)) {
                                    sendDelete(temp.length(), "删旧的");
                                    sendString(content);
                                } else {
                                    sendDelete(temp.length(), "删一个");
                                }
                            } else {
                                // Example: temp "abc" and content "abd" give compareIndex 1, so
                                // 3-1-1 = 1 delete is sent, then substring(2) = "d". With temp
                                // "abc" and content "ab", one delete is sent and sendString skips
                                // the empty tail.
                                sendDelete(temp.length() - compareIndex - 1, "删不包含的");
                                sendString(content.substring(compareIndex + 1));
                            }

                            temp = content;

                        }, throwable -> {
                        });
    }


    /**
     * 从start开始比较，查找连续相同字符的最后一个位置
     *
     * @param str1  　对比字符串1
     * @param str2  　对比字符串2
     * @param start 对比开始的位置
     * @return result 无相同字符或参数无效时返回-1
     */
    public int compare(String str1, String str2, int start) {
        // result starts at -1 and rises by one per matching position, so it ends on the index of
        // the last match. Example: "hello" and "help" from 0 give 2; "a" and "b" give -1.
        int result = -1;
        if (start < 0) {
            return result;
        }
        if (str1 != null && str2 != null) {
            // Only the overlap of the two strings is compared. A start at or past its length
            // yields -1.
            int maxLen = (str1.length() > str2.length()) ? str2.length() : str1.length();
            if (start >= maxLen) {
                return result;
            }
            for (int i = start; i < maxLen; i++) {
                char c1 = str1.charAt(i), c2 = str2.charAt(i);
                if (c1 != c2) {
                    break;
                }
                result++;
            }
        }
        return result;
    }

    /**
     * 延迟显示或隐藏软键盘
     */
    private void onFocusChange(final boolean isFocus) {
        // Runs 100 ms later on the main thread, since the Handler was created with the activity.
        // imm is only null-checked here; the SupportHelper calls do the showing or hiding.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) edt_Input.getContext().getSystemService(
                        Context.INPUT_METHOD_SERVICE);
                if (imm == null) return;
                if (isFocus) {
                    //弹出键盘
                    SupportHelper.showSoftInput(edt_Input);
                } else {
                    SupportHelper.hideSoftInput(edt_Input);
                }
            }
        }, 100);
    }


    private void sendDelete(int size, String from) {
        LogUtils.iTag(TAG, from + " sendDelete = " + size);
        // One command per character, so n deletions cost n sends. A size of 0 or less sends
        // nothing.
        for (int i = 0; i < size; i++) {
            NsConnectManger.getInstance().sendInputCommand(1, "");
        }
    }

    private void sendString(String s) {
        if (TextUtils.isEmpty(s)) {
            return;
        }
        LogUtils.iTag(TAG, "sendString = '" + s + "'");
        NsConnectManger.getInstance().sendInputCommand(0, s);
    }

    private void sendEnter() {
        LogUtils.iTag(TAG, "sendEnter = ");
        NsConnectManger.getInstance().sendInputCommand(2, "");
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Trimming the field fires the watcher, which sends the delete. An empty field gives no
        // text change, so the delete has to be sent here instead.
        if (id == R.id.btn_Delete) {
            String content = edt_Input.getText().toString();
            if (TextUtils.isEmpty(content)) {
                sendDelete(1, "自定义按键-删除 此时输入框为空");
                return;
            }
            content = content.substring(0, content.length() - 1);
            edt_Input.setText(content);
            edt_Input.setSelection(content.length());
        } else if (id == R.id.btn_Enter) {
            // Sends an enter command. Typed text has already been sent by the watcher.
            sendEnter();
        } else if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_disconnect) {
            // Disconnect tears down the connection, then closes this screen and ClassRoomActivity.
            NsConnectHelper.getInstance().destroyConnect();
            finish();
            ActivityUtils.closeActivity(ClassRoomActivity.class);
        }
    }


    private void sendKeyEvent(int keyCode) {
        // Instrumentation key injection cannot run on the main thread, so the key is sent on an io
        // scheduler and any error is ignored.
        Observable.just(keyCode)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Exception {
                        instrumentation.sendKeyDownUpSync(integer);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                }).isDisposed();


    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        LogUtils.iTag(TAG, "dispatchKeyEvent " + event.toString());
        // Every Enter event, down or up, is consumed before super. The field never gets a newline,
        // and the watcher sees no change from it.
        if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
            //键盘的回车键
            return true;
        }
        // Only ACTION_DOWN counts, so one press sends at most one delete, and only while the field
        // is empty, where editing would change nothing.
        if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_DEL) {
            if (TextUtils.isEmpty(edt_Input.getText().toString())) {
                LogUtils.iTag(TAG, "得到delete指令");
                sendDelete(1, "系统按键-删除 此时输入框为空");
            }
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        LogUtils.iTag(TAG, "onKey " + event.toString());
        return false;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Input state 1 is sent on every start and 0 on every stop, whether or not initView found
        // a connection.
        NsConnectManger.getInstance().sendInputStateCommand(1);
    }

    @Override
    protected void onStop() {
        super.onStop();
        NsConnectManger.getInstance().sendInputStateCommand(0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // edt_Input exists once onCreate has run, but mKeyBroadHelper and disposable stay null
        // when there was no connection.
        if (edt_Input != null) {
            SupportHelper.hideSoftInput(edt_Input);
        }
        if (mKeyBroadHelper != null) {
            mKeyBroadHelper.destroy();
        }
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

}
