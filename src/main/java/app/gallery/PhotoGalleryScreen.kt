package app.gallery

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import app.gallery.screen.showGallery
import com.talvitor.work.presentation.screens.gallery.PhotoGalleryViewModel

/** The photo gallery (route photo_gallery draws its body). */
@Composable
fun PhotoGalleryScreen(navController: NavController, viewModel: PhotoGalleryViewModel) = showGallery(navController, viewModel)
