/*
 * Declares the HTTP endpoints for the user-center features as a Retrofit interface: registration
 * and SMS, login by password, email, school or WeChat, profile and password changes, messages,
 * feedback, exam preview, and student edit and class-quit applications. Retrofit turns each
 * abstract method into a request; the verb and relative path come from the method annotation, and
 * each parameter becomes a form field or query parameter named by its annotation. Almost every
 * method carries a url_name header set to zjy; accessToken and userInfo carry wechat instead. The
 * interface holds no state and fixes no call order. The only ordering comes from data one call
 * returns that a later call sends back, such as a user id, an apply id or a WeChat access token
 * and openid.
 */
package com.rallevel.usercenter.http;

import com.google.gson.JsonObject;
import com.rallevel.usercenter.app.feedback.online.BeanFeedbackBase;
import com.rallevel.usercenter.app.feedback.record.ServiceRecordBean;
import com.rallevel.usercenter.app.login.otherlogin.OtherLoginBean;
import com.rallevel.usercenter.app.login.otherlogin.school.LoginSchoolBean;
import com.rallevel.usercenter.app.message.bean.BeanMessageBase;
import com.rallevel.usercenter.app.message.messagetype.BeanExam;
import com.rallevel.usercenter.app.mine.WeChatBind;
import com.rallevel.usercenter.app.personal.ChooseInfoBean;
import com.rallevel.usercenter.app.personal.ChooseInfoStuBean;
import com.rallevel.usercenter.app.register.judgeschool.JudgeSchoolBean;
import com.rallevel.usercenter.app.repassword.ResetPasswordStart.ResetPasswordStartBean;
import com.rallevel.usercenter.app.setting.UserStatusBean;
import com.rallevel.usercenter.utility.bean.ApprovalDetailBean;
import com.rallevel.usercenter.utility.bean.CourseBean;
import com.rallevel.usercenter.utility.bean.DropCourseBean;
import com.rallevel.usercenter.utility.bean.PersonEditBean;
import com.rallevel.usercenter.utility.bean.PersonEditDetailBean;
import com.rallevel.usercenter.utility.bean.TeacherBean;
import com.rallevel.usercenter.utility.bean.UtilityBean;
import com.rallevel.usercenter.utility.tea.duplicate.child.DuplicateBean;
import com.seltavex.compentservice.bean.BaseBean;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.compentservice.bean.UserEntity;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface UserCenterHttpService {

    /**
     * Sends an SMS code request with four form fields and returns only the generic BeanBase
     * result. Nothing in this interface links it to the smsCode parameters taken by
     * registeredUser, saveUserLogout, updateMobile, saveSelectUserName and updatePassword, so a
     * caller has to carry any code the user receives into those calls. Because sourceType is an
     * int it is always in the body, while a null nationality, userName or mobile is simply left
     * out, which leaves any check for those values to the server.
     */
    @Headers({"url_name:zjy"})
    @POST("newmobileapi/registereduser/newSendMessage")
    @FormUrlEncoded
    Observable<BeanBase> newSendMessage(@Field("nationality") String nationality, @Field("userName") String userName,
                                        @Field("mobile") String mobile, @Field("sourceType") int sourceType);

    //手机号注册
    @Headers({"url_name:zjy"})
    @POST("newmobileapi/registereduser/registeredUser")
    @FormUrlEncoded
    Observable<BeanBase> registeredUser(@Field("schoolId") String schoolId,
                                        @Field("userName") String userName,
                                        @Field("employeeNumber") String employNum,
                                        @Field("disPlayName") String displayName,
                                        @Field("sex") String sex, @Field("birthday") String birthday,
                                        @Field("pwd") String pwd,
                                        @Field("mobile") String mobile, @Field("inviteCode") String inviteCode,
                                        @Field("smsCode") String serCode,
                                        @Field("isZjy") int isZJY,
                                        @Field("type") int type, @Field("email") String email,
                                        @Field("dataSource") int dataSource,
                                        @Field("isInternationalStu") int isInternationalStu,
                                        @Field("nationality") String nationality,
                                        @Field("nationalityName") String nationalityName,
                                        @Field("weChatUnionId") String unionId,
                                        @Field("weChatName") String weChatName,
                                        @Field("company") String company,
                                        @Field("userProvince") String userProvince,
                                        @Field("userCity") String userCity,
                                        @Field("studentType") int studentType);

    //审批学生申请
    @Headers({"url_name:zjy"})
    @POST("newMobileAPI/TeaApproval/checkStuApply")
    @FormUrlEncoded
    Observable<BeanBase> checkStuApply(@Field("applyId") String applyId, @Field("state") int state,
                                       @Field("applyType") int applyType,
                                       @Field("remark") String remark);

    //注册时判断该用户名的教师是否重复
    @Headers({"url_name:zjy"})
    @POST("newmobileapi/registereduser/checkUserNum")
    @FormUrlEncoded
    Observable<BeanBase> checkUserNum(@Field("schoolId") String schoolId, @Field("userNum") String employeNum,
                                      @Field("disPlayName") String disPlayName, @Field("type") int type);

    //获取教师是否可以查看待查看申请
    @Headers({"url_name:zjy"})
    @POST("newMobileAPI/teaapproval/getStuApplyByViewerTea")
    @FormUrlEncoded
    Observable<DuplicateBean> getStuApplyByViewerTea(@Field("isSee") int isSee, @Field("page") int page, @Field("stuName") String stuName);

    //获取 待上传申请
    @Headers({"url_name:zjy"})
    @POST("newMobileAPI/TeaApproval/getStuApplyByAuditorTea ")
    @FormUrlEncoded
    Observable<DuplicateBean> getStuApplyByAuditorTea(@Field("type") int type,
                                                      @Field("page") int page,
                                                      @Field("stuName") String stuName);

    //标记查看教师已查看申请
    @Headers({"url_name:zjy"})
    @POST("newMobileAPI/teaapproval/setViewerTeaSee")
    @FormUrlEncoded
    Observable<BeanBase> setViewerTeaSee(@Field("applyId") String applyId);

    //获取用户所属的项目
    @Headers({"url_name:zjy"})
    @POST("newMobileAPI/AppVersion/getUserProjectList")
    @FormUrlEncoded
    Observable<UtilityBean> getUserProjectList(@Field("sourceType") int sourceType);


    //获取用户的登录状态，true 或false
    @Headers({"url_name:zjy"})
    @POST("newmobileapi/RegisteredUser/getUserStatus")
    @FormUrlEncoded
    Observable<UserStatusBean> getUserStatus(@Field("SourceType") int sourceType);


    //撤销用户注销
    @Headers({"url_name:zjy"})
    @POST("newmobileapi/RegisteredUser/removeUserLogout")
    @FormUrlEncoded
    Observable<BeanBase> removeUserLogout(@Field("SourceType") int sourceType);

    //设置用户信息为交叉登录
    @Headers({"url_name:zjy"})
    @POST("newmobileapi/RegisteredUser/saveUserLogout")
    @FormUrlEncoded
    Observable<BeanBase> saveUserLogout(@Field("smsCode") String smsCode);

    /**
     * Sends a whole lesson's content as the single form field lessonContentJson, so the caller has
     * to turn that content into a JSON string before the call. Form encoding then URL-encodes
     * every brace, quote and non-ASCII character, so a body with a large lesson grows well beyond
     * the raw JSON size. The user id goes as an explicit field in the request and is not read from
     * any login state. The call returns only BeanBase, so success or failure has to be read from
     * that generic result rather than from any returned lesson data.
     */
    @Headers({"url_name:zjy"})
    @POST("newmobileapi/MicroLesson/saveTeaMicroLessonData")
    @FormUrlEncoded
    Observable<BeanBase> saveTeaMicroLessonData(@Field("userId") String userId, @Field("lessonContentJson") String lessonContentJson, @Field("sourceType") int sourceType);

    /**
     * Posts only the user id and wraps the result as BaseBean of UserEntity. The login,
     * waChatLogin, bindingWaChat, emailLogin and schoolUserLogin calls, by contrast, map the
     * response body straight onto UserEntity. A caller that reuses code handling the login
     * responses must therefore unwrap the BaseBean first. The two shapes are not interchangeable,
     * because the converter binds JSON fields to the declared type and leaves the fields of a
     * mismatched shape unset.
     */
    @Headers({"url_name:zjy"})
    @POST("newmobileapi/mobilelogin/getUserInfo")
    @FormUrlEncoded
    Observable<BaseBean<UserEntity>> getUserInfo(@Field("userId") String userId);

    //手机号，邮箱登录
    @Headers({"url_name:zjy"})
    @POST("newMobileAPI/MobileLogin/newSignIn")
    @FormUrlEncoded
    Observable<UserEntity> login(@Field("clientId") String clientId, @Field("sourceType") int sourceType, @Field("userPwd") String userPwd,
                                 @Field("userName") String userName, @Field("appVersion") String appVersion);


    //第三方（微信）登录
    @Headers({"url_name:zjy"})
    @POST("newmobileapi/wachatlogin/waChatLogin")
    @FormUrlEncoded
    Observable<UserEntity> waChatLogin(@Field("unionid") String unionId,
                                       @Field("clientId") String clientId,
                                       @Field("sourceType") int sourceType);


    //第三方（微信）绑定
    @Headers({"url_name:zjy"})
    @POST("newmobileapi/wachatlogin/bindingWaChat")
    @FormUrlEncoded
    Observable<UserEntity> bindingWaChat(@Field("userName") String userName,
                                         @Field("userPwd") String userPwd,
                                         @Field("weChatUnionId") String unionId,
                                         @Field("weChatName") String weChatName);


    /*
     * 授权
     * */
    @Headers({"url_name:wechat"})
    @GET("sns/oauth2/access_token")
    Observable<JsonObject> accessToken(@Query("appid") String appId,
                                       @Query("secret") String secrit,
                                       @Query("code") String code,
                                       @Query("grant_type") String grant_type);


    /*
     *
     * 获取微信个人信息
     * */
    @Headers({"url_name:wechat"})
    @GET("sns/userinfo")
    Observable<JsonObject> userInfo(@Query("access_token") String access_token,
                                    @Query("openid") String openid);

    //根据userId判断用户是否绑定微信
    @Headers({"url_name:zjy"})
    @POST("newmobileapi/wachatlogin/isBindingWeChat")
    @FormUrlEncoded
    Observable<WeChatBind> WaChatStatusByUserId(@Field("userId") String userId);

    /**
     * Only the annotation names reach the server. This call returns the full preview as BeanExam.
     */
    @Headers({"url_name:zjy"})
    @POST("newmobileapi/onlineExam/getNewExamPreview")
    @FormUrlEncoded
    Observable<BeanExam> getNewExamPreview(@Field("openClassId") String openClassId, @Field("courseOpenId") String courseOpenId, @Field("examId") String examId,
                                           @Field("stuId") String stuId, @Field("sourceType") int sourceType);

    /**
     * Posts exactly the same five form fields as getNewExamPreview, with the same names and order,
     * but to getStuPreviewExamState, and maps the reply only onto the generic BeanBase instead of
     * BeanExam. The reply therefore carries whatever BeanBase exposes and not the full preview
     * model. Code that needs the preview contents must call getNewExamPreview. Both methods take
     * the ids as strings, so a null id is dropped from the body rather than sent empty.
     */
    @Headers({"url_name:zjy"})
    @POST("newmobileapi/onlineExam/getStuPreviewExamState")
    @FormUrlEncoded
    Observable<BeanBase> getNewExamPreviewNew(@Field("openClassId") String openClassId, @Field("courseOpenId") String courseOpenId, @Field("examId") String examId,
                                              @Field("stuId") String stuId, @Field("sourceType") int sourceType);


    /********************************
     * 用户中心登录注册
     ***********************************/

    /***获取消息*/
    @Headers({"url_name:zjy"})
    @POST("newmobileapi/news/getUserNewsList")
    @FormUrlEncoded
    Observable<BeanMessageBase> getUserNewsList(@Field("userId") String userId, @Field("userType") int userType,
                                                @Field("pageNum") int pageNum);

    /**
     * Marks one message as read. The form key is spelled Id with a capital letter, and form field
     * names go out exactly as annotated, so changing the case changes the field the server
     * receives. The id here is a single string, so marking several messages takes one call each,
     * or setAllNewsIsRead for all of them at once.
     */
    @Headers({"url_name:zjy"})
    @POST("newmobileapi/news/setNewsIsReadById")
    @FormUrlEncoded
    Observable<BeanBase> setNewsIsReadById(@Field("Id") String id);

    /**
     * Sends the same userId and userType pair as getUserNewsList but no pageNum, so the result is
     * not tied to a page, and it comes back as a plain BeanBase with no typed message list. Both
     * calls take userType as an int, so it is always present in the body; the userId field is
     * dropped when null.
     */
    @Headers({"url_name:zjy"})
    @POST("newmobileapi/news/getUserNewsCount")
    @FormUrlEncoded
    Observable<BeanBase> getUserNewsCount(@Field("userId") String userId, @Field("userType") int userType);

    /**
     * Takes all ids as one String under the key Ids instead of a String array. Retrofit therefore
     * sends a single form field and does not repeat the key per element the way it does for the
     * viewerIds array in saveStuEditInfo and saveStuQuitClass. Deleting several messages means the
     * caller joins their ids into that one string in whatever format the server parses; for
     * example, two ids become one value, not two Ids fields.
     */
    @Headers({"url_name:zjy"})
    @POST("newmobileapi/news/deletedNewsByIds")
    @FormUrlEncoded
    Observable<BeanBase> deletedNewsByIds(@Field("Ids") String Ids);

    /**
     * Sends only userId, with no userType, unlike getUserNewsList and getUserNewsCount which both
     * send the pair. The read flag is therefore set for whatever the server ties to that user id
     * alone. The result comes back as BeanBase, so any count to show afterwards has to be fetched
     * again with getUserNewsCount.
     */
    @Headers({"url_name:zjy"})
    @POST("newmobileapi/news/setAllNewsIsRead")
    @FormUrlEncoded
    Observable<BeanBase> setAllNewsIsRead(@Field("userId") String userId);

    /***获取意见反馈平台*/
    @Headers({"url_name:zjy"})
    @GET("newmobileapi/UserFeedback/getDataByFeedback")
    Observable<BeanFeedbackBase> getDataByFeedback();

    // 添加用户反馈
    @Headers({"url_name:zjy"})
    @POST("newmobileapi/UserFeedback/addUserFeedback")
    @FormUrlEncoded
    Observable<BeanBase> addUserFeedback(@Field("data") String data, @Field("sourceType") int sourceType, @Field("baseDataIds") String baseDataIds);

    // 获取服务记录
    @Headers({"url_name:zjy"})
    @POST("newmobileapi/UserFeedback/getUserFeedbackList")
    @FormUrlEncoded
    Observable<ServiceRecordBean> getUserFeedbackList(@Field("userId") String userId, @Field("sourceType") int sourceType);

    /**
     * The value is sent under the form key userId. Callers
     * must pass the user id here.
     */
    @Headers({"url_name:zjy"})
    @POST("newmobileapi/mobilelogin/loginOut")
    @FormUrlEncoded
    Observable<BeanBase> loginOut(@Field("userId") String userId);

    //修改学生个人信息
    @Headers({"url_name:zjy"})
    @POST("newmobileapi/mobilelogin/editUserInfo")
    @FormUrlEncoded
    Observable<BeanBase> editUserInfo(@Field("userId") String userId, @Field("data") String data);


    /***
     * 修改密码
     */
    @Headers({"url_name:zjy"})
    @POST("newmobileapi/mobilelogin/editPassword")
    @FormUrlEncoded
    Observable<BeanBase> editPassword(@Field("userId") String userId, @Field("oldPassword") String oldPassword,
                                      @Field("newPassword") String newPassword
    );

    //    选择学校
    @Headers({"url_name:zjy"})
    @POST("newmobileapi/registereduser/selectSchool")
    @FormUrlEncoded
    Observable<BeanBase> selectSchool(@Field("schoolId") String schoolId);

    //获取学校城市
    @Headers({"url_name:zjy"})
    @POST("newmobileapi/registereduser/getCity")
    @FormUrlEncoded
    Observable<Object> getCity(@Field("province") String province);

    //获取省份
    @Headers({"url_name:zjy"})
    @POST("newmobileapi/registereduser/getProvince")
    Observable<JudgeSchoolBean> getProvince();

    //绑定微信
    @Headers({"url_name:zjy"})
    @POST("newmobileapi/wachatlogin/bindingWaChatByUserId")
    @FormUrlEncoded
    Observable<JsonObject> bindingWaChatByUserId(@Field("userId") String userId,
                                                 @Field("weChatUnionId") String unionId,
                                                 @Field("weChatName") String weChatName);

    //邮箱登录
    @Headers({"url_name:zjy"})
    @POST("newmobileapi/EmailLogin/emailLogin")
    @FormUrlEncoded
    Observable<UserEntity> emailLogin(@Field("schoolId") String schoolId,
                                      @Field("userName") String userName,
                                      @Field("email") String email,
                                      @Field("verCode") String verCode,
                                      @Field("sourceType") int sourceType);

    //发送邮箱信息
    @Headers({"url_name:zjy"})
    @POST("newmobileapi/EmailLogin/sendEmailInfo")
    @FormUrlEncoded
    Observable<BeanBase> sendEmailInfo(@Field("email") String email);

    //获取学校集合
    @Headers({"url_name:zjy"})
    @POST("newMobileAPI/SchoolAuthLogin/getAuthSchoolList")
    @FormUrlEncoded
    Observable<LoginSchoolBean> getAuthSchoolList(@Field("sourceType") int sourceType);

    //查看授权登录方式
    @Headers({"url_name:zjy"})
    @POST("newMobileAPI/SchoolAuthLogin/getSchoolAuthInfo")
    @FormUrlEncoded
    Observable<OtherLoginBean> getSchoolAuthInfo(@Field("Id") String Id);

    //校内登录
    @Headers({"url_name:zjy"})
    @POST("newMobileAPI/SchoolAuthLogin/schoolUserLogin")
    @FormUrlEncoded
    Observable<UserEntity> schoolUserLogin(@Field("data") String data,
                                           @Field("clientId") String clientId,
                                           @Field("sourceType") int sourceType);


    //教师信息补充
    @Headers({"url_name:zjy"})
    @POST("newmobileapi/registereduser/teaPerfectUserInfo")
    @FormUrlEncoded
    Observable<BeanBase> teaPerfectUserInfo(@Field("employeeNumber") String employeNumber, @Field("userId") String userId,
                                            @Field("disPlayName") String displayName, @Field("mobile") String mobile,
                                            @Field("email") String email, @Field("userQQ") String userQQ);

    //更改手机号
    @Headers({"url_name:zjy"})
    @POST("newmobileapi/mobilelogin/updateMobile")
    @FormUrlEncoded
    Observable<BeanBase> updateMobile(@Field("userId") String userId,
                                      @Field("mobile") String mobile, @Field("smsCode") String smsCode,
                                      @Field("nationality") String nationality);

    //获取教师信息
    @Headers({"url_name:zjy"})
    @POST("newmobileapi/mobilelogin/getTeaSubData")
    @FormUrlEncoded
    Observable<ChooseInfoBean> getTeaSubData(@Field("userId") String userId);

    //获取学生信息
    @Headers({"url_name:zjy"})
    @POST("newmobileapi/mobilelogin/getStuSubData")
    @FormUrlEncoded
    Observable<ChooseInfoStuBean> getStuSubData(@Field("userId") String userId,
                                                @Field("subId") String subId
            , @Field("majorId") String majorId);


    //选择用户名
    @Headers({"url_name:zjy"})
    @POST("newmobileapi/mobilelogin/saveSelectUserName")
    @FormUrlEncoded
    Observable<BeanBase> saveSelectUserName(@Field("userId") String userId,
                                            @Field("userName") String userName
            , @Field("secondUserName") String secondUserName, @Field("selectUserName") String selectUserName
            , @Field("pwd") String pwd, @Field("mobile") String mobile, @Field("smsCode") String smsCode);


    //更新头像
    @Headers({"url_name:zjy"})
    @POST("newmobileapi/mobilelogin/updateAvator")
    @FormUrlEncoded
    Observable<BeanBase> updateAvator(@Field("userId") String userId,
                                      @Field("avator") String avator, @Field("sourceType") int sourceType);

    //校验填充数据
    @Headers({"url_name:zjy"})
    @POST("newmobileapi/mobilelogin/checkFillcodeInfo")
    @FormUrlEncoded
    Observable<ResetPasswordStartBean> checkFillcodeInfo(@Field("mobile") String mobile, @Field("verifyCode") String verifyCode);

    //更改密码
    @Headers({"url_name:zjy"})
    @POST("newmobileapi/mobilelogin/updatePassword")
    @FormUrlEncoded
    Observable<BeanBase> updatePassword(@Field("schoolId") String schoolId,
                                        @Field("userName") String userName,
                                        @Field("displayName") String displayName,
                                        @Field("oldPwd") String oldPwd,
                                        @Field("newPwd") String newPwd,
                                        @Field("mobile") String mobile,
                                        @Field("smsCode") String smsCode);

    //找回密码，校验用户名，教师号
    @Headers({"url_name:zjy"})
    @POST("newmobileapi/mobilelogin/checkSameMobileUser")
    @FormUrlEncoded
    Observable<ResetPasswordStartBean> checkSameMobileUser(@Field("mobile") String mobile
            , @Field("displayName") String displayName, @Field("userName") String userName);

    //找回密码，校检新密码密码
    @Headers({"url_name:zjy"})
    @POST("newmobileapi/mobilelogin/checkNewPassword")
    @FormUrlEncoded
    Observable<BeanBase> checkNewPassword(@Field("userId") String userId
            , @Field("pwd") String pwd, @Field("userName") String userName
            , @Field("mobile") String mobile, @Field("verifyCode") String verifyCode);

    //	解绑微信
    @Headers({"url_name:zjy"})
    @POST("newmobileapi/wachatlogin/unbindWechat")
    @FormUrlEncoded
    Observable<BeanBase> unBindingWaChatByUserId(@Field("userId") String userId);

    //    获取个人所有的列表
    @Headers({"url_name:zjy"})
    @POST("newMobileAPI/StuEditSelfInfo/getStuEditInfoList")
    @FormUrlEncoded
    Observable<PersonEditBean> getStuEditInfoList(@Field("page") int page);

    //撤销编辑资料申请
    @Headers({"url_name:zjy"})
    @POST("newMobileAPI/StuEditSelfInfo/revokeStuEditInfo")
    @FormUrlEncoded
    Observable<BeanBase> revokeStuEditInfo(@Field("editId") String editId);

    //    获取编辑个人详情
    @Headers({"url_name:zjy"})
    @POST("newMobileAPI/StuEditSelfInfo/getEditInfoDetail")
    @FormUrlEncoded
    Observable<PersonEditDetailBean> getEditInfoDetail(@Field("editId") String editId);

    //    获取学员学习班级
    @Headers({"url_name:zjy"})
    @POST("newMobileAPI/StuQuitClass/getStuStudyClass")
    @FormUrlEncoded
    Observable<CourseBean> getStuStudyClass(@Field("page") int page,
                                            @Field("courseTitle") String courseTitle);

    //    保存学员申请信息
    @Headers({"url_name:zjy"})
    @POST("newMobileAPI/StuEditSelfInfo/saveStuEditInfo")
    @FormUrlEncoded
    Observable<BeanBase> saveStuEditInfo(@Field("userName") String userName,
                                         @Field("name") String name
            , @Field("stuNo") String stuNo, @Field("courseOpenId") String courseOpenId
            , @Field("openClassId") String openClassId, @Field("reason") String reason
            , @Field("auditorTeaId") String auditorTeaId, @Field("viewerIds") String[] viewerIds);

    //    保存学员申请信息
    @Headers({"url_name:zjy"})
    @POST("newMobileAPI/StuQuitClass/saveStuQuitClass")
    @FormUrlEncoded
    Observable<BeanBase> saveStuQuitClass(@Field("courseOpenId") String courseOpenId
            , @Field("openClassId") String openClassId, @Field("reason") String reason
            , @Field("auditorTeaId") String auditorTeaId, @Field("viewerIds") String[] viewerIds);

    //    删除申请信息
    @Headers({"url_name:zjy"})
    @POST("newMobileAPI/StuQuitClass/delStuQuitClass")
    @FormUrlEncoded
    Observable<Object> delStuQuitClass(@Field("quitClassId") String quitClassId);

    //    获取申请退课信息列表
    @Headers({"url_name:zjy"})
    @POST("newMobileAPI/StuQuitClass/getStuQuitClassList")
    @FormUrlEncoded
    Observable<DropCourseBean> getStuQuitClassList(@Field("page") int page);

    //根据ID拉取数据
    @Headers({"url_name:zjy"})
    @POST("newMobileAPI/StuQuitClass/getQuitClassById")
    @FormUrlEncoded
    Observable<ApprovalDetailBean> getQuitClassById(@Field("quitClassId") String quitClassId);

    //    撤回申请退课信息列表
    @Headers({"url_name:zjy"})
    @POST("newMobileAPI/StuQuitClass/revokeStuQuitClass")
    @FormUrlEncoded
    Observable<BeanBase> revokeStuQuitClass(@Field("quitClassId") String quitClassId);

    //    获取代班老师列表
    @Headers({"url_name:zjy"})
    @POST("newMobileAPI/StuQuitClass/getAssistTeaListByClass")
    @FormUrlEncoded
    Observable<TeacherBean> getAssistTeaListByClass(@Field("courseOpenId") String courseOpenId,
                                                    @Field("openClassId") String openClassId,
                                                    @Field("type") int type,
                                                    @Field("teaName") String teaName);
}
