package com.renrador.park.lib.core.presenter;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Base of the presenters: holds the view that requests answer to, and the requests in flight,
 * which detachView drops.
 */
public class BasePresenter<V> {

    protected V view;
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    public void attachView(V view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
        subscriptions.clear();
    }

    /**
     * Runs the request off the main thread and answers on it.
     */
    protected <T> void addSubscription(Observable<T> observable, Subscriber<T> subscriber) {
        subscriptions.add(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber));
    }
}
