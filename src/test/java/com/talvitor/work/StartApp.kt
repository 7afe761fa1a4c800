package com.talvitor.work

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.click
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performTouchInput
import com.talvitor.work.installer.CameraStandIn
import okhttp3.OkHttpClient
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (see README): runs MainActivity in Robolectric against the stand-in server on a
 * phone-sized window, walks the steps of -Dstart.steps (separated by ';'), then prints the texts of
 * every window on screen and writes a PNG of it (-Dstart.png, default target/start.png).
 * A target is `Text` (a node whose text holds Text), `=Text` (exactly Text), `[Text]` (content
 * description, for icon buttons), each with an optional `#N` (the Nth match, from 1); `>target` taps
 * the first clickable node drawn after target (an icon button with neither text nor description);
 * `tap:>>target` the second, `tap:<target` the last one drawn before target.
 * Steps: tap:target, hold:target (long press), type:Label=value (Label may take `#N`), code:Label (types the last SMS code
 * the stand-in sent), wait:target, back, photo (answers
 * the camera app the last button started). The in-app camera is a stand-in that writes a grey image.
 * `tap:` lands on the center of the matched text itself; after each step the start waits until the
 * app's requests in flight have come back.
 * Not part of the test run: started only by -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// 320 dp wide: at a wider window Robolectric measures a Compose dialog that holds a text field without end (its issue 8460).
@Config(qualifiers = "w320dp-h891dp")
class StartApp {
    private val compose = createAndroidComposeRule<MainActivity>()
    private val session = StubServerRule()
    @get:Rule val rules: RuleChain = RuleChain.outerRule(session).around(CameraStandIn()).around(compose)

