/*
 * Renders a coordinator's shift dashboard card from one ShiftState snapshot, an accent color, a
 * status title, four click callbacks and a CoordinatorDashboardDto. The invoke method builds a
 * padded column in a fixed order. First comes a header with an icon, a fixed heading, a status dot
 * with the title, and the elapsed time when active. Then come an active-only detail row, buttons
 * chosen by the state's type, and active-only stat tiles fed from the dto. The state is read once
 * into a local and tested with is-checks, so every active branch works on the same object.
 */
package coordinator

import Q.D7_2
import Q.E7_2
import Q.b3_2
import Q.h5_2
import Q.v7_2
import Q.z3_2
import com.talvitor.work.data.remote.dto.coordinator.CoordinatorDashboardDto
import shift.ActiveShiftState
import shift.IdleShiftState
import shift.LoadingShiftState
import app.shift.ShiftState
import theme.PauseColor
import theme.PhotoColor
import theme.PrimaryColor
import theme.ReportColor
import theme.SecondaryColor

/**
 * All eight properties are read-only and are read only inside invoke. uiState decides which
 * sections appear. accentColor tints the header icon and its background, the status dot, the title
 * and the elapsed time. dashboard is read only when the state is ActiveShiftState. onPrimaryClick
 * goes to the idle button, onSecondaryClick or onTertiaryClick to the first active button
 * depending on isPaused, and onFooterClick to the second active button.
 */
