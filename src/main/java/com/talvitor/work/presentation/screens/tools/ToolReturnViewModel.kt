/*
 * A Hilt view model with no dependencies, no state and no methods.
 */
package com.talvitor.work.presentation.screens.tools

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ToolReturnViewModel @Inject constructor(
    ) : ViewModel() {

}
