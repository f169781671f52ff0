/*
 * Abstract binding for a page with an included header binding and a content FrameLayout;
 * subclasses implement setTitle and pass the title on to the header.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class TitledContainerBinding extends ViewDataBinding {
  @Bindable
  public String mTitle;

  public final FrameLayout container;
  public final PageHeaderBinding header;

  public TitledContainerBinding(Object _bindingComponent, View _root
    , FrameLayout container
    , PageHeaderBinding header
    ) {
    // One local field slot, which ContentPageBinding maps to the header binding.
    super(_bindingComponent, _root, 1);
    this.container = container;
    this.header = header;
  }

  public abstract void setTitle(String Title);
}
