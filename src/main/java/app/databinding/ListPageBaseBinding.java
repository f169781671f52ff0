/*
 * Abstract binding for the wallpaper list page. It carries the bindable PageViewModel and the
 * progress bar, image, RecyclerView and SmartRefreshLayout views, and inflates its layout through
 * DataBindingUtil; a subclass implements setViewModel.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import cn.phonor.ctsfjdtbzjx.R;

import wallpaper.PageViewModel;

public abstract class ListPageBaseBinding extends ViewDataBinding {

    public static final int NONE = 0;
    @Bindable
    public PageViewModel viewModel;
    public final ProgressBar progress;
    public final ImageView image;
    public final RecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;

    public ListPageBaseBinding(Object _bindingComponent, View _root, ProgressBar progress, ImageView image, RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
        // 4 is the number of observed LiveData slots that a subclass may register.
        super(_bindingComponent, _root, 4);
        this.progress = progress;
        this.image = image;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    public abstract void setViewModel(PageViewModel viewModel);

    /**
     * Inflates fragment_wallpaper_list and casts the returned binding to this type; with
     * attachToRoot false, the caller attaches the view.
     */
    public static ListPageBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_wallpaper_list, root, attachToRoot);
    }
}
