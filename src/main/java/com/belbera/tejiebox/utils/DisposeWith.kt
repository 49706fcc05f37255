package com.belbera.tejiebox.utils

import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposables

/**
 * 之后的订阅加入 [composite]：composite 清空或释放时订阅随之取消。返回同一类型，供后续继续链式调用。
 */
fun <T> Flowable<T>.disposeWith(composite: CompositeDisposable): Flowable<T> =
    doOnSubscribe { composite.add(Disposables.fromSubscription(it)) }

fun <T> Observable<T>.disposeWith(composite: CompositeDisposable): Observable<T> =
    doOnSubscribe { composite.add(it) }

fun <T> Single<T>.disposeWith(composite: CompositeDisposable): Single<T> =
    doOnSubscribe { composite.add(it) }

/** 同上，函数调用形式：disposeWith(observable, composite) */
@JvmName("disposeObservableWith")
fun <T> disposeWith(observable: Observable<T>, composite: CompositeDisposable): Observable<T> =
    observable.disposeWith(composite)
