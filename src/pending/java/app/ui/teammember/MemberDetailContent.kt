/*
 * Renders one lazy-list item for a member detail. Variant 0 draws the active shift through
 * activeShiftCard, and every other variant passes recentPhotos to sectionTitle. Both branches draw
 * nothing when the masked flags equal 16 and F() returns true.
 */
package app.ui.teammember

import Q.n2_2
import androidx.compose.foundation.lazy.LazyItemScope
import com.talvitor.work.data.remote.dto.coordinator.CoordinatorTeamMemberDetailDto
import kotlin.jvm.internal.Lambda

// Shared item content; variant 0 renders the active shift, any other value the recent photos.
class MemberDetailContent(
    val memberDetail: CoordinatorTeamMemberDetailDto,
    val onClick: (String) -> Unit,
    val variant: Int,
) : Lambda<Unit>(3), Function3<LazyItemScope, W.o_2, Int, Unit> {
    override fun invoke(
        lazyItemScope: LazyItemScope,
        composer: W.o_2,
        i: Int,
    ) {
        when (variant) {
            0 -> {
                if ((i and 0x51) == 16 && (composer as W.s_2).F()) {
                    (composer as W.s_2).U()
                } else {
                    // Variant 0 requires activeShift to be non-null, and a null value throws
                    // NullPointerException here.
                    val activeShift = memberDetail.activeShift!!
                    val composerImpl = composer as W.s_2
                    composerImpl.b0(-1973067398)
                    val callback = onClick
                    val changed = composerImpl.h(callback)
                    var rememberedCallback = composerImpl.P()
                    // The n2_2 wrapper is rebuilt only when h(callback) returns true or the stored
                    // value is W.n_2.a. An unchanged onClick therefore reuses the stored instance,
                    // and b0 and r(false) bracket this step.
                    if (changed || rememberedCallback == W.n_2.a) {
                        rememberedCallback = n2_2(3, callback)
                        composerImpl.l0(rememberedCallback)
                    }
                    val onShiftClick = rememberedCallback as (String) -> Unit
                    composerImpl.r(false)
                    activeShiftCard(activeShift, onShiftClick, composerImpl, 0)
                }
            }
            else -> {
                if ((i and 0x51) == 16 && (composer as W.s_2).F()) {
                    (composer as W.s_2).U()
                } else {
                    // This branch passes onClick without wrapping it, with fixed flags 8.
                    sectionTitle(memberDetail.recentPhotos, onClick, composer, 8)
                }
            }
        }
    }
}
