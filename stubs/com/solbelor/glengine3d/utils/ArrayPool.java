// Stand-in for the engine's object pool (the maker's engine is not in the source): free and busy
// elements, the busy list being live; getFreeElement() gives null when none is free.
package com.solbelor.glengine3d.utils;

import java.util.ArrayList;

public class ArrayPool<T> {
    private final ArrayList<T> _free = new ArrayList<T>();
    private final ArrayList<T> _busy = new ArrayList<T>();

    public boolean isAllBusy() {
        return _free.isEmpty();
    }

    public void add(T element) {
        _free.add(element);
    }

    public T getFreeElement() {
        if (_free.isEmpty()) {
            return null;
        }
        T element = _free.remove(_free.size() - 1);
        _busy.add(element);
        return element;
    }

    public void freeElement(T element) {
        if (_busy.remove(element)) {
            _free.add(element);
        }
    }

    public void freeAll() {
        _free.addAll(_busy);
        _busy.clear();
    }

    public ArrayList<T> getBusyPool() {
        return _busy;
    }
}
