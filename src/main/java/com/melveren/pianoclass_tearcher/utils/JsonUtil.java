/*
 * Static helpers around Gson and org.json that convert maps, beans and lists to and from JSON and
 * read a single field. Most parse methods swallow failures and return null, but parseJsonToList
 * and the two toJson helpers for beans and lists let exceptions propagate.
 */
package com.melveren.pianoclass_tearcher.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtil {
    /**
     * map 转 json
     */
    public static String parseMapToJson(Map<?, ?> map) {
        try {
            Gson gson = new Gson();// 创建一个Gson
            return gson.toJson(map);// 转换
        } catch (Exception e) {
            // Any serialization failure is turned into a null return.
            return null;
        }
    }

    /**
     * json 转 bean
     */
    public static <T> T parseJsonToBean(String json, Class<T> clazz) {
        Gson gson = new Gson();
        T bean = null;
        try {
            // Malformed JSON or a type mismatch is swallowed, and the caller gets null.
            bean = gson.fromJson(json, clazz);
        } catch (Exception e) {

        }
        return bean;

    }

    public static HashMap<String, Object> parseJsonToMap(String json) {
        Gson gson = new Gson();
        HashMap<String, Object> map = null;
        Type myType = new TypeToken<HashMap<String, Object>>() {
        }.getType();
        try {
            //用Type来转换json字符串
            map = gson.fromJson(json, myType);
        } catch (Exception e) {
            // Only the exception message is logged. The method still returns null.
            com.heytap.mcssdk.utils.LogUtil.e(e.getMessage());
        }
        return map;
    }

    /**
     * json 转HashMap 保持放入顺序
     */
    public static LinkedHashMap<String, Object> parseJsonToLinkedHashMap(String json) {
        Gson gson = new Gson();
        LinkedHashMap<String, Object> map = null;
        Type myType = new TypeToken<LinkedHashMap<String, Object>>() {
        }.getType();
        try {
            //用Type来转换json字符串
            map = gson.fromJson(json, myType);
        } catch (Exception e) {
        }
        return map;
    }

    /*
     * json 解析
     */
    public static List<?> parseJsonToList(String json, Type typeToken) {
        Gson gson = new Gson();
        // No try block here, so malformed input throws to the caller.
        return gson.fromJson(json, typeToken);
    }

    /**
     * 通过键名，获取JSON中指定的某个字段
     *
     * @param jsonString json字符串
     * @param key        键名
     */
    public static String getFieldValue(String jsonString, String key) {
        if (TextUtils.isEmpty(jsonString)) {
            return null;
        }
        String jsonValue = null;
        // This is a plain substring test. A key that only appears inside a value passes the test
        // and goes on to parsing.
        if (!jsonString.contains(key)) {
            return "";
        }
        try {
            JSONObject jsonObj = new JSONObject(jsonString);
            // getString throws for a missing key, and the catch then leaves null. For example,
            // {"a":"b"} with key "b" passes the contains test but returns null.
            jsonValue = jsonObj.getString(key);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonValue;
    }

    public static <T> String parseBeanToJson(T bean) {
        Gson gson = new Gson();
        return gson.toJson(bean);
    }

    public static <T> String listToJson(List<T> list) {
        Gson gson = new Gson();
        return gson.toJson(list);
    }

}
