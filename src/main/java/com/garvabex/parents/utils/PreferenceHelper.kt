/*
 * Acts as a property delegate that reads and writes one key in a single private SharedPreferences
 * file, and picks the storage form from the runtime type. Primitives and strings are stored
 * directly, maps become a JSON array string, and other values are Java-serialized and
 * Base64-encoded. getValue chooses the form from the type of the default, while setValue chooses
 * it from the type of the value being stored, so the two must match for a key to round-trip. The
 * file is opened lazily and shared by every instance.
 */
package com.garvabex.parents.utils

import android.annotation.SuppressLint
import android.content.Context
import android.util.Base64
import com.garvabex.parents.CustomApplication
import com.garvabex.parents.net.bean.event.TokenInvalidEvent
import org.greenrobot.eventbus.EventBus
import org.json.JSONArray
import org.json.JSONObject
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.io.InvalidClassException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable
import kotlin.reflect.KProperty

/**
 * SharedPrefereceture 操作辅助类，直接使用委托的方式在xx.kt文件里面默认声明共有变量
 * 类似 var userName by PreferenceHelper(s,"") 获取或者赋值 userName by PreferenceHelper(key,defaultValue)
 * 职责：
 * 程序只要退出之后，又重新打开，内存数据一定会被清空
 * 内存的数据如果掉电了，也不会在继续存在
 * 持久化：将内存中的暂时存的数据保存的一个介质中
 *       内部存储(私有)、外部存储(公有)、SharePFerences数据库(私有)
 *
 * SharePFerences : 是android中一种Key-Value方式持久化保存数据的一种手段
 */

class PreferenceHelper<T>(val name: String, private val default: T) {

    companion object {
        /**
         * 将数据存储到磁盘上面的默认文件
         */
        private const val file_name = "pelvibex_project_file"
        /**
         * 将获取的SharedPreferences转换成类静态的全局变量，同一个应用中保证该文件存在且唯一
         */
        private val prefs by lazy {
            // Because this is lazy, CustomApplication.context must be set before the first read,
            // write or clear.
            CustomApplication.context.getSharedPreferences(file_name, Context.MODE_PRIVATE)
        }

        /**
         * 移除所有数据
         */
        fun clearPreference() {
            // Removes every key in this file, which covers the keys of every delegate, and writes
            // asynchronously through apply.
            prefs.edit().clear().apply()
        }

        /**
         * 根据key移除数据
         */
        fun clearPreference(vararg key: String) {
            // Gathers all removals in one editor so that a single apply writes them together.
            val edit = PreferenceHelper.prefs.edit()
            for (str in key) {
                edit.remove(str)
            }
            edit.apply()
        }
    }


    /**
     * 判断 preferences存储的数据中是否存在对应的key
     */
    fun contains(key: String): Boolean {
        // Checks the key passed in, which need not be this delegate's name.
        return prefs.contains(key)
    }

    /**
     *  返回sharedPreferences存储的所有数据
     */
    fun getAll(): MutableMap<String, *> {
        return prefs.all
    }

    private fun convertMapToString(data: Map<String, Any?>): String {
        // Each entry becomes its own one-key object, for example {a=1, b="x"} becomes
        // [{"a":1},{"b":"x"}].
        val jsonArray = JSONArray()
        data.entries.forEach { entry ->
            val jsonObject = JSONObject()
            jsonObject.put(entry.key, entry.value)
            jsonArray.put(jsonObject)
        }
        return jsonArray.toString()
    }

    private fun convertStringToMap(value: String): Map<String, Any> {
        val jsonArray = JSONArray(value)
        val result = HashMap<String, Any>()
        for (i in 0 until jsonArray.length()) {
            val jsonObject = jsonArray.getJSONObject(i)
            // An object with no names gives null here and is skipped; if a key appears in several
            // objects, the later one wins.
            jsonObject.names()?.let {
                for (jndex in 0 until it.length()) {
                    val key = it.getString(jndex)
                    // Values come back as the types that JSON parsing produces, so a stored Long
                    // of 5 is read back as an Integer.
                    val value = jsonObject.get(key)
                    result[key] = value
                }
            }
        }
        return result
    }

