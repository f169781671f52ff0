/*
 * Each tag view gets its own listener that holds the adapter and that tag's position; onClick
 * reads the adapter's current itemClickListener at tap time and passes it the position.
 */
package categorylist;

import android.view.View;

import com.torvalia.wallpaper.ui.category_list.CategoryBAdapter;

import kotlin.jvm.functions.Function1;

/**
 * A tap on a tag passes its position to the adapter's itemClickListener.
 */
public final class CategoryItemClickListener implements View.OnClickListener {
    public final CategoryBAdapter adapter;
    public final int position;

    public CategoryItemClickListener(CategoryBAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        Function1<Integer, kotlin.Unit> listener = adapter.getItemClickListener();
        // When no listener is set, the tap is ignored.
        if (listener != null) {
            listener.invoke(position);
        }
    }
}
