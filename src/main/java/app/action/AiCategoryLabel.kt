package app.action

/** The Russian label of a photo's AI category (CuratorPhotoCardContent): the labels of the AI photo card. */
fun aiCategoryLabel(category: String?): String = categoryLabel(category)
