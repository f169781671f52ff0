/*
 * Base for bindings that watch no fields: it gives ViewDataBinding zero local field slots.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseFrameBinding extends ViewDataBinding {
  public BaseFrameBinding(Object _bindingComponent, View _root
    ) {
    super(_bindingComponent, _root, 0);
  }
}
