package app.installer.home

import androidx.compose.foundation.lazy.LazyListScope

/**
 * Adds one item per object to a lazy list.
 *
 * @param objects List of objects to display.
 * @param sectionTitle Text passed on to every object card.
 * @param onObjectClick Callback when an object is clicked.
 */
internal fun LazyListScope.ObjectListBuilder(
    objects: List<UiObjectItem>,
    sectionTitle: String,
    onObjectClick: (UiObjectItem) -> Unit
) {
    // Keys are object ids, so ids must be unique within the list, or the lazy list throws. One
    // content type lets every card reuse another's composition.
    items(
        count = objects.size,
        key = { index -> objects[index].id },
        contentType = { "object" }
    ) { index ->
        val item = objects[index]
        // Each click hands back the item captured for this index.
        ObjectSelectCard(
            item = item,
            sectionTitle = sectionTitle,
            onClick = { onObjectClick(item) }
        )
    }
}
