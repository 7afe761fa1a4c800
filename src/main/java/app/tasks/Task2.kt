/*
 * Tasks are built by a Factory from Options and Tags. DEFAULT is a static NoopFactory field for
 * Java callers.
 */
package app.tasks

import app.tags.Tags

interface Task2 {
    interface Factory {
        fun create(
            options: Options,
            tags: Tags
        ): Task2
        companion object {
            @JvmField
            val DEFAULT: NoopFactory = NoopFactory()
        }
    }

    fun run()
}
