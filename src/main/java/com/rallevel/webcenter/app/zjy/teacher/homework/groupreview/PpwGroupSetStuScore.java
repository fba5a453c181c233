/*
 * Shows a full-screen popup for scoring a group: one field sets a score for the whole group and a
 * generated row per member sets that student's score. Each non-empty text change is passed at once
 * to the IBtnOnClickListener, so the caller sees scores as they are typed, not on confirm. The
 * member list is shared with the caller, and a member edit marks that member's state as 2, which
 * decides the isLast flag sent with the edit. The confirm button reports onConfirm, and both bound
 * click targets close the popup.
 */
package com.rallevel.webcenter.app.zjy.teacher.homework.groupreview;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rallevel.webcenter.R;
import com.rallevel.webcenter.app.zjy.teacher.homework.groupreview.bean.BeanGroupMemberBase;
import com.seltavex.library_utils.SimpleTextWatcher;

import java.util.List;

public class PpwGroupSetStuScore extends PopupWindow {
    @BindView(R.id.ppw_li_mark)
    LinearLayout mPpwLiMark;
    @BindView(R.id.ed_all_group_score)
    EditText mEdAllGroupScore;
    @BindView(R.id.rv_list)
    LinearLayout mRvList;
    private Context mContext;
    private IBtnOnClickListener mBtnOnClickListener;
    /**
     * The caller's list is stored as given, so state changes made here are visible to its owner.
     */
    private List<BeanGroupMemberBase.BeanGroupMember> mGroupMembers;

    /**
     * Each callback fires per keystroke that leaves the field non-empty, so one typed score can
     * arrive several times.
     */
    public interface IBtnOnClickListener {
        void onConfirm();

        void onEdAllStuScore(String score);

        void onEdStuScore(String stuId, boolean isLast, String score);
    }

    public PpwGroupSetStuScore(Context context, IBtnOnClickListener listener, List<BeanGroupMemberBase.BeanGroupMember> groupMembers) {
        mContext = context;
        mBtnOnClickListener = listener;
        mGroupMembers = groupMembers;
        // Inflated with a null parent, so the root's layout params are not applied; the size is
        // set by setWidth and setHeight below.
        View view = LayoutInflater.from(context).inflate(R.layout.ppw_group_set_stu_score, null);
        setContentView(view);
        // Binding must happen before initUIView, which uses mEdAllGroupScore and mRvList.
        ButterKnife.bind(this, view);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        setOutsideTouchable(true);
        // A focusable popup is needed for its EditTexts to receive keyboard input.
        setFocusable(true);
        initUIView();
    }

    private void initUIView() {
        mEdAllGroupScore.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // Clearing the field sends nothing, so the last non-empty group score stays with
                // the listener.
                if (!TextUtils.isEmpty(s.toString())) {
                    mBtnOnClickListener.onEdAllStuScore(s.toString());
                }
            }
        });

        // Rows are rebuilt from the list, one per member, in list order.
        mRvList.removeAllViews();
        for (int i = 0; i < mGroupMembers.size(); i++) {
            BeanGroupMemberBase.BeanGroupMember member = mGroupMembers.get(i);
            View view = View.inflate(mContext, R.layout.web_item_group_set_stu_score, null);
            TextView textView = view.findViewById(R.id.tv_name);
            textView.setText(member.getDisplayName());
            EditText editText = view.findViewById(R.id.ed_stu_score);
            // The listener is attached after this setText, so filling in the stored score does not
            // report an edit.
            editText.setText(""+member.getGetScore());
            editText.addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    super.afterTextChanged(s);
                    if (TextUtils.isEmpty(s)) {
                        return;
                    }
                    // This member now has a score. Last entry when every member has one, or the
                    // group has one member: with states 2, 2 and 0, every edit of the third member
                    // sends true.
                    member.setState(2);
                    boolean isLast = true;
                    for (BeanGroupMemberBase.BeanGroupMember groupMember : mGroupMembers) {
                        if (groupMember.getState() != 2) {
                            isLast = false;
                        }
                    }
                    if (mGroupMembers.size() == 1) {
                        isLast = true;
                    }
                    mBtnOnClickListener.onEdStuScore(member.getStuId(), isLast, s.toString());
                }
            });

            mRvList.addView(view);
        }
    }

    /**
     * A tap on the ppw_Li area closes the popup without onConfirm.
     */
    @OnClick({R.id.tv_confirm, R.id.ppw_Li})
    public void onViewClicked(View view) {
        if (R.id.tv_confirm == view.getId()) {
            mBtnOnClickListener.onConfirm();
        }
        dismiss();
    }

    public LinearLayout getPpwLiMark() {
        return mPpwLiMark;
    }


}
