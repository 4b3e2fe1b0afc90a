/*
 * Base callback whose constructor works out the result class once and stores it in type.
 * Subclasses supply onResponse and onError. The resolution tries the varargs array first and then
 * the generic superclass chain. If neither yields a class, type stays Object.class.
 */
package jp.co.bravolix.openrecviewapp.legacy.network.callback;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import jp.co.bravolix.openrecviewapp.legacy.network.ApiError;

/**
 * Result callback of the legacy API classes, called on the main thread. The result type is read
 * from the varargs array's component type (callers pass an empty array) or, when nothing is
 * passed, from the type argument of the anonymous subclass.
 */
public abstract class ApiCallback<T> {
    /**
     * Set once in the constructor and never reassigned. It can be Object.class when no specific
     * class could be resolved.
     */
    public final Class<T> type;

    @SafeVarargs
    public ApiCallback(T... typeTokens) {
        Class<?> resolved = typeTokens.getClass().getComponentType();
        // Object as the component type means the array carried nothing specific. Only then is the
        // subclass's declared type argument tried, and a null from that lookup leaves Object in
        // place.
        if (resolved == Object.class) {
            Class<?> fromSubclass = typeArgument(getClass());
            if (fromSubclass != null) {
                resolved = fromSubclass;
            }
        }
        // Unchecked cast: the stored Class may be broader than the T seen by callers.
        this.type = (Class<T>) resolved;
    }

    public abstract void onResponse(T response);

    public abstract void onError(ApiError error);

    private static Class<?> typeArgument(Class<?> c) {
        // Walks from the concrete class up to ApiCallback and uses the first parameterized
        // superclass. For class A extends ApiCallback<List<User>>, the raw List.class is returned.
        // An argument that is neither a class nor a parameterized type, such as a type variable,
        // is skipped and the walk goes on to the next superclass.
        for (; c != null && c != ApiCallback.class; c = c.getSuperclass()) {
            Type superType = c.getGenericSuperclass();
            if (superType instanceof ParameterizedType) {
                Type argument = ((ParameterizedType) superType).getActualTypeArguments()[0];
                if (argument instanceof Class) {
                    return (Class<?>) argument;
                }
                if (argument instanceof ParameterizedType) {
                    return (Class<?>) ((ParameterizedType) argument).getRawType();
                }
            }
        }
        return null;
    }
}
