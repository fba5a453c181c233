/*
 * A screen with one text field and a confirm button that sends a typed code to one of two
 * requests. On click it trims the entry, sends an all-digit entry to the presenter's room lookup,
 * and sends any other entry to the class join request. It then reacts to the presenter's
 * callbacks. A found room closes the hosting activity and opens the barrage screen with the room
 * id, and either join outcome shows the server message and goes back. The presenter is created in
 * initPresenter and receives every request.
 */
package com.rallevel.app_zjy.app.main.student.invitationcode;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallevel.app_zjy.R;
import com.rallevel.app_zjy.R2;
import com.rallevel.app_zjy.app.main.student.barrage.BarrageFragment;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.compentservice.utils.CommonUtil;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class InvitationCodeFragment extends BaseMvpFragment<InvitationCodePresenter> implements InvitationCodeContract.View {
    public static String TAG=InvitationCodeFragment.class.getSimpleName();
    public static InvitationCodeFragment newInstance() {

        Bundle args = new Bundle();
        InvitationCodeFragment fragment = new InvitationCodeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R2.id.invitation_code)
    EditText invitation_code;
    @BindView(R2.id.confirm)
    TextView confirm;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
    }

    @Override
    public void initTopView(View view) {
        super.initTopView(view);
        // The title asks for either kind of code, matching the two branches in onViewClicked.
        mToolbarTitle.setText("请输入班级邀请码或弹幕码");
    }


    @Override
    protected int setLayout() {
        return R.layout.zjy_fragment_barrage_code;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new InvitationCodePresenter();
    }

    @Override
    public void initView() {

    }

    @Override
    public void setCurrentPage(PageType state) {

    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    @OnClick({R2.id.confirm})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.confirm) {
            // Leaves without sending anything when CommonUtil.isNotFastClick() returns false; the
            // bound listener also debounces clicks.
            if (!CommonUtil.isNotFastClick()) {
                return;
            }

            // Blank or whitespace-only input shows a toast and never reaches the presenter.
            if (TextUtils.isEmpty(invitation_code.getText().toString().trim())){
                showToast("请输入班级邀请码或弹幕码");
                return;
            }
            // Example: "123456" matches [0-9]* and goes to getRoomIdByCode, while "AB12" does not
            // and goes to stuJoinOpenClassByCode. The same trimmed text is both tested and sent.
            if (isNumeric(invitation_code.getText().toString().trim())){
                mPresenter.getRoomIdByCode(invitation_code.getText().toString().trim());

            }else {
                mPresenter.stuJoinOpenClassByCode(invitation_code.getText().toString().trim());
            }
        }
    }

    @Override
    public void getBarrageRoomId(String barrageRoomId) {
        // Finishes the host activity before opening the barrage screen, so this screen is no
        // longer on the back stack. The room id travels in a bundle under the key barrageRoomId.
        getActivity().finish();
        Bundle bundle=new Bundle();
        bundle.putString("barrageRoomId",barrageRoomId);

        startContainerActivity(BarrageFragment.class.getCanonicalName(),bundle);

    }

    @Override
    public void stuJoinOpenClassByCodeSuccess(BeanBase beanBase) {
        showToast(beanBase.getMsg());
        // Both join outcomes end the same way: the server message is shown and the screen goes
        // back.
        getActivity().onBackPressed();
    }

    @Override
    public void stuJoinOpenClassByCodeSecondSuccess(BeanBase beanBase) {
        showToast(beanBase.getMsg());
        getActivity().onBackPressed();
    }

    /**
     * 判断是否是全是数字
     *
     * @param str
     * @return
     */
    public boolean isNumeric(String str) {
        // Because * allows zero digits, the empty string also returns true, but onViewClicked
        // rejects blank input before calling this. Only ASCII 0-9 count, so "-5" or "1.2" goes to
        // the join path.
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher isNum = pattern.matcher(str);
        if (!isNum.matches()) {
            return false;
        }
        return true;
    }

}
