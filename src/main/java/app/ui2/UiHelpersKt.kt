package app.ui2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.os.Build
import android.util.Log
import android.view.View
import android.widget.EdgeEffect
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavController
import androidx.navigation.navArgument
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import com.talvitor.work.data.models.Brigade
import app.screens2.BrigadeCardContent
import com.talvitor.work.data.models.SupportRequestDTO
import com.talvitor.work.data.remote.dto.driver.DriverDetailDto
import com.talvitor.work.data.remote.dto.driver.DriverRouteSummaryDto
import com.talvitor.work.data.remote.dto.driver.DriverShiftDto
import com.talvitor.work.data.remote.dto.search.SearchHeroDto
import com.talvitor.work.data.remote.dto.search.SearchItemDto
import com.talvitor.work.presentation.screens.curator.analytics.CuratorAnalyticsViewModel
import com.talvitor.work.presentation.screens.curator.search.CuratorSearchViewModel
import com.talvitor.work.presentation.screens.debug.DebugSettingsViewModel
import com.talvitor.work.presentation.screens.driver.DriverRouteViewModel
import com.talvitor.work.presentation.screens.factory.ProductionChiefViewModel
import com.talvitor.work.presentation.screens.logistician.LogistDriverDetailViewModel
import com.talvitor.work.presentation.screens.messenger.SupportInboxViewModel
import com.yandex.mapkit.mapview.MapView
import events.ErrorEvent
import events.InfoEvent
import events.MessageEvent
import events.NavigateEvent
import events.SuccessEvent
import events.UiEvent
import events.WarningEvent
import java.math.RoundingMode
import java.time.Duration
import java.time.OffsetDateTime
import java.time.ZoneId
import java.util.logging.Level
import java.util.logging.Logger
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.math.abs
import kotlin.math.min
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder
import search.SearchShortcut

//PENDING @Composable
//PENDING fun SectionHeader(title: String) {
//PENDING     Text(
//PENDING         text = title.uppercase(),
//PENDING         modifier = Modifier.padding(start = 16.dp, top = 12.dp, bottom = 4.dp),
//PENDING         color = MaterialTheme.colorScheme.primary,
//PENDING         fontWeight = V0.B_2.D,
//PENDING         style = MaterialTheme.typography.labelMedium,
//PENDING     )
//PENDING }

//PENDING @Composable
//PENDING fun SectionTitle(title: String) {
//PENDING     Text(
//PENDING         text = title,
//PENDING         modifier = Modifier.padding(top = 8.dp, bottom = 4.dp),
//PENDING         fontWeight = V0.B_2.D,
//PENDING         style = MaterialTheme.typography.titleMedium,
//PENDING     )
//PENDING }

//PENDING @Composable
//PENDING fun GroupCaption(text: String) {
//PENDING     Text(
//PENDING         text = text,
//PENDING         modifier = Modifier.padding(start = 4.dp, top = 8.dp),
//PENDING         color = MaterialTheme.colorScheme.onSurfaceVariant,
//PENDING         style = MaterialTheme.typography.labelMedium.copy(fontWeight = V0.B_2.C, letterSpacing = 0.6.sp),
//PENDING     )
//PENDING }

@Composable
fun StatCard(
    modifier: Modifier = Modifier,
    title: String,
    value: String,
    icon: ImageVector,
    color: Color,
) {
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = color.copy(alpha = 0.1f)),
    ) {
        StatCardContent(color, value, title, icon)
    }
}

@Composable
fun SupportRequestRow(request: SupportRequestDTO, onClick: () -> Unit) {
    val color = if (request.isCritical) {
        MaterialTheme.colorScheme.errorContainer.copy(alpha = 0.28f)
    } else {
        MaterialTheme.colorScheme.surface
    }
    Surface(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick),
        color = color,
    ) {
        SupportRequestRowContent(request)
    }
}

/**
 * Parses the ISO offset date-time and converts it to the device zone. If parsing
 * fails, characters 8–9 and 5–6 of a "yyyy-MM-dd…" string are used as day.month. Strings shorter
 * than 10 characters give "—".
 */
fun formatShortDate(value: String?): String {
    if (value == null) return "—"
    return runCatching {
        val date = OffsetDateTime.parse(value).atZoneSameInstant(ZoneId.systemDefault())
        "%02d.%02d".format(date.dayOfMonth, date.monthValue)
    }.getOrElse {
        if (value.length >= 10) "${value.substring(8, 10)}.${value.substring(5, 7)}" else "—"
    }
}

/**
 * Example: 3725 gives "1ч 2мин". Anything under a minute gives "0мин", and leftover seconds are
 * dropped.
 */
fun formatDuration(seconds: Long?): String {
    if (seconds == null) return "—"
    val h = seconds / 3600
    val m = (seconds % 3600) / 60
    return if (h > 0) "${h}ч ${m}мин" else "${m}мин"
}

/**
 * Draws a 64 px round marker with a white ring and the text centred in it; callers get a new
 * bitmap on every call.
 */
