/*
 * Binds each DeviceFindModel to one item_device_layout row: convert fills the class-name text, the
 * last-connection text and the connect button label from the model and the global role.
 */
package com.brasavia.classroom.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.brasavia.classroom.utils.TimeUtils;
import com.brasavia.rtsp.model.DeviceFindModel;
import com.prinono.widget.recyclerview.BaseAdapter;
import com.prinono.widget.recyclerview.BaseViewHolder;
import com.rallevel.screencenter.R;
import com.seltavex.compentservice.constant.sp.GlobalVariables;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.List;

public class DeviceAdapter extends BaseAdapter<DeviceFindModel, BaseViewHolder> {
    public DeviceAdapter(@NonNull List<DeviceFindModel> data) {
        super(R.layout.item_device_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, DeviceFindModel item) {
        String className = item.classname;
        try {
            // The name arrives URL-encoded; if UTF-8 decoding throws, the raw value assigned above
            // is shown instead.
            className = URLDecoder.decode(item.classname, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // An empty timestamp shows a never-connected label; otherwise it must be a decimal
        // millisecond value, or Long.valueOf throws NumberFormatException.
        String timestamp = TextUtils.isEmpty(item.timestamp) ? "未连接过" : "上次连接: " + TimeUtils.millis2String(Long.valueOf(item.timestamp));

        holder.setText(R.id.tv_class_name, className).setText(R.id.tv_connect_time, timestamp)
                .setText(R.id.tv_connect, GlobalVariables.getRole() == 0 ? "同屏" : "上课");
    }
}
