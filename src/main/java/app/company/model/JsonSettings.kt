package app.company.model

import kotlinx.serialization.json.JsonBuilder

/**
 * Настройка Json, при которой неизвестные ключи игнорируются.
 */
public val primaryJsonConfig: JsonBuilder.() -> Unit = {
    ignoreUnknownKeys = true
}

/**
 * Такая же настройка Json для второго места использования.
 */
public val secondaryJsonConfig: JsonBuilder.() -> Unit = {
    ignoreUnknownKeys = true
}
