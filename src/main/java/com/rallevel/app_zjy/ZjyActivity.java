/*
 * Hosts a single fragment in fl_content, chosen from the intent's "ykt_fragment_id" extra. When
 * that extra is empty, the choice falls back to the login role from GlobalVariables. Role 0 gets
 * the teacher container and role 1 the student fragment. The two known ids select the all-course
 * container or the invitation-code fragment. If no fragment is chosen, the transaction is never
 * committed and the container stays empty.
 */
package com.rallevel.app_zjy;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.rallevel.app_zjy.app.main.student.ZjyStuFragment;
import com.rallevel.app_zjy.app.main.student.invitationcode.InvitationCodeFragment;
import com.rallevel.app_zjy.app.main.teacher.TeacherContainerFragment;
import com.rallevel.app_zjy.app.main.teacher.couse.AllCourseContainerFragment;
import com.seltavex.compentservice.constant.sp.GlobalVariables;
import com.seltavex.libraryframework.base.BaseActivity;

@Route(path = "/zjy/ZjyActivity")
public class ZjyActivity extends BaseActivity {


    /**
     * Fragment id read from the intent; null or empty means "choose by login role".
     */
    public String mResId;
    private Fragment mFragment;
    /**
     * Bundle taken from the "ykt_bundle_data" extra and kept public on the activity.
     */
    public Bundle mBundle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBundle = getIntent().getBundleExtra("ykt_bundle_data");
        mResId = getIntent().getStringExtra("ykt_fragment_id");
        setContentView(R.layout.zjy_activity_zjy);
        initView();
    }

    @Override
    public void initView() {
        findOrCreateViewReplyFragment();
    }

    /**
     * createClassFragment runs twice, once for the null check and again for the replace. Each call
     * on a matching path builds a new instance, and only the second one is committed.
     */
    public void findOrCreateViewReplyFragment() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (createClassFragment(mResId) != null) {
            transaction.replace(R.id.fl_content, createClassFragment(mResId));
            transaction.commit();
        }
    }

    /**
     * 根据 fragment id 或登录角色创建要显示的 fragment
     *
     * @param classType 类型
     */
    public Fragment createClassFragment(String classType) {
        // An empty id switches to role-based selection. Roles other than 0 and 1 fall through to
        // the final return null.
        if (TextUtils.isEmpty(classType)) {
            mFragment = null;
            if (GlobalVariables.getLoginRole() == 0) {
                mFragment = TeacherContainerFragment.newInstance();
                return mFragment;
            } else if (GlobalVariables.getLoginRole() == 1) {
                mFragment = ZjyStuFragment.newInstance();
                return mFragment;
            }
        } else {
            // The match is against the field mResId, not the parameter. The only caller passes
            // mResId, so the two agree.
            if ("AllCourseContainerFragment".equals(mResId)) {
                mFragment = AllCourseContainerFragment.newInstance();
            } else if (InvitationCodeFragment.TAG.equals(mResId)) {
                mFragment = InvitationCodeFragment.newInstance();
            }
            // An id that matches neither name returns whatever mFragment already holds, which is
            // null before any fragment is created here.
            return mFragment;
        }
        return null;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the reference to the hosted fragment when the activity is destroyed.
        mFragment = null;
    }
}
