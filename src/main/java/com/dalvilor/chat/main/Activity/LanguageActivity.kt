/*
 * Language picker that lists nine language names with their codes and hands them to
 * LanguageAdapter. The launching intent decides the mode. When the screen is marked available, a
 * back arrow shows and back presses go through an interstitial ad. Otherwise the arrow is hidden
 * and back presses close the app's stacked activities.
 */
package com.dalvilor.chat.main.Activity

import android.os.Bundle

import app.settings.LanguageAction
import app.settings.LanguageClickListener
import app.settings.LanguageListHolder

import adapters.LanguageAdapter

import app.binding2.BaseActivity
import app.binding2.ViewBindingFactory

import app.binding.LanguageBinding

import com.dalvilor.chat.Advertisement.InterstitialAdManager

import language.LanguageOption

import ui.hide
import ui.show

class LanguageActivity : BaseActivity() {

    companion object {
        @JvmStatic fun invokeSuperOnBackPressed(activity: LanguageActivity) = activity.callOnBackPressed()
    }

    /**
     * Read once from the intent in onCreate. It controls both the back arrow's visibility and what
     * back does.
     */
    @JvmField var languageScreenAvailable = false

    val binding: LanguageBinding by lazy(LazyThreadSafetyMode.NONE) {
        ViewBindingFactory(this, 9).invoke() as LanguageBinding
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.rootLayout)
        setLayoutViews(
            binding.contentRoot,
            binding.languageList,
            true,
            true
        )

        // Defaults to false when the extra is missing, so the screen then acts as a step the user
        // cannot back out of.
        languageScreenAvailable = intent.getBooleanExtra("language_screen_available", false)

        binding.ivBack.setOnClickListener(LanguageClickListener(this, 0))

        val languages = listOf(
            LanguageOption("English", "en"),
            LanguageOption("Hindi", "hi"),
            LanguageOption("Tamil", "ta"),
            LanguageOption("Telugu", "te"),
            LanguageOption("French", "fr"),
            LanguageOption("Spanish", "es"),
            LanguageOption("Gujarati", "gu"),
            LanguageOption("Korean", "ko"),
            LanguageOption("Japanese", "ja")
        )

        // The adapter and LanguageListHolder get the same list object, so both see the languages
        // in the same order.
        binding.languageList.adapter = LanguageAdapter(
            this,
            languages,
            LanguageListHolder(this, languages)
        )

        binding.confirmButton.setOnClickListener(LanguageClickListener(this, 1))

        if (languageScreenAvailable) {
            binding.ivBack.show()
        } else {
            binding.ivBack.hide()
        }
    }

    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        if (languageScreenAvailable) {
            InterstitialAdManager.showInterstitial(this, LanguageAction(this, 0))
        } else {
            // Finishes this activity and the ones below it in the task that share its affinity,
            // instead of returning to a previous screen.
            finishAffinity()
        }
    }

    fun callOnBackPressed() = super.onBackPressed()

}
