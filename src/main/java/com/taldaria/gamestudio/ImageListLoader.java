/*
 * Supplies the concrete image list for ResourceProvider. loadImages builds one literal array of
 * TextureFrame entries, each a file name with four size values and, for a few, a fifth integer. It
 * then passes that same array first to the static ResourceProvider.prepareFrames and then to the
 * inherited loadFrames. The array has three parts: a block using integer sizes of 256, 128, 64 or
 * 32, a block of interface images with fractional sizes and short trailing labels, and a single
 * last entry, chengzi.png. No state is kept in fields, so every call builds a new array and
 * submits it again.
 */
package com.taldaria.gamestudio;

import android.content.res.Resources;

import com.taldaria.gamestudio.game.texture.TextureFrame;

/**
 * Only loadImages is overridden; construction and all frame handling stay in ResourceProvider. The
 * class is final, so the image set cannot be changed by subclassing, and every change to it goes
 * through the array literal in loadImages.
 */
public final class ImageListLoader extends ResourceProvider {

    /**
     * Both arguments are forwarded unchanged to the ResourceProvider constructor and nothing else
     * happens here; this constructor builds no frames itself, since the whole list is created
     * inside loadImages.
     */
    public ImageListLoader(Resources resources, String mediaBase) {
        // Only the superclass sees resources and mediaBase; the entry names built in loadImages
        // carry no directory part, just a name with a .png extension, or .jpg for
        // game_background.jpg.
        super(resources, mediaBase);
    }

