/*
 * Serializable holder for six public string fields, with no behavior of its own.
 */
package com.brasavia.rtsp.model;

import java.io.Serializable;

public class RecordModel implements Serializable{
    public String userid;
    public String group;
    public String streamid;
    public String ip;
    public String port;
    public String imgurl;
}
