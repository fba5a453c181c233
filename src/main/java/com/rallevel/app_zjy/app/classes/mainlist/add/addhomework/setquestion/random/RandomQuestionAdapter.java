/*
 * Binds one list row per question type, where the teacher picks how many questions of that type to
 * draw at random and the score for each one. Each row restores any earlier choice from
 * ChooseQuestionListRecord and shows it in two edit fields. Text watchers clamp what is typed and
 * report it through SaveEditListener and SaveEditScoreListener, keyed by adapter position. The
 * plus and minus buttons only rewrite the field text, so every change goes through the same
 * watcher path.
 */
package com.rallevel.app_zjy.app.classes.mainlist.add.addhomework.setquestion.random;

import android.text.Editable;
import android.text.Selection;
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

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;

public class RandomQuestionAdapter extends BaseAdapter<QuestionTypeNameBean.QueTypeBean, BaseViewHolder> {
    String text = "";
    HashMap<Integer, View> etMap = new HashMap<>();
    HashMap<Integer, TextWatcher> twMap = new HashMap<>();
    /**
     * Edit fields keyed by adapter position; a later bind at the same position replaces the entry.
     */
    HashMap<Integer, View> etMap2 = new HashMap<>();

    /**
     * Both listeners default to the adapter's context, cast to the callback interfaces; the
     * setters below can replace them.
     */
    SaveEditListener listener = (SaveEditListener) mContext;
    SaveEditScoreListener Scorelistener = (SaveEditScoreListener) mContext;

    public RandomQuestionAdapter(int layoutResId, @Nullable List<QuestionTypeNameBean.QueTypeBean> data) {
        super(layoutResId, data);
    }

    /**
     * Formats a double without trailing zeros or exponent notation, e.g. 2.50 gives "2.5" and 3.0
     * gives "3".
     */
    private String convertDoubleToString(double number) {
        String value = new BigDecimal(String.valueOf(number)).stripTrailingZeros().toPlainString();
        return value;
    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionTypeNameBean.QueTypeBean item) {
        int position = helper.getAdapterPosition();

        QuestionTypeNameBean.QueTypeBean bean = null;
        KLog.e("randomlistsize"+ChooseQuestionListRecord.randomlistsize());
        KLog.e("getQuestionType"+item.getQuestionType());
        // A type chosen earlier overrides the row's count and per-question score, so a rebound row
        // shows the saved values.
        if (ChooseQuestionListRecord.isExistRandomQuestion(item)) {
            KLog.e("exist item.getQueTypeName="+item.getQueTypeName());
            bean = ChooseQuestionListRecord.getBeanByType(item.getQuestionType());
        }
        if (bean != null) {
            item.setCheckQueCount(bean.getCheckQueCount());
            item.setOneScore(bean.getOneScore());
        }
        KLog.e(item.getCheckQueCount());
        KLog.e(item.getOneScore());
        helper.setText(R.id.zjy_tv_quetype, item.getQueTypeName());
        helper.setText(R.id.zjy_tv_quecount, String.valueOf(item.getQuestionNum()));
        TextView add = helper.getView(R.id.add);
        TextView reduce = helper.getView(R.id.reduce);
        TextView add2 = helper.getView(R.id.add2);
        TextView reduce2 = helper.getView(R.id.reduce2);
        etMap.put(position, helper.getView(R.id.single_score));
        etMap2.put(position, helper.getView(R.id.single_score2));
        final EditText editText = (EditText) etMap.get(position);
        final EditText editText2 = (EditText) etMap2.get(position);
        // Rows are recycled, so the watcher from the previous bind, kept in the view tag, is
        // removed first; otherwise old watchers would keep reporting for stale positions.
        if (editText.getTag() instanceof SimpleTextWatcher) {
            editText.removeTextChangedListener((TextWatcher) editText.getTag());
        }
        SimpleTextWatcher textWatcher = new SimpleTextWatcher() {
            String before;
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                super.beforeTextChanged(s, start, count, after);
                 before = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                KLog.e("RandomQuestionAdapter","onTextChanged");
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Ignoring unchanged text stops the loop caused by the setText calls below, e.g.
                // "8" clamped to "5" fires again, parses 5, sets "5" and then returns here.
                if (before.equals(s.toString())){
                    return;
                }
                int score = 0;
                if (Scorelistener == null) {
                    return;
                } else {
                    // Empty input is shown and saved as 0, with the cursor moved to the end.
                    if (s.length() < 1) {
                        score = 0;
                        editText.setText(String.valueOf(score));
                        Selection.setSelection(editText.getText(), editText.getText().length());
                    }else {
                        try {
                            score = Integer.parseInt(s.toString());
                        } catch (NumberFormatException e) {
                            score = item.getQuestionNum();
                        }
                    }

                    // The count is capped at the number of questions available for this type, e.g.
                    // typing 8 with 5 available gives 5.
                    if (score > item.getQuestionNum()) {
                        score = item.getQuestionNum();
                    }

                    if (score >= 0) {
                        editText.setText(String.valueOf(score));
                        Selection.setSelection(editText.getText(), editText.getText().length());
                    }
                    KLog.e(score);
                    listener.saveEdit(position, String.valueOf(score));
                }
            }
        };

