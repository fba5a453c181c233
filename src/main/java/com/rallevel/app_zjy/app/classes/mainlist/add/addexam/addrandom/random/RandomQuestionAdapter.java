/*
 * Fills each row of a question-type list with the type name, its total question count, and two
 * editable fields: how many questions to draw and the score per question. Choices saved in
 * ChooseQuestionListRecord are copied into the row's item first. Each field then gets a fresh
 * TextWatcher that clamps input and reports it by position to SaveEditListener or
 * SaveEditScoreListener. Plus and minus buttons step the item's stored values and write the result
 * into the fields, so clicked changes pass through the same watchers as typed ones.
 */
package com.rallevel.app_zjy.app.classes.mainlist.add.addexam.addrandom.random;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.prinono.widget.recyclerview.BaseAdapter;
import com.prinono.widget.recyclerview.BaseViewHolder;
import com.rallevel.app_zjy.R;
import com.rallevel.app_zjy.app.classes.mainlist.add.addhomework.setquestion.pop.questype.QuestionTypeNameBean;
import com.rallevel.app_zjy.app.classes.mainlist.add.addhomework.setquestion.utils.ChooseQuestionListRecord;
import com.seltavex.library_utils.KLog;
import com.seltavex.library_utils.SimpleTextWatcher;

import java.util.HashMap;
import java.util.List;

public class RandomQuestionAdapter extends BaseAdapter<QuestionTypeNameBean.QueTypeBean, BaseViewHolder> {
    /**
     * EditTexts keyed by adapter position, overwritten on each bind of that position.
     */
    HashMap<Integer, View> etMap = new HashMap<>();
    HashMap<Integer, TextWatcher> twMap = new HashMap<>();
    HashMap<Integer, View> etMap2 = new HashMap<>();
    SaveEditListener listener;
    SaveEditScoreListener Scorelistener;
    public RandomQuestionAdapter(int layoutResId, @Nullable List<QuestionTypeNameBean.QueTypeBean> data) {
        super(layoutResId, data);
        // These casts need mContext, when not null, to implement both listener interfaces. The
        // setters below can replace either listener later.
        listener = (SaveEditListener) mContext;
        Scorelistener = (SaveEditScoreListener) mContext;
        KLog.e("RandomQuestionAdapter","绑定Id");
    }


