/*
 * Captures two objects and a selector, and serves three roles. create builds one video track info
 * per format in a track group. It first finds the smallest format that still covers the viewport,
 * and formats larger than that are marked as over the size limit. onLoadMore increments the search
 * page and requests the next results for the current keyword. invoke forwards the captured event
 * data to a_2 according to c.
 */
package com.applovin.exoplayer2.a;

import android.graphics.Point;

import com.applovin.exoplayer2.an;
import com.applovin.exoplayer2.l.p_2;
import com.torvalia.wallpaper.ui.search.SearchResultActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import collect.ImmutableCollection;
import collect.ImmutableList;
import collect.Ordering;

import exoutil.Util;

import fc.Intrinsics;

import player.Format;

import refresh.OnLoadMoreListener;

import refreshapi.RefreshLayout;

import search.FinishLoadMoreAction;
import search.SearchViewModel;

import source.TrackGroup;

import trackselection.DefaultTrackSelector;

public final class t_2 implements p_2.a_2, DefaultTrackSelector.TrackInfo.Factory, OnLoadMoreListener {
    // Selects which of the merged callbacks this instance runs.
    public final int c;
    public final Object d;
    public final Object e;

    public t_2(int kind, Object first, Object second) {
        c = kind;
        d = first;
        e = second;
    }

    @Override
    public final ImmutableCollection create(int rendererIndex, TrackGroup trackGroup, int[] formatSupport) {
        // d must hold the selector parameters, and e an array of mixed MIME type support values
        // indexed by renderer.
        DefaultTrackSelector.Parameters parameters = (DefaultTrackSelector.Parameters) this.d;
        int[] mixedMimeTypeSupports = (int[]) this.e;
        Ordering<Integer> ordering = DefaultTrackSelector.FORMAT_VALUE_ORDERING;
        int mixedMimeTypeSupport = mixedMimeTypeSupports[rendererIndex];
        int viewportWidth = parameters.viewportWidth;
        int viewportHeight = parameters.viewportHeight;
        boolean orientationMayChange = parameters.viewportOrientationMayChange;
        int maxPixels;
        // If either viewport side is Integer.MAX_VALUE, no limit is computed and every track
        // counts as within the size limit.
        if (viewportWidth != Integer.MAX_VALUE && viewportHeight != Integer.MAX_VALUE) {
            maxPixels = Integer.MAX_VALUE;
            for (int i = 0; i < trackGroup.length; i++) {
                Format format = trackGroup.formats[i];
                int width = format.width;
                // Formats with a width or height of zero or less are skipped when searching for
                // the limit.
                if (width > 0) {
                    int height = format.height;
                    if (height > 0) {
                        int targetHeight;
                        int targetWidth;
                        // Swap the viewport sides when the video and viewport orientations differ.
                        if (orientationMayChange && (width > height ? 1 : 0) != (viewportWidth > viewportHeight ? 1 : 0)) {
                            targetHeight = viewportWidth;
                            targetWidth = viewportHeight;
                        } else {
                            targetWidth = viewportWidth;
                            targetHeight = viewportHeight;
                        }
                        // Cross-multiplying compares aspect ratios without division: the video is
                        // at least as wide as the target when width * targetHeight >= height *
                        // targetWidth.
                        int widthByTargetHeight = width * targetHeight;
                        int heightByTargetWidth = height * targetWidth;
                        Point point;
                        // A wider video fills the target width, and its height is scaled with
                        // ceiling division. Example: 1920x1080 into 1280x720 gives 1382400 on both
                        // sides, so the height is (1382400 + 1919) / 1920 = 720 and the point is
                        // (1280, 720).
                        if (widthByTargetHeight >= heightByTargetWidth) {
                            int sdkInt = Util.SDK_INT;
                            int scaledHeight = (heightByTargetWidth + width - 1) / width;
                            point = new Point(targetWidth, scaledHeight);
                        } else {
                            int sdkInt = Util.SDK_INT;
                            // A taller video fills the target height instead. Example: 1080x1920
                            // into 1280x720 with no swap gives 777600 < 2457600, so the width is
                            // (777600 + 1079) / 1080 = 720 and the point is (720, 720).
                            int scaledWidth = (widthByTargetHeight + height - 1) / height;
                            point = new Point(scaledWidth, targetHeight);
                        }
                        int formatWidth = format.width;
                        int formatHeight = format.height;
                        int pixelCount = formatWidth * formatHeight;
                        // A format qualifies when both sides reach 98% of the scaled point, and
                        // the smallest qualifying pixel count becomes the limit. Example: point
                        // (1280, 720) needs at least 1254x705, so a 1280x720 format qualifies with
                        // 921600 pixels.
                        if (formatWidth >= (int) (point.x * 0.98F) && formatHeight >= (int) (point.y * 0.98F) && pixelCount < maxPixels) {
                            maxPixels = pixelCount;
                        }
                    }
                }
            }
        } else {
            maxPixels = Integer.MAX_VALUE;
        }
        ImmutableList.Itr emptyIterator = ImmutableList.EMPTY_ITR;
        ImmutableList.Builder builder = new ImmutableList.Builder<>();
        for (int i = 0; i < trackGroup.length; i++) {
            Format format = trackGroup.formats[i];
            int width = format.width;
            int height;
            int pixelCount;
            // A width or height of -1 means the size is unknown, and such a format gets a pixel
            // count of -1.
            if (width != -1 && (height = format.height) != -1) {
                pixelCount = width * height;
            } else {
                pixelCount = -1;
            }
            // If no limit was found, every format passes; otherwise unknown sizes fail, and so
            // does any format above the limit. For instance, with a limit of 921600 a 1920x1080
            // format fails.
            boolean withinSizeLimit = maxPixels == Integer.MAX_VALUE || pixelCount != -1 && pixelCount <= maxPixels;
            int support = formatSupport[i];
            // Adds one entry per format in group order, so each list position matches the format
            // index i.
            builder.add(new DefaultTrackSelector.VideoTrackInfo(rendererIndex, trackGroup, i, parameters, support, mixedMimeTypeSupport, withinSizeLimit));
        }
        return builder.build();
    }

