/*
 * Reads and writes the user profile, the session token, the roles and the app flags in one private
 * SharedPreferences file, fetched through the application instance on each call. The profile is
 * kept twice: the whole user as JSON, read by getLocalUserInfo, and separate keys for the fields
 * read most. Each single-field setter writes its own key and then rewrites the JSON through
 * updateLocalUserInfo, so the two copies agree. Every write goes through apply, which updates
 * memory at once and the disk later. The SMS cookie is kept in CookieSp instead.
 */
package com.seltavex.compentservice.constant.sp

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.seltavex.compentservice.bean.UserEntity
import com.seltavex.libraryframework.BaseApplication
import com.seltavex.libraryframework.utils.CookieSp

/**
 * The signed-in user and the flags that outlive a restart, kept in the "ykt_global" shared
 * preferences. The user as the server returned it is stored whole under one key; the fields that
 * screens read most are also kept under their own keys, which the single setters update.
 *
 * Roles: 1 student, 0 teacher, -1 nobody signed in (or a user type the app does not serve).
 */
object GlobalVariables {

    private const val FILE = "ykt_global"
    private const val KEY_USER_INFO = "local_user_info"
    private const val KEY_USER_ID = "user_id"
    private const val KEY_USER_NAME = "user_name"
    private const val KEY_DISPLAY_NAME = "display_name"
    private const val KEY_USER_AVATAR = "user_avatar"
    private const val KEY_SCHOOL_ID = "school_id"
    private const val KEY_SCHOOL_NAME = "school_name"
    private const val KEY_EMPLOYEE_NUMBER = "employee_number"
    private const val KEY_BIRTH = "birth"
    private const val KEY_PHONE = "phone"
    private const val KEY_EMAIL = "email"
    private const val KEY_QQ = "qq"
    private const val KEY_TOKEN = "token"
    private const val KEY_ROLE = "role"
    private const val KEY_LOGIN_ROLE = "login_role"
    private const val KEY_REMEMBER_PWD = "remember_pwd"
    private const val KEY_REMEMBER_SECRET = "remember_secret"
    private const val KEY_FIRST_LOGIN = "first_login"
    private const val KEY_OPEN_ZJY = "open_zjy"
    private const val KEY_UP_TO_DATE = "up_to_date"
    private const val KEY_NEED_RESTART = "need_restart_app"
    private const val KEY_ALL_NOE = "all_noe"
    private const val KEY_ALL_STATE = "all_state"
    private const val KEY_LIST = "school_list"
    private const val KEY_FLIP = "flip"

    /**
     * One Gson serves all the JSON kept here: the user entity and the school list.
     */
    private val gson = Gson()

    /**
     * Fetched on each call through the application instance; Android returns the same cached
     * SharedPreferences object for the same name.
     */
    private fun sp(): SharedPreferences =
        BaseApplication.getInstance().getSharedPreferences(FILE, Context.MODE_PRIVATE)

    /**
     * A missing key reads as "", and the ?: turns the platform's nullable return into "" as well,
     * so the string getters never return null.
     */
    private fun getString(key: String): String = sp().getString(key, "") ?: ""

    private fun putString(key: String, value: String?) {
        // null is stored as "", which reads back the same as a missing key.
        sp().edit().putString(key, value ?: "").apply()
    }

    private fun putBoolean(key: String, value: Boolean) {
        sp().edit().putBoolean(key, value).apply()
    }

    private fun putInt(key: String, value: Int) {
        sp().edit().putInt(key, value).apply()
    }

    // ---- the user ----

