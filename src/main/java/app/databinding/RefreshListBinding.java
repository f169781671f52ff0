/*
 * Abstract binding for a searchable list screen with a cover image, a title, a progress bar and a
 * RecyclerView inside a SmartRefreshLayout. Subclasses receive these views from their mapped
 * bindings and implement setItem to take the SearchViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import search.SearchViewModel;

public abstract class RefreshListBinding extends ViewDataBinding {
  @Bindable
  public SearchViewModel mItem;

  public final ImageView coverImage;
  public final ProgressBar progressBar;
  public final RecyclerView recyclerView;
  public final SmartRefreshLayout refreshLayout;
  public final TextView titleText;

  public RefreshListBinding(Object _bindingComponent, View _root
    , ImageView coverImage
    , ProgressBar progressBar
    , RecyclerView recyclerView
    , SmartRefreshLayout refreshLayout
    , TextView titleText
    ) {
    // Reserves two local field slots for the observables a subclass watches.
    super(_bindingComponent, _root, 2);
    this.coverImage = coverImage;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titleText = titleText;
  }

  public abstract void setItem(SearchViewModel Item);
}
