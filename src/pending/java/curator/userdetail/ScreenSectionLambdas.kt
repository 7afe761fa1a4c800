/*
 * Collects twenty-seven small Compose content bodies into one Function3 class, and the index field
 * picks which body invoke runs. Each body casts its three arguments to a scope (RowScope or
 * LazyItemScope), a Composer and a numeric flags value. It returns early through skipToGroupEnd
 * when the flags and the composer allow skipping. Otherwise it emits icons, text labels, cards, a
 * k1.e_2.d call, or a hand-built Box node around a progress indicator. The companion object holds
 * one prebuilt instance for each index from 0 to 26. The only state shared across calls is the
 * delete-icon vector, which the fallback branch reads from and writes to z0.c_2.k.
 */
package curator.userdetail

import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CardKt
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.ColorSchemeKt
import androidx.compose.material3.IconKt
import androidx.compose.material3.ProgressIndicatorKt
import androidx.compose.material3.Shapes
import androidx.compose.material3.ShapesKt
import androidx.compose.material3.TextKt
import androidx.compose.material3.Typography
import androidx.compose.material3.TypographyKt
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.font.FontWeight
import curator.theme.ThemeAppColors
import kotlin.jvm.internal.Lambda

/**
 * Lambda(arity) records the arity that the Kotlin runtime reports, and every companion instance
 * passes 3 to match the three parameters of Function3. index is fixed at construction and is the
 * only per-instance value that invoke reads, so two instances with the same index emit the same
 * content.
 */
