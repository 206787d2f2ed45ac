/*
 * Stores a FloatInfo built from a path as JSON in the "cjml_float" preferences and reads that
 * stored text back.
 */
package app.util2

import app.util3.PrefsUtil
import com.tormenia.app.application.CJMLApplication
import com.tormenia.app.modles.im.FloatInfo
import com.google.gson.Gson

object FloatCache {

    fun getCachePath(): String {
        // Returns the raw stored string, which setCachePath fills with FloatInfo JSON rather than
        // the bare path; returns empty when nothing was saved.
        return PrefsUtil.getStringPref(CJMLApplication.instance, "cjml_float", "key_float_cache", "")
    }

    fun setCachePath(path: String) {
        val fl = FloatInfo(path, true)
        val json = Gson().toJson(fl)
        PrefsUtil.putStringPref(CJMLApplication.instance, "cjml_float", "key_float_cache", json)
    }
}
