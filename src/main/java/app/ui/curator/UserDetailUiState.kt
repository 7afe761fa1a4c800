package app.ui.curator

/** The curator's user detail state, by the name its top bar's title reads it. */
typealias UserDetailUiState = curator.userdetail.CuratorUserDetailState
