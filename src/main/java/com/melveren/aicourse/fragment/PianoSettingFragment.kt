/*
 * Runs the piano setting screen: a three-option radio group sets the material volume through the
 * injected IMaterialVolume, and a tap on the connect row opens a Wi-Fi or BLE connect dialog
 * route. initView wires every listener and then paints the connection state, and that painting
 * reruns whenever a "CONNECTED_CHANGE" string arrives over the default EventBus. Registration
 * happens in initView and unregistration in onDestroy, so the two calls must stay paired.
 */
package com.melveren.aicourse.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.core.view.children
import com.example.commonlib.router.jump
import com.example.commonlib.setOnDelayClickListener
import com.melveren.di.IMaterialVolume
import com.melveren.feature_course.R
import com.melveren.feature_course.databinding.FragmentPianoSettingBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import ysgq.yuehyf.com.communication.utils.GlobalUtils

@AndroidEntryPoint
class PianoSettingFragment : Hilt_PianoSettingFragment() {
    /**
     * Set in onCreateView; initView and the event handler both read it, so neither may run before
     * the view is inflated.
     */
    private lateinit var binding: FragmentPianoSettingBinding

    @Inject
    lateinit var mMaterialTool: IMaterialVolume

    override fun getIntentData(bundle: Bundle) {
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentPianoSettingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initView() {
        EventBus.getDefault().register(this)
        mMaterialTool.initVolumeSetting()
        // The callback's second argument is used as a drawable resource id, and the !! throws if
        // it arrives null.
        mMaterialTool.setOnVolumeChanged { _, volumeRes, _ ->
            binding.ivMaterialVolume.setImageResource(volumeRes!!)
        }

        // The buttons map to values out of visual order: low sends 0, middle sends 2, high sends
        // 1.
        binding.rgMaterial.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.rb_low -> {
                    mMaterialTool.setSettingVolume(0)
                }

                R.id.rb_middle -> {
                    mMaterialTool.setSettingVolume(2)
                }

                R.id.rb_high -> {
                    mMaterialTool.setSettingVolume(1)
                }
            }
        }
        // Only the Wi-Fi flag is tested, so the BLE route is chosen both when BLE is connected and
        // when nothing is.
        binding.llConnectPiano.setOnDelayClickListener {
            if (GlobalUtils.isConnetWifi) {
                jump("/app/WifiConnectDialogActivity")
            } else {
                jump("/app/BleConnectDialogActivity")
            }
        }
        // Runs after the radio listener is set, so checking rb_middle here fires that listener and
        // sends setting volume 2, unless middle was already checked.
        initConnectStatus()
    }

    private fun initConnectStatus() {
        if (GlobalUtils.isConnetWifi || GlobalUtils.isConnetBle) {
            binding.ivStatus.setImageResource(R.drawable.icon_piano_connected)
            binding.tvStatus.text = context?.getString(R.string.has_connected)
            for (rb in binding.rgMaterial.children) {
                rb as RadioButton
                rb.isEnabled = true
                if (rb.id == R.id.rb_middle) {
                    rb.isChecked = true
                }
            }
        } else {
            // With no connection, every option is cleared and disabled so no volume can be picked.
            for (rb in binding.rgMaterial.children) {
                rb as RadioButton
                rb.isChecked = false
                rb.isEnabled = false
            }
            binding.ivStatus.setImageResource(R.drawable.icon_piano_disconnected)
            binding.tvStatus.text = context?.getString(R.string.not_conncted)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onStringEvent(event: String) {
        if ("CONNECTED_CHANGE" == event) {
            initConnectStatus()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the shared isSettingLidu flag when the screen is destroyed.
        GlobalUtils.isSettingLidu = false
        EventBus.getDefault().unregister(this)
    }
}
