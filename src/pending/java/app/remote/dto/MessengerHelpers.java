package app.remote.dto;

import com.talvitor.work.data.remote.api.MessengerApi;

public abstract class MessengerHelpers {

    /**
     * Stays null until the first getGroupIcon call fills it. After that, every call returns this
     * same object.
     */
    public static v0.f_2 groupIcon;

    // Builds the "Filled.Group" vector icon on first use and caches it.
    public static final v0.f_2 getGroupIcon() {
        v0.f_2 cached = groupIcon;
        // Returning early skips rebuilding the path, so callers share one icon instance.
        if (cached != null) {
            return cached;
        }
        v0.e_2 builder = new v0.e_2("Filled.Group", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
        int fillType = v0.G_2.a;
        p0.Y_2 fill = new p0.Y_2(p0.u_2.b);
        W.i1_2 pathBuilder = N.a_2.f(16.0f, 11.0f);
        pathBuilder.c(1.66f, 0.0f, 2.99f, -1.34f, 2.99f, -3.0f);
        pathBuilder.i(17.66f, 5.0f, 16.0f, 5.0f);
        pathBuilder.c(-1.66f, 0.0f, -3.0f, 1.34f, -3.0f, 3.0f);
        pathBuilder.j(1.34f, 3.0f, 3.0f, 3.0f);
        pathBuilder.a();
        pathBuilder.h(8.0f, 11.0f);
        pathBuilder.c(1.66f, 0.0f, 2.99f, -1.34f, 2.99f, -3.0f);
        pathBuilder.i(9.66f, 5.0f, 8.0f, 5.0f);
        pathBuilder.b(6.34f, 5.0f, 5.0f, 6.34f, 5.0f, 8.0f);
        pathBuilder.j(1.34f, 3.0f, 3.0f, 3.0f);
        pathBuilder.a();
        pathBuilder.h(8.0f, 13.0f);
        pathBuilder.c(-2.33f, 0.0f, -7.0f, 1.17f, -7.0f, 3.5f);
        pathBuilder.f(1.0f, 19.0f);
        pathBuilder.e(14.0f);
        pathBuilder.l(-2.5f);
        pathBuilder.c(0.0f, -2.33f, -4.67f, -3.5f, -7.0f, -3.5f);
        pathBuilder.a();
        pathBuilder.h(16.0f, 13.0f);
        pathBuilder.c(-0.29f, 0.0f, -0.62f, 0.02f, -0.97f, 0.05f);
        pathBuilder.c(1.16f, 0.84f, 1.97f, 1.97f, 1.97f, 3.45f);
        pathBuilder.f(17.0f, 19.0f);
        pathBuilder.e(6.0f);
        pathBuilder.l(-2.5f);
        pathBuilder.c(0.0f, -2.33f, -4.67f, -3.5f, -7.0f, -3.5f);
        pathBuilder.a();
        v0.e_2.a(builder, pathBuilder.a, 0, fill);
        // The result is stored before it is returned, so the next call takes the cached branch.
        return groupIcon = builder.b();
    }

    // Default-argument bridge: mask bit 8 drops the fourth argument, bit 16 the fifth.
    public static Object fetchMessages$default(MessengerApi messengerApi, String target, int count, String filter, String before, String after, v6.c_2 continuation, int defaultMask) {
        // Bits 1, 2 and 4 are ignored, so target, count and filter always pass through unchanged.
        // For example, a mask of 24 sends null for both before and after.
        return messengerApi.getMessages(target, count, filter, (defaultMask & 8) != 0 ? null : before, (defaultMask & 16) != 0 ? null : after, continuation);
    }
}
