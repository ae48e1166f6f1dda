package androidx.core;

public final class R {
  private R() {}

  public static final class attr {
    public static final int alpha;

    public static final int font = 0x7f020073;

    public static final int fontProviderAuthority = 0x7f020075;

    public static final int fontProviderCerts = 0x7f020076;

    public static final int fontProviderFetchStrategy = 0x7f020077;

    public static final int fontProviderFetchTimeout = 0x7f020078;

    public static final int fontProviderPackage = 0x7f020079;

    public static final int fontProviderQuery = 0x7f02007a;

    public static final int fontStyle = 0x7f02007b;

    public static final int fontVariationSettings = 0x7f02007c;

    public static final int fontWeight = 0x7f02007d;

    public static final int ttcIndex = 0x7f020103;

    static {
      alpha = 0x7f020027;
    }

    private attr() {}
  }

  public static final class color {
    public static final int notification_action_color_filter;

    public static final int notification_icon_bg_color = 0x7f040042;

    public static final int ripple_material_light = 0x7f04004e;

    public static final int secondary_text_default_material_light = 0x7f040050;

    static {
      notification_action_color_filter = 0x7f040041;
    }

    private color() {}
  }

  public static final class dimen {
    public static final int compat_button_inset_horizontal_material = 0x7f05004b;

    public static final int compat_button_inset_vertical_material = 0x7f05004c;

    public static final int compat_button_padding_horizontal_material = 0x7f05004d;

    public static final int compat_button_padding_vertical_material = 0x7f05004e;

    public static final int compat_control_corner_material = 0x7f05004f;

    public static final int compat_notification_large_icon_max_height;

    public static final int compat_notification_large_icon_max_width;

    public static final int notification_action_icon_size = 0x7f05005b;

    public static final int notification_action_text_size = 0x7f05005c;

    public static final int notification_big_circle_margin;

    public static final int notification_content_margin_start = 0x7f05005e;

    public static final int notification_large_icon_height = 0x7f05005f;

    public static final int notification_large_icon_width;

    public static final int notification_main_column_padding_top = 0x7f050061;

    public static final int notification_media_narrow_margin = 0x7f050062;

    public static final int notification_right_icon_size;

    public static final int notification_right_side_padding_top = 0x7f050064;

    public static final int notification_small_icon_background_padding;

    public static final int notification_small_icon_size_as_large;

    public static final int notification_subtext_size;

    public static final int notification_top_pad;

    public static final int notification_top_pad_large_text;

    static {
      compat_notification_large_icon_max_height = 0x7f050050;
      compat_notification_large_icon_max_width = 0x7f050051;
      notification_big_circle_margin = 0x7f05005d;
      notification_large_icon_width = 0x7f050060;
      notification_right_icon_size = 0x7f050063;
      notification_small_icon_background_padding = 0x7f050065;
      notification_small_icon_size_as_large = 0x7f050066;
      notification_subtext_size = 0x7f050067;
      notification_top_pad = 0x7f050068;
      notification_top_pad_large_text = 0x7f050069;
    }

    private dimen() {}
  }

  public static final class drawable {
    public static final int notification_action_background = 0x7f060060;

    public static final int notification_bg;

    public static final int notification_bg_low;

    public static final int notification_bg_low_normal = 0x7f060063;

    public static final int notification_bg_low_pressed = 0x7f060064;

    public static final int notification_bg_normal = 0x7f060065;

    public static final int notification_bg_normal_pressed = 0x7f060066;

    public static final int notification_icon_background;

    public static final int notification_template_icon_bg;

    public static final int notification_template_icon_low_bg;

    public static final int notification_tile_bg = 0x7f06006a;

    public static final int notify_panel_notification_icon_bg = 0x7f06006b;

    static {
      notification_bg = 0x7f060061;
      notification_bg_low = 0x7f060062;
      notification_icon_background = 0x7f060067;
      notification_template_icon_bg = 0x7f060068;
      notification_template_icon_low_bg = 0x7f060069;
    }

    private drawable() {}
  }

  public static final class id {
    public static final int accessibility_action_clickable_span = 0x7f0700c0;

    public static final int accessibility_custom_action_0 = 0x7f0700c1;

    public static final int accessibility_custom_action_1 = 0x7f0700c2;

    public static final int accessibility_custom_action_2 = 0x7f0700c3;

    public static final int accessibility_custom_action_3 = 0x7f0700c4;

    public static final int accessibility_custom_action_4 = 0x7f0700c5;

    public static final int accessibility_custom_action_5 = 0x7f0700c6;

    public static final int accessibility_custom_action_6 = 0x7f0700c7;

    public static final int accessibility_custom_action_7 = 0x7f0700c8;

    public static final int accessibility_custom_action_8 = 0x7f0700c9;

    public static final int accessibility_custom_action_9 = 0x7f0700ca;