    @Test
    fun start() {
        settle()
        for (step in System.getProperty("start.steps", "").split(';').map { it.trim() }.filter { it.isNotEmpty() }) {
            val (verb, arg) = step.split(':', limit = 2).let { it[0] to it.getOrElse(1) { "" } }
            println("> $step")
            try {
                when (verb) {
                    "tap" -> tap(arg)
                    "hold" -> node(arg).performTouchInput { longClick() }
                    "type" -> {
                        val (label, value) = arg.split('=', limit = 2).let { it[0] to it.getOrElse(1) { "" } }
                        field(label).also { runCatching { it.performScrollTo() } }.performTextReplacement(value)
                    }
                    "code" -> field(arg).performTextReplacement(session.server.core.smsLog.last().code)
                    "wait" -> target(arg).let { (matcher, index) ->
                        compose.waitUntil(10_000) { compose.onAllNodes(matcher).fetchSemanticsNodes().size > index }
                    }
                    "back" -> compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }
                    "photo" -> shadowOf(compose.activity).let { shadow ->
                        shadow.receiveResult(shadow.nextStartedActivityForResult.intent, Activity.RESULT_OK,
                            Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)))
                    }
                    else -> error("unknown step $step")
                }
                settle()
            } catch (e: Throwable) {
                printScreen()
                throw e
            }
        }
        printScreen()
        val png = File(System.getProperty("start.png", "target/start.png"))
        png.parentFile?.mkdirs()
        val view = compose.activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        compose.runOnUiThread { view.draw(Canvas(bitmap)) }
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("---- screenshot: ${png.absolutePath}")
    }

    /** `Text`, `=Text` or `[Text]`, with an optional `#N`: the matcher and the index of the match. */
    private fun target(arg: String): Pair<SemanticsMatcher, Int> {
        val numbered = Regex("(.*)#(\\d+)").matchEntire(arg)
        var text = numbered?.groupValues?.get(1) ?: arg
        val description = text.length > 1 && text.startsWith("[") && text.endsWith("]")
        if (description) text = text.substring(1, text.length - 1)
        val exact = text.startsWith("=")
        if (exact) text = text.substring(1)
        val matcher = if (description) hasContentDescription(text, substring = !exact) else hasText(text, substring = !exact)
        return matcher to ((numbered?.groupValues?.get(2)?.toInt() ?: 1) - 1)
    }

    /** The node of [arg], scrolled into view: lists that have not composed it yet are scrolled to it first. */
    private fun find(arg: String) = target(arg).let { (any, index) ->
        // A dialog on top takes the finger: where it holds the match, the match is the dialog's.
        val matcher = (any and hasAnyAncestor(isDialog())).takeIf { compose.onAllNodes(it).fetchSemanticsNodes().size > index } ?: any
        if (compose.onAllNodes(matcher).fetchSemanticsNodes().size <= index) {
            val lists = compose.onAllNodes(hasScrollToNodeAction())
            for (i in lists.fetchSemanticsNodes().indices) runCatching { lists[i].performScrollToNode(matcher) }
        }
        compose.onAllNodes(matcher)[index].also { runCatching { it.performScrollTo() } }
    }

    /** `>target`: the first clickable node drawn after target (an icon button with neither text nor
     *  description, such as a send button beside its field), `>>target` the second; `<target` the last
     *  clickable drawn before target that does not hold it; else the node of [arg]. */
    private fun node(arg: String): SemanticsNodeInteraction {
        val hops = arg.takeWhile { it == '>' }.length
        if (hops == 0 && !arg.startsWith("<")) return find(arg)
        val anchor = find(arg.substring(maxOf(hops, 1))).fetchSemanticsNode()
        val order = mutableListOf<SemanticsNode>()
        fun walk(n: SemanticsNode) { order += n; n.children.forEach(::walk) }
        walk(generateSequence(anchor) { it.parent }.last())
        val at = order.indexOfFirst { it.id == anchor.id }
        val holders = generateSequence(anchor) { it.parent }.map { it.id }.toSet()
        val next = if (hops == 0) order.take(at).last { SemanticsActions.OnClick in it.config && it.id !in holders }
            else order.drop(at + 1).filter { SemanticsActions.OnClick in it.config }[hops - 1]
        return compose.onNode(SemanticsMatcher("node ${next.id}") { it.id == next.id })
    }

    /** Taps [arg] where a finger on its text lands: at the center of the node that holds the matched text
     *  itself, not at the center of the clickable that merges it (a card's center may lie on a button
     *  beside the text, as «Позвонить» beside a member's name on a 320 dp window). */
    private fun tap(arg: String) {
        val node = node(arg)
        val merged = node.fetchSemanticsNode()
        val matcher = if (arg.startsWith(">") || arg.startsWith("<")) null else target(arg).first
        val own = matcher?.let { m ->
            val root = compose.onNode(SemanticsMatcher("node ${merged.id}") { it.id == merged.id }, useUnmergedTree = true).fetchSemanticsNode()
            generateSequence(listOf(root)) { level -> level.flatMap { it.children }.ifEmpty { null } }.flatten().firstOrNull { m.matches(it) }
        }
        if (own == null) node.performClick()
        else node.performTouchInput { click(own.boundsInRoot.center - merged.boundsInRoot.topLeft) }
    }

    /** Waits until the screen is idle and the app's requests in flight (queued or running on its
     *  client) have come back: what lands recomposes the screen and may send the next request. */
    private fun settle() {
        val calls = ((compose.activity.application as TalvitorWorkApp).component.provider3.get() as OkHttpClient).dispatcher
        compose.waitForIdle()
        while (calls.queuedCallsCount() + calls.runningCallsCount() > 0) {
            compose.waitUntil(10_000) { calls.queuedCallsCount() + calls.runningCallsCount() == 0 }
            compose.waitForIdle()
        }
    }

    /** The text field that shows [label] (its label or placeholder), else the first field below a text [label]
     *  in the same window; `Label#N` takes the Nth (a dialog's title over a button of the same text). */
    private fun field(label: String): SemanticsNodeInteraction {
        val (matcher, index) = target(label)
        val own = compose.onAllNodes(hasSetTextAction() and (matcher or hasAnyDescendant(matcher)), useUnmergedTree = true)
        if (own.fetchSemanticsNodes().size > index) return own[index]
        val text = compose.onAllNodes(matcher, useUnmergedTree = true)[index].fetchSemanticsNode()
        fun root(n: SemanticsNode) = generateSequence(n) { it.parent }.last().id
        val fields = compose.onAllNodes(hasSetTextAction(), useUnmergedTree = true)
        val below = fields.fetchSemanticsNodes().withIndex()
            .filter { root(it.value) == root(text) && it.value.boundsInRoot.top >= text.boundsInRoot.top }.minBy { it.value.boundsInRoot.top }
        return fields[below.index]
    }

    private fun printScreen() {
        val roots = compose.onAllNodes(isRoot(), useUnmergedTree = true).fetchSemanticsNodes()
        roots.forEachIndexed { i, root ->
            println(if (i == 0) "---- screen texts ----" else "---- window ${i + 1} texts ----")
            screenTexts(root).forEach { println(it) }
        }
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
