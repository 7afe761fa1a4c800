package app.gallery.screen

/** The gallery's status filter chip (ActionDispatcher 21 sets the chosen one). */
typealias GalleryPhotoSelection = PhotoStatus
