/*
 * A single four-argument lambda class serves five unrelated callbacks, picked by caseIndex, with
 * captured holding whatever the chosen case needs. Cases 0, 1 and the last case are composable
 * bodies: each folds its own change checks into the incoming changed bits, skips to the group end
 * when the inputs match and the composer is skipping, and otherwise emits content. Their
 * remembered click and update callbacks are rebuilt only when the index changed or nothing was
 * remembered yet. Case 2 resolves a typeface through a font loader, and case 3 builds a SQLite
 * cursor after binding a query's arguments.
 */
package app.actions

import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteQuery
import android.graphics.Typeface
import androidx.compose.foundation.lazy.LazyItemScope
import app.callbacks.StateIndexCallback
import app.compose.CompositeKeyHashes
import app.db.framework.SQLiteQueryWrapper
import app.db.sqlite.SqlQuery
import app.dispatch2.LazyListState
import app.draw.Clipping
import app.driver.ui.DraftPoint
import app.image.Images
import app.layout.BoxPolicies
import app.material.Surfaces
import app.runtime.Applier
import app.runtime.Composer
import app.runtime.ComposerImpl
import app.runtime.MutableState
import app.runtime.invalidApplier
import app.runtime.setNodeValue
import app.shape.Shapes
import app.text2.FontFamilyResolver
import app.text2.FontLoader
import app.text2.FontRequest
import app.text2.FontWeight
import app.text2.FontWeightHolder
import app.text2.FontWidthHolder
import app.text2.FontWrapper
import app.text2.TypefaceResult
import app.theme.AppColors
import app.ui.Alignments
import app.ui.Modifier
import app.ui.items.ItemActionLambda
import app.ui.items.ItemComposables
import app.ui.items.ItemLists
import app.ui.items.ItemUpdateLambda
import app.ui.layout.ContentScales
import app.ui.materializeModifier
import app.ui.node.UiNodes
import app.ui.points.PointRows
import kotlin.jvm.internal.Lambda

