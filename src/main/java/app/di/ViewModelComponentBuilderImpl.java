/*
 * Collects the two inputs a view-model component needs and then builds it. savedStateHandle and
 * viewModelLifecycle each store a non-null value and return this for chaining. build() requires
 * both before creating an ActivityComponentImpl under the stored application and retained-activity
 * components.
 */
package app.di;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.internal.Preconditions;
import di.ActivityComponentImpl;

public final class ViewModelComponentBuilderImpl implements ViewModelComponentBuilder {
    public final ApplicationComponentImpl applicationComponent;
    public final ActivityRetainedComponentImpl parentComponent;
    public SavedStateHandle savedStateHandle;

    /**
     * Both parents are fixed at construction and passed unchanged to each component this builder
     * builds.
     */
    public ViewModelComponentBuilderImpl(ApplicationComponentImpl applicationComponent, ActivityRetainedComponentImpl parentComponent) {
        this.applicationComponent = applicationComponent;
        this.parentComponent = parentComponent;
    }

    @Override // dagger.hilt.android.internal.builders.ViewModelComponentBuilder
    public final ViewModelComponent build() {
        // Both checks throw IllegalStateException if the matching setter was skipped, so build()
        // fails until each input has been set.
        Preconditions.checkBuilderRequirement(this.savedStateHandle, SavedStateHandle.class);
        Preconditions.checkBuilderRequirement(this.viewModelLifecycle, ViewModelLifecycle.class);
        // Only the handle reaches the new component; the lifecycle is required but not passed on.
        return new ActivityComponentImpl(this.applicationComponent, this.parentComponent, this.savedStateHandle);
    }

    @Override // dagger.hilt.android.internal.builders.ViewModelComponentBuilder
    public final ViewModelComponentBuilder savedStateHandle(SavedStateHandle savedStateHandle) {
        this.savedStateHandle = Preconditions.checkNotNull(savedStateHandle);
        return this;
    }

    @Override // dagger.hilt.android.internal.builders.ViewModelComponentBuilder
    public final ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
        this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
        return this;
    }

    public ViewModelLifecycle viewModelLifecycle;
}
