package repository

// The foreman's view model names the repositories by what they hold; each is the class the DI
// component builds for it.
typealias TeamRepository = app.work.repository.TeamRepository
typealias TaskRepository = app.work.repository.TaskSyncService
typealias ShiftRepository = app.work.repository.SettingsStore
typealias PauseRepository = app.work.repository.PauseRepository
typealias ObjectsRepository = app.work.repository.ObjectsRepository
typealias MessengerRepository = com.talvitor.work.data.remote.api.MessengerApi
typealias ObjectRepository = app.work.repository.CabinetRepository
typealias TeamRepositoryImpl = app.work.repository.TeamRepository
