/*
 * Builds the JSON messages the teacher's phone sends to the big screen and reads the status
 * replies the screen sends back. Every public sender fills a data object and hands it to send,
 * which adds the type and user id and passes the text to the single ScreenUtil instance, so
 * whichever link is up carries it. socketId is the only shared state: it addresses each message
 * and is cleared on exit or when the screen reports "exited". MqttScreenUtil calls loginSocket as
 * soon as it connects, before anything else goes out.
 */
package com.seltavex.compentservice.screen;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.seltavex.compentservice.bean.BeanMemberInfo;
import com.seltavex.compentservice.constant.sp.GlobalVariables;
import com.seltavex.libraryframework.bus.event.MessageEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * What the teacher's phone shows on the big screen during class. Each call sends one message
 * {"type": ..., "data": {...}} through the half-screen link in use (ScreenUtil), addressed to
 * the screen socketId; nothing is sent while no link is connected. Messages from the screen come
 * back through parseReceiver.
 */
public class ScreenManager {

    /**
     * The screen the phone is linked to: field 0 of the scanned three-field code.
     */
    public static String socketId = "";

    /**
     * Shared by every call, and used only to turn the student list of shakeStudents into JSON.
     */
    private static final Gson GSON = new Gson();

    private ScreenManager() {
    }

    /**
     * With no link connected the message is dropped without an error. The topic is socketId, but
     * the MQTT link ignores it and always publishes to its server topic. For example,
     * upOrDown("pageDown") sends {"type":"upOrDown","userId":...,"data":{"direction":"pageDown"}}.
     */
    private static void send(String type, JsonElement data) {
        IScreenOptions screen = ScreenUtil.getInstance();
        if (!screen.isConnected()) {
            return;
        }
        JsonObject message = new JsonObject();
        message.addProperty("type", type);
        message.addProperty("userId", GlobalVariables.getUserId());
        // A null data becomes an empty object, so every message carries a data field.
        message.add("data", data == null ? new JsonObject() : data);
        screen.sendMessage(message.toString(), socketId);
    }

    private static void send(String type) {
        send(type, null);
    }

    /**
     * Logs the teacher in to the screen right after the link comes up.
     */
    public static void loginSocket() {
        // The screen id is sent inside data as well as used as the topic.
        JsonObject data = new JsonObject();
        data.addProperty("socketId", socketId);
        data.addProperty("userName", GlobalVariables.getUserName());
        data.addProperty("displayName", GlobalVariables.getDisplayName());
        data.addProperty("avatar", GlobalVariables.getUserAvatar());
        data.addProperty("role", GlobalVariables.getRole());
        send("login", data);
    }

    /**
     * Handles a message of the screen: the link states ("connected", "exited") and the login
     * confirmation the screen asks for, each told to the screens through EventBus.
     */
    public static void parseReceiver(String message) {
        if (TextUtils.isEmpty(message)) {
            return;
        }
        // The whole text is the type unless it parses to an object with a type field, so a plain
        // status text such as "connected" is matched as it stands.
        String type = message;
        try {
            JsonElement element = JsonParser.parseString(message);
            // A type field that is not a string, or text that is not JSON, throws and ends in the
            // catch, which leaves the whole text as the type.
            if (element.isJsonObject() && element.getAsJsonObject().has("type")) {
                type = element.getAsJsonObject().get("type").getAsString();
            }
        } catch (RuntimeException e) {
            // a plain status text
        }
        MessageEvent event = new MessageEvent();
        // The checks use contains, so a type like "screenConnected" still counts as connected.
        // confirmLogin and exited are tested before connected, and anything that matches none of
        // the three posts no event.
        if (type.contains("confirmLogin")) {
            event.setKey("socket_connect_confirm_login");
        } else if (type.contains("exited")) {
            // Clearing socketId means later messages no longer carry the old screen's id until a
            // new code is scanned.
            socketId = "";
            event.setKey("socket_connect_state_change");
        } else if (type.contains("connected")) {
            event.setKey("socket_connect_state_change");
        } else {
            return;
        }
        EventBus.getDefault().post(event);
    }

    /**
     * Tells the screen the teacher left and forgets it.
     */
    public static void exit() {
        // The exit message goes out before socketId is cleared, so it still reaches the screen
        // being left; socketId is cleared even when no link was up to send it.
        send("exit");
        socketId = "";
    }

    /**
     * Closes the link to the screen.
     */
    public static void closeLink() {
        // Passes false, so MqttScreenUtil sends no exit message and socketId is kept for a later
        // reconnect.
        ScreenUtil.getInstance().close(false);
    }

