/*
 * Base for typed network callbacks that records the result's runtime class from the varargs array
 * it is given.
 */
package app.callback;

import jp.co.bravolix.openrecviewapp.legacy.network.FenronorErrorException;

public abstract class AsyncCallback<T> {
    public ResultTransformer<T> transformer;
    public Class<T> resultType;
    public Completion completion;

    public abstract void onError(FenronorErrorException fenronorErrorException);

    public abstract void onSuccess(T t);

    /**
     * Java reifies the varargs array at the call site, so new ApproveCallback() passes
     * ApproveItem[0] and resultType becomes ApproveItem.class, even with no arguments.
     */
    public AsyncCallback(T... tArr) {
        this.resultType = (Class<T>) tArr.getClass().getComponentType();
    }
}
