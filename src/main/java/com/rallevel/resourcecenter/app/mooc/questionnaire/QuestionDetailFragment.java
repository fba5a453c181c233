/*
 * Shows one question of a questionnaire and records the user's answer to it. The fragment is built
 * with the whole questionnaire and a question index, takes the question list in onCreate, and
 * picks the question in initView. It then renders the numbered title and one row per option, or a
 * free-text box for a type 4 question with no options. Option rows and the text box rewrite two
 * shared strings, the_answer (comma-separated option sort orders) and customAnswer (typed text),
 * and report them with saveType through the registered getAnswerListener. The questionnaire state
 * decides whether the views accept input at all.
 */
package com.rallevel.resourcecenter.app.mooc.questionnaire;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.LeadingMarginSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.rallevel.resourcecenter.R;
import com.rallevel.resourcecenter.app.mooc.questionnaire.bean.CheckBean;
import com.rallevel.resourcecenter.app.mooc.questionnaire.bean.QuestionnairePreview;
import com.prinono.widget.nineGrid.HtmlView;
import com.rallevel.resourcecenter.app.mooc.questionnaire.view.TabTextView;
import com.seltavex.library_utils.KLog;
import com.seltavex.library_utils.SimpleTextWatcher;
import com.seltavex.libraryframework.base.BaseFragment;

import java.util.ArrayList;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * 答题界面
 */

public class QuestionDetailFragment extends BaseFragment {

    private static String TAG="QuestionDetailFragment";

    private LinearLayout contain;
    private HtmlView title;
    private TabTextView tabTextView;
    private LinearLayout linearLayoutTitle;

    /**
     * Questionnaire state copied from the preview in initData. It is compared with Type.ONLYREAD
     * to lock rows and with Type.DO to enable the essay box, so it must be set before any answer
     * view is built.
     */
    int status ;
    /**
     * 问题的顺序
     */
    private int questionPosition;
    /**
     * 1 single choice, 2 multiple choice, 3 true/false, 4 essay, as labelled in initData.
     */
    private int questionType ;
    private String questionID;
    private ArrayList<QuestionnairePreview.QuesListBean> questionList;
    private QuestionnairePreview.QuesListBean questionDetail;
    private QuestionnairePreview questionReply;
    /**
     * One entry per option row built, holding its sort order, row and check box; single-choice
     * clicks walk it to uncheck every other row.
     */
    private ArrayList<CheckBean> checkBeans = new ArrayList<>();
    /**
     * Selected option sort orders joined by commas, e.g. "0,2" for the first and third options;
     * empty when nothing is chosen.
     */
    private String the_answer = "";
    /**
     * Text typed into a custom option or the essay box.
     */
    private String customAnswer = "";
    /**
     * Passed with every reported answer. Typed-text edits and custom-option clicks set it to 1,
     * and each plain option row built sets it to 0, so initData's 1 for multiple choice is
     * overwritten as soon as a plain row exists.
     */
    private int saveType;