    /**
     * Takes whatever the screen shows off it.
     */
    public static void closeResource() {
        send("closeResource");
    }

    /**
     * Turns the page shown: "pageUp" or "pageDown".
     */
    public static void upOrDown(String direction) {
        // direction is passed as given; nothing checks it is pageUp or pageDown.
        JsonObject data = new JsonObject();
        data.addProperty("direction", direction);
        send("upOrDown", data);
    }

    /**
     * Moves the video shown to second.
     */
    public static void videoSeek(float second) {
        JsonObject data = new JsonObject();
        // Sent as a JSON number, e.g. 12.5 for twelve and a half seconds.
        data.addProperty("second", second);
        send("videoSeek", data);
    }

    /**
     * Shows a course resource at url, sized for the phone's screen.
     */
    public static void openCourseResource(String url, int width, int height, int contentWidth, boolean isSave) {
        // The sizes are passed as given, so the screen can lay the resource out as the phone does.
        JsonObject data = new JsonObject();
        data.addProperty("url", url);
        data.addProperty("width", width);
        data.addProperty("height", height);
        data.addProperty("contentWidth", contentWidth);
        data.addProperty("isSave", isSave);
        send("openCourseResource", data);
    }

    /**
     * Shows the invitation code of a class (its JSON) so students can join.
     */
    public static void face2face(String json) {
        // The class JSON is embedded as parsed JSON, not as a string; see parse for empty or
        // broken input.
        send("face2face", parse(json));
    }

    /**
     * Shows a class activity while it runs: type 2 ask, 4 brainstorm, 5 test; count of total
     * students answered.
     */
    public static void startActivities(int type, String gesture, int count, int total, String content,
                                       String activityId, boolean isRefresh, String faceTeachId) {
        // The type argument goes out under the name activityType.
        JsonObject data = new JsonObject();
        data.addProperty("activityType", type);
        data.addProperty("gesture", gesture);
        data.addProperty("count", count);
        data.addProperty("total", total);
        data.addProperty("content", content);
        data.addProperty("activityId", activityId);
        data.addProperty("isRefresh", isRefresh);
        data.addProperty("faceTeachId", faceTeachId);
        send("startActivities", data);
    }

    /**
     * Shows a running sign-in: its kind ("gesture" or "none"), the code to type, the gesture and
     * how many of total signed in.
     */
    public static void startSignActivities(int type, String signKind, String checkInCode, int count, int total,
                                           String gestures, String signId, boolean isRefresh, String faceTeachId) {
        // signKind and checkInCode are passed as given; a null value becomes JSON null.
        JsonObject data = new JsonObject();
        data.addProperty("activityType", type);
        data.addProperty("signKind", signKind);
        data.addProperty("checkInCode", checkInCode);
        data.addProperty("count", count);
        data.addProperty("total", total);
        data.addProperty("gestures", gestures);
        data.addProperty("signId", signId);
        data.addProperty("isRefresh", isRefresh);
        data.addProperty("faceTeachId", faceTeachId);
        send("startSignActivities", data);
    }

    /**
     * Adds a student who took part (type 1 sign-in, 4 brainstorm).
     */
    public static void signed(String stuName, String activityId, int signType, String stuId, int type) {
        // The student's own sign-in kind goes as signType, and the activity kind as activityType.
        JsonObject data = new JsonObject();
        data.addProperty("stuName", stuName);
        data.addProperty("activityId", activityId);
        data.addProperty("signType", signType);
        data.addProperty("stuId", stuId);
        data.addProperty("activityType", type);
        send("signed", data);
    }

    public static void signResult(boolean isFinish, JsonArray students, boolean isRefresh) {
        JsonObject data = new JsonObject();
        data.addProperty("isFinish", isFinish);
        // Gson stores a null students array as JSON null, so the field is always present.
        data.add("students", students);
        data.addProperty("isRefresh", isRefresh);
        send("signResult", data);
    }

    public static void signStatistics(String signId, String faceTeachId, String courseOpenId) {
        JsonObject data = new JsonObject();
        data.addProperty("signId", signId);
        data.addProperty("faceTeachId", faceTeachId);
        data.addProperty("courseOpenId", courseOpenId);
        send("signStatistics", data);
    }

    /**
     * Starts the shake that picks students to answer.
     */
    public static void shake(String openClassIds, String courseOpenId, String faceTeachId) {
        JsonObject data = new JsonObject();
        data.addProperty("openClassIds", openClassIds);
        data.addProperty("courseOpenId", courseOpenId);
        data.addProperty("faceTeachId", faceTeachId);
        send("shake", data);
    }

