/*
 * Shows a photo full screen on black, loaded by Coil from photoUrl with a crossfade and scaled to
 * fit. The caller owns the zoom factor, the pan offset and the controls-visibility state. Gesture
 * handlers write into that state, and the graphics layer reads it back, so the image follows the
 * gestures on recomposition. A single tap toggles a fading overlay drawn by AnimatedContentLambda,
 * which receives the dismiss callback, scaleState, scope, context, URL and variant unchanged.
 */
package app.ui.buttons

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage
import coil.request.ImageRequest
import kotlinx.coroutines.CoroutineScope

@Composable
fun PhotoPreviewContent(
    context: Context,
    photoUrl: String,
    scale: MutableFloatState,
    offset: MutableState<Offset>,
    visibleState: MutableState<Boolean>,
    onDismiss: () -> Unit,
    scaleState: MutableState<Float>,
    scope: CoroutineScope,
    variant: Int
) {
    // The Box stacks its children, so the overlay added after the image draws on top of it.
    Box(modifier = Modifier.fillMaxSize().background(Color.Black, RectangleShape)) {
        val request = ImageRequest.Builder(context)
            .data(photoUrl)
            .crossfade(true)
            .build()

        // Both pointerInput modifiers use Unit as their key, so their gesture loops start once and
        // are not restarted. They act on the state holders directly, so each gesture sees the
        // current values.
        AsyncImage(
            model = request,
            contentDescription = "Полноэкранное фото",
            modifier = Modifier
                .fillMaxSize()
                .graphicsLayer(
                    scaleX = scale.floatValue,
                    scaleY = scale.floatValue,
                    translationX = offset.value.x,
                    translationY = offset.value.y
                )
                .pointerInput(Unit, remember<suspend PointerInputScope.() -> Unit> {
                    {
                        // pinch to zoom, drag to pan
                        detectTransformGestures { _, pan, zoom, _ ->
                            scale.floatValue *= zoom
                            // Zoom multiplies into the current factor, so pinches of 1.5 and then
                            // 2 leave the scale at 3.0. Pan adds to the stored offset in screen
                            // pixels.
                            offset.value += pan
                        }
                    }
                })
                .pointerInput(Unit, remember<suspend PointerInputScope.() -> Unit> {
                    {
                        // tap toggles the controls, double tap resets zoom and pan
                        detectTapGestures(
                            onTap = { visibleState.value = !visibleState.value },
                            onDoubleTap = {
                                scale.floatValue = 1f
                                offset.value = Offset.Zero
                            }
                        )
                    }
                }),
            contentScale = ContentScale.Fit
        )

        // Visibility flips on each single tap, while a double tap instead resets the zoom to 1 and
        // the offset to zero.
        AnimatedVisibility(
            visible = visibleState.value,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            AnimatedContentLambda(onDismiss, scaleState, scope, context, photoUrl, variant)
        }
    }
}
