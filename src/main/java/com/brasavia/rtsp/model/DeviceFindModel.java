/*
 * Holds one discovered device's address, port strings and identifiers as public fields, and passes
 * them between Android components as a Parcelable. writeToParcel and the Parcel constructor must
 * write and read the same fields in the same order, and timeFind is the only long among them.
 * CREATOR lets Android rebuild instances from that stream, and getWsUrl joins ip and the ws port
 * into a chat socket address.
 */
package com.brasavia.rtsp.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * describe：设备发现model
 */

public class DeviceFindModel implements Parcelable, Cloneable {
    public static final String SYNC_MULTICAST = "multicast";//多播发现
    public static final String SYNC_QRCODE = "qrcode";//二维码

    public String ip;//服务IP
    public String classname;//教室名称
    public String device;//设备号
    public String rtmp;//rtmp端口号
    public String http;//http端口号
    public String ws;//ws端口号
    public String udp;//udp端口号
    public String im;//im端口号
    public String ppt;//ppt协作地址
    public String timestamp;//时间戳
    public long timeFind;//多播发现时间
    public String qrCodeType;//二维码类型
    public String wxkey;
    public String connectType;
    public String version;
    public String steamId;
    public String masterDevice;//主屏设备码
    public String subIp;//扩展屏IP

    public String getWsUrl() {
        return "ws://" + ip + ":" + ws + "/chat";
    }

    public String getDevice() {
        return device;
    }

    public String getMasterDevice() {
        return masterDevice;
    }

    @Override
    public String toString() {
        // Prints all eighteen fields, so the output includes the wxkey and steamId values.
        return "DeviceFindModel{" +
                "ip='" + ip + '\'' +
                ", classname='" + classname + '\'' +
                ", device='" + device + '\'' +
                ", rtmp='" + rtmp + '\'' +
                ", http='" + http + '\'' +
                ", ws='" + ws + '\'' +
                ", udp='" + udp + '\'' +
                ", im='" + im + '\'' +
                ", ppt='" + ppt + '\'' +
                ", timestamp='" + timestamp + '\'' +
                ", timeFind=" + timeFind +
                ", qrCodeType='" + qrCodeType + '\'' +
                ", wxkey='" + wxkey + '\'' +
                ", connectType='" + connectType + '\'' +
                ", version='" + version + '\'' +
                ", steamId='" + steamId + '\'' +
                ", masterDevice='" + masterDevice + '\'' +
                ", subIp='" + subIp + '\'' +
                '}';
    }

    /**
     * Zero tells Android the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here is the parcel format: a field that is added or moved must change at the
     * same position in the Parcel constructor, or every later field is read into the wrong slot.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.ip);
        dest.writeString(this.classname);
        dest.writeString(this.device);
        dest.writeString(this.rtmp);
        dest.writeString(this.http);
        dest.writeString(this.ws);
        dest.writeString(this.udp);
        dest.writeString(this.im);
        dest.writeString(this.ppt);
        dest.writeString(this.timestamp);
        // Written with writeLong, so the reader must call readLong at this exact position.
        dest.writeLong(this.timeFind);
        dest.writeString(this.qrCodeType);
        dest.writeString(this.wxkey);
        dest.writeString(this.connectType);
        dest.writeString(this.version);
        dest.writeString(this.steamId);
        dest.writeString(this.masterDevice);
        dest.writeString(this.subIp);
    }

    public DeviceFindModel() {
    }

    /**
     * Reads the fields back in exactly the order writeToParcel wrote them.
     */
    protected DeviceFindModel(Parcel in) {
        this.ip = in.readString();
        this.classname = in.readString();
        this.device = in.readString();
        this.rtmp = in.readString();
        this.http = in.readString();
        this.ws = in.readString();
        this.udp = in.readString();
        this.im = in.readString();
        this.ppt = in.readString();
        this.timestamp = in.readString();
        this.timeFind = in.readLong();
        this.qrCodeType = in.readString();
        this.wxkey = in.readString();
        this.connectType = in.readString();
        this.version = in.readString();
        this.steamId = in.readString();
        this.masterDevice = in.readString();
        this.subIp = in.readString();
    }

    /**
     * Android looks up this static CREATOR field to rebuild single objects and arrays from a
     * Parcel.
     */
    public static final Parcelable.Creator<DeviceFindModel> CREATOR = new Parcelable.Creator<DeviceFindModel>() {
        @Override
        public DeviceFindModel createFromParcel(Parcel source) {
            return new DeviceFindModel(source);
        }

        @Override
        public DeviceFindModel[] newArray(int size) {
            return new DeviceFindModel[size];
        }
    };
}
