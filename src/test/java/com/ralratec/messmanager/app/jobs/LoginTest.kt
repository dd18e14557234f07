package com.ralratec.messmanager.app.jobs

import com.ralratec.messmanager.app.AppTest
import com.ralratec.messmanager.app.views.activity.HomeViewPagerActivity
import org.junit.Assert.assertTrue
import org.junit.Test

class LoginTest : AppTest() {
    @Test
    fun logInFromLauncherReachesHome() {
        signUpOnServer("Rahim", "rahim@example.com", "secret1")
        val shown = logIn("rahim@example.com", "secret1")
        assertTrue("showing ${shown.javaClass.simpleName}, toast ${lastToast()}", shown is HomeViewPagerActivity)
    }
}
