/*
 * Shows a fixed notes layout and nothing else, leaving the intent-data and view setup hooks empty.
 */
package com.melveren.aicourse.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.example.commonlib.base.BaseFragment
import com.melveren.feature_course.databinding.FragmentDefinitionOfNotesBinding

class DefinitionOfNotesFragment : BaseFragment() {
    /**
     * Inflated against container but not attached, so the fragment manager attaches it.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FragmentDefinitionOfNotesBinding.inflate(inflater, container, false).root

    override fun getIntentData(bundle: Bundle) {
    }

    override fun initView() {
    }
}
