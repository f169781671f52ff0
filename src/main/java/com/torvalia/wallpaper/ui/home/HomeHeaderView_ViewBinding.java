/*
 * Fills the view fields of a HomeHeaderView from a root view when constructed, looking up each
 * view by id and casting it to the field's type. The string passed with each lookup names the
 * field for the error raised when a required view is missing or has the wrong type. unbind does
 * nothing, so the fields keep their views after unbinding.
 */
package com.torvalia.wallpaper.ui.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import cn.phonor.ctsfjdtbzjx.R;

import butterknife.internal.Utils;

public final class HomeHeaderView_ViewBinding implements Unbinder {
    public HomeHeaderView_ViewBinding(HomeHeaderView homeHeaderView, View view) {
        homeHeaderView.featured = Utils.findRequiredViewAsType(view, R.id.featured, "field 'featured'", FrameLayout.class);
        homeHeaderView.featured4D = Utils.findRequiredViewAsType(view, R.id.featured_4d, "field 'featured4D'", FrameLayout.class);
        homeHeaderView.featured5D = Utils.findRequiredViewAsType(view, R.id.featured_5d, "field 'featured5D'", FrameLayout.class);
        homeHeaderView.featuredLoops = Utils.findRequiredViewAsType(view, R.id.featured_loops, "field 'featuredLoops'", FrameLayout.class);
        // The banner slot is bound as a LinearLayout, unlike the FrameLayout featured slots above
        // it.
        homeHeaderView.bannerLayout = Utils.findRequiredViewAsType(view, R.id.ad_banner, "field 'bannerLayout'", LinearLayout.class);
        homeHeaderView.adTip = Utils.findRequiredViewAsType(view, R.id.ad_tip, "field 'adTip'", TextView.class);
        homeHeaderView.recentImg1 = Utils.findRequiredViewAsType(view, R.id.recent_img1, "field 'recentImg1'", ImageView.class);
        homeHeaderView.recentImg2 = Utils.findRequiredViewAsType(view, R.id.recent_img2, "field 'recentImg2'", ImageView.class);
        homeHeaderView.popularImg1 = Utils.findRequiredViewAsType(view, R.id.popular_img1, "field 'popularImg1'", ImageView.class);
        homeHeaderView.popularImg2 = Utils.findRequiredViewAsType(view, R.id.popular_img2, "field 'popularImg2'", ImageView.class);
        homeHeaderView._5dImg1 = Utils.findRequiredViewAsType(view, R.id._5d_img1, "field '_5dImg1'", ImageView.class);
        homeHeaderView._5dImg2 = Utils.findRequiredViewAsType(view, R.id._5d_img2, "field '_5dImg2'", ImageView.class);
        homeHeaderView.loopImg1 = Utils.findRequiredViewAsType(view, R.id.loops_img1, "field 'loopImg1'", ImageView.class);
        homeHeaderView.loopImg2 = Utils.findRequiredViewAsType(view, R.id.loops_img2, "field 'loopImg2'", ImageView.class);
    }

    @Override
    public final void unbind() {
    }
}
