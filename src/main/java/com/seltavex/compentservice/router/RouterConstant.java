/*
 * String path constants used with ARouter to open screens across modules, as RecordAudioPop does
 * with SimpleVideoActivity. Each path's first segment is the route group, for example /web_center
 * or /resource_center, and the second is the target screen. A few int constants, MOOC_HOMEWORK,
 * MOOC_TEST and MOOC_EXAM, sit among the paths.
 */
package com.seltavex.compentservice.router;

/**
 * @desc 跳转常量类
 */
public class RouterConstant {

    //主页
    public static final String APP = "/main_app/MainActivity";

    //课堂中心
    public static final String SCREEN_CENTER = "/screen_center/ScreenMainActivity";
    //快速输入
    public static final String QuickInputActivity = "/screen_center/QuickInputActivity";
    //课堂助手
    public static final String ClassRoomActivity = "/screen_center/ClassRoomActivity";


    //Web
    public static final String WEB_CENTER = "/web_center/MainActivity";

    //考试作答 学生端
    public static final String WEB_CENTER_EXAM_DO = "/web_center/ExamDoActivity";

    //防作弊 学生端
    public static final String prevent_cheat = "/web_center/PreventCheatActivity";

    //资源库 - 新版黑板展示
    public static final String NewBlackBoardActivity = "/resource_center/NewBlackBoardResourceActivity";


    //页面 html
    public static final String WEB_CENTER_WEBVIEW = "/web_center/WebActivity";
    //页面 html
    public static final String WEB_SHARED_WEBVIEW = "/web_center/SharedActivity";

    /**
     * Like the other web_center page constants, this path points at its own screen in that group.
     */
    public static final String WEB_PIC_WEBVIEW = "/web_center/PicActivity";
    //页面 html
    public static final String WEB_Text_WEBVIEW = "/web_center/TextActivity";
    //互动回顾
    public static final String RES_REVIEW = "/resource_center/TeacherReviewActivity";
    //投屏学生端 h5
    public static final String RES_STU_H5 = "/resource_center/StuH5PPTActivity";
    //投屏学生端 office
    public static final String RES_STU_OFFICE = "/resource_center/StuOfficeActivity";
    //资源库
    public static final String RES_CENTER = "/resource_center/ResActivity";
    //在线资源库 - 资源回顾
    public static final String RES_CENTER_RESOURCE_REVIEW = "/resource_center/ZjyReviewResourceActivity";
    //在线资源库 - ICVE
    public static final String RES_CENTER_ICVE = "/resource_center/IcveResourceActivity";
    //在线资源库 - MOOC教师端
    public static final String RES_CENTER_MOOC_TEA = "/resource_center/TeaMoocResourceActivity";
    //在线资源库 - MOOC
    public static final String RES_CENTER_MOOC = "/resource_center/MoocResourceActivity";
    //在线资源库 - ZJY 新教师端
    public static final String RES_CENTER_NEW_ZJY_TEACHER = "/resource_center/ZjyNewTeaResourceActivity";
    //在线资源库 - ZJY 学生端
    public static final String RES_CENTER_ZJY_STUDENT = "/resource_center/ZjyStudentResourceActivity";
    //在线资源库 - ZJY 新版学生端
    public static final String ZjyNewStuResourceActivity = "/resource_center/ZjyNewStuResourceActivity";
    //在线资源库 - ZJY 教师端
    public static final String RES_CENTER_ZJY_TEACHER = "/resource_center/ZjyTeacherResourceActivity";

    /**
     * Paths are matched as exact strings, so a constant is only usable if the target screen is
     * registered under the same text.
     */
    public static final String RES_VIDEO = "/resource_center/VideoActivity";
    public static final String BlackBoardActivity = "/resource_center/BlackBoardActivity";
    //视频播放器，输入网址
    public static final String SimpleVideoActivity = "/resource_center/SimpleVideoActivity";
    //View播放视频
    public static final String ViewVideoActivity = "/resource_center/ViewVideoActivity";


    //用户中心
    public static final String USER_CENTER = "/user_center/UserCenterActivity";
    /**
     * The final segment starts with a lowercase letter, unlike its neighbours; route matching
     * compares the exact text, so it must stay as registered.
     */
    public static final String USER_CENTER_LOGIN = "/user_center/loginActivity";
    public static final String WeChat_Login = "/user_center/WeChatLoginActivity";
    //修改密码
    public static final String CHANGE_PWD = "/user_center/ChangePwdActivity";
    /**
     * This path sits in the user_center group alongside the login and password routes above.
     */
    public static final String OpenZjyActivity = "/user_center/OpenZjyActivity";