    /**
     * Shows the students picked to answer.
     */
    public static void shakeStudents(String faceTeachId, String openClassIds, String courseOpenId,
                                     List<BeanMemberInfo> students, boolean isRefresh) {
        JsonObject data = new JsonObject();
        data.addProperty("faceTeachId", faceTeachId);
        data.addProperty("openClassIds", openClassIds);
        data.addProperty("courseOpenId", courseOpenId);
        // Each BeanMemberInfo is serialized with its fields as the shared Gson maps them.
        data.add("students", GSON.toJsonTree(students));
        data.addProperty("isRefresh", isRefresh);
        send("shakeStudents", data);
    }

    /**
     * Shows the score given to a student (or to several, ids joined).
     */
    public static void markScore(String stuIds, String score, String stuName) {
        JsonObject data = new JsonObject();
        // The joined ids go out under the singular name stuId.
        data.addProperty("stuId", stuIds);
        data.addProperty("score", score);
        data.addProperty("stuName", stuName);
        send("markScore", data);
    }

    public static void tested(String classTestId, String stuName, String stuId) {
        JsonObject data = new JsonObject();
        data.addProperty("classTestId", classTestId);
        data.addProperty("stuName", stuName);
        data.addProperty("stuId", stuId);
        send("tested", data);
    }

    public static void testJsonStatistics(JsonObject statistics) {
        // The object is sent as data unchanged under type testStatistics; a null object becomes an
        // empty one.
        send("testStatistics", statistics);
    }

    public static void examSingleStatistics(String json) {
        // The statistics JSON is embedded as parsed JSON, not as a string.
        send("examSingleStatistics", parse(json));
    }

    public static void singleExamStatisticsBack() {
        // Sends no data, so data is an empty object.
        send("singleExamStatisticsBack");
    }

    public static void QnaireSingleStatistics(String json) {
        // The type sent starts with a lowercase q, unlike the method name.
        send("qnaireSingleStatistics", parse(json));
    }

    /**
     * Sends only ids and the refresh flag, not the vote results themselves.
     */
    public static void voteStatistics(String activityId, String courseOpenId, String openClassId, String voteId, boolean isRefresh) {
        JsonObject data = new JsonObject();
        data.addProperty("activityId", activityId);
        data.addProperty("courseOpenId", courseOpenId);
        data.addProperty("openClassId", openClassId);
        data.addProperty("voteId", voteId);
        data.addProperty("isRefresh", isRefresh);
        send("voteStatistics", data);
    }

    /**
     * Carries only the brainStormId.
     */
    public static void brainStormEnd(String brainStormId) {
        JsonObject data = new JsonObject();
        data.addProperty("brainStormId", brainStormId);
        send("brainStormEnd", data);
    }

    public static void stormDetail(String content, String brainStormId, String stuName, String stuId,
                                   String openClassIds, int performanceScore) {
        // One student's brainstorm answer, with names and score as given.
        JsonObject data = new JsonObject();
        data.addProperty("content", content);
        data.addProperty("brainStormId", brainStormId);
        data.addProperty("stuName", stuName);
        data.addProperty("stuId", stuId);
        data.addProperty("openClassIds", openClassIds);
        data.addProperty("performanceScore", performanceScore);
        send("stormDetail", data);
    }

    /**
     * One discussion post, with its author, score and avatar url.
     */
    public static void discussDetail(String content, String discussId, String creatorName, int performanceScore, String avatarUrl) {
        JsonObject data = new JsonObject();
        data.addProperty("content", content);
        data.addProperty("discussId", discussId);
        data.addProperty("creatorName", creatorName);
        data.addProperty("performanceScore", performanceScore);
        data.addProperty("avatarUrl", avatarUrl);
        send("discussDetail", data);
    }

    public static void discussClose() {
        // Sends no data, so data is an empty object.
        send("discussClose");
    }

    public static void groupPKList(JsonArray groups, boolean isRefresh) {
        // The groups array is sent as given; null becomes JSON null.
        JsonObject data = new JsonObject();
        data.add("groups", groups);
        data.addProperty("isRefresh", isRefresh);
        send("groupPKList", data);
    }

    /**
     * Turns caller text into a data element. Empty or null text gives {}, text that parses is used
     * as parsed, and text that fails, such as "{", is wrapped as {"text":"{"} so the message still
     * goes out.
     */
    private static JsonElement parse(String json) {
        if (TextUtils.isEmpty(json)) {
            return new JsonObject();
        }
        try {
            return JsonParser.parseString(json);
        } catch (RuntimeException e) {
            JsonObject data = new JsonObject();
            data.addProperty("text", json);
            return data;
        }
    }
}
