/*
 * Abstract binding for the category list fragment. It carries the bindable CategoryListViewModel
 * and the container, progress bar, image, RecyclerView and SmartRefreshLayout views, and inflates
 * its layout through DataBindingUtil. ListFragmentBindingImpl supplies the view model setter and
 * the update logic.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import category.CategoryListViewModel;

import cn.phonor.ctsfjdtbzjx.R;

public abstract class ListFragmentBinding extends ViewDataBinding {

    public static final int NONE = 0;
    @Bindable
    public CategoryListViewModel viewModel;
    public final LinearLayout container;
    public final ProgressBar progress;
    public final ImageView image;
    public final RecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;

    public ListFragmentBinding(Object _bindingComponent, View _root, LinearLayout container, ProgressBar progress, ImageView image, RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
        // 4 is the number of observed LiveData slots, matching local field ids 0 to 3 in
        // ListFragmentBindingImpl.
        super(_bindingComponent, _root, 4);
        this.container = container;
        this.progress = progress;
        this.image = image;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    /**
     * Implemented by the subclass to store the model and schedule a rebind.
     */
    public abstract void setViewModel(CategoryListViewModel viewModel);

    /**
     * Inflates fragment_category_list and casts the returned binding to this type; attachToRoot
     * has the usual LayoutInflater meaning, so with false the caller adds the view itself.
     */
    public static ListFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_category_list, root, attachToRoot);
    }
}
