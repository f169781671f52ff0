/*
 * Abstract header binding that holds three bindable values (title, subtitle and badge count), each
 * written through a subclass setter, and that declares no observed fields to the base binding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class HeaderTextBinding extends ViewDataBinding {
    @Bindable
    public String title;
    @Bindable
    public String subtitle;
    @Bindable
    public Integer badgeCount;

    public HeaderTextBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }

    public abstract void setBadgeCount(Integer badgeCount);

    public abstract void setTitle(String title);

    public abstract void setSubtitle(String subtitle);
}
