package app.screens2

// The five factory homes' tab enums under the names the shared tab setter (app.driver.home
// ActionDispatcher, kinds 5 to 9, in the order of the home screens in NavGraphKt) casts them to.
/** The engineer's home tabs. */
typealias BatchFilter = EngineerTab
/** The production chief's home tabs. */
typealias BatchItemState = ProductionChiefTab
/** The senior worker's home tabs. */
typealias NavArgumentBuilderHolder2 = SeniorWorkerTab
/** The supplier's home tabs. */
typealias SeniorWorkerFilter = SupplierTab
