/*
 * Shows a random pick as a full panel while picking, then shows the chosen name, optionally
 * collapsing to a compact label two seconds later. startRand and showResult always reopen the full
 * panel. The delayed collapse runs on the Timer's thread and is posted through mHandler, so the
 * view change happens on the thread that built the view.
 */
package com.brasavia.classroom.interaction.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.rallevel.screencenter.R;

import java.util.Timer;
import java.util.TimerTask;

public class RandomQuestionView extends RelativeLayout {

    private ImageView iv_rand;
    private TextView tv_name;

    private View cl_rand;
    private TextView tv_mine_rand;


    public RandomQuestionView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater mInflater = LayoutInflater.from(context);
        View view = mInflater.inflate(R.layout.view_question_rand, this);
        init(view);


    }

    private void init(View view) {
        iv_rand = (ImageView) view.findViewById(R.id.iv_rand);
        tv_name = (TextView) view.findViewById(R.id.tv_name);
        tv_mine_rand = view.findViewById(R.id.tv_mine_rand);
        cl_rand = view.findViewById(R.id.cl_rand);

        // The panel consumes every touch, so touches do not pass to the views beneath it.
        cl_rand.setOnTouchListener((v, event) -> true);

        timer = new Timer();
    }


    private Timer timer;


    /**
     * Created with the looper of the constructing thread, and used to bring the Timer callback
     * back to that thread.
     */
    Handler mHandler = new Handler();

    public void startRand() {
        setVisibility(VISIBLE);
        cl_rand.setVisibility(VISIBLE);
        tv_mine_rand.setVisibility(GONE);
        tv_name.setText("随机中");
    }

    public boolean isShowMini() {
        // Collapsed state is judged from cl_rand alone, so this stays true after hide() until the
        // next startRand or showResult.
        return cl_rand.getVisibility() == GONE;
    }

    final void showMiniResult() {
        tv_mine_rand.setVisibility(VISIBLE);
        cl_rand.setVisibility(GONE);
    }

    public void showResult(String name, boolean isMini) {
        showResult(name, "已被选中", isMini);
    }

    public void showResultEnd(boolean isMini) {
        showResult("随机结束", "已结束", isMini);
    }

    public void showResult(String name, String unit, boolean isMini) {
        setVisibility(VISIBLE);
        cl_rand.setVisibility(VISIBLE);
        // String.valueOf turns a null name into the text "null" instead of failing.
        tv_name.setText(String.valueOf(name));
        tv_mine_rand.setText(String.valueOf(name));
        tv_mine_rand.setVisibility(GONE);

        // For example, showResult(name, true) shows the full panel at once; 2000 ms later
        // showMiniResult hides the panel and shows the compact label, which already holds the same
        // text.
        if (isMini) {
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    mHandler.post(() -> showMiniResult());
                }
            }, 2000);

        }
    }

    public void hide() {
        setVisibility(GONE);
    }


}
