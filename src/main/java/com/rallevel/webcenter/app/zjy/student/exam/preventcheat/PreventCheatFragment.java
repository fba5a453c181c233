/*
 * Shows a four-digit code split across four text views and gates the move to the camera page.
 * initView makes the code locally and stores it in examStuAuId. A server reply through
 * getRandomCodeByExamStuSuccess can later overwrite both the digits and that field. The record
 * button needs a non-empty examStuAuId and must pass a fast-click check. It then asks for every
 * PERMISSIONS_STORAGE entry. Once they are granted, it finishes the host activity and opens
 * NewCameraFragment in a container, passing the exam JSON and examStuAuId.
 */
package com.rallevel.webcenter.app.zjy.student.exam.preventcheat;

import android.Manifest;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.prinono.widget.dynamicpermission.PermissionTool;
import com.rallevel.webcenter.R;
import com.rallevel.webcenter.R2;
import com.rallevel.webcenter.app.zjy.student.exam.BeanStuExamBase;
import com.rallevel.webcenter.app.zjy.student.exam.camera.NewCameraFragment;
import com.seltavex.compentservice.utils.CommonUtil;
import com.seltavex.library_utils.KLog;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;

import java.util.List;
import java.util.Random;

public class PreventCheatFragment extends BaseMvpFragment<PreventCheatPresenter> implements PreventCheatContract.View {
    @BindView(R2.id.close)
    Button close;

    @BindView(R2.id.randomCode1)
    TextView randomCode1;
    @BindView(R2.id.randomCode2)
    TextView randomCode2;
    @BindView(R2.id.randomCode3)
    TextView randomCode3;
    @BindView(R2.id.randomCode4)
    TextView randomCode4;
    private String stuexam;
    private BeanStuExamBase.BeanStuExam exam;

    /**
     * Requested together before recording, covering storage, camera and microphone.
     */
    private static String[] PERMISSIONS_STORAGE = {"android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE", Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
    /**
     * Starts empty, so the record button refuses to proceed until a code has been set.
     */
    private String examStuAuId = "";
    private PrevenCheatCode mPrevenCheatCode;

    /**
     * Passes the exam JSON under the same key the host activity received it with; onCreate reads
     * it back from these arguments.
     */
    public static PreventCheatFragment newInstance(String stuexam){
        PreventCheatFragment fragment = new PreventCheatFragment();
        Bundle bundle = new Bundle();
        bundle.putString("ykt_bundle_data", stuexam);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //得到参数
        stuexam = getArguments().getString("ykt_bundle_data");
        // The raw string is kept beside the parsed bean so it can be forwarded unchanged to the
        // camera page.
        exam = new Gson().fromJson(stuexam, BeanStuExamBase.BeanStuExam.class);

    }

    @Override
    protected int setLayout() {
        return R.layout.web_fragment_prevent_cheat;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new PreventCheatPresenter();
    }

    @Override
    public void initView() {

        Button luzhi = (Button) mRootView.findViewById(R.id.luzhi);
        luzhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Covers the initial empty value and any empty id later stored by
                // getRandomCodeByExamStuSuccess.
                if (examStuAuId.isEmpty()) {
                    showToast("验证码为空");
                    return;
                }


                if (!CommonUtil.isNotFastClick()) {
                    return;
                }

                PermissionTool.newInstance().readyPermission(PreventCheatFragment.this, new PermissionTool.PermissionQuestListener() {
                    @Override
                    public void onGranted() {
                        // finish() only schedules the activity to close and does not end this
                        // method, so the camera page below is still launched.
                        if(getActivity() != null){
                            getActivity().finish();
                        }else {
                            KLog.e("getActivity() is null");
                        }
                        Bundle bundle = new Bundle();
                        bundle.putString("ykt_bundle_data",stuexam);
                        // The camera page receives examStuAuId, which matches the displayed digits
                        // only while the locally made code is in use.
                        bundle.putString("PrevenCheatCode",examStuAuId);
                        startContainerActivity(NewCameraFragment.class.getCanonicalName(),bundle);

                    }

                    @Override
                    public void onDenied(List<String> permissions) {
                        PermissionTool.newInstance().toSeting(PreventCheatFragment.this,1);
                    }

                    @Override
                    public String onAlwaysDeniedData() {
                        return null;
                    }
                }, PERMISSIONS_STORAGE);

            }
        });
        getRandomCode();
    }

    /**
     * Draws each of the four digits independently from 0 to 9.
     */
    private void getRandomCode() {
        Random random = new Random();
        int digit1 = random.nextInt(10);
        int digit2 = random.nextInt(10);
        int digit3 = random.nextInt(10);
        int digit4 = random.nextInt(10);
        // Concatenation starts from an empty string, so the digits are joined as text rather than
        // added. For example, 0, 7, 3, 9 give "0739" and keep the leading zero.
        examStuAuId = ""+digit1+digit2+digit3+digit4;
        randomCode1.setText(""+digit1);
        randomCode2.setText(""+digit2);
        randomCode3.setText(""+digit3);
        randomCode4.setText(""+digit4);
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    @Override
    public void setCurrentPage(PageType type) {
        switch (type){
            case loading:

                break;
        }
    }

    @OnClick(R2.id.close)
    public void onViewClicked() {
        getActivity().finish();
    }

    @Override
    public void getRandomCodeByExamStuSuccess(PrevenCheatCode prevenCheatCode) {
        // Indexes 0 to 3 assume the server code has at least four characters. A shorter one throws
        // ArrayIndexOutOfBoundsException, and any extra characters are never shown.
        char[] chars = prevenCheatCode.getRandomCode().toCharArray();
        // From here on, examStuAuId holds the server's separate id rather than the digits on
        // screen.
        examStuAuId = prevenCheatCode.getExamStuAuId();
        randomCode1.setText(""+chars[0]);
        randomCode2.setText(""+chars[1]);
        randomCode3.setText(""+chars[2]);
        randomCode4.setText(""+chars[3]);
    }
}
