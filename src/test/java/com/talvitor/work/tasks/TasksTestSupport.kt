package com.talvitor.work.tasks

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import stubs.server.StubServer

/** Calls the stand-in as the seeded user [phone] would (another device): POST [path] with [body], the reply's JSON. */
fun StubServer.postAs(phone: String, path: String, body: String): JsonObject {
    val client = OkHttpClient()
    val json = "application/json".toMediaType()
    val login = client.newCall(Request.Builder().url(baseUrl + "auth/login")
        .post("""{"login":"$phone","password":"test1234"}""".toRequestBody(json)).build()).execute().use { it.body!!.string() }
    val token = Json.parseToJsonElement(login).jsonObject.getValue("token").jsonPrimitive.content
    val reply = client.newCall(Request.Builder().url(baseUrl + path).header("Authorization", "Bearer $token")
        .post(body.toRequestBody(json)).build()).execute().use { it.body!!.string() }
    return Json.parseToJsonElement(reply).jsonObject
}

/** Starts MainActivity on [route] (the "route" extra, as a tapped notification does). */
fun launchAt(route: String): androidx.test.core.app.ActivityScenario<com.talvitor.work.MainActivity> {
    val context = androidx.test.core.app.ApplicationProvider.getApplicationContext<android.content.Context>()
    return androidx.test.core.app.ActivityScenario.launch(
        android.content.Intent(context, com.talvitor.work.MainActivity::class.java).putExtra("route", route))
}
