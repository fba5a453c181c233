/*
 * Renders each test question as a numbered title with a column of check boxes, one per option,
 * built fresh on every bind. While answering, choices live in mAnswers keyed by question id, so
 * they survive row recycling. A click updates that set and rebinds the row, and getAnswer reads it
 * out for submission. In review the boxes show the parsed student answer and are disabled, and a
 * text line shows both answers as letters plus any analysis.
 */
package com.rallevel.app_icve.app.maindetail.exam;

import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.prinono.widget.recyclerview.BaseAdapter;
import com.prinono.widget.recyclerview.BaseViewHolder;
import com.rallevel.app_icve.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

/**
 * The questions of a chapter test. While answering, each option is a check box (a single choice
 * or true/false question keeps one ticked); in review the options are fixed and the user's
 * answer, the right answer and the analysis show below.
 */
public class IcveQuestionAdapter extends BaseAdapter<BeanIcveExam.QuestionBean, BaseViewHolder> {
    /**
     * Options beyond these eight show their 1-based number instead, e.g. index 8 shows as "9".
     */
    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H"};
    /**
     * Fixed at construction; one adapter never switches between answering and review.
     */
    private final boolean mReview;
    /**
     * Chosen option numbers by question id.
     */
    private final Map<String, TreeSet<Integer>> mAnswers = new HashMap<>();

    public IcveQuestionAdapter(int layoutResId, @Nullable List<BeanIcveExam.QuestionBean> data, boolean review) {
        super(layoutResId, data);
        mReview = review;
    }

    @Override
    protected void convert(BaseViewHolder helper, BeanIcveExam.QuestionBean item) {
        // Types other than 2 and 3, including unknown values, are labelled as single choice.
        String type = item.getQuestionType() == 2 ? "[多选题]" : item.getQuestionType() == 3 ? "[判断题]" : "[单选题]";
        // Subtracting the header rows makes the first question number 1.
        helper.setText(R.id.tv_title, (helper.getAdapterPosition() - getHeaderLayoutCount() + 1) + ". " + type + item.getTitle());
        LinearLayout options = helper.getView(R.id.ll_options);
        // Rows are recycled, so the previous question's check boxes are removed before the new
        // ones are added.
        options.removeAllViews();
        List<String> optionList = item.getOptionList() == null ? new ArrayList<>() : item.getOptionList();
        TreeSet<Integer> chosen = mReview ? parse(item.getStudentAnswer()) : answerOf(item.getQuestionId());
        for (int i = 0; i < optionList.size(); i++) {
            CheckBox option = new CheckBox(mContext);
            option.setText(letter(i) + ". " + optionList.get(i));
            // In review the ticks come from the server's studentAnswer; otherwise they come from
            // the local set, which answerOf creates empty if it is missing.
            option.setChecked(chosen.contains(i));
            option.setEnabled(!mReview);
            final int index = i;
            option.setOnClickListener(v -> {
                choose(item, index, ((CheckBox) v).isChecked());
                // Rebinding the row redraws every box, which is what unticks the other options
                // after a single-choice click.
                notifyItemChanged(helper.getAdapterPosition());
            });
            options.addView(option);
        }
        if (mReview) {
            helper.setGone(R.id.tv_answer, true);
            helper.setText(R.id.tv_answer, "我的答案：" + letters(parse(item.getStudentAnswer()))
                    + "\n正确答案：" + letters(parse(item.getAnswer()))
                    + (TextUtils.isEmpty(item.getAnalysis()) ? "" : "\n解析：" + item.getAnalysis()));
        } else {
            helper.setGone(R.id.tv_answer, false);
        }
    }

    private void choose(BeanIcveExam.QuestionBean item, int index, boolean checked) {
        TreeSet<Integer> chosen = answerOf(item.getQuestionId());
        // Every type except 2 keeps at most one option: with {1} chosen, ticking 3 leaves {3}, and
        // unticking 3 then leaves an empty set.
        if (item.getQuestionType() != 2) {
            chosen.clear();
        }
        if (checked) {
            chosen.add(index);
        } else {
            chosen.remove(index);
        }
    }

    private TreeSet<Integer> answerOf(String questionId) {
        TreeSet<Integer> chosen = mAnswers.get(questionId);
        if (chosen == null) {
            chosen = new TreeSet<>();
            mAnswers.put(questionId, chosen);
        }
        return chosen;
    }

    /**
     * The user's answer to a question as option numbers joined by commas, e.g. "0,2"; empty when
     * unanswered.
     */
    public String getAnswer(String questionId) {
        return TextUtils.join(",", answerOf(questionId));
    }

    private static TreeSet<Integer> parse(String answer) {
        TreeSet<Integer> chosen = new TreeSet<>();
        // Null or empty input gives an empty set, which letters shows as the unanswered label; "
        // 1, 3" parses to {1, 3}.
        if (!TextUtils.isEmpty(answer)) {
            for (String part : answer.split(",")) {
                try {
                    chosen.add(Integer.parseInt(part.trim()));
                } catch (NumberFormatException e) {
                    // Not an option number: nothing chosen for it.
                }
            }
        }
        return chosen;
    }

    private static String letter(int index) {
        return index < LETTERS.length ? LETTERS[index] : String.valueOf(index + 1);
    }

    private static String letters(TreeSet<Integer> chosen) {
        if (chosen.isEmpty()) {
            return "未作答";
        }
        StringBuilder builder = new StringBuilder();
        // For example, {0, 2} gives "AC" and {9} gives "10".
        for (int index : chosen) {
            builder.append(letter(index));
        }
        return builder.toString();
    }
}
