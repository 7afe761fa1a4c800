package app.di

/** The view model component that owns the factories: its handle and its application component. */
typealias ViewModelMapHolder = di.ActivityComponentImpl
