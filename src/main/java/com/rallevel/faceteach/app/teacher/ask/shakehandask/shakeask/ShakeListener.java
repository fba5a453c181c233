/*
 * Turns accelerometer readings into shake events. start registers this object with the system
 * sensor service. onSensorChanged keeps at most one sample per 100 ms and divides how far the
 * x/y/z reading moved since the previous kept sample by the elapsed time. When that scaled rate
 * reaches 1000 it calls the single registered OnShakeListenerCallBack. The last reading and its
 * timestamp are the only state shared between events, and stop unregisters until start is called
 * again.
 */
package com.rallevel.faceteach.app.teacher.ask.shakehandask.shakeask;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public class ShakeListener implements SensorEventListener {
    // 速度阈值，当摇晃速度达到这值后产生作用
    private static final int SPEED_SHRESHOLD = 1000;
    // 两次检测的时间间隔
    private static final int UPTATE_INTERVAL_TIME = 100;

    // 传感器管理器
    private SensorManager sensorManager;
    // 传感器
    private Sensor sensor;

    // 上下文
    private Context mContext;
    // 手机上一个位置时重力感应坐标
    private float lastX;
    private float lastY;
    private float lastZ;
    // 上次检测时间
    private long lastUpdateTime;

    // 构造器
    public ShakeListener(Context c) {
        mContext = c;
        // Registration happens here, so readings arrive from construction on; both fragments
        // attach the callback right after creating the listener.
        start();
    }

    // 开始
    public void start() {
        // 获得传感器管理器
        sensorManager = (SensorManager) mContext.getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager != null) {
            // 获得重力传感器
            sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        }

        // 注册
        if (sensor != null) {
            // With no sensor service or no accelerometer nothing is registered and no shake is
            // ever reported.
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);
        }
    }

    // 停止检测
    public void stop() {
        // Unregisters this listener from all sensors; start can register it again later.
        sensorManager.unregisterListener(this);
    }

    /**
     * 传感器数据回调
     *
     * values[0]: x轴方向的重力加速度，向右为正方向 ；
     * values[1]: y轴方向的重力加速度，向前为正方向；
     * values[2]: z轴方向的重力加速度，向上为正方向
     */
    @Override
    public void onSensorChanged(SensorEvent event) {
        //现在检测时间
        long currentUpdateTime = System.currentTimeMillis();
        //两次检测的时间间隔
        long timeInterval = currentUpdateTime - lastUpdateTime;

        // Samples under 100 ms after the last kept one are dropped without touching the stored
        // reading. The first event sees lastUpdateTime 0, so its interval is the whole
        // epoch-millisecond clock and its speed is near zero; it only primes lastX, lastY and
        // lastZ.
        if (timeInterval < UPTATE_INTERVAL_TIME){
            //判断是否达到了检测时间间隔
            return;
        }
        //现在的时间变成last时间
        lastUpdateTime = currentUpdateTime;

        // 获得x,y,z坐标
        float x = event.values[0];
        float y = event.values[1];
        float z = event.values[2];

        // 获得x,y,z的变化值
        float deltaX = x - lastX;
        float deltaY = y - lastY;
        float deltaZ = z - lastZ;

        // 将现在的坐标变成last坐标
        lastX = x;
        lastY = y;
        lastZ = z;

        // A change of (3, 4, 0) over 100 ms gives 5 / 100 * 10000 = 500, short of the threshold,
        // while (6, 8, 0) gives 1000 and fires. The interval is at least 100 here, so the division
        // never sees zero.
        double speed = Math.sqrt(deltaX * deltaX + deltaY * deltaY + deltaZ * deltaZ) / timeInterval * 10000;

        // 达到速度阀值，发出提示
        if (speed >= SPEED_SHRESHOLD) {
            // This fires on every kept sample at or above the threshold, so callers stop the
            // listener inside the callback to avoid repeats.
            onShakeListener.onShake();
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    public void setOnShakeListener(OnShakeListenerCallBack lis) {
        this.onShakeListener = lis;
    }

    private OnShakeListenerCallBack onShakeListener;

    public interface OnShakeListenerCallBack {
        void onShake();
    }
}
