/*
 * Stores values in one private preferences file, reached through MyApp.instance, so it works only
 * after MyApp.onCreate. putValue picks the typed setter from the value's runtime type and removes
 * the key on null. The getters read back with defaults. Lists are stored as Gson JSON text under a
 * single key.
 */
package com.belbera.tejiebox.utils

import android.content.Context
import android.content.SharedPreferences
import com.belbera.tejiebox.myapp.MyApp
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

object SPUtils {

    private const val FILE_NAME = "tejiebox_sp"

    /**
     * The getter looks the preferences up on every access instead of keeping a reference.
     */
    private val sp: SharedPreferences
        get() = MyApp.instance.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)

    /**
     * A null value removes the key; other types are stored as text.
     */
    fun putValue(key: String, value: Any?) {
        val editor = sp.edit()
        // A Double or any object falls through to text, so putValue("k", 5.0) stores "5.0".
        when (value) {
            null -> editor.remove(key)
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            else -> editor.putString(key, value.toString())
        }
        // apply updates the in-memory values at once and writes to disk later.
        editor.apply()
    }

    /**
     * A value stored under another type is returned as its text.
     */
    fun getString(key: String, def: String? = null): String? = sp.all[key]?.toString() ?: def

    /**
     * A key stored as text makes getInt throw ClassCastException, as SharedPreferences does.
     */
    fun getInt(key: String, def: Int = 0): Int = sp.getInt(key, def)

    fun getLong(key: String, def: Long = 0L): Long = sp.getLong(key, def)

    fun getBoolean(key: String, def: Boolean = false): Boolean = sp.getBoolean(key, def)

    fun <T> saveList(key: String, list: List<T>) {
        putValue(key, Gson().toJson(list))
    }

    /**
     * Inline and reified, so each call site's TypeToken carries the real element type.
     */
    inline fun <reified T> getList(key: String): List<T> {
        // A missing key gives an empty list.
        val json = getString(key) ?: return emptyList()
        // Stored JSON that parses to null, such as "null", also gives an empty list.
        return Gson().fromJson(json, object : TypeToken<List<T>>() {}.type) ?: emptyList()
    }
}