class ComposeLambdaAdapter(
    @JvmField val captured: Any?,
    @JvmField val caseIndex: Int
) : Lambda<Any?>(4), Function4<Any?, Any?, Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        // Composer.Empty is what rememberedValue returns when nothing is stored yet, so the
        // identity checks against it below create callbacks on first composition.
        val empty = Composer.Empty
        when (caseIndex) {
            0 -> {
                val scope = p1 as LazyItemScope
                (p2 as Number).toInt()
                val composer = p3 as Composer
                var changed = (p4 as Number).toInt()
                // When the scope's bits under mask 6 are unset, the composer is asked whether the
                // scope changed, and 4 or 2 is ORed in accordingly.
                if ((changed and 6) == 0) {
                    changed = changed or (if (!(composer as ComposerImpl).changed(scope)) 2 else 4)
                }
                // Skip when the inputs are unchanged
                if ((changed and 0x83) == 130) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return Unit
                    }
                }
                (captured as Function3<LazyItemScope, Composer, Int, Unit>)
                    .invoke(scope, composer, changed and 0b1110)
                return Unit
            }
            1 -> {
                val scope = p1 as LazyItemScope
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                // The index gets its own bits under 0x70: 32 if the composer reports it changed,
                // 16 if not, unless the caller already set them.
                val dirty = if ((changed and 0x70) == 0) {
                    changed or (if ((composer as ComposerImpl).changed(index)) 32 else 16)
                } else {
                    changed
                }
                // Skip when the inputs are unchanged
                if ((dirty and 0x2d1) == 144) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return Unit
                    }
                }
                val modifier = Modifier
                val measurePolicy = BoxPolicies.measurePolicy(Alignments.DEFAULT, false)
                val impl = composer as ComposerImpl
                val keyHash = impl.compoundKeyHash
                val localMap = impl.currentCompositionLocalMap()
                val materialized = materializeModifier(composer, modifier)
                val nodeFactory = UiNodes.nodeFactory
                // Emit the box layout node
                if (impl.applier !is Applier<*>) {
                    invalidApplier()
                }
                impl.startNode()
                // A new node is created only while inserting; on recomposition the existing node
                // is reused and only its values are set.
                if (impl.inserting) {
                    impl.createNode(nodeFactory)
                } else {
                    impl.useNode()
                }
                setNodeValue(UiNodes.setMeasurePolicy, composer, measurePolicy)
                setNodeValue(UiNodes.setLocalMap, composer, localMap)
                val setKeyHash = UiNodes.setCompositeKeyHash
                // The composite key hash is written only when inserting or when the remembered
                // value differs from the current hash.
                if (impl.inserting || impl.rememberedValue() != keyHash) {
                    CompositeKeyHashes.update(keyHash, impl, keyHash, setKeyHash)
                }
                setNodeValue(UiNodes.setModifier, composer, materialized)
                val boxScope = androidx.compose.foundation.layout.b_2.a
                val defaultItems = ItemLists.DEFAULT
                val state = captured as MutableState<*>
                // Shows the list element at index from the captured state's list, clipped to a
                // rounded shape; an index beyond the list's size throws.
                Images.image(
                    (state.value as List<*>)[index],
                    null,
                    Clipping.clip(androidx.compose.foundation.layout.d_2.o(modifier, 72), Shapes.rounded(8)),
                    ContentScales.IMAGE,
                    composer,
                    1572920,
                    952
                )
                val buttonModifier = androidx.compose.foundation.layout.d_2.o(
                    androidx.compose.foundation.layout.a_2.l(boxScope.a(modifier, Alignments.BUTTON), 2),
                    20
                )
                impl.startReplaceableGroup(112477481)
                // Dirty bits of exactly 32 mean the index changed, so the click callback tied to
                // the old index must be replaced.
                val indexChanged = (dirty and 0x70) == 32
                var onClick = impl.rememberedValue()
                // The callback captures both the state and the index, so reusing it after an index
                // change would act on the wrong element.
                if (indexChanged || onClick === empty) {
                    onClick = StateIndexCallback(state, index)
                    impl.updateRememberedValue(onClick)
                }
                val clickAction = onClick as Function0<Unit>
                impl.end(false)
                Surfaces.surface(
                    androidx.compose.foundation.a_2.e(buttonModifier, false, null, clickAction, 7),
                    Shapes.SURFACE,
                    AppColors.overlay,
                    0L,
                    0f,
                    0f,
                    null,
                    ItemComposables.surfaceContent,
                    composer,
                    12583296,
                    120
                )
                // Closes the box node opened by startNode, after the image and the clickable
                // surface have been emitted inside it.
                impl.end(true)
                return Unit
            }
            2 -> {
                val cl = captured as FontLoader
                val resolver = cl.fontResolver as FontFamilyResolver
                // The four arguments are unpacked from their holder types before resolving, and
                // the result decides the return path.
                val request = p1 as FontRequest?
                val weight = p2 as FontWeight
                val style = (p3 as FontWeightHolder).value
                val synthesis = (p4 as FontWidthHolder).value
                val result = resolver.resolve(request, weight, style, synthesis)
                // A ready TypefaceResult is returned at once; anything else is wrapped in a
                // FontWrapper linked to the loader's previous chain head, which then becomes the
                // new head.
                return if (result is TypefaceResult) {
                    result.value as Typeface
                } else {
                    val pending = FontWrapper(result, cl.typefaceChain)
                    cl.typefaceChain = pending
                    pending.typeface as Typeface
                }
            }
            3 -> {
                val cursorDb = p1 as SQLiteDatabase?
                val driver = p2 as SQLiteCursorDriver?
                val sql = p3 as String?
                val androidQuery = p4 as SQLiteQuery?
                val stmt = SQLiteQueryWrapper(androidQuery!!)
                (captured as SqlQuery).bindTo(stmt)
                return SQLiteCursor(driver, sql, androidQuery)
            }
            else -> {
                val index = (p1 as Number).toInt()
                val point = p2 as DraftPoint
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                // Index bits under 0xe get 4 if changed or 2 if not; point bits under 0x70 get 32
                // or 16, each only when the caller left them unset.
                var dirty = if ((changed and 0xe) == 0) {
                    (if ((composer as ComposerImpl).changed(index)) 4 else 2) or changed
                } else {
                    changed
                }
                if ((changed and 0x70) == 0) {
                    dirty = dirty or (if ((composer as ComposerImpl).changed(point)) 32 else 16)
                }
                // Skip when the inputs are unchanged
                if ((dirty and 0x2db) == 146) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return Unit
                    }
                }
                // Rows are numbered from one, so index 0 is displayed as 1.
                val number = index + 1
                val impl = composer as ComposerImpl
                impl.startReplaceableGroup(1406359217)
                val indexBits = dirty and 0xe
                val updateInvalid = indexBits == 4
                var onUpdate = impl.rememberedValue()
                val lapRef = captured as LazyListState
                // Both the update and remove callbacks are rebuilt only when the index bits equal
                // 4 or nothing is remembered, since each captures the index.
                if (updateInvalid || onUpdate === empty) {
                    onUpdate = ItemUpdateLambda(lapRef, index, 4)
                    impl.updateRememberedValue(onUpdate)
                }
                val update = onUpdate as Function1<Any?, Unit>
                impl.end(false)
                impl.startReplaceableGroup(1406360938)
                val removeInvalid = indexBits == 4
                var onRemove = impl.rememberedValue()
                if (removeInvalid || onRemove === empty) {
                    onRemove = ItemActionLambda(lapRef, index, 2)
                    impl.updateRememberedValue(onRemove)
                }
                val remove = onRemove as Function0<Unit>
                impl.end(false)
                // The row is told whether the list state holds more than one entry, and only the
                // point's bits under 0x70 are forwarded.
                PointRows.pointRow(number, point, update, remove, lapRef.size() > 1, impl, dirty and 0x70)
                return Unit
            }
        }
    }
}
