/*
 * Emits the about card as one node. When the int argument masked with 0x51 equals 0x10 and
 * composer.F() returns true, only U() is called. Otherwise a node is set up from a measure policy,
 * localMap and a modifier, and six SettingsItemRow calls follow. The version row gets a
 * ClickHandler of kind 0 over tapCounter, which is kept across invocations, while each other row
 * gets a fresh NavigationAction over navController with kinds 17 to 21. Two icons are built once
 * and kept in static fields of other classes.
 */
package app.ui.screens

import Q.z3_2
import W.i0_2
import W.i1_2
import app.navigation.NavigationAction
import app.support.CommonUtils
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda

/** About card content: app version row, about row and the legal document rows,
 *  separated by dividers. */
class AboutSectionContent(
    val tapCounter: i0_2,
    val navController: j2.y_2,
) : Lambda<Unit>(3), Function3<B.E_2, W.o_2, Int, Unit> {
    override fun invoke(
        cardScope: B.E_2,
        composer: W.o_2,
        intValue: Int,
    ) {
        val composerInvalidations = intValue

        // Worked masks: intValue 0x10 masks to 0x10 and passes the first test, while 0x11 and 0x50
        // mask to themselves and always take the else branch. F() is called only when the mask
        // test holds.
        if (composerInvalidations and 0x00000051 == 0x00000010 && (composer as W.s_2).F()) {
            (composer as W.s_2).U()
        } else {
            val modifier = i0.n_2.b
            val measurePolicy =
                B.B_2.a(
                    B.m_2.c,
                    i0.b_2.m,
                    composer,
                    0,
                )
            val composerImpl: W.s_2 = composer as W.s_2
            // compositeKeyHash is read from the field P before any setup, and is later compared
            // with the result of the method P(), which is a different member.
            val compositeKeyHash = composerImpl.P
            val localMap = composerImpl.o()
            val materializedModifier = i0.q.d(composer, modifier)
            val nodeFactory = H0.j_2.b
            // For any composerImpl.a that is not a W.f_2, W.e_2.D() runs and then a
            // NullPointerException is thrown, so nothing below executes.
            if (composerImpl.a !is W.f_2) {
                W.e_2.D()
                throw NullPointerException()
            }
            composerImpl.f0()
            // Exactly one of n(nodeFactory) and o0() runs, chosen by O. A true O also forces the
            // CommonUtils.t call below.
            if (composerImpl.O) {
                composerImpl.n(nodeFactory)
            } else {
                composerImpl.o0()
            }
            // The three W.e_2.R calls pair measurePolicy, localMap and materializedModifier with
            // H0.j_2.f, e and d. The modifier goes last, after the key-hash step.
            W.e_2.R(H0.j_2.f, composer, measurePolicy)
            W.e_2.R(H0.j_2.e, composer, localMap)
            val setCompositeKeyHash = H0.j_2.g
            // CommonUtils.t is skipped only when O is false and P() still equals the hash read
            // earlier. For example, with O false and compositeKeyHash 42, a P() of 42 skips the
            // call and 43 makes it.
            if (composerImpl.O ||
                composerImpl.P() != compositeKeyHash
            ) {
                CommonUtils.t(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
            }
            W.e_2.R(H0.j_2.d, composer, materializedModifier)
            val icon = N.c_2.r()
            // Remembered click callback of the version row.
            composerImpl.b0(-1467859699)
            // The value from P() is compared by identity with W.n_2.a, and only on a match is a
            // new ClickHandler made and passed to l0; otherwise the returned object is reused. A
            // stored object that is not a Function0 makes the cast throw ClassCastException.
            val onClick =
                composerImpl.P().let {
                    if (it === W.n_2.a) {
                        ClickHandler(tapCounter, 0).also { created -> composerImpl.l0(created) }
                    } else {
                        it
                    }
                } as Function0<Unit>
            // b0(-1467859699) and this r(false) enclose only the callback lookup, and every row is
            // emitted outside that bracket.
            composerImpl.r(false)
            // Only this row passes 24624 where the later rows pass 432, and only its callback is
            // kept between invocations. Its kind 0 handler passes tapCounter's f() plus one to
            // i().
            SettingsItemRow(
                icon,
                "Версия приложения",
                "3.0.1 (57)",
                null,
                onClick,
                false,
                composer,
                24624,
                40,
            )
            // z3_2.g runs between each pair of neighbouring rows, five times in all, and never
            // after the last row.
            z3_2.g(null, 0.0f, 0L, composer, 0, 7)
            val aboutIcon = N.c_2.r()
            val controller = navController
            // A new NavigationAction is built on every invocation, and the integers 17 to 21 are
            // the only difference between the five navigation actions.
            val aboutAction = NavigationAction(controller, 17)
            SettingsItemRow(
                aboutIcon,
                "О приложении",
                "Разработчик, лицензии, условия сервисов",
                null,
                aboutAction,
                false,
                composer,
                432,
                40,
            )
            z3_2.g(null, 0.0f, 0L, composer, 0, 7)

            // Lazily built and cached icon.
            var articleIcon = android.support.v4.media.session.b_2.d
            if (articleIcon == null) {
                val builder = v0.e_2("Filled.Article", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                val defaultFillType = v0.G_2.a
                val fill = p0.Y_2(p0.u_2.b)
                val path: i1_2 = B.W_2.g(19.0f, 3.0f, 5.0f, 3.0f)
                path.c(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                path.l(14.0f)
                path.c(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                path.e(14.0f)
                path.c(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                path.f(21.0f, 5.0f)
                path.c(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
                B.W_2.t(path, 14.0f, 17.0f, 7.0f, 17.0f)
                path.l(-2.0f)
                path.e(7.0f)
                path.l(2.0f)
                path.a()
                path.h(17.0f, 13.0f)
                B.W_2.x(path, 7.0f, 13.0f, -2.0f, 10.0f)
                path.l(2.0f)
                path.a()
                path.h(17.0f, 9.0f)
                path.f(7.0f, 9.0f)
                B.W_2.y(path, 7.0f, 7.0f, 10.0f, 2.0f)
                // v0.e_2.a receives the builder, path.a and fill, and builder.b() is called only
                // after that.
                v0.e_2.a(builder, path.a, 0, fill)
                articleIcon = builder.b()
                android.support.v4.media.session.b_2.d = articleIcon
            }
            SettingsItemRow(
                articleIcon,
                "Пользовательское соглашение",
                "Условия использования сервиса ACME",
                null,
                NavigationAction(controller, 18),
                false,
                composer,
                432,
                40,
            )
            z3_2.g(null, 0.0f, 0L, composer, 0, 7)

            // Lazily built and cached icon.
            var securityIcon = N.b_2.k
            // Same caching as the article icon, kept in N.b_2.k, except that this path starts from
            // i1_2(3) instead of B.W_2.g.
            if (securityIcon == null) {
                val builder = v0.e_2("Filled.Security", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                val defaultFillType = v0.G_2.a
                val fill = p0.Y_2(p0.u_2.b)
                val path = i1_2(3)
                path.h(12.0f, 1.0f)
                path.f(3.0f, 5.0f)
                path.l(6.0f)
                path.c(0.0f, 5.55f, 3.84f, 10.74f, 9.0f, 12.0f)
                path.c(5.16f, -1.26f, 9.0f, -6.45f, 9.0f, -12.0f)
                path.f(21.0f, 5.0f)
                path.g(-9.0f, -4.0f)
                path.a()
                path.h(12.0f, 11.99f)
                path.e(7.0f)
                path.c(-0.53f, 4.12f, -3.28f, 7.79f, -7.0f, 8.94f)
                path.f(12.0f, 12.0f)
                path.f(5.0f, 12.0f)
                path.f(5.0f, 6.3f)
                path.g(7.0f, -3.11f)
                path.l(8.8f)
                path.a()
                v0.e_2.a(builder, path.a, 0, fill)
                securityIcon = builder.b()
                N.b_2.k = securityIcon
            }
            SettingsItemRow(
                securityIcon,
                "Политика конфиденциальности",
                "Согласие на обработку персональных данных (152-ФЗ)",
                null,
                NavigationAction(controller, 19),
                false,
                composer,
                432,
                40,
            )
            z3_2.g(null, 0.0f, 0L, composer, 0, 7)
            // The EULA and AI-consent icons come from M2.x_2.v() and q() on every invocation, with
            // no caching in this class.
            SettingsItemRow(
                M2.x_2.v(),
                "Лицензионное соглашение (EULA)",
                "Лицензия на использование приложения",
                null,
                NavigationAction(controller, 20),
                false,
                composer,
                432,
                40,
            )
            z3_2.g(null, 0.0f, 0L, composer, 0, 7)
            SettingsItemRow(
                M2.x_2.q(),
                "Согласие на AI-обработку",
                "Использование AI-сервиса для анализа фото и голоса",
                null,
                NavigationAction(controller, 21),
                false,
                composer,
                432,
                40,
            )

            // r(true) is the final call of the else branch and comes after the last row.
            composerImpl.r(true)
        }
    }
}
