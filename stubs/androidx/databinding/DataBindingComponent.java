// Stand-in for the DataBindingComponent interface that data binding generates per app (no component is used here).
package androidx.databinding;

public interface DataBindingComponent {
}
