/*
 * Kotlin callback that does nothing and returns Unit. The two shared instances differ in identity
 * but not in behaviour.
 */
package unnamed;

public final class UnitProvider extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {

    public static final UnitProvider PRIMARY = new UnitProvider(0);
    public static final UnitProvider SECONDARY = new UnitProvider(1);
    public final int variant;

    @Override
    public final kotlin.Unit invoke() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        int i = this.variant;
        if (i == 0) {
            return unit;
        }
        if (i == 1) {
            return unit;
        }
        // A variant other than 0 or 1 throws when invoked.
        throw null;
    }

    public UnitProvider(int variant) {
        super(0);
        this.variant = variant;
    }
}