    /**
     * Instance method that ignores this fragment's own state and returns a new fragment whose
     * arguments carry the whole questionnaire and the index of the question to show.
     */
    public QuestionDetailFragment newInstance(QuestionnairePreview questionList, int position) {
        QuestionDetailFragment f = new QuestionDetailFragment();
        Bundle args = new Bundle();
        args.putParcelable(QuestionnairePreview.TAG,questionList);
        args.putInt("position", position);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // The full questionnaire is kept for its state; only its question list is needed to
            // pick the question.
            questionReply = arguments.getParcelable(QuestionnairePreview.TAG);
            questionPosition = arguments.getInt("position", 0);
            KLog.i(TAG,"questionPosition="+questionPosition);
            questionList = questionReply.getQuesList();
        }
    }

    /**
     * Must be set before the user taps an option or submits, because every click handler calls it
     * without a null check.
     */
    private getAnswerListener listener;

    public void setGetAnswerListener(getAnswerListener listener){
        this.listener = listener;
    }

    /**
     * 回调回来的答案
     */
    public interface getAnswerListener {
        /**
         * Receives the question's current answer after each change: the_answer, customAnswer and
         * saveType as they stand, plus the question's index, type and id.
         */
        void getAnswer(int questionPosition, int questionType, String questionId, String theAnswer, String customAnswer,int saveType);
    }

    /**
     * 初始化布局
     */
    @Override
    public void initView() {
        contain = (LinearLayout) mRootView.findViewById(R.id.contain2);
        title = (HtmlView) mRootView.findViewById(R.id.question_title);
        tabTextView = (TabTextView) mRootView.findViewById(R.id.tab);
        linearLayoutTitle = (LinearLayout) mRootView.findViewById(R.id.answer_title);
        // With no list, or an index past its end, a toast is shown and the views stay empty.
        if (questionList == null) {
            showToast("列表为空");
            return;
        }
        if (questionPosition >= questionList.size()) {
            showToast("下标溢出" + "questionPosition=" + questionPosition + ",size=" + questionList.size());
            return;
        }
        questionDetail = questionList.get(questionPosition);
        questionID = questionDetail.getId();
        questionType = questionDetail.getQuestionType();
        KLog.i(TAG, "questionType=" + questionType);
        the_answer = questionDetail.getAnswer();
        customAnswer = questionDetail.getCustomAnswer();
        // initData must run before the answer views are built, because it sets status, which each
        // row reads to decide whether to accept clicks.
        initData();
        ArrayList<QuestionnairePreview.QuesListBean.AnswerListBean> answerList = questionDetail.getAnswerList();
        //如果有答案列表，则创建答案
        //如果没有答案列表，则是问答题
        if (answerList != null) {
            KLog.i(TAG, "answer" + questionDetail.getAnswer() + ",size=" + answerList.size());
            for (int i = 0; i < answerList.size(); i++) {
                createAnswerView(answerList.get(i));
            }
        } else if (questionType == 4) {
            createQuestionView(questionDetail.getCustomAnswer());
        }

    }

    /**
     * 将链接的href替换为data-url，并去掉html外层标签
     */
    private String dealWithText(String text) {
        // Jsoup wraps the fragment in html, head and body tags; the replaceAll calls below strip
        // those wrappers back off after the rewrite.
        Document doc = Jsoup.parse(text);
        Elements elements = doc.select("a[href]");
        Element element;
        KLog.e("sss", "size=" + elements.size());
        for (int i = 0; i < elements.size(); i++) {
            element = elements.get(i);
            KLog.e(TAG, element.nodeName());
            Elements elementsByType = element.select("a");
            String ss = elementsByType.attr("data-url");
            KLog.e("sss", ss);
            // Links without a data-url attribute keep their own href.
            if (!ss.isEmpty()) {
                elementsByType.attr("href", ss);
            }
        }
        String s = doc.toString().replaceAll("<html>", "");
        s = s.replaceAll("<head></head>", "");
        s = s.replaceAll("<body>", "");
        s = s.replaceAll("</body>", "");
        s = s.replaceAll("</html>", "").trim();
        return s;
    }


    /**
     * 初始化数据
     */
    private void initData() {
        // Reads the same question fields initView already read, then adds the questionnaire state.
        questionDetail = questionList.get(questionPosition);
        questionID = questionDetail.getId();
        questionType = questionDetail.getQuestionType();
        status = questionReply.getState();
        if(questionType==2){
            saveType = 1;
        }
        // Shows the 1-based question number, e.g. index 0 is displayed as 1.
        tabTextView.setNum(questionPosition + 1);
        String type = "";

        if (questionType == 1) {
            type = "单选题";
        } else if (questionType == 2) {
            type = "多选题";
        } else if (questionType == 3) {
            type = "判断题";
        } else if (questionType == 4) {
            type = "问答题";
        }
        tabTextView.setDescription(type);
        String blank = "";
        //标题前插入的空白
        for (int i = 0; i < 4; i++) {
            blank += "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;";
        }
        StringBuffer text = new StringBuffer(questionDetail.getTitle());
        // The spaces go in after the first three characters of the title, so the title must be at
        // least three characters long or StringBuffer.insert throws.
        text.insert(3, blank);
        String s1 = text.toString();
        KLog.i(TAG,"titletext"+s1);
        title.setText(s1);
        // Link taps in the title open ResActivity through ARouter with the link as ykt_url and
        // ykt_type 1.
        title.onGetSourceUrl(new HtmlView.getSourceUrl() {
            @Override
            public void getSource(String url) {
                ARouter.getInstance().build("/resource_center/ResActivity")
                        .withString("ykt_url",url)
                        .withInt("ykt_type",1)
                        .navigation();
            }
        });
    }

    /**
     * 格式化为spannablestring
     *
     * @param text 字符串
     * @return spannablestring
     */
    private SpannableStringBuilder getSpannableString(String text) {

        // Prepends a six-character placeholder and paints its first five characters with color 0,
        // which in ARGB is fully transparent, so they take up space without being seen.
        SpannableStringBuilder builder = new SpannableStringBuilder("缩进xxxx" + text);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(0);
        builder.setSpan(colorSpan, 0, 5, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return builder;
    }

    /**
     * Indents only the first line: prefix length times the res_tab_text_size dimension, plus 40dp
     * converted by TabTextView.dp2px; later lines get no margin. For example, a two-character
     * prefix with a 14px dimension gives 28px plus the converted 40dp.
     */
    private SpannableString getSpannableString(String prex, String text) {
        SpannableString spannableString = new SpannableString(text);
        Float tab = getResources().getDimension(R.dimen.res_tab_text_size);
        float blank = prex.length() * tab;
        int offsetNormal = 40;
        int s = (int) (blank + TabTextView.dp2px(getContext(), offsetNormal));
        spannableString.setSpan(new LeadingMarginSpan.Standard(s, 0), 0, text.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * 创建答案界面
     */
    private void createAnswerView(QuestionnairePreview.QuesListBean.AnswerListBean ansWer) {

        View view;
        // Only the exact string "true" makes a custom-input row; every other value gives a plain
        // option row.
        if (ansWer.getIscustomOp().compareTo("true") == 0) {
            //自己输入答案
            view = createCustomView(ansWer);
        } else {
            view = createCheckView(ansWer);
        }
        contain.addView(view);

    }

    /**
     * 选择题的view
     */
    @SuppressLint("ClickableViewAccessibility")
    private View createCheckView(QuestionnairePreview.QuesListBean.AnswerListBean ansWer) {
        // Each plain row resets saveType to 0, since its answer is only sort orders.
        saveType = 0;
        View layout = getLayoutInflater().inflate(R.layout.res_fragment_question_answer_check, null);
        LinearLayout linearLayout = layout.findViewById(R.id.single);
        TextView textView = layout.findViewById(R.id.option);
        HtmlView title = layout.findViewById(R.id.singletext);
        CheckBox checkBox = layout.findViewById(R.id.singleradio);
        // Registered before any click can happen, so single-choice clicks on any row can reach
        // this check box.
        checkBeans.add(new CheckBean(ansWer.getSortOrder(), linearLayout, checkBox));
        // Labels the row with a letter derived from its sort order, e.g. 1 gives "B.".
        textView.setText(getOption(ansWer.getSortOrder()) + ".");
        title.setText(ansWer.getContent());

        // In read-only state the row gets no listeners, so neither the answer nor the check box
        // can change.
        if (status == Type.ONLYREAD) {
            linearLayout.setClickable(false);
        } else {
            title.onGetSourceUrl(new HtmlView.getSourceUrl() {
                @Override
                public void getSource(String url) {
                    ARouter.getInstance().build("/resource_center/ResActivity")
                            .withString("ykt_url",url)
                            .withInt("ykt_type",1)
                            .navigation();
                }
            });
            linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Multiple choice toggles the box first, then edits the_answer to match the
                    // new state.
                    if (questionType == 2) {
                        boolean checked = checkBox.isChecked();
                        checkBox.setChecked(!checked);
                        //如果有多个答案
                        if (the_answer.contains(",")) {
                            // For "0,2,3" and a click that unchecks option 2, the loop finds index
                            // 1, that slot is blanked and the rebuild gives "0,3"; clicking an
                            // option not in the list appends it, e.g. "0,2,5".
                            String[] strings = the_answer.split(",");
                            KLog.i(TAG, "the_answer=" + the_answer + ",strings.length=" + strings.length);
                            //是否为之前选中的
                            boolean flag = false;
                            int position = 0;
                            String new_answer = "";
                            //找到之前选中的答案是哪个
                            for (int i = 0; i < strings.length; i++) {
                                if (Integer.parseInt(strings[i]) == ansWer.getSortOrder()) {
                                    flag = true;
                                    position = i;
                                }
                            }
                            //如果之前选中了就删去，否则加上去
                            if (flag) {
                                if (!checkBox.isChecked()) {
                                    strings[position] = "";
                                }

                                // The first slot is copied as is, even when blanked, and later
                                // non-empty slots get a comma only once new_answer has text;
                                // unchecking 0 in "0,2" gives "" and then "2".
                                for (int i = 0; i < strings.length; i++) {
                                    if (i == 0) {
                                        new_answer = strings[i];
                                        continue;
                                    }
                                    if (strings[i] != "") {
                                        if (new_answer.compareTo("") == 0) {
                                            new_answer += strings[i];
                                        } else {
                                            new_answer += "," + strings[i];
                                        }
                                    }
                                }


                            } else {
                                new_answer = the_answer + "," + ansWer.getSortOrder();
                            }
                            KLog.i(TAG, "new_answer=" + new_answer);
                            the_answer = new_answer;
                            //如果只有一个答案
                        } else if (the_answer.compareTo("") != 0) {
                            // A single stored answer is cleared when it is this option; otherwise
                            // this option is appended, e.g. "1" becomes "1,3".
                            if (Integer.parseInt(the_answer) == ansWer.getSortOrder()) {
                                the_answer = "";
                            } else {
                                the_answer += "," + ansWer.getSortOrder();
                            }
                        } else {
                            // With no stored answer, the answer follows the box's new state.
                            if (checkBox.isChecked()) {
                                the_answer = ansWer.getSortOrder() + "";
                            } else {
                                the_answer = "";
                            }
                        }
                    } else {
                        // Single choice and true/false: this row's box toggles and every other
                        // registered box is cleared, so at most one stays checked.
                        for (int i = 0; i < checkBeans.size(); i++) {

                            if (checkBeans.get(i).getSortOrder() == ansWer.getSortOrder()) {
                                KLog.i(TAG, "order" + ansWer.getSortOrder());
                                boolean checked = checkBox.isChecked();
                                checkBox.setChecked(!checked);
                            } else {

                                checkBeans.get(i).getCheckBox().setChecked(false);

                            }

                        }
                        if (checkBox.isChecked()) {
                            the_answer = ansWer.getSortOrder() + "";
                        } else {
                            the_answer = "";
                        }
                        // Choosing a plain option replaces any typed custom answer.
                        customAnswer = "";
                    }
                    // Locks the custom option's input field, if one was built, once a plain option
                    // is chosen.
                    if (editText != null) {
                        editText.setFocusable(false);
                        editText.setFocusableInTouchMode(false);
                    }

                    listener.getAnswer(questionPosition, questionType, questionID, the_answer, customAnswer,saveType);
                }
            });
        }
        // Restores the saved selection as the row is built: the box is checked when its sort order
        // appears in the_answer, which is split on commas for multiple choice.
        if (the_answer.compareTo("") != 0) {

            if (questionType == 2) {
                if (!the_answer.contains(",")) {
                    if (Integer.parseInt(the_answer) == ansWer.getSortOrder()) {
                        checkBox.setChecked(true);

                    }
                } else {
                    String[] strings = the_answer.split(",");

                    for (int i = 0; i < strings.length; i++) {
                        if (Integer.parseInt(strings[i]) == ansWer.getSortOrder()) {
                            checkBox.setChecked(true);
                        }
                    }

                }

            } else {
                // For other types the_answer holds a single number, read by Integer.parseInt.
                if (Integer.parseInt(the_answer) == ansWer.getSortOrder()) {
                    checkBox.setChecked(true);
                }
            }
        }
        return layout;
    }

    /**
     * Makes every registered option row unclickable.
     */
    private void closeClick(){
        for (int i = 0; i < checkBeans.size(); i++) {
            checkBeans.get(i).getLinearLayout().setClickable(false);
        }
    }

    /**
     * Input field of the most recently built custom row, shared with the plain rows' click
     * handler, which locks it.
     */
    EditText editText = null;
    /**
     * 有自己输入答案的选项view
     */
    @SuppressLint("ClickableViewAccessibility")
    private View createCustomView(QuestionnairePreview.QuesListBean.AnswerListBean ansWer) {
        View layout = getLayoutInflater().inflate(R.layout.res_fragment_question_answer_custom, null);
        LinearLayout linearLayout = layout.findViewById(R.id.single);
        TextView title = layout.findViewById(R.id.singletext);
        CheckBox checkBox = layout.findViewById(R.id.singleradio);
        RelativeLayout edit = layout.findViewById(R.id.rela_edit);
        editText = layout.findViewById(R.id.custom);

        TextView textView = layout.findViewById(R.id.custom_text);
        // Joins the same registry as the plain rows, so single-choice clicks on other rows clear
        // this box too.
        checkBeans.add(new CheckBean(ansWer.getSortOrder(), linearLayout, checkBox));
        title.setText(getOption(ansWer.getSortOrder()) + ".");
        if (status == Type.ONLYREAD) {
            linearLayout.setClickable(false);
        } else {
            // The field takes focus only while its option is unchecked, so text can be edited
            // before selecting and not after; returning false still lets the field handle the
            // touch.
            editText.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if(!checkBox.isChecked()){
                        editText.setFocusable(true);
                        editText.setFocusableInTouchMode(true);
                        editText.requestFocus();
                    }else{
                        editText.setFocusable(false);
                        editText.setFocusableInTouchMode(false);
                    }
                    return false;
                }
            });
            // Returning false leaves editor actions to the default handling.
            editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    return false;
                }
            });
            linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An option with no typed text cannot be toggled; the user is asked to type
                    // first.
                    if (editText.getText().toString().isEmpty()) {
                        Toast.makeText(getContext(), "请在输入框输入", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (questionType != 2) {
                        for (int i = 0; i < checkBeans.size(); i++) {

                            if (checkBeans.get(i).getSortOrder() == ansWer.getSortOrder()) {
                                boolean checked = checkBox.isChecked();
                                checkBox.setChecked(!checked);
                            } else {

                                checkBeans.get(i).getCheckBox().setChecked(false);

                            }

                        }
                        // In single choice the custom option clears the_answer, so the answer is
                        // only the typed text.
                        the_answer = "";
                        // When checked, the field is swapped for a TextView showing the text; when
                        // unchecked, the field comes back empty.
                        if (checkBox.isChecked()) {
                            edit.setVisibility(View.GONE);
                            textView.setVisibility(View.VISIBLE);
                            textView.setText(editText.getText().toString());

                        } else {
                            edit.setVisibility(View.VISIBLE);
                            editText.setText("");
                            textView.setText("");
                            textView.setVisibility(View.GONE);
                        }
                    } else {
                        // Multiple choice sets visibility from the state before the toggle below,
                        // so the result matches the single-choice branch; the_answer is kept, so
                        // options and text are sent together.
                        if (!checkBox.isChecked()) {
                            edit.setVisibility(View.GONE);
                            textView.setVisibility(View.VISIBLE);
                            textView.setText(editText.getText().toString());
                        } else {
                            edit.setVisibility(View.VISIBLE);
                            editText.setText("");
                            textView.setText("");
                            textView.setVisibility(View.GONE);
                        }

                        boolean checked = checkBox.isChecked();
                        checkBox.setChecked(!checked);
                    }


                    // After an uncheck the field was emptied above, so customAnswer becomes "".
                    customAnswer = editText.getText().toString();
                    saveType = 1;
                    listener.getAnswer(questionPosition, questionType, questionID, the_answer, customAnswer,saveType);

                }
            });

        }
        // Restores a saved custom answer as a checked option showing its text.
        if (customAnswer.compareTo("") != 0) {
            checkBox.setChecked(true);
            edit.setVisibility(View.GONE);
            editText.setText(customAnswer);
            textView.setText(customAnswer);
        }
        return layout;
    }

    /**
     * 问答题的view
     */
    private void createQuestionView(String answer) {
        View layout = getLayoutInflater().inflate(R.layout.res_fragment_question_answer_edit, null);
        LinearLayout linearLayout = layout.findViewById(R.id.answer_edit);
        contain.addView(layout);
        EditText editText = layout.findViewById(R.id.et_content);
        TextView submit = layout.findViewById(R.id.tv_submit);
        customAnswer = answer;
        if (customAnswer.compareTo("") != 0) {
            editText.setText(customAnswer);
        }
        // Only Type.DO attaches listeners; in any state other than read-only or DO the box stays
        // editable, but changes are neither recorded nor sent.
        if (status == Type.ONLYREAD) {
            editText.setEnabled(false);
        } else if (status == Type.DO) {
            // The watcher is added after the saved text is set, so restoring does not count as an
            // edit. Each change clears the_answer, stores the text and sets saveType to 1; the
            // submit button then reports them.
            editText.addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    super.afterTextChanged(s);
                    the_answer  = "";
                    customAnswer = s.toString();
                    saveType = 1;
                }
            });
            //点击提交保存上传
            submit.setOnClickListener(v ->
                listener.getAnswer(questionPosition, questionType, questionID, the_answer, customAnswer,saveType)
            );
        }
    }


    @Override
    protected int setLayout() {
        // Root layout of the fragment; initView looks up its views through mRootView.
        return R.layout.res_fragment_question_detail;
    }

    /**
     * 选项的序号，
     */
    private char getOption(int position) {
        // Adds 65, the character code of 'A', so sort order 0 gives 'A' and 2 gives 'C'.
        char ch = (char) (position + 65);
        return ch;
    }

}
