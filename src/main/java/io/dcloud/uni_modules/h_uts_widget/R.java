package io.dcloud.uni_modules.h_uts_widget;

public final class R {
    private R() {
    }

    public static final class color {
        private color() {
        }

        public static int widget_bg_color = 2131034378;
        public static int widget_date_bg = 2131034379;
        public static int widget_fixed_white = 2131034380;
        public static int widget_fixed_white_alpha = 2131034381;
        public static int widget_grad_end = 2131034382;
        public static int widget_grad_start = 2131034383;
        public static int widget_icon_bg = 2131034384;
        public static int widget_positive = 2131034385;
        public static int widget_primary = 2131034386;
        public static int widget_primary_alpha_10 = 2131034387;
        public static int widget_primary_alpha_40 = 2131034388;
        public static int widget_stroke_color = 2131034389;
        public static int widget_text_secondary = 2131034390;
        public static int widget_text_title = 2131034391;
        public static int widget_white = 2131034392;
    }

    public static final class drawable {
        private drawable() {
        }

        public static int ic_add = 2131165308;
        public static int ic_calendar = 2131165309;
        public static int ic_chart = 2131165316;
        public static int ic_time = 2131165323;
        public static int widget_bar = 2131165454;
        public static int widget_bar_active = 2131165455;
        public static int widget_bg = 2131165456;
        public static int widget_cover_rounded = 2131165457;
        public static int widget_date_card_bg = 2131165458;
        public static int widget_dot = 2131165459;
        public static int widget_gradient_overlay = 2131165460;
        public static int widget_icon_bg = 2131165461;
        public static int widget_memory_bg = 2131165462;
        public static int widget_placeholder = 2131165463;
        public static int widget_tag_bg = 2131165464;
    }

    public static final class id {
        private id() {
        }

        public static int widget_container = 2131231357;
        public static int widget_countdown = 2131231358;
        public static int widget_countdown_suffix = 2131231359;
        public static int widget_cover = 2131231360;
        public static int widget_date = 2131231361;
        public static int widget_empty_hint = 2131231362;
        public static int widget_empty_text = 2131231363;
        public static int widget_more = 2131231364;
        public static int widget_tag = 2131231365;
        public static int widget_title = 2131231366;
        public static int widget_venue = 2131231367;
    }

    public static final class layout {
        private layout() {
        }

        public static int widget_memory = 2131427489;
        public static int widget_memory_empty = 2131427490;
        public static int widget_schedule = 2131427491;
        public static int widget_schedule_empty = 2131427492;
    }

    public static final class string {
        private string() {
        }

        public static int widget_memory_description = 2131755207;
        public static int widget_memory_title = 2131755208;
        public static int widget_schedule_description = 2131755209;
        public static int widget_schedule_title = 2131755210;
    }

    public static final class xml {
        private xml() {
        }

        public static int widget_memory_info = 2131951623;
        public static int widget_schedule_info = 2131951624;
    }
}
