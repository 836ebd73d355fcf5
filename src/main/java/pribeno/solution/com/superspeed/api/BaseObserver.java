/*
 * Adapts an RxJava Observer to two callbacks: each non-null emitted value goes to onResponse,
 * while a null value or any error goes to onFailure. Each subscription is handed to the subclass
 * to keep.
 */
package pribeno.solution.com.superspeed.api;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.net.SocketTimeoutException;

import retrofit2.HttpException;

public abstract class BaseObserver<T> implements Observer<T> {

    protected abstract void onResponse(T response);

    protected abstract void onFailure();

    @Override
    public void onSubscribe(Disposable d) {
        // Passes each subscription to the subclass, which decides where it is kept for later
        // disposal.
        addDisposableManager(d);
    }

    @Override
    public void onNext(T response) {
        if (response != null) {
            onResponse(response);
        } else {
            onFailure();
        }
    }

    @Override
    public void onError(Throwable e) {
        boolean isNetworkError = e instanceof HttpException || e instanceof SocketTimeoutException || e instanceof IOException;
        onFailure();

    }

    @Override
    public void onComplete() {
    }

    protected abstract void addDisposableManager(Disposable d);
}