fun createMarkerBitmap(color: Int, text: String): Bitmap {
    val size = 64
    val bmp = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bmp)
    val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        this.color = color
    }
    val ringPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        this.color = android.graphics.Color.WHITE
        style = Paint.Style.STROKE
        strokeWidth = 5f
    }
    // The radius leaves a 4 px margin, so the 5 px ring, which reaches 2.5 px past the radius,
    // stays inside the bitmap (28 + 2.5 < 32). The fill is drawn first so the ring sits on top of
    // its edge.
    canvas.drawCircle(size / 2f, size / 2f, size / 2f - 4f, paint)
    canvas.drawCircle(size / 2f, size / 2f, size / 2f - 4f, ringPaint)
    val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        this.color = android.graphics.Color.WHITE
        textSize = 30f
        textAlign = Paint.Align.CENTER
        isFakeBoldText = true
    }
    // ascent is negative and descent positive, so half their sum is the offset from the baseline
    // to the middle of the glyphs. Subtracting it puts the text's visual centre on the bitmap
    // centre.
    val yPos = (size / 2f - (textPaint.descent() + textPaint.ascent()) / 2f)
    canvas.drawText(text, size / 2f, yPos, textPaint)
    return bmp
}

/**
 * Matching ignores case. Unknown roles are returned as given, and null returns null.
 */
fun roleLabel(role: String?): String? {
    return when ((role ?: "").lowercase()) {
        "worker" -> "Работник"
        "senior_worker" -> "Старший"
        "installer" -> "Монтажник"
        "driver" -> "Водитель"
        "supplier" -> "Комплектатор"
        "foreman" -> "Бригадир"
        "production_chief" -> "Нач. производства"
        "curator" -> "Куратор"
        "logistician" -> "Логист"
        "engineer" -> "Инженер"
        "coordinator" -> "Координатор"
        else -> role
    }
}

/**
 * Label for a break status with the time elapsed since [since], or null for other statuses.
 */
fun breakStatusLabel(status: String?, since: String?): String? {
    if (status == null) return null
    val label = when (status) {
        "idle" -> "Простой"
        "lunch" -> "Обед"
        "pause" -> "Пауза"
        "smoke" -> "Перекур"
        else -> return null
    }
    // A null or unparsable [since] makes parse throw, which runCatching turns into null, so only
    // the label is shown. The same happens for negative minutes, when [since] lies ahead of the
    // device clock.
    val minutes = runCatching {
        Duration.between(OffsetDateTime.parse(since), OffsetDateTime.now()).toMinutes()
    }.getOrNull()
    // Minutes are converted back to seconds for formatDurationShort: 75 minutes gives "Обед · 1ч
    // 15м".
    return if (minutes != null && minutes >= 0L) "$label · ${formatDurationShort(minutes * 60)}" else label
}

fun Encoder.requireJsonEncoder() {
    if ((this as? JsonEncoder) == null) {
        throw IllegalStateException(
            "This serializer can be used only with Json format.Expected Encoder to be JsonEncoder, got ${this::class}",
        )
    }
}

fun computeScrollOffset(itemCount: Int, firstPos: Int, lastPos: Int, isVertical: Boolean): Int {
    if (firstPos < lastPos) {
        val notVertical = !isVertical
        if (if (notVertical) firstPos <= itemCount else lastPos - firstPos > itemCount) {
            return if (isVertical) itemCount else itemCount - firstPos
        }
        if (if (isVertical) firstPos <= itemCount else lastPos - firstPos > itemCount) {
            return if (notVertical) itemCount else itemCount - firstPos
        }
        if (notVertical) {
            return 0
        }
    } else if (isVertical) {
        return 0
    }
    return lastPos - firstPos
}

fun areNotificationsEnabled(context: Context): Boolean {
    // Uses the same "fcm_prefs" file as saveFcmToken. A value that was never written counts as
    // enabled.
    val prefs = context.getSharedPreferences("fcm_prefs", Context.MODE_PRIVATE)
    return prefs.getBoolean("notifications_enabled", true)
}

fun Decoder.asJsonDecoder(): JsonDecoder {
    return this as? JsonDecoder
        ?: throw IllegalStateException(
            "This serializer can be used only with Json format.Expected Decoder to be JsonDecoder, got ${this::class}",
        )
}

/**
 * Scrollbar thumb size: item count of the visible range, or its pixel extent when [isLtr] is set.
 */
fun countVisibleItems(
    state: RecyclerView.State,
    helper: OrientationHelper,
    first: View?,
    last: View?,
    layoutManager: RecyclerView.LayoutManager,
    isLtr: Boolean,
): Int {
    // An empty layout or a missing edge view gives 0, so the scrollbar math below never divides by
    // a zero item span.
    if (layoutManager.childCount == 0 || state.itemCount == 0 || first == null || last == null) {
        return 0
    }
    return if (isLtr) {
        val contentSpan = helper.getDecoratedEnd(last) - helper.getDecoratedStart(first)
        min(helper.totalSpace, contentSpan)
    } else {
        // Positions may come in either order, so the absolute difference plus one is the inclusive
        // count: views at 4 and 7 give 4.
        abs(layoutManager.getPosition(first) - layoutManager.getPosition(last)) + 1
    }
}

