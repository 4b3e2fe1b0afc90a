package unnamed;

import android.content.Context;

/**
 * Variant 0 supplies a logging interceptor. Variant 1 supplies a new x0.g.a.a instance.
 */
public final class NetworkModuleFactory extends f0.u.c.k implements f0.u.b.p {

    public static final NetworkModuleFactory MAIN = new NetworkModuleFactory(0);
    public static final NetworkModuleFactory ALT = new NetworkModuleFactory(1);
    public final int variant;

    @Override
    public final Object A(Object receiver, Object parameters) {
        int i = this.variant;
        if (i == 0) {
            e1.a.c.m.a scope = (e1.a.c.m.a) receiver;
            c1.t0.a.b logger = (c1.t0.a.b) scope.c(f0.u.c.w.a(c1.t0.a.b.class), null, null);
            c1.t0.a loggingInterceptor = new c1.t0.a(logger);
            // BODY level logs the full request and response bodies, not just the headers.
            loggingInterceptor.b = c1.t0.a.a_2.BODY;
            return loggingInterceptor;
        } else if (i == 1) {
            e1.a.c.m.a scope = (e1.a.c.m.a) receiver;
            // The context is resolved from the scope but never passed to the constructed object.
            Context context = (Context) scope.c(f0.u.c.w.a(Context.class), null, null);
            return new x0.g.a.a();
        } else {
            throw null;
        }
    }

    public NetworkModuleFactory(int variant) {
        super(2);
        this.variant = variant;
    }
}
