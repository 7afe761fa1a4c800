package com.talvitor.work

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (see README): runs MainActivity in Robolectric against the stand-in server,
 * walks the steps of -Dstart.steps ("tap:Text;type:Label=value;wait:Text", separated by ';'),
 * then prints the texts on screen and writes a PNG of it (-Dstart.png, default target/start.png).
 * Not part of the test run: started only by -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @get:Rule val server = StubServerRule()
    @get:Rule val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun start() {
        compose.waitForIdle()
        for (step in System.getProperty("start.steps", "").split(';').map { it.trim() }.filter { it.isNotEmpty() }) {
            val (verb, arg) = step.split(':', limit = 2).let { it[0] to it.getOrElse(1) { "" } }
            println("> $step")
            when (verb) {
                "tap" -> compose.onAllNodes(hasText(arg, substring = true)).onFirst().performClick()
                "type" -> {
                    val (label, value) = arg.split('=', limit = 2).let { it[0] to it.getOrElse(1) { "" } }
                    compose.onAllNodes(hasSetTextAction() and (hasText(label, substring = true) or hasAnyDescendant(hasText(label, substring = true))), useUnmergedTree = true)
                        .onFirst().performTextReplacement(value)
                }
                "wait" -> compose.waitUntil(10_000) { compose.onAllNodes(hasText(arg, substring = true)).fetchSemanticsNodes().isNotEmpty() }
                else -> error("unknown step $step")
            }
            compose.waitForIdle()
        }
        println("---- screen texts ----")
        screenTexts(compose.onRoot(useUnmergedTree = true).fetchSemanticsNode()).forEach { println(it) }
        val png = File(System.getProperty("start.png", "target/start.png"))
        png.parentFile?.mkdirs()
        val view = compose.activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        compose.runOnUiThread { view.draw(Canvas(bitmap)) }
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("---- screenshot: ${png.absolutePath}")
    }
}

/** The texts, editable texts and content descriptions of a semantics tree, in drawing order. */
fun screenTexts(node: SemanticsNode): List<String> {
    val own = buildList {
        node.config.getOrNull(SemanticsProperties.ContentDescription)?.forEach { add("[$it]") }
        node.config.getOrNull(SemanticsProperties.Text)?.forEach { add(it.text) }
        node.config.getOrNull(SemanticsProperties.EditableText)?.let { add("<${it.text}>") }
    }
    return own + node.children.flatMap { screenTexts(it) }
}