/**
 * Scrollbar offset: items before the visible range, scaled to pixels by the average item size when [isVertical] is set.
 */
fun computeItemOffset(
    state: RecyclerView.State,
    helper: OrientationHelper,
    first: View?,
    last: View?,
    layoutManager: RecyclerView.LayoutManager,
    isVertical: Boolean,
    reverseLayout: Boolean,
): Int {
    if (layoutManager.childCount == 0 || state.itemCount == 0 || first == null || last == null) {
        return 0
    }
    val min = minOf(layoutManager.getPosition(first), layoutManager.getPosition(last))
    val offset = maxOf(layoutManager.getPosition(first), layoutManager.getPosition(last))
    val viewSpan = if (reverseLayout) {
        // With a reversed layout the offset counts the items after the last visible one: 20 items
        // with 15 as the highest visible position gives 4.
        maxOf(0, state.itemCount - offset - 1)
    } else {
        maxOf(0, min)
    }
    if (!isVertical) return viewSpan
    val rangeSize = abs(helper.getDecoratedEnd(last) - helper.getDecoratedStart(first))
    val decoratedRange = abs(layoutManager.getPosition(first) - layoutManager.getPosition(last)) + 1
    // Average pixel size of a visible item. Example: 3 items spanning 300 px gives 100 px, so 5
    // items before the range plus a 20 px scrolled-off part of the first view gives 520.
    val estimatedScrollOffset = rangeSize.toFloat() / decoratedRange
    return Math.round(
        viewSpan * estimatedScrollOffset + (helper.startAfterPadding - helper.getDecoratedStart(first)),
    )
}

/**
 * Scrollbar range: total item count, or the estimated pixel length of all items when [reverseLayout] is set.
 */
fun computeScrollRange(
    state: RecyclerView.State,
    helper: OrientationHelper,
    first: View?,
    last: View?,
    layoutManager: RecyclerView.LayoutManager,
    reverseLayout: Boolean,
): Int {
    if (layoutManager.childCount == 0 || state.itemCount == 0 || first == null || last == null) {
        return 0
    }
    if (!reverseLayout) {
        return state.itemCount
    }
    val firstSize = helper.getDecoratedEnd(last) - helper.getDecoratedStart(first)
    val firstPlusHalf = layoutManager.getPosition(first) - layoutManager.getPosition(last)
    // Scales the average visible item size to the whole list: 3 items spanning 300 px in a 10-item
    // list give 1000.
    val avg = firstSize.toFloat() / (abs(firstPlusHalf) + 1)
    val itemCount = state.itemCount
    return (avg * itemCount).toInt()
}

fun <R, T> (suspend R.() -> T).createUninterceptedCoroutine(
    receiver: R,
    completion: Continuation<T>,
): Continuation<Unit> = createCoroutineUnintercepted(receiver, completion)

/**
 * Divides and rounds with [mode]. q == 0 throws ArithmeticException from the plain division.
 * Examples: 7 / 2 with HALF_EVEN gives 3 rounded up to 4 (tie, odd quotient); -7 / 2 with FLOOR
 * gives -3 moved to -4.
 */
fun divideRounded(n: Long, q: Long, mode: RoundingMode): Long {
    val div = n / q
    val diff = n - q * div
    // An exact division needs no rounding in any mode, so UNNECESSARY below can only be reached
    // with a remainder.
    if (diff == 0L) return div

    // -1 when the exact quotient is negative, 1 otherwise
    val signFlag = ((n xor q) shr 63).toInt() or 1
    when (mode) {
        RoundingMode.UNNECESSARY -> if (diff != 0L) {
            throw ArithmeticException("mode was UNNECESSARY, but rounding was necessary")
        }

        RoundingMode.DOWN -> {}

        // The truncated quotient already rounds toward zero. Stepping by signFlag moves it one
        // away from zero, which for a negative quotient is toward floor.
        RoundingMode.FLOOR -> if (signFlag < 0) return div + signFlag

        RoundingMode.UP -> return div + signFlag

        RoundingMode.CEILING -> if (signFlag > 0) return div + signFlag

        RoundingMode.HALF_DOWN, RoundingMode.HALF_UP, RoundingMode.HALF_EVEN -> {
            val absRem = abs(diff)
            // Compares the remainder with half of |q| without dividing: zero is an exact tie,
            // positive means past the half. For q = 2 and remainder 1: 1 - (2 - 1) = 0, a tie.
            val threshold = absRem - (abs(q) - absRem)
            val shouldRound = when {
                // On a tie HALF_UP rounds away from zero, HALF_DOWN keeps the truncated value, and
                // HALF_EVEN rounds only when the quotient is odd.
                threshold == 0L -> mode == RoundingMode.HALF_UP || (mode == RoundingMode.HALF_EVEN && (div and 1L) != 0L)
                threshold > 0L -> true
                else -> false
            }
            if (shouldRound) return div + signFlag
        }

        else -> throw AssertionError()
    }
    return div
}

