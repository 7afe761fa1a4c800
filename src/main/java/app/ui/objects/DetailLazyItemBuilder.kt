/*
 * Maps a section index to a titled section of the site object detail screen, rendered through
 * DetailSection. Each entry pairs a title with a composable lambda that draws its body from the
 * same SiteObjectDetailDto. Only the chosen lambda is invoked; the whole list is rebuilt on each
 * recomposition.
 */
package app.ui.objects

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.talvitor.work.data.remote.dto.objects.SiteObjectDetailDto

@Composable
fun LazyItemScope.DetailLazyItemBuilder(sectionIndex: Int, siteObject: SiteObjectDetailDto) {
    val items = listOf(
        // 0: Status
        "Статус" to @Composable {
            // The index passed to DetailSectionContent is not the list position: comments sit at
            // position 4 here but use content case 2.
            DetailSectionContent(siteObject, 0)
        },
        // 1: Description
        "Описание" to @Composable { DetailSectionContent(siteObject, 1) },
        // 2: Coordinator
        "Координатор" to @Composable { CoordinatorRow(siteObject) },
        // 3: Measurements
        "Замеры" to @Composable { MeasurementsList(siteObject) },
        // 4: Comments
        "Комментарии" to @Composable { DetailSectionContent(siteObject, 2) },
        // 5: Photos
        "Фото объекта (${siteObject.photoUrls.size})" to @Composable { SiteObjectDialogContent(siteObject) },
        // 6: Segments Today
        "Сегменты сегодня" to @Composable { SegmentsTodayList(siteObject) },
        // 7: Creation
        "Создание" to @Composable { SiteObjectCreatorInfo(siteObject) }
    )

    // Any index outside the known sections falls back to the last one
    val item = items.getOrElse(sectionIndex) { items.last() }
    // getOrElse also catches negative indices, so -1 or 8 both resolve to the creation section.
    DetailSection(item.first) {
        item.second()
    }
}
