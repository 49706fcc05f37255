/*
 * Adds each subscription's handle to a CompositeDisposable from inside doOnSubscribe, so clearing
 * or disposing the composite later cancels every stream still attached. There are overloads for
 * Flowable, Observable and Single, a per-view overload for cells that get rebound, and a plain
 * function form for Java callers. Nothing is added until the stream is actually subscribed.
 */
package com.belbera.tejiebox.utils

import android.view.View
import com.belbera.tejiebox.R
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables

/**
 * 之后的订阅加入 [composite]：composite 清空或释放时订阅随之取消。返回同一类型，供后续继续链式调用。
 */
fun <T> Flowable<T>.disposeWith(composite: CompositeDisposable): Flowable<T> =
    doOnSubscribe { composite.add(Disposables.fromSubscription(it)) }

/**
 * An Observable's Disposable is added as it is. A Flowable's Subscription, by contrast, has to be
 * wrapped first.
 */
fun <T> Observable<T>.disposeWith(composite: CompositeDisposable): Observable<T> =
    doOnSubscribe { composite.add(it) }

fun <T> Single<T>.disposeWith(composite: CompositeDisposable): Single<T> =
    doOnSubscribe { composite.add(it) }

/**
 * 同上，用于列表格子上的点击：[view] 每次绑定时先从 [composite] 移除（并取消）它上一次的订阅，订阅不随绑定累积。
 */
fun <T> Observable<T>.disposeWith(composite: CompositeDisposable, view: View): Observable<T> =
    doOnSubscribe {
        (view.getTag(R.id.click_subscription) as? Disposable)?.let { old -> composite.remove(old) }
        // Stores the new subscription on the view, so the next bind can find it and remove it.
        view.setTag(R.id.click_subscription, it)
        // composite.remove above also disposes the old subscription, so each view keeps at most
        // one live click subscription.
        composite.add(it)
    }

/** 同上，函数调用形式：disposeWith(observable, composite) */
@JvmName("disposeObservableWith")
fun <T> disposeWith(observable: Observable<T>, composite: CompositeDisposable): Observable<T> =
    observable.disposeWith(composite)