fun formatDurationShort(seconds: Long): String {
    val hours = seconds / 3600
    val minutes = seconds % 3600 / 60
    return if (hours > 0) "${hours}ч ${minutes}м" else "${minutes}м"
}

//PENDING /**
//PENDING  * Binary GCD of two non-negative values.
//PENDING  */
//PENDING fun greatestCommonDivisor(p: Long, q: Long): Long {
//PENDING     Z6.b_2.u(p, "a")
//PENDING     Z6.b_2.u(q, "b")
//PENDING     // Zero is divisible by everything, so the other value is the result. gcd(0, 0) returns 0.
//PENDING     if (p == 0L) return q
//PENDING     if (q == 0L) return p
//PENDING     // Common factors of two are stripped here and put back at the end with shl min(pTwos, qTwos).
//PENDING     // Example: gcd(12, 18) reduces to 3 and 9, loops to 3, then shifts left by min(2, 1) to give
//PENDING     // 6.
//PENDING     val pTwos = p.countTrailingZeroBits()
//PENDING     var a = p shr pTwos
//PENDING     val qTwos = q.countTrailingZeroBits()
//PENDING     var b = q shr qTwos
//PENDING     while (a != b) {
//PENDING         val delta = a - b
//PENDING         // delta shr 63 is all ones when delta is negative, so this is min(delta, 0) with no
//PENDING         // branch. absDelta is then |a - b| and b becomes min(a, b).
//PENDING         val minDeltaOrZero = (delta shr 63) and delta
//PENDING         val absDelta = delta - minDeltaOrZero - minDeltaOrZero
//PENDING         b += minDeltaOrZero
//PENDING         // a and b are both odd, so their difference is even. Its trailing zeros are removed to
//PENDING         // keep a odd for the next step.
//PENDING         a = absDelta shr absDelta.countTrailingZeroBits()
//PENDING     }
//PENDING     return a shl min(pTwos, qTwos)
//PENDING }

/**
 * EdgeEffect.getDistance exists only from Android S; older versions report no stretch.
 */
fun getEdgeDistance(effect: EdgeEffect): Float {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        effect.distance
    } else {
        0f
    }
}

/**
 * Last element of the progression from [offset] to [minBound] with the given [step].
 */
fun roundDownToStep(offset: Int, minBound: Int, step: Int): Int {
    // Examples: offset 0, minBound 10, step 3 gives 9 (0, 3, 6, 9); offset 10, minBound 0, step -3
    // gives 1. When the range is empty or has one element, minBound comes back unchanged.
    var result = minBound
    if (step > 0) {
        if (offset < minBound) {
            // Remainders are shifted into 0 until step because Kotlin's % keeps the sign of the
            // dividend. Otherwise a negative bound would give a wrong distance.
            val endRem = minBound % step
            val endMod = if (endRem < 0) endRem + step else endRem
            val startRem = offset % step
            val diff = (endMod - (if (startRem < 0) startRem + step else startRem)) % step
            result -= if (diff < 0) diff + step else diff
        }
    } else {
        if (step >= 0) {
            throw IllegalArgumentException("Step is zero.")
        }
        if (offset > minBound) {
            val divisor = -step
            val startRem = offset % divisor
            val startMod = if (startRem < 0) startRem + divisor else startRem
            val endRem = minBound % divisor
            val diff = (startMod - (if (endRem < 0) endRem + divisor else endRem)) % divisor
            result += if (diff < 0) diff + divisor else diff
        }
    }
    return result
}

/**
 * Folds the high 32 bits into the low ones, the same value as java.lang.Long.hashCode.
 */
fun hashLong(value: Long) = (value xor value.ushr(32)).toInt()

fun <T> Continuation<T>.interceptedOrSelf(): Continuation<T> = intercepted()

fun isUniformCornerRadius(rect: RoundRect): Boolean {
    val radius = rect.topLeftCornerRadius
    return radius.x == radius.y &&
        radius.x == rect.topRightCornerRadius.x && radius.x == rect.topRightCornerRadius.y &&
        radius.x == rect.bottomRightCornerRadius.x && radius.x == rect.bottomRightCornerRadius.y &&
        radius.x == rect.bottomLeftCornerRadius.x && radius.x == rect.bottomLeftCornerRadius.y
}

fun createImageBitmap(image: ImageBitmap, filterQuality: FilterQuality): BitmapPainter {
    val bitmap = image.asAndroidBitmap()
    return BitmapPainter(image, IntOffset.Zero, IntSize(bitmap.width, bitmap.height), filterQuality)
}

