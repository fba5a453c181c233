/*
 * Routes a student to the screen for one classroom activity, then closes itself at once. It reads
 * a JSON activity from the ykt_bundle_data extra and an integer type from ykt_data_type, which
 * defaults to 0, and parses the JSON into a BeanStuClassActivity. Most types open a fragment
 * through startContainerActivity, with the bean stored under its TAG. Type 7 starts
 * QuestionnaireActivity directly, and types 8 and 9 pass only ids. A type outside 1 to 9 opens
 * nothing, and the activity simply finishes.
 */
package com.rallevel.faceteach;

import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.rallevel.faceteach.app.common.require.RequireFragment;
import com.rallevel.faceteach.app.student.discuss.discussreply.DiscussReplyFragment;
import com.rallevel.faceteach.app.student.exam.answerexam.AnswerExamFragment;
import com.rallevel.faceteach.app.student.newstudent.ask.askdetail.AskDetailFragment;
import com.rallevel.faceteach.app.student.newstudent.brainstorm.reply.ReplyStormFragment;
import com.rallevel.faceteach.app.student.newstudent.sign.scan.SignScanFragment;
import com.rallevel.faceteach.app.student.newstudent.sign.signdetail.SignDetailFragment;
import com.rallevel.faceteach.app.student.newstudent.sign.signresult.SignResultFragment;
import com.rallevel.faceteach.app.student.questionnairenew.QuestionnaireActivity;
import com.rallevel.faceteach.app.student.vote.StuAttendVoteFragment;
import com.rallevel.faceteach.bean.BeanStuClassActivityBase;
import com.seltavex.libraryframework.base.BaseActivity;

@Route(path = "/faceteach/StuFaceTeachActivity")
public class StuFaceTeachActivity extends BaseActivity {


    public String json;
    private int mType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        json = getIntent().getStringExtra("ykt_bundle_data");//JSON
        mType = getIntent().getIntExtra("ykt_data_type", 0);
        initView();
    }

    @Override
    public void initView() {

        // The bean is parsed before the type is checked, so every type, including 8 and 9, needs
        // JSON that parses to an object. Gson returns null for a null string, and the getters
        // below would then throw.
        BeanStuClassActivityBase.BeanStuClassActivity beanStuClassActivity = new Gson().fromJson(json, BeanStuClassActivityBase.BeanStuClassActivity.class);

        // This shared bundle is used only by types 3, 5 and 6; the other branches build their own.
        Bundle bundle = new Bundle();
        bundle.putParcelable(BeanStuClassActivityBase.BeanStuClassActivity.TAG, beanStuClassActivity);

        // Type 1 branches again on the sign type string: "3" opens SignScanFragment, "1" opens
        // SignResultFragment and "2" opens SignDetailFragment. Any other value opens nothing.
        if (mType == 1) {
            if ("3".equals(beanStuClassActivity.getSignType())) {
                Bundle bund = new Bundle();
                bund.putParcelable(BeanStuClassActivityBase.BeanStuClassActivity.TAG, beanStuClassActivity);
                startContainerActivity(SignScanFragment.class.getCanonicalName(), bund);
            } else if ("1".equals(beanStuClassActivity.getSignType())) {
                Bundle bund = new Bundle();
                bund.putParcelable(BeanStuClassActivityBase.BeanStuClassActivity.TAG, beanStuClassActivity);
                startContainerActivity(SignResultFragment.class.getCanonicalName(), bund);
            } else if ("2".equals(beanStuClassActivity.getSignType())) {
                Bundle bund = new Bundle();
                bund.putParcelable(BeanStuClassActivityBase.BeanStuClassActivity.TAG, beanStuClassActivity);
                startContainerActivity(SignDetailFragment.class.getCanonicalName(), bund);
            }
        } else if (mType == 2) {
            Bundle bund = new Bundle();
            bund.putParcelable(BeanStuClassActivityBase.BeanStuClassActivity.TAG, beanStuClassActivity);
            startContainerActivity(AskDetailFragment.class.getCanonicalName(), bund);

        } else if (mType == 3) {
            // For type 3 the bean's state is set to 2, and the bundle also carries cannotdelete =
            // true for DiscussReplyFragment.
            beanStuClassActivity.setState(2);
            bundle.putBoolean("cannotdelete", true);
            startContainerActivity(DiscussReplyFragment.class.getCanonicalName(), bundle);

        } else if (mType == 4) {
            Bundle bund = new Bundle();
            bund.putParcelable(BeanStuClassActivityBase.BeanStuClassActivity.TAG, beanStuClassActivity);
            startContainerActivity(ReplyStormFragment.class.getCanonicalName(), bund);
        } else if (mType == 5) {
            startContainerActivity(AnswerExamFragment.class.getCanonicalName(), bundle);
        } else if (mType == 6) {
            startContainerActivity(StuAttendVoteFragment.class.getCanonicalName(), bundle);
        } else if (mType == 7) {
            // The bean goes in as an intent extra under the same TAG key the fragments use, not
            // inside a container bundle.
            Intent mIntent = new Intent(StuFaceTeachActivity.this, QuestionnaireActivity.class);
            mIntent.putExtra(BeanStuClassActivityBase.BeanStuClassActivity.TAG, beanStuClassActivity);
            startActivity(mIntent);
        } else if (mType == 8 || mType == 9) {
            //课堂要求 进入
            Bundle bundle1 = new Bundle();
            // RequireFragment gets only the activity id and the open class id, not the whole bean.
            bundle1.putString("ykt_teach_id", beanStuClassActivity.getActivityId());//活动id
            bundle1.putString("ykt_open_class_id", beanStuClassActivity.getOpenClassId());//班级id

            // Type 8 sends classState "1" and type 9 sends "2"; this is the only difference
            // between the two types.
            if (mType == 8) {
                bundle1.putString("classState", "1");
            } else {
                bundle1.putString("classState", "2");
            }

            startContainerActivity(RequireFragment.class.getCanonicalName(), bundle1);
        }
        // finish() runs after every branch, so this activity never stays on the back stack and the
        // started screen is what the user sees.
        finish();

    }


}
