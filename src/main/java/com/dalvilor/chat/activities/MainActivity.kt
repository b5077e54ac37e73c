package com.dalvilor.chat.activities

import androidx.appcompat.app.AppCompatActivity

/** The conversations screen that onboarding and the splash route to; its screen comes with the conversations list. */
class MainActivity : AppCompatActivity()
