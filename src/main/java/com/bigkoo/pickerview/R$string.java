/*
 * Maps string resource names to int identifiers, one public static final field per name, for code
 * that looks up text by identifier. Most fields are compile-time constants that the compiler
 * copies into the classes that use them. The eight picker fields are assigned in the static
 * initializer instead, so callers read them from this class at run time, and the first such read
 * triggers that initializer.
 */
package com.bigkoo.pickerview;

/**
 * Declared final with a private constructor, so the class cannot be subclassed or instantiated and
 * serves only as a holder of static values.
 */
public final class R$string {
    public static final int abc_action_bar_home_description = 2131886082;
    public static final int abc_action_bar_up_description = 2131886083;
    public static final int abc_action_menu_overflow_description = 2131886084;
    public static final int abc_action_mode_done = 2131886085;
    public static final int abc_activity_chooser_view_see_all = 2131886086;
    public static final int abc_activitychooserview_choose_application = 2131886087;
    public static final int abc_capital_off = 2131886088;
    public static final int abc_capital_on = 2131886089;
    public static final int abc_menu_alt_shortcut_label = 2131886090;
    public static final int abc_menu_ctrl_shortcut_label = 2131886091;
    public static final int abc_menu_delete_shortcut_label = 2131886092;
    public static final int abc_menu_enter_shortcut_label = 2131886093;
    public static final int abc_menu_function_shortcut_label = 2131886094;
    public static final int abc_menu_meta_shortcut_label = 2131886095;
    public static final int abc_menu_shift_shortcut_label = 2131886096;
    public static final int abc_menu_space_shortcut_label = 2131886097;
    public static final int abc_menu_sym_shortcut_label = 2131886098;
    public static final int abc_prepend_shortcut_label = 2131886099;
    public static final int abc_search_hint = 2131886100;
    public static final int abc_searchview_description_clear = 2131886101;
    public static final int abc_searchview_description_query = 2131886102;
    public static final int abc_searchview_description_search = 2131886103;
    public static final int abc_searchview_description_submit = 2131886104;
    public static final int abc_searchview_description_voice = 2131886105;
    public static final int abc_shareactionprovider_share_with = 2131886106;
    public static final int abc_shareactionprovider_share_with_application = 2131886107;
    public static final int abc_toolbar_collapse_description = 2131886108;
    public static final int app_name = 2131886158;
    /**
     * These blank finals have no initializer, so each must be assigned exactly once in the static
     * block below. Because they are not constant expressions, they cannot be used as switch case
     * labels.
     */
    public static final int pickerview_cancel;
    public static final int pickerview_day;
    public static final int pickerview_hours;
    public static final int pickerview_minutes;
    public static final int pickerview_month;
    public static final int pickerview_seconds;
    public static final int pickerview_submit;
    public static final int pickerview_year;
    public static final int search_menu_title = 2131886977;
    public static final int status_bar_notification_info_overflow = 2131887274;

    /**
     * Private so that no instance is ever created.
     */
    private R$string() {
    }

    static {
        // Runs once at class initialization. The eight identifiers are consecutive and follow the
        // declaration order, from cancel through year.
        pickerview_cancel = 2131886900;
        pickerview_day = 2131886901;
        pickerview_hours = 2131886902;
        pickerview_minutes = 2131886903;
        pickerview_month = 2131886904;
        pickerview_seconds = 2131886905;
        pickerview_submit = 2131886906;
        pickerview_year = 2131886907;
    }
}
