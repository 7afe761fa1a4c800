package app.messenger.ui