    /**
     * The steps run in a fixed order: build the array, hand it to prepareFrames, then to
     * loadFrames, so loadFrames always sees entries that have already passed through
     * prepareFrames. Frames are fetched elsewhere by integer index through getFrame, so any code
     * relying on array positions breaks if an entry is inserted or removed in the middle, because
     * every later entry moves by one. The first two blocks are each sorted by file name in
     * character order, for example new.png before newbest.png before newgame.png; chengzi.png sits
     * outside that order, after the last interface entry.
     */
    @Override
    public final void loadImages() {
        // In every entry the third size value is at least the first and the fourth at least the
        // second. In the integer block each entry repeats its pair, as in 128,128,128,128, and the
        // two values of a pair may differ, as in scratch_shining_long.png with 64,256,64,256 or
        // slice_body_01.png with 64,32,64,32. In the interface block the pairs usually differ, as
        // in new.png with 60,42 then 64,64. Seven entries (life, points, number_3, number_small,
        // shuiguo, number_big and task_number) add a fifth integer of 2, 10 or 11, selecting
        // another TextureFrame constructor. No file name occurs twice.
        TextureFrame[] frames = new TextureFrame[] {
                new TextureFrame("blackboon.png",256,256,256,256),
                new TextureFrame("boluo.png",256,256,256,256),
                new TextureFrame("caomei.png",256,256,256,256),
                new TextureFrame("huohua_01.png",256,256,256,256),
                new TextureFrame("huohua_02.png",256,256,256,256),
                new TextureFrame("huohua_03.png",256,256,256,256),
                new TextureFrame("juice_boluo_1.png",64,64,64,64),
                new TextureFrame("juice_boluo_4.png",128,128,128,128),
                new TextureFrame("juice_boluo_5.png",128,128,128,128),
                new TextureFrame("juice_fly_boluo_00.png",128,128,128,128),
                new TextureFrame("juice_fly_boluo_01.png",128,128,128,128),
                new TextureFrame("juice_fly_boluo_02.png",128,128,128,128),
                new TextureFrame("juice_fly_boluo_03.png",128,128,128,128),
                new TextureFrame("juice_fly_boluo_04.png",128,128,128,128),
                new TextureFrame("juice_fly_boluo_05.png",128,128,128,128),
                new TextureFrame("juice_fly_boluo_06.png",128,128,128,128),
                new TextureFrame("juice_fly_boluo_07.png",128,128,128,128),
                new TextureFrame("juice_fly_boluo_08.png",128,128,128,128),
                new TextureFrame("juice_fly_boluo_09.png",128,128,128,128),
                new TextureFrame("juice_fly_boluo_10.png",128,128,128,128),
                new TextureFrame("juice_fly_boluo_11.png",128,128,128,128),
                new TextureFrame("juice_fly_green_00.png",128,128,128,128),
                new TextureFrame("juice_fly_green_01.png",128,128,128,128),
                new TextureFrame("juice_fly_green_02.png",128,128,128,128),
                new TextureFrame("juice_fly_green_03.png",128,128,128,128),
                new TextureFrame("juice_fly_green_04.png",128,128,128,128),
                new TextureFrame("juice_fly_green_05.png",128,128,128,128),
                new TextureFrame("juice_fly_green_06.png",128,128,128,128),
                new TextureFrame("juice_fly_green_07.png",128,128,128,128),
                new TextureFrame("juice_fly_green_08.png",128,128,128,128),
                new TextureFrame("juice_fly_green_09.png",128,128,128,128),
                new TextureFrame("juice_fly_green_10.png",128,128,128,128),
                new TextureFrame("juice_fly_green_11.png",128,128,128,128),
                new TextureFrame("juice_fly_kiwifruit_01.png",128,128,128,128),
                new TextureFrame("juice_fly_kiwifruit_02.png",128,128,128,128),
                new TextureFrame("juice_fly_kiwifruit_03.png",128,128,128,128),
                new TextureFrame("juice_fly_kiwifruit_04.png",128,128,128,128),
                new TextureFrame("juice_fly_kiwifruit_05.png",128,128,128,128),
                new TextureFrame("juice_fly_kiwifruit_06.png",128,128,128,128),
                new TextureFrame("juice_fly_kiwifruit_07.png",128,128,128,128),
                new TextureFrame("juice_fly_kiwifruit_08.png",128,128,128,128),
                new TextureFrame("juice_fly_kiwifruit_09.png",128,128,128,128),
                new TextureFrame("juice_fly_kiwifruit_10.png",128,128,128,128),
                new TextureFrame("juice_fly_kiwifruit_11.png",128,128,128,128),
                new TextureFrame("juice_fly_kiwifruit_12.png",128,128,128,128),
                new TextureFrame("juice_fly_red_01.png",128,128,128,128),
                new TextureFrame("juice_fly_red_02.png",128,128,128,128),
                new TextureFrame("juice_fly_red_03.png",128,128,128,128),
                new TextureFrame("juice_fly_red_04.png",128,128,128,128),
                new TextureFrame("juice_fly_red_05.png",128,128,128,128),
                new TextureFrame("juice_fly_red_06.png",128,128,128,128),
                new TextureFrame("juice_fly_red_07.png",128,128,128,128),
                new TextureFrame("juice_fly_red_08.png",128,128,128,128),
                new TextureFrame("juice_fly_red_09.png",128,128,128,128),
                new TextureFrame("juice_fly_red_10.png",128,128,128,128),
                new TextureFrame("juice_fly_red_11.png",128,128,128,128),
                new TextureFrame("juice_fly_red_12.png",128,128,128,128),
                new TextureFrame("juice_fly_white_00.png",128,128,128,128),
                new TextureFrame("juice_fly_white_01.png",128,128,128,128),
                new TextureFrame("juice_fly_white_02.png",128,128,128,128),
                new TextureFrame("juice_fly_white_03.png",128,128,128,128),
                new TextureFrame("juice_fly_white_04.png",128,128,128,128),
                new TextureFrame("juice_fly_white_05.png",128,128,128,128),
                new TextureFrame("juice_fly_white_06.png",128,128,128,128),
                new TextureFrame("juice_fly_white_07.png",128,128,128,128),
                new TextureFrame("juice_fly_white_08.png",128,128,128,128),
                new TextureFrame("juice_fly_white_09.png",128,128,128,128),
                new TextureFrame("juice_fly_white_10.png",128,128,128,128),
                new TextureFrame("juice_fly_white_11.png",128,128,128,128),
                new TextureFrame("juice_fly_yellow_01.png",128,128,128,128),
                new TextureFrame("juice_fly_yellow_02.png",128,128,128,128),
                new TextureFrame("juice_fly_yellow_03.png",128,128,128,128),
                new TextureFrame("juice_fly_yellow_04.png",128,128,128,128),
                new TextureFrame("juice_fly_yellow_05.png",128,128,128,128),
                new TextureFrame("juice_fly_yellow_06.png",128,128,128,128),
                new TextureFrame("juice_fly_yellow_07.png",128,128,128,128),
                new TextureFrame("juice_fly_yellow_08.png",128,128,128,128),
                new TextureFrame("juice_fly_yellow_09.png",128,128,128,128),
                new TextureFrame("juice_fly_yellow_10.png",128,128,128,128),
                new TextureFrame("juice_fly_yellow_11.png",128,128,128,128),
                new TextureFrame("juice_fly_yellow_12.png",128,128,128,128),
                new TextureFrame("juice_green_1.png",64,64,64,64),
                new TextureFrame("juice_green_4.png",128,128,128,128),
                new TextureFrame("juice_green_5.png",128,128,128,128),
                new TextureFrame("juice_kiwifruit_1.png",64,64,64,64),
                new TextureFrame("juice_kiwifruit_4.png",128,128,128,128),
                new TextureFrame("juice_kiwifruit_5.png",128,128,128,128),
                new TextureFrame("juice_red_1.png",64,64,64,64),
                new TextureFrame("juice_red_4.png",128,128,128,128),
                new TextureFrame("juice_red_5.png",128,128,128,128),
                new TextureFrame("juice_white_1.png",64,64,64,64),
                new TextureFrame("juice_white_4.png",128,128,128,128),
                new TextureFrame("juice_white_5.png",128,128,128,128),
                new TextureFrame("juice_yellow_1.png",64,64,64,64),
                new TextureFrame("juice_yellow_4.png",128,128,128,128),
                new TextureFrame("juice_yellow_5.png",128,128,128,128),
                new TextureFrame("li.png",256,256,256,256),
                new TextureFrame("mihoutao.png",256,256,256,256),
                new TextureFrame("pingguo.png",256,256,256,256),
                new TextureFrame("scratch_shining_long.png",64,256,64,256),
                new TextureFrame("scratch_shining_short.png",64,256,64,256),
                new TextureFrame("slice_body_01.png",64,32,64,32),
                new TextureFrame("slice_body_02.png",64,32,64,32),
                new TextureFrame("slice_body_03.png",64,32,64,32),
                new TextureFrame("slice_body_04.png",64,32,64,32),
                new TextureFrame("slice_body_05.png",64,32,64,32),
                new TextureFrame("slice_body_06.png",64,32,64,32),
                new TextureFrame("xiangjiao.png",256,256,256,256),
                new TextureFrame("xigua.png",256,256,256,256),
                new TextureFrame("xihongshi.png",256,256,256,256),
                new TextureFrame("yezi.png",256,256,256,256),

                new TextureFrame("achivement.png",134.66652f,30.666636f,170.66649f,42.666622f),//已完成
                new TextureFrame("alarm.png",295.9997f,64.666595f,341.33298f,85.333244f),//时间到
                new TextureFrame("belt.png",65.99993f,64.666595f,85.333244f,85.333244f),//传送带
                new TextureFrame("border.png",295.9997f,64.666595f,341.33298f,85.333244f),//边框
                new TextureFrame("button_bg_blue.png",75.99992f,75.99992f,85.333244f,85.333244f),//蓝色按钮背景
                new TextureFrame("button_bg_green.png",109.33322f,109.33322f,170.66649f,170.66649f),//绿色按钮背景
                new TextureFrame("button_bg_orange.png",75.99992f,75.99992f,85.333244f,85.333244f),//橘色按钮背景
                new TextureFrame("button_bg_red.png",75.99992f,75.99992f,85.333244f,85.333244f),//红色按钮背景
                new TextureFrame("classic.png",88.66657f,30.666636f,170.66649f,42.666622f),//经典模式
                new TextureFrame("combo.png",130.66653f,77.33325f,170.66649f,85.333244f),//连击
                new TextureFrame("comingsoon.png",134.66652f,30.666636f,170.66649f,42.666622f),//敬请期待
                new TextureFrame("fruitout_tip.png",57.333275f,57.333275f,85.333244f,85.333244f),//丢失水果告警
                new TextureFrame("game_background.jpg",533.33276f,319.99966f,682.66595f,341.33298f),//游戏背景
                new TextureFrame("gameover_score_back.png",341.33298f,146.66652f,341.33298f,170.66649f),//结束分数背景
                new TextureFrame("help_1.png",273.99973f,83.999916f,341.33298f,85.333244f),//帮助1
                new TextureFrame("help_2.png",340.66632f,49.333282f,341.33298f,85.333244f),//帮助2
                new TextureFrame("help_3.png",485.33282f,49.333282f,682.66595f,85.333244f),//帮助3
                new TextureFrame("highscore.png",134.66652f,30.666636f,170.66649f,42.666622f),//历史最高
                new TextureFrame("icon_apple.png",42.666622f,42.666622f,42.666622f,42.666622f),//icon 苹果
                new TextureFrame("life.png",66.666595f,33.333298f,85.333244f,42.666622f,2),//生命
                new TextureFrame("logo.png",250.66641f,149.33318f,341.33298f,170.66649f),//LOGO
                new TextureFrame("mode_select.png",247.33307f,61.999935f,341.33298f,85.333244f),//模式选择
                new TextureFrame("moregames.png",137.33319f,26.66664f,170.66649f,42.666622f),//更多游戏
                new TextureFrame("new.png",60f,42f,64f,64f),//新
                new TextureFrame("newbest.png",61.999935f,61.999935f,85.333244f,85.333244f),//新的历史最高
                new TextureFrame("newgame.png",147.33318f,30.666636f,170.66649f,42.666622f),//新游戏
                new TextureFrame("number_3.png",213.33311f,42.666622f,341.33298f,42.666622f,10),//分数显示
                new TextureFrame("number_big.png",212.66644f,25.999973f,341.33298f,42.666622f,11),//大数字
                new TextureFrame("number_small.png",153.33318f,19.333313f,170.66649f,21.333311f,10),//数字
                new TextureFrame("oneshot.png",119.333206f,25.333307f,170.66649f,42.666622f),//一击模式
                new TextureFrame("pause_button.png",35.333298f,35.333298f,42.666622f,42.666622f),//暂停按钮
                new TextureFrame("pipeline.png",90.66657f,24.666641f,170.66649f,42.666622f),//传送带
                new TextureFrame("play.png",88.66657f,30.666636f,170.66649f,42.666622f),//开始游戏
                new TextureFrame("points.png",35.99996f,13.33332f,42.666622f,21.333311f,2),//得分数字
                new TextureFrame("retry.png",88.66657f,30.666636f,170.66649f,42.666622f),//重试
                new TextureFrame("rock_24h.png",134.66652f,30.666636f,170.66649f,42.666622f),//持久模式
                new TextureFrame("scores.png",61.33327f,14.666652f,85.333244f,21.333311f),//分数
                new TextureFrame("shuiguo.png",400f,42.666622f,682.66595f,42.666622f,10),//分数冒字
                new TextureFrame("stage.png",57.99994f,17.99998f,85.333244f,21.333311f),//关卡
                new TextureFrame("stages.png",61.33327f,14.666652f,85.333244f,21.333311f),//关卡数
                new TextureFrame("start_general.png",251.99974f,277.33304f,341.33298f,341.33298f),//开始图标
                new TextureFrame("submit.png",86.66657f,25.999973f,170.66649f,42.666622f),//提交
                new TextureFrame("super_combo.png",130.66653f,77.33325f,170.66649f,85.333244f),//超神连击
                new TextureFrame("task_help1.png",407.99957f,57.99994f,682.66595f,85.333244f),//帮助
                new TextureFrame("task_levelup.png",287.33304f,44.66662f,341.33298f,85.333244f),//Level Up
                new TextureFrame("task_number.png",212.66644f,25.999973f,341.33298f,42.666622f,11),//数字
                new TextureFrame("taskborder.png",245.33308f,64.666595f,341.33298f,85.333244f),//边框
                new TextureFrame("time_mode.png",88.66657f,30.666636f,170.66649f,42.666622f),//计时模式
                new TextureFrame("timer_green.png",45.333286f,49.999947f,85.333244f,85.333244f),//计时器-绿
                new TextureFrame("timer_light.png",45.333286f,49.999947f,85.333244f,85.333244f),//计时器-光
                new TextureFrame("timer_red.png",45.333286f,49.999947f,85.333244f,85.333244f),//计时器-红
                new TextureFrame("tip_best.png",65.33327f,21.333311f,85.333244f,21.333311f),//历史最高得分
                new TextureFrame("tip_gameover.png",341.33298f,85.333244f,341.33298f,85.333244f),//游戏结束
                new TextureFrame("tip_gongrats.png",341.33298f,85.333244f,341.33298f,85.333244f),//恭喜你
                new TextureFrame("tip_guide.png",96.666565f,96.666565f,170.66649f,170.66649f),//教程
                new TextureFrame("chengzi.png",256,256,256,256)
        };

        // prepareFrames is static and gets the complete array in one call before anything is
        // loaded; moving it after loadFrames would give loadFrames entries that have not yet been
        // through it.
        ResourceProvider.prepareFrames(frames);
        // loadFrames is the inherited instance method and receives the same array object that
        // prepareFrames just processed; loadImages keeps no reference to the array after this
        // call, so the frames stay reachable only through whatever ResourceProvider keeps.
        loadFrames(frames);
    }
}
