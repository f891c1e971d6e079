/*
 * Stand-in for the resource class of the city picker library (liji citypickerview, not served by
 * any registry): only the fields the profile screen names. The resources themselves are the app's
 * (the library's resources were merged into the app's R, as in the first commit's R).
 */
package com.lljjcoder.style.citypickerview;

public final class R {
    private R() {
    }

    public static final class layout {
        public static final int pop_citypicker = com.fenrelor.syb.R.layout.pop_citypicker;
    }

    public static final class id {
        public static final int id_province = com.fenrelor.syb.R.id.id_province;
        public static final int id_city = com.fenrelor.syb.R.id.id_city;
        public static final int id_district = com.fenrelor.syb.R.id.id_district;
        public static final int rl_title = com.fenrelor.syb.R.id.rl_title;
        public static final int tv_confirm = com.fenrelor.syb.R.id.tv_confirm;
        public static final int tv_title = com.fenrelor.syb.R.id.tv_title;
        public static final int tv_cancel = com.fenrelor.syb.R.id.tv_cancel;
    }

    public static final class style {
        public static final int AnimBottom = com.fenrelor.syb.R.style.AnimBottom;
    }
}
