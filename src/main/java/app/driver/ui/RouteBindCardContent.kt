/*
 * Renders a card body for including a point in a route: a caption, a full-width button that runs
 * the callback given at construction, and a note that linking to an existing route works only by
 * creating a route with this point.
 */
package app.driver.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Контент для привязки к маршруту.
 */
class RouteBindCardContent(
    private val onRouteClick: () -> Unit
) {

        /**
         * As a ColumnScope extension declared inside the class, Content can be called only inside
         * a Column with a RouteBindCardContent instance in scope, for example via with(instance).
         */
        @Composable
        fun ColumnScope.Content() {
            Column(
                modifier = Modifier.padding(16.dp)
            ) {
                Text("ВКЛЮЧИТЬ В МАРШРУТ", color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.labelSmall.copy(letterSpacing = 0.6.sp))
                Spacer(Modifier.height(12.dp))
                // The constructor callback goes straight to onClick, so each tap calls it
                // directly.
                Button(
                    onClick = onRouteClick,
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(12.dp)
                ) {
                    Text("Создать маршрут")
                }
                Spacer(Modifier.height(6.dp))
                Text(
                    "Привязка к существующему маршруту — через создание маршрута с этой точкой",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    fontSize = 11.sp
                )
            }
        }
    }
