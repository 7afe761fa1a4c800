/*
 * Application-scope dependency graph. The constructor fills one Provider field per numbered
 * binding and hands each factory this component together with its id, so a binding can reach the
 * other provider fields and the context module through it. Most ids go through
 * CommonUtils.createSingleton. Ids 0, 9, 21, 27 and 30 are instead WorkerFactoryComponent
 * instances wrapped in Dagger's SingleCheck, which caches the first value get() returns. On each
 * request the component also hands out a new retained-activity builder parented to itself and a
 * new service builder, and it exposes the fragment context-fix set.
 */
package app.di;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.SingleCheck;

import java.util.Set;

import builder.BuilderImpl;
import javax.inject.Provider;
import app.di.CommonUtils;
import config.AppConstants;
import config.FragmentConfig;

public final class ApplicationComponentImpl extends ComponentBase {
    /**
     * Self-reference, assigned first in the constructor; retainedComponentBuilder passes it to
     * each new BuilderImpl as this exact instance.
     */
    public final ApplicationComponentImpl componentImpl;

    public ApplicationComponentImpl(ApplicationContextModule applicationContextModule) {
        this.componentImpl = this;
        // Stored before any provider is made, so a factory that reads this module while being
        // built finds it set; a final field read before its assignment in the constructor is still
        // null.
        this.applicationContextModule = applicationContextModule;
        // Every id from 0 to 86 is assigned exactly once below, and the id passed always equals
        // the field's numeric suffix.
        this.provider5 = CommonUtils.createSingleton(this, 5);
        this.provider4 = CommonUtils.createSingleton(this, 4);
        this.provider7 = CommonUtils.createSingleton(this, 7);
        this.provider6 = CommonUtils.createSingleton(this, 6);
        this.provider3 = CommonUtils.createSingleton(this, 3);
        this.provider8 = CommonUtils.createSingleton(this, 8);
        this.provider2 = CommonUtils.createSingleton(this, 2);
        this.provider1 = CommonUtils.createSingleton(this, 1);
        // First of five bindings built as a WorkerFactoryComponent under SingleCheck rather than
        // createSingleton. Each of these is assigned after a run of createSingleton providers with
        // neighbouring ids (here 1 to 8), so if its factory read those fields while being built
        // they would already be set. SingleCheck defers the factory until the first get() and then
        // returns the cached result.
        this.provider0 = SingleCheck.provider(new WorkerFactoryComponent(this, 0));
        this.provider11 = CommonUtils.createSingleton(this, 11);
        this.provider10 = CommonUtils.createSingleton(this, 10);
        this.provider12 = CommonUtils.createSingleton(this, 12);
        this.provider13 = CommonUtils.createSingleton(this, 13);
        this.provider14 = CommonUtils.createSingleton(this, 14);
        this.provider15 = CommonUtils.createSingleton(this, 15);
        this.provider16 = CommonUtils.createSingleton(this, 16);
        this.provider17 = CommonUtils.createSingleton(this, 17);
        this.provider18 = CommonUtils.createSingleton(this, 18);
        this.provider19 = CommonUtils.createSingleton(this, 19);
        this.provider20 = CommonUtils.createSingleton(this, 20);
        // Same pattern for id 9, which is assigned after providers 10 to 20.
        this.provider9 = SingleCheck.provider(new WorkerFactoryComponent(this, 9));
        this.provider23 = CommonUtils.createSingleton(this, 23);
        this.provider24 = CommonUtils.createSingleton(this, 24);
        this.provider25 = CommonUtils.createSingleton(this, 25);
        this.provider26 = CommonUtils.createSingleton(this, 26);
        this.provider22 = CommonUtils.createSingleton(this, 22);
        // Id 21 follows 22 to 26; below, id 27 follows 28 and 29, and id 30 follows 31 to 37.
        this.provider21 = SingleCheck.provider(new WorkerFactoryComponent(this, 21));
        this.provider29 = CommonUtils.createSingleton(this, 29);
        this.provider28 = CommonUtils.createSingleton(this, 28);
        this.provider27 = SingleCheck.provider(new WorkerFactoryComponent(this, 27));
        this.provider32 = CommonUtils.createSingleton(this, 32);
        this.provider33 = CommonUtils.createSingleton(this, 33);
        this.provider34 = CommonUtils.createSingleton(this, 34);
        this.provider35 = CommonUtils.createSingleton(this, 35);
        this.provider31 = CommonUtils.createSingleton(this, 31);
        this.provider37 = CommonUtils.createSingleton(this, 37);
        this.provider36 = CommonUtils.createSingleton(this, 36);
        this.provider30 = SingleCheck.provider(new WorkerFactoryComponent(this, 30));
        // Every remaining binding, 38 through 86, uses createSingleton.
        this.provider38 = CommonUtils.createSingleton(this, 38);
        this.provider40 = CommonUtils.createSingleton(this, 40);
        this.provider39 = CommonUtils.createSingleton(this, 39);
        this.provider41 = CommonUtils.createSingleton(this, 41);
        this.provider43 = CommonUtils.createSingleton(this, 43);
        this.provider42 = CommonUtils.createSingleton(this, 42);
        this.provider45 = CommonUtils.createSingleton(this, 45);
        this.provider46 = CommonUtils.createSingleton(this, 46);
        this.provider44 = CommonUtils.createSingleton(this, 44);
        this.provider47 = CommonUtils.createSingleton(this, 47);
        this.provider49 = CommonUtils.createSingleton(this, 49);
        this.provider48 = CommonUtils.createSingleton(this, 48);
        this.provider51 = CommonUtils.createSingleton(this, 51);
        this.provider50 = CommonUtils.createSingleton(this, 50);
        this.provider53 = CommonUtils.createSingleton(this, 53);
        this.provider52 = CommonUtils.createSingleton(this, 52);
        this.provider55 = CommonUtils.createSingleton(this, 55);
        this.provider54 = CommonUtils.createSingleton(this, 54);
        this.provider56 = CommonUtils.createSingleton(this, 56);
        this.provider57 = CommonUtils.createSingleton(this, 57);
        this.provider59 = CommonUtils.createSingleton(this, 59);
        this.provider58 = CommonUtils.createSingleton(this, 58);
        this.provider61 = CommonUtils.createSingleton(this, 61);
        this.provider60 = CommonUtils.createSingleton(this, 60);
        this.provider63 = CommonUtils.createSingleton(this, 63);
        this.provider62 = CommonUtils.createSingleton(this, 62);
        this.provider65 = CommonUtils.createSingleton(this, 65);
        this.provider64 = CommonUtils.createSingleton(this, 64);
        this.provider67 = CommonUtils.createSingleton(this, 67);
        this.provider66 = CommonUtils.createSingleton(this, 66);
        this.provider68 = CommonUtils.createSingleton(this, 68);
        this.provider69 = CommonUtils.createSingleton(this, 69);
        this.provider70 = CommonUtils.createSingleton(this, 70);
        this.provider72 = CommonUtils.createSingleton(this, 72);
        this.provider71 = CommonUtils.createSingleton(this, 71);
        this.provider73 = CommonUtils.createSingleton(this, 73);
        this.provider75 = CommonUtils.createSingleton(this, 75);
        this.provider74 = CommonUtils.createSingleton(this, 74);
        this.provider76 = CommonUtils.createSingleton(this, 76);
        this.provider77 = CommonUtils.createSingleton(this, 77);
        this.provider79 = CommonUtils.createSingleton(this, 79);
        this.provider78 = CommonUtils.createSingleton(this, 78);
        this.provider80 = CommonUtils.createSingleton(this, 80);
        this.provider82 = CommonUtils.createSingleton(this, 82);
        this.provider81 = CommonUtils.createSingleton(this, 81);
        this.provider84 = CommonUtils.createSingleton(this, 84);
        this.provider83 = CommonUtils.createSingleton(this, 83);
        this.provider86 = CommonUtils.createSingleton(this, 86);
        this.provider85 = CommonUtils.createSingleton(this, 85);
    }

