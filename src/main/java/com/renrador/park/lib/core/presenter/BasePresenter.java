package com.renrador.park.lib.core.presenter;

import com.renrador.park.lib.core.ETCException;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Base of the presenters: holds the view that requests answer to, and the requests in flight,
 * which detachView drops. The screens bind it as attachView, setView or setCallback.
 */
public class BasePresenter<V> {

    protected V view;
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    public void attachView(V view) {
        this.view = view;
    }

    public void setView(V view) {
        attachView(view);
    }

    public void setCallback(V callback) {
        attachView(callback);
    }

    public void detachView() {
        view = null;
        subscriptions.clear();
    }

    /**
     * Runs the request off the main thread and hands its answer, or its failure as an
     * ETCException, to the view on the main thread, while a view is attached.
     */
    protected <T> void request(Observable<T> observable, final Action1<T> onSuccess, final Action1<ETCException> onFailure) {
        subscriptions.add(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<T>() {
                    @Override
                    public void call(T response) {
                        if (view != null) {
                            onSuccess.call(response);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable error) {
                        if (view != null) {
                            onFailure.call(new ETCException(error));
                        }
                    }
                }));
    }
}
