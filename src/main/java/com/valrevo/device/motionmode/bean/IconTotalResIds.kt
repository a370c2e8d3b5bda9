/*
 * Maps integer codes 1 through 127 to Android drawable resource ids, so an icon can be looked up
 * by code. A singleton object implements the function type () -> Map<Int, Int>, and calling it
 * builds the lookup table. Callers pass a code to the returned map's get or getValue to obtain an
 * id for an image view or similar. No state is kept between calls: every invocation builds and
 * returns a fresh map. Several codes share one drawable, so the map cannot be inverted into a
 * one-to-one lookup from id back to code.
 */
package com.valrevo.device.motionmode.bean

import com.deepblu.deeprio.R as DeviceR

/**
 * Because the object extends the Kotlin function type () -> Map<Int, Int>, callers can write
 * IconTotalResIds() as if calling a function, or pass the object wherever a no-argument map
 * supplier is expected. Being an object, there is exactly one instance, and internal keeps it
 * visible only within this module.
 */
internal object IconTotalResIds :
    () -> Map<Int, Int> {
    /**
     * Each call runs mapOf again and allocates a new 127-entry map, since nothing is cached in a
     * field. Code that looks up many icons, for example while binding list rows, should call this
     * once and reuse the map. The returned map is read-only through the Map interface, so callers
     * cannot add or change entries.
     */
    override fun invoke(): Map<Int, Int> {
        return mapOf(
            //奔跑
            1 to DeviceR.drawable.t30_outdoor_run,
            //徒步（走）
            2 to DeviceR.drawable.t34_outdoor_walk,
            //户外骑行
            3 to DeviceR.drawable.t32_outdoor_cycling,
            //徒步
            4 to DeviceR.drawable.t04_hiking,
            5 to DeviceR.drawable.t04_hiking,
            //徒步拉练
            6 to DeviceR.drawable.t06_trekking,
            //羽毛球
            7 to DeviceR.drawable.t07_badminton,
            //力量训练
            8 to DeviceR.drawable.t08_strength_training,
            //乒乓球
            9 to DeviceR.drawable.t09_table_tennis,
            //动感单车
            10 to DeviceR.drawable.t0a_spinning,
            11 to DeviceR.drawable.t0a_spinning,
            12 to DeviceR.drawable.t0c_ski,
            //空中步行
            13 to DeviceR.drawable.t0d_air_walker,
            //网球
            14 to DeviceR.drawable.t0e_tennis,
            15 to DeviceR.drawable.t0f_folk_dance,
            16 to DeviceR.drawable.t10_dance,
            //普拉提
            17 to DeviceR.drawable.t11_pilates,
            //瑜伽
            18 to DeviceR.drawable.t12_yoga,
            //放松
            19 to DeviceR.drawable.t13_relax,
            //交叉健身
            20 to DeviceR.drawable.t16_cross_fit,
            //篮球
            21 to DeviceR.drawable.t15_basketball,
            //CrossFit
            22 to DeviceR.drawable.t16_cross_fit,
            //功能性训练
            23 to DeviceR.drawable.t17_func_training,
            //体能训练
            24 to DeviceR.drawable.t18_physical_training,
            //综合有氧
            25 to DeviceR.drawable.t19_mixed_aerobic,
            //拉丁舞
            26 to DeviceR.drawable.t1a_latin_dance,
            //霹雳舞
            27 to DeviceR.drawable.t1b_breaking,
            //格斗操
            28 to DeviceR.drawable.t1c_kickboxing,
            //芭蕾舞
            29 to DeviceR.drawable.t1d_ballet,
            30 to DeviceR.drawable.t1e_aus_football,
            //棒球
            31 to DeviceR.drawable.t1f_baseball,
            //保龄球
            32 to DeviceR.drawable.t20_bowling,
            //壁球
            33 to DeviceR.drawable.t21_racquetball,
            //冰壶
            34 to DeviceR.drawable.t22_curling,
            //狩猎
            35 to DeviceR.drawable.t23_hunting,
            36 to DeviceR.drawable.t24_snowboarding_single,
            //钓鱼
            37 to DeviceR.drawable.t25_fishing,
            //飞盘运动
            38 to DeviceR.drawable.t26_disc_sports,
            //橄榄球
            39 to DeviceR.drawable.t27_rugby,
            //高尔夫
            40 to DeviceR.drawable.t28_golf,
            //高山滑雪
            41 to DeviceR.drawable.t29_alpine_skiing,
            //核心训练
            42 to DeviceR.drawable.t2a_core_training,
            //轮滑
            43 to DeviceR.drawable.t5a_roller_skating,
            //健身游戏
            44 to DeviceR.drawable.t2c_fitness_gameing,
            //有氧体操馆
            45 to DeviceR.drawable.t2d_aerobics_gymc,
            //团体训练
            46 to DeviceR.drawable.t2e_group_training,
            //搏击有氧
            47 to DeviceR.drawable.t2f_cardio_boxing,
            //户外-跑步
            48 to DeviceR.drawable.t30_outdoor_run,
            //室内-跑步
            49 to DeviceR.drawable.t31_indoor_run,
            50 to DeviceR.drawable.t32_outdoor_cycling,
            //户外-越野跑
            51 to DeviceR.drawable.t33_trail_running,
            //户外-步行
            52 to DeviceR.drawable.t34_outdoor_walk,
            //室内-步行
            53 to DeviceR.drawable.t35_indoor_walk,
            //游泳
            54 to DeviceR.drawable.t36_swimming,
            //户外-游泳
            55 to DeviceR.drawable.t37_outdoor_swimming,
            //椭圆机
            56 to DeviceR.drawable.t38_elliptical,
            57 to DeviceR.drawable.t39_rowing,
            //自由训练
            58 to DeviceR.drawable.t3a_free_workout,
            //击剑
            59 to DeviceR.drawable.t3b_fencing,
            //垒球
            60 to DeviceR.drawable.t3c_softball,
            //爬楼
            61 to DeviceR.drawable.t3d_stairs,
            //美式足球
            62 to DeviceR.drawable.t3e_american_football,
            //排球
            63 to DeviceR.drawable.t3f_volleyball,
            64 to DeviceR.drawable.t40_rolling,
            //匹克球
            65 to DeviceR.drawable.t41_pickle_ball,
            //曲棍球
            66 to DeviceR.drawable.t42_hockey,
            //拳击
            67 to DeviceR.drawable.t43_boxing,
            //跆拳道
            68 to DeviceR.drawable.t44_taekwondo,
            //空手道
            69 to DeviceR.drawable.t45_karate,
            //柔韧性
            70 to DeviceR.drawable.t46_flexibility,
            //手球
            71 to DeviceR.drawable.t47_handball,
            //手摇单车/轮椅摇车
            72 to DeviceR.drawable.t48_hand_cycling,
            //剑道
            73 to DeviceR.drawable.t49_kendo,
            74 to DeviceR.drawable.t78_hiit,
            //板球
            75 to DeviceR.drawable.t4b_cricket,
            //足球
            76 to DeviceR.drawable.t4c_football,
            //舒缓锻炼
            77 to DeviceR.drawable.t4d_soothing_med_exercises,
            //摔跤
            78 to DeviceR.drawable.t4e_wrestling,
            //STEP训练
            79 to DeviceR.drawable.t4f_step_training,
            //太极
            80 to DeviceR.drawable.t50_tai_chi,
            //体操
            81 to DeviceR.drawable.t51_gymnastics,
            //田径
            82 to DeviceR.drawable.t52_track_field,
            //跳绳
            83 to DeviceR.drawable.t53_jump_rope,
            //武术
            84 to DeviceR.drawable.t54_martial_arts,
            //玩耍
            85 to DeviceR.drawable.t55_play,
            //雪上运动
            86 to DeviceR.drawable.t56_snow_sports,
            //长曲棍球
            87 to DeviceR.drawable.t57_lacrosse,
            //单杠
            88 to DeviceR.drawable.t58_single_bar,
            //双杠
            89 to DeviceR.drawable.t59_parallel_bars,
            90 to DeviceR.drawable.t5a_roller_skating,
            //呼啦圈
            91 to DeviceR.drawable.t5b_hula_hoop,
            //飞镖
            92 to DeviceR.drawable.t5c_darts,
            //射箭
            93 to DeviceR.drawable.t5d_archery,
            //骑马
            94 to DeviceR.drawable.t5e_horse_riding,
            95 to DeviceR.drawable.t5f_shuttlecock,
            96 to DeviceR.drawable.t60_ice_hockey,
            //仰卧起坐
            97 to DeviceR.drawable.t61_sit_ups,
            //收腰
            98 to DeviceR.drawable.t62_waist_training,
            //俯卧撑
            99 to DeviceR.drawable.t63_push_up,
            //跑步机
            100 to DeviceR.drawable.t64_treadmill,
            //战绳
            101 to DeviceR.drawable.t65_battle_rope,
            //史密斯机
            102 to DeviceR.drawable.t66_smith_machine,
            //引体向上
            103 to DeviceR.drawable.t67_pull_up,
            //尊巴
            104 to DeviceR.drawable.t68_zumba,
            //平板支撑
            105 to DeviceR.drawable.t69_plate_support,
            //卡巴迪
            106 to DeviceR.drawable.t6a_kabaddi,
            //推铅球
            107 to DeviceR.drawable.t6b_shot_put,
            //推实心球
            108 to DeviceR.drawable.t6c_solid_ball,
            //标枪
            109 to DeviceR.drawable.t6d_javelin,
            //跳远
            110 to DeviceR.drawable.t6e_long_jump,
            //跳高
            111 to DeviceR.drawable.t6f_high_jump,
            112 to DeviceR.drawable.t70_rock_climbing,
            //蹦床
            113 to DeviceR.drawable.t71_trampoline,
            114 to DeviceR.drawable.t72_square_dance,
            //哑铃
            115 to DeviceR.drawable.t73_dumbbell,
            //卡丁车
            116 to DeviceR.drawable.t74_karting,
            //躲避球
            117 to DeviceR.drawable.t75_dodge_ball,
            //悠悠球
            118 to DeviceR.drawable.t76_yoyo_ball,
            119 to DeviceR.drawable.t77_locking,
            120 to DeviceR.drawable.t78_hiit,
            //波比跳
            121 to DeviceR.drawable.t79_burpees,
            //肚皮舞
            122 to DeviceR.drawable.t7a_belly_dance,
            //滑板运动
            123 to DeviceR.drawable.t7b_skateboarding,
            //跑酷
            124 to DeviceR.drawable.t7c_parkour,
            //爵士舞
            125 to DeviceR.drawable.t7d_jazz_dance,
            //现代舞
            126 to DeviceR.drawable.t7e_modern_dance,
            //健身操
            127 to DeviceR.drawable.t7f_aerobics,
        )
    }
}
