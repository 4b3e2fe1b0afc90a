package unnamed;

/**
 * Holds three configurations selected by variant. Any other variant reaches the default branch and
 * throws a NullPointerException when invoked.
 */
public final class RetrofitClientFactory extends f0.u.c.k implements f0.u.b.p {

    public static final RetrofitClientFactory EXTERNAL = new RetrofitClientFactory(0);
    public static final RetrofitClientFactory AUTHORIZED = new RetrofitClientFactory(1);
    public static final RetrofitClientFactory EVERYONE = new RetrofitClientFactory(2);
    public final int variant;

    // Each variant builds a Retrofit instance with its own named OkHttp client and base URL.
    @Override
    public final Object A(Object receiver, Object parameters) {
        switch (this.variant) {
            case 0: {
                e1.a.c.m.a scope = (e1.a.c.m.a) receiver;
                f1.a0.b builder = new f1.a0.b();
                // The qualifier name must match the one under which the external OkHttp client is
                // registered, or the scope lookup finds no match.
                e1.a.c.k.b qualifier = f0.a.a.a.y0.m.o1.c.a1("DATA_SOURCE_API_V5_OK_HTTP_CLIENT_EXTERNAL");
                builder.d((c1.e0) scope.c(f0.u.c.w.a(c1.e0.class), qualifier, null));
                // Retrofit resolves relative endpoint paths against this base, so the trailing
                // slash is needed.
                builder.b("https://public.video.example/external/api/v5/");
                // The converter factory is shared across all three variants, fetched without a
                // qualifier.
                builder.a((f1.h.a) scope.c(f0.u.c.w.a(f1.f0.a.a.class), null, null));
                return builder.c();
            }
            case 1: {
                e1.a.c.m.a scope = (e1.a.c.m.a) receiver;
                f1.a0.b builder = new f1.a0.b();
                e1.a.c.k.b qualifier = f0.a.a.a.y0.m.o1.c.a1("DATA_SOURCE_API_V5_OK_HTTP_CLIENT_AUTHORIZED");
                builder.d((c1.e0) scope.c(f0.u.c.w.a(c1.e0.class), qualifier, null));
                // Authorized requests go to the root API host, with no path prefix before the
                // version segment.
                builder.b("https://apiv5.video.example/api/v5/");
                builder.a((f1.h.a) scope.c(f0.u.c.w.a(f1.f0.a.a.class), null, null));
                return builder.c();
            }
            case 2: {
                e1.a.c.m.a scope = (e1.a.c.m.a) receiver;
                f1.a0.b builder = new f1.a0.b();
                e1.a.c.k.b qualifier = f0.a.a.a.y0.m.o1.c.a1("DATA_SOURCE_API_V5_OK_HTTP_CLIENT_EVERYONE");
                builder.d((c1.e0) scope.c(f0.u.c.w.a(c1.e0.class), qualifier, null));
                builder.b("https://apiv5.video.example/everyone/api/v5/");
                builder.a((f1.h.a) scope.c(f0.u.c.w.a(f1.f0.a.a.class), null, null));
                return builder.c();
            }
            default:
                // Throwing null raises a NullPointerException for an unknown variant.
                throw null;
        }
    }

    public RetrofitClientFactory(int variant) {
        super(2);
        this.variant = variant;
    }
}