    public static final int accessibility_custom_action_10 = 0x7f0700cb;

    public static final int accessibility_custom_action_11 = 0x7f0700cc;

    public static final int accessibility_custom_action_12 = 0x7f0700cd;

    public static final int accessibility_custom_action_13 = 0x7f0700ce;

    public static final int accessibility_custom_action_14 = 0x7f0700cf;

    public static final int accessibility_custom_action_15 = 0x7f0700d0;

    public static final int accessibility_custom_action_16 = 0x7f0700d1;

    public static final int accessibility_custom_action_17 = 0x7f0700d2;

    public static final int accessibility_custom_action_18 = 0x7f0700d3;

    public static final int accessibility_custom_action_19 = 0x7f0700d4;

    public static final int accessibility_custom_action_20 = 0x7f0700d5;

    public static final int accessibility_custom_action_21 = 0x7f0700d6;

    public static final int accessibility_custom_action_22 = 0x7f0700d7;

    public static final int accessibility_custom_action_23 = 0x7f0700d8;

    public static final int accessibility_custom_action_24 = 0x7f0700d9;

    public static final int accessibility_custom_action_25 = 0x7f0700da;

    public static final int accessibility_custom_action_26 = 0x7f0700db;

    public static final int accessibility_custom_action_27 = 0x7f0700dc;

    public static final int accessibility_custom_action_28 = 0x7f0700dd;

    public static final int accessibility_custom_action_29 = 0x7f0700de;

    public static final int accessibility_custom_action_30 = 0x7f0700df;

    public static final int accessibility_custom_action_31 = 0x7f0700e0;

    public static final int tag_accessibility_actions = 0x7f0700e1;

    public static final int tag_accessibility_clickable_spans = 0x7f0700e2;

    public static final int tag_accessibility_heading = 0x7f0700e3;

    public static final int tag_accessibility_pane_title = 0x7f0700e4;

    public static final int tag_screen_reader_focusable = 0x7f0700e5;

    public static final int action_container;

    public static final int action_divider;

    public static final int action_image;

    public static final int action_text;

    public static final int actions;

    public static final int async = 0x7f07001e;

    public static final int blocking = 0x7f07002e;

    public static final int chronometer;

    public static final int forever = 0x7f070059;

    public static final int icon;

    public static final int icon_group = 0x7f07005f;

    public static final int info;

    public static final int italic = 0x7f070064;

    public static final int line1;

    public static final int line3;

    public static final int normal = 0x7f070074;

    public static final int notification_background;

    public static final int notification_main_column;

    public static final int notification_main_column_container;

    public static final int right_icon;

    public static final int right_side;

    public static final int tag_transition_group;

    public static final int tag_unhandled_key_event_manager;

    public static final int tag_unhandled_key_listeners;

    public static final int text;

    public static final int text2;

    public static final int time;

    public static final int title;

    static {
      action_container = 0x7f07000e;
      action_divider = 0x7f070010;
      action_image = 0x7f070011;
      action_text = 0x7f070017;
      actions = 0x7f070018;
      chronometer = 0x7f07003d;
      icon = 0x7f07005e;
      info = 0x7f070063;
      line1 = 0x7f070067;
      line3 = 0x7f070068;
      notification_background = 0x7f070075;
      notification_main_column = 0x7f070076;
      notification_main_column_container = 0x7f070077;
      right_icon = 0x7f070089;
      right_side = 0x7f07008a;
      tag_transition_group = 0x7f0700a8;
      tag_unhandled_key_event_manager = 0x7f0700a9;
      tag_unhandled_key_listeners = 0x7f0700aa;
      text = 0x7f0700ab;
      text2 = 0x7f0700ac;
      time = 0x7f0700af;
      title = 0x7f0700b0;
    }

    private id() {}
  }

  public static final class integer {
    public static final int status_bar_notification_info_maxnum;

    static {
      status_bar_notification_info_maxnum = 0x7f080004;
    }

    private integer() {}
  }

  public static final class layout {
    public static final int notification_action;

    public static final int notification_action_tombstone;

    public static final int notification_template_custom_big;

    public static final int notification_template_icon_group = 0x7f090029;

    public static final int notification_template_part_chronometer = 0x7f09002d;

    public static final int notification_template_part_time = 0x7f09002e;

    static {
      notification_action = 0x7f090020;
      notification_action_tombstone = 0x7f090021;
      notification_template_custom_big = 0x7f090028;
    }

    private layout() {}
  }

  public static final class string {
    public static final int status_bar_notification_info_overflow;

    static {
      status_bar_notification_info_overflow = 0x7f0a002a;
    }

    private string() {}
  }

  public static final class style {
    public static final int TextAppearance_Compat_Notification = 0x7f0b00ec;

    public static final int TextAppearance_Compat_Notification_Info = 0x7f0b00ed;

