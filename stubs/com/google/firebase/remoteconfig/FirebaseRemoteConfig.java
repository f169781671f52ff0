/*
 * Stand-in for Firebase Remote Config: the members the app calls. There is no Firebase project here: a fetch
 * reads the values from the JSON file (key -> value) that the system property remote.config names, such as
 * values.json beside this file, and they are active at once; ${name} in a value stands for the system property
 * name (ads.server: the house-ads stand-in). Without the file, every key reads as its default ("", 0, false).
 */
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();
    private static final Pattern PROPERTY = Pattern.compile("\\$\\{([^}]+)}");

    private volatile JsonObject values = new JsonObject();

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    public Task<Void> fetch() {
        load();
        return Tasks.forResult(null);
    }

    public Task<Boolean> fetchAndActivate() {
        return Tasks.forResult(load());
    }

    /** Reads the values file; true when it was there. */
    private boolean load() {
        String file = System.getProperty("remote.config");
        try {
            values = file == null ? new JsonObject() : JsonParser.parseString(Files.readString(Path.of(file))).getAsJsonObject();
            return file != null;
        } catch (IOException e) {
            values = new JsonObject();
            return false;
        }
    }

    public String getString(String key) {
        JsonElement value = values.get(key);
        if (value == null) return "";
        Matcher m = PROPERTY.matcher(value.isJsonPrimitive() ? value.getAsString() : value.toString());
        StringBuilder out = new StringBuilder();
        while (m.find()) m.appendReplacement(out, Matcher.quoteReplacement(System.getProperty(m.group(1), "")));
        return m.appendTail(out).toString();
    }

    public long getLong(String key) {
        try {
            return Long.parseLong(getString(key));
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    public boolean getBoolean(String key) {
        return Boolean.parseBoolean(getString(key));
    }
}
