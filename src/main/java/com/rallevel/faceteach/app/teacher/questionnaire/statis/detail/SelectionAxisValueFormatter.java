/*
 * Maps bar-chart x-axis values to option labels for questionnaire and test statistics. The label
 * set depends on type, where QUESTIONNAIRE is handled on its own and any other value is handled as
 * a test, and on mode. Mode 1 uses letters, mode 0 a correct/wrong pair and any other mode an
 * agree/oppose pair. Index 0 of each array is the unanswered label.
 */
package com.rallevel.faceteach.app.teacher.questionnaire.statis.detail;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

public class SelectionAxisValueFormatter implements IAxisValueFormatter {

    protected String[] mCustomSelections = {"未答", "A", "B", "C", "D", "E", "F", "G",
            "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R"};

    protected String[] mQuestionnaireSelections = {"未答", "正确", "错误", "赞成", "反对"};

    protected String[] mTestSelections = {"未答", "正确", "错误"};

    private BarLineChartBase<?> chart;

    protected int mode;

    protected int type;

    public static final int QUESTIONNAIRE = 1;
    public static final int TEST = 2;

    public SelectionAxisValueFormatter(BarLineChartBase<?> chart, int mode, int type) {
        this.chart = chart;
        this.mode = mode;
        this.type = type;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        // In modes other than 1, value 0 gives the unanswered label, value 1 the first answer and
        // every other value the second answer, so 2.0 and 5.0 both map to the same label.
        if (type == QUESTIONNAIRE) {
            if (mode == 1) {
                // The value is truncated to an index, so 2.0 gives "B". Index 0 is the unanswered
                // entry, and the letters run up to index 18.
                return mCustomSelections[(int) value];
            } else if (mode == 0) {
                if (value == 0f) {
                    return mQuestionnaireSelections[0];
                } else if (value == 1f) {
                    return mQuestionnaireSelections[1];
                } else {
                    return mQuestionnaireSelections[2];
                }
            } else {
                if (value == 0f) {
                    return mQuestionnaireSelections[0];
                } else if (value == 1f) {
                    return mQuestionnaireSelections[3];
                } else {
                    return mQuestionnaireSelections[4];
                }
            }
        } else {
            if (mode == 1) {
                return mCustomSelections[(int) value];
            } else {
                if (mode == 0) {
                    if (value == 0f) {
                        return mTestSelections[0];
                    } else if (value == 1f) {
                        return mTestSelections[1];
                    } else {
                        return mTestSelections[2];
                    }
                } else {
                    // In this case tests reuse the agree/oppose labels from the questionnaire
                    // array, at indices 3 and 4.
                    if (value == 0f) {
                        return mTestSelections[0];
                    } else if (value == 1f) {
                        return mQuestionnaireSelections[3];
                    } else {
                        return mQuestionnaireSelections[4];
                    }
                }
            }
        }
    }
}