class DashboardContent(
    val uiState: ShiftState,
    val onPrimaryClick: C6.a_2,
    val accentColor: Long,
    val title: String,
    val onSecondaryClick: C6.a_2,
    val onTertiaryClick: C6.a_2,
    val onFooterClick: C6.a_2,
    val dashboard: CoordinatorDashboardDto
) : C6.q<B.E_2, W.o_2, Int, p6.A_2> {

    /**
     * Builds the card in one pass of composerRow2 calls and returns p6.A_2.a on both the skip path
     * and the render path; receiver is never read. Each b0 below has a later r(false) and each
     * node sequence a later r(true) at the same nesting, so adding or removing a child means
     * adjusting the r(...) calls that follow it.
     */
    override fun invoke(receiver: B.E_2, composer: W.o_2, changed: Int): p6.A_2 {
        // Skip recomposition when the inputs are unchanged
        if ((changed and 0x51) == 16 && (composer as W.s_2).F()) {
            (composer as W.s_2).U()
        } else {
            // Every layout node below repeats one sequence. It reads P and o() and materializes
            // the modifier before f0(), then checks the applier type. It calls n(nodeFactory) when
            // O is true and o0() otherwise, then applies the policy, locals, hash and modifier
            // through W.e_2.R. nodeFactory, applier and the H0.j_2 setters are read once and
            // reused for every node, so a new node should copy the whole sequence in this order.
            val composerRow2 = composer as W.s_2
            val modifier = i0.n_2.b
            // padding (16) is used twice: for the outer column's modifier and as the argument to
            // B.m_2.g for the active info row, so changing it moves both.
            val padding = 16f
            val paddedModifier = androidx.compose.foundation.layout.a_2.l(modifier, padding)
            val verticalArrangement = B.m_2.c
            val startAlignment = i0.b_2.m
            val columnPolicy = B.B_2.a(verticalArrangement, startAlignment, composerRow2, 0)
            val columnHash = composerRow2.P
            val columnLocals = composerRow2.o()
            val columnModifier = i0.q.d(composerRow2, paddedModifier)
            val nodeFactory = H0.j_2.b
            val applier = composerRow2.a
            if (applier !is W.f_2) {
                W.e_2.D()
            }
            composerRow2.f0()
            if (composerRow2.O) {
                composerRow2.n(nodeFactory)
            } else {
                composerRow2.o0()
            }
            val setMeasurePolicy = H0.j_2.f
            W.e_2.R(setMeasurePolicy, composerRow2, columnPolicy)
            val setLocals = H0.j_2.e
            W.e_2.R(setLocals, composerRow2, columnLocals)
            val setKeyHash = H0.j_2.g
            // The hash step runs when O is true or when P() differs from the value read before
            // f0(); otherwise it is skipped. The same condition guards every node below.
            if (composerRow2.O || composerRow2.P() != columnHash) {
                p2.c_2.t(columnHash, composerRow2, columnHash, setKeyHash)
            }
            val setModifier = H0.j_2.d
            W.e_2.R(setModifier, composerRow2, columnModifier)

            // The header row fills the full width (factor 1.0f). Its children are the title row
            // and, for active shifts only, the elapsed-time text after it.
            val fillWidth = androidx.compose.foundation.layout.d_2.d(modifier, 1.0f)
            val centerVertically = i0.b_2.k
            val headerPolicy = B.A0_2.b(B.m_2.g, centerVertically, composerRow2, 54)
            val headerHash = composerRow2.P
            val headerLocals = composerRow2.o()
            val headerModifier = i0.q.d(composerRow2, fillWidth)
            if (applier !is W.f_2) {
                W.e_2.D()
            }
            composerRow2.f0()
            if (composerRow2.O) {
                composerRow2.n(nodeFactory)
            } else {
                composerRow2.o0()
            }
            W.e_2.R(setMeasurePolicy, composerRow2, headerPolicy)
            W.e_2.R(setLocals, composerRow2, headerLocals)
            if (composerRow2.O || composerRow2.P() != headerHash) {
                p2.c_2.t(headerHash, composerRow2, headerHash, setKeyHash)
            }
            W.e_2.R(setModifier, composerRow2, headerModifier)

            val startArrangement = B.m_2.a
            val titleRowPolicy = B.A0_2.b(startArrangement, centerVertically, composerRow2, 48)
            val titleRowHash = composerRow2.P
            val titleRowLocals = composerRow2.o()
            val titleRowModifier = i0.q.d(composerRow2, modifier)
            if (applier !is W.f_2) {
                W.e_2.D()
            }
            composerRow2.f0()
            if (composerRow2.O) {
                composerRow2.n(nodeFactory)
            } else {
                composerRow2.o0()
            }
            W.e_2.R(setMeasurePolicy, composerRow2, titleRowPolicy)
            W.e_2.R(setLocals, composerRow2, titleRowLocals)
            if (composerRow2.O || composerRow2.P() != titleRowHash) {
                p2.c_2.t(titleRowHash, composerRow2, titleRowHash, setKeyHash)
            }
            W.e_2.R(setModifier, composerRow2, titleRowModifier)

            // The icon box is 40 square and clipped by circleShape. Its background is accentColor
            // passed through p0.u_2.b with 0.2f, and the 22-size icon inside is tinted with the
            // unmodified accentColor, so both derive from one color.
            val iconBoxSize = androidx.compose.foundation.layout.d_2.o(modifier, 40f)
            val circleShape = G.e_2.a
            val clippedIconBox = Z7.c_2.A(iconBoxSize, circleShape)
            val color = accentColor
            val iconBackground = p0.u_2.b(color, 0.2f)
            val rectangleShape = p0.P_2.a
            val iconBoxModifier = androidx.compose.foundation.a_2.b(clippedIconBox, iconBackground, rectangleShape)
            val center = i0.b_2.e
            val iconBoxPolicy = B.t_2.e(center, false)
            val iconBoxHash = composerRow2.P
            val iconBoxLocals = composerRow2.o()
            val iconBoxMaterialized = i0.q.d(composerRow2, iconBoxModifier)
            if (applier !is W.f_2) {
                W.e_2.D()
            }
            composerRow2.f0()
            if (composerRow2.O) {
                composerRow2.n(nodeFactory)
            } else {
                composerRow2.o0()
            }
            W.e_2.R(setMeasurePolicy, composerRow2, iconBoxPolicy)
            W.e_2.R(setLocals, composerRow2, iconBoxLocals)
            if (composerRow2.O || composerRow2.P() != iconBoxHash) {
                p2.c_2.t(iconBoxHash, composerRow2, iconBoxHash, setKeyHash)
            }
            W.e_2.R(setModifier, composerRow2, iconBoxMaterialized)
            b3_2.b(N.b_2.C(), null, androidx.compose.foundation.layout.d_2.o(modifier, 22f), color, composerRow2, 432, 0)
            composerRow2.r(true)

            // spacing (12) serves as the gap after the icon box, the spacer before the buttons,
            // the corner size of every button shape and the argument to B.m_2.g for the stats row.
            // One change affects all four.
            val spacing = 12f
            k1.e_2.d(composerRow2, androidx.compose.foundation.layout.d_2.s(modifier, spacing))
            val textColumnPolicy = B.B_2.a(verticalArrangement, startAlignment, composerRow2, 0)
            val textColumnHash = composerRow2.P
            val textColumnLocals = composerRow2.o()
            val textColumnModifier = i0.q.d(composerRow2, modifier)
            if (applier !is W.f_2) {
                W.e_2.D()
            }
            composerRow2.f0()
            if (composerRow2.O) {
                composerRow2.n(nodeFactory)
            } else {
                composerRow2.o0()
            }
            W.e_2.R(setMeasurePolicy, composerRow2, textColumnPolicy)
            W.e_2.R(setLocals, composerRow2, textColumnLocals)
            if (composerRow2.O || composerRow2.P() != textColumnHash) {
                p2.c_2.t(textColumnHash, composerRow2, textColumnHash, setKeyHash)
            }
            W.e_2.R(setModifier, composerRow2, textColumnModifier)
            val bold = V0.B_2.D
            val typography = E7_2.a
            // The heading is this fixed literal in bold with style h from D7_2; only the status
            // line below varies with the title property.
            v7_2.b("Моя смена", null, 0L, 0L, null, bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, (composerRow2.m(typography) as D7_2).h, composerRow2, 196614, 0, 65502)

            val statusRowPolicy = B.A0_2.b(startArrangement, centerVertically, composerRow2, 48)
            val statusRowHash = composerRow2.P
            val statusRowLocals = composerRow2.o()
            val statusRowModifier = i0.q.d(composerRow2, modifier)
            if (applier !is W.f_2) {
                W.e_2.D()
            }
            composerRow2.f0()
            if (composerRow2.O) {
                composerRow2.n(nodeFactory)
            } else {
                composerRow2.o0()
            }
            W.e_2.R(setMeasurePolicy, composerRow2, statusRowPolicy)
            W.e_2.R(setLocals, composerRow2, statusRowLocals)
            if (composerRow2.O || composerRow2.P() != statusRowHash) {
                p2.c_2.t(statusRowHash, composerRow2, statusRowHash, setKeyHash)
            }
            W.e_2.R(setModifier, composerRow2, statusRowModifier)
            // dotSize (8) sizes the status dot. It is also the height of the spacers before the
            // info row and the stats row, and the argument to B.m_2.g for the active button row.
            val dotSize = 8f
            B.t_2.a(androidx.compose.foundation.a_2.b(Z7.c_2.A(androidx.compose.foundation.layout.d_2.o(modifier, dotSize), circleShape), color, rectangleShape), composerRow2, 0)
            k1.e_2.d(composerRow2, androidx.compose.foundation.layout.d_2.s(modifier, 6f))
            val statusStyle = (composerRow2.m(typography) as D7_2).l
            v7_2.b(title, null, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, statusStyle, composerRow2, 0, 0, 65530)
            // These three r(true) calls pair, innermost first, with the node sequences opened for
            // the status row, the text column and the title row. The header row stays open for the
            // elapsed text.
            composerRow2.r(true)
            composerRow2.r(true)
            composerRow2.r(true)

            // The b0(643194544) and r(false) pair wraps the elapsed text and runs whether or not
            // that text is drawn, for idle, loading and active states alike.
            composerRow2.b0(643194544)
            val state = uiState
            val isActive = state is ActiveShiftState
            if (isActive) {
                // The cast cannot fail because isActive was computed from the same local state.
                // The text is elapsedText() in accentColor, bold, with style f.
                v7_2.b((state as ActiveShiftState).elapsedText(), null, color, 0L, null, bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, (composerRow2.m(typography) as D7_2).f, composerRow2, 196608, 0, 65498)
            }
            composerRow2.r(false)
            composerRow2.r(true)

            // For active shifts this section adds a spacer and a full-width row. The row holds a
            // detail group, with its icon and detailText() in color s from the Q.M0_2 scheme, and
            // an optional pause group. For other states only b0(-1483603806) and r(false) run.
            composerRow2.b0(-1483603806)
            val top = i0.b_2.j
            if (isActive) {
                k1.e_2.d(composerRow2, androidx.compose.foundation.layout.d_2.f(modifier, dotSize))
                val infoRowFill = androidx.compose.foundation.layout.d_2.d(modifier, 1.0f)
                val infoRowPolicy = B.A0_2.b(B.m_2.g(padding), top, composerRow2, 6)
                val infoRowHash = composerRow2.P
                val infoRowLocals = composerRow2.o()
                val infoRowModifier = i0.q.d(composerRow2, infoRowFill)
                if (applier !is W.f_2) {
                    W.e_2.D()
                }
                composerRow2.f0()
                if (composerRow2.O) {
                    composerRow2.n(nodeFactory)
                } else {
                    composerRow2.o0()
                }
                W.e_2.R(setMeasurePolicy, composerRow2, infoRowPolicy)
                W.e_2.R(setLocals, composerRow2, infoRowLocals)
                if (composerRow2.O || composerRow2.P() != infoRowHash) {
                    p2.c_2.t(infoRowHash, composerRow2, infoRowHash, setKeyHash)
                }
                W.e_2.R(setModifier, composerRow2, infoRowModifier)

                val detailRowPolicy = B.A0_2.b(startArrangement, centerVertically, composerRow2, 48)
                val detailRowHash = composerRow2.P
                val detailRowLocals = composerRow2.o()
                val detailRowModifier = i0.q.d(composerRow2, modifier)
                if (applier !is W.f_2) {
                    W.e_2.D()
                }
                composerRow2.f0()
                if (composerRow2.O) {
                    composerRow2.n(nodeFactory)
                } else {
                    composerRow2.o0()
                }
                W.e_2.R(setMeasurePolicy, composerRow2, detailRowPolicy)
                W.e_2.R(setLocals, composerRow2, detailRowLocals)
                if (composerRow2.O || composerRow2.P() != detailRowHash) {
                    p2.c_2.t(detailRowHash, composerRow2, detailRowHash, setKeyHash)
                }
                W.e_2.R(setModifier, composerRow2, detailRowModifier)
                val detailIcon = N.d_2.y()
                val smallIconSize = 14f
                val detailIconModifier = androidx.compose.foundation.layout.d_2.o(modifier, smallIconSize)
                val colorScheme = Q.O0_2.a
                b3_2.b(detailIcon, null, detailIconModifier, (composerRow2.m(colorScheme) as Q.M0_2).s, composerRow2, 432, 0)
                val iconGap = 4f
                k1.e_2.d(composerRow2, androidx.compose.foundation.layout.d_2.s(modifier, iconGap))
                val active = state as ActiveShiftState
                val detail = active.detailText()
                val detailStyle = (composerRow2.m(typography) as D7_2).l
                v7_2.b(detail, null, (composerRow2.m(colorScheme) as Q.M0_2).s, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, detailStyle, composerRow2, 0, 0, 65530)
                composerRow2.r(true)

                composerRow2.b0(643234264)
                // The pause group shows when pauseDuration is above zero or isPaused is true.
                // pauseDuration 0 with isPaused false hides it. pauseDuration 300000 with isPaused
                // false still shows it, and pauseDuration 0 with isPaused true shows it too. Its
                // icon and pauseText() use PauseColor.
                if (active.pauseDuration > 0L || active.isPaused) {
                    val pauseRowPolicy = B.A0_2.b(startArrangement, centerVertically, composerRow2, 48)
                    val pauseRowHash = composerRow2.P
                    val pauseRowLocals = composerRow2.o()
                    val pauseRowModifier = i0.q.d(composerRow2, modifier)
                    if (applier !is W.f_2) {
                        W.e_2.D()
                    }
                    composerRow2.f0()
                    if (composerRow2.O) {
                        composerRow2.n(nodeFactory)
                    } else {
                        composerRow2.o0()
                    }
                    W.e_2.R(setMeasurePolicy, composerRow2, pauseRowPolicy)
                    W.e_2.R(setLocals, composerRow2, pauseRowLocals)
                    if (composerRow2.O || composerRow2.P() != pauseRowHash) {
                        p2.c_2.t(pauseRowHash, composerRow2, pauseRowHash, setKeyHash)
                    }
                    W.e_2.R(setModifier, composerRow2, pauseRowModifier)
                    val pauseIcon = N.f_2.m()
                    val pauseIconModifier = androidx.compose.foundation.layout.d_2.o(modifier, smallIconSize)
                    val pauseColor = PauseColor
                    b3_2.b(pauseIcon, null, pauseIconModifier, pauseColor, composerRow2, 3504, 0)
                    k1.e_2.d(composerRow2, androidx.compose.foundation.layout.d_2.s(modifier, iconGap))
                    v7_2.b(active.pauseText(), null, pauseColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (composerRow2.m(typography) as D7_2).l, composerRow2, 384, 0, 65530)
                    composerRow2.r(true)
                }
                composerRow2.r(false)
                composerRow2.r(true)
            }
            composerRow2.r(false)

            // After a spacer of height spacing, exactly one branch of this chain runs, chosen by
            // the state's type: idle, active, loading or any other ShiftState. Each branch opens
            // with its own b0 key and ends with r(false), the empty last branch included.
            k1.e_2.d(composerRow2, androidx.compose.foundation.layout.d_2.f(modifier, spacing))
            val isIdle = state is IdleShiftState
            val rowScope = B.E0.a
            if (isIdle) {
                composerRow2.b0(1254583252)
                val buttonModifier = androidx.compose.foundation.layout.d_2.d(modifier, 1.0f)
                val buttonColors = Q.a0_2.a(PrimaryColor, 0L, 0L, 0L, composerRow2, 14)
                val buttonShape = G.e_2.b(spacing)
                // Idle shows one full-width button in PrimaryColor that calls onPrimaryClick, with
                // content from DashboardButtons.primaryButtonContent.
                z3_2.d(onPrimaryClick, buttonModifier, false, buttonShape, buttonColors, null, null, null, null, DashboardButtons.primaryButtonContent, composerRow2, 805306416, 484)
                composerRow2.r(false)
            } else if (isActive) {
                // Active shows a full-width row of two buttons weighted 1.0f each. The first
                // depends on isPaused, and the second always calls onFooterClick.
                composerRow2.b0(1255207561)
                val buttonRowFill = androidx.compose.foundation.layout.d_2.d(modifier, 1.0f)
                val buttonRowPolicy = B.A0_2.b(B.m_2.g(dotSize), top, composerRow2, 6)
                val buttonRowHash = composerRow2.P
                val buttonRowLocals = composerRow2.o()
                val buttonRowModifier = i0.q.d(composerRow2, buttonRowFill)
                if (applier !is W.f_2) {
                    W.e_2.D()
                }
                composerRow2.f0()
                if (composerRow2.O) {
                    composerRow2.n(nodeFactory)
                } else {
                    composerRow2.o0()
                }
                W.e_2.R(setMeasurePolicy, composerRow2, buttonRowPolicy)
                W.e_2.R(setLocals, composerRow2, buttonRowLocals)
                if (composerRow2.O || composerRow2.P() != buttonRowHash) {
                    p2.c_2.t(buttonRowHash, composerRow2, buttonRowHash, setKeyHash)
                }
                W.e_2.R(setModifier, composerRow2, buttonRowModifier)
                // Paused gives a SecondaryColor button calling onSecondaryClick through z3_2.d.
                // Not paused gives onTertiaryClick through z3_2.n with no color argument. Each
                // case opens its own b0 key.
                if ((state as ActiveShiftState).isPaused) {
                    composerRow2.b0(-1532902526)
                    val weighted = rowScope.a(modifier, 1.0f, true)
                    val buttonColors = Q.a0_2.a(SecondaryColor, 0L, 0L, 0L, composerRow2, 14)
                    val buttonShape = G.e_2.b(spacing)
                    z3_2.d(onSecondaryClick, weighted, false, buttonShape, buttonColors, null, null, null, null, DashboardButtons.secondaryButtonContent, composerRow2, 805306368, 484)
                    composerRow2.r(false)
                } else {
                    composerRow2.b0(-1532248023)
                    val weighted = rowScope.a(modifier, 1.0f, true)
                    val buttonShape = G.e_2.b(spacing)
                    z3_2.n(onTertiaryClick, weighted, false, buttonShape, null, null, null, null, null, DashboardButtons.tertiaryButtonContent, composerRow2, 805306368, 500)
                    composerRow2.r(false)
                }
                val footerWeighted = rowScope.a(modifier, 1.0f, true)
                val footerShape = G.e_2.b(spacing)
                z3_2.j(onFooterClick, footerWeighted, false, footerShape, null, null, null, null, null, DashboardButtons.footerButtonContent, composerRow2, 805306368, 500)
                composerRow2.r(true)
                composerRow2.r(false)
            } else if (state is LoadingShiftState) {
                composerRow2.b0(1257117223)
                val loadingFill = androidx.compose.foundation.layout.d_2.d(modifier, 1.0f)
                val loadingPolicy = B.t_2.e(center, false)
                val loadingHash = composerRow2.P
                val loadingLocals = composerRow2.o()
                val loadingModifier = i0.q.d(composerRow2, loadingFill)
                if (applier !is W.f_2) {
                    W.e_2.D()
                }
                composerRow2.f0()
                if (composerRow2.O) {
                    composerRow2.n(nodeFactory)
                } else {
                    composerRow2.o0()
                }
                W.e_2.R(setMeasurePolicy, composerRow2, loadingPolicy)
                W.e_2.R(setLocals, composerRow2, loadingLocals)
                if (composerRow2.O || composerRow2.P() != loadingHash) {
                    p2.c_2.t(loadingHash, composerRow2, loadingHash, setKeyHash)
                }
                W.e_2.R(setModifier, composerRow2, loadingModifier)
                val indicatorModifier = androidx.compose.foundation.layout.d_2.o(modifier, 24f)
                h5_2.a(2f, 0, 438, 24, PrimaryColor, 0L, composerRow2, indicatorModifier)
                composerRow2.r(true)
                composerRow2.r(false)
            } else {
                composerRow2.b0(1257480915)
                composerRow2.r(false)
            }

            // The stats row appears only for active shifts. It holds three tiles weighted 1.0f
            // each, built by statTile with a color, a fixed label, an icon and an optional badge
            // that is null when its count is not above zero.
            composerRow2.b0(-1483453518)
            if (isActive) {
                k1.e_2.d(composerRow2, androidx.compose.foundation.layout.d_2.f(modifier, dotSize))
                val statsFill = androidx.compose.foundation.layout.d_2.d(modifier, 1.0f)
                val statsPolicy = B.A0_2.b(B.m_2.g(spacing), top, composerRow2, 6)
                val statsHash = composerRow2.P
                val statsLocals = composerRow2.o()
                val statsModifier = i0.q.d(composerRow2, statsFill)
                if (applier !is W.f_2) {
                    W.e_2.D()
                }
                composerRow2.f0()
                if (composerRow2.O) {
                    composerRow2.n(nodeFactory)
                } else {
                    composerRow2.o0()
                }
                W.e_2.R(setMeasurePolicy, composerRow2, statsPolicy)
                W.e_2.R(setLocals, composerRow2, statsLocals)
                if (composerRow2.O || composerRow2.P() != statsHash) {
                    p2.c_2.t(statsHash, composerRow2, statsHash, setKeyHash)
                }
                W.e_2.R(setModifier, composerRow2, statsModifier)
                val photoIcon = k1.e_2.E()
                val dto = dashboard
                // pendingPhotos 0 gives a null badge; 4 gives "4".
                val photosBadge = if (dto.pendingPhotos > 0) dto.pendingPhotos.toString() else null
                statTile(3120, 0, PhotoColor, composerRow2, rowScope.a(modifier, 1.0f, true), "Фото", photosBadge, photoIcon)
                val tasksIcon = k1.e_2.D()
                // The task badge counts unfinished tasks. tasksTotal 10 and tasksCompleted 7 give
                // "3". 5 and 5 give 0, so no badge, and 4 and 6 give -2, which is not above zero,
                // so no badge either.
                val tasksBadge = if (dto.tasksTotal - dto.tasksCompleted > 0) (dto.tasksTotal - dto.tasksCompleted).toString() else null
                statTile(3120, 0, SecondaryColor, composerRow2, rowScope.a(modifier, 1.0f, true), "Задачи", tasksBadge, tasksIcon)
                val reportsIcon = M2.x_2.v()
                val reportsBadge = if (dto.reportsToday > 0) dto.reportsToday.toString() else null
                statTile(3120, 0, ReportColor, composerRow2, rowScope.a(modifier, 1.0f, true), "Отчёты", reportsBadge, reportsIcon)
                composerRow2.r(true)
            }
            composerRow2.r(false)
            // This last r(true) pairs with the outer padded column opened at the start and comes
            // after the stats group's r(false).
            composerRow2.r(true)
        }
        return p6.A_2.a
    }
}
