package com.k12.postman

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stub.erp.ErpServer

@RunWith(RobolectricTestRunner::class)
class LoginTest {
    @After fun stop() = ErpServer.stop()

    @Test
    fun studentLogsInToSideMenu() {
        org.robolectric.shadows.ShadowLog.stream = System.out
        Session.erp("login")
        val home = Session.login("1234567890", "secret")
        assertEquals(NewSideMenuActivity::class.java, home.javaClass)
        println("== " + Screens.texts(home))
    }
}
