/*
 * Draws one fixed piece of form content per instance, either a text label or an icon with a
 * description string, chosen by the caseIndex given at construction. The companion object creates
 * one shared instance for each index from 0 to 29. The UI runtime calls invoke with its composer
 * and change flags. Nothing is stored between calls, so an instance gives the same output each
 * time it is drawn.
 */
package app.wallet.ui

import app.graphics.PreviousArrow
import app.lambda.IconImage
import app.lambda.Text
import app.modifier.ModifierCompanion
import app.runtime.UiComposer
import app.runtime.UiComposerImpl
import app.shift.ShiftScreen
import app.text.TextWeight
import app.ui.util.ComposeUiHelpers
import app.units.ClipModifier
import kotlin.jvm.internal.Lambda

// Content slots of the form screens; caseIndex selects which slot is drawn
class TaxFormLambda(arity: Int, val caseIndex: Int) : Lambda<Unit>(arity), Function2<UiComposer, Int, Unit> {
    /**
     * Only the bits of changed kept by the mask 0xb are checked. For example, changed = 2 gives 2
     * and 0xb = 2, so the skip check runs. changed = 3 gives 3, so the content is drawn.
     */
    override fun invoke(composer: UiComposer, changed: Int) {
        // Inputs unchanged and skipping allowed: leave the slot as it is
        if ((changed and 0xb) == 2) {
            // This cast expects the runtime to pass a UiComposerImpl; any other UiComposer throws
            // ClassCastException here.
            val composerImpl = composer as UiComposerImpl
            if (composerImpl.isSkipping()) {
                // Returning here skips every render call below, so the slot keeps its previous
                // output.
                composerImpl.skipToGroupEnd()
                return
            }
        }
        // Each branch makes exactly one render call and passes the composer plus fixed flag
        // arguments. Icon branches pass a Russian description such as "Назад" (back), "Раньше"
        // (earlier) or "Позже" (later) together with the icon. Any index not listed, including
        // negative ones, falls to the else branch.
        when (caseIndex) {
            // The title "Месячные акты" (monthly acts) and index 11 are the only texts drawn with
            // TextWeight.STRONG; every other text passes null for the weight.
            0 -> Text.render("Месячные акты", null, 0L, 0L, null, TextWeight.STRONG, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196614, 0, 131038)
            1 -> IconImage.render(ComposeUiHelpers.getArrowBackIcon(), "Назад", null, 0L, composer, 48, 12)
            2 -> IconImage.render(PreviousArrow.icon(), "Раньше", null, 0L, composer, 48, 12)
            3 -> IconImage.render(ShiftScreen.laterIcon(), "Позже", null, 0L, composer, 48, 12)
            4 -> Text.render("Самозанятый", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
            5 -> Text.render("Штат", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
            6 -> Text.render("ИНН (12 цифр для физлица)", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
            7 -> Text.render("№ справки самозанятого (НПД)", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
            8 -> Text.render("Дата справки", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
            9 -> IconImage.render(android.support.v4.media.session.b_2.l(), "Выбрать дату", null, 0L, composer, 48, 12)
            10 -> IconImage.render(PreviousArrow.icon(), "Раньше", null, 0L, composer, 48, 12)
            // This is the only branch with its own modifier, color and size. "в выплате" (in
            // payment) is drawn at 11 sp in ErrorStatus.color with strong weight.
            11 -> Text.render("в выплате", androidx.compose.foundation.layout.a_2.m(ModifierCompanion.instance, 9, 3), ErrorStatus.color, ClipModifier.toSp(11), null, TextWeight.STRONG, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 200118, 0, 131024)
            12 -> Text.render("Часы", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
            13 -> Text.render("Метры", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
            14 -> Text.render("Ставка, ₽", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
            15 -> IconImage.render(ShiftScreen.laterIcon(), "Позже", null, 0L, composer, 48, 12)
            16 -> Text.render("Сумма (override, опц.)", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
            17 -> Text.render("Комментарий", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
            18 -> Text.render("Загрузка…", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
            19 -> Text.render("Месячная", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
            20 -> Text.render("По запросу", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
            21 -> Text.render("Порог, ₽", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
            22 -> Text.render("Система", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
            23 -> Text.render("Вручную", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
            24 -> IconImage.render(ComposeUiHelpers.getArrowBackIcon(), "Назад", null, 0L, composer, 48, 12)
            25 -> Text.render("Погонные метры", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
            26 -> Text.render("п.м.", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
            27 -> Text.render("Комментарий (опц.)", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
            28 -> Text.render("0", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
            else -> Text.render("п.м.", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
        }
    }

    /**
     * Each entry is built once, when the companion is first used, and the same instance is reused
     * by every caller. Arity 2 matches the two parameters of invoke.
     */
    companion object {
        /**
         * Some pairs draw identical content. backIcon and secondBackIcon show the same back arrow,
         * earlierIcon and secondEarlierIcon the same earlier arrow, and laterIcon and
         * secondLaterIcon the same later icon.
         */
        val backIcon = TaxFormLambda(2, 1)
        val earlierIcon = TaxFormLambda(2, 2)
        val laterIcon = TaxFormLambda(2, 3)
        val selfEmployedLabel = TaxFormLambda(2, 4)
        val staffLabel = TaxFormLambda(2, 5)
        val innLabel = TaxFormLambda(2, 6)
        val certificateNumberLabel = TaxFormLambda(2, 7)
        val certificateDateLabel = TaxFormLambda(2, 8)
        val pickDateIcon = TaxFormLambda(2, 9)
        val secondEarlierIcon = TaxFormLambda(2, 10)
        val inPaymentBadge = TaxFormLambda(2, 11)
        val hoursLabel = TaxFormLambda(2, 12)
        val metersLabel = TaxFormLambda(2, 13)
        val rateLabel = TaxFormLambda(2, 14)
        val secondLaterIcon = TaxFormLambda(2, 15)
        val amountOverrideLabel = TaxFormLambda(2, 16)
        val commentLabel = TaxFormLambda(2, 17)
        val loadingText = TaxFormLambda(2, 18)
        val monthlyOption = TaxFormLambda(2, 19)
        val onRequestOption = TaxFormLambda(2, 20)
        val thresholdLabel = TaxFormLambda(2, 21)
        val systemOption = TaxFormLambda(2, 22)
        val manualOption = TaxFormLambda(2, 23)
        val secondBackIcon = TaxFormLambda(2, 24)
        val linearMetersLabel = TaxFormLambda(2, 25)
        val linearMetersUnit = TaxFormLambda(2, 26)
        val optionalCommentLabel = TaxFormLambda(2, 27)
        val zeroPlaceholder = TaxFormLambda(2, 28)
        /**
         * Index 29 has no branch of its own, so it reaches the else case and draws "п.м." exactly
         * like linearMetersUnit.
         */
        val secondLinearMetersUnit = TaxFormLambda(2, 29)
        /**
         * The title is declared last but holds index 0; what is drawn depends only on the index
         * passed, not on the order in this block.
         */
        val monthlyActsTitle = TaxFormLambda(2, 0)
    }
}
