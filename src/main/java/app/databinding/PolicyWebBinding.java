/*
 * Base binding that exposes a web view, a progress bar and an included PageHeaderBinding as final
 * fields.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

public abstract class PolicyWebBinding extends ViewDataBinding {

	public final PageHeaderBinding header;

	public final ProgressBar progressBar;

	public final WebView webView;

	public PolicyWebBinding(Object _bindingComponent, View _root, PageHeaderBinding header, ProgressBar progressBar,
			WebView webView) {
		// Reserves one observable local field id for subclasses to register against.
		super(_bindingComponent, _root, 1);
		this.header = header;
		this.progressBar = progressBar;
		this.webView = webView;
	}
}