    /** The stored user, or null when none was ever saved. */
    @JvmStatic
    fun getLocalUserInfo(): UserEntity? {
        val json = getString(KEY_USER_INFO)
        if (json.isEmpty()) {
            return null
        }
        return try {
            // Stored text that no longer parses as a UserEntity also gives null rather than an
            // exception.
            gson.fromJson(json, UserEntity::class.java)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Stores the user and copies the fields read on their own. A token that comes with the user
     * replaces the stored one.
     */
    @JvmStatic
    fun setLocalUserInfo(entity: UserEntity?) {
        if (entity == null) {
            return
        }
        val editor = sp().edit()
        // One editor holds every key, so the JSON and the field keys are applied together.
        editor.putString(KEY_USER_INFO, gson.toJson(entity))
        // An entity without a userId keeps the id already stored under user_id.
        if (!entity.userId.isNullOrEmpty()) {
            editor.putString(KEY_USER_ID, entity.userId)
        }
        editor.putString(KEY_USER_NAME, entity.userName ?: "")
        editor.putString(KEY_DISPLAY_NAME, entity.displayName ?: "")
        // For example, avatorUrl "" with url "u" stores "u". When both are empty or null, "" is
        // stored, which getUserAvatar returns as null.
        editor.putString(KEY_USER_AVATAR, (if (entity.avatorUrl.isNullOrEmpty()) entity.url else entity.avatorUrl) ?: "")
        editor.putString(KEY_SCHOOL_ID, entity.schoolId ?: "")
        editor.putString(KEY_SCHOOL_NAME, entity.schoolName ?: "")
        editor.putString(KEY_EMPLOYEE_NUMBER, entity.employeeNumber ?: "")
        // A missing newToken leaves the stored token as it was, so saving a user that came without
        // a token keeps the session.
        if (!entity.newToken.isNullOrEmpty()) {
            editor.putString(KEY_TOKEN, entity.newToken)
        }
        editor.apply()
    }

    /** Changes the stored user with [change], starting from an empty one when none is stored. */
    private fun updateLocalUserInfo(change: (UserEntity) -> Unit) {
        // Starting from an empty UserEntity when nothing parses means a single setter on a fresh
        // install still creates the stored user.
        val entity = getLocalUserInfo() ?: UserEntity()
        change(entity)
        // Rewrites the whole JSON; fields the change did not touch keep their stored values.
        putString(KEY_USER_INFO, gson.toJson(entity))
    }

    /** Java callers may pass null, which is stored as "". */
    @JvmStatic
    var userId: String?
        get() = getString(KEY_USER_ID)
        set(value) {
            // The field key gets "" for null, while the JSON copy gets null, and Gson by default
            // leaves null fields out of its text.
            putString(KEY_USER_ID, value)
            updateLocalUserInfo { it.userId = value }
        }

    @JvmStatic
    var userName: String?
        get() = getString(KEY_USER_NAME)
        set(value) {
            putString(KEY_USER_NAME, value)
            updateLocalUserInfo { it.userName = value }
        }

    /**
     * The password is read only from the stored JSON; it has no key of its own.
     */
    @JvmStatic
    fun getUserPassword(): String = getLocalUserInfo()?.password ?: ""

    @JvmStatic
    fun setUserPassword(password: String?) {
        updateLocalUserInfo { it.password = password }
    }

    @JvmStatic
    fun getDisplayName(): String = getString(KEY_DISPLAY_NAME)

    /**
     * Returns 0 when no user is stored or the stored JSON no longer parses.
     */
    @JvmStatic
    fun getUserType(): Int = getLocalUserInfo()?.userType ?: 0

    @JvmStatic
    fun getEmployeeNumber(): String = getString(KEY_EMPLOYEE_NUMBER)

    /** The id the classroom box knows this user by. */
    @JvmStatic
    fun getControlUserId(): String = userId ?: ""

    @JvmStatic
    /** null when the user has no picture (pictures load a placeholder for null, and fail on ""). */
    fun getUserAvatar(): String? = getString(KEY_USER_AVATAR).ifEmpty { null }

    @JvmStatic
    fun setUserAvatar(url: String?) {
        putString(KEY_USER_AVATAR, url)
        // Only avatorUrl changes in the JSON; the url field that setLocalUserInfo falls back on
        // keeps its stored value.
        updateLocalUserInfo { it.avatorUrl = url }
    }

    @JvmStatic
    fun getSchoolId(): String = getString(KEY_SCHOOL_ID)

    @JvmStatic
    fun getSchoolName(): String = getString(KEY_SCHOOL_NAME)

    @JvmStatic
    fun setSchoolName(name: String?) {
        putString(KEY_SCHOOL_NAME, name)
        updateLocalUserInfo { it.schoolName = name }
    }

    /**
     * The birth, phone, email and qq keys have no getters in this object; these values are read
     * back through getLocalUserInfo.
     */
    @JvmStatic
    fun setBirth(birth: String?) {
        putString(KEY_BIRTH, birth)
        updateLocalUserInfo { it.birthday = birth }
    }

    @JvmStatic
    fun setPhone(phone: String?) {
        putString(KEY_PHONE, phone)
        updateLocalUserInfo { it.mobile = phone }
    }

    @JvmStatic
    fun setEmail(email: String?) {
        putString(KEY_EMAIL, email)
        updateLocalUserInfo { it.email = email }
    }

    @JvmStatic
    fun setQQ(qq: String?) {
        putString(KEY_QQ, qq)
        updateLocalUserInfo { it.qq = qq }
    }

    // ---- session ----

    @JvmStatic
    fun getToken(): String = getString(KEY_TOKEN)

    @JvmStatic
    fun setNewToken(token: String?) {
        // null stores "", which getToken returns the same as no token; removeToken deletes the key
        // instead.
        putString(KEY_TOKEN, token)
    }

    @JvmStatic
    fun removeToken() {
        sp().edit().remove(KEY_TOKEN).apply()
    }

    /**
     * Returns -1 until a role is stored, and again after removeUnnecessary removes it.
     */
    @JvmStatic
    fun getRole(): Int = sp().getInt(KEY_ROLE, -1)

    @JvmStatic
    fun setRole(role: Int) {
        putInt(KEY_ROLE, role)
    }

    @JvmStatic
    fun getLoginRole(): Int = sp().getInt(KEY_LOGIN_ROLE, -1)

    @JvmStatic
    fun setLoginRole(role: Int) {
        putInt(KEY_LOGIN_ROLE, role)
    }

    /** The cookie of the captcha session that the SMS request must send back. */
    @JvmStatic
    fun getSmsCookie(): String {
        CookieSp.createFile()
        return CookieSp.get()
    }

    @JvmStatic
    fun removeSmsCookie() {
        CookieSp.createFile()
        CookieSp.clear()
    }

    /**
     * Forgets the session on logout: roles, id, flags. The stored user stays with its name (and
     * password) for the login form, as do the remember choices and the first-run flag.
     */
    @JvmStatic
    fun removeUnnecessary() {
        // All these keys go in one editor and one apply. The token, user_name, up_to_date,
        // need_restart_app, school_list and flip keys are also left in place; removeToken clears
        // the token.
        sp().edit()
            .remove(KEY_USER_ID)
            .remove(KEY_DISPLAY_NAME)
            .remove(KEY_USER_AVATAR)
            .remove(KEY_SCHOOL_ID)
            .remove(KEY_SCHOOL_NAME)
            .remove(KEY_EMPLOYEE_NUMBER)
            .remove(KEY_BIRTH)
            .remove(KEY_PHONE)
            .remove(KEY_EMAIL)
            .remove(KEY_QQ)
            .remove(KEY_ROLE)
            .remove(KEY_LOGIN_ROLE)
            .remove(KEY_OPEN_ZJY)
            .remove(KEY_ALL_NOE)
            .remove(KEY_ALL_STATE)
            .apply()
    }

    // ---- flags ----

    @JvmStatic
    fun getRememberPwd(): Boolean = sp().getBoolean(KEY_REMEMBER_PWD, false)

    @JvmStatic
    fun setRememberPwd(remember: Boolean) {
        putBoolean(KEY_REMEMBER_PWD, remember)
    }

    /** Whether the privacy terms box on the login screen stays ticked. */
    @JvmStatic
    fun getRememberSecert(): Boolean = sp().getBoolean(KEY_REMEMBER_SECRET, false)

    @JvmStatic
    fun setRememberSecert(remember: Boolean) {
        putBoolean(KEY_REMEMBER_SECRET, remember)
    }

    /** True until the privacy terms are agreed to on the first run. */
    @JvmStatic
    fun getIsFirstLogin(): Boolean = sp().getBoolean(KEY_FIRST_LOGIN, true)

    @JvmStatic
    fun setIsFirstLogin(first: Boolean) {
        putBoolean(KEY_FIRST_LOGIN, first)
    }

    /**
     * False by default, and again after logout, since removeUnnecessary removes open_zjy.
     */
    @JvmStatic
    fun isOpenZjy(): Boolean = sp().getBoolean(KEY_OPEN_ZJY, false)

    @JvmStatic
    fun setIsOpenZjy(open: Boolean) {
        putBoolean(KEY_OPEN_ZJY, open)
    }

    /** Whether a newer version was offered on this start. */
    @JvmStatic
    fun isUpdateOffered(): Boolean = sp().getBoolean(KEY_UP_TO_DATE, false)

    @JvmStatic
    fun setUpdateOffered(offered: Boolean) {
        // Kept under the up_to_date key, which removeUnnecessary leaves in place.
        putBoolean(KEY_UP_TO_DATE, offered)
    }

    @JvmStatic
    fun isNeedRestartApp(): Boolean = sp().getBoolean(KEY_NEED_RESTART, false)

    @JvmStatic
    fun setNeedRestartApp(need: Boolean) {
        // Stays set until it is set to false again; logout leaves it as it is.
        putBoolean(KEY_NEED_RESTART, need)
    }

    /** True when the user's school is not on the list of schools with all courses. */
    @JvmStatic
    fun getAllNoe(): Boolean = sp().getBoolean(KEY_ALL_NOE, false)

    @JvmStatic
    fun setAllNoe(allNoe: Boolean) {
        putBoolean(KEY_ALL_NOE, allNoe)
    }

    /** Whether the school list was loaded on this start. */
    @JvmStatic
    fun getAllState(): Boolean = sp().getBoolean(KEY_ALL_STATE, false)

    @JvmStatic
    fun setAllState(state: Boolean) {
        putBoolean(KEY_ALL_STATE, state)
    }

    /** The school ids from the safe list. */
    @JvmStatic
    fun getList(): List<String> {
        val json = getString(KEY_LIST)
        if (json.isEmpty()) {
            // A fresh list is returned whenever nothing is stored or parsing fails, so callers
            // always receive a list.
            return ArrayList()
        }
        return try {
            // The anonymous TypeToken keeps the List<String> element type that erasure would
            // otherwise drop. A stored "null" text makes fromJson return null, which the ?:
            // replaces with an empty list.
            gson.fromJson<List<String>>(json, object : TypeToken<List<String>>() {}.type) ?: ArrayList()
        } catch (e: Exception) {
            ArrayList()
        }
    }

    @JvmStatic
    fun setList(list: List<String>?) {
        // A null list is written as "[]", so getList reads it back as empty.
        putString(KEY_LIST, gson.toJson(list ?: ArrayList<String>()))
    }

    /** Whether course cards show their real titles and teacher names. */
    @JvmStatic
    fun getFlip(): Boolean = sp().getBoolean(KEY_FLIP, true)
}
