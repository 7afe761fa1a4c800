package app.di;

import builder.BuilderImpl;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The service, view and view-with-fragment components. None of them has bindings of its own, so
 * one empty class serves all three.
 */
public final class ServiceViewComponentImpl implements BuilderImpl.Component, ViewComponent,
        ViewWithFragmentComponent, GeneratedComponent {
}