    public static final int TextAppearance_Compat_Notification_Line2 = 0x7f0b00ef;

    public static final int TextAppearance_Compat_Notification_Time = 0x7f0b00f2;

    public static final int TextAppearance_Compat_Notification_Title = 0x7f0b00f4;

    public static final int Widget_Compat_NotificationActionContainer = 0x7f0b015e;

    public static final int Widget_Compat_NotificationActionText = 0x7f0b015f;

    private style() {}
  }

  public static final class styleable {
    public static final int ColorStateListItem_alpha;

    public static final int ColorStateListItem_android_alpha;

    public static final int ColorStateListItem_android_color;

    public static final int FontFamilyFont_android_font;

    public static final int FontFamilyFont_android_fontStyle;

    public static final int FontFamilyFont_android_fontVariationSettings;

    public static final int FontFamilyFont_android_fontWeight;

    public static final int FontFamilyFont_android_ttcIndex;

    public static final int FontFamilyFont_font;

    public static final int FontFamilyFont_fontStyle;

    public static final int FontFamilyFont_fontVariationSettings;

    public static final int FontFamilyFont_fontWeight;

    public static final int FontFamilyFont_ttcIndex;

    public static final int FontFamily_fontProviderAuthority;

    public static final int FontFamily_fontProviderCerts;

    public static final int FontFamily_fontProviderFetchStrategy;

    public static final int FontFamily_fontProviderFetchTimeout;

    public static final int FontFamily_fontProviderPackage;

    public static final int FontFamily_fontProviderQuery;

    public static final int GradientColorItem_android_color;

    public static final int GradientColorItem_android_offset;

    public static final int GradientColor_android_centerColor;

    public static final int GradientColor_android_centerX;

    public static final int GradientColor_android_centerY;

    public static final int GradientColor_android_endColor;

    public static final int GradientColor_android_endX;

    public static final int GradientColor_android_endY;

    public static final int GradientColor_android_gradientRadius;

    public static final int GradientColor_android_startColor;

    public static final int GradientColor_android_startX;

    public static final int GradientColor_android_startY;

    public static final int GradientColor_android_tileMode;

    public static final int GradientColor_android_type;

    public static final int[] ColorStateListItem;

    public static final int[] FontFamily;

    public static final int[] FontFamilyFont;

    public static final int[] GradientColor;

    public static final int[] GradientColorItem;

    static {
      ColorStateListItem_alpha = 2;
      ColorStateListItem_android_alpha = 1;
      ColorStateListItem_android_color = 0;
      FontFamilyFont_android_font = 0;
      FontFamilyFont_android_fontStyle = 2;
      FontFamilyFont_android_fontVariationSettings = 4;
      FontFamilyFont_android_fontWeight = 1;
      FontFamilyFont_android_ttcIndex = 3;
      FontFamilyFont_font = 5;
      FontFamilyFont_fontStyle = 6;
      FontFamilyFont_fontVariationSettings = 7;
      FontFamilyFont_fontWeight = 8;
      FontFamilyFont_ttcIndex = 9;
      FontFamily_fontProviderAuthority = 0;
      FontFamily_fontProviderCerts = 1;
      FontFamily_fontProviderFetchStrategy = 2;
      FontFamily_fontProviderFetchTimeout = 3;
      FontFamily_fontProviderPackage = 4;
      FontFamily_fontProviderQuery = 5;
      GradientColorItem_android_color = 0;
      GradientColorItem_android_offset = 1;
      GradientColor_android_centerColor = 7;
      GradientColor_android_centerX = 3;
      GradientColor_android_centerY = 4;
      GradientColor_android_endColor = 1;
      GradientColor_android_endX = 10;
      GradientColor_android_endY = 11;
      GradientColor_android_gradientRadius = 5;
      GradientColor_android_startColor = 0;
      GradientColor_android_startX = 8;
      GradientColor_android_startY = 9;
      GradientColor_android_tileMode = 6;
      GradientColor_android_type = 2;
      ColorStateListItem = new int[] {16843173, 16843551, 0x7f020027};
      FontFamily = new int[] {
        0x7f020075,
        0x7f020076,
        0x7f020077,
        0x7f020078,
        0x7f020079,
        0x7f02007a
      };
      FontFamilyFont = new int[] {
        16844082,
        16844083,
        16844095,
        16844143,
        16844144,
        0x7f020073,
        0x7f02007b,
        0x7f02007c,
        0x7f02007d,
        0x7f020103
      };
      GradientColor = new int[] {
        16843165,
        16843166,
        16843169,
        16843170,
        16843171,
        16843172,
        16843265,
        16843275,
        16844048,
        16844049,
        16844050,
        16844051
      };
      GradientColorItem = new int[] {16843173, 16844052};
    }

    private styleable() {}
  }
}