    @Override
    protected void convert(BaseViewHolder helper, QuestionTypeNameBean.QueTypeBean item) {
        // Captured once per bind, so the watchers and listeners created below always report this
        // position.
        int adapterPosition = helper.getAdapterPosition();
        final QuestionTypeNameBean.QueTypeBean bean = new QuestionTypeNameBean.QueTypeBean();
        QuestionTypeNameBean.QueTypeBean beanByType = null;
        // Only when a choice for this type was saved earlier are its count and score copied into
        // item, so rebinding restores those values.
        if (ChooseQuestionListRecord.isExistRandomQuestion(item)){
            beanByType = ChooseQuestionListRecord.getBeanByType(item.getQuestionType());
        }
        if (beanByType!=null){
            item.setCheckQueCount(beanByType.getCheckQueCount());
            item.setOneScore(beanByType.getOneScore());
        }
        helper.setText(R.id.zjy_tv_quetype, item.getQueTypeName());
        helper.setText(R.id.zjy_tv_quecount, String.valueOf(item.getQuestionNum()));
        TextView tvAdd = helper.getView(R.id.add);
        TextView tvReduce = helper.getView(R.id.reduce);
        TextView tvAdd2 = helper.getView(R.id.add2);
        TextView tvReduce2 = helper.getView(R.id.reduce2);
        etMap.put(adapterPosition, helper.getView(R.id.single_score));
        etMap2.put(adapterPosition, helper.getView(R.id.single_score2));
        //题目数量
        EditText editText = (EditText) etMap.get(adapterPosition);
        // Rows are reused, so the watcher left on this field by an earlier bind is taken from the
        // tag and removed. Otherwise it would keep reporting edits for the old position.
        if (editText.getTag() instanceof SimpleTextWatcher) {
            editText.removeTextChangedListener((TextWatcher) editText.getTag());
        }
        SimpleTextWatcher simpleTextWatcher = new SimpleTextWatcher() {
            String before = null;
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                super.beforeTextChanged(s, start, count, after);
                KLog.e("RandomQuestionAdapter","beforeTextChanged");
                before = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                KLog.e("RandomQuestionAdapter","onTextChanged");
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Skips unchanged text, which also ends the recursion caused by the setText calls
                // below. For example, with 5 questions, typing 8 clamps to 5 and sets "5"; the
                // nested call sets "5" again, and the next nested call sees equal text and
                // returns.
                if (before.equals(s.toString()))return;
                if (Scorelistener != null) {
                    int count=0;
                    // Empty text is replaced by "0" and reported as 0.
                    if (s.length() < 1) {
                        editText.setText("0");
                        editText.setSelection(editText.getText().length());
                    }else{
                        count= Integer.parseInt(s.toString());
                    }
                    if (count>item.getQuestionNum()){
                        count= item.getQuestionNum();
                    }
                    if (count>=0){
                        editText.setText(String.valueOf(count));
                        editText.setSelection(editText.getText().length());
                    }
                    // Reports the clamped count as text, e.g. "5", for the captured position.
                    listener.saveEdit(adapterPosition, String.valueOf(count));
                }
            }

        };
        editText.addTextChangedListener(simpleTextWatcher);
        editText.setTag(simpleTextWatcher);//用setTag方式将移除TextWatcher旧的,防止取出的editText的值混乱
        // Set after the watcher is attached, so if the recycled field showed different text, the
        // watcher reports this item's count back at bind time.
        editText.setText(String.valueOf(item.getCheckQueCount()));
        //分数
        EditText editText2 = (EditText) etMap2.get(adapterPosition);
        if (editText2.getTag() instanceof SimpleTextWatcher) {
            editText2.removeTextChangedListener((TextWatcher) editText2.getTag());
        }
        SimpleTextWatcher simpleTextWatcher1 = new SimpleTextWatcher() {
            String before = null;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                super.beforeTextChanged(s, start, count, after);
                KLog.e("beforeTextChanged");
                before = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);

            }

            @Override
            public void afterTextChanged(Editable s) {
                KLog.e("afterTextChanged");
                if (before.equals(s.toString()))return;
                if (Scorelistener != null) {
                    double count=0;
                    // Empty text stays empty on screen but is reported as "0.0", because count
                    // keeps its initial value.
                    if (s.length() < 1) {
                        editText2.setSelection(editText2.getText().length());
                    }else{
                        count= ChooseQuestionListRecord.editDoubleIsLegal(s.toString());
                    }
                    // Scores above 100 are capped and written back in double form, so 150 becomes
                    // "100.0", which re-enters this watcher.
                    if (count > 100){
                        if (count>100){
                            count=100;
                        }
                        editText2.setText(String.valueOf(count));
                    }


                    KLog.e(count);
                    editText2.setSelection(editText2.getText().length());
                    Scorelistener.saveScoreEdit(adapterPosition,String.valueOf(count));
                }
            }
        };
        editText2.addTextChangedListener(simpleTextWatcher1);
        editText2.setTag(simpleTextWatcher1);//用setTag方式将移除TextWatcher旧的,防止取出的editText的值混乱
        editText2.setText(String.valueOf(item.getOneScore()));
        //-
        View.OnClickListener onClickLister = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Steps from the count stored in item rather than from the field text, and writes
                // only when the result stays at or above 0. The write goes through the watcher,
                // which clamps and reports it.
                int count = item.getCheckQueCount()-1;
                if (count>=0){
                    editText.setText(count+"");
                }
            }
        };
        tvReduce.setOnClickListener(onClickLister);
        tvReduce.setTag(onClickLister);
        tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int count = item.getCheckQueCount()+1;
                // The count may rise only up to the type's total question count, so at 3 of 3
                // nothing is written.
                if (count<=item.getQuestionNum()){
                    editText.setText(count+"");
                }
            }
        });
        tvAdd2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The score steps by 1 within 0 to 100, starting from the score held in item, and
                // is written in double form such as "4.0".
                double count = item.getOneScore()+1;
                if (count<=100){
                    editText2.setText(count+"");
                }
            }
        });
        tvReduce2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                double count = item.getOneScore()-1;
                if (count>=0){
                    editText2.setText(count+"");
                }
            }
        });

    }

    /**
     * Receives the row position and the clamped question count as text.
     */
    public interface SaveEditListener {
        void saveEdit(int position, String data);
    }

    public void setSaveEditListener(SaveEditListener listener) {
        this.listener = listener;
    }


    /**
     * Receives the row position and the per-question score as text, capped at 100.
     */
    public interface SaveEditScoreListener {
        void saveScoreEdit(int position, String data);
    }

    public void setSaveEditScoreListener(SaveEditScoreListener listener) {
         this.Scorelistener= listener;
    }


}
