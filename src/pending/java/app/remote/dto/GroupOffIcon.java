/*
 * Builds a 24 by 24 icon named Filled.GroupOff on the first call to getIcon and caches it in the
 * static icon field, which getIcon returns on later calls while it stays set. The outline is a
 * fixed series of path calls starting from N.a_2.f(15.0f, 8.0f), passed to the builder and
 * finished by builder.b(). fetchObjects is separate from the icon: it forwards to
 * ObjectsApi.getObjects and replaces the page size with a default when mask bit 8 is set.
 */
package app.remote.dto;

import com.talvitor.work.data.remote.api.ObjectsApi;

public abstract class GroupOffIcon {
    public static final v0.f_2 getIcon() {

        // Returning the cached value here skips rebuilding the path on every call after the first.
        v0.f_2 cached = GroupOffIcon.icon;
        if (cached != null) return cached;


        v0.e_2 builder = new v0.e_2("Filled.GroupOff", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
        int i = v0.G_2.a;
        p0.Y_2 fill = new p0.Y_2(p0.u_2.b);
        W.i1_2 path = N.a_2.f(15.0f, 8.0f);
        path.c(0.0f, -1.42f, -0.5f, -2.73f, -1.33f, -3.76f);
        path.b(14.09f, 4.1f, 14.53f, 4.0f, 15.0f, 4.0f);
        path.c(2.21f, 0.0f, 4.0f, 1.79f, 4.0f, 4.0f);
        path.j(-1.79f, 4.0f, -4.0f, 4.0f);
        path.c(-0.06f, 0.0f, -0.12f, 0.0f, -0.18f, 0.0f);
        path.g(-0.77f, -0.77f);
        path.b(14.65f, 10.29f, 15.0f, 9.18f, 15.0f, 8.0f);
        path.a();
        path.h(22.83f, 20.0f);
        path.d(23.0f);
        path.l(-3.0f);
        path.c(0.0f, -2.18f, -3.58f, -3.47f, -6.34f, -3.87f);
        path.c(1.1f, 0.75f, 1.95f, 1.71f, 2.23f, 2.94f);
        path.f(22.83f, 20.0f);
        path.a();
        path.h(7.24f, 4.41f);
        path.b(7.77f, 4.15f, 8.37f, 4.0f, 9.0f, 4.0f);
        path.c(2.21f, 0.0f, 4.0f, 1.79f, 4.0f, 4.0f);
        path.c(0.0f, 0.63f, -0.15f, 1.23f, -0.41f, 1.76f);
        path.f(7.24f, 4.41f);
        path.a();
        path.h(9.17f, 12.0f);
        path.b(9.11f, 12.0f, 9.06f, 12.0f, 9.0f, 12.0f);
        path.c(-2.21f, 0.0f, -4.0f, -1.79f, -4.0f, -4.0f);
        path.c(0.0f, -0.06f, 0.0f, -0.11f, 0.0f, -0.17f);
        path.f(0.69f, 3.51f);
        path.f(2.1f, 2.1f);
        path.g(19.8f, 19.8f);
        path.g(-1.41f, 1.41f);
        path.f(17.0f, 19.83f);
        path.k(20.0f);
        path.d(1.0f);
        path.l(-3.0f);
        path.c(0.0f, -2.66f, 5.33f, -4.0f, 8.0f, -4.0f);
        path.c(0.37f, 0.0f, 0.8f, 0.03f, 1.25f, 0.08f);
        path.f(9.17f, 12.0f);
        path.a();
        v0.e_2.a(builder, path.a, 0, fill);
        v0.f_2 result = builder.b();
        GroupOffIcon.icon = result;
        return result;
    }

    // Default-argument bridge: bit 8 of the mask selects the default page size
    public static Object fetchObjects(ObjectsApi objectsApi, String statusFilter, String searchQuery, int pageSize, t6.e_2 completion, int mask) {
        // Example: mask 8 with pageSize 20 requests 100 items; mask 0 requests 20. statusFilter
        // and searchQuery are forwarded under any mask, the third argument is always null and the
        // fifth always 0.
        return objectsApi.getObjects(statusFilter, searchQuery, null, (mask & 8) != 0 ? 100 : pageSize, 0, completion);
    }
    
    /**
     * Null until getIcon first runs, then holds the icon it built and returns.
     */
    public static v0.f_2 icon;
}
