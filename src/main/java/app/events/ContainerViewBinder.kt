/*
 * Callback that shows the given view as the container's only child, stretched to fill it, and then
 * reveals the label.
 */
package app.events

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import kotlin.jvm.internal.Lambda

class ContainerViewBinder(
    val container: LinearLayout,
    val label: TextView
) : Lambda<Unit>(1), (View?) -> Unit {

    override fun invoke(view: View?) {
        container.removeAllViews()
        // addView throws if the view still has a parent, so every child of that old parent is
        // removed first.
        view?.parent?.let {
            (it as ViewGroup).removeAllViews()
        }
        container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        label.visibility = View.VISIBLE
    }
}
