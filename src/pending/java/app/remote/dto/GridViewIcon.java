/*
 * Builds a 24 by 24 icon named Filled.GridView on the first call to getIcon and stores it in the
 * static icon field, so later calls return that same object while icon stays set. The shape comes
 * from a fixed run of path calls handed to the builder and finished by builder.b(). fetchBatches
 * does not touch the icon: it forwards to BatchApi.listBatches, swapping chosen arguments for
 * defaults by mask bits.
 */
package app.remote.dto;

import com.talvitor.work.data.remote.api.BatchApi;

public abstract class GridViewIcon {
    public static final v0.f_2 getIcon() {

        // A non-null icon means an earlier call already finished the build, so the whole path
        // sequence below is skipped.
        v0.f_2 cached = GridViewIcon.icon;
        if (cached != null) return cached;


        v0.e_2 builder = new v0.e_2("Filled.GridView", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
        p0.Y_2 fill = new p0.Y_2(p0.u_2.b);
        W.i1_2 path = new W.i1_2(3);
        path.h(3.0f, 3.0f);
        path.l(8.0f);
        path.e(8.0f);
        B.W_2.z(path, 11.0f, 3.0f, 3.0f, 3.0f);
        path.h(9.0f, 9.0f);
        path.f(5.0f, 9.0f);
        B.W_2.y(path, 5.0f, 5.0f, 4.0f, 4.0f);
        path.h(3.0f, 13.0f);
        path.l(8.0f);
        path.e(8.0f);
        path.l(-8.0f);
        path.f(3.0f, 13.0f);
        path.a();
        path.h(9.0f, 19.0f);
        B.W_2.x(path, 5.0f, 19.0f, -4.0f, 4.0f);
        path.l(4.0f);
        path.a();
        path.h(13.0f, 3.0f);
        path.l(8.0f);
        path.e(8.0f);
        path.f(21.0f, 3.0f);
        path.e(-8.0f);
        path.a();
        path.h(19.0f, 9.0f);
        path.e(-4.0f);
        path.f(15.0f, 5.0f);
        path.e(4.0f);
        path.l(4.0f);
        path.a();
        path.h(13.0f, 13.0f);
        path.l(8.0f);
        path.e(8.0f);
        path.l(-8.0f);
        path.e(-8.0f);
        path.a();
        N.a_2.x(path, 19.0f, 19.0f, -4.0f, -4.0f);
        path.e(4.0f);
        path.l(4.0f);
        path.a();
        v0.e_2.a(builder, path.a, 1, fill);
        v0.f_2 result = builder.b();
        GridViewIcon.icon = result;
        return result;
    }

    // Default-argument bridge: mask bits select defaults for status, user id and limit
    public static Object fetchBatches(BatchApi batchApi, String status, String requestedForUserId, String cursor, int limit, t6.e_2 completion, int mask) {
        // Example: mask 11 (bits 1, 2 and 8) sends null status, null user id and limit 50; mask 0
        // passes all caller values. cursor is forwarded under any mask, bit 4 is never tested, and
        // the fifth argument is always 0.
        return batchApi.listBatches(
                ((mask & 1) != 0) ? null : status,
                ((mask & 2) != 0) ? null : requestedForUserId,
                cursor,
                ((mask & 8) != 0) ? 50 : limit,
                0,
                completion
        );
    }

    /**
     * Null until getIcon first runs; after that it holds the built icon that getIcon hands back.
     */
    public static v0.f_2 icon;
}
