/*
 * Each value type has a matching get and save pair addressed by group and key. Every getter takes
 * a default, and all values and defaults are boxed types, String or Set of String.
 */
package app.storage;

import java.util.Set;

/**
 * Retrieves and saves values of various types under a key within a group.
 */
public interface PreferenceStore {

    Boolean getBool(String group, String key, Boolean defValue);

    Integer getInt(String group, String key, Integer defValue);

    Long getLong(String group, String key, Long defValue);

    Set<String> getStringSet(String group, String key, Set<String> defValues);

    String getString(String group, String key, String defValue);

    void saveBool(String group, String key, Boolean value);

    void saveInt(String group, String key, Integer value);

    void saveLong(String group, String key, Long value);

    void saveStringSet(String group, String key, Set<String> value);

    void saveString(String group, String key, String value);
}
