package app.curator.ui

/** When the curator's session timer (CuratorPanelContent, panel 0) started; 0 until first shown. */
internal var startTime: Long = 0L
