package app.installer.home

/** The topics of the shift screen's guides, in the order the coachmarks show them. */
val guideTopics: List<String> = guides.map { it.title }
