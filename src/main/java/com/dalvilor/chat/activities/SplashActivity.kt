/*
 * Decides where the app goes at launch. initialize sets up the window, theme and layout, and
 * queues a one-time install-referrer task; a "web" push payload is handed to Chrome, and then the
 * task closes. Otherwise it checks for restriction and connectivity, then fetches Remote Config
 * with no cache interval. On completion it either shows a message dialog, whose listeners call
 * proceed or close the task, or calls routeToStartScreen. routeToStartScreen picks the coming-soon
 * screen, the default-SMS screen or startNextScreen, and finishes the splash on every path.
 */
package com.dalvilor.chat.activities

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.util.Base64
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.dalvilor.chat.R
import com.dalvilor.chat.Advertisement.ADSMainClass
import com.dalvilor.chat.Advertisement.AdState
import com.dalvilor.chat.main.Activity.CommingActivity
import com.dalvilor.chat.main.Activity.LanguageActivity
import com.dalvilor.chat.main.Activity.PermissionActivity
import com.dalvilor.chat.main.Activity.SetDefaultActivity
import helpers.BackgroundExecutor
import app.messages.OptionListBuilder
import app.generated.misc.AdsHelper
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import utils.ActivityUtils
import app.binding2.DialogClickListener
import app.binding2.SplashCancelListener
import app.executor.ListUpdateTask
import app.media.DrmConvertSession
import com.android.installreferrer.api.InstallReferrerClient

class SplashActivity : AppCompatActivity() {

    /**
     * Assigned anew by each showMessageDialog call; reading it before the first call throws, since
     * it is lateinit.
     */
    lateinit var dialog: Dialog
    /**
     * Set in fetchRemoteConfig before fetchAndActivate starts, so the completion listener and any
     * later reader share one instance.
     */
    lateinit var remoteConfig: FirebaseRemoteConfig
    /**
     * Only one task is ever submitted: it is shut down right after the referrer task is queued, so
     * any later execute call would be rejected.
     */
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()
    /**
     * Key in this activity's getPreferences storage; a missing key reads as false, which queues
     * the referrer task.
     */
    private val installReferrerCheckedKey = "checkedInstallReferrer"
    /**
     * Filled from the launch extras "url" and "opentype"; both stay null when those extras are
     * absent.
     */
    private var url: String? = null
    private var openType: String? = null

    private val pendingListA = ArrayList<Any>()
    private val pendingListB = ArrayList<Any>()
    private val pendingListC = ArrayList<Any>()
    private val pendingListD = ArrayList<Any>()
    private val pendingListE = ArrayList<Any>()
    private val pendingListF = ArrayList<Any>()
    private val pendingListG = ArrayList<Any>()
    private val pendingListH = ArrayList<Any>()
    private val pendingListI = ArrayList<Any>()
    private val pendingListJ = ArrayList<Any>()
    private val pendingListK = ArrayList<Any>()
    private val pendingListL = ArrayList<Any>()

    /**
     * A type of "alert_msg" shows only an Ok button, and every path out of it closes the whole
     * task. Any other type shows Update and Cancel; cancelling lets the splash go on.
     */
    private fun showMessageDialog(message: String, link: String, type: String) {
        dialog = Dialog(this)
        // The transparent window background lets the inflated layout's own shape show in place of
        // the default dialog frame.
        dialog.window!!.setBackgroundDrawable((ColorDrawable(Color.TRANSPARENT)))
        val inflater = dialog.layoutInflater
        val dialogView = inflater.inflate(R.layout.maintaince_massage_box, null)
        dialog.setContentView(dialogView)

        dialog.window!!.attributes.windowAnimations = R.style.DialogAnimation
        // Back press can cancel the dialog, which fires the cancel listener below, but a touch
        // outside it cannot.
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(false)

        val okButton = dialog.findViewById<TextView>(R.id.txt_ok)
        val cancel = dialog.findViewById<TextView>(R.id.txt_cancel)
        dialog.findViewById<TextView>(R.id.txt_msg).text = message

        // Cancelling an "alert_msg" closes the task; any other message lets the splash go on.
        dialog.setOnCancelListener(SplashCancelListener(type, this))

        if (type == "alert_msg") {
            okButton.text = "Ok"
            cancel.visibility = View.GONE
        } else {
            okButton.text = "Update"
            cancel.visibility = View.VISIBLE
        }

        // cancel() is used rather than dismiss(), so the same cancel listener decides what happens
        // next.
        cancel.setOnClickListener { dialog.cancel() }
        // Ok closes the task for "alert_msg"; Update opens the link and finishes the splash.
        okButton.setOnClickListener(DialogClickListener(type, this, link))

        dialog.show()
    }

