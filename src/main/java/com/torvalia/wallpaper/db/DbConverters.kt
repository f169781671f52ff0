/*
 * Turns EffectConfig values and string lists into JSON text and back with Gson, so Room can keep
 * them in text columns.
 */
package com.torvalia.wallpaper.db

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torvalia.wallpaper.model.EffectConfig
import java.lang.reflect.Type

class DbConverters {
    var gson: Gson = Gson()

    @TypeConverter
    fun effectConfig2Json(config: EffectConfig) : String {
        return gson.toJson(config)
    }

    @TypeConverter
    fun json2EffectConfig(json: String): EffectConfig {
        // An empty string, such as the 2-to-3 migration default, gives a default EffectConfig
        // instead of being parsed.
        return if (json.isEmpty()) EffectConfig() else gson.fromJson(
            json,
            EffectConfig::class.java
        )
    }

    @TypeConverter
    fun stringListToJson(strings: List<String?>?): String? {
        return gson.toJson(strings)
    }

    @TypeConverter
    fun jsonToStringList(data: String?): List<String> {
        // A null column gives an empty list; the TypeToken carries the list's element type to
        // Gson.
        if (data == null) return emptyList()
        val listType: Type = object : TypeToken<List<String?>?>() {}.type
        return gson.fromJson<List<String>>(data, listType)
    }
}
