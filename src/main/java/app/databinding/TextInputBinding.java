/*
 * Abstract binding that exposes a search field's EditText and its cancel TextView and watches no
 * observables, passing zero local field slots.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextInputBinding extends ViewDataBinding {
  public final TextView cancel;
  public final EditText input;

  public TextInputBinding(Object _bindingComponent, View _root
    , TextView cancel
    , EditText input
    ) {
    super(_bindingComponent, _root, 0);
    this.cancel = cancel;
    this.input = input;
  }
}
