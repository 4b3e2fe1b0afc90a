/*
 * Koin definition functions that build OkHttp clients, with the receiver as the scope that
 * supplies dependencies and the parameters argument ignored. Variants 0 and 1 add a header
 * interceptor (authorized or everyone) and then the unauthorized interceptor. Variant 2 adds only
 * the base header interceptor. Every variant then appends the shared API interceptors through
 * addApiInterceptors before the client is built.
 */
package unnamed;

import app.data.session.interceptor.AuthorizedHeaderInterceptor;

import app.data.session.interceptor.BaseHeaderInterceptor;

import app.data.session.interceptor.EveryoneHeaderInterceptor;

import app.data.session.interceptor.UnauthorizedInterceptor;

import app.ui.livedata.ClientExtKt;

public final class HttpClientConfigFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {

    /**
     * The class holds no state besides the variant, so one shared instance per variant is enough.
     */
    public static final HttpClientConfigFactory ZERO = new HttpClientConfigFactory(0);
    public static final HttpClientConfigFactory ONE = new HttpClientConfigFactory(1);
    public static final HttpClientConfigFactory TWO = new HttpClientConfigFactory(2);
    public final int variant;

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        switch (this.variant) {
            case 0: {
                org.koin.core.scope.Scope scope = (org.koin.core.scope.Scope) receiver;
                okhttp3.OkHttpClient.Builder builder = new okhttp3.OkHttpClient.Builder();
                // Application interceptors run in the order they are added, so the header
                // interceptor handles the request before the unauthorized interceptor and the API
                // interceptors.
                builder.addInterceptor((okhttp3.Interceptor) scope.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(AuthorizedHeaderInterceptor.class), null, null));
                // A null qualifier and null parameters ask Koin for the default, unnamed
                // definition; resolution fails if none is registered.
                builder.addInterceptor((okhttp3.Interceptor) scope.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(UnauthorizedInterceptor.class), null, null));
                ClientExtKt.addApiInterceptors(builder, scope);
                // Building from the builder copies its configuration, so later changes to the
                // builder do not affect this client.
                return new okhttp3.OkHttpClient(builder);
            }
            case 1: {
                org.koin.core.scope.Scope scope = (org.koin.core.scope.Scope) receiver;
                okhttp3.OkHttpClient.Builder builder = new okhttp3.OkHttpClient.Builder();
                builder.addInterceptor((okhttp3.Interceptor) scope.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(EveryoneHeaderInterceptor.class), null, null));
                builder.addInterceptor((okhttp3.Interceptor) scope.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(UnauthorizedInterceptor.class), null, null));
                ClientExtKt.addApiInterceptors(builder, scope);
                return new okhttp3.OkHttpClient(builder);
            }
            case 2: {
                org.koin.core.scope.Scope scope = (org.koin.core.scope.Scope) receiver;
                okhttp3.OkHttpClient.Builder builder = new okhttp3.OkHttpClient.Builder();
                // Unlike the other two variants, no unauthorized interceptor is added here.
                builder.addInterceptor((okhttp3.Interceptor) scope.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(BaseHeaderInterceptor.class), null, null));
                ClientExtKt.addApiInterceptors(builder, scope);
                return new okhttp3.OkHttpClient(builder);
            }
            default:
                throw null;
        }
    }

    public HttpClientConfigFactory(int variant) {
        // An arity of 2 matches Function2: the scope receiver plus the definition parameters.
        super(2);
        this.variant = variant;
    }
}
