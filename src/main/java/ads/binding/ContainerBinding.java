/*
 * Holds only a root LinearLayout and binds no variables; the 0 given to the base constructor means
 * it observes no fields.
 */
package ads.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ContainerBinding extends ViewDataBinding {
  public final LinearLayout root;

  public ContainerBinding(Object _bindingComponent, View _root,
      LinearLayout root) {
    super(_bindingComponent, _root, 0);
    this.root = root;
  }
}