    fun showOfflineDialog() {
        // Called from initialize when the device is not online; the listener is stored on
        // AdsHelper after the dialog is shown.
        AdsHelper.showOfflineDialog(this)
        AdsHelper.offlineListener = DrmConvertSession(this, 0)
    }

    /** Goes on past the message dialog to the next screen. */
    fun proceed() {
        routeToStartScreen()
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        // All setup lives in initialize, which calls super.onCreate itself before anything else.
        initialize(savedInstanceState)
    }

    override fun onResume() {
        // refreshTheme calls super.onResume, which Android requires of every onResume override.
        refreshTheme()
    }

    companion object {
        const val ZERO_FLAG = 0
    }

    /**
     * Coming soon takes priority; otherwise the default-SMS screen is shown only when
     * "show_default_screen" is on and the app is not yet the default SMS app. The finish() at the
     * bottom runs on every branch, so the splash does not stay on the back stack.
     */
    private fun routeToStartScreen() {
        if (ADSMainClass.getComingSoon()) {
            startActivity(Intent(this, CommingActivity::class.java))
            finish()
        } else {
            if (ActivityUtils.getConfig(this).prefs.getBoolean("show_default_screen", false)) {
                if (!BackgroundExecutor.isDefaultSmsApp(this)) {
                    startActivity(Intent(this, SetDefaultActivity::class.java))
                } else {
                    startNextScreen()
                }
            } else {
                startNextScreen()
            }
        }
        finish()
    }

    /**
     * Until "allow_permission_screen" is set, the permission screen comes first. After that, the
     * language screen shows until "set_language_screen" is set, and then MainActivity does.
     * Example: permission true and language false gives LanguageActivity. The caller finishes the
     * splash.
     */
    private fun startNextScreen() {
        val intent: Intent =
            if (!ActivityUtils.getConfig(this).prefs.getBoolean("allow_permission_screen", false)) {
                Intent(this, PermissionActivity::class.java)
            } else {
                if (!ActivityUtils.getConfig(this).prefs.getBoolean("set_language_screen", false)) {
                    if (!ActivityUtils.getConfig(this).prefs.getBoolean("set_language_screen", false)) {
                        Intent(this, LanguageActivity::class.java)
                    } else {
                        Intent(this, MainActivity::class.java)
                    }
                } else {
                    Intent(this, MainActivity::class.java)
                }
            }
        startActivity(intent)
    }

