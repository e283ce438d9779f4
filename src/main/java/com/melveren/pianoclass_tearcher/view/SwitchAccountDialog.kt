/*
 * Shows a list of accounts configured through Builder. The builder carries the accounts, the code
 * and id for a password change, and an optional switch callback; build() attaches it to a new
 * dialog. onCreateView fills the list. A tap on a row goes to onAccountChosen, which runs the
 * switch callback when one is set and otherwise starts the password screen with that account's
 * details.
 */
package com.melveren.pianoclass_tearcher.view

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melveren.pianoclass_tearcher.activity.security.FindPasswordSetActivity
import com.melveren.pianoclass_tearcher.databinding.DialogSwitchAccountBinding
import com.melveren.pianoclass_tearcher.databinding.ItemSwitchAccountInfoBinding
import ysgq.yuehyf.com.communication.entry.MoreUserInfo

/**
 * Lists the accounts bound to one phone number. In change-password mode a tap opens the
 * set-password screen for that account (request code 1000 on the hosting activity); in switch mode
 * a tap hands the account to the switch.
 */
class SwitchAccountDialog : DialogFragment() {

    /**
     * Kept only in memory, not in saved state; after the system recreates the fragment it is null
     * and onCreateView dismisses.
     */
    private var builder: Builder? = null

    class Builder(internal val accounts: List<MoreUserInfo>) {
        internal var verificationCode = ""
        internal var smId = ""
        internal var onSwitch: ((MoreUserInfo) -> Unit)? = null

        /**
         * Only stores the values that onAccountChosen puts into the intent; it does not select the
         * mode by itself, since a switch callback set alongside it takes precedence.
         */
        fun changePassword(verificationCode: String, smId: String): Builder {
            this.verificationCode = verificationCode
            this.smId = smId
            return this
        }

        fun switchAccount(onSwitch: (MoreUserInfo) -> Unit): Builder {
            this.onSwitch = onSwitch
            return this
        }

        fun build(): SwitchAccountDialog = SwitchAccountDialog().also { it.builder = this }
    }

    fun show(manager: FragmentManager) {
        // Skips a second show while the fragment is still added, so repeated calls don't add it to
        // the manager twice.
        if (!isAdded) show(manager, "SwitchAccountDialog")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DialogSwitchAccountBinding.inflate(inflater, container, false)
        val b = builder
        if (b == null) {
            // Recreated by the system without its builder: nothing to show.
            dismissAllowingStateLoss()
            return binding.root
        }
        binding.rvContent.layoutManager = LinearLayoutManager(requireContext())
        // The adapter reads the builder's account list directly by position.
        binding.rvContent.adapter = AccountAdapter(b.accounts) { onAccountChosen(b, it) }
        binding.tvCancel.setOnClickListener { dismiss() }
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Replaces the dialog window's default background with a transparent one once the window
        // exists.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    private fun onAccountChosen(b: Builder, info: MoreUserInfo) {
        // With a switch callback set, the account goes to it, the dialog closes and the password
        // screen is never started.
        b.onSwitch?.let {
            it(info)
            dismiss()
            return
        }
        val activity = requireActivity()
        val intent = Intent(activity, FindPasswordSetActivity::class.java)
        intent.putExtra("phone", info.phoneNumber)
        intent.putExtra("smId", b.smId)
        intent.putExtra("scode", b.verificationCode)
        intent.putExtra("userId", info.id)
        // Started from the activity rather than the fragment, so the result arrives in the
        // activity's onActivityResult even though this dialog is dismissed right after.
        activity.startActivityForResult(intent, 1000)
        dismiss()
    }

    private class AccountAdapter(
        private val accounts: List<MoreUserInfo>,
        private val onClick: (MoreUserInfo) -> Unit
    ) : RecyclerView.Adapter<AccountAdapter.Holder>() {

        class Holder(val binding: ItemSwitchAccountInfoBinding) :
            RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
            Holder(ItemSwitchAccountInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val info = accounts[position]
            holder.binding.tvName.text = info.name
            /**
             * The selection mark is hidden on every row, and a tap anywhere on the row reports
             * that row's account.
             */
            holder.binding.ivSelected.visibility = View.GONE
            holder.binding.root.setOnClickListener { onClick(info) }
        }

        override fun getItemCount(): Int = accounts.size
    }
}
