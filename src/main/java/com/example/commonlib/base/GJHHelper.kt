package com.example.commonlib.base

import android.app.Application
import android.content.Context
import androidx.annotation.StringRes
import com.orhanobut.hawk.Hawk
import java.lang.reflect.Modifier
import java.util.Locale
import ysgq.yuehyf.com.communication.GlobleStaticString
import ysgq.yuehyf.com.communication.utils.GlobalUtils

/**
 * App language. The choice made in the language screen is stored in Hawk as "LanguageType" + uid
 * (0 simplified, 1 traditional, 2 English); without one the system language is followed.
 */
object GJHHelper {

    /** Images that carry text are named per language in a string resource; returns that drawable. */
    @JvmStatic
    fun getLocalDrawableId(context: Context, @StringRes nameId: Int): Int =
        context.resources.getIdentifier(context.getString(nameId), "drawable", context.packageName)

    /** Reads the stored choice into GlobalUtils.isEnglish / isFanti and applies it. */
    @JvmStatic
    fun initLanguage(context: Context) {
        when (Hawk.get("LanguageType" + GlobalUtils.uid, -1)) {
            0 -> setFlags(english = false, fanti = false)
            1 -> setFlags(english = false, fanti = true)
            2 -> setFlags(english = true, fanti = false)
            else -> {
                val sys = Hawk.get("sysLocal", Locale.getDefault())
                setFlags(sys.language == "en", sys.language == "zh" &&
                        (sys.script == "Hant" || sys.country in listOf("TW", "HK", "MO")))
            }
        }
        initAppLanguage(context)
    }

    private fun setFlags(english: Boolean, fanti: Boolean) {
        GlobalUtils.isEnglish = english
        GlobalUtils.isFanti = fanti
    }

    /**
     * Puts the chosen locale on the context and the application. After a landscape screen
     * ([afterLandscape]) GlobalUtils.goLandscape is cleared.
     */
    @JvmStatic
    @JvmOverloads
    fun initAppLanguage(context: Context, afterLandscape: Boolean = false) {
        val locale = when {
            GlobalUtils.isEnglish -> Locale.US
            GlobalUtils.isFanti -> Locale.TRADITIONAL_CHINESE
            else -> Locale.SIMPLIFIED_CHINESE
        }
        Locale.setDefault(locale)
        listOf(context, context.applicationContext).forEach {
            val res = it.resources
            val config = res.configuration
            config.setLocale(locale)
            res.updateConfiguration(config, res.displayMetrics)
        }
        if (afterLandscape) GlobalUtils.goLandscape = false
    }

    /** Loads each text of GlobleStaticString again from the string resource of the same name. */
    @JvmStatic
    fun reloadStrings(application: Application) {
        val res = application.resources
        GlobleStaticString::class.java.declaredFields
            .filter { Modifier.isStatic(it.modifiers) && !Modifier.isFinal(it.modifiers) && it.type == String::class.java }
            .forEach {
                val id = res.getIdentifier(it.name, "string", application.packageName)
                if (id != 0) {
                    it.isAccessible = true
                    it.set(null, res.getString(id))
                }
            }
    }
}