/**
 * Replaces each "%s" in [template] with the next argument; leftover arguments are appended in brackets.
 */
@Suppress("UNCHECKED_CAST")
fun lenientFormat(template: String, vararg args: Any?): String {
    // Each argument is replaced in place by its string form before the template is filled. An
    // argument whose toString() throws is logged and shown as a marker instead, so formatting
    // never fails because of one argument.
    val values = args as Array<Any?>
    for (i in values.indices) {
        val arg = values[i]
        values[i] = if (arg == null) {
            "null"
        } else {
            try {
                arg.toString()
            } catch (e: Exception) {
                val objectToString = arg.javaClass.name + "@" + Integer.toHexString(System.identityHashCode(arg))
                Logger.getLogger("com.google.common.base.Strings")
                    .log(Level.WARNING, "Exception during lenientFormat for $objectToString", e)
                "<" + objectToString + " threw " + e.javaClass.name + ">"
            }
        }
    }
    // The initial capacity guesses 16 characters per argument; the builder grows if that is short.
    val builder = StringBuilder(template.length + 16 * values.size)
    var templateStart = 0
    var i = 0
    while (i < values.size) {
        val placeholderStart = template.indexOf("%s", templateStart)
        if (placeholderStart == -1) {
            break
        }
        builder.append(template, templateStart, placeholderStart)
        builder.append(values[i])
        templateStart = placeholderStart + 2
        i++
    }
    builder.append(template, templateStart, template.length)
    // Arguments without a matching "%s" are kept rather than dropped: lenientFormat("x=%s", 1, 2)
    // gives "x=1 [2]". Placeholders without an argument stay as "%s".
    if (i < values.size) {
        builder.append(" [")
        builder.append(values[i])
        for (j in i + 1 until values.size) {
            builder.append(", ")
            builder.append(values[j])
        }
        builder.append(']')
    }
    return builder.toString()
}

@Composable
fun DrawCanvas(modifier: Modifier, onDraw: DrawScope.() -> Unit) {
    Spacer(modifier.drawBehind(onDraw))
}

/**
 * Alternates the characters of [first] and [second]; [first] may be one character longer.
 */
fun interleave(first: String, second: String): String {
    // Example: "abc" and "de" give "adbec". Any other length difference throws.
    val diff = first.length - second.length
    if (diff < 0 || diff > 1) {
        throw IllegalArgumentException("Invalid input received")
    }
    val builder = StringBuilder(first.length + second.length)
    for (i in first.indices) {
        builder.append(first[i])
        if (second.length > i) {
            builder.append(second[i])
        }
    }
    return builder.toString()
}

@Composable
fun CuratorAnalyticsScreen(
    navController: NavController,
    viewModel: CuratorAnalyticsViewModel = hiltViewModel(),
) {
    val uiState = viewModel.uiState.collectAsState()
    Scaffold(
        topBar = { CuratorAnalyticsTopBar(navController) },
    ) { padding ->
        CuratorAnalyticsContent(padding, uiState, viewModel)
    }
}

fun scaleAlpha(value: Color, modifierAlpha: Float): Color {
    // NaN and values of 1 or more leave the colour as is. Otherwise alpha is multiplied: 0.8 with
    // 0.5 gives 0.4.
    if (modifierAlpha.isNaN() || modifierAlpha >= 1f) return value
    return value.copy(alpha = value.alpha * modifierAlpha)
}

