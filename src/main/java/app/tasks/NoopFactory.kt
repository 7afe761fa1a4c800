package app.tasks

import app.tags.Tags

/** The default [Task2.Factory]: its tasks do nothing when run. */
class NoopFactory : Task2.Factory {
    override fun create(options: Options, tags: Tags): Task2 = object : Task2 {
        override fun run() {}
    }
}
