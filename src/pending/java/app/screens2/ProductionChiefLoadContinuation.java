/*
 * Resumption object for the static ProductionChiefViewModel.refreshFacility: each resume stores
 * the value, flags the sign bit of state, and re-enters refreshFacility with model, two nulls, 0
 * and itself, returning its result unwrapped.
 */
package app.screens2;

import com.talvitor.work.data.models.Facility;
import com.talvitor.work.presentation.screens.factory.ProductionChiefViewModel;

import java.util.List;

public final class ProductionChiefLoadContinuation extends v6.c_2 {
    public int page;
    public p6.n_2 pending;
    public int state;
    public Object result;
    /**
     * Set once in the constructor; the mutable viewModel field is not the one passed back.
     */
    public final ProductionChiefViewModel model;
    public List suppliers;
    public ProductionChiefViewModel viewModel;
    public Facility facility;

    public ProductionChiefLoadContinuation(ProductionChiefViewModel productionChiefViewModel, t6.e_2 continuation) {
        super(continuation);
        this.model = productionChiefViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return ProductionChiefViewModel.refreshFacility(model, null, null, 0, this);
    }
}
