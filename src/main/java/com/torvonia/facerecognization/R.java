package com.torvonia.facerecognization;

public final class R {

    public static final class anim
    {
                public static final int slide_in_bottom = 2131034145;
                public static final int slide_in_left = 2131034146;
                public static final int slide_in_right = 2131034147;
                public static final int slide_out_bottom = 2131034151;
                public static final int slide_out_left = 2131034152;
                public static final int slide_out_right = 2131034153;
    }



    public static final class color
    {
        public static final int back_blue = 2131623962;
        public static final int back_fragment_main_line = 2131623963;
        public static final int back_gray = 2131623964;
        public static final int back_gray_line = 2131623965;
        public static final int back_list_zero = 2131623966;
        public static final int black = 2131623976;
        public static final int btn_no_login_white = 2131623991;
        public static final int cashier_menu = 2131623999;
        public static final int color_dai_pingjia = 2131624016;
        public static final int color_daifeedback = 2131624017;
        public static final int color_daiqueren = 2131624018;
        public static final int color_makeit = 2131624029;
        public static final int device_select = 2131624069;
        public static final int layout_reveipt_back = 2131624111;
        public static final int money_color = 2131624135;
        public static final int possible_result_points = 2131624148;
        public static final int red = 2131624161;
        public static final int red_light = 2131624164;
        public static final int result_view = 2131624165;
        public static final int transparent = 2131624191;
        public static final int tv_3_black = 2131624192;
        public static final int tv_4_black = 2131624193;
        public static final int tv_4_hint_black = 2131624194;
        public static final int tv_6_black = 2131624195;
        public static final int tv_9_black = 2131624196;
        public static final int tv_cashier_menu = 2131624197;
        public static final int tv_detail_blue = 2131624198;
        public static final int tv_receipt_amount = 2131624199;
        public static final int tv_receipt_money = 2131624200;
        public static final int tv_receipt_num = 2131624201;
        public static final int tv_settle_state = 2131624202;
        public static final int tv_text_blue = 2131624204;
        public static final int tv_text_no_blue = 2131624205;
        public static final int viewfinder_mask = 2131624206;
        public static final int vouchers_gold = 2131624207;
        public static final int vouchers_red = 2131624208;
        public static final int watermelon = 2131624212;
        public static final int white = 2131624213;
        public static final int yellow = 2131624214;
    }

    public static final class dimen
    {
        public static final int activity_horizontal_margin = 2131296282;
        public static final int activity_vertical_margin = 2131296340;
    }



    public static final class drawable
    {
        public static final int eat = 2130837740;
        public static final int ic_launcher = 2130837789;
       public static final int icon_information_fail=2130837848;
        public static final int icon_information_success = 2130837849;

        public static final int img_actionbar_back=2130837936;
        public static final int img_face_front=2130837937;
        public static final int img_face_head=2130837938;
        public static final int img_face_left_head =2130837939;
        public static final int img_face_mouth = 2130837940;
        public static final int img_face_open_mouth = 2130837941;
        public static final int img_face_rect = 2130837942;
        public static final int img_face_right_head = 2130837943;
    }

    public static final class id
    {
        public static final int action_settings = 2131691315;
        public static final int img_action_left = 2131689648;
        public static final int img_action_right = 2131689652;
        public static final int img_fragment_face_anim = 2131690444;
        public static final int layout_loading_dialog = 2131690407;
        public static final int layout_reg_contain = 2131690037;
        public static final int layout_parent_fragmenthost = 2131690038;
        public static final int progressBar1 = 2131690408;
        public static final int surface_fragment_face_face = 2131690443;
        public static final int surface_fragment_face_preview = 2131690442;
        public static final int tv_action_left = 2131689649;
        public static final int tv_action_right = 2131689651;
        public static final int tv_action_title = 2131689650;
        public static final int tv_dialog_message = 2131690409;
    }

    public static final class layout
    {
        public static final int action_bar = 2130968602;
        public static final int activity_main = 2130968659;
        public static final int activity_parent = 2130968676;
        public static final int dialog_loading = 2130968774;
        public static final int fragment_face = 2130968797;
    }

    public static final class menu
    {
    	public static final int main = 2131755010;
    }

    public static final class string
    {
        public static final int action_settings = 2131230856;
        public static final int app_id = 2131230863;
        public static final int app_name = 2131230864;
        public static final int hello_world = 2131230943;
    }

    public static final class style
    {
    	public static final int AppBaseTheme = 2131361804;
    	public static final int AppTheme = 2131361945;
    	public static final int new_circle_progress = 2131362212;
        public static final int textStyle = 2131362217;
    }

}
