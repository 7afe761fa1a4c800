/*
 * Holds a composable call's arguments in generic fields so that a Composer can run the call again
 * through invoke. The call is one of fifteen targets, picked by kind. On each invoke, kind selects
 * a branch. That branch casts $role and $onRoleSelected to the types its target expects and passes
 * them with $isCurrent in the order the target wants. The changed argument given to invoke is
 * ignored; the flags always come from $$changed. The three constructors differ only in parameter
 * order. The kind a caller passes must match the argument types, or the first cast in that branch
 * throws ClassCastException.
 */
package app.ui.buttons;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import app.ui.cards.ModalSourceComposable;
import app.ui.cards.RolePickerComposable;
import app.ui.cards.RolePickerItem;
import app.ui.chat.ChatComposable;
import app.ui.chat.FinanceStatusSectionComposable;
import app.ui.collapsible.CollapsibleSectionComposable;
import app.ui.factory.TaskCardComposable;
import app.ui.filters.FilterAndSortComposable;
import app.ui.filters.PhotoRowComposable;
import app.ui.options.OptionItem;
import app.ui.options.OptionRowComposable;
import app.ui.sections.TitledSectionComposable;
import app.ui.source.ModalSource;
import app.ui.wallet.WalletF3Composable;
import com.talvitor.work.data.models.EngineerTask;
import com.talvitor.work.data.models.F3HourRateOverrideDto;
import com.talvitor.work.data.models.F3PayoutDto;
import com.talvitor.work.data.models.ParticipantDTO;
import com.talvitor.work.data.models.UserRole;
import com.talvitor.work.presentation.screens.factory.EngineerViewModel;
import com.talvitor.work.presentation.screens.wallet.WalletF3ViewModel;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

/**
 * Restarts one of several composables with its captured arguments; kind selects which one.
 */
public final class DispatchingComposable extends Lambda implements Function2<Composer, Integer, Unit> {
    
    /**
     * Branch selector: values 0 to 13 each have their own target, and 14 or any other value goes
     * to FinanceStatCard.
     */
    public final int kind;
    
    /**
     * Despite its name, the type depends on kind, for example UserRole, Modifier, String, List,
     * Function2 or Function3.
     */
    public final Object $role;
    
    /**
     * Often a Function0 callback, but kinds 4, 9, 11, 5 and 14 store a WalletF3ViewModel, a
     * String, an EngineerViewModel, a Function1 and a String here.
     */
    public final Object $onRoleSelected;
    
    public final boolean $isCurrent;
    
    /**
     * Changed bits recorded when this object was built; every restart derives its flags from this
     * value alone.
     */
    public final int $$changed;
    
    /**
     * All three constructors store the same five values. Only the parameter positions differ, so a
     * call site can pass the boolean first, second or third, in the same order the target takes
     * it.
     */
    public DispatchingComposable(Object $role, Object $onRoleSelected, boolean $isCurrent, int $$changed, int kind) {
        // Arity 2 matches the Function2<Composer, Integer, Unit> this object implements.
        super(2);
        this.kind = kind;
        this.$role = $role;
        this.$onRoleSelected = $onRoleSelected;
        this.$isCurrent = $isCurrent;
        this.$$changed = $$changed;
    }
    
    public DispatchingComposable(Object $role, boolean $isCurrent, Object $onRoleSelected, int $$changed, int kind) {
        super(2);
        this.kind = kind;
        this.$role = $role;
        this.$isCurrent = $isCurrent;
        this.$onRoleSelected = $onRoleSelected;
        this.$$changed = $$changed;
    }
    
    public DispatchingComposable(boolean $isCurrent, Object $role, Object $onRoleSelected, int $$changed, int kind) {
        super(2);
        this.kind = kind;
        this.$isCurrent = $isCurrent;
        this.$role = $role;
        this.$onRoleSelected = $onRoleSelected;
        this.$$changed = $$changed;
    }
    
