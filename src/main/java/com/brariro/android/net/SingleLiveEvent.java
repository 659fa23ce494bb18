/*
 * LiveData that delivers each set value at most once. setValue raises a pending flag, and each
 * observer is wrapped so the first wrapper to see the value clears the flag and forwards it.
 * Redeliveries after a lifecycle restart, and any other observers, find the flag cleared and drop
 * the value.
 */
package com.brariro.android.net;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 实现仅一次发送
 * <p>
 * 在一个事件产生，Activity onPause 后，Activity重新恢复时不在接收到消息
 */
public class SingleLiveEvent<T> extends MutableLiveData<T> {
    private final AtomicBoolean hasPendingValue = new AtomicBoolean(false);

    @Override
    public void observe(LifecycleOwner owner, final Observer<? super T> observer) {
        super.observe(owner, new Observer<T>() {
            @Override
            public void onChanged(T value) {
                // compareAndSet lets exactly one wrapper win per setValue, so with two observers
                // only one receives each event.
                if (hasPendingValue.compareAndSet(true, false)) {
                    observer.onChanged(value);
                }
            }
        });
    }

    @Override
    public void setValue(T value) {
        hasPendingValue.set(true);
        super.setValue(value);
    }

    public void send() {
        // Fires an event with no payload; the observer receives null.
        setValue(null);
    }
}
