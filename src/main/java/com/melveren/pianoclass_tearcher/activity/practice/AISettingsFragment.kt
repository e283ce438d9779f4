/*
 * Shows eight switches for the practice mode given at construction. Each is stored in
 * SharedPreferences under a key built from the mode's ordinal and the switch name. Each switch
 * starts from the stored value, or from its default when nothing is stored. Every change is saved
 * first and then reported through the callback. The static getSetting and setSetting let the
 * practice screens read and write the same keys. The zhilan button posts a BusEvent instead of
 * storing anything.
 */
package com.melveren.pianoclass_tearcher.activity.practice

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.fragment.app.Fragment
import com.example.commonlib.base.BusEvent
import com.melveren.pianoclass_tearcher.databinding.FragmentAiSettingsBinding
import org.greenrobot.eventbus.EventBus
import ysgq.yuehyf.com.androidframework.SharedPreferencesUtils

/**
 * Settings page of the help drawer of the practice screens: switches kept per practice mode; a
 * change is reported to the screen through [OnSwitchSettingCallBack].
 */
class AISettingsFragment(
    private val modelType: ModelType = ModelType.APPRAISAL,
    private val callBack: OnSwitchSettingCallBack? = null
) : Fragment() {

    interface OnSwitchSettingCallBack {
        fun onSettingChange(item: SettingItem)
    }

    companion object {
        enum class ModelType { PHRASE, PRACTICE, APPRAISAL }

        enum class SettingItem(val defValue: Boolean) {
            AUTOFINISHED(true), PROTECTOREYEMODE(false), KAKATIP(true), RAINBOW(true), DROPSTAR(true),
            CUOYINTISHI(true), GENDENG(true), YANYIN(false)
        }

        /**
         * For APPRAISAL (ordinal 2) and KAKATIP the key is AISettings_2_KAKATIP. Reordering
         * ModelType would point a mode at another mode's stored values.
         */
        private fun key(modelType: Int, item: SettingItem) = "AISettings_${modelType}_${item.name}"

        @JvmStatic
        fun getSetting(modelType: Int, item: SettingItem): Boolean =
            SharedPreferencesUtils.getBoolean(key(modelType, item), item.defValue)

        @JvmStatic
        fun setSetting(modelType: Int, item: SettingItem, value: Boolean) =
            SharedPreferencesUtils.saveBoolean(key(modelType, item), value)
    }

    private var binding: FragmentAiSettingsBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentAiSettingsBinding.inflate(inflater, container, false)
        this.binding = binding
        bind(binding.cbAutostop, SettingItem.AUTOFINISHED)
        bind(binding.cbHuyanmode, SettingItem.PROTECTOREYEMODE)
        bind(binding.cbKakaTishi, SettingItem.KAKATIP)
        bind(binding.cbAnimRainbow, SettingItem.RAINBOW)
        bind(binding.cbAnimDropstar, SettingItem.DROPSTAR)
        bind(binding.cbCuoyinTishi, SettingItem.CUOYINTISHI)
        bind(binding.cbGendeng, SettingItem.GENDENG)
        bind(binding.cbYanyin, SettingItem.YANYIN)
        binding.sZhilan.setOnClickListener { EventBus.getDefault().post(BusEvent("sZhilan")) }
        return binding.root
    }

    private fun bind(checkBox: CheckBox, item: SettingItem) {
        // The stored state is applied before the listener is set, so showing the page neither
        // saves nor reports a change.
        checkBox.isChecked = getSetting(modelType.ordinal, item)
        checkBox.setOnCheckedChangeListener { _, isChecked ->
            setSetting(modelType.ordinal, item, isChecked)
            // Called after saving, so the callback reads the new value through getSetting.
            callBack?.onSettingChange(item)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
