package app.work.repository

import com.talvitor.work.data.models.Facility
import com.talvitor.work.data.remote.api.ProductionApi
import kotlinx.serialization.json.Json

/** The ViewModels' name for the production repository (DI case 48). */
typealias ProductionRepository = ProductionRepository2

/** The factory roles' data over [ProductionApi]; every call answers a Result. */
class ProductionRepository2(val api: ProductionApi, private val json: Json) {

    suspend fun loadFacilities(): Result<List<Facility>> = runCatching { api.listFacilities() }
}