        editText.addTextChangedListener(textWatcher);
        editText.setTag(textWatcher);
        // Set after the watcher is attached, so the initial value passes through the watcher and
        // is reported unless the text did not change.
        editText.setText(String.valueOf(item.getCheckQueCount()));//放在后面


        if (editText2.getTag() instanceof SimpleTextWatcher) {
            editText2.removeTextChangedListener((TextWatcher) editText2.getTag());
        }
        SimpleTextWatcher textWatcher2 = new SimpleTextWatcher() {
            String before;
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
                if (before.equals(s.toString())){
                    return;
                }
                double score = 0;
                if (Scorelistener == null) {
                    return;
                } else {
                    if (s.length() < 1) {
                        score = 0;
                        Selection.setSelection(editText2.getText(), editText2.getText().length());
                    }else {
                        String scorestr = s.toString();
                        // Empty input reports 0 but leaves the field empty; other text goes
                        // through ChooseQuestionListRecord.editDoubleIsLegal.
                        score = ChooseQuestionListRecord.editDoubleIsLegal(scorestr);
                    }

                    // A score above 100 is rewritten as "100.0", which fires this watcher again
                    // with the capped value.
                    if (score > 100) {
                        score = 100;
                        editText2.setText(String.valueOf(score));
                    }

                    KLog.e(score);
                    Selection.setSelection(editText2.getText(), editText2.getText().length());
                    // The score is reported as the double's string form, e.g. 5 becomes "5.0".
                    Scorelistener.saveScoreEdit(position, String.valueOf(score));
                }
            }
        };
        editText2.addTextChangedListener(textWatcher2);editText2.setTag(textWatcher2);
        editText2.setText(String.valueOf(item.getOneScore()));//放在后面




        // The buttons step from the count and score stored on the item, not from the text shown,
        // and only change the field when the result stays in range.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int score = item.getCheckQueCount() - 1;
                if (score >= 0) {
                    editText.setText("" + score);
                }
            }
        };

        reduce.setOnClickListener(listener);
        reduce.setTag(listener);

        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int score = item.getCheckQueCount() + 1;
                // The count cannot go above the type's question count.
                if (score <= item.getQuestionNum()) {
                    editText.setText("" + score);
                }
            }
        });
        add2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                double score = item.getOneScore() + 1;
                // Per-question scores step by 1 and stay within 0 to 100.
                if (score <= 100) {
                    editText2.setText("" + score);
                }
            }
        });
        reduce2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                double score = item.getOneScore() - 1;
                if (score >= 0) {
                    editText2.setText("" + score);
                }
            }
        });
    }

    public void setSaveEditListener(SaveEditListener listener) {
        this.listener = listener;
    }

    public void setSaveEditScoreListener(SaveEditScoreListener Scorelistener) {
        this.Scorelistener = Scorelistener;
    }

    /**
     * Receives the question count for the row at position p, as a decimal string.
     */
    public interface SaveEditListener {
        void saveEdit(int p, String value);
    }
    /**
     * Receives the per-question score for the row at position p, as the string form of a double.
     */
    public interface SaveEditScoreListener {
        void saveScoreEdit(int p, String value);
    }


}
