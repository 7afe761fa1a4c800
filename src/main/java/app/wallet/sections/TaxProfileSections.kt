package app.wallet.sections

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.UploadFile
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The НПД certificate: uploaded or not, and the button that picks the file. */
@Composable
fun CertificateSection(uploaded: Boolean, saving: Boolean, onPick: () -> Unit) {
    Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
        Text("Справка самозанятого (НПД)", style = MaterialTheme.typography.labelMedium)
        OutlinedButton(onClick = onPick, enabled = !saving, modifier = Modifier.fillMaxWidth()) {
            when {
                saving -> CircularProgressIndicator(Modifier.size(18.dp), strokeWidth = 2.dp)
                uploaded -> { Icon(Icons.Filled.CheckCircle, null); Text(" Справка загружена") }
                else -> { Icon(Icons.Filled.UploadFile, null); Text(" Загрузить справку") }
            }
        }
    }
}

/** The acceptance of the contract with the self-employed, with a link to read it. */
@Composable
fun AgreementRow(checked: Boolean, onCheckedChange: (Boolean) -> Unit, onOpen: () -> Unit) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Checkbox(checked = checked, onCheckedChange = onCheckedChange)
        Text("Принимаю условия", style = MaterialTheme.typography.bodyMedium)
        TextButton(onClick = onOpen) { Text("Договора с самозанятым") }
    }
}
