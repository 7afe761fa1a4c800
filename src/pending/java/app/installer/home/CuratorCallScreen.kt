/*
 * Provides one composable row that pairs a bold call label with a second line whose color and text
 * style come from O0_2.a.current.s and E7_2.a.current.o, aligned and spaced by b_2.m and m_2.c.
 */
package app.installer.home

import B.m_2
import Q.E7_2
import Q.O0_2
import V0.B_2
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import i0.b_2

object CuratorCallScreen {
    val callCuratorScreen: @Composable () -> Unit = {
        Row(
            verticalAlignment = b_2.m,
            horizontalArrangement = m_2.c
        ) {
            Text("Позвонить куратору", fontWeight = B_2.C)
            Text(
                text = "Петров П. П.",
                color = O0_2.a.current.s,
                style = E7_2.a.current.o
            )
        }
    }
}
