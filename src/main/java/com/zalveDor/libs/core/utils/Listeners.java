package com.zalveDor.libs.core.utils;

/**
 * Callbacks of the two layers: CustomRepoListener from the repository to the logic, ViewListener
 * from the logic to the screen. Both are called on the main thread.
 */
public class Listeners {

    public interface ViewListener<T> {
        void onSuccess(T response);

        void onError(Exception error);
    }

    public interface CustomRepoListener<T> {
        void onSuccess(T response);

        void onError(Exception error);
    }
}
