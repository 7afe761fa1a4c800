package app.screens2

/** The steps of a batch's life the detail screen's stepper shows, in order (a cancelled batch has none). */
enum class BatchStage { DRAFT, IN_PRODUCTION, READY_TO_SHIP, IN_ROUTE, DELIVERED, INSTALLED }
