/*
 * Binds each row of one question's option statistics: the option label, how many students chose it
 * and their names. The fragment passes the question type in through setOpenClassStuCount before
 * handing over new rows. convert then reads that type to pick the label array. A negative option
 * index marks the students who gave no answer.
 */
package com.rallevel.faceteach.app.teacher.test.statistics.detail.TestOptionStatics;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.prinono.widget.recyclerview.BaseAdapter;
import com.prinono.widget.recyclerview.BaseViewHolder;
import com.rallevel.faceteach.R;
import com.rallevel.faceteach.app.teacher.test.bean.basebean.TestOptionStaticsBean;
import com.seltavex.libraryframework.constant.FinalValue;

import java.util.List;

/*
  *@描述： 选项统计列表适配器
*/
public class TestOptionStaticsAdapter extends BaseAdapter<TestOptionStaticsBean.OptionStuListBean,BaseViewHolder> {
    /**
     * Read by convert to pick the label array: 3 uses OPTIONS_JUDGE, and every other value,
     * including 0 and -1, uses OPTIONS.
     */
    private int questionType; //题型
    public TestOptionStaticsAdapter(int layoutResId, @Nullable List<TestOptionStaticsBean.OptionStuListBean> data) {
        super(layoutResId, data);
    }

    /**
     * Stores the question type, not a student count; it must be set before setNewData so that rows
     * bound afterwards use it.
     */
    public void setOpenClassStuCount(int questionType){
        this.questionType = questionType;
    }
    @Override
    protected void convert(BaseViewHolder helper, TestOptionStaticsBean.OptionStuListBean bean) {
        // A non-negative option is used directly as an array index, e.g. option 2 shows
        // OPTIONS[2].
        if (bean.getOption()>=0){
            switch (questionType) {
                case 1:
                    helper.setText(R.id.option, FinalValue.OPTIONS[bean.getOption()]);
                    break;
                case 2:
                    helper.setText(R.id.option,FinalValue.OPTIONS[bean.getOption()]);
                    break;
                case 3:
                    helper.setText(R.id.option,FinalValue.OPTIONS_JUDGE[bean.getOption()]);
                    break;
                default:
                    helper.setText(R.id.option,FinalValue.OPTIONS[bean.getOption()]);
                    break;
            }
        }else {
            // A negative option gets the highlight colour and the label "未答" (not answered)
            // instead of an array lookup.
            helper.setTextColor(R.id.option,mContext.getResources().getColor(R.color.active_sign));
            helper.setText(R.id.option,"未答");
        }
        if (!TextUtils.isEmpty(bean.getStuList())){
            // Names arrive as one comma-separated string, so the count is the number of pieces:
            // "a,b,c" gives "3人".
            helper.setText(R.id.number, bean.getStuList().split(",").length+"人");
        }else {
            helper.setText(R.id.number,"0");
        }
        if (!TextUtils.isEmpty(bean.getStuList())){
            // Commas become the Chinese enumeration mark, so "a,b" shows as "a、b".
            helper.setText(R.id.stu_names,bean.getStuList().replaceAll(",","、"));
        }else {
            helper.setText(R.id.stu_names,"--");
        }

    }
}
