/*
 * Abstract answer row for one classroom question. The two-argument constructor has the subclass
 * build its layout in initView and then attaches mRootView to this layout. Subclasses fill the row
 * from an AnswerViewInfo in onCreateView, read the learner's answer back with getRespondResult,
 * and mark it with setCorrectAnswer. They report each change through onAnswerClick. setTouchable
 * locks input once the question is ended or submitted.
 */
package com.brasavia.classroom.interaction.view.answer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brasavia.classroom.interaction.interfaces.IContextDelegate;
import com.brasavia.classroom.interaction.interfaces.IRespondChangeListener;
import com.brasavia.classroom.interaction.model.AnswerResultInfo;
import com.rallevel.screencenter.bean.interaction.AnswerViewInfo;
import com.rallevel.screencenter.bean.interaction.NsUploadFile;
import com.rallevel.screencenter.bean.interaction.QuestionCmdBean;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRespondView extends RelativeLayout {

    protected String TAG = BaseRespondView.class.getSimpleName();
    protected Context mContext;
    protected View mRootView;
    protected TextView txtOrder;
    protected Button btnRaiseHands;

    protected AnswerViewInfo mRespondInfo;
    protected AnswerResultInfo resultInfo;
    protected IContextDelegate mContextDelegate;
    protected List<NsUploadFile> photos = new ArrayList<>();
    private IRespondChangeListener iRespondChangeListener;

    public BaseRespondView(Context context) {
        super(context, null);
    }

    public BaseRespondView(Context context, AttributeSet attr) {
        super(context, attr);
        mContext = context;
        // The return value of initView is ignored, so initView must assign mRootView itself;
        // addView below attaches whatever it holds.
        initView();
        addView(mRootView);
    }

    /**
     * 初始化view
     */
    protected abstract View initView();

    /**
     * 填充数据
     */
    public abstract void onCreateView(AnswerViewInfo info);

    /**
     * 获取回答的结果
     */
    public abstract AnswerResultInfo getRespondResult();

    public abstract void setCorrectAnswer(AnswerViewInfo info);

    private boolean touchable = true;

    public void setTouchable(QuestionCmdBean questionCmdBean) {
        // Input is allowed only when a command is given and it is neither ended nor submitted, so
        // a null command also locks the row.
        touchable = questionCmdBean != null && !questionCmdBean.isEndSubmit() && !questionCmdBean.isSubmitted();
        setEnabled(touchable);
        if (!touchable) {
            clearFocus();
        }
    }

    public void setOnRespondChangeListener(IRespondChangeListener iRespondChangeListener) {
        this.iRespondChangeListener = iRespondChangeListener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // While the row is locked, returning true consumes every touch here, so none reaches the
        // children.
        return !touchable  || super.dispatchTouchEvent(ev);
    }

    protected void onAnswerClick() {
        if (this.iRespondChangeListener != null) {
            this.iRespondChangeListener.onRespondChanged();
        }
    }
}
