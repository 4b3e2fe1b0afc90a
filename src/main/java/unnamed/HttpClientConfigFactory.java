package unnamed;

import app.data.session.interceptor.AuthorizedHeaderInterceptor;

import app.data.session.interceptor.BaseHeaderInterceptor;

import app.data.session.interceptor.EveryoneHeaderInterceptor;

import app.data.session.interceptor.UnauthorizedInterceptor;

import app.ui.livedata.ClientExtKt;

/**
 * Builds OkHttp clients. Variant 0 adds authorized headers, variant 1 everyone headers, variant 2
 * base headers only.
 */
public final class HttpClientConfigFactory extends f0.u.c.k implements f0.u.b.p {

    public static final HttpClientConfigFactory ZERO = new HttpClientConfigFactory(0);
    public static final HttpClientConfigFactory ONE = new HttpClientConfigFactory(1);
    public static final HttpClientConfigFactory TWO = new HttpClientConfigFactory(2);
    public final int variant;

    @Override
    public final Object A(Object receiver, Object parameters) {
        switch (this.variant) {
            case 0: {
                e1.a.c.m.a scope = (e1.a.c.m.a) receiver;
                c1.e0.a builder = new c1.e0.a();
                // Interceptors run in the order they are added, so the header interceptor runs
                // before the unauthorized interceptor.
                builder.a((c1.a0) scope.c(f0.u.c.w.a(AuthorizedHeaderInterceptor.class), null, null));
                builder.a((c1.a0) scope.c(f0.u.c.w.a(UnauthorizedInterceptor.class), null, null));
                // Defaults are applied after the variant-specific interceptors, so anything added
                // inside applyDefaults comes later in the chain.
                ClientExtKt.addApiInterceptors(builder, scope);
                return new c1.e0(builder);
            }
            case 1: {
                e1.a.c.m.a scope = (e1.a.c.m.a) receiver;
                c1.e0.a builder = new c1.e0.a();
                builder.a((c1.a0) scope.c(f0.u.c.w.a(EveryoneHeaderInterceptor.class), null, null));
                builder.a((c1.a0) scope.c(f0.u.c.w.a(UnauthorizedInterceptor.class), null, null));
                ClientExtKt.addApiInterceptors(builder, scope);
                return new c1.e0(builder);
            }
            case 2: {
                e1.a.c.m.a scope = (e1.a.c.m.a) receiver;
                c1.e0.a builder = new c1.e0.a();
                // This variant has no unauthorized interceptor.
                builder.a((c1.a0) scope.c(f0.u.c.w.a(BaseHeaderInterceptor.class), null, null));
                ClientExtKt.addApiInterceptors(builder, scope);
                return new c1.e0(builder);
            }
            default:
                // Any other variant throws a NullPointerException.
                throw null;
        }
    }

    public HttpClientConfigFactory(int variant) {
        super(2);
        this.variant = variant;
    }
}
