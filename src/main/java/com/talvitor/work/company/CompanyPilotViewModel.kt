/*
 * Empty Hilt-provided ViewModel that holds no state and defines no members.
 */
package com.talvitor.work.company

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class CompanyPilotViewModel : ViewModel()