//PENDING @Composable
//PENDING fun CuratorSearchScreen(
//PENDING     navController: NavController,
//PENDING     viewModel: CuratorSearchViewModel = hiltViewModel(),
//PENDING ) {
//PENDING     val users by viewModel.users.collectAsState()
//PENDING     val objects by viewModel.objects.collectAsState()
//PENDING     val searchResponse = viewModel.searchResponse.collectAsState()
//PENDING     val loadingState = viewModel.loadingState.collectAsState()
//PENDING     val searchBarState = viewModel.searchBarState.collectAsState()
//PENDING     val navigationRoute = viewModel.navigationRoute.collectAsState()
//PENDING     val query = remember { mutableStateOf("") }
//PENDING     val focusRequester = remember { FocusRequester() }
//PENDING     // Keyed on Unit, so focus is requested once when the screen first enters composition, not on
//PENDING     // every recomposition.
//PENDING     LaunchedEffect(Unit) {
//PENDING         requestSearchFocus(focusRequester)
//PENDING     }
//PENDING     LaunchedEffect(navigationRoute.value) {
//PENDING         handleSearchNavigation(navigationRoute, viewModel, navController)
//PENDING     }
//PENDING     val trimmedQuery = query.value.trim()
//PENDING     val normalizedQuery = trimmedQuery.lowercase()
//PENDING     // Fixed shortcuts to curator screens, filtered by title while typing
//PENDING     val allShortcuts = remember {
//PENDING         listOf(
//PENDING             SearchShortcut("Настройки", "settings", N.d_2.v()),
//PENDING             SearchShortcut("Аналитика", "curator/analytics", e9.d_2.y()),
//PENDING             SearchShortcut("AI Dashboard", "curator/ai-dashboard", M2.x_2.q()),
//PENDING             SearchShortcut("AI-поиск фото", "curator/ai-photo-search-ui", N.h_2.N()),
//PENDING             SearchShortcut("Партии (все)", "batches", N.g_2.r()),
//PENDING             SearchShortcut("Фото (вся лента)", "curator/photos", N.d_2.t()),
//PENDING             SearchShortcut("Поддержка", "messenger/support/inbox", N.h_2.P()),
//PENDING             SearchShortcut("Инструменты", "curator/tools", E6.a_2.m()),
//PENDING             SearchShortcut("Передачи инструмента", "tools/hub?tab=" + "incoming", N.f_2.i()),
//PENDING             SearchShortcut("Возвраты инструмента", "curator/returns", z0.c_2.o()),
//PENDING             SearchShortcut("Тележки / комплекты", "tool-kits", N.g_2.r()),
//PENDING             SearchShortcut("Мой профиль", "profile", N.d_2.s()),
//PENDING         )
//PENDING     }
//PENDING     val hasServerResults = searchResponse.value != null
//PENDING     val shortcuts = if (normalizedQuery.isNotBlank()) {
//PENDING         allShortcuts.filter { it.title.lowercase().contains(normalizedQuery) }
//PENDING     } else {
//PENDING         allShortcuts
//PENDING     }
//PENDING     // Local user and object matching runs only until a server response exists, and each list is
//PENDING     // capped at 15. Phones are matched against the trimmed query without lowercasing.
//PENDING     val matchedUsers = if (normalizedQuery.isNotBlank() && !hasServerResults) {
//PENDING         users.filter {
//PENDING             it.displayName.lowercase().contains(normalizedQuery) || it.phone.contains(trimmedQuery)
//PENDING         }.take(15)
//PENDING     } else {
//PENDING         emptyList()
//PENDING     }
//PENDING     val matchedObjects = if (normalizedQuery.isNotBlank() && !hasServerResults) {
//PENDING         objects.filter {
//PENDING             it.name.lowercase().contains(normalizedQuery) ||
//PENDING                 it.address?.lowercase()?.contains(normalizedQuery) == true
//PENDING         }.take(15)
//PENDING     } else {
//PENDING         emptyList()
//PENDING     }
//PENDING     Scaffold(
//PENDING         topBar = { CuratorSearchTopBar(focusRequester, query, viewModel, searchBarState, navController) },
//PENDING     ) { padding ->
//PENDING         CuratorSearchContent(
//PENDING             padding,
//PENDING             trimmedQuery,
//PENDING             matchedUsers,
//PENDING             matchedObjects,
//PENDING             shortcuts,
//PENDING             query,
//PENDING             navController,
//PENDING             searchResponse,
//PENDING             viewModel,
//PENDING             loadingState,
//PENDING         )
//PENDING     }
//PENDING }

fun createNavArgument(builder: NavArgumentBuilder.() -> Unit, name: String): NamedNavArgument =
    navArgument(name, builder)

@Composable
fun DebugSettingsScreen(
    navController: NavController,
    viewModel: DebugSettingsViewModel = hiltViewModel(),
) {
    val uiState = viewModel.uiState.collectAsState()
    val snackbarHostState = remember { SnackbarHostState() }
    // Keyed on the message, so the effect restarts only when the message value changes.
    LaunchedEffect(uiState.value.message) {
        showDebugMessage(uiState, snackbarHostState, viewModel)
    }
    Scaffold(
        topBar = { DebugSettingsTopBar(navController) },
        snackbarHost = { SnackbarHost(snackbarHostState) },
    ) { padding ->
        DebugSettingsContent(padding, navController, uiState, viewModel)
    }
}

fun onEdgePull(effect: EdgeEffect, deltaDistance: Float, displacement: Float): Float {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        return effect.onPullDistance(deltaDistance, displacement)
    }
    // Before Android S onPull returns nothing, so the whole delta is reported as consumed.
    effect.onPull(deltaDistance, displacement)
    return deltaDistance
}

@Composable
fun DialogHost(
    onDismissRequest: () -> Unit,
    properties: DialogProperties = DialogProperties(),
    content: @Composable () -> Unit,
) {
    Dialog(onDismissRequest, properties, content)
}

/**
 * Event types not listed here have no message and give null.
 */
fun UiEvent.messageOrNull(): String? = when (this) {
    is MessageEvent -> message
    is ErrorEvent -> message
    is InfoEvent -> message
    is WarningEvent -> message
    is SuccessEvent -> message
    is NavigateEvent -> message
    else -> null
}

/**
 * Packs two floats into one Long, [x] in the high and [y] in the low 32 bits.
 */
