/*
 * Decay spec that turns an initial velocity into a duration, a position and velocity over time,
 * and a resting value. It uses a k_2 helper built from the system scroll friction and the screen
 * density. Position and velocity sample a_2.a at the elapsed fraction of the fling, scale by its
 * distance and sign by its direction.
 */
package androidx.compose.animation;

import units.ScreenDensity;

public final class s_2 implements androidx.compose.animation.core.u_2 {

    public final k_2 a;

    public s_2(ScreenDensity density) {
        this.a = new k_2(t_2.a, density);

    }

    @Override
    public final long b(float initialVelocity) {
        // The duration in seconds is exp(b(v) / (l_2.a - 1)), and multiplying by 1000 gives
        // milliseconds.
        double exponentBase = (double) l_2.a - 1.0;
        long millis = (long)(Math.exp(this.a.b(initialVelocity) / exponentBase) * 1000.0);

        // 毫秒转为纳秒
        return millis * 1000000L;
    }

    @Override
    public final float e(long playTimeNanos, float initialValue, float initialVelocity) {
        // Integer division drops sub-millisecond time, so 1,999,999 ns counts as 1 ms.
        long playTimeMillis = playTimeNanos / (long)1000000;
        k_2 decay = this.a;
        k_2.a_2 target = decay.a(initialVelocity);
        long duration = target.c;
        // A zero or negative duration counts as finished, so the fraction is 1.
        float fraction = duration > 0L ? (float)playTimeMillis / (float)duration : 1.0F;
        fraction = a_2.a.a(fraction).a;
        fraction *= target.b;
        float sign = Math.signum(target.a);

        return initialValue + fraction * sign;
    }

    @Override
    public final float d(long playTimeNanos, float initialVelocity) {
        long playTimeMillis = playTimeNanos / (long)1000000;
        k_2 decay = this.a;
        k_2.a_2 target = decay.a(initialVelocity);
        long duration = target.c;
        float fraction = duration > 0L ? (float)playTimeMillis / (float)duration : 1.0F;

        // Field b of the sample is the slope of the distance curve at this fraction.
        fraction = a_2.a.a(fraction).b;
        // The slope is scaled by distance over duration in ms, then by 1000 for units per second.
        // For example, slope 1, distance 500 and duration 250 give 2000.
        fraction = fraction * target.b / (float) target.c * 1000.0F;
        float sign = Math.signum(target.a);
        return fraction * sign;
    }

    @Override
    public final float c(float initialValue, float initialVelocity) {
        k_2 decay = this.a;
        // The exponential and the product of the two k_2 factors give an unsigned total distance,
        // which is then signed by the velocity.
        float distance = (float)(Math.exp(l_2.a / ((double) l_2.a - 1.0) * decay.b(initialVelocity)) * (decay.a * decay.c));

        // A zero velocity gives sign 0, so the resting value equals initialValue.
        float sign = Math.signum(initialVelocity);
        distance *= sign;

        return initialValue + distance;
    }

    @Override
    public final void a() { }

}
