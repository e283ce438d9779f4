/*
 * Lets the user pick one of three languages, marked by check images ivLanguage1 to ivLanguage3. On
 * start, initView marks the current choice from GlobalUtils.isEnglish and isFanti. A tap on an
 * unselected row stores the choice per user with Hawk, updates the global flags, shows a toast and
 * relaunches WelcomeActivity through openActivityClearTask. Setup runs in onCreateOriginal through
 * the timing proxy, and the binding must be assigned before initTitleBar and initView.
 */
package com.melveren.pianoclass_tearcher.activity.mine

import android.os.Bundle
import android.view.View

import com.example.commonlib.setOnDelayClickListener
import com.orhanobut.hawk.Hawk
import com.melveren.pianoclass_tearcher.R
import com.melveren.pianoclass_tearcher.WelcomeActivity
import com.melveren.pianoclass_tearcher.base.BaseActivity
import com.melveren.pianoclass_tearcher.databinding.ActivityLanguageBinding
import com.melveren.pianoclass_tearcher.utils.ToastUtils

import ysgq.yuehyf.com.communication.utils.GlobalUtils

class LanguageActivity : BaseActivity() {

    /**
     * Assigned in onCreateOriginal; reading it before then throws because it is lateinit.
     */
    private lateinit var binding: ActivityLanguageBinding

    internal fun onCreateOriginal(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLanguageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initTitleBar()
        initView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        LanguageActivity_boostWeave.MethodProxy_onCreate2(this, savedInstanceState)
    }

    private fun initTitleBar() {
        binding.includeTitle1.toolbarTitle.text = getString(R.string.language_select)
        binding.includeTitle1.ivBack.setOnClickListener { finish() }
    }

    fun initView() {
        // isEnglish is checked first, so it wins over isFanti. For example, isEnglish false with
        // isFanti true marks row 2, and with both false row 1 is marked.
        if (GlobalUtils.isEnglish) {
            binding.ivLanguage3.visibility = View.VISIBLE
            binding.ivLanguage1.visibility = View.GONE
            binding.ivLanguage2.visibility = View.GONE
        } else {
            if (GlobalUtils.isFanti) {
                binding.ivLanguage2.visibility = View.VISIBLE
                binding.ivLanguage1.visibility = View.GONE
            } else {
                binding.ivLanguage2.visibility = View.GONE
                binding.ivLanguage1.visibility = View.VISIBLE
            }
        }
        binding.rlLanguage1.setOnDelayClickListener {
            // Each handler returns early if its row is already marked, so tapping the current
            // language neither saves nor restarts.
            if (binding.ivLanguage1.visibility == View.VISIBLE) {
                return@setOnDelayClickListener
            } else {
                binding.ivLanguage1.visibility = View.VISIBLE
                binding.ivLanguage2.visibility = View.GONE
                binding.ivLanguage3.visibility = View.GONE
                // The key includes the user id, so each user keeps their own choice; for example,
                // uid 42 stores 0 under "LanguageType42". Rows 1, 2 and 3 store 0, 1 and 2.
                Hawk.put("LanguageType" + GlobalUtils.uid, 0)
                GlobalUtils.isEnglish = false
                GlobalUtils.isFanti = false
                ToastUtils.showLongToast(mContext, getString(R.string.setting_language_success))
                // The app restarts at WelcomeActivity through the base class helper, and finish
                // also closes this screen.
                openActivityClearTask(WelcomeActivity::class.java, null)
                finish()
            }
        }
        binding.rlLanguage2.setOnDelayClickListener {
            if (binding.ivLanguage2.visibility == View.VISIBLE) {
                return@setOnDelayClickListener
            } else {
                binding.ivLanguage2.visibility = View.VISIBLE
                binding.ivLanguage1.visibility = View.GONE
                binding.ivLanguage3.visibility = View.GONE
                // Row 2 stores type 1, sets isFanti and clears isEnglish so that initView marks
                // row 2 next time.
                Hawk.put("LanguageType" + GlobalUtils.uid, 1)
                GlobalUtils.isEnglish = false
                GlobalUtils.isFanti = true
                ToastUtils.showLongToast(mContext, getString(R.string.setting_language_success))
                openActivityClearTask(WelcomeActivity::class.java, null)
                finish()
            }
        }

        binding.rlLanguage3.setOnDelayClickListener {

            if (binding.ivLanguage3.visibility == View.VISIBLE) {
                return@setOnDelayClickListener
            } else {
                binding.ivLanguage3.visibility = View.VISIBLE
                binding.ivLanguage1.visibility = View.GONE
                binding.ivLanguage2.visibility = View.GONE
                Hawk.put("LanguageType" + GlobalUtils.uid, 2)
                // isFanti is left unchanged here, but because initView checks isEnglish first, row
                // 3 is still the one marked.
                GlobalUtils.isEnglish = true
                ToastUtils.showLongToast(mContext, getString(R.string.setting_language_success))
                openActivityClearTask(WelcomeActivity::class.java, null)
                finish()
            }
        }
    }
}