fun packFloats(x: Float, y: Float): Long {
    // y is masked to its low 32 bits. Otherwise a negative y would sign-extend into the high half
    // and overwrite x.
    return (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
}

/**
 * Multiplies, clamping to Long.MAX_VALUE or Long.MIN_VALUE on overflow.
 */
fun saturatedMultiply(n: Long, q: Long): Long {
    // Counts leading zero bits and leading one bits of both operands. Above 65 the product always
    // fits in a Long, so it is returned directly.
    val leadingZeros = n.countLeadingZeroBits() + n.inv().countLeadingZeroBits() +
        q.countLeadingZeroBits() + q.inv().countLeadingZeroBits()
    if (leadingZeros > 65) return n * q
    // Long.MAX_VALUE when the signs agree, and MAX_VALUE + 1, which wraps to Long.MIN_VALUE, when
    // they differ.
    val s = (n xor q).ushr(63) + Long.MAX_VALUE
    // Below 64 the product always overflows. Example: 2^32 * 2^32 counts 31 + 0 + 31 + 0 = 62 and
    // saturates. MIN_VALUE times a negative value also overflows, which the count alone misses.
    if ((leadingZeros < 64) or ((q == Long.MIN_VALUE) and (n < 0))) return s
    val product = n * q
    // At exactly 64 or 65 either case is possible, so the product is checked by dividing it back.
    if (n != 0L && product / n != q) return s
    return product
}

@Composable
fun DriverRouteScreen(
    routeId: String,
    navController: NavController,
    viewModel: DriverRouteViewModel = hiltViewModel(),
) {
    val uiState = viewModel.uiState.collectAsState()
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    LaunchedEffect(routeId) {
        loadDriverRoute(viewModel, routeId)
    }
    // Remembered so the same MapView, with its markers and camera, survives recomposition. Its
    // lifecycle binding is redone only when the lifecycle owner changes.
    val mapView = remember { MapView(context) }
    DisposableEffect(lifecycleOwner) {
        bindMapViewLifecycle(lifecycleOwner, context, mapView)
    }
    // Points lacking either coordinate are dropped before drawing.
    val points = (uiState.value.route?.points ?: emptyList())
        .filter { it.latitude != null && it.longitude != null }
    // Keyed on the ordered list of point ids, so markers are redrawn when points are added,
    // removed or reordered, not when other fields change.
    LaunchedEffect(points.map { it.id }) {
        showRoutePoints(mapView, points)
    }
    Scaffold(
        topBar = { DriverRouteTopBar(points, navController) },
    ) { padding ->
        DriverRouteContent(padding, points, mapView, uiState, context)
    }
}

fun saveFcmToken(context: Context, token: String) {
    val prefs = context.getSharedPreferences("fcm_prefs", Context.MODE_PRIVATE)
    // apply() writes to disk in the background; the value can be read back at once, but a process
    // kill right after may lose it.
    prefs.edit().putString("fcm_token", token).apply()
    Log.d("AcmeFirebase", "FCM token saved")
}

@Composable
fun LogistDriverDetailScreen(
    driverId: String,
    onCreateRoute: () -> Unit,
    onOpenRoute: (String) -> Unit = {},
    viewModel: LogistDriverDetailViewModel = hiltViewModel(),
) {
    val uiState = viewModel.uiState.collectAsState()
    val context = LocalContext.current
    LaunchedEffect(driverId) {
        loadDriverDetail(viewModel, driverId)
    }
    Scaffold(
        topBar = { LogistDriverDetailTopBar(uiState, context) },
        floatingActionButton = { CreateRouteButton(onCreateRoute) },
    ) { padding ->
        LogistDriverDetailContent(padding, uiState, onOpenRoute)
    }
}

/**
 * By default the shape is clipped only when there is an actual elevation.
 */
fun Modifier.elevationShadow(elevation: Dp, shape: Shape, clip: Boolean = elevation > 0.dp): Modifier =
    shadow(elevation, shape, clip)

@Composable
fun ProductionChiefScreen(
    navController: NavController,
    viewModel: ProductionChiefViewModel = hiltViewModel(),
) {
    val uiState = viewModel.uiState.collectAsState()
    val facility = uiState.value.facility
    val dashboard = uiState.value.dashboard
    Scaffold(
        topBar = { ProductionChiefTopBar(facility, navController, viewModel) },
    ) { padding ->
        ProductionChiefContent(padding, dashboard, uiState, viewModel)
    }
}

fun <R, T> (suspend R.() -> T).runUninterceptedCoroutine(receiver: R, completion: Continuation<T>): Any? =
    startCoroutineUninterceptedOrReturn(receiver, completion)

@Composable
fun SupportInboxScreen(
    onBack: () -> Unit,
    onOpenThread: (String) -> Unit,
    viewModel: SupportInboxViewModel = hiltViewModel(),
) {
    val uiState = viewModel.uiState.collectAsState()
    Scaffold(
        topBar = { SupportInboxTopBar(uiState, onBack) },
    ) { padding ->
        SupportInboxContent(padding, uiState, viewModel, onOpenThread)
    }
}

@Composable
fun DriverShiftCard(shift: DriverShiftDto?) {
    // Without a shift a plain card is shown and the function returns before the coloured one.
    if (shift == null) {
        Card(modifier = Modifier.fillMaxWidth()) {
            NoShiftContent()
        }
        return
    }
    Card(
        modifier = Modifier.fillMaxWidth(),
        colors = CardDefaults.cardColors(containerColor = Color(0xFF10B981).copy(alpha = 0.1f)),
    ) {
        DriverShiftContent(shift)
    }
}

@Composable
fun BrigadeCard(brigade: Brigade) {
    Card(modifier = Modifier.fillMaxWidth()) {
        BrigadeCardContent(brigade)
    }
}

@Composable
fun <T> ListSectionCard(title: String, items: List<T>, onItemClick: (T) -> Unit, accentColor: Color) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(12.dp),
    ) {
        ListSectionContent(title, items, onItemClick, accentColor)
    }
}

