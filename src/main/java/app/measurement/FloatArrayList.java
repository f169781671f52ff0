/*
 * Growable list of primitive floats: values holds the elements at positions 0 to size-1, and the
 * rest of the array is spare capacity. Every mutating method reaches ensureMutable before changing
 * anything. add, addAll, remove and removeRange increment modCount. Single inserts grow the array
 * through CapacityMath.grow, while addAll and zzd size the new array exactly. equals and hashCode
 * compare raw float bits, but indexOf and contains use ==, so NaN is never found even though two
 * NaN lists are equal.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.zzkm;
import com.google.android.gms.internal.measurement.zzkn;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collection;
import java.util.RandomAccess;

import collections.CapacityMath;

public final class FloatArrayList extends MutableListBase implements RandomAccess, PrimitiveList {
    /**
     * Only indices below size hold elements; slots past size are capacity and may keep stale
     * values.
     */
    public float[] values;
    /**
     * Count of live elements, kept no larger than values.length by the growth checks.
     */
    public int size;

    /**
     * Starts empty with room for 10 floats before the first growth.
     */
    public FloatArrayList() {
        this(0, new float[10]);
    }

    @Override
    public final boolean add(Object obj) {
        // The Float cast means a non-Float argument throws ClassCastException and null throws
        // NullPointerException.
        addFloat(((Float) obj).floatValue());
        return true;
    }

    @Override
    public final void add(int i, Object obj) {
        float floatValue = ((Float) obj).floatValue();
        ensureMutable();
        // Valid insert positions run from 0 through size inclusive; inserting at size appends.
        if (i >= 0) {
            int i2 = this.size;
            if (i <= i2) {
                int i3 = i + 1;
                float[] fArr = this.values;
                // With spare room the tail shifts right in place, e.g. size 3 and insert at 1
                // moves elements 1..2 to 2..3.
                if (i2 < fArr.length) {
                    System.arraycopy(fArr, i, fArr, i3, i2 - i);
                } else {
                    // When full, a larger array is built and the parts before and after i are
                    // copied around the gap, so no second shift is needed.
                    float[] fArr2 = new float[CapacityMath.grow(i2, 3, 2, 1)];
                    System.arraycopy(this.values, 0, fArr2, 0, i);
                    System.arraycopy(this.values, i, fArr2, i3, this.size - i);
                    this.values = fArr2;
                }
                this.values[i] = floatValue;
                this.size++;
                this.modCount++;
                return;
            }
        }
        StringBuilder sb = new StringBuilder(35);
        sb.append("Index:");
        sb.append(i);
        sb.append(", Size:");
        sb.append(this.size);
        throw new IndexOutOfBoundsException(sb.toString());
    }

    @Override
    public final boolean addAll(Collection collection) {
        ensureMutable();
        Charset charset = zzkn.a;
        collection.getClass();
        // Other collections go through the base class element by element; only another
        // FloatArrayList gets the bulk array copy.
        if (!(collection instanceof FloatArrayList)) {
            return super.addAll(collection);
        }
        FloatArrayList floatArrayList = (FloatArrayList) collection;
        int i = floatArrayList.size;
        // An empty source changes nothing, returns false and leaves modCount unchanged.
        if (i == 0) {
            return false;
        }
        int i2 = this.size;
        // Guards against int overflow of the combined size, e.g. size Integer.MAX_VALUE - 1 plus 2
        // would wrap negative, so OutOfMemoryError is thrown instead.
        if (Integer.MAX_VALUE - i2 >= i) {
            int i3 = i2 + i;
            float[] fArr = this.values;
            // Grows to exactly the combined size, leaving no spare capacity after a bulk add.
            if (i3 > fArr.length) {
                this.values = Arrays.copyOf(fArr, i3);
            }
            // Copies only the source's live elements onto the end of this list.
            System.arraycopy(floatArrayList.values, 0, this.values, this.size, floatArrayList.size);
            this.size = i3;
            this.modCount++;
            return true;
        }
        throw new OutOfMemoryError();
    }

    @Override
    public final boolean contains(Object obj) {
        return indexOf(obj) != -1;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Lists of other types are compared through the base class equals.
        if (!(obj instanceof FloatArrayList)) {
            return super.equals(obj);
        }
        FloatArrayList floatArrayList = (FloatArrayList) obj;
        if (this.size != floatArrayList.size) {
            return false;
        }
        float[] fArr = floatArrayList.values;
        for (int i = 0; i < this.size; i++) {
            // Comparing bits makes NaN equal to NaN and 0.0f unequal to -0.0f, which matches
            // hashCode.
            if (Float.floatToIntBits(this.values[i]) != Float.floatToIntBits(fArr[i])) {
                return false;
            }
        }
        return true;
    }

    /**
     * Appends without boxing, and grows only when size has reached the array length.
     */
    public final void addFloat(float f) {
        ensureMutable();
        int i = this.size;
        float[] fArr = this.values;
        if (i == fArr.length) {
            float[] fArr2 = new float[CapacityMath.grow(i, 3, 2, 1)];
            System.arraycopy(fArr, 0, fArr2, 0, i);
            this.values = fArr2;
        }
        float[] fArr3 = this.values;
        int i2 = this.size;
        this.size = i2 + 1;
        fArr3[i2] = f;
    }

    /**
     * Reads and writes accept 0 to size-1, so unlike add(int, Object) the index size is rejected.
     */
    public final void ensureIndexInRange(int i) {
        if (i < 0 || i >= this.size) {
            StringBuilder sb = new StringBuilder(35);
            sb.append("Index:");
            sb.append(i);
            sb.append(", Size:");
            sb.append(this.size);
            throw new IndexOutOfBoundsException(sb.toString());
        }
    }

    @Override
    public final Object get(int i) {
        ensureIndexInRange(i);
        return this.values[i];
    }

    @Override
    public final int hashCode() {
        int i = 1;
        for (int i2 = 0; i2 < this.size; i2++) {
            // Gives the same value List.hashCode would give for the boxed Floats, because
            // Float.hashCode is floatToIntBits.
            i = (i * 31) + Float.floatToIntBits(this.values[i2]);
        }
        return i;
    }

    @Override
    public final int indexOf(Object obj) {
        // Non-Float arguments, including null, are reported as absent.
        if (!(obj instanceof Float)) {
            return -1;
        }
        float floatValue = ((Float) obj).floatValue();
        int i = this.size;
        for (int i2 = 0; i2 < i; i2++) {
            // With ==, NaN never matches and 0.0f matches -0.0f.
            if (this.values[i2] == floatValue) {
                return i2;
            }
        }
        return -1;
    }

    @Override
    public final Object remove(int i) {
        ensureMutable();
        ensureIndexInRange(i);
        float[] fArr = this.values;
        float f = fArr[i];
        int i2 = this.size;
        // Removing the last element needs no shift. Otherwise the elements after i slide left by
        // one, and the old last slot keeps its value beyond size.
        if (i < i2 - 1) {
            System.arraycopy(fArr, i + 1, fArr, i, (i2 - i) - 1);
        }
        this.size--;
        this.modCount++;
        return Float.valueOf(f);
    }

    @Override
    public final void removeRange(int i, int i2) {
        ensureMutable();
        // Removes i up to i2 exclusive by sliding the tail left, e.g. size 5 and range 1..3 moves
        // elements 3..4 to 1..2 and size becomes 3.
        if (i2 >= i) {
            float[] fArr = this.values;
            System.arraycopy(fArr, i2, fArr, i, this.size - i2);
            this.size -= i2 - i;
            this.modCount++;
            return;
        }
        throw new IndexOutOfBoundsException("toIndex < fromIndex");
    }

    @Override
    public final Object set(int i, Object obj) {
        // set is not a structural change, so size and modCount stay the same.
        float floatValue = ((Float) obj).floatValue();
        ensureMutable();
        ensureIndexInRange(i);
        float[] fArr = this.values;
        float f = fArr[i];
        fArr[i] = floatValue;
        return Float.valueOf(f);
    }

    @Override
    public final int size() {
        return this.size;
    }

    @Override
    public final zzkm zzd(int i) {
        // Returns a copy with capacity exactly i and the same elements; a capacity below size
        // throws IllegalArgumentException.
        if (i >= this.size) {
            return new FloatArrayList(this.size, Arrays.copyOf(this.values, i));
        }
        throw new IllegalArgumentException();
    }

    static {
        new FloatArrayList(0, new float[0]).isMutable = false;
    }

    /**
     * Adopts the given array as is, so size must not exceed fArr.length.
     */
    public FloatArrayList(int i, float[] fArr) {
        this.values = fArr;
        this.size = i;
    }
}
