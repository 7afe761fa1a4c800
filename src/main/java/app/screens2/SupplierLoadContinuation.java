/*
 * Resumption object for the static SupplierViewModel.refreshFacility: on resume it stores the
 * value in result, marks state with its sign bit, and re-enters refreshFacility with model, two
 * nulls, 0 and itself.
 */
package app.screens2;

import com.talvitor.work.data.models.Facility;
import com.talvitor.work.presentation.screens.factory.SupplierViewModel;

import java.util.List;

public final class SupplierLoadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Facility facility;
    public List suppliers;
    public int page;
    public int state;
    public Object result;
    /**
     * Fixed at construction and always the instance passed back to refreshFacility; the separate
     * viewModel field is not read here.
     */
    public final SupplierViewModel model;
    public SupplierViewModel viewModel;
    public Object pending;

    public SupplierLoadContinuation(SupplierViewModel supplierViewModel, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.model = supplierViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return SupplierViewModel.refreshFacility(model, null, null, 0, this);
    }
}
