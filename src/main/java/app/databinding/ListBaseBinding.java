/*
 * Base for list bindings that hold a progress bar, an image, a recycler view and a refresh layout
 * along with a bindable DbListViewModel. Subclasses pass these views in from their mapped arrays
 * and implement setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.wallpaper.list.DbListViewModel;

public abstract class ListBaseBinding extends ViewDataBinding {

    public final android.widget.ProgressBar progressBar;

    public final android.widget.ImageView imageView;

    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;

    @Bindable
    public DbListViewModel viewModel;

    public ListBaseBinding(Object _bindingComponent, View _root, android.widget.ProgressBar progressBar, android.widget.ImageView imageView, androidx.recyclerview.widget.RecyclerView recyclerView, com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout) {
        // Reserves five observed-field slots, matching the LiveData slots 0 to 4 that
        // EmptyListBinding registers.
        super(_bindingComponent, _root, 5);
        this.progressBar = progressBar;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    public abstract void setViewModel(DbListViewModel viewModel);
}