    private fun initialize(savedInstanceState: Bundle?) {
        // Runs first, because onCreate delegates here and the window and content view need the
        // activity already created.
        super.onCreate(savedInstanceState)
        // Low-profile mode dims the system bars; the status bar is then made transparent over the
        // splash layout.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LOW_PROFILE
        window.statusBarColor = ContextCompat.getColor(this, android.R.color.transparent)

        ActivityUtils.applyThemeColor(this, ActivityUtils.getConfig(this).getThemeColor())
        setContentView(R.layout.activity_splash)

        // store install referrer value if have one
        try {
            val preferences = getPreferences(Context.MODE_PRIVATE)
            val checkedIfReferrerExists = preferences.getBoolean(installReferrerCheckedKey, false)

            // The install-referrer task is queued only until the flag is stored. The single-thread
            // executor keeps it off the main thread, and its thread ends once the task is done.
            if (!checkedIfReferrerExists) {
                // Any exception thrown while reading the preference or queuing the task is caught
                // and ignored below, so launch goes on.
                executor.execute(
                    ListUpdateTask(
                        this, 6,
                        InstallReferrerClient.newBuilder(this).build(),
                    ),
                )
                executor.shutdown()
            }
        } catch (e: Exception) {
        }

        // Initialized here, before fetchRemoteConfig calls FirebaseRemoteConfig.getInstance.
        FirebaseApp.initializeApp(this)

        // Cleared on each launch, so no ad state from an earlier run carries into this one.
        AdState.isAdShowing = false

        // going to a web page if asked to
        if (intent.extras != null) {
            val bundle = intent.extras

            // Every extra is scanned, but only "opentype" and "url" are kept, through toString, so
            // an extra whose value is null becomes the string "null".
            for (key in bundle!!.keySet()) {
                val value = intent.extras!![key]
                when (key) {
                    "opentype" -> openType = value.toString()
                    "url" -> url = value.toString()
                }
            }
            if (openType != null) {
                // Only openType "web" leaves early. The url is sent as a Chrome Custom Tabs view
                // intent, using the Custom Tabs extra keys with a null session binder.
                // finishAffinity then closes the task, and the return skips all routing. If Chrome
                // is missing or url is null, the exception is printed and the task still closes.
                if (openType == "web") {
                    try {
                        val intent = Intent(Intent.ACTION_VIEW)
                        val extras = Bundle()
                        extras.putBinder("android.support.customtabs.extra.SESSION", null)
                        intent.putExtras(extras)
                        intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", resources.getColor(R.color.black))
                        intent.putExtra(
                            "android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS",
                            true
                        )
                        intent.setPackage("com.android.chrome")
                        intent.data = Uri.parse(url)
                        startActivity(intent, null)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    finishAffinity()
                    return
                }
            }
        }

        try {
            // Logs one Base64 SHA digest per signing certificate under the tag "KeyHash:"; lookup
            // failures are ignored.
            val info = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES)
            val signs = info.signatures!!

            for (sign in signs) {
                @SuppressLint("PackageManagerGetSignatures") val md = MessageDigest.getInstance("SHA")
                md.update(sign.toByteArray())
                Log.d("KeyHash:", Base64.encodeToString(md.digest(), Base64.DEFAULT))
            }
        } catch (e: PackageManager.NameNotFoundException) {
        } catch (e: NoSuchAlgorithmException) {
        }

        if (intent != null) {
            try {
                val link: Uri? = intent.data
                if (link != null) {
                    // A link without an "id" parameter, or whose id has fewer than two segments,
                    // throws and is caught below, so it never stops launch. Example: "a/b/" splits
                    // to [a, b, ""], the trailing empty part is dropped, last is b and second-last
                    // is a.
                    val id = link.getQueryParameter("id")!!
                    val segments = id.split("/".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    val lastSegment = segments[segments.size - 1]
                    val secondLastSegment = segments[segments.size - 2]
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Restriction is checked first, and only an unrestricted, online device reaches
        // fetchRemoteConfig, which is where normal routing starts.
        if (AdsHelper.isRestricted(this)) {
            AdsHelper.showRestrictedDialog(this)
            AdsHelper.restrictedListener = DrmConvertSession(this, 2)
        } else if (AdsHelper.isOnline(this)) {
            fetchRemoteConfig()
        } else {
            showOfflineDialog()
        }
    }

    private fun refreshTheme() {
        super.onResume()
        // Reapplies the stored night mode and theme on every resume, after super.onResume.
        AppCompatDelegate.setDefaultNightMode(ActivityUtils.getConfig(baseContext).getNightMode())
        setTheme(OptionListBuilder.getThemeRes(this))
    }

    fun fetchRemoteConfig() {
        // Get the FirebaseRemoteConfig instance
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        // Set the remote Firebase instance property
        this.remoteConfig = remoteConfig

        // Configure the settings so that no fetch is served from the cache
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(0L)
            .build()
        // Apply the configured settings to remote Firebase
        remoteConfig.setConfigSettingsAsync(configSettings)

        // Set default Firebase configuration parameters
        remoteConfig.setDefaultsAsync(R.xml.default_config)

        // Fetch and activate the remote parameters, then continue once done
        remoteConfig.fetchAndActivate().addOnCompleteListener(this) {
            // Routing runs on completion whether or not the fetch succeeded. If it fails,
            // previously activated or default values stay in effect. The listener is bound to this
            // activity, so it is not delivered after the activity is destroyed. A message set in
            // Remote Config is shown first; its dialog decides whether the splash goes on.
            val message = remoteConfig.getString("message_box_text")
            // A key with neither a remote nor a default value reads as an empty string, so routing
            // then goes straight on.
            if (message.isNotEmpty()) {
                showMessageDialog(message, remoteConfig.getString("message_box_link"), remoteConfig.getString("message_box_type"))
            } else {
                routeToStartScreen()
            }
        }
    }
}
