/*
 * Shows a single-action screen whose button behaviour lives in ActivityClickListener. When a
 * result with code 1220 returns as RESULT_OK, it moves on to PermissionActivity.
 */
package com.dalvilor.chat.main.Activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.binding2.BaseActivity
import app.binding2.ViewBindingFactory
import app.binding.SetDefaultActivityBinding
import app.binding2.ActivityClickListener

class SetDefaultActivity : BaseActivity() {

    val binding by lazy(LazyThreadSafetyMode.NONE) {
        ViewBindingFactory(this, 12).invoke() as SetDefaultActivityBinding
    }

    val requestCode = 1220

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(reqCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(reqCode, resultCode, data)
        // Both the request code and RESULT_OK must match. A cancelled or failed result leaves the
        // user here to try again.
        if (reqCode == this.requestCode && resultCode == Activity.RESULT_OK) {
            startActivity(Intent(this, PermissionActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setLayoutViews(
            binding.coordinator,
            binding.scrollView,
            true,
            true
        )

        binding.actionButton.setOnClickListener(ActivityClickListener(this, 12))
    }

    override fun onBackPressed() {
        // Back closes every activity in the task's affinity instead of returning to the previous
        // one.
        finishAffinity()
    }
}
