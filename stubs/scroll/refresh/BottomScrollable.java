package scroll.refresh;

import com.scwang.smart.refresh.layout.api.RefreshHeader;

/**
 * SmartRefreshLayout's RefreshHeader under the name scroll/translate/BottomScrollAdapter implements (the header
 * wrapper beside the footer one): the stand-in's RefreshHeader.
 */
public interface BottomScrollable extends RefreshHeader {
}
