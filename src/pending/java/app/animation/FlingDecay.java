package app.animation;

import u.Q_2;
import u.S_2;
import v.E_2;

/**
 * Fling decay: exponential decay of a velocity down to a threshold, plus the
 * spline-based fling distance and duration derived from a deceleration.
 */
public final class FlingDecay implements E_2 {
    /** Deceleration of the fling, or the friction of the exponential decay. */
    public final float deceleration;

    /** Absolute velocity at which the decay is considered finished. */
    public final float threshold;

    /**
     * Threshold and deceleration are taken as given; the first two arguments are never read.
     */
    public FlingDecay(float ignoreR, float __, float normalizedMaxPos, float normalizedAssiduousG) {
        threshold = normalizedMaxPos;
        deceleration = normalizedAssiduousG;
    }

    /**
     * Threshold is at least 1e-7, so the log ratios in m and n stay finite. The multiplier is at
     * least 1e-4 before scaling by -4.2, so deceleration is always negative here: multiplier 1
     * gives -4.2.
     */
    public FlingDecay(float frictionMultiplier, float effective) {
        threshold = Math.max(1e-7f, Math.abs(effective));
        deceleration = Math.max(1e-4f,  frictionMultiplier) * DECELERATION_RATE_LOW;
    }

    /**
     * Derives {@link #deceleration} from the screen density.
     */
    public FlingDecay(float velocityThreshold, c1.b_2 density) {
        threshold = velocityThreshold;
        float densityValue = density.c();
        // read only so that S_2 is initialized
        double decelerationRate = S_2.a;
        // Density 2 gives 2 * 386.0878 * 160 * 0.84, about 103,780.
        deceleration = densityValue * 386.0878f * 160.0f * 0.84f;
    }

    /**
     * Fling distance and duration (in milliseconds) for the given initial velocity.
     */
    public Q_2 sample(float initialVelocity) {
        Q_2 output;
        // Distance and time both come from this one log value, scaled by rate / (rate - 1) and 1 /
        // (rate - 1).
        final double duration = computeDuration(initialVelocity);
        final double rate = S_2.a;
        final double rateMinusOne = rate - 1.0;
        final double distance;
        distance = Math.exp(rate / rateMinusOne * duration) * (threshold * deceleration);
        // The third argument is in milliseconds: exp(duration / (rate - 1)) times 1000, truncated
        // toward zero by the long cast.
        output = new Q_2(initialVelocity, (float) distance, (long) (1e3 * Math.exp(duration / rateMinusOne)));
        return output;
    }

    /**
     * Natural logarithm of the scaled velocity relative to {@code threshold * deceleration}.
     */
    public double computeDuration(float velocity) {
        // read only so that u.b_2 is initialized
        float[] splineTable = u.b_2.a;
        final double D;
        // A zero velocity gives log(0), which is negative infinity.
        D = (double) (Math.abs(velocity) * 0.35f) / (threshold * deceleration);

        return Math.log(D);
    }

    private static final float DECELERATION_RATE_LOW = -4.2f;

    /**
     * Value at the given play time of an exponential decay.
     */
    @Override
    public float i(float initialValue, float initialVelocity, long playTimeNanos) {
        // Integer division drops sub-millisecond time, so the value only changes in whole
        // milliseconds.
        long playTimeMillis = playTimeNanos / 1000000L;
        float friction = deceleration;
        float scaledVelocity = initialVelocity / friction;
        // x(t) = v/k * e^(k t) + (x0 - v/k), with k the deceleration per second. At t = 0 this is
        // x0; for negative k it tends to x0 - v/k.
        return scaledVelocity * (float) Math.exp(friction * playTimeMillis / 1000.0F) + (initialValue - scaledVelocity);
    }

    /**
     * Duration in nanoseconds until the velocity has decayed to {@link #threshold}.
     */
    @Override
    public long m(float velocity) {
        float absVelocity = Math.abs(velocity);
        // Solves |v| e^(k t) = threshold for t. The time is truncated to whole milliseconds before
        // the multiply by 1e6. Threshold 1, v 100 and k -4.2 give 1096 ms, which is 1,096,000,000
        // ns.
        return (long) ((float) Math.log(threshold / absVelocity) * 1000.0F / deceleration) * (long) 1e6;
    }

    /**
     * Value at which the decay ends.
     */
    @Override
    public float n(float initialValue, float initialVelocity) {
        float absVelocity = Math.abs(initialVelocity);
        float limit = threshold;
        // At or below the threshold the decay is already over, so the start value is also the end
        // value.
        if (absVelocity <= limit) {
            return initialValue;
        }
        double log = Math.log(Math.abs(limit / initialVelocity));
        float friction = deceleration;
        double frictionValue = friction;
        float scaledVelocity = initialVelocity / friction;
        // This is the position from i at the stop time ln(limit / |v|) / k, without the
        // millisecond truncation that m applies.
        return scaledVelocity * (float) Math.exp(frictionValue * (log / frictionValue * 1000) / 1000.0F) + (initialValue - scaledVelocity);
    }

    @Override
    public float c() {
        return threshold;
    }

    /**
     * Velocity at the given play time of an exponential decay.
     */
    @Override
    public float o(long playTimeNanos, float initialVelocity) {
        // Time is truncated to whole milliseconds, as in i. This is the derivative of i's
        // position.
        return initialVelocity * (float) Math.exp(playTimeNanos / 1000000L / 1000.0F * deceleration);
    }
}
