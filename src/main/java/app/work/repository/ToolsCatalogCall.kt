package app.work.repository

/**
 * Takes no arguments; each invoke requests the tools catalog again.
 */
class ToolsCatalogCall(
    private val repository: ProductionRepository2,
) {
    suspend operator fun invoke() = repository.api.getToolsCatalog()
}