@Composable
fun ActionCard(title: String, subtitle: String, icon: ImageVector, color: Color, onClick: () -> Unit) {
    Card(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick),
        colors = CardDefaults.cardColors(containerColor = color.copy(alpha = 0.1f)),
    ) {
        ActionCardContent(color, title, subtitle, icon)
    }
}

@Composable
fun InfoRow(title: String, value: String, icon: ImageVector, onClick: (() -> Unit)? = null) {
    Card(modifier = Modifier.fillMaxWidth()) {
        InfoRowContent(icon, onClick, value, title)
    }
}

@Composable
fun SwitchRow(title: String, subtitle: String, checked: Boolean, onCheckedChange: (Boolean) -> Unit) {
    Card(modifier = Modifier.fillMaxWidth()) {
        SwitchRowContent(onCheckedChange, checked, title, subtitle)
    }
}

//PENDING @Composable
//PENDING fun StackLayout(modifier: Modifier = Modifier, content: @Composable () -> Unit) {
//PENDING     Layout(content = content, modifier = modifier, measurePolicy = g1.d_2.b)
//PENDING }

@Composable
fun DriverDetailCard(driver: DriverDetailDto) {
    Card(modifier = Modifier.fillMaxWidth()) {
        DriverDetailContent(driver)
    }
}

@Composable
fun HintText(text: String) {
    Text(
        text = text,
        modifier = Modifier.padding(8.dp),
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        style = MaterialTheme.typography.bodySmall,
    )
}

@Composable
fun SearchHeroCard(hero: SearchHeroDto, onOpen: () -> Unit, onCall: () -> Unit, onMessage: () -> Unit) {
    val context = LocalContext.current
    Card(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp),
        shape = RoundedCornerShape(20.dp),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceVariant),
    ) {
        SearchHeroContent(hero, onCall, onMessage, onOpen, context)
    }
}

@Composable
fun DriverShiftSummary(shift: DriverShiftDto) {
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(12.dp),
        color = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.4f),
        tonalElevation = 0.5.dp,
    ) {
        DriverShiftSummaryContent(shift)
    }
}

@Composable
fun LabeledValueCard(label: String, value: String) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceVariant),
    ) {
        LabeledValueContent(label, value)
    }
}

@Composable
fun InfoCard(modifier: Modifier = Modifier, title: String, value: String) {
    Card(
        modifier = modifier,
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceVariant),
    ) {
        InfoCardContent(value, title)
    }
}

@Composable
fun DriverRouteSummaryCard(route: DriverRouteSummaryDto, onClick: () -> Unit) {
    // Unknown statuses show the raw status text in the neutral colour.
    val (color, label) = when (route.status) {
        "active" -> Color(0xFF10B981) to "🟢 Идёт"
        "completed" -> Color(0xFF0EA5E9) to "✅ Завершён"
        "planned" -> Color(0xFF94A3B8) to "⏳ Запланирован"
        "cancelled" -> Color(0xFFEF4444) to "❌ Отменён"
        else -> MaterialTheme.colorScheme.onSurfaceVariant to route.status
    }
    Surface(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(12.dp),
        tonalElevation = 1.dp,
    ) {
        DriverRouteSummaryContent(route, color, label)
    }
}

@Composable
fun SearchResultItem(item: SearchItemDto, onClick: () -> Unit) {
    ListItem(
        headlineContent = { SearchItemHeadline(item) },
        modifier = Modifier.clickable(onClick = onClick),
        supportingContent = { SearchItemSupporting(item) },
        leadingContent = { SearchItemLeading(item) },
    )
}

/**
 * Iterator that never yields an element.
 */
abstract class NoElementsIterator : MutableIterator<Any?> {
    override fun hasNext(): Boolean = false

    override fun next(): Any? = throw NoSuchElementException("Iterator contains no elements")

    /**
     * remove() throws IllegalStateException, as the iterator contract asks when next() has not
     * returned an element.
     */
    override fun remove(): Unit = throw IllegalStateException("Iterator contains no elements")
}
