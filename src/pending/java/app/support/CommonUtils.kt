/*
 * Static helpers exposed to Java callers: SSL provider checks, a level-to-index mapping, hash
 * combiners, StringBuilder helpers and thin wrappers that forward to other components.
 */
package app.support

import androidx.compose.runtime.MutableState
import app.di.ApplicationComponentImpl
import app.di.ServiceProvider
import dagger.internal.DoubleCheck

object CommonUtils {
    /**
     * Level 1 returns the negation of z5.a_2.b; any other level goes through the Conscrypt FIPS
     * check.
     */
    @JvmStatic fun isSslAvailable(x: Int): Boolean { if (x == 1) { return isDefaultProviderOnly(x) } else { return isConscryptFipsBuild(x) } }
    @JvmStatic fun isDefaultProviderOnly(x: Int): Boolean { return !z5.a_2.b.get() }
    /**
     * Returns true while the flag is off. When it is on, returns true only if Conscrypt loads by
     * reflection and reports a FIPS build; any exception during lookup or invocation logs an info
     * line and gives false.
     */
    @JvmStatic fun isConscryptFipsBuild(x: Int): Boolean {
        if (z5.a_2.b.get()) {
            try {
                val conscryptClass = Class.forName("org.conscrypt.Conscrypt")
                val isBoringSslFIPSBuild = conscryptClass.getMethod("isBoringSslFIPSBuild")
                if (!(isBoringSslFIPSBuild.invoke(null) as Boolean)) {
                    return false
                }
            } catch (e: Exception) {
                z5.a_2.a.info("Conscrypt is not available or does not support checking for FIPS build.")
                return false
            }
        }
        return true
    }
    /**
     * Shifts levels 1 to 5 down by one, e.g. 3 gives 2L; any other value throws
     * NullPointerException.
     */
    @JvmStatic fun mapLevelToLong(x: Int): Long {
        when (x) {
            1 -> { return 0L }
            2 -> { return 1L }
            3 -> { return 2L }
            4 -> { return 3L }
            5 -> { return 4L }
            else -> { throw NullPointerException() }
        }
    }
    /**
     * Each hash helper adds an offset to the value's hashCode and then multiplies, with Int
     * overflow wrapping. The double and float versions take the offset and multiplier after the
     * value; the others take them before. E.g. hashBooleanWith(1, 31, true) is (1231 + 1) * 31 =
     * 38192.
     */
    @JvmStatic fun hashDoubleWith(x: Double, y: Int, z: Int): Int { return ((x.hashCode() + y) * z) }
    @JvmStatic fun hashFloatWith(x: Float, y: Int, z: Int): Int { return ((x.hashCode() + y) * z) }
    @JvmStatic fun hashLongWith(x: Int, y: Int, z: Long): Int { return ((z.hashCode() + x) * y) }
    @JvmStatic fun hashListWith(x: Int, y: Int, z: List<*>): Int { return ((z.hashCode() + x) * y) }
    @JvmStatic fun hashMapWith(x: Int, y: Int, z: Map<*, *>): Int { return ((z.hashCode() + x) * y) }
    @JvmStatic fun hashBooleanWith(x: Int, y: Int, z: Boolean): Int { return ((z.hashCode() + x) * y) }
    /**
     * Both append helpers change the caller's builder and return its whole contents, not just the
     * appended text.
     */
    @JvmStatic fun appendCanonicalName(x: Class<*>, y: StringBuilder): String { y.append(x.canonicalName); return y.toString() }
    @JvmStatic fun appendFloatAndChar(x: StringBuilder, y: Float, z: Char): String { x.append(y); x.append(z); return x.toString() }
    @JvmStatic fun readRawValue(x: W.s_2, y: Boolean, z: Int): Any? { x.r(y); x.b0(z); return x.P() }
    @JvmStatic fun readStateValue(w: W.s_2, x: Boolean, y: Int, z: MutableState<*>): Any? { w.r(x); w.b0(y); return z.value }
    /**
     * DoubleCheck.provider wraps the ServiceProvider so its value is created on first request and
     * reused afterwards.
     */
    @JvmStatic fun createSingleton(w: ApplicationComponentImpl, x: Int): o6.a_2 { return DoubleCheck.provider(ServiceProvider(w, x)) }
    @JvmStatic fun getRequiredService(u: f9.U_2, x: String, y: Class<*>, z: String): Any { return u.b(y) }
    @JvmStatic fun validateAll(w: Int, x: Int, y: Int, z: Int, a: Int) { Z7.c_2.h(w); Z7.c_2.h(x); Z7.c_2.h(y); Z7.c_2.h(z); Z7.c_2.h(a) }
    @JvmStatic fun emitGroup(x: Int, y: W.s_2, z: Int, a: H0.h_2) { y.l0(x); y.c(z, a) }
    @JvmStatic fun createPair(w: y7.r, x: String, y: y7.r, z: String): y7.r { y7.r(w, x); return y7.r(y, z) }
    @JvmStatic fun appendFormattedLong(x: Long, y: String, z: StringBuilder) { z.append(p0.u_2.i(x) as Any?); z.append(y) }
    @JvmStatic fun resetAndSetPosition(x: B0.e_2, y: Long) { val it = x.C(); it.r(); x.i0(y) }
    /**
     * Returns the same new A.m_2 instance that was handed to x.l0.
     */
    @JvmStatic fun createAndFill(x: W.s_2): A.m_2 { val it = A.m_2(); x.l0(it); return it }
}