    @Override
    public final void onLoadMore(RefreshLayout layout) {
        SearchResultActivity activity = (SearchResultActivity) this.d;
        SmartRefreshLayout refreshLayout = (SmartRefreshLayout) this.e;
        int initialValue = SearchResultActivity.initialValue;
        // The captured activity, the captured layout and the incoming layout are checked for null,
        // and the activity's viewModel must already be assigned.
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(refreshLayout, "$refreshLayout");
        Intrinsics.checkNotNullParameter(layout, "it");
        SearchViewModel searchViewModel = activity.viewModel;
        if (searchViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        FinishLoadMoreAction enableRefreshAction = new FinishLoadMoreAction(refreshLayout);
        String value = searchViewModel.keyword.getValue();
        // Without a current keyword, nothing is requested and the page counter stays unchanged;
        // otherwise the page is incremented before the fetch, so the fetch asks for the next page.
        if (value != null) {
            searchViewModel.page++;
            searchViewModel.getListWallpaper(true, value, enableRefreshAction);
        }
    }

    @Override
    public final void invoke(Object listener) {
        // Kinds 0 and 1 forward an exception or a commands object; every other kind forwards
        // counters.
        switch (c) {
            case 0:
                a_2.x((b_2.a_2) d, (Exception) e, (b_2) listener);
                return;
            case 1:
                a_2.u((b_2.a_2) d, (an.a_2) e, (b_2) listener);
                return;
            default:
                a_2.s((b_2.a_2) d, (com.applovin.exoplayer2.c.e_2) e, (b_2) listener);
                return;
        }
    }
}
