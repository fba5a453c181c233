/*
 * Holds the picked tool in mMode and mPenColor, which the bound PaintView reads when a stroke
 * starts, and shows them as the selected state of the tool buttons. Taps on pen, eraser and select
 * change the tool and then tell the listener; undo, clear and screenshot only tell the listener,
 * since the bar holds no reference to the drawing. mValidate gates every tap except the fold
 * indicator.
 */
package com.brasavia.classroom.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.rallevel.screencenter.R;

/**
 * The pen tools over a drawing: three pen colours, the eraser, undo, clear, select (move the
 * picture instead of drawing) and the screenshot. The PaintView bound to the bar draws with the
 * tool picked here; the listener hears every tap. In mark mode (annotating pictures) there is no
 * screenshot. An invalid bar (setValidate(false)) takes no taps.
 */
public class PenToolBarView extends LinearLayout implements View.OnClickListener {

    /**
     * Pen colours as strings for Color.parseColor; getPenColor converts the picked one on each
     * call.
     */
    public static final String PEN_RED = "#F44336";
    public static final String PEN_BLUE = "#1E88E5";
    public static final String PEN_BLACK = "#212121";

    /**
     * What a touch on the bound drawing does.
     */
    public static final int MODE_PEN = 0;
    public static final int MODE_ERASER = 1;
    public static final int MODE_SELECT = 2;

    /**
     * Called after the bar's own state has changed; which is 0, 1 or 2 for red, blue or black.
     */
    public interface PenToolBarListener {
        void onPenClick(String penColor, int which);

        void onSelectClick();

        void onUndoClick();

        void onClearClick();

        void onScreenShotClick();

        void onEraserClick();
    }

    private PenToolBarListener mListener;
    /**
     * Starts as the red pen, which showPicked marks in the constructor.
     */
    private String mPenColor = PEN_RED;
    private int mMode = MODE_PEN;
    private boolean mMark;
    private boolean mValidate = true;
    private final View mTools;
    private final View mShot;

    public PenToolBarView(Context context) {
        this(context, null);
    }

    public PenToolBarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // The layout is inflated into this bar; it must contain every id used below, or
        // findViewById returns null and the constructor fails.
        LayoutInflater.from(context).inflate(R.layout.scr_view_pen_tool_bar, this, true);
        mTools = findViewById(R.id.ll_pen_tools);
        mShot = findViewById(R.id.shot);
        int[] ids = {R.id.pen_red, R.id.pen_blue, R.id.pen_black, R.id.eraser, R.id.undo, R.id.clear, R.id.select, R.id.shot, R.id.indicator};
        for (int id : ids) {
            findViewById(id).setOnClickListener(this);
        }
        // Marks the starting tool, the red pen.
        showPicked();
    }

    public void setPenToolBarListener(PenToolBarListener listener) {
        mListener = listener;
    }

    /**
     * Mark mode annotates pictures: the screenshot tool is not offered.
     */
    public void setMark(boolean mark) {
        mMark = mark;
        // A GONE button takes no taps, so no screenshot reaches the listener in mark mode.
        mShot.setVisibility(mark ? GONE : VISIBLE);
    }

    public boolean isMark() {
        return mMark;
    }

    /**
     * Whether the tools may be used; an invalid bar is dimmed and its bound drawing takes no pen.
     */
    public void setValidate(boolean validate) {
        mValidate = validate;
        // Only ll_pen_tools is dimmed; the taps themselves are blocked in onClick.
        mTools.setAlpha(validate ? 1f : 0.4f);
    }

    public boolean isValidate() {
        return mValidate;
    }

    /**
     * Shows the tools when they are folded away and folds them when they show.
     */
    public void toggleIndicator() {
        // Folding changes no tool; the picked mode stays in force.
        mTools.setVisibility(mTools.getVisibility() == VISIBLE ? GONE : VISIBLE);
    }

    public int getMode() {
        return mMode;
    }

    public int getPenColor() {
        return Color.parseColor(mPenColor);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The indicator is handled before the validity check, so an invalid bar can still fold and
        // unfold.
        if (id == R.id.indicator) {
            toggleIndicator();
            return;
        }
        if (!mValidate) {
            return;
        }
        if (id == R.id.pen_red || id == R.id.pen_blue || id == R.id.pen_black) {
            // Maps the button to 0, 1 or 2 and the matching colour string; picking any pen also
            // leaves eraser or select mode.
            int which = id == R.id.pen_red ? 0 : id == R.id.pen_blue ? 1 : 2;
            mPenColor = which == 0 ? PEN_RED : which == 1 ? PEN_BLUE : PEN_BLACK;
            mMode = MODE_PEN;
            showPicked();
            if (mListener != null) {
                mListener.onPenClick(mPenColor, which);
            }
        } else if (id == R.id.eraser) {
            mMode = MODE_ERASER;
            showPicked();
            if (mListener != null) {
                mListener.onEraserClick();
            }
        } else if (id == R.id.select) {
            mMode = MODE_SELECT;
            showPicked();
            if (mListener != null) {
                mListener.onSelectClick();
            }
        } else if (id == R.id.undo) {
            // Undo, clear and screenshot leave the mode as it is; the listener must act on the
            // drawing itself.
            if (mListener != null) {
                mListener.onUndoClick();
            }
        } else if (id == R.id.clear) {
            if (mListener != null) {
                mListener.onClearClick();
            }
        } else if (id == R.id.shot) {
            if (mListener != null) {
                mListener.onScreenShotClick();
            }
        }
    }

    /**
     * Exactly one tool button ends up selected: a pen only in pen mode, and only the one whose
     * colour matches.
     */
    private void showPicked() {
        findViewById(R.id.pen_red).setSelected(mMode == MODE_PEN && PEN_RED.equals(mPenColor));
        findViewById(R.id.pen_blue).setSelected(mMode == MODE_PEN && PEN_BLUE.equals(mPenColor));
        findViewById(R.id.pen_black).setSelected(mMode == MODE_PEN && PEN_BLACK.equals(mPenColor));
        findViewById(R.id.eraser).setSelected(mMode == MODE_ERASER);
        findViewById(R.id.select).setSelected(mMode == MODE_SELECT);
    }
}
