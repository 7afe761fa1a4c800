/*
 * Builder for both view-scoped components. Either setter stores a non-null View, and either build
 * method requires that a view was set before it returns a new ServiceViewComponentImpl, which is
 * not passed the view.
 */
package app.di;

import android.view.View;

import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.internal.Preconditions;

public final class ViewComponentBuilderImpl implements ViewComponentBuilder, ViewWithFragmentComponentBuilder {
    public View view;

    // dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder: served by build() below
    public ViewWithFragmentComponent build_2() {
        // checkBuilderRequirement throws IllegalStateException when the view was never set, so
        // view or view_2 must be called first.
        Preconditions.checkBuilderRequirement(this.view, View.class);
        return new ServiceViewComponentImpl();
    }

    // dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder: served by view() below
    public ViewWithFragmentComponentBuilder view_2(View view) {
        // checkNotNull throws on null, so the view field is null only until a setter runs.
        this.view = Preconditions.checkNotNull(view);
        return this;
    }

    @Override // dagger.hilt.android.internal.builders.ViewComponentBuilder
    public ServiceViewComponentImpl build() {
        Preconditions.checkBuilderRequirement(this.view, View.class);
        return new ServiceViewComponentImpl();
    }

    @Override // dagger.hilt.android.internal.builders.ViewComponentBuilder
    public ViewComponentBuilderImpl view(View view) {
        this.view = Preconditions.checkNotNull(view);
        return this;
    }
}
