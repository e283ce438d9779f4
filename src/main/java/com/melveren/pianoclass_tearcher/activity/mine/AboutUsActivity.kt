/*
 * Shows the about screen with a registration line built from two string resources and a back row
 * that closes the activity. Setup runs in onCreateOriginal, reached through the timing proxy.
 */
package com.melveren.pianoclass_tearcher.activity.mine

import android.os.Bundle
import android.widget.RelativeLayout
import android.widget.TextView

import com.melveren.pianoclass_tearcher.R
import com.melveren.pianoclass_tearcher.base.BaseActivity

class AboutUsActivity : BaseActivity() {

    internal fun onCreateOriginal(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_about_us)
        val icp_detailinfo = findViewById<TextView>(R.id.icp_detailinfo)
        // icp_code is inserted as the format argument of the icp_detail string resource.
        icp_detailinfo.text = getString(R.string.icp_detail, getString(R.string.icp_code))
        // Unlike the other screens, this uses a plain click listener instead of
        // setOnDelayClickListener.
        findViewById<RelativeLayout>(R.id.ll_back).setOnClickListener { finish() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        AboutUsActivity_boostWeave.MethodProxy_onCreate2(this, savedInstanceState)
    }
}