    /**
     * Public, so code holding this component, such as the factories given it in the constructor,
     * can read the module directly.
     */
    public final ApplicationContextModule applicationContextModule;
    /**
     * Raw Provider fields, one per binding id. They are declared in string order (provider0,
     * provider1, provider10, and so on) rather than numeric order, so search by name when looking
     * for a binding.
     */
    public final Provider provider0, provider1, provider10, provider11, provider12,
            provider13, provider14, provider15, provider16, provider17, provider18, provider19,
            provider2, provider20, provider21, provider22, provider23, provider24, provider25,
            provider26, provider27, provider28, provider29, provider3, provider30, provider31,
            provider32, provider33, provider34, provider35, provider36, provider37, provider38,
            provider39, provider4, provider40, provider41, provider42, provider43, provider44,
            provider45, provider46, provider47, provider48, provider49, provider5, provider50,
            provider51, provider52, provider53, provider54, provider55, provider56, provider57,
            provider58, provider59, provider6, provider60, provider61, provider62, provider63,
            provider64, provider65, provider66, provider67, provider68, provider69, provider7,
            provider70, provider71, provider72, provider73, provider74, provider75, provider76,
            provider77, provider78, provider79, provider8, provider80, provider81, provider82,
            provider83, provider84, provider85, provider86, provider9;

    /**
     * Returns the set object held in FragmentConfig's static field itself rather than a copy, so
     * every caller gets that same reference.
     */
    @Override
    public final Set getDisableFragmentGetContextFix() {
        // Reads the field for loading AppConstants only; the value is unused.
        int appConstantsValue = AppConstants.value;
        return FragmentConfig.DISABLE_GET_CONTEXT_FIX;
    }

    /**
     * Each call creates a new builder that receives this component as its parent, along with the
     * constant 10.
     */
    @Override
    public final ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return new BuilderImpl(componentImpl, 10);
    }

    /**
     * Unlike the retained builder, the service builder gets only the constant 11 and no reference
     * to this component.
     */
    @Override
    public final ServiceComponentBuilder serviceComponentBuilder() {
        return new BuilderImpl(11);
    }

}
