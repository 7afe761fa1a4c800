package app.screens2

import com.talvitor.work.data.models.Tool

/** The engineer's tool catalog: the tools listed on the «Инструменты» tab. */
data class EngineerToolsState(
    val tools: List<Tool> = emptyList(),
)
