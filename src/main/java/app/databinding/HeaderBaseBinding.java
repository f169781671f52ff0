/*
 * Abstract binding for a header layout that holds a container, an icon and an included page-header
 * binding, with a bindable title whose setter a subclass implements.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class HeaderBaseBinding extends ViewDataBinding {

    @Bindable
    public String title;
    public final FrameLayout container;
    public final ImageView icon;
    public final PageHeaderBinding headerLayout;

    public HeaderBaseBinding(Object _bindingComponent, View _root, FrameLayout container, ImageView icon, PageHeaderBinding headerLayout) {
        // Leaves room for one observed LiveData slot.
        super(_bindingComponent, _root, 1);
        this.container = container;
        this.icon = icon;
        this.headerLayout = headerLayout;
    }

    public abstract void setTitle(String title);
}
