/*
 * List-field handling that reads and writes the list held in obj's field identified by j through
 * FieldAccess, and branches on the list's runtime type. makeImmutable either swaps the field for a
 * read-only view or calls zzb() on a zzkm list in place. mergeLists makes the target field
 * writable and large enough, then appends the source list, or adopts the source list outright when
 * the target is empty.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.zzkm;
import com.google.android.gms.internal.measurement.zzkt;
import com.google.android.gms.internal.measurement.zzku;
import com.google.android.gms.internal.measurement.zzmt;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class GenericListFieldSchema extends ListFieldSchema {
    /**
     * Runtime class of a Collections.unmodifiableList wrapper, used to recognise lists that are
     * already wrapped.
     */
    public static final Class<?> UNMODIFIABLE_LIST_CLASS = Collections.unmodifiableList(Collections.emptyList()).getClass();

    @Override
    public final void makeImmutable(long j, Object obj) {
        List list = (List) FieldAccess.getObject(obj, j);
        // zzku lists are replaced by their zze() result; lists already of the wrapper class are
        // left untouched.
        if (list instanceof zzku) {
            list = ((zzku) list).zze();
        } else if (!UNMODIFIABLE_LIST_CLASS.isAssignableFrom(list.getClass())) {
            // A list that is both PrimitiveList and zzkm gets zzb() when zzc() is true, and the
            // field is not rewritten. Any other list is wrapped with Collections.unmodifiableList.
            if (!(list instanceof PrimitiveList) || !(list instanceof zzkm)) {
                list = Collections.unmodifiableList(list);
            } else {
                zzkm protoList = (zzkm) list;
                if (protoList.zzc()) {
                    protoList.zzb();
                    return;
                }
                return;
            }
        } else {
            return;
        }
        FieldAccess.putObject(obj, j, list);
    }

    @Override
    public final void mergeLists(long j, Object obj, Object obj2) {
        List list = (List) FieldAccess.getObject(obj2, j);
        int size = list.size();
        List list2 = (List) FieldAccess.getObject(obj, j);
        // An empty target is replaced by a fresh list presized to the source size and matching the
        // old kind: zzkt for zzku, zzd(size) for a PrimitiveList zzkm, ArrayList otherwise.
        if (list2.isEmpty()) {
            if (list2 instanceof zzku) {
                list2 = new zzkt(size);
            } else if (!(list2 instanceof PrimitiveList) || !(list2 instanceof zzkm)) {
                list2 = new ArrayList(size);
            } else {
                list2 = ((zzkm) list2).zzd(size);
            }
            FieldAccess.putObject(obj, j, list2);
        } else {
            // A non-empty read-only target is copied into an ArrayList sized for both lists. A
            // zzmt target is copied into a zzkt. A PrimitiveList zzkm whose zzc() is false is
            // replaced by its zzd copy.
            if (UNMODIFIABLE_LIST_CLASS.isAssignableFrom(list2.getClass())) {
                ArrayList arrayList = new ArrayList(list2.size() + size);
                arrayList.addAll(list2);
                FieldAccess.putObject(obj, j, arrayList);
                list2 = arrayList;
            } else if (list2 instanceof zzmt) {
                zzkt lazyList = new zzkt(list2.size() + size);
                lazyList.addAll(lazyList.size(), (zzmt) list2);
                FieldAccess.putObject(obj, j, lazyList);
                list2 = lazyList;
            } else if ((list2 instanceof PrimitiveList) && (list2 instanceof zzkm)) {
                zzkm protoList = (zzkm) list2;
                if (!protoList.zzc()) {
                    list2 = protoList.zzd(list2.size() + size);
                    FieldAccess.putObject(obj, j, list2);
                }
            }
        }
        int size2 = list2.size();
        int size3 = list.size();
        // The append runs only when both lists are non-empty. With an empty target, e.g. [] and
        // source [a,b], the field ends up holding the source list object itself.
        if (size2 > 0 && size3 > 0) {
            list2.addAll(list);
        }
        if (size2 > 0) {
            list = list2;
        }
        FieldAccess.putObject(obj, j, list);
    }
}
