/*
 * A contacts screen whose title-bar right action opens a text-input dialog; confirming it sends a
 * private chat message to the typed id, as JSON, through the chat manager. The base class calls
 * initView before initListener, so commonTitleView is bound before the click listener uses it. The
 * dialog is built once per fragment and reused on later clicks.
 */
package com.evtavo.thinkim.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import com.google.gson.Gson
import com.evtavo.thinkim.R
import com.evtavo.thinkim.core.im.ThinkClient
import com.evtavo.thinkim.model.viewmodel.ContactViewModel
import com.evtavo.thinkim.ui.dialog.InputDialog
import com.evtavo.thinkim.ui.widget.CommonTitleView

class ContactFragment : ThinkIMBaseFragment<ContactViewModel>() {

    private lateinit var commonTitleView: CommonTitleView
    private var inputDialog: InputDialog? = null
    override fun getLayoutId() = R.layout.fragment_contact_list_layout

    override fun initView(view: View, savedInstanceState: Bundle?) {
        commonTitleView = view.findViewById(R.id.ctv)
    }

    override fun setObserve() {

    }

    override fun initListener() {
        commonTitleView.setRightClickListener {
            showInputDialog(this)
        }
    }

    override fun initData() {
        
    }

    companion object {
        /**
         * Builds the dialog and its listener only on the first call, so later clicks show the same
         * instance and never stack listeners.
         */
        private fun showInputDialog(fragment: ContactFragment) {
            if (fragment.inputDialog == null) {
                fragment.inputDialog = InputDialog()
                fragment.inputDialog?.setListener(object : InputDialog.OnListener {
                    override fun onConfirm(dialog: DialogFragment, content: String) {
                        // Nothing is sent when there is no current IM user.
                        ThinkClient.instance.currentIMUser?.let {
                            // The message becomes
                            // {"type":"chatMessagePrivate","data":{"from_id":<current
                            // user>,"to_id":<typed text>,"content":"Hello"}}, so the typed text is
                            // the recipient id, not the message body.
                            val data:MutableMap<String, Any?> = HashMap()
                            data["type"] = "chatMessagePrivate"
                            val payload:MutableMap<String, Any?> = HashMap()
                            payload["from_id"] = ThinkClient.instance.currentUser
                            payload["to_id"] = content
                            payload["content"] = "Hello"
                            data["data"] = payload
                            ThinkClient.instance.chatManager.sendTextMessage(Gson().toJson(data), content)
                        }
                    }
                })

            }
            fragment.inputDialog?.show(fragment.childFragmentManager, "input")
        }
    }
}
