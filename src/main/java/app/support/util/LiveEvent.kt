/*
 * A MediatorLiveData that gives each value at most once per owner class and tag, even when
 * LiveData redelivers it as a lifecycle turns active again.
 */
package app.support.util

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

class LiveEvent<T> : MediatorLiveData<T>() {

    private val handledTags = mutableSetOf<String>()

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        observeWithTag(owner, "", observer)
    }

    override fun observeForever(observer: Observer<in T>) {
        super.observeForever(observer)
    }

    override fun setValue(value: T?) {
        // Emptying the handled keys reopens each new value to every pair; post also ends here via
        // postValue.
        handledTags.clear()
        super.setValue(value)
    }

    fun observe(owner: LifecycleOwner, tag: String, observer: Observer<in T>) = observeWithTag(owner, tag, observer)

    /**
     * Sets the value from any thread; observers get it on the main thread.
     */
    fun post(value: T?) = postValue(value)

    fun observeWithTag(owner: LifecycleOwner, tag: String, observer: Observer<in T>) {
        super.observe(owner, Observer {
            // The key uses the owner's class, so two owners of one class with the same tag share
            // one delivery.
            val ownerTaggedName = owner::class.java.name + "#" + tag
            if (ownerTaggedName !in handledTags) {
                handledTags += ownerTaggedName
                observer.onChanged(it)
            }
        })
    }

    fun send(value: T) {
        setValue(value)
    }
}
