package com.dalvilor.chat.activities

import android.os.Bundle
import app.binding.NewConversationBinding
import app.binding2.BaseActivity
import app.binding2.ViewBindingFactory

/** The new-chat screen, opened from the main screen. So far only its layout; the contact list comes later. */
class NewChatActivity : BaseActivity() {
    val binding by lazy(LazyThreadSafetyMode.NONE) { ViewBindingFactory(this, 4).invoke() as NewConversationBinding }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }
}
