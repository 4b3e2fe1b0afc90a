/*
 * No-argument Kotlin function that returns the object given at construction, cast to
 * f0.a.a.a.y0.b.h0. Variants 0 and 1 behave the same way.
 */
package unnamed;

public final class CachedValueProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final int variant;
    public final Object owner;

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return (f0.a.a.a.y0.b.h0) this.owner;
            case 1:
                return (f0.a.a.a.y0.b.h0) this.owner;
            default:
                // A variant other than 0 or 1 throws instead of returning.
                throw null;
        }
    }

    public CachedValueProvider(int variant, Object owner) {
        super(0);
        this.variant = variant;
        this.owner = owner;
    }
}
