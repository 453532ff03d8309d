package com.garvimex.mobile.roadmain;

public final class R {
    public static final class anim {
        public static final int activity_close=0x7f040000;
        public static final int activity_open=0x7f040001;
        public static final int left_in=0x7f040002;
        public static final int left_out=0x7f040003;
        public static final int new_dync_in_from_right=0x7f040004;
        public static final int progressbar_alpha_animation_out=0x7f040005;
        public static final int push_bottom_in=0x7f040006;
        public static final int push_bottom_in2=0x7f040007;
        public static final int push_bottom_out=0x7f040008;
        public static final int push_top_in=0x7f040009;
        public static final int push_top_out=0x7f04000a;
        public static final int slide_in_left=0x7f04000b;
        public static final int slide_in_right=0x7f04000c;
        public static final int slide_out_left=0x7f04000d;
        public static final int slide_out_right=0x7f04000e;
    }
    public static final class array {
        public static final int arrayAxle=0x7f070000;
        public static final int roadEvent=0x7f070001;
    }
    public static final class attr {
        public static final int input_type=0x7f010000;
        public static final int is_Select=0x7f010001;
        public static final int background=0x7f010002;
        public static final int hint=0x7f010003;
        public static final int left_drawble=0x7f010004;
        public static final int right_drawble=0x7f010005;
        public static final int lable_content=0x7f010006;
        public static final int decimallength=0x7f010007;
        public static final int integerlength=0x7f010008;
        public static final int max_length=0x7f010009;
        public static final int border_thickness=0x7f01000a;
        public static final int border_inside_color=0x7f01000b;
        public static final int border_outside_color=0x7f01000c;
        public static final int horizontalSpacing=0x7f01000d;
        public static final int verticalSpacing=0x7f01000e;
    }
    public static final class color {
        public static final int backgrand=0x7f08000f;
        public static final int black=0x7f080010;
        public static final int my_color_1=0x7f080003;
        public static final int my_color_10=0x7f08000c;
        public static final int my_color_11=0x7f08000d;
        public static final int my_color_12=0x7f08000e;
        public static final int my_color_2=0x7f080004;
        public static final int my_color_3=0x7f080005;
        public static final int my_color_4=0x7f080006;
        public static final int my_color_5=0x7f080007;
        public static final int my_color_6=0x7f080008;
        public static final int my_color_7=0x7f080009;
        public static final int my_color_8=0x7f08000a;
        public static final int my_color_9=0x7f08000b;
        public static final int my_color_line=0x7f080002;
        public static final int my_color_white=0x7f080001;
        public static final int tb_munion_item_force=0x7f080011;
        public static final int transparent=0x7f080000;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f090000;
        public static final int activity_vertical_margin=0x7f090001;
        public static final int index_bar_view_text_size=0x7f090002;
        public static final int index_bar_view_width=0x7f090003;
        public static final int index_bar_view_margin=0x7f090004;
        public static final int fontsize24px=0x7f090005;
        public static final int fontsize26px=0x7f090006;
        public static final int fontsize28px=0x7f090007;
        public static final int fontsize30px=0x7f090008;
        public static final int fontsize32px=0x7f090009;
        public static final int fontsize34px=0x7f09000a;
        public static final int fontsize36px=0x7f09000b;
        public static final int fontsize38px=0x7f09000c;
        public static final int fontsize40px=0x7f09000d;
        public static final int fontsize42px=0x7f09000e;
        public static final int fontsize44px=0x7f09000f;
        public static final int fontsize46px=0x7f090010;
        public static final int fontsize48px=0x7f090011;
        public static final int fontsize50px=0x7f090012;
        public static final int fontsize52px=0x7f090013;
        public static final int fontsize80px=0x7f090014;
        public static final int fontsize150px=0x7f090015;
    }
    public static final class drawable {
        public static final int aboutbottom=0x7f020000;
        public static final int amount_item_selector=0x7f020001;
        public static final int arrow=0x7f020002;
        public static final int back=0x7f020003;
        public static final int back_circle=0x7f020004;
        public static final int back_off=0x7f020005;
        public static final int back_right=0x7f020006;
        public static final int back_up=0x7f020007;
        public static final int back_wenzi=0x7f020008;
        public static final int back_wenzi_down=0x7f020009;
        public static final int back_wenzi_up=0x7f02000a;
        public static final int back_yuanjiao=0x7f02000b;
        public static final int back_yuanjiao_press=0x7f02000c;
        public static final int back_yuanjiao_progress=0x7f02000d;
        public static final int base_indicator_dot_selected=0x7f02000e;
        public static final int bg_yuanjiao_dioa=0x7f02000f;
        public static final int bg_yuanjiao_dioa_list=0x7f020010;
        public static final int bg_yuanjiaobottom_dioa=0x7f020011;
        public static final int bottom_bg=0x7f020012;
        public static final int bridge=0x7f020013;
        public static final int btn_keyboard_key=0x7f020014;
        public static final int btn_keyboard_other=0x7f020015;
        public static final int button_addcar_bg=0x7f020016;
        public static final int button_addcar_dia=0x7f020017;
        public static final int button_addcar_press_dioa=0x7f020018;
        public static final int button_address_bg=0x7f020019;
        public static final int button_address_dia=0x7f02001a;
        public static final int button_bg_green=0x7f02001b;
        public static final int button_bg_green_off=0x7f02001c;
        public static final int button_bg_on=0x7f02001d;
        public static final int button_bg_press=0x7f02001e;
        public static final int button_cancle=0x7f02001f;
        public static final int button_channel_dia=0x7f020020;
        public static final int button_channel_press_dioa=0x7f020021;
        public static final int button_chepai_bg=0x7f020022;
        public static final int button_chepai_dia=0x7f020023;
        public static final int button_chepai_press_dioa=0x7f020024;
        public static final int button_chnnel_dia=0x7f020025;
        public static final int button_chnnel_diaooo=0x7f020026;
        public static final int button_chnnel_huise_dia=0x7f020027;
        public static final int button_email=0x7f020028;
        public static final int button_etc=0x7f020029;
        public static final int button_etc_ok_on=0x7f02002a;
        public static final int button_etc_ok_press=0x7f02002b;
        public static final int button_friend=0x7f02002c;
        public static final int button_highspeedreserve=0x7f02002d;
        public static final int button_juse=0x7f02002e;
        public static final int button_juse_on=0x7f02002f;
        public static final int button_juse_press=0x7f020030;
        public static final int button_login=0x7f020031;
        public static final int button_login_dia=0x7f020032;
        public static final int button_ok=0x7f020033;
        public static final int button_order=0x7f020034;
        public static final int button_pay_cancle_on=0x7f020035;
        public static final int button_pay_cancle_press=0x7f020036;
        public static final int button_pay_ok_on=0x7f020037;
        public static final int button_pay_ok_press=0x7f020038;
        public static final int button_quancun=0x7f020039;
        public static final int button_radius=0x7f02003a;
        public static final int button_tixing_bg=0x7f02003b;
        public static final int button_tixing_dia=0x7f02003c;
        public static final int button_tixing_press_dioa=0x7f02003d;
        public static final int button_tuijian=0x7f02003e;
        public static final int button_yuanjiao=0x7f02003f;
        public static final int button_yuanjiao_dia=0x7f020040;
        public static final int button_yuanjiao_etc=0x7f020041;
        public static final int button_yuanjiao_fff=0x7f020042;
        public static final int button_yuanjiao_friend=0x7f020043;
        public static final int button_yuanjiao_huise=0x7f020044;
        public static final int button_yuanjiao_huise_a6a6a6=0x7f020045;
        public static final int button_yuanjiao_huise_dia=0x7f020046;
        public static final int button_yuanjiao_huise_leftright=0x7f020047;
        public static final int button_yuanjiao_leftright=0x7f020048;
        public static final int button_yuanjiao_order=0x7f020049;
        public static final int button_yuanjiao_press=0x7f02004a;
        public static final int button_yuanjiao_press_dioa=0x7f02004b;
        public static final int button_yuanjiao_press_friend=0x7f02004c;
        public static final int button_yuanjiao_press_leftright=0x7f02004d;
        public static final int button_yuanjiao_press_order=0x7f02004e;
        public static final int button_yuanjiao_press_quancun=0x7f02004f;
        public static final int button_yuanjiao_quancun=0x7f020050;
        public static final int button_yuanjiao_tongxingfei=0x7f020051;
        public static final int button_yuanjiao_weizhang=0x7f020052;
        public static final int button_yuanjiao_zhongchou=0x7f020053;
        public static final int button_yzm=0x7f020054;
        public static final int carillegalimg=0x7f020055;
        public static final int check=0x7f020056;
        public static final int check_chongzhi=0x7f020057;
        public static final int check_chongzhi_off=0x7f020058;
        public static final int check_chongzhi_on=0x7f020059;
        public static final int check_off=0x7f02005a;
        public static final int check_on=0x7f02005b;
        public static final int city=0x7f02005c;
        public static final int cust_progress_ico=0x7f02005d;
        public static final int cust_progress_ico_second=0x7f02005e;
        public static final int cust_progress_ico_third=0x7f02005f;
        public static final int del=0x7f020060;
        public static final int dialog_check=0x7f020061;
        public static final int dj_close_down=0x7f020062;
        public static final int dj_close_up=0x7f020063;
        public static final int dj_fenxiang_icon_down=0x7f020064;
        public static final int dj_fenxiang_icon_up=0x7f020065;
        public static final int dj_gerenz_btn=0x7f020066;
        public static final int dj_guanzhu_icon_down=0x7f020067;
        public static final int dj_guanzhu_icon_up=0x7f020068;
        public static final int dj_jiantour_btn=0x7f020069;
        public static final int dj_map_textbg=0x7f02006a;
        public static final int dj_mpose=0x7f02006b;
        public static final int dj_myorder_btn_down=0x7f02006c;
        public static final int dj_myorder_btn_up=0x7f02006d;
        public static final int dj_rjiantou_btn=0x7f02006e;
        public static final int dj_sear_btn=0x7f02006f;
        public static final int dj_search_btn=0x7f020070;
        public static final int dj_zjiantou_btn=0x7f020071;
        public static final int dl_alpicchioce_icon=0x7f020072;
        public static final int dl_an_icon=0x7f020073;
        public static final int dl_camera_icon=0x7f020074;
        public static final int dl_carbox_icon=0x7f020075;
        public static final int dl_card_ico=0x7f020076;
        public static final int dl_cdf_ico=0x7f020077;
        public static final int dl_change_btn_off=0x7f020078;
        public static final int dl_change_btn_on=0x7f020079;
        public static final int dl_chioce_icon=0x7f02007a;
        public static final int dl_count_ico=0x7f02007b;
        public static final int dl_details_ico=0x7f02007c;
        public static final int dl_ditu_dingwei_ico=0x7f02007d;
        public static final int dl_ditu_huodong_ico=0x7f02007e;
        public static final int dl_ditu_huozai_ico=0x7f02007f;
        public static final int dl_ditu_luzhang_ico=0x7f020080;
        public static final int dl_ditu_qita_ico=0x7f020081;
        public static final int dl_ditu_shigu_ico=0x7f020082;
        public static final int dl_ditu_tianqi_ico=0x7f020083;
        public static final int dl_ditu_zaihai_ico=0x7f020084;
        public static final int dl_ditufangda=0x7f020085;
        public static final int dl_ditulight_ico=0x7f020086;
        public static final int dl_ditulightclose_ico=0x7f020087;
        public static final int dl_ditusuoxiao=0x7f020088;
        public static final int dl_etc_icon=0x7f020089;
        public static final int dl_gaosuluxian=0x7f02008a;
        public static final int dl_go_ico=0x7f02008b;
        public static final int dl_increase_ico=0x7f02008c;
        public static final int dl_inform_ico=0x7f02008d;
        public static final int dl_jiantou_icon=0x7f02008e;
        public static final int dl_line_icon=0x7f02008f;
        public static final int dl_load_ico_off=0x7f020090;
        public static final int dl_load_ico_on=0x7f020091;
        public static final int dl_mapin_ico=0x7f020092;
        public static final int dl_mapleft_ico=0x7f020093;
        public static final int dl_mops_check_off_ico=0x7f020094;
        public static final int dl_mopslanyasousuo_icon=0x7f020095;
        public static final int dl_myshiming_di_ico=0x7f020096;
        public static final int dl_norecord_ico=0x7f020097;
        public static final int dl_packup_icon=0x7f020098;
        public static final int dl_picchioceon_icon=0x7f020099;
        public static final int dl_picgroud_icon=0x7f02009a;
        public static final int dl_picturelit_icon=0x7f02009b;
        public static final int dl_pictureupload_icon=0x7f02009c;
        public static final int dl_question_ico=0x7f02009d;
        public static final int dl_sec_ico=0x7f02009e;
        public static final int dl_shigong_ico=0x7f02009f;
        public static final int dl_sort_icon=0x7f0200a0;
        public static final int dl_sort_icon_off=0x7f0200a1;
        public static final int dl_sort_icon_on=0x7f0200a2;
        public static final int dl_sousuo_ico=0x7f0200a3;
        public static final int dl_state_icon=0x7f0200a4;
        public static final int dl_state_icon_off=0x7f0200a5;
        public static final int dl_state_icon_on=0x7f0200a6;
        public static final int dl_tianjia_ico=0x7f0200a7;
        public static final int dl_time_icon=0x7f0200a8;
        public static final int dl_wode_bg=0x7f0200a9;
        public static final int dl_wodeweizhi_ico=0x7f0200aa;
        public static final int dl_youxiajiantou_icon=0x7f0200ab;
        public static final int dl_zcxiangqingpic_icon=0x7f0200ac;
        public static final int dot_focused=0x7f0200ad;
        public static final int dot_normal=0x7f0200ae;
        public static final int duigou1=0x7f0200af;
        public static final int edit_delete=0x7f0200b0;
        public static final int edit_pw=0x7f0200b1;
        public static final int edit_selector=0x7f0200b2;
        public static final int edit_shape=0x7f0200b3;
        public static final int edit_shape_unfocuse=0x7f0200b4;
        public static final int edit_show_pw_off=0x7f0200b5;
        public static final int edit_show_pw_on=0x7f0200b6;
        public static final int edit_user=0x7f0200b7;
        public static final int email_off=0x7f0200b8;
        public static final int email_on=0x7f0200b9;
        public static final int emotionstore_progresscancelbtn=0x7f0200ba;
        public static final int friend=0x7f0200bb;
        public static final int gouhao=0x7f0200bc;
        public static final int gouzi2=0x7f0200bd;
        public static final int help=0x7f0200be;
        public static final int highspeed_add=0x7f0200bf;
        public static final int highspeed_dot=0x7f0200c0;
        public static final int highspeed_end=0x7f0200c1;
        public static final int highspeed_gaosu_ico=0x7f0200c2;
        public static final int highspeed_histroy_ico=0x7f0200c3;
        public static final int highspeed_start=0x7f0200c4;
        public static final int highspeed_youhao_ico=0x7f0200c5;
        public static final int highspeedreserve=0x7f0200c6;
        public static final int highspeedreserve_down=0x7f0200c7;
        public static final int ic_arrow=0x7f0200c8;
        public static final int ic_launcher=0x7f0200c9;
        public static final int ic_search=0x7f0200ca;
        public static final int illegaladdcaroff=0x7f0200cb;
        public static final int illegaladdcaron=0x7f0200cc;
        public static final int jiantou_bottom=0x7f0200cd;
        public static final int jiantou_bottom_text=0x7f0200ce;
        public static final int jiantou_right=0x7f0200cf;
        public static final int jiantou_top_text=0x7f0200d0;
        public static final int jisuan_off=0x7f0200d1;
        public static final int jisuan_on=0x7f0200d2;
        public static final int layout_border=0x7f0200d3;
        public static final int layout_border_bottom=0x7f0200d4;
        public static final int layout_border_bottom0=0x7f0200d5;
        public static final int layout_border_bottom15=0x7f0200d6;
        public static final int layout_border_bottom5=0x7f0200d7;
        public static final int layout_border_bottom_green=0x7f0200d8;
        public static final int layout_border_bottom_green_tab_trans=0x7f0200d9;
        public static final int layout_border_bottom_no_leftpading=0x7f0200da;
        public static final int layout_border_bottom_tab_trans=0x7f0200db;
        public static final int layout_border_bottom_transparent_no_leftpading=0x7f0200dc;
        public static final int layout_border_bottomtop=0x7f0200dd;
        public static final int layout_border_bottomtop0=0x7f0200de;
        public static final int layout_border_circle=0x7f0200df;
        public static final int layout_border_circle_green=0x7f0200e0;
        public static final int layout_border_circle_green_border=0x7f0200e1;
        public static final int layout_border_gswhite=0x7f0200e2;
        public static final int layout_border_left=0x7f0200e3;
        public static final int layout_border_nopadding_bottom=0x7f0200e4;
        public static final int layout_border_right=0x7f0200e5;
        public static final int layout_border_suggest=0x7f0200e6;
        public static final int layout_border_transparent=0x7f0200e7;
        public static final int layout_border_transparent0=0x7f0200e8;
        public static final int layout_border_transparent10=0x7f0200e9;
        public static final int layout_border_white=0x7f0200ea;
        public static final int layout_shape=0x7f0200eb;
        public static final int list1=0x7f0200ec;
        public static final int list10=0x7f0200ed;
        public static final int list11=0x7f0200ee;
        public static final int list12=0x7f0200ef;
        public static final int list13=0x7f0200f0;
        public static final int list14=0x7f0200f1;
        public static final int list15=0x7f0200f2;
        public static final int list16=0x7f0200f3;
        public static final int list17=0x7f0200f4;
        public static final int list18=0x7f0200f5;
        public static final int list2=0x7f0200f6;
        public static final int list3=0x7f0200f7;
        public static final int list4=0x7f0200f8;
        public static final int list5=0x7f0200f9;
        public static final int list6=0x7f0200fa;
        public static final int list7=0x7f0200fb;
        public static final int list8=0x7f0200fc;
        public static final int list9=0x7f0200fd;
        public static final int list_item_back=0x7f0200fe;
        public static final int list_item_back_border=0x7f0200ff;
        public static final int list_item_back_off=0x7f020100;
        public static final int list_item_back_off_border=0x7f020101;
        public static final int list_item_back_on=0x7f020102;
        public static final int list_item_back_on_border=0x7f020103;
        public static final int login_btn=0x7f020104;
        public static final int login_head=0x7f020105;
        public static final int login_head_bg=0x7f020106;
        public static final int login_on=0x7f020107;
        public static final int login_press=0x7f020108;
        public static final int logo=0x7f020109;
        public static final int ltk_delete=0x7f02010a;
        public static final int map_ground=0x7f02010b;
        public static final int more_about=0x7f02010c;
        public static final int more_kf_phone=0x7f02010d;
        public static final int more_updatepwd=0x7f02010e;
        public static final int more_version=0x7f02010f;
        public static final int myinfo_list_1=0x7f020110;
        public static final int myinfo_list_2=0x7f020111;
        public static final int myinfo_list_3=0x7f020112;
        public static final int myinfo_list_4=0x7f020113;
        public static final int myorder=0x7f020114;
        public static final int new_version=0x7f020115;
        public static final int no_address=0x7f020116;
        public static final int nocar=0x7f020117;
        public static final int normal_key_bg=0x7f020118;
        public static final int normal_key_hl_bg=0x7f020119;
        public static final int nothing_ship=0x7f02011a;
        public static final int order=0x7f02011b;
        public static final int order_item_cancel_btn_selector=0x7f02011c;
        public static final int order_item_selector=0x7f02011d;
        public static final int order_item_shape_unfocuse=0x7f02011e;
        public static final int order_not_btn_selectior=0x7f02011f;
        public static final int order_spinner_selected_icon=0x7f020120;
        public static final int order_spinner_unselected_icon=0x7f020121;
        public static final int order_text_shape=0x7f020122;
        public static final int other_down=0x7f020123;
        public static final int other_up=0x7f020124;
        public static final int popup=0x7f020125;
        public static final int popupm=0x7f020126;
        public static final int position=0x7f020127;
        public static final int progress_bg=0x7f020128;
        public static final int progress_ico=0x7f020129;
        public static final int progress_list=0x7f02012a;
        public static final int prompt_delete=0x7f02012b;
        public static final int qq_off=0x7f02012c;
        public static final int qq_on=0x7f02012d;
        public static final int quancun=0x7f02012e;
        public static final int qzone_off=0x7f02012f;
        public static final int right_jiantou_litter=0x7f020130;
        public static final int rounded_rectangle_shape=0x7f020131;
        public static final int save_off=0x7f020132;
        public static final int save_on=0x7f020133;
        public static final int search=0x7f020134;
        public static final int search_bar_edit_normal=0x7f020135;
        public static final int search_bar_edit_pressed=0x7f020136;
        public static final int search_bar_edit_selector=0x7f020137;
        public static final int search_bar_icon_normal=0x7f020138;
        public static final int select_input=0x7f020139;
        public static final int select_position_bg=0x7f02013a;
        public static final int show_head_toast_bg=0x7f02013b;
        public static final int shuzi_down=0x7f02013c;
        public static final int shuzi_up=0x7f02013d;
        public static final int sidebar_background=0x7f02013e;
        public static final int sina_off=0x7f02013f;
        public static final int sound=0x7f020140;
        public static final int spinner_bg=0x7f020141;
        public static final int spinner_btn_selector=0x7f020142;
        public static final int splash=0x7f020143;
        public static final int station=0x7f020144;
        public static final int submmitbutbg=0x7f020145;
        public static final int summitbutbg=0x7f020146;
        public static final int sym_keyboard_delete=0x7f020147;
        public static final int sym_keyboard_space=0x7f020148;
        public static final int tab_selected_bg=0x7f020149;
        public static final int tb_munion_icon=0x7f02014a;
        public static final int tb_munion_item_selector=0x7f02014b;
        public static final int test=0x7f02014c;
        public static final int text_shape=0x7f02014d;
        public static final int text_shape_unfocuse=0x7f02014e;
        public static final int tlayout_shape=0x7f02014f;
        public static final int toast_bg=0x7f020150;
        public static final int top=0x7f020151;
        public static final int top_addcar=0x7f020152;
        public static final int top_jisuan=0x7f020153;
        public static final int top_save=0x7f020154;
        public static final int topjiantou=0x7f020155;
        public static final int touming=0x7f020156;
        public static final int tunnel=0x7f020157;
        public static final int umeng_common_gradient_green=0x7f020158;
        public static final int umeng_common_gradient_orange=0x7f020159;
        public static final int umeng_common_gradient_red=0x7f02015a;
        public static final int umeng_update_btn_check_off_focused_holo_light=0x7f02015b;
        public static final int umeng_update_btn_check_off_holo_light=0x7f02015c;
        public static final int umeng_update_btn_check_off_pressed_holo_light=0x7f02015d;
        public static final int umeng_update_btn_check_on_focused_holo_light=0x7f02015e;
        public static final int umeng_update_btn_check_on_holo_light=0x7f02015f;
        public static final int umeng_update_btn_check_on_pressed_holo_light=0x7f020160;
        public static final int umeng_update_button_cancel_bg_focused=0x7f020161;
        public static final int umeng_update_button_cancel_bg_normal=0x7f020162;
        public static final int umeng_update_button_cancel_bg_selector=0x7f020163;
        public static final int umeng_update_button_cancel_bg_tap=0x7f020164;
        public static final int umeng_update_button_check_selector=0x7f020165;
        public static final int umeng_update_button_close_bg_selector=0x7f020166;
        public static final int umeng_update_button_ok_bg_focused=0x7f020167;
        public static final int umeng_update_button_ok_bg_normal=0x7f020168;
        public static final int umeng_update_button_ok_bg_selector=0x7f020169;
        public static final int umeng_update_button_ok_bg_tap=0x7f02016a;
        public static final int umeng_update_close_bg_normal=0x7f02016b;
        public static final int umeng_update_close_bg_tap=0x7f02016c;
        public static final int umeng_update_dialog_bg=0x7f02016d;
        public static final int umeng_update_title_bg=0x7f02016e;
        public static final int umeng_update_wifi_disable=0x7f02016f;
        public static final int view_item_back=0x7f020170;
        public static final int xiatou=0x7f020171;
    }
    public static final class id {
        public static final int BackSquareOne=0x7f0c00b1;
        public static final int Commonaddress=0x7f0c00ad;
        public static final int addAddressText=0x7f0c00af;
        public static final int addressLeft=0x7f0c0017;
        public static final int addressList=0x7f0c00b0;
        public static final int addressRight=0x7f0c0018;
        public static final int addressText=0x7f0c00ba;
        public static final int addresslist=0x7f0c0042;
        public static final int autoCompleteTextView=0x7f0c00b9;
        public static final int btn_clear=0x7f0c005d;
        public static final int btn_loginout=0x7f0c0086;
        public static final int btn_search=0x7f0c0037;
        public static final int btn_submit=0x7f0c004a;
        public static final int btn_sumbit=0x7f0c006f;
        public static final int button1=0x7f0c001d;
        public static final int button2=0x7f0c001e;
        public static final int button3=0x7f0c001f;
        public static final int certificationStatus=0x7f0c00c1;
        public static final int checkBox1=0x7f0c0073;
        public static final int check_content=0x7f0c0074;
        public static final int cityName=0x7f0c009c;
        public static final int cityname=0x7f0c0092;
        public static final int clearHistory=0x7f0c00b8;
        public static final int commontext=0x7f0c00ae;
        public static final int currentRoad=0x7f0c0029;
        public static final int custom_dialog_cancel=0x7f0c00c3;
        public static final int custom_dialog_detial=0x7f0c0027;
        public static final int custom_dialog_ensure=0x7f0c00c4;
        public static final int custom_dialog_title=0x7f0c0025;
        public static final int datePicker1=0x7f0c002b;
        public static final int editEndPoint=0x7f0c00ac;
        public static final int editStartPoint=0x7f0c00ab;
        public static final int edit_1=0x7f0c0043;
        public static final int edit_2=0x7f0c0045;
        public static final int edit_3=0x7f0c0046;
        public static final int edit_4=0x7f0c0048;
        public static final int edit_city=0x7f0c0033;
        public static final int edit_code=0x7f0c0071;
        public static final int edit_content=0x7f0c0022;
        public static final int edit_content1=0x7f0c0065;
        public static final int edit_content2=0x7f0c0069;
        public static final int edit_content_address=0x7f0c00b5;
        public static final int edit_content_city=0x7f0c0036;
        public static final int edit_old_pwd=0x7f0c007c;
        public static final int edit_phone=0x7f0c0070;
        public static final int edit_pwd=0x7f0c007d;
        public static final int edit_repwd=0x7f0c007e;
        public static final int et_contact=0x7f0c006c;
        public static final int firstMyPosition=0x7f0c00b6;
        public static final int gestureImage=0x7f0c0099;
        public static final int get_sms_yzm=0x7f0c0079;
        public static final int highspeedName=0x7f0c009d;
        public static final int historyAddress_Item=0x7f0c005f;
        public static final int imageView1=0x7f0c0008;
        public static final int imageView2=0x7f0c000c;
        public static final int imageView3=0x7f0c000e;
        public static final int image_1=0x7f0c004b;
        public static final int image_delete=0x7f0c0023;
        public static final int image_end=0x7f0c005a;
        public static final int image_his_position=0x7f0c003d;
        public static final int image_ico=0x7f0c0030;
        public static final int image_my_position=0x7f0c0039;
        public static final int image_pwd=0x7f0c0024;
        public static final int image_reserve=0x7f0c0057;
        public static final int image_start=0x7f0c0058;
        public static final int img=0x7f0c0052;
        public static final int include1=0x7f0c0007;
        public static final int inditentImage=0x7f0c00b2;
        public static final int iphone_yzm=0x7f0c0078;
        public static final int isflase=0x7f0c0005;
        public static final int istrue=0x7f0c0006;
        public static final int jiantou_letter=0x7f0c0034;
        public static final int key=0x7f0c007f;
        public static final int keyboard_view=0x7f0c006b;
        public static final int layout1=0x7f0c00bb;
        public static final int layoutImage=0x7f0c00bd;
        public static final int layout_1=0x7f0c0044;
        public static final int layout_2=0x7f0c0040;
        public static final int layout_3=0x7f0c0047;
        public static final int layout_button=0x7f0c001c;
        public static final int layout_content=0x7f0c0060;
        public static final int layout_content1=0x7f0c0063;
        public static final int layout_content2=0x7f0c0067;
        public static final int layout_end=0x7f0c0059;
        public static final int layout_head=0x7f0c0013;
        public static final int layout_his_position=0x7f0c003c;
        public static final int layout_list=0x7f0c0084;
        public static final int layout_my_basicinfo=0x7f0c0087;
        public static final int layout_my_position=0x7f0c0038;
        public static final int layout_myinfo_birthday=0x7f0c008f;
        public static final int layout_myinfo_ico=0x7f0c0088;
        public static final int layout_myinfo_name=0x7f0c0089;
        public static final int layout_myinfo_setting=0x7f0c0091;
        public static final int layout_myinfo_sex=0x7f0c008d;
        public static final int layout_myinfo_tele=0x7f0c008b;
        public static final int layout_position=0x7f0c0054;
        public static final int layout_position_select=0x7f0c0055;
        public static final int layout_start=0x7f0c0056;
        public static final int layout_update=0x7f0c000b;
        public static final int left_btn=0x7f0c002c;
        public static final int line=0x7f0c0026;
        public static final int line1=0x7f0c0031;
        public static final int line2=0x7f0c004c;
        public static final int line7=0x7f0c005e;
        public static final int line_1=0x7f0c0019;
        public static final int line_2=0x7f0c003f;
        public static final int line_4=0x7f0c005b;
        public static final int line_5=0x7f0c005c;
        public static final int linear=0x7f0c0028;
        public static final int listView1=0x7f0c0014;
        public static final int login_btn=0x7f0c0081;
        public static final int map=0x7f0c0053;
        public static final int mapfragment=0x7f0c0098;
        public static final int mulite=0x7f0c0000;
        public static final int myImageView=0x7f0c00be;
        public static final int mylayout=0x7f0c0035;
        public static final int mylist=0x7f0c0041;
        public static final int mylistview=0x7f0c0085;
        public static final int mytext=0x7f0c0094;
        public static final int mywebview=0x7f0c007b;
        public static final int number=0x7f0c0001;
        public static final int onlyblank=0x7f0c00bf;
        public static final int phone=0x7f0c0002;
        public static final int poisearch=0x7f0c00a8;
        public static final int progress=0x7f0c0096;
        public static final int progressLayout=0x7f0c00a7;
        public static final int progress_content=0x7f0c0097;
        public static final int progress_layout=0x7f0c0095;
        public static final int progressbar=0x7f0c00cf;
        public static final int provincename=0x7f0c0093;
        public static final int re_password=0x7f0c0082;
        public static final int register=0x7f0c0083;
        public static final int right_btn=0x7f0c002e;
        public static final int right_text=0x7f0c002f;
        public static final int rl=0x7f0c00bc;
        public static final int roadCareImage=0x7f0c009f;
        public static final int roadCareText=0x7f0c00a0;
        public static final int roadImage=0x7f0c009a;
        public static final int roadIncidentLinear=0x7f0c009e;
        public static final int roaddetailLinear=0x7f0c009b;
        public static final int scrollView1=0x7f0c0080;
        public static final int scroll_content=0x7f0c00cd;
        public static final int searchLinear=0x7f0c00b3;
        public static final int selectPositionList=0x7f0c00b7;
        public static final int sousuoico=0x7f0c00b4;
        public static final int sumbit=0x7f0c0077;
        public static final int text=0x7f0c0003;
        public static final int textPassword=0x7f0c0004;
        public static final int textView1=0x7f0c0009;
        public static final int textView2=0x7f0c0012;
        public static final int textView3=0x7f0c000d;
        public static final int textView4=0x7f0c000f;
        public static final int textView5=0x7f0c0010;
        public static final int text_1=0x7f0c001a;
        public static final int text_birthday=0x7f0c0090;
        public static final int text_name=0x7f0c008a;
        public static final int text_sex=0x7f0c008e;
        public static final int text_tele=0x7f0c008c;
        public static final int title=0x7f0c002d;
        public static final int topcity=0x7f0c0032;
        public static final int tv_limit=0x7f0c006e;
        public static final int tv_suggestion=0x7f0c006d;
        public static final int txtDesc=0x7f0c00a6;
        public static final int txtDirect=0x7f0c00a3;
        public static final int txtEtime=0x7f0c00a5;
        public static final int txtState=0x7f0c00a1;
        public static final int txtStime=0x7f0c00a4;
        public static final int txtType=0x7f0c00a2;
        public static final int txt_1=0x7f0c0016;
        public static final int txt_2=0x7f0c0015;
        public static final int txt_3=0x7f0c0049;
        public static final int txt_code_ship=0x7f0c0072;
        public static final int txt_content=0x7f0c0020;
        public static final int txt_end=0x7f0c004e;
        public static final int txt_gaosu=0x7f0c0050;
        public static final int txt_his_position_lable=0x7f0c003e;
        public static final int txt_kefu=0x7f0c007a;
        public static final int txt_kf=0x7f0c0076;
        public static final int txt_lable=0x7f0c0021;
        public static final int txt_lable1=0x7f0c0066;
        public static final int txt_lable1_left=0x7f0c0064;
        public static final int txt_lable2=0x7f0c006a;
        public static final int txt_lable2_left=0x7f0c0068;
        public static final int txt_lable_kf=0x7f0c0075;
        public static final int txt_lable_left=0x7f0c0061;
        public static final int txt_lable_right=0x7f0c0062;
        public static final int txt_line=0x7f0c001b;
        public static final int txt_my_position_content=0x7f0c003b;
        public static final int txt_position_lable=0x7f0c003a;
        public static final int txt_ship=0x7f0c00c0;
        public static final int txt_start=0x7f0c004d;
        public static final int txt_tele=0x7f0c0011;
        public static final int txt_title=0x7f0c002a;
        public static final int txt_total_fee=0x7f0c004f;
        public static final int txt_version=0x7f0c000a;
        public static final int txt_youhao=0x7f0c0051;
        public static final int umeng_update_content=0x7f0c00c8;
        public static final int umeng_update_frame=0x7f0c00c5;
        public static final int umeng_update_id_cancel=0x7f0c00ca;
        public static final int umeng_update_id_check=0x7f0c00c9;
        public static final int umeng_update_id_close=0x7f0c00c7;
        public static final int umeng_update_id_ignore=0x7f0c00cc;
        public static final int umeng_update_id_ok=0x7f0c00cb;
        public static final int umeng_update_wifi_indicator=0x7f0c00c6;
        public static final int update_cancle=0x7f0c00d0;
        public static final int update_content=0x7f0c00ce;
        public static final int update_ok=0x7f0c00d1;
        public static final int view_line=0x7f0c00c2;
        public static final int warningtips=0x7f0c00a9;
        public static final int whereGoBtn=0x7f0c00aa;
    }
    public static final class layout {
        public static final int about_us=0x7f030000;
        public static final int city_select=0x7f030001;
        public static final int commonlist_item=0x7f030002;
        public static final int cust_dialog_threebutton=0x7f030003;
        public static final int cust_dialog_twobutton=0x7f030004;
        public static final int cust_edittext=0x7f030005;
        public static final int custom_dialog=0x7f030006;
        public static final int custommarker=0x7f030007;
        public static final int dialog_datetime=0x7f030008;
        public static final int head=0x7f030009;
        public static final int head_input=0x7f03000a;
        public static final int head_jisuan=0x7f03000b;
        public static final int highspeed_address_item=0x7f03000c;
        public static final int highspeed_addressinput=0x7f03000d;
        public static final int highspeed_cal=0x7f03000e;
        public static final int highspeed_item=0x7f03000f;
        public static final int highspeed_result=0x7f030010;
        public static final int highspeed_result_detail=0x7f030011;
        public static final int highspeedmap_layout=0x7f030012;
        public static final int highspeedtoll_first=0x7f030013;
        public static final int histotyaddress=0x7f030014;
        public static final int input_edittext=0x7f030015;
        public static final int layout_feedback=0x7f030016;
        public static final int layout_reg=0x7f030017;
        public static final int layout_reg_next=0x7f030018;
        public static final int layout_regacontent=0x7f030019;
        public static final int layout_reset_password=0x7f03001a;
        public static final int layout_set_password=0x7f03001b;
        public static final int login=0x7f03001c;
        public static final int more_setting=0x7f03001d;
        public static final int myinfo_driver=0x7f03001e;
        public static final int poi_show=0x7f03001f;
        public static final int popview=0x7f030020;
        public static final int progressbar=0x7f030021;
        public static final int road_detail=0x7f030022;
        public static final int road_main=0x7f030023;
        public static final int roadpostion=0x7f030024;
        public static final int route_plan_result=0x7f030025;
        public static final int routepicture=0x7f030026;
        public static final int select_custom_dialog=0x7f030027;
        public static final int selectpostion=0x7f030028;
        public static final int selectpostion_item=0x7f030029;
        public static final int showimage=0x7f03002a;
        public static final int sing_text_leftdrawble=0x7f03002b;
        public static final int single_text=0x7f03002c;
        public static final int tan_bottom=0x7f03002d;
        public static final int umeng_update_dialog=0x7f03002e;
        public static final int update_dialog=0x7f03002f;
    }
    public static final class raw {
        public static final int cer=0x7f060000;
        public static final int city=0x7f060001;
        public static final int keystore=0x7f060002;
    }
    public static final class string {
        public static final int UMAppUpdate=0x7f0a007e;
        public static final int UMBreak_Network=0x7f0a0076;
        public static final int UMNewVersion=0x7f0a0078;
        public static final int UMUpdateCheck=0x7f0a0083;
        public static final int UMUpdateContent=0x7f0a0079;
        public static final int UMUpdateSize=0x7f0a007a;
        public static final int UMUpdateTitle=0x7f0a0077;
        public static final int UMDialog_InstallAPK=0x7f0a0082;
        public static final int UMGprsCondition=0x7f0a007c;
        public static final int UMIgnore=0x7f0a0080;
        public static final int UMNotNow=0x7f0a007f;
        public static final int UMTargetSize=0x7f0a007b;
        public static final int UMToast_IsUpdating=0x7f0a0081;
        public static final int UMUpdateNow=0x7f0a007d;
        public static final int addaddress=0x7f0a0063;
        public static final int address_city=0x7f0a0030;
        public static final int address_jiedao=0x7f0a0032;
        public static final int address_lable_city=0x7f0a002b;
        public static final int address_lable_jiedao=0x7f0a002c;
        public static final int address_lable_name=0x7f0a0029;
        public static final int address_lable_postcode=0x7f0a002d;
        public static final int address_lable_tele=0x7f0a002a;
        public static final int address_name=0x7f0a002e;
        public static final int address_not_result=0x7f0a0028;
        public static final int address_postcode=0x7f0a0033;
        public static final int address_tele=0x7f0a002f;
        public static final int app_name=0x7f0a0000;
        public static final int commen_address=0x7f0a0031;
        public static final int contact_way=0x7f0a0061;
        public static final int empty_list_msg=0x7f0a0027;
        public static final int etc_info_amont=0x7f0a0018;
        public static final int etc_info_cardno=0x7f0a0016;
        public static final int etc_info_carno=0x7f0a0017;
        public static final int etc_write_faile=0x7f0a001a;
        public static final int etc_write_success=0x7f0a0019;
        public static final int help=0x7f0a0064;
        public static final int highspeed_axle=0x7f0a0059;
        public static final int highspeed_axle_ship=0x7f0a005a;
        public static final int highspeed_end=0x7f0a0058;
        public static final int highspeed_oilprice=0x7f0a005d;
        public static final int highspeed_oilprice_ship=0x7f0a005e;
        public static final int highspeed_orlwear=0x7f0a005f;
        public static final int highspeed_orlwear_ship=0x7f0a0060;
        public static final int highspeed_ship=0x7f0a0056;
        public static final int highspeed_start=0x7f0a0057;
        public static final int highspeed_weight=0x7f0a005b;
        public static final int highspeed_weight_ship=0x7f0a005c;
        public static final int illegal_diglog=0x7f0a001c;
        public static final int invalid_data=0x7f0a0008;
        public static final int invitation_code=0x7f0a000e;
        public static final int kefu=0x7f0a0065;
        public static final int login_pwd_lable=0x7f0a000b;
        public static final int login_repwd_lable=0x7f0a000c;
        public static final int login_user_lable=0x7f0a000a;
        public static final int manyixing=0x7f0a0001;
        public static final int my_jifen=0x7f0a0011;
        public static final int my_qianbao=0x7f0a000f;
        public static final int my_setting=0x7f0a0012;
        public static final int my_tuijian=0x7f0a0010;
        public static final int net_err=0x7f0a0006;
        public static final int net_err_timeout=0x7f0a0007;
        public static final int new_pwd=0x7f0a0014;
        public static final int new_repwd=0x7f0a0015;
        public static final int not_updated_yet=0x7f0a0051;
        public static final int old_pwd=0x7f0a0013;
        public static final int pay_person=0x7f0a004b;
        public static final int pull_to_refresh=0x7f0a004e;
        public static final int quancun_txl_sousuo=0x7f0a001f;
        public static final int quancun_ycz_add=0x7f0a0021;
        public static final int quancun_ycz_amount_err1=0x7f0a0023;
        public static final int quancun_ycz_amount_err2=0x7f0a0024;
        public static final int quancun_ycz_results_diglog=0x7f0a0025;
        public static final int quancun_ycz_sousuo=0x7f0a001e;
        public static final int quancun_ycz_txl=0x7f0a0020;
        public static final int quancun_ycz_zuijin_title=0x7f0a0022;
        public static final int read_etc=0x7f0a0002;
        public static final int refreshing=0x7f0a0050;
        public static final int reg=0x7f0a0009;
        public static final int reg_kefu=0x7f0a0005;
        public static final int reg_tongyi=0x7f0a0004;
        public static final int reg_yanzhengma=0x7f0a000d;
        public static final int release_to_refresh=0x7f0a004f;
        public static final int search_hint=0x7f0a0026;
        public static final int select_diglog=0x7f0a001d;
        public static final int setting_diglog=0x7f0a001b;
        public static final int ship_nointegral=0x7f0a0055;
        public static final int suggestion=0x7f0a0062;
        public static final int tb_munion_tip_download_prefix=0x7f0a0066;
        public static final int time_error=0x7f0a0054;
        public static final int umeng_common_action_cancel=0x7f0a006b;
        public static final int umeng_common_action_continue=0x7f0a006a;
        public static final int umeng_common_action_info_exist=0x7f0a0067;
        public static final int umeng_common_action_pause=0x7f0a0069;
        public static final int umeng_common_download_failed=0x7f0a0071;
        public static final int umeng_common_download_finish=0x7f0a0072;
        public static final int umeng_common_download_notification_prefix=0x7f0a006c;
        public static final int umeng_common_icon=0x7f0a0075;
        public static final int umeng_common_info_interrupt=0x7f0a0068;
        public static final int umeng_common_network_break_alert=0x7f0a0070;
        public static final int umeng_common_patch_finish=0x7f0a0073;
        public static final int umeng_common_pause_notification_prefix=0x7f0a006d;
        public static final int umeng_common_silent_download_finish=0x7f0a0074;
        public static final int umeng_common_start_download_notification=0x7f0a006e;
        public static final int umeng_common_start_patch_notification=0x7f0a006f;
        public static final int updated_at=0x7f0a0052;
        public static final int updated_just_now=0x7f0a0053;
        public static final int wallet_account_provinces=0x7f0a0045;
        public static final int wallet_account_provinces_lable=0x7f0a003d;
        public static final int wallet_bank_card=0x7f0a0043;
        public static final int wallet_bank_card1=0x7f0a0047;
        public static final int wallet_bank_card_lable=0x7f0a003a;
        public static final int wallet_bank_deposit=0x7f0a0044;
        public static final int wallet_bank_deposit_lable=0x7f0a003c;
        public static final int wallet_bank_mobile=0x7f0a0046;
        public static final int wallet_bank_mobile_code_lable=0x7f0a0040;
        public static final int wallet_bank_mobile_lable=0x7f0a003e;
        public static final int wallet_bank_new_card_lable=0x7f0a003b;
        public static final int wallet_bank_new_mobile_lable=0x7f0a003f;
        public static final int wallet_cardhint=0x7f0a0035;
        public static final int wallet_cardlable=0x7f0a0034;
        public static final int wallet_certificate_name=0x7f0a0041;
        public static final int wallet_certificate_name_lable=0x7f0a0038;
        public static final int wallet_certificate_no=0x7f0a0042;
        public static final int wallet_certificate_no_lable=0x7f0a0039;
        public static final int wallet_name=0x7f0a0036;
        public static final int wallet_open=0x7f0a0049;
        public static final int wallet_setting=0x7f0a0037;
        public static final int wallet_setting_open_ship=0x7f0a004a;
        public static final int wallet_tixian_amount=0x7f0a004d;
        public static final int wallet_tixian_time=0x7f0a004c;
        public static final int wallet_yinhang=0x7f0a0048;
        public static final int write_etc=0x7f0a0003;
    }
    public static final class style {
        public static final int AnimBottom=0x7f0b0027;
        public static final int AppBaseTheme=0x7f0b0000;
        public static final int AppTheme=0x7f0b0001;
        public static final int MyDialogStyleBottom=0x7f0b0028;
        public static final int bottom_menu=0x7f0b0007;
        public static final int button_fff_yuanjiao=0x7f0b000d;
        public static final int dialog_line_color=0x7f0b0010;
        public static final int edit_AlertDialog_style=0x7f0b0024;
        public static final int list_line_color=0x7f0b000f;
        public static final int loing_button=0x7f0b0002;
        public static final int mProgress_horizontal=0x7f0b0029;
        public static final int main_bg_hui=0x7f0b0011;
        public static final int my_list_button=0x7f0b0008;
        public static final int my_text_defult_title_000=0x7f0b000e;
        public static final int myinfo_content_style=0x7f0b0023;
        public static final int myinfo_lable_style=0x7f0b0022;
        public static final int myinfo_layout_style=0x7f0b0021;
        public static final int quancun_button_radius=0x7f0b0013;
        public static final int quancun_chengci_text_6d6d6d=0x7f0b001b;
        public static final int quancun_item_title=0x7f0b0016;
        public static final int quancun_order_text_value=0x7f0b0012;
        public static final int shareStyle=0x7f0b002a;
        public static final int text_16000=0x7f0b000a;
        public static final int text_16_424242=0x7f0b000b;
        public static final int text_16_666666=0x7f0b000c;
        public static final int text_color_rege=0x7f0b0006;
        public static final int text_color_style=0x7f0b0005;
        public static final int text_content_16defaut=0x7f0b0004;
        public static final int text_content_defaut=0x7f0b0003;
        public static final int text_defult_content_898989=0x7f0b001a;
        public static final int text_defult_content_afafaf=0x7f0b0020;
        public static final int text_defult_title_000=0x7f0b0017;
        public static final int text_defult_title_717171=0x7f0b001d;
        public static final int text_defult_title_898989=0x7f0b0019;
        public static final int text_defult_title_a6a6a6=0x7f0b0018;
        public static final int text_key_title_000=0x7f0b0014;
        public static final int text_list_item_content_898989=0x7f0b001c;
        public static final int text_name=0x7f0b0009;
        public static final int text_ship_a6a6a6=0x7f0b001f;
        public static final int text_ship_b4b4b4=0x7f0b001e;
        public static final int text_ship_unit=0x7f0b0025;
        public static final int text_tanchuang=0x7f0b0026;
        public static final int text_value_title_000=0x7f0b0015;
    }
    public static final class styleable {
        /** Attributes that can be used with a CustEditTextLRTB.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #CustEditTextLRTB_background com.garvimex.mobile.roadmain:background}</code></td><td></td></tr>
           <tr><td><code>{@link #CustEditTextLRTB_decimallength com.garvimex.mobile.roadmain:decimallength}</code></td><td></td></tr>
           <tr><td><code>{@link #CustEditTextLRTB_hint com.garvimex.mobile.roadmain:hint}</code></td><td></td></tr>
           <tr><td><code>{@link #CustEditTextLRTB_input_type com.garvimex.mobile.roadmain:input_type}</code></td><td></td></tr>
           <tr><td><code>{@link #CustEditTextLRTB_integerlength com.garvimex.mobile.roadmain:integerlength}</code></td><td></td></tr>
           <tr><td><code>{@link #CustEditTextLRTB_is_Select com.garvimex.mobile.roadmain:is_Select}</code></td><td></td></tr>
           <tr><td><code>{@link #CustEditTextLRTB_lable_content com.garvimex.mobile.roadmain:lable_content}</code></td><td></td></tr>
           <tr><td><code>{@link #CustEditTextLRTB_left_drawble com.garvimex.mobile.roadmain:left_drawble}</code></td><td></td></tr>
           <tr><td><code>{@link #CustEditTextLRTB_max_length com.garvimex.mobile.roadmain:max_length}</code></td><td></td></tr>
           <tr><td><code>{@link #CustEditTextLRTB_right_drawble com.garvimex.mobile.roadmain:right_drawble}</code></td><td></td></tr>
           </table>
           @see #CustEditTextLRTB_background
           @see #CustEditTextLRTB_decimallength
           @see #CustEditTextLRTB_hint
           @see #CustEditTextLRTB_input_type
           @see #CustEditTextLRTB_integerlength
           @see #CustEditTextLRTB_is_Select
           @see #CustEditTextLRTB_lable_content
           @see #CustEditTextLRTB_left_drawble
           @see #CustEditTextLRTB_max_length
           @see #CustEditTextLRTB_right_drawble
         */
        public static final int[] CustEditTextLRTB = {
            0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003,
            0x7f010004, 0x7f010005, 0x7f010006, 0x7f010007,
            0x7f010008, 0x7f010009
        };
        /**
          <p>This symbol is the offset where the {@link com.garvimex.mobile.roadmain.R.attr#background}
          attribute's value can be found in the {@link #CustEditTextLRTB} array.
        */
        public static final int CustEditTextLRTB_background = 2;
        /**
          <p>This symbol is the offset where the {@link com.garvimex.mobile.roadmain.R.attr#decimallength}
          attribute's value can be found in the {@link #CustEditTextLRTB} array.
        */
        public static final int CustEditTextLRTB_decimallength = 7;
        /**
          <p>This symbol is the offset where the {@link com.garvimex.mobile.roadmain.R.attr#hint}
          attribute's value can be found in the {@link #CustEditTextLRTB} array.
        */
        public static final int CustEditTextLRTB_hint = 3;
        /**
          <p>This symbol is the offset where the {@link com.garvimex.mobile.roadmain.R.attr#input_type}
          attribute's value can be found in the {@link #CustEditTextLRTB} array.
        */
        public static final int CustEditTextLRTB_input_type = 0;
        /**
          <p>This symbol is the offset where the {@link com.garvimex.mobile.roadmain.R.attr#integerlength}
          attribute's value can be found in the {@link #CustEditTextLRTB} array.
        */
        public static final int CustEditTextLRTB_integerlength = 8;
        /**
          <p>This symbol is the offset where the {@link com.garvimex.mobile.roadmain.R.attr#is_Select}
          attribute's value can be found in the {@link #CustEditTextLRTB} array.
        */
        public static final int CustEditTextLRTB_is_Select = 1;
        /**
          <p>This symbol is the offset where the {@link com.garvimex.mobile.roadmain.R.attr#lable_content}
          attribute's value can be found in the {@link #CustEditTextLRTB} array.
        */
        public static final int CustEditTextLRTB_lable_content = 6;
        /**
          <p>This symbol is the offset where the {@link com.garvimex.mobile.roadmain.R.attr#left_drawble}
          attribute's value can be found in the {@link #CustEditTextLRTB} array.
        */
        public static final int CustEditTextLRTB_left_drawble = 4;
        /**
          <p>This symbol is the offset where the {@link com.garvimex.mobile.roadmain.R.attr#max_length}
          attribute's value can be found in the {@link #CustEditTextLRTB} array.
        */
        public static final int CustEditTextLRTB_max_length = 9;
        /**
          <p>This symbol is the offset where the {@link com.garvimex.mobile.roadmain.R.attr#right_drawble}
          attribute's value can be found in the {@link #CustEditTextLRTB} array.
        */
        public static final int CustEditTextLRTB_right_drawble = 5;
        /** Attributes that can be used with a FlowLayout.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #FlowLayout_horizontalSpacing com.garvimex.mobile.roadmain:horizontalSpacing}</code></td><td></td></tr>
           <tr><td><code>{@link #FlowLayout_verticalSpacing com.garvimex.mobile.roadmain:verticalSpacing}</code></td><td></td></tr>
           </table>
           @see #FlowLayout_horizontalSpacing
           @see #FlowLayout_verticalSpacing
         */
        public static final int[] FlowLayout = {
            0x7f01000d, 0x7f01000e
        };
        /**
          <p>This symbol is the offset where the {@link com.garvimex.mobile.roadmain.R.attr#horizontalSpacing}
          attribute's value can be found in the {@link #FlowLayout} array.
        */
        public static final int FlowLayout_horizontalSpacing = 0;
        /**
          <p>This symbol is the offset where the {@link com.garvimex.mobile.roadmain.R.attr#verticalSpacing}
          attribute's value can be found in the {@link #FlowLayout} array.
        */
        public static final int FlowLayout_verticalSpacing = 1;
        /** Attributes that can be used with a roundedimageview.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #roundedimageview_border_inside_color com.garvimex.mobile.roadmain:border_inside_color}</code></td><td></td></tr>
           <tr><td><code>{@link #roundedimageview_border_outside_color com.garvimex.mobile.roadmain:border_outside_color}</code></td><td></td></tr>
           <tr><td><code>{@link #roundedimageview_border_thickness com.garvimex.mobile.roadmain:border_thickness}</code></td><td></td></tr>
           </table>
           @see #roundedimageview_border_inside_color
           @see #roundedimageview_border_outside_color
           @see #roundedimageview_border_thickness
         */
        public static final int[] roundedimageview = {
            0x7f01000a, 0x7f01000b, 0x7f01000c
        };
        /**
          <p>This symbol is the offset where the {@link com.garvimex.mobile.roadmain.R.attr#border_inside_color}
          attribute's value can be found in the {@link #roundedimageview} array.
        */
        public static final int roundedimageview_border_inside_color = 1;
        /**
          <p>This symbol is the offset where the {@link com.garvimex.mobile.roadmain.R.attr#border_outside_color}
          attribute's value can be found in the {@link #roundedimageview} array.
        */
        public static final int roundedimageview_border_outside_color = 2;
        /**
          <p>This symbol is the offset where the {@link com.garvimex.mobile.roadmain.R.attr#border_thickness}
          attribute's value can be found in the {@link #roundedimageview} array.
        */
        public static final int roundedimageview_border_thickness = 0;
    }
    public static final class xml {
        public static final int filter_nfc=0x7f050000;
        public static final int nfc_tech_filter=0x7f050001;
        public static final int symbols=0x7f050002;
    }
}
