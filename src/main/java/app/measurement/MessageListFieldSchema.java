/*
 * List-field handling for fields whose list is always a zzkm. makeImmutable calls zzb() on it
 * directly. mergeLists appends the source to the target, first swapping in a zzd copy sized for
 * both when the target's zzc() is false.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.zzkm;

public final class MessageListFieldSchema extends ListFieldSchema {
    @Override
    public final void makeImmutable(long j, Object obj) {
        ((zzkm) FieldAccess.getObject(obj, j)).zzb();
    }

    @Override
    public final void mergeLists(long j, Object obj, Object obj2) {
        zzkm target = (zzkm) FieldAccess.getObject(obj, j);
        zzkm source = (zzkm) FieldAccess.getObject(obj2, j);
        int size = target.size();
        int size2 = source.size();
        if (size > 0 && size2 > 0) {
            if (!target.zzc()) {
                target = target.zzd(size2 + size);
            }
            target.addAll(source);
        }
        // An empty target is not copied into: the field takes the source list itself, e.g. target
        // [] and source [x] leaves obj sharing obj2's list.
        if (size > 0) {
            source = target;
        }
        FieldAccess.putObject(obj, j, source);
    }
}
