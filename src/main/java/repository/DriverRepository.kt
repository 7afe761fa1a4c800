package repository

/** The driver's repository, as the shift bar names it: the class the DI component builds for it. */
typealias DriverRepository = app.work.repository.DriverService
