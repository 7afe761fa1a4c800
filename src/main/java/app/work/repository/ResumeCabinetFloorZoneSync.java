package app.work.repository;

import com.talvitor.work.data.remote.dto.object_v3.CabinetDto;
import com.talvitor.work.data.remote.dto.object_v3.FloorDto;
import com.talvitor.work.data.remote.dto.object_v3.ZoneDto;

import java.util.Collection;
import java.util.Iterator;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Продолжение suspend-функции CabinetRepository.syncFloorsAndZones.
public final class ResumeCabinetFloorZoneSync extends ContinuationImpl {
    // Saved stack frame field.
    public CabinetRepository delegate;
    public Collection pendingCabinets;
    public Collection savedCabinets;
    /**
     * Iterator positions and the current cabinet, floor and zone are held here, not in locals, so
     * they outlive each suspension.
     */
    public Iterator cabinetIterator;
    public Collection floorList;
    public Iterator floorIterator;
    public Collection zoneList;
    public Iterator zoneIterator;
    public Collection savedZones;
    public Collection savedFloors;
    public CabinetDto currentCabinet;
    public FloorDto currentFloor;
    public ZoneDto currentZone;
    public Object result;
    public boolean forceSync;
    public int label;
    public final CabinetRepository service;

    public ResumeCabinetFloorZoneSync(CabinetRepository service, Continuation completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit flags a resume of syncFloorsAndZones. OR leaves the saved step number in
        // the low bits untouched.
        this.label |= Integer.MIN_VALUE;
        Object suspendResult = service.syncFloorsAndZones(null, false, this);
        // The suspension marker must go back unboxed, or the caller would not suspend. Only a
        // finished value is wrapped in Result.
        if (suspendResult == CoroutineSingletons.COROUTINE_SUSPENDED) return suspendResult;
        return FrameResults.box(suspendResult);
    }
}
