/*
 * Defines numeric view identifiers as static final int constants; BaseSpinnerAdapter uses
 * text_view_spinner to find the TextView inside each spinner row it inflates.
 */
package spinner;

/**
 * These are compile-time constants, which javac copies into each class that reads them, so a
 * changed value reaches a caller only after that caller is recompiled.
 */
public final class ResourceIds {
    /**
     * Each value must equal the id given to the same name in the app's compiled resources;
     * findViewById returns null for a number that no view carries, and a caller using that result
     * then fails.
     */
    public static final int action0 = 2131296316;
    public static final int action_bar = 2131296317;
    public static final int action_bar_activity_content = 2131296318;
    public static final int action_bar_container = 2131296319;
    public static final int action_bar_root = 2131296320;
    public static final int action_bar_spinner = 2131296321;
    public static final int action_bar_subtitle = 2131296322;
    public static final int action_bar_title = 2131296323;
    public static final int action_container = 2131296324;
    public static final int action_context_bar = 2131296325;
    public static final int action_divider = 2131296326;
    public static final int action_image = 2131296327;
    public static final int action_menu_divider = 2131296328;
    public static final int action_menu_presenter = 2131296329;
    public static final int action_mode_bar = 2131296330;
    public static final int action_mode_bar_stub = 2131296331;
    public static final int action_mode_close_button = 2131296332;
    public static final int action_text = 2131296333;
    public static final int actions = 2131296334;
    public static final int activity_chooser_view_content = 2131296335;
    public static final int add = 2131296337;
    public static final int alertTitle = 2131296352;
    public static final int always = 2131296355;
    public static final int beginning = 2131296398;
    public static final int bottom = 2131296404;
    public static final int buttonPanel = 2131296427;
    public static final int cancel_action = 2131296433;
    public static final int checkbox = 2131296463;
    public static final int chronometer = 2131296470;
    public static final int collapseActionView = 2131296480;
    public static final int contentPanel = 2131296504;
    public static final int custom = 2131296524;
    public static final int customPanel = 2131296525;
    public static final int decor_content_parent = 2131296543;
    public static final int default_activity_button = 2131296544;
    public static final int disableHome = 2131296567;
    public static final int edit_query = 2131296587;
    public static final int end = 2131296600;
    public static final int end_padder = 2131296602;
    public static final int expand_activities_button = 2131296621;
    public static final int expanded_menu = 2131296624;
    public static final int home = 2131296781;
    public static final int homeAsUp = 2131296782;
    public static final int icon = 2131296786;
    public static final int icon_group = 2131296787;
    public static final int ifRoom = 2131296790;
    public static final int image = 2131296793;
    public static final int info = 2131296825;
    public static final int line1 = 2131296955;
    public static final int line3 = 2131296956;
    public static final int listMode = 2131296963;
    public static final int list_item = 2131296964;
    public static final int media_actions = 2131297048;
    public static final int middle = 2131297068;
    public static final int multiply = 2131297122;
    public static final int never = 2131297128;
    public static final int none = 2131297134;
    public static final int normal = 2131297135;
    public static final int notification_background = 2131297140;
    public static final int notification_main_column = 2131297141;
    public static final int notification_main_column_container = 2131297142;
    public static final int parentPanel = 2131297169;
    public static final int progress_circular = 2131297222;
    public static final int progress_horizontal = 2131297224;
    public static final int radio = 2131297231;
    public static final int right_icon = 2131297273;
    public static final int right_side = 2131297274;
    public static final int screen = 2131297332;
    public static final int scrollIndicatorDown = 2131297334;
    public static final int scrollIndicatorUp = 2131297335;
    public static final int scrollView = 2131297336;
    public static final int search_badge = 2131297338;
    public static final int search_bar = 2131297339;
    public static final int search_button = 2131297340;
    public static final int search_close_btn = 2131297341;
    public static final int search_edit_frame = 2131297343;
    public static final int search_go_btn = 2131297344;
    public static final int search_mag_icon = 2131297345;
    public static final int search_plate = 2131297346;
    public static final int search_src_text = 2131297347;
    public static final int search_voice_btn = 2131297348;
    public static final int select_dialog_listview = 2131297352;
    public static final int shortcut = 2131297373;
    public static final int showCustom = 2131297374;
    public static final int showHome = 2131297375;
    public static final int showTitle = 2131297376;
    public static final int spacer = 2131297394;
    public static final int split_action_bar = 2131297397;
    public static final int src_atop = 2131297401;
    public static final int src_in = 2131297402;
    public static final int src_over = 2131297403;
    public static final int status_bar_latest_event_content = 2131297415;
    public static final int submenuarrow = 2131297420;
    public static final int submit_area = 2131297421;
    public static final int tabMode = 2131297425;
    public static final int text = 2131297447;
    public static final int text2 = 2131297448;
    public static final int textSpacerNoButtons = 2131297450;
    public static final int textSpacerNoTitle = 2131297451;
    /**
     * Read by BaseSpinnerAdapter.getView: the inflated row must contain a TextView with this id; a
     * missing view leaves textView null, and a view of another type fails the cast.
     */
    public static final int text_view_spinner = 2131297465;
    public static final int time = 2131297473;
    public static final int title = 2131297480;
    public static final int titleDividerNoCustom = 2131297482;
    public static final int title_template = 2131297485;
    public static final int top = 2131297490;
    public static final int topPanel = 2131297491;
    public static final int up = 2131297738;
    public static final int useLogo = 2131297739;
    public static final int withText = 2131297821;
    public static final int wrap_content = 2131297824;
}
