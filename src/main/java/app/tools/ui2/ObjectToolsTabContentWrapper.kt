package app.tools.ui2
