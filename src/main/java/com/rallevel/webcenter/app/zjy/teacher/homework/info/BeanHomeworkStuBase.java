/*
 * Holds a server reply made of a result code, a message and a list of per-student homework
 * records, and lets both levels pass between Android components as Parcelables. The outer object
 * writes code, message, then the typed list, and its protected constructor reads them back in that
 * same order, rebuilding each list item through BeanHomeworkStu.CREATOR. Each item carries a
 * student's identity, avatar, submission status, score and homework type, plus a checked flag that
 * InfoListAdapter reads for its checkbox.
 */
package com.rallevel.webcenter.app.zjy.teacher.homework.info;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class BeanHomeworkStuBase implements Parcelable {
  
  private int code;
  private String msg;
  /**
   * May be null; writeTypedList records a null list and createTypedArrayList then reads it back as
   * null, so readers must check before iterating.
   */
  private List<BeanHomeworkStu> homeworkStuList;
  
  public int getCode() {
    return code;
  }
  
  public void setCode(int code) {
    this.code = code;
  }
  
  public String getMsg() {
    return msg;
  }
  
  public void setMsg(String msg) {
    this.msg = msg;
  }
  
  public List<BeanHomeworkStu> getHomeworkStuList() {
    return homeworkStuList;
  }
  
  public void setHomeworkStuList(List<BeanHomeworkStu> homeworkStuList) {
    this.homeworkStuList = homeworkStuList;
  }
  
  @Override
  public int describeContents() {
    return 0;
  }
  
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Fields must be written in exactly the order the Parcel constructor reads them; swapping two
    // writes shifts every later value on the reading side.
    dest.writeInt(this.code);
    dest.writeString(this.msg);
    dest.writeTypedList(this.homeworkStuList);
  }
  
  public BeanHomeworkStuBase() {
  }
  
  protected BeanHomeworkStuBase(Parcel in) {
    this.code = in.readInt();
    this.msg = in.readString();
    // Each element is rebuilt by the nested CREATOR, so the nested class's own write and read
    // order must also stay in step.
    this.homeworkStuList = in.createTypedArrayList(BeanHomeworkStu.CREATOR);
  }
  
  public static final Parcelable.Creator<BeanHomeworkStuBase> CREATOR = new Parcelable.Creator<BeanHomeworkStuBase>() {
    @Override
    public BeanHomeworkStuBase createFromParcel(Parcel source) {
      return new BeanHomeworkStuBase(source);
    }
    
    @Override
    public BeanHomeworkStuBase[] newArray(int size) {
      return new BeanHomeworkStuBase[size];
    }
  };
  
  public static class BeanHomeworkStu implements Parcelable {
    public static final String TAG = "BeanHomeworkStuBase$BeanHomeworkStu";
    
    private String homeworkStuId;
    private String stuId;
    private String stuNo;
    private String stuName;
    private String avatorUrl;
    /**
     * InfoListAdapter reads 0 as not handed in, 1 as handed in but ungraded, and 2 as the state in
     * which the score is shown.
     */
    private int status;
    /**
     * InfoListAdapter treats -1 as returned work: it shows "0" as the score and switches the
     * action to an unclickable "已退回".
     */
    private double getScore;
    /**
     * A value of 2 makes InfoListAdapter label the action "打分" instead of "退回".
     */
    private int homeworkType;
    /**
     * 是否选中
     */
    private boolean isChecked;
    
    public boolean isChecked() {
      return isChecked;
    }
    
    public void setChecked(boolean checked) {
      isChecked = checked;
    }
    
    public int getHomeworkType() {
      return homeworkType;
    }
    
    public void setHomeworkType(int homeworkType) {
      this.homeworkType = homeworkType;
    }
    
    public String getHomeworkStuId() {
      return homeworkStuId;
    }
    
    public void setHomeworkStuId(String homeworkStuId) {
      this.homeworkStuId = homeworkStuId;
    }
    
    public String getStuId() {
      return stuId;
    }
    
    public void setStuId(String stuId) {
      this.stuId = stuId;
    }
    
    public String getStuNo() {
      return stuNo;
    }
    
    public void setStuNo(String stuNo) {
      this.stuNo = stuNo;
    }
    
    public String getStuName() {
      return stuName;
    }
    
    public void setStuName(String stuName) {
      this.stuName = stuName;
    }
    
    public String getAvatorUrl() {
      return avatorUrl;
    }
    
    public void setAvatorUrl(String avatorUrl) {
      this.avatorUrl = avatorUrl;
    }
    
    public double getGetScore() {
      return getScore;
    }
    
    public void setGetScore(double getScore) {
      this.getScore = getScore;
    }
    
    public int getStatus() {
      return status;
    }
    
    public void setStatus(int status) {
      this.status = status;
    }
    
    public BeanHomeworkStu() {
    }
    
    @Override
    public int describeContents() {
      return 0;
    }
    
    @Override
    public void writeToParcel(Parcel dest, int flags) {
      
      // Only status, the five strings and the score travel; homeworkType and isChecked are not
      // written, so an item read back from a parcel has them as 0 and false.
      dest.writeInt(this.status);
      dest.writeString(this.homeworkStuId);
      dest.writeString(this.stuId);
      dest.writeString(this.stuNo);
      dest.writeString(this.stuName);
      dest.writeString(this.avatorUrl);
      dest.writeDouble(this.getScore);
    }
    
    protected BeanHomeworkStu(Parcel in) {
      this.status = in.readInt();
      this.homeworkStuId = in.readString();
      this.stuId = in.readString();
      this.stuNo = in.readString();
      this.stuName = in.readString();
      this.avatorUrl = in.readString();
      
      // Read order mirrors writeToParcel: int, five strings, then the double.
      this.getScore = in.readDouble();
    }
    
    public static final Parcelable.Creator<BeanHomeworkStu> CREATOR = new Parcelable.Creator<BeanHomeworkStu>() {
      @Override
      public BeanHomeworkStu createFromParcel(Parcel source) {
        return new BeanHomeworkStu(source);
      }
      
      @Override
      public BeanHomeworkStu[] newArray(int size) {
        return new BeanHomeworkStu[size];
      }
    };
  }
}