    //根据数据类型存储数据
    @SuppressLint("CommitPrefEdits")
    private fun putSharedPreferences(name: String, data: T) {
        val preferenceEditor = prefs.edit()
        // Each branch returns the same editor, so apply runs on the result of the when. A null
        // value falls to the else branch and is stored as an empty string.
        when (data) {
            is Long -> preferenceEditor.putLong(name, data)
            is String -> preferenceEditor.putString(name, data)
            is Int -> preferenceEditor.putInt(name, data)
            is Boolean -> preferenceEditor.putBoolean(name, data)
            is Float -> preferenceEditor.putFloat(name, data)
            is Map<*, *> -> preferenceEditor.putString(name, convertMapToString(data as Map<String, Any?>))
            else -> preferenceEditor.putString(name, serializableObj(data))
        }.apply()
    }

    /**
     *  通过默认值的类型去判断以什么方式取值
     */
    private fun getSharedPreferences(name: String, default: T): T {
        // The branch is chosen from the type of the default; if the key holds a value of a
        // different primitive type, the SharedPreferences getter throws ClassCastException.
        return when (default) {
            is Long -> prefs.getLong(name, default) as T
            is String -> (prefs.getString(name, default) ?: default) as T
            is Int -> prefs.getInt(name, default) as T
            is Boolean -> prefs.getBoolean(name, default) as T
            is Float -> prefs.getFloat(name, default) as T
            is Map<*, *> -> {
                // A missing key falls back to "[]", which parses to an empty map, so the default
                // map itself is never returned.
                convertStringToMap(prefs.getString(name, JSONArray().toString()) ?: JSONArray().toString()) as T
            }
            else -> {
                // When nothing is stored, the default is serialized here and then decoded below,
                // which yields a fresh object rather than default itself.
                val data = prefs.getString(name, serializableObj(default))
                // If decoding fails and returns null, the default is used.
                doSerialization(data ?: serializableObj(default)) ?: default
            }
        }
    }

    /**
     * 序列化操作，泛型A 要求实现Serializable
     * if A 不是 is Serializable，泛型泛IllegalArgumentException
     * obj 为 null 时返回空字符串
     */
    private fun <A> serializableObj(obj: A): String {
        var objectOutputStream: ObjectOutputStream? = null
        var byteArrayOutputStream: ByteArrayOutputStream? = null
        // Null is turned into an empty string instead of reaching the Serializable check.
        if (obj == null) {
            return ""
        }
        if (obj !is Serializable) {
            throw IllegalArgumentException("the obj must implement Serializble")
        }
        byteArrayOutputStream = ByteArrayOutputStream()
        objectOutputStream = ObjectOutputStream(byteArrayOutputStream)
        objectOutputStream.writeObject(obj)
        // Base64.DEFAULT can insert line breaks, and decoding with the same flag accepts them.
        val serStr = String(Base64.encode(byteArrayOutputStream.toByteArray(), Base64.DEFAULT))
        objectOutputStream.close()
        byteArrayOutputStream.close()
        return serStr
    }

    /**
     * 反序列化类
     */

    private fun <A> doSerialization(str: String): A? {
        var inputStream: InputStream? = null
        var objectInputStream: ObjectInputStream? = null
        // Any exception during decoding is logged and turned into null, so getSharedPreferences
        // falls back to the default.
        return try {
            val redStr = Base64.decode(str, Base64.DEFAULT)
            inputStream = ByteArrayInputStream(redStr)
            objectInputStream = ObjectInputStream(inputStream)
            val returnValue = objectInputStream.readObject() as A
            inputStream.close()
            objectInputStream.close()
            returnValue
        } catch (e: Exception) {
            LogUtils.e("doSerialization",e.message +e.toString())
            // Only for key user_info_content, a class mismatch also passes
            // TokenInvalidEvent(false) to EventBus.getDefault().post.
            if (e is InvalidClassException && name == "user_info_content" ) {
                EventBus.getDefault().post(TokenInvalidEvent(false))
            }
            null
        } finally {
            // Closing here also covers the failure path, where the close calls inside try are
            // skipped.
            inputStream?.close()
            objectInputStream?.close()
        }
    }

    /**
     * Every read goes straight to SharedPreferences; the delegate caches nothing.
     */
    operator fun getValue(thisRef: Any?, property: KProperty<*>): T {
        return getSharedPreferences(name, default)
    }

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        // thisRef and property are ignored and the key is the constructor's name, so two delegates
        // with the same name share one stored value.
        putSharedPreferences(name, value)
    }
}
