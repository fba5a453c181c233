/*
 * Gson model of a JSON response holding a code, a message and a nested MqttExamInfoBean with the
 * broker host, port, client id, topic and credentials. The static factories parse either a whole
 * JSON string or the text stored under one key of an outer JSON object, producing one bean or an
 * ArrayList of them. The keyed variants catch JSONException and return null for a single bean and
 * an empty list for arrays, so callers must handle both results. Both types are Serializable, so a
 * parsed result can travel in Intent extras or Bundles, and ProctorMqttServer.startService reads
 * the nested bean to configure its connection.
 */
package com.rallevel.webcenter.app.zjy.student.exam;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ProctorMqttBean implements Serializable {

    /**
     * code : 200
     * msg : 数据获取成功！
     * mqttExamInfo : {"clientId":...,"port":1883,"host":...,"topic":"TopicZhjyIcveYkt","mqttUserName":...,"password":...}
     */

    private int code;
    /**
     * Gson fills these by matching field names to JSON keys, so a renamed field stays at its
     * default (0 or null) after parsing.
     */
    private String msg;
    private MqttExamInfoBean mqttExamInfo;

    /**
     * 对象转成实体类
     *
     * @param str
     * @return
     */
    public static ProctorMqttBean objectFromData(String str) {

        // A new Gson instance is made per call, and a malformed string makes Gson throw
        // JsonSyntaxException, which this overload does not catch.
        return new Gson().fromJson(str, ProctorMqttBean.class);
    }

    /**
     * 对象转成实体类
     *
     * @param str
     * @param key
     * @return
     */
    public static ProctorMqttBean objectFromData(String str, String key) {

        try {
            // The outer object is parsed first and the value under key is read as text before Gson
            // sees it; invalid outer JSON or a missing key raises JSONException, which is caught
            // below.
            JSONObject jsonObject = new JSONObject(str);

            return new Gson().fromJson(jsonObject.getString(key), ProctorMqttBean.class);
        } catch (JSONException e) {
            e.printStackTrace();

        }
        // Reached only after a JSONException, so null here means the outer JSON or the key was
        // unusable; Gson errors in the inner text are not caught.
        return null;
    }

    /**
     * jsonArray转list
     *
     * @param str
     * @return list
     */
    public static List<ProctorMqttBean> arrayProctorMqttBeanFromData(String str) {

        // The anonymous TypeToken subclass keeps the generic element type at runtime, so Gson
        // builds ProctorMqttBean elements rather than untyped maps.
        Type listType = new TypeToken<ArrayList<ProctorMqttBean>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    /**
     * jsonArray转Ist
     *
     * @param str
     * @param key
     * @return list
     */
    public static List<ProctorMqttBean> arrayProctorMqttBeanFromData(String str, String key) {

        try {
            JSONObject jsonObject = new JSONObject(str);
            Type listType = new TypeToken<ArrayList<ProctorMqttBean>>() {
            }.getType();

            return new Gson().fromJson(jsonObject.getString(key), listType);
        } catch (JSONException e) {
            e.printStackTrace();

        }
        // Unlike the single-bean overload, failure yields an empty list, so a caller cannot tell a
        // missing key from an empty array.
        return new ArrayList();
    }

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

    public MqttExamInfoBean getMqttExamInfo() {
        return mqttExamInfo;
    }

    public void setMqttExamInfo(MqttExamInfoBean mqttExamInfo) {
        this.mqttExamInfo = mqttExamInfo;
    }

    /**
     * Connection details for the broker; startService builds the URI from host with a fixed port
     * of 1883 and the publish topic as topic + "/" + clientId.
     */
    public static class MqttExamInfoBean implements Serializable {
        /**
         * port : 1883
         * topic : TopicZhjyIcveYkt
         */

        private String clientId;
        private int port;
        private String host;
        private String topic;
        private String mqttUserName;
        private String password;

        /**
         * 对象转成实体类
         *
         * @param str
         * @return
         */
        public static MqttExamInfoBean objectFromData(String str) {

            // These factories follow the same rules as the outer class's ones (null or an empty
            // list after a JSONException), applied to this nested type.
            return new Gson().fromJson(str, MqttExamInfoBean.class);
        }

        /**
         * 对象转成实体类
         *
         * @param str
         * @param key
         * @return
         */
        public static MqttExamInfoBean objectFromData(String str, String key) {

            try {
                JSONObject jsonObject = new JSONObject(str);

                return new Gson().fromJson(jsonObject.getString(key), MqttExamInfoBean.class);
            } catch (JSONException e) {
                e.printStackTrace();

            }
            return null;
        }

        /**
         * jsonArray转list
         *
         * @param str
         * @return list
         */
        public static List<MqttExamInfoBean> arrayMqttExamInfoBeanFromData(String str) {

            Type listType = new TypeToken<ArrayList<MqttExamInfoBean>>() {
            }.getType();

            return new Gson().fromJson(str, listType);
        }

        /**
         * jsonArray转Ist
         *
         * @param str
         * @param key
         * @return list
         */
        public static List<MqttExamInfoBean> arrayMqttExamInfoBeanFromData(String str, String key) {

            try {
                JSONObject jsonObject = new JSONObject(str);
                Type listType = new TypeToken<ArrayList<MqttExamInfoBean>>() {
                }.getType();

                return new Gson().fromJson(jsonObject.getString(key), listType);
            } catch (JSONException e) {
                e.printStackTrace();

            }
            return new ArrayList();
        }

        public String getClientId() {
            return clientId;
        }

        public void setClientId(String clientId) {
            this.clientId = clientId;
        }

        public int getPort() {
            return port;
        }

        public void setPort(int port) {
            this.port = port;
        }

        public String getHost() {
            return host;
        }

        public void setHost(String host) {
            this.host = host;
        }

        public String getTopic() {
            return topic;
        }

        public void setTopic(String topic) {
            this.topic = topic;
        }

        public String getMqttUserName() {
            return mqttUserName;
        }

        public void setMqttUserName(String mqttUserName) {
            this.mqttUserName = mqttUserName;
        }

        public String getPassword() {
            return password;
        }

        public void setPassword(String password) {
            this.password = password;
        }
    }
}
