/*
 * A Kotlin object whose @JvmStatic members read as static fields and methods from Java. Most
 * members are values and flags that other code sets and reads directly, with no checks. The
 * study-time map accepts only non-null keys and values. The four user getters read GlobalVariables
 * afresh on every call, so they always reflect what is stored.
 */
package com.seltavex.compentservice.constant

import com.seltavex.compentservice.bean.StuCellBean
import com.seltavex.compentservice.constant.sp.GlobalVariables

/**
 * State of the running session that screens share: the casting and classroom flags, the player
 * hand-over data and the per-cell study times. It lives in memory only and starts over with each
 * process; the signed-in user is kept in [GlobalVariables] and only read through here.
 */
object Constant {

    /** Longest name a micro-lesson may get, in characters. */
    @JvmStatic
    val microl_name_max_length = 30

    /** Address and port of the classroom device that hands out the TCP key (TcpUtil). */
    @JvmStatic
    var tcpIpAddress = "127.0.0.1"

    @JvmStatic
    var tcpPort = 8086

    /** Broker of the MQTT half-screen cast. */
    @JvmStatic
    var mqttHost = "tcp://mqtt-broker.example:1883"

    /** The key the device answered with, or "" before any exchange. */
    @JvmStatic
    var tcpCode = ""

    /** 0 half screen, 2 full screen. */
    @JvmStatic
    var screenType = 0

    /** 1 three-field socket code, 2 full screen, 3 two-field and 4 five-field MQTT codes. */
    @JvmStatic
    var screenNewtype = 0

    /** The last scanned screen code, fields separated by ';'. */
    @JvmStatic
    var screenText: String? = ""

    @JvmStatic
    var IsLiteVersion = false

    /** Set while the classroom box keeps the screen locked. */
    @JvmStatic
    var IsLock = false

    @JvmStatic
    var IsPlayer = false

    @JvmStatic
    var IsSharePic = false

    /** What the box sent for the player to show, or "" when there is nothing. */
    @JvmStatic
    var playerData: String? = ""

    @JvmStatic
    var imageUrl: String? = null

    @JvmStatic
    var teacherName: String? = ""

    @JvmStatic
    var classname: String? = ""

    /** Whether the classroom control session is joined. */
    @JvmStatic
    var isConnect = false

    @JvmStatic
    var IsSave = false

    @JvmStatic
    var IsMidState = false

    @JvmStatic
    var IsFull = false

    @JvmStatic
    var IsMore = false

    @JvmStatic
    var IsSaveByBoard = false

    /**
     * The JvmName annotations fix the Java accessor names to isbIsSave and setbIsSave.
     */
    @JvmStatic
    @get:JvmName("isbIsSave")
    @set:JvmName("setbIsSave")
    var isbIsSave = false

    @JvmStatic
    var inClass = false

    /** Whether a video resource was opened on the big screen, which then stays open. */
    @JvmStatic
    var openVedio = false

    /** Furthest point of a video reached so far, in seconds. */
    @JvmStatic
    var newMaxTime = 0

    /** Set when the server reports a weak password at login. */
    @JvmStatic
    var isTooSimple = false

    /** Set once an update was offered, so it is offered once a run. */
    @JvmStatic
    var isIsCheckUpdate = false

    /**
     * Keyed by cell id. Entries leave only through mapStuClear; otherwise they stay for the life
     * of the process.
     */
    private val mapStu = HashMap<String, StuCellBean>()

    @JvmStatic
    fun mapStuPut(cellId: String?, bean: StuCellBean?) {
        // A null id or bean is dropped, so the map never holds a null key and mapGetStu(null)
        // always returns null.
        if (cellId == null || bean == null) {
            return
        }
        // A repeated cell id replaces the bean stored earlier.
        mapStu[cellId] = bean
    }

    @JvmStatic
    fun mapGetStu(cellId: String?): StuCellBean? {
        return mapStu[cellId]
    }

    @JvmStatic
    fun mapStuClear() {
        mapStu.clear()
    }

    /**
     * The ?: answers the property's nullable type; GlobalVariables' getter itself already gives ""
     * when nothing is stored.
     */
    @JvmStatic
    fun getUserId(): String = GlobalVariables.userId ?: ""

    @JvmStatic
    fun getRole(): Int = GlobalVariables.getRole()

    @JvmStatic
    fun getSchoolId(): String = GlobalVariables.getSchoolId()

    @JvmStatic
    fun getToken(): String = GlobalVariables.getToken()
}