    @Override
    public final Unit invoke(Composer composer, Integer changed) {
        // The lowest bit is set before updateChangedFlags; for example, a stored 0b110 becomes
        // 0b111 first. Every restart passes the same adjusted value whatever the composer
        // supplies.
        int newChanged = RecomposeScopeImplKt.updateChangedFlags($$changed | 0b1);
        switch (kind) {
        case 0: {
            // Same argument order as the RoleChip call in RoleChooserSheet: role, isCurrent flag,
            // click callback.
            RoleChipComposable.RoleChip((UserRole) $role, $isCurrent, (Function0) $onRoleSelected, composer, newChanged);
            break;
        }
        case 1: {
            // The first object goes in as a Modifier, followed by the callback and then the
            // boolean.
            L.s_2.c((Modifier) $role, (Function0) $onRoleSelected, $isCurrent, composer, newChanged);
            break;
        }
        case 2: {
            // Here the boolean comes first and both objects are cast to the types shown, in
            // swapped field order.
            L.s_2.e($isCurrent, (b1.h_2) $role, (L.N_2) $onRoleSelected, composer, newChanged);
            break;
        }
        case 3: {
            WalletF3Composable.HourRateOverrideRow((F3HourRateOverrideDto) $role, $isCurrent, (Function0) $onRoleSelected, composer, newChanged);
            break;
        }
        case 4: {
            // In this kind the second object is the view model, not a callback.
            WalletF3ViewModel $payout = (WalletF3ViewModel) $onRoleSelected;
            WalletF3Composable.PayoutRow((F3PayoutDto) $role, $isCurrent, $payout, composer, newChanged);
            break;
        }
        case 5: {
            // The boolean goes last here, after the String label and the Function1.
            TitledSectionComposable.SectionLabel((String) $role, (Function1) $onRoleSelected, $isCurrent, composer, newChanged);
            break;
        }
        case 6: {
            RolePickerComposable.RolePickerChips((RolePickerItem) $role, $isCurrent, (Function0) $onRoleSelected, composer, newChanged);
            break;
        }
        case 7: {
            ModalSourceComposable.ModalSourceCard((ModalSource) $role, $isCurrent, (Function0) $onRoleSelected, composer, newChanged);
            break;
        }
        case 8: {
            // $role holds a Function3 and the boolean leads the argument list.
            FilterAndSortComposable.FilterAndSort($isCurrent, (Function3) $role, (Function0) $onRoleSelected, composer, newChanged);
            break;
        }
        case 9: {
            // Both objects are data here: a List of photos and a String, with no callback.
            PhotoRowComposable.PhotoRow((List) $role, $isCurrent, (String) $onRoleSelected, composer, newChanged);
            break;
        }
        case 10: {
            OptionRowComposable.OptionRow((OptionItem) $role, $isCurrent, (Function0) $onRoleSelected, composer, newChanged);
            break;
        }
        case 11: {
            // The task card gets its view model through the second object instead of a callback.
            TaskCardComposable.TaskCard((EngineerTask) $role, $isCurrent, (EngineerViewModel) $onRoleSelected, composer, newChanged);
            break;
        }
        case 12: {
            // The section body is the Function2 stored in $role, and the boolean is passed first.
            CollapsibleSectionComposable.CollapsibleSection($isCurrent, (Function2) $role, (Function0) $onRoleSelected, composer, newChanged);
            break;
        }
        case 13: {
            ChatComposable.ParticipantRow((ParticipantDTO) $role, $isCurrent, (Function0) $onRoleSelected, composer, newChanged);
            break;
        }
        // Kind 14 shares its body with default, so 15 or -1 also render FinanceStatCard and cast
        // both objects to String.
        case 14:
        default: {
            FinanceStatusSectionComposable.FinanceStatCard((String) $role, (String) $onRoleSelected, $isCurrent, composer, newChanged);
            break;
        }
        }
        // Function2 is declared to return Unit, so the shared instance is returned after any
        // branch.
        return Unit.INSTANCE;
    }
}
