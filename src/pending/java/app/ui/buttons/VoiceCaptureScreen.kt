/*
 * Builds the voice capture card as a column: a title, a hint chosen by kind, one body picked from
 * uiState, and a closing button. The body is decided in strict order: error first, then
 * isProcessing, then a non-null result, and otherwise an idle or recording mic box depending on
 * isRecording. Every branch opens its own b0 group with a distinct key and closes it with
 * r(false), and each nested node repeats the column's setup sequence. Clicks go to helper objects
 * built from viewModel, onAction, onDismiss and kind, while context, launcher and permissionState
 * reach only the mic-start handler.
 */
package app.ui.buttons

import Q.D7_2
import Q.E7_2
import Q.b3_2
import Q.h5_2
import Q.v7_2
import Q.z3_2
import android.content.Context
import app.ui.common.PairAction
import app.ui.shared.StateContent
import com.talvitor.work.presentation.components.VoiceCaptureViewModel

internal class VoiceCaptureScreen(val kind: String, val uiState: W.j1_2<VoiceCaptureState>, val viewModel: VoiceCaptureViewModel, val onAction: (Any?) -> Unit, val onDismiss: () -> Unit, val context: Context, val launcher: d.h_2<String, Boolean>, val permissionState: W.l0_2<Boolean>) : Function2<W.o_2, Int, Unit> {
    override fun invoke(composer: W.o_2, changed: Int) {
        if ((changed and 0xb) == 2 && (composer as W.s_2).F()) {
            (composer as W.s_2).U()
        } else {
            val modifier = i0.n_2.b
            val columnModifier = androidx.compose.foundation.layout.a_2.l(modifier, 20f)
            val horizontalAlignment = i0.b_2.n
            val columnPolicy = B.B_2.a(B.m_2.c, horizontalAlignment, composer, 48)
            val composerImpl = composer as W.s_2
            val compositeKeyHash = composerImpl.P
            val localMap = composerImpl.o()
            val materializedModifier = i0.q.d(composer, columnModifier)
            val nodeConstructor = H0.j_2.b
            // hasApplier is read once and reused by the column, the result row and both icon
            // boxes. Each of these throws before its f0() if the value is false.
            val hasApplier = composerImpl.a is W.f_2
            // Узел колонки, в которой лежит всё содержимое
            if (!hasApplier) {
                W.e_2.D()
                throw NullPointerException()
            }
            composerImpl.f0()
            if (composerImpl.O) {
                composerImpl.n(nodeConstructor)
            } else {
                composerImpl.o0()
            }
            val setMeasurePolicy = H0.j_2.f
            W.e_2.R(setMeasurePolicy, composer, columnPolicy)
            val setLocalMap = H0.j_2.e
            W.e_2.R(setLocalMap, composer, localMap)
            val setCompositeKeyHash = H0.j_2.g
            // The key hash is written only when O is set or P() differs from the hash captured
            // before node setup. The row and box setups repeat this check with their own captured
            // hash.
            if (composerImpl.O || composerImpl.P() != compositeKeyHash) {
                p2.c_2.t(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
            }
            val setModifier = H0.j_2.d
            W.e_2.R(setModifier, composer, materializedModifier)
            val typographyLocal = E7_2.a
            val titleStyle = (composerImpl.m(typographyLocal) as D7_2).h
            // The title passes V0.B_2.D in the sixth slot, along with titleStyle, which is field h
            // of the value that m(typographyLocal) returns.
            v7_2.b("\ud83c\udf99 \u0413\u043e\u043b\u043e\u0441\u043e\u0432\u043e\u0439 \u0432\u0432\u043e\u0434", null,
                    0L, 0L, null, V0.B_2.D, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 196614, 0, 65502)
            k1.e_2.d(composer, androidx.compose.foundation.layout.d_2.f(modifier, 4f))
            // Подсказка зависит от вида ввода
            val hint = when (kind) {
                "material" -> "\u041d\u0430\u0437\u043e\u0432\u0438\u0442\u0435 \u043c\u0430\u0442\u0435\u0440\u0438\u0430\u043b \u0438 \u043a\u043e\u043b\u0438\u0447\u0435\u0441\u0442\u0432\u043e"
                "idle" -> "\u041d\u0430\u0437\u043e\u0432\u0438\u0442\u0435 \u043f\u0440\u0438\u0447\u0438\u043d\u0443 \u043f\u0440\u043e\u0441\u0442\u043e\u044f"
                "photo_comment" -> "\u041e\u043f\u0438\u0448\u0438\u0442\u0435 \u0444\u043e\u0442\u043e"
                else -> "\u0421\u043a\u0430\u0436\u0438\u0442\u0435 \u0447\u0442\u043e \u043d\u0443\u0436\u043d\u043e"
            }
            // The hint above matches kind exactly, so any other value, such as "photo", gets the
            // else text. The hint is drawn at size 12 in color s from Q.M0_2.
            val hintSize = Z7.c_2.O(12)
            val colorsLocal = Q.O0_2.a
            v7_2.b(hint, null, (composerImpl.m(colorsLocal) as Q.M0_2).s, hintSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    null, composer, 3072, 0, 131058)
            k1.e_2.d(composer, androidx.compose.foundation.layout.d_2.f(modifier, 24f))
            // Only one branch renders per pass, and an error wins even if isProcessing or result
            // is also set. For example, a non-null error with isProcessing true shows only the
            // error text and its button.
            val error = uiState.value.error
            if (error != null) {
                composerImpl.b0(1430059365)
                // error is read a second time here, and the ?: "" fallback supplies text if that
                // read returns null.
                val errorText = uiState.value.error ?: ""
                v7_2.b(errorText, null, (composerImpl.m(colorsLocal) as Q.M0_2).w, Z7.c_2.O(13), null, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, null, composer, 3072, 0, 131058)
                k1.e_2.d(composer, androidx.compose.foundation.layout.d_2.f(modifier, 12f))
                // The error branch offers one button, driven by ViewModelClick(viewModel, 0), with
                // errorButtonContent as its label.
                z3_2.d(ViewModelClick(viewModel, 0), null, false, null, null, null, null, null, null, VoiceCaptureLambdas.errorButtonContent, composer, 805306368, 510)
                composerImpl.r(false)
            } else if (uiState.value.isProcessing) {
                composerImpl.b0(1430532983)
                // The processing branch shows h5_2.a and a fixed caption, and it attaches no click
                // handler.
                h5_2.a(0.0f, 0, 0, 31, 0L, 0L, composer, null)
                k1.e_2.d(composer, androidx.compose.foundation.layout.d_2.f(modifier, 12f))
                v7_2.b("AI \u0440\u0430\u0441\u043f\u043e\u0437\u043d\u0430\u0451\u0442 \u0440\u0435\u0447\u044c\u2026",
                        null, 0L, Z7.c_2.O(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                        3078, 0, 131062)
                composerImpl.r(false)
            } else if (uiState.value.result != null) {
                composerImpl.b0(1430843324)
                // Card colors come from color r passed through p0.u_2.b with 0.5f. The card body
                // is StateContent(uiState, 6), which receives uiState directly.
                val cardColors = z3_2.t(p0.u_2.b((composerImpl.m(colorsLocal) as Q.M0_2).r, 0.5f), composer, 0)
                z3_2.f(androidx.compose.foundation.layout.d_2.d(modifier, 1.0f), null, cardColors, null, null,
                        e0.b_2.d(-1622327347, composer, StateContent(uiState, 6)), composer, 196614, 26)
                // gap sets both the spacer below the card and the row spacing through
                // B.m_2.g(gap), so changing it moves both.
                val gap = 8f
                k1.e_2.d(composer, androidx.compose.foundation.layout.d_2.f(modifier, gap))
                val captionSize = Z7.c_2.O(9)
                v7_2.b("AI processing", null, p0.u_2.b((composerImpl.m(colorsLocal) as Q.M0_2).s, 0.6f), captionSize, null, null, null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058)
                k1.e_2.d(composer, androidx.compose.foundation.layout.d_2.f(modifier, 16f))
                // Ряд с кнопками для результата
                val rowPolicy = B.A0_2.b(B.m_2.g(gap), i0.b_2.j, composer, 6)
                val rowKeyHash = composerImpl.P
                val rowLocalMap = composerImpl.o()
                val rowModifier = i0.q.d(composer, modifier)
                if (!hasApplier) {
                    W.e_2.D()
                    throw NullPointerException()
                }
                composerImpl.f0()
                if (composerImpl.O) {
                    composerImpl.n(nodeConstructor)
                } else {
                    composerImpl.o0()
                }
                W.e_2.R(setMeasurePolicy, composer, rowPolicy)
                W.e_2.R(setLocalMap, composer, rowLocalMap)
                if (composerImpl.O || composerImpl.P() != rowKeyHash) {
                    p2.c_2.t(rowKeyHash, composerImpl, rowKeyHash, setCompositeKeyHash)
                }
                W.e_2.R(setModifier, composer, rowModifier)
                // The row holds two actions: z3_2.n with ViewModelClick(viewModel, 1), followed by
                // z3_2.d with a CaptureClick built from onAction, viewModel, onDismiss and
                // uiState.
                z3_2.n(ViewModelClick(viewModel, 1), null, false, null, null, null, null, null, null, VoiceCaptureLambdas.outlinedButtonContent, composer, 805306368, 510)
                z3_2.d(CaptureClick(onAction, viewModel, onDismiss, uiState, 0), null, false, null, null, null, null, null, null, VoiceCaptureLambdas.confirmButtonContent, composer,
                        805306368, 510)
                // The closing order mirrors the opening, where b0 came first and the node start
                // later. So r(true) ends the row's node sequence before r(false) closes group
                // 1430843324.
                composerImpl.r(true)
                composerImpl.r(false)
            } else {
                val recording = uiState.value.isRecording
                val center = i0.b_2.e
                val shape = p0.P_2.a
                // The mic box is 96f with a 48f icon in both states. Only the color, click target,
                // icon and label change with isRecording.
                if (recording) {
                    composerImpl.b0(1432914465)
                    // The recording box uses the fixed color constant 4293870660L, which the
                    // recording label below also uses, so the two match.
                    val stopModifier = androidx.compose.foundation.a_2.e(androidx.compose.foundation.a_2.b(Z7.c_2.A(androidx.compose.foundation.layout.d_2.o(modifier,
                            96f), G.e_2.a), p0.P_2.d(4293870660L), shape), false, null, PairAction(16, viewModel, kind), 7)
                    val boxPolicy: F0.M = B.t_2.e(center, false)
                    val boxKeyHash = composerImpl.P
                    val boxLocalMap = composerImpl.o()
                    val boxModifier = i0.q.d(composer, stopModifier)
                    if (!hasApplier) {
                        W.e_2.D()
                        throw NullPointerException()
                    }
                    composerImpl.f0()
                    if (composerImpl.O) {
                        composerImpl.n(nodeConstructor)
                    } else {
                        composerImpl.o0()
                    }
                    W.e_2.R(setMeasurePolicy, composer, boxPolicy)
                    W.e_2.R(setLocalMap, composer, boxLocalMap)
                    if (composerImpl.O || composerImpl.P() != boxKeyHash) {
                        p2.c_2.t(boxKeyHash, composerImpl, boxKeyHash, setCompositeKeyHash)
                    }
                    W.e_2.R(setModifier, composer, boxModifier)
                    val icon = N.c_2.y()
                    val tint = p0.u_2.f
                    b3_2.b(icon, "\u0421\u0442\u043e\u043f", androidx.compose.foundation.layout.d_2.o(modifier, 48f), tint, composer,
                            3504, 0)
                    // r(true) ends the box sequence begun with f0(), so the spacer and label that
                    // follow come after the box.
                    composerImpl.r(true)
                    k1.e_2.d(composer, androidx.compose.foundation.layout.d_2.f(modifier, 12f))
                    val recordingSize = Z7.c_2.O(13)
                    v7_2.b("\u25cf \u0417\u0430\u043f\u0438\u0441\u044c\u2026 \u0422\u0430\u043f \u0447\u0442\u043e\u0431\u044b \u043e\u0441\u0442\u0430\u043d\u043e\u0432\u0438\u0442\u044c",
                            null, p0.P_2.d(4293870660L), recordingSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            null, composer, 3462, 0, 131058)
                    composerImpl.r(false)
                } else {
                    composerImpl.b0(1433898560)
                    // The idle background takes color a from Q.M0_2 instead of the fixed constant.
                    val micBackground = androidx.compose.foundation.a_2.b(Z7.c_2.A(androidx.compose.foundation.layout.d_2.o(modifier,
                            96f), G.e_2.a), (composerImpl.m(colorsLocal) as Q.M0_2).a, shape)
                    // This CaptureClick takes a different argument list from the confirm button's,
                    // and it is the only place where context, launcher and permissionState are
                    // used.
                    val micModifier = androidx.compose.foundation.a_2.e(micBackground, false, null, CaptureClick(viewModel, context, launcher, permissionState), 7)
                    val boxPolicy: F0.M = B.t_2.e(center, false)
                    val boxKeyHash = composerImpl.P
                    val boxLocalMap = composerImpl.o()
                    val boxModifier = i0.q.d(composer, micModifier)
                    if (!hasApplier) {
                        W.e_2.D()
                        throw NullPointerException()
                    }
                    composerImpl.f0()
                    if (composerImpl.O) {
                        composerImpl.n(nodeConstructor)
                    } else {
                        composerImpl.o0()
                    }
                    W.e_2.R(setMeasurePolicy, composer, boxPolicy)
                    W.e_2.R(setLocalMap, composer, boxLocalMap)
                    if (composerImpl.O || composerImpl.P() != boxKeyHash) {
                        p2.c_2.t(boxKeyHash, composerImpl, boxKeyHash, setCompositeKeyHash)
                    }
                    W.e_2.R(setModifier, composer, boxModifier)
                    val icon = N.e_2.w()
                    val tint = p0.u_2.f
                    b3_2.b(icon, "\u0417\u0430\u043f\u0438\u0441\u044c", androidx.compose.foundation.layout.d_2.o(modifier, 48f),
                            tint, composer, 3504, 0)
                    composerImpl.r(true)
                    k1.e_2.d(composer, androidx.compose.foundation.layout.d_2.f(modifier, 12f))
                    v7_2.b("\u0422\u0430\u043f \u0447\u0442\u043e\u0431\u044b \u043d\u0430\u0447\u0430\u0442\u044c \u0437\u0430\u043f\u0438\u0441\u044c",
                            null, 0L, Z7.c_2.O(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                            composer, 3078, 0, 131062)
                    composerImpl.r(false)
                }
            }
            // After any branch, a 16f spacer and a button driven by DismissClick(viewModel,
            // onDismiss, 1) always follow.
            k1.e_2.d(composer, androidx.compose.foundation.layout.d_2.f(modifier, 16f))
            z3_2.r(DismissClick(viewModel, onDismiss, 1), null, false, null, null, null, null, null, null, VoiceCaptureLambdas.closeButtonContent, composer, 805306368, 510)
            // This r(true) ends the column sequence begun with f0() near the top.
            composerImpl.r(true)
        }
    }
}
