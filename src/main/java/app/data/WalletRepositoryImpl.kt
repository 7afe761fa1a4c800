package app.data

/** The wallet's repository under the name the tax-profile step casts to. */
typealias WalletRepositoryImpl = app.work.repository.WalletRepository
