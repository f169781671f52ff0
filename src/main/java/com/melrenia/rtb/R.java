package com.melrenia.rtb;

public final class R {
  private R() {
  }

  public static final class color {
    private color() {
    }

    public static final int white = 2131100445;
  }

  public static final class drawable {
    public static final int mvs_rtb_bg_reward_close = 2131231260;

    public static final int mvs_rtb_ic_ad_close = 2131231261;

    public static final int mvs_rtb_ic_close = 2131231262;

    public static final int mvs_rtb_ic_close_disable = 2131231263;

    public static final int mvs_rtb_ic_mute = 2131231264;

    public static final int mvs_rtb_ic_play = 2131231265;

    public static final int mvs_rtb_ic_unmute = 2131231266;

    private drawable() {
    }
  }

  public static final class id {
    public static final int click_area = 2131362023;

    public static final int close = 2131362027;

    public static final int close_area = 2131362028;

    public static final int container = 2131362034;

    public static final int desc = 2131362070;

    public static final int icon = 2131362217;

    public static final int loading = 2131362257;

    public static final int main_content = 2131362263;

    public static final int main_pic = 2131362265;

    public static final int mute = 2131362336;

    public static final int reward_time = 2131362440;

    public static final int sponsored = 2131362524;

    public static final int surface_player = 2131362552;

    public static final int title = 2131362592;

    public static final int vast_player = 2131362663;

    public static final int video_container = 2131362666;

    public static final int web_view = 2131362683;

    private id() {
    }
  }

  public static final class layout {
    public static final int mvs_rtb_banner_native = 2131558602;

    public static final int mvs_rtb_banner_view = 2131558603;

    public static final int mvs_rtb_base_banner = 2131558604;

    public static final int mvs_rtb_base_video = 2131558605;

    public static final int mvs_rtb_instl_native = 2131558606;

    public static final int mvs_rtb_layout_default_native_view = 2131558607;

    public static final int mvs_rtb_reward_video = 2131558608;

    public static final int mvs_rtb_vast_player = 2131558609;

    private layout() {
    }
  }

  public static final class string {
    public static final int mvs_rtb_reward_granted = 2131952009;

    public static final int mvs_rtb_reward_left_time = 2131952010;

    private string() {
    }
  }

  public static final class style {
    public static final int Theme_mvsrtb_FullScreen = 2132017847;

    private style() {
    }
  }

  public static final class xml {
    public static final int mvs_network_security_config = 2132148228;

    private xml() {
    }
  }
}
