/*
 * Checks that the disposeWith extension and its two-argument form tie a later subscription to a
 * CompositeDisposable. Clearing or disposing the composite then stops delivery and unsubscribes
 * from the source.
 */
package com.belbera.tejiebox.utils

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.PublishProcessor
import io.reactivex.subjects.PublishSubject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

class DisposeWithTest {

    @Test
    fun clearingTheCompositeCancelsAFlowableSubscribedAfterDisposeWith() {
        val source = PublishProcessor.create<Int>()
        val composite = CompositeDisposable()
        val received = mutableListOf<Int>()
        val flowable = source.disposeWith(composite)
        // Nothing is added until the returned Flowable is subscribed.
        assertEquals(0, composite.size())

        flowable.subscribe { received.add(it) }
        source.onNext(1)
        composite.clear()
        // Sent after the clear, this value must not arrive.
        source.onNext(2)

        assertEquals(listOf(1), received)
        // The processor itself must have no subscriber left, not just a stopped consumer.
        assertFalse(source.hasSubscribers())
    }

    @Test
    fun theTwoArgumentFormDisposesAnObservableWithTheComposite() {
        val clicks = PublishSubject.create<Unit>()
        val composite = CompositeDisposable()
        var count = 0

        disposeWith(clicks, composite).subscribe { count++ }
        clicks.onNext(Unit)
        // Disposing, not just clearing, the composite has the same effect on an Observable.
        composite.dispose()
        clicks.onNext(Unit)

        assertEquals(1, count)
        assertFalse(clicks.hasObservers())
    }
}
