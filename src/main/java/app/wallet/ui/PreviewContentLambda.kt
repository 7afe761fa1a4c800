package app.wallet.ui
