// Stand-in for the billing library's shaded immutable collection base.
package d.b.a.a.h.g;

import java.util.AbstractList;

public abstract class h extends AbstractList<Object> {
}
