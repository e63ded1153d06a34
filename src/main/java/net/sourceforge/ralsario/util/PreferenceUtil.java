package net.sourceforge.ralsario.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * SharedPreferences 관리 Util
 */
public class PreferenceUtil {

    // PreferenceUtil 개체
    private static PreferenceUtil _preference;

    // SharedPreferences 개체
    private SharedPreferences _sharedPreferences;

    /**
     * Bound to the first Context passed in. Later contexts are ignored.
     */
    public static PreferenceUtil instance(Context context) {
        if (_preference == null) {
            _preference = new PreferenceUtil(context);
        }

        return _preference;
    }

    /**
     * Reads the app's default SharedPreferences. A directly built instance shares the same file as
     * the singleton.
     */
    public PreferenceUtil(Context context) {
        _sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * SharedPreferences Data 입력
     *
     * @param key - String 타입의 Key 값
     * @param value - Key 값에 입력될 String 타입의 데이터 값
     */
    public void set(String key, String value) {
        SharedPreferences.Editor ed = _sharedPreferences.edit();
        ed.putString(key, value);
        // commit writes synchronously before returning, so the calling thread waits on storage.
        ed.commit();
    }

    /**
     * SharedPreferences Data 요청
     *
     * @param key - String 타입의 Key 값
     * @return Key값에 맞는 데이터 String 반환
     */
    public String get(String key) {
        // Returns null when the key has never been set.
        return _sharedPreferences.getString(key, null);
    }

    /**
     * SharedPreferences Data 입력
     *
     * @param key - String 타입의 Key 값
     * @param value - Key 값에 입력될 boolean 타입의 데이터 값
     */
    public void set(String key, boolean value) {
        SharedPreferences.Editor ed = _sharedPreferences.edit();
        ed.putBoolean(key, value);
        ed.commit();
    }

    /**
     * SharedPreferences Data 요청
     *
     * @param key - String 타입의 Key 값
     * @param def_value - boolean 타입의 데이터 값
     * @return Key값에 맞는 데이터 boolean 반환
     */
    public boolean get(String key, boolean def_value) {
        return _sharedPreferences.getBoolean(key, def_value);
    }

    /**
     * SharedPreferences Data 입력
     *
     * @param key - String 타입의 Key 값
     * @param value - Key 값에 입력될 int 타입의 데이터 값
     */
    public void set(String key, int value) {
        SharedPreferences.Editor ed = _sharedPreferences.edit();
        ed.putInt(key, value);
        ed.commit();
    }

    /**
     * SharedPreferences Data 입력
     *
     * @param key - String 타입의 Key 값
     * @param value - Key 값에 입력될 long 타입의 데이터 값
     */
    public void set(String key, long value) {
        SharedPreferences.Editor ed = _sharedPreferences.edit();
        ed.putLong(key, value);
        ed.commit();
    }

    /**
     * SharedPreferences Data 요청
     *
     * @param key - String 타입의 Key 값
     * @param def_value - int 타입의 데이터 값
     * @return Key값에 맞는 데이터 int 반환
     */
    public int get(String key, int def_value) {
        // Reading a key stored as another type throws ClassCastException.
        return _sharedPreferences.getInt(key, def_value);
    }

    /**
     * SharedPreferences Data 요청
     *
     * @param key - String 타입의 Key 값
     * @param def_value - long 타입의 데이터 값
     * @return Key값에 맞는 데이터 long 반환
     */
    public long get(String key, long def_value) {
        // Overloads pick the stored type from the argument: set(key, 5) stores an int, and
        // get(key, 0L) on that key then throws ClassCastException.
        return _sharedPreferences.getLong(key, def_value);
    }

    /**
     * SharedPreferences Data 삭제
     *
     * @param key - String 타입의 Key 값
     */
    public void remove(String key) {
        SharedPreferences.Editor ed = _sharedPreferences.edit();
        ed.remove(key);
        ed.commit();
    }

}
