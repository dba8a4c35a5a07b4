package com.garvabex.parents.base.rx;

import java.util.NoSuchElementException;

/**
 * Holds a value that may be null, since an RxJava stream cannot emit null. get() on an empty
 * Optional throws NoSuchElementException.
 */
public class Optional<T> {
    private final T value;

    public Optional(T value) {
        this.value = value;
    }

    public boolean isEmpty() {
        return value == null;
    }

    public T get() {
        if (value == null) {
            throw new NoSuchElementException("No value present");
        }
        return value;
    }
}