    //    WEB - 试题预览
    public static final String QuestionSinglePreviewActivity = "/web_center/QuestionSinglePreviewActivity";
    //MOOC
    public static final String MOOC = "/app_mooc/MoocActivity";
    //    MOOC - 课程详情
    public static final String CourseDetailActivity = "/app_mooc/CourseDetailActivity";
    //    MOOC - 作业考试
    public static final String MoocHomeworkActivity = "/web_center/MoocHomeworkActivity";
    /**
     * This route lives in the web_center group even though it is listed among the MOOC entries, so
     * grouping in this class does not follow the path prefix.
     */
    public static final String GroupCommentActivity = "/web_center/GroupCommentActivity";
    /**
     * These three ints are not route paths but distinct values 0, 1 and 2, so callers can tell
     * homework, test and exam apart by their names.
     */
    public static final int MOOC_HOMEWORK = 0;
    public static final int MOOC_TEST = 1;
    public static final int MOOC_EXAM = 2;
    //    WEB - 考试记录
    public static final String ExamRecordActivity = "/web_center/ExamRecordActivity";
    //    WEB - 试题详情
    public static final String QuestionInfoActivity = "/web_center/QuestionInfoActivity";
    //    WEB - 试题详情
    public static final String StuQuestionInfoActivity = "/web_center/StuQuestionInfoActivity";
    //    WEB - 试卷预览
    public static final String ExamPreviewActivity = "/web_center/ExamPreviewActivity";
    //    WEB - 作业预览
    public static final String HomeworkPreviewActivity = "/web_center/HomeworkPreviewActivity";
    //    WEB - openoffice
    public static final String OpenOfficeActivity = "/web_center/OpenOfficeActivity";
    //    WEB - new学生作业记录
    public static final String NewHomeworkRecordActivity = "/web_center/NewHomeworkRecordActivity";
    //    WEB - 作业（老师）
    public static final String HomeworkTeaActivity = "/web_center/HomeworkBaseActivity";


    //ICVE
    public static final String IcveActivity = "/app_icve/IcveActivity";
    //ICVE跳转 h5
    public static final String IcveJumpActivity = "/app_icve/IcveJumpActivity";
    //GGK
    public static final String GGk = "/ggk/GGkActivity";
    /**
     * This path belongs to the same ggk group as the constant above it.
     */
    public static final String EExam = "/ggk/EExamActivity";

    //ZJY
    public static final String ZJY = "/zjy/ZjyActivity";

    /**
     * All four constants in this block share the zjy group prefix.
     */
    public static final String SEARCH_SCHOOL = "/zjy/SearchSchoolActivity";

    public static final String FaceTeachToDayActivity = "/zjy/FaceTeachToDayActivity";

    public static final String StuCheckDetailActivity = "/zjy/StuCheckDetailActivity";

    public static final String AllFaceTeachActivity = "/zjy/AllFaceTeachActivity";


    //面授
    public static final String FACE_TEACH = "/faceteach/FaceTeachActivity";

    /**
     * The constant names in this block do not always match the path text; for example,
     * AddClassFaceTeachActivity points at ClassFaceTeachActivity. Search by value when tracing a
     * route.
     */
    public static final String MainStuFaceTeachActivity = "/faceteach/MainStuFaceTeachActivity";

    public static final String AddFaceTeachActivity = "/faceteach/AddFaceTeachActivity";

    public static final String AddClassFaceTeachActivity = "/faceteach/ClassFaceTeachActivity";

    public static final String STU_FACE_TEACH = "/faceteach/StuFaceTeachActivity";

    /**
     * The teacher and student statistics screens have separate paths in the faceteach group.
     */
    public static final String StatisticsActivity = "/faceteach/StatisticsActivity";

    public static final String StuStatisticsActivity = "/faceteach/StuStatisticsActivity";

    public static final String StuQuesActivity = "/faceteach/StuQuesActivity";

    public static final String WrongQuesListActivity = "/faceteach/WrongQuesListActivity";

    /**
     * This path is the last faceteach entry; the update route below returns to the main_app group
     * used by APP.
     */
    public static final String StuWrongQuesHistoryActivity = "/faceteach/StuWrongQuesHistoryActivity";

    //app 更新配置
    public static final String APP_UPDATE = "/main_app/UpdateDialogActivity";

}
