// Stand-in for the billing library's shaded list iterator.
package d.b.a.a.h.g;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

public final class q implements Iterator<Object> {
    private final List<Object> list;
    private int index;

    q(List<Object> list) {
        this.list = list;
    }

    @Override
    public boolean hasNext() {
        return index < list.size();
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return list.get(index++);
    }
}
