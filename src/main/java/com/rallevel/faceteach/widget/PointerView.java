/*
 * Draws a thin white needle from the view's centre that sweeps over a 270 degree dial as a
 * percentage rises. setPercent only stores the target. A background thread started in the
 * constructor moves lastPercent toward that target and posts to a Handler, whose invalidate leads
 * onDraw to rebuild the path from lastPercent. Detaching the view clears isExisted, which ends the
 * thread's loop.
 */
package com.rallevel.faceteach.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;

public class PointerView extends View {

        //是否继续存在
        private boolean isExisted=true;

        /**
         * Messages are handled on the looper of the thread that built the view, so invalidate runs
         * there rather than on the worker thread.
         */
        Handler mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                invalidate();
            }
        };

        public PointerView(Context context, AttributeSet attrs) {
            super(context, attrs);

            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            paint.setStrokeWidth(2);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setFilterBitmap(true);
            paint.setAntiAlias(true);
            paint.setDither(true);
            paint.setColor(Color.WHITE);
            path=new Path();

            new Thread(() -> {
                while (isExisted){
                    // The needle only moves forward, 0.1 per pass with a 2 ms sleep, so going from
                    // 0 to 100 takes 1000 passes, about two seconds; a lower percent leaves it
                    // where it is.
                    if (lastPercent<percent){
                        lastPercent+=0.1;
                        mHandler.sendEmptyMessage(0);
                    }
                    try {
                        Thread.sleep(2);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }).start();
        }

        @Override
        protected void onDetachedFromWindow() {
            isExisted=false;
            super.onDetachedFromWindow();
        }

        float lastPercent=0;
        float percent;
        float angle=0;
        float lastAngle=0;
        Paint paint=new Paint();
        Path path;

        @Override
        protected void onDraw(Canvas canvas) {
            //当前进度占比
            setPath();
            canvas.drawPath(path,paint);
            super.onDraw(canvas);
        }

        public void setPath(){
            int cx=getWidth()/2;
            int cy=getHeight()/2;
            if (cx==0||cy==0){
                return;
            }
            //从135度开始
            int startAngle=135;
            int endAngle=405;
            float protectR_Rate=0.7f;
            float r;
            // Radius is 70% of the smaller half-size; for a 200 by 100 view, cx is 100, cy is 50
            // and r is 35.
            r=cx>cy?cy*protectR_Rate:cx*protectR_Rate;
            double M_PI=Math.PI;
            // Percent 0 maps to 135 degrees and 100 maps to 405. Screen y points down, so 50 gives
            // 270 degrees and the tip lands at (cx, cy - r), straight up.
            float multiAngle=(endAngle-startAngle)*lastPercent/100f;
            double curAngle=(startAngle+multiAngle)*M_PI/180.0;
            path.reset();
            path.moveTo(cx,cy);
            // The shape is a thin quadrilateral: the centre, a point 8 px out at 12 degrees before
            // the angle, the tip at r, a point 8 px out 12 degrees after, then back to the centre.
            path.lineTo((float) (cx+8*Math.cos(curAngle-M_PI*12/180)),(float)(cy+8*Math.sin(curAngle-M_PI*12/180)));
            path.lineTo((float) (cx+r*Math.cos(curAngle)),(float)(cy+r*Math.sin(curAngle)));
            path.lineTo((float) (cx+8*Math.cos(curAngle+M_PI*12/180)),(float)(cy+8*Math.sin(curAngle+M_PI*12/180)));
            path.lineTo(cx,cy);
        }

        public void setPercent(float percent) {
            this.percent = percent;
        }

}
