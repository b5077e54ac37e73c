/*
 * Runs an onboarding screen that asks for the draw-over-other-apps permission and then sends the
 * user on. onCreate gives each row, each switch and the title its own PermissionClickListener,
 * built with a distinct index. It also removes the first two rows when "show_default_screen" is
 * set. The overlay result returns through onActivityResult under overlayRequestCode and is logged
 * to Firebase Analytics. If the permission was granted, openNextScreen records that this step is
 * done and starts either the language screen or the main screen.
 */
package com.dalvilor.chat.main.Activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.util.Log
import android.view.View
import app.binding2.BaseActivity
import app.binding2.ViewBindingFactory
import app.binding.PermissionActivityBinding
import com.google.firebase.analytics.FirebaseAnalytics
import com.dalvilor.chat.activities.MainActivity
import utils.ActivityUtils
import app.settings.PermissionClickListener
import app.settings.PermissionToggleListener

class PermissionActivity : BaseActivity() {

    /**
     * Request code that onActivityResult matches. Any other code goes only to the superclass and
     * is otherwise ignored.
     */
    @JvmField val overlayRequestCode = 100
    @JvmField var overlayChecked = false
    @JvmField var isPermissionPending = false
    @JvmField var retryCount = 0
    @JvmField val handler = Handler()

    /**
     * Lazy without synchronization, so the binding is built on first access and must only be read
     * from the main thread.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) { ViewBindingFactory(this, 11).invoke() as PermissionActivityBinding }




    fun requestOverlayPermission() {
        requestPermission(9, PermissionToggleListener(this, 0))
    }

    fun openNextScreen() {
        // Marks this step as done before navigating. apply() writes the flag asynchronously.
        ActivityUtils.getConfig(this).prefs.edit().putBoolean("allow_permission_screen", true).apply()
        // A missing key counts as false. LanguageActivity therefore opens until
        // "set_language_screen" is stored as true, and MainActivity opens after that.
        val nextActivity = if (!ActivityUtils.getConfig(this).prefs.getBoolean("set_language_screen", false)) {
            Intent(this, LanguageActivity::class.java)
        } else {
            Intent(this, MainActivity::class.java)
        }

        startActivity(nextActivity)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        setLayoutViews(binding.secondRoot, binding.scrollView, true, true)

        binding.rowFirst.setOnClickListener(PermissionClickListener(this,0))
        binding.rowSecond.setOnClickListener(PermissionClickListener(this,1))
        binding.rowThird.setOnClickListener(PermissionClickListener(this,2))
        binding.switchFirst.setOnClickListener(PermissionClickListener(this,3))
        binding.switchSecond.setOnClickListener(PermissionClickListener(this,4))
        binding.switchThird.setOnClickListener(PermissionClickListener(this,5))
        binding.titleLabel.setOnClickListener(PermissionClickListener(this,6))

        // GONE removes the two rows from the layout rather than just hiding them.
        if (ActivityUtils.getConfig(this).prefs.getBoolean("show_default_screen",false)){
            binding.rowFirst.visibility = View.GONE
            binding.rowSecond.visibility = View.GONE
        }
    }


    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // resultCode is only logged, and Settings.canDrawOverlays decides the outcome. For
        // example, RESULT_CANCELED (0) with the permission granted still counts as allowed and
        // moves on.
        if (requestCode == overlayRequestCode) {
            Log.d("r_code_Check","resultCode: $resultCode")
            val firebaseAnalytics = FirebaseAnalytics.getInstance(this)
            val params = Bundle()
            if (Settings.canDrawOverlays(this)) {
                Log.d("r_code_Check","true: $resultCode")
                params.putBoolean("OverlayPermissionAllowed", true)
                firebaseAnalytics.logEvent("OverlayPermissionAllowed", params)
                openNextScreen()
            } else { Log.d("r_code_Check","false: $resultCode")
                params.putBoolean("OverlayPermissionDenied", true)
                // After a denial the user stays on this screen, and nothing further happens here.
                firebaseAnalytics.logEvent("OverlayPermissionDenied", params)
            }
        }
    }
    override fun onBackPressed() {
        // finishAffinity closes this activity and those below it in the task with the same
        // affinity, so back leaves the flow instead of returning to the previous screen.
        finishAffinity()
    }
}
