/*
 * Binds each CourseQuestionBean in the preview list to a row with a checkbox, a rich-text title, a
 * numbered type label, difficulty and knowledge labels, and an editable score with plus and minus
 * buttons. Score changes, whether from the buttons or from typing, pass through the EditText's
 * watcher. The watcher caps the value at ChooseQuestionListRecord.maxScore and reports it with the
 * row position to SaveEditListener. The detail and delete views are registered through
 * addOnClickListener and are handled outside this class.
 */
package com.rallevel.app_zjy.app.classes.mainlist.add.addhomework.setquestion.questionpreview;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.prinono.widget.nineGrid.HtmlView;
import com.prinono.widget.recyclerview.BaseAdapter;
import com.prinono.widget.recyclerview.BaseViewHolder;
import com.rallevel.app_zjy.R;
import com.rallevel.app_zjy.app.classes.mainlist.add.addhomework.setquestion.bean.CourseQuestionBean;
import com.rallevel.app_zjy.app.classes.mainlist.add.addhomework.setquestion.utils.ChooseQuestionListRecord;
import com.rallevel.app_zjy.app.classes.mainlist.add.addhomework.setquestion.utils.ValueFilter;
import com.seltavex.library_utils.KLog;
import com.seltavex.library_utils.SimpleTextWatcher;
import com.seltavex.library_utils.ToastUtil;

import java.util.HashMap;
import java.util.List;

public class QuestionPreviewAdapter extends BaseAdapter<CourseQuestionBean, BaseViewHolder> {

    /**
     * Maps each row position to that row's score EditText; each bind overwrites the entry for its
     * position.
     */
    HashMap<Integer, View> etMap = new HashMap<>();

    SaveEditListener listener;


    public QuestionPreviewAdapter(int layoutResId, @Nullable List<CourseQuestionBean> data) {
        super(layoutResId, data);
        // The initial listener is taken from the context, which must implement SaveEditListener
        // for this cast; setSaveEditListener can replace it.
        listener = (SaveEditListener) mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseQuestionBean item) {
        // This position is captured at bind time, and the score watcher reports edits under it.
        int position = helper.getAdapterPosition();
        CheckBox isCheck = helper.getView(R.id.cb_subject_number);
        helper.setVisible(R.id.tv_subject_number, false);
        isCheck.setVisibility(View.VISIBLE);
        isCheck.setChecked(item.isChecked());
        HtmlView title = helper.getView(R.id.tv_subject_title);
        title.setText(item.getTitle());
        title.setClickable(false);
        //给富文本打上标记
        helper.setTag(R.id.tv_subject_title, title);
        // Rows are numbered from 1, so position 0 with type name T shows "1、T".
        helper.setText(R.id.tv_subject_type, (position + 1) + "、" + item.getQueTypeName());
        etMap.put(position, helper.getView(R.id.single_score));
        EditText editText = (EditText) etMap.get(position);
        KLog.e(item.getQuesScore());
        String difficulty = "";
        // Levels 1 to 5 map to five difficulty labels; any other value shows the prefix with no
        // level.
        switch (item.getDefficultyLevel()) {
            case 1:
                difficulty = "难度：非常简单";
                break;
            case 2:
                difficulty = "难度：简单";
                break;
            case 3:
                difficulty = "难度：一般";
                break;
            case 4:
                difficulty = "难度：困难";
                break;
            case 5:
                difficulty = "难度：非常困难";
                break;
            default:
                difficulty = "难度：";
        }
        helper.setText(R.id.tv_subject_difficulty, difficulty);
        // An empty or null knowledge title falls back to the "none" label.
        String knowledge = TextUtils.isEmpty(item.getKonwledgeTitle()) ? "知识点：无" : "知识点：" + item.getKonwledgeTitle();
        helper.setText(R.id.tv_subject_knowledge, knowledge);
        helper.addOnClickListener(R.id.detail);

        RelativeLayout add = helper.getView(R.id.add);
        RelativeLayout reduce = helper.getView(R.id.reduce);
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //低于最高分时加1分
                if (item.getQuesScore() < ChooseQuestionListRecord.maxScore) {
                    item.setQuesScore(item.getQuesScore() + 1);
                } else {
                    ToastUtil.showShort("最高分不能高于100分");
                }
                editText.setText("" + item.getQuesScore());
            }
        });

        reduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //不低于1分时减1分
                if (item.getQuesScore() >= 1) {
                    item.setQuesScore(item.getQuesScore() - 1);
                } else {
                    ToastUtil.showShort("最低分不能低于0分");
                }
                editText.setText("" + item.getQuesScore());
            }
        });
        ImageView delete = helper.getView(R.id.delete);
        delete.setVisibility(View.VISIBLE);
        helper.addOnClickListener(R.id.delete);

        //复用时移除旧的输入监听
        if (editText.getTag() instanceof SimpleTextWatcher) {
            editText.removeTextChangedListener((TextWatcher) editText.getTag());
        }
        TextWatcher watcher = new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                KLog.e("afterTextChanged");
                if (listener == null) {
                    return;
                }
                // An empty field counts as a score of 0 and is still reported.
                double score = 0;
                if (s.length() < 1) {
                    editText.setSelection(editText.getText().length());
                } else {
                    score = ChooseQuestionListRecord.editDoubleIsLegal(s.toString());
                }

                // A value over maxScore is replaced by maxScore. Setting the text fires this
                // watcher again, and that second pass is within the cap, so it stops there.
                if (score > ChooseQuestionListRecord.maxScore) {
                    score = score > ChooseQuestionListRecord.maxScore ? ChooseQuestionListRecord.maxScore : score;
                    editText.setText(String.valueOf(score));
                }
                KLog.e(score);
                editText.setSelection(editText.getText().length());


                listener.saveEdit(position, score);
            }

        };

        editText.setFilters(new InputFilter[]{new ValueFilter().setDigits(2)});
        editText.addTextChangedListener(watcher);
        editText.setTag(watcher);
        // The text is set after the watcher is attached, so binding a row also reports its current
        // score through saveEdit.
        editText.setText(item.getQuesScore()+"");

    }


    public void setSaveEditListener(SaveEditListener saveEditListener) {
        this.listener = saveEditListener;
    }

    @Override
    public void onViewRecycled(BaseViewHolder holder) {
        super.onViewRecycled(holder);
    }

    public interface SaveEditListener {
        void saveEdit(int pos, double s);
    }

}
