/*
 * Holds app-wide mutable static flags that screens set and read to signal one another, such as
 * which group type, order tab or bottom navigation item is active, or which choice a popup made.
 * All of them start false except Shouye and guonei_huoji_zutuan, which start true. Because they
 * are plain statics, they return to these defaults whenever the app process restarts.
 */
package dxg.dxg_company.arsenal;

/**
 这里是一个全局变量的类，用作记录全局信息
 """
 说明,本类共有两大处分类记录字段
 1- 类做为作为标识符，主要用于窗口销毁/销毁的事件
 2- 用于记录部分业务数据.
 (其意图在于越少越好，将该类主要用于控制程序内部运行的相关标识符.
 而不是记录业务数据，如果有要记录的业务数据，包括该类添加的数据，需要明确和开发人员说明，并提请商讨合适的
 位置,可能的包括shareUtils 和BeanUtils 等)
 """
 */

public class World {
    //=====================================================全局操作
    //全局点删除操作时识别quanju=true,销毁绑定了的页面.
    public static boolean quanju = false;

    //=====================================================团
    //旅行团
    public static boolean luxingtuan = false;
    public static boolean tongchengtuan = false;
    //订单界面
    public static boolean dingdan01 = false;//已取消
    public static boolean dingdan02 = false;//待确认
    public static boolean dingdan03 = false;//待评价
    public static boolean dingdan04 = false;//已评价
    public static boolean dingdan05 = false;//已过期
    //创建团队
    public static boolean neirong = false;//活动内容
    public static boolean bianji = false;//编辑，是否上架
    public static boolean znashi = false;//是否暂时隐藏
    public static boolean bianjineirong = false;//是否编辑内容
    //记录个人签名页面中的更换图片和删除 true为更换图片
    public static boolean shanchu = false;
    public static boolean tihuantupian = false;


    //=====================================================首页
    public static boolean isFirstDropMenu = false;//首页中，选择城市的初始地址点
    public static boolean isCity = false;//首页中，选择城市的初始地址点


    //=====================================================首页
    //手机
    public static boolean diyichidenglu = false;
    //密码
    public static boolean denglu = false;
    //=====================================================用户中心页
    //=============旅行 底部导航栏选中颜色改变
    //同城 基本
    public static boolean Tongcheng_jiben01 = false;
    public static boolean Tongcheng_jiben02 = false;
    public static boolean Tongcheng_jiben03 = false;
    public static boolean Tongcheng_jiben04 = false;
    public static boolean Tongcheng_chengxin01 = false;
    public static boolean Tongcheng_chengxin02 = false;
    public static boolean Tongcheng_chengxin03 = false;
    public static boolean Tongcheng_chengxin04 = false;
    public static boolean Tongcheng_jiben05 = false;
    public static boolean Tongcheng_chengxin05 = false;

    //旅行 基本
    public static boolean LX_jiben01 = false;
    public static boolean LX_jiben02 = false;
    public static boolean LX_jiben03 = false;
    public static boolean LX_jiben04 = false;
    public static boolean LX_chengxin01 = false;
    public static boolean LX_chengxin02 = false;
    public static boolean LX_chengxin03 = false;
    public static boolean LX_chengxin04 = false;
    //控制 首页底部导航栏选中颜色改变
    public static boolean Shouye = true;

    //个人中心
    public static boolean zhaopian = false;
    //申请
    public static boolean shoucang = false;
    //消息中心
    public static boolean shoushi = false;
    //底部导航栏颜色改变
    public static boolean chengxinyonghu = false;
    public static boolean zhaopianxuanzhe = false;

    //=====================================================是否有国内或者别区团
    //记录到底让用户选择哪一个团，国内活动团/国外活动团
    public static boolean guonei_huoji_zutuan = true;

    public static boolean jiebn_chengxin_zutuan = false;


    public static boolean appliaction = false;
}
