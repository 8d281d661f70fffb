package com.Melvetro

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Bundle
import com.app.AppConfigProvider
import com.app.api.AppApi
import com.c.data.Me
import com.lanberio.UserInfo
import com.scan.PackageScanner
import com.testing.StubServerRule
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNames
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.json.JSONObject
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit

@OptIn(ExperimentalSerializationApi::class)
@Serializable
data class Named(@JsonNames("title", "label") val name: String = "", @JsonNames("count") val size: Int = 0)

@OptIn(ExperimentalSerializationApi::class)
@Serializable
data class Clashing(@JsonNames("key") val first: String = "", @JsonNames("key") val second: String = "")

@RunWith(RobolectricTestRunner::class)
class ActionRunnerTest {
    @get:Rule val stub = StubServerRule()
    private val server get() = stub.server

    @After
    fun stop() {
        UserInfo.setUser(Me())
    }

    @Test
    fun gameClientSendsTheCommonParamsTheServerSees() {
        UserInfo.setUser(Me(id = "u42", token = "t42"))
        val games = AppConfigProvider(-1).invoke() as Retrofit
        assertTrue(games.create(AppApi::class.java).claimGameReward("daily").execute().isSuccessful)
        val log = server.app.logs.single { it.startsWith("/game/reward?") }
        val app = RuntimeEnvironment.getApplication()
        assertTrue(log, log.contains("taskType=daily") && log.contains("appId=${app.packageName}") && log.contains("userId=u42"))
        assertTrue(log, log.contains("opId=official") && log.contains("deviceCreatedAt="))
    }

    @Test
    fun packageScanPutsXposedModulesInTheHitsOnly() {
        val pm = RuntimeEnvironment.getApplication().packageManager
        shadowOf(pm).installPackage(PackageInfo().apply {
            packageName = "com.hook.module"
            applicationInfo = ApplicationInfo().apply { packageName = "com.hook.module"; metaData = Bundle().apply { putBoolean("xposedmodule", true) } }
        })
        shadowOf(pm).installPackage(PackageInfo().apply {
            packageName = "com.plain.app"
            applicationInfo = ApplicationInfo().apply { packageName = "com.plain.app" }
        })
        val scanner = PackageScanner()
        scanner.scan(pm)
        assertEquals(setOf("com.hook.module"), scanner.hitPackages)
        assertTrue("com.plain.app" in scanner.otherPackages)
        assertFalse("com.hook.module" in scanner.otherPackages)
    }

    @Test
    fun jsonNamesMapsEachAlternativeNameToItsElement() {
        val names = ActionRunner(Named.serializer().descriptor, Json, 11).invoke()
        assertEquals(mapOf("title" to 0, "label" to 0, "count" to 1), names)
    }

    @Test
    fun jsonNamesMapRejectsANameTwoElementsClaim() {
        val error = runCatching { ActionRunner(Clashing.serializer().descriptor, Json, 11).invoke() }.exceptionOrNull()
        assertTrue(error is SerializationException)
        assertTrue(error!!.message!!, error.message!!.contains("'key' for property second is already one of the names for property first"))
    }

    @Test
    fun riskReportMarksASecondUserAndAnyHook() {
        val report = JSONObject()
        val found = JSONObject().put("debug", 1).put("packageName", "com.film").put("hook", "frida")
            .put("filesAbsolutePath", "/data/user/10/com.film/files")
        ActionRunner(report, found, 14).invoke()
        assertEquals("true", report.getString("multiple"))
        assertEquals("true", report.getString("hook"))
        assertEquals("true", report.getString("debug"))
        ActionRunner(report, found.put("filesAbsolutePath", "/data/user/0/com.film/files").put("hook", ""), 14).invoke()
        assertEquals("false", report.getString("multiple"))
        assertEquals("false", report.getString("hook"))
    }
}
