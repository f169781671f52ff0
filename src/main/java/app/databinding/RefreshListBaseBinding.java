/*
 * Base for refreshable list bindings. It holds the same four kinds of view as the other list base
 * and a bindable HomeListViewModel, which subclasses set through setViewModel; DEFAULT_FLAGS is
 * fixed at zero.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import gif.HomeListViewModel;

public abstract class RefreshListBaseBinding extends ViewDataBinding {

    public static final int DEFAULT_FLAGS;

    public final android.widget.ProgressBar progressBar;

    public final android.widget.ImageView imageView;

    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;

    @Bindable
    public HomeListViewModel viewModel;

    static {
        DEFAULT_FLAGS = 0;
    }

    public RefreshListBaseBinding(Object _bindingComponent, View _root, android.widget.ProgressBar progressBar, android.widget.ImageView imageView, androidx.recyclerview.widget.RecyclerView recyclerView, com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout) {
        // Two observed-field slots, matching the loadMoreState and loading slots 0 and 1 that
        // GifRefreshListBinding registers.
        super(_bindingComponent, _root, 2);
        this.progressBar = progressBar;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    public abstract void setViewModel(HomeListViewModel viewModel);
}
