/*
 * Fills in a facility id: when facilityIdState holds no UUID and the create-screen state lists at
 * least one facility, it parses the id of the Facility that q6.n_2.E0 returns for that list and
 * stores it. An id already set is never replaced. create copies both state holders into a new
 * instance, and invoke runs it at once.
 */
package app.screens2;

import com.talvitor.work.data.models.Facility;

import java.util.Collection;
import java.util.UUID;

public final class FacilityIdResolver extends v6.i implements C6.p_2 {
    public final W.j1_2 facilitiesState;
    public final W.l0_2 facilityIdState;

    public FacilityIdResolver(W.l0_2 mutableStateFlow, W.j1_2 mutableState, t6.e_2 continuation) {
        super(2, continuation);
        this.facilityIdState = mutableStateFlow;
        this.facilitiesState = mutableState;
    }

    @Override
    public final t6.e_2 create(Object obj, t6.e_2 continuation) {
        return new FacilityIdResolver(this.facilityIdState, this.facilitiesState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FacilityIdResolver) create((N6.I_2) obj, (t6.e_2) obj2)).invokeSuspend(p6.A_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        UUID uuid;
        u6.a_2 coroutineSingletons = u6.a_2.COROUTINE_SUSPENDED;
        Z7.a_2.S(obj);
        W.l0_2 mutableStateFlow = this.facilityIdState;
        if (((UUID) mutableStateFlow.getValue()) == null && (!((Collection) ((BatchCreateUiState) this.facilitiesState.getValue()).facilities).isEmpty())) {
            try {
                uuid = UUID.fromString(((Facility) q6.n_2.E0(((BatchCreateUiState) this.facilitiesState.getValue()).facilities)).getId());
            } catch (Exception e) {
                uuid = null;
            }
            mutableStateFlow.setValue(uuid);
        }
        return p6.A_2.a;
    }
}
