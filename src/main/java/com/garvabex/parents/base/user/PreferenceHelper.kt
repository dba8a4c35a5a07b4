/*
 * Backs Kotlin delegated properties with one shared preferences file, opened lazily from the
 * application, and stores each property under the key given as name. Reads choose the storage form
 * from the runtime type of the default, and writes choose it from the type of the value.
 * Primitives and strings map to the matching preference type. Maps are kept as a JSON array of
 * one-entry objects, and any other value is Java-serialized and Base64-encoded into a string.
 */
package com.garvabex.parents.base.user

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.util.Base64
import com.garvabex.parents.base.AppParamsImpl
import com.garvabex.parents.utils.LogUtils
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.InvalidClassException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable
import kotlin.reflect.KProperty
import org.json.JSONArray
import org.json.JSONObject

class PreferenceHelper<T>(val name: String, private val default: T) {

    operator fun getValue(thisRef: Any?, property: KProperty<*>): T {
        return getSharedPreferences(name,default)
    }

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        putSharedPreferences(name,value)
    }

    @SuppressLint("CommitPrefEdits")
    private fun putSharedPreferences(name: String, value: T) = with(prefs.edit()) {
        // A Map is kept as JSON text. Any other non-primitive value must be Serializable or
        // serializableObj throws.
        when (value) {
            is Long -> putLong(name, value)
            is String -> putString(name, value)
            is Int -> putInt(name, value)
            is Boolean -> putBoolean(name, value)
            is Float -> putFloat(name, value)
            is Map<*, *> -> putString(
                name,
                convertMapToString(value as Map<String, Any?>)
            )
            else -> putString(name, serializableObj(value))
        }.apply()
    }

    /**
     * A missing key yields the default. If a value of another type is stored under the key, the
     * typed getter throws rather than returning the default.
     */
    private fun getSharedPreferences(name: String, default: T): T = with(prefs) {
        val res: Any = when (default) {
            is Long -> getLong(name, default!!)
            is String -> getString(name, default!!) ?: default
            is Int -> getInt(name, default!!)
            is Boolean -> getBoolean(name, default!!)
            is Float -> getFloat(name, default!!)
            is Map<*, *> ->
                try {
                    // A missing key reads as an empty JSON array, which gives an empty map.
                    convertStringToMap(
                        getString(
                            name, JSONArray().toString()
                        ) ?: JSONArray().toString()
                    )
                } catch (e: Exception) {
                    // Unparseable text is removed so that later reads start empty. The returned
                    // map is a new empty HashMap, whatever the default held.
                    clearPreference(name)
                    return HashMap<String, Any>() as T
                }
            else -> {
                // The default's own serialized form stands in for a missing key, so a missing key
                // decodes to a fresh copy of the default. If decoding fails, the null result falls
                // back to the default object itself.
                return doSerialization<T>(getString(name, serializableObj(default)) ?: serializableObj(default)) ?: default
            }
        }
        res as T
    }

    /**
     * Writes the object with an ObjectOutputStream and returns the bytes as Base64 text. A
     * non-null value that is not Serializable is rejected with IllegalArgumentException.
     */
    private fun <T> serializableObj(obj:T): String{
        if(obj != null && obj is Serializable){
            val bos = ByteArrayOutputStream()
            val oos = ObjectOutputStream(bos)
            oos.writeObject(obj)
            val str = String(Base64.encode(bos.toByteArray(),Base64.DEFAULT), Charsets.UTF_8)
            oos.close()
            bos.close()
            return str
        }else if(obj != null){
            throw IllegalArgumentException("the obj must implement Serializble")
        }
        return ""
    }

    /**
     * Reverses serializableObj. Any failure is logged and yields null, and both streams are closed
     * either way. An InvalidClassException while reading the key user_info_content also calls
     * tokenInvalid(false).
     */
    private fun <T> doSerialization(str:String): T? {
        var bis:ByteArrayInputStream? = null
        var ois:ObjectInputStream? = null
        try {
            val byteArray = Base64.decode(str,Base64.DEFAULT)
            bis = ByteArrayInputStream(byteArray)
            ois = ObjectInputStream(bis)
            @Suppress("UNCHECKED_CAST")
            return ois.readObject() as? T
        }catch (e:Exception){
            LogUtils.e("doSerialization","${e.message}" + e)
            if(e is InvalidClassException && name == "user_info_content"){
                AppParamsImpl.get().a.tokenInvalid(false)
            }
        }finally {
            bis?.close()
            ois?.close()
        }
        return null
    }

    /**
     * Checks any key in the shared file, not only the key of this delegate.
     */
    operator fun contains(key: String): Boolean = prefs.contains(key)

    fun getAll(): Map<String, *> = prefs.all

    companion object{
        private const val file_name = "pelvibex_project_file"

        private val prefs: SharedPreferences by lazy {
            AppParamsImpl.get().p.getApplication().getSharedPreferences(file_name, Context.MODE_PRIVATE)
        }

        /**
         * Removes every key in the file, including the values held by all other delegates, such as
         * the login token.
         */
        fun clearPreference(){
            prefs.edit().clear().apply()
        }

        /**
         * All the given keys are removed in one edit, which is applied once.
         */
        fun clearPreference(vararg key:String){
            with(prefs.edit()){
                for (k in key){
                    remove(k)
                }
                apply()
            }
        }
    }

    /**
     * For example, {a=1, b=2} becomes [{"a":1},{"b":2}]. An entry with a null value leaves an
     * empty object, so that entry does not come back on read.
     */
    private fun convertMapToString(data: Map<String, Any?>): String {
        val array = JSONArray()
        data.entries.forEach {
            val obj = JSONObject()
            obj.put(it.key, it.value)
            array.put(obj)
        }
        return array.toString()
    }


    @Throws(Exception::class)
    private fun convertStringToMap(value: String): Map<String, Any> {
        val array = JSONArray(value)
        var map = HashMap<String, Any>()
        for (i in 0 until array.length()) {
            val obj = array.getJSONObject(i)
            val keys = obj.names()
            if (keys != null) {
                for (j in 0 until keys.length()) {
                    val key = keys.getString(j)
                    val item = obj.get(key)
                    map[key] = item
                }
            }
        }
        return map
    }
}