class ScreenSectionLambdas(
    arity: Int,
    @JvmField val index: Int,
) : Lambda<Any>(arity), Function3<Any?, Any?, Any?, Any> {
    /**
     * Every branch returns Unit; the Any return type exists only to satisfy Function3. The casts
     * throw ClassCastException when an argument has the wrong type: a scope other than the one the
     * branch expects, a composerArg that is not a Composer, or a changed that is not a Number.
     * Branches 0, 17 to 25 and the fallback expect a RowScope, and branches 1 to 16 expect a
     * LazyItemScope. No branch uses the scope beyond that cast.
     */
    override fun invoke(scope: Any?, composerArg: Any?, changed: Any?): Any {
        // Center alignment is used only by the Box measure policies built in branches 1, 7 and 12.
        val alignment = Alignment.Center
        // This is the plain Modifier companion that every branch starts its modifier chains from.
        // It carries no per-item data.
        val serviceFeedAuthorCardModifier: Modifier = Modifier
        // Every early skip and every normal exit hands back this same Unit value.
        val unit = Unit
        // index selects which of the merged composable bodies runs
        when (index) {
            // Branch 0 emits three things in the row: an icon built from N.g_2.x(), a k1.e_2.d
            // call given SizeKt.s with 8, and a text label. Branch 25 follows the same three steps
            // with a different icon and a different label.
            0 -> {
                scope as RowScope
                val composer = composerArg as Composer
                // changed arrives boxed as Any, and converting it through Number accepts any boxed
                // integer. The check below masks with 0x51 and needs exactly 16. Dirty 0x10 or
                // 0x12 gives 16 and may skip. Dirty 0x11 gives 0x11 and dirty 0x50 gives 0x50, so
                // those always emit the body.
                val dirty = (changed as Number).toInt()
                // nothing changed: skip this group
                if ((dirty and 0x51) == 16) {
                    // A matching mask is not enough on its own: skipping happens only when the
                    // composer also reports skipping, and otherwise the body is emitted again.
                    if (composer.skipping) {
                        // skipToGroupEnd keeps what this group emitted earlier in place. The
                        // return right after it stops the same content from being emitted a second
                        // time.
                        composer.skipToGroupEnd()
                        return unit
                    }
                }
                // The icon modifier gets 20 through SizeKt.o, and the trailing 432 and 8 are the
                // same values used for the icons in branch 25 and the fallback.
                IconKt.b(
                    N.g_2.x(),
                    null,
                    SizeKt.o(serviceFeedAuthorCardModifier, 20),
                    0L,
                    composer,
                    432,
                    8
                )
                // This call sits between the icon and the label, so moving it changes where the
                // spacing call lands relative to them.
                k1.e_2.d(composer, SizeKt.s(serviceFeedAuthorCardModifier, 8))
                // The plain-label call ends with 6, 0 and 131070, as in branches 17 to 25. Header
                // branches instead pass a Typography style and FontWeight.D, ending with 196614, 0
                // and 65502.
                TextKt.b(
                    "Управление сменами (re-open / правка)",
                    null,
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    6,
                    0,
                    131070
                )
                return unit
            }

            // Branch 1 builds a Box layout node by hand. It starts a reusable node, creates or
            // reuses it, applies four setters, emits the indicator as its child and ends the node.
            // Branches 7 and 12 repeat these steps. They differ only in the number passed to
            // SizeKt.f (100 here, 80 and 60 there) and the number passed to SizeKt.o for the
            // indicator (32, 32 and 28).
            1 -> {
                scope as LazyItemScope
                val composer = composerArg as Composer
                val dirty = (changed as Number).toInt()
                if ((dirty and 0x51) == 16) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return unit
                    }
                }
                // Box node holding a progress indicator
                val boxModifier = SizeKt.f(SizeKt.d(serviceFeedAuthorCardModifier, 1.0f), 100)
                // BoxKt.e receives Center and false, and the SetMeasurePolicy step installs the
                // result on the node further down.
                val measurePolicy = BoxKt.e(alignment, false)
                // The direct cast to ComposerImpl throws ClassCastException for any other Composer
                // implementation, because every node call that follows is made on ComposerImpl.
                val composerImpl = composer as ComposerImpl
                // The key hash and the composition locals are read once here, before the node
                // starts. The setters further down apply them to the node.
                val compositeKeyHash = composerImpl.compoundKeyHash
                val localMap = composerImpl.currentCompositionLocalMap
                // materialize resolves composed modifier elements against the current composition,
                // and SetModifier stores the returned value.
                val materialized = composer.materialize(boxModifier)
                val factory = ComposeUiNode.Constructor
                // A null applier, or any applier that is not an Applier, ends this branch with
                // W.e_2.D() and then a thrown NullPointerException. The node steps below therefore
                // run only when an Applier is present.
                if (composerImpl.applier !is Applier<*>) {
                    W.e_2.D()
                    throw NullPointerException()
                }
                // startReusableNode must be balanced by the endNode at the end of this branch.
                // Returning between the two would leave the node group open.
                composerImpl.startReusableNode()
                // On first composition the inserting flag is set, and a new node comes from
                // ComposeUiNode.Constructor. On recomposition useNode moves onto the node already
                // recorded, so the same node is kept.
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory)
                } else {
                    composerImpl.useNode()
                }
                // Each setter is applied after the node is created or reused and before its child
                // is emitted. W.e_2.R receives the setter, the composer and the value, in that
                // order.
                W.e_2.R(ComposeUiNode.SetMeasurePolicy, composer, measurePolicy)
                W.e_2.R(ComposeUiNode.SetResolvedCompositionLocals, composer, localMap)
                val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                // The key hash is written only for a new node, or when the remembered value
                // differs from the current hash. For example, a reused node whose remembered value
                // equals compoundKeyHash skips the p2.c_2.t call entirely.
                if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
                    p2.c_2.t(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                }
                // The materialized modifier, which carries the 100 passed to SizeKt.f, is the last
                // of the four setters applied before the child.
                W.e_2.R(ComposeUiNode.SetModifier, composer, materialized)
                // One argument comes from the ColorScheme supplied through
                // composer.consume(ColorSchemeKt.a), so it follows whichever scheme is provided
                // above this composition. The last argument is the indicator's own modifier, with
                // 32 passed to SizeKt.o. That modifier is separate from the Box modifier.
                ProgressIndicatorKt.a(
                    0.0f,
                    0,
                    6,
                    28,
                    (composer.consume(ColorSchemeKt.a) as ColorScheme).a,
                    0L,
                    composer,
                    SizeKt.o(serviceFeedAuthorCardModifier, 32)
                )
                // This closes the node opened by startReusableNode, so the indicator emitted just
                // before it becomes the Box's only child.
                composerImpl.endNode()
                return unit
            }

            // Branch 2 emits a card whose first argument is SizeKt.d with 1.0f and whose second is
            // read from the Shapes composition local. Its third argument is CardKt.t applied to
            // the ColorScheme value after Color.b with 0.5f. Branch 8 is identical except for its
            // content lambda.
            2 -> {
                scope as LazyItemScope
                val composer = composerArg as Composer
                val dirty = (changed as Number).toInt()
                if ((dirty and 0x51) == 16) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return unit
                    }
                }
                // The content comes from MessageItem.shapedCardContent, and the trailing 196614
                // and 24 match branch 8.
                CardKt.f(
                    SizeKt.d(serviceFeedAuthorCardModifier, 1.0f),
                    (composer.consume(ShapesKt.a) as Shapes).c,
                    CardKt.t(
                        Color.b(
                            (composer.consume(ColorSchemeKt.a) as ColorScheme).r,
                            0.5f
                        ), composer, 0
                    ),
                    null,
                    null,
                    MessageItem.shapedCardContent,
                    composer,
                    196614,
                    24
                )
                return unit
            }

            // Branch 3 is the only header branch that emits no k1.e_2.d call before its text.
            // Every header branch reads its style from the Typography composition local on each
            // run, so a newly provided Typography reaches these headers on recomposition.
            3 -> {
                scope as LazyItemScope
                val composer = composerArg as Composer
                val dirty = (changed as Number).toInt()
                if ((dirty and 0x51) == 16) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return unit
                    }
                }
                val style = (composer.consume(TypographyKt.a) as Typography).h
                TextKt.b(
                    "Статистика",
                    null,
                    0L,
                    0L,
                    null,
                    FontWeight.D,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    style,
                    composer,
                    196614,
                    0,
                    65502
                )
                return unit
            }

            // Branches 4, 5, 6, 11, 13 and 14 share one pattern: a k1.e_2.d call given SizeKt.f
            // with 8, then a header text with the Typography style and FontWeight.D. Only the
            // string literal differs between them.
            4 -> {
                scope as LazyItemScope
                val composer = composerArg as Composer
                val dirty = (changed as Number).toInt()
                if ((dirty and 0x51) == 16) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return unit
                    }
                }
                // This call comes before the header text. Branch 3 lacks it, so its header sits
                // directly after whatever item comes before it.
                k1.e_2.d(composer, SizeKt.f(serviceFeedAuthorCardModifier, 8))
                val style = (composer.consume(TypographyKt.a) as Typography).h
                TextKt.b(
                    "Объект",
                    null,
                    0L,
                    0L,
                    null,
                    FontWeight.D,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    style,
                    composer,
                    196614,
                    0,
                    65502
                )
                return unit
            }

            // Branch 5 follows the same steps as branch 4, with its own literal.
            5 -> {
                scope as LazyItemScope
                val composer = composerArg as Composer
                val dirty = (changed as Number).toInt()
                if ((dirty and 0x51) == 16) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return unit
                    }
                }
                k1.e_2.d(composer, SizeKt.f(serviceFeedAuthorCardModifier, 8))
                val style = (composer.consume(TypographyKt.a) as Typography).h
                TextKt.b(
                    "Замеры",
                    null,
                    0L,
                    0L,
                    null,
                    FontWeight.D,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    style,
                    composer,
                    196614,
                    0,
                    65502
                )
                return unit
            }

            // Branch 6 follows the same steps as branch 4, with its own literal.
            6 -> {
                scope as LazyItemScope
                val composer = composerArg as Composer
                val dirty = (changed as Number).toInt()
                if ((dirty and 0x51) == 16) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return unit
                    }
                }
                k1.e_2.d(composer, SizeKt.f(serviceFeedAuthorCardModifier, 8))
                val style = (composer.consume(TypographyKt.a) as Typography).h
                TextKt.b(
                    "Комментарии к объекту",
                    null,
                    0L,
                    0L,
                    null,
                    FontWeight.D,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    style,
                    composer,
                    196614,
                    0,
                    65502
                )
                return unit
            }

            // Branch 7 repeats branch 1's Box-node sequence, passing 80 instead of 100 to
            // SizeKt.f, and the same startReusableNode and endNode pairing applies.
            7 -> {
                scope as LazyItemScope
                val composer = composerArg as Composer
                val dirty = (changed as Number).toInt()
                if ((dirty and 0x51) == 16) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return unit
                    }
                }
                val boxModifier = SizeKt.f(SizeKt.d(serviceFeedAuthorCardModifier, 1.0f), 80)
                val measurePolicy = BoxKt.e(alignment, false)
                val composerImpl = composer as ComposerImpl
                val compositeKeyHash = composerImpl.compoundKeyHash
                val localMap = composerImpl.currentCompositionLocalMap
                val materialized = composer.materialize(boxModifier)
                val factory = ComposeUiNode.Constructor
                // The applier check works the same way as in branch 1: any non-Applier, including
                // null, ends in the thrown NullPointerException.
                if (composerImpl.applier !is Applier<*>) {
                    W.e_2.D()
                    throw NullPointerException()
                }
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory)
                } else {
                    composerImpl.useNode()
                }
                W.e_2.R(ComposeUiNode.SetMeasurePolicy, composer, measurePolicy)
                W.e_2.R(ComposeUiNode.SetResolvedCompositionLocals, composer, localMap)
                val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
                    p2.c_2.t(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                }
                W.e_2.R(ComposeUiNode.SetModifier, composer, materialized)
                ProgressIndicatorKt.a(
                    0.0f,
                    0,
                    6,
                    28,
                    (composer.consume(ColorSchemeKt.a) as ColorScheme).a,
                    0L,
                    composer,
                    SizeKt.o(serviceFeedAuthorCardModifier, 32)
                )
                // This call must stay paired with the startReusableNode call at the top of this
                // branch.
                composerImpl.endNode()
                return unit
            }

            // Branch 8 matches branch 2 except that MessageItem.secondShapedCardContent supplies
            // the content.
            8 -> {
                scope as LazyItemScope
                val composer = composerArg as Composer
                val dirty = (changed as Number).toInt()
                if ((dirty and 0x51) == 16) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return unit
                    }
                }
                CardKt.f(
                    SizeKt.d(serviceFeedAuthorCardModifier, 1.0f),
                    (composer.consume(ShapesKt.a) as Shapes).c,
                    CardKt.t(
                        Color.b(
                            (composer.consume(ColorSchemeKt.a) as ColorScheme).r,
                            0.5f
                        ), composer, 0
                    ),
                    null,
                    null,
                    MessageItem.secondShapedCardContent,
                    composer,
                    196614,
                    24
                )
                return unit
            }

            // Branch 9 differs from branch 2 in three ways. It builds its modifier through B.W_2.j
            // with 8, the composer, the base modifier twice and 1.0f. It passes null where
            // branches 2 and 8 pass a shape. It hands the ColorScheme value to CardKt.t without
            // the Color.b step with 0.5f.
            9 -> {
                scope as LazyItemScope
                val composer = composerArg as Composer
                val dirty = (changed as Number).toInt()
                if ((dirty and 0x51) == 16) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return unit
                    }
                }
                val cardModifier = B.W_2.j(
                    serviceFeedAuthorCardModifier,
                    8,
                    composer,
                    serviceFeedAuthorCardModifier,
                    1.0f
                )
                // A trailing 26 rather than 24 appears in each card call that passes null as the
                // second argument: branches 9, 10 and 15.
                CardKt.f(
                    cardModifier,
                    null,
                    CardKt.t(
                        (composer.consume(ColorSchemeKt.a) as ColorScheme).r,
                        composer,
                        0
                    ),
                    null,
                    null,
                    MessageItem.paddedCardContent,
                    composer,
                    196614,
                    26
                )
                return unit
            }

            // Branch 10 takes its card color input from ThemeAppColors(composer).accent through
            // Color.b with 0.1f. It therefore follows the app theme colors rather than the
            // ColorScheme composition local that branches 2, 8, 9 and 15 read.
            10 -> {
                scope as LazyItemScope
                val composer = composerArg as Composer
                val dirty = (changed as Number).toInt()
                if ((dirty and 0x51) == 16) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return unit
                    }
                }
                CardKt.f(
                    SizeKt.d(serviceFeedAuthorCardModifier, 1.0f),
                    null,
                    CardKt.t(
                        Color.b(ThemeAppColors(composer).accent, 0.1f), composer, 0
                    ),
                    null,
                    null,
                    MessageItem.tintedCardContent,
                    composer,
                    196614,
                    26
                )
                return unit
            }

            // Branch 11 follows the same steps as branch 4, with its own literal.
            11 -> {
                scope as LazyItemScope
                val composer = composerArg as Composer
                val dirty = (changed as Number).toInt()
                if ((dirty and 0x51) == 16) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return unit
                    }
                }
                k1.e_2.d(composer, SizeKt.f(serviceFeedAuthorCardModifier, 8))
                val style = (composer.consume(TypographyKt.a) as Typography).h
                TextKt.b(
                    "История изменений ролей",
                    null,
                    0L,
                    0L,
                    null,
                    FontWeight.D,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    style,
                    composer,
                    196614,
                    0,
                    65502
                )
                return unit
            }

            // Branch 12 repeats branch 1's Box-node sequence with 60 passed to SizeKt.f, the
            // smallest of the three Box branches.
            12 -> {
                scope as LazyItemScope
                val composer = composerArg as Composer
                val dirty = (changed as Number).toInt()
                if ((dirty and 0x51) == 16) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return unit
                    }
                }
                val boxModifier = SizeKt.f(SizeKt.d(serviceFeedAuthorCardModifier, 1.0f), 60)
                val measurePolicy = BoxKt.e(alignment, false)
                val composerImpl = composer as ComposerImpl
                val compositeKeyHash = composerImpl.compoundKeyHash
                val localMap = composerImpl.currentCompositionLocalMap
                val materialized = composer.materialize(boxModifier)
                val factory = ComposeUiNode.Constructor
                if (composerImpl.applier !is Applier<*>) {
                    W.e_2.D()
                    throw NullPointerException()
                }
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory)
                } else {
                    composerImpl.useNode()
                }
                W.e_2.R(ComposeUiNode.SetMeasurePolicy, composer, measurePolicy)
                W.e_2.R(ComposeUiNode.SetResolvedCompositionLocals, composer, localMap)
                val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
                    p2.c_2.t(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                }
                W.e_2.R(ComposeUiNode.SetModifier, composer, materialized)
                // This is the only Box branch whose indicator modifier gets 28 through SizeKt.o;
                // branches 1 and 7 pass 32.
                ProgressIndicatorKt.a(
                    0.0f,
                    0,
                    6,
                    28,
                    (composer.consume(ColorSchemeKt.a) as ColorScheme).a,
                    0L,
                    composer,
                    SizeKt.o(serviceFeedAuthorCardModifier, 28)
                )
                // This call must stay paired with the startReusableNode call at the top of this
                // branch.
                composerImpl.endNode()
                return unit
            }

            // Branch 13 follows the same steps as branch 4, with its own literal.
            13 -> {
                scope as LazyItemScope
                val composer = composerArg as Composer
                val dirty = (changed as Number).toInt()
                if ((dirty and 0x51) == 16) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return unit
                    }
                }
                k1.e_2.d(composer, SizeKt.f(serviceFeedAuthorCardModifier, 8))
                val style = (composer.consume(TypographyKt.a) as Typography).h
                TextKt.b(
                    "Информация",
                    null,
                    0L,
                    0L,
                    null,
                    FontWeight.D,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    style,
                    composer,
                    196614,
                    0,
                    65502
                )
                return unit
            }

            // Branch 14 follows the same steps as branch 4, with its own literal.
            14 -> {
                scope as LazyItemScope
                val composer = composerArg as Composer
                val dirty = (changed as Number).toInt()
                if ((dirty and 0x51) == 16) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return unit
                    }
                }
                k1.e_2.d(composer, SizeKt.f(serviceFeedAuthorCardModifier, 8))
                val style = (composer.consume(TypographyKt.a) as Typography).h
                TextKt.b(
                    "Текущие задачи",
                    null,
                    0L,
                    0L,
                    null,
                    FontWeight.D,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    style,
                    composer,
                    196614,
                    0,
                    65502
                )
                return unit
            }

            // Branch 15 uses the same color step as branch 2, the ColorScheme value through
            // Color.b with 0.5f. Like branches 9 and 10, it passes null instead of a shape. Its
            // content is MessageItem.dimmedCardContent.
            15 -> {
                scope as LazyItemScope
                val composer = composerArg as Composer
                val dirty = (changed as Number).toInt()
                if ((dirty and 0x51) == 16) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return unit
                    }
                }
                CardKt.f(
                    SizeKt.d(serviceFeedAuthorCardModifier, 1.0f),
                    null,
                    CardKt.t(
                        Color.b(
                            (composer.consume(ColorSchemeKt.a) as ColorScheme).r,
                            0.5f
                        ), composer, 0
                    ),
                    null,
                    null,
                    MessageItem.dimmedCardContent,
                    composer,
                    196614,
                    26
                )
                return unit
            }

            // Branch 16 emits nothing but one k1.e_2.d call, given SizeKt.f with 80. That is ten
            // times the 8 used before the headers.
            16 -> {
                scope as LazyItemScope
                val composer = composerArg as Composer
                val dirty = (changed as Number).toInt()
                if ((dirty and 0x51) == 16) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return unit
                    }
                }
                k1.e_2.d(composer, SizeKt.f(serviceFeedAuthorCardModifier, 80))
                return unit
            }

            // Branches 17 to 24 each emit a single plain label and nothing else. Branches 18, 21,
            // 23 and 24 use the same string literal, so their output is identical and only the
            // companion instance differs.
            17 -> {
                scope as RowScope
                val composer = composerArg as Composer
                val dirty = (changed as Number).toInt()
                if ((dirty and 0x51) == 16) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return unit
                    }
                }
                TextKt.b(
                    "Создать",
                    null,
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    6,
                    0,
                    131070
                )
                return unit
            }

            // This literal is the same one used in branches 21, 23 and 24.
            18 -> {
                scope as RowScope
                val composer = composerArg as Composer
                val dirty = (changed as Number).toInt()
                if ((dirty and 0x51) == 16) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return unit
                    }
                }
                TextKt.b(
                    "Отмена",
                    null,
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    6,
                    0,
                    131070
                )
                return unit
            }

            // This is a single label with the same trailing 6, 0 and 131070 as the other plain
            // labels.
            19 -> {
                scope as RowScope
                val composer = composerArg as Composer
                val dirty = (changed as Number).toInt()
                if ((dirty and 0x51) == 16) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return unit
                    }
                }
                TextKt.b(
                    "Удалить",
                    null,
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    6,
                    0,
                    131070
                )
                return unit
            }

            // This is a single label with no icon; the flag values match branches 17 to 24.
            20 -> {
                scope as RowScope
                val composer = composerArg as Composer
                val dirty = (changed as Number).toInt()
                if ((dirty and 0x51) == 16) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return unit
                    }
                }
                TextKt.b(
                    "Отправить",
                    null,
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    6,
                    0,
                    131070
                )
                return unit
            }

            // This output is identical to branch 18.
            21 -> {
                scope as RowScope
                val composer = composerArg as Composer
                val dirty = (changed as Number).toInt()
                if ((dirty and 0x51) == 16) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return unit
                    }
                }
                TextKt.b(
                    "Отмена",
                    null,
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    6,
                    0,
                    131070
                )
                return unit
            }

            // This is a single label with no icon; the flag values match branches 17 to 24.
            22 -> {
                scope as RowScope
                val composer = composerArg as Composer
                val dirty = (changed as Number).toInt()
                if ((dirty and 0x51) == 16) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return unit
                    }
                }
                TextKt.b(
                    "Изменить",
                    null,
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    6,
                    0,
                    131070
                )
                return unit
            }

            // This output is identical to branch 18.
            23 -> {
                scope as RowScope
                val composer = composerArg as Composer
                val dirty = (changed as Number).toInt()
                if ((dirty and 0x51) == 16) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return unit
                    }
                }
                TextKt.b(
                    "Отмена",
                    null,
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    6,
                    0,
                    131070
                )
                return unit
            }

            // This output is identical to branch 18.
            24 -> {
                scope as RowScope
                val composer = composerArg as Composer
                val dirty = (changed as Number).toInt()
                if ((dirty and 0x51) == 16) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return unit
                    }
                }
                TextKt.b(
                    "Отмена",
                    null,
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    6,
                    0,
                    131070
                )
                return unit
            }

            // Branch 25 follows branch 0's sequence of icon, k1.e_2.d and text. The icon comes
            // from N.b_2.B(), and the label is a different literal.
            25 -> {
                scope as RowScope
                val composer = composerArg as Composer
                val dirty = (changed as Number).toInt()
                if ((dirty and 0x51) == 16) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return unit
                    }
                }
                IconKt.b(
                    N.b_2.B(),
                    null,
                    SizeKt.o(serviceFeedAuthorCardModifier, 20),
                    0L,
                    composer,
                    432,
                    8
                )
                // The same SizeKt.s with 8 as in branch 0 keeps the gap between icon and label
                // equal in both buttons.
                k1.e_2.d(composer, SizeKt.s(serviceFeedAuthorCardModifier, 8))
                TextKt.b(
                    "Изменить роль",
                    null,
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    6,
                    0,
                    131070
                )
                return unit
            }

            else -> {
                // Any index not matched above lands here, including 26 for
                // deleteIconButtonContent. A negative index, or one larger than 26, also emits
                // this icon instead of failing.
                scope as RowScope
                val composer = composerArg as Composer
                val dirty = (changed as Number).toInt()
                if ((dirty and 0x51) == 16) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return unit
                    }
                }
                // build the DeleteOutline vector once and cache it
                var deleteOutline = z0.c_2.k
                // The vector is built only while z0.c_2.k is null. Once it has been built and
                // stored, later invocations from any instance reuse that same ImageVector instead
                // of running the path steps again.
                if (deleteOutline == null) {
                    // The builder is given the name Filled.DeleteOutline and four 24.0f values.
                    // The trailing 96 is passed along with the other fixed arguments.
                    val builder = ImageVector.Builder("Filled.DeleteOutline", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                    val fillType = v0.G_2.a
                    val fill = SolidColor(Color.b)
                    // The path calls run in sequence from this starting call. Their order defines
                    // the outline, so reordering, dropping or changing any one of them changes the
                    // drawn shape.
                    val path = N.a_2.f(6.0f, 19.0f)
                    path.c(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                    path.e(8.0f)
                    path.c(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                    path.f(18.0f, 7.0f)
                    N.a_2.w(path, 6.0f, 7.0f, 12.0f)
                    N.a_2.x(path, 8.0f, 9.0f, 8.0f, 10.0f)
                    B.W_2.z(path, 8.0f, 19.0f, 8.0f, 9.0f)
                    path.h(15.5f, 4.0f)
                    path.g(-1.0f, -1.0f)
                    path.e(-5.0f)
                    path.g(-1.0f, 1.0f)
                    B.W_2.x(path, 5.0f, 4.0f, 2.0f, 14.0f)
                    path.f(19.0f, 4.0f)
                    // This ends the path command sequence. The next line hands path.a and the
                    // SolidColor fill to the builder.
                    path.a()
                    ImageVector.Builder.a(builder, path.a, 0, fill)
                    // The vector is assigned only after every path step has run, so this code
                    // never stores a partly built vector in z0.c_2.k.
                    deleteOutline = builder.b()
                    z0.c_2.k = deleteOutline
                }
                // The icon gets 20 through SizeKt.o and the same trailing 432 and 8 as the icons
                // in branches 0 and 25, so all three icons are passed identical sizing arguments.
                IconKt.b(deleteOutline, null, SizeKt.o(serviceFeedAuthorCardModifier, 20), 0L, composer, 432, 8)
                return unit
            }
        }
    }

    /**
     * The companion holds twenty-seven instances, one for each index from 0 to 26, all with arity
     * 3. Each index from 0 to 25 has exactly one named branch in invoke, and 26 reaches the
     * fallback. The instances hold no state besides index, so each one can be passed wherever its
     * content is needed without creating a new object.
     */
    companion object {
        @JvmField
        val manageShiftsButtonContent: ScreenSectionLambdas = ScreenSectionLambdas(3, 0)

        @JvmField
        val loadingIndicatorItem: ScreenSectionLambdas = ScreenSectionLambdas(3, 1)

        /**
         * Index 2 selects the card with a shape argument and shapedCardContent.
         */
        @JvmField
        val shapedCardItem: ScreenSectionLambdas = ScreenSectionLambdas(3, 2)

        @JvmField
        val statisticsHeaderItem: ScreenSectionLambdas = ScreenSectionLambdas(3, 3)

        @JvmField
        val objectHeaderItem: ScreenSectionLambdas = ScreenSectionLambdas(3, 4)

        @JvmField
        val measurementsHeaderItem: ScreenSectionLambdas = ScreenSectionLambdas(3, 5)

        @JvmField
        val objectCommentsHeaderItem: ScreenSectionLambdas = ScreenSectionLambdas(3, 6)

        /**
         * Index 7 selects the Box branch that passes 80 to SizeKt.f.
         */
        @JvmField
        val compactLoadingIndicatorItem: ScreenSectionLambdas = ScreenSectionLambdas(3, 7)

        @JvmField
        val secondShapedCardItem: ScreenSectionLambdas = ScreenSectionLambdas(3, 8)

        @JvmField
        val paddedCardItem: ScreenSectionLambdas = ScreenSectionLambdas(3, 9)

        @JvmField
        val tintedCardItem: ScreenSectionLambdas = ScreenSectionLambdas(3, 10)

        @JvmField
        val roleHistoryHeaderItem: ScreenSectionLambdas = ScreenSectionLambdas(3, 11)

        /**
         * Index 12 selects the Box branch that passes 60 to SizeKt.f and 28 for the indicator.
         */
        @JvmField
        val smallLoadingIndicatorItem: ScreenSectionLambdas = ScreenSectionLambdas(3, 12)

        @JvmField
        val infoHeaderItem: ScreenSectionLambdas = ScreenSectionLambdas(3, 13)

        @JvmField
        val currentTasksHeaderItem: ScreenSectionLambdas = ScreenSectionLambdas(3, 14)

        @JvmField
        val dimmedCardItem: ScreenSectionLambdas = ScreenSectionLambdas(3, 15)

        /**
         * Index 16 emits only the k1.e_2.d call with 80 and no text.
         */
        @JvmField
        val bottomSpacerItem: ScreenSectionLambdas = ScreenSectionLambdas(3, 16)

        @JvmField
        val createButtonContent: ScreenSectionLambdas = ScreenSectionLambdas(3, 17)

        @JvmField
        val cancelButtonContent: ScreenSectionLambdas = ScreenSectionLambdas(3, 18)

        @JvmField
        val deleteButtonContent: ScreenSectionLambdas = ScreenSectionLambdas(3, 19)

        @JvmField
        val sendButtonContent: ScreenSectionLambdas = ScreenSectionLambdas(3, 20)

        /**
         * Index 21 emits the same literal as indices 18, 23 and 24.
         */
        @JvmField
        val cancelSendButtonContent: ScreenSectionLambdas = ScreenSectionLambdas(3, 21)

        @JvmField
        val editButtonContent: ScreenSectionLambdas = ScreenSectionLambdas(3, 22)

        @JvmField
        val cancelEditButtonContent: ScreenSectionLambdas = ScreenSectionLambdas(3, 23)

        @JvmField
        val dialogCancelButtonContent: ScreenSectionLambdas = ScreenSectionLambdas(3, 24)

        /**
         * Index 25 selects the second icon-plus-label button, with its icon from N.b_2.B().
         */
        @JvmField
        val changeRoleButtonContent: ScreenSectionLambdas = ScreenSectionLambdas(3, 25)

        /**
         * Index 26 has no case of its own and relies on the else branch and its cached vector.
         */
        @JvmField
        val deleteIconButtonContent: ScreenSectionLambdas = ScreenSectionLambdas(3, 26)
    }
}
